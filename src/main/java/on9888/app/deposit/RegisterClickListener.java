/*
 * Validates the phone number typed into the registration dialog and starts a RegisterTask with it.
 * An empty field and a badly formatted number each get their own message and send no request. The
 * dialog is kept so the task can close the form on certain replies.
 */
package on9888.app.deposit;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.winstudios.appsflight888.R;

import on9888.app.on9888.helpers.DialogHelper;
import on9888.app.on9888.helpers.ValidationHelper;

class RegisterClickListener implements View.OnClickListener {
    final MainActivity activity;
    final EditText phoneInput;
    final Dialog dialog;

    RegisterClickListener(MainActivity activity, EditText phoneInput, Dialog dialog) {
        this.activity = activity;
        this.phoneInput = phoneInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The empty check comes first, so an empty field gets phone_number_empty rather than the
        // format error.
        if (ValidationHelper.isNotEmpty(phoneInput.getText().toString())) {
            if (ValidationHelper.isValidPhoneNumber(phoneInput.getText().toString())) {
                RegisterTask task = new RegisterTask(this, activity);
                task.setPhoneNumber(phoneInput.getText().toString());
                task.execute();
            } else {
                DialogHelper.showMessage(activity, activity.getString(R.string.invalid_phone_format));
            }
        } else {
            DialogHelper.showMessage(activity, activity.getString(R.string.phone_number_empty));
        }
    }
}
