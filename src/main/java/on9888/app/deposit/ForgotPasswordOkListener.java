/*
 * OK-button handler for the password-sent alert: it closes that alert, then reaches through the
 * task to its click listener and closes the form dialog too.
 */
package on9888.app.deposit;

import android.content.DialogInterface;

class ForgotPasswordOkListener implements DialogInterface.OnClickListener {
    final ForgotPasswordTask parent;

    ForgotPasswordOkListener(ForgotPasswordTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.parent.dialog.dismiss();
    }
}
