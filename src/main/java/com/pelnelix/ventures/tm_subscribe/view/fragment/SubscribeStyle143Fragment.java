/*
 * Shows the 14-3 subscription page. If a stored user has a nonzero member id, it asks the
 * presenter for that user's followed subscriptions. With no such user, or when that list comes
 * back empty, it shows the unfollowed panel and asks for recommendations instead. The presenter
 * answers through getMyFollowedSubscribeListSuccess and getRecommendSubscribeSuccess, which refill
 * the lists the two horizontal adapters hold and notify them. View creation, pull to refresh and a
 * RefreshFollowedSubscribeEvent all run the same reload, getMyFollowedSubscribeList.
 */
package com.pelnelix.ventures.tm_subscribe.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.view.newslist.NewsListV2Fragment;
import com.pelnelix.ventures.tm_subscribe.adapter.SubscribeFollowedAdapter;
import com.pelnelix.ventures.tm_subscribe.adapter.SubscribeRecommendAdapter;
import com.pelnelix.ventures.tm_subscribe.bean.SubscribeChildBean;
import com.pelnelix.ventures.tm_subscribe.contract.SubscribeStyle143Contract;
import com.pelnelix.ventures.tm_subscribe.event.RefreshFollowedSubscribeEvent;
import com.pelnelix.ventures.tm_subscribe.presenter.SubscribeStyle143Presenter;
import com.pelnelix.ventures.tm_subscribe.view.AllSubscribeActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 订阅样式 14-3
 */
public class SubscribeStyle143Fragment extends SubscribeStyleBaseFragment implements SubscribeStyle143Contract.View {
    private SmartRefreshLayout srlRefresh;
    /**
     * Exactly one of these two panels is visible at a time; getMyFollowedSubscribeList and
     * getMyFollowedSubscribeListSuccess switch between them.
     */
    private LinearLayout llFollowedSubscribe, llUnFollowSubscribe;//已关注的订阅号 && 未关注的订阅号
    private RecyclerView rvFollowedSubscribe;//已关注的订阅号列表
    private RecyclerView rvRecommendSubscribe;//未关注的推荐订阅号列表
    private SubscribeFollowedAdapter subscribeFollowedAdapter;//已关注的订阅号Adapter
    private SubscribeRecommendAdapter recommendSubscribeAdapter;//推荐订阅号Adapter
    /**
     * The followed adapter holds this same list instance, so it is cleared and refilled in place
     * rather than reassigned; otherwise the adapter would keep showing the old list.
     */
    private List<SubscribeChildBean> followedSubscribeList;//我关注的订阅号列表
    private List<SubscribeChildBean> recommendSubscribeList;//未关注的推荐订阅列表
    private ViewPager followedSubscribeNewsViewPager;//我关注的订阅号信息列表
    private FragmentStatePagerAdapter fragmentsAdapter;
    /**
     * Parallel to fragmentsTitle, index by index, and read directly by the pager adapter in
     * getItem, getCount and getPageTitle.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> fragmentsTitle;
    private SubscribeStyle143Presenter presenter;
    /**
     * Replaced in onViewCreated by the "subscribe_article_style" argument when arguments exist,
     * and passed unchanged to the news list page.
     */
    private int subscribeArticleStyle = 1;//订阅文章的列表样式

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subscribe_style_14_3, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check prevents a second registration when the view is created again for
        // the same fragment instance; onDestroyView unregisters to match.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Runs after super.onViewCreated, because the base class sets mContext there and the
        // presenter is built with it.
        initPresenter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            subscribeArticleStyle = bundle.getInt("subscribe_article_style", 1);
        }
        // initView must run before the first load, since the load uses srlRefresh, the panels and
        // the lists it creates.
        initView(view);
        getMyFollowedSubscribeList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Detaches this view so the presenter no longer targets it after the views are gone.
        presenter.detachView(this);
    }

    /**
     * 订阅号更新后，更新订阅号列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFollowedSubscribe(RefreshFollowedSubscribeEvent event) {
        getMyFollowedSubscribeList();
    }

    private void initPresenter() {
        presenter = new SubscribeStyle143Presenter(mContext);
        presenter.attachView(this);
    }

    private void initView(View view) {
        fragments = new ArrayList<>();
        fragmentsTitle = new ArrayList<>();
        srlRefresh = view.findViewById(R.id.srl_refresh);
        // Load more is turned off; the page only supports pull to refresh.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMyFollowedSubscribeList();
            }
        });
        llFollowedSubscribe = view.findViewById(R.id.ll_followed_subscribe);//若我关注了订阅号，则展示这个
        llUnFollowSubscribe = view.findViewById(R.id.ll_un_follow_subscribe);//若我没有关注订阅号，则展示这个

        rvFollowedSubscribe = view.findViewById(R.id.rv_followed_subscribe);
        rvRecommendSubscribe = view.findViewById(R.id.rv_recommend_subscribe);

        TextView tvGoFollow = view.findViewById(R.id.tv_go_follow); //前往关注订阅号
        tvGoFollow.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AllSubscribeActivity.class));//前往订阅号页面
        });

        followedSubscribeList = new ArrayList<>();
        subscribeFollowedAdapter = new SubscribeFollowedAdapter(mContext, followedSubscribeList);
        rvFollowedSubscribe.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvFollowedSubscribe.setAdapter(subscribeFollowedAdapter);

        recommendSubscribeList = new ArrayList<>();
        recommendSubscribeAdapter = new SubscribeRecommendAdapter(mContext, recommendSubscribeList);
        rvRecommendSubscribe.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvRecommendSubscribe.setAdapter(recommendSubscribeAdapter);

        followedSubscribeNewsViewPager = view.findViewById(R.id.vp_followed_subscribe_news);
        // The pager holds at most one page here, the followed-subscription news list built in
        // getMyFollowedSubscribeListSuccess.
        fragmentsAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @NotNull
            @Override
            public Fragment getItem(int position) {
                return fragments.size() > 0 ? fragments.get(position) : null;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return fragmentsTitle.size() > 0 ? fragmentsTitle.get(position) : "";
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes every notifyDataSetChanged drop and rebuild the existing
                // pages, so the freshly created news list fragment replaces the old one.
                return POSITION_NONE;
            }
        };
        followedSubscribeNewsViewPager.setAdapter(fragmentsAdapter);

    }

    /**
     * 获取已关注的订阅号列表
     */
    private void getMyFollowedSubscribeList() {
        // Refresh is re-enabled on each reload because a successful non-empty followed result
        // turns it off.
        srlRefresh.setEnableRefresh(true);
        TMUser tmUser = TMSharedPUtil.getTMUser(mContext);
        // A null user or a member id of 0 takes the recommendation path without asking for
        // followed subscriptions.
        if (tmUser != null && tmUser.getMember_id() != 0) {
            presenter.getMyFollowedSubscribeList(1, 1000);
        } else {
            llFollowedSubscribe.setVisibility(View.GONE);
            llUnFollowSubscribe.setVisibility(View.VISIBLE);
            presenter.getRecommendSubscribeList();
        }
    }

    @Override
    public void stopRefresh() {
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }

    @Override
    public void getMyFollowedSubscribeListSuccess(JsonObject jsonObject) {
        // A null response or a missing "list" skips parsing and leaves followedSubscribeList as it
        // was; the branch below then works on that older content.
        if (jsonObject != null && jsonObject.get("list") != null) {
            List<SubscribeChildBean> list = GsonUtil.gson.fromJson(jsonObject.get("list"), new TypeToken<List<SubscribeChildBean>>() {
            }.getType());
            if (list != null) {
                followedSubscribeList.clear();
                followedSubscribeList.addAll(list);
            }
        }

        // Example: the server returns [A, B]. The list becomes [sentinel, A, B], refresh is
        // disabled and one news page is built. If it returns [], the unfollowed panel is shown and
        // recommendations are requested.
        if (followedSubscribeList.size() > 0) {
            // Refresh stays off until the next reload call, which turns it back on.
            srlRefresh.setEnableRefresh(false);
            fragments.clear();
            fragmentsTitle.clear();
            llFollowedSubscribe.setVisibility(View.VISIBLE);
            llUnFollowSubscribe.setVisibility(View.GONE);
            //若我关注了订阅号，则需展示订阅号文章列表
            SubscribeChildBean moreBean = new SubscribeChildBean();
            moreBean.setSubscribe_id(-1);
            // The id check stops a second sentinel. When the response had no usable list, the list
            // still holds [sentinel, A, B] from before, and this check keeps it from becoming
            // [sentinel, sentinel, A, B].
            if (followedSubscribeList.get(0).getSubscribe_id() != -1) followedSubscribeList.add(0, moreBean);
            //添加关注列表第一个tab，显示关注订阅号的新闻列表
            NewsListV2Fragment newsListFragment = new NewsListV2Fragment();
            Bundle bundle = new Bundle();
            // These fixed arguments configure the single news page; only subscribe_article_style
            // comes from this fragment's own arguments.
            bundle.putInt("subscribe_type_id", -99);
            bundle.putString("subscribe_id", "-99");
            bundle.putInt("article_source", 2);
            bundle.putInt("subscribe_article_style", subscribeArticleStyle);
            newsListFragment.setArguments(bundle);
            fragments.add(newsListFragment);
            // An empty title is kept at the same index as the fragment so getPageTitle stays
            // aligned with getItem.
            fragmentsTitle.add("");
            fragmentsAdapter.notifyDataSetChanged();

        } else {
            //没有关注任何订阅号，展示[未关注的推荐订阅号列表](接口获取)
            llFollowedSubscribe.setVisibility(View.GONE);
            llUnFollowSubscribe.setVisibility(View.VISIBLE);
            presenter.getRecommendSubscribeList();
        }

        // Runs on both branches, so the followed row also reflects an empty or unchanged list.
        subscribeFollowedAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRecommendSubscribeSuccess(JsonObject jsonObject) {
        if (jsonObject != null && jsonObject.get("list") != null) {
            List<SubscribeChildBean> list = GsonUtil.gson.fromJson(jsonObject.get("list"), new TypeToken<List<SubscribeChildBean>>() {
            }.getType());
            if (list != null) {
                // Cleared and refilled only when parsing gives a non-null list; otherwise the
                // previous recommendations stay on screen.
                recommendSubscribeList.clear();
                recommendSubscribeList.addAll(list);
                recommendSubscribeAdapter.notifyDataSetChanged();
            }
        }
    }
}
