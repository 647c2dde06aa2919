package on9888.app.deposit;

import android.content.Context;

import java.util.Iterator;

import on9888.app.deposit.tasks.AppInfoTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gives the deposit dialog its bank accounts: the banks that BankListTask shows for this group code,
 * each title mapped to its key.
 */
class DepositBankTask extends AppInfoTask {

    final DepositActivity activity;

    DepositBankTask(DepositActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(Object result) {
        try {
            JSONObject banks = new JSONObject((String) result).getJSONObject("banklist");
            Iterator<String> keys = banks.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject bank = banks.getJSONObject(key);
                JSONArray groups = bank.optJSONArray("mobile");
                if (groups != null ? groups.toString().contains("\"" + AppConfig.getGroupCode() + "\"") : bank.optBoolean("mobile")) {
                    activity.bankAccounts.put(bank.optString("title").replace(":", " - "), key);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
