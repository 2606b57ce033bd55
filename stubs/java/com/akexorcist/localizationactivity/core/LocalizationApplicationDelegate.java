// Stand-in for the localization library's application delegate: applies the chosen locale, kept
// under "language" (a language tag) in the "localization" preferences, or the device's while none
// has been chosen, to the contexts it is handed.
package com.akexorcist.localizationactivity.core;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocalizationApplicationDelegate {

    public LocalizationApplicationDelegate(Application application) {
    }

    public Context attachBaseContext(Context context) {
        Locale locale = getLocale(context);
        Configuration config = context.getResources().getConfiguration();
        // A context already in that locale is handed back as it is.
        if (locale.equals(config.getLocales().get(0))) {
            return context;
        }
        Configuration localized = new Configuration(config);
        localized.setLocale(locale);
        return context.createConfigurationContext(localized);
    }

    public void onConfigurationChanged(Context context) {
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(getLocale(context));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public Context getApplicationContext(Context applicationContext) {
        return attachBaseContext(applicationContext);
    }

    private static Locale getLocale(Context context) {
        String language = context.getSharedPreferences("localization", Context.MODE_PRIVATE)
                .getString("language", null);
        return language == null ? Locale.getDefault() : Locale.forLanguageTag(language);
    }
}
