/*
 * The presenter loads the details for one subscription id, and the view receives them as a raw
 * JsonObject, along with a stopRefresh call.
 */
package com.pelnelix.ventures.tm_subscribe.contract;

import com.google.gson.JsonObject;

/**
 * 订阅号主页
 */
public interface SubscribeHomePageContract {

    interface View {
        void stopRefresh();

        void getSubscribeDetailSuccess(JsonObject jsonObject);
    }

    interface Presenter {
        void attachView(View view);

        void detachView(View view);

        void getSubscribeDetail(int subId);
    }
}
