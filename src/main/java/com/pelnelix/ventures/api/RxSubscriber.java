/*
 * Observer that reads an HTTP response body as text and passes it to one callback, of the kind the
 * constructor received. A string callback gets the raw text and the completion signal. A result
 * callback gets the envelope's code and msg, plus data converted by the callback's own transform,
 * with the target class found by reflection on the callback's generic superclass. Read, parse and
 * transform failures go to that callback's onError with the tag and are not rethrown.
 */
package com.pelnelix.ventures.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnelix.ventures.api.callback.RxResultCallback;
import com.pelnelix.ventures.api.callback.RxStringCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * 把响应交给回调：RxStringCallback 得到原文；RxResultCallback 得到信封的 code、msg 与 transform 出的 data。
 * tag 为接口路径。
 */
public class RxSubscriber<T> implements Observer<ResponseBody> {

    private final String tag;
    private RxStringCallback stringCallback;
    private RxResultCallback<T> resultCallback;

    public RxSubscriber(String tag, RxStringCallback callback) {
        this.tag = tag;
        this.stringCallback = callback;
    }

    public RxSubscriber(String tag, RxResultCallback<T> callback) {
        this.tag = tag;
        this.resultCallback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResponseBody body) {
        String text;
        try {
            // string() consumes the body; a read failure is routed through onError so the chosen
            // callback still hears about it.
            text = body.string();
        } catch (Exception e) {
            onError(e);
            return;
        }
        // String callbacks skip envelope parsing entirely.
        if (stringCallback != null) {
            stringCallback.onNext(tag, text);
            return;
        }
        int code;
        String msg;
        T data;
        try {
            JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
            JsonElement codeElement = envelope.get("code");
            JsonElement msgElement = envelope.get("msg");
            // A missing or JSON-null code becomes 0 and msg becomes ""; a non-object body or a
            // non-numeric code throws into the catch below.
            code = codeElement == null || codeElement.isJsonNull() ? 0 : codeElement.getAsInt();
            msg = msgElement == null || msgElement.isJsonNull() ? "" : msgElement.getAsString();
            // transform receives the whole body text, not just data, together with the class
            // resolved from the callback's type argument.
            data = resultCallback.transform(text, dataClass(resultCallback.getClass()));
        } catch (Exception e) {
            resultCallback.onError(tag, e);
            return;
        }
        // Called outside the try, so an exception thrown inside the callback's onNext is not
        // reported back to it as onError.
        resultCallback.onNext(tag, code, msg, data);
    }

    @Override
    public void onError(Throwable e) {
        if (stringCallback != null) {
            stringCallback.onError(tag, e);
        } else {
            resultCallback.onError(tag, e);
        }
    }

    @Override
    public void onComplete() {
        // Result callbacks have no completion hook, so completion reaches string callbacks only.
        if (stringCallback != null) {
            stringCallback.onComplete(tag);
        }
    }

    /**
     * T 取自回调（多为匿名子类）的泛型父类，如 new RxNewsBaseCallBack<JsonObject>(ctx){} 得到 JsonObject
     */
    @SuppressWarnings("unchecked")
    private static <T> Class<T> dataClass(Class<?> callbackClass) {
        // Climbs from the callback's class and reads only the first type argument; a type
        // variable, as in a generic subclass that passes T on, is not a Class, so the search moves
        // up; a raw List is used for List<News>.
        for (Class<?> c = callbackClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    return (Class<T>) arg;
                }
            }
        }
        // With Object, Gson builds its generic structures (maps, lists, numbers, strings) for
        // data.
        return (Class<T>) Object.class;
    }
}
