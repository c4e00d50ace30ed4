/*
 * Shows subscription categories in one list and the subscriptions of the selected category in a
 * second list, loaded through a presenter. On view creation it registers with EventBus, attaches
 * the presenter, builds both lists and then requests the categories. A category response marks the
 * first entry selected and asks for its subscriptions. Tapping a category clears the second list
 * and requests that category's items, and pull to refresh repeats the category request. Both
 * success callbacks parse a "list" array with Gson.
 */
package com.pelnelix.ventures.tm_subscribe.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_subscribe.adapter.SubscribeFilterChildAdapter;
import com.pelnelix.ventures.tm_subscribe.adapter.SubscribeFilterTypeAdapter;
import com.pelnelix.ventures.tm_subscribe.bean.SubscribeChildBean;
import com.pelnelix.ventures.tm_subscribe.bean.SubscribeTypeBean;
import com.pelnelix.ventures.tm_subscribe.contract.SubscribeStyle141Contract;
import com.pelnelix.ventures.tm_subscribe.event.RefreshFollowedSubscribeEvent;
import com.pelnelix.ventures.tm_subscribe.presenter.SubscribeStyle141Presenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订阅 - 样式 1-4-1 Fragment
 */
public class SubscribeStyle141Fragment extends SubscribeStyleBaseFragment implements SubscribeStyle141Contract.View {
    /**
     * Gson 解析
     */
    private final Gson gson = new Gson();
    /**
     * 接口请求对象
     */
    private SubscribeStyle141Contract.Presenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subscribe_style_14_1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // EventBus throws when an object registers twice, so the check allows onViewCreated to run
        // again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initPresenter();
        initView(view);
        getSubscribeType();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onDestroy() {
        if (presenter != null && isAdded()) {
            presenter.detachView(this);
        }
        super.onDestroy();
        // The unregister is skipped when the fragment never registered, for example if no view was
        // created.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 刷新关注列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFollowedSubscribe(RefreshFollowedSubscribeEvent event) {

    }

    /**
     * 初始化请求接口对象
     */
    private void initPresenter() {
        // Runs before initView and the first request, because the refresh listener and
        // getSubscribeType both call presenter.
        presenter = new SubscribeStyle141Presenter(getContext());
        presenter.attachView(this);
    }

    private SmartRefreshLayout refreshLayout;
    private SubscribeFilterTypeAdapter subscribeFilterTypeAdapter;
    /**
     * 类型集合
     */
    private List<SubscribeTypeBean> typeList;

    /**
     * 订阅的子集合Adapter
     */
    private SubscribeFilterChildAdapter subscribeFilterChildAdapter;


    private List<SubscribeChildBean> childList;

    /**
     * 初始化 View
     */
    private void initView(View view) {
        refreshLayout = view.findViewById(R.id.srl_refresh);
        RecyclerView typeRv = view.findViewById(R.id.type_rv);
        RecyclerView childRv = view.findViewById(R.id.child_rv);

        // The adapters keep these same list instances, so the callbacks change the lists in place
        // with clear and addAll rather than assigning new lists.
        typeList = new ArrayList<>();
        // The lambda receives the tapped type id. Old children are cleared and redrawn at once, so
        // the previous category's items are not shown while the new request runs.
        subscribeFilterTypeAdapter = new SubscribeFilterTypeAdapter(getActivity(), typeList, typeId -> {
            childList.clear();
            subscribeFilterChildAdapter.notifyDataSetChanged();
            getSubscribeListByType(typeId);
        });
        typeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        typeRv.setAdapter(subscribeFilterTypeAdapter);

        childList = new ArrayList<>();
        subscribeFilterChildAdapter = new SubscribeFilterChildAdapter(getActivity(), childList);
        childRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        childRv.setAdapter(subscribeFilterChildAdapter);

        // Only pull to refresh is used. The child request fetches its whole list in one call.
        refreshLayout.setEnableLoadMore(false);
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getSubscribeType();
            }
        });


    }

    /**
     * 停止刷新
     */
    @Override
    public void stopRefresh() {
        // Ends both indicators, so one call covers whichever of refresh or load more was started.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * 获取订阅的类型
     * 成功
     */
    @Override
    public void getSubscribeTypeSuccess(JsonObject jsonObject) {
        // A null response or one without a "list" member leaves the current categories and
        // children unchanged.
        if (jsonObject == null || jsonObject.get("list") == null) {
            return;
        }
        List<SubscribeTypeBean> typeBeanList = gson.fromJson(jsonObject.get("list"), new TypeToken<List<SubscribeTypeBean>>(){}.getType());
        if (typeBeanList == null) {
            return;
        }
        // An empty result clears the categories but requests no children, so the child list keeps
        // its previous items.
        typeList.clear();
        typeList.addAll(typeBeanList);
        if (typeList.size() > 0) {
            // Gson creates new objects on each response, so only this first entry is selected
            // afterwards; earlier selection flags do not carry over.
            typeList.get(0).setSelected(true);
            getSubscribeListByType(typeList.get(0).getType_id());
        }
        subscribeFilterTypeAdapter.notifyDataSetChanged();

    }

    /**
     * 通过订阅类型 id 获取该类型的子栏目
     * 成功
     */
    @Override
    public void getSubscribeListByTypeSuccess(JsonObject jsonObject) {
        if (jsonObject == null || jsonObject.get("list") == null) {
            return;
        }
        List<SubscribeChildBean> subscribeChildBeans = gson.fromJson(jsonObject.get("list"), new TypeToken<List<SubscribeChildBean>>(){}.getType());
        if (subscribeChildBeans == null) {
            return;
        }
        // Each response replaces the whole child list rather than appending to it.
        childList.clear();
        childList.addAll(subscribeChildBeans);
        subscribeFilterChildAdapter.notifyDataSetChanged();
    }

    /**
     * 获取订阅的类型
     */
    private void getSubscribeType() {
        presenter.getSubscribeType();
    }

    /**
     * 通过订阅类型 id 获取该类型的子栏目
     */
    private void getSubscribeListByType(int typeId) {
        // Passes the type id with the fixed values 1 and 1000. Each response replaces the child
        // list, so nothing here pages through results.
        presenter.getSubscribeListByType(typeId, 1, 1000);
    }

}
