/*
 * Checks the stored session for the main activity. On status SUCCESS it goes straight to the game
 * chooser and finishes the main screen. On any other outcome it removes the userToken, username
 * and password preferences and shows the login form. Empty replies also show a server error first,
 * and null or unreadable replies a session error. The progress dialog is shown in onPreExecute and
 * hidden as soon as the reply arrives.
 */
package on9888.app.deposit;

import android.content.Context;
import android.content.Intent;

import com.winstudios.appsflight888.R;

import on9888.app.on9888.helpers.DialogHelper;
import on9888.app.on9888.helpers.PreferenceHelper;
import on9888.app.deposit.tasks.TokenValidatorTask;

import org.json.JSONException;
import org.json.JSONObject;

class SessionCheckTask extends TokenValidatorTask {
    final MainActivity activity;

    SessionCheckTask(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onPostExecute(Object result) {
        handleSessionResponse((String) result);
    }

    @Override
    protected void onPreExecute() {
        activity.progressDialog.show();
    }

    protected void handleSessionResponse(String result) {
        activity.progressDialog.dismiss();

        try {
            if (result.equals("")) {
                // The same three keys LoginTask writes are removed, so no part of the old session
                // is left in preferences.
                PreferenceHelper.remove("userToken");
                PreferenceHelper.remove("username");
                PreferenceHelper.remove("password");
                DialogHelper.showDialog(activity, null, activity.getString(R.string.server_error_please_try_again));
                activity.showLoginForm();
            } else {
                JSONObject res = new JSONObject(result);
                String status = res.optString("status");
                if (status.equals("SUCCESS")) {
                    // Finishing after the start keeps back from returning to the main screen.
                    Intent i = new Intent(activity, GameChooserActivity.class);
                    activity.startActivity(i);
                    activity.finish();
                } else if (status.equals("ERROR")) {
                    PreferenceHelper.remove("userToken");
                    PreferenceHelper.remove("username");
                    PreferenceHelper.remove("password");
                    activity.showLoginForm();
                } else {
                    PreferenceHelper.remove("userToken");
                    PreferenceHelper.remove("username");
                    PreferenceHelper.remove("password");
                    activity.showLoginForm();
                }
            }
        } catch (JSONException jsonException) {
            // An unreadable reply or a null result (from equals above) clears the session the same
            // way and adds a session_error message.
            jsonException.printStackTrace();
            DialogHelper.showDialog(activity, null, activity.getString(R.string.session_error));
            PreferenceHelper.remove("userToken");
            PreferenceHelper.remove("username");
            PreferenceHelper.remove("password");
            activity.showLoginForm();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
            DialogHelper.showDialog(activity, null, activity.getString(R.string.session_error));
            PreferenceHelper.remove("userToken");
            PreferenceHelper.remove("username");
            PreferenceHelper.remove("password");
            activity.showLoginForm();
        }
    }
}
