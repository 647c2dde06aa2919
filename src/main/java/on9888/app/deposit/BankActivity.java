package on9888.app.deposit;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.winstudios.appsflight888.R;

import java.util.ArrayList;

import on9888.app.deposit.adapters.BankAdapter;
import on9888.app.on9888.models.BankModel;

/**
 * The banks to deposit to, for this app's group code.
 */
public class BankActivity extends AppCompatActivity {

    ProgressDialog progressDialog;
    ArrayList<BankModel> bankList = new ArrayList<>();
    BankAdapter adapter;
    ListView listView;
    boolean skipLanguageSelection = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        listView = findViewById(R.id.list_view);
        DepositApplication.showLanguages(findViewById(R.id.language_spinner), new BankLanguageListener(this));
        new BankListTask(this, this).execute();
    }
}
