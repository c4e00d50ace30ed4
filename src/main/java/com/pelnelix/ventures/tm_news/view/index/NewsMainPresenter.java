/*
 * Forwards the channel, config and one-type list requests to the NewsModelImpl singleton and hands
 * each JsonObject from the OnNext path to the attached view. The view is read from mView only when
 * a response arrives. So attachView must come before a request can report back, and detachView
 * clears the view that later responses would use.
 */
package com.pelnelix.ventures.tm_news.view.index;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.tm_news.model.NewsModel;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;

public class NewsMainPresenter implements NewsMainContract.Presenter {
    private final NewsModel mModel;
    /**
     * Set by attachView and cleared by detachView; the callbacks below read it at response time,
     * not at request time.
     */
    private NewsMainContract.View mView;
    private final Context mContext;

    public NewsMainPresenter(Context context) {
        this.mContext = context;
        this.mModel = NewsModelImpl.getInstance(context);
    }

    @Override
    public void attachView(NewsMainContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        Log.i("saveToken", "checkLogin: getInstance2 ");
    }

    /**
     * The url goes to the model unchanged, and only the OnNext path of the callback reaches the
     * view.
     */
    @Override
    public void getChannelList(String url) {
        mModel.getChannelList(url, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object o, int code, String msg, JsonObject data) {
                mView.getChannelListCallback(data);
            }
        });
    }

    @Override
    public void getConfigList(String url) {
        mModel.getConfigList(url, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object o, int code, String msg, JsonObject data) {
                mView.getConfigListCallback(data);
            }
        });
    }

    /**
     * isUse plays no part in the request. It is captured and handed back with the data, so the
     * view can decide whether to apply the result.
     */
    @Override
    public void getOneTypeList(boolean isUse) {
        mModel.getOneTypeList(new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object o, int code, String msg, JsonObject data) {
                mView.getOneTypeListCallback(isUse, data);
            }
        });
    }
}
