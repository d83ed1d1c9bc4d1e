/*
 * Constants holder for device advertisement and realtime data sizes, with a private constructor
 * and one eager INSTANCE.
 */
package com.torritro.f.ch.eliWatch.utils;

public final class EliWatchDeviceProtocol {
    public static final int $stable = 0;
    public static final int ADVERTISEMENT_MANUFACTURER_ID = 17226;
    /**
     * 14 equals DEVICE_MODEL_BYTES plus DEVICE_SN_BYTES (2 + 12).
     */
    public static final int ADVERTISEMENT_PAYLOAD_BYTES = 14;
    public static final EliWatchDeviceProtocol INSTANCE;
    public static final int DEVICE_MODEL_BYTES = 2;
    public static final int DEVICE_SN_BYTES = 12;
    public static final int REALTIME_COMMON_BYTES = 96;

    static {
        INSTANCE = new EliWatchDeviceProtocol();
    }

    private EliWatchDeviceProtocol() {
    }
}
