// Stand-in for the Tencent QQ open SDK (com.tencent.tauth / com.tencent.connect, not served here): only what the app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ sign-in. login opens the QQ app's sign-in screen for a result (request code 11101); when QQ is
 * not installed it answers "not signed in" at once. The QQ app's result, handed to
 * onActivityResultData, gives the listener QQ's answer: the JSON in the result's "key_response"
 * extra (openid, access_token, expires_in); a result without one answers "not signed in".
 */
public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_API = 10102;
    /** The QQ app's sign-in screen. */
    public static final ComponentName QQ_LOGIN = new ComponentName("com.tencent.mobileqq", "com.tencent.open.agent.AgentActivity");
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public QQToken getQQToken() {
        return token;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent().setComponent(QQ_LOGIN).putExtra("key_action", "action_login")
                .putExtra("client_id", token.getAppId()).putExtra("scope", scope);
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            listener.onError(new UiError(-1, "not signed in", "QQ is not available"));
            return -1;
        }
        activity.startActivityForResult(intent, REQUEST_LOGIN);
        return 0;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_API) {
            return false;
        }
        String response = data == null ? null : data.getStringExtra("key_response");
        try {
            if (resultCode == Activity.RESULT_OK && response != null) {
                listener.onComplete(new JSONObject(response));
                return true;
            }
        } catch (JSONException e) {
            // not an answer
        }
        listener.onError(new UiError(-1, "not signed in", "QQ gave no answer"));
        return true;
    }
}
