// Stand-in for the DCloud uni-MP SDK (io.dcloud.feature, not served here): only what the app calls.
package io.dcloud.feature.uniapp.bridge;

/** Hands a result back to mini-program script. */
public interface UniJSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
