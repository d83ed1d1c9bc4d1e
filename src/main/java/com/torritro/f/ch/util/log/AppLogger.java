/*
 * Sets up Timber once per process and offers static logging calls that forward to it. init plants
 * a LocationTimberTree and, when both flags allow, starts the logcat file writer. The tagged
 * methods turn a null tag into an empty one, and the varargs methods pass a format string and its
 * arguments straight to Timber.
 */
package com.torritro.f.ch.util.log;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Locale;

import timber.log.Timber;

public final class AppLogger {
    public static final int $stable = 8;
    public static final AppLogger INSTANCE = new AppLogger();
    /**
     * Volatile so the unlocked first check in init sees a setup finished on another thread.
     */
    private static volatile boolean initialized;

    private AppLogger() {
    }

    public final void init(Context context, boolean enableLog, boolean enableFileLog) {
        // Double-checked: the fast path skips locking once setup is done, and the second check
        // inside the lock stops two racing callers from planting two trees.
        if (AppLogger.initialized) {
            return;
        }
        synchronized (this) {
            if (AppLogger.initialized) {
                return;
            }
            // With enableLog false the tree still lets ERROR priority through, as its isLoggable
            // allows.
            LocationTimberTree locationTimberTree = new LocationTimberTree(enableLog);
            Timber.plant(locationTimberTree);
            // The logcat file writer only runs when logging itself is enabled.
            if (enableLog && enableFileLog) {
                Context applicationContext = context.getApplicationContext();
                LogcatFileWriter.INSTANCE.start(applicationContext);
            }
            // Set last, after the tree is planted and the file writer started, so later calls
            // return at the first check.
            AppLogger.initialized = true;
            Timber.i("AppLogger initialized, fileLog=%s", enableFileLog);
        }
    }

    /**
     * Returns 0 whatever Timber does; a null tag is replaced by an empty string before it reaches
     * Timber.tag.
     */
    public static final int d(String tag, String msg) {
        Timber.tag(tag == null ? "" : tag).d(msg);
        return 0;
    }

    public static final int d(String tag, String msg, Throwable tr) {
        Timber.tag(tag == null ? "" : tag).d(tr, msg);
        return 0;
    }

    public static final int e(String tag, String msg) {
        Timber.tag(tag == null ? "" : tag).e(msg);
        return 0;
    }

    public static final int e(String tag, String msg, Throwable tr) {
        Timber.tag(tag == null ? "" : tag).e(tr, msg);
        return 0;
    }

    public static final int i(String tag, String msg) {
        Timber.tag(tag == null ? "" : tag).i(msg);
        return 0;
    }

    public static final int i(String tag, String msg, Throwable tr) {
        Timber.tag(tag == null ? "" : tag).i(tr, msg);
        return 0;
    }

    public static final int v(String tag, String msg) {
        Timber.tag(tag == null ? "" : tag).v(msg);
        return 0;
    }

    public static final int v(String tag, String msg, Throwable tr) {
        Timber.tag(tag == null ? "" : tag).v(tr, msg);
        return 0;
    }

    public static final int w(String tag, String msg) {
        Timber.tag(tag == null ? "" : tag).w(msg);
        return 0;
    }

    public static final int w(String tag, String msg, Throwable tr) {
        Timber.tag(tag == null ? "" : tag).w(tr, msg);
        return 0;
    }

    public static final int w(String tag, Throwable tr) {
        Timber.tag(tag == null ? "" : tag).w(tr);
        return 0;
    }

    /**
     * Unlike the other tagged methods, this passes the tag to Timber.tag unchanged, null included.
     */
    public static final Timber.Tree tag(String tag) {
        return Timber.tag(tag);
    }

    public static final String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    /**
     * The arguments go to Timber as a copied array, and Timber does the formatting.
     */
    public static final void d(String msg, Object... args) {
        Timber.d(msg, Arrays.copyOf(args, args.length));
    }

    public static final void i(String msg, Object... args) {
        Timber.i(msg, Arrays.copyOf(args, args.length));
    }

    public static final void w(String msg, Object... args) {
        Timber.w(msg, Arrays.copyOf(args, args.length));
    }

    public static final void e(String msg, Object... args) {
        Timber.e(msg, Arrays.copyOf(args, args.length));
    }

    public static final void e(Throwable throwable, String msg, Object... args) {
        Timber.e(throwable, msg, Arrays.copyOf(args, args.length));
    }

    /**
     * Formats the message with the arguments; if formatting fails, the arguments are appended as a list.
     */
    private final String formatMessage(String msg, Object[] args) {
        // With no arguments msg is returned as is, so a lone % in it is never read as a format
        // specifier.
        if (args.length == 0) {
            return msg;
        }
        String formatted;
        try {
            Locale locale = Locale.US;
            Object[] argsCopy = Arrays.copyOf(args, args.length);
            // Locale.US keeps numbers formatted the same on every device.
            formatted = String.format(locale, msg, Arrays.copyOf(argsCopy, argsCopy.length));
        } catch (Throwable e) {
            // Any formatting failure falls back to plain concatenation: msg "count %d" with
            // argument "x" fails the %d conversion and gives "count %d [x]".
            formatted = msg + " " + Arrays.toString(args);
        }
        return formatted;
    }
}
