package on9888.app.deposit;

import android.content.Context;

import com.winstudios.appsflight888.R;

import on9888.app.on9888.helpers.DialogHelper;
import on9888.app.deposit.tasks.ProfileTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile request that saves the phone number. The activity's progress dialog is shown only while
 * it runs.
 */
class PhoneNumberUpdateTask extends ProfileTask {

    final MyProfileActivity profileActivity;

    PhoneNumberUpdateTask(MyProfileActivity pa, Context c) {
        super(c);
        profileActivity = pa;
    }

    @Override
    protected void onPreExecute() {
        profileActivity.progressDialog.show();
    }

    @Override
    protected void onPostExecute(Object obj) {
        handleResponse((String) obj);
    }

    /**
     * The progress dialog closes before parsing, so it closes on every path. An empty response
     * shows nothing. Any status other than "SUCCESS" shows the server's "message" text instead, and
     * a reply that does not parse shows the generic server error.
     */
    protected void handleResponse(String response) {
        profileActivity.progressDialog.dismiss();
        JSONObject mainObject;
        try {
            if (!response.equals("")) {
                mainObject = new JSONObject(response);
                String status = mainObject.optString("status");
                if (status.equals("SUCCESS")) {
                    DialogHelper.show(profileActivity.context, null, profileActivity.getString(R.string.phone_number_updated));
                    // The profile reloads only on success, so the screen reflects the saved
                    // number.
                    profileActivity.reloadProfile();
                } else {
                    DialogHelper.show(profileActivity.context, null, mainObject.optString("message"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            DialogHelper.show(profileActivity.context, profileActivity.getString(R.string.server_error_please_try_again));
        } catch (NullPointerException e) {
            e.printStackTrace();
            DialogHelper.show(profileActivity.context, profileActivity.getString(R.string.server_error_please_try_again));
        }
    }
}
