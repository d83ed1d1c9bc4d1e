// Stand-in for the Baidu push SDK (com.baidu.android.pushservice, not served here): only what the app calls.
package com.baidu.android.pushservice;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Records the push calls and keeps whether push work is on; it reaches no push service. */
public class PushManager {
    private static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());
    private static boolean working = false;

    private PushManager() {
    }

    /** The calls made so far, one line each. */
    public static List<String> recordedCalls() {
        return new ArrayList<>(CALLS);
    }

    public static void startWork(Context context, int loginType, String apiKey) {
        // Like every call in this class, this only records the call; the real SDK contacts its
        // push service and answers through the PushMessageReceiver callbacks such as onBind and
        // onSetTags, none of which fire here.
        CALLS.add("startWork " + loginType + " " + apiKey);
        working = true;
    }

    public static void stopWork(Context context) {
        CALLS.add("stopWork");
        working = false;
    }

    public static void resumeWork(Context context) {
        CALLS.add("resumeWork");
        working = true;
    }

    public static boolean isPushEnabled(Context context) {
        return working;
    }

    public static void setTags(Context context, List<String> tags) {
        CALLS.add("setTags " + tags);
    }

    public static void delTags(Context context, List<String> tags) {
        CALLS.add("delTags " + tags);
    }

    public static void listTags(Context context) {
        CALLS.add("listTags");
    }

    public static void setNoDisturbMode(Context context, int startHour, int startMinute, int endHour, int endMinute) {
        CALLS.add("setNoDisturbMode " + startHour + ":" + startMinute + "-" + endHour + ":" + endMinute);
    }

    public static void setDefaultNotificationBuilder(Context context, BasicPushNotificationBuilder builder) {
        CALLS.add("setDefaultNotificationBuilder " + builder.getClass().getSimpleName());
    }

    public static void requestOppoNotification(Context context) {
        CALLS.add("requestOppoNotification");
    }

    public static void enableHuaweiProxy(Context context, boolean enable) {
        CALLS.add("enableHuaweiProxy " + enable);
    }

    public static void enableHonorProxy(Context context, boolean enable) {
        CALLS.add("enableHonorProxy " + enable);
    }

    public static void enableVivoProxy(Context context, boolean enable) {
        CALLS.add("enableVivoProxy " + enable);
    }

    public static void enableOppoProxy(Context context, boolean enable, String appKey, String appSecret) {
        CALLS.add("enableOppoProxy " + enable);
    }

    public static void enableXiaomiProxy(Context context, boolean enable, String appId, String appKey) {
        CALLS.add("enableXiaomiProxy " + enable);
    }
}
