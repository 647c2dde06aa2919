/*
 * Runs the login request for the main screen and acts on the JSON status. onPreExecute shows the
 * progress dialog, and the reply handler hides it. Each known error status is mapped to a
 * localized message. On SUCCESS the handler stores the token, account name and password in
 * preferences and replaces the main screen with the game chooser. Empty, unknown and unreadable
 * replies end in a message dialog; the last two appear only while the activity is not finishing.
 */
package on9888.app.deposit;

import android.content.Context;
import android.content.Intent;

import com.winstudios.appsflight888.R;

import on9888.app.on9888.helpers.DialogHelper;
import on9888.app.on9888.helpers.PreferenceHelper;
import on9888.app.on9888.tasks.LoginRequestTask;

import org.json.JSONException;
import org.json.JSONObject;

class LoginTask extends LoginRequestTask {
    final MainActivity activity;

    LoginTask(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(Object result) {
        handleLoginResponse((String) result);
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog.show();
    }

    protected void handleLoginResponse(String result) {
        // Checked first because the dialog may already be gone; hiding it keeps it from covering
        // the message dialogs below.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        try {
            if (result.equals("")) {
                DialogHelper.showDialog(activity, null, activity.getString(R.string.server_error_please_try_again));
            } else {
                JSONObject res = new JSONObject(result);
                String status = res.optString("status");
                // Statuses must match exactly, case and spacing included. For example, "error" or
                // "ERROR " falls through to the final else and shows no_response_from_server.
                if (status.equals("ERROR")) {
                    DialogHelper.showDialog(activity, null, activity.getString(R.string.invalid_login));
                } else if (status.equals("ERROR INSUFFICIENT ACCOUNT")) {
                    DialogHelper.showDialog(activity, null, activity.getString(R.string.system_maintenance));
                } else if (status.equals("ERROR ACCOUNT INVALID")) {
                    DialogHelper.showDialog(activity, null, activity.getString(R.string.user_pass_wrong));
                } else if (status.equals("ERROR ACCOUNT PEN")) {
                    // PEN and BANNED share account_error, and the two "NOT UPDATED" / "NOT
                    // INSERTED" failures below share server_down.
                    DialogHelper.showDialog(activity, null, activity.getString(R.string.account_error));
                } else if (status.equals("ERROR ACCOUNT BANNED")) {
                    DialogHelper.showDialog(activity, null, activity.getString(R.string.account_error));
                } else if (status.equals("ERROR LOGIN TOKEN NOT UPDATED")) {
                    DialogHelper.showDialog(activity, null, activity.getString(R.string.server_down));
                } else if (status.equals("ERROR USER LOG NOT INSERTED")) {
                    DialogHelper.showDialog(activity, null, activity.getString(R.string.server_down));
                } else if (status.equals("SUCCESS")) {
                    // The reply's "token", "account" and "password" fields become the session
                    // preferences that the session check and logout later remove.
                    PreferenceHelper.save("userToken", res.optString("token"));
                    PreferenceHelper.save("username", res.optString("account"));
                    PreferenceHelper.save("password", res.optString("password"));
                    Intent i = new Intent(activity, GameChooserActivity.class);
                    activity.startActivity(i);
                    // Finished after the start so back from the game chooser does not return to
                    // the login form.
                    activity.finish();
                } else {
                    if (!activity.isFinishing()) {
                        DialogHelper.showDialog(activity, null, activity.getString(R.string.no_response_from_server));
                    }
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            if (!activity.isFinishing()) {
                DialogHelper.showDialog(activity, null, activity.getString(R.string.no_response_from_server));
            }
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
            if (!activity.isFinishing()) {
                DialogHelper.showDialog(activity, null, activity.getString(R.string.no_response_from_server));
            }
        }

        // The superclass's onPostExecute runs last, after whichever branch above was taken.
        super.onPostExecute(result);
    }
}
