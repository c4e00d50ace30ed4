/*
 * Callback that RxSubscriber gives the raw body text, then onComplete or onError; every hook
 * except onNext is a no-op by default.
 */
package com.pelnelix.ventures.api.callback;

/**
 * 原样返回响应文本的回调
 */
public abstract class RxStringCallback {

    protected String TAG = "RxStringCallback";

    public abstract void onNext(Object tag, String response);

    public void onError(Object tag, Throwable e) {
    }

    public void onCancel(Object tag, Throwable e) {
    }

    public void onComplete(Object tag) {
    }
}
