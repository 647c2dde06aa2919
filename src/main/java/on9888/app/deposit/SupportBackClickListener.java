/*
 * Forwards a click to the support activity's onBackPressed, so the on-screen button behaves like
 * system back.
 */
package on9888.app.deposit;

import android.view.View;

class SupportBackClickListener implements View.OnClickListener {

    final SupportActivity activity;

    SupportBackClickListener(SupportActivity sa) {
        activity = sa;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }


}
