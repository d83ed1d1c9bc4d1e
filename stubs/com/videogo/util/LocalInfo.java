// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen facts. */
public class LocalInfo {
    private static final LocalInfo INSTANCE = new LocalInfo();

    private LocalInfo() {
    }

    public static LocalInfo getInstance() {
        return INSTANCE;
    }

    public int getScreenWidth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels;
    }

    public int getScreenHeight() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.heightPixels;
    }

    public int getNavigationBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
