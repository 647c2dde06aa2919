/*
 * On each click of the view it is registered on, dismisses the Dialog handed to its constructor
 * and does nothing else.
 */
package on9888.app.deposit;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    DismissDialogClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
