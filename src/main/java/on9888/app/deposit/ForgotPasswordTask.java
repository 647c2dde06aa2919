/*
 * Runs the forgot-password request for a phone number and reports the outcome on the main
 * activity. onPreExecute shows the activity's progress dialog, and the reply handler hides it
 * first. On status SUCCESS it shows a password-sent alert; any other status shows the server's own
 * message. An empty reply shows nothing, and a null or malformed one shows a generic server error.
 */
package on9888.app.deposit;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.winstudios.appsflight888.R;

import on9888.app.on9888.helpers.DialogHelper;
import on9888.app.on9888.tasks.ForgotPasswordRequestTask;

import org.json.JSONException;
import org.json.JSONObject;

class ForgotPasswordTask extends ForgotPasswordRequestTask {
    final ForgotPasswordClickListener parent;

    ForgotPasswordTask(ForgotPasswordClickListener parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    protected void onPostExecute(Object result) {
        handleForgotPasswordResponse((String) result);
    }

    @Override
    protected void onPreExecute() {
        parent.activity.progressDialog.show();
    }

    protected void handleForgotPasswordResponse(String result) {
        // Dismissed before parsing so the spinner goes away on every path, including the error
        // paths.
        parent.activity.progressDialog.dismiss();
        try {
            if (!result.equals("")) {
                JSONObject res = new JSONObject(result);
                String status = res.optString("status");
                if (status.equals("SUCCESS")) {
                    // The OK button passes this task to ForgotPasswordOkListener, which closes
                    // both this alert and the form dialog held by the task's parent.
                    new AlertDialog.Builder(parent.activity)
                            .setTitle(null)
                            .setMessage(parent.activity.getString(R.string.new_password_sent))
                            .setCancelable(true)
                            .setPositiveButton("Ok", new ForgotPasswordOkListener(this)).show();
                } else {
                    // Any other status, including a missing one (optString gives ""), shows the
                    // reply's "message" text, which is empty when absent.
                    DialogHelper.showDialog(parent.activity, null, res.optString("message"));
                }
            }
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
            DialogHelper.showDialog(parent.activity, null, parent.activity.getString(R.string.server_error_please_try_again));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            DialogHelper.showDialog(parent.activity, null, parent.activity.getString(R.string.server_error_please_try_again));
        }
    }
}
