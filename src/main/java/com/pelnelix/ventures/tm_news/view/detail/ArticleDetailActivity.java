/*
 * Shows one news article: it reads the article id, mode and source from the launching Intent,
 * fetches the article detail, and then renders it in one of two ways. Mode 2 becomes a native
 * video page; other modes with content load inside an embedded web view. A hot-comment list and a
 * recommendation list sit below the article. Requests through newsModel finish asynchronously and
 * write shared fields such as articleDetail, mStarId and mListBeans. The EventBus subscriber
 * methods act on comment input, replies, reports, deletions and hide requests, and most of them
 * filter on the "FROM_ARTICLE_DETAIL" tag. onCreate itself copies the launching extras to
 * ArticleDetailV2Activity and finishes.
 */
package com.pelnelix.ventures.tm_news.view.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.CommentListAdapter;
import com.pelnelix.ventures.tm_news.adapter.RecommendAdapter;
import com.pelnelix.ventures.tm_news.bean.PBean;
import com.pelnelix.ventures.tm_news.bean.news.CommentBean;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.event.DeleteCommentEvent;
import com.pelnelix.ventures.tm_news.event.InputEvent;
import com.pelnelix.ventures.tm_news.event.ReplyCommentBack;
import com.pelnelix.ventures.tm_news.event.ReportEvent;
import com.pelnelix.ventures.tm_news.event.UnLikeEvent;
import com.pelnelix.ventures.tm_news.event.UpdateComment;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.OperateUtil;
import com.pelnelix.ventures.tm_news.util.PointUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.ShareUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.view.jsmodule.AnalyticsWebInterface;
import com.pelnelix.ventures.tm_news.view.jsmodule.NewsWebContainerFunction;
import com.pelnelix.ventures.tm_news.widget.CommentOperationDialogFragment;
import com.pelnelix.ventures.tm_news.widget.DialogHotDiscuss;
import com.pelnelix.ventures.tm_news.widget.ShieldDialogNotice;
import com.pelnelix.ventures.tm_news.widget.TextInputDialogFragment;
import com.pelnelix.ventures.tools.StatusbarColorUtils;
import com.pelnelix.ventures.widget.toast.TMToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Acts as the listener for recommendation rows (open an article or open the shield dialog) and for
 * messages posted from the web page through the JavaScript bridge. articleDetail, articleId and
 * articleMode live in the base activity and are shared by every request callback here.
 */
public class ArticleDetailActivity extends BaseArticleDetailActivity implements Serializable, ArticleOperationListener.RecommendOperation, AnalyticsWebInterface.AnalyticsWebListener {
    private static final String TAG = "ArticleDetailActivity";
    /**
     * Created only on the mode 2 video path of showArticleDetail; onDestroy releases it when it is
     * non-null.
     */
    private StandardGSYVideoPlayer videoPlayer;
    /**
     * Only read by the video lock listener, which toggles it when it is non-null.
     */
    private OrientationUtils orientationUtils;

    private TextView news_title;
    private TextView news_subtitle;
    private TextView news_publish_time;
    private TextView news_publish_user;
    private TextView news_view_number;
    private TextView tvCommentNum;
    private ImageView news_view_number_iv;
    private TextView tvReadSourceArticle;

    private LinearLayout llContent;
    private RelativeLayout llH5Content;
    private RecyclerView news_detail_recommend_rv;
    private WebView mWebView;

    private LinearLayout llHeadArticleDetail;
    /**
     * Swapped between the star and unstar drawables by checkIsStar and by the star click
     * callbacks.
     */
    ImageView mIvStar;//收藏按钮状态改变
    private LinearLayout llVideoContent;

    private NewsModelImpl newsModel;

    private NewsWebContainerFunction newsWebContainerFunction;

    /**
     * Comment requests always ask for this first page with a page size of 100, so at most the
     * first 100 comments come back.
     */
    private final int pageIndex = 1;
    /**
     * Becomes true only when the stored config's "article_details_show" string contains
     * "dianjiliang"; it controls whether the read count is shown on the video page.
     */
    private boolean showDianJiLiang;

    private CommentListAdapter commentAdapter;
    private RelativeLayout llNoHotComment;

    private RecommendAdapter recommendAdapter;
    /**
     * Holds the server recommendation list; it is the fallback when the article detail carries no
     * recommend_list of its own.
     */
    private List<ListV3Item.ArticleListBean> mListBeans = new ArrayList<>();
    private View viewRecommend;
    private TextView tvRecommend;
    /**
     * Set once showArticleDetail has run; checkLoadRecommend needs both this flag and
     * systemRecommend before it shows anything.
     */
    private boolean selfLoadRecommend;
    /**
     * Set only when the recommendation request returns a non-empty list.
     */
    private boolean systemRecommend;

    /**
     * Created lazily by getWebInterface so that the web view and onDestroy use the same instance.
     */
    private AnalyticsWebInterface sWebInterface;


    /**
     * -1 means the article is not starred; any other value is the server's star id and is sent
     * back when the star is removed.
     */
    int mStarId = -1;
    /**
     * Counts onResume calls so that the first resume, which happens during the initial load, does
     * not refetch comments.
     */
    private int loadTime = 0;
    /**
     * Defaults to 1; any other value turns off the recommendation list and shows the subscribe
     * info block on video pages.
     */
    private int articleSource=1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);

        // The layout is inflated, but the activity then relaunches ArticleDetailV2Activity with a
        // copy of every extra it received and closes itself right away.
        Intent intent = new Intent(this,ArticleDetailV2Activity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }

    /**
     * Binds the views and wires the click handlers for share, comment, star, comment input and
     * original-source link. super.initView runs last, after every field here is assigned.
     */
    @Override
    protected void initView() {
        llHeadArticleDetail = findViewById(R.id.base_header_rl);
        ((ImageView) findViewById(R.id.back_iv)).setOnClickListener(this);

        llContent = findViewById(R.id.ll_content);
        llVideoContent = findViewById(R.id.ll_video_content);
        llH5Content = findViewById(R.id.ll_h5_content);
        // Web view settings and the page-finished hook are applied before any URL is loaded;
        // showArticleDetail loads the URL later.
        initWebView();
        news_title = findViewById(R.id.tv_article_title);
        news_subtitle = findViewById(R.id.tv_article_sub_title);
        news_publish_time = findViewById(R.id.tv_article_publish_time);
        news_publish_user = findViewById(R.id.tv_article_author);
        news_view_number = findViewById(R.id.tv_article_view_num);
        news_view_number_iv = findViewById(R.id.iv_article_view_num);
        llNoHotComment = findViewById(R.id.ll_no_hot_comment);

        RecyclerView commentRv = findViewById(R.id.rv_article_detail_comment);
        commentRv.setNestedScrollingEnabled(false);
        commentRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The same tag string is what the event handlers below compare against to tell this
        // screen's events apart.
        commentAdapter = new CommentListAdapter("FROM_ARTICLE_DETAIL", mContext, new ArticleOperationListener.CommentOperation() {
            @Override
            public void clickMore(CommentBean commentBean) {
                CommentOperationDialogFragment commentOperationDialogFragment = new CommentOperationDialogFragment();
                Bundle bundle = new Bundle();
                // The whole comment is passed to the operation dialog as a Serializable argument
                // under "comment", together with the origin tag.
                bundle.putSerializable("comment", commentBean);
                bundle.putString("from", "FROM_ARTICLE_DETAIL");
                commentOperationDialogFragment.setArguments(bundle);
                commentOperationDialogFragment.show(getFragmentManager(), null);
            }

            @Override
            public void clickHotDiscuss(CommentBean commentBean) {
                new DialogHotDiscuss(mContext, commentBean).show();
            }
        });

        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_gray1));
        commentRv.addItemDecoration(divider);
        commentRv.setAdapter(commentAdapter);
        commentRv.setHasFixedSize(true);
        commentRv.setNestedScrollingEnabled(false);

        news_detail_recommend_rv = findViewById(R.id.rv_article_detail_recommend);
        news_detail_recommend_rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        recommendAdapter = new RecommendAdapter(mContext, this);

        news_detail_recommend_rv.setHasFixedSize(true);
        news_detail_recommend_rv.setNestedScrollingEnabled(false);
        news_detail_recommend_rv.setAdapter(recommendAdapter);

        tvRecommend = findViewById(R.id.tv_recommend);
        viewRecommend = findViewById(R.id.view_recommend);

        ImageView ivDetailShare = findViewById(R.id.ivDetailShare);
        ImageView ivDetailComment = findViewById(R.id.ivDetailComment);
        mIvStar = findViewById(R.id.ivDetailStar);//星标

        ivDetailShare.setOnClickListener(v -> ShareUtil.getInstance(mContext).shareItemInternal(mContext, articleDetail, articleSource));

        /* 点击评论 */
        ivDetailComment.setOnClickListener(v -> {
            // The comment screen opens only after the detail has loaded, because its id, mode and
            // title come from articleDetail.
            if (articleDetail != null) {

                Intent intent = new Intent(mContext, CommentDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("fromType", "FROM_ARTICLE_DETAIL");
                bundle.putInt("article_id", articleDetail.getArticle_id());
                bundle.putInt("article_mode", articleDetail.getArticle_mode());
                bundle.putString("article_title", articleDetail.getTitle());
                bundle.putInt("article_source", articleSource);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        /* 点击收藏 */
        mIvStar.setOnClickListener(v -> {
            // One tap sends two independent requests. The first is like/unlike, chosen from the
            // detail's is_like flag. The second is star add/remove, chosen from mStarId; only the
            // star callbacks change the icon.
            if (articleDetail != null && articleDetail.isIs_like()) {
                newsModel.noLikeArticle(TMSharedPUtil.getTMToken(mContext), articleId, new RxNewsBaseCallBack<JsonObject>(mContext) {
                    @Override
                    protected void OnNext(Object o, int ret, String msg, JsonObject data) {
                    }
                });
            } else {

                // On success the server response is checked for points, and a points toast of kind
                // 4 is shown through PointUtil.
                newsModel.likeArticle(TMSharedPUtil.getTMToken(mContext), articleId, new RxStringCallback() {
                    @Override
                    public void onNext(Object o, String s) {
                        JsonObject jsonObject = GsonUtil.gson.fromJson(s, JsonObject.class);
                        PointUtil.showToast(4, PointUtil.getPoint(jsonObject));
                    }

                    @Override
                    public void onCancel(Object o, Throwable throwable) {
                    }

                    @Override
                    public void onError(Object o, Throwable throwable) {
                    }
                });
            }
            // The removal branch is chosen when a star id is known, either from checkIsStar or
            // from an earlier add in this session.
            if (articleDetail != null && mStarId != -1) {
                newsModel.deleteStar(TMSharedPUtil.getTMToken(mContext), "" + mStarId, new RxStringCallback() {
                    @Override
                    public void onError(Object o, Throwable throwable) {
                        TMToast.show("网络错误");
                    }

                    @Override
                    public void onCancel(Object o, Throwable throwable) {
                        showToast("请求取消");
                    }

                    @Override
                    public void onNext(Object o, String s) {
                        Log.d(TAG, "onNext: " + s);
                        JsonObject jsonObject = new Gson().fromJson(s, JsonObject.class);
                        if (jsonObject != null && jsonObject.has("code")) {
                            int code = jsonObject.get("code").getAsInt();
                            // A 200 reply resets the icon and flag and sets mStarId back to -1, so
                            // the next tap takes the add branch. A 501 reply is shown as an
                            // expired login, and any other code shows the server's msg.
                            if (200 == code) {
                                JsonObject data = jsonObject.get("data").getAsJsonObject();
                                mIvStar.setImageResource(R.drawable.news_icon_unstar);
                                articleDetail.setIs_like(false);
                                mStarId = -1;
                                showToast("取消收藏");

                            } else if (501 == code) {
                                showToast("用户信息过期，请重新登录");
                            } else {
                                showToast(jsonObject.get("msg").getAsString());
                            }
                        } else {
                            showToast("网络错误");
                        }
                    }
                });
            } else {
                // The thumbnail field is a JSON array string, and only its first entry is sent.
                // For example, ["a.jpg","b.jpg"] gives thumb "a.jpg", while an empty value or "{}"
                // leaves thumb as "".
                String thumbnail = articleDetail.getThumbnail();
                String thumb = "";
                if (!TextUtils.isEmpty(thumbnail) && !"{}".equals(thumbnail)) {
                    List<String> strings = GsonUtil.gson.fromJson(thumbnail, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    if (strings != null && !strings.isEmpty()) {
                        thumb = strings.get(0);
                    }
                }
                // A missing subtitle is sent as an empty string. The extend string comes from
                // StringUtil and is built from the whole detail.
                newsModel.addStar(TMSharedPUtil.getTMToken(mContext), articleDetail.getTitle(), articleId + "", !TextUtils.isEmpty(articleDetail.getOther_title()) ? articleDetail.getOther_title() : "", StringUtil.getExtendStr(articleDetail), thumb, new RxStringCallback() {
                    @Override
                    public void onError(Object o, Throwable throwable) {
                        showToast("网络错误");
                    }

                    @Override
                    public void onCancel(Object o, Throwable throwable) {
                        showToast("请求取消");
                    }

                    @Override
                    public void onNext(Object o, String s) {
                        Log.d(TAG, "onNext: " + s);
                        JsonObject jsonObject = GsonUtil.gson.fromJson(s, JsonObject.class);
                        if (jsonObject != null && jsonObject.has("code")) {
                            int code = jsonObject.get("code").getAsInt();
                            if (200 == code) {
                                JsonObject data = jsonObject.get("data").getAsJsonObject();
                                /*  收藏成功 */
                                mIvStar.setImageResource(R.drawable.news_icon_star);
                                articleDetail.setIs_like(true);
                                // The new star id is kept so that the next tap can delete this
                                // exact star.
                                mStarId = data.get("star_id").getAsInt();
                                showToast("收藏成功");
                            } else if (501 == code) {
                                showToast("用户信息过期，请重新登录");
                            } else {
                                showToast(jsonObject.get("msg").getAsString());
                            }
                        } else {
                            showToast("网络错误");
                        }
                    }
                },2);
            }
        });

        // Opens the text input dialog in ADD_COMMENT mode; handText below acts on any InputEvent
        // whose fromType equals this tag.
        findViewById(R.id.editComment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextInputDialogFragment textInputDialogFragment = new TextInputDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", "ADD_COMMENT");
                bundle.putString("fromType", "FROM_ARTICLE_DETAIL");
                textInputDialogFragment.setArguments(bundle);
                textInputDialogFragment.show(getFragmentManager(), null);
            }
        });

        tvCommentNum = findViewById(R.id.tv_comment_num);
        tvReadSourceArticle = findViewById(R.id.tvReadSourceArticle);
        tvReadSourceArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only URLs that start with "http" are opened. They go out as an implicit intent
                // whose action is the package name plus ".web.container", with the URL and a type
                // of 2 in the extras.
                if (articleDetail.getOriginal_url().startsWith("http")) {
                    String action = getPackageName() + ".web.container";
                    Intent newsWebIntent = new Intent(action);
                    Bundle newsWebBundle = new Bundle();
                    newsWebBundle.putInt("type", 2);
                    newsWebBundle.putString("model_name", "");
                    newsWebBundle.putString("url", articleDetail.getOriginal_url());
                    newsWebIntent.putExtras(newsWebBundle);
                    startActivity(newsWebIntent);
                }
            }
        });
        super.initView();

    }


    /**
     * Sets up the article web view with JavaScript and DOM storage on, a 25 MB app cache in the
     * activity cache directory, and no scrollbars. It also registers the JavaScript bridge and the
     * page-finished hook.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWebView = findViewById(R.id.wv_article_detail);
        FrameLayout videoContainer = findViewById(R.id.fl_video_container);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setUseWideViewPort(true);
        String cacheDirPath = getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(cacheDirPath);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().supportMultipleWindows();
        mWebView.getSettings().setAppCacheMaxSize(25 * 1024 * 1024);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setSavePassword(true);
        mWebView.getSettings().setSaveFormData(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示


        mWebView.getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 2: 兼容模式，仅允许图片、媒体等混合内容
            webSettings.setMixedContentMode(2);
        }

        // Page scripts reach the bridge under the name "android"; the messages they post arrive in
        // onPostMessage.
        mWebView.addJavascriptInterface(getWebInterface(), "android");

        // When the page finishes loading, the spinner is hidden. The call then goes to the base
        // class showArticleDetail, not the override here. Calling the override would run this
        // class's web branch again and reload the same URL.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                hideLoading();
                ArticleDetailActivity.super.showArticleDetail();
            }

        });
    }

    /**
     * Flips the requested orientation to the opposite of the current one: portrait becomes
     * landscape, and any other orientation becomes portrait.
     */
    private void fullScreen() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //手动切换横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.i("ToVmp", "横屏");
        } else {
            //手动切换竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.i("ToVmp", "竖屏");
        }
    }

    /**
     * @param newConfig
     * 屏幕发生旋转的时候,会回调这个方法
     *
     */
    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        // Keeps the window flags in step with the orientation: portrait shows the status bar and
        // forces non-fullscreen, landscape clears that and hides the status bar. Other orientation
        // values change nothing.
        super.onConfigurationChanged(newConfig);

        int orientation = newConfig.orientation;

        switch (orientation) {
            //竖屏
            case Configuration.ORIENTATION_PORTRAIT:

                //显示状态栏
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //取消全屏显示

                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;

            //横屏
            case Configuration.ORIENTATION_LANDSCAPE:

                //允许全屏显示
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                //隐藏状态栏
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;

        }
    }

    /**
     * Reads the display config, then the article id, mode and source from the Intent, and starts
     * the detail, star-state and recommendation requests.
     */
    private void initData() {
        String config1 = SPUtil.getConfig(mContext, "config");
        // Any exception while reading the config is only printed, which leaves showDianJiLiang
        // false.
        try {
            JsonObject config = GsonUtil.gson.fromJson(config1, JsonObject.class);
            if (config.has("article_details_show")){
                String articleDetailShow = GsonUtil.gson.fromJson(config.get("article_details_show"), String.class);
                if (articleDetailShow!=null&&articleDetailShow.contains("dianjiliang")){
                    showDianJiLiang = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Defaults when the extras are absent: id -1, mode 1, source 1.
        articleId = getIntent().getIntExtra("id", -1);
        articleMode = getIntent().getIntExtra("type", 1);
        articleSource=getIntent().getIntExtra("article_source",1);
        if (articleMode == 1) {
            hideLoading();
        }
        // With no "id" extra, the id is taken from the "paramStr" JSON's articleId string. If that
        // JSON is empty, the method returns before any request starts. A non-numeric articleId
        // makes parseInt throw.
        if (articleId == -1) {
            String jsonStr = getIntent().getStringExtra("paramStr");
            Log.e("fhp", "获取到的Json传参${jsonStr}");
            if (TextUtils.isEmpty(jsonStr)) {
                return;
            }
            PBean pBean = GsonUtil.gson.fromJson(jsonStr, PBean.class);
            articleId = Integer.parseInt(pBean.getArticleId());
        }

        newsWebContainerFunction = new NewsWebContainerFunction(mContext,false, articleSource);
        // The three requests run in parallel and may finish in any order; the selfLoadRecommend
        // and systemRecommend flags let the recommendation list appear only after both the detail
        // and the recommendations have arrived.
        getArticleDetail();
        checkIsStar(articleId);
        getRecommendListV3();
    }

    /**
     * Delegates to the base class fetch. Only a non-empty result is stored, and it marks the
     * system half of the recommendation gate.
     */
    private void getRecommendListV3() {
        super.getRecommendListV3(newsModel,new GetRecommend() {
            @Override
            public void onSuccess(List<ListV3Item.ArticleListBean> data) {
                Log.i("ArticleDetailActivity", "===" + GsonUtil.gson.toJson(data));
                // An empty list leaves systemRecommend false, so checkLoadRecommend never passes
                // its gate, even if the detail has its own recommend_list.
                if (data.size() > 0) {
                    mListBeans = data;
                    systemRecommend = true;
                    checkLoadRecommend();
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

    /**
     * Asks the server whether the article is starred. An empty "{}" or JSON null reply leaves
     * mStarId at -1; otherwise the star id is kept and the filled star icon is shown.
     */
    private void checkIsStar(int articleId) {
        newsModel.checkIsStar(TMSharedPUtil.getTMToken(mContext), "" + articleId, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object o, int ret, String msg, JsonObject data) {
                Log.i(TAG, "checkIsStar: " + GsonUtil.gson.toJson(data));
                if (GsonUtil.gson.toJson(data).equals("{}") || data.isJsonNull()) {
                    return;
                }
                mStarId = data.get("star_id").getAsInt();
                mIvStar.setImageResource(R.drawable.news_icon_star);
            }
        });
    }

    /**
     * 获取资讯详情
     */
    private void getArticleDetail() {

        // Mode 1 sends "yes" as the last parameter, and every other mode sends an empty string.
        newsModel.getArticleOne(TMSharedPUtil.getTMToken(this), articleId,articleSource,articleMode == 1 ? "yes" : "", new RxStringCallback() {
            @Override
            public void onNext(Object o, String s) {
                Gson gson = new Gson();
                JsonObject resp = gson.fromJson(s, JsonObject.class);
                if (resp != null && resp.has("code")) {
                    int code = resp.get("code").getAsInt();
                    // On a 200 reply with data, the detail is rebuilt as ListV3Item by turning
                    // "data" back into JSON text. The detail is then rendered, the hot comments
                    // ("2") load, and a history entry is recorded. A 200 reply without data does
                    // nothing.
                    if (200 == code) {
                        if (resp.has("data")) {
                            Log.i("getArticleOne", "getArticleOne: " + gson.toJson(s));
                            articleDetail = gson.fromJson(gson.toJson(resp.get("data")), ListV3Item.class);

                            showArticleDetail();

                            getCommentList("2");
                            addHistory(articleDetail);


                        }
                    } else if (code == 500) {
                        showToast(resp.get("msg").getAsString());
                        finish();
                    } else {
                        showToast(resp.get("msg").getAsString());
                        finish();
                    }
                } else {
                    showToast("网络错误");
                    finish();
                }
            }

            @Override
            public void onCancel(Object o, Throwable throwable) {
            }

            @Override
            public void onError(Object o, Throwable throwable) {
            }
        });
    }

    /**
     * Records the article in reading history using the title, subtitle, extend string and
     * thumbnail. Every callback is empty, so failures are ignored.
     */
    private void addHistory(ListV3Item articleDetail) {
        newsModel.addHistory(TMSharedPUtil.getTMToken(mContext), articleDetail.getTitle(), articleId,  articleDetail.getOther_title(), StringUtil.getExtendStr(articleDetail), StringUtil.getThumb(articleDetail), new RxStringCallback() {
            @Override
            public void onCancel(Object o, Throwable throwable) {

            }

            @Override
            public void onError(Object o, Throwable throwable) {

            }

            @Override
            public void onNext(Object o, String s) {

            }
        });
    }

    /**
     * isHot chooses what the reply updates. A null isHot fetches only the total, for the comment
     * badge. Any non-null value fills the hot-comment list. For example, "2" sends is_hot=2, while
     * "" adds no is_hot key but still takes the list branch.
     */
    private void getCommentList(String isHot) {
        Map<String, Object> map = new HashMap<>();
        map.put("article_id", articleId);
        if (!TextUtils.isEmpty(isHot)) {
            map.put("is_hot", isHot);
        }
        map.put("index", pageIndex);
        map.put("page_size", 100);
        newsModel.getCommentList(TMSharedPUtil.getTMToken(mContext), map, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object o, int ret, String msg, JsonObject data) {
                Log.i(TAG, "getCommentList: " + GsonUtil.gson.toJson(data));
                // On the count path, a total of 0 hides the badge and a total of 5 shows "5". If
                // there is no "total" field, the badge is left as it was.
                if (isHot == null) {
                    if (data.get("total") != null) {
                        if (data.get("total").getAsInt() < 1) {
                            tvCommentNum.setVisibility(View.GONE);
                        } else {
                            tvCommentNum.setVisibility(View.VISIBLE);
                            tvCommentNum.setText(data.get("total").getAsString());
                        }
                    }
                } else {
                    // A missing or empty list shows the no-hot-comment placeholder. Otherwise the
                    // placeholder is hidden and the adapter gets the parsed comments.
                    if (data.get("list") != null) {
                        List<CommentBean> commentBeans = GsonUtil.gson.fromJson(data.get("list"), new TypeToken<ArrayList<CommentBean>>() {
                        }.getType());
                        if (commentBeans.size() == 0) {
                            llNoHotComment.setVisibility(View.VISIBLE);
                        } else {
                            llNoHotComment.setVisibility(View.GONE);
                            commentAdapter.setData(commentBeans);
                        }
                    } else {
                        llNoHotComment.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

    }

    /**
     * Renders the loaded detail. Empty content or mode 3 renders nothing. Mode 2 builds the native
     * video page, and any other mode loads the article URL in the web view. Every path then marks
     * the detail half of the recommendation gate.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void showArticleDetail() {
        if (TextUtils.isEmpty(articleDetail.getOriginal_url())) {
            tvReadSourceArticle.setVisibility(View.GONE);
        } else {
            tvReadSourceArticle.setVisibility(View.VISIBLE);
        }
        // 类型3不处理
        if (!TextUtils.isEmpty(articleDetail.getContent()) && articleDetail.getArticle_mode() != 3) {
            if (articleDetail.getArticle_mode() == 2) {
                StatusbarColorUtils.setStatusBarDarkIcon(this, false);
                llVideoContent.setVisibility(View.VISIBLE);
                hideLoading();
                // For video articles the content is a JSON object; its "video_url" and
                // "video_name" keys feed the player, and each missing key becomes "".
                JsonObject jsonObject = GsonUtil.gson.fromJson(articleDetail.getContent(), JsonObject.class);
                View inflate = getLayoutInflater().inflate(R.layout.news_detail_video, null);
                inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                llContent.addView(inflate);
                // Articles from a source other than 1 fill the subscribe info row through the base
                // class helper.
                if (articleSource!=1){
                    LinearLayout llSubscribeInfo = findViewById(R.id.llSubscribeInfo);
                    getSubscribeInfoA(articleDetail,llSubscribeInfo,1);
                }
                inflate.findViewById(R.id.video_detail_back_iv).setOnClickListener(v -> ArticleDetailActivity.this.finish());
                videoPlayer = inflate.findViewById(R.id.news_video_player);
                RelativeLayout rlVideoMask = inflate.findViewById(R.id.rl_new_video_mask);
                // The cover image is the first URL in the thumbnail JSON array; it is loaded into
                // the mask shown over the player.
                if (!TextUtils.isEmpty(articleDetail.getThumbnail())) {
                    List<String> strings = GsonUtil.gson.fromJson(articleDetail.getThumbnail(), new TypeToken<ArrayList<String>>() {
                    }.getType());
                    if (strings.size() > 0 && !TextUtils.isEmpty(articleDetail.getThumbnail())) {
                        GlideApp.with(mContext).load(strings.get(0)).placeholder(R.drawable.ic_news_icon_default).into((ImageView) inflate.findViewById(R.id.news_image1));
                    }
                }
                // Tapping the mask hides it and starts playback. The delayed task below does the
                // same on its own after 500 ms.
                rlVideoMask.setOnClickListener(v -> {
                    rlVideoMask.setVisibility(View.GONE);
                    videoPlayer.startPlayLogic();
                });
                GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                try {
                    gsyVideoOption.setIsTouchWiget(true)
                            .setRotateViewAuto(false)
                            .setLockLand(false)
                            .setAutoFullWithSize(true)
                            .setShowFullAnimation(false)
                            .setNeedLockFull(true)
                            .setCacheWithPlay(false)
                            .setUrl(jsonObject.has("video_url") ? jsonObject.get("video_url").getAsString() : "")
                            .setVideoTitle(jsonObject.has("video_name") ? jsonObject.get("video_name").getAsString() : "")
                            .setVideoAllCallBack(new GSYSampleCallBack() {
                                @Override
                                public void onPrepared(String url, Object... objects) {
                                    super.onPrepared(url, objects);
                                }

                                @Override
                                public void onQuitFullscreen(String url, Object... objects) {
                                    super.onQuitFullscreen(url, objects);
                                }
                            }).setLockClickListener(new LockClickListener() {
                        @Override
                        public void onClick(View view, boolean lock) {
                            // Locking the player turns orientation handling off and unlocking
                            // turns it back on, but only when orientationUtils exists.
                            if (orientationUtils != null) {
                                orientationUtils.setEnable(!lock);
                            }
                        }
                    }).build(videoPlayer);
                    videoPlayer.setNeedShowWifiTip(true);
                    videoPlayer.getBackButton().setVisibility(View.GONE);
                    videoPlayer.getTitleTextView().setVisibility(View.GONE);
                    videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The fullscreen button enters window fullscreen with false passed for
                            // both bar flags, and hides the player title there as well.
                            videoPlayer.startWindowFullscreen(mContext, false, false).getTitleTextView().setVisibility(View.GONE);
                        }
                    });
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        rlVideoMask.setVisibility(View.GONE);
                        videoPlayer.startPlayLogic();
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                news_title.setText(articleDetail.getTitle());
                if (!TextUtils.isEmpty(articleDetail.getOther_title())) {
                    news_subtitle.setText(articleDetail.getOther_title());
                }
                // The subtitle text is set, but the view is then hidden whatever its content.
                news_subtitle.setVisibility(View.GONE);
                news_publish_time.setText(StringUtil.getTimeFormatContainSecond(articleDetail.getPublish_time()));
                if (!TextUtils.isEmpty(articleDetail.getAuthor())) {
                    news_publish_user.setText(articleDetail.getAuthor());
                } else {
                    news_publish_user.setVisibility(View.GONE);
                }
                // 阅读量，评论数
                if (!showDianJiLiang) {
                    tvCommentNum.setVisibility(View.GONE);
                    news_view_number_iv.setVisibility(View.GONE);
                } else {
                    news_view_number.setText("" + StringUtil.getInstance().getReadNumNeed(articleDetail));
                }
                if (articleDetail.getComment_num() < 1) {
                    tvCommentNum.setVisibility(View.GONE);
                } else {
                    tvCommentNum.setVisibility(View.VISIBLE);
                    tvCommentNum.setText("" + articleDetail.getComment_num());
                }

                // On the video path the base class display runs at once; on the web path it runs
                // from onPageFinished instead.
                super.showArticleDetail();
            } else {
                llHeadArticleDetail.setVisibility(View.VISIBLE);
                llH5Content.setVisibility(View.VISIBLE);
                // The page URL is built from the article id, the constant 1 and the article
                // source.
                mWebView.loadUrl(StringUtil.getArticleUrl(articleDetail.getArticle_id(), 1, articleSource));
            }
        }
        selfLoadRecommend = true;
        checkLoadRecommend();
    }

    /**
     * 推荐展示加载
     */
    private void checkLoadRecommend() {
        if (articleSource!=1){
            return;
        }
        if (selfLoadRecommend && systemRecommend) {
            if (articleDetail.getRecommend_list() != null && articleDetail.getRecommend_list().size() > 0) {
                viewRecommend.setVisibility(View.VISIBLE);
                tvRecommend.setVisibility(View.VISIBLE);
                recommendAdapter.setData(articleDetail.getRecommend_list());
            } else {
                if (mListBeans != null) {
                    viewRecommend.setVisibility(View.VISIBLE);
                    tvRecommend.setVisibility(View.VISIBLE);
                    recommendAdapter.setData(mListBeans);
                }
            }
        }
    }


    @Override
    public void onPostMessage(String rawResult) {
        if (!TextUtils.isEmpty(rawResult)) {
            newsWebContainerFunction.excute(rawResult,mWebView);
        } else {
            Log.e("ArticleDetailActivity", "answerData is null ");
        }
    }

    /**
     * Returns the one bridge object for this activity, so onDestroy removes the listener from the
     * same instance the web view holds.
     */
    private AnalyticsWebInterface getWebInterface() {
        if (sWebInterface == null) {
            sWebInterface = new AnalyticsWebInterface();
        }
        return sWebInterface;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        // The header back arrow closes the screen; other ids only reach the base class handler.
        if (vId == R.id.back_iv) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is part of the initial load, which already fetches comments. Later
        // resumes, for example after returning from the comment screen, reload the hot list.
        loadTime++;
        if (articleId != 0 && loadTime != 1) {
            getCommentList("2");
        }
        // Web view timers and the page are resumed here and paused in onPause, so they stay paused
        // while the screen is not in front.
        if (mWebView != null) {
            mWebView.resumeTimers();
            mWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.pauseTimers();
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the video player if one was built, unregisters from EventBus and detaches the
        // bridge listener.
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        EventBus.getDefault().unregister(this);

        getWebInterface().removeListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handText(InputEvent inputEvent) {
        if (inputEvent.getFromType().equals("FROM_ARTICLE_DETAIL")) {
            newsModel.addComment(TMSharedPUtil.getTMToken(mContext), articleId, inputEvent.getText(), null, new RxStringCallback() {
                @Override
                public void onNext(Object o, String s) {
                    Log.d(TAG, "onNext: " + s);
                    JsonObject jsonObject = new Gson().fromJson(s, JsonObject.class);
                    if (jsonObject != null && jsonObject.has("code")) {
                        int code = jsonObject.get("code").getAsInt();
                        if (200 == code) {
                            int point = PointUtil.getPoint(jsonObject);
                            if (point > 0) {
                                PointUtil.showToast(2, point);
                            } else {
                                showToast("评论成功");
                            }
                            // This step reads articleDetail for the mode and title, so it relies
                            // on the detail having loaded.
                            OperateUtil.commentNews(mContext, articleId, articleDetail.getArticle_mode(), articleDetail.getTitle(), inputEvent.getText());
                            getCommentList(null);
                        } else if (501 == code) {
                            showToast("用户信息过期，请重新登录");
                        } else {
                            showToast(jsonObject.get("msg").getAsString());
                        }
                    } else {
                        showToast("网络错误");
                    }
                }

                @Override
                public void onCancel(Object o, Throwable throwable) {

                }

                @Override
                public void onError(Object o, Throwable throwable) {

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateComment(UpdateComment updateComment) {
        if (commentAdapter != null && commentAdapter.getData() != null) {
            for (CommentBean commentBean : commentAdapter.getData()) {
                if (commentBean.getComment_id() == updateComment.getCommentId()) {
                    commentBean.setIs_like(updateComment.isLike());
                    commentAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replyCommentBack(ReplyCommentBack replyCommentBack) {
        if (replyCommentBack.getType().equals("FROM_ARTICLE_DETAIL")) {
            newsModel.addComment(TMSharedPUtil.getTMToken(mContext), articleId, replyCommentBack.getText(), replyCommentBack.getCommentId() + "", new RxStringCallback() {
                @Override
                public void onNext(Object o, String s) {
                    Log.d(TAG, "onNext: " + s);
                    JsonObject jsonObject = GsonUtil.gson.fromJson(s, JsonObject.class);
                    if (jsonObject != null && jsonObject.has("code")) {
                        int code = jsonObject.get("code").getAsInt();
                        if (200 == code) {
                            showToast("评论成功");
                            getCommentList(null);
                        } else if (501 == code) {
                            showToast("用户信息过期，请重新登录");
                        } else {
                            showToast(jsonObject.get("msg").getAsString());
                        }
                    } else {
                        showToast("网络错误");
                    }
                }

                @Override
                public void onCancel(Object o, Throwable throwable) {

                }

                @Override
                public void onError(Object o, Throwable throwable) {

                }
            });
        }
    }

    /**
     * 举报成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reportEvent(ReportEvent reportEvent) {
        // Only reports made from this screen refresh the adapter's report list and redraw the
        // comments.
        if (reportEvent.getFromType().equals("FROM_ARTICLE_DETAIL")) {
            showToast("举报成功");
            commentAdapter.updateReportList();
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除评论成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCommentEvent(DeleteCommentEvent deleteCommentEvent) {
        // A deletion from this screen needs two refreshes: "2" reloads the hot list, and null
        // reloads the total count.
        if (deleteCommentEvent.getFromType().equals("FROM_ARTICLE_DETAIL")) {
            showToast("删除成功");
            getCommentList("2");
            getCommentList(null);
        }
    }

    @Override
    public void clickRecommendOne(ListV3Item.ArticleListBean item) {
        ActivityUtil.getInstance().goNativeArticle(mContext, item);
    }

    @Override
    public void clickOption(ListV3Item.ArticleListBean item) {
        new ShieldDialogNotice(mContext, item.getArticle_id(), -1).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideArticle(UnLikeEvent unLikeEvent) {
        String tmToken = TMSharedPUtil.getTMToken(mContext);
        if (-1 == unLikeEvent.getChannel_id()) {
            newsModel.hideArticle(tmToken, unLikeEvent.getArticleId(), unLikeEvent.getReason(), new RxNewsBaseCallBack<JsonObject>(this) {
                @Override
                protected void OnNext(Object o, int code, String msg, JsonObject data) {
                    hideArticle(data, unLikeEvent.getArticleId());
                }
            });
            Log.i("TAG", "hideArticle: " + unLikeEvent.getArticleId() + ":" + unLikeEvent.getReason());
        }
    }

    /**
     * Marks the article as hidden in shared preferences and stops any video players in visible
     * mode 2 rows. It then rebuilds the recommendation list without the hidden articles.
     */
    private void hideArticle(JsonObject data, String article) {
        Log.i("TAG", "hideArticle: " + GsonUtil.gson.toJson(data));
        showToast("标记成功");
        SPUtil.putArticle(mContext, article, "hide");

        for (int i = 0; i < recommendAdapter.getListData().size(); i++) {
            if (recommendAdapter.getListData().get(i).getArticle_mode() == 2) {
                // findViewByPosition returns null for rows that are not laid out, so only
                // on-screen rows have their players released.
                if (news_detail_recommend_rv.getLayoutManager().findViewByPosition(i) != null) {
                    if (news_detail_recommend_rv.getLayoutManager().findViewByPosition(i).findViewById(R.id.news_video_player) != null) {
                        StandardGSYVideoPlayer videoPlayer = news_detail_recommend_rv.getLayoutManager().findViewByPosition(i).findViewById(R.id.news_video_player);
                        videoPlayer.release();
                    }
                }
            }
        }
        List<ListV3Item.ArticleListBean> temp = new ArrayList<>();

        for (int i = 0; i < recommendAdapter.getListData().size(); i++) {
            // Each row is kept unless its article id, as a string, is found in the stored "hide"
            // entry that putArticle has just updated.
            if (!SPUtil.getArticle(mContext, "hide").contains(recommendAdapter.getListData().get(i).getArticle_id() + "")) {
                temp.add(recommendAdapter.getListData().get(i));
            }
        }
        recommendAdapter.setData(temp);

    }

    private void initPresenter() {
    }
}
