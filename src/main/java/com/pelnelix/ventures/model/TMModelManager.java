/*
 * Sends the validate-code request through one lazily created, process-wide NewsApiManager and
 * turns the server's reply into a TMValidateCode. The constructor builds that manager once, with
 * the base URL, RxJava2 call adapter, Gson converter, logging interceptor and SSL socket factory,
 * then creates the Retrofit Api from it. getValidateCode wraps the caller's JSON string into a
 * request body and hands the Observable to newsApiManager.call, with an RxSubscriber tagged by the
 * endpoint path. It then converts the subscriber's string result for the typed callback, so the
 * caller gets either onNext with code, msg and the parsed object, or onError.
 */
package com.pelnelix.ventures.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnelix.ventures.api.RxSubscriber;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.api.callback.TMValidateCodeCallback;
import com.pelnelix.ventures.api.interceptor.LogInterceptor;
import com.pelnelix.ventures.api.utils.Utils;
import com.pelnelix.ventures.bean.TMValidateCode;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.inf.SSLHelper;
import com.pelnelix.ventures.tm_news.server.NewsApiManager;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 用户中心的公共接口（验证码）
 */
public class TMModelManager {

    private static final String GET_VALIDATE_CODE = "/member/Member/getValidateCode";

    interface Api {
        @POST(GET_VALIDATE_CODE)
        Observable<ResponseBody> getValidateCode(@Body RequestBody body);
    }

    /**
     * volatile, so a thread that skips the lock in getInstance sees a fully constructed manager,
     * not a partly initialized one.
     */
    private static volatile TMModelManager instance;
    private final NewsApiManager newsApiManager;
    private final Api api;

    /**
     * Only the application context is passed on to the builder and SSLHelper, so the singleton
     * does not hold an Activity given by the first caller.
     */
    private TMModelManager(Context context) {
        newsApiManager = new NewsApiManager.Builder(context.getApplicationContext())
                .baseUrl(TMServerConfig.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addInterceptor(new LogInterceptor())
                .addSSLSocketFactory(SSLHelper.getSSLSocketFactory(context.getApplicationContext()))
                .build();
        api = newsApiManager.create(Api.class);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager is built, and the
     * inner one stops two racing threads from both constructing it. The context matters only on
     * the first call; later calls ignore it.
     */
    public static TMModelManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TMModelManager.class) {
                if (instance == null) {
                    instance = new TMModelManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * json：{"mobile", "state"}；回调的 data 为整个响应 {code, msg}
     */
    public void getValidateCode(String json, final TMValidateCodeCallback<TMValidateCode> callback) {
        newsApiManager.call(api.getValidateCode(Utils.createJson(json)), new RxSubscriber<>(GET_VALIDATE_CODE, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                TMValidateCode code;
                // Malformed JSON makes Gson throw a JsonSyntaxException, a RuntimeException, which
                // is reported through onError instead of escaping the subscriber.
                try {
                    code = new Gson().fromJson(response, TMValidateCode.class);
                } catch (RuntimeException e) {
                    callback.onError(tag, e);
                    return;
                }
                // Gson returns null for empty input, such as a blank body, so that case also
                // becomes an error rather than a NullPointerException at code.getCode().
                if (code == null) {
                    callback.onError(tag, new IllegalStateException("empty response"));
                    return;
                }
                // Success here only means the reply parsed; the server's own code is passed on
                // unchecked, so the callback must judge it.
                callback.onNext(tag, code.getCode(), code.getMsg(), code);
            }

            @Override
            public void onError(Object tag, Throwable e) {
                // Network and subscriber errors pass straight through with the same tag.
                callback.onError(tag, e);
            }
        }));
    }
}
