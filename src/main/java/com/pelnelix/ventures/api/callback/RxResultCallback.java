/*
 * Base for callbacks on enveloped JSON: RxSubscriber calls transform with the full body text, then
 * onNext or onError; the converted value is also kept in dataResponse.
 */
package com.pelnelix.ventures.api.callback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 按信封 {code, msg, data} 解析的回调：data 转为 T 后连同 code、msg 交给 onNext
 */
public abstract class RxResultCallback<T> {

    protected String TAG = "RxResultCallback";

    protected T dataResponse;

    public abstract void onNext(Object tag, int code, String msg, T data);

    public void onError(Object tag, Throwable e) {
    }

    public void onCancel(Object tag, Throwable e) {
    }

    /**
     * data 转为 clazz；缺少或无法转换时为 null
     */
    public T transform(String responseData, Class<T> clazz) throws ClassCastException {
        Gson gson = new Gson();
        // The envelope is parsed again here; an empty body gives null and so null data, while a
        // body that is not an object throws out of this method to the caller.
        JsonObject envelope = gson.fromJson(responseData, JsonObject.class);
        JsonElement data = envelope == null ? null : envelope.get("data");
        try {
            dataResponse = data == null || data.isJsonNull() ? null : gson.fromJson(data, clazz);
        } catch (RuntimeException e) {
            dataResponse = null;
        }
        return dataResponse;
    }
}
