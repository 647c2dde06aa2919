package on9888.app.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.winstudios.appsflight888.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;

import on9888.app.on9888.helpers.PreferenceHelper;

public class DepositTest extends StandInTestBase {

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void bankListKeepsTheBanksOfThisGroupCode() {
        BankActivity activity = launch(BankActivity.class);
        assertEquals(2, activity.listView.getAdapter().getCount());
        assertEquals("Demo Trading", rowText(activity.listView, 0, R.id.bank_owner_name));
        assertEquals("514012345678", rowText(activity.listView, 0, R.id.bank_owner_account));
        assertEquals("8001234567", rowText(activity.listView, 1, R.id.bank_owner_account));
    }

    private DepositActivity openDeposit() {
        signIn();
        PreferenceHelper.save("server", "SLOT");
        return launch(DepositActivity.class);
    }

    private static Dialog openDialog(DepositActivity activity) {
        click(activity.findViewById(R.id.deposit_button));
        return latestDialog();
    }

    private static void pickSlip(DepositActivity activity, Dialog dialog) throws IOException {
        File image = File.createTempFile("slip", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(dialog.findViewById(R.id.slip_button));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    private static void fill(Dialog dialog, int bank, int type, String amount) {
        ((Spinner) dialog.findViewById(R.id.bank_spinner)).setSelection(bank);
        ((Spinner) dialog.findViewById(R.id.topup_spinner)).setSelection(type);
        ((EditText) dialog.findViewById(R.id.amount_input)).setText(amount);
    }

    @Test
    public void depositWithASlipReachesTheServerAndShowsInTheHistory() throws IOException {
        DepositActivity activity = openDeposit();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());

        Dialog dialog = openDialog(activity);
        pickSlip(activity, dialog);
        fill(dialog, 1, 1, "50");
        click(dialog.findViewById(R.id.submit_button));

        assertEquals(string(R.string.deposit_success), alertMessage());
        assertFalse(dialog.isShowing());
        assertNull(activity.slipUri);
        JsonObject deposit = server.account("demo01").getAsJsonArray("transactions").get(0).getAsJsonObject();
        assertEquals("50", deposit.get("Credit").getAsString());
        assertEquals("maybank", deposit.get("bank_acc").getAsString());
        assertEquals("online", deposit.get("type").getAsString());
        assertEquals("SLOT", deposit.get("server").getAsString());
        assertTrue(server.slip(deposit.get("slip").getAsString()).length > 0);

        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals(1, activity.listView.getAdapter().getCount());
        assertEquals("50", rowText(activity.listView, 0, R.id.deposit_log_amount_tv));
        assertEquals(string(R.string.pending), rowText(activity.listView, 0, R.id.deposit_log_status_tv));
    }

    @Test
    public void depositFormIsCheckedInOrderAndCancelDropsTheSlip() throws IOException {
        DepositActivity activity = openDeposit();
        Dialog dialog = openDialog(activity);
        int[] messages = {R.string.please_select_bank_acc, R.string.please_select_topup_type, R.string.please_upload_img};
        for (int step = 0; step < messages.length; step++) {
            fill(dialog, step > 0 ? 1 : 0, step > 1 ? 1 : 0, "50");
            click(dialog.findViewById(R.id.submit_button));
            assertEquals(string(messages[step]), alertMessage());
        }
        pickSlip(activity, dialog);
        for (String amount : new String[] {"29", "fifty"}) {
            fill(dialog, 1, 1, amount);
            click(dialog.findViewById(R.id.submit_button));
            assertEquals(string(R.string.minimum_deposit_30), alertMessage());
        }
        assertTrue(dialog.isShowing());

        click(dialog.findViewById(R.id.cancel_button));
        assertTrue(activity.isSlipMissing());
        assertEquals(0, server.account("demo01").getAsJsonArray("transactions").size());
    }

    @Test
    public void emptyOrUploadFailReplyClosesTheScreenOnOk() throws IOException {
        DepositActivity activity = openDeposit();
        Dialog dialog = openDialog(activity);
        pickSlip(activity, dialog);
        fill(dialog, 1, 1, "50");
        server.stop();
        click(dialog.findViewById(R.id.submit_button));
        assertEquals(string(R.string.deposit_error), alertMessage());
        click(alert().getButton(Dialog.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());

        DepositActivity other = launch(DepositActivity.class);
        DepositSubmitTask task = new DepositSubmitTask(new SlipCompressTask(other), other);
        task.onPreExecute();
        task.onDepositResponse("Image Upload fail!");
        assertEquals(string(R.string.image_upload_error_please_contact), alertMessage());
        click(alert().getButton(Dialog.BUTTON_POSITIVE));
        assertTrue(other.isFinishing());
    }
}
