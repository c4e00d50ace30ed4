/*
 * Shows a paged, pull-to-refresh news list for one channel, subscription or tag, and sends taps on
 * its items to detail, vertical-video and "more" screens. The fragment arguments fix the source
 * and the layout. The first resume starts a refresh that asks the presenter for a page. The
 * presenter's callbacks parse the JSON, drop articles the user has hidden, build the matching
 * adapter on the first response and append to articleList, which the adapters render. When
 * load-more runs past totalPage, the list switches to a secondary column taken from its last item
 * and pages it with twoPageIndex until a refresh resets both counters. Video players are released
 * on pause, refresh, load-more, scroll-off and an EventBus stop message.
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
import com.pelnelix.ventures.tm_news.adapter.newslist.NewsListForVideoAdapter;
import com.pelnelix.ventures.tm_news.adapter.newslist.NewsListV2Adapter;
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

public class NewsListV2Fragment extends NewsBaseFragment implements ArticleOperationListener.ArticleOperation,NewsListContract.View {
    private static final String TAG = "NewsListV2Fragment";

    /**
     * Created in initPresenter and attached to this fragment; every network load goes through it,
     * and results come back through the NewsListContract.View callbacks below.
     */
    private NewsListContract.Presenter presenter;

    /**
     * Set once the first autoRefresh has been fired from onResume, so that later resumes do not
     * reload unless onlyTag is set; cleared again when the view is created and in onDestroy.
     */
    private boolean isLoad = false;
    /**
     * Guards initRvAndAdapter so the layout manager and adapter are built once, on the first
     * response, when articleType and the argument flags are known.
     */
    private boolean isInitAdapter = false;
    /**
     * When true, requests ask only for article modes "2,6" instead of the full set; set from the
     * arguments for video data types or a "2,6" mode string.
     */
    private boolean requestOnlyVideo = false;
    /**
     * Tag-only lists reload on every resume and always send currentTag as "mark" in the type
     * request.
     */
    private boolean onlyTag = false;
    /**
     * True only after the user taps the second tag chip while enableHot is 2; that request then
     * sends enable_hot instead of a mark.
     */
    private boolean isClickHot = false;
    /**
     * True once the main column is exhausted and load-more is fetching the secondary column. It
     * stays true for later load-mores until resetRefreshData clears it.
     */
    private boolean isLoadSecondaryColumn = false;
    /**
     * Set when the last main item has data_type 15. loadData then takes the subscription branch
     * even for articleSource 1, using the subscribeId copied from that item.
     */
    private boolean isLastColumnIsSubscribe = false;
    /**
     * Only true while cached JSON is being fed through the refresh callbacks; addData then leaves
     * pageIndex alone and disables load-more.
     */
    private boolean isCacheData = false;

    /**
     * Page count from the last main-column response; onLoadMoreData compares pageIndex against it
     * to decide when to switch to the secondary column.
     */
    private int totalPage = 0;
    /**
     * Last and first visible adapter positions seen by the scroll listener. Starting first at -1
     * makes the first scroll event record the current range.
     */
    private int _lastItemPosition;
    private int _firstItemPosition = -1;
    /**
     * Layout mode from the arguments: 9, 10 and 11 select the video adapter with a two-column
     * grid, a one-column grid or a two-column staggered grid respectively.
     */
    private int dataType = 0;
    private int thumbnailStyle;
    /**
     * Source of the list: 1 uses the channel endpoints (index when channelId is -1), other values
     * use the subscription endpoints; 2 with subscribeArticleStyle 2 selects the waterfall layout.
     */
    private int articleSource = 1;
    private int channelId = -1;
    /**
     * Type id of the secondary column, taken from the last main item when the main pages run out;
     * sent as type_id with is_two_type "2".
     */
    private int secondaryChannelId = -1;
    /**
     * Next main page to request, starting at 1. addData advances it after each non-cached page, so
     * after the first page it is 2.
     */
    private int pageIndex = 1;
    /**
     * Next secondary-column page; advanced only when a secondary page returns a full 20 items.
     */
    private int twoPageIndex = 1;
    private int subscribeArticleStyle;
    private int subscribeTypeId = -1;
    private int enableHot;

    private String subscribeId;
    /**
     * Response "type" value. "type" means grouped column rows and forces the regular adapter
     * branch; refreshRecommendList sets it to "article".
     */
    private String articleType = "";
    /**
     * Comma-separated chip labels for the header row, and the chip currently chosen ("" for the
     * first chip, meaning no filter).
     */
    private String tags = "";
    private String currentTag = "";
    private String subscribeArticleModes;
    private boolean isVideoVertical;
    private boolean isVideoVerticalDy;

    /**
     * Child views at the top and bottom of the list when the scroll range last changed; whichever
     * scrolls away has its video player released.
     */
    private View firstView;
    private View lastView;

    private RelativeLayout lvNoContent;
    private SmartRefreshLayout srlRefresh;

    private RecyclerView rvNewsList;

    private NewsListV2Adapter newsListV2Adapter;
    private NewsListForVideoAdapter newsListForVideoAdapter;
    private SubscribeWaterFallAdapter subscribeWaterFallAdapter;

    /**
     * The single backing list handed to whichever adapter is built; callbacks mutate it in place
     * and then call notifyDataAdapter.
     */
    private List<ListV3Item> articleList;
    private boolean needHideStatusBar;
    /**
     * Request code for the vertical video screen; returning from it with RESULT_OK reloads the
     * list.
     */
    private static final int GOTO_VIDEO_VERTICAL=16;//跳转到竖版视频的requestCode

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Guarded because the view can be recreated while the fragment instance, and its EventBus
        // registration, survive.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mContext = getActivity();

        // Order matters: articleList and the presenter must exist before any refresh, and the
        // arguments are read before onResume fires the first autoRefresh. The adapter itself waits
        // for the first response.
        initPresenter();
        initView(view);
        initBundleData();
        isLoad = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // autoRefresh triggers the refresh listener set in initView, which releases video and
        // calls onRefreshData.
        if (!isLoad || onlyTag) {
            srlRefresh.autoRefresh();
            isLoad = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every GSY player so audio does not keep playing after the fragment leaves the
        // screen.
        releaseVideo();
    }

    @Override

    public void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Comparing both the request code and RESULT_OK means a cancelled return from the vertical
        // video screen keeps the current list.
        if(requestCode==GOTO_VIDEO_VERTICAL&&resultCode== Activity.RESULT_OK){
            //如果从竖版视频页面返回，则刷新数据
            srlRefresh.autoRefresh();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Reset so that a later onResume on this instance loads data again.
        isLoad = false;

    }

    private void initPresenter() {
        articleList = new ArrayList<>();
        presenter = new NewsListPresenter(mContext);
        presenter.attachView(this);
    }

    /**
     * Reads all list configuration from the fragment arguments; absent arguments leave the field
     * defaults (channel -1, source 1, data type 0). Defaults given here apply only to missing
     * keys.
     */
    private void initBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            channelId = bundle.getInt("channel_id", -1);
            articleSource = bundle.getInt("article_source", 1);
            dataType = bundle.getInt("data_type", 0);
            thumbnailStyle = getArguments().getInt("thumbnail_style");
            subscribeId = bundle.getString("subscribe_id", "");
            subscribeTypeId = bundle.getInt("subscribe_type_id", -1);
            subscribeArticleModes = bundle.getString("article_modes", "1,2,3,4,5,6");
            subscribeArticleStyle = bundle.getInt("subscribe_article_style", -1);
            needHideStatusBar = bundle.getBoolean("needHideStatusBar",true);

            isVideoVertical = bundle.getBoolean("isVideoVertical",false);
            isVideoVerticalDy = bundle.getBoolean("isVideoVerticalDy",false);

            onlyTag = bundle.getBoolean("onlyTag", false);
            currentTag = bundle.getString("currentTag", "");

            // An exact string compare, so "6,2" would not count as video-only.
            if (subscribeArticleModes.equals("2,6")) {
                requestOnlyVideo = true;
            }
            if (dataType == 10
                    || dataType == 9
                    || dataType == 11) {
                requestOnlyVideo = true;
            }

            tags = bundle.getString("tags", "");
            enableHot = bundle.getInt("enable_hot", 0);

            // Forces the next response to rebuild the layout manager and adapter for the
            // configuration just read.
            isInitAdapter = false;
        }
    }

    @SuppressLint("SetTextI18n")
    private View createTagsView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_news_tag, null);
        FlexboxLayout flexTag = view.findViewById(R.id.flexTag);
        // Hidden by default, so an empty tags string yields an empty header view.
        flexTag.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tags)) {
            flexTag.setVisibility(View.VISIBLE);
            flexTag.removeAllViews();
            final String[] split = tags.split(",");
            // The theme colour string is parsed once and shared by every chip and click handler;
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            final int color = Color.parseColor(TMSharedPUtil.getTMThemeColor(mContext));
            for (int i = 0; i < split.length; i++) {
                String tag = split[i];
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.layout_news_tag, null);
                SuperTextView tvTag = view1.findViewById(R.id.tvTag);
                if (i == 0 || (enableHot == 2 && i == 1)) {
                    tvTag.setText(tag);
                } else {
                    tvTag.setText("#" + tag);
                }
                if (i == 0) {
                    tvTag.setSolid(color);
                    tvTag.setStrokeColor(color);
                    tvTag.setTextColor(getResources().getColor(android.R.color.white));
                } else {
                    tvTag.setSolid(getResources().getColor(android.R.color.transparent));
                    tvTag.setStrokeColor(color);
                    tvTag.setTextColor(color);
                }
                // Copied into an effectively final local so the click lambda can capture this
                // chip's index.
                int num = i;

                view1.setOnClickListener(v -> {
                    // Every chip is reset to outline style first, then only the tapped chip is
                    // filled below, so exactly one chip shows as selected.
                    for (int i1 = 0; i1 < flexTag.getChildCount(); i1++) {
                        View view2 = flexTag.getChildAt(i1);
                        SuperTextView textView = view2.findViewById(R.id.tvTag);
                        textView.setSolid(getResources().getColor(android.R.color.transparent));
                        textView.setStrokeColor(color);
                        textView.setTextColor(color);
                    }
                    // Cleared on every tap so that only a tap on the hot chip leaves it set;
                    // createArticleListRequestParam reads it to choose enable_hot over mark.
                    isClickHot = false;
                    if (num == 0) {
                        currentTag = "";
                    } else {
                        if (num == 1 && enableHot == 2) {
                            currentTag = tag;
                            isClickHot = true;
                        } else {
                            currentTag = tag;
                        }
                    }
                    tvTag.setSolid(color);
                    tvTag.setStrokeColor(color);
                    tvTag.setTextColor(getResources().getColor(android.R.color.white));
                    // The tap reloads from page 1 with the new currentTag, with a loading dialog
                    // instead of the pull-to-refresh header.
                    showLoadingDialog();
                    onRefreshData();
                });
                flexTag.addView(view1);
            }
        }
        return view;
    }

    private void initView(View v) {
        srlRefresh = v.findViewById(R.id.srl_refresh);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Both paths stop playing videos before the list contents change under them.
                releaseVideo();
                onLoadMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                releaseVideo();
                onRefreshData();
            }
        });

        rvNewsList = v.findViewById(R.id.rv_news_list);
        lvNoContent = v.findViewById(R.id.lv_no_content);
        // The empty-state view doubles as a retry button.
        lvNoContent.setOnClickListener(v1 -> {
            showLoadingDialog();
            onRefreshData();
        });

        initGsyVideoRelease();
    }

    /**
     * Picks the adapter and layout manager from articleType, dataType, articleSource and
     * subscribeArticleStyle. Regular lists use a six-span grid, subscription style 2 uses a
     * two-column waterfall, and data types 9, 10 and 11 use the video adapter unless articleType
     * is "type".
     */
    private void initRvAndAdapter() {
        if ("type".equals(articleType)
                || !(dataType == 10
                || dataType == 11
                || dataType == 9)) {
            if (articleSource != 2 || subscribeArticleStyle != 2) {
                // Six spans, so the adapter's rows can take full, half or third widths through
                // span sizes.
                rvNewsList.setLayoutManager(new GridLayoutManager(mContext, 6));
                newsListV2Adapter = new NewsListV2Adapter(mContext, articleList);
                newsListV2Adapter.setArticleOperationListener(this);
                // Bean-level actions inside grouped rows open the shield dialog for this channel
                // or share with the current article source; plain clicks are left empty here.
                newsListV2Adapter.setArticleOperationListener(new ArticleOperationListener.DefaultStyleOperation() {
                    @Override
                    public void noLikeItem(ListV3Item.ArticleListBean bean) {
                        new ShieldDialogNotice(mContext, bean.getArticle_id(), channelId).show();
                    }

                    @Override
                    public void shareItem(ListV3Item.ArticleListBean bean) {
                        ShareUtil.getInstance(mContext).shareItemInternal(mContext, bean, articleSource);
                    }

                    @Override
                    public void clickItem(ListV3Item.ArticleListBean bean) {

                    }
                });
                newsListV2Adapter.setArticleSource(articleSource);
                newsListV2Adapter.setNeedHideStatus(needHideStatusBar);
                if (newsListV2Adapter != null) {
                    // The tag chips are added as a header view, so the first article row comes
                    // after it.
                    if (!TextUtils.isEmpty(tags)) {
                        newsListV2Adapter.addHeaderView(createTagsView());
                    }
                    newsListV2Adapter.setType(articleType);
                    newsListV2Adapter.setThumbnailStyle(thumbnailStyle);
                    rvNewsList.setAdapter(newsListV2Adapter);
                }
            } else {
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                // Padding of 10dp by 5dp around the staggered grid; the decoration spaces the
                // cells.
                rvNewsList.setPadding(TMDensity.dipToPx(mContext, 10), TMDensity.dipToPx(mContext, 5), TMDensity.dipToPx(mContext, 10), TMDensity.dipToPx(mContext, 5));
                // Decorations accumulate on a RecyclerView, so one is added only if none is
                // present, which keeps spacing from doubling if the adapter is rebuilt.
                if (rvNewsList.getItemDecorationCount() <= 0) {
                    SubscribeWaterFallItemDecoration decoration = new SubscribeWaterFallItemDecoration();
                    rvNewsList.addItemDecoration(decoration);
                }
                rvNewsList.setBackgroundColor(mContext.getResources().getColor(R.color.color_FAFAFA));
                rvNewsList.setLayoutManager(staggeredGridLayoutManager);
                // The waterfall adapter is created once per list view and then reused across rebuilds.
                if (subscribeWaterFallAdapter == null || rvNewsList.getAdapter() != subscribeWaterFallAdapter) {
                    subscribeWaterFallAdapter = new SubscribeWaterFallAdapter(mContext, articleList);
                    subscribeWaterFallAdapter.setArticleOperationListener(this);
                    rvNewsList.setAdapter(subscribeWaterFallAdapter);
                }
            }
        } else {
            RecyclerView.LayoutManager layoutManager;
            // The video adapter is rebuilt each time this branch runs and gets dataType so it can
            // choose its cell style.
            newsListForVideoAdapter = new NewsListForVideoAdapter(getActivity(), articleList);
            newsListForVideoAdapter.setArticleOperationListener(this);
            newsListForVideoAdapter.setVideoShowType(dataType);
            newsListForVideoAdapter.setVideoVertical(isVideoVertical);//如果是竖版视频，就显示竖版封面
            if (dataType == 11) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                // The cast assumes the RecyclerView's parent is a LinearLayout in the inflated
                // layout; any other parent type would throw ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvNewsList.getLayoutParams();
                layoutParams.setMarginStart(TMDensity.dipToPx(mContext, 5));
                layoutParams.setMarginEnd(TMDensity.dipToPx(mContext, 5));
                rvNewsList.setLayoutParams(layoutParams);
                if (rvNewsList.getItemDecorationCount() <= 0) {
                    SubscribeWaterFallItemDecoration decoration = new SubscribeWaterFallItemDecoration();
                    rvNewsList.addItemDecoration(decoration);
                }
                layoutManager = staggeredGridLayoutManager;
            } else {
                // dataType 9 gives two columns with 5dp side margins, and 10 gives a single
                // column.
                layoutManager = new GridLayoutManager(mContext, dataType == 9 ? 2 : 1);
                if (dataType == 9) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvNewsList.getLayoutParams();
                    layoutParams.leftMargin = layoutParams.rightMargin = TMDensity.dipToPx(mContext, 5);
                    rvNewsList.setLayoutParams(layoutParams);
                }
                rvNewsList.setHasFixedSize(true); // 设置固定大小
                // Scrolling is left to the RecyclerView's own handling rather than to a
                // nested-scrolling parent.
                rvNewsList.setNestedScrollingEnabled(false);
            }
            rvNewsList.setLayoutManager(layoutManager);
            newsListForVideoAdapter.setThumbnailStyle(thumbnailStyle);
            // Headers are added before setAdapter, so the tag row is present on the first layout.
            if (newsListForVideoAdapter != null && !TextUtils.isEmpty(tags)) {
                newsListForVideoAdapter.addHeaderView(createTagsView());
            }
            rvNewsList.setAdapter(newsListForVideoAdapter);
        }
        // Also set by the caller in refreshListV3; either way later responses reuse the adapter.
        isInitAdapter = true;
    }

    private void initGsyVideoRelease() {
        // Releases players in rows leaving the screen. It only acts for LinearLayoutManager, which
        // includes GridLayoutManager but not the staggered grid. When the first visible position
        // grows (scrolling down), the old top child is released. When the last visible position
        // shrinks (scrolling up), the old bottom child is released. Then both edge children are
        // re-recorded.
        rvNewsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if(layoutManager instanceof LinearLayoutManager){
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int childCount = linearLayoutManager.getChildCount();
                    // For example, going from range 0..4 to 1..5 releases the view that was at the
                    // top; going back to 0..4 makes 5 > 4 and releases the old bottom view.
                    if (_firstItemPosition < firstItemPosition) {
                        _firstItemPosition = firstItemPosition;
                        _lastItemPosition = lastItemPosition;
                        GCView(firstView);
                        firstView = recyclerView.getChildAt(0);
                        lastView = recyclerView.getChildAt(childCount - 1);
                    } else if (_lastItemPosition > lastItemPosition) {
                        _firstItemPosition = firstItemPosition;
                        _lastItemPosition = lastItemPosition;
                        GCView(lastView);
                        firstView= recyclerView.getChildAt(0);
                        lastView= recyclerView.getChildAt(childCount - 1);
                    }
                }
            }

            // Views without the player or mask ids are ignored. The mask is made visible again so
            // the row shows its cover instead of a stopped player.
            public void GCView(View currentView) {
                if (currentView == null) {
                    return;
                }

                RelativeLayout rl_new_video_mask = currentView.findViewById(R.id.rl_new_video_mask);
                StandardGSYVideoPlayer news_video_player = currentView.findViewById(R.id.news_video_player);
                if (news_video_player != null) {
                    news_video_player.release();
                }
                if (rl_new_video_mask != null) {
                    rl_new_video_mask.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Hides the empty view, resets both paging counters and the secondary-column state, then
     * requests page 1.
     */
    private void onRefreshData() {
        lvNoContent.setVisibility(View.GONE);
        resetRefreshData();
        loadData();
    }

    private void resetRefreshData() {
        // Re-arms load-more after an earlier "no more data" state.
        srlRefresh.resetNoMoreData();
        pageIndex = 1;
        twoPageIndex = 1;
        isLoadSecondaryColumn = false;
        isLastColumnIsSubscribe = false;
        secondaryChannelId = -1;
    }

    /**
     * Decides whether the next page comes from the main column or a secondary column, then loads
     * it. The check runs only while still on the main column with items present. Once pageIndex
     * exceeds totalPage (for example totalPage 3 and pageIndex 4), the last item picks the next
     * source.
     */
    private void onLoadMoreData() {
        if (!isLoadSecondaryColumn && !articleList.isEmpty()) {
            ListV3Item listV3Item = articleList.get(articleList.size() - 1);
            // Local copy that shadows the dataType field; here it is the response item's
            // data_type, not the fragment's layout mode.
            int dataType = listV3Item.getData_type();
            if (pageIndex <= totalPage) {
                isLoadSecondaryColumn = false;
            } else {
                // A subscription column (15) switches loading to the subscription endpoint with
                // that item's subscribe ids; any other style switches to a secondary channel with
                // the item's type id.
                if (dataType == 15) {
                    isLastColumnIsSubscribe = true;
                    subscribeId = listV3Item.getSubscribe_ids();
                } else {
                    secondaryChannelId = listV3Item.getType_id();
                }
                // Secondary loading is used only for grouped ("type") lists whose last column has
                // style 3, 6, 12, 13 or 15. Otherwise loadData requests the main column again with
                // pageIndex past totalPage.
                isLoadSecondaryColumn = articleType.equals("type") && (dataType == 3 || dataType == 6 || dataType == 12 || dataType == 13 || dataType == 15);
            }
        }
        loadData();
    }

    /**
     * Caches only the first main-column page with no tag filter, so a later cold start can show
     * it. The key depends on the data source: the followed-subscription key for subscribeId "-99",
     * an id plus modes key for source 3, then subscribeId, then a valid subscribeTypeId, and
     * finally channelId. For example channel 5 uses "CACHE_KEY_ARTICLE_LIST_5".
     */
    private void saveCacheData(JsonObject jsonObject){
        if (!isLoadSecondaryColumn && pageIndex == 1) {
            if (TextUtils.isEmpty(currentTag)) {
                if (!TextUtils.isEmpty(subscribeId)) {
                    if ("-99".equals(subscribeId)) {
                        aCache.put("CACHE_KEY_FOLLOW_SUBSCRIBE_ARTICLE_LIST", jsonObject);
                    }else if(articleSource==3){
                        aCache.put("CACHE_KEY_ARTICLE_LIST_" + subscribeId+"_"+subscribeArticleModes, jsonObject);
                    } else {
                        aCache.put("CACHE_KEY_ARTICLE_LIST_" + subscribeId, jsonObject);
                    }
                } else {
                    if (subscribeTypeId != -1 && subscribeTypeId != -99) {
                        aCache.put("CACHE_KEY_ARTICLE_LIST_" + subscribeTypeId, jsonObject);
                    } else {
                        aCache.put("CACHE_KEY_ARTICLE_LIST_" + channelId, jsonObject);
                    }
                }
            }
        }
    }

    private void showCacheData(){
        resetRefreshData();
        JsonObject jsonObject = null;
        if(articleSource==1){
            jsonObject = aCache.getAsJsonObject("CACHE_KEY_ARTICLE_LIST_" + channelId);
            if(jsonObject!=null){
                isCacheData = true;
                if(channelId==-1){
                    refreshRecommendList(jsonObject);
                }else {
                    refreshListV3(jsonObject);
                }
            }
        }else {
            if(subscribeId.equals("-99")){
                jsonObject = aCache.getAsJsonObject("CACHE_KEY_FOLLOW_SUBSCRIBE_ARTICLE_LIST");
            }else {
                if(subscribeTypeId != -1 && subscribeTypeId != -99){
                    jsonObject = aCache.getAsJsonObject("CACHE_KEY_ARTICLE_LIST_" + subscribeTypeId);
                }else {
                    if(articleSource==3){
                        jsonObject = aCache.getAsJsonObject("CACHE_KEY_ARTICLE_LIST_"+subscribeId+"_"+subscribeArticleModes);
                    }else {
                        jsonObject = aCache.getAsJsonObject("CACHE_KEY_ARTICLE_LIST_" + subscribeId);
                    }
                }

            }
            if(jsonObject!=null){
                isCacheData = true;
                refreshListV3(jsonObject);
            }
        }
        isCacheData = false;
    }

    /**
     * Routes the request by source. Source 1 without a subscription tail uses the index endpoint
     * for channel -1 or the type endpoint otherwise. Everything else uses the followed list for
     * "-99" or a per-type subscription list with page size 20. Responses arrive through the View
     * callbacks.
     */
    private void loadData() {
        if (articleSource == 1 && !isLastColumnIsSubscribe) {
            if (channelId == -1) {
                presenter.getIndexAndSearchV3(createIndexAndSearchRequestParam());
            } else {
                presenter.getTypeArticleListV3(createArticleListRequestParam());
            }
        } else {
            if (subscribeId.equals("-99")) {
                //全部关注单ID
                presenter.getSubscribeFollowArticleList(pageIndex, 20);
            }else {
                if (isLoadSecondaryColumn) {
                    // subscribeTypeId values -1 and -99 are sent as an empty type id. The
                    // secondary column pages with twoPageIndex, and the main column with
                    // pageIndex.
                    presenter.getSubscribeArticleListByType(subscribeTypeId != -1 && subscribeTypeId != -99
                            ? String.valueOf(subscribeTypeId) : "", subscribeId, twoPageIndex, 20, requestOnlyVideo ? "2,6" : subscribeArticleModes);
                } else {
                    presenter.getSubscribeArticleListByType(subscribeTypeId != -1 && subscribeTypeId != -99
                            ? String.valueOf(subscribeTypeId) : "", subscribeId, pageIndex, 20, requestOnlyVideo ? "2,6" : subscribeArticleModes);
                }
            }
        }
    }

    /**
     * 判断触摸点是否落在应用列表或订阅列表区域内
     */
    public boolean isOnTouch(int ax, int ay, MotionEvent motionEvent) {
        // Scans every adapter position, but only rows that are laid out (findViewByPosition not
        // null) with view type 60 or 500 are tested. Their inner rv_application or rv_subscribe
        // bounds are compared, edges inclusive, with (ax, ay). The caller must therefore pass
        // screen coordinates, since getLocationOnScreen gives screen coordinates.
        View view = null;
        synchronized (this) {
            if (newsListV2Adapter != null) {
                for (int i = 0; i < newsListV2Adapter.getItemCount(); i++) {
                    int viewType = newsListV2Adapter.getItemViewType(i);
                    if ((60 == viewType || 500 == viewType) && rvNewsList.getLayoutManager().findViewByPosition(i) != null) {
                        if (60 == viewType)
                            view = rvNewsList.getLayoutManager().findViewByPosition(i).findViewById(R.id.rv_application);
                        if (500 == viewType)
                            view = rvNewsList.getLayoutManager().findViewByPosition(i).findViewById(R.id.rv_subscribe);


                        if (view != null) {
                            int[] location = new int[2];
                            view.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
                            int x = location[0];
                            int y = location[1];
                            int maxx = x + view.getMeasuredWidth();
                            int maxy = y + view.getMeasuredHeight();
                            if (ay >= y && ay <= maxy) {
                                if (ax >= x && ax <= maxx) {
                                    return true;
                                }
                            }
                        }

                    }
                }
            }
            return false;
        }
    }

    @Override
    public void hideArticle(JsonObject bean,String id) {
        // Reads articleList, which every adapter shows. setData replaces
        // the list without changing pageIndex.
        TMLog.i(TAG, "hideArticle: " + GsonUtil.gson.toJson(bean));
        // The hidden id is stored under "hide" first, so the filter below and every later parse
        // drop it.
        showToast("标记成功");
            SPUtil.putArticle(mContext,id,"hide");
            GSYVideoManager.releaseAllVideos();
            List<ListV3Item> list = new ArrayList<>();
            for (int i = 0; i < articleList.size(); i++) {
                // Ids are compared as strings because the stored hide list holds strings; an int
                // id 42 is matched as "42".
                if(!SPUtil.getArticle(mContext,"hide").contains(articleList.get(i).getArticle_id()+"")){
                    list.add(articleList.get(i));
                }
            }
            setData(list);
    }

    @Override
    public void stopRefresh() {
        hideLoadingDialog();
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }

    @Override
    public void refreshRecommendList(JsonObject jsonObject) {
        TMLog.d(TAG, "refreshRecommendList: " + GsonUtil.gson.toJson(jsonObject));
        stopRefresh();
        articleType = "article";
        if (!isInitAdapter) initRvAndAdapter();
        if(newsListV2Adapter!=null){
            newsListV2Adapter.setType(articleType);
        }
        List<String> hideList = SPUtil.getArticle(mContext, "hide");
        List<ListV3Item> listV3Items = new ArrayList<>();
        if(jsonObject!=null&&jsonObject.get("list")!=null){
            List<ListV3Item> tJson = GsonUtil.gson.fromJson(jsonObject.get("list"), new TypeToken<List<ListV3Item>>() {
            }.getType());
            if (tJson!=null&&!tJson.isEmpty()){
                for (int j= 0; j < tJson.size(); j++) {
                    if(!hideList.contains(tJson.get(j).getArticle_id()+"")){
                        listV3Items.add(tJson.get(j));
                    }
                }
            }
        }
        addData(listV3Items);

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void refreshListV3(JsonObject jsonObject) {
        stopRefresh();
        TMLog.i(TAG, "refreshListV3: " + GsonUtil.gson.toJson(jsonObject));
        // Runs before any parsing, so an unparseable page is still cached under the same rules.
        saveCacheData(jsonObject);
        List<String> hideList = SPUtil.getArticle(mContext, "hide");
        // A first page replaces the list; later pages append.
        if (pageIndex == 1) {
            articleList.clear();
        }
        if (jsonObject != null && jsonObject.has("list") && jsonObject.get("list").isJsonArray()) {
            List<ListV3Item> tJson = GsonUtil.gson.fromJson(jsonObject.get("list"), new TypeToken<List<ListV3Item>>() {
            }.getType());
            if (tJson != null && !tJson.isEmpty()) {
                // Secondary-column page: items are appended after the last existing item, which
                // serves as the template for their style. isLoadSecondaryColumn is only set when
                // articleList is non-empty, so the last index is valid.
                if (isLoadSecondaryColumn) {
                    int beforeSize = articleList.size();
                    final ListV3Item listV3Item = articleList.get(beforeSize - 1);
                    final int beforeStyle = listV3Item.getData_type();
                    final int beforeMStyle = listV3Item.getThumbnail_style();
                    final int beforeSStyle = listV3Item.getSmall_style_one();
                    final int beforeSStyle2 = listV3Item.getSmall_style_two();
                    for (ListV3Item bean : tJson) {

                        if(hideList.contains(String.valueOf(bean.getArticle_id()))){
                            continue;
                        }

                        // Flattened column styles (6, 12, 13) copy the template's display style so
                        // the new items render like the column above them; style 6 also carries
                        // small_style_two.
                        if (beforeStyle == 6 || beforeStyle == 12 || beforeStyle == 13) {
                            bean.setData_type(beforeStyle);
                            bean.setThumbnail_style(beforeMStyle);
                            bean.setSmall_style_one(beforeSStyle);
                        }
                        if (beforeStyle ==6) {
                            bean.setSmall_style_two(beforeSStyle2);
                        }

                        boolean isExist = false;
                        // For flattened columns duplicates are searched only from the last header
                        // row onward. For grouped rows the template row's own article_list is
                        // checked instead.
                        if (beforeStyle == 6 || beforeStyle == 12 || beforeStyle == 13) {
                            // 只在最后一个栏目头之后查找重复的稿件
                            int headerIndex = 0;
                            for (int i = 0; i < articleList.size(); i++) {
                                if (articleList.get(i).isIs_header()) {
                                    headerIndex = i;
                                }
                            }
                            for (int i = headerIndex; i < articleList.size(); i++) {
                                ListV3Item itemBean = articleList.get(i);
                                if (bean.getArticle_id() == itemBean.getArticle_id()) {
                                    isExist = true;
                                    break;
                                }
                            }
                        } else {
                            List<ListV3Item.ArticleListBean> article_list = listV3Item.getArticle_list();
                            if (null != article_list) {
                                for (ListV3Item.ArticleListBean articleListBean : article_list) {
                                    if (articleListBean.getArticle_id() == bean.getArticle_id()) {
                                        isExist = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!isExist)
                            articleList.add(bean);
                        // Display label and the secondary flag are set on every parsed item,
                        // including ones skipped as duplicates.
                        bean.setDisplay_label(listV3Item.getDisplay_label());
                        bean.setIs_secondary_column(true);
                    }
                    notifyDataAdapter();
                    // A short page (fewer than the 20 requested) ends paging; a full page advances
                    // twoPageIndex for the next load-more.
                    if (tJson.size() < 20) {
                        noMoreData();
                    } else {
                        twoPageIndex++;
                    }
                } else {
                    // Main-column page. "totalPage" is read without a has check, so a page with
                    // items is expected to carry it.
                    totalPage = jsonObject.get("totalPage").getAsInt();
                    if (jsonObject.has("type")) articleType = jsonObject.get("type").getAsString();
                    if (!isInitAdapter) {
                        initRvAndAdapter();
                        isInitAdapter = true;
                    }
                    if (newsListV2Adapter != null) {
                        newsListV2Adapter.setType(articleType);
                    }
                    List<ListV3Item> listV3Items = new ArrayList<>();
                    for (int i = 0; i < tJson.size(); i++) {
                        ListV3Item bean = tJson.get(i);
                        // Grouped responses are reshaped before display. Styles other than 6, 12
                        // and 13 stay one grouped row. Styles 6, 12 and 13 become a header row
                        // followed by one flattened item per visible article. Groups with an empty
                        // article_list survive only as subscription rows (data_type 15,
                        // small_style_one 2, non-empty subscribe ids).
                        if ("type".equals(articleType)) {

                            List<ListV3Item.ArticleListBean> article_list = bean.getArticle_list();
                            if (null != article_list && !article_list.isEmpty()) {
                                int tItemDataStyle = bean.getData_type();
                                int tItemTypeId = bean.getType_id();
                                int tItemThumbnailStyle = bean.getThumbnail_style();
                                int tItemSmallStyle1 = bean.getSmall_style_one();
                                int tItemSmallStyle2 = bean.getSmall_style_two();
                                int tItemDisplayLabel = bean.getDisplay_label();
                                if (tItemDataStyle != 6 && tItemDataStyle != 12 && tItemDataStyle != 13) {

                                    // isValid ends true only when every article in the group is
                                    // hidden, so the row is kept if at least one article is still
                                    // visible.
                                    boolean isValid = false;
                                    for (ListV3Item.ArticleListBean listBean : article_list) {
                                        if(!hideList.contains(String.valueOf(listBean.getArticle_id()))){
                                            isValid = false;
                                            break;
                                        }
                                        isValid = true;
                                    }
                                    if(!isValid){
                                        listV3Items.add(bean);
                                    }
                                } else {
                                    // The header flag marks where a flattened column starts; the
                                    // secondary-column duplicate scan and clickArticle both search
                                    // for it.
                                    bean.setIs_header(true);
                                    listV3Items.add(bean);
                                    for (ListV3Item.ArticleListBean listBean : article_list) {
                                        if (hideList.contains(String.valueOf(listBean.getArticle_id()))) {
                                            continue;
                                        }
                                        // A JSON round trip turns the nested article bean into a
                                        // standalone ListV3Item, which then gets its column's
                                        // type, style and label copied onto it.
                                        ListV3Item listV3Item = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(listBean), ListV3Item.class);
                                        listV3Item.setType_id(tItemTypeId);
                                        listV3Item.setData_type(tItemDataStyle);
                                        listV3Item.setSmall_style_one(tItemSmallStyle1);
                                        listV3Item.setDisplay_label(tItemDisplayLabel);
                                        if (tItemDataStyle == 6) {
                                            listV3Item.setSmall_style_two(tItemSmallStyle2);
                                        }
                                        if (tItemDataStyle == 12 || tItemDataStyle == 13) {
                                            listV3Item.setThumbnail_style(tItemThumbnailStyle);
                                        }
                                        listV3Item.setIs_secondary_column(true);
                                        listV3Items.add(listV3Item);
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(bean.getSubscribe_ids()) && bean.getData_type() == 15 && bean.getSmall_style_one() == 2) {
                                    listV3Items.add(bean);
                                }
                            }
                        } else {
                            // Non-grouped responses are a flat list filtered only by the hide
                            // list.
                            if (!hideList.contains(String.valueOf(bean.getArticle_id()))) {
                                listV3Items.add(bean);
                            }
                        }
                    }
                    addData(listV3Items);
                }
            } else {
                // An empty or missing list ends paging, and shows the empty view if nothing was
                // loaded before.
                noMoreData();
            }
        } else {
            noMoreData();
        }
    }

    /**
     * Replaces the contents of the shared list in place, so adapters holding this list see the new
     * items after the notify.
     */
    private void setData(List<ListV3Item> listV3Items){
        articleList.clear();
        articleList.addAll(listV3Items);
        notifyDataAdapter();
    }

    /**
     * Appends a parsed page. The first page clears the list first. Real responses advance
     * pageIndex and enable load-more. Cached data leaves pageIndex unchanged and disables
     * load-more, so the next refresh still requests page 1.
     */
    private void addData(List<ListV3Item> listV3Items) {
        if (pageIndex == 1) {
            articleList.clear();
        }
        if(!isCacheData){
            pageIndex++;
            srlRefresh.setEnableLoadMore(true);
        }else {
            srlRefresh.setEnableLoadMore(false);
        }
        articleList.addAll(listV3Items);
        notifyDataAdapter();
        // A first page that filtered down to nothing shows the empty state.
        if (articleList.isEmpty()) {
            noMoreData();
        }
    }

    private void noMoreData() {
        // Shows the "no more data" footer while keeping load-more enabled. Only a completely empty
        // list disables it and shows the empty view.
        srlRefresh.finishLoadMoreWithNoMoreData();
        srlRefresh.setEnableLoadMore(true);
        if (articleList.isEmpty()) {
            notifyDataAdapter();
            srlRefresh.setEnableLoadMore(false);
            lvNoContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adapters that were never built are null and skipped; the adapters built from articleList are
     * told their data changed.
     */
    private void notifyDataAdapter() {
        if (newsListV2Adapter != null) {
            newsListV2Adapter.notifyDataSetChanged();
        }
        if (newsListForVideoAdapter != null) {
            newsListForVideoAdapter.notifyDataSetChanged();
        }
        if (subscribeWaterFallAdapter != null) {
            subscribeWaterFallAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void clickArticle(ListV3Item item) {
        int data_type = item.getData_type();
        int small_style_one = item.getSmall_style_one();

        if (12 == data_type || 13 == data_type){
            if (small_style_one == 1) {
                ActivityUtil.getInstance().goNativeArticle(mContext,item);
            }else {
                // The pager gets only this column's items. The loop finds the last header with the
                // tapped item's type_id, then collects consecutive following items with that
                // type_id. For example, with the header at 4 and items 5 to 7 in the column,
                // tapping the item at 6 gives a list of three and position 1.
                int currentIndex = 0;
                for (int i = 0; i < articleList.size(); i++) {
                    ListV3Item itemBean = articleList.get(i);
                    if (itemBean.isIs_header() && item.getType_id() == itemBean.getType_id()) {
                        currentIndex=i;
                    }
                }
                ArrayList<ListV3Item> itemBeanArrayList = new ArrayList<>();
                for (int i = currentIndex + 1; i < articleList.size(); i++) {
                    ListV3Item itemBean = articleList.get(i);
                    if(itemBean.getType_id()==item.getType_id()){
                        itemBeanArrayList.add(itemBean);
                    }else {
                        break;
                    }
                }
                int itemPosition=-1;
                for(ListV3Item bean : itemBeanArrayList){
                    itemPosition++;
                    if(bean.getArticle_id()==item.getArticle_id()){
                        break;
                    }
                }
                // small_style_one 3 selects the Dy variant of the vertical player; this overwrites
                // the value read from the arguments for later taps too.
                isVideoVerticalDy=small_style_one==3;
                ActivityUtil.getInstance().goVideoVertical(mContext,item.getArticle_id(), item.getType_id(),item.getIs_subscribe(),itemBeanArrayList, itemPosition, currentTag,isVideoVerticalDy);
            }
        }else if(newsListForVideoAdapter!=null&&isVideoVertical){
            ArrayList<ListV3Item> list = new ArrayList<>();
            int currentIndex=-1;
            if(newsListForVideoAdapter!=null){
                list.addAll(newsListForVideoAdapter.getData());
                // indexOf uses ListV3Item equality, and gives -1 if the item is not in the adapter
                // data.
                currentIndex = newsListForVideoAdapter.getData().indexOf(item);
            }

            ActivityUtil.getInstance().goVideoVertical(mContext,item.getArticle_id(), channelId,item.getIs_subscribe(),list,currentIndex, currentTag,isVideoVerticalDy);
        }else {
            ActivityUtil.getInstance().goNativeArticle(mContext,item);
        }
    }

    @Override
    public void noLikeArticle(ListV3Item item) {
        // Opens the shield dialog for this channel. Its outcome returns through UnLikeEvent, which
        // hideArticle(UnLikeEvent) accepts only for a matching channel id.
        new ShieldDialogNotice(mContext, item.getArticle_id(), channelId).show();
    }

    @Override
    public void shareArticle(ListV3Item item) {
        ShareUtil.getInstance(mContext).shareItemInternal(mContext, item, articleSource);
    }

    @Override
    public void goMore(int i, ListV3Item item, int position, int freeSizeTH, int tItemThumbnailStyle) {
        if (i == 6) {
            Intent intent = new Intent(getActivity(), MatrixMoreListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("id", item.getArticle_id());
            bundle.putInt("type", item.getArticle_mode());
            bundle.putInt("type_id", item.getType_id());
            // The position argument is passed on under the "ratio" key, and freeSizeTH under
            // "size".
            bundle.putInt("ratio", position);
            bundle.putInt("size", freeSizeTH);
            bundle.putInt("thumbnail_style", tItemThumbnailStyle);
            bundle.putString("data", GsonUtil.gson.toJson(item));
            bundle.putString("type_name", item.getType_name());
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (i == 4) {
            Intent intent = new Intent(getActivity(), CommonStyleMoreListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("data", GsonUtil.gson.toJson(item));
            bundle.putInt("type_id", item.getType_id());
            bundle.putInt("thumbnail_style", tItemThumbnailStyle);
            bundle.putInt("small_style_one", item.getSmall_style_one());
            bundle.putString("type_name", item.getType_name());
            // A subscription column (data_type 15) with small_style_one 1 is listed from the
            // subscription source (2); every other common-style column uses source 1, whatever
            // this fragment's source is.
            if (item.getData_type() == 15 && item.getSmall_style_one() == 1) {
                bundle.putInt("article_source", 2);
            } else {
                bundle.putInt("article_source", 1);
            }
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (i == 9) {
            Intent intent = new Intent(getActivity(), VideoMoreListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("data", GsonUtil.gson.toJson(item));
            bundle.putInt("type_id", item.getType_id());
            bundle.putInt("style", 9);
            bundle.putInt("thumbnail_style", tItemThumbnailStyle);
            bundle.putInt("small_style_one", item.getSmall_style_one());
            bundle.putString("type_name", item.getType_name());
            bundle.putInt("article_source", articleSource);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (i == 10) {
            Intent intent = new Intent(getActivity(), VideoMoreListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("data", GsonUtil.gson.toJson(item));
            bundle.putInt("type_id", item.getType_id());
            bundle.putInt("style", 10);
            bundle.putInt("thumbnail_style", tItemThumbnailStyle);
            bundle.putInt("small_style_one", item.getSmall_style_one());
            bundle.putString("type_name", item.getType_name());
            bundle.putInt("article_source", articleSource);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), DefaultStyleMoreListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type_id", item.getType_id());
            bundle.putString("type_name", item.getType_name());
            bundle.putString("data", GsonUtil.gson.toJson(item));
            //订阅类型的栏目使用订阅来源
            if (item.getData_type() == 15) {
                bundle.putInt("article_source", 2);
            } else {
                bundle.putInt("article_source", articleSource);
            }
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideArticle(UnLikeEvent unLikeEvent){
            String tmToken = TMSharedPUtil.getTMToken(mContext);
            if(channelId==unLikeEvent.getChannel_id()){
                presenter.hideArticle(tmToken, unLikeEvent.getArticleId(),unLikeEvent.getReason());
                Log.i("TAG", "hideArticle: "+unLikeEvent.getArticleId()+":"+unLikeEvent.getReason());
            }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopTvOriginal(String key){
        if(Objects.equals("stop_tv_original",key)){
            releaseVideo();
        }
    }

    private void releaseVideo(){
        //停止所有视频播放
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Home index request: page pageIndex of 20 items with every article mode; tag and video-only
     * filters are not applied here.
     */
    private JsonObject createIndexAndSearchRequestParam() {
        JsonObject requestParam = new JsonObject();
        requestParam.addProperty("index", pageIndex);
        requestParam.addProperty("page_size", 20);
        requestParam.addProperty("article_modes", "1,2,3,4,5,6");
        requestParam.addProperty("is_index", "2");
        return requestParam;
    }

    /**
     * Type-list request. Secondary columns send twoPageIndex, secondaryChannelId and is_two_type
     * "2"; otherwise pageIndex and channelId are sent.
     */
    private JsonObject createArticleListRequestParam() {
        JsonObject requestParam = new JsonObject();
        requestParam.addProperty("page_size", 20);
        if (isLoadSecondaryColumn) {
            requestParam.addProperty("index", twoPageIndex);
            requestParam.addProperty("type_id", secondaryChannelId);
            requestParam.addProperty("is_two_type", "2");
        } else {
            requestParam.addProperty("index", pageIndex);
            requestParam.addProperty("type_id", channelId);
        }
        // Tag-only lists always send currentTag as mark, even an empty one, and ignore
        // requestOnlyVideo.
        if (onlyTag) {
            requestParam.addProperty("mark", currentTag);
            requestParam.addProperty("article_modes", "1,2,3,4,5,6");
        } else {
            requestParam.addProperty("article_modes", requestOnlyVideo ? "2,6" : "1,2,3,4,5,6");
            // An empty currentTag (the first chip) sends no filter. For example, tapping the hot
            // chip with enableHot 2 sends enable_hot 2, while any other chip sends its label as
            // mark.
            if (!TextUtils.isEmpty(currentTag)) {
                if (enableHot == 2 && isClickHot) {
                    requestParam.addProperty("enable_hot", enableHot);
                } else {
                    requestParam.addProperty("mark", currentTag);
                }
            }
        }
        return requestParam;
    }
}
