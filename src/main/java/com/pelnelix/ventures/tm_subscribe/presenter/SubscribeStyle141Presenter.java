/*
 * Drives a view that shows subscription categories and the subscriptions within a chosen category.
 * getSubscribeType loads the category list, and getSubscribeListByType loads one page of a single
 * category. Both methods read the stored token afresh, log only whether it is present, and call
 * the shared subscribe model. Each callback calls stopRefresh first and, on success only, forwards
 * the raw JsonObject to the matching view method. The two requests share no state beyond the view
 * and the model, so they can be issued in any order.
 */
package com.pelnelix.ventures.tm_subscribe.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_subscribe.contract.SubscribeStyle141Contract;
import com.pelnelix.ventures.tm_subscribe.model.SubscribeModel;
import com.pelnelix.ventures.tm_subscribe.model.SubscribeModelImpl;

public class SubscribeStyle141Presenter implements SubscribeStyle141Contract.Presenter {
    private final SubscribeModel mModel;
    /**
     * Set by attachView and dereferenced in every callback, so it must be attached before either
     * request is made.
     */
    private SubscribeStyle141Contract.View mView;
    private final Context mContext;

    private static String TAG = SubscribeStyle141Presenter.class.getSimpleName();

    public SubscribeStyle141Presenter(Context context) {
        mContext = context;
        mModel = SubscribeModelImpl.getInstance(mContext);
    }

    @Override
    public void attachView(SubscribeStyle141Contract.View view) {
        this.mView = view;
    }

    @Override
    public void getSubscribeType() {
        String token = TMSharedPUtil.getTMToken(mContext);
        // Only record whether a token exists, never its value
        TMLog.i(TAG, token == null || token.isEmpty() ? "no token" : "token present");
        mModel.getSubscribeType(token,new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int code, String msg, JsonObject data) {
                mView.stopRefresh();
                mView.getSubscribeTypeSuccess(data);
            }

            @Override
            public void onError(Object tag, Throwable e) {
                super.onError(tag, e);
                mView.stopRefresh();
            }
        });
    }

    @Override
    public void getSubscribeListByType(int subType, int page, int pageSize) {
        String token = TMSharedPUtil.getTMToken(mContext);
        // Only record whether a token exists, never its value
        TMLog.i(TAG, token == null || token.isEmpty() ? "no token" : "token present");
        // subType, page and pageSize are handed to the model unchanged, with no range check in
        // this method.
        mModel.getSubscribeListByType(token,subType, page, pageSize, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int code, String msg, JsonObject data) {
                mView.stopRefresh();
                mView.getSubscribeListByTypeSuccess(data);
            }

            @Override
            public void onError(Object tag, Throwable e) {
                // After the base handler runs, a failure only calls stopRefresh. The view gets no
                // list callback for a failed page.
                super.onError(tag, e);
                mView.stopRefresh();
            }
        });
    }

    @Override
    public void detachView(SubscribeStyle141Contract.View view) {

    }
}
