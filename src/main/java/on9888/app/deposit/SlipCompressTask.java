package on9888.app.deposit;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;
import java.util.Calendar;

import on9888.app.on9888.helpers.PreferenceHelper;
import on9888.app.on9888.models.DepositModels;
import on9888.app.deposit.tasks.DepositTask;

/**
 * Compresses the slip image in the background, then starts DepositSubmitTask on the main thread
 * with the filled-in model.
 */
class SlipCompressTask extends AsyncTask
{
    final DepositActivity activity;
    private File slipFile;
    private ProgressDialog progressDialog;

    protected Object doInBackground(Object obj[])
    {
        return compressSlip((DepositModels[])obj);
    }

    protected void onPostExecute(Object obj)
    {
        uploadDeposit((DepositModels)obj);
    }

    protected void onPreExecute()
    {
        progressDialog = ProgressDialog.show(activity, null, "Compressing image...");
    }

    SlipCompressTask(DepositActivity activity)
    {
        this.activity = activity;
    }

    protected void uploadDeposit(DepositModels depositModel)
    {
        // This progress dialog is dismissed before the submit task shows its own.
        progressDialog.dismiss();
        DepositTask depositTask = new DepositSubmitTask(this, activity);
        depositTask.setCredit(depositModel.getCredit());
        depositTask.setBankTime(depositModel.getBank_time());
        depositTask.setBankAccount(depositModel.getBank_acc());
        // The server comes from the "server" preference, which the game tile listeners set, not
        // from the deposit form.
        depositTask.setServer(PreferenceHelper.getString("server"));
        depositTask.setSlipName(depositModel.getSlipName());
        depositTask.setSlip(depositModel.getSlip());
        depositTask.setType(depositModel.getType());
        depositTask.execute();
    }

    protected DepositModels compressSlip(DepositModels params[])
    {
        Calendar calendar = Calendar.getInstance();
        // Calendar fields are year, zero-based month, day, 12-hour hour, minute and second,
        // appended without padding. For example, hour 9, minute 5 and second 7 give "957".
        String fileName = "IMG_" + calendar.get(Calendar.YEAR) + calendar.get(Calendar.MONTH)
                          + calendar.get(Calendar.DAY_OF_MONTH) + "_" + calendar.get(Calendar.HOUR)
                          + calendar.get(Calendar.MINUTE) + calendar.get(Calendar.SECOND) + "_RSZ.jpg";
        slipFile = activity.compressImage(activity.slipImage, fileName);
        // Only the first model passed to execute is used.
        DepositModels depositModel = params[0];
        depositModel.setSlipName(fileName);
        depositModel.setSlip(slipFile);
        return depositModel;
    }
}
