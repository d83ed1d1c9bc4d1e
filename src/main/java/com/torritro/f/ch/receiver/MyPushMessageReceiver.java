/*
 * Receives the push SDK's callbacks and ties them to the app's server session, which is kept in
 * the private "APP_DATA_KEY" preferences. A successful bind stores the channel id there. When a
 * "username" entry exists, it also sends that channel to two server endpoints: a session check
 * that may refresh or clear "JSESSIONID", and a channel report with switchState true. A successful
 * unbind reads the stored channel id back and reports it with switchState false, so the unbind
 * report is sent only if configPush ran earlier. A notification click opens the detail screen for
 * a logged-in user and the login screen otherwise. The tag, message and arrival callbacks do
 * little beyond logging.
 */
package com.torritro.f.ch.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushMessageReceiver;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.main.NotificationDetailActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.iot.main.LoginActivityNew;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class MyPushMessageReceiver extends PushMessageReceiver {
    /**
     * TAG to Log
     */
    public static final String TAG = "MyPushMessageReceiver";

    /**
     * 绑定请求的结果回调
     *
     * @param context   BroadcastReceiver的执行Context
     * @param errorCode 绑定接口返回值，0 - 成功
     * @param appid     应用id。errorCode非0时为null
     * @param userId    应用user id。errorCode非0时为null
     * @param channelId 应用channel id。errorCode非0时为null
     * @param requestId 向服务端发起的请求id
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        String responseString = "onBind: errorCode=" + errorCode + ", appid=" + appid
                + ", userId=" + userId + ", channelId=" + channelId
                + ", requestId=" + requestId;
        AppLogger.d(TAG, responseString);
        // Only a zero errorCode guarantees non-null appid, userId and channelId, so server
        // registration runs only in that case.
        if (errorCode == 0) {
            // 绑定成功
            configPush(context, channelId, userId);
            // After the server calls are issued, the vendor notification request is made and the
            // secondary channel's registration id is read; that id is only logged.
            PushManager.requestOppoNotification(context);
            String regId = MiPushClient.getRegId(context);
            AppLogger.e(TAG, "xiaomi regId -> " + regId);
        }
    }

    /**
     * delete tags 回调
     */
    @Override
    public void onDelTags(Context context, int errorCode, List<String> successTags,
                          List<String> failTags, String requestId) {
        String responseString = "onSetTags: errorCode=" + errorCode + ", successTags = "
                + successTags + ", failTags= " + failTags
                + ", requestId="
                + requestId;
        AppLogger.d(TAG, responseString);

    }

    /**
     * 列出 tag 回调
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {
        String responseString = "onSetTags: errorCode=" + errorCode + ",tags = "
                + tags + ",requestId=" + requestId;
        AppLogger.d(TAG, responseString);

    }


    @Override
    public void onMessage(Context context, String message, String customContentString, int notifyId) {
        String messageString = "onMessage message=\"" + message
                + "\" customContentString=" + customContentString + "  notifyId=" + notifyId;
        AppLogger.d(TAG, "透传消息到达");
        AppLogger.d(TAG, messageString);
    }

    /**
     * 通知到达时调用
     */
    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {
        String notifyString = "onNotificationArrived  title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        AppLogger.d(TAG, notifyString);

        // Nothing beyond the log happens for null or empty custom content. For non-empty content,
        // a JSON parse failure is printed and swallowed, so malformed content never throws out of
        // this callback.
        if (TextUtils.isEmpty(customContentString)) {
            return;
        }
        try {
            JSONObject customJson = new JSONObject(customContentString);
            if (!customJson.isNull("mykey")) {
                customJson.getString("mykey");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 通知打开时调用
     */
    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        AppLogger.d(TAG, "onNotificationClicked customContentString = " + customContentString);
        String notifyString = "通知点击 title=\"" + title + "\" description=\"" + description
                + "\" customContent=" + customContentString;
        AppLogger.d(TAG, notifyString);
        // 自定义内容获取方式
        if (!TextUtils.isEmpty(customContentString)) {
            try {
                JSONObject customJson = new JSONObject(customContentString);
                if (!customJson.isNull("title")) {
                    title = customJson.getString("title");
                }

                if (!customJson.isNull("description")) {
                    description = customJson.getString("description");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs even when parsing failed; the raw custom content string is always passed through
        // unchanged.
        updateContent(context, title, description, customContentString);
    }

    /**
     * setTags() 的回调
     */
    @Override
    public void onSetTags(Context context, int errorCode, List<String> sucessTags,
                          List<String> failTags, String requestId) {
        String responseString = "onSetTags: errorCode=" + errorCode + "  successTags = "
                + sucessTags + "  failTags= " + failTags + ", requestId="
                + requestId;
        AppLogger.d(TAG, responseString);
    }

    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "Unbind: errorCode=" + errorCode +
                ", requestId=" + requestId;
        AppLogger.d(TAG, responseString);
        // Only a successful unbind triggers the switch-off report; a failed unbind is only logged.
        if (errorCode == 0) {
            // 解绑定成功
            calcelBand(context);
        }
    }

    /**
     * Reads the channel id that configPush saved on bind. An empty or missing value means no
     * channel was recorded, so no request is made.
     */
    private void calcelBand(Context context) {
        SharedPreferences preference = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        String channelId = preference.getString("channelId", "");
        AppLogger.d(TAG, "channelId====" + channelId);

        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        OkHttpHelper okHttpHelper = OkHttpHelper.getInstance(context);
        Map<String, Object> params = new HashMap<String, Object>();
        // Same fields as configPush's report except switchState false, which marks this channel as
        // off on the server. Unlike configPush, it does no login check first.
        params.put("appDepartment", 1);
        params.put("channelId", channelId);
        params.put("appType", "3");
        params.put("switchState", false);
        BaseCallback callback = new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.e(TAG, "onError called", e);
                // If httpResponse.code() equals HTTP_UNAUTHORIZED (401), the user is sent back to
                // login through a broadcast and an activity start.
                if (httpResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    Intent intent = new Intent(context, LoginActivityNew.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("action.exit");
                    context.sendBroadcast(intent);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.e(TAG, "onFailure called", e);

            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);

                // A non-zero code in the parsed body is shown to the user as a short toast
                // carrying the server message; code 0 needs no further action.
                if (response.getCode() != 0) {
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }

            }
        };
        APIAction.reportAppChannel(context, okHttpHelper, params, callback);
    }

    /**
     * The channel id is committed before the login check, so calcelBand can find it after an
     * unbind even when no user was signed in.
     */
    private void configPush(final Context context, String channelId, String userId) {
        AppLogger.d(TAG, "channelId====" + channelId);
        SharedPreferences preference = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preference.edit();
        editor.putString("channelId", channelId);
        editor.commit();

        // contains() tests only for the key, so a stored empty username still proceeds. Password
        // and session then default to "" when missing.
        if (!preference.contains("username")) {
            return;
        }
        OkHttpHelper okHttpHelper = OkHttpHelper.getInstance(context);
        String username = preference.getString("username", "");
        String password = preference.getString("password", "");
        String JSESSIONID = preference.getString("JSESSIONID", "");
        Map<String, String> params = new HashMap<String, String>();
        // The legacy endpoint receives the stored credentials and session id together with the
        // channel; appType "3" matches the value both channel reports send.
        params.put("method", "checkSession");
        params.put("username", username);
        params.put("password", password);
        params.put("JSESSIONID", JSESSIONID);
        params.put("channelId", channelId);
        params.put("appType", "3");
        BaseCallback callback = new BaseCallback<String>() {

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");

            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponseModelOld response = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                // On failure, the result field carries a string. Null leaves everything as it is,
                // and "invalid" clears the session and sends the user to login. Any other value,
                // for example "ABC123", is stored as the new JSESSIONID. A successful response
                // changes nothing.
                if (!response.isSuccess()) {
                    AppLogger.i("MyPushMessageReceiver=", "false");
                    String error = (String) response.getResult();
                    if (error == null) {
                        return;
                    }
                    if (error.equals("invalid")) {
                        editor.remove("JSESSIONID");
                        editor.commit();
                        // The intent is both broadcast with action "action.exit" and used to start
                        // LoginActivityNew. FLAG_ACTIVITY_NEW_TASK is required because a receiver
                        // context is not an activity.
                        Intent intent = new Intent(context, LoginActivityNew.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction("action.exit");
                        context.sendBroadcast(intent);
                        context.startActivity(intent);
                    } else {
                        editor.putString("JSESSIONID", error);
                        editor.commit();
                    }
                    return;
                }

            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

        };
        // The report below is issued right after this call and does not depend on this callback's
        // result.
        APIActionOld.submitChanel(context, okHttpHelper, params, callback);

        Map<String, Object> reportParams = new HashMap<String, Object>();
        reportParams.put("appDepartment", 1);
        reportParams.put("channelId", channelId);
        reportParams.put("appType", "3");
        // switchState true marks the freshly bound channel as active; calcelBand sends the same
        // fields with false.
        reportParams.put("switchState", true);
        BaseCallback reportCallback = new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // If httpResponse.code() equals HTTP_UNAUTHORIZED (401), the stored "token" is
                // removed. The same intent is then both broadcast with "action.exit" and used to
                // start LoginActivityNew.
                if (httpResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    editor.remove("token");
                    editor.commit();
                    Intent intent = new Intent(context, LoginActivityNew.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("action.exit");
                    context.sendBroadcast(intent);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "result->" + result);
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);

                if (response.getCode() != 0) {
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }

            }

        };
        APIAction.reportAppChannel(context, okHttpHelper, reportParams, reportCallback);
    }

    /**
     * A missing or empty username sends the user to login instead of the detail screen. In that
     * case, 2 is saved under "preference_notification_type" before the activity starts.
     */
    private void updateContent(Context context, String title, String description,
                               String customContentString) {
        AppLogger.d(TAG, "updateContent...选中我的提醒");
        SharedPreferences preference = context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);

        String username = preference.getString("username", "");
        if (TextUtils.isEmpty(username)) {
            Intent intent = new Intent(context, LoginActivityNew.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PreferenceUtils.setPrefInt(context, "preference_notification_type", 2);
            context.startActivity(intent);
        } else {
            // Passes the possibly overridden title and description along with the raw custom JSON.
            // As in the login branch, FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
            // receiver context.
            Intent intent = new Intent(context, NotificationDetailActivity.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("title", title);
            intent.putExtra("description", description);
            intent.putExtra("customContentString", customContentString);
            context.startActivity(intent);
        }
    }
}
