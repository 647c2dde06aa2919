package on9888.app.on9888.helpers;

/**
 * Checks on what the user typed or picked.
 */
public class ValidationHelper {

	/**
	 * False for null and for text that is only blanks.
	 */
	public static boolean isNotEmpty(String text) {
		return text != null && text.trim().length() > 0;
	}

	public static boolean isPresent(String text) {
		return isNotEmpty(text);
	}

	/**
	 * A Malaysian mobile number: 01 and then 8 or 9 digits, such as 0123456789.
	 */
	public static boolean isValidPhoneNumber(String phone) {
		return phone.matches("01[0-9]{8,9}");
	}

	public static boolean isAtLeast(int value, int min) {
		return value >= min;
	}

	public static boolean matches(String first, String second) {
		return first.equals(second);
	}
}
