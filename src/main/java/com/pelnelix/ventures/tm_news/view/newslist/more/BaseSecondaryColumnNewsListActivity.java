/*
 * Shared base for a secondary-column article list screen: it reads the column and style from the
 * launching Intent, shows the cached first page at once, then auto-refreshes through a
 * NewsListPresenter. Subclasses supply the adapter over the shared articleListBeans list and
 * onLoadData, whose results are handled by refreshListV3. That method pages in steps of 20,
 * filters out hidden articles and drives the refresh layout's load-more state. Articles disliked
 * through an UnLikeEvent for this column are sent to the presenter, and hideArticle removes hidden
 * ids from the adapter data. A scroll listener releases video players in rows that leave the
 * screen, and all videos stop on pause.
 */
package com.pelnelix.ventures.tm_news.view.newslist.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.event.UnLikeEvent;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.view.newslist.NewsListContract;
import com.pelnelix.ventures.tm_news.view.newslist.NewsListPresenter;
import com.pelnelix.ventures.tm_news.widget.ShieldDialogNotice;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseSecondaryColumnNewsListActivity extends NewsBaseActivity implements ArticleOperationListener.DefaultStyleOperation, NewsListContract.View {
    /**
     * Subclasses pass this list to the adapter in initAdapter; refreshListV3 edits it in place and
     * only calls notifyDataSetChanged, so it is never reassigned.
     */
    protected final List<ListV3Item.ArticleListBean> articleListBeans = new ArrayList<>();
    protected ListV3Item listV3Item;
    protected int thumbnailStyle;
    /**
     * Next page to request, starting at 1; pull-to-refresh resets it, and it advances only when a
     * full page of 20 arrives. While it is 1, a response is cached and replaces the old rows.
     */
    protected int pageIndex = 1;
    /**
     * Defaults to 1; subclasses use it to choose between column and subscription requests.
     */
    protected int articleSource = 1;
    protected NewsListContract.Presenter presenter;
    protected BaseMultiItemQuickAdapter<ListV3Item.ArticleListBean, BaseViewHolder> adapter;
    protected int typeId;
    protected String typeName;
    protected int smallStyleOne;
    private SmartRefreshLayout srlRefresh;
    protected RecyclerView rvBaseSecondaryColumnNewsList;
    private RelativeLayout lvNoContent;

    /**
     * Called once from initView, after the RecyclerView has its layout manager.
     */
    protected abstract BaseMultiItemQuickAdapter<ListV3Item.ArticleListBean, BaseViewHolder> initAdapter();

    private View lastView;//最后一个item
    private View firstView;//第一个item
    private int _lastItemPosition;//被回收的最后一个view在adapter中对应的position
    private int _firstItemPosition = -1;//被回收的第一个view在adapter中对应的position（解决了向上滑动时最初几个view被循环回收的问题）

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_secondary_column_news_list);

        // EventBus throws on a second register of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Order matters: the Intent fields feed the title and the cache key, the presenter must
        // exist before initData's refresh calls onLoadData, and the cached page appears before the
        // network result replaces it.
        initBundleData();
        initPresenter();
        initView();
        showCacheData();
        initData();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops every player so no video keeps playing once the screen is paused.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lv_no_show_iv) {

        }
    }

    protected void initBundleData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        // The "data" extra is the column item as JSON; subclasses read subscription ids from it.
        listV3Item = GsonUtil.gson.fromJson(intent.getStringExtra("data"), ListV3Item.class);
        thumbnailStyle = intent.getIntExtra("thumbnail_style", 1);
        articleSource = intent.getIntExtra("article_source", 1);
        // -1 marks a missing small_style_one or type_id extra.
        smallStyleOne = intent.getIntExtra("small_style_one", -1);
        typeId = intent.getIntExtra("type_id", -1);
        typeName = intent.getStringExtra("type_name");
    }


    protected void initPresenter() {
        presenter = new NewsListPresenter(mContext);
        presenter.attachView(this);
    }

    protected void initView() {
        TextView tvNameTitle = findViewById(R.id.tv_name_title);
        ImageView backIv = findViewById(R.id.back_iv);
        srlRefresh = findViewById(R.id.srl_refresh);
        rvBaseSecondaryColumnNewsList = findViewById(R.id.rv_base_secondary_column_news_list);
        lvNoContent = findViewById(R.id.lv_no_content);

        if (!TextUtils.isEmpty(typeName)) {
            tvNameTitle.setText(typeName);
        }
        backIv.setOnClickListener(v -> finish());

        // Pull-to-refresh loads page 1 again; load-more requests pageIndex as last advanced by
        // refreshListV3.
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvBaseSecondaryColumnNewsList.setLayoutManager(linearLayoutManager);
        adapter = initAdapter();

        rvBaseSecondaryColumnNewsList.setHasFixedSize(true);
        rvBaseSecondaryColumnNewsList.setNestedScrollingEnabled(false);
        rvBaseSecondaryColumnNewsList.setAdapter(adapter);

        // Tapping the empty-state view only hides it.
        lvNoContent.setOnClickListener(v -> lvNoContent.setVisibility(View.GONE));

        initRelease();
    }

    private void initRelease(){
        // Tracks the visible range to find rows that scrolled out. When the first visible position
        // grows (scrolling down), the player in the previously first child is released; when the
        // last visible position shrinks (scrolling up), the player in the previously last child is
        // released. In both cases the current first and last children are then remembered. Because
        // _firstItemPosition starts at -1, the first scroll event takes the downward branch with a
        // null firstView and only records views. Example: a range of 0–3 moving to 1–4 releases
        // the video in the view that held row 0.
        rvBaseSecondaryColumnNewsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    if (_firstItemPosition < firstItemPosition) {
                        //向下滑动时
                        _firstItemPosition = firstItemPosition;
                        _lastItemPosition = lastItemPosition;
                        GCView(firstView);//回收didNotDisappearView
                        firstView = recyclerView.getChildAt(0);
                        lastView = recyclerView.getChildAt(visibleItemCount - 1);
                    } else if (_lastItemPosition > lastItemPosition) {
                        //向上滑动
                        _firstItemPosition = firstItemPosition;
                        _lastItemPosition = lastItemPosition;
                        GCView(lastView);//回收didNotDisappearView
                        firstView = recyclerView.getChildAt(0);
                        lastView = recyclerView.getChildAt(visibleItemCount - 1);
                    }
                }
            }

            // Releases the row's video player and shows its cover mask again, so the row looks
            // unplayed if it comes back; rows without these views are left unchanged.
            public void GCView(View view) {
                if (view == null)
                    return;
                RelativeLayout app_video_play_item_cover_mask = view.findViewById(R.id.rl_new_video_mask);
                StandardGSYVideoPlayer app_video_play_item_cover = view.findViewById(R.id.news_video_player);
                if (app_video_play_item_cover != null) {
                    app_video_play_item_cover.release();
                }
                if (app_video_play_item_cover_mask != null) {
                    app_video_play_item_cover_mask.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    protected void showCacheData() {
        // The cache key includes typeId, so each column keeps its own first page.
        JsonObject cacheJsonObject = aCache.getAsJsonObject("CACHE_KEY_SECONDARY_COLUMN_MORE_ARTICLE_LIST_" + typeId);
        if (cacheJsonObject != null)
            refreshListV3(cacheJsonObject);
    }

    private void initData() {
        // autoRefresh triggers the onRefresh listener, which starts the first network load.
        srlRefresh.autoRefresh();
    }

    private void onRefreshData() {
        pageIndex = 1;
        onLoadData();
    }

    private void onLoadMoreData() {
        onLoadData();
    }

    protected abstract void onLoadData();

    /**
     * Runs on the main thread; events for other columns are ignored, and for this column the
     * article id and reason go to the presenter with the stored token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideArticle(UnLikeEvent likeEvent) {
        String tmToken = TMSharedPUtil.getTMToken(mContext);
        if (typeId == likeEvent.getChannel_id()) {
            presenter.hideArticle(tmToken,
                    likeEvent.getArticleId(), likeEvent.getReason());
            Log.i("TAG", "hideArticle: " + likeEvent.getArticleId() + ":" +
                    likeEvent.getReason());
        }
    }

    @Override
    public void shareItem(ListV3Item.ArticleListBean articleListBean) {

    }

    @Override
    public void clickItem(ListV3Item.ArticleListBean articleListBean) {
        onClickArticle(articleListBean);
    }

    @Override
    public void noLikeItem(ListV3Item.ArticleListBean articleListBean) {
        new ShieldDialogNotice(mContext, articleListBean.getArticle_id(), typeId).show();
    }

    @Override
    public void refreshRecommendList(JsonObject jsonObject) {

    }

    /**
     * The id is stored under "hide" before filtering, so the loop drops it along with every
     * earlier hidden article; videos are released first because the rows shift when the data is
     * rebuilt in place.
     */
    @Override
    public void hideArticle(JsonObject root, String articleId) {
        SPUtil.putArticle(mContext, articleId, "hide");
        GSYVideoManager.releaseAllVideos();
        List<ListV3Item.ArticleListBean> list = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!SPUtil.getArticle(mContext, "hide").contains(adapter.getData().get(i).getArticle_id() + "")) {
                list.add(adapter.getData().get(i));
            }
        }
        adapter.getData().clear();
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void stopRefresh() {
        hideLoadingDialog();
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }

    /**
     * Each page is handled in turn: a page-1 result is cached before it is checked, and a missing,
     * null or empty "list" ends paging. Page 1 clears the old rows and re-enables load-more, and
     * hidden ids are filtered out. Example: a first page of 20 items with 2 hidden shows 18 rows
     * and sets pageIndex to 2, while a page of 7 marks the list as having no more data.
     */
    @Override
    public void refreshListV3(JsonObject result) {
        stopRefresh();
        if (pageIndex == 1)
            aCache.put("CACHE_KEY_SECONDARY_COLUMN_MORE_ARTICLE_LIST_" + typeId, result);
        List<String> hideIds = SPUtil.getArticle(mContext, "hide");
        if (result == null || !result.has("list") || result.get("list").isJsonNull()) {
            noMoreData();
            return;
        }
        List<ListV3Item.ArticleListBean> list = GsonUtil.gson.fromJson(result.get("list"), new TypeToken<List<ListV3Item.ArticleListBean>>() {
        }.getType());
        if (list == null || list.isEmpty()) {
            noMoreData();
            return;
        }
        if (pageIndex == 1) {
            articleListBeans.clear();
            srlRefresh.resetNoMoreData();
            srlRefresh.setEnableLoadMore(true);
            lvNoContent.setVisibility(View.GONE);
        }
        //过滤已隐藏的文章
        for (ListV3Item.ArticleListBean articleListBean : list) {
            if (!hideIds.contains(String.valueOf(articleListBean.getArticle_id()))) {
                articleListBeans.add(articleListBean);
            }
        }
        adapter.notifyDataSetChanged();

        if (list.size() >= 20) {
            pageIndex++;
        } else {
            srlRefresh.finishLoadMoreWithNoMoreData();
        }
        // When every returned item was hidden, the empty state and toast appear even though the
        // server sent items.
        if (articleListBeans.isEmpty()) {
            noMoreData();
            showToast("暂无数据");
        }
    }

    protected void onClickArticle(ListV3Item.ArticleListBean articleListBean) {
        ActivityUtil.getInstance().goNativeArticle(mContext, articleListBean);
    }

    /**
     * With rows present, load-more stays enabled and shows the no-more footer; with no rows it is
     * disabled and the empty-state view appears.
     */
    private void noMoreData() {
        srlRefresh.finishLoadMoreWithNoMoreData();
        srlRefresh.setEnableLoadMore(true);
        if (articleListBeans.isEmpty()) {
            srlRefresh.setEnableLoadMore(false);
            lvNoContent.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Subclasses build it from typeId and pageIndex for their request.
     */
    protected abstract JsonObject createRequestParam();

}
