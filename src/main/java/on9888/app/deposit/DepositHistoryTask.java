package on9888.app.deposit;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import on9888.app.deposit.adapters.DepositLogAdapter;
import on9888.app.on9888.models.DepositInfoModels;
import on9888.app.deposit.tasks.TransactionLogTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the deposit log into the activity's list; with refresh true the list starts empty. A reply
 * without rows shows the empty view.
 */
class DepositHistoryTask extends TransactionLogTask {

    final boolean refresh;
    final DepositActivity activity;

    DepositHistoryTask(DepositActivity activity, Context context, boolean refresh) {
        super(context);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog.show();
    }

    @Override
    protected void onPostExecute(Object result) {
        activity.progressDialog.dismiss();
        if (refresh) {
            activity.depositHistory = new ArrayList<>();
        }
        try {
            JSONArray rows = new JSONObject((String) result).optJSONArray("value");
            for (int i = 0; rows != null && i < rows.length(); i++) {
                DepositInfoModels model = new DepositInfoModels();
                model.setCredit(rows.getJSONObject(i).optString("Credit"));
                model.setCreated(rows.getJSONObject(i).optString("InsertDate"));
                model.setRemarks(rows.getJSONObject(i).optString("Remark"));
                model.setStatus(rows.getJSONObject(i).optString("Status"));
                activity.depositHistory.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (activity.historyAdapter == null) {
            activity.historyAdapter = new DepositLogAdapter(activity, activity.depositHistory);
            activity.listView.setAdapter(activity.historyAdapter);
        } else {
            activity.historyAdapter.setItems(activity.depositHistory);
        }
        boolean empty = activity.depositHistory.isEmpty();
        activity.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
