// Stand-in for the Tencent QQ open SDK (com.tencent.tauth / com.tencent.connect, not served here): only what the app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

/** QQ sign-in; QQ is not reachable here, so no one is ever signed in. */
public class Tencent {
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

    /** Answers "not signed in" to the listener at once. */
    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "not signed in", "QQ is not available"));
        return -1;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    /** No QQ sign-in screen was shown, so there is no result to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
