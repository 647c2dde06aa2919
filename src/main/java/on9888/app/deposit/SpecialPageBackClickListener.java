/*
 * Back button listener that passes the click to the special page activity's onBackPressed, so it
 * behaves like the system back key.
 */
package on9888.app.deposit;

import android.view.View;

class SpecialPageBackClickListener implements View.OnClickListener {

    final SpecialPageActivity activity;

    SpecialPageBackClickListener(SpecialPageActivity sa) {
        activity = sa;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }


}
