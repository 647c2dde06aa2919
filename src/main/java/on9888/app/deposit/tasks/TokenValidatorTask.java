package on9888.app.deposit.tasks;

import android.content.Context;

public class TokenValidatorTask extends RequestTask {

    public TokenValidatorTask(Context context) {
        super("token_check", true);
    }
}
