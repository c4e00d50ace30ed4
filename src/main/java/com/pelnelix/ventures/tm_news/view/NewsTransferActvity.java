/*
 * Turns launch parameters into an article screen: it parses an article id and mode from the
 * intent's JSON extra, checks the user's subscription to that article through the news model while
 * a loading dialog shows, and then opens the native article detail with the matching flags.
 * jumpToArticleDetail is the single exit after the request; it hides the dialog, navigates and
 * finishes. A null or id-less parameter object finishes the screen straight away.
 */
package com.pelnelix.ventures.tm_news.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;

public class NewsTransferActvity extends NewsBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_transfer);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        initData();

    }

    private void initData() {
        try {
            Intent intent = getIntent();
            String paramsStr = "";
            // "paramStr" takes priority; otherwise the value comes from "multi_window_arguments".
            if (intent.hasExtra("paramStr")) {
                paramsStr = intent.getStringExtra("paramStr");
            } else {
                paramsStr = intent.getStringExtra("multi_window_arguments");
            }
            // If neither extra is set the string is null and fromJson returns null, so the branch
            // below finishes. Malformed JSON or an absent articleMode throws and lands in the
            // catch.
            JsonObject paramJo = GsonUtil.gson.fromJson(paramsStr, JsonObject.class);
            if (paramJo == null || !paramJo.has("articleId")) {
                finish();
            } else {
                int articleId = paramJo.get("articleId").getAsInt();
                int articleMode = paramJo.get("articleMode").getAsInt();
                showLoadingDialog();
                NewsModelImpl.getInstance(this).getArticleWhetherSubscribed(
                        TMSharedPUtil.getTMToken(this), articleId, new RxStringCallback() {
                            @Override
                            public void onComplete(Object o) {
                                super.onComplete(o);
                            }

                            // A failed or cancelled request still opens the article, treated as
                            // not subscribed with flags 1 and 0.
                            @Override
                            public void onError(Object o, Throwable e) {
                                jumpToArticleDetail(articleId, articleMode, 1, 0);
                            }

                            @Override
                            public void onCancel(Object o, Throwable e) {
                                jumpToArticleDetail(articleId, articleMode, 1, 0);
                            }

                            @Override
                            public void onNext(Object o, String s) {
                                if (TextUtils.isEmpty(s) || s.equals("[]")) {
                                    jumpToArticleDetail(articleId, articleMode, 1, 0);
                                } else {
                                    JsonObject jsonObject = new Gson().fromJson(s, JsonObject.class);
                                    int code = jsonObject.get("code").getAsInt();
                                    if (code == 200 && jsonObject.has("data")) {
                                        JsonObject dataJo = jsonObject.get("data").getAsJsonObject();
                                        // A subscription_number of 1 selects whetherSubscribed 2
                                        // and subscribeType 1; every other case inside onNext
                                        // passes 1 and 0.
                                        if (dataJo.get("subscription_number").getAsInt() == 1) {
                                            jumpToArticleDetail(articleId, articleMode, 2, 1);
                                        } else {
                                            jumpToArticleDetail(articleId, articleMode, 1, 0);
                                        }
                                    } else {
                                        jumpToArticleDetail(articleId, articleMode, 1, 0);
                                    }
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // The exception is only printed here; the activity is not finished on this path and
            // stays open.
            e.printStackTrace();
        }
    }

    /**
     * Hiding the dialog first keeps it from outliving the screen, and finish() takes this page off
     * the back stack once the article opens.
     */
    private void jumpToArticleDetail(int articleId, int articleMode, int whetherSubscribed, int subscribeType) {
        hideLoadingDialog();
        ActivityUtil.getInstance().goNativeArticleInternal(NewsTransferActvity.this, articleId, articleMode, whetherSubscribed, subscribeType);
        finish();
    }
}
