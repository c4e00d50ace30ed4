/*
 * Base screen for article detail pages: it runs a draggable floating badge, a loading overlay and
 * an author bar whose follow button changes follow state through SubscribeModelImpl. initView must
 * run before showArticleDetail, because showArticleDetail uses the badge views without null
 * checks, while showLoading, hideLoading, hideDrag and initDrag skip missing views.
 * getSubscribeInfo and getSubscribeInfoA fetch the author detail and rebuild a caller-supplied
 * container. followSubscribe and unFollowSubscribe re-run one of them, chosen by the stored
 * articleDetailType, and post RefreshFollowedSubscribeEvent. The subscription check reports to
 * checkArticleIsSubscribeCallback, which subclasses override, with 1 for not subscribed and 2 for
 * subscribed.
 */
package com.pelnelix.ventures.tm_news.view.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.api.callback.RxResultCallback;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.OperateUtil;
import com.pelnelix.ventures.tm_news.util.PointUtil;
import com.pelnelix.ventures.tm_news.util.ShapeUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.widget.DragRelativeLayout;
import com.pelnelix.ventures.tm_subscribe.bean.SubscribeChildBean;
import com.pelnelix.ventures.tm_subscribe.event.RefreshFollowedSubscribeEvent;
import com.pelnelix.ventures.tm_subscribe.model.SubscribeModelImpl;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseArticleDetailActivity extends NewsBaseActivity {

    /**
     * Static, so one value is shared by every instance of this class and its subclasses for the
     * whole process.
     */
    public static int starId = -1;

    protected ListV3Item articleDetail;
    protected boolean isLogin = false;
    protected int articleId;
    protected int articleMode;
    /**
     * A value of 1 makes checkArticleIsSubscribe ask the server; any other value reports
     * subscribed (2) with no request.
     */
    protected int articleSource = 1;

    /**
     * Starts at -1, outside the 1/2 values that checkArticleIsSubscribeCallback receives.
     */
    protected int isSubscribe = -1;

    private SubscribeModelImpl subscribeModel;
    private TextView tvDragContent;
    private ImageView ivDragContent;

    private DragRelativeLayout rlDragView;

    private RelativeLayout rlLoading;

    /**
     * Holds the type passed to the most recent getSubscribeInfo or getSubscribeInfoA call, so
     * follow and unfollow refreshes can pick the layout again; 1 selects getSubscribeInfoA and any
     * other value selects getSubscribeInfo.
     */
    private int articleDetailType;

    /**
     * Result contract for getRecommendListV3, where subclasses deliver a recommendation list, a
     * cancel or an error.
     */
    public interface GetRecommend {
        void onSuccess(List<ListV3Item.ArticleListBean> models);

        void onCancel();

        void onError();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken here because getSubscribeInfo, followSubscribe and unFollowSubscribe all use this
        // field, so they depend on onCreate having run first.
        subscribeModel = SubscribeModelImpl.getInstance(this);
        // Evaluated at creation; the screens update it when onResume sees the login change.
        isLogin = checkLogin(false);
    }

    /**
     * Must be called after a layout holding these ids is set; ivClose is used without a null
     * check, so a layout without iv_close_drag throws here.
     */
    protected void initView() {
        tvDragContent = (TextView) findViewById(R.id.tv_drag_content);
        ivDragContent = (ImageView) findViewById(R.id.iv_drag_content);
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close_drag);
        rlDragView = (DragRelativeLayout) findViewById(R.id.rlDragView);
        // Closing only hides the badge; a later showArticleDetail with a non-empty float name
        // makes it visible again.
        ivClose.setOnClickListener(view -> {
            rlDragView.setVisibility(View.GONE);
        });
        rlLoading = (RelativeLayout) findViewById(R.id.rl_loading);
    }

    /**
     * Does nothing when rl_loading was absent or initView has not run yet, so layouts without the
     * overlay can still call it.
     */
    protected void showLoading() {
        if (rlLoading != null) rlLoading.setVisibility(View.VISIBLE);
    }

    protected void hideLoading() {
        if (rlLoading != null) rlLoading.setVisibility(View.GONE);
    }

    /**
     * 创建通用的标签按钮样式
     */
    protected StateListDrawable createCommonTagButton(int selectColor) {
        StateListDrawable stateListDrawable;

        int radius = getResources().getDimensionPixelOffset(R.dimen.dimen_17);
        GradientDrawable draw = new GradientDrawable();
        draw.setCornerRadius(radius);
        draw.setColor(selectColor);
        draw.setShape(GradientDrawable.RECTANGLE);
        GradientDrawable draw2 = new GradientDrawable();
        draw2.setCornerRadius(radius);

        draw2.setColor(getResources().getColor(R.color.cf5f5f7));
        draw2.setShape(GradientDrawable.RECTANGLE);

        stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, draw);
        // The empty state set matches any state, and StateListDrawable uses the first matching
        // entry, so this fallback must come after the checked entry or the checked colour would
        // never show.
        stateListDrawable.addState(new int[]{}, draw2);
        return stateListDrawable;
    }


    /**
     * 创建通用的标签按钮样式
     */
    protected StateListDrawable createCommonTagButtonFirst(int selectColor) {
        StateListDrawable stateListDrawable;

        int radius = getResources().getDimensionPixelOffset(R.dimen.dimen_17);
        GradientDrawable draw = new GradientDrawable();
        draw.setCornerRadius(radius);
        draw.setColor(selectColor);
        draw.setShape(GradientDrawable.RECTANGLE);
        GradientDrawable draw2 = new GradientDrawable();
        draw2.setCornerRadius(radius);

        draw2.setColor(selectColor);
        draw2.setShape(GradientDrawable.RECTANGLE);

        stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, draw);
        stateListDrawable.addState(new int[]{}, draw2);
        return stateListDrawable;
    }

    protected void showArticleDetail() {
        // Nothing to show until articleDetail is set, and the code below reads it without further
        // checks.
        if (articleDetail == null) {
            return;
        }
        // A float_name_hide value of 1 shows the badge text; any other value hides it.
        if (articleDetail.getFloat_name_hide() == 1) {
            tvDragContent.setVisibility(View.VISIBLE);
        } else {
            tvDragContent.setVisibility(View.GONE);
        }
        //有悬浮文字时显示悬浮框
        if (!TextUtils.isEmpty(articleDetail.getFloat_name())) {
            rlDragView.setVisibility(View.VISIBLE);
            tvDragContent.setText(articleDetail.getFloat_name());
        }
        if (!TextUtils.isEmpty(articleDetail.getFloat_img())) {
            GlideApp.with(mContext)
                    .load(articleDetail.getFloat_img())
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(ivDragContent);
        }
        rlDragView.setOnClickListener(v -> {
            // isDrag guards the click so that releasing after a drag does not also open the link.
            if (!rlDragView.isDrag()) {
                Bundle bundle = new Bundle();
                String action = getPackageName() + ".web.container";
                Intent intent = new Intent(action);
                bundle.putString("model_name", "");
                bundle.putInt("type", 2);
                // Absolute http or https URLs pass through unchanged; anything else is treated as
                // a path, so "/page" becomes TMServerConfig.BASE_URL + "/page".
                if (articleDetail.getFloat_url().startsWith("http://") || articleDetail.getFloat_url().startsWith("https://")) {
                    bundle.putString("url", articleDetail.getFloat_url());
                } else {
                    bundle.putString("url", TMServerConfig.BASE_URL + articleDetail.getFloat_url());
                }
                intent.putExtras(bundle);
                // The target is resolved by the implicit action "<package>.web.container" with
                // type 2 and an empty model_name.
                mContext.startActivity(intent);
            }
        });

        //阅读文章积分
        if (articleDetail.getArticle_mode() != 1) {
            // Article mode 1 earns nothing here; other modes show the point toast and report the
            // read each time showArticleDetail runs.
            PointUtil.showToast(1, articleDetail.getPoint());
            OperateUtil.readNews(mContext, articleDetail.getArticle_id(), articleDetail.getArticle_mode(), articleDetail.getTitle());
        }

    }

    /**
     * 获取文章作者信息
     */
    protected void getSubscribeInfo(ListV3Item articleDetail, ViewGroup container, int type) {
        // Stored so that a later follow or unfollow rebuilds the bar with the same type; calling
        // this with type 1 makes those refreshes switch to getSubscribeInfoA.
        articleDetailType = type;
        subscribeModel.getSubscribeDetail(TMSharedPUtil.getTMToken(this),
                articleDetail.getSubscribe_id(),
                new RxNewsBaseCallBack<JsonObject>(BaseArticleDetailActivity.this) {
                    @Override
                    protected void OnNext(Object tag, int code, String message, JsonObject data) {
                        // A null bean leaves the container unchanged; otherwise its old views are
                        // cleared so repeated refreshes replace the bar instead of stacking
                        // copies.
                        SubscribeChildBean bean = GsonUtil.gson.fromJson(data, SubscribeChildBean.class);
                        if (bean != null) {
                            container.removeAllViews();
                            View subscribeView = getLayoutInflater().inflate(R.layout.layout_article_detail_subscribe, null);
                            ImageView ivSubscribeHead = subscribeView.findViewById(R.id.iv_subscribe_head);
                            TextView tvSubscribeName = subscribeView.findViewById(R.id.tv_subscribe_name);
                            TextView publishTimeTV = subscribeView.findViewById(R.id.publish_time_tv);
                            TextView tvSubscribe = subscribeView.findViewById(R.id.btn_subscribe);
                            // Type 2 draws the name in white, and other types draw it in 222222;
                            // the follow label below uses the same rule.
                            if (type == 2) {
                                tvSubscribeName.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                tvSubscribeName.setTextColor(getResources().getColor(R.color.color_222222));
                            }
                            tvSubscribeName.setText(bean.getName());
                            //设置发布时间
                            publishTimeTV.setText(StringUtil.getTimeFormat(articleDetail.getPublish_time()));
                            RequestOptions requestOptions = new RequestOptions().circleCrop();
                            Glide.with(mContext)
                                    .load(bean.getHead_logo())
                                    .apply(requestOptions)
                                    .into(ivSubscribeHead);
                            ivSubscribeHead.setOnClickListener(view -> {
                                ActivityUtil.getInstance().goSubscribeIndex(mContext, bean.getSubscribe_id());
                            });
                            // 更新关注状态
                            if (bean.getIs_follow() == 1) {
                                tvSubscribe.setBackgroundResource(R.drawable.btn_cancel_follow);
                                tvSubscribe.setText("已关注");
                                if (type == 2) {
                                    tvSubscribe.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    tvSubscribe.setTextColor(getResources().getColor(R.color.color_222222));
                                }
                            } else {
                                // Unfollowed state uses a ShapeUtil background built from 1dp and
                                // 15dp sizes and the stored theme colour, with text in that theme
                                // colour.
                                tvSubscribe.setBackground(ShapeUtil.createShape(TMDensity.dipToPx(mContext, 1), TMDensity.dipToPx(mContext, 15), Color.WHITE, TMSharedPUtil.getTMThemeColor(mContext), "#00ffffff"));
                                tvSubscribe.setText("关注");
                                tvSubscribe.setTextColor(Color.parseColor(TMSharedPUtil.getTMThemeColor(mContext)));
                            }
                            // The listener reads is_follow from this response's bean, so the label
                            // and the action stay consistent until the bar is rebuilt after a
                            // successful call.
                            tvSubscribe.setOnClickListener(v -> {
                                TMUser tmUser = TMSharedPUtil.getTMUser(mContext);
                                // A missing user or member id 0 counts as logged out and opens the
                                // "<package>.usercenter.login" action instead of calling the
                                // server.
                                if (tmUser == null || tmUser.getMember_id() == 0) {
                                    Intent intent = new Intent(mContext.getPackageName() + ".usercenter.login");
                                    mContext.startActivity(intent);
                                } else {
                                    if (bean.getIs_follow() == 1) {
                                        unFollowSubscribe(container, bean.getSubscribe_id(), tmUser.getMember_id());
                                    } else {
                                        followSubscribe(container, bean.getSubscribe_id(), tmUser.getMember_id());
                                    }
                                }
                            });
                            container.addView(subscribeView);
                        }
                    }
                });
    }

    /**
     * 获取文章作者信息2
     * 作者订阅栏样式已关注需要增加已发布，已订阅数字
     *
     * @param type 文章类型
     */
    protected void getSubscribeInfoA(ListV3Item articleDetail, ViewGroup container, int type) {
        // Works like getSubscribeInfo, but inflates the v2 layout, shows article and follower
        // counts instead of the publish time, and labels the unfollowed button "+ 关注".
        articleDetailType = type;
        subscribeModel.getSubscribeDetail(TMSharedPUtil.getTMToken(this),
                articleDetail.getSubscribe_id(),
                new RxNewsBaseCallBack<JsonObject>(BaseArticleDetailActivity.this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void OnNext(Object tag, int code, String message, JsonObject data) {
                        SubscribeChildBean bean = GsonUtil.gson.fromJson(data, SubscribeChildBean.class);
                        if (bean != null) {
                            container.removeAllViews();
                            View subscribeView = getLayoutInflater().inflate(R.layout.layout_article_detail_subscribe_v2, null);
                            ImageView ivSubscribeHead = subscribeView.findViewById(R.id.iv_subscribe_head);
                            TextView tvSubscribeName = subscribeView.findViewById(R.id.tv_subscribe_name);
                            TextView publishTimeTV = subscribeView.findViewById(R.id.tvSubscribeInfo);
                            TextView tvSubscribe = subscribeView.findViewById(R.id.btn_subscribe);
                            if (type == 2) {
                                tvSubscribeName.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                tvSubscribeName.setTextColor(getResources().getColor(R.color.color_222222));
                            }
                            tvSubscribeName.setText(bean.getName());
                            //设置已发布数和订阅数
                            publishTimeTV.setText("已发布 " + bean.getArticle_num() + "\t\t\t订阅 " + bean.getFollow_num());
                            RequestOptions requestOptions = new RequestOptions().circleCrop();
                            Glide.with(mContext)
                                    .load(bean.getHead_logo())
                                    .apply(requestOptions)
                                    .into(ivSubscribeHead);
                            ivSubscribeHead.setOnClickListener(view -> {
                                ActivityUtil.getInstance().goSubscribeIndex(mContext, bean.getSubscribe_id());
                            });
                            // 更新关注状态
                            if (bean.getIs_follow() == 1) {
                                tvSubscribe.setBackgroundResource(R.drawable.btn_cancel_follow);
                                tvSubscribe.setText("已关注");
                                if (type == 2) {
                                    tvSubscribe.setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    tvSubscribe.setTextColor(getResources().getColor(R.color.color_222222));
                                }
                            } else {
                                tvSubscribe.setBackground(ShapeUtil.createShape(TMDensity.dipToPx(mContext, 1), TMDensity.dipToPx(mContext, 15), Color.WHITE, TMSharedPUtil.getTMThemeColor(mContext), "#00FFFFFF"));
                                tvSubscribe.setText("+ 关注");
                                tvSubscribe.setTextColor(Color.parseColor(TMSharedPUtil.getTMThemeColor(mContext)));
                            }
                            tvSubscribe.setOnClickListener(v -> {
                                TMUser tmUser = TMSharedPUtil.getTMUser(mContext);
                                if (tmUser == null || tmUser.getMember_id() == 0) {
                                    Intent intent = new Intent(mContext.getPackageName() + ".usercenter.login");
                                    mContext.startActivity(intent);
                                } else {
                                    if (bean.getIs_follow() == 1) {
                                        unFollowSubscribe(container, bean.getSubscribe_id(), tmUser.getMember_id());
                                    } else {
                                        followSubscribe(container, bean.getSubscribe_id(), tmUser.getMember_id());
                                    }
                                }
                            });
                            container.addView(subscribeView);
                        }
                    }
                });
    }

    /**
     * 关注
     */
    public void followSubscribe(ViewGroup container, int subscribeId, int userId) {
        // The loading dialog is hidden on success, error and cancel, so it never outlives the
        // request.
        showLoadingDialog();
        String token = TMSharedPUtil.getTMToken(mContext);
        subscribeModel.followSubscribe(token, subscribeId, userId, new RxResultCallback<JsonObject>() {
            @Override
            public void onNext(Object tag, int code, String message, JsonObject data) {
                hideLoadingDialog();
                // Only code 200 refreshes the bar and posts the event; any other code just closes
                // the dialog and leaves the button as it was.
                if (code == 200) {
                    if (articleDetailType == 1) {
                        // The refresh reads the articleDetail field, not the object originally
                        // passed to getSubscribeInfo, so that field must be set for the reload to
                        // work.
                        getSubscribeInfoA(articleDetail, container, articleDetailType);

                    } else {
                        getSubscribeInfo(articleDetail, container, articleDetailType);
                    }
                    // Posted after a success so subscribers elsewhere can reload their followed
                    // lists.
                    EventBus.getDefault().post(new RefreshFollowedSubscribeEvent());
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                hideLoadingDialog();
            }

            @Override
            public void onCancel(Object tag, Throwable cancel) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * 取消关注
     */
    public void unFollowSubscribe(ViewGroup container, int subscribeId, int userId) {
        // Unlike followSubscribe, no loading dialog is shown, and errors or cancels are ignored,
        // so the button keeps its old state.
        String token = TMSharedPUtil.getTMToken(mContext);
        subscribeModel.unFollowSubscribe(token, subscribeId, userId, new RxResultCallback<JsonObject>() {
            @Override
            public void onNext(Object tag, int code, String message, JsonObject data) {
                // Success follows the same path as followSubscribe: rebuild the bar for the stored
                // type, then post RefreshFollowedSubscribeEvent.
                if (code == 200) {
                    if (articleDetailType == 1) {
                        getSubscribeInfoA(articleDetail, container, articleDetailType);
                    } else {
                        getSubscribeInfo(articleDetail, container, articleDetailType);
                    }
                    EventBus.getDefault().post(new RefreshFollowedSubscribeEvent());
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
            }

            @Override
            public void onCancel(Object tag, Throwable cancel) {
            }
        });
    }


    /**
     * 获取相关推荐
     */
    protected void getRecommendListV3(NewsModelImpl newsModel, GetRecommend getRecommend) {

    }

    /**
     * 隐藏球球图标
     */
    protected void hideDrag() {
        // Hides the badge only when initView found it; a later showArticleDetail with a float name
        // can show it again.
        if (rlDragView != null) rlDragView.setVisibility(View.GONE);
    }

    /**
     * 判断文章是否被订阅
     */
    protected void checkArticleIsSubscribe() {
        // Internal articles are checked on the server by articleId with the stored token; others
        // report 2 at once.
        if (articleSource == 1) { // 内部
            // 请求数据是否已订阅
            NewsModelImpl.getInstance(this).getArticleWhetherSubscribed(TMSharedPUtil.getTMToken(this), articleId, new RxStringCallback() {
                @Override
                public void onComplete(Object tag) {
                    // Completion needs no action, because every outcome already reaches the
                    // callback through onNext, onError or onCancel.
                    super.onComplete(tag);

                }

                @Override
                public void onError(Object tag, Throwable e) {
                    //错误处理为否
                    checkArticleIsSubscribeCallback(1);
                }

                @Override
                public void onCancel(Object tag, Throwable cancel) {
                    // A cancelled request is reported as not subscribed, the same as an error.
                    checkArticleIsSubscribeCallback(1);
                }

                @Override
                public void onNext(Object tag, String data) {
                    // An empty body or the literal "[]" counts as not subscribed without parsing.
                    if (!TextUtils.isEmpty(data) && !data.equals("[]")) {
                        JsonObject jsonObject = new Gson().fromJson(data, JsonObject.class);
                        int code = jsonObject.get("code").getAsInt();
                        if (code == 200) {
                            if (jsonObject.has("data")) {
                                JsonObject jsonObject1 = jsonObject.get("data").getAsJsonObject();
                                // For example, {"code":200,"data":{"subscription_number":1}}
                                // reports 2; any other number, a missing data field or a code
                                // other than 200 reports 1.
                                boolean hasSubscribe = jsonObject1.get("subscription_number").getAsInt() == 1;
                                checkArticleIsSubscribeCallback(hasSubscribe ? 2 : 1);
                            } else {
                                checkArticleIsSubscribeCallback(1);
                            }
                        } else {
                            checkArticleIsSubscribeCallback(1);
                        }
                    } else {
                        checkArticleIsSubscribeCallback(1);
                    }
                }
            });
        } else {
            checkArticleIsSubscribeCallback(2);
        }
    }

    /**
     * 处理返回是否被订阅
     *
     * @param isSubscribe (1否，2是）
     */
    protected void checkArticleIsSubscribeCallback(int isSubscribe) {
    }

    /**
     * 初始化拖拽View位置
     */
    protected void initDrag() {
        // Skipped when initView did not find the badge; the cast requires the badge's parent to be
        // a RelativeLayout.
        if (rlDragView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlDragView.getLayoutParams();
            // Pins the badge to the left edge and, with ALIGN_PARENT_BOTTOM, 110dp above the
            // parent's bottom, converted to pixels for this display.
            layoutParams.leftMargin = 0;
            //设置距离底部距离
            layoutParams.bottomMargin = TMDensity.dipToPx(mContext, 110);
            // addRule only adds bottom alignment and leaves any rules already set in the layout in
            // place.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlDragView.setLayoutParams(layoutParams);
        }
    }
}
