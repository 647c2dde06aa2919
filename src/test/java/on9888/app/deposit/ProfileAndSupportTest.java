package on9888.app.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.winstudios.appsflight888.R;

import org.junit.Test;

import on9888.app.on9888.helpers.PreferenceHelper;

public class ProfileAndSupportTest extends StandInTestBase {

    private MyProfileActivity openProfile() {
        signIn();
        return launch(MyProfileActivity.class);
    }

    @Test
    public void profileShowsTheAccountAndUpdatesThePhone() {
        MyProfileActivity activity = openProfile();
        assertEquals("demo01", activity.accountText.getText().toString());
        assertEquals("0123456789", activity.phoneNumberText.getText().toString());

        ((EditText) activity.findViewById(R.id.phone_input)).setText("0198765432");
        click(activity.findViewById(R.id.update_phone_button));
        assertEquals(string(R.string.phone_number_updated), alertMessage());
        assertEquals("0198765432", activity.phoneNumberText.getText().toString());

        ((EditText) activity.findViewById(R.id.phone_input)).setText("12");
        click(activity.findViewById(R.id.update_phone_button));
        assertEquals("Invalid phone number.", alertMessage());
        assertEquals("0198765432", activity.phoneNumberText.getText().toString());
    }

    private static Dialog changePassword(MyProfileActivity activity, String old, String fresh, String confirm) {
        click(activity.findViewById(R.id.change_password_button));
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.old_password_input)).setText(old);
        ((EditText) dialog.findViewById(R.id.new_password_input)).setText(fresh);
        ((EditText) dialog.findViewById(R.id.confirm_password_input)).setText(confirm);
        click(dialog.findViewById(R.id.ok_button));
        return dialog;
    }

    @Test
    public void passwordChangeNeedsTheRightOldPassword() {
        MyProfileActivity activity = openProfile();
        Dialog refused = changePassword(activity, "wrong", "secret9", "secret9");
        assertEquals(string(R.string.wrong_old_password), alertMessage());
        assertTrue(refused.isShowing());
        click(refused.findViewById(R.id.cancel_button));
        assertFalse(refused.isShowing());

        Dialog accepted = changePassword(activity, "demo123", "secret9", "secret9");
        assertEquals(string(R.string.password_updated), alertMessage());
        assertFalse(accepted.isShowing());
        assertEquals("secret9", server.account("demo01").get("password").getAsString());
    }

    @Test
    public void passwordDialogChecksItsFieldsInOrder() {
        MyProfileActivity activity = openProfile();
        changePassword(activity, "", "", "");
        assertEquals(string(R.string.enter_old_password), alertMessage());
        changePassword(activity, "demo123", "", "");
        assertEquals(string(R.string.enter_new_password), alertMessage());
        changePassword(activity, "demo123", "secret9", "");
        assertEquals(string(R.string.enter_confirm_password), alertMessage());
        changePassword(activity, "demo123", "secret9", "secret8");
        assertEquals(string(R.string.new_and_confirm_diff), alertMessage());
        assertEquals("demo123", server.account("demo01").get("password").getAsString());
    }

    @Test
    public void profileLanguageRestartsAtSignInAndBackCloses() {
        MyProfileActivity activity = openProfile();
        ((Spinner) activity.findViewById(R.id.language_spinner)).setSelection(2);
        idle();

        assertEquals("zh", PreferenceHelper.getString("language"));
        Intent restart = nextStarted(activity);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        MyProfileActivity other = launch(MyProfileActivity.class);
        click(other.findViewById(R.id.back_button));
        assertTrue(other.isFinishing());
    }

    private static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    @Test
    public void supportListsTheContactsAndWeChatOpensWhenInstalled() {
        signIn();
        SupportActivity activity = launch(SupportActivity.class);
        ListView list = activity.listView;
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("demo_cs", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.support_code)).getText().toString());

        tap(list, 0);
        assertNull(nextStarted(activity));

        ResolveInfo weChat = new ResolveInfo();
        weChat.activityInfo = new ActivityInfo();
        weChat.activityInfo.packageName = "com.tencent.mm";
        weChat.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://")), weChat);
        tap(list, 1);
        assertNull(nextStarted(activity));
        tap(list, 0);
        assertEquals("weixin://", nextStarted(activity).getDataString());

        click(activity.findViewById(R.id.back_button));
        assertTrue(activity.isFinishing());
    }
}
