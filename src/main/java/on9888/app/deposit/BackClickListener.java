/*
 * Click handler that hands a view click to the profile activity's back handling, like the system
 * back key.
 */
package on9888.app.deposit;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MyProfileActivity activity;

    BackClickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
