/*
 * Builds one Retrofit instance over an OkHttp client and hands out service proxies from it. The
 * Builder gathers a base URL, call adapter and converter factories, interceptors, fixed headers,
 * an optional SSL socket factory and a disk-cache flag. build() turns these into the client and
 * the Retrofit object, which the manager then holds for its lifetime. Callers get typed services
 * from create() and run response observables through call(), which fixes the threads they use.
 */
package com.pelnelix.ventures.tm_news.server;

import android.content.Context;

import com.pelnelix.ventures.api.RxSubscriber;
import com.pelnelix.ventures.inf.SSLHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit/OkHttp 封装：固定请求头先于其余拦截器加上；请求在 io 线程执行，结果回到主线程
 */
public class NewsApiManager {

    /**
     * Built once in Builder.build() and never replaced, so every service from create() shares its
     * client, base URL and factories.
     */
    private final Retrofit retrofit;

    private NewsApiManager(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Retrofit generates an implementation of the given interface; an Observable return type works
     * only if a matching RxJava call adapter factory was added to the Builder.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * The network work runs on an io scheduler thread, and every subscriber callback is delivered
     * on the Android main thread, so the subscriber may touch views.
     */
    public void call(Observable<ResponseBody> observable, RxSubscriber<?> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static class Builder {

        private final Context context;
        /**
         * Required: build() calls endsWith on it, so leaving it unset ends in a
         * NullPointerException.
         */
        private String baseUrl;
        private final List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();
        private final List<Converter.Factory> converterFactories = new ArrayList<>();
        private final List<Interceptor> interceptors = new ArrayList<>();
        private final Map<String, String> headers = new HashMap<>();
        private SSLSocketFactory sslSocketFactory;
        private boolean cache;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
            callAdapterFactories.add(factory);
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            converterFactories.add(factory);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder addHeader(Map<String, String> header) {
            if (header != null) {
                headers.putAll(header);
            }
            return this;
        }

        public Builder addSSLSocketFactory(SSLSocketFactory factory) {
            this.sslSocketFactory = factory;
            return this;
        }

        public Builder addCache(boolean cache) {
            this.cache = cache;
            return this;
        }

        public NewsApiManager build() {
            // Copied so the interceptor below works from a fixed snapshot; headers added to this
            // Builder after build() never reach the client.
            final Map<String, String> staticHeaders = new HashMap<>(headers);
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            client.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder request = chain.request().newBuilder();
                    for (Map.Entry<String, String> entry : staticHeaders.entrySet()) {
                        // header() replaces any value of that name already on the request, so a
                        // fixed header overrides the same header set on a service method.
                        request.header(entry.getKey(), entry.getValue());
                    }
                    return chain.proceed(request.build());
                }
            });
            for (Interceptor interceptor : interceptors) {
                client.addInterceptor(interceptor);
            }
            if (sslSocketFactory != null) {
                client.sslSocketFactory(sslSocketFactory, SSLHelper.getTrustManager());
            }
            if (cache) {
                // 10 * 1024 * 1024 bytes sets a 10 MiB limit for the news_http folder; past that
                // size OkHttp evicts older entries.
                client.cache(new Cache(new File(context.getCacheDir(), "news_http"), 10 * 1024 * 1024));
            }
            // Retrofit 要求以 / 结尾；接口路径都以 / 开头，从主机根解析
            Retrofit.Builder retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .client(client.build());
            // Factories are added in the order given, and Retrofit asks them in that order, so an
            // earlier one wins when several can handle a type.
            for (CallAdapter.Factory factory : callAdapterFactories) {
                retrofit.addCallAdapterFactory(factory);
            }
            for (Converter.Factory factory : converterFactories) {
                retrofit.addConverterFactory(factory);
            }
            return new NewsApiManager(retrofit.build());
        }
    }
}
