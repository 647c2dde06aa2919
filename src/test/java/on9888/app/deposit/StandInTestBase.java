/*
 * Base class for the Robolectric tests. Before each test it starts a StandInServer on a free port,
 * points AppConfig.serverUrl and the group code at it, and makes AsyncTask work run inline on the
 * calling thread; after each test it stops the server and resets the default locale. The static
 * helpers launch, click and then drain the main looper, so assertions that follow see the handled
 * results.
 */
package on9888.app.deposit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import on9888.app.on9888.helpers.PreferenceHelper;
import stubs.StandInServer;

/**
 * Runs each test against a fresh stand-in server (stubs/) on a free port of this machine. Request
 * tasks run their background step at once, and idle() delivers their results.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTestBase {

    StandInServer server;

    @Before
    public void startStandIn() throws IOException {
        startStandIn(false);
        AppConfig.groupCode = "888";
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Stops any running server first, so a test can restart with a different dummyStatus. Port 0
     * lets the system pick a free port, which the server then reports.
     */
    void startStandIn(boolean dummyStatus) throws IOException {
        if (server != null) {
            server.stop();
        }
        server = StandInServer.start(0, dummyStatus);
        AppConfig.serverUrl = "http://localhost:" + server.port() + "/";
    }

    @After
    public void stopStandIn() {
        server.stop();
        // A test may change the default locale, as the language test does; resetting it keeps
        // later tests in US English.
        Locale.setDefault(Locale.US);
    }

    /** Gives demo01 a session on the stand-in and saves it as LoginTask does. */
    void signIn() {
        server.account("demo01").addProperty("token", "test-token");
        PreferenceHelper.save("userToken", "test-token");
        PreferenceHelper.save("username", "demo01");
        PreferenceHelper.save("password", "demo123");
    }

    static <T extends Activity> T launch(Class<T> type) {
        // setup takes the activity through create, start and resume. idle then delivers the
        // results of any requests started during those steps.
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The newest alert shown, or null. */
    static AlertDialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Shown dialogs are listed in the order they appeared, so scanning from the end returns
        // the most recent alert.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    static String alertMessage() {
        // Throws a NullPointerException when no alert has been shown, because alert() then gives
        // null.
        return ((TextView) alert().findViewById(android.R.id.message)).getText().toString();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
