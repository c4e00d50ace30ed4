/*
 * Rewrites every outgoing request's URL by appending app name, platform and version query
 * parameters, then passes the rebuilt request down the chain.
 */
package com.pelnelix.ventures.tm_news.server;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 *  文 件 名：VersionInterceptor
 */
public class VersionInterceptor implements Interceptor {
    public static final String TAG = "VersionInterceptor";
    /*版本号*/
    private static final String VERSION = "1.0.0.0";
    private String app_name;

    public VersionInterceptor(String app_name) {
        this.app_name = app_name;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Parameters are joined with "&", e.g. .../list?page=1 becomes
        // .../list?page=1&app_name=news&from=android&version=1.0.0.0.
        String url = chain.request().url().toString() + "&app_name=" + app_name + "" + "&from=android" + "&version=" + VERSION;
        Log.i(TAG, "intercept: " + app_name);
        // Building from the original request keeps its method, headers and body; only the URL
        // changes.
        Request.Builder mBuilder = chain.request().newBuilder();
        mBuilder.url(url);
        return chain.proceed(mBuilder.build());
    }
}
