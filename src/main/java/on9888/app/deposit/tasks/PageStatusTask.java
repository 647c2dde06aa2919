package on9888.app.deposit.tasks;

import android.content.Context;

public class PageStatusTask extends RequestTask {

    public PageStatusTask(Context context) {
        super("page_status", false);
    }
}
