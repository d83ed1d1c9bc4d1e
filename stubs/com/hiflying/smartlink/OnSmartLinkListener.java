// Stand-in for the hiflying SmartLink SDK (com.hiflying.smartlink, not served here): only what the app calls.
package com.hiflying.smartlink;

/** Told about modules that joined, the end of the attempt, and its time-out. */
public interface OnSmartLinkListener {
    void onLinked(SmartLinkedModule module);

    void onCompleted();

    void onTimeOut();
}
