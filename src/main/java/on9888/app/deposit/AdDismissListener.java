package on9888.app.deposit;

import android.app.Dialog;
import android.view.View;

/**
 * The button closes only the advertisement dialog, and the chooser underneath stays open.
 */
class AdDismissListener implements View.OnClickListener
{
    final GameChooserLoadTask task;
    final Dialog dialog;

    AdDismissListener(GameChooserLoadTask task, Dialog dialog)
    {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
