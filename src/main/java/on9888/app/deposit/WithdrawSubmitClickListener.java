/*
 * Validates the withdraw dialog's bank choice, account number and account holder in that order,
 * showing one message for the first field that fails. When all pass, it starts a
 * WithdrawSubmitTask. The task carries the stored "server" preference, the amount text from the
 * activity's amount field, the bank value found in bankCodeMap, and the two account fields. The
 * amount itself is not checked again here.
 */
package on9888.app.deposit;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.winstudios.appsflight888.R;

import on9888.app.on9888.helpers.DialogHelper;
import on9888.app.on9888.helpers.PreferenceHelper;
import on9888.app.on9888.helpers.ValidationHelper;
import on9888.app.deposit.tasks.WithdrawTask;

class WithdrawSubmitClickListener implements View.OnClickListener {

    final WithdrawActivity activity;
    final Spinner bankSpinner;
    final EditText accountNumberInput, accountHolderInput;
    final Dialog dialog;

    WithdrawSubmitClickListener(WithdrawActivity wa, Spinner bs, EditText ani, EditText ahi, Dialog d) {
        activity = wa;
        bankSpinner = bs;
        accountNumberInput = ani;
        accountHolderInput = ahi;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // The selected spinner title is turned into its bank value through bankCodeMap. The check
        // fails when that lookup gives no usable value.
        if (!ValidationHelper.isPresent(activity.bankCodeMap.get(bankSpinner.getSelectedItem().toString()))) {
            DialogHelper.show(activity.context, activity.getString(R.string.select_type_bank_acc));
        } else if (!ValidationHelper.isNotEmpty(accountNumberInput.getText().toString())) {
            DialogHelper.show(activity.context, activity.getString(R.string.enter_bank_acc_num));
        } else if (!ValidationHelper.isNotEmpty(accountHolderInput.getText().toString())) {
            DialogHelper.show(activity.context, activity.getString(R.string.enter_bank_acc_holder_name));
        } else {
            // The task is held through the WithdrawTask type, so only the base class setters are
            // used to fill it.
            WithdrawTask task = new WithdrawSubmitTask(this, activity.context);
            task.setGame(PreferenceHelper.get("server"));
            task.setCredit(activity.amountInput.getText().toString());
            // The same lookup as the first check, so the bank value is sent rather than the
            // displayed title.
            task.setUserBank(activity.bankCodeMap.get(bankSpinner.getSelectedItem().toString()));
            // setUserBankName receives the account holder text and setUserBankNo receives the
            // account number.
            task.setUserBankName(accountHolderInput.getText().toString());
            task.setUserBankNo(accountNumberInput.getText().toString());
            task.execute();
        }
    }


}
