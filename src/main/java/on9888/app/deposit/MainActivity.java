package on9888.app.deposit;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.winstudios.appsflight888.R;

import java.util.ArrayList;

import on9888.app.deposit.adapters.BannerPagerAdapter;
import on9888.app.on9888.helpers.PreferenceHelper;
import on9888.app.on9888.models.BannerModel;

/**
 * The sign-in screen: resumes a saved session or shows the login form, with register and
 * forgotten-password dialogs, banners, the FAQ and the language spinner.
 */
public class MainActivity extends AppCompatActivity {

    ProgressDialog progressDialog;
    ArrayList<BannerModel> banners = new ArrayList<>();
    Gson jsonParser = new Gson();
    BannerPagerAdapter bannerAdapter;
    BannerSlider bannerView;
    String faqUrl;
    String faqTitle;
    boolean skipLanguageSelection = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        bannerView = findViewById(R.id.banner_view);
        bannerAdapter = new BannerPagerAdapter(getSupportFragmentManager());
        bannerView.setAdapter(bannerAdapter);
        DepositApplication.showLanguages(findViewById(R.id.language_spinner), new MainLanguageListener(this));

        EditText accountInput = findViewById(R.id.account_input);
        EditText passwordInput = findViewById(R.id.password_input);
        findViewById(R.id.login_button).setOnClickListener(v -> {
            LoginTask task = new LoginTask(this, this);
            task.setAccount(accountInput.getText().toString());
            task.setPassword(passwordInput.getText().toString());
            task.execute();
        });
        findViewById(R.id.register_button).setOnClickListener(v -> {
            Dialog dialog = phoneDialog(R.string.register);
            dialog.findViewById(R.id.submit_button).setOnClickListener(
                    new RegisterClickListener(this, dialog.findViewById(R.id.phone_input), dialog));
            dialog.findViewById(R.id.close_button).setOnClickListener(new DismissDialogClickListener(this, dialog));
        });
        findViewById(R.id.forgot_password_button).setOnClickListener(v -> {
            Dialog dialog = phoneDialog(R.string.forgot_password);
            dialog.findViewById(R.id.submit_button).setOnClickListener(
                    new ForgotPasswordClickListener(this, dialog.findViewById(R.id.phone_input), dialog));
            dialog.findViewById(R.id.close_button).setOnClickListener(new CloseDialogClickListener(this, dialog));
        });
        findViewById(R.id.faq_button).setOnClickListener(v -> startActivity(
                new Intent(this, SpecialPageActivity.class).putExtra("url", faqUrl).putExtra("name", faqTitle)));

        new BannerLoadTask(this, this).execute();
        if (PreferenceHelper.getString("userToken").equals("")) {
            showLoginForm();
        } else {
            new SessionCheckTask(this, this).execute();
        }
    }

    void showLoginForm() {
        findViewById(R.id.login_form).setVisibility(View.VISIBLE);
    }

    private Dialog phoneDialog(int title) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_phone);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        dialog.show();
        return dialog;
    }
}
