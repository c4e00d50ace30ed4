/*
 * Shows the screen after a creator application and lets the user start an article, video or atlas
 * post, but only once the creator account passes a status check. Each publish button calls
 * checkSubscribeStatus with its mode and target screen. That method fetches the user's subscribe
 * list with the stored token, reads the first entry, and either opens CreatorAccountErrorActivity
 * or hands off to doPublish. Both routes start the next screen and then finish this one, so the
 * user does not come back here.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.bean.v3.SubscribeListBean;
import com.pelnelix.ventures.tm_news.bean.v3.creator.PublishBean;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tools.GsonUtil;

import java.util.List;

/**
 * 申请创作者成功
 */
public class ApplyCreatorSuccessActivity extends NewsBaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_apply_creator_success);

        initView();
    }

    private void initView() {
        LinearLayout backLl = findViewById(R.id.back_ll);
        TextView tvPublishArticle = findViewById(R.id.tvPublishArticle);
        TextView tvPublishAtlas = findViewById(R.id.tvPublishAtlas);
        TextView tvPublishVideo = findViewById(R.id.tvPublishVideo);

        backLl.setOnClickListener(v -> finish());
        // The modes passed here are 1 for article, 2 for video and 3 for atlas, and the same
        // number is carried on into PublishBean.article_mode.
        tvPublishArticle.setOnClickListener(v -> checkSubscribeStatus(1, PublishArticleActivity.class)); // 发布文章
        tvPublishVideo.setOnClickListener(v -> checkSubscribeStatus(2, PublishVideoActivity.class)); // 发布视频
        tvPublishAtlas.setOnClickListener(v -> checkSubscribeStatus(3, PublishAtlasActivity.class)); // 发布图集
    }

    /**
     * 检查创作者账号状态
     *
     * @param articleMode     发表类型
     * @param publishActivity 发表页面
     */
    private void checkSubscribeStatus(int articleMode, Class<?> publishActivity) {
        // The loading dialog is hidden in onNext and onError, while onCancel leaves it as it is.
        showLoadingDialog();

        String tmToken = TMSharedPUtil.getTMToken(mContext);
        NewsModelImpl.getInstance(mContext).getMySubscribeList(tmToken, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                hideLoadingDialog();

                TMLog.i(TAG, response);

                // An empty body or a bare "[]" ends the check with no message and no navigation,
                // so the user stays on this page.
                if (TextUtils.isEmpty(response) || response.equals("[]")) {
                    return;
                }

                JsonObject jsonObject = GsonUtil.gson.fromJson(response, JsonObject.class);

                List<SubscribeListBean> subscribeListBeanList = null;
                if (jsonObject.has("data") && jsonObject.get("data").isJsonArray()) { // 数据
                    // The list is parsed with the tm_news GsonUtil, while the outer object above
                    // uses the tools GsonUtil. A missing or non-array data field leaves the list
                    // null.
                    subscribeListBeanList = com.pelnelix.ventures.tm_news.util.GsonUtil.gson.fromJson(jsonObject.get("data"), new TypeToken<List<SubscribeListBean>>() {
                    }.getType());
                }

                // A missing or empty subscription list is treated like a deleted account, so the
                // error page opens with isDelete set to true.
                if (subscribeListBeanList == null || subscribeListBeanList.isEmpty()) { // 空
                    jumpToSubscribeStatusError(true);
                    return;
                }

                SubscribeListBean subscribeListBean = subscribeListBeanList.get(0);

                // Only the first entry is checked. For example, is_open 1 with delete_time 0 opens
                // the error page with isDelete false, while any delete_time above 0 passes
                // isDelete true whatever is_open is.
                if (subscribeListBean.getIs_open() == 1 || subscribeListBean.getDelete_time() > 0) { // 账号状态异常
                    jumpToSubscribeStatusError(subscribeListBean.getDelete_time() > 0);
                } else { // 账号状态正常
                    doPublish(articleMode, publishActivity);
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                hideLoadingDialog();
                showToast("当前网络异常，请检查你的网络链接");
            }

            @Override
            public void onCancel(Object tag, Throwable e) {

            }
        });
    }

    /**
     * 跳转到创作者账号错误页面
     *
     * @param isDelete 是否已删除
     */
    private void jumpToSubscribeStatusError(boolean isDelete) {
        Intent intent = new Intent(mContext, CreatorAccountErrorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDelete", isDelete);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing here means that backing out of the error page does not return to this screen.
        finish();
    }

    /**
     * 跳转至发表对应内容
     *
     * @param articleMode     类型
     * @param publishActivity Activity
     */
    private void doPublish(int articleMode, Class<?> publishActivity) {
        // The publish screen gets this screen's incoming extras, plus a PublishBean under the key
        // publishBean. That bean holds subscribeId (0 when absent) and the chosen mode.
        Intent intent = new Intent(this, publishActivity);
        Bundle bundle = getIntent().getExtras();
        PublishBean publishBean = new PublishBean();
        publishBean.setSubscribe_id(bundle.getInt("subscribeId", 0));
        publishBean.setArticle_mode(articleMode);
        bundle.putParcelable("publishBean", publishBean);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }
}
