/*
 * Passes a click on the withdraw screen's back button to onBackPressed, matching the system back
 * key.
 */
package on9888.app.deposit;

import android.view.View;

class WithdrawBackClickListener implements View.OnClickListener {

    final WithdrawActivity activity;

    WithdrawBackClickListener(WithdrawActivity wa) {
        activity = wa;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }


}
