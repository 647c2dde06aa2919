package on9888.app.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.winstudios.appsflight888.R;

import org.junit.Test;

public class LaunchGateTest extends StandInTestBase {

    @Test
    public void statusTrueKeepsTheDecoyScreen() throws Exception {
        startStandIn(true);
        DummyActivity activity = launch(DummyActivity.class);

        assertNull(nextStarted(activity));
        assertFalse(activity.isFinishing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(string(R.string.app_name), ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void statusFalseOpensTheSignInScreen() {
        DummyActivity activity = launch(DummyActivity.class);

        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadableStatusOpensTheSignInScreen() {
        AppConfig.serverUrl += "missing/"; // the stand-in answers 404 there, so no JSON comes back
        DummyActivity activity = launch(DummyActivity.class);

        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
