/*
 * Callers implement all three methods, and work needed after either outcome goes in onFinish.
 */
package com.torritro.f.ch.base.handler;

/**
 * Result of one RestClient request, called by HttpJsonHandler on the main thread. onFinish runs
 * last, after onSuccess or onFailure.
 */
public interface HttpCallback<T> {

    void onSuccess(T result);

    void onFailure();

    void onFinish();
}
