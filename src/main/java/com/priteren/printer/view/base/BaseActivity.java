/*
 * Base activity that caps the system font scale and can switch the resource locale from an intent
 * extra. attachBaseContext clamps fontScale to 1.3 before any view is built. onCreate then reads
 * the "BASE_LANG" extra and, if it is non-empty, applies a locale: "zh_CN" selects Simplified
 * Chinese and any other value selects US English.
 */
package com.priteren.printer.view.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    public Context activity;
    public String baseLang;

    /**
     * Writes the locale into the Resources configuration and applies it with updateConfiguration,
     * so resources loaded after this call use that locale.
     */
    public static void switchLanguage(Context activity, Locale locale) {
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        config.locale = locale;
        resources.updateConfiguration(config, dm);
    }

    public final void applyLanguage() {
        Locale loc = baseLang.equals("zh_CN") ? Locale.SIMPLIFIED_CHINESE : Locale.US;
        switchLanguage(this, loc);
    }

    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        overrideFontScale(newBase);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("BASE_LANG")) {
                baseLang = bundle.getString("BASE_LANG");
            }
        }
        if (!TextUtils.isEmpty(baseLang)) {
            applyLanguage();
        }
    }

    /**
     * For example, a system scale of 1.5 becomes 1.3, while 1.0 is kept.
     * applyOverrideConfiguration only works before the activity's resources are first used, which
     * is why it is called from attachBaseContext.
     */
    public final void overrideFontScale(Context context) {
        if (context == null) {
            return;
        }
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.fontScale > 1.3f) {
            configuration.fontScale = 1.3f;
        }
        applyOverrideConfiguration(configuration);
    }
}
