/*
 * Shows one news article in one of two modes, chosen by the intent's type extra. Mode 1 embeds a
 * web page fragment; mode 2 fetches the article and builds a native video page with title, meta
 * data, hot comments, star/praise/comment counters and a recommended list. onCreate registers with
 * EventBus and the web interface, then initView wires the views and initData reads the extras and
 * stored config to reach checkArticleIsSubscribeCallback, which starts the loads. Article state
 * lives in inherited fields (articleId, articleMode, articleSource, articleDetail, starId) that
 * both network callbacks and EventBus events from dialogs tagged FROM_ARTICLE_DETAIL update. A
 * delayed autoplay runnable ties playback to the lifecycle: showArticleDetail schedules it,
 * onPause and onDestroy cancel it and release the players, and onResume posts it again while it is
 * still pending.
 */
package com.pelnelix.ventures.tm_news.view.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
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
import com.pelnelix.ventures.tm_news.event.StarLocalEvent;
import com.pelnelix.ventures.tm_news.event.UnLikeEvent;
import com.pelnelix.ventures.tm_news.event.UpdateComment;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.AndroidBug5497Workaround;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.NumberUtil;
import com.pelnelix.ventures.tm_news.util.OperateUtil;
import com.pelnelix.ventures.tm_news.util.PointUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.ShareUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.view.jsmodule.AnalyticsWebInterface;
import com.pelnelix.ventures.tm_news.view.jsmodule.NewsWebContainerFragment;
import com.pelnelix.ventures.tm_news.widget.CommentOperationDialogFragment;
import com.pelnelix.ventures.tm_news.widget.DialogHotDiscuss;
import com.pelnelix.ventures.tm_news.widget.ShieldDialogNotice;
import com.pelnelix.ventures.tm_news.widget.TextInputDialogFragment;
import com.pelnelix.ventures.tm_news.widget.expandabletextview.ExpandableTextView;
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
 * Implements the recommend-list callbacks so RecommendAdapter rows can reach clickRecommendOne and
 * clickOption. It also implements the analytics web listener so the shared AnalyticsWebInterface
 * can call back into this screen.
 */
public class ArticleDetailV2Activity extends BaseArticleDetailActivity implements
        Serializable,
        ArticleOperationListener.RecommendOperation,
        AnalyticsWebInterface.AnalyticsWebListener {
    private static final String TAG = ArticleDetailV2Activity.class.getSimpleName();
    private TextView tvArticleTitle;
    private TextView tvArticlePublishTime;
    private TextView tvArticleAuthor;
    private TextView tvArticleViewNum;
    private ImageView ivArticleViewNum;
    private ExpandableTextView tvArticleSubTitle;
    private RecyclerView rvArticleDetailRecommend;
    private TextView tvRecommend;
    private View viewRecommend;
    /**
     * Counts onResume calls. The first resume, value 1, directly follows onCreate, whose own
     * loading is already running, so the refreshes in onResume only happen from value 2 on, that
     * is, when the user returns from another screen.
     */
    private int loadTime = 0;
    /**
     * Becomes true only when the stored config's article_details_show string contains dianjiliang.
     * Mode 2 then shows the view count row; otherwise that row is hidden.
     */
    private boolean isShowHits;
    private CommentListAdapter commentAdapter;
    private RecommendAdapter recommendAdapter;

    private boolean selfLoadRecommend;
    private boolean systemRecommend;

    private List<ListV3Item.ArticleListBean> mListBeans = new ArrayList<>();

    /**
     * Inline player taken from the inflated news_detail_video layout in mode 2. It stays null in
     * mode 1 and until the detail has loaded, which is why releaseVideo checks it.
     */
    private StandardGSYVideoPlayer videoPlayer;
    /**
     * Cover shown over the player with the thumbnail. Hiding it and starting playback go together,
     * both in the autoplay runnable and in the mask's click handler.
     */
    private RelativeLayout rlNewVideoMask;
    /**
     * Window-fullscreen copy returned by startWindowFullscreen when the fullscreen button is
     * pressed. It is kept here so releaseVideo can release it separately from the inline player.
     */
    private GSYBaseVideoPlayer fullScreenVideoPlayer;
    /**
     * Bound to the main looper so the autoplay runnable touches views and the player on the UI
     * thread.
     */
    private final Handler autoPlayHandler = new Handler(Looper.getMainLooper());
    // Set while the delayed autoplay waits; a pause cancels the wait and the next resume posts it
    // again.
    private boolean autoPlayPending;
    /**
     * Clears the pending flag first so a later onResume does not post it again, then hides the
     * cover mask and starts playback. E.g. the sequence show, pause after 200 ms, resume ends with
     * this running 500 ms after the resume.
     */
    private final Runnable autoPlay = () -> {
        autoPlayPending = false;
        rlNewVideoMask.setVisibility(View.GONE);
        videoPlayer.startPlayLogic();
    };

    private TextView tvLikeNum;
    private TextView tvPraiseNum;
    private TextView tvCommentNum;

    /**
     * Model for all network calls of this screen. It is obtained in onCreate before initView and
     * initData, which both lead to requests.
     */
    private NewsModelImpl newsModel;
    private boolean gotoLogin;


    /**
     * Sections toggled by mode: the header and H5 container for mode 1, and the video container
     * plus the content slot that receives the inflated video layout for mode 2.
     */
    private LinearLayout llHeadArticleDetail;
    private RelativeLayout llH5Content;
    private LinearLayout llVideoContent;
    private LinearLayout llContent;
    /**
     * Empty state shown when the hot comment request returns no list or an empty list.
     */
    private RelativeLayout llNoHotComment;

    /**
     * Link to the article's original URL. showArticleDetail hides it when the detail has no
     * original_url.
     */
    private TextView tvReadSourceArticle;

    /**
     * Created lazily by getWebInterface. onCreate registers this activity as its listener and
     * onDestroy removes it again.
     */
    private AnalyticsWebInterface sWebInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail_v2);
        // The guard avoids a second registration, which EventBus rejects with an exception for a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        AndroidBug5497Workaround.assistActivity(this);
        newsModel = NewsModelImpl.getInstance(this);
        // Attaches this activity as the web interface listener before any page is loaded;
        // onDestroy detaches it.
        getWebInterface().setListeners(this);
        // initView must run before initData, because initData can go straight to
        // checkArticleIsSubscribeCallback, which uses the views that initView looks up.
        initView();
        initData();
    }


    @Override
    public void onResume() {
        super.onResume();

        // loadTime is 1 on the first resume after onCreate, so the refreshes below skip that pass
        // and only run when the user comes back, for example from CommentDetailActivity.
        loadTime++;
        // Reloads the hot comments for a mode 2 article with a known id, since comments may have
        // changed on the screen the user is returning from.
        if (articleId != 0 && loadTime != 1 && articleMode == 2)
            getCommentList("2");
        // starId is shared with the other detail screens, so it is fetched again for this article.
        if (loadTime != 1 && articleMode == 2) checkIsLike();
        // When checkLogin(false) no longer matches the cached isLogin, the flag is flipped, every
        // player is stopped and the detail is fetched again, so per-user fields such as is_like
        // and is_praise match the new login state.
        if (isLogin != checkLogin(false) && articleMode == 2) {
            isLogin = !isLogin;
            GSYVideoManager.releaseAllVideos();
            getArticleDetail(articleSource);
        }
        // Posts autoplay again only if a pause interrupted it. The runnable clears the flag once
        // it has run, so a finished autoplay is not repeated on later resumes.
        if (autoPlayPending) autoPlayHandler.postDelayed(autoPlay, 500);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any queued autoplay and releases the players so nothing plays in the background.
        // The mask is shown again so the next start begins from the cover, while autoPlayPending
        // stays set for onResume.
        releaseVideo();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players and cancels the autoplay before the listeners are detached, so no
        // runnable outlives the activity.
        releaseVideo();
        getWebInterface().removeListener();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // Reads the stored config JSON to decide whether the view count is shown.
        String config = SPUtil.getConfig(mContext, "config");
        // Any parse failure is printed and leaves isShowHits false. That includes config that is
        // not a JSON object and a null result from fromJson, which fails on has.
        try {
            JsonObject object = GsonUtil.gson.fromJson(config, JsonObject.class);
            if (object.has("article_details_show")) {
                String s = GsonUtil.gson.fromJson(object.get("article_details_show"), String.class);
                if (s != null && s.contains("dianjiliang")) {
                    isShowHits = true;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Extra defaults: id -1 means the article id must come from paramStr, type 1 is web mode,
        // article_source defaults to 1 and isSubscribe -1 means the subscribe state is unknown.
        final Intent intent = getIntent();
        articleId = intent.getIntExtra("id", -1);
        articleMode = intent.getIntExtra("type", 1);
        articleSource = intent.getIntExtra("article_source", 1);
        isSubscribe = intent.getIntExtra("isSubscribe", -1);
        // Web mode renders its own page, so the loading overlay is hidden at once.
        if (articleMode == 1) {
            hideLoading();
        }
        // Without an id extra, the paramStr JSON carries articleId as a string. An empty paramStr
        // returns early, leaving articleId at -1 and nothing loaded.
        if (articleId == -1) {
            String jsonStr = intent.getStringExtra("paramStr");
            Log.e("fhp", "获取到的Json传参${jsonStr}");
            if (TextUtils.isEmpty(jsonStr)) return;

            PBean pBean = GsonUtil.gson.fromJson(jsonStr, PBean.class);

            articleId = Integer.parseInt(pBean.getArticleId());
        }
        // A known subscribe state or source 2 skips the server check. isSubscribe 1 or source 2
        // maps to source 2, anything else to 1. E.g. isSubscribe 0 with source 1 gives 1, and
        // isSubscribe -1 with source 2 gives 2.
        if (isSubscribe != -1 || articleSource == 2) {
            checkArticleIsSubscribeCallback(isSubscribe == 1 || articleSource == 2 ? 2 : 1);
        } else {
            // Otherwise the inherited subscribe check runs with the loading overlay shown.
            showLoading();
            checkArticleIsSubscribe();
        }
    }

    @Override
    protected void initView() {

        // The back arrow goes through onClick, which closes the screen.
        findViewById(R.id.back_iv).setOnClickListener(this);

        llHeadArticleDetail = (LinearLayout) findViewById(R.id.base_header_rl);

        llContent = (LinearLayout) findViewById(R.id.ll_content);
        llVideoContent = (LinearLayout) findViewById(R.id.ll_video_content);
        llH5Content = (RelativeLayout) findViewById(R.id.ll_h5_content);

        tvArticleTitle = (TextView) findViewById(R.id.tv_article_title);
        tvArticleSubTitle = (ExpandableTextView) findViewById(R.id.tv_article_sub_title);
        tvArticlePublishTime = (TextView) findViewById(R.id.tv_article_publish_time);
        tvArticleAuthor = (TextView) findViewById(R.id.tv_article_author);

        tvArticleViewNum = (TextView) findViewById(R.id.tv_article_view_num);
        ivArticleViewNum = (ImageView) findViewById(R.id.iv_article_view_num);
        llNoHotComment = (RelativeLayout) findViewById(R.id.ll_no_hot_comment);

        // The comment list scrolls with the outer page, so its own nested scrolling is turned off.
        RecyclerView rvArticleDetailComment = (RecyclerView) findViewById(R.id.rv_article_detail_comment);
        rvArticleDetailComment.setNestedScrollingEnabled(false);
        rvArticleDetailComment.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter and the dialogs it opens carry the FROM_ARTICLE_DETAIL tag. The EventBus
        // handlers below act only on events that bear this tag, which keeps events meant for other
        // screens from touching this one.
        commentAdapter = new CommentListAdapter("FROM_ARTICLE_DETAIL", mContext, new ArticleOperationListener.CommentOperation() {
            @Override
            public void clickMore(CommentBean item) {
                // Gives the operation dialog the comment and the FROM_ARTICLE_DETAIL tag that
                // reportEvent and deleteCommentEvent filter on.
                CommentOperationDialogFragment commentOperationDialogFragment = new CommentOperationDialogFragment();
                Bundle arg = new Bundle();
                arg.putSerializable("comment", item);
                arg.putString("from", "FROM_ARTICLE_DETAIL");
                commentOperationDialogFragment.setArguments(arg);
                commentOperationDialogFragment.show(getFragmentManager(), null);
            }

            @Override
            public void clickHotDiscuss(CommentBean item) {
                // Opens the hot discussion dialog for the tapped comment.
                DialogHotDiscuss dialogHotDiscuss = new DialogHotDiscuss(mContext, item);
                dialogHotDiscuss.show();
            }
        });
        // Gray divider drawn between comment rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_gray1));
        rvArticleDetailComment.addItemDecoration(dividerItemDecoration);
        rvArticleDetailComment.setAdapter(commentAdapter);
        rvArticleDetailComment.setHasFixedSize(true);
        rvArticleDetailComment.setNestedScrollingEnabled(false);

        rvArticleDetailRecommend = findViewById(R.id.rv_article_detail_recommend);
        rvArticleDetailRecommend.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Passing this activity as the RecommendOperation routes row taps to clickRecommendOne and
        // option taps to clickOption.
        recommendAdapter = new RecommendAdapter(mContext, this);
        rvArticleDetailRecommend.setHasFixedSize(true);
        rvArticleDetailRecommend.setNestedScrollingEnabled(false);
        rvArticleDetailRecommend.setAdapter(recommendAdapter);

        tvRecommend = findViewById(R.id.tv_recommend);
        viewRecommend = findViewById(R.id.view_recommend);

        final ImageView ivShareButton = (ImageView) findViewById(R.id.iv_share_button);
        tvLikeNum = (TextView) findViewById(R.id.tv_like_num);
        tvPraiseNum = (TextView) findViewById(R.id.tv_praise_num);
        tvCommentNum = (TextView) findViewById(R.id.tv_comment_num);
        final TextView tvAddComment = (TextView) findViewById(R.id.tv_comment);

        // Shares whatever articleDetail is loaded at tap time, together with the resolved source.
        ivShareButton.setOnClickListener(v -> ShareUtil.getInstance(mContext).
                shareItemInternal(mContext, articleDetail, articleSource));

        tvLikeNum.setOnClickListener(v -> doLike());
        // Opens the text input dialog as ADD_COMMENT from FROM_ARTICLE_DETAIL. handText accepts
        // only InputEvents whose fromType matches this tag.
        tvAddComment.setOnClickListener(v -> {
            TextInputDialogFragment dialogFragment = new TextInputDialogFragment();
            Bundle args = new Bundle();
            args.putString("type", "ADD_COMMENT");
            args.putString("fromType", "FROM_ARTICLE_DETAIL");
            dialogFragment.setArguments(args);
            dialogFragment.show(getFragmentManager(), null);
        });
        tvPraiseNum.setOnClickListener(v -> doPraise());
        // Opens the full comment screen with the article's id, mode, title and source. The video
        // is released first so it does not keep playing behind the new screen, and taps are
        // ignored until the detail has loaded.
        tvCommentNum.setOnClickListener(v -> {
            if (null == articleDetail) return;
            releaseVideo();

            Intent intent = new Intent(mContext, CommentDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("fromType", "FROM_ARTICLE_DETAIL");
            bundle.putInt("article_id", articleDetail.getArticle_id());
            bundle.putInt("article_mode", articleDetail.getArticle_mode());
            bundle.putString("article_title", articleDetail.getTitle());
            bundle.putInt("article_source", articleSource);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        tvReadSourceArticle = findViewById(R.id.tvReadSourceArticle);

        // Opens the original URL in the app's web container, reached through an implicit action
        // built as the package name plus .web.container with type 2. Only URLs starting with http
        // are opened; any other value is ignored.
        tvReadSourceArticle.setOnClickListener(v -> {
            if (null == articleDetail) return;

            if (articleDetail.getOriginal_url().startsWith("http")) {
                releaseVideo();

                String pkg = getPackageName();
                String address = pkg + ".web.container";
                Intent intent = new Intent(address);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("model_name", "");
                bundle.putString("url", articleDetail.getOriginal_url());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The base class setup runs last, after this screen's fields and listeners are in place.
        super.initView();
    }

    @Override
    protected void checkArticleIsSubscribeCallback(int articleSource) {
        super.checkArticleIsSubscribeCallback(articleSource);
        this.articleSource = articleSource;

        // Mode 1 needs only the embedded page. Mode 2 loads the native detail, the star state and
        // the recommend list.
        if (articleMode == 1) {
            llHeadArticleDetail.setVisibility(View.VISIBLE);
            llH5Content.setVisibility(View.VISIBLE);
            loadH5Fragment();
        } else if (articleMode == 2) {
            // The requests run in parallel. showArticleDetail sets the star icon from is_like,
            // while checkIsLike sets it only for a starred article, so whichever of them finishes
            // last decides the icon.
            showLoading();
            getArticleDetail(articleSource);
            checkIsLike();
            getLikeNum();
            getRecommendListV3();
        }
    }

    private void loadH5Fragment() {
        // Builds the web mode URL for this article (second argument 1) and wraps it in a JSON
        // param string. The URL goes under both urlStr and url, with tmHideNavgation set to 1.
        Bundle bundle = new Bundle();
        String url = StringUtil.getArticleUrl(articleId, 1, articleSource);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("urlStr", url);
        jsonObject.addProperty("url", url);
        jsonObject.addProperty("tmHideNavgation", 1);
        bundle.putString("param", GsonUtil.gson.toJson(jsonObject));
        NewsWebContainerFragment fragment = (NewsWebContainerFragment) NewsWebContainerFragment.newInstance(bundle);
        // commitNow attaches the fragment synchronously, so it is in the container before this
        // method returns.
        getSupportFragmentManager().beginTransaction().add(R.id.ll_h5_content, fragment).commitNow();
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape clears FORCE_NOT_FULLSCREEN before adding FULLSCREEN, and portrait does the
        // reverse. The clear is needed because FORCE_NOT_FULLSCREEN overrides FULLSCREEN and would
        // keep the status bar visible.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    private void getRecommendListV3() {
        // Delegates to the base class request with this screen's model. Errors, cancels and empty
        // lists leave the screen unchanged.
        super.getRecommendListV3(newsModel, new GetRecommend() {
            @Override
            public void onSuccess(List<ListV3Item.ArticleListBean> list) {
                Log.i(TAG, "===" + GsonUtil.gson.toJson(list));
                // A non-empty result is stored, flagged as received and followed by
                // checkLoadRecommend.
                if (list.size() > 0) {
                    mListBeans = list;
                    systemRecommend = true;
                    checkLoadRecommend();
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void checkIsLike() {
        // Asks the server whether the current token has starred this article and records the star
        // id. doLike uses that id to choose between deleteStar and addStar.
        newsModel.checkIsStar(TMSharedPUtil.getTMToken(mContext), String.valueOf(articleId), new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object s, int code, String msg, JsonObject data) {
                Log.i(TAG, "checkIsStar: " + GsonUtil.gson.toJson(data));
                // An empty object or JSON null means the article is not starred. starId is reset
                // and the icon is left unchanged.
                if (GsonUtil.gson.toJson(data).equals("{}") || data.isJsonNull()) {
                    starId = -1;
                    return;
                } else {
                    // A non-empty reply must carry star_id. The icon is then switched to
                    // collected, and it is left as it is in the unstarred case.
                    starId = data.get("star_id").getAsInt();
                }
                Drawable drawable = getResources().getDrawable(R.drawable.ic_video_vertical_slide_collected);
                tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StarLocalEvent(StarLocalEvent event) {

        changeStarNum(event.isStar() ? 1 : 2, event.getStarId());
    }

    /**
     * Moves the local like count by one and stores the event's starId. E.g. like_num 10 with type
     * 1 becomes 11 with is_like true, while type 2 gives 9 with is_like false. Nothing happens
     * before the detail has loaded.
     */
    private void changeStarNum(int type, int starId) {
        if (articleDetail == null) return;
        if (type == 1) {
            articleDetail.setIs_like(true);
            articleDetail.setLike_num(articleDetail.getLike_num() + 1);
        } else {
            articleDetail.setIs_like(false);
            articleDetail.setLike_num(articleDetail.getLike_num() - 1);
        }
        this.starId = starId;
        tvLikeNum.setText(NumberUtil.formatNumber(articleDetail.getLike_num()));
        Drawable drawable = articleDetail.isIs_like() ? mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_collected) : mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_not_collected);
        tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    /**
     * Toggles the star. It sends likeArticle or noLikeArticle based on is_like, and separately
     * deleteStar or addStar based on starId. Only the star replies update the icon, count and
     * starId and enable the button again.
     */
    private void doLike() {
        if (articleDetail == null) return;
        synchronized (this) {
            // The login check returns before the button is disabled, so a logged-out tap leaves no
            // spinner and no disabled button behind.
            if (!isLogin()) {
                return;
            }
            showLoadingDialog(false);
            // The button stays disabled until the star request answers, which blocks repeated taps
            // while it is in flight.
            tvLikeNum.setEnabled(false);

            // The like or unlike call is chosen by is_like and sent alongside the star call below.
            if (articleDetail != null && articleDetail.isIs_like()) {
                newsModel.noLikeArticle(TMSharedPUtil.getTMToken(mContext), articleId, new RxNewsBaseCallBack<JsonObject>(mContext) {
                    @Override
                    protected void OnNext(Object s, int code, String msg, JsonObject data) {
                        //先不处理
                    }
                });
            } else {
                // The likeArticle reply only feeds a points toast of kind 4 computed by PointUtil
                // from the response.
                newsModel.likeArticle(TMSharedPUtil.getTMToken(mContext), articleId, new RxStringCallback() {
                    @Override
                    public void onNext(Object tag, String response) {
                        JsonObject data = GsonUtil.gson.fromJson(response, JsonObject.class);
                        int point = PointUtil.getPoint(data);
                        PointUtil.showToast(4, point);
                    }

                    @Override
                    public void onError(Object tag, Throwable e) {

                    }

                    @Override
                    public void onCancel(Object tag, Throwable e) {

                    }
                });
            }
            // starId -1 means no star is known, either from checkIsLike's reset or after a
            // successful delete, so a star is added. Any other value is the id of the star to
            // delete.
            if (starId != -1) {
                newsModel.deleteStar(TMSharedPUtil.getTMToken(mContext), String.valueOf(starId), new RxStringCallback() {
                    @Override
                    public void onError(Object tag, Throwable e) {
                        hideLoadingDialog();
                        tvLikeNum.setEnabled(true);
                        showToast("网络错误");
                    }

                    @Override
                    public void onCancel(Object tag, Throwable e) {
                        hideLoadingDialog();
                        tvLikeNum.setEnabled(true);
                        showToast("请求取消");
                    }

                    @Override
                    public void onNext(Object tag, String response) {
                        hideLoadingDialog();
                        tvLikeNum.setEnabled(true);
                        Log.d(TAG, "onNext: " + response);
                        JsonObject root = GsonUtil.gson.fromJson(response, JsonObject.class);
                        if (root != null && root.has("code")) {
                            int code = root.get("code").getAsInt();
                            // On code 200 the icon, is_like, count and starId are reset together,
                            // so the next tap takes the add path. E.g. like_num 11 shows 10 and
                            // starId becomes -1.
                            if (200 == code) {
                                Drawable drawable = getResources().getDrawable(R.drawable.ic_video_vertical_slide_not_collected);
                                tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                articleDetail.setIs_like(false);
                                articleDetail.setLike_num(articleDetail.getLike_num() - 1);
                                tvLikeNum.setText(NumberUtil.formatNumber(articleDetail.getLike_num()));
                                starId = -1;
                                getLikeNum();
                                showToast("取消收藏");

                            } else if (501 == code) {
                                showToast("用户信息过期，请重新登录");
                            } else {
                                showToast(root.get("msg").getAsString());
                            }

                        } else {
                            showToast("网络错误");
                        }
                    }
                });
            } else {
                // The thumbnail is a JSON array string, and its first entry becomes the star
                // image. E.g. a thumbnail array of a.jpg and b.jpg gives a.jpg, while an empty
                // thumbnail or {} leaves imgUrl empty.
                String imgUrl = "";
                String thumb = articleDetail.getThumbnail();
                if (!TextUtils.isEmpty(thumb) && !"{}".equals(thumb)) {
                    List<String> numsArray = GsonUtil.gson.fromJson(thumb,
                            new TypeToken<ArrayList<String>>() {
                            }.getType());
                    if (numsArray != null && !numsArray.isEmpty()) {
                        imgUrl = numsArray.get(0);
                    }
                }

                // Sends the title, the id as a string, other_title (or an empty string), the
                // extend string built from the detail and the image, with a trailing 2 that is
                // passed to the model as is.
                newsModel.addStar(TMSharedPUtil.getTMToken(mContext), articleDetail.getTitle(), articleId + "", TextUtils.isEmpty(articleDetail.getOther_title()) ? "" : articleDetail.getOther_title(), StringUtil.getExtendStr(articleDetail), imgUrl, new RxStringCallback() {
                    @Override
                    public void onError(Object tag, Throwable e) {
                        hideLoadingDialog();
                        tvLikeNum.setEnabled(true);
                        showToast("网络错误");
                    }

                    @Override
                    public void onCancel(Object tag, Throwable e) {
                        hideLoadingDialog();
                        tvLikeNum.setEnabled(true);
                        showToast("请求取消");
                    }

                    @Override
                    public void onNext(Object tag, String response) {
                        hideLoadingDialog();
                        tvLikeNum.setEnabled(true);
                        Log.d(TAG, "onNext: " + response);
                        JsonObject root = GsonUtil.gson.fromJson(response, JsonObject.class);
                        if (root != null && root.has("code")) {
                            int code = root.get("code").getAsInt();
                            if (200 == code) {
                                Drawable drawable = getResources().getDrawable(R.drawable.ic_video_vertical_slide_collected);
                                tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                articleDetail.setIs_like(true);
                                articleDetail.setLike_num(articleDetail.getLike_num() + 1);
                                tvLikeNum.setText(NumberUtil.formatNumber(articleDetail.getLike_num()));
                                // Stores the star_id from the reply's data so a later tap deletes
                                // exactly this star.
                                JsonObject dataObject = root.get("data").getAsJsonObject();
                                starId = dataObject.get("star_id").getAsInt();
                                getLikeNum();
                                showToast("收藏成功");
                            } else if (501 == code) {
                                showToast("用户信息过期，请重新登录");
                            } else {
                                showToast(root.get("msg").getAsString());
                            }

                        } else {
                            showToast("网络错误");
                        }
                    }
                }, 2);
            }

        }
    }

    /**
     * Optimistic toggle keyed on is_praise, where 0 means not praised. The icon, flag and count
     * change before the request is sent. E.g. is_praise 0 with praise_num 5 shows 6 at once, and
     * the server reply then only produces toasts.
     */
    private void doPraise() {
        if (!isLogin()) {
            return;
        }
        if (articleDetail == null) return;
        // The praise and cancel endpoints take only the article id in the body.
        JsonObject body = new JsonObject();
        body.addProperty("article_id", articleId);

        if (0 == articleDetail.getIs_praise()) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_video_vertical_slide_praised);
            tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            articleDetail.setIs_praise(1);
            articleDetail.setPraise_num(articleDetail.getPraise_num() + 1);
            tvPraiseNum.setText(NumberUtil.formatNumber(articleDetail.getPraise_num()));

            newsModel.praiseArticle(TMSharedPUtil.getTMToken(mContext), body, new RxStringCallback() {
                @Override
                public void onError(Object tag, Throwable e) {
                    showToast("网络错误");
                }

                @Override
                public void onCancel(Object tag, Throwable e) {
                    showToast("请求取消");
                }

                @Override
                public void onNext(Object tag, String response) {
                    Log.d(TAG, "onNext: " + response);
                    JsonObject root = GsonUtil.gson.fromJson(response, JsonObject.class);
                    if (root != null && root.has("code")) {
                        int code = root.get("code").getAsInt();
                        if (200 == code) {
                            // A positive point value shows the points toast of kind 3. Zero or
                            // less falls back to the plain success toast.
                            int point = PointUtil.getPoint(root);
                            if (point > 0) {
                                PointUtil.showToast(3, point);
                            } else {
                                TMToast.show("点赞成功");
                            }
                        } else if (501 == code) {
                            showToast("用户信息过期，请重新登录");
                        } else {
                            showToast(root.get("msg").getAsString());
                        }

                    } else {
                        showToast("网络错误");
                    }
                }
            });
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_video_vertical_slide_not_praised);
            tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            articleDetail.setIs_praise(0);
            articleDetail.setPraise_num(articleDetail.getPraise_num() - 1);
            tvPraiseNum.setText(NumberUtil.formatNumber(articleDetail.getPraise_num()));

            newsModel.cancelPraiseArticle(TMSharedPUtil.getTMToken(mContext), body, new RxStringCallback() {
                @Override
                public void onError(Object tag, Throwable e) {
                    showToast("网络错误");
                }

                @Override
                public void onCancel(Object tag, Throwable e) {
                    showToast("请求取消");
                }

                @Override
                public void onNext(Object tag, String response) {
                    Log.d(TAG, "onNext: " + response);
                    JsonObject root = GsonUtil.gson.fromJson(response, JsonObject.class);
                    if (root != null && root.has("code")) {
                        int code = root.get("code").getAsInt();
                        if (200 == code) {
                            showToast("取消点赞成功");
                        } else if (501 == code) {
                            showToast("用户信息过期，请重新登录");
                        } else {
                            showToast(root.get("msg").getAsString());
                        }

                    } else {
                        showToast("网络错误");
                    }
                }
            });
        }
    }

    private void getArticleDetail(int articleSource) {
        // Fetches the article. The fourth argument is yes only in web mode, and this screen's own
        // calls come from mode 2, so they send an empty string.
        newsModel.getArticleOne(TMSharedPUtil.getTMToken(this), articleId, articleSource, articleMode == 1 ? "yes" : "", new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                JsonObject root = GsonUtil.gson.fromJson(response, JsonObject.class);
                // Any code other than 200, or a reply without a code, shows a toast and closes the
                // screen. The 500 branch and the catch-all branch do the same.
                if (root != null && root.has("code")) {
                    int code = root.get("code").getAsInt();
                    String msg = root.get("msg").getAsString();
                    // Code 200 without data does nothing, so the loading overlay stays until
                    // something else hides it.
                    if (200 == code) {
                        if (root.has("data")) {
                            Log.i(TAG, "getArticleOne: " + GsonUtil.gson.toJson(response));
                            // data is turned back into JSON text so Gson can map it into
                            // ListV3Item. The detail is then shown, the hot comments load and the
                            // visit is recorded, in that order.
                            articleDetail = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(root.get("data")), ListV3Item.class);
                            showArticleDetail();
                            getCommentList("2");
                            addHistory();
                        }
                    } else if (code == 500) {
                        showToast(msg);
                        finish();
                    } else {
                        showToast(msg);
                        finish();
                    }
                } else {
                    showToast("网络错误");
                    finish();
                }
            }

            @Override
            public void onCancel(Object tag, Throwable e) {

            }

            @Override
            public void onError(Object tag, Throwable e) {
                // A transport error hides the loading overlay but keeps the screen open, unlike a
                // rejected reply, which closes it.
                hideLoading();
                showToast("网络错误");
            }
        });
    }

    /**
     * Records the opened article in reading history with its title, other title, extend string and
     * thumbnail. Results are only logged.
     */
    private void addHistory() {
        if (articleDetail == null) {
            return;
        }
        newsModel.addHistory(TMSharedPUtil.getTMToken(mContext), articleDetail.getTitle(), articleId, articleDetail.getOther_title(), StringUtil.getExtendStr(articleDetail), StringUtil.getThumb(articleDetail), new RxStringCallback() {
            @Override
            public void onError(Object tag, Throwable e) {
                TMLog.i(TAG, tag + "---> " + e.getMessage());
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                TMLog.i(TAG, tag + "---> " + e.getMessage());
            }

            @Override
            public void onNext(Object tag, String response) {
                TMLog.i(TAG, tag + "---> " + response);
            }
        });

    }

    /**
     * Serves two purposes keyed on isHot. A non-null value (callers pass 2) loads up to 100 hot
     * comments from page 1 into the adapter, while null calls the same endpoint without is_hot
     * only to refresh the total shown in tvCommentNum.
     */
    private void getCommentList(final String isHot) {
        final Map<String, Object> map = new HashMap<>();
        map.put("article_id", articleId);
        // is_hot is sent only when it is non-empty, but only null takes the count branch below, so
        // an empty string requests the unfiltered list and still goes to the list branch.
        if (!TextUtils.isEmpty(isHot)) {
            map.put("is_hot", isHot);
        }
        map.put("index", 1);
        map.put("page_size", 100);
        newsModel.getCommentList(TMSharedPUtil.getTMToken(mContext), map, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object s, int code, String msg, JsonObject data) {
                Log.i(TAG, "getCommentList: " + GsonUtil.gson.toJson(data));
                if (isHot == null) {
                    if (data.get("total") != null)
                        tvCommentNum.setText(NumberUtil.formatNumber(data.get("total").getAsInt()));
                } else {
                    if (data.get("list") != null) {
                        List<CommentBean> list = GsonUtil.gson.fromJson(data.get("list"), new TypeToken<ArrayList<CommentBean>>() {
                        }.getType());
                        // An empty list shows the no-hot-comment view and leaves the adapter's
                        // current data as it is.
                        if (list.size() == 0) {
                            llNoHotComment.setVisibility(View.VISIBLE);
                        } else {
                            llNoHotComment.setVisibility(View.GONE);
                            commentAdapter.setData(list);
                        }
                    } else {
                        llNoHotComment.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    protected void showArticleDetail() {

        hideLoading();
        if (articleDetail == null) {
            return;
        }

        // The read-source link is shown only when the detail has an original URL.
        if (TextUtils.isEmpty(articleDetail.getOriginal_url())) {
            tvReadSourceArticle.setVisibility(View.GONE);
        } else {
            tvReadSourceArticle.setVisibility(View.VISIBLE);
        }
        // Empty content skips both layouts, leaving only the source link and the recommend check.
        if (!TextUtils.isEmpty(articleDetail.getContent())) {
            int type = articleDetail.getArticle_mode();
            if (type == 1) {
                llHeadArticleDetail.setVisibility(View.VISIBLE);
                llH5Content.setVisibility(View.VISIBLE);
                loadH5Fragment();
            } else if (type == 2) {

                // The content slot is cleared first so a refetch after a login change in onResume
                // does not stack a second video layout.
                llContent.removeAllViews();
                StatusbarColorUtils.setStatusBarDarkIcon(this, false);
                llVideoContent.setVisibility(View.VISIBLE);

                // content is a JSON object whose video_url feeds the player. A missing key gives
                // an empty URL.
                JsonObject object = GsonUtil.gson
                        .fromJson(articleDetail.getContent(), JsonObject.class);

                View view = getLayoutInflater().inflate(R.layout.news_detail_video, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                llContent.addView(view);

                // The subscription info row starts hidden and is filled only when the source is
                // not 1.
                LinearLayout llSubscribeInfo = findViewById(R.id.llSubscribeInfo);

                llSubscribeInfo.setVisibility(View.GONE);
                if (articleSource != 1) {
                    llSubscribeInfo.setVisibility(View.VISIBLE);
                    getSubscribeInfoA(articleDetail, llSubscribeInfo, 1);
                }

                // Counters and icons come straight from the fetched detail: collected when is_like
                // is set, and praised when is_praise is not 0.
                tvPraiseNum.setText(NumberUtil.formatNumber(articleDetail.getPraise_num()));
                tvLikeNum.setText(NumberUtil.formatNumber(articleDetail.getLike_num()));
                tvCommentNum.setText(NumberUtil.formatNumber(articleDetail.getComment_num()));
                Drawable drawable = articleDetail.isIs_like() ? mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_collected) : mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_not_collected);
                tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                Drawable drawable2 = articleDetail.getIs_praise() == 0 ? mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_not_praised) : mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_praised);
                tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);

                view.findViewById(R.id.video_detail_back_iv).setOnClickListener(v -> finish());
                videoPlayer = view.findViewById(R.id.news_video_player);
                rlNewVideoMask = view.findViewById(R.id.rl_new_video_mask);

                // The cover image is the first entry of the thumbnail JSON array, skipped for an
                // empty thumbnail or {}.
                if (!TextUtils.isEmpty(articleDetail.getThumbnail()) && !"{}".equals(articleDetail.getThumbnail())) {
                    List<String> numsArray = GsonUtil.gson.fromJson(articleDetail.getThumbnail(),
                            new TypeToken<ArrayList<String>>() {
                            }.getType());
                    if (numsArray.size() > 0)
                        if (!TextUtils.isEmpty(articleDetail.getThumbnail())) {
                            GlideApp.with(mContext)
                                    .load(numsArray.get(0))
                                    .placeholder(R.drawable.ic_news_icon_default)
                                    .into((ImageView) view.findViewById(R.id.news_image1));
                        }
                }
                // Tapping the cover starts playback at once instead of waiting for the 500 ms
                // autoplay.
                rlNewVideoMask.setOnClickListener(v -> {
                    rlNewVideoMask.setVisibility(View.GONE);
                    videoPlayer.startPlayLogic();
                });
                try {
                    // Touch gestures are on, auto-rotation and the landscape lock are off, the
                    // fullscreen orientation follows the video size, the fullscreen lock button is
                    // shown and the stream is not cached while it plays.
                    new GSYVideoOptionBuilder()
                            .setIsTouchWiget(true)
                            .setRotateViewAuto(false)
                            .setLockLand(false)
                            .setAutoFullWithSize(true)
                            .setShowFullAnimation(false)
                            .setNeedLockFull(true)
                            .setCacheWithPlay(false)
                            .setVideoTitle(articleDetail.getTitle())
                            .setUrl(object.has("video_url") ? object.get("video_url").getAsString() : "")
                            .setVideoTitle(articleDetail.getTitle())
                            .setVideoAllCallBack(new GSYSampleCallBack() {
                                @Override
                                public void onPrepared(String url, Object... objects) {
                                    super.onPrepared(url, objects);
                                }

                                @Override
                                public void onQuitFullscreen(String url, Object... objects) {
                                    super.onQuitFullscreen(url, objects);
                                    videoPlayer.getTitleTextView().setVisibility(View.GONE);
                                }
                            }).setLockClickListener(new LockClickListener() {
                        @Override
                        public void onClick(View view, boolean lock) {

                        }
                    }).build(videoPlayer);
                    // The inline player shows the Wi-Fi tip but hides its back button and title;
                    // the page's own back arrow closes the screen.
                    videoPlayer.setNeedShowWifiTip(true);
                    videoPlayer.getBackButton().setVisibility(View.GONE);
                    videoPlayer.getTitleTextView().setVisibility(View.GONE);

                    // Replaces the default fullscreen action. The fullscreen copy is kept for
                    // releaseVideo, and its title shows the article title on one line ending in an
                    // ellipsis.
                    videoPlayer.getFullscreenButton().setOnClickListener(v -> {
                        fullScreenVideoPlayer = videoPlayer.startWindowFullscreen(mContext, false, true);
                        TextView title = fullScreenVideoPlayer.getTitleTextView();
                        if (title != null) {
                            title.setVisibility(View.VISIBLE);
                            title.setMaxLines(1);
                            title.setEllipsize(TextUtils.TruncateAt.END);
                            title.setText(articleDetail.getTitle());
                        }
                    });
                    // Marks autoplay as pending and schedules it 500 ms out. onPause may cancel
                    // it, and onResume posts it again while the flag is still set.
                    autoPlayPending = true;
                    autoPlayHandler.postDelayed(autoPlay, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The subtitle is hidden unless other_title is present, so a refetched detail
                // without one does not keep the old text.
                tvArticleSubTitle.setVisibility(View.GONE);
                tvArticleTitle.setText(articleDetail.getTitle());
                if (!TextUtils.isEmpty(articleDetail.getOther_title())) {
                    tvArticleSubTitle.setVisibility(View.VISIBLE);
                    tvArticleSubTitle.setText(articleDetail.getOther_title());
                }

                tvArticlePublishTime.setText(StringUtil.getTimeFormatContainSecond(articleDetail.getPublish_time()));
                tvArticleAuthor.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(articleDetail.getAuthor())) {
                    tvArticleAuthor.setVisibility(View.VISIBLE);
                    tvArticleAuthor.setText(articleDetail.getAuthor());
                }
                //隐藏点击量
                if (!isShowHits) {
                    tvArticleViewNum.setVisibility(View.GONE);
                    ivArticleViewNum.setVisibility(View.GONE);
                } else {
                    tvArticleViewNum.setText(StringUtil.getInstance().getReadNumNeed(articleDetail));
                }

                // The base class part runs after this screen has filled all of its own views.
                super.showArticleDetail();

            }
        }
        selfLoadRecommend = true;
        // Runs after every render of a non-null detail, so a recommend list carried inside the
        // detail appears as soon as it is shown.
        checkLoadRecommend();
    }

    /**
     * Shows the header, divider and list only when articleDetail carries a non-empty
     * recommend_list, and otherwise leaves their visibility as set in the layout. Both
     * showArticleDetail and the recommend request call it, so it can run twice, and each run sets
     * the adapter data again.
     */
    private void checkLoadRecommend() {
        if (articleDetail == null) return;
        List<ListV3Item.ArticleListBean> recommend_list = articleDetail.getRecommend_list();
        if (recommend_list != null && recommend_list.size() > 0) {
            viewRecommend.setVisibility(View.VISIBLE);
            tvRecommend.setVisibility(View.VISIBLE);
            recommendAdapter.setData(recommend_list);
        }
    }

    /**
     * Creates the interface on first use. onCreate and onDestroy both reach it through here, so
     * they share one instance.
     */
    private AnalyticsWebInterface getWebInterface() {
        if (null == sWebInterface) {
            sWebInterface = new AnalyticsWebInterface();
        }
        return sWebInterface;
    }

    @Override
    public void onClick(View view) {
        // The base class handles its own clicks first. back_iv, registered in initView, then
        // closes the screen.
        super.onClick(view);
        if (view.getId() == R.id.back_iv) {
            finish();
        }

    }

    private void getLikeNum() {
    }

    /**
     * Cancels the queued autoplay before releasing, so the runnable cannot start a player that was
     * just released. The mask comes back so the cover shows again. The null checks let this run in
     * mode 1 and before the detail has loaded.
     */
    private void releaseVideo() {
        autoPlayHandler.removeCallbacks(autoPlay);
        if (null != videoPlayer) {
            if (null != rlNewVideoMask) {
                rlNewVideoMask.setVisibility(View.VISIBLE);
            }
            videoPlayer.release();
        }
        if (null != fullScreenVideoPlayer) {
            fullScreenVideoPlayer.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handText(InputEvent inputEvent) {
        if (inputEvent.getFromType().equals("FROM_ARTICLE_DETAIL")) {
            newsModel.addComment(TMSharedPUtil.getTMToken(mContext), articleId, inputEvent.getText(), null, new RxStringCallback() {
                @Override
                public void onError(Object tag, Throwable e) {
                    showToast("网络错误");
                }

                @Override
                public void onCancel(Object tag, Throwable e) {

                }

                @Override
                public void onNext(Object tag, String response) {
                    Log.d(TAG, "onNext: " + response);
                    JsonObject root = GsonUtil.gson.fromJson(response, JsonObject.class);
                    if (root != null && root.has("code")) {
                        int code = root.get("code").getAsInt();
                        if (200 == code) {

                            // A positive point value shows the points toast of kind 2, otherwise
                            // the plain success toast.
                            int point = PointUtil.getPoint(root);
                            if (point > 0) {
                                PointUtil.showToast(2, point);
                            } else {
                                showToast("评论成功");
                            }

                            // Reports the comment through OperateUtil and then refreshes only the
                            // total count, not the hot list.
                            OperateUtil.commentNews(mContext, articleId, articleDetail.getArticle_mode(), articleDetail.getTitle(), inputEvent.getText());
                            getCommentList(null);
                        } else if (501 == code) {
                            showToast("用户信息过期，请重新登录");
                        } else {
                            showToast(root.get("msg").getAsString());
                        }

                    } else {
                        showToast("网络错误");
                    }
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
        getCommentList(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replyCommentBack(ReplyCommentBack replyCommentBack) {
        if (replyCommentBack.getType().equals("FROM_ARTICLE_DETAIL")) {
            newsModel.addComment(TMSharedPUtil.getTMToken(mContext), articleId, replyCommentBack.getText(), replyCommentBack.getCommentId() + "", new RxStringCallback() {
                @Override
                public void onError(Object tag, Throwable e) {
                    showToast("网络错误");
                }

                @Override
                public void onCancel(Object tag, Throwable e) {

                }

                @Override
                public void onNext(Object tag, String response) {
                    Log.d(TAG, "onNext: " + response);
                    JsonObject root = GsonUtil.gson.fromJson(response, JsonObject.class);
                    if (root != null && root.has("code")) {
                        int code = root.get("code").getAsInt();
                        if (200 == code) {
                            showToast("评论成功");
                            getCommentList(null);
                        } else if (501 == code) {
                            showToast("用户信息过期，请重新登录");
                        } else {
                            showToast(root.get("msg").getAsString());
                        }

                    } else {
                        showToast("网络错误");
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reportEvent(ReportEvent reportEvent) {
        if (reportEvent.getFromType().equals("FROM_ARTICLE_DETAIL")) {
            showToast("举报成功");
            commentAdapter.updateReportList();
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCommentEvent(DeleteCommentEvent deleteCommentEvent) {
        if (deleteCommentEvent.getFromType().equals("FROM_ARTICLE_DETAIL")) {
            showToast("删除成功");
            getCommentList("2");
            getCommentList(null);
        }
    }

    @Override
    public void clickRecommendOne(ListV3Item.ArticleListBean item) {
        // Opens the tapped recommendation through ActivityUtil's native article route.
        ActivityUtil.getInstance().goNativeArticle(mContext, item);


    }

    @Override
    public void clickOption(ListV3Item.ArticleListBean item) {
        // Opens the hide dialog with channel id -1, which is the value the UnLikeEvent handler
        // below requires before it calls the server.
        ShieldDialogNotice shieldDialogNotice = new ShieldDialogNotice(mContext, item.getArticle_id(), -1);
        shieldDialogNotice.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideArticle(UnLikeEvent unLikeEvent) {
        String token = TMSharedPUtil.getTMToken(mContext);
        if (-1 == unLikeEvent.getChannel_id()) {
            newsModel.hideArticle(token, unLikeEvent.getArticleId(), unLikeEvent.getReason(), new RxNewsBaseCallBack<JsonObject>(this) {
                @Override
                protected void OnNext(Object s, int code, String msg, JsonObject data) {
                    hideArticle(data, unLikeEvent.getArticleId());
                }
            });
            Log.i("TAG", "hideArticle: " + unLikeEvent.getArticleId() + ":" + unLikeEvent.getReason());
        }
    }

    /**
     * Saves the article id under the hide key, releases the video players of on-screen mode 2
     * recommend rows, then rebuilds the list from the rows whose ids are not in the stored hide
     * value.
     */
    private void hideArticle(JsonObject data, String articleIdStr) {
        Log.i("TAG", "hideArticle: " + GsonUtil.gson.toJson(data));
        showToast("标记成功");
        SPUtil.putArticle(mContext, articleIdStr, "hide");

        // Only rows that are currently laid out have a view. findViewByPosition returns null for
        // the others, and those are skipped.
        for (int i = 0; i < recommendAdapter.getListData().size(); i++) {
            if (recommendAdapter.getListData().get(i).getArticle_mode() == 2) {
                RecyclerView.LayoutManager layoutManager = rvArticleDetailRecommend.getLayoutManager();
                if (layoutManager != null) {
                    View view = layoutManager.findViewByPosition(i);
                    if (view != null) {
                        StandardGSYVideoPlayer videoPlayer = (StandardGSYVideoPlayer) view.findViewById(R.id.news_video_player);
                        if (videoPlayer != null) {
                            videoPlayer.release();
                        }
                    }
                }
            }
        }
        List list = new ArrayList();
        for (int j = 0; j < recommendAdapter.getListData().size(); j++) {
            // Each row is kept unless its id, as text, is contained in the string SPUtil returns
            // for the hide key.
            if (!SPUtil.getArticle(mContext, "hide").contains("" + recommendAdapter.getListData().get(j).getArticle_id())) {
                list.add(recommendAdapter.getListData().get(j));
            }
        }
        recommendAdapter.setData(list);
    }

    public boolean isGotoLogin() {
        return gotoLogin;
    }

    @Override
    public void onPostMessage(String msg) {

    }
}
