package on9888.app.deposit;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.winstudios.appsflight888.R;

import org.json.JSONException;
import org.json.JSONObject;

import on9888.app.deposit.tasks.PageStatusTask;

/**
 * Uses the reply to decide whether to stay on the dummy screen or switch to MainActivity.
 */
class DummyStatusHandlerTask extends PageStatusTask
{
    final DummyActivity activity;


    DummyStatusHandlerTask(DummyActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    protected void onPostExecute(Object obj)
    {
        handleStatus((String)obj);
    }

    protected void handleStatus(String response)
    {
        try {
            Log.d("Riley",response);
            JSONObject page_status = new JSONObject(response);
            // optBoolean gives false when "dummy_status" is missing, so any reply without it set
            // true, like one that does not parse, leads to MainActivity.
            boolean uat = page_status.optBoolean("dummy_status");

            if(uat)
            {
                activity.setContentView(R.layout.activity_dummy);
            }
            else
            {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
