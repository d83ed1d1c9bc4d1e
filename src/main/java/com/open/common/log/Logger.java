/*
 * Static front to native logging. Class initialization loads CommonSDK first, then logs and sets
 * level 5 with an empty path.
 */
package com.open.common.log;

public abstract class Logger {

    static {
        System.loadLibrary("CommonSDK");
        d("Logger", "start load CommonSDK\n");

        setLogLevel(5, "");
    }

    public static native void setLogLevel(int logLevel, String path);

    public static native void i(String tag, String text);

    public static native void e(String tag, String text);

    public static native void d(String tag, String text);

}
