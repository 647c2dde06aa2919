package on9888.app.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.winstudios.appsflight888.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import on9888.app.on9888.helpers.PreferenceHelper;

public class GameChooserTest extends StandInTestBase {

    private GameChooserActivity openChooser() {
        signIn();
        return launch(GameChooserActivity.class);
    }

    private static LinearLayout row(GameChooserActivity activity, int index) {
        return (LinearLayout) activity.gameContainer.getChildAt(index);
    }

    @Test
    public void chooserShowsTwoGamesARowTheAdvertisementAndBanners() {
        GameChooserActivity activity = openChooser();

        assertEquals(2, activity.gameContainer.getChildCount());
        assertEquals(2, row(activity, 0).getChildCount());
        assertTrue(row(activity, 1).getChildAt(0) instanceof ImageView);
        assertFalse(row(activity, 1).getChildAt(1) instanceof ImageView);
        assertEquals(2, activity.bannerAdapter.getCount());
        assertFalse(activity.progressDialog.isShowing());

        Dialog advertisement = latestDialog();
        assertEquals("Welcome", ((TextView) advertisement.findViewById(R.id.advertisement_title)).getText().toString());
        click(advertisement.findViewById(R.id.advertisement_btn));
        assertFalse(advertisement.isShowing());
    }

    @Test
    public void groupFiveTenShowsThreeGamesARow() {
        AppConfig.groupCode = "510";
        GameChooserActivity activity = openChooser();

        assertEquals(1, activity.gameContainer.getChildCount());
        assertEquals(3, row(activity, 0).getChildCount());
        click(row(activity, 0).getChildAt(2));
        assertEquals("Lucky Draw", nextStarted(activity).getStringExtra("name"));
    }

    @Test
    public void olderBuildGetsOnlyTheUpdatePrompt() {
        server.appInfo().getAsJsonObject("version").addProperty("minVersionCode", 2);
        GameChooserActivity activity = openChooser();

        AlertDialog prompt = alert();
        assertEquals(0, activity.gameContainer.getChildCount());
        assertEquals(string(R.string.new_version_available_msg), alertMessage());
        click(prompt.getButton(Dialog.BUTTON_POSITIVE));
        Intent download = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://localhost:8888/download/app.apk", download.getDataString());
        assertTrue(activity.isFinishing());

        GameChooserActivity cancelled = launch(GameChooserActivity.class);
        click(alert().getButton(Dialog.BUTTON_NEGATIVE));
        assertTrue(cancelled.isFinishing());
        assertNull(nextStarted(cancelled));
    }

    @Test
    public void emptyReplyOrMissingSectionEndsTheLoadQuietly() {
        server.appInfo().remove("advertisement");
        GameChooserActivity partial = openChooser();
        assertEquals(2, partial.gameContainer.getChildCount());
        assertEquals(0, partial.bannerAdapter.getCount());
        assertNull(partial.faqUrl);
        assertFalse(partial.progressDialog.isShowing());

        server.stop();
        GameChooserActivity empty = launch(GameChooserActivity.class);
        assertEquals(0, empty.gameContainer.getChildCount());
        assertFalse(empty.progressDialog.isShowing());
    }

    @Test
    public void gameTileOpensItsSpecialPageOrRemembersItsServer() {
        GameChooserActivity activity = openChooser();

        click(row(activity, 1).getChildAt(0));
        Intent special = nextStarted(activity);
        assertEquals(SpecialPageActivity.class.getName(), special.getComponent().getClassName());
        assertEquals("http://localhost:8888/pages/draw.html", special.getStringExtra("url"));

        click(row(activity, 0).getChildAt(1));
        assertEquals("LIVE", PreferenceHelper.getString("server"));
        assertEquals(DashboardActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void dashboardLeadsToDepositWithdrawAndBanks() {
        DashboardActivity activity = launch(DashboardActivity.class);
        int[] buttons = {R.id.deposit_button, R.id.withdraw_button, R.id.bank_list_button};
        Class<?>[] screens = {DepositActivity.class, WithdrawActivity.class, BankActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(activity.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), nextStarted(activity).getComponent().getClassName());
        }
    }

    @Test
    public void faqButtonOpensTheFaqPage() {
        GameChooserActivity activity = openChooser();
        click(activity.findViewById(R.id.faq_button));

        Intent faq = nextStarted(activity);
        assertEquals(SpecialPageActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("http://localhost:8888/pages/faq-en.html", faq.getStringExtra("url"));
        assertEquals("FAQ", faq.getStringExtra("name"));
    }

    @Test
    public void specialPageLoadsItsUrlWithProgressAndGoesBack() {
        Intent intent = new Intent().putExtra("url", "http://localhost:8888/pages/faq-en.html").putExtra("name", "FAQ");
        SpecialPageActivity activity = Robolectric.buildActivity(SpecialPageActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);

        assertEquals("FAQ", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals("http://localhost:8888/pages/faq-en.html", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://localhost:8888/pages/faq-en.html", null);
        assertTrue(activity.progressDialog.isShowing());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://localhost:8888/pages/faq-en.html");
        assertFalse(activity.progressDialog.isShowing());

        click(activity.findViewById(R.id.back_button));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutClearsTheSessionAndOpensSignIn() {
        GameChooserActivity activity = openChooser();
        click(activity.findViewById(R.id.logout_button));

        assertEquals("", PreferenceHelper.getString("userToken"));
        assertEquals("", PreferenceHelper.getString("username"));
        assertEquals("", PreferenceHelper.getString("password"));
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
