/*
 * Lazily builds one shared Retrofit client for the bind-mobile call. The builder adds the caller's
 * header map, the encryption and logging interceptors and an SSL socket factory, then creates the
 * Api proxy. bindMobile reads the saved token, wraps the JSON as a request body and hands the
 * Observable to the manager, together with a subscriber tagged by the endpoint path. The context
 * and headers from the first getInstance call are kept for the life of the instance, and later
 * arguments are ignored.
 */
package com.pelnelix.ventures.usercenter.server.impl;

import android.content.Context;

import com.pelnelix.ventures.api.RxSubscriber;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.api.encrypt.EncryptInterceptor;
import com.pelnelix.ventures.api.interceptor.LogInterceptor;
import com.pelnelix.ventures.api.utils.Utils;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.inf.SSLHelper;
import com.pelnelix.ventures.tm_news.server.NewsApiManager;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 已登录用户的接口（绑定手机号），带加密请求头
 */
public class TMLoginedUserAjaxModelImpl {

    /**
     * The same relative path serves as the endpoint and as the tag given to each RxSubscriber.
     */
    private static final String BIND_MOBILE = "/member/Member/bindMobile";

    /**
     * The token travels in a header literally named token, and the body is sent as built by the
     * caller.
     */
    interface Api {
        @POST(BIND_MOBILE)
        Observable<ResponseBody> bindMobile(@Header("token") String token, @Body RequestBody body);
    }

    /**
     * volatile ensures that other threads see a fully built instance under the double-checked
     * locking in getInstance.
     */
    private static volatile TMLoginedUserAjaxModelImpl instance;
    private final Context context;
    private final NewsApiManager newsApiManager;
    private final Api api;

    private TMLoginedUserAjaxModelImpl(Context context, Map<String, String> encryptHeader) {
        // Only the application context is kept, so this long-lived singleton does not hold on to
        // an activity.
        this.context = context.getApplicationContext();
        newsApiManager = new NewsApiManager.Builder(this.context)
                .baseUrl(TMServerConfig.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addHeader(encryptHeader)
                .addInterceptor(new EncryptInterceptor(this.context))
                .addInterceptor(new LogInterceptor())
                .addSSLSocketFactory(SSLHelper.getSSLSocketFactory(this.context))
                .build();
        api = newsApiManager.create(Api.class);
    }

    public static TMLoginedUserAjaxModelImpl getInstance(Context context, Map<String, String> encryptHeader) {
        // The outer check avoids locking once the instance exists. The inner check, under the
        // lock, stops two threads that both saw null from building two clients.
        if (instance == null) {
            synchronized (TMLoginedUserAjaxModelImpl.class) {
                if (instance == null) {
                    instance = new TMLoginedUserAjaxModelImpl(context, encryptHeader);
                }
            }
        }
        return instance;
    }

    /**
     * json：{mobile, code, member_code, site_code}；成功时 data 含 member_info 与 token
     */
    public void bindMobile(String json, RxStringCallback callback) {
        // The token is read on every call, so a token saved after construction is still used.
        newsApiManager.call(api.bindMobile(TMSharedPUtil.getTMToken(context), Utils.createJson(json)),
                new RxSubscriber<>(BIND_MOBILE, callback));
    }
}
