package on9888.app.deposit;

import android.content.Context;

import com.winstudios.appsflight888.R;

import on9888.app.on9888.helpers.DialogHelper;
import on9888.app.deposit.tasks.WithdrawTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the withdrawal and shows the server's reply. On success the dialog closes and the history
 * reloads.
 */
class WithdrawSubmitTask extends WithdrawTask {

    final WithdrawSubmitClickListener clickListener;

    WithdrawSubmitTask(WithdrawSubmitClickListener wscl, Context c) {
        super(c);
        clickListener = wscl;
    }

    @Override
    protected void onPreExecute() {
        clickListener.activity.progressDialog.show();
    }

    @Override
    protected void onPostExecute(Object obj) {
        WithdrawActivity activity = clickListener.activity;
        activity.progressDialog.dismiss();
        try {
            String status = new JSONObject((String) obj).optString("status");
            if (status.equals("SUCCESS")) {
                DialogHelper.showMessage(activity, activity.getString(R.string.withdraw_success));
                clickListener.dialog.dismiss();
                activity.reloadInfo(true);
            } else if (status.equals("ERROR TOKEN INVALID")) {
                DialogHelper.showMessage(activity, activity.getString(R.string.session_error));
            } else {
                DialogHelper.showMessage(activity, activity.getString(R.string.withdraw_error));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            DialogHelper.showMessage(activity, activity.getString(R.string.no_response_from_server));
        }
    }
}
