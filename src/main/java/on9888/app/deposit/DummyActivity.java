package on9888.app.deposit;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: the page status decides between the decoy screen and the sign-in screen.
 */
public class DummyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new DummyStatusHandlerTask(this, this).execute();
    }
}
