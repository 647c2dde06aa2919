package on9888.app.deposit;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links the activity's progress dialog to page loading. Every load that starts shows it, and every
 * load that finishes hides it.
 */
class SpecialPageWebViewClient extends WebViewClient {

    final SpecialPageActivity activity;

    SpecialPageWebViewClient(SpecialPageActivity sa) {
        activity = sa;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Show the progress dialog while the page loads
        activity.progressDialog.show();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Dismiss the progress dialog once the page has loaded
        activity.progressDialog.dismiss();
        super.onPageFinished(view, url);
    }


}
