// Stand-in for the Tencent QQ open SDK (com.tencent.tauth / com.tencent.connect, not served here): only what the app calls.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for the union id of the signed-in QQ user: with a valid session, {"unionid": ...}, the same
 * for the same QQ account (UID_ and the MD5 of its open id, upper-case hex); else "not signed in".
 */
public class UnionInfo {
    private final QQToken token;

    public UnionInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUnionId(IUiListener listener) {
        // The answer comes on the calling thread, worked out from the open id; the real SDK asks
        // Tencent's servers and answers later.
        if (!token.isSessionValid()) {
            listener.onError(new UiError(-1, "not signed in", "QQ is not available"));
            return;
        }
        try {
            StringBuilder id = new StringBuilder("UID_");
            for (byte b : MessageDigest.getInstance("MD5").digest(token.getOpenId().getBytes(StandardCharsets.UTF_8))) {
                id.append(String.format("%02X", b));
            }
            listener.onComplete(new JSONObject().put("unionid", id.toString()));
        } catch (NoSuchAlgorithmException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
