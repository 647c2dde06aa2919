package on9888.app.deposit;

import android.content.DialogInterface;

/**
 * OK on the non-cancelable image-upload failure dialog closes the deposit activity. Pressing OK is
 * the only way out of that dialog.
 */
class UploadFailOkListener implements DialogInterface.OnClickListener
{
    final DepositSubmitTask owner;

    UploadFailOkListener(DepositSubmitTask task)
    {
        this.owner = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        owner.task.activity.finish();
    }
}
