/*
 * Loads profile data for the profile screen, showing the activity's progress dialog while the
 * request runs and hiding it when the reply arrives. On status SUCCESS it copies the "Account" and
 * "PhoneNumber" fields of the reply's "message" object into the two text views. Other statuses and
 * an empty reply leave the views as they were. Null or malformed replies show a generic server
 * error.
 */
package on9888.app.deposit;

import android.content.Context;

import com.winstudios.appsflight888.R;

import on9888.app.on9888.helpers.DialogHelper;
import on9888.app.deposit.tasks.ProfileTask;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileLoadTask extends ProfileTask {
    final MyProfileActivity activity;

    ProfileLoadTask(MyProfileActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog.show();
    }

    @Override
    protected void onPostExecute(Object result) {
        handleProfileResponse((String) result);
    }

    protected void handleProfileResponse(String result) {
        activity.progressDialog.dismiss();

        try {
            if (!result.equals("")) {
                JSONObject res = new JSONObject(result);
                String status = res.optString("status");
                if (status.equals("SUCCESS")) {
                    // If "message" is missing or not an object, optJSONObject gives null and this
                    // line throws NullPointerException, which the catch below handles.
                    activity.accountText.setText(res.optJSONObject("message").optString("Account"));
                    activity.phoneNumberText.setText(res.optJSONObject("message").optString("PhoneNumber"));
                }
            }
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
            DialogHelper.show(activity.context, activity.getString(R.string.server_error_please_try_again));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            DialogHelper.show(activity.context, activity.getString(R.string.server_error_please_try_again));
        }
    }
}
