/*
 * Wraps the push SDK's static PushManager and PushSettings calls for the app. initWithApiKey turns
 * on SDK debug logging, enables the vendor proxy channels, starts the push service and then
 * installs the default notification style. The tag, quiet-hours and unbind helpers pass their
 * arguments straight to PushManager, and the SDK reports each outcome later to the
 * PushMessageReceiver subclass rather than returning it. getTagsList prepares comma-separated
 * input for setTags and deleteTags. getLogText and setLogText share the "log_text" key in the
 * default SharedPreferences.
 */
package com.torritro.f.ch.receiver;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.preference.PreferenceManager;

import com.baidu.android.pushservice.BasicPushNotificationBuilder;
import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushSettings;
import com.torritro.f.ch.R;
import com.torritro.f.ch.util.log.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class BaiduPushUtils {

    public static final String RESPONSE_METHOD = "method";
    public static final String RESPONSE_CONTENT = "content";
    public static final String RESPONSE_ERRCODE = "errcode";

    public static String logStringCache = "";

    public static final String TAG = "BaiDuPush";


    protected static final String ACTION_LOGIN = "com.baidu.pushdemo.action.LOGIN";
    public static final String ACTION_MESSAGE = "com.baiud.pushdemo.action.MESSAGE";
    public static final String EXTRA_MESSAGE = "message";


    public static final String ACTION_RESPONSE = "bccsclient.action.RESPONSE";
    public static final String ACTION_SHOW_MESSAGE = "bccsclient.action.SHOW_MESSAGE";
    protected static final String EXTRA_ACCESS_TOKEN = "access_token";


    private static final String opAppKey = "YOUR_OPPO_APP_KEY";
    private static final String opAppSecret = "YOUR_OPPO_APP_SECRET";
    private static final String mzAppKey = "";
    private static final String mzAppId = "";
    private static final String xmAppKey = "YOUR_XIAOMI_APP_KEY";
    private static final String xmAppId = "YOUR_XIAOMI_APP_ID";

    /**
     * 设置免打扰时间
     */
    public static void setUnDisturbTime(Context context, int beginHour, int beginMinute, int endHour, int endMinute) {
        PushManager.setNoDisturbMode(context, beginHour, beginMinute, endHour, endMinute);
    }


    /**
     * 展示tags
     */
    public static void showTags(Context context) {
        // Returns nothing; the tag list arrives later in the receiver's onListTags callback.
        PushManager.listTags(context);
    }


    /**
     * 设置tag
     */
    public static void setTags(Context context, List<String> tags) {
        PushManager.setTags(context, tags);
    }

    /**
     * 删除 tag
     */
    public static void deleteTags(Context context, List<String> tags) {
        PushManager.delTags(context, tags);
    }

    /**
     * 将以逗号分隔的字符串变成List
     */
    public static List<String> getTagsList(String tag) {
        // Null or empty input yields null, not an empty list, so callers must check before passing
        // the result to setTags or deleteTags.
        if (tag == null || tag.equals("")) {
            return null;
        }
        List<String> list = new ArrayList<String>();
        // Splits at every comma without trimming and keeps empty pieces: "a, b,,c" gives ["a", "
        // b", "", "c"], and "a," gives ["a", ""].
        int index = tag.indexOf(',');
        while (index != -1) {
            list.add(tag.substring(0, index));
            tag = tag.substring(index + 1);
            index = tag.indexOf(',');
        }
        list.add(tag);
        return list;
    }


    /**
     * 初始化百度推送及各厂商推送通道
     */
    public static void initWithApiKey(Context context) {
        // 设置打开adb log
        PushSettings.enableDebugMode(true);
        AppLogger.d(TAG, "init with api key");

        // 华为设置
        PushManager.enableHuaweiProxy(context, true);
        // 荣耀设置
        PushManager.enableHonorProxy(context, true);

        // The proxies are enabled before startWork, so they are configured when the service starts
        // binding. The first credentialed call takes key then secret, while the second takes id
        // then key.
        PushManager.enableOppoProxy(context, true, opAppKey, opAppSecret);
        PushManager.enableXiaomiProxy(context, true, xmAppId, xmAppKey);
        // 开启vivo推送通道
        PushManager.enableVivoProxy(context, true);
        // The bind result, including the channel id, is delivered to the receiver's onBind rather
        // than returned here.
        PushManager.startWork(context, 0,
                "YOUR_BAIDU_PUSH_API_KEY");

        // 设置默认的通知样式
        setDefaultNotifications(context);

    }

    /**
     * 初始化自定义通知样式
     */
    private static void setCustomNotifications(Context context) {
        // Builds notifications from the app layout, mapping its icon, title and text view ids.
        // Whichever builder was passed to setDefaultNotificationBuilder last is the one in effect.
        CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
                R.layout.notification_custom_builder,
                R.id.notification_icon, R.id.notification_title,
                R.id.notification_text);
        // 设置通知栏的标志位
        cBuilder.setNotificationFlags(Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL);
        cBuilder.setNotificationDefaults(Notification.DEFAULT_ALL);

        cBuilder.setStatusbarIcon(context.getApplicationInfo().icon); // 设置通知栏横条的图标
        cBuilder.setLayoutDrawable(R.mipmap.ic_launcher);
        cBuilder.setChannelId("com.torritro.f.ch");
        cBuilder.setChannelName(context.getString(R.string.app_name));
        PushManager.setDefaultNotificationBuilder(context, cBuilder);
    }

    /**
     * 初始化默认的通知样式
     */
    private static void setDefaultNotifications(Context context) {
        // A basic builder with a fixed channel id and a user-visible channel name; initWithApiKey
        // installs it after startWork.
        BasicPushNotificationBuilder bBuiler = new BasicPushNotificationBuilder();
        bBuiler.setChannelId("102267");
        bBuiler.setChannelName("设备提醒");
        PushManager.setDefaultNotificationBuilder(context, bBuiler);
    }

    public static void unBindForApp(Context context) {
        // A successful unbind is reported to the receiver's onUnbind, which then reports the
        // stored channel as switched off.
        PushManager.stopWork(context);
    }

    /**
     * 从AndroidManifest.xml的meta-data里获取指定的值
     */
    public static String getMetaValue(Context context, String metaKey) {
        BaseBundle metaData = null;
        String apiKey = null;
        // Returns null for null arguments, an unknown package, absent meta-data or a missing key.
        // Bundle.getString also yields null when the stored value is not a string, such as a
        // numeric meta-data value.
        if (context == null || metaKey == null) {
            return null;
        }
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (null != ai) {
                metaData = ai.metaData;
            }
            if (null != metaData) {
                apiKey = metaData.getString(metaKey);
            }
            AppLogger.e(TAG, "BDPush_API_KEY " + apiKey);
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.e(TAG,"error " + e.getMessage());
        }
        return apiKey;
    }

    /**
     * 获取log文本
     */
    public static String getLogText(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(
                "log_text", "");
    }

    /**
     * 保存log文本
     */
    public static void setLogText(Context context, String text) {
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("log_text", text);
        // commit() writes synchronously on the calling thread, so the text is persisted before
        // this method returns.
        editor.commit();
    }
}
