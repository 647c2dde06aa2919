package on9888.app.deposit.tasks;

import android.content.Context;

/**
 * The signed-in user's log of one type of transaction: "deposit" or "withdraw".
 */
public class TransactionLogTask extends RequestTask {

    public TransactionLogTask(Context context) {
        super("transaction_log", true);
    }

    public void setType(String value) {
        put("type", value);
    }
}
