/*
 * Retrofit declarations for the subscription endpoints. Each returns an RxJava Observable of the
 * raw ResponseBody, so callers parse the JSON themselves. Most calls send a whole header map,
 * while follow and unfollow send only the token header.
 */
package com.pelnelix.ventures.tm_subscribe.server;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface SubscribeApiService {

    /**
     * Three POST methods use this same path, so only the request body each one sends tells them
     * apart.
     */
    String GET_SUBSCRIBE = "/tenma01zx_eqlil/ClientSubscriber/getSubscribe";

    //我关注的订阅号
    @POST(GET_SUBSCRIBE)
    Observable<ResponseBody> getMyFollowedSubscribeList(@HeaderMap Map<String, Object> headers, @Body RequestBody body);

    //关注
    @POST("/tenma01zx_eqlil/ClientSubscriber/Subscribe")
    Observable<ResponseBody> followSubscribe(@Header("token") String token, @Body RequestBody body);

    //取消关注
    @POST("/tenma01zx_eqlil/ClientSubscriber/Unsubscribe")
    Observable<ResponseBody> unFollowSubscribe(@Header("token") String token, @Body RequestBody body);

    //订阅号分类
    @GET("/tenma01zx_eqlil/ClientSubscriber/getSubscribeType")
    Observable<ResponseBody> getSubscribeType(@HeaderMap Map<String, Object> headers);

    //按分类的订阅号
    @POST(GET_SUBSCRIBE)
    Observable<ResponseBody> getSubscribeListByType(@HeaderMap Map<String, Object> headers, @Body RequestBody body);

    //订阅号详情
    @POST("/tenma01zx_eqlil/Clientsubscriber/GetSubscribedDetails")
    Observable<ResponseBody> getSubscribeDetail(@HeaderMap Map<String, Object> headers, @Body RequestBody body);

    //推荐订阅号
    @GET("/tenma01zx_eqlil/ClientSubscriber/RecommendSubscribe")
    Observable<ResponseBody> getRecommendSubscribeList(@HeaderMap Map<String, Object> headers);

    //按 id 的订阅号
    @POST(GET_SUBSCRIBE)
    Observable<ResponseBody> getSubscribeListByIds(@HeaderMap Map<String, Object> headers, @Body RequestBody body);
}
