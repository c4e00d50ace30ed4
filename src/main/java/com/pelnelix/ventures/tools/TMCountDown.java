/*
 * Runs one process-wide repeating timer and delivers its ticks to the callback on the Android main
 * thread, numbered from 1. Starting a new timer disposes the previous one, so at most one runs at
 * a time.
 */
package com.pelnelix.ventures.tools;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 倒计时：每隔 seconds 秒在主线程回调已走过的次数（从 1 开始），直到 cancel
 */
public class TMCountDown {

    /**
     * This is shared by every caller, so a cancel from any screen stops whichever timer is
     * running.
     */
    private static Disposable disposable;

    public static void interval(long seconds, Consumer<Long> consumer) {
        // Disposing first means a second call never leaves an earlier timer ticking.
        cancel();
        // interval emits 0, 1, 2 … once per period. Adding one means the first callback, one
        // period in, receives 1.
        disposable = Observable.interval(seconds, TimeUnit.SECONDS)
                .map(tick -> tick + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    public static void cancel() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
