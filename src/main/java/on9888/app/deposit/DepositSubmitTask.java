package on9888.app.deposit;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.winstudios.appsflight888.R;

import org.json.JSONException;
import org.json.JSONObject;

import on9888.app.on9888.helpers.DialogHelper;
import on9888.app.deposit.tasks.DepositTask;

/**
 * Sends the deposit and turns the server's reply into a message. Every path first dismisses the
 * progress dialog.
 */
class DepositSubmitTask extends DepositTask
{
    final SlipCompressTask task;
    ProgressDialog progressDialog;

    DepositSubmitTask(SlipCompressTask task, Context context)
    {
        super(context);
        this.task = task;
    }

    protected void onPostExecute(Object s)
    {
        onDepositResponse((String)s);
    }

    protected void onPreExecute()
    {
        progressDialog = ProgressDialog.show(task.activity, null, task.activity.getString(R.string.submitting_deposit));
    }

    protected void onDepositResponse(String response)
    {
        progressDialog.dismiss();
        // This plain-text reply is checked before JSON parsing. Its dialog cannot be cancelled,
        // and OK closes the activity.
        if (response.equals("Image Upload fail!"))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(task.activity);
            builder.setMessage(task.activity.getString(R.string.image_upload_error_please_contact)).setCancelable(false).setPositiveButton("OK", new UploadFailOkListener(this)).show();

        } else if (!response.equals("")) {
            JSONObject depositResponse;
            try {
                depositResponse = new JSONObject(response);

                // Statuses are compared exactly. A status not listed here shows nothing. A missing
                // "status" key throws JSONException, which is handled below.
                if (depositResponse.getString("status").equals("ERROR"))
                {
                    DialogHelper.showMessage(task.activity, task.activity.getString(R.string.deposit_error));
                }
                else if (depositResponse.getString("status").equals("ERROR TOKEN INVALID"))
                {
                    DialogHelper.showMessage(task.activity, task.activity.getString(R.string.session_error));
                }
                else if (depositResponse.getString("status").equals("ERROR PENDING DEPOSIT"))
                {
                    DialogHelper.showMessage(task.activity, task.activity.getString(R.string.pending_deposit));
                }
                else if (depositResponse.getString("status").equals("ERROR IMAGE NOT UPLOADED"))
                {
                    DialogHelper.showMessage(task.activity, task.activity.getString(R.string.image_upload_error_please_contact));
                }
                else if (depositResponse.getString("status").equals("ERROR DEPOSIT FAILED"))
                {
                    DialogHelper.showMessage(task.activity, task.activity.getString(R.string.deposit_error));
                }
                else if (depositResponse.getString("status").equals("SUCCESS"))
                {
                    DialogHelper.showMessage(task.activity, task.activity.getString(R.string.deposit_success));
                    // The slip is cleared only on SUCCESS, so after an error the same image stays
                    // selected.
                    task.activity.slipUri = null;
                    task.activity.slipImage = null;
                    task.activity.refreshDepositView(true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                DialogHelper.showMessage(task.activity, task.activity.getString(R.string.deposit_error));
                task.activity.finish();
            } catch (NullPointerException e) {
                e.printStackTrace();
                DialogHelper.showMessage(task.activity, task.activity.getString(R.string.deposit_error));
                task.activity.finish();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(task.activity);
            builder.setMessage(task.activity.getString(R.string.deposit_error)).setCancelable(false).setPositiveButton("OK", new EmptyResponseOkListener(this)).show();
        }
    }
}
