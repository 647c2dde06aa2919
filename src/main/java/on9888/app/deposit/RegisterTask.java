/*
 * Sends a registration request and turns the server's status string into a message on the main
 * activity. The progress dialog is shown in onPreExecute and hidden first when the reply arrives.
 * SUCCESS and ERROR NUMBER PENDING ACTIVATION close the registration form as well as showing a
 * message. The other known errors leave the form open behind their message, and an empty, unknown
 * or unreadable reply shows the no-response text.
 */
package on9888.app.deposit;

import android.content.Context;

import com.winstudios.appsflight888.R;

import on9888.app.on9888.helpers.DialogHelper;
import on9888.app.on9888.tasks.RegisterRequestTask;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterTask extends RegisterRequestTask {
    final RegisterClickListener parent;

    RegisterTask(RegisterClickListener parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    protected void onPostExecute(Object result) {
        handleRegisterResponse((String) result);
    }

    @Override
    protected void onPreExecute() {
        parent.activity.progressDialog.show();
    }

    protected void handleRegisterResponse(String result) {
        // Checked because the dialog may already be gone; hiding it first keeps it from covering
        // the result messages.
        if (parent.activity.progressDialog != null && parent.activity.progressDialog.isShowing()) {
            parent.activity.progressDialog.dismiss();
        }
        try {
            if (result.equals("")) {
                DialogHelper.showDialog(parent.activity, null, parent.activity.getString(R.string.no_response_from_server));
            } else {
                JSONObject res = new JSONObject(result);
                String status = res.optString("status");
                // Only this branch and the pending-activation branch close the form; every other
                // reply leaves it open.
                if (status.equals("SUCCESS")) {
                    parent.dialog.dismiss();
                    DialogHelper.showDialog(parent.activity, null, parent.activity.getString(R.string.register_success));
                } else if (status.equals("ERROR")) {
                    DialogHelper.showDialog(parent.activity, null, parent.activity.getString(R.string.invalid_register));
                } else if (status.equals("ERROR NUMBER PENDING ACTIVATION")) {
                    // Shows the same already-registered text as ERROR NUMBER REGISTERED, but
                    // unlike that case it also closes the form.
                    parent.dialog.dismiss();
                    DialogHelper.showDialog(parent.activity, null, parent.activity.getString(R.string.number_already_registered));
                } else if (status.equals("ERROR NUMBER PENDING APPROVAL")) {
                    // Pending approval and banned numbers both direct the user to customer
                    // service.
                    DialogHelper.showDialog(parent.activity, null, parent.activity.getString(R.string.please_contact_cs));
                } else if (status.equals("ERROR NUMBER BANNED")) {
                    DialogHelper.showDialog(parent.activity, null, parent.activity.getString(R.string.please_contact_cs));
                } else if (status.equals("ERROR DATABASE SMS CODE NOT UPDATED")) {
                    // Both SMS-code database failures map to the generic try-again text; a gateway
                    // failure gets its own sms_error message.
                    DialogHelper.showDialog(parent.activity, null, parent.activity.getString(R.string.server_error_please_try_again));

                } else if (status.equals("ERROR SMS GATEWAY")) {
                    DialogHelper.showDialog(parent.activity, null, parent.activity.getString(R.string.sms_error));
                } else if (status.equals("ERROR DATABASE SMS CODE NOT INSERTED")) {
                    DialogHelper.showDialog(parent.activity, null, parent.activity.getString(R.string.server_error_please_try_again));
                } else if (status.equals("ERROR NUMBER REGISTERED")) {
                    DialogHelper.showDialog(parent.activity, null, parent.activity.getString(R.string.number_already_registered));
                } else {
                    DialogHelper.showDialog(parent.activity, null, parent.activity.getString(R.string.no_response_from_server));
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            DialogHelper.showDialog(parent.activity, null, parent.activity.getString(R.string.no_response_from_server));
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
            DialogHelper.showDialog(parent.activity, null, parent.activity.getString(R.string.no_response_from_server));
        }
    }
}
