/*
 * Fetches the current user's followed subscriptions one page at a time and hands the JSON result
 * to an attached view. Each call reads the stored token, logs only whether it exists, and passes
 * it with the paging values to the shared subscribe model. The model's callback calls the view's
 * stopRefresh on both success and error.
 */
package com.pelnelix.ventures.tm_subscribe.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_subscribe.contract.MyFollowedSubscribeListContract;
import com.pelnelix.ventures.tm_subscribe.model.SubscribeModel;
import com.pelnelix.ventures.tm_subscribe.model.SubscribeModelImpl;

public class MyFollowedSubscribePresenter implements MyFollowedSubscribeListContract.Presenter {
    private final SubscribeModel mModel;
    /**
     * Set only by attachView. Both callbacks use it without a null check, so a view must be
     * attached before getMyFollowedSubscribeList runs.
     */
    private MyFollowedSubscribeListContract.View mView;
    private final Context mContext;

    private static String TAG = MyFollowedSubscribePresenter.class.getSimpleName();

    public MyFollowedSubscribePresenter(Context context) {
        mContext = context;
        mModel = SubscribeModelImpl.getInstance(mContext);
    }

    @Override
    public void attachView(MyFollowedSubscribeListContract.View view) {
        this.mView = view;
    }

    @Override
    public void getMyFollowedSubscribeList(int page, int pageSize) {

        String token = TMSharedPUtil.getTMToken(mContext);
        // Only record whether a token exists, never its value
        TMLog.i(TAG, token == null || token.isEmpty() ? "no token" : "token present");
        // A constant 1 is sent ahead of page and pageSize, and only the paging values come from
        // the caller. On success the raw JsonObject is forwarded without inspection.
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
            }
        });
    }

    @Override
    public void detachView(MyFollowedSubscribeListContract.View view) {

    }
}
