package on9888.app.deposit;

import android.content.DialogInterface;

/**
 * Cancelling the deposit dialog drops the chosen slip, so the next attempt starts without an
 * image.
 */
class DepositCancelListener implements DialogInterface.OnCancelListener
{
    final DepositActivity activity;

    DepositCancelListener(DepositActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        if(activity.slipUri != null)
        {
            activity.slipUri = null;
        }

        activity.slipImage = null;
    }
}
