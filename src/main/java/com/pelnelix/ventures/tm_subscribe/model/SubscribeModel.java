/*
 * Declares the subscription data calls. Every call takes the user token explicitly, list calls
 * page with index and page_size, and results come back through a callback rather than a return
 * value. Follow and unfollow report through RxResultCallback, and the others report through
 * RxNewsBaseCallBack.
 */
package com.pelnelix.ventures.tm_subscribe.model;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.callback.RxResultCallback;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;

public interface SubscribeModel {

    void getMyFollowedSubscribeList(String token, int is_follow, int index, int page_size, RxNewsBaseCallBack<JsonObject> baseCallBack);

    void followSubscribe(String token, int subscribe_id, int member_id, RxResultCallback<JsonObject> baseCallBack);

    void unFollowSubscribe(String token, int subscribe_id, int member_id, RxResultCallback<JsonObject> baseCallBack);

    void getSubscribeType(String token, RxNewsBaseCallBack<JsonObject> baseCallBack);

    void getSubscribeListByType(String token, int type_id, int index, int page_size, RxNewsBaseCallBack<JsonObject> baseCallBack);

    void getSubscribeDetail(String token, int subscribe_id, RxNewsBaseCallBack<JsonObject> baseCallBack);

    void getRecommendSubscribeList(String token, RxNewsBaseCallBack<JsonObject> baseCallBack);

    /**
     * Several ids are passed together in one String parameter.
     */
    void getSubscribeListByIds(String token, String subscribe_id, RxNewsBaseCallBack<JsonObject> baseCallBack);
}
