package on9888.app.on9888.tasks;

import android.content.Context;

import on9888.app.deposit.tasks.RequestTask;

public class ForgotPasswordRequestTask extends RequestTask {

    public ForgotPasswordRequestTask(Context context) {
        super("forgot_password", false);
    }

    public void setPhoneNumber(String value) {
        put("phone", value);
    }
}
