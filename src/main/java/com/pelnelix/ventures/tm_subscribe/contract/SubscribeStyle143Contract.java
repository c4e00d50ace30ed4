/*
 * The presenter can load a page of followed accounts or the recommended list; the view has a
 * separate callback for each, both taking a raw JsonObject, plus stopRefresh.
 */
package com.pelnelix.ventures.tm_subscribe.contract;

import com.google.gson.JsonObject;

/**
 * 订阅样式 1-4-3：已关注的订阅号或推荐订阅号
 */
public interface SubscribeStyle143Contract {

    interface View {
        void stopRefresh();

        /** jsonObject is null when the request failed */
        void getMyFollowedSubscribeListSuccess(JsonObject jsonObject);

        void getRecommendSubscribeSuccess(JsonObject jsonObject);
    }

    interface Presenter {
        void attachView(View view);

        void detachView(View view);

        void getMyFollowedSubscribeList(int page, int pageSize);

        void getRecommendSubscribeList();
    }
}
