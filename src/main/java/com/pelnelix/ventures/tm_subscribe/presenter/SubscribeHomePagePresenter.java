/*
 * Loads the detail of one subscription, chosen by id, for a home-page view. getSubscribeDetail
 * reads the saved token, logs only whether it exists, and asks the shared subscribe model for the
 * detail. The callback calls stopRefresh in both outcomes and passes the JsonObject to the view
 * only on success.
 */
package com.pelnelix.ventures.tm_subscribe.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_subscribe.contract.SubscribeHomePageContract;
import com.pelnelix.ventures.tm_subscribe.model.SubscribeModel;
import com.pelnelix.ventures.tm_subscribe.model.SubscribeModelImpl;

public class SubscribeHomePagePresenter implements SubscribeHomePageContract.Presenter {
    private final SubscribeModel mModel;
    /**
     * Assigned by attachView. The callbacks dereference it without a null check, so a view must be
     * attached before getSubscribeDetail is called.
     */
    private SubscribeHomePageContract.View mView;
    private final Context mContext;

    private static String TAG = SubscribeHomePagePresenter.class.getSimpleName();

    public SubscribeHomePagePresenter(Context mContext) {
        this.mContext = mContext;
        mModel = SubscribeModelImpl.getInstance(mContext);
    }

    @Override
    public void attachView(SubscribeHomePageContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView(SubscribeHomePageContract.View view) {

    }

    @Override
    public void getSubscribeDetail(int subId) {
        String token = TMSharedPUtil.getTMToken(mContext);
        // Only record whether a token exists, never its value
        TMLog.i(TAG, token == null || token.isEmpty() ? "no token" : "token present");
        mModel.getSubscribeDetail(token,subId, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int code, String msg, JsonObject data) {
                mView.stopRefresh();
                mView.getSubscribeDetailSuccess(data);
            }

            @Override
            public void onError(Object tag, Throwable e) {
                // The base callback's error handling runs first, and then the view's refresh is
                // stopped. On failure the view receives no data callback at all.
                super.onError(tag, e);
                mView.stopRefresh();
            }
        });
    }

}
