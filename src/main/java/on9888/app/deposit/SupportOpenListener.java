/*
 * Starts the support screen above the game chooser when clicked; no extras are passed and the
 * chooser stays on the back stack.
 */
package on9888.app.deposit;

import android.content.Intent;
import android.view.View;

class SupportOpenListener implements View.OnClickListener {
    final GameChooserActivity activity;

    SupportOpenListener(GameChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, SupportActivity.class);
        activity.startActivity(i);
    }
}
