/*
 * Opens the special page screen, passing the game chooser's FAQ url and title as the "url" and
 * "name" extras; the values are read at click time.
 */
package on9888.app.deposit;

import android.content.Intent;
import android.view.View;

class SpecialPageOpenListener implements View.OnClickListener {
    final GameChooserActivity activity;

    SpecialPageOpenListener(GameChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, SpecialPageActivity.class);
        i.putExtra("url", activity.faqUrl);
        i.putExtra("name", activity.faqTitle);
        activity.startActivity(i);
    }
}
