package on9888.app.deposit;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

/**
 * OK on the update prompt opens "downloadLink" with ACTION_VIEW.
 */
class UpdateDownloadListener implements DialogInterface.OnClickListener
{

    final GameChooserLoadTask task;
    final JSONObject versionInfo;


    UpdateDownloadListener(GameChooserLoadTask task, JSONObject versionInfo)
    {
        this.task = task;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String downloadUrl = versionInfo.optString("downloadLink");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(downloadUrl));
        task.activity.startActivity(intent);
        // The chooser is finished right after the viewer starts, as it also is on Cancel.
        task.activity.finish();
    }
}
