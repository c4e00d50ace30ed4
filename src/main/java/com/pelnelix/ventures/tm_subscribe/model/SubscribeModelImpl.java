/*
 * Sends the subscription requests through one NewsApiManager that is built once per process. Each
 * public method puts its arguments into a Gson JsonObject and passes that text through
 * Utils.createJson. It then hands the resulting SubscribeApiService call to newsApiManager.call,
 * together with an RxSubscriber that wraps the caller's callback and is labelled with a path
 * string. The list, type and detail methods add the token to a map only when it is non-empty.
 * followSubscribe and unFollowSubscribe pass the token as given.
 */
package com.pelnelix.ventures.tm_subscribe.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.RxSubscriber;
import com.pelnelix.ventures.api.callback.RxResultCallback;
import com.pelnelix.ventures.api.encrypt.EncryptInterceptor;
import com.pelnelix.ventures.api.interceptor.LogInterceptor;
import com.pelnelix.ventures.api.utils.Utils;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.inf.SSLHelper;
import com.pelnelix.ventures.tm_news.server.NewsApiManager;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_subscribe.server.SubscribeApiService;
import com.pelnelix.ventures.tools.encrypt.TMEncryptBean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SubscribeModelImpl implements SubscribeModel {
    /**
     * volatile makes a thread that sees a non-null instance also see its fields fully built under
     * double-checked locking.
     */
    private static volatile SubscribeModelImpl instance = null;
    private NewsApiManager newsApiManager;
    private SubscribeApiService subscribeApiService;


    /**
     * Only the first Context ever used reaches this constructor. Later calls to getInstance ignore
     * their Context.
     */
    private SubscribeModelImpl(Context ctx) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("app_name", Context.MODE_PRIVATE);
        sharedPreferences.getString("app_name", "tianmadev");
        // The client is built from the application context, so it does not keep the calling
        // Activity alive.
        newsApiManager = new NewsApiManager.Builder(ctx.getApplicationContext()).baseUrl(TMServerConfig.BASE_URL).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).addHeader(new TMEncryptBean().getEncryptHeader())
                .addInterceptor(new EncryptInterceptor(ctx)).addInterceptor(new LogInterceptor())
                .addSSLSocketFactory(SSLHelper.getSSLSocketFactory(ctx.getApplicationContext())).addHeader(new TMEncryptBean().getEncryptHeaderNew())
                .addCache(false).build();
        // One service proxy is created here and reused by every request method.
        subscribeApiService = newsApiManager.create(SubscribeApiService.class);
    }
    public static SubscribeModelImpl getInstance(Context ctx) {
        // The unsynchronized first check keeps later calls lock-free. The second check inside the
        // lock stops two threads from both building an instance.
        if (instance == null) {
            synchronized (SubscribeModelImpl.class) {
                if (instance == null) {
                    instance = new SubscribeModelImpl(ctx);
                }
            }
        }
        return instance;
    }

    @Override
    public void getMyFollowedSubscribeList(String token, int is_follow, int index, int page_size, RxNewsBaseCallBack<JsonObject> baseCallBack) {
        Map<String, Object> map = new HashMap<>();
        // An empty or null token is left out of the map entirely, so an empty string is never
        // sent.
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        JsonObject dataJson = new JsonObject();
        // Paging is sent in the body, so index 1 with page_size 10 gives
        // {"is_follow":…,"index":1,"page_size":10}.
        dataJson.addProperty("is_follow", is_follow);
        dataJson.addProperty("index", index);
        dataJson.addProperty("page_size", page_size);
        // This request uses the same path label as getSubscribeListByType and
        // getSubscribeListByIds, so the label alone does not tell these three requests apart.
        newsApiManager.call(subscribeApiService.getMyFollowedSubscribeList(map, Utils.createJson(dataJson.toString())), new RxSubscriber<>("/tenma01zx_eqlil/ClientSubscriber/getSubscribe",baseCallBack));
    }

    @Override
    public void followSubscribe(String token, int subscribe_id,int member_id,RxResultCallback<JsonObject> baseCallBack) {
        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("subscribe_id", subscribe_id);
        // A member_id of 0 or less is omitted, so subscribe_id 7 with member 0 sends only
        // {"subscribe_id":7}.
        if (member_id>0) dataJson.addProperty("member_id",member_id);
        // Unlike the list methods, the token is passed directly with no emptiness check.
        newsApiManager.call(subscribeApiService.followSubscribe(token, Utils.createJson(dataJson.toString())), new RxSubscriber<>("/tenma01zx_eqlil/ClientSubscriber/Subscribe",baseCallBack));
    }

    @Override
    public void unFollowSubscribe(String token, int subscribe_id,int member_id,RxResultCallback<JsonObject> baseCallBack) {
        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("subscribe_id", subscribe_id);
        // Builds the same body as followSubscribe; only the service method and the path label
        // differ.
        if (member_id>0) dataJson.addProperty("member_id",member_id);
        newsApiManager.call(subscribeApiService.unFollowSubscribe(token, Utils.createJson(dataJson.toString())), new RxSubscriber<>("/tenma01zx_eqlil/ClientSubscriber/Unsubscribe",baseCallBack));
    }

    @Override
    public void getSubscribeType(String token, RxNewsBaseCallBack<JsonObject> baseCallBack) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        // Sends no body, only the optional token map.
        newsApiManager.call(subscribeApiService.getSubscribeType(map), new RxSubscriber<>("/tenma01zx_eqlil/ClientSubscriber/getSubscribeType",baseCallBack));
    }
    @Override
    public void getSubscribeListByType(String token, int type_id, int index, int page_size, RxNewsBaseCallBack<JsonObject> baseCallBack) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("type_id", type_id);
        dataJson.addProperty("index", index);
        dataJson.addProperty("page_size", page_size);

        newsApiManager.call(subscribeApiService.getSubscribeListByType(map, Utils.createJson(dataJson.toString())), new RxSubscriber<>("/tenma01zx_eqlil/ClientSubscriber/getSubscribe",baseCallBack));
    }
    @Override
    public void getSubscribeDetail(String token, int subscribe_id, RxNewsBaseCallBack<JsonObject> baseCallBack) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("subscribe_id", subscribe_id);

        // Its path label is written with a lowercase "s" in Clientsubscriber, unlike the others;
        // these labels are plain strings here.
        newsApiManager.call(subscribeApiService.getSubscribeDetail(map, Utils.createJson(dataJson.toString())), new RxSubscriber<>("/tenma01zx_eqlil/Clientsubscriber/GetSubscribedDetails",baseCallBack));
    }

    @Override
    public void getRecommendSubscribeList(String token, RxNewsBaseCallBack<JsonObject> baseCallBack) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }

        // Like getSubscribeType, this request takes no body, and the server decides what to
        // recommend.
        newsApiManager.call(subscribeApiService.getRecommendSubscribeList(map), new RxSubscriber<>("/tenma01zx_eqlil/ClientSubscriber/RecommendSubscribe",baseCallBack));
    }

    @Override
    public void getSubscribeListByIds(String token, String subscribe_id, RxNewsBaseCallBack<JsonObject> baseCallBack) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        JsonObject dataJson = new JsonObject();
        // The ids arrive already joined into one String and are sent as-is, not as a number.
        dataJson.addProperty("subscribe_id", subscribe_id);

        newsApiManager.call(subscribeApiService.getSubscribeListByIds(map, Utils.createJson(dataJson.toString())), new RxSubscriber<>("/tenma01zx_eqlil/ClientSubscriber/getSubscribe",baseCallBack));
    }
}
