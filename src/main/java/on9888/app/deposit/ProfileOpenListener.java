/*
 * Opens the profile screen on top of the game chooser when clicked; the chooser is not finished,
 * so back returns to it.
 */
package on9888.app.deposit;

import android.content.Intent;
import android.view.View;

class ProfileOpenListener implements View.OnClickListener {
    final GameChooserActivity activity;

    ProfileOpenListener(GameChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, MyProfileActivity.class);
        activity.startActivity(i);
    }
}
