/*
 * Forwards the creator-type screen's category-list request to the NewsModelImpl singleton, which
 * is obtained once from the given context. attachView and detachView only set or clear the stored
 * view reference, and the request result goes straight to the caller's callback.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import android.content.Context;

import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.tm_news.model.NewsModel;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;

public class ChooseCreatorTypePresenter implements ChooseCreatorTypeContract.Presenter{

    private final NewsModel mModel;
    private final Context mContext;
    private ChooseCreatorTypeContract.View mView;

    public ChooseCreatorTypePresenter(Context context) {
        mContext = context;
        mModel = NewsModelImpl.getInstance(mContext);
    }

    @Override
    public void attachView(ChooseCreatorTypeContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void getCreatorTypeList(String tmToken, RxStringCallback callback) {
        mModel.getCreatorTypeList(tmToken, callback);
    }
}
