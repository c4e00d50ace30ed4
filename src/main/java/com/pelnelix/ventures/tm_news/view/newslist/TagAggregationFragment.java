package com.pelnelix.ventures.tm_news.view.newslist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.newslist.SubscribeWaterFallAdapter;
import com.pelnelix.ventures.tm_news.base.NewsBaseFragment;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.model.NewsModel;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.view.detail.video.VideoVerticalSlideActivity;
import com.pelnelix.ventures.tm_news.widget.SubscribeWaterFallItemDecoration;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column waterfall list of articles for one tag. It is paged 20 at a time, and items the user
 * has hidden are left out.
 */
public class TagAggregationFragment extends NewsBaseFragment implements ArticleOperationListener.ArticleOperation{
    /**
     * Page numbers start at 1. The number only goes up after a full page of 20 comes back.
     */
    private int pageIndex = 1;
    private RelativeLayout lvNoContent;
    private SmartRefreshLayout refreshLayout;
    private NewsModel newsModel;
    private String currentTag;
    private SubscribeWaterFallAdapter subscribeWaterFallAdapter;
    private List<ListV3Item> articleList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tag_aggregation, container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initVariable must run before initVew, because initVew binds the adapter that is built
        // around articleList.
        initVariable();
        initVew(view);
        showLoadingDialog();
        loadData();
    }

    private void initVew(View view) {
        refreshLayout = view.findViewById(R.id.srl_refresh);
        RecyclerView recyclerView = view.findViewById(R.id.rv_news_list);
        lvNoContent = view.findViewById(R.id.lv_no_content);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from page 1 and clears the no-more-data state so that
                // load-more works again.
                pageIndex=1;
                refreshLayout.resetNoMoreData();
                loadData();
            }
        });
         StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setPadding(
                TMDensity.dipToPx(mContext, 10),
                TMDensity.dipToPx(mContext, 5),
                TMDensity.dipToPx(mContext, 10),
                TMDensity.dipToPx(mContext, 5));

        // The guard stops a second spacing decoration from stacking on a reused RecyclerView.
        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.addItemDecoration(new SubscribeWaterFallItemDecoration());
        }
        recyclerView.setBackgroundColor(mContext.getResources().getColor(R.color.color_FAFAFA));

        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        if (subscribeWaterFallAdapter == null) {
            subscribeWaterFallAdapter = new SubscribeWaterFallAdapter(mContext, articleList);
            subscribeWaterFallAdapter.setArticleOperationListener(this);
            subscribeWaterFallAdapter.setTag(true);
        }
        recyclerView.setAdapter(subscribeWaterFallAdapter);
    }

    private void initVariable() {
        newsModel = NewsModelImpl.getInstance(mContext);
        articleList = new ArrayList<>();
        subscribeWaterFallAdapter = new SubscribeWaterFallAdapter(mContext, articleList);
        subscribeWaterFallAdapter.setArticleOperationListener(this);
        subscribeWaterFallAdapter.setTag(true);
        Bundle bundle = getArguments();
        if (bundle!=null){
            currentTag = bundle.getString("currentTag","");
        }

    }

    private void loadData() {
        // The empty view is hidden on every load and shown again only if the list is still empty
        // afterwards.
        lvNoContent.setVisibility(View.GONE);
        String tmToken = TMSharedPUtil.getTMToken(mContext);
        JsonObject body = new JsonObject();
        body.addProperty("mark", currentTag);
        body.addProperty("article_mode", "1,2,3,4,5,6");
        body.addProperty("page", pageIndex);
        // This size must match the 20 in getArticleListCallback, which decides whether another
        // page exists.
        body.addProperty("page_size", 20);
        newsModel.getArticleListByMarks(tmToken, body, new RxStringCallback() {
            @Override
            public void onNext(Object o, String s) {
                TMLog.i(TAG,s);

                List<ListV3Item> list = new ArrayList<>();
                // An empty body or a literal empty array counts as no articles.
                if(!TextUtils.isEmpty(s) && !s.equals("[]") && !s.equals("[ ]")){
                    JsonObject jsonObject = GsonUtil.gson.fromJson(s,JsonObject.class);
                    if(jsonObject!=null && !jsonObject.get("data").isJsonNull() && jsonObject.get("data").isJsonObject()){
                        JsonObject data = jsonObject.getAsJsonObject("data");
                        if(data!=null){//取出list
                            if(data.has("list") && data.get("list").isJsonArray()){
                                list.addAll(GsonUtil.gson.fromJson(data.get("list"),new TypeToken<List<ListV3Item>>(){}.getType()));
                            }
                        }
                    }
                }
                // Every outcome goes through getArticleListCallback, so the loading dialog and the
                // refresh and load-more indicators always stop.
                getArticleListCallback(list);
            }

            @Override
            public void onError(Object o, Throwable throwable) {
                // Errors and cancellations count as an empty page: current items stay, and
                // pageIndex does not change.
                getArticleListCallback(new ArrayList<>());
            }

            @Override
            public void onCancel(Object o, Throwable throwable) {
                getArticleListCallback(new ArrayList<>());
            }
        });
    }

    @Override
    public void noLikeArticle(ListV3Item listV3Item) {

    }

    @Override
    public void shareArticle(ListV3Item listV3Item) {

    }

    @Override
    public void clickArticle(ListV3Item listV3Item) {
        // Mode 2 opens the vertical video pager with a one-item list that starts at index 0. Every
        // other mode opens the native detail page.
        if (listV3Item.getArticle_mode() == 2){
            Intent intent = new Intent(mContext,VideoVerticalSlideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("id", listV3Item.getArticle_id());
            bundle.putString("currentTag",currentTag);
            bundle.putInt("videoIndex", 0);
            bundle.putBoolean("isTag", true);
            ArrayList<ListV3Item> articles = new ArrayList<>();
            articles.add(listV3Item);
            bundle.putSerializable("videoList",articles);
            intent.putExtras(bundle);

            mContext.startActivity(intent);
        }else {
            //跳转详情
            ActivityUtil.getInstance().goNativeArticle(mContext,listV3Item);
        }
    }

    @Override
    public void goMore(int callback, ListV3Item article, int channelPosition, int articlePosition, int lockStatus) {

    }

    /**
     * Merges one page into articleList, leaving out any article whose id appears in the stored
     * "hide" list.
     */
    private void getArticleListCallback(List<ListV3Item> _list) {
        hideLoadingDialog();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        List<ListV3Item> lists = new ArrayList<>();
        // For an empty or null page, the list and pageIndex stay as they are and no-more-data is
        // not set, so load-more can try the same page again.
        if (_list!=null && _list.size()>0){
            for (int i = 0; i < _list.size(); i++) {
                List<String> hideIds = SPUtil.getArticle(mContext, "hide");
                if (!hideIds.contains(_list.get(i).getArticle_id() + "")) {
                    lists.add(_list.get(i));
                }
            }
            // Page 1 replaces the current contents. Later pages are appended.
            if (pageIndex == 1) {
                articleList.clear();
            }

            articleList.addAll(lists);
            // The page size is checked against the raw server list, before hidden items are
            // removed. For example, 20 returned with 3 hidden shows 17 and still moves on to the
            // next page.
            if (_list.size()<20){
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                pageIndex+=1;
            }
        }
        subscribeWaterFallAdapter.notifyDataSetChanged();

        // The empty view depends on the whole accumulated list, not on this page alone.
        if (articleList.size()==0){
            lvNoContent.setVisibility(View.VISIBLE);
        }
    }
}
