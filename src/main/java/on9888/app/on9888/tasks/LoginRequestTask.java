package on9888.app.on9888.tasks;

import android.content.Context;

import on9888.app.deposit.tasks.RequestTask;

public class LoginRequestTask extends RequestTask {

    public LoginRequestTask(Context context) {
        super("login", false);
    }

    public void setAccount(String value) {
        put("account", value);
    }

    public void setPassword(String value) {
        put("password", value);
    }
}
