package on9888.app.deposit.tasks;

import android.content.Context;

public class WithdrawTask extends RequestTask {

    public WithdrawTask(Context context) {
        super("withdraw", true);
    }

    public void setGame(String value) {
        put("game", value);
    }

    public void setCredit(String value) {
        put("credit", value);
    }

    public void setUserBank(String value) {
        put("user_bank", value);
    }

    public void setUserBankName(String value) {
        put("user_bank_name", value);
    }

    public void setUserBankNo(String value) {
        put("user_bank_no", value);
    }
}
