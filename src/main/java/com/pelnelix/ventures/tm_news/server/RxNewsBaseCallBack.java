/*
 * Turns each raw JSON response into the typed result and routes callbacks: successful results go
 * to the subclass's OnNext, while errors and cancellations only show a toast.
 */
package com.pelnelix.ventures.tm_news.server;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.callback.RxResultCallback;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.widget.toast.TMToast;

/**
 * 网络请求封装
 */
public abstract class RxNewsBaseCallBack<T> extends RxResultCallback<T> {

    private Context mContext;

    public RxNewsBaseCallBack(Context context){
        mContext = context;
    }

    @Override
    public T transform(String responseData, Class<T> clazz) throws ClassCastException {
        TMLog.i(TAG, responseData);
        Gson gson = new Gson();
        JsonObject jsonObject = gson.fromJson(responseData, JsonObject.class);
        try {
            // Only an object-valued "data" member is mapped to clazz, e.g.
            // {"code":0,"data":{"id":5}} yields a T built from {"id":5}; a missing or array "data"
            // makes the whole parsed object the result.
            if (jsonObject != null && jsonObject.has("data") && jsonObject.get("data") instanceof JsonObject) {
                dataResponse = gson.fromJson(jsonObject.getAsJsonObject("data"), clazz);
            }else{
                dataResponse = (T) jsonObject;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataResponse;
    }

    @Override
    public void onNext(Object object, int code, String msg, T data) {
        // Passes everything straight to the subclass hook.
        OnNext(object,code,msg,data);
    }

    protected abstract void OnNext(Object object, int code, String msg, T data);

    @Override
    public void onError(Object object, Throwable throwable) {
        TMToast.show("网络连接错误！");
    }

    @Override
    public void onCancel(Object object, Throwable throwable) {
        TMToast.show("网络连接错误！");
    }

}
