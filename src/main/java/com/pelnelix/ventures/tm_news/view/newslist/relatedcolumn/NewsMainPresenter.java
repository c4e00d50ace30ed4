/*
 * Loads the channel list for a column id through the NewsModel singleton and passes the returned
 * JSON to the attached view. The view must be attached with attachView while a request is in
 * flight, because OnNext calls mView without a null check. detachView clears that reference.
 */
package com.pelnelix.ventures.tm_news.view.newslist.relatedcolumn;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.tm_news.model.NewsModel;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;

public class NewsMainPresenter implements NewsMainContract.Presenter {

    private final NewsModel mModel;
    private final Context mContext;
    private NewsMainContract.View mView;

    NewsMainPresenter(Context context) {
        this.mContext = context;
        // The model is shared, obtained through NewsModelImpl.getInstance with this context.
        mModel = NewsModelImpl.getInstance(context);
    }

    @Override
    public void attachView(NewsMainContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Clearing the view reference stops the presenter from holding the screen after detach.
        mView = null;
        Log.i("saveToken", "checkLogin: getInstance2 ");
    }

    @Override
    public void getChannelList(String columnId) {
        // The callback is built with the context, and only its OnNext result is forwarded as a
        // refresh.
        mModel.getChannelList(columnId, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object o, int code, String msg, JsonObject data) {
                mView.refreshChannelList(data);
            }
        });
    }
}
