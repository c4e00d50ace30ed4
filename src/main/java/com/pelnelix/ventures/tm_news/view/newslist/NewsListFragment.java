/*
 * Shows a paged, pull-to-refresh list of articles for one channel or subscription, and reacts to
 * taps, hides and share actions on its items. Setup runs in onViewCreated; the first onResume then
 * starts an auto refresh. That refresh resets paging and calls loadData, which picks one presenter
 * request from articleSource, channelId and subscribeId. The presenter answers through
 * refreshRecommendList or refreshListV3, which filter out hidden article ids and append to
 * articleList. The list adapter is built only on the first answer, because the layout depends on
 * the article type the server returns. articleList is the one list every adapter reads, so every
 * change to it is followed by notifyDataSetChanged on whichever adapters exist.
 */
package com.pelnelix.ventures.tm_news.view.newslist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.newslist.NewsListAdapter;
import com.pelnelix.ventures.tm_news.adapter.newslist.NewsListForVideoAdapter;
import com.pelnelix.ventures.tm_news.adapter.newslist.SubscribeWaterFallAdapter;
import com.pelnelix.ventures.tm_news.base.NewsBaseFragment;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.event.UnLikeEvent;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.ShareUtil;
import com.pelnelix.ventures.tm_news.view.newslist.more.CommonStyleMoreListActivity;
import com.pelnelix.ventures.tm_news.view.newslist.more.DefaultStyleMoreListActivity;
import com.pelnelix.ventures.tm_news.view.newslist.more.MatrixMoreListActivity;
import com.pelnelix.ventures.tm_news.view.newslist.more.VideoMoreListActivity;
import com.pelnelix.ventures.tm_news.widget.ShieldDialogNotice;
import com.pelnelix.ventures.tm_news.widget.SubscribeWaterFallItemDecoration;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Acts as the presenter's view and as the item operation listener for all three adapters it can
 * create. It also subscribes to EventBus events for hiding articles and stopping video playback.
 */
public class NewsListFragment extends NewsBaseFragment implements ArticleOperationListener.ArticleOperation, NewsListContract.View  {

    private static final String TAG = "NewsListFragment";

    /**
     * Request code checked in onActivityResult. A RESULT_OK returned with this code starts a fresh
     * auto refresh.
     */
    private final static int GOTO_VIDEO_VERTICAL = 16;

    private SmartRefreshLayout srlRefresh;
    private RecyclerView rvNewsList;
    private NewsListAdapter newsListAdapter;
    private NewsListForVideoAdapter newsListForVideoAdapter;
    /**
     * Set after the first auto refresh, so later resumes do not reload the list. onViewCreated and
     * onDestroy reset it, so a recreated view loads again.
     */
    private boolean isLoad = false;
    /**
     * Guards initRvAndAdapter, so the layout manager and adapter are set up once, from the first
     * response that reaches a refresh callback.
     */
    private boolean isInitAdapter = false;
    /**
     * When true, requests ask only for article modes "2,6". initBundleData sets it for the video
     * data types 9, 10 and 11, or when the passed modes are exactly "2,6".
     */
    private boolean requestOnlyVideo = false;
    /**
     * Makes every resume refresh the list, and makes requests always send the current tag as
     * "mark".
     */
    private boolean onlyTag = false;
    /**
     * True only when the selected tag is the hot tag (index 1 with enableHot 2). The request then
     * sends enable_hot instead of mark.
     */
    private boolean isClickHot = false;
    /**
     * Selects the second-level category request in createArticleListRequestParam and the matching
     * branch in refreshListV3.
     */
    private boolean isLoadTwoType = false;
    /**
     * Page count reported by the last top-level type_article_list response. onLoadMoreData
     * compares pageIndex with it to decide when the top-level pages are used up.
     */
    private int totalPage;
    /**
     * Last visible positions seen by the scroll listener in initGsyVideoRelease. The
     * first-position field starts at -1, so the first scroll always takes the scrolling-down
     * branch.
     */
    private int _lastItemPosition;
    private int _firstItemPosition = -1;
    /**
     * Child views that were first and last on screen at the previous tracked scroll. Their players
     * are released once they move off screen.
     */
    private View firstView, lastView;
    private RelativeLayout lvNoContent;

    private SubscribeWaterFallAdapter subscribeWaterFallAdapter;

    /**
     * Passed to NewsListAdapter. It defaults to true when the argument is missing.
     */
    private boolean needHideStatusBar;
    /**
     * 是否显示竖屏视频
     */
    private boolean isVideoVertical;
    /**
     * 是否显示抖音 过度
     */
    private boolean isVideoVerticalDy;

    /**
     * The values 9, 10 and 11 select the video adapter and its layout. 9 is a two-column grid, 10
     * a one-column grid and 11 a two-column staggered grid.
     */
    private int dataType = 0;

    /**
     * 1：新闻 2：订阅
     */
    private int articleSource = 1;

    /**
     * "-99" selects the followed-subscriptions request in loadData. Any other value is sent as the
     * subscribe id.
     */
    private String subscribeId;

    /**
     * 1,2,3,4,5,6
     */
    private String subscribeArticleModes;

    /**
     * 2:瀑流式布局
     */
    private int subscribeArticleStyle;

    /**
     * Forwarded to whichever list adapter is created.
     */
    private int thumbnailStyle;
    /**
     * -1 means no channel. With articleSource 1 that selects the index_and_search request. For
     * subscription requests, -1 and -99 become an empty type id.
     */
    private int channelId = -1;
    private int twoChannelId = -1;
    /**
     * Next top-level page to request. onRefreshData resets it to 1, and addData increments it
     * after each page is appended.
     */
    private int pageIndex = 1;
    /**
     * Next page of the second-level category that is being appended into the last list item.
     */
    private int twoPageIndex = 1;
    /**
     * Set to "article" by the recommend response, and otherwise taken from the response's "type"
     * field. "type" turns on second-level loading and group filtering, and keeps the video adapter
     * from being used.
     */
    private String articleType = "";

    /**
     * Comma-separated tag names. When the string is not empty, a tag header is added above the
     * list.
     */
    private String tags = "";
    /**
     * Empty means no tag filter. It is sent as "mark" unless the hot tag is selected.
     */
    private String currentTag = "";
    /**
     * The value 2 turns the second tag into the hot tag: it gets no "#" prefix and sends
     * enable_hot instead of mark.
     */
    private int enableHot;

    /**
     * Created in initPresenter and handed to each adapter's constructor. setData and addData
     * change this list in place rather than replacing it, so an adapter that still holds it sees
     * the new items.
     */
    private List<ListV3Item> articleList;

    private NewsListContract.Presenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain srl_refresh, rv_news_list and lv_no_content, which
        // initView looks up.
        return inflater.inflate(R.layout.fragment_news_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Checked before registering, so a second onViewCreated on the same instance does not
        // register twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        mContext = getActivity();
        // Must run before initView and before any load, because it creates articleList and the
        // presenter that loadData uses.
        initPresenter();
        initView(view);
        // Runs after initView, but the arguments are only needed once onResume starts loading.
        initBundleData();
        isLoad = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the linear adapter is told to reload its read list, so read items are marked after
        // the user returns from an article.
        if (newsListAdapter != null) {
            newsListAdapter.updateReadList();
            newsListAdapter.notifyDataSetChanged();
        }
        lazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every playing video whenever the fragment leaves the foreground.
        releaseVideo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOTO_VIDEO_VERTICAL && resultCode == Activity.RESULT_OK) {
            srlRefresh.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        isLoad = false;
    }

    private void lazyLoad() {
        // Refreshes the first time, and on every resume when onlyTag is set. autoRefresh reaches
        // onRefreshData through the refresh listener set in initView.
        if (!isLoad || onlyTag) {
            srlRefresh.autoRefresh();
            isLoad = true;
        }
    }

    private void initPresenter() {
        articleList = new ArrayList<>();
        presenter = new NewsListPresenter(mContext);
        presenter.attachView(this);
    }

    private void initBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            channelId = bundle.getInt("channel_id", -1);
            articleSource = bundle.getInt("article_source", 1);
            dataType = bundle.getInt("data_type", 0);
            // Read through getArguments() again, with a default of 0 when the key is missing.
            thumbnailStyle = getArguments().getInt("thumbnail_style");
            subscribeId = bundle.getString("subscribe_id", "");
            subscribeArticleModes = bundle.getString("article_modes", "1,2,3,4,5,6");
            subscribeArticleStyle = bundle.getInt("subscribe_article_style", -1);

            needHideStatusBar = bundle.getBoolean("needHideStatusBar", true);
            isVideoVertical = bundle.getBoolean("isVideoVertical", false);
            isVideoVerticalDy = bundle.getBoolean("isVideoVerticalDy", false);
            onlyTag = bundle.getBoolean("onlyTag",false);
            currentTag = bundle.getString("currentTag","");
            // An exact string match: "2,6" turns on video-only requests, but "6,2" does not.
            if (subscribeArticleModes.equals("2,6")){
                requestOnlyVideo = true;
            }
            if (dataType == 10
                    || dataType == 9
                    || dataType == 11) {
                requestOnlyVideo = true;
            }
            tags = bundle.getString("tags","");
            enableHot = bundle.getInt("enable_hot",0);
            // Clears the flag so the next response rebuilds the adapter with these arguments.
            isInitAdapter = false;
        }
    }

    @SuppressLint("SetTextI18n")
    private View createTagsView() {
        // Builds the tag header. The first tag starts out highlighted with the theme color, and
        // every other tag is shown as an outline.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_news_tag, null);
        FlexboxLayout flexTagLayout = view.findViewById(R.id.flexTag);
        flexTagLayout.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(tags)) {
            flexTagLayout.setVisibility(View.VISIBLE);
            flexTagLayout.removeAllViews();
            String[] tagList = tags.split(",");
            // The theme color string must be one Color.parseColor accepts, or this throws
            // IllegalArgumentException.
            int color = Color.parseColor(TMSharedPUtil.getTMThemeColor(mContext));
            for (int i = 0 ;i < tagList.length ;i ++ ) {
                String tagName = tagList[i];
                View itemLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_news_tag, null);
                final SuperTextView tagView = itemLayout.findViewById(R.id.tvTag);
                // Example: tags "All,Hot,Sports" with enableHot 2 are shown as "All", "Hot" and
                // "#Sports". With enableHot 0 they are shown as "All", "#Hot" and "#Sports".
                if (i==0 || (enableHot == 2 && i==1)) {
                    tagView.setText(tagName);
                } else {
                    tagView.setText("#" + tagName);
                }
                if (i == 0) {
                    tagView.setSolid(color);
                    tagView.setStrokeColor(color);
                    tagView.setTextColor(getResources().getColor(android.R.color.white));
                } else {
                    tagView.setSolid(getResources().getColor(android.R.color.transparent));
                    tagView.setStrokeColor(color);
                    tagView.setTextColor(color);
                }
                // The index is copied into an effectively final local so the click lambda can
                // capture it.
                int finalI = i;
                itemLayout.setOnClickListener(view1 -> {
                    // First sets every tag back to the outline style, then fills the clicked tag,
                    // so only one tag stays highlighted.
                    for (int j = 0 ; j < flexTagLayout.getChildCount() ; j++) {
                        View tagLayout = flexTagLayout.getChildAt(j);
                        final SuperTextView tagText = tagLayout.findViewById(R.id.tvTag);
                        tagText.setSolid(getResources().getColor(android.R.color.transparent));
                        tagText.setStrokeColor(color);
                        tagText.setTextColor(color);
                    }
                    isClickHot = false;
                    // Clicking the first tag clears the filter. Clicking "Hot" in the example
                    // above sets currentTag to "Hot" and isClickHot to true, so the next request
                    // sends enable_hot 2 instead of mark.
                    if(finalI == 0){
                        currentTag = "";
                    } else if (finalI == 1 && enableHot == 2) {
                        currentTag = tagName;
                        isClickHot = true;
                    } else {
                        currentTag = tagName;
                    }
                    tagView.setSolid(color);
                    tagView.setStrokeColor(color);
                    tagView.setTextColor(getResources().getColor(android.R.color.white));

                    showLoadingDialog();
                    // Starts again from page 1 with the new tag.
                    onRefreshData();
                });
                flexTagLayout.addView(itemLayout);
            }
        }
        return view;
    }

    private void initView(View root) {
        srlRefresh = root.findViewById(R.id.srl_refresh);
        // Both pull-to-refresh and load-more release all videos first, so a player does not keep
        // running while the list data is replaced.
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 刷新页面时候释放视频
                releaseVideo();
                onLoadMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                releaseVideo();
                onRefreshData();
            }
        });
        rvNewsList = root.findViewById(R.id.rv_news_list);


        /*
         *  滑动时暂停图片加载，减少卡顿
         * */
        rvNewsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                TMLog.i("onScrollStateChanged", "newState = " + newState);
                // 初始状态为 0
                if (newState == RecyclerView.SCROLL_STATE_IDLE ) {
                    // Glide requests are paused while the list is dragged or flinging, and resumed
                    // when it goes idle.
                    Glide.with(mContext).resumeRequests();
                } else {
                    Glide.with(mContext).pauseRequests();
                }
            }
        });

        lvNoContent = root.findViewById(R.id.lv_no_content);
        // Tapping the empty-state view retries the load from page 1.
        lvNoContent.setOnClickListener(view1 -> {
            showLoadingDialog();
            onRefreshData();
        });

        // Must run after rvNewsList is found, because it adds a scroll listener to it.
        initGsyVideoRelease();
    }

    private void initRvAndAdapter() {
        // The video adapter is used only for data types 9, 10 and 11, and only when the response
        // type is not "type".
        if (!"type".equals(articleType) &&
                (dataType == 9
                 || dataType == 10
                 || dataType == 11)) {
            newsListForVideoAdapter = new NewsListForVideoAdapter(getActivity(), articleList);
            newsListForVideoAdapter.setArticleOperationListener(this);
            newsListForVideoAdapter.setVideoShowType(dataType);
            newsListForVideoAdapter.setVideoVertical(isVideoVertical);
            if (dataType == 11) {
                StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                rvNewsList.setLayoutManager(manager);
            } else {
                rvNewsList.setLayoutManager(new GridLayoutManager(mContext, dataType == 9 ? 2 : 1));
                if (dataType == 9){
                    // The cast needs the RecyclerView's parent to be a LinearLayout. Type 9 gets
                    // 5dp left and right margins.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvNewsList.getLayoutParams();
                    layoutParams.leftMargin = layoutParams.rightMargin = TMDensity.dipToPx(mContext, 5.0F);
                    rvNewsList.setLayoutParams(layoutParams);
                }
                rvNewsList.setHasFixedSize(true);
                rvNewsList.setNestedScrollingEnabled(false);
            }
            newsListForVideoAdapter.setThumbnailStyle(thumbnailStyle);
            // Adds the tag header only when tags is not empty.
            if(newsListForVideoAdapter != null && !TextUtils.isEmpty(tags)) {
                newsListForVideoAdapter.addHeaderView(createTagsView());
            }
            rvNewsList.setAdapter(newsListForVideoAdapter);
            isInitAdapter = true;
            return;
        }
        // Used for subscription sources shown in the waterfall style. Each check here (decoration
        // count, current adapter) keeps a repeat call from adding a second decoration or replacing
        // an adapter that is already attached.
        if (articleSource == 2 && subscribeArticleStyle == 2) {
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            rvNewsList.setPadding(TMDensity.dipToPx(mContext, 10.0F), TMDensity.dipToPx(mContext, 5.0F), TMDensity.dipToPx(mContext, 10.0F), TMDensity.dipToPx(mContext, 5.0F));
            if (rvNewsList.getItemDecorationCount() <= 0) {
                SubscribeWaterFallItemDecoration decoration = new SubscribeWaterFallItemDecoration();
                rvNewsList.addItemDecoration(decoration);
            }
            rvNewsList.setBackgroundColor(mContext.getResources().getColor(R.color.color_FAFAFA));
            rvNewsList.setLayoutManager(manager);
            if (subscribeWaterFallAdapter == null || rvNewsList.getAdapter() != subscribeWaterFallAdapter) {
                subscribeWaterFallAdapter = new SubscribeWaterFallAdapter(mContext, articleList);
                subscribeWaterFallAdapter.setArticleOperationListener(this);
                rvNewsList.setAdapter(subscribeWaterFallAdapter);
            }
        } else {
            rvNewsList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            newsListAdapter = new NewsListAdapter(mContext, articleList);
            newsListAdapter.setArticleOperationListener(this);
            // Also registers a DefaultStyleOperation handler. Its noLikeItem opens the shield
            // dialog for this channel, its shareItem shares with the current articleSource, and
            // its clickItem does nothing.
            newsListAdapter.setArticleOperationListener(new ArticleOperationListener.DefaultStyleOperation() {

                @Override
                public void noLikeItem(ListV3Item.ArticleListBean articleListBean) {
                    new ShieldDialogNotice(mContext, articleListBean.getArticle_id(), channelId).show();
                }

                @Override
                public void shareItem(ListV3Item.ArticleListBean articleListBean) {
                    ShareUtil.getInstance(mContext).shareItemInternal(mContext, articleListBean, articleSource);
                }

                @Override
                public void clickItem(ListV3Item.ArticleListBean articleListBean) {
                }
            });
            newsListAdapter.setArticleSource(articleSource);
            newsListAdapter.setNeedHideStatus(needHideStatusBar);
            if(newsListAdapter !=null && !TextUtils.isEmpty(tags)){
                newsListAdapter.addHeaderView(createTagsView());
            }

            rvNewsList.setHasFixedSize(true);
            rvNewsList.setNestedScrollingEnabled(false);
            rvNewsList.setAdapter(newsListAdapter);
            // setType is given the response type, so the adapter can render "type" groups
            // differently from plain articles.
            newsListAdapter.setType(articleType);
            newsListAdapter.setThumbnailStyle(thumbnailStyle);
        }
        isInitAdapter = true;
    }

    /**
     * 初始化 GSY video 释放 item 内的 video 播放器 实例
     */
    private void initGsyVideoRelease() {
        /*
         *  滑动时动态释放划出屏幕的播放器实例
         * */
        rvNewsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so this covers the linear and
                // grid layouts but not the staggered grid.
                if (manager instanceof LinearLayoutManager) {
                    int lastItemPosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    int firstItemPosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    int visibleItemCount = ((LinearLayoutManager) manager).getChildCount();
                    // When the first visible position has moved down, the list is scrolling down,
                    // so the old first view has gone off the top and its player is released. The
                    // second branch does the same for the old last view when scrolling up.
                    if (_firstItemPosition < firstItemPosition) {
                        _firstItemPosition = firstItemPosition;
                        _lastItemPosition = lastItemPosition;
                        GCView(firstView);
                        // Stores the children that are on screen now. They are released on a later
                        // scroll once they leave the screen.
                        firstView = recyclerView.getChildAt(0);
                        lastView = recyclerView.getChildAt(visibleItemCount - 1);
                    } else if (_lastItemPosition > lastItemPosition) {
                        _firstItemPosition = firstItemPosition;
                        _lastItemPosition = lastItemPosition;
                        GCView(lastView);
                        firstView = recyclerView.getChildAt(0);
                        lastView = recyclerView.getChildAt(visibleItemCount - 1);
                    }
                }
            }

            /**
             * 释放 item 内的播放器视频实例，并重新显示遮罩
             * @param view
             */
            public void GCView(View view) {
                // Works on any item view. Items without the player or the mask are skipped, and a
                // released player's mask is shown again.
                if (view == null) return;
                RelativeLayout vidToggle = view.findViewById(R.id.rl_new_video_mask);
                StandardGSYVideoPlayer player = view.findViewById(R.id.news_video_player);
                if (player != null) {
                    player.release();
                }
                if (vidToggle != null) {
                    vidToggle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    private void onRefreshData() {
        // 把无数据布局显示去掉
        lvNoContent.setVisibility(View.GONE);
        // Clears a previous "no more data" state, so load-more works again after a refresh.
        srlRefresh.resetNoMoreData();
        // 所有的参数复位
        pageIndex = 1;
        twoPageIndex = 1;
        isLoadTwoType = false; // 是否加载二级分类
        twoChannelId = -1; // 默认二级分类的id
        loadData();
    }

    /**
     * 加载更多数据
     */
    private void onLoadMoreData() {
        List<ListV3Item> itemList = articleList;
        // Loads the next top-level page while pages remain, or when nothing is loaded yet.
        // Example: with totalPage 3, after three pages pageIndex is 4, so the last item is checked
        // instead.
        if (pageIndex <= totalPage || itemList.isEmpty()) {
            isLoadTwoType = false;
        } else {
            ListV3Item listV3Item = itemList.get(itemList.size() - 1);
            int data_type = listV3Item.getData_type();
            // The last item's type_id becomes the second-level category id.
            twoChannelId = listV3Item.getType_id();
            // 一级分类加载完后，若最后一项为含有二级分类的类型，则继续加载二级分类
            isLoadTwoType = articleType.equals("type") && (data_type == 3 || data_type == 12 || data_type == 13);
        }
        loadData();
    }

    private void loadData() {
        // articleSource 1 is the news source. Every other value is treated as a subscription
        // source.
        if (articleSource == 1) {
            if (channelId == -1) {
                // 调用首页请求标接口--index_and_search
                presenter.getIndexAndSearchV3(createIndexAndSearchRequestParam());
            } else {
                // 调用查询文章列表接口v3--type_article_list_v3
                presenter.getTypeArticleListV3(createArticleListRequestParam());
            }
        } else {
            if (subscribeId.equals("-99")) {
                // Requests the next page of followed-subscription articles, with a fixed page size
                // of 20.
                presenter.getSubscribeFollowArticleList(pageIndex, 20);
            } else {
                // Channel ids -1 and -99 are sent as an empty type id.
                presenter.getSubscribeArticleListByType((channelId == -1 || channelId == -99) ? "" : String.valueOf(channelId), subscribeId, pageIndex, 20, requestOnlyVideo ? "2,6" : subscribeArticleModes);
            }
        }
    }

    /**
     * Returns true when the raw screen point (x, y) lies inside the rv_application view of any
     * laid-out item whose view type is 60. Example: a view at (0, 500) sized 1080×300 matches y
     * from 500 to 800.
     */
    public boolean isOnTouch(int x, int y, MotionEvent event){
        if (newsListAdapter != null) {
            for (int i = 0; i < newsListAdapter.getItemCount(); i++) {
                if (newsListAdapter.getItemViewType(i) == 60){
                    if (rvNewsList.getLayoutManager().findViewByPosition(i)!= null) {
                        View auth_layout = rvNewsList.getLayoutManager().findViewByPosition(i).findViewById(R.id.rv_application);
                        // Returns false straight away if a laid-out type-60 item has no such view,
                        // without checking the items after it.
                        if ( auth_layout == null){
                            return false;
                        }
                        int[] location = new int[2];
                        // The on-screen location is used, so x and y must be screen coordinates,
                        // not coordinates local to a view.
                        auth_layout.getLocationOnScreen(location);
                        int left = location[0];
                        int top = location[1];
                        int right = left + auth_layout.getMeasuredWidth();
                        int bottom = top + auth_layout.getMeasuredHeight();
                        if (y >= top && y <= bottom && x >= left && x <= right){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void hideArticle(JsonObject response , String articleId ) {
        TMLog.i(TAG, "hideArticle: " + GsonUtil.gson.toJson(response));
        showToast("标记成功");
        // The id is stored first, so the filter below and later responses both drop it.
        SPUtil.putArticle(mContext,articleId,"hide");
        for (int i = 0; i <articleList.size() ; i++) {
            // Releases the players of mode-2 items that are currently laid out, before the list is
            // rebuilt under them.
            if (articleList.get(i).getArticle_mode() == 2){
                RecyclerView.LayoutManager itemManager = rvNewsList.getLayoutManager();
                if (itemManager !=null){
                    View view = itemManager.findViewByPosition(i);
                    if(view!=null){
                        StandardGSYVideoPlayer player = view.findViewById(R.id.news_video_player);
                        if(player!=null){
                            player.release();
                        }
                    }
                }
            }
        }
        List<ListV3Item> list = new ArrayList<>();
        for (int i = 0; i < articleList.size() ; i++) {
            // Keeps only items whose id, written as a string, is not in the stored hide list.
            if (!SPUtil.getArticle(mContext,"hide").contains(articleList.get(i).getArticle_id()+"")){
                list.add(articleList.get(i));
            }
        }
        // setData does not change pageIndex, so the next load-more still requests the correct
        // page.
        setData(list);

    }

    @Override
    public void stopRefresh() {
        // Ends both animations, because this view does not know whether a refresh or a load-more
        // was running.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }


    @Override
    public void refreshRecommendList(JsonObject response) {
        TMLog.d(TAG, "refreshRecommendList: " + GsonUtil.gson.toJson(response));
        hideLoadingDialog();
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        // This response never sets totalPage. Load-more later takes the last-item branch in
        // onLoadMoreData, but isLoadTwoType stays false because articleType is "article".
        articleType = "article";
        // Builds the adapter on the first response, with the type that was just set.
        if (!isInitAdapter) initRvAndAdapter();
        if (newsListAdapter != null) {
            newsListAdapter.setType(articleType);
        }
        List<String> hide = SPUtil.getArticle(mContext,"hide");
        List<ListV3Item> listV3Items = new ArrayList<>();
        // A missing or empty list still reaches addData. On a refresh this clears articleList and
        // shows the empty state.
        if (response != null && response.get("list") != null) {
            List<ListV3Item> items = GsonUtil.gson.fromJson(response.get("list"), new TypeToken<List<ListV3Item>>() {
            }.getType());
            if (items != null && !items.isEmpty()) {
                for (int i = 0; i < items.size(); i++) {
                    if (!hide.contains(items.get(i).getArticle_id()+"")){
                        listV3Items.add(items.get(i));
                    }
                }
            }
        }
        addData(listV3Items);
    }

    @Override
    public void refreshListV3(JsonObject response) {
        TMLog.i(TAG, "refreshListV3: " + GsonUtil.gson.toJson(response));
        hideLoadingDialog();
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        List<String> hide = SPUtil.getArticle(mContext,"hide");
        List<ListV3Item> listV3Items = new ArrayList<>();
        if (response != null && response.has("list") && response.get("list").isJsonArray()) {
            // Appends articles from the second-level category to the article_list of the last
            // top-level item, and does not add new rows.
            if (isLoadTwoType) { // 加载二级分类的数据接口
                List<ListV3Item.ArticleListBean> items = GsonUtil.gson.fromJson(response.get("list"), new TypeToken<List<ListV3Item.ArticleListBean>>() {
                }.getType());
                if(items == null || items.isEmpty()){
                    srlRefresh.finishLoadMoreWithNoMoreData();
                    return;
                }

                if (items != null && items.size() > 0) {
                    List<ListV3Item.ArticleListBean> listV3Items1 = new ArrayList<>();
                    for (int i = 0 ;i <items.size() ; i++){
                        if (!hide.contains(items.get(i).getArticle_id()+"")){
                            listV3Items1.add(items.get(i));
                        }
                    }
                    // The last item is the group whose type_id was sent as twoChannelId in
                    // onLoadMoreData.
                    ListV3Item listV3Item = articleList.get(articleList.size() - 1);
                    List<ListV3Item.ArticleListBean> articleListBeans = listV3Item.getArticle_list();
                    // The first second-level page replaces the group's preview articles, and later
                    // pages are appended after them.
                    if (twoPageIndex == 1) {
                        articleListBeans.clear();
                    }
                    articleListBeans.addAll(listV3Items1);
                    articleList.get(articleList.size() - 1).setArticle_list(articleListBeans);
                    // Only the linear adapter is notified on this path.
                    newsListAdapter.notifyDataSetChanged();
                    twoPageIndex++;
                }
            } else {
                // The response must include totalPage.
                totalPage = response.get("totalPage").getAsInt();
                if (response.has("type")) {
                    articleType = response.get("type").getAsString();
                }
                // Setup waits for this first response because initRvAndAdapter reads the
                // articleType that was just parsed.
                if (!isInitAdapter) {
                    initRvAndAdapter();
                    isInitAdapter = true;
                }
                if (newsListAdapter != null) {
                    newsListAdapter.setType(articleType);
                }
                List<ListV3Item> items = GsonUtil.gson.fromJson(response.get("list"), new TypeToken<List<ListV3Item>>() {
                }.getType());
                // An empty page returns before addData. pageIndex is not advanced; on a refresh
                // the list is cleared and the no-content layout is shown.
                if(items == null || items.isEmpty()){
                    if (pageIndex == 1) {
                        setData(new ArrayList<>());
                        lvNoContent.setVisibility(View.VISIBLE);
                    }
                    srlRefresh.finishLoadMoreWithNoMoreData();
                    return;
                }


                for (int i = 0 ;i < items.size() ; i++){
                    ListV3Item listV3Item = items.get(i );
                    // For "type" responses each item is a group. A group is dropped only when
                    // every one of its articles is hidden.
                    if("type".equals(articleType)){ // 二级分类需要做特殊非处理
                        List<ListV3Item.ArticleListBean> articleListBeanList = listV3Item.getArticle_list();
                        if (articleListBeanList != null && !articleListBeanList.isEmpty()) {
                            boolean isShow = true;
                            for (ListV3Item.ArticleListBean articleListBean : articleListBeanList) {
                                if (!hide.contains(articleListBean.getArticle_id() + "")) {
                                    isShow = false;
                                    break;
                                }
                            }
                            if(isShow){
                                // 表示当前item都已经被隐藏了
                            }else{
                                listV3Items.add(listV3Item);
                            }
                        } else {

                            // A group with no articles is kept only when it has subscribe ids,
                            // data_type 15 and small_style_one 2.
                            if (!TextUtils.isEmpty(listV3Item.getSubscribe_ids())
                            && listV3Item.getData_type()==15 && listV3Item.getSmall_style_one() == 2) {
                                listV3Items.add(listV3Item);
                            }

                        }
                    }else{
                        // Plain article items are dropped when their id is in the hide list.
                        if (!hide.contains(listV3Item.getArticle_id()+"")){
                            listV3Items.add(listV3Item);
                        }
                    }

                }
                addData(listV3Items);
            }
        } else {
            // A response with no "list" array ends load-more.
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Replaces the contents in place, so adapters that hold articleList see the new items.
     */
    private void setData(List<ListV3Item> itemList) {
        articleList.clear();
        articleList.addAll(itemList);
        if (newsListAdapter != null) newsListAdapter.notifyDataSetChanged();
        if (newsListForVideoAdapter != null) newsListForVideoAdapter.notifyDataSetChanged();
        if (subscribeWaterFallAdapter != null) subscribeWaterFallAdapter.notifyDataSetChanged();
    }

    private void addData(List<ListV3Item> itemList) {
        // 刷新时候 把旧数据全部清除，显示最新的数据
        if (pageIndex == 1) articleList.clear();
        pageIndex++;
        articleList.addAll(itemList);
        if (newsListAdapter != null) newsListAdapter.notifyDataSetChanged();
        if (newsListForVideoAdapter != null) newsListForVideoAdapter.notifyDataSetChanged();
        if (subscribeWaterFallAdapter != null) subscribeWaterFallAdapter.notifyDataSetChanged();
        // The empty state is shown only when the whole list is empty after the change, not when
        // just this page is empty.
        if (articleList.isEmpty()) lvNoContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void clickArticle(ListV3Item item) {
        // With a video adapter and isVideoVertical set, the vertical player gets a copy of the
        // adapter data and the tapped index. The index is -1 if the item is not found.
        if (newsListForVideoAdapter != null && isVideoVertical) {
            ArrayList<ListV3Item> items = new ArrayList<>();
            int pos = -1;
            if (newsListForVideoAdapter != null) {
                items.addAll(newsListForVideoAdapter.getData());
                pos = newsListForVideoAdapter.getData().indexOf(item);
            }
            ActivityUtil.getInstance().goVideoVertical(mContext, item.getArticle_id(), channelId, item.getIs_subscribe(), items, pos, currentTag,isVideoVerticalDy);
        } else {
            ActivityUtil.getInstance().goNativeArticle(mContext, item);
        }
    }

    @Override
    public void noLikeArticle(ListV3Item item) {
        ShieldDialogNotice shieldDialogNotice = new ShieldDialogNotice(mContext, item.getArticle_id(), channelId);
        shieldDialogNotice.show();
    }

    @Override
    public void shareArticle(ListV3Item item) {
        ShareUtil.getInstance(mContext).shareItemInternal(mContext, item,articleSource);
    }

    @Override
    public void goMore(int type, ListV3Item item, int ratio, int size,int thumbnailStyle) {
        // type selects which "more" screen opens. The thumbnailStyle parameter hides the field of
        // the same name, so the caller's value is the one forwarded.
        if (type == 6) {
            Intent intent = new Intent(getActivity(), MatrixMoreListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("id", item.getArticle_id());
            bundle.putInt("type", item.getArticle_mode());
            bundle.putInt("type_id", item.getType_id());
            bundle.putInt("ratio", ratio);
            bundle.putInt("size", size);
            bundle.putInt("thumbnail_style", thumbnailStyle);
            bundle.putString("data", GsonUtil.gson.toJson(item));
            bundle.putString("type_name", item.getType_name());
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (type == 4){
            Intent intent = new Intent(getActivity(), CommonStyleMoreListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("data", GsonUtil.gson.toJson(item));
            bundle.putInt("type_id", item.getType_id());
            bundle.putInt("thumbnail_style", thumbnailStyle);
            bundle.putInt("small_style_one", item.getSmall_style_one());
            bundle.putString("type_name", item.getType_name());
            // data_type 15 with small_style_one 1 opens as a subscription source (2). Everything
            // else on this path is sent as source 1, whatever this fragment's source is.
            if (item.getData_type()==15 && item.getSmall_style_one() == 1){
                bundle.putInt("article_source",  2);
            }else {
                bundle.putInt("article_source",  1);
            }
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (type == 9) {
            Intent intent = new Intent(getActivity(), VideoMoreListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("data", GsonUtil.gson.toJson(item));
            bundle.putInt("type_id", item.getType_id());
            bundle.putInt("style",  9);
            bundle.putInt("thumbnail_style", thumbnailStyle);
            bundle.putInt("small_style_one", item.getSmall_style_one());
            bundle.putString("type_name", item.getType_name());
            bundle.putInt("article_source",  articleSource);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if (type == 10) {
            Intent intent = new Intent(getActivity(), VideoMoreListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("data", GsonUtil.gson.toJson(item));
            bundle.putInt("type_id", item.getType_id());
            bundle.putInt("style",  10);
            bundle.putInt("thumbnail_style", thumbnailStyle);
            bundle.putInt("small_style_one", item.getSmall_style_one());
            bundle.putString("type_name", item.getType_name());
            bundle.putInt("article_source",  articleSource);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), DefaultStyleMoreListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type_id", item.getType_id());
            bundle.putString("type_name", item.getType_name());
            bundle.putString("data", GsonUtil.gson.toJson(item));
            // In the default branch, data_type 15 is always sent as source 2. Other items keep the
            // fragment's own source.
            if (item.getData_type()==15) {
                bundle.putInt("article_source", 2);
            } else {
                bundle.putInt("article_source",  articleSource);
            }
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideArticle(UnLikeEvent event) {
        String token = TMSharedPUtil.getTMToken(mContext);
        // Events are global, so only events for this fragment's channel send a hide request to the
        // presenter.
        if (channelId == event.getChannel_id()){
            presenter.hideArticle(token,event.getArticleId(),event.getReason());
            Log.i("TAG", "hideArticle: "+event.getArticleId() +":"+ event.getReason());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stop_tv_original(String msg) {
        // 收到停止播放事件时释放视频
        if (Objects.equals("stop_tv_original", msg)) {
            releaseVideo();
        }
    }

    /**
     * 释放所有视频播放器
     */
    private void releaseVideo() {
        // Releases every video managed by GSYVideoManager, including players from other screens.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * 创建首页请求参数
     */
    private JsonObject createIndexAndSearchRequestParam() {
        // 调用首页请求标接口--index_and_search
        JsonObject object = new JsonObject();
        // The home request always asks for all article modes, whatever requestOnlyVideo or the tag
        // is.
        object.addProperty("index", pageIndex);
        object.addProperty("page_size", 20);
        object.addProperty("article_modes", "1,2,3,4,5,6");
        object.addProperty("is_index", "2");
        return object;
    }

    /**
     * 创建频道文章列表请求参数
     * @return
     */
    private JsonObject createArticleListRequestParam() {
        JsonObject object = new JsonObject();
        object.addProperty("page_size", 20);
        // Second-level requests use their own page counter and category id, plus the is_two_type
        // flag.
        if (isLoadTwoType) {
            object.addProperty("index", twoPageIndex);
            object.addProperty("type_id", twoChannelId);
            object.addProperty("is_two_type", "2");
        } else {
            object.addProperty("index", pageIndex);
            object.addProperty("type_id", channelId);
        }
        // With onlyTag, mark is sent even when currentTag is empty, and all modes are requested.
        if(onlyTag){
            object.addProperty("mark",currentTag);
            object.addProperty("article_modes", "1,2,3,4,5,6");
        }else{
            object.addProperty("article_modes", requestOnlyVideo ? "2,6" : "1,2,3,4,5,6");
            // Example: with enableHot 2, selecting "Hot" sends enable_hot 2 and no mark. Selecting
            // "Sports" sends mark "Sports".
            if(!TextUtils.isEmpty(currentTag)){
                if (enableHot == 2 && isClickHot) {
                    object.addProperty("enable_hot", enableHot);
                } else {
                    object.addProperty("mark", currentTag);
                }
            }
        }

        return object;
    }

    /**
     * Click handler required by the class it extends. It does nothing here, because the views set
     * their own listeners.
     */
    @Override
    public void onClick(View v) {

    }
}
