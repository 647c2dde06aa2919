/*
 * Sends the password change prepared by PasswordChangeClickListener and reports the result on the
 * profile activity. The task reaches the activity, the progress dialog and the password dialog
 * only through that listener. The password dialog stays open on every outcome except SUCCESS, so
 * the user can correct the fields and try again.
 */
package on9888.app.deposit;

import android.content.Context;

import com.winstudios.appsflight888.R;

import on9888.app.on9888.helpers.DialogHelper;
import on9888.app.deposit.tasks.ProfileTask;

import org.json.JSONException;
import org.json.JSONObject;

class PasswordChangeTask extends ProfileTask {

    final PasswordChangeClickListener clickListener;

    PasswordChangeTask(PasswordChangeClickListener pccl, Context c) {
        super(c);
        clickListener = pccl;
    }

    @Override
    protected void onPreExecute() {
        clickListener.profileActivity.progressDialog.show();
    }

    @Override
    protected void onPostExecute(Object obj) {
        handleResponse((String) obj);
    }

    /**
     * The progress dialog closes first on every path. Unlike an empty reply in the list tasks, an
     * empty reply here shows the generic server error.
     */
    protected void handleResponse(String response) {
        clickListener.profileActivity.progressDialog.dismiss();
        JSONObject mainObject;
        try {
            if (!response.equals("")) {
                mainObject = new JSONObject(response);
                String status = mainObject.optString("status");
                // "ERROR" and "ERROR UPDATE FAILED" both show the generic server error. "ERROR
                // INVALID OLD PASSWORD" shows the wrong-old-password message. Any status not
                // listed shows nothing.
                if (status.equals("ERROR")) {
                    DialogHelper.show(clickListener.profileActivity.context, clickListener.profileActivity.getString(R.string.server_error_please_try_again));
                } else if (status.equals("ERROR UPDATE FAILED")) {
                    DialogHelper.show(clickListener.profileActivity.context, clickListener.profileActivity.getString(R.string.server_error_please_try_again));
                } else if (status.equals("ERROR INVALID OLD PASSWORD")) {
                    DialogHelper.show(clickListener.profileActivity.context, clickListener.profileActivity.getString(R.string.wrong_old_password));
                } else if (status.equals("SUCCESS")) {
                    DialogHelper.show(clickListener.profileActivity.context, null, clickListener.profileActivity.getString(R.string.password_updated));
                    // The password dialog is dismissed only after the success message has been
                    // shown.
                    clickListener.dialog.dismiss();
                }
            } else {
                DialogHelper.show(clickListener.profileActivity.context, clickListener.profileActivity.getString(R.string.server_error_please_try_again));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            DialogHelper.show(clickListener.profileActivity.context, clickListener.profileActivity.getString(R.string.server_error_please_try_again));
        } catch (NullPointerException e) {
            e.printStackTrace();
            DialogHelper.show(clickListener.profileActivity.context, clickListener.profileActivity.getString(R.string.server_error_please_try_again));
        }
    }
}
