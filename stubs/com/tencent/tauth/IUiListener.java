// Stand-in for the Tencent QQ open SDK (com.tencent.tauth / com.tencent.connect, not served here): only what the app calls.
package com.tencent.tauth;

/** Told how a QQ call ended. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
