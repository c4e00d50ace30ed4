/*
 * Shows subscription categories as tabs over a ViewPager, with one NewsListV2Fragment page per
 * category. On view creation it registers with EventBus, attaches the presenter, reads the article
 * style from its arguments, builds an empty pager and then requests the categories. Each category
 * response rebuilds the page and title lists and gives every page its type id, source 2 and the
 * article style. It then styles the tabs and links them to the pager again. A
 * RefreshFollowedSubscribeEvent repeats the category request, which rebuilds every page.
 */
package com.pelnelix.ventures.tm_subscribe.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.honglei.jstablayout.NewsTabLayout;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.view.newslist.NewsListV2Fragment;
import com.pelnelix.ventures.tm_subscribe.bean.SubscribeTypeBean;
import com.pelnelix.ventures.tm_subscribe.contract.SubscribeStyle142Contract;
import com.pelnelix.ventures.tm_subscribe.event.RefreshFollowedSubscribeEvent;
import com.pelnelix.ventures.tm_subscribe.presenter.SubscribeStyle142Presenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 订阅 - 样式 1-4-2 Fragment
 */
public class SubscribeStyle142Fragment extends SubscribeStyleBaseFragment implements SubscribeStyle142Contract.View {

    private SubscribeStyle142Contract.Presenter presenter;

    public SubscribeStyle142Fragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subscribe_style_14_2, container, false);
    }

    /**
     * 订阅文章列表样式
     */
    private int subscribeArticleStyle = 1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check avoids the exception EventBus throws on a second register when the view is
        // created again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initPresenter();
        // Kept for onTabUnselected, which tests it before setting the tab layout again.
        mView = view;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // 订阅文章列表样式
            subscribeArticleStyle = arguments.getInt("subscribe_article_style", 1);
        }
        initView(view);
        // The success callback writes into the lists, adapter, pager and tab layout that initView
        // creates, so the request must come after it.
        getSubscribeType();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus so refresh events no longer call getSubscribeType, then
        // detaches this view from the presenter.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView(this);
    }

    /**
     * 刷新关注列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFollowedSubscribe(RefreshFollowedSubscribeEvent event) {
        // Reloads the categories, and the success callback then recreates every page.
        getSubscribeType();
    }

    /**
     * 初始化请求接口对象
     */
    private void initPresenter() {
        presenter = new SubscribeStyle142Presenter(mContext);
        presenter.attachView(this);
    }


    /**
     * 停止刷新
     */
    @Override
    public void stopRefresh() {

    }

    /**
     * 获取订阅的类型成功
     */
    @Override
    public void getSubscribeTypeSuccess(JsonObject jsonObject) {
        // A null response, a missing "list" member or a null parse result leaves the existing tabs
        // and pages as they are.
        if (jsonObject == null || jsonObject.get("list") == null) {
            return;
        }
        List<SubscribeTypeBean> typeList = GsonUtil.gson.fromJson(jsonObject.get("list"), new TypeToken<List<SubscribeTypeBean>>(){}.getType());
        if (typeList == null) {
            return;
        }
        // this.typeList is the field; the local variable of the same name holds the parsed result.
        this.typeList.clear();
        this.typeList.addAll(typeList);
        // 添加Fragment
        fragments.clear();
        fragmentsTitle.clear();
        // New fragments are made for each category on every response. For example, three
        // categories give three pages, with titles in the same order.
        for (SubscribeTypeBean bean : this.typeList) {
            Fragment fragment;

            fragment = new NewsListV2Fragment();

            Bundle bundle = new Bundle();
            // Each page receives its category id, source 2 and the article style through its own
            // arguments Bundle.
            bundle.putInt("subscribe_type_id", bean.getType_id());
            bundle.putInt("article_source", 2);
            bundle.putInt("subscribe_article_style", subscribeArticleStyle);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            fragmentsTitle.add(bean.getType_name());
        }

        // getItemPosition returns POSITION_NONE and getItemId gives each new fragment a new id, so
        // this call drops the old pages and attaches the new ones.
        fragmentsAdapter.notifyDataSetChanged();
        // With the limit equal to the page count, every page stays attached once created. An empty
        // list gives 0, which ViewPager raises to its minimum of 1.
        subscribeViewPager.setOffscreenPageLimit(fragments.size());

        // Runs on every response, so the tab listener is set again each time the categories
        // arrive.
        initTabLayoutStyle(relatedTypeTabLayout);
        relatedTypeTabLayout.setupWithViewPager(subscribeViewPager);
    }

    private View mView;
    /**
     * Tabs are linked to subscribeViewPager and take their titles from getPageTitle.
     */
    private NewsTabLayout relatedTypeTabLayout;
    /**
     * 类型集合
     */
    private List<SubscribeTypeBean> typeList;

    private ViewPager subscribeViewPager;
    /**
     * FragmentPagerAdapter
     */
    private FragmentPagerAdapter fragmentsAdapter;
    /**
     * Fragment 布局集合
     */
    private ArrayList<Fragment> fragments;
    /**
     * Fragment 布局标题集合
     */
    private ArrayList<String> fragmentsTitle;

    /**
     * 初始化 View
     * @param view view
     */
    private void initView(View view) {
        relatedTypeTabLayout = view.findViewById(R.id.related_type_tab_layout);

        subscribeViewPager = view.findViewById(R.id.subscribe_view_pager);

        typeList = new ArrayList<>();

        fragments = new ArrayList<>();
        fragmentsTitle = new ArrayList<>();

        subscribeViewPager = view.findViewById(R.id.subscribe_view_pager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; the other attached
        // pages stay started.
        fragmentsAdapter = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NotNull
            @Override
            public Fragment getItem(int position) {
                // getCount is 0 when the list is empty, so the pager has no position to request.
                if (fragments.size() > 0) {
                    return fragments.get(position);
                }
                return null;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            // FragmentPagerAdapter finds a page by a tag built from getItemId. The fragment's
            // hashCode gives each rebuilt page a new tag, so the old page is not reattached.
            @Override
            public long getItemId(int position) {
                return fragments.get(position).hashCode();
            }

            /**
             * 返回 POSITION_NONE，数据刷新时重新创建页面
             */
            @Override
            public int getItemPosition(@NonNull Object object) {
                return FragmentPagerAdapter.POSITION_NONE;
            }

            // Titles share the page's index in fragmentsTitle; with no titles an empty string is
            // returned.
            @Override
            public CharSequence getPageTitle(int position) {
                // 修改导航栏文字
                if (fragmentsTitle.size() > 0) {
                    return fragmentsTitle.get(position);
                }
                return "";
            }

        };
        subscribeViewPager.setAdapter(fragmentsAdapter);


    }

    /**
     * 初始化 tableLayout 的样式
     */
    private void initTabLayoutStyle(NewsTabLayout tabLayout) {
        //给Tab设置选中与未选中样式
        tabLayout.setOnTabSelectedListener(new NewsTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(NewsTabLayout.Tab tab) {
                //切换到对应页面
                subscribeViewPager.setCurrentItem(tab.getPosition());
                //如果customView 为空 设置样式
                if (tab.getCustomView() == null) {
                    // The custom layout is set on first selection. It must contain a TextView with
                    // id android.R.id.text1 for the styling below.
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                //拿到view 直接操作view
                TextView mTab = Objects.requireNonNull(tab.getCustomView()).findViewById(android.R.id.text1);
                if (mTab != null) {
                    // The selected text takes the theme colour string from TMSharedPUtil and the
                    // TabLayoutTextSizeIII appearance.
                    mTab.setTextColor(Color.parseColor(TMSharedPUtil.getTMThemeColor(mContext)));
                    if (getActivity() != null) {
                        mTab.setTextAppearance(getActivity(), R.style.TabLayoutTextSizeIII);
                    }
                }
            }

            @Override
            public void onTabUnselected(NewsTabLayout.Tab tab) {
                // This uses the custom view that onTabSelected set; the text returns to black with
                // the TabLayoutTextSizeI appearance.
                TextView mTab = tab.getCustomView().findViewById(android.R.id.text1);
                if (getActivity() != null) {
                    mTab.setTextAppearance(getActivity(), R.style.TabLayoutTextSizeI);
                }
                mTab.setTextColor(Color.parseColor("#000000"));
                //页面视图不存在时重新设置自定义布局
                if (mView == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
            }

            @Override
            public void onTabReselected(NewsTabLayout.Tab tab) {
            }
        });
    }

    /**
     * 获取订阅的类型
     */
    private void getSubscribeType() {
        // Its response goes to getSubscribeTypeSuccess, which rebuilds all pages.
        presenter.getSubscribeType();
    }

}
