/*
 * Loads the support contacts and shows them in SupportActivity's list. It runs as an AppInfoTask:
 * the pre-execute hook shows the activity's progress dialog, and the reply goes to handleResponse.
 * That method fills activity.contacts with SupportModels rows holding name, type, value and image.
 * It then binds a SupportAdapter and attaches a SupportContactItemClickListener. The listener is
 * given this task and reads the contacts back through the task's activity field.
 */
package on9888.app.deposit;

import android.content.Context;

import com.winstudios.appsflight888.R;

import java.util.ArrayList;
import java.util.Iterator;

import on9888.app.deposit.adapters.SupportAdapter;
import on9888.app.on9888.helpers.DialogHelper;
import on9888.app.on9888.models.SupportModels;
import on9888.app.deposit.tasks.AppInfoTask;

import org.json.JSONException;
import org.json.JSONObject;

class SupportContactsTask extends AppInfoTask {

    final SupportActivity activity;

    SupportContactsTask(SupportActivity sa, Context c) {
        super(c);
        activity = sa;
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
     * The progress dialog closes before parsing. An empty reply stops here and leaves the list and
     * adapter as they were.
     */
    protected void handleResponse(String response) {
        activity.progressDialog.dismiss();
        JSONObject mainObject;
        try {
            if (!response.equals("")) {
                // The list is replaced before the status is known, so a failed status leaves it
                // empty without rebuilding the adapter.
                activity.contacts = new ArrayList<>();
                mainObject = new JSONObject(response);
                String status = mainObject.optString("status");
                if (status.equals("SUCCESS")) {
                    JSONObject contactsObject = mainObject.optJSONObject("contacts");
                    // Each key under "contacts" becomes one row, and the key itself is not stored.
                    // A missing "contacts" object makes keys() throw NullPointerException.
                    Iterator<String> i = contactsObject.keys();
                    while (i.hasNext()) {
                        String key = i.next();
                        JSONObject contactObject = contactsObject.optJSONObject(key);
                        SupportModels model = new SupportModels();
                        model.setName(contactObject.optString("name"));
                        model.setType(contactObject.optString("type"));
                        model.setValue(contactObject.optString("value"));
                        model.setImage(contactObject.optString("image"));
                        activity.contacts.add(model);
                    }
                    activity.adapter = new SupportAdapter(activity, activity.contacts);
                    activity.listView.setAdapter(activity.adapter);
                    // The click listener is attached after the adapter, so tapped positions refer
                    // to the newly built contacts list.
                    activity.listView.setOnItemClickListener(new SupportContactItemClickListener(this));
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
