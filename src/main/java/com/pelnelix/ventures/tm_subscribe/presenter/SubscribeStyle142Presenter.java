/*
 * Loads the subscription category list and reports it back to an attached view. getSubscribeType
 * reads the stored token, logs only whether it is present, and asks the shared subscribe model for
 * the types. The callback calls stopRefresh in both outcomes and delivers the JsonObject only on
 * success.
 */
package com.pelnelix.ventures.tm_subscribe.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_subscribe.contract.SubscribeStyle142Contract;
import com.pelnelix.ventures.tm_subscribe.model.SubscribeModel;
import com.pelnelix.ventures.tm_subscribe.model.SubscribeModelImpl;

public class SubscribeStyle142Presenter implements SubscribeStyle142Contract.Presenter {
    private final SubscribeModel mModel;
    /**
     * Filled by attachView. The callbacks use it without a null check, so a view must be attached
     * before getSubscribeType runs.
     */
    private SubscribeStyle142Contract.View mView;
    private final Context mContext;

    private static String TAG = SubscribeStyle142Presenter.class.getSimpleName();

    public SubscribeStyle142Presenter(Context context) {
        mContext = context;
        mModel = SubscribeModelImpl.getInstance(mContext);
    }

    @Override
    public void attachView(SubscribeStyle142Contract.View view) {
        this.mView = view;
    }

    @Override
    public void getSubscribeType() {
        String token = TMSharedPUtil.getTMToken(mContext);
        // Only record whether a token exists, never its value
        TMLog.i(TAG, token == null || token.isEmpty() ? "no token" : "token present");
        mModel.getSubscribeType(token, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int code, String msg, JsonObject data) {
                mView.stopRefresh();
                mView.getSubscribeTypeSuccess(data);
            }

            @Override
            public void onError(Object tag, Throwable e) {
                // The base class handles the error first. After that only stopRefresh is called,
                // so no data reaches the view.
                super.onError(tag, e);
                mView.stopRefresh();
            }
        });
    }

    @Override
    public void detachView(SubscribeStyle142Contract.View view) {

    }
}
