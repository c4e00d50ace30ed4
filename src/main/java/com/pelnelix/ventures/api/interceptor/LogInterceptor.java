/*
 * Logs a line before each request and one after the reply, timed in wall-clock milliseconds around
 * chain.proceed.
 */
package com.pelnelix.ventures.api.interceptor;

import com.pelnelix.ventures.log.TMLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求日志：方法、地址、状态码、耗时与响应内容（最多 2000 字节）
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        TMLog.i(TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        TMLog.i(TAG, "<-- " + response.code() + " " + request.url() + " (" + (System.currentTimeMillis() - start) + "ms) "
                + response.peekBody(2000).string());
        return response;
    }
}
