package on9888.app.deposit.tasks;

import android.content.Context;

/**
 * The signed-in user's profile: mode 0 (the default) loads it, 1 saves the phone number and 2 changes
 * the password.
 */
public class ProfileTask extends RequestTask {

    public ProfileTask(Context context) {
        super("profile", true);
    }

    public void setMode(int value) {
        put("mode", String.valueOf(value));
    }

    public void setPhoneNumber(String value) {
        put("phone", value);
    }

    public void setOldPassword(String value) {
        put("old_password", value);
    }

    public void setNewPassword(String value) {
        put("new_password", value);
    }
}
