/*
 * Timber tree that writes to logcat with a tag naming the source file and line of the first stack
 * frame outside the logging classes. log builds that tag through findCaller and buildLocationTag,
 * appends any throwable's stack trace, and splits long output into several logcat entries. When
 * logging is disabled only ERROR priority passes isLoggable.
 */
package com.torritro.f.ch.util.log;

import android.os.Build;
import android.util.Log;

import kotlin.text.StringsKt;
import timber.log.Timber;

public final class LocationTimberTree extends Timber.Tree {
    public static final int $stable = 0;

    /**
     * Used when every frame belongs to a logging class, which gives the tag "Unknown.kt:0".
     */
    private static final StackTraceElement UNKNOWN_CALLER = new StackTraceElement("Unknown", "unknown", "Unknown.kt", 0);
    private final boolean enableLog;

    public static final Companion Companion = new Companion();
    /**
     * Tag length limit that normalizeTag applies below API 26.
     */
    private static final int MAX_TAG_LENGTH = 23;
    /**
     * Content of this length or more is written in pieces of at most this many characters.
     */
    private static final int MAX_LOG_LENGTH = 4000;

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Logs every priority by default.
     */
    public LocationTimberTree() {
        this(true);
    }

    public LocationTimberTree(boolean enableLog) {
        this.enableLog = enableLog;
    }

    /**
     * Without a file name, the class name is cut to its simple name and then to the outer class,
     * so "a.b.Outer$Inner" gives "Outer".
     */
    private final String sourceFileName(StackTraceElement element) {
        String fileName = element.getFileName();
        if (fileName == null) {
            // Fall back to the simple name of the outermost class.
            String className = element.getClassName();
            String simpleName = className.substring(className.lastIndexOf('.') + 1);
            int dollar = simpleName.indexOf('$');
            return dollar == -1 ? simpleName : simpleName.substring(0, dollar);
        }
        return fileName;
    }

    /**
     * Returns the first stack frame outside of the logging classes.
     */
    private final StackTraceElement findCaller() {
        StackTraceElement stackTraceElement;
        // A fresh Throwable captures the current stack, and frames are scanned from the innermost
        // outward, so the first non-logging frame is the code that called the logger.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        int length = stackTrace.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                stackTraceElement = null;
                break;
            }
            StackTraceElement candidate = stackTrace[i];
            String className = candidate.getClassName();
            if (!isLoggerFrame(className)) {
                stackTraceElement = candidate;
                break;
            }
            i++;
        }
        return stackTraceElement == null ? UNKNOWN_CALLER : stackTraceElement;
    }

    private final boolean isLoggerFrame(String className) {
        int dollar = className.indexOf('$');
        String outer = dollar == -1 ? className : className.substring(0, dollar);
        // A frame counts as logging code when its class is in the Timber package or this log
        // package, is one of the named LogUtils or MyLogKt classes (their inner classes match
        // through the outer name), sits under the eliWatch log packages, or is this class.
        return className.startsWith("timber.log.") || className.startsWith("com.torritro.f.ch.util.log.") || outer.equals("com.torritro.f.ch.util.LogUtils") || outer.equals("com.torritro.f.ch.kotlin.utils.LogUtils") || outer.equals("com.torritro.f.ch.kotlin.filelog.MyLogKt") || className.startsWith("eliWatch.util.log.") || className.startsWith("eliWatch.util.filelog.") || className.equals(LocationTimberTree.class.getName());
    }

    private final String buildLocationTag(String tag) {
        StackTraceElement caller = findCaller();
        String locationTag = sourceFileName(caller) + ":" + caller.getLineNumber();
        // A non-blank tag becomes a prefix, as in "Net/Api.kt:42"; a null or blank tag gives just
        // "Api.kt:42".
        String relationTag = (tag != null && !StringsKt.isBlank(tag)) ? tag + "/" + locationTag : locationTag;
        return normalizeTag(relationTag, caller.getLineNumber());
    }

    /**
     * Before API 26 tags are limited to 23 characters; the base is shortened while the line number is kept.
     */
    private final String normalizeTag(String base, int line) {
        // Below API 26, "VeryLongActivityName.kt:1234" has 28 characters; the suffix ":1234"
        // leaves 18 for the base, so the result is "VeryLongActivityNa:1234", exactly 23. Text
        // after the last colon is dropped and replaced by the suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || base.length() <= MAX_TAG_LENGTH) {
            return base;
        }
        String suffix = ":" + line;
        int maxBaseLength = Math.max(MAX_TAG_LENGTH - suffix.length(), 1);
        int colon = base.lastIndexOf(':');
        String withoutLine = colon == -1 ? base : base.substring(0, colon);
        String shortened = withoutLine.substring(0, Math.min(maxBaseLength, withoutLine.length()));
        return shortened + suffix;
    }

    @Override
    public boolean isLoggable(String tag, int priority) {
        // ERROR always passes, so errors reach logcat even with logging disabled.
        return this.enableLog || priority == Log.ERROR;
    }

    @Override
    public void log(int priority, String tag, String msg, Throwable t) {
        // The logcat tag is only the caller's file and line; the tag argument plays no part in it.
        String locationTag = buildLocationTag("");
        String content = msg;
        if (t != null) {
            content = content + "\n" + Log.getStackTraceString(t);
        }
        // Content of exactly 4000 characters goes through the chunk loop and comes out as a single
        // piece.
        if (content.length() < MAX_LOG_LENGTH) {
            Log.println(priority, locationTag, content);
            return;
        }
        // Split long messages into chunks that fit into a single logcat entry.
        int length = content.length();
        int end;
        for (int start = 0; start < length; start = end) {
            // Content of 9000 characters prints as 0-4000, 4000-8000 and 8000-9000, each with the
            // same tag.
            end = Math.min(start + MAX_LOG_LENGTH, length);
            String chunk = content.substring(start, end);
            Log.println(priority, locationTag, chunk);
        }
    }
}
