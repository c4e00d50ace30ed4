/*
 * Turns each list or hide request into a call on the news model, with a callback that passes the
 * JSON result to the attached view. Recommendation results go to refreshRecommendList, and the
 * three other list requests all go to refreshListV3. On a list error the base callback's own
 * handling runs first, and then the view is told to stop refreshing. The two subscription requests
 * add a token fetched through TMSharedPUtil.
 */
package com.pelnelix.ventures.tm_news.view.newslist;

import android.content.Context;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.model.NewsModel;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;

public class NewsListPresenter implements NewsListContract.Presenter{

    private final Context mContext;
    private final NewsModel mModel;
    /**
     * Set only by attachView, and every callback below reads it when the response arrives, so
     * attachView must run before any request or the callback throws NullPointerException.
     */
    private NewsListContract.View view;

    public NewsListPresenter(Context context) {
        this.mContext = context;
        // The model comes from NewsModelImpl with this context, and the same context is given to
        // each callback created below.
        mModel = NewsModelImpl.getInstance(mContext);
    }

    @Override
    public void attachView(NewsListContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView(NewsListContract.View view) {

    }

    @Override
    public void getIndexAndSearchV3(JsonObject body) {
        mModel.getIndexAndSearchV3(body, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int code, String message, JsonObject jsonObject) {
                // Only the recommendation request uses refreshRecommendList; the other list
                // requests share refreshListV3.
                NewsListPresenter.this.view.refreshRecommendList(jsonObject);
            }

            @Override
            public void onError(Object e, Throwable t) {
                // Base handling runs first, then the view is told to stop refreshing so it is not
                // left waiting on a load that failed.
                super.onError(e,t);
                NewsListPresenter.this.view.stopRefresh();
            }
        });
    }

    @Override
    public void getTypeArticleListV3(JsonObject body) {
        mModel.getTypeArticleListV3(body, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int code, String message, JsonObject jsonObject) {
                NewsListPresenter.this.view.refreshListV3(jsonObject);
            }
            @Override
            public void onError(Object e, Throwable t) {
                super.onError(e,t);
                NewsListPresenter.this.view.stopRefresh();
            }
        });
    }

    @Override
    public void getSubscribeArticleListByType(String key, String articleType, int page, int pageSize, String order) {
        // The token is fetched on each call rather than kept in a field, and it is passed ahead of
        // the caller's filter and paging arguments.
        mModel.getSubscribeArticleListByType(TMSharedPUtil.getTMToken(mContext), key, articleType, page, pageSize, order, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int code, String message, JsonObject jsonObject) {
                NewsListPresenter.this.view.refreshListV3(jsonObject);
            }
            @Override
            public void onError(Object e, Throwable t) {
                super.onError(e,t);
                NewsListPresenter.this.view.stopRefresh();
            }
        });
    }

    @Override
    public void getSubscribeFollowArticleList(int page, int pageSize) {
        // Same flow as the typed subscription list, with paging only and no key, type or order.
        mModel.getSubscribeFollowArticleList(TMSharedPUtil.getTMToken(mContext), page, pageSize, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int code, String message, JsonObject jsonObject) {
                NewsListPresenter.this.view.refreshListV3(jsonObject);
            }
            @Override
            public void onError(Object e, Throwable t) {
                super.onError(e,t);
                NewsListPresenter.this.view.stopRefresh();
            }
        });
    }

    @Override
    public void hideArticle(String tmToken, String articleId, String op) {
        // Here the caller supplies the token, and only the success path reaches the view, which
        // gets the response together with the requested articleId.
        mModel.hideArticle(tmToken, articleId, op, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int code, String message, JsonObject jsonObject) {
                NewsListPresenter.this.view.hideArticle(jsonObject,articleId);
            }
        });
    }
}
