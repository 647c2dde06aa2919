/*
 * Logs out from the game chooser: it removes the stored userToken, username and password
 * preferences, opens the main screen and finishes the chooser, so back does not return to it.
 */
package on9888.app.deposit;

import android.content.Intent;
import android.view.View;

import on9888.app.on9888.helpers.PreferenceHelper;

class GameChooserLogoutListener implements View.OnClickListener {
    final GameChooserActivity activity;

    GameChooserLogoutListener(GameChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // These are the same three keys LoginTask writes on success.
        PreferenceHelper.remove("userToken");
        PreferenceHelper.remove("username");
        PreferenceHelper.remove("password");
        Intent newActivity = new Intent(activity, MainActivity.class);
        activity.startActivity(newActivity);
        activity.finish();
    }
}
