/*
 * Loads the withdrawal bank choices into WithdrawActivity. Each entry under "malaysiabank" adds
 * its title to bankNames and records title and value in bankCodeMap in both directions. A spinner
 * ArrayAdapter is then built over bankNames. The withdraw button gets its amount-check listener
 * only after this data arrives. This task does not show the progress dialog itself.
 */
package on9888.app.deposit;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.winstudios.appsflight888.R;

import java.util.Iterator;

import on9888.app.deposit.tasks.AppInfoTask;

import org.json.JSONException;
import org.json.JSONObject;

class WithdrawBankListTask extends AppInfoTask {

    final WithdrawActivity activity;

    WithdrawBankListTask(WithdrawActivity wa, Context c) {
        super(c);
        activity = wa;
    }

    @Override
    protected void onPostExecute(Object obj) {
        handleResponse((String) obj);
    }

    protected void handleResponse(String response) {
        // Both checks are needed because this task never shows the dialog, so it may be null or
        // already closed.
        if(activity.progressDialog != null) {
            if(activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        }
        JSONObject mainObject;
        try {
            // There is no status check. On any error only a stack trace is printed: no dialog
            // appears and the withdraw button is not wired.
            if (!response.equals("")) {
                mainObject = new JSONObject(response);
                mainObject = mainObject.optJSONObject("malaysiabank");
                Iterator<String> i = mainObject.keys();
                while (i.hasNext()) {
                    String key = i.next();
                    // Titles are appended to the existing list, so a second run adds the same
                    // banks again.
                    activity.bankNames.add(mainObject.optJSONObject(key).optString("title"));
                    // Map each bank title to its value and each value back to its title
                    activity.bankCodeMap.put(mainObject.optJSONObject(key).optString("title"), mainObject.optJSONObject(key).optString("value"));
                    // WithdrawSubmitClickListener looks up the spinner's selected title in this
                    // map to get the bank value it sends.
                    activity.bankCodeMap.put(mainObject.optJSONObject(key).optString("value"), mainObject.optJSONObject(key).optString("title"));
                }
                // The adapter is stored on the activity but not attached to a view here.
                activity.bankAdapter = new ArrayAdapter<>(activity.context, R.layout.spinner_layout, activity.bankNames);
                activity.withdrawButton.setOnClickListener(new WithdrawAmountClickListener(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
