// Stand-in for the vivo push SDK (com.vivo.push, not served here): only what the app calls.
package com.vivo.push;

/** Told the state code of a push switch call. */
public interface IPushActionListener {
    void onStateChanged(int state);
}
