/*
 * Loads the bank list for the deposit screen and shows it in BankActivity's list view. It runs as
 * an AppInfoTask built with the given context: the pre-execute hook opens the activity's progress
 * dialog, and the post-execute hook passes the reply string to handleResponse. The task shares
 * state with the activity through its progressDialog, bankList, adapter and listView fields.
 * handleResponse replaces the list, turns each enabled bank into a BankModel, and binds a new
 * BankAdapter. Parse errors and failed statuses show an error dialog instead.
 */
package on9888.app.deposit;

import android.content.Context;

import com.winstudios.appsflight888.R;

import java.util.ArrayList;
import java.util.Iterator;

import on9888.app.deposit.adapters.BankAdapter;
import on9888.app.on9888.helpers.DialogHelper;
import on9888.app.on9888.models.BankModel;
import on9888.app.deposit.tasks.AppInfoTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BankListTask extends AppInfoTask {

    final BankActivity activity;

    BankListTask(BankActivity ba, Context c) {
        super(c);
        activity = ba;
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
     * The progress dialog closes before any parsing, so it closes on every path. An empty reply
     * returns without touching the list or showing a message. For any other reply, bankList is
     * replaced with a fresh list before the status is read. Because of that, an ERROR or unknown
     * status leaves the list empty, but the adapter is not rebuilt.
     */
    protected void handleResponse(String response) {
        activity.progressDialog.dismiss();
        JSONObject mainObject;
        try {
            if (!response.equals("")) {
                activity.bankList = new ArrayList<>();
                mainObject = new JSONObject(response);
                String status = mainObject.optString("status");
                // Only SUCCESS builds rows. Each key under "banklist" is one bank object, and the
                // key itself is not used.
                if (status.equals("SUCCESS")) {
                    JSONObject bankListObject = mainObject.optJSONObject("banklist");
                    Iterator<String> i = bankListObject.keys();
                    while (i.hasNext()) {
                        String key = i.next();
                        JSONObject bankObject = bankListObject.optJSONObject(key);
                        // When "mobile" is an array, the bank is added once for each entry equal
                        // to AppConfig.getGroupCode(). For example, with ["A","B"] and group "A"
                        // it adds one row, and with ["A","A"] it adds two. With no match the bank
                        // is skipped.
                        if(bankObject.optJSONArray("mobile") != null) {
                            JSONArray mobileArray = bankObject.optJSONArray("mobile");
                            for (int a = 0; a < mobileArray.length(); a++) {
                                if (mobileArray.optString(a).equals(AppConfig.getGroupCode())) {
                                    BankModel model = new BankModel();
                                    model.setMobileImage(bankObject.optString("mobile_image"));
                                    model.setTitle(bankObject.optString("title"));
                                    activity.bankList.add(model);
                                }
                            }
                        } else {
                            // Otherwise "mobile" is read as a boolean. A missing key gives false,
                            // so that bank is left out.
                            if(bankObject.optBoolean("mobile")) {
                                BankModel model = new BankModel();
                                model.setMobileImage(bankObject.optString("mobile_image"));
                                model.setTitle(bankObject.optString("title"));
                                activity.bankList.add(model);
                            }
                        }
                    }
                    // A new adapter is built on each successful reply and attached in place of the
                    // old one.
                    activity.adapter = new BankAdapter(activity, activity.bankList);
                    activity.listView.setAdapter(activity.adapter);
                } else if (status.equals("ERROR")) {
                    DialogHelper.showError(activity, null, activity.getString(R.string.server_error_please_try_again));
                } else {
                    DialogHelper.showError(activity, null, activity.getString(R.string.server_error_please_try_again));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            DialogHelper.showError(activity, null, activity.getString(R.string.no_response_from_server));
        } catch (NullPointerException e) {
            e.printStackTrace();
            DialogHelper.showError(activity, null, activity.getString(R.string.no_response_from_server));
        }
    }
}
