/*
 * Decides whether a connection-dependent UI action may go ahead by checking if a BLE device with
 * the given address is connected. A master flag and two per-action flags (interaction, navigation)
 * can each switch the check off, and then every request passes. When the device is missing, check
 * returns false and posts a "connection failed" toast to the main thread. The toast is throttled
 * by lastToastAt, which is read and written only inside that posted runnable. All state is static
 * and shared by every caller.
 */
package com.torritro.f.ch.eliWatch.newui;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import com.torritro.f.ch.R;

import java.util.List;

import unnamed.BleConnectionManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EliwatchConnectionGuard {
    public static final EliwatchConnectionGuard INSTANCE = new EliwatchConnectionGuard();
    public static final int $stable = 8;

    /**
     * Master switch; while false, check lets every request pass no matter which action flag is
     * set.
     */
    private static volatile boolean enabled = true;

    private static volatile boolean navigationEnabled = true;

    private static volatile boolean interactionEnabled = true;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts at -2000 so the first toast always shows, because elapsedRealtime is never negative
     * and 0 - (-2000) already reaches the 2000 ms gap.
     */
    private static long lastToastAt = -2000;

    private EliwatchConnectionGuard() {
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        EliwatchConnectionGuard.enabled = enabled;
    }

    public final boolean getNavigationEnabled() {
        return navigationEnabled;
    }

    public final void setNavigationEnabled(boolean navigationEnabled) {
        EliwatchConnectionGuard.navigationEnabled = navigationEnabled;
    }

    public final boolean getInteractionEnabled() {
        return interactionEnabled;
    }

    public final void setInteractionEnabled(boolean interactionEnabled) {
        EliwatchConnectionGuard.interactionEnabled = interactionEnabled;
    }

    public static boolean allowInteraction(Context context, String address) {
        Intrinsics.checkNotNullParameter(context, "context");
        return check(context, address, interactionEnabled);
    }

    public static boolean allowNavigation(Context context, String address) {
        Intrinsics.checkNotNullParameter(context, "context");
        return check(context, address, navigationEnabled);
    }

    /**
     * Returns true (allowed) when the guard or this action is disabled, or when the device is
     * connected; only a real refusal posts a toast and returns false.
     */
    private static boolean check(Context context, String address, boolean actionEnabled) {
        if (!enabled || !actionEnabled || isConnected(address)) {
            return true;
        }
        // The runnable runs later on the main thread, so it gets the application context rather
        // than the caller's context, which may be gone by then.
        final Context applicationContext = context.getApplicationContext();
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                EliwatchConnectionGuard.check$lambda$0(applicationContext);
            }
        });
        return false;
    }

    /**
     * A null or blank address counts as not connected. Addresses are compared case-insensitively,
     * and any Throwable from the lookup, including a bad cast, also yields false.
     */
    public static boolean isConnected(String address) {
        if (address == null || StringsKt.isBlank(address)) {
            return false;
        }
        boolean result;
        try {
            List connectedDevices = BleConnectionManager.getConnectedDevices();
            boolean found = false;
            if (connectedDevices != null) {
                for (Object device : connectedDevices) {
                    if (StringsKt.equals(((BluetoothDevice) device).getAddress(), address, true)) {
                        found = true;
                        break;
                    }
                }
            }
            result = found;
        } catch (Throwable e) {
            result = false;
        }
        return result;
    }

    // Shows the connection failure toast at most once every two seconds
    private static final void check$lambda$0(Context context) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Example: a toast shown at 10000 ms suppresses one at 11500 ms (gap 1500), while a
        // request at 12000 ms shows again.
        if (elapsedRealtime - lastToastAt >= 2000) {
            lastToastAt = elapsedRealtime;
            Toast.makeText(context, R.string.conn_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
