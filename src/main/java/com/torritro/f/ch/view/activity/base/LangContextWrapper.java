/*
 * Wraps a context in one whose configuration uses a requested language. It reads the current
 * locale (the first entry of the locale list from API 24, the legacy field before that). If the
 * request is non-empty and names a different language, it builds the locale, makes it the JVM
 * default, writes it into the configuration and creates a configuration context. A new wrapper is
 * returned either way.
 */
package com.torritro.f.ch.view.activity.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

/**
 * @Description 语言切换工具类
 */

public class LangContextWrapper extends ContextWrapper {

    public LangContextWrapper(Context base) {
        super(base);
    }

    /**
     * 使用setLocale - api 24以上
     */
    public static ContextWrapper wrap(Context context, String language) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale sysLocale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(configuration);
        } else {
            sysLocale = getSystemLocaleLegacy(configuration);
        }

        // getLanguage gives only the language part, e.g. "en", so a request of "en_US" never
        // matches and is always applied, while "en" against an English system is skipped.
        if (!language.equals("") && !sysLocale.getLanguage().equals(language)) {
            Locale locale;
            if (language.equals("en_US")) {
                locale = Locale.US;
            } else if (language.equals("zh_CN")) {
                locale = Locale.SIMPLIFIED_CHINESE;
            } else {
                // Any other value is used as a bare language code, so "fr" gives a locale with no
                // country.
                locale = new Locale(language);
            }

            // This also changes the default for the whole process, which affects locale-based
            // formatting elsewhere.
            Locale.setDefault(locale);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setSystemLocale(configuration, locale);
            } else {
                setSystemLocaleLegacy(configuration, locale);
            }

            // The configuration read from the context's resources is changed in place, then used
            // to build the new context.
            context = context.createConfigurationContext(configuration);
        }

        // When no change is needed, the original context is wrapped as it is.
        return new LangContextWrapper(context);
    }

    @SuppressWarnings("deprecation")
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @SuppressWarnings("deprecation")
    public static void setSystemLocaleLegacy(Configuration config, Locale locale) {
        config.locale = locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static void setSystemLocale(Configuration config, Locale locale) {
        config.setLocale(locale);
    }
}
