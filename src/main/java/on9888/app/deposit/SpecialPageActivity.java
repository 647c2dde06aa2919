package on9888.app.deposit;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.winstudios.appsflight888.R;

/**
 * Shows the web page of the "url" extra under the "name" extra.
 */
public class SpecialPageActivity extends AppCompatActivity {

    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_page);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.back_button).setOnClickListener(new SpecialPageBackClickListener(this));
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new SpecialPageWebViewClient(this));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
