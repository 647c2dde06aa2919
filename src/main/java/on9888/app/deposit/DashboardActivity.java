package on9888.app.deposit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.winstudios.appsflight888.R;

/**
 * Opened by a game tile: the way to deposit, withdraw and the deposit bank list.
 */
public class DashboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        findViewById(R.id.deposit_button).setOnClickListener(v -> startActivity(new Intent(this, DepositActivity.class)));
        findViewById(R.id.withdraw_button).setOnClickListener(v -> startActivity(new Intent(this, WithdrawActivity.class)));
        findViewById(R.id.bank_list_button).setOnClickListener(v -> startActivity(new Intent(this, BankActivity.class)));
    }
}
