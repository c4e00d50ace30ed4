/*
 * Same shape as RxResultCallback but with no transform step; only onNext must be implemented.
 */
package com.pelnelix.ventures.api.callback;

/**
 * 验证码请求的回调：data 为整个响应解析出的对象
 */
public abstract class TMValidateCodeCallback<T> {

    public abstract void onNext(Object tag, int code, String msg, T data);

    public void onError(Object tag, Throwable e) {
    }

    public void onCancel(Object tag, Throwable e) {
    }
}
