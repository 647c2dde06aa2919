package on9888.app.on9888.tasks;

import android.content.Context;

import on9888.app.deposit.tasks.RequestTask;

public class RegisterRequestTask extends RequestTask {

    public RegisterRequestTask(Context context) {
        super("register", false);
    }

    public void setPhoneNumber(String value) {
        put("phone", value);
    }
}
