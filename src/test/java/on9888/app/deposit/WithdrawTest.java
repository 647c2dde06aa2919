/*
 * Robolectric tests of WithdrawActivity against the StandInServer. Each test signs demo01 in,
 * saves "SLOT" as the chosen server and launches the screen. It then enters an amount, which opens
 * the bank dialog, and fills that dialog in. The tests check the alerts, the withdrawal rows the
 * server stored, and whether the history list or its empty view shows.
 */
package on9888.app.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.winstudios.appsflight888.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import on9888.app.deposit.adapters.WithdrawLogAdapter;
import on9888.app.deposit.tasks.WithdrawTask;
import on9888.app.on9888.helpers.PreferenceHelper;
import on9888.app.on9888.models.WithdrawInfoModel;

public class WithdrawTest extends StandInTestBase {

    /**
     * The saved "server" preference is expected to be sent as the withdrawal's game, which the
     * first test checks against the stored "Game" field.
     */
    private WithdrawActivity openWithdraw() {
        signIn();
        PreferenceHelper.save("server", "SLOT");
        return launch(WithdrawActivity.class);
    }

    private static void askFor(WithdrawActivity activity, String amount) {
        activity.amountInput.setText(amount);
        click(activity.withdrawButton);
    }

    /**
     * The bank is given as a spinner position. The tests expect position 0 to be a placeholder
     * that fails the bank check and position 1 to be sent as "MBB".
     */
    private static Dialog submit(Dialog dialog, int bank, String number, String holder) {
        ((Spinner) dialog.findViewById(R.id.bank_spinner)).setSelection(bank);
        ((EditText) dialog.findViewById(R.id.account_number_input)).setText(number);
        ((EditText) dialog.findViewById(R.id.account_holder_input)).setText(holder);
        click(dialog.findViewById(R.id.submit_button));
        return dialog;
    }

    @Test
    public void withdrawalReachesTheServerAndShowsInTheHistory() {
        WithdrawActivity activity = openWithdraw();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());

        askFor(activity, "50");
        Dialog dialog = submit(latestDialog(), 1, "1234567890", "Ali");

        assertEquals(string(R.string.withdraw_success), alertMessage());
        assertFalse(dialog.isShowing());
        // The server appends each withdrawal to the account's transactions array, so index 0 is
        // the only row stored here.
        JsonObject withdrawal = server.account("demo01").getAsJsonArray("transactions").get(0).getAsJsonObject();
        assertEquals("50", withdrawal.get("Credit").getAsString());
        assertEquals("MBB", withdrawal.get("GameBank").getAsString());
        assertEquals("1234567890", withdrawal.get("GameAccountNo").getAsString());
        assertEquals("Ali", withdrawal.get("GameAccountName").getAsString());
        assertEquals("SLOT", withdrawal.get("Game").getAsString());
        // After a successful withdrawal the screen is expected to reload its history. The empty
        // view then hides, and the first row shows the amount 50.
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals("50", ((TextView) activity.listView.getAdapter().getView(0, null, activity.listView)
                .findViewById(R.id.deposit_log_amount_tv)).getText().toString());
    }

    @Test
    public void historyRowWithoutRemarksShowsADash() {
        WithdrawActivity activity = openWithdraw();
        WithdrawInfoModel withdrawal = new WithdrawInfoModel();
        withdrawal.setStatus("P");
        // The model has only a status, so its remarks are unset. The row is expected to show "-"
        // in their place.
        View row = new WithdrawLogAdapter(activity, new ArrayList<>(List.of(withdrawal))).getView(0, null, activity.listView);
        assertEquals("-", ((TextView) row.findViewById(R.id.deposit_log_remarks_tv)).getText().toString());
    }

    @Test
    public void amountMustBeAtLeastThirty() {
        WithdrawActivity activity = openWithdraw();
        // The test expects each of these to be refused with the same message: an empty amount, 29
        // (below 30), 50.5 (not whole) and 3000000000 (larger than the int maximum 2147483647).
        // Because the newest dialog is then the alert, a null bank spinner shows that no bank
        // dialog opened.
        for (String amount : new String[] {"", "29", "50.5", "3000000000"}) {
            askFor(activity, amount);
            assertEquals(string(R.string.withdraw_amount_more_than) + "30", alertMessage());
            assertNull(latestDialog().findViewById(R.id.bank_spinner));
        }

        askFor(activity, "31");
        assertTrue(latestDialog().findViewById(R.id.bank_spinner) instanceof Spinner);
    }

    @Test
    public void withdrawDialogChecksBankNumberAndHolder() {
        WithdrawActivity activity = openWithdraw();
        askFor(activity, "50");
        Dialog dialog = latestDialog();

        submit(dialog, 0, "1234567890", "Ali");
        assertEquals(string(R.string.select_type_bank_acc), alertMessage());
        // The checks are expected to run in order: bank, then account number, then holder. A
        // holder of only a space counts as missing. Through all three errors the dialog stays open
        // and the server stores no transaction.
        submit(dialog, 2, "", "Ali");
        assertEquals(string(R.string.enter_bank_acc_num), alertMessage());
        submit(dialog, 2, "1234567890", " ");
        assertEquals(string(R.string.enter_bank_acc_holder_name), alertMessage());
        assertTrue(dialog.isShowing());
        assertEquals(0, server.account("demo01").getAsJsonArray("transactions").size());
    }

    @Test
    public void pullToRefreshLoadsNewWithdrawalsAndBackCloses() {
        WithdrawActivity activity = openWithdraw();
        // A withdrawal made by its own WithdrawTask, outside the screen's dialog flow, reaches the
        // server but does not update the list. The empty view therefore stays visible until a
        // refresh.
        WithdrawTask other = new WithdrawTask(activity);
        other.setGame("SLOT");
        other.setCredit("80");
        other.setUserBank("PBB");
        other.setUserBankName("Ali");
        other.setUserBankNo("42");
        other.execute();
        idle();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());

        activity.swipeRefresh.setRefreshing(true);
        // setRefreshing(true) only shows the spinner and does not call the listener, so the test
        // reads the layout's private mListener field and calls onRefresh itself. The screen is
        // expected to reload the single row and stop refreshing.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(activity.swipeRefresh, "mListener").onRefresh();
        idle();
        assertFalse(activity.swipeRefresh.isRefreshing());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals(1, activity.listView.getAdapter().getCount());

        click(activity.findViewById(R.id.back_button));
        assertTrue(activity.isFinishing());
    }
}
