package on9888.app.deposit;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.winstudios.appsflight888.R;

/**
 * The signed-in account and phone number, with phone update and password change.
 */
public class MyProfileActivity extends AppCompatActivity {

    Context context = this;
    ProgressDialog progressDialog;
    TextView accountText;
    TextView phoneNumberText;
    boolean ignoreLanguageChange = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        accountText = findViewById(R.id.account_text);
        phoneNumberText = findViewById(R.id.phone_number_text);
        findViewById(R.id.back_button).setOnClickListener(new BackClickListener(this));
        DepositApplication.showLanguages(findViewById(R.id.language_spinner), new ProfileLanguageSelectListener(this));

        EditText phoneInput = findViewById(R.id.phone_input);
        findViewById(R.id.update_phone_button).setOnClickListener(v -> {
            PhoneNumberUpdateTask task = new PhoneNumberUpdateTask(this, context);
            task.setMode(1);
            task.setPhoneNumber(phoneInput.getText().toString());
            task.execute();
        });
        findViewById(R.id.change_password_button).setOnClickListener(v -> {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_change_password);
            dialog.findViewById(R.id.ok_button).setOnClickListener(new PasswordChangeClickListener(this,
                    dialog.findViewById(R.id.old_password_input), dialog.findViewById(R.id.new_password_input),
                    dialog.findViewById(R.id.confirm_password_input), dialog));
            dialog.findViewById(R.id.cancel_button).setOnClickListener(new DialogDismissClickListener(this, dialog));
            dialog.show();
        });
        reloadProfile();
    }

    void reloadProfile() {
        new ProfileLoadTask(this, context).execute();
    }
}
