/*
 * Locale helper that reads the first configured locale and pushes a chosen one into Resources.
 * changeAppLanguage resolves a missing choice to the system locale and sets the JVM default. It
 * then updates the given context's resources and, when they are a different object, the
 * application's as well, so strings loaded through either afterwards use the new language.
 */
package com.zallavia.seaonlie.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Reads and switches the language the app's resources use. The choice itself is saved by the
 * callers (LocalSource "LANGUAGE"); screens must be recreated to show it.
 */
public class LanguageUtils {

    private LanguageUtils() {
    }

    /**
     * Language code of the context's current configuration, e.g. "zh" or "en".
     */
    public static String getCurrentLanguage(Context context) {
        return getLocale(context.getResources().getConfiguration()).getLanguage();
    }

    /**
     * Applies locale to the context's and the application's resources and makes it the default.
     * A locale with an empty language stands for the system language.
     */
    public static void changeAppLanguage(Context context, Locale locale) {
        Locale target = locale;
        // Both null and a Locale with an empty language fall back to the system resources' locale,
        // not to the app's current one.
        if (target == null || TextUtils.isEmpty(target.getLanguage())) {
            target = getLocale(Resources.getSystem().getConfiguration());
        }
        Locale.setDefault(target);
        updateResources(context.getResources(), target);
        Context appContext = context.getApplicationContext();
        // Compared by identity: when the context already uses the application's resources, the
        // second update is skipped.
        if (appContext != null && appContext.getResources() != context.getResources()) {
            updateResources(appContext.getResources(), target);
        }
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, displayMetrics);
    }

    @SuppressWarnings("deprecation")
    private static Locale getLocale(Configuration configuration) {
        // From Android N a configuration holds a list of locales; its first entry is the primary
        // locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }
}
