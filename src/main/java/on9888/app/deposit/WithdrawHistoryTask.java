/*
 * Requests the transaction log for the withdraw screen and turns the reply into WithdrawInfoModel
 * rows in activity.withdrawHistory. The pre-execute hook shows the progress dialog. handleResponse
 * then decides between the list view and the empty view. Every path through handleResponse,
 * including both catches, stops the swipe-refresh spinner if it is running and calls hideLoading.
 * WithdrawRefreshListener drives reloads through the activity's reloadInfo(true).
 */
package on9888.app.deposit;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import on9888.app.deposit.adapters.WithdrawLogAdapter;
import on9888.app.on9888.models.WithdrawInfoModel;
import on9888.app.deposit.tasks.TransactionLogTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the withdrawal log into the activity's list view. With refresh true the list starts
 * empty. With false, rows are appended to the existing list.
 */
class WithdrawHistoryTask extends TransactionLogTask {

    /**
     * Set once per task: true starts from a new list, false keeps the activity's current rows.
     */
    final boolean refresh;
    final WithdrawActivity activity;

    WithdrawHistoryTask(WithdrawActivity wa, Context c, boolean refresh) {
        super(c);
        activity = wa;
        this.refresh = refresh;
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog.show();
    }

    @Override
    protected void onPostExecute(Object obj) {
        handleResponse((String) obj);
    }

    /**
     * An empty reply is treated as no history. The list is hidden, the empty view is shown, and
     * the refresh spinner stops.
     */
    protected void handleResponse(String response) {
        JSONObject mainObject;
        try {
            if (response.equals("")) {
                activity.hideLoading();
                activity.listView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
                if (activity.swipeRefresh.isRefreshing()) {
                    activity.swipeRefresh.setRefreshing(false);
                }
            } else {
                // The list is replaced before the status is read, so a refresh that comes back
                // with an error leaves withdrawHistory empty. With refresh false, a page of 5 rows
                // added to 10 existing ones gives 15.
                if (refresh) {
                    activity.withdrawHistory = new ArrayList<>();
                }
                mainObject = new JSONObject(response);
                String status = mainObject.optString("status");
                if (status.equals("SUCCESS")) {
                    if (activity.swipeRefresh.isRefreshing()) {
                        activity.swipeRefresh.setRefreshing(false);
                    }
                    // A missing "value" array throws NullPointerException on length(). An element
                    // that is not an object makes getJSONObject throw JSONException.
                    JSONArray jsonArray = mainObject.optJSONArray("value");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        WithdrawInfoModel model = new WithdrawInfoModel();
                        // Server keys map to model fields as follows: InsertDate to created,
                        // Credit to amount, Remark to remarks, Status to status, GameBank to
                        // account type, GameAccountName to name and GameAccountNo to number.
                        model.setCreated(jsonArray.getJSONObject(i).optString("InsertDate"));
                        model.setAmount(jsonArray.getJSONObject(i).optString("Credit"));
                        model.setRemarks(jsonArray.getJSONObject(i).optString("Remark"));
                        model.setStatus(jsonArray.getJSONObject(i).optString("Status"));
                        model.setGameAccountType(jsonArray.getJSONObject(i).optString("GameBank"));
                        model.setGameAccountName(jsonArray.getJSONObject(i).optString("GameAccountName"));
                        model.setGameAccountNo(jsonArray.getJSONObject(i).optString("GameAccountNo"));
                        activity.withdrawHistory.add(model);
                    }
                    // The adapter is created once and is later given the current list, so the
                    // list view keeps the same adapter instance.
                    if (activity.historyAdapter == null) {
                        activity.historyAdapter = new WithdrawLogAdapter(activity.context, activity.withdrawHistory);
                        activity.listView.setAdapter(activity.historyAdapter);
                    } else {
                        activity.historyAdapter.setItems(activity.withdrawHistory);
                    }
                    // The list is shown on SUCCESS even when "value" is empty, so an empty array
                    // gives an empty list rather than the empty view.
                    activity.listView.setVisibility(View.VISIBLE);
                    activity.emptyView.setVisibility(View.GONE);
                } else if (status.equals("ERROR")) {
                    if (activity.swipeRefresh.isRefreshing()) {
                        activity.swipeRefresh.setRefreshing(false);
                    }
                    activity.listView.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                } else if (status.equals("ERROR TOKEN INVALID")) {
                    if (activity.swipeRefresh.isRefreshing()) {
                        activity.swipeRefresh.setRefreshing(false);
                    }
                    activity.listView.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                } else if (status.equals("ERROR TRANSACTION TYPE")) {
                    if (activity.swipeRefresh.isRefreshing()) {
                        activity.swipeRefresh.setRefreshing(false);
                    }
                    activity.listView.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                } else if (status.equals("ERROR NO TRANSACTION")) {
                    if (activity.swipeRefresh.isRefreshing()) {
                        activity.swipeRefresh.setRefreshing(false);
                    }
                    activity.listView.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                } else {
                    if (activity.swipeRefresh.isRefreshing()) {
                        activity.swipeRefresh.setRefreshing(false);
                    }
                    activity.listView.setVisibility(View.GONE);
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
                // Runs after every status branch, so loading is hidden whatever the server
                // answered.
                activity.hideLoading();
            }
        } catch (NullPointerException e) {
            if (activity.swipeRefresh.isRefreshing()) {
                activity.swipeRefresh.setRefreshing(false);
            }
            e.printStackTrace();
            activity.hideLoading();
        } catch (JSONException e) {
            if (activity.swipeRefresh.isRefreshing()) {
                activity.swipeRefresh.setRefreshing(false);
            }
            e.printStackTrace();
            activity.hideLoading();
        }
    }
}
