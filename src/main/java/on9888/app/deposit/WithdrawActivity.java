package on9888.app.deposit;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.winstudios.appsflight888.R;

import java.util.ArrayList;
import java.util.HashMap;

import on9888.app.deposit.adapters.WithdrawLogAdapter;
import on9888.app.on9888.models.WithdrawInfoModel;

/**
 * The withdraw amount, the withdraw dialog (bank, account number, holder) and the withdraw history.
 */
public class WithdrawActivity extends AppCompatActivity {

    Context context = this;
    ProgressDialog progressDialog;
    EditText amountInput;
    Button withdrawButton;
    /**
     * Bank titles for the dialog's spinner, after a prompt that bankCodeMap does not hold.
     */
    ArrayList<String> bankNames = new ArrayList<>();
    HashMap<String, String> bankCodeMap = new HashMap<>();
    ArrayAdapter<String> bankAdapter;
    ArrayList<WithdrawInfoModel> withdrawHistory = new ArrayList<>();
    WithdrawLogAdapter historyAdapter;
    ListView listView;
    TextView emptyView;
    SwipeRefreshLayout swipeRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        amountInput = findViewById(R.id.amount_input);
        withdrawButton = findViewById(R.id.withdraw_button);
        listView = findViewById(R.id.list_view);
        emptyView = findViewById(R.id.empty_view);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new WithdrawRefreshListener(this));
        findViewById(R.id.back_button).setOnClickListener(new WithdrawBackClickListener(this));
        bankNames.add(getString(R.string.select_bank));
        new WithdrawBankListTask(this, context).execute();
        reloadInfo(true);
    }

    void showWithdrawDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_withdraw);
        Spinner bankSpinner = dialog.findViewById(R.id.bank_spinner);
        bankSpinner.setAdapter(bankAdapter);
        dialog.findViewById(R.id.submit_button).setOnClickListener(new WithdrawSubmitClickListener(this, bankSpinner,
                dialog.findViewById(R.id.account_number_input), dialog.findViewById(R.id.account_holder_input), dialog));
        dialog.show();
    }

    void hideLoading() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    void reloadInfo(boolean refresh) {
        WithdrawHistoryTask task = new WithdrawHistoryTask(this, context, refresh);
        task.setType("withdraw");
        task.execute();
    }
}
