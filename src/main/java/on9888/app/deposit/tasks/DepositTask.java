package on9888.app.deposit.tasks;

import android.content.Context;

import java.io.File;

public class DepositTask extends RequestTask {

    public DepositTask(Context context) {
        super("deposit", true);
    }

    public void setCredit(String value) {
        put("credit", value);
    }

    public void setBankTime(String value) {
        put("bank_time", value);
    }

    public void setBankAccount(String value) {
        put("bank_acc", value);
    }

    public void setServer(String value) {
        put("server", value);
    }

    public void setSlipName(String value) {
        put("slip_name", value);
    }

    public void setSlip(File file) {
        putFile(file);
    }

    public void setType(String value) {
        put("type", value);
    }
}
