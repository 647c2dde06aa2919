package on9888.app.on9888.helpers;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Shows a message in an alert with an OK button; a null title shows none.
 */
public class DialogHelper {

	public static void show(Context context, String title, String message) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}

	public static void show(Context context, String message) {
		show(context, null, message);
	}

	public static void showDialog(Context context, String title, String message) {
		show(context, title, message);
	}

	public static void showError(Context context, String title, String message) {
		show(context, title, message);
	}

	public static void showMessage(Context context, String message) {
		show(context, null, message);
	}
}
