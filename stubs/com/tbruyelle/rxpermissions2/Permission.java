// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served here): only what the app calls.
package com.tbruyelle.rxpermissions2;

/** The state of one permission. */
public class Permission {
    public final String name;
    public final boolean granted;
    /**
     * RxPermissions names this field shouldShowRequestPermissionRationale.
     */
    public final boolean shouldShowRationale;

    public Permission(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
