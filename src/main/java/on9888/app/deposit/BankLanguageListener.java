/*
 * Handles language choices from the bank screen's spinner: positions 0, 1 and 2 pick the language
 * codes "en", "ms" and "zh". The chosen locale is made the default, applied to the app resources
 * and saved under the "language" preference. The app then restarts at the main screen in a fresh
 * task. The activity's skipLanguageSelection flag is shared with this listener: the activity sets
 * it, and the next selection event only clears it instead of restarting anything.
 */
package on9888.app.deposit;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.AdapterView;

import java.util.Locale;

import on9888.app.on9888.helpers.PreferenceHelper;

/**
 * Keeps the bank activity so the listener can read and reset its skip flag and finish it on
 * restart.
 */
class BankLanguageListener implements AdapterView.OnItemSelectedListener {
    final BankActivity activity;

    BankLanguageListener(BankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int selectedIndex, long id) {
        // While the skip flag is set, one selection is ignored and the flag is cleared.
        switch (selectedIndex) {
            // Positions outside 0 to 2 match no case, so they change nothing and leave the skip
            // flag as it was.
            case 0:
                if (!activity.skipLanguageSelection) {
                    // Only a language code is given, with no country, and the same code is what
                    // gets written to the preference.
                    Locale locale = new Locale("en");
                    Locale.setDefault(locale);
                    Configuration configuration = new Configuration();
                    configuration.locale = locale;
                    // Passing null DisplayMetrics keeps the current metrics and only swaps the
                    // locale, so strings looked up after this come from the new language.
                    activity.getResources().updateConfiguration(configuration, null);
                    PreferenceHelper.save("language", locale.getLanguage());
                    Intent i = new Intent(activity, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK drops every activity in the current task,
                    // so no screen built with the old language stays on the back stack.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.finish();
                    // finish() only schedules this activity to close, so it can still start the
                    // new main screen right after.
                    activity.startActivity(i);
                } else {
                    activity.skipLanguageSelection = false;
                }

                break;
            case 1:
                if (!activity.skipLanguageSelection) {
                    Locale locale = new Locale("ms");
                    Locale.setDefault(locale);
                    Configuration configuration = new Configuration();
                    configuration.locale = locale;
                    activity.getResources().updateConfiguration(configuration, null);
                    PreferenceHelper.save("language", locale.getLanguage());
                    Intent i = new Intent(activity, MainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.finish();
                    activity.startActivity(i);
                } else {
                    activity.skipLanguageSelection = false;
                }

                break;
            case 2:
                if (!activity.skipLanguageSelection) {
                    Locale locale = new Locale("zh");
                    Locale.setDefault(locale);
                    Configuration configuration = new Configuration();
                    configuration.locale = locale;
                    activity.getResources().updateConfiguration(configuration, null);
                    PreferenceHelper.save("language", locale.getLanguage());
                    Intent i = new Intent(activity, MainActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.finish();
                    activity.startActivity(i);
                } else {
                    activity.skipLanguageSelection = false;
                }
                break;
        }
    }

    /**
     * Clearing the selection does nothing; the current locale stays in effect.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
