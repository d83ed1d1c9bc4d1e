// Stand-in for Umeng analytics (com.umeng.analytics, not served here): only what the app calls.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Records page and event calls; it sends nothing. */
public class MobclickAgent {
    private static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());

    private MobclickAgent() {
    }

    /** The calls made so far, one line each. */
    public static List<String> recordedCalls() {
        return new ArrayList<>(CALLS);
    }

    public static void onPageStart(String viewName) {
        CALLS.add("onPageStart " + viewName);
    }

    public static void onPageEnd(String viewName) {
        CALLS.add("onPageEnd " + viewName);
    }

    public static void onEvent(Context context, String eventId) {
        CALLS.add("onEvent " + eventId);
    }
}
