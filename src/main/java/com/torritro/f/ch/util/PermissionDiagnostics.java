/*
 * Writes correlated log lines for tracking permission and login problems: begin makes a trace id
 * that later write, failure and http calls carry, so lines from one flow can be grouped.
 */
package com.torritro.f.ch.util;

import com.squareup.okhttp.Response;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.log.AppLogger;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 权限与登录状态排查日志：begin 开始一条记录并返回其编号，write/failure/http 按编号追加
 */
public class PermissionDiagnostics {

    private static final String TAG = "PermissionDiagnostics";
    /**
     * Shared across all traces and threads, so every begin call gets a distinct number even when
     * called concurrently.
     */
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    /**
     * 开始一条记录
     *
     * @return 记录编号，后续 write/failure 使用
     */
    public static String begin(String name, String detail) {
        // The counter starts at zero and is incremented before use, so the first call
        // begin("login", ...) yields "login#1" and the next yields "login#2" whatever the name.
        String traceId = name + "#" + SEQUENCE.incrementAndGet();
        AppLogger.i(TAG, traceId + " begin " + detail);
        return traceId;
    }

    public static void write(String traceId, String message) {
        AppLogger.i(TAG, traceId + " " + message);
    }

    public static void failure(String traceId, Exception e) {
        // A null exception still logs a line, with nothing after "failure ", and passes null as
        // the throwable.
        AppLogger.e(TAG, traceId + " failure " + (e == null ? "" : e.toString()), e);
    }

    /**
     * 记录一次需要特别处理的 HTTP 响应（401/403）
     */
    public static void http(Response response, BaseCallback callback, boolean loggedIn, long requestVersion,
                            long currentVersion, String action) {
        // Every part tolerates null, logging "none" for a missing response or callback; session
        // shows the version the request was made under and the current one, as "3->4".
        AppLogger.i(TAG, "http " + action
                + " status=" + (response == null ? "none" : response.code())
                + " url=" + (response == null ? "none" : response.request().urlString())
                + " callback=" + (callback == null ? "none" : callback.getClass().getName())
                + " loggedIn=" + loggedIn
                + " session=" + requestVersion + "->" + currentVersion);
    }
}
