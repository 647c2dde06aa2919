/*
 * Applies the language picked in the support screen's spinner: positions 0, 1 and 2 select "en",
 * "ms" and "zh". Each real pick sets the default locale, updates this activity's resources, and
 * stores the code under the "language" preference. It then finishes the support activity and
 * relaunches MainActivity in a cleared task. The activity's ignoreLanguageChange flag absorbs one
 * selection callback and is then reset, so only later selections take effect.
 */
package on9888.app.deposit;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.AdapterView;

import on9888.app.on9888.helpers.PreferenceHelper;

import java.util.Locale;

class SupportLanguageSelectListener implements AdapterView.OnItemSelectedListener {

    final SupportActivity activity;

    SupportLanguageSelectListener(SupportActivity sa) {
        activity = sa;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                // When the flag is set, this callback only clears it. Nothing is saved and no
                // restart happens.
                if (activity.ignoreLanguageChange) {
                    activity.ignoreLanguageChange = false;
                } else {
                    Locale locale = new Locale("en");
                    // Setting the default locale affects the whole process, not just this screen.
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.locale = locale;
                    // The resources are updated with a Configuration holding only the new locale.
                    // Passing null keeps the current display metrics.
                    activity.getResources().updateConfiguration(config, null);
                    // The saved value is the plain language code, for example "zh" for position 2.
                    PreferenceHelper.save("language", locale.getLanguage());
                    Intent intent = new Intent(activity, MainActivity.class);
                    // Clearing the task means MainActivity starts with no older screens left
                    // behind in the old language.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.finish();
                    activity.startActivity(intent);
                }
                break;
            // Same steps as position 0, with "ms".
            case 1:
                if (activity.ignoreLanguageChange) {
                    activity.ignoreLanguageChange = false;
                } else {
                    Locale locale = new Locale("ms");
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.locale = locale;
                    activity.getResources().updateConfiguration(config, null);
                    PreferenceHelper.save("language", locale.getLanguage());
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.finish();
                    activity.startActivity(intent);
                }
                break;
            // Same steps as position 0, with "zh".
            case 2:
                if (activity.ignoreLanguageChange) {
                    activity.ignoreLanguageChange = false;
                } else {
                    Locale locale = new Locale("zh");
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.locale = locale;
                    activity.getResources().updateConfiguration(config, null);
                    PreferenceHelper.save("language", locale.getLanguage());
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.finish();
                    activity.startActivity(intent);
                }
                break;
        }
    }

    /**
     * No selection leaves the current language in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


}
