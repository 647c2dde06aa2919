package on9888.app.deposit;

import android.content.DialogInterface;

/**
 * Cancel on the update prompt closes the chooser, so an older build never reaches the game grid.
 */
class CancelUpdateListener implements DialogInterface.OnClickListener
{
    final GameChooserLoadTask task;

    CancelUpdateListener(GameChooserLoadTask task)
    { this.task = task; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.activity.finish();
    }
}
