package on9888.app.deposit;

import android.view.View;

import com.winstudios.appsflight888.R;

import on9888.app.on9888.helpers.DialogHelper;
import on9888.app.on9888.helpers.ValidationHelper;

class WithdrawAmountClickListener implements View.OnClickListener {

    final WithdrawBankListTask bankTask;

    WithdrawAmountClickListener(WithdrawBankListTask wblt) {
        bankTask = wblt;
    }

    @Override
    public void onClick(View v) {
        // The && skips parsing when the field is empty; an amount that is not a whole number counts
        // as 0. The limit 30 appears in the check and in the message, so change both together.
        if (ValidationHelper.isNotEmpty(bankTask.activity.amountInput.getText().toString()) &&
                ValidationHelper.isAtLeast(SubmitClickListener.parseAmount(bankTask.activity.amountInput.getText().toString()), 30)) {
            bankTask.activity.showWithdrawDialog();
        } else {
            DialogHelper.show(bankTask.activity.context, null, bankTask.activity.getString(R.string.withdraw_amount_more_than) + "30");
        }
    }


}
