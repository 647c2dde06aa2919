package on9888.app.deposit;

import android.app.Application;
import android.content.res.Configuration;
import android.widget.AdapterView;
import android.widget.Spinner;

import java.util.Arrays;
import java.util.Locale;

import on9888.app.deposit.adapters.LanguageAdapter;
import on9888.app.on9888.helpers.PreferenceHelper;

/**
 * Gives PreferenceHelper its context and applies the saved language, so every screen comes back in
 * the language chosen on any screen's spinner.
 */
public class DepositApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceHelper.init(this);
        String language = PreferenceHelper.getString("language");
        if (!language.equals("")) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            getResources().updateConfiguration(configuration, null);
        }
    }

    /**
     * Fills a language spinner and selects the language in force: the saved one, else the device's
     * (English when it is none of the three). The screen sets its skip flag first, so the spinner's
     * own report of that selection changes nothing.
     */
    static void showLanguages(Spinner spinner, AdapterView.OnItemSelectedListener listener) {
        spinner.setAdapter(new LanguageAdapter(spinner.getContext()));
        spinner.setSelection(Math.max(0, Arrays.asList("en", "ms", "zh").indexOf(Locale.getDefault().getLanguage())));
        spinner.setOnItemSelectedListener(listener);
    }
}
