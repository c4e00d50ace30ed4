/*
 * Declares the view and presenter roles for loading the list of creator types. The presenter is
 * bound with attachView and released with detachView, it takes a token and a caller-supplied
 * callback, and the view receives the raw response string.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import com.pelnelix.ventures.api.callback.RxStringCallback;

/**
 * 选择创作者类型
 */
public interface ChooseCreatorTypeContract {

    interface View {
        void getCreatorTypeListCallback(String response);
    }

    interface Presenter {
        void attachView(View view);

        void detachView();

        void getCreatorTypeList(String tmToken, RxStringCallback callback);
    }
}
