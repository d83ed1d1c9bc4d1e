// Stand-in for the Tencent QQ open SDK (com.tencent.tauth / com.tencent.connect, not served here): only what the app calls.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** Asks for the union id of the signed-in QQ user; no one is signed in here. */
public class UnionInfo {
    private final QQToken token;

    public UnionInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUnionId(IUiListener listener) {
        listener.onError(new UiError(-1, "not signed in", "QQ is not available"));
    }
}
