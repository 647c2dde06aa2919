/*
 * Applies the language picked in the profile screen's spinner: position 0 is "en", 1 is "ms" and 2
 * is "zh", and other positions do nothing. A pick sets the JVM default locale, updates this
 * activity's resources, and saves the language code under the "language" preference. It then
 * finishes the profile activity and starts MainActivity in a fresh task. The activity's
 * ignoreLanguageChange flag lets exactly one selection callback pass with no effect, then clears
 * itself.
 */
package on9888.app.deposit;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.AdapterView;

import on9888.app.on9888.helpers.PreferenceHelper;

import java.util.Locale;

class ProfileLanguageSelectListener implements AdapterView.OnItemSelectedListener {

    final MyProfileActivity profileActivity;

    ProfileLanguageSelectListener(MyProfileActivity pa) {
        profileActivity = pa;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                // While the flag is true, this callback only resets it. The next selection after
                // that really switches the language.
                if (profileActivity.ignoreLanguageChange) {
                    profileActivity.ignoreLanguageChange = false;
                } else {
                    Locale locale = new Locale("en");
                    // Locale.setDefault changes the default for the whole process, which also
                    // affects locale-sensitive formatting elsewhere in the app.
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.locale = locale;
                    // The new Configuration carries the chosen locale into this activity's
                    // resources. Passing null metrics keeps the current display metrics.
                    profileActivity.getResources().updateConfiguration(config, null);
                    // getLanguage returns the same two-letter code passed to the constructor, so
                    // "en" is stored here.
                    PreferenceHelper.save("language", locale.getLanguage());
                    Intent intent = new Intent(profileActivity, MainActivity.class);
                    // CLEAR_TASK together with NEW_TASK removes the existing back stack, so every
                    // screen is rebuilt under the new language.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // finish only marks the activity to close, so startActivity on the next line
                    // still runs from it.
                    profileActivity.finish();
                    profileActivity.startActivity(intent);
                }
                break;
            // Same steps as position 0, but with "ms".
            case 1:
                if (profileActivity.ignoreLanguageChange) {
                    profileActivity.ignoreLanguageChange = false;
                } else {
                    Locale locale = new Locale("ms");
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.locale = locale;
                    profileActivity.getResources().updateConfiguration(config, null);
                    PreferenceHelper.save("language", locale.getLanguage());
                    Intent intent = new Intent(profileActivity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    profileActivity.finish();
                    profileActivity.startActivity(intent);
                }
                break;
            // Same steps as position 0, but with "zh".
            case 2:
                if (profileActivity.ignoreLanguageChange) {
                    profileActivity.ignoreLanguageChange = false;
                } else {
                    Locale locale = new Locale("zh");
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.locale = locale;
                    profileActivity.getResources().updateConfiguration(config, null);
                    PreferenceHelper.save("language", locale.getLanguage());
                    Intent intent = new Intent(profileActivity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    profileActivity.finish();
                    profileActivity.startActivity(intent);
                }
                break;
        }
    }

    /**
     * Clearing the selection leaves the language unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


}
