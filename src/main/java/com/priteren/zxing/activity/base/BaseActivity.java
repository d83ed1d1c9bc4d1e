/*
 * Base activity for the scanner screens. It picks a light or dark theme from the system night
 * mode, makes the status bar translucent, caps the font scale at 1.3, and can apply a locale from
 * the "BASE_LANG" intent extra. attachBaseContext runs the font clamp first; onCreate then sets
 * the theme and status bar, and applies the language last.
 */
package com.priteren.zxing.activity.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentActivity;

import com.priteren.zxing.R;

import java.util.Locale;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class BaseActivity extends FragmentActivity {
    public static boolean getDarkModeStatus(Context context) {
        // Masks uiMode down to its night bits, so only UI_MODE_NIGHT_YES counts as dark; NO and
        // UNDEFINED both give false.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public String baseLang;
    public Context activity;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        overrideFontScale(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 根据深色模式切换主题
        boolean isDark = BaseActivity.getDarkModeStatus(this);
        // The theme has to be set before views are inflated for it to affect them; the QMUI status
        // bar mode follows the same light or dark choice.
        if (isDark) {
            setTheme(R.style.AppThemeDark);
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } else {
            setTheme(R.style.AppTheme);
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        QMUIStatusBarHelper.translucent(this);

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

    private void overrideFontScale(Context context) {
        if (context == null) {
            return;
        }

        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.fontScale > 1.3f) {
            configuration.fontScale = 1.3f;
        }

        applyOverrideConfiguration(configuration);
    }

    public static void switchLanguage(Context activity, Locale locale) {
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        config.locale = locale;
        resources.updateConfiguration(config, dm);
    }

    private void applyLanguage() {
        // Any value other than "zh_CN" falls back to US English; the empty case never reaches this
        // method because onCreate checks TextUtils.isEmpty first.
        Locale loc = baseLang.equals("zh_CN") ? Locale.SIMPLIFIED_CHINESE : Locale.US;
        switchLanguage(this, loc);
    }
}
