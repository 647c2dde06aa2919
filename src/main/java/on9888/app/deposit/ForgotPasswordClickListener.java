/*
 * Handles the submit click of the forgot-password form. It reads the phone field and starts a
 * ForgotPasswordTask with that number, but only when the field is non-empty and passes the
 * phone-number check. Input that fails either check ends the click with no further action. The
 * dialog is kept so the task's OK handler can close the form later.
 */
package on9888.app.deposit;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import on9888.app.on9888.helpers.ValidationHelper;

class ForgotPasswordClickListener implements View.OnClickListener {
    final MainActivity activity;
    final EditText phoneInput;
    final Dialog dialog;

    ForgotPasswordClickListener(MainActivity activity, EditText phoneInput, Dialog dialog) {
        this.activity = activity;
        this.phoneInput = phoneInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (ValidationHelper.isNotEmpty(phoneInput.getText().toString())) {
            if (ValidationHelper.isValidPhoneNumber(phoneInput.getText().toString())) {
                ForgotPasswordTask task = new ForgotPasswordTask(this, activity);
                task.setPhoneNumber(phoneInput.getText().toString());
                task.execute();
            }
        }
    }
}
