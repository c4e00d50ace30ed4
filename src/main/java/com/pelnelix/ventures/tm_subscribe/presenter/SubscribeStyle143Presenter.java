/*
 * Serves a view that lists the user's followed subscriptions alongside recommended ones. Each of
 * the two requests reads the saved token, logs only whether it exists, and calls the shared
 * subscribe model. On success each callback calls stopRefresh and then passes the JsonObject to
 * its view method. The two lists behave differently on failure: the followed list also reports
 * null to its success method, so that view method must accept a null result.
 */
package com.pelnelix.ventures.tm_subscribe.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_subscribe.contract.SubscribeStyle143Contract;
import com.pelnelix.ventures.tm_subscribe.model.SubscribeModel;
import com.pelnelix.ventures.tm_subscribe.model.SubscribeModelImpl;

public class SubscribeStyle143Presenter implements SubscribeStyle143Contract.Presenter {
    private final SubscribeModel mModel;
    /**
     * Set by attachView. Every callback dereferences it, so a view must be attached before either
     * request is made.
     */
    private SubscribeStyle143Contract.View mView;
    private final Context mContext;

    private static String TAG = SubscribeStyle143Presenter.class.getSimpleName();

    public SubscribeStyle143Presenter(Context context) {
        mContext = context;
        mModel = SubscribeModelImpl.getInstance(mContext);
    }

    @Override
    public void attachView(SubscribeStyle143Contract.View view) {
        this.mView = view;
    }

    @Override
    public void getMyFollowedSubscribeList(int page, int pageSize) {

        String token = TMSharedPUtil.getTMToken(mContext);
        // Only record whether a token exists, never its value
        TMLog.i(TAG, token == null || token.isEmpty() ? "no token" : "token present");
        // A constant 1 is sent before page and pageSize, and only the paging values come from the
        // caller.
        mModel.getMyFollowedSubscribeList(token, 1, page, pageSize, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int code, String msg, JsonObject data) {
                mView.stopRefresh();
                mView.getMyFollowedSubscribeListSuccess(data);
            }

            @Override
            public void onError(Object tag, Throwable e) {
                super.onError(tag, e);
                mView.stopRefresh();
                // A failed load still reaches the success method, with null data, so any view
                // implementation must handle null there.
                mView.getMyFollowedSubscribeListSuccess(null);
            }
        });
    }

    @Override
    public void getRecommendSubscribeList() {
        String token = TMSharedPUtil.getTMToken(mContext);
        // Only record whether a token exists, never its value
        TMLog.i(TAG, token == null || token.isEmpty() ? "no token" : "token present");
        mModel.getRecommendSubscribeList(token,new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int code, String msg, JsonObject data) {
                mView.stopRefresh();
                mView.getRecommendSubscribeSuccess(data);
            }

            @Override
            public void onError(Object tag, Throwable e) {
                super.onError(tag, e);
                // A failed recommendation load, by contrast, sends nothing to the view beyond
                // stopRefresh.
                mView.stopRefresh();
            }
        });
    }

    @Override
    public void detachView(SubscribeStyle143Contract.View view) {

    }
}
