/*
 * Validates the change-password dialog's old, new and confirm fields, and starts a
 * PasswordChangeTask if they pass. The checks run in a fixed order and stop at the first failure,
 * so the user sees one message at a time.
 */
package on9888.app.deposit;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.winstudios.appsflight888.R;

import on9888.app.on9888.helpers.DialogHelper;
import on9888.app.on9888.helpers.ValidationHelper;

class PasswordChangeClickListener implements View.OnClickListener {

    final MyProfileActivity profileActivity;
    final EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;
    final Dialog dialog;

    PasswordChangeClickListener(MyProfileActivity pa, EditText opi, EditText npi, EditText cpi, Dialog d) {
        profileActivity = pa;
        oldPasswordInput = opi;
        newPasswordInput = npi;
        confirmPasswordInput = cpi;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // The order matters. All three fields are checked for emptiness first, and only then are
        // new and confirm compared. So a filled new field with an empty confirm reports the
        // empty-confirm message, not a mismatch.
        if (!ValidationHelper.isNotEmpty(oldPasswordInput.getText().toString())) {
            DialogHelper.show(profileActivity.context, profileActivity.getString(R.string.enter_old_password));
        } else if (!ValidationHelper.isNotEmpty(newPasswordInput.getText().toString())) {
            DialogHelper.show(profileActivity.context, profileActivity.getString(R.string.enter_new_password));
        } else if (!ValidationHelper.isNotEmpty(confirmPasswordInput.getText().toString())) {
            DialogHelper.show(profileActivity.context, profileActivity.getString(R.string.enter_confirm_password));
        } else if (!ValidationHelper.matches(newPasswordInput.getText().toString(), confirmPasswordInput.getText().toString())) {
            DialogHelper.show(profileActivity.context, profileActivity.getString(R.string.new_and_confirm_diff));
        } else {
            // The task receives this listener so it can reach the profile activity, its progress
            // dialog and the password dialog.
            PasswordChangeTask task = new PasswordChangeTask(this, profileActivity.context);
            task.setMode(2);
            // Only the old and new passwords are passed on. The confirm value has already been
            // checked against the new one.
            task.setOldPassword(oldPasswordInput.getText().toString());
            task.setNewPassword(newPasswordInput.getText().toString());
            task.execute();
        }
    }


}
