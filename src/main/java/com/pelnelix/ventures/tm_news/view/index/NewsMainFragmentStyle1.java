/*
 * Builds a configurable news home screen: a header with left, centre and right slots, a scrolling
 * tab strip, and a ViewPager holding one page per news column, plus a pop-up menu for creator
 * publishing. On the first resume it loads the top-level config, from cache or through the
 * presenter. getConfigListCallback then takes one of two paths, depending on whether fixed type
 * ids arrived in the arguments. Both paths end in getOneTypeList, which renders cached columns
 * first and then asks the presenter for fresh ones. getOneTypeListCallback caches the raw result,
 * detaches the old child fragments and refills the parallel page lists that the pager adapter and
 * the tab navigator read by index. ChangeColumnEvent posts on EventBus trigger rebuilds or tab
 * jumps, and login changes are re-broadcast as refresh events.
 */
package com.pelnelix.ventures.tm_news.view.index;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMConstant;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.scan.qr.code.activity.CaptureActivity;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseFragment;
import com.pelnelix.ventures.tm_news.bean.news.TypeBean;
import com.pelnelix.ventures.tm_news.bean.v3.SubscribeListBean;
import com.pelnelix.ventures.tm_news.bean.v3.TopLevelConfig;
import com.pelnelix.ventures.tm_news.bean.v3.TopSiteBean;
import com.pelnelix.ventures.tm_news.bean.v3.creator.PublishBean;
import com.pelnelix.ventures.tm_news.event.ChangeColumnEvent;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.ConfigUtil;
import com.pelnelix.ventures.tm_news.util.FragmentUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.SharePChannel;
import com.pelnelix.ventures.tm_news.util.StatusBarUtilA;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.view.creator.ArticleManageActivity;
import com.pelnelix.ventures.tm_news.view.creator.ChooseCreatorTypeActivity;
import com.pelnelix.ventures.tm_news.view.creator.CreatorAccountErrorActivity;
import com.pelnelix.ventures.tm_news.view.creator.PublishArticleActivity;
import com.pelnelix.ventures.tm_news.view.creator.PublishAtlasActivity;
import com.pelnelix.ventures.tm_news.view.creator.PublishVideoActivity;
import com.pelnelix.ventures.tm_news.view.index.channel.ChannelManageActivity;
import com.pelnelix.ventures.tm_news.view.index.search.NewsSearchActivity;
import com.pelnelix.ventures.tm_news.view.newslist.NewsListV2Fragment;
import com.pelnelix.ventures.tm_news.widget.IndexPagerTitleView;
import com.pelnelix.ventures.tm_news.widget.MyViewPager;
import com.pelnelix.ventures.tm_news.widget.dialog.NotBindPhoneDialog;
import com.pelnelix.ventures.tm_subscribe.event.RefreshFollowedSubscribeEvent;
import com.pelnelix.ventures.tools.TMDensity;
import com.pelnelix.ventures.tools.TMLoginManager;
import com.pelnelix.ventures.tools.change_activity.TitleChange;
import com.pelnelix.ventures.usercenter.view.BindMobileNewActivity;
import com.tianma.permissionlib.TMPermission;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class NewsMainFragmentStyle1 extends NewsBaseFragment implements NewsMainContract.View, TMLoginManager.OnLoginListener {
    private static final String TAG = NewsMainFragmentStyle1.class.getSimpleName();
    private boolean isFirstLoad = true; //首次resume时才请求数据
    /**
     * Only ever set to true in the default (no type ids) path; once set, every lookup from a pager
     * index into currentShowColumns subtracts one, and every column index turned into a pager
     * index adds one.
     */
    private boolean isHasRecommendColumn = false;   //false没有推荐栏目，true有推荐栏目
    /**
     * Header slot layouts; handleTopViews empties and refills them from the config's top_site
     * entries each time it runs.
     */
    private LinearLayout headContainerLl;
    private LinearLayout head1LeftLl;
    private LinearLayout head2CenterLl;
    private LinearLayout head3RightLl;
    private ImageView headerCenterIcon;
    /**
     * lvNoContent and mMainContentLL are toggled as a pair: the empty view shows while no column
     * can be displayed, and the content layout shows otherwise.
     */
    private RelativeLayout lvNoContent;
    private LinearLayout mMainContentLL;
    private ImageView lvEditCategoryIv;
    private MyViewPager vpNewsMainStyle1;
    private MagicIndicator tabLayout;

    /**
     * Created in initPresenter; its results come back through getConfigListCallback,
     * getOneTypeListCallback and getChannelListCallback.
     */
    private NewsMainContract.Presenter presenter;
    private FragmentActivity mContext;
    /**
     * Copied from the config's list_type_show and handed to every column fragment and tab title
     * view, so it must be set before getOneTypeList can trigger a build.
     */
    private String tabType;
    /**
     * Parallel lists indexed by pager position: pageFragments, pageTitles and currentShowTypeIds
     * each hold one entry per page, including the recommend page with type id -1. These lists are
     * only ever cleared and refilled, never replaced.
     */
    private ArrayList<Fragment> pageFragments;
    private ArrayList<String> pageTitles;
    /**
     * Parsed in getConfigListCallback and read later by handleNotConfigIds and initDataHasIds, so
     * the config callback must run before any column build.
     */
    private TopLevelConfig topLevelConfig;
    /**
     * When non-null the fragment runs in fixed-column mode: the header and channel editing are
     * hidden, no recommend page is added, and jumpPage ignores column events. For example, typeIds
     * "3,7" gives ["3","7"].
     */
    private String[] categoryIdList;    //指定id的columnID
    /**
     * Server columns whose type id, as a string, matches an entry are dropped in
     * handleNotConfigIds; the same ids are passed to the channel manager.
     */
    private String[] noCategoryIdList;    //反选id的columnID
    /**
     * Pending rebuild or tab-selection request; null means none is pending. It is set by jumpPage
     * or by iteratorAndAddFragment from the home-page column, and cleared at the end of each
     * rebuild.
     */
    private ChangeColumnEvent changeColumnEvent;
    /**
     * currentShowColumns holds only server columns, so with a recommend page its index i
     * corresponds to pager position i + 1.
     */
    private ArrayList<Integer> currentShowTypeIds;
    private ArrayList<TypeBean.ListBean> currentShowColumns;
    /**
     * The adapter is created once in initFragmentAdapter, which also fills fragmentManager and
     * fragmentTransaction; getOneTypeListCallback uses those two to detach old child fragments
     * before a rebuild.
     */
    private FragmentPagerAdapter fragmentStatePagerAdapter;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Filled from the "title" argument and shown in tvNewHeaderTitle when fixed-column mode uses
     * the simple title header.
     */
    private String newHeaderTitle = "";
    private View statusBarVirtual;
    private RelativeLayout rlTabLayoutInContent;
    private LinearLayout llBackOfTabLayoutScroll;
    private TextView tvNewHeaderTitle;
    private ImageView ivBackOfTabLayoutScroll;
    private LinearLayout llTabLayoutScroll;
    private LinearLayout newHeaderLl;
    /**
     * Read from the JSON arguments; it chooses between a coloured tab row with a status-bar spacer
     * and the plain title header in handleConfigIdsNeedShow.
     */
    private boolean isNeedTitleBar = false;
    /**
     * Parsed in initTitleBar from the stored theme hex string; it is the fallback background
     * wherever no title-bar bitmap is stored.
     */
    private int themeColor;
    private LinearLayout baseHeaderRL;
    private ImageView betweenTitleAndContentIv;
    private View betweenTitleAndContentView;
    /**
     * Set to true by a "param" argument, though an explicit "fromFind" boolean parsed afterwards
     * overrides it; it changes the header layout in fixed-column mode.
     */
    private boolean fromFind = false;

    /**
     * 渲染页面
     */
    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_news_main_style1, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws if an already registered subscriber registers again, so the check keeps
        // a recreated view from failing; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The order matters: mContext must exist before the presenter and views use it, the lists
        // must exist before any callback fills them, and the arguments must be parsed before
        // onResume starts the first request.
        mContext = getActivity();
        initVariable();
        initPresenter();
        initBundleData();
        initView(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Login and logout on the shared login manager arrive at onLogin and onLogout below.
        TMLoginManager.registerLoginChangeListener(this);
        // Looks up a devkit class by name and calls its static init with the host activity; any
        // failure, including the class not being present, is caught and printed so the fragment
        // still starts.
        try {
            Class cl = Class.forName("com.pelnelix.ventures.devkit.TmDevkit");
            Method method = cl.getMethod("init", Context.class);
            method.invoke(method, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is requested only on the first resume; later resumes keep the pages already built.
        if (isFirstLoad) {
            initRequestData();
            isFirstLoad = false;
        }

    }

    /**
     * 先走缓存，然后再走网络
     */
    private void getOneTypeList() {
        // With a cached column list, the pages are built at once, as if the fetch had succeeded,
        // and the network request then passes false; without a cache it passes true.
        // getOneTypeListCallback stops after caching when its flag is false.
        JsonObject mDatacolumnList = aCache.getAsJsonObject("CACHE_KEY_COLUMN_LIST");
        if (mDatacolumnList != null) {
            getOneTypeListCallback(true, mDatacolumnList);
            presenter.getOneTypeList(false);
        } else {
            presenter.getOneTypeList(true);
        }
    }

    /**
     * Attaching the view lets the presenter deliver its results to the callback methods of this
     * fragment.
     */
    private void initPresenter() {
        presenter = new NewsMainPresenter(mContext);
        presenter.attachView(this);
    }

    /**
     * Both "androidParam" and "param" carry JSON objects with the same keys; when both are
     * present, values from "param" are applied second and win.
     */
    private void initBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("androidParam")) {
                foreachJsonParam(GsonUtil.gson.fromJson(bundle.getString("androidParam"), JsonObject.class));
            }

            if (bundle.containsKey("param")) {
                fromFind = true;
                foreachJsonParam(GsonUtil.gson.fromJson(bundle.getString("param"), JsonObject.class));
            }

            if (bundle.containsKey("title")) {
                newHeaderTitle = bundle.getString("title");
            }

            /**
             * 从发现而来
             */
            if (bundle.containsKey("fromFind")) {
                fromFind = bundle.getBoolean("fromFind", false);
            }

        }

        // In default mode the host activity's own header_ic view is hidden. This reads the
        // activity's views, not the fragment's, and runs before initView.
        if (mContext instanceof TitleChange) {
            if (categoryIdList == null) {
                View headerIc = mContext.findViewById(R.id.header_ic);
                headerIc.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Splits comma lists into string arrays, for example "3,7,12" into ["3","7","12"]. The search
     * tab titles go into the process-wide ConfigUtil map, so they outlive this fragment. Any
     * exception, such as a non-primitive value, is printed, and the keys after it are skipped.
     */
    private void foreachJsonParam(JsonObject jsonParam) {
        if (jsonParam == null) {
            return;
        }
        try {
            if (jsonParam.has("typeIds")) {
                categoryIdList = jsonParam.get("typeIds").getAsString().split(",");
            }
            if (jsonParam.has("noTypeIds")) {
                noCategoryIdList = jsonParam.get("noTypeIds").getAsString().split(",");
            }
            if (jsonParam.has("isNeedTitleBar")) {
                isNeedTitleBar = jsonParam.get("isNeedTitleBar").getAsBoolean();
            }


            if (jsonParam.has("searchNewsTitle")) {
                ConfigUtil.getInstance().searchTabTitleMap.put("searchNewsTitle", jsonParam.get("searchNewsTitle").getAsString());
            }

            if (jsonParam.has("searchVideoTitle")) {
                ConfigUtil.getInstance().searchTabTitleMap.put("searchVideoTitle", jsonParam.get("searchVideoTitle").getAsString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fresh empty lists; elsewhere they are only cleared and refilled.
     */
    private void initVariable() {
        pageFragments = new ArrayList<>();
        pageTitles = new ArrayList<>();
        currentShowTypeIds = new ArrayList<>();
        currentShowColumns = new ArrayList<>();
    }

    /**
     * 2、根据是否有指定id，动态处理一系列view
     *
     * @param parentView
     */
    private void initView(View parentView) {
        // initTitleBar runs first because it sets themeColor and the header views that later
        // configuration reads.
        initTitleBar(parentView);
        headContainerLl = parentView.findViewById(R.id.head_container_ll);
        head1LeftLl = parentView.findViewById(R.id.ll_head_1left);
        head2CenterLl = parentView.findViewById(R.id.ll_head_2center);
        head3RightLl = parentView.findViewById(R.id.ll_head_3right);
        headerCenterIcon = parentView.findViewById(R.id.header_center_icon);

        LinearLayout lvNoShowLl = parentView.findViewById(R.id.ll_head_0back);
        // The back area closes the whole host activity; it is made visible only when the host
        // class name does not contain BottomNavigationActivity.
        lvNoShowLl.setOnClickListener(view -> {
            mContext.finish();
        });
        ImageView lvNoShowIv = parentView.findViewById(R.id.lv_no_show_iv);
        mMainContentLL = parentView.findViewById(R.id.live_video_main_ll);
        lvNoContent = parentView.findViewById(R.id.lv_no_content);


        lvEditCategoryIv = parentView.findViewById(R.id.lv_edit_category);
        // Clicks from this view and from lvNoShowIv are dispatched by id in onClick.
        lvEditCategoryIv.setOnClickListener(this);
        vpNewsMainStyle1 = parentView.findViewById(R.id.vp_news_main_style1);
        tabLayout = parentView.findViewById(R.id.lv_tab_layout);
        llTabLayoutScroll = parentView.findViewById(R.id.ll_tab_layout_scroll);


        betweenTitleAndContentIv = parentView.findViewById(R.id.iv_between_title_and_content);
        betweenTitleAndContentView = parentView.findViewById(R.id.view_between_title_and_content);


        if (!mContext.getClass().getSimpleName().contains("BottomNavigationActivity")) {
            lvNoShowLl.setVisibility(View.VISIBLE);
        }

        lvNoShowIv.setOnClickListener(this);
    }

    private void initTitleBar(View parentView) {
        // Color.parseColor throws IllegalArgumentException on an unparseable string, so the stored
        // theme and title text colours must be valid colour strings.
        StatusBarUtilA.translucentStatusBar(mContext, true);

        themeColor = Color.parseColor(TMSharedPUtil.getTMThemeColor(mContext));

        baseHeaderRL = parentView.findViewById(R.id.base_header_rl);
        if (baseHeaderRL != null) {
            // A stored title-bar bitmap takes priority over the plain theme colour for the header
            // background; the same rule is repeated for the fixed-mode headers.
            if (TMSharedPUtil.getTMTitleBarColor(mContext) != null) {
                Drawable titleBarColor = new BitmapDrawable(getResources(), TMSharedPUtil.getTMTitleBarColor(mContext));
                baseHeaderRL.setBackground(titleBarColor);
            } else {
                baseHeaderRL.setBackgroundColor(themeColor);
            }
        }

        TextView titleTv = parentView.findViewById(R.id.title_tv);
        if (titleTv != null) {
            titleTv.setTextColor(Color.parseColor(TMSharedPUtil.getTMTitleTextColor(mContext)));
        }

        newHeaderLl = parentView.findViewById(R.id.new_header_ll);
        statusBarVirtual = parentView.findViewById(R.id.status_bar_virtual);
        rlTabLayoutInContent = parentView.findViewById(R.id.rl_tablayout_in_content);
        llBackOfTabLayoutScroll = parentView.findViewById(R.id.ll_back_of_tablayoutscroll);
        // This back button and the one in initView both finish the host activity rather than
        // popping the fragment.
        llBackOfTabLayoutScroll.setOnClickListener(v -> {
            mContext.finish();
        });
        ivBackOfTabLayoutScroll = parentView.findViewById(R.id.iv_back_of_tablayoutscroll);
        tvNewHeaderTitle = parentView.findViewById(R.id.tv_new_header_title);
    }

    /**
     * A cached config is used as is, with no network refresh; only a missing cache leads to a
     * presenter request, here with an empty argument.
     */
    private void initRequestData() {
        // config
        JsonObject mDataConfig = aCache.getAsJsonObject("CACHE_KEY_CONFIG_LIST");
        if (mDataConfig != null) {
            getConfigListCallback(mDataConfig);
        } else {
            presenter.getConfigList("");
        }
    }

    @Override
    public void onDestroy() {
        // Paired with the guarded register in onViewCreated, so one fragment instance holds at
        // most one EventBus registration.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        // requireNonNull throws if the fragment has lost its activity. The channel list result
        // goes to getChannelListCallback, which does nothing with it.
        if (v.getId() == R.id.lv_no_show_iv) {
            presenter.getChannelList(TMSharedPUtil.getTMToken(Objects.requireNonNull(mContext)));
        } else if (v.getId() == R.id.lv_edit_category) {
            Intent intent = new Intent(mContext, ChannelManageActivity.class);
            Bundle bundle = new Bundle();
            // The channel manager receives the excluded ids joined by commas, and the type id of
            // the page now showing. With a recommend page at position 0, position 0 sends -1.
            if (noCategoryIdList != null) {
                String sNoId = StringUtil.arrayToStrWithComma(noCategoryIdList);
                bundle.putString("noIds", sNoId);
            }
            if (currentShowTypeIds.size() > 0) {
                bundle.putInt("currentTypeId", currentShowTypeIds.get(vpNewsMainStyle1.getCurrentItem()));
            }
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (v.getId() == R.id.news_search_ll) {
            Intent intent = new Intent(mContext, NewsSearchActivity.class);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void getConfigListCallback(JsonObject jsonObjectData) {

        // Derives a translucent variant of the theme colour by inserting the alpha byte b2 after
        // '#', for example "#1E88E5" becomes "#b21E88E5". A null colour throws, and the exception
        // is caught and printed.
        try {
            String themeColor = TMSharedPUtil.getTMThemeColor(mContext);
            String shadowColor = themeColor.replace("#", "#b2");
            ConfigUtil.getInstance().themeColor = shadowColor;
        } catch (Exception e) {
            e.printStackTrace();
        }

        TMLog.i(TAG, "refreshConfig: " + GsonUtil.gson.toJson(jsonObjectData));
        if (jsonObjectData != null) {
            if (mContext != null) {
                // The raw config is stored through SPUtil under "config" before it is parsed.
                SPUtil.putConfig(mContext, GsonUtil.gson.toJson(jsonObjectData), "config");

                TopLevelConfig baseConfig = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(jsonObjectData), TopLevelConfig.class);
                if (baseConfig != null) {
                    if (baseConfig.getList_show_info() != null) {
                        // list_show_info is a JSON array string; any entry containing the marker
                        // sets showTagGlobal. It is only ever set to true here, so a later config
                        // without the marker leaves the shared flag on.
                        List<String> list = GsonUtil.gson.fromJson(baseConfig.getList_show_info(), new TypeToken<List<String>>() {
                        }.getType());
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).contains("biaoqian")) {
                                    ConfigUtil.getInstance().showTagGlobal = true;
                                }

                            }
                        }
                    }

                }

            }

            // The config is parsed again into the field even when mContext is null; the mode
            // chosen below depends only on whether fixed type ids came in the arguments.
            topLevelConfig = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(jsonObjectData), TopLevelConfig.class);

            if (categoryIdList == null) {
                baseHeaderRL.setVisibility(View.VISIBLE);
                initDataNoIds(topLevelConfig);
            } else {
                initDataHasIds();
            }
        }
    }

    /**
     * Lays out the default header and, when show_index is "2", adds the recommend page with
     * channel_id -1. handleNotConfigIds clears these lists and re-adds the same page when the
     * column result rebuilds them.
     */
    private void initDataNoIds(@NonNull TopLevelConfig config) {

        //配置无ID数据栏目
        pageFragments.clear();
        pageTitles.clear();
        currentShowTypeIds.clear();

        handleTopViews(config);
        if ("2".equals(config.getShow_index())) {
            isHasRecommendColumn = true;
            NewsListV2Fragment newsFragment = new NewsListV2Fragment();
            Bundle bundle = new Bundle();
            bundle.putInt("channel_id", -1);
            newsFragment.setArguments(bundle);
            pageFragments.add(newsFragment);
            pageTitles.add("推荐");
            currentShowTypeIds.add(-1);
        }

        tabType = config.getList_type_show();
        getOneTypeList();
    }


    private void initTabLayoutStyle(MagicIndicator tabLayout) {

        // A new navigator is built on every call. Its count comes from pageTitles, so pageTitles
        // must already be filled for the current rebuild.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pageTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TypeBean.ListBean bean;
                // The recommend tab has no server bean, so a synthetic one with type id -1 and
                // own_style 1 is built for the title view.
                if (isHasRecommendColumn && index == 0) {
                    bean = new TypeBean.ListBean();
                    bean.setOwn_style(1);
                    bean.setType_name("推荐");
                    bean.setType_id(-1);
                } else {
                    // With a recommend tab at index 0, the columns start at index 1.
                    bean = currentShowColumns.get(isHasRecommendColumn ? index - 1 : index);
                }

                IndexPagerTitleView titleView = new IndexPagerTitleView(context, bean, tabType);
                // Each tab moves the pager to its own index; ViewPagerHelper.bind below feeds the
                // pager's scroll and selection back to the strip.
                titleView.setOnClickListener(view -> {
                    vpNewsMainStyle1.setCurrentItem(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A null indicator means the strip draws no underline; only the title views show
                // the selection.
                return null;
            }
        });
        tabLayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabLayout, vpNewsMainStyle1);
    }


    /**
     * 根据配置生成顶部左、中、右三栏及标题与内容间的视图
     *
     * @param config
     */
    private void handleTopViews(@NonNull TopLevelConfig config) {

        // The slots are emptied first so that a second config callback does not stack duplicate
        // header views.
        head1LeftLl.removeAllViews();
        head2CenterLl.removeAllViews();
        head3RightLl.removeAllViews();
        boolean isOccupyLeft = false;   //是否被占用
        boolean isOccupyCenter = false;


        // Each top_site_* value is a JSON string parsed into TopSiteBean. The type's string form
        // is parsed as a double and truncated, so "2" and "2.0" both select case 2. Case 1 is a
        // search icon, 2 a logo, 3 today's date, 5 a search box and 6 a QR-scan icon.
        if (!TextUtils.isEmpty(config.getTop_site_one())) {
            TopSiteBean siteBean = GsonUtil.gson.fromJson(config.getTop_site_one(), TopSiteBean.class);
            if (siteBean.getType() != null && !TextUtils.isEmpty(siteBean.getType().toString())) {
                int type = Double.valueOf(Double.parseDouble(siteBean.getType().toString())).intValue();
                switch (type) {
                    case 1:
                        View head1 = LayoutInflater.from(mContext).inflate(R.layout.head1_search_icon, null);
                        ImageView ivSearchIcon = head1.findViewById(R.id.iv_search_icon);
                        ivSearchIcon.setColorFilter(Color.parseColor(TMSharedPUtil.getTMTitleTextColor(mContext)));
                        head1LeftLl.addView(head1);

                        head1.setOnClickListener(v -> {
                            Intent intent = new Intent(mContext, NewsSearchActivity.class);
                            mContext.startActivity(intent);
                        });

                        break;
                    case 2:
                        // A logo in the left slot hides the shared centre icon so the two do not
                        // both show.
                        headerCenterIcon.setVisibility(View.GONE); //logo不需要占位
                        View defaultHead2 = LayoutInflater.from(mContext).inflate(R.layout.head2_icon, null);
                        ImageView newsLogoImg = defaultHead2.findViewById(R.id.news_logo_iv);
                        if (!TextUtils.isEmpty(siteBean.getTwo_img_url())) {
                            GlideApp.with(mContext).load(siteBean.getTwo_img_url()).into(newsLogoImg);
                        } else {
                            // A logo value of 0 means no configured logo resource, so the bundled
                            // default drawable is loaded instead.
                            if (TMConstant.logo == 0) {
                                GlideApp.with(mContext).load(R.drawable.ic_news_icon_default).into(newsLogoImg);
                            } else {
                                GlideApp.with(mContext).load(TMConstant.logo).into(newsLogoImg);
                            }
                        }

                        head1LeftLl.addView(defaultHead2);

                        defaultHead2.setOnClickListener(view -> ActivityUtil.getInstance().jumpHead(mContext, siteBean, 1));
                        break;
                    case 3:
                        View head3 = LayoutInflater.from(mContext).inflate(R.layout.head3_calendar, null);
                        TextView head3Tv = head3.findViewById(R.id.tv_calender);
                        head3Tv.setText(StringUtil.getInstance().getToday());
                        head3Tv.setTextColor(Color.parseColor(TMSharedPUtil.getTMTitleTextColor(mContext)));
                        head1LeftLl.addView(head3);

                        break;
                    case 5:

                        View head5 = LayoutInflater.from(mContext).inflate(R.layout.head5_search_box, null);
                        LinearLayout.LayoutParams head5LayoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Weight 1 lets the search box stretch across the free width of its slot.
                        head5LayoutParams.weight = 1;
                        head1LeftLl.addView(head5, head5LayoutParams);

                        head5.setOnClickListener(v -> {
                            Intent intent = new Intent(mContext, NewsSearchActivity.class);
                            mContext.startActivity(intent);
                        });

                        break;
                    case 6:

                        View head6 = LayoutInflater.from(mContext).inflate(R.layout.head1_search_icon, null);
                        head1LeftLl.addView(head6);
                        ImageView defaultHead6 = head6.findViewById(R.id.iv_search_icon);
                        if (!TextUtils.isEmpty(siteBean.getTwo_img_url())) {
                            GlideApp.with(mContext).load(siteBean.getTwo_img_url()).into(defaultHead6);
                        } else {
                            GlideApp.with(mContext).load(R.drawable.ic_news_icon_default).into(defaultHead6);
                        }

                        head6.setOnClickListener(view -> {
                            // Scanning checks the camera permission first; see handScanQRCode.
                            handScanQRCode();
                        });
                        break;
                    default:
                        break;
                }
                // Any non-empty type marks the left slot as taken, even a number that matched no
                // case.
                isOccupyLeft = true;
            }
        }

        if (!TextUtils.isEmpty(config.getTop_site_two())) {
            TopSiteBean siteBean = GsonUtil.gson.fromJson(config.getTop_site_two(), TopSiteBean.class);
            if (siteBean.getType() != null && !TextUtils.isEmpty(siteBean.getType().toString())) {
                int type = Double.valueOf(Double.parseDouble(siteBean.getType().toString())).intValue();
                // The centre slot reuses the existing headerCenterIcon view for a logo instead of
                // inflating one, and only a search box (case 5) marks the centre as taken.
                switch (type) {
                    case 1:
                        View head1 = LayoutInflater.from(mContext).inflate(R.layout.head1_search_icon, null);

                        head2CenterLl.addView(head1);

                        head1.setOnClickListener(v -> {
                            Intent intent = new Intent(mContext, NewsSearchActivity.class);
                            mContext.startActivity(intent);
                        });
                        break;
                    case 2:
                        headerCenterIcon.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(siteBean.getTwo_img_url())) {
                            GlideApp.with(mContext).load(siteBean.getTwo_img_url()).into(headerCenterIcon);
                        } else {
                            if (TMConstant.logo == 0) {
                                GlideApp.with(mContext).load(R.drawable.ic_news_icon_default).into(headerCenterIcon);
                            } else {
                                GlideApp.with(mContext).load(TMConstant.logo).into(headerCenterIcon);
                            }
                        }


                        headerCenterIcon.setOnClickListener(view -> ActivityUtil.getInstance().jumpHead(mContext, siteBean, 1));
                        break;
                    case 3:
                        View head3 = LayoutInflater.from(mContext).inflate(R.layout.head3_calendar, null);
                        TextView head3Tv = head3.findViewById(R.id.tv_calender);
                        head3Tv.setText(StringUtil.getInstance().getToday());
                        head2CenterLl.addView(head3);
                        break;
                    case 5:
                        isOccupyCenter = true;
                        View head5 = LayoutInflater.from(mContext).inflate(R.layout.head5_search_box, null);
                        LinearLayout.LayoutParams head5LayoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        head5LayoutParams.weight = 1;
                        head2CenterLl.addView(head5, head5LayoutParams);

                        head5.setOnClickListener(v -> {
                            Intent intent = new Intent(mContext, NewsSearchActivity.class);
                            mContext.startActivity(intent);
                        });

                        break;
                    default:
                        break;
                }
            }
        }

        if (!TextUtils.isEmpty(config.getTop_site_three())) {
            TopSiteBean siteBean = GsonUtil.gson.fromJson(config.getTop_site_three(), TopSiteBean.class);
            if (siteBean.getType() != null && !TextUtils.isEmpty(siteBean.getType().toString())) {
                int type = Double.valueOf(Double.parseDouble(siteBean.getType().toString())).intValue();
                // The right slot supports the same types as the left, plus case 7, which opens the
                // publish pop-up.
                switch (type) {
                    case 1:

                        View head1 = LayoutInflater.from(mContext).inflate(R.layout.head1_search_icon, null);
                        ImageView ivSearchIcon = head1.findViewById(R.id.iv_search_icon);
                        ivSearchIcon.setColorFilter(Color.parseColor(TMSharedPUtil.getTMTitleTextColor(mContext)));
                        head3RightLl.addView(head1);

                        head1.setOnClickListener(v -> {
                            Intent intent = new Intent(mContext, NewsSearchActivity.class);
                            mContext.startActivity(intent);
                        });
                        break;
                    case 2:
                        headerCenterIcon.setVisibility(View.GONE);
                        View defaultHead2 = LayoutInflater.from(mContext).inflate(R.layout.head2_icon_right, null);
                        ImageView newsLogoImg = defaultHead2.findViewById(R.id.news_logo_iv);
                        if (!TextUtils.isEmpty(siteBean.getTwo_img_url())) {
                            GlideApp.with(mContext).load(siteBean.getTwo_img_url()).into(newsLogoImg);
                        } else {
                            if (TMConstant.logo == 0) {
                                GlideApp.with(mContext).load(R.drawable.ic_news_icon_default).into(newsLogoImg);
                            } else {
                                GlideApp.with(mContext).load(TMConstant.logo).into(newsLogoImg);
                            }
                        }

                        head3RightLl.addView(defaultHead2);


                        defaultHead2.setOnClickListener(view -> ActivityUtil.getInstance().jumpHead(mContext, siteBean, 1));
                        break;
                    case 3:
                        View head3 = LayoutInflater.from(mContext).inflate(R.layout.head3_calendar, null);
                        TextView head3Tv = head3.findViewById(R.id.tv_calender);
                        head3Tv.setText(StringUtil.getInstance().getToday());
                        head3Tv.setTextColor(Color.parseColor(TMSharedPUtil.getTMTitleTextColor(mContext)));
                        head3RightLl.addView(head3);

                        break;
                    case 5:
                        View head5 = LayoutInflater.from(mContext).inflate(R.layout.head5_search_box, null);
                        LinearLayout.LayoutParams head5LayoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        head5LayoutParams.weight = 1;
                        head3RightLl.addView(head5, head5LayoutParams);

                        head5.setOnClickListener(v -> {
                            Intent intent = new Intent(mContext, NewsSearchActivity.class);
                            mContext.startActivity(intent);
                        });

                        break;
                    case 6:

                        View head6 = LayoutInflater.from(mContext).inflate(R.layout.head1_search_icon, null);
                        head3RightLl.addView(head6);
                        ImageView defaultHead6 = head6.findViewById(R.id.iv_search_icon);
                        if (!TextUtils.isEmpty(siteBean.getTwo_img_url())) {
                            GlideApp.with(mContext).load(siteBean.getTwo_img_url()).into(defaultHead6);
                        } else {
                            GlideApp.with(mContext).load(R.drawable.ic_news_icon_default).into(defaultHead6);
                        }

                        head6.setOnClickListener(view -> {
                            handScanQRCode();
                        });

                        break;
                    case 7:
                        View head7 = LayoutInflater.from(mContext).inflate(R.layout.head1_publish_icon, null);
                        head3RightLl.addView(head7);
                        ImageView defaultHead7 = head7.findViewById(R.id.iv_search_icon);
                        if (!TextUtils.isEmpty(siteBean.getTwo_img_url())) {
                            GlideApp.with(mContext).load(siteBean.getTwo_img_url()).into(defaultHead7);
                        } else {
                            GlideApp.with(mContext).load(R.drawable.ic_news_icon_default).into(defaultHead7);
                        }

                        head7.setOnClickListener(view -> {
                            showPublishArticlePopWindow(view);
                        });
                        break;
                    default:
                        break;
                }
                // 左侧未占用时按右侧宽度占位，使中间居中
                if (!isOccupyLeft) {
                    // post delays the measurement until after layout, so getMeasuredWidth returns
                    // the real width. For example, a right slot measured at 120px gives the left
                    // slot LayoutParams(120, 1) with a 10dp right margin.
                    head3RightLl.post(() -> {
                        LinearLayout.LayoutParams rLp = new LinearLayout.LayoutParams(head3RightLl.getMeasuredWidth(), 1);
                        rLp.rightMargin = TMDensity.dipToPx(mContext, 10);
                        head1LeftLl.setLayoutParams(rLp);
                    });
                }
            } else {
                // With no type on the right but content on the left, the mirror is applied the
                // other way: the right slot takes the left slot's width. It is removed entirely
                // when the centre holds a stretching search box.
                if (isOccupyLeft) {
                    head1LeftLl.post(() -> {
                        LinearLayout ll = head1LeftLl;
                        LinearLayout.LayoutParams lLp = new LinearLayout.LayoutParams(ll.getMeasuredWidth(), 1);
                        lLp.rightMargin = TMDensity.dipToPx(mContext, 10);
                        head3RightLl.setLayoutParams(lLp);
                    });
                    if (isOccupyCenter) {
                        head3RightLl.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Same mirroring as above, for a config that has no third slot at all.
            if (isOccupyLeft) {
                head1LeftLl.post(() -> {
                    LinearLayout ll = head1LeftLl;
                    LinearLayout.LayoutParams lLp = new LinearLayout.LayoutParams(ll.getMeasuredWidth(), 1);
                    lLp.rightMargin = TMDensity.dipToPx(mContext, 10);
                    head3RightLl.setLayoutParams(lLp);
                });
                if (isOccupyCenter) {
                    head3RightLl.setVisibility(View.GONE);
                }
            }
        }

        /**
         * home_top_four的实现
         */
        if (!TextUtils.isEmpty(config.getTop_site_four())) {
            // Only type 2 shows a configured image between the title and the content and turns on
            // the shared green-bar flag; every other type, a missing type or a missing slot shows
            // the plain divider view.
            TopSiteBean siteBean = GsonUtil.gson.fromJson(config.getTop_site_four(), TopSiteBean.class);
            if (siteBean.getType() != null && !TextUtils.isEmpty(siteBean.getType().toString())) {
                int type = Double.valueOf(Double.parseDouble(siteBean.getType().toString())).intValue();
                switch (type) {
                    case 1:
                    case 3:
                    case 5:
                    case 6:
                    default:
                        betweenTitleAndContentView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        betweenTitleAndContentIv.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(siteBean.getImg_url()).into(betweenTitleAndContentIv);
                        ConfigUtil.getInstance().setShowGreenBar(true);
                        break;
                }
            } else {
                betweenTitleAndContentView.setVisibility(View.VISIBLE);
            }
        } else {
            betweenTitleAndContentView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 弹出发布文章窗口
     *
     * @param v
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showPublishArticlePopWindow(View v) {
        // Each menu entry dismisses the pop-up whether or not its checks pass. Article, atlas and
        // video need storage and camera permissions plus login and map to access types 1, 3 and 2;
        // article management (4) needs login only.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_publish_atricle, null, false);
        LinearLayout llPublishArticle = view.findViewById(R.id.llPublishArticle);
        LinearLayout llPublishAtlas = view.findViewById(R.id.llPublishAtlas);
        LinearLayout llPublishVideo = view.findViewById(R.id.llPublishVideo);
        LinearLayout llArticleManage = view.findViewById(R.id.llArticleManage);
        PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.anim.anim_pop);
        popupWindow.setTouchable(true);
        // Returning false passes every touch on to the window's normal handling.
        popupWindow.setTouchInterceptor((view1, motionEvent) -> false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        llPublishArticle.setOnClickListener(view2 -> {
            if (requestPermissions() && isLogin()) {
                getMySubscribeList(1);
            }
            popupWindow.dismiss();
        });
        llPublishAtlas.setOnClickListener(view2 -> {
            if (requestPermissions() && isLogin()) {
                getMySubscribeList(3);
            }
            popupWindow.dismiss();
        });
        llPublishVideo.setOnClickListener(view2 -> {
            if (requestPermissions() && isLogin()) {
                getMySubscribeList(2);
            }
            popupWindow.dismiss();
        });
        llArticleManage.setOnClickListener(view2 -> {
            if (isLogin()) {
                getMySubscribeList(4);
            }
            popupWindow.dismiss();
        });
        // Anchored below the publish icon and shifted 50px to the right.
        popupWindow.showAsDropDown(v, 50, 0);
    }

    /**
     * Returns true only when all three permissions are already granted; otherwise it starts a
     * request and returns false, so the click that triggered it does not go on to publishing.
     */
    private boolean requestPermissions() {
        String[] permissionsArraySdk23 = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        TMPermission tmPermission = TMPermission.getInstance();
        if (!tmPermission.hasPermission(this, permissionsArraySdk23)) {
            tmPermission.request(this, true, permissionsArraySdk23);
            return false;
        }
        return true;
    }

    /**
     * 获取创作者列表
     */
    private void getMySubscribeList(int accessType) {
        // The loading dialog is hidden in onNext, onError and onCancel, so every outcome closes
        // it.
        showLoadingDialog();
        NewsModelImpl.getInstance(mContext).getMySubscribeList(TMSharedPUtil.getTMToken(mContext), new RxStringCallback() {

            @Override
            public void onNext(Object tag, String response) {
                hideLoadingDialog();
                TMLog.i(TAG,response);
                // An empty body or a literal "[]" does nothing beyond hiding the dialog; otherwise
                // the "data" array is parsed into creator accounts.
                if (!TextUtils.isEmpty(response) && !response.equals("[]")) {
                    JsonObject responseJson = GsonUtil.gson.fromJson(response, JsonObject.class);
                    List<SubscribeListBean> subscribeList = null;
                    if (responseJson.has("data") && responseJson.get("data").isJsonArray()) {
                        subscribeList = GsonUtil.gson.fromJson(responseJson.get("data"), new TypeToken<List<SubscribeListBean>>() {
                        }.getType());
                    }
                    //创作者列表为空跳转创作者申请页面
                    if (subscribeList == null || subscribeList.isEmpty()) {
                        startActivity(new Intent(mContext, ChooseCreatorTypeActivity.class));
                    } else {
                        Bundle bundle = new Bundle();
                        // Only the first creator account is checked. An is_open value of 1, or any
                        // positive delete_time, sends the user to the error page, with isDelete
                        // true in the delete case.
                        SubscribeListBean subscribeBean = subscribeList.get(0);
                        int isOpen = subscribeBean.getIs_open();
                        int deleteTime = subscribeBean.getDelete_time();
                        if (isOpen == 1 || deleteTime > 0 ) {
                            Intent intent = new Intent(mContext, CreatorAccountErrorActivity.class);
                            bundle.putBoolean("isDelete", deleteTime > 0);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            TMUser loginUser = TMSharedPUtil.getTMUser(mContext);
                            // Only a stored user with an empty mobile number is blocked; a null
                            // user skips this check and proceeds to publishing.
                            if (loginUser!=null && TextUtils.isEmpty(loginUser.getMobile())) {   //若未绑定手机号,拦截状态，弹窗提醒
                                showNotBindPhoneDialog();
                            } else {
                                // For example, access type 2 and subscribe_id 15 open
                                // PublishVideoActivity with a publishBean of subscribe 15 and mode
                                // 2, plus subscribeId 15. Access type 4 drops publishBean and
                                // opens article management with only subscribeId.
                                int subscribeId = subscribeBean.getSubscribe_id();
                                PublishBean bean = new PublishBean();
                                bean.setSubscribe_id(subscribeId);
                                bean.setArticle_mode(accessType);
                                Intent intent = new Intent();
                                bundle.putParcelable("publishBean", bean);
                                if (accessType == 1) {
                                    intent.setClass(mContext, PublishArticleActivity.class);
                                } else if (accessType == 2) {
                                    intent.setClass(mContext, PublishVideoActivity.class);
                                } else if (accessType == 3) {
                                    intent.setClass(mContext, PublishAtlasActivity.class);
                                } else if (accessType == 4) {
                                    bundle.remove("publishBean");
                                    intent.setClass(mContext, ArticleManageActivity.class);
                                }
                                bundle.putInt("subscribeId", subscribeId);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                hideLoadingDialog();
                showToast("当前网络异常，请检查你的网络链接");
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * 若未绑定手机号,跳转绑定手机号页面
     */
    private void showNotBindPhoneDialog() {
        // Confirming re-checks login, which opens the login screen if the token is gone, before
        // opening mobile binding with the user's member code.
        new NotBindPhoneDialog(mContext, isOk -> {
            if (isOk && isLogin()) {
                TMUser mTMUser = TMSharedPUtil.getTMUser(mContext);
                Intent bindMoblieIntent = new Intent(mContext, BindMobileNewActivity.class);
                bindMoblieIntent.putExtra("appBindMobile", false);
                bindMoblieIntent.putExtra("member_code", mTMUser.getMember_code());
                startActivity(bindMoblieIntent);
            }
        }).show();
    }


    /**
     * Channel list results are not used by this fragment.
     */
    @Override
    public void getChannelListCallback(JsonObject result) {
    }

    @Override
    public void getOneTypeListCallback(boolean isSuccess, JsonObject result) {
        TMLog.i(TAG, "refreshTypeList: " + GsonUtil.gson.toJson(result));
        // The raw result is cached before any check, so the next getOneTypeList renders the newest
        // list even when this call stops early.
        aCache.put("CACHE_KEY_COLUMN_LIST", result); //缓存原始数据
        /**
         * 不需要请求结果,return
         */
        if (!isSuccess) {
            return;
        }

        /**
         * 已有栏目显示且无切换事件时不重建
         */
        if ((changeColumnEvent == null && !(this.currentShowColumns == null || this.currentShowColumns.isEmpty()))) {
            // A refresh with columns already showing and no pending event leaves the current pages
            // untouched; an empty column list always rebuilds.
            return;
        }


        // Every child fragment now in the child manager is detached, each with its own commitNow,
        // before the new page set is created; this runs only after the adapter has been built
        // once.
        if (fragmentManager != null) {
            if (fragmentTransaction != null) {
                FragmentTransaction rFts = fragmentTransaction;
                List<Fragment> fs = fragmentManager.getFragments();
                for (Fragment f : fs) {
                    //重建模式
                    rFts.detach(f).commitNow();
                }
            } else {
                fragmentTransaction = fragmentManager.beginTransaction();
                List<Fragment> fs = fragmentManager.getFragments();
                for (Fragment f : fs) {
                    fragmentTransaction.detach(f).commitNow();
                }
            }
        }

        // The mode again follows categoryIdList, which does not change after the arguments are
        // parsed.
        if (categoryIdList == null) {
            handleNotConfigIds(result);
        } else {
            handleConfigIds(result);
        }
    }

    private void handleNotConfigIds(JsonObject result) {
        pageFragments.clear();
        pageTitles.clear();
        currentShowTypeIds.clear();
        currentShowColumns.clear();

        // The recommend page is re-added here because the lists were just cleared, keeping pager
        // position 0 for it.
        if ("2".equals(topLevelConfig.getShow_index())) {
            isHasRecommendColumn = true;
            NewsListV2Fragment newsFragment = new NewsListV2Fragment();
            Bundle bundle = new Bundle();
            bundle.putInt("channel_id", -1);
            newsFragment.setArguments(bundle);
            pageFragments.add(newsFragment);
            pageTitles.add("推荐");
            currentShowTypeIds.add(-1);
        }

        // The empty view is the default until the parse proves there is something to show. With no
        // server columns and no recommend page, the pending event is dropped and the empty view
        // stays.
        lvNoContent.setVisibility(View.VISIBLE);
        mMainContentLL.setVisibility(View.GONE);
        TypeBean typeBean = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(result), TypeBean.class);
        if ((typeBean == null || typeBean.getList() == null || typeBean.getList().isEmpty()) && !isHasRecommendColumn){
            changeColumnEvent = null;
            return;
        }

        lvNoContent.setVisibility(View.GONE);
        mMainContentLL.setVisibility(View.VISIBLE);
        // Excluded ids are compared as strings, so noTypeIds "5,9" removes the columns whose
        // type_id is 5 or 9.
        List<String> tempIds = Arrays.asList(noCategoryIdList == null ? new String[]{} : noCategoryIdList);
        List<TypeBean.ListBean> unSelectIds = new ArrayList<>();
        List<TypeBean.ListBean> serverAllRows = typeBean == null ? new ArrayList<>() : typeBean.getList() == null ? new ArrayList<>() : typeBean.getList();
        for (int i = 0, length = serverAllRows.size(); i < length; i++) {
            TypeBean.ListBean listBean = serverAllRows.get(i);
            if (!tempIds.contains(String.valueOf(listBean.getType_id()))) {
                unSelectIds.add(listBean);
            }
        }

        List<String> saveChannel = SharePChannel.getString(mContext);
        boolean hasSetting = SharePChannel.getHasSetting( mContext );
        // With no saved channels and no saved setting, the server defaults (is_default 2) are
        // shown. Otherwise the saved ids are matched in saved order: saved ["9","3"] shows column
        // 9 and then column 3, and saved ids the server no longer lists are dropped. A saved
        // setting with an empty list shows no columns.
        if (saveChannel.size() <= 0 && !hasSetting) {
            for (int i = 0; i < unSelectIds.size(); i++) { //默认显示服务端的默认栏目
                TypeBean.ListBean bean = unSelectIds.get(i);
                if (bean.getIs_default() == 2) {
                    currentShowColumns.add(bean);
                }
            }
        } else {//取本地
            List<TypeBean.ListBean> tempColumns = new ArrayList<>();
            for (String id : saveChannel) {
                for (TypeBean.ListBean bean : unSelectIds) {
                    if (id.equals(String.valueOf(bean.getType_id()))) {
                        tempColumns.add(bean);
                    }
                }
            }
            //currentShowColumns改为 unSelectIds交集saveChannel
            currentShowColumns.clear();
            currentShowColumns.addAll(tempColumns);
        }
        // The fragments must be built before the navigator, because the navigator's count and
        // titles read the lists this call fills.
        iteratorAndAddFragment();
        initTabLayoutStyle(tabLayout);

        // The pending type id is looked up among the columns and shifted past the recommend page.
        // For example, type 12 at column index 2 with a recommend page selects pager position 3.
        // An id that is not found leaves the selection unchanged.
        if (changeColumnEvent != null) {
            int typeId = changeColumnEvent.getTypeId();
            int index = -1;
            for (int i = 0; i < currentShowColumns.size(); i++) {
                if (currentShowColumns.get(i).getType_id() == typeId) {
                    index = i;
                    break;
                }
            }

            if (index >= 0) {
                final CommonNavigator commonNavigator = (CommonNavigator) tabLayout.getNavigator();
                if (commonNavigator != null) {
                    if (isHasRecommendColumn) {
                        commonNavigator.onPageSelected(index + 1);
                    } else {
                        commonNavigator.onPageSelected(index);
                    }
                }
                if (isHasRecommendColumn) {
                    vpNewsMainStyle1.setCurrentItem(index + 1);
                } else {
                    vpNewsMainStyle1.setCurrentItem(index);
                }
            }
        } else {

            // With no pending event, the strip and the pager both reset to the first page.
            tabLayout.getNavigator().onPageSelected(0);

            vpNewsMainStyle1.setCurrentItem(0);
        }

        // The event is consumed here so that the next refresh does not re-apply it.
        changeColumnEvent = null;


    }


    /**
     * Runs only in fixed-column mode and only decides which header variant is visible; an empty
     * column list shows the empty view and changes no header.
     */
    private void handleConfigIdsNeedShow(ArrayList<TypeBean.ListBean> currentShowColumns) {

        if (categoryIdList == null) {
            return;
        }

        if (currentShowColumns == null || currentShowColumns.size() == 0) {
            lvNoContent.setVisibility(View.VISIBLE);
            mMainContentLL.setVisibility(View.GONE);
            return;
        }

        newHeaderLl.setVisibility(View.VISIBLE);
        // When opened from discovery, the title header is hidden. With a title bar, the back
        // button and status-bar spacer show over a coloured tab row, and the host's header_ic is
        // hidden. Without one, the spacer and the title are hidden.
        if (fromFind) {//从发现过来
            newHeaderLl.setVisibility(View.GONE);
            if (isNeedTitleBar) {
                llBackOfTabLayoutScroll.setVisibility(View.VISIBLE);
                ivBackOfTabLayoutScroll.setColorFilter(Color.parseColor(TMSharedPUtil.getTMTitleTextColor(mContext)));

                statusBarVirtual.setVisibility(View.VISIBLE);
                if (mContext instanceof TitleChange) { //needTitleBar的时候
                    View headerIc = mContext.findViewById(R.id.header_ic);
                    headerIc.setVisibility(View.GONE);
                }

                newHeaderLl.setVisibility(View.GONE);
                statusBarVirtual.setVisibility(View.VISIBLE);
                if (TMSharedPUtil.getTMTitleBarColor(mContext) != null) {
                    Drawable titleBarColor = new BitmapDrawable(getResources(), TMSharedPUtil.getTMTitleBarColor(mContext));
                    rlTabLayoutInContent.setBackground(titleBarColor);
                } else {
                    rlTabLayoutInContent.setBackgroundColor(themeColor);
                }
            } else {
                statusBarVirtual.setVisibility(View.GONE);
                tvNewHeaderTitle.setVisibility(View.GONE);
            }
        } else {//非从发现过来
            if (isNeedTitleBar) {
                newHeaderLl.setVisibility(View.GONE);
                statusBarVirtual.setVisibility(View.VISIBLE);
                newHeaderLl.setVisibility(View.GONE);
                if (TMSharedPUtil.getTMTitleBarColor(mContext) != null) {
                    Drawable titleBarColor = new BitmapDrawable(getResources(), TMSharedPUtil.getTMTitleBarColor(mContext));
                    rlTabLayoutInContent.setBackground(titleBarColor);
                } else {
                    rlTabLayoutInContent.setBackgroundColor(themeColor);
                }
                // With a title bar and exactly one column, the tab row is replaced by the simple
                // title header showing newHeaderTitle; with several columns, only the scroll
                // container around the strip is hidden.
                if (currentShowColumns.size() == 1) {
                    rlTabLayoutInContent.setVisibility(View.GONE);
                    newHeaderLl.setVisibility(View.VISIBLE);
                    if (newHeaderLl != null) {
                        if (TMSharedPUtil.getTMTitleBarColor(mContext) != null) {
                            Drawable titleBarColor = new BitmapDrawable(getResources(), TMSharedPUtil.getTMTitleBarColor(mContext));
                            newHeaderLl.setBackground(titleBarColor);
                        } else {
                            newHeaderLl.setBackgroundColor(themeColor);
                        }
                    }

                    if (tvNewHeaderTitle != null) {
                        tvNewHeaderTitle.setTextColor(Color.parseColor(TMSharedPUtil.getTMTitleTextColor(mContext)));
                    }

                    if (tvNewHeaderTitle != null) {
                        tvNewHeaderTitle.setText(newHeaderTitle);
                    }

                } else {
                    llTabLayoutScroll.setVisibility(View.GONE);
                }
            } else {
                // Without a title bar, the simple title header shows in the title-bar colours and
                // the status-bar spacer is removed.
                newHeaderLl.setVisibility(View.VISIBLE);
                if (newHeaderLl != null) {
                    if (TMSharedPUtil.getTMTitleBarColor(mContext) != null) {
                        Drawable titleBarColor = new BitmapDrawable(getResources(), TMSharedPUtil.getTMTitleBarColor(mContext));
                        newHeaderLl.setBackground(titleBarColor);
                    } else {
                        newHeaderLl.setBackgroundColor(themeColor);
                    }
                }

                if (tvNewHeaderTitle != null) {
                    tvNewHeaderTitle.setTextColor(Color.parseColor(TMSharedPUtil.getTMTitleTextColor(mContext)));
                }

                if (tvNewHeaderTitle != null) {
                    tvNewHeaderTitle.setText(newHeaderTitle);
                }
                statusBarVirtual.setVisibility(View.GONE);

            }
        }

    }

    /**
     * Fixed-column mode hides the default header, its slot container and the channel edit button,
     * and adds no recommend page, so isHasRecommendColumn stays false on this path.
     */
    private void initDataHasIds() {
        //配置栏目
        pageFragments.clear();
        pageTitles.clear();
        currentShowTypeIds.clear();
        baseHeaderRL.setVisibility(View.GONE);
        headContainerLl.setVisibility(View.GONE);
        lvEditCategoryIv.setVisibility(View.GONE);

        tabType = topLevelConfig.getList_type_show();
        getOneTypeList();
    }

    private void handleConfigIds(JsonObject result) {

        //配置栏目
        pageFragments.clear();
        pageTitles.clear();
        currentShowTypeIds.clear();
        currentShowColumns.clear();

        lvNoContent.setVisibility(View.VISIBLE);
        mMainContentLL.setVisibility(View.GONE);
        TypeBean typeBean = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(result), TypeBean.class);
        if (typeBean == null || typeBean.getList() == null || typeBean.getList().isEmpty()) {
            return;
        }
        lvNoContent.setVisibility(View.GONE);
        mMainContentLL.setVisibility(View.VISIBLE);
        List<TypeBean.ListBean> serverAllRows = typeBean.getList();

        // Columns follow the order of the configured ids, not the server order: ids "7,3" put
        // column 7 first. A repeated id adds its column twice, and ids missing from the server are
        // skipped.
        for (String id : categoryIdList) {
            for (int i = 0; i < serverAllRows.size(); i++) {
                if (serverAllRows.get(i).getType_id() == Integer.parseInt(id)) {
                    currentShowColumns.add(serverAllRows.get(i));
                }
            }

        }


        // The header variant is chosen before the pages are built, and the navigator is built last
        // because it counts pageTitles.
        handleConfigIdsNeedShow(currentShowColumns);

        iteratorAndAddFragmentHasConfigIds();

        initTabLayoutStyle(tabLayout);
        changeColumnEvent = null;
    }

    /**
     * One fragment per visible column, built by FragmentUtil with the current tabType. When no
     * event is pending, the first column with is_home_page 1 becomes the pending selection, which
     * handleNotConfigIds then applies.
     */
    private void iteratorAndAddFragment() {
        for (int i = 0; i < currentShowColumns.size(); i++) {
            TypeBean.ListBean columnBean = currentShowColumns.get(i);
            String rdName = columnBean.getType_name();
            int typeId = columnBean.getType_id();
            pageFragments.add(FragmentUtil.createFragment(mContext, columnBean, tabType));
            pageTitles.add(rdName);
            currentShowTypeIds.add(typeId);
            //寻找并初始化指定tab
            if (changeColumnEvent == null && columnBean.getIs_home_page() == 1) {
                changeColumnEvent = new ChangeColumnEvent();
                changeColumnEvent.setTypeId(typeId);
            }
        }
        //adapter
        initFragmentAdapter();
    }

    /**
     * Fixed-mode version: an empty selection shows the empty view and builds no pager; no
     * home-page column is looked up here.
     */
    private void iteratorAndAddFragmentHasConfigIds() {
        if (currentShowColumns.isEmpty()) {
            lvNoContent.setVisibility(View.VISIBLE);
            mMainContentLL.setVisibility(View.GONE);
            return;
        }

        for (int i = 0; i < currentShowColumns.size(); i++) {
            TypeBean.ListBean columnBean = currentShowColumns.get(i);
            String rdName = columnBean.getType_name();
            int typeId = columnBean.getType_id();
            pageFragments.add(FragmentUtil.createFragment(mContext, columnBean, tabType));
            pageTitles.add(rdName);
            currentShowTypeIds.add(typeId);
        }
        lvNoContent.setVisibility(View.GONE);
        mMainContentLL.setVisibility(View.VISIBLE);
        if (changeColumnEvent != null) {
            int typeId = changeColumnEvent.getTypeId();
            int index = -1;
            for (int i = 0; i < currentShowColumns.size(); i++) {
                if (currentShowColumns.get(i).getType_id() == typeId) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                // In fixed mode isHasRecommendColumn is false, so these offsets add nothing.
                tabLayout.getNavigator().onPageSelected(isHasRecommendColumn ? index + 1 : index);
                vpNewsMainStyle1.setCurrentItem(isHasRecommendColumn ? index + 1 : index);
            }
        } else {
            vpNewsMainStyle1.setCurrentItem(0);
        }

        //adapter
        initFragmentAdapter();
    }

    private void initFragmentAdapter() {

        try {
            // The adapter is created only once; later rebuilds call notifyDataSetChanged, which
            // together with POSITION_NONE below makes the pager re-query every page.
            if (fragmentStatePagerAdapter == null) {
                fragmentManager = getChildFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();

                // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed; the
                // pages beside it stay at most started.
                fragmentStatePagerAdapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @NotNull
                    @Override
                    public Fragment getItem(int position) {
                        return pageFragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return pageFragments == null ? 0 : pageFragments.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        // Page titles combine the column name and type id, for example
                        // "Sports_12", read from currentShowColumns by pager position.
                        TypeBean.ListBean columnBean = currentShowColumns.get(position);
                        String pageTitle = columnBean.getType_name() + "_" + columnBean.getType_id();
                        return pageTitle;
                    }

                    @Override
                    public long getItemId(int position) {
                        // FragmentPagerAdapter builds each fragment's tag from this id, so a new
                        // fragment instance at the same position gets a new tag instead of being
                        // matched to the old one.
                        return pageFragments.get(position).hashCode();
                    }

                    @Override

                    @NonNull
                    public Object instantiateItem(@NonNull ViewGroup container, int position) {
                        return super.instantiateItem(container, position);
                    }
                    // Left empty, so pages that leave the offscreen window are not detached by the
                    // adapter.
                    @Override
                    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    }
                    @Override
                    public int getItemPosition(@NonNull Object object) {
                        return POSITION_NONE;
                    }
                };
                vpNewsMainStyle1.setAdapter(fragmentStatePagerAdapter);
                vpNewsMainStyle1.setOffscreenPageLimit(2);
            } else {
                fragmentStatePagerAdapter.notifyDataSetChanged();
            }
            // Up to two pages on each side of the current one are kept by the pager.
            vpNewsMainStyle1.setOffscreenPageLimit(2);
        } catch (Exception e) {

        }
    }

    public boolean isLogin() {
        // An empty token counts as logged out. The login screen is opened through the implicit
        // action "<package>.usercenter.login", and the caller's action stops.
        if (TextUtils.isEmpty(TMSharedPUtil.getTMToken(mContext))) {
            final Intent intent = new Intent( mContext.getPackageName() + ".usercenter.login");
            mContext.startActivity(intent);
            return false;
        }
        return true;
    }

    private void handScanQRCode() {
        // Without camera permission this only requests it with code 1207, and the scanner does not
        // open on this tap; with permission it opens the capture screen directly.
        boolean b = TMPermission.getInstance().hasPermission(mContext, Manifest.permission.CAMERA);
        if (!b) {
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, 1207);
        } else {
            Intent intent = new Intent(mContext, CaptureActivity.class);
            Objects.requireNonNull(mContext).startActivity(intent);
        }
    }

    /**
     * Delivered on the main thread. Fixed-column mode ignores all events. The event is stored
     * before its type is checked, so even a type 0 event stays pending and affects the next
     * rebuild.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpPage(ChangeColumnEvent changeColumnEvent) {
        if (categoryIdList!= null && categoryIdList.length > 0) {
            return;
        }

        this.changeColumnEvent = changeColumnEvent;
        if (this.changeColumnEvent == null) {
            return;
        }
        int changeType = this.changeColumnEvent.getChangeType();
        //0do nothing
        if (changeType == 0) {
            return;
        }

        /**
         * 1重新请求indexlist数据
         */
        if (changeType == 1) {
            // Type 1 rebuilds from a list carried by the event after a 200ms delay, or refetches
            // through getOneTypeList when it carries none; either way the stored event forces the
            // rebuild past the guard in getOneTypeListCallback.
            JsonObject allColumnList = this.changeColumnEvent.getAllColumnList();
            if (allColumnList != null) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> getOneTypeListCallback(true, allColumnList), 200);
            } else {
                getOneTypeList();
            }
        } else if (changeType == 2) {
            /**
             * 2指定栏目
             */
            for (int i = 0; i < currentShowTypeIds.size(); i++) {
                if (changeColumnEvent.getTypeId() == currentShowTypeIds.get(i)) {
                    vpNewsMainStyle1.setCurrentItem(i);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // All video playback is released whenever the fragment pauses, including on a switch to
        // another screen.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onLogin() {
        // Both login and logout post the same refresh event, so subscribers reload followed
        // subscriptions for the new account state.
        EventBus.getDefault().post(new RefreshFollowedSubscribeEvent());
    }

    @Override
    public void onLogout() {
        EventBus.getDefault().post(new RefreshFollowedSubscribeEvent());
    }
}
