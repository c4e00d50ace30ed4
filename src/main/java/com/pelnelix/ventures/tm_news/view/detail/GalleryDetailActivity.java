/*
 * Shows one article as a horizontally swiped image gallery with a caption per image, a like/star
 * control, praise, comments and share, and swaps the gallery for a recommend list when the user
 * drags past the last image. onCreate wires the views and reads the article id and source from the
 * intent. initData then settles the source, and checkArticleIsSubscribeCallback fires the detail,
 * recommend and star-status requests. A successful detail response sets articleDetail, which the
 * counters, the gallery pager, the history call and most tap handlers read; the like, praise and
 * comment-list taps return early until it arrives. The static starId, shared with other detail
 * screens, and EventBus events for star changes, typed comments and hide requests also feed state
 * into this screen.
 */
package com.pelnelix.ventures.tm_news.view.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.RecommendAdapterBlack;
import com.pelnelix.ventures.tm_news.bean.PBean;
import com.pelnelix.ventures.tm_news.bean.v3.GalleryBean;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.event.InputEvent;
import com.pelnelix.ventures.tm_news.event.StarLocalEvent;
import com.pelnelix.ventures.tm_news.event.UnLikeEvent;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.NumberUtil;
import com.pelnelix.ventures.tm_news.util.OperateUtil;
import com.pelnelix.ventures.tm_news.util.PointUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.ShareUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.widget.ShieldDialogNotice;
import com.pelnelix.ventures.tm_news.widget.TextInputDialogFragment;
import com.pelnelix.ventures.tm_news.widget.gallery.MyImageAdapter;
import com.pelnelix.ventures.tm_news.widget.gallery.PhotoViewPager;
import com.pelnelix.ventures.tools.TMDensity;
import com.pelnelix.ventures.widget.toast.TMToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the listener for its own recommend adapter, so taps on recommend rows arrive at
 * clickRecommendOne and clickOption below.
 */
public class GalleryDetailActivity extends BaseArticleDetailActivity implements Serializable, ArticleOperationListener.RecommendOperation {
    private PhotoViewPager mViewPager;
    /**
     * tvLikeNum shows the star count with a collected or not-collected top icon, tvPraiseNum the
     * praise count and its icon, and tvCommentNum the comment count; each is also the tap target
     * for its action.
     */
    private TextView tvPageNum, tvImgDescription, tvLikeNum, tvPraiseNum, tvCommentNum;

    private RecyclerView rvArticleDetailRecommend;
    private RecommendAdapterBlack listAdapter;

    private NewsModelImpl newsModel;
    /**
     * Both flags feed the jump test in onPageScrolled: isLastPage is true while the last image is
     * selected, or whenever there is a single image, and isDragPage is true only while the pager
     * is being dragged by touch.
     */
    private boolean isLastPage = false, isDragPage = false;
    private int currentPosition;
    /**
     * Arms the one-shot jump to the recommend list: set when recommend data exists, cleared as the
     * jump fires, and set again when back returns to the gallery.
     */
    private boolean canJumpPage = false;
    private List<ListV3Item.ArticleListBean> recommendArticleList;

    /**
     * Starts empty and is replaced on every detail load by the list parsed from the article
     * content; the pager adapter and the page label both read it.
     */
    private List<GalleryBean> images = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_detail_v2);
        // The registration lasts until onDestroy and lets the @Subscribe methods below receive
        // events while this screen exists.
        EventBus.getDefault().register(this);
        // newsModel must be set before initData, because every request in this class goes through
        // it.
        initPresenter();
        initView();
        // Reads articleId and articleSource from the intent; it has to run before initData, whose
        // requests use both.
        initBundleData();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isLogin caches the login state from the last check. When the user logged in or out on
        // another screen, the flag is flipped to match and the detail is fetched again with the
        // current token. Example: isLogin is false when the user leaves, checkLogin(false) now
        // returns true, so isLogin becomes true and getArticleDetail runs once.
        if (this.isLogin != checkLogin(false)) {
            isLogin = !isLogin;
            getArticleDetail();
        }
        // starId is shared with other detail screens, so it is fetched again for this article
        // once it has loaded; the first load checks it itself.
        if (articleDetail != null) checkIsLike();
    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.view_pager_photo);
        ImageView mBtnBack = findViewById(R.id.gallery_back_iv);
        tvPageNum = findViewById(R.id.tv_page_num);
        tvImgDescription = findViewById(R.id.tv_img_description);
        // The back arrow is routed to onClick below rather than a lambda, so super.onClick sees
        // the click first.
        mBtnBack.setOnClickListener(this);
        // 推荐列表
        rvArticleDetailRecommend = findViewById(R.id.rv_article_detail_recommend);
        // A vertical list that JumpToNext fills and makes visible; nested scrolling is off and the
        // list is marked fixed-size, so adapter data changes do not remeasure the RecyclerView
        // itself.
        rvArticleDetailRecommend.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        listAdapter = new RecommendAdapterBlack(mContext, this);
        rvArticleDetailRecommend.setHasFixedSize(true);
        rvArticleDetailRecommend.setNestedScrollingEnabled(false);
        rvArticleDetailRecommend.setAdapter(listAdapter);
        ImageView iv_share_button = findViewById(R.id.iv_share_button);
        TextView tvAddComment = findViewById(R.id.tv_comment);
        tvLikeNum = findViewById(R.id.tv_like_num);
        tvPraiseNum = findViewById(R.id.tv_praise_num);
        tvCommentNum = findViewById(R.id.tv_comment_num);

        // Opens the text input dialog tagged with fromType FROM_GALLERY_DETAIL; handText only
        // posts a comment for InputEvents that carry that same tag.
        tvAddComment.setOnClickListener(v -> {
            TextInputDialogFragment textInputDialogFragment = new TextInputDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "ADD_COMMENT");
            bundle.putString("fromType", "FROM_GALLERY_DETAIL");
            textInputDialogFragment.setArguments(bundle);
            textInputDialogFragment.show(getFragmentManager(), null);
        });
        tvCommentNum.setOnClickListener(v -> {
            // The comment screen needs the article's id, mode and title, so the tap does nothing
            // until the detail has loaded.
            if (articleDetail != null) {
                Intent intent = new Intent(mContext, CommentDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("fromType", "FROM_GALLERY_DETAIL");
                bundle.putInt("article_id", articleDetail.getArticle_id());
                bundle.putInt("article_mode", articleDetail.getArticle_mode());
                bundle.putString("article_title", articleDetail.getTitle());
                bundle.putInt("article_source", articleSource);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tvPraiseNum.setOnClickListener(v -> {
            doPraise();
        });
        tvLikeNum.setOnClickListener(v -> {
            doLike();
        });
        iv_share_button.setOnClickListener(v -> {
            // Shares the current article together with its resolved source.
            ShareUtil.getInstance(mContext).shareItemInternal(mContext, articleDetail, articleSource);
        });

        super.initView();
    }

    private void initBundleData() {
        Intent intent = getIntent();
        // Missing extras fall back to -1 for the id, 1 for the source and -1 for isSubscribe;
        // initData treats an isSubscribe of -1 as not yet known.
        articleId = intent.getIntExtra("id", -1);
        articleSource = intent.getIntExtra("article_source", 1);
        isSubscribe = intent.getIntExtra("isSubscribe", -1);
        //文章id为-1时,从json字符串中获取articleId
        if (articleId == -1) {
            // The fallback JSON in paramStr must carry articleId as a decimal string, because
            // Integer.parseInt throws NumberFormatException otherwise; with no paramStr the id
            // stays -1.
            String jsonStr = intent.getStringExtra("paramStr");
            Log.e("fhp", "获取到的Json传参${jsonStr}");
            if (!TextUtils.isEmpty(jsonStr)) {
                Gson gson = GsonUtil.gson;
                PBean test = gson.fromJson(jsonStr, PBean.class);
                articleId = Integer.parseInt(test.getArticleId());
            }
        }
    }

    /**
     * Picks how the subscription state is resolved. An unknown state outside source 2 asks the
     * server through checkArticleIsSubscribe. Otherwise the callback is called directly: with 2
     * when the article is subscribed or already from source 2, and with 1 for everything else.
     * Example: isSubscribe 0 with source 1 fails the first two tests and reaches
     * checkArticleIsSubscribeCallback(1); isSubscribe -1 with source 2 takes the second branch.
     */
    private void initData() {
        if (isSubscribe == -1 && articleSource != 2) {
            checkArticleIsSubscribe();
        } else if (isSubscribe == 1 || articleSource == 2) {
            checkArticleIsSubscribeCallback(2);
        } else {
            checkArticleIsSubscribeCallback(1);
        }
    }

    /**
     * Stores the resolved source in the field before starting the three requests, because
     * getArticleDetail sends it and showArticleDetail lays out the title bar from it. The detail,
     * recommend and star-status calls run independently, so their responses can arrive in any
     * order.
     */
    @Override
    protected void checkArticleIsSubscribeCallback(int articleSource) {
        super.checkArticleIsSubscribeCallback(articleSource);
        this.articleSource = articleSource;
        getArticleDetail();
        getRecommendListV3();
        checkIsLike();
    }

    private void checkIsLike() {
        // Asks the server whether the user has starred articleId and records the answer in the
        // static starId, which doLike reads when it picks between addStar and deleteStar.
        newsModel.checkIsStar(TMSharedPUtil.getTMToken(mContext), String.valueOf(articleId),
            new RxNewsBaseCallBack<JsonObject>(mContext) {
                @Override
                protected void OnNext(Object obj, int statusCode, String errorCode, JsonObject serverTimeStamp) {
                    Log.i(TAG, "checkIsStar: " + GsonUtil.gson.toJson(serverTimeStamp));
                    // An empty object means the article is not starred, so starId is reset and the
                    // icon keeps its current value.
                    if (GsonUtil.gson.toJson(serverTimeStamp).equals("{}") || serverTimeStamp.isJsonNull()) {
                        starId = -1;
                        return;
                    }
                    // A non-empty answer must hold an integer star_id. The collected icon is set
                    // here without touching the count, which showArticleDetail fills from the
                    // detail.
                    starId = serverTimeStamp.get("star_id").getAsInt();
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_video_vertical_slide_collected);
                    tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                }
            });
    }

    /**
     * Maps the event onto changeStarNum, with 1 for starred and 2 for unstarred, and runs on the
     * main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StarLocalEvent(StarLocalEvent starLocalEvent) {
        changeStarNum(starLocalEvent.isStar() ? 1 : 2, starLocalEvent.getStarId());
    }

    /**
     * Any choose other than 1 counts as unstar. articleDetail must already be loaded, because it
     * is read without a null check. Example: like_num 5 with choose 2 gives is_like false, shows 4
     * with the not-collected icon, and stores the event's star id in the static starId.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void changeStarNum(int choose, int starId) {
        if (choose == 1) {
            articleDetail.setIs_like(true);
            articleDetail.setLike_num(articleDetail.getLike_num() + 1);
        } else {
            articleDetail.setIs_like(false);
            articleDetail.setLike_num(articleDetail.getLike_num() - 1);
        }
        GalleryDetailActivity.starId = starId;
        tvLikeNum.setText(NumberUtil.formatNumber(articleDetail.getLike_num()));
        Drawable drawable = articleDetail.isIs_like() ?
            mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_collected) :
            mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_not_collected);
        tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    /**
     * Toggles the star for this article. It returns early when the user is not logged in or the
     * detail is missing. Otherwise it sends a like or unlike request chosen by is_like, plus a
     * star request. Only the star request's callbacks hide the loading dialog, re-enable the
     * button and change the count and icon.
     */
    private void doLike() {
        // 添加收藏
        synchronized (this) {
            if (!isLogin()) {
                return;
            }
            if (articleDetail == null) { // 避免空指针
                return;
            }
            showLoadingDialog(false);
            // The button stays disabled until a star callback runs, so repeated taps cannot queue
            // more request pairs; each of the three callbacks of deleteStar and addStar re-enables
            // it.
            tvLikeNum.setEnabled(false);
            // 已收藏时取消收藏
            if (articleDetail != null && articleDetail.isIs_like()) {
                // The unlike response is ignored; counts and icons change only from the star
                // request below.
                newsModel.noLikeArticle(TMSharedPUtil.getTMToken(mContext), articleId,
                    new RxNewsBaseCallBack<JsonObject>(mContext) {
                        @Override
                        protected void OnNext(Object obj, int statusCode, String errorCode,
                            JsonObject serverTimeStamp) {
                        }
                    });
            } else { // 未收藏时收藏
                newsModel.likeArticle(TMSharedPUtil.getTMToken(mContext), articleId, new RxStringCallback() {
                    @Override
                    public void onError(Object tag, Throwable e) {
                    }

                    @Override
                    public void onCancel(Object tag, Throwable e) {
                    }

                    @Override
                    public void onNext(Object tag, String response) {
                        // The like response is read only for the points it reports, which
                        // PointUtil shows as a toast.
                        JsonObject gainOb = GsonUtil.gson.fromJson(response, JsonObject.class);
                        int pointCount = PointUtil.getPoint(gainOb);
                        PointUtil.showToast(4, pointCount);
                    }
                });
            }
            // The add/delete choice follows starId, not isIs_like. starId is static and shared
            // through BaseArticleDetailActivity, so onResume fetches it again for this article.
            // This star request is sent in addition to the like/unlike request
            // above.
            if (starId != -1) { // 已经加入了收藏列表里面
                newsModel.deleteStar(TMSharedPUtil.getTMToken(mContext), starId + "", new RxStringCallback() {
                    @Override
                    public void onError(Object tag, Throwable e) {
                        hideLoadingDialog();
                        tvLikeNum.setEnabled(true);
                        TMToast.show("网络错误");
                    }

                    @Override
                    public void onCancel(Object tag, Throwable e) {
                        hideLoadingDialog();
                        tvLikeNum.setEnabled(true);
                        TMToast.show("请求取消");
                    }

                    @Override
                    public void onNext(Object tag, String response) {
                        hideLoadingDialog();
                        tvLikeNum.setEnabled(true);
                        Log.d(TAG, "onNext: " + response);
                        Gson gson = new Gson();
                        JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                        // Responses carry an integer code: 200 is success, 501 gets the
                        // login-expired toast, and any other code shows the server's msg field. A
                        // response without a code is reported as a network error. The other
                        // handlers in this class read the code field the same way.
                        if (jsonObject != null && jsonObject.has("code")) {
                            int code = jsonObject.get("code").getAsInt();
                            if (200 == code) {
                                Drawable drawable = getResources().getDrawable(
                                    R.drawable.ic_video_vertical_slide_not_collected);
                                tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                // Local state changes only after the server confirms. starId goes
                                // back to -1, so the next tap adds a star again.
                                articleDetail.setIs_like(false);
                                articleDetail.setLike_num(articleDetail.getLike_num() - 1);
                                tvLikeNum.setText(NumberUtil.formatNumber(articleDetail.getLike_num()));
                                BaseArticleDetailActivity.starId = -1;
                                TMToast.show("取消收藏");
                            } else if (code == 501) {
                                TMToast.show("用户信息过期，请重新登录");
                            } else {
                                TMToast.show(jsonObject.get("msg").getAsString());
                            }
                        } else {
                            TMToast.show("网络错误");
                        }
                    }
                });
            } else { // 未将此条新闻加入收藏列表
                // Builds the star payload from the detail; the summary is sent as "" when
                // other_title is empty.
                String title = articleDetail.getTitle();
                String coverImg = "";
                String summary = articleDetail.getOther_title();
                // thumbnail holds a JSON array of image strings, and its first entry becomes the
                // cover. An empty value, "{}" or an empty array leaves coverImg as "". Example:
                // ["a.jpg","b.jpg"] gives coverImg "a.jpg".
                String description = articleDetail.getThumbnail();
                if (!TextUtils.isEmpty(description) && !"{}".equals(description)) {
                    TypeToken<ArrayList<String>> typeToken = new TypeToken<ArrayList<String>>() {
                    };
                    List<String> text = GsonUtil.gson.fromJson(description, typeToken.getType());
                    if (text != null && !text.isEmpty()) {
                        coverImg = text.get(0);
                    }
                }
                newsModel.addStar(TMSharedPUtil.getTMToken(mContext), title, articleId + "",
                    TextUtils.isEmpty(summary) ?
                        "" :
                        summary, StringUtil.getExtendStr(articleDetail), coverImg, new RxStringCallback() {
                        @Override
                        public void onError(Object tag, Throwable e) {
                            hideLoadingDialog();
                            tvLikeNum.setEnabled(true);
                            TMToast.show("网络错误");
                        }

                        @Override
                        public void onCancel(Object tag, Throwable e) {
                            hideLoadingDialog();
                            tvLikeNum.setEnabled(true);
                            TMToast.show("请求取消");
                        }

                        @Override
                        public void onNext(Object tag, String response) {
                            hideLoadingDialog();
                            tvLikeNum.setEnabled(true);
                            Log.d(TAG, "onNext: " + response);
                            Gson gson = new Gson();
                            JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                            if (jsonObject != null && jsonObject.has("code")) {
                                int code = jsonObject.get("code").getAsInt();
                                if (200 == code) {
                                    Drawable drawable = getResources().getDrawable(
                                        R.drawable.ic_video_vertical_slide_collected);
                                    tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                    articleDetail.setIs_like(true);
                                    articleDetail.setLike_num(articleDetail.getLike_num() + 1);
                                    tvLikeNum.setText(NumberUtil.formatNumber(articleDetail.getLike_num()));
                                    // The new star_id is read from the data object and kept, so
                                    // the next tap on this article takes the deleteStar branch.
                                    BaseArticleDetailActivity.starId =
                                        jsonObject.get("data").getAsJsonObject().get("star_id").getAsInt();
                                    TMToast.show("收藏成功");
                                } else if (code == 501) {
                                    TMToast.show("用户信息过期，请重新登录");
                                } else {
                                    TMToast.show(jsonObject.get("msg").getAsString());
                                }
                            } else {
                                TMToast.show("网络错误");
                            }
                        }
                    }, 1);
            }
        }
    }

    /**
     * Toggles praise optimistically: the flag, the count and the icon change before the request is
     * sent, and the callbacks only show toasts. Returns early when the user is not logged in or
     * before the detail loads.
     */
    private void doPraise() {
        if (!isLogin()) {
            return;
        }
        if (articleDetail == null) {
            return;
        }
        // Praise and cancel-praise send the same body, which holds only article_id.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("article_id", articleId);
        // is_praise 0 means not praised, and any other value counts as praised. Example:
        // praise_num 10 with is_praise 0 becomes 11 with is_praise 1 and the praised icon; a
        // second tap brings it back to 10 and 0.
        if (articleDetail.getIs_praise() == 0) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_video_vertical_slide_praised);
            tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            articleDetail.setIs_praise(1);
            articleDetail.setPraise_num(articleDetail.getPraise_num() + 1);
            tvPraiseNum.setText(NumberUtil.formatNumber(articleDetail.getPraise_num()));
            // 点赞
            newsModel.praiseArticle(TMSharedPUtil.getTMToken(mContext), jsonObject, new RxStringCallback() {
                @Override
                public void onError(Object tag, Throwable e) {
                    TMToast.show("网络错误");
                }

                @Override
                public void onCancel(Object tag, Throwable e) {
                    TMToast.show("请求取消");
                }

                @Override
                public void onNext(Object tag, String response) {
                    Log.d(TAG, "onNext: " + response);
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                    if (jsonObject != null && jsonObject.has("code")) {
                        int code = jsonObject.get("code").getAsInt();
                        if (200 == code) {
                            // A positive point count shows the points toast; otherwise the plain
                            // praise toast is shown.
                            int pointCount = PointUtil.getPoint(jsonObject);
                            if (pointCount > 0) {
                                PointUtil.showToast(3, pointCount);
                            } else {
                                TMToast.show("点赞成功");
                            }
                        } else if (code == 501) {
                            TMToast.show("用户信息过期，请重新登录");
                        } else {
                            TMToast.show(jsonObject.get("msg").getAsString());
                        }
                    } else {
                        TMToast.show("网络错误");
                    }
                }
            });
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_video_vertical_slide_not_praised);
            tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            articleDetail.setIs_praise(0);
            articleDetail.setPraise_num(articleDetail.getPraise_num() - 1);
            tvPraiseNum.setText(NumberUtil.formatNumber(articleDetail.getPraise_num()));
            // 取消点赞
            newsModel.cancelPraiseArticle(TMSharedPUtil.getTMToken(mContext), jsonObject, new RxStringCallback() {
                @Override
                public void onError(Object tag, Throwable e) {
                    TMToast.show("网络错误");
                }

                @Override
                public void onCancel(Object tag, Throwable e) {
                    TMToast.show("请求取消");
                }

                @Override
                public void onNext(Object tag, String response) {
                    Log.d(TAG, "onNext: " + response);
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                    if (jsonObject != null && jsonObject.has("code")) {
                        int code = jsonObject.get("code").getAsInt();
                        if (200 == code) {
                            TMToast.show("取消点赞成功");
                        } else if (code == 501) {
                            TMToast.show("用户信息过期，请重新登录");
                        } else {
                            TMToast.show(jsonObject.get("msg").getAsString());
                        }
                    } else {
                        TMToast.show("网络错误");
                    }
                }
            });
        }
    }

    private void getRecommendListV3() {
        // The base class performs the fetch. A non-empty result is kept and arms the jump, while
        // an empty result, a cancel or an error leaves canJumpPage as it was.
        super.getRecommendListV3(newsModel, new GetRecommend() {
            @Override
            public void onSuccess(List<ListV3Item.ArticleListBean> list) {
                if (list.size() > 0) {
                    recommendArticleList = list;
                    canJumpPage = true;
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }
        });
    }

    private void getArticleDetail() {
        // Requests the article with the token, id and resolved source; the flag argument is "yes"
        // only when articleMode is 1 and "" otherwise.
        newsModel.getArticleOne(TMSharedPUtil.getTMToken(this), articleId, articleSource,
            articleMode == 1 ? "yes" : "", new RxStringCallback() {
                @Override
                public void onError(Object tag, Throwable e) {
                    TMToast.show("网络错误");
                    finish();
                }

                @Override
                public void onCancel(Object tag, Throwable e) {
                }

                @Override
                public void onNext(Object tag, String response) {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                    // The screen cannot show anything without the detail, so a network error, a
                    // non-200 code or a response without a code all close it; a 200 response
                    // without data does nothing.
                    if (jsonObject != null && jsonObject.has("code")) {
                        int code = jsonObject.get("code").getAsInt();
                        if (200 == code) {
                            if (jsonObject.has("data")) {
                                Log.i("getArticleOne", "getArticleOne: " + gson.toJson(response));
                                // data is serialized back to JSON and parsed as ListV3Item.
                                // showArticleDetail, initDetailGallery and addHistory all read
                                // articleDetail, so it has to be set before them. addHistory runs
                                // after every successful load, including the reload from onResume.
                                articleDetail = gson.fromJson(gson.toJson(jsonObject.get("data")),
                                    ListV3Item.class);
                                showArticleDetail();
                                initDetailGallery();
                                addHistory();
                            }
                        } else if (code == 500) {
                            TMToast.show(jsonObject.get("msg").getAsString());
                            finish();
                        } else {
                            TMToast.show(jsonObject.get("msg").getAsString());
                            finish();
                        }
                    } else {
                        TMToast.show("网络错误");
                        finish();
                    }

                }
            });
    }

    /**
     * Fills the title bar padding, the subscription info, the counters and the state icons from
     * articleDetail, so it must only run after a successful detail load.
     */
    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    protected void showArticleDetail() {
        super.showArticleDetail();
        LinearLayout titleBarLinearLayout = findViewById(R.id.title_bar_ll);
        // Sources other than 1 get 30dp top padding and a getSubscribeInfo call. Source 1 gets
        // 30dp top and 10dp bottom padding and skips that call.
        if (articleSource != 1) {
            int titleBarPadding = TMDensity.dipToPx(this, 30);
            titleBarLinearLayout.setPadding(0, titleBarPadding, 0, 0);
            LinearLayout subscribeInfoLayout = findViewById(R.id.llSubscribeInfo);
            getSubscribeInfo(articleDetail, subscribeInfoLayout, 2);
        } else {
            int paddingTop = TMDensity.dipToPx(this, 30);
            int paddingBottom = TMDensity.dipToPx(this, 10);
            titleBarLinearLayout.setPadding(0, paddingTop, 0, paddingBottom);
        }
        // These texts replace any count shown before this load.
        tvPraiseNum.setText(NumberUtil.formatNumber(articleDetail.getPraise_num()));
        tvLikeNum.setText(NumberUtil.formatNumber(articleDetail.getLike_num()));
        tvCommentNum.setText(NumberUtil.formatNumber(articleDetail.getComment_num()));
        //收藏判断
        Drawable drawable =
            articleDetail.isIs_like() ? mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_collected) :
                mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_not_collected);
        tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        //点赞判断
        Drawable drawable2 = articleDetail.getIs_praise() == 0 ?
            mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_not_praised) :
            mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_praised);
        tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);
    }

    /**
     * Rebuilds the pager from the article content, a JSON array of GalleryBean; a null parse
     * result becomes an empty list, so the adapter and the label never see null. It resets to the
     * first image and arms the jump when the detail carries its own recommend list.
     */
    @SuppressLint("SetTextI18n")
    private void initDetailGallery() {
        images = GsonUtil.gson.fromJson(articleDetail.getContent(), new TypeToken<List<GalleryBean>>() {
        }.getType());
        if (null == images) {
            images = new ArrayList<>();
        }
        MyImageAdapter myImageAdapter = new MyImageAdapter(images, this);
        mViewPager.setAdapter(myImageAdapter);
        // The pager, currentPosition and isLastPage are reset together, so a reload after a login
        // change starts again at the first image.
        mViewPager.setCurrentItem(0, false);
        currentPosition = 0;
        isLastPage = false;
        // The expression is evaluated left to right, so the numeric sum comes before the string
        // concatenation: position 0 with 7 images reads "1/7", not "01/7".
        tvPageNum.setText(currentPosition + 1 + "/" + images.size());
        if (images.size() > 0) {
            GalleryBean galleryBean = images.get(0);
            // An image without its own caption shows the article description instead.
            tvImgDescription.setText(!TextUtils.isEmpty(galleryBean.getImg_describe()) ?
                galleryBean.getImg_describe() :
                articleDetail.getDescription());
        }
        List<ListV3Item.ArticleListBean> recommend_list = articleDetail.getRecommend_list();
        // JumpToNext displays the recommend list embedded in the detail, so that list also arms
        // the jump.
        if (recommend_list != null && recommend_list.size() > 0) {
            canJumpPage = true;
        }


        // This method runs again on every detail reload, so old listeners are removed first;
        // otherwise each reload would add one more listener and the jump test would run several
        // times per scroll.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                if (images == null) {
                    return;
                }
                // The selected index comes from the pager whose adapter wraps this same list, so
                // it stays within range.
                GalleryBean galleryBean = images.get(i);
                currentPosition = i;
                tvPageNum.setText(currentPosition + 1 + "/" + images.size());
                if (images.get(currentPosition) != null) {
                    tvImgDescription.setText(!TextUtils.isEmpty(galleryBean.getImg_describe()) ?
                        galleryBean.getImg_describe() :
                        articleDetail.getDescription());
                }
                // Recomputed on every selection, so moving back from the last image clears the
                // flag. Example: with 5 images, selecting index 4 sets it and selecting index 3
                // clears it.
                isLastPage = i == images.size() - 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Scroll state 1 is ViewPager.SCROLL_STATE_DRAGGING; the settling and idle states
                // both clear the flag.
                isDragPage = state == 1;
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // With one image the user can never select another page, so onPageSelected never
                // sets the flag; it is set here instead.
                if (images != null && images.size() == 1) isLastPage = true;
                // Fires when the user drags on the last image and the pager cannot move any
                // further, which keeps the pixel offset at 0. canJumpPage is cleared before
                // JumpToNext, so the scroll callbacks that follow in the same drag do not jump
                // again. Example: with 5 images and index 4 selected, a finger dragging left keeps
                // the offset at 0 and the recommend list appears.
                if (isLastPage && isDragPage && i1 == 0 && canJumpPage) {
                    canJumpPage = false;
                    JumpToNext();
                }
            }
        });
    }

    private void addHistory() {
        // Records the opened article in the user's history; the response and any error are
        // ignored.
        newsModel.addHistory(TMSharedPUtil.getTMToken(mContext), articleDetail.getTitle(), articleId,
            articleDetail.getOther_title(), StringUtil.getExtendStr(articleDetail), StringUtil.getThumb(articleDetail),
            new RxStringCallback() {
                @Override
                public void onError(Object tag, Throwable e) {

                }

                @Override
                public void onCancel(Object tag, Throwable e) {

                }

                @Override
                public void onNext(Object tag, String response) {

                }
            });
    }

    private void getCommentList() {
        // Requests the first page of up to 100 comments only to read total. A total below 1 hides
        // the count view, otherwise the total is shown, and a response without total leaves the
        // view unchanged. It is called after a comment is posted.
        Map<String, Object> params = new HashMap<>();
        params.put("article_id", articleId);
        params.put("index", 1);
        params.put("page_size", 100);
        newsModel.getCommentList(TMSharedPUtil.getTMToken(mContext), params,
            new RxNewsBaseCallBack<JsonObject>(mContext) {
                @Override
                protected void OnNext(Object obj, int statusCode, String errorCode, JsonObject serverTimeStamp) {
                    Log.i(TAG, "getCommentList: " + GsonUtil.gson.toJson(serverTimeStamp));
                    if (serverTimeStamp.get("total") != null) {
                        if (serverTimeStamp.get("total").getAsInt() < 1) {
                            tvCommentNum.setVisibility(View.GONE);
                        } else {
                            tvCommentNum.setVisibility(View.VISIBLE);
                            tvCommentNum.setText(serverTimeStamp.get("total").getAsString());
                        }
                    }
                }
            });
    }

    private void JumpToNext() {
        // Swaps the gallery views for the recommend list. The list is filled from the detail's
        // embedded recommend_list and keeps its previous contents when that list is missing or
        // empty. Back in onClick reverses the swap.
        mViewPager.setVisibility(View.GONE);
        tvPageNum.setVisibility(View.GONE);
        tvImgDescription.setVisibility(View.GONE);
        rvArticleDetailRecommend.setVisibility(View.VISIBLE);
        List<ListV3Item.ArticleListBean> recommend_list = articleDetail.getRecommend_list();
        if (recommend_list != null && recommend_list.size() > 0) {
            listAdapter.setData(recommend_list);
        }

    }

    private void initPresenter() {
        // Every request in this class goes through this model, so initPresenter runs first in
        // onCreate.
        newsModel = NewsModelImpl.getInstance(this);
    }

    @Override
    public void onClick(View v) {
        // Base-class views are handled first; only the gallery back arrow is handled here.
        super.onClick(v);
        if (v.getId() == R.id.gallery_back_iv) {
            // While the recommend list is shown, back first returns from the recommend list to
            // the gallery and re-arms the jump. On the gallery, back finishes.
            if (rvArticleDetailRecommend.getVisibility() == View.VISIBLE) {
                rvArticleDetailRecommend.setVisibility(View.GONE);
                mViewPager.setVisibility(View.VISIBLE);
                tvPageNum.setVisibility(View.VISIBLE);
                tvImgDescription.setVisibility(View.VISIBLE);
                canJumpPage = true;
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no further events reach this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every posted InputEvent reaches this method, so only events tagged FROM_GALLERY_DETAIL post
     * a comment on articleId. getFromType() is dereferenced directly, so each event must carry a
     * fromType. On success it shows a points toast or a plain toast, passes the comment to
     * OperateUtil.commentNews, and calls getCommentList to refresh the count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handText(InputEvent inputEvent) {
        if (inputEvent.getFromType().equals("FROM_GALLERY_DETAIL")) {
            newsModel.addComment(TMSharedPUtil.getTMToken(mContext), articleId, inputEvent.getText(), null,
                new RxStringCallback() {
                    @Override
                    public void onError(Object tag, Throwable e) {
                        TMToast.show("网络错误");
                    }

                    @Override
                    public void onCancel(Object tag, Throwable e) {

                    }

                    @Override
                    public void onNext(Object tag, String response) {
                        Log.d(TAG, "onNext: " + response);
                        Gson gson = new Gson();
                        JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                        if (jsonObject != null && jsonObject.has("code")) {
                            int code = jsonObject.get("code").getAsInt();
                            if (200 == code) {
                                int pointCount = PointUtil.getPoint(jsonObject);
                                if (pointCount > 0) {
                                    PointUtil.showToast(2, pointCount);
                                } else {
                                    showToast("评论成功");
                                }
                                OperateUtil.commentNews(mContext, articleId, articleDetail.getArticle_mode(),
                                    articleDetail.getTitle(), inputEvent.getText());
                                getCommentList();
                            } else if (code == 501) {
                                TMToast.show("用户信息过期，请重新登录");
                            } else {
                                TMToast.show(jsonObject.get("msg").getAsString());
                            }
                        } else {
                            TMToast.show("网络错误");
                        }
                    }
                });
        }
    }

    @Override
    public void clickRecommendOne(ListV3Item.ArticleListBean articleListBean) {
        // Opens the tapped recommended article through ActivityUtil.
        ActivityUtil.getInstance().goNativeArticle(mContext, articleListBean);
    }

    @Override
    public void clickOption(ListV3Item.ArticleListBean articleListBean) {
        // Opens the hide dialog for the chosen article with a channel id of -1;
        // hideArticle(UnLikeEvent) below acts only on events whose channel id is -1.
        new ShieldDialogNotice(mContext, articleListBean.getArticle_id(), -1).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideArticle(UnLikeEvent event) {
        // Events from other channels are ignored. For channel -1 the article id and the reason are
        // sent to the server, and its reply goes to the private hideArticle, which updates the
        // list.
        String token = TMSharedPUtil.getTMToken(mContext);
        if (-1 == event.getChannel_id()) {
            newsModel.hideArticle(token, event.getArticleId(), event.getReason(),
                new RxNewsBaseCallBack<JsonObject>(this) {
                    @Override
                    protected void OnNext(Object obj, int statusCode, String errorCode, JsonObject serverTimeStamp) {
                        hideArticle(serverTimeStamp, event.getArticleId());
                    }
                });
            Log.i("TAG", "hideArticle: " + event.getArticleId() + ":" + event.getReason());
        }
    }

    /**
     * Marks the article as hidden in SPUtil under "hide" and stops the video players in on-screen
     * video rows. It then rebuilds the adapter data, keeping only rows whose article id string
     * does not occur in the stored hide value.
     */
    private void hideArticle(JsonObject serverTimeStamp, String articleId) {
        Log.i("TAG", "hideArticle: " + GsonUtil.gson.toJson(serverTimeStamp));
        TMToast.show("标记成功");
        SPUtil.putArticle(mContext, articleId, "hide");
        //点击 不感兴趣 停止全部视频播放
        for (int i = 0; i < listAdapter.getListData().size(); i++) {
            // Only rows with article_mode 2 are checked for a player.
            if (listAdapter.getListData().get(i).getArticle_mode() != 2) {
                continue;
            }
            // findViewByPosition returns null for rows that are not laid out, such as rows
            // scrolled off screen, so only visible players are released; rows without a
            // news_video_player view are skipped as well.
            if (rvArticleDetailRecommend.getLayoutManager().findViewByPosition(i) == null) {
                continue;
            }
            if (rvArticleDetailRecommend.getLayoutManager().findViewByPosition(i)
                .findViewById(R.id.news_video_player) == null) {
                continue;
            }
            StandardGSYVideoPlayer playerGSYView = rvArticleDetailRecommend.getLayoutManager().findViewByPosition(i)
                .findViewById(R.id.news_video_player);
            playerGSYView.release();
        }
        List<ListV3Item.ArticleListBean> list = new ArrayList<>();
        for (int i = 0; i < listAdapter.getListData().size(); i++) {
            if (!SPUtil.getArticle(mContext, "hide")
                .contains(listAdapter.getListData().get(i).getArticle_id() + "")) {
                list.add(listAdapter.getListData().get(i));
            }
        }
        listAdapter.setData(list);
    }
}
