/*
 * Robolectric tests drive MainActivity's sign-in screen against the StandInServer that
 * StandInTestBase starts before each test. Each test types into the form or a phone dialog,
 * clicks, and lets the main looper run, then checks the activity started next, the alert text, the
 * saved preferences and the server's in-memory accounts. The tests expect the seed account demo01
 * with password demo123 and phone 0123456789. A saved session is made by signIn, which must run
 * before the activity is launched so that startup sees it.
 */
package on9888.app.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.winstudios.appsflight888.R;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import on9888.app.on9888.helpers.PreferenceHelper;

public class SignInScreenTest extends StandInTestBase {

    /**
     * Launches a fresh MainActivity, fills both fields and clicks login. Because click drains the
     * main looper and the base class runs task work inline, the login reply has already been
     * handled when this returns.
     */
    private static MainActivity signInWith(String account, String password) {
        MainActivity activity = launch(MainActivity.class);
        ((EditText) activity.findViewById(R.id.account_input)).setText(account);
        ((EditText) activity.findViewById(R.id.password_input)).setText(password);
        click(activity.findViewById(R.id.login_button));
        return activity;
    }

    @Test
    public void signInSavesTheSessionAndOpensTheChooser() {
        MainActivity activity = signInWith("demo01", "demo123");

        // The server issues a random UUID token on each login, so comparing the saved token with
        // the account's current token shows that the app stored the server's reply rather than a
        // fixed value.
        assertEquals(GameChooserActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(server.account("demo01").get("token").getAsString(), PreferenceHelper.getString("userToken"));
        assertEquals("demo01", PreferenceHelper.getString("username"));
    }

    @Test
    public void signInErrorsShowTheirMessages() {
        MainActivity activity = signInWith("demo01", "wrong");
        assertEquals(string(R.string.user_pass_wrong), alertMessage());
        assertNull(nextStarted(activity));

        // With the server stopped, the same correct credentials fail at the connection itself. The
        // test therefore expects the generic server error and not the wrong-password message.
        server.stop();
        signInWith("demo01", "demo123");
        assertEquals(string(R.string.server_error_please_try_again), alertMessage());
    }

    @Test
    public void savedSessionOpensTheChooser() {
        // Gives demo01 the token "test-token" on both the server and the device. Launching then
        // finds a valid saved session, so the form is expected to stay hidden while the chooser
        // starts.
        signIn();
        MainActivity activity = launch(MainActivity.class);

        assertEquals(GameChooserActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals(View.GONE, activity.findViewById(R.id.login_form).getVisibility());
    }

    @Test
    public void rejectedSessionIsClearedAndTheFormShows() {
        signIn();
        // Only the saved token is overwritten, so it no longer matches the server's "test-token"
        // and the token check fails. The test expects both the token and the username to be reset
        // to "" and the form to show.
        PreferenceHelper.save("userToken", "stale");
        MainActivity activity = launch(MainActivity.class);

        assertNull(nextStarted(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_form).getVisibility());
        assertEquals("", PreferenceHelper.getString("userToken"));
        assertEquals("", PreferenceHelper.getString("username"));
    }

    /**
     * Clicks the button that opens the phone dialog (register or forgot password), takes the
     * newest dialog as that dialog and submits the number. The dialog is returned so callers can
     * check whether it closed.
     */
    private static Dialog openPhoneDialog(MainActivity activity, int button, String phone) {
        click(activity.findViewById(button));
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.phone_input)).setText(phone);
        click(dialog.findViewById(R.id.submit_button));
        return dialog;
    }

    @Test
    public void registerGivesANewNumberAnAccount() {
        MainActivity activity = launch(MainActivity.class);
        Dialog dialog = openPhoneDialog(activity, R.id.register_button, "0171234567");

        assertEquals(string(R.string.register_success), alertMessage());
        assertFalse(dialog.isShowing());
        // The server names a new account "u" plus the phone, so 0171234567 becomes u0171234567.
        assertEquals("0171234567", server.account("u0171234567").get("phone").getAsString());
    }

    @Test
    public void registerRefusesEmptyBadlyFormedAndKnownNumbers() {
        MainActivity activity = launch(MainActivity.class);
        // One dialog is reused for three failing inputs: an empty number, a five-digit number and
        // demo01's own number 0123456789. Each error leaves the dialog open, and only the close
        // button is expected to dismiss it.
        Dialog dialog = openPhoneDialog(activity, R.id.register_button, "");
        assertEquals(string(R.string.phone_number_empty), alertMessage());

        ((EditText) dialog.findViewById(R.id.phone_input)).setText("12345");
        click(dialog.findViewById(R.id.submit_button));
        assertEquals(string(R.string.invalid_phone_format), alertMessage());

        ((EditText) dialog.findViewById(R.id.phone_input)).setText("0123456789");
        click(dialog.findViewById(R.id.submit_button));
        assertEquals(string(R.string.number_already_registered), alertMessage());

        click(dialog.findViewById(R.id.close_button));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forgottenPasswordIsSentAndOkClosesBothDialogs() {
        MainActivity activity = launch(MainActivity.class);
        Dialog dialog = openPhoneDialog(activity, R.id.forgot_password_button, "0123456789");

        // The "sent" alert is held before its OK button is clicked. The test expects that one
        // click to close both the alert and the phone dialog beneath it.
        AlertDialog sent = alert();
        assertEquals(string(R.string.new_password_sent), alertMessage());
        // The new password is random, so the test only checks that it differs from the old one.
        assertNotEquals("demo123", server.account("demo01").get("password").getAsString());
        click(sent.getButton(Dialog.BUTTON_POSITIVE));
        assertFalse(sent.isShowing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forgottenPasswordForAnUnknownNumberShowsTheServersMessage() {
        MainActivity activity = launch(MainActivity.class);
        Dialog dialog = openPhoneDialog(activity, R.id.forgot_password_button, "0100000000");

        // This literal is the message field of the server's error reply, not a string resource, so
        // the app is expected to show the server's text as it is.
        assertEquals("This phone number is not registered.", alertMessage());
        click(dialog.findViewById(R.id.close_button));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void chosenLanguageIsSavedAndAppliedAfterRestart() {
        MainActivity activity = launch(MainActivity.class);
        Spinner spinner = activity.findViewById(R.id.language_spinner);
        assertFalse(activity.isFinishing());

        // Position 1 is expected to mean "ms". The test expects the selection listener to save the
        // language, finish the activity and start it again with its own intent; idle lets that
        // listener run.
        spinner.setSelection(1);
        idle();
        assertEquals("ms", PreferenceHelper.getString("language"));
        assertTrue(activity.isFinishing());
        assertEquals(activity.getIntent(), nextStarted(activity));

        // A new process starts in the system's language; the app then applies the saved one.
        Locale.setDefault(Locale.US);
        // Switching the qualifiers back to US English and calling the application's onCreate again
        // makes the restarted screen depend on the saved "ms" alone. "Log masuk" and spinner
        // position 1 show that the saved language won over the system one.
        RuntimeEnvironment.setQualifiers("en-rUS");
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity restarted = launch(MainActivity.class);
        assertEquals("Log masuk", ((Button) restarted.findViewById(R.id.login_button)).getText().toString());
        assertEquals(1, ((Spinner) restarted.findViewById(R.id.language_spinner)).getSelectedItemPosition());
        assertFalse(restarted.isFinishing());
    }

    /**
     * The "ms" qualifier makes the device language Malay while nothing is saved. The spinner is
     * expected to start on position 1, and choosing position 0 saves "en".
     */
    @Test
    @Config(qualifiers = "ms")
    public void spinnerShowsTheDeviceLanguageWhenNoneIsSaved() {
        Spinner spinner = launch(MainActivity.class).findViewById(R.id.language_spinner);
        assertEquals(1, spinner.getSelectedItemPosition());

        spinner.setSelection(0);
        idle();
        assertEquals("en", PreferenceHelper.getString("language"));
    }

    @Test
    public void bannersAndFaqOpenTheirPages() {
        MainActivity activity = launch(MainActivity.class);
        // The two banners are expected to come from the app info that the server sends at startup.
        assertEquals(2, activity.bannerAdapter.getCount());

        click(activity.findViewById(R.id.faq_button));
        Intent faq = nextStarted(activity);
        assertEquals(SpecialPageActivity.class.getName(), faq.getComponent().getClassName());
        // The expected URLs carry port 8888 whatever free port this test's server got, so these
        // page addresses do not come from AppConfig.serverUrl.
        assertEquals("http://localhost:8888/pages/faq-en.html", faq.getStringExtra("url"));
        assertEquals("FAQ", faq.getStringExtra("name"));

        click(activity.bannerView.getChildAt(0));
        Intent banner = nextStarted(activity);
        assertEquals("http://localhost:8888/pages/promo-en.html", banner.getStringExtra("url"));
        assertEquals("Promotion", banner.getStringExtra("name"));
    }
}
