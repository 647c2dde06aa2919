package on9888.app.on9888.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings: userToken, username, password, language and server.
 * DepositApplication hands it the application context once at start.
 */
public class PreferenceHelper {

	private static SharedPreferences preferences;

	public static void init(Context context) {
		preferences = context.getSharedPreferences("on9888", Context.MODE_PRIVATE);
	}

	public static void save(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	public static void putString(String key, String value) {
		save(key, value);
	}

	/**
	 * Gives "" for a key that was never saved.
	 */
	public static String get(String key) {
		return preferences.getString(key, "");
	}

	public static String getString(String key) {
		return get(key);
	}

	public static void remove(String key) {
		preferences.edit().remove(key).apply();
	}
}
