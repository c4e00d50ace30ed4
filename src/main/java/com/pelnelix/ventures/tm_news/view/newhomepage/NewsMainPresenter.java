/*
 * Connects the news home screen to the shared NewsModel. Each get method sends one model request,
 * then passes the result to the matching refresh method on the attached view. Callbacks use mView
 * as it is when the response arrives, so attachView is expected to run before any request and
 * detachView only after responses are no longer needed. Error handling varies by request. Some
 * pass null to the view on failure, some leave errors to the base callback, and cancellations are
 * ignored.
 */
package com.pelnelix.ventures.tm_news.view.newhomepage;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.model.NewsModel;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;

/**
 * 新闻首页
 */
public class NewsMainPresenter implements NewsMainContract.Presenter {
    private NewsMainContract.View mView;
    private NewsModel mModel;
    private Context mContext;
    private boolean needwaitFirstLogin;


    public NewsMainPresenter(Context context) {
        this.mContext = context;
        // The model is obtained through NewsModelImpl.getInstance, so presenters built from a
        // context share it.
        mModel = NewsModelImpl.getInstance(context);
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

    @Override
    public void getChannelList(String channel_path) {
        //频道列表
        mModel.getChannelList(channel_path, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int errcode, String msg, JsonObject data) {
                // The channel response is not forwarded; the view only receives an empty string
                // through refreshBannerList.
                mView.refreshBannerList("");
            }
        });
    }


    @Override
    public void getBannerList(int type) {
        //获取banner
        mModel.getBannerList(type, new RxStringCallback() {
            @Override
            public void onError(Object tag, Throwable e) {
                // On failure the view receives null in place of a response string.
                mView.refreshBannerList(null);
                TMLog.i("banner00 error", e.getMessage());
            }

            @Override
            public void onNext(Object tag, String s) {
                mView.refreshBannerList(s);
                TMLog.i("banner00 onNext", s + " s");
            }

            // Cancellation does not notify the view.
            @Override
            public void onCancel(Object tag, Throwable cancel) {

            }
        });
    }


    @Override
    public void getArticleList(int type, int id) {

        //获取新闻列表
        mModel.getArticleListV2(type, id, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int errcode, String msg, JsonObject data) {
                mView.refreshList(data);

            }

            @Override
            public void onError(Object tag, Throwable e) {
                // Only the base callback's error handling runs; unlike getTypeArticleListV3, the
                // view is not refreshed on failure.
                super.onError(tag, e);
            }
        });


    }


    @Override
    public void getConfigList(String index) {
        //获取配置
        mModel.getConfigList(index, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int errcode, String msg, JsonObject data) {
                mView.refreshConfig(data);
            }
        });

    }

    @Override
    public void getOneTypeList() {
        //获取一级菜单
        mModel.getOneTypeList(new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int errcode, String msg, JsonObject data) {
                mView.refreshTypeList(data);
            }
        });
    }


    @Override
    public void getTopArticleList(int position) {
        //头条新闻-》获取新闻列表
        mModel.getTopArticleList(new RxStringCallback() {
            @Override
            public void onNext(Object tag, String s) {
                // The requested position is returned with the result so the view knows which slot
                // the data belongs to.
                mView.refreshTopArticleList(s, position);
            }

            @Override
            public void onError(Object tag, Throwable e) {
                // On failure the view still gets the position, with null data.
                mView.refreshTopArticleList(null, position);

            }

            @Override
            public void onCancel(Object tag, Throwable cancel) {

            }
        });
    }

    @Override
    public void getTypeArticleListV3(String type_id, int index, int page_size, String is_two_type, String articleModes) {
        JsonObject params = new JsonObject();
        params.addProperty("type_id", type_id);
        params.addProperty("index", index);
        params.addProperty("page_size", page_size);
        // The flag is sent only when it is exactly "2", e.g. "1" or null is left out; calling
        // equals on the constant avoids a null dereference.
        if ("2".equals(is_two_type)) {
            params.addProperty("is_two_type", is_two_type);
        }
        params.addProperty("article_modes", articleModes);
        mModel.getTypeArticleListV3(params, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int errcode, String msg, JsonObject data) {
                mView.refreshListV3(data);
            }

            @Override
            public void onError(Object tag, Throwable e) {
                super.onError(tag, e);
                // After the base error handling, the view is refreshed with null, so a failed page
                // load still reaches it.
                mView.refreshListV3(null);

            }
        });
    }
}
