package on9888.app.deposit;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.winstudios.appsflight888.R;

import java.util.ArrayList;

import on9888.app.deposit.adapters.SupportAdapter;
import on9888.app.on9888.models.SupportModels;

/**
 * The customer-service contacts.
 */
public class SupportActivity extends AppCompatActivity {

    ProgressDialog progressDialog;
    ArrayList<SupportModels> contacts = new ArrayList<>();
    SupportAdapter adapter;
    ListView listView;
    boolean ignoreLanguageChange = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        listView = findViewById(R.id.list_view);
        findViewById(R.id.back_button).setOnClickListener(new SupportBackClickListener(this));
        DepositApplication.showLanguages(findViewById(R.id.language_spinner), new SupportLanguageSelectListener(this));
        new SupportContactsTask(this, this).execute();
    }
}
