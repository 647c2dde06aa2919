package on9888.app.deposit;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.winstudios.appsflight888.R;

import on9888.app.on9888.helpers.DialogHelper;
import on9888.app.on9888.helpers.ValidationHelper;
import on9888.app.on9888.models.DepositModels;

/**
 * Checks the deposit form in a fixed order and shows only the first failing check's message. Only
 * when every check passes is the form handed to SlipCompressTask.
 */
class SubmitClickListener implements View.OnClickListener
{
    final DepositActivity activity;
    final Spinner bankSpinner;
    final Spinner topupSpinner;
    final TextView dateText;
    final TextView timeText;
    final Dialog dialog;

    SubmitClickListener(DepositActivity activity, Spinner bankSpinner, Spinner topupSpinner, TextView dateText, TextView timeText, Dialog dialog)
    {
        this.activity = activity;
        this.bankSpinner = bankSpinner;
        this.topupSpinner = topupSpinner;
        this.dateText = dateText;
        this.timeText = timeText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {

        // The spinner label is looked up in bankAccounts, and only the mapped value is sent. A
        // label with no mapping fails this check.
        if(!ValidationHelper.isNotEmpty(activity.bankAccounts.get(bankSpinner.getSelectedItem().toString())))
        {
            DialogHelper.showMessage(activity, activity.getString(R.string.please_select_bank_acc));
        }
        else if(!ValidationHelper.isNotEmpty(activity.topupTypes.get(topupSpinner.getSelectedItem().toString())))
        {
            DialogHelper.showMessage(activity, activity.getString(R.string.please_select_topup_type));
        }
        else if(activity.isSlipMissing())
        {
            DialogHelper.showMessage(activity, activity.getString(R.string.please_upload_img));
        }
        else if(!ValidationHelper.isAtLeast(parseAmount(activity.amountInput.getText().toString()), 30))
        {
            DialogHelper.showMessage(activity, activity.getString(R.string.minimum_deposit_30));
        }
        else
        {
            DepositModels depositModel = new DepositModels();
            // The raw typed text is sent as credit, not the parsed number.
            depositModel.setCredit(activity.amountInput.getText().toString());
            depositModel.setBank_acc(activity.bankAccounts.get(bankSpinner.getSelectedItem().toString()));
            // Date and time are joined with a single space.
            depositModel.setBank_time(dateText.getText().toString() + " " + timeText.getText().toString());
            depositModel.setType(activity.topupTypes.get(topupSpinner.getSelectedItem().toString()));
            new SlipCompressTask(activity).execute(new DepositModels[] {depositModel});
            // The dialog closes and the amount clears as soon as the task starts, before
            // compression or upload has finished.
            dialog.dismiss();
            activity.amountInput.setText("");
        }

    }

    // An empty or non-numeric amount counts as zero
    static int parseAmount(String text)
    {
        try
        {
            return Integer.parseInt(text);
        }
        catch(NumberFormatException e)
        {
            // Text too large for an int, such as "3000000000", also throws here, as does "50.5",
            // so both become 0.
            return 0;
        }
    }
}
