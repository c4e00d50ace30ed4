/*
 * Shows the followed subscriptions as a paged list with pull-to-refresh and load-more. onCreate
 * builds the views, creates the presenter and starts a refresh, and loadData asks the presenter
 * for page pageIndex in pages of 10. The presenter's results come back through
 * getMyFollowedSubscribeListSuccess and stopRefresh. pageIndex and dataList are the state these
 * calls share, and dataList is the very list the adapter displays.
 */
package com.pelnelix.ventures.tm_subscribe.view;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_subscribe.adapter.SubscribeFilterChildAdapter;
import com.pelnelix.ventures.tm_subscribe.bean.SubscribeChildBean;
import com.pelnelix.ventures.tm_subscribe.contract.MyFollowedSubscribeListContract;
import com.pelnelix.ventures.tm_subscribe.presenter.MyFollowedSubscribePresenter;

import java.util.ArrayList;
import java.util.List;

public class MySubscribeActivity extends NewsBaseActivity implements MyFollowedSubscribeListContract.View {
    private static final String TAG = "MySubscribeActivity";
    private MyFollowedSubscribePresenter presenter;
    private SmartRefreshLayout refreshLayout;
    /**
     * One-based number of the next page to request, advanced only after a full page arrives.
     */
    private int pageIndex = 1;
    /**
     * The adapter holds this exact list, so it must be changed in place and never reassigned.
     */
    private List<SubscribeChildBean> dataList;
    private SubscribeFilterChildAdapter subscribeFilterChildAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_subscribe);
        // This order matters: onRefreshData uses refreshLayout and the adapter from initView and
        // the presenter from initPresenter.
        initView();
        initPresenter();
        onRefreshData();
    }

    @Override
    public void getMyFollowedSubscribeListSuccess(JsonObject jsonObject) {
        // A null response or one without a "list" key leaves the shown data untouched.
        if (jsonObject != null && jsonObject.get("list") != null) {
            List<SubscribeChildBean> list = GsonUtil.gson.fromJson(jsonObject.get("list"), new TypeToken<List<SubscribeChildBean>>() {}.getType());
            if (list != null) {
                // A first-page result replaces the list rather than appending to it.
                if (pageIndex == 1) {
                    dataList.clear();
                }
                dataList.addAll(list);
                // A full page means there may be more to load
                if (list.size() >= 10) {
                    pageIndex = pageIndex + 1;
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                subscribeFilterChildAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Ends both the refresh and the load-more indicators, whichever one is running.
     */
    @Override
    public void stopRefresh() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    private void initView() {
        ImageView backIv = findViewById(R.id.back_iv);
        RecyclerView subscribeRv = findViewById(R.id.subscribe_rv);
        backIv.setOnClickListener(v -> {
            finish();
        });
        dataList = new ArrayList<>();
        subscribeFilterChildAdapter = new SubscribeFilterChildAdapter(this, dataList);
        subscribeRv.setLayoutManager(new LinearLayoutManager(this));
        subscribeRv.setAdapter(subscribeFilterChildAdapter);
        refreshLayout = findViewById(R.id.srl_refresh);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                onLoadMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });
    }

    private void initPresenter() {
        presenter = new MyFollowedSubscribePresenter(this);
        presenter.attachView(this);
    }

    private void onRefreshData() {
        // Re-enables load-more after an earlier short page turned it off.
        refreshLayout.resetNoMoreData();
        pageIndex = 1;
        // Empties the screen right away, before the first page comes back.
        dataList.clear();
        subscribeFilterChildAdapter.notifyDataSetChanged();
        loadData();
    }

    /**
     * pageIndex is not changed here because the success callback already advanced it after the
     * last full page.
     */
    private void onLoadMoreData() {
        loadData();
    }

    private void loadData() {
        // The page size of 10 must match the full-page threshold in
        // getMyFollowedSubscribeListSuccess, or end-of-list detection goes wrong.
        presenter.getMyFollowedSubscribeList(pageIndex, 10);
    }
}
