package on9888.app.deposit.tasks;

import android.content.Context;

public class AppInfoTask extends RequestTask {

    public AppInfoTask(Context context) {
        super("app_info", false);
    }
}
