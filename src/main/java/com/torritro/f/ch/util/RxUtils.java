/*
 * Supplies a reusable transformer that runs an Observable's work on the IO scheduler and delivers
 * results on the Android main thread.
 */
package com.torritro.f.ch.util;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 线程切换
 */
public class RxUtils {

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** 主线程调度器 */
    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN_HANDLER::post);

    /**
     * 在 IO 线程执行，在主线程接收结果
     */
    public static <T> ObservableTransformer<T, T> io2Main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn moves the upstream work to IO threads; observeOn then moves only
                // downstream delivery to the main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD);
            }
        };
    }
}
