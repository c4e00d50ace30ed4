/*
 * Runs a news home screen with two layers: a banner grid inside a pull-to-refresh layout, and a
 * page-by-page flip list of articles shown over it. On view creation it reads the arguments,
 * starts the presenter, which requests the config and the type list, and builds the views. The
 * presenter's refresh callbacks then fill each layer. Pulling up on the banners, or tapping "more
 * recommend", loads either the top list or the default type list, and the flip layer appears 500
 * ms after the results. EventBus events switch the type, jump into the top list or reset back to
 * the banners. These paths share pageIndex, currentTypeId and currentListType.
 */
package com.pelnelix.ventures.tm_news.view.newhomepage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.sclimin.recycler.flip.FlipLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMConstant;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.share.event.NewsRefreshEvent;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.hbb.AdapterPlate;
import com.pelnelix.ventures.tm_news.adapter.hbb.HBBAdapter;
import com.pelnelix.ventures.tm_news.adapter.hbb.WZHomePageListAdapter;
import com.pelnelix.ventures.tm_news.base.NewsBaseFragment;
import com.pelnelix.ventures.tm_news.bean.hbb.BannerInfo;
import com.pelnelix.ventures.tm_news.bean.news.TypeBean;
import com.pelnelix.ventures.tm_news.bean.v3.LinkTypeName;
import com.pelnelix.ventures.tm_news.bean.v3.SearchArticleBean;
import com.pelnelix.ventures.tm_news.event.PlayTopLogoVideo;
import com.pelnelix.ventures.tm_news.event.RequestTypeData;
import com.pelnelix.ventures.tm_news.event.ScrollToPositionEvent;
import com.pelnelix.ventures.tm_news.event.ShowAndJumpPositionEvent;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.ConfigUtil;
import com.pelnelix.ventures.tm_news.util.DownloadApi;
import com.pelnelix.ventures.tm_news.util.DownloadCallBack;
import com.pelnelix.ventures.tm_news.util.FileUtils;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.ScreenUtil;
import com.pelnelix.ventures.tm_news.view.index.channel.ChannelManageActivity;
import com.pelnelix.ventures.tm_news.view.index.search.NewsSearchActivity;
import com.pelnelix.ventures.tm_news.widget.DialogTopList;
import com.pelnelix.ventures.tm_news.widget.MorePlateViewDialog;
import com.pelnelix.ventures.tm_news.widget.NestedSmartRefresh;
import com.pelnelix.ventures.tm_news.widget.RelativeLayourIInterceptor;
import com.pelnelix.ventures.tools.StatusbarColorUtils;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMDensity;
import com.pelnelix.ventures.tools.TMSharedP;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Acts as the presenter's view, as the item-click target for both adapters and as a gesture
 * listener; several views pass this fragment to setOnClickListener, so onClick below dispatches
 * their clicks by view id.
 */
public class WZNewsMainFragment extends NewsBaseFragment implements NewsMainContract.View, ArticleOperationListener.WZHomePageOperation, GestureDetector.OnGestureListener {


    /**
     * Wraps the banner grid: pull-down reloads the banners, and pull-up (load-more) opens the flip
     * list through handleBannerLoadMore.
     */
    private SmartRefreshLayout mSwipeBanner;
    private TextView tvHintNoHbbList;
    private RelativeLayout rlTipMask;
    private NewsMainContract.Presenter mPresenter;
    private RecyclerView mNewsListRv;
    /**
     * Makes changeVideoSize run only for the first video size report, so the surface is resized
     * once per fragment.
     */
    private boolean hasChanged;
    /**
     * The type entries that fit in the bottom row, as chosen by setAdapterData; it is passed to
     * MorePlateViewDialog together with currentTypeId.
     */
    List showedPlateList = new ArrayList();
    private ImageView hbbIvBack;
    private RelativeLayout rlHbbList;
    private FragmentActivity mContext;
    private View viewTopLineIndex;
    private ImageView newsLogoIv;
    /**
     * A 1-based page number for the flip list. It is reset to 1 before each new list is requested,
     * and refreshList and refreshListV3 use it to choose between replacing and appending.
     */
    private int pageIndex = 1;
    private int currentTypeId;//栏目id
    private int defaultTypeId;//默认栏目id
    private RecyclerView rvHbb;// 热榜数据
    private NestedSmartRefresh swRvHBB;// 刷新热榜列表
    private HBBAdapter mHBBAdapter;// 热榜列表适配器
    private RelativeLayout rvNoContentBanner;
    private RelativeLayourIInterceptor rvFlipListNoContent;
    /**
     * The server-reported total from the last refreshListV3 response; onLoadMore stops paging once
     * pageIndex * 20 reaches it.
     */
    private int mTotal;
    ///	0 当前为其它栏目有轮播图，点击栏目跳转时 直接跳转，
    // 1 当前为top榜单 有轮播图 点击栏目后 跳转到接口的第一个栏目，
    // 2 当前无轮播图，点击栏目跳轉時 直接跳转
    private int currentListType = 2;
    private WZHomePageListAdapter listAdapter;
    private ImageView ivRelatedPlateMore;
    private RecyclerView rvRelatedPlateIndex;
    private AdapterPlate<JsonObject> apRelatePlate;
    /**
     * Both are read from the stored config in initType. top_switch picks the branch in
     * handleBannerLoadMore, while topSwitchFromConfig is handed to HBBAdapter and narrows the
     * bottom-row width.
     */
    private int top_switch = 0;
    private int topSwitchFromConfig = 0;
    private ImageView ivTopLogoIndex;
    private RelativeLayout rl_more_recommend;
    /**
     * The hint shown in the flip layer's empty state when a type list has no articles.
     */
    private final String NO_NEWS = "此栏目下暂无资讯";
    private SurfaceView videoView;
    private RelativeLayout rlLogoWzVideo;
    /**
     * Created only when a cached logo video exists. onDestroy releases it and sets it back to
     * null, which is why onResume checks for null.
     */
    private MediaPlayer mMediaPlayer;


    /**
     * The bundle becomes the fragment arguments; initIntent later reads its "androidParam" and
     * "param" keys.
     */
    public static Fragment newInstance(Bundle bundle) {
        WZNewsMainFragment fragment = new WZNewsMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keeps the host activity for later calls and sets dark status bar icons. The footer labels
     * are static fields of ClassicsFooter, so they apply to every ClassicsFooter created
     * afterwards, including the one in initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();

        StatusbarColorUtils.setStatusBarDarkIcon(getActivity(), true);
        ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉加载更多资讯页";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "放开进入更多资讯页";

        // Initialises a helper class by reflection; if that class or its static init(Context) is
        // not present, the exception is only printed and the fragment carries on.
        try {
            Class<?> cls = Class.forName("com.pelnelix.ventures.devkit.TmDevkit");
            Method getAllMobileMethod = cls.getMethod("init", Context.class);
            getAllMobileMethod.invoke(getAllMobileMethod, mContext);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inflates the layout without attaching it; the views are looked up in onViewCreated.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hbb_fragment_news_main, container, false);
    }

    /**
     * Registers for EventBus (unregistered in onDestroy), then reads the arguments before the
     * presenter is created, and builds the views last.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);

        initIntent();
        initPresenter();
        initView(view);
    }

    // topswitch转换 头部样式图以及列表状态页面处理
    private void initType() {

        // A missing key or unparsable config leaves the defaults (top_switch 0, currentListType
        // 2). A null config makes configJson null, and the resulting exception is caught.
        String config = SPUtil.getConfig(mContext, "config");
        try {
            JsonObject configJson = GsonUtil.gson.fromJson(config, JsonObject.class);
            if (configJson.has("top_switch")){

                top_switch = configJson.get("top_switch").getAsInt();
                topSwitchFromConfig = configJson.get("top_switch").getAsInt();
                // With top_switch 1, pull-up opens the top list, so the top logo and its divider
                // line are shown.
                if (configJson.get("top_switch").getAsInt() ==1){

                    currentListType = 1;
                    ivTopLogoIndex.setVisibility(View.VISIBLE);

                    viewTopLineIndex.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when the config could not be read, so the flip list always gets an adapter;
        // each refreshConfig call builds a fresh one.
        handleViewAfterTopSwitch();
    }

    /**
     * Copies the search tab titles from the arguments into ConfigUtil's shared map. "param" is
     * handled after "androidParam", so its titles win when both keys carry the same field. A null
     * JSON string yields a null object, and the resulting exception is caught.
     */
    private void initIntent() {
        Bundle intent = getArguments();
        if (intent != null) {
            if (intent.containsKey("androidParam")) {
                JsonObject tabOption = GsonUtil.gson.fromJson(getArguments().getString("androidParam"), JsonObject.class);
                try {
                    if (tabOption.has("searchNewsTitle")) {
                        ConfigUtil.getInstance().searchTabTitleMap.put("searchNewsTitle", tabOption.get("searchNewsTitle").getAsString());
                    }
                    if (tabOption.has("searchVideoTitle")) {
                        ConfigUtil.getInstance().searchTabTitleMap.put("searchVideoTitle", tabOption.get("searchVideoTitle").getAsString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (intent.containsKey("param")) {
                JsonObject tabOption = GsonUtil.gson.fromJson(getArguments().getString("param"), JsonObject.class);
                try {
                    if (tabOption.has("searchNewsTitle")) {
                        ConfigUtil.getInstance().searchTabTitleMap.put("searchNewsTitle", tabOption.get("searchNewsTitle").getAsString());
                    }
                    if (tabOption.has("searchVideoTitle")) {
                        ConfigUtil.getInstance().searchTabTitleMap.put("searchVideoTitle", tabOption.get("searchVideoTitle").getAsString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Attaches the view before issuing requests. The config reply arrives in refreshConfig and the
     * type list reply in refreshTypeList.
     */
    private void initPresenter() {
        mPresenter = new NewsMainPresenter(mContext);
        mPresenter.attachView(this);
        mPresenter.getConfigList("");
        mPresenter.getOneTypeList();

    }


    /**
     * Looks up and wires every view that the presenter callbacks and event handlers use, then
     * starts the first banner load.
     */
    private void initView(View view) {
        initTitleBar(view);
        ImageView iv_back = view.findViewById(R.id.second_iv_back);
        iv_back.setOnClickListener(v -> getActivity().finish());
        // The back arrow is made visible only when the host activity's simple class name does not
        // contain "BottomNavigationActivity"; otherwise it keeps the visibility set in the layout.
        if (!getActivity().getClass().getSimpleName().contains("BottomNavigationActivity")){
            iv_back.setVisibility(View.VISIBLE);
        }
        rvNoContentBanner = view.findViewById(R.id.rv_no_content);
        newsLogoIv = view.findViewById(R.id.news_logo_iv);
        RelativeLayout rlLogoWz = view.findViewById(R.id.rl_logo_wz);
        rlLogoWzVideo = view.findViewById(R.id.rl_logo_wz_video);


        rlLogoWz.setOnClickListener(this);
        videoView = view.findViewById(R.id.videoView);

        // Needs newsLogoIv, rlLogoWzVideo and videoView found above. It reads the config stored so
        // far, so a logo that refreshConfig saves later takes effect on the next view creation.
        handleLogo();


        rvFlipListNoContent = view.findViewById(R.id.rv_no_content_flip);
        rvRelatedPlateIndex = view.findViewById(R.id.rv_related_plate_index);
        tvHintNoHbbList = view.findViewById(R.id.tv_hint_no_hbb_list);
        rvFlipListNoContent.setOnClickListener(this);
        mNewsListRv = view.findViewById(R.id.news_wenzhou_recycleview);
        mSwipeBanner = view.findViewById(R.id.srl_refresh);

        // Pull-down on the banners requests banner data; the reply arrives in refreshBannerList.
        mSwipeBanner.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initListData();
            }
        });

        rlHbbList = view.findViewById(R.id.rl_hbb_list);
        ivTopLogoIndex = view.findViewById(R.id.iv_top_logo_index);

        ivTopLogoIndex.setOnClickListener(this);
        ivRelatedPlateMore = view.findViewById(R.id.iv_related_plate_more_index);
        ivRelatedPlateMore.setOnClickListener(this);
        viewTopLineIndex = view.findViewById(R.id.view_top_line_index);


        mSwipeBanner.setEnableAutoLoadMore(false);//禁止 banner 自动加载更多

        // Two columns, with the first item spanning both. For example, 5 banners give one
        // full-width row followed by two rows of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0 ) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mNewsListRv.setLayoutManager(gridLayoutManager);
        listAdapter = new WZHomePageListAdapter(getActivity(), getActivity(),this);
        mNewsListRv.setHasFixedSize(true);
        mNewsListRv.setNestedScrollingEnabled(false);

        mNewsListRv.setAdapter(listAdapter);


        // Triggers the OnRefreshListener above, which starts the first banner request.
        mSwipeBanner.autoRefresh();


        // 获取滚动的位置
        mNewsListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.i("xxx", "滑动了");
                if (dy < 0) {

                    boolean canScroll = mNewsListRv.canScrollVertically(1);

                    Log.i("xxx", "上滑" + canScroll);
                } else {
                    Log.i("xxx", "下滑:" + dy + mNewsListRv.canScrollVertically(1));

                    boolean b = mNewsListRv.canScrollVertically(1);

                }
            }
        });


        // 热榜信息列表
        rvHbb = view.findViewById(R.id.rvhbb);
        // The refresh layout around the flip list. Pull-up pages through type lists, and pull-down
        // is switched off by setEnableRefresh(false) below.
        swRvHBB = view.findViewById(R.id.swrvhbb);
        swRvHBB.setEnableAutoLoadMore(true);
        swRvHBB.setRefreshHeader(new ClassicsHeader(mContext));
        swRvHBB.setRefreshFooter(new ClassicsFooter(mContext));
        swRvHBB.setFooterHeight(0.0f);
        swRvHBB.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {// 刷新和加载更多的处理
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {


                // The top list (type 1) is not paged. For type lists, paging stops when the
                // adapter already holds mTotal items or when full pages cover it. For example,
                // mTotal 45: page 1 gives 20 < 45, so page 2 loads; 40 < 45, so page 3 loads; 60
                // >= 45, so paging stops.
                if (currentListType != 1) {
                    if (rvHbb.getAdapter().getItemCount() == mTotal || pageIndex * 20 >= mTotal) {
                        swRvHBB.finishLoadMore();
                        showToast("已到最底部了");
                    } else {
                        Log.i("hbb_flip", "flippedToView 回调了加载更多");
                        pageIndex++;
                        // A request is sent only for list types other than 0; on that path the
                        // footer is finished later, in refreshListV3.
                        if (currentListType != 0) {
                            // Every type-list request in this class uses a page size of 20 and the
                            // same content-type string.
                            mPresenter.getTypeArticleListV3(currentTypeId + "", pageIndex, 20, null, "1,2,3,4,5,6");
                            showToast("数据加载中请稍后");
                        }
                    }
                } else {
                    swRvHBB.finishLoadMore();
                    showToast("已到最底部了");
                }
            }

            // Hides the flip layer and its back arrow, which returns the screen to the banners.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                swRvHBB.finishRefresh();
                swRvHBB.setVisibility(View.GONE);
                rlHbbList.setVisibility(View.GONE);
                hbbIvBack.setVisibility(View.GONE);
            }
        });
        swRvHBB.setEnableRefresh(false);
        // Lays out the articles one page at a time; manager.getPage() gives the page index used
        // for lastPosition.
        rvHbb.setLayoutManager(new FlipLayoutManager(mContext));

        // On each scroll state change, stores the flip manager's current page in lastPosition, or
        // -1 when there is no manager.
        rvHbb.addOnScrollListener(new RecyclerView.OnScrollListener() {
            final int mScrollY = 0;

            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int position = -1;
                lastPosition = position;

                FlipLayoutManager manager = (FlipLayoutManager) recyclerView.getLayoutManager();
                if (manager != null) {
                    position = manager.getPage();
                    lastPosition = position;
                }

                Log.i("hbb_flip", "onScrollStateChanged" + newState);
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Log.d("hbb_flip", "onScrolled: mmRvScrollY: dy: " + dy + ";dx:" + dx);
            }
        });


        hbbIvBack = view.findViewById(R.id.hbb_iv_back);
        // Its click posts NewsRefreshEvent, which this fragment receives itself and which resets
        // the screen back to the banners.
        hbbIvBack.setOnClickListener(this);


        LinearLayout llMoreRecommend = view.findViewById(R.id.ll_more_recommend);

        ImageView iv_more_recommend = view.findViewById(R.id.iv_more_recommend);
        //设置	gif动态展示
        Glide.with(getActivity()).asGif().load(R.drawable.tmni_more).into(iv_more_recommend);
        // Made visible only once refreshBannerList has banners to show; its click runs the same
        // handleBannerLoadMore as pull-up.
        rl_more_recommend = view.findViewById(R.id.rl_more_recommend);
        llMoreRecommend.setOnClickListener(this);

        rlTipMask = view.findViewById(R.id.rl_tip_mask);
        // Tapping the first-run tip mask dismisses it before the five-second timer in
        // handleShowMask does.
        rlTipMask.setOnClickListener(v -> {
            rlTipMask.setVisibility(View.GONE);
        });


    }

    /**
     * The last page reported by the flip list's scroll listener, and the only place it is written.
     */
    private  int lastPosition;

    //1 topswitch刷新适配后的banner头以及列表样式处理
    private void handleViewAfterTopSwitch() {

        // Pull-up on the banner layout does not page the banners; it switches to the flip list
        // instead.
        mSwipeBanner.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                handleBannerLoadMore();
            }
        });

        // topSwitchFromConfig is fixed at construction, while the public topSwitch field is later
        // flipped: 1 when the top list loads, 0 when a type list loads.
        mHBBAdapter = new HBBAdapter(getActivity(), getActivity(),this,topSwitchFromConfig);
        mHBBAdapter.topSwitch = top_switch;
        rvHbb.setAdapter(mHBBAdapter);
    }

    // 2 点击更多推荐，跳转到top榜或默认栏目列表
    private void handleBannerLoadMore() {
        // Every entry into the flip list starts at page 1, so the reply replaces any earlier
        // content rather than appending to it.
        pageIndex = 1;
        if (top_switch == 1) {

            // Position -1 tells refreshTopArticleList not to scroll to a stored page.
            mPresenter.getTopArticleList(-1);
            mHBBAdapter.topSwitch = 1;
            currentListType = 1;

            // A stored currentTypeId of 0 marks the top list, as it does in
            // ShowAndJumpPositionEvent and newsRefreshEvent.
            MMKV.defaultMMKV().encode("currentTypeId", 0);
        } else {
            // For list type 0, the empty state is shown with no request. Otherwise the default
            // type (the first one from refreshTypeList) is loaded and the list type is set to 2.
            if (currentListType == 0) {
                rlHbbList.setVisibility(View.VISIBLE);
                rvFlipListNoContent.setVisibility(View.VISIBLE);
                tvHintNoHbbList.setText(NO_NEWS);
                swRvHBB.setVisibility(View.GONE);
            } else {
                MMKV.defaultMMKV().encode("currentTypeId", defaultTypeId);
                currentListType = 2;
                mHBBAdapter.topSwitch = 0;

                mPresenter.getTypeArticleListV3(defaultTypeId + "", pageIndex, 20, null, "1,2,3,4,5,6");

            }
        }
    }


    // 3 处理视频以及图片
    private void handleLogo() {


        // A top_logo ending in ".mp4" is played from a cached copy and also downloaded if it is
        // missing, so on first launch the default image shows until the file exists. Any other URL
        // is loaded as an image. A missing, empty or unreadable value falls back to the default
        // logo.
        String config = SPUtil.getConfig(mContext, "config");
        try {
            JsonObject configJson = GsonUtil.gson.fromJson(config, JsonObject.class);
            if (configJson.has("top_logo") && !TextUtils.isEmpty(configJson.get("top_logo").getAsString())) {
                String topLogoUrl = configJson.get("top_logo").getAsString();
                if (topLogoUrl.endsWith(".mp4")) {
                    handleVideo(topLogoUrl);
                    downloadVideo(topLogoUrl);


                } else {
                    handleImageLogo(topLogoUrl);

                }

            } else {
                handleImageLogo(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handleImageLogo(null);
        }
    }

    /**
     * Skips the download when the file is already in the package's category-4 cache. Otherwise it
     * passes along the value currently stored under OLDTOPLOGOURL. An IOException from the
     * existence check is only printed.
     */
    private void downloadVideo(String topLogoUrl) {

        try {
            if (FileUtils.isFileExist(mContext, mContext.getPackageName(), topLogoUrl, 4)) {
                return;
            }
            download(topLogoUrl, TMSharedP.getString(mContext, "tm_sp","OLDTOPLOGOURL"));
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Downloads into the category-4 cache. On completion it writes originalVersion back under
     * OLDTOPLOGOURL and logs the URL; onLoad does nothing.
     */
    private void download(String url1, String originalVersion) {
        DownloadApi.Companion.download(mContext, url1, mContext.getPackageName(), 4, new DownloadCallBack() {
            @Override
            public void onFinish() {

                TMSharedP.putString(mContext,"tm_sp","OLDTOPLOGOURL",originalVersion);

                TMLog.i("download", "onNext: 文件下载完成," + url1);
            }

            @Override
            public void onLoad() {

            }
        });
    }


    /**
     * Always hides the video container first. With a null URL it shows the default logo; otherwise
     * it loads the URL and falls back to the default logo on error.
     */
    private void handleImageLogo(String topLogoUrl) {

        rlLogoWzVideo.setVisibility(View.GONE);
        if (topLogoUrl == null) {
            Glide.with(this).load(TMConstant.logo).into(newsLogoIv);
            return;
        }
        RequestOptions error = new RequestOptions()
                .error(TMConstant.logo);

        Glide.with(this).load(topLogoUrl).apply(error).into(newsLogoIv);

    }

    /**
     * Plays the logo only from the cached file; without one, or if the existence check fails, it
     * shows the default image instead.
     */
    private void handleVideo(String topLogoUrl) {
        try {
            if (FileUtils.isFileExist(mContext, mContext.getPackageName(), topLogoUrl, 4)) {
                String filePath = FileUtils.getFilePath(mContext, mContext.getPackageName(), topLogoUrl, 4);


                newsLogoIv.setVisibility(View.GONE);


                // The display is attached in surfaceCreated, because the SurfaceHolder can be used
                // only once its surface exists.
                mMediaPlayer = new MediaPlayer();
                SurfaceHolder holder = videoView.getHolder();
                holder.addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder holder) {
                        mMediaPlayer.setDisplay(holder);
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder holder) {

                    }
                });
                // 设置SurfaceHolder保持常亮
                holder.setKeepScreenOn(true);
                // 设置播放音频流类型
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);


                // Registered before prepare(), so the listener is in place when preparation
                // completes. It starts playback muted; onResume applies the mute again.
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        //判断是否正在播放
                        if (!mMediaPlayer.isPlaying()) {
                            mMediaPlayer.start();
                            mMediaPlayer.setVolume(0, 0);
                        }
                    }
                });
                //设置播放的视频源
                try {
                    // The player plays in a loop and fills the surface with cropping. prepare()
                    // blocks until the local file is ready.
                    mMediaPlayer.setDataSource(mContext, Uri.parse(filePath));
                    mMediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    mMediaPlayer.setLooping(true);
                    mMediaPlayer.prepare();
                } catch (IOException e) {
                    // The image view was hidden above, so it is shown again before falling back to
                    // the default logo.
                    e.printStackTrace();
                    newsLogoIv.setVisibility(View.VISIBLE);
                    handleImageLogo(null);
                }
                // Resizes the surface to the video's aspect ratio once, guarded by hasChanged.
                mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

                        if (!hasChanged) {
                            changeVideoSize(mMediaPlayer, rlLogoWzVideo);
                            hasChanged = true;
                        }

                    }
                });

            } else {
                handleImageLogo(null);
            }
        } catch (IOException e) {
            e.printStackTrace();
            handleImageLogo(null);
        }
    }

    /**
     * Scales the video by the larger of its width and height ratios, so the result fits inside the
     * current surface, and centres it. For example, a 1920x1080 video on a 960x300 surface gives
     * ratios 2.0 and 3.6; with max 3.6 the result is ceil(533.3) x 300 = 534x300. A zero-sized
     * surface gives an infinite ratio, and the size becomes 0x0.
     */
    private void changeVideoSize(MediaPlayer mp, RelativeLayout rlLogoWzVideo) {
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();


        //获取视频尺寸
        int surfaceWidth = videoView.getWidth();
        int surfaceHeight = videoView.getHeight();
        float max;
        // 竖屏视频
        if (videoHeight > videoWidth) {
            // 假如等比例缩放，计算缩放值
            max = Math.max((float) videoWidth / (float) surfaceWidth, (float) videoHeight / (float) surfaceHeight);
        } else {
            // 假如等比例缩放，计算缩放值
            max = Math.max(((float) videoWidth / (float) surfaceWidth), (float) videoHeight / (float) surfaceHeight);
        }

        //根据尺寸比例缩放视频，计算出缩放后的尺寸
        videoWidth = (int) Math.ceil((float) videoWidth / max);
        videoHeight = (int) Math.ceil((float) videoHeight / max);
        // 设置VideoView布局参数
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, rlLogoWzVideo.getId());
        // Replaces the surface's layout params entirely with the computed size and the centring
        // rule.
        videoView.setLayoutParams(layoutParams);


    }


    /**
     * Shows the tip mask only the first time. The "has_show" flag is committed synchronously
     * before the five-second timer starts, so later onResume calls skip it even if the app is
     * closed mid-countdown.
     */
    private void handleShowMask() {
        SharedPreferences wzShowMask = getActivity().getSharedPreferences("wz_show_mask", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = wzShowMask.edit();
        boolean hasShow = wzShowMask.getBoolean("has_show", false);
        if (!hasShow) {
            rlTipMask.setVisibility(View.VISIBLE);
            edit.putBoolean("has_show", true);
            edit.commit();
            new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long l) {
                    long second = l / 1000;

                }

                @Override
                public void onFinish() {
                    rlTipMask.setVisibility(View.GONE);
                }
            }.start();
        }
    }


    /**
     * The argument 0 is passed to the presenter as is; the reply arrives in refreshBannerList.
     */
    private void initListData() {
        mPresenter.getBannerList(0);
    }

    /**
     * 初始化标题
     */
    private void initTitleBar(View view) {
        // Sizes the status bar placeholder to the real status bar height; if the view or its
        // params are missing, the exception is only printed.
        try {
            View statusView = view.findViewById(R.id.base_status_view);
            ViewGroup.LayoutParams params = statusView.getLayoutParams();
            params.height = ScreenUtil.getStatusBarHeight(getActivity());
            statusView.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but the mask itself appears only once, because of the stored flag.
        handleShowMask();

        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(0, 0);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated; the player is released and cleared so a
        // later onResume skips it.
        EventBus.getDefault().unregister(this);

        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for every view that was given this fragment as its click listener.
        if (v.getId() == R.id.lv_no_show_iv) {
            mPresenter.getChannelList(TMSharedPUtil.getTMToken(Objects.requireNonNull(getActivity())));
        } else if (v.getId() == R.id.lv_edit_category) {
            startActivity(new Intent(getActivity(), ChannelManageActivity.class));
        } else if (v.getId() == R.id.rl_logo_wz) {
            Intent intent = new Intent(getActivity(), NewsSearchActivity.class);
            if (getActivity() != null) getActivity().startActivity(intent);
        } else if (v.getId() == R.id.rv_no_content_flip) {

        } else if (v.getId() == R.id.hbb_iv_back) {
            EventBus.getDefault().post(new NewsRefreshEvent());
        } else if (v.getId() == R.id.iv_related_plate_more_index) {

            // Opens the full type list, starting from the entries already shown and with the
            // current type highlighted.
            new MorePlateViewDialog(mContext, false, showedPlateList, null, currentTypeId).show();


        } else if (v.getId() == R.id.iv_top_logo_index) {

            new DialogTopList(mContext).show();


        } else if (v.getId() == R.id.ll_more_recommend) {

            handleBannerLoadMore();

        }
    }

    @Override
    public void refreshBannerList(String data) {
        // Stops the refresh spinner first, so it ends whichever branch follows.
        mSwipeBanner.finishRefresh();
        if (!TextUtils.isEmpty(data)) {
            Log.i("refreshBannerList", "refreshBannerList: " + GsonUtil.gson.toJson(data));
            JsonObject dataJson = GsonUtil.gson.fromJson(data, JsonObject.class);
            // Only a JSON array under "data" is read as banners; an object, an empty array or
            // empty input shows the no-content view.
            if (!(dataJson.get("data") instanceof JsonObject)) {
                List<BannerInfo> imagesUrl = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(dataJson.get("data")), new TypeToken<List<BannerInfo>>() {
                }.getType());

                if (imagesUrl!=null&& imagesUrl.size()>0){
                    rvNoContentBanner.setVisibility(View.GONE);
                    mNewsListRv.setVisibility(View.VISIBLE);
                    listAdapter.setData(imagesUrl);

                    // The "more recommend" entry becomes visible once banners exist, and nothing
                    // in this class hides it again.
                    rl_more_recommend.setVisibility(View.VISIBLE);
                }else {
                    showNoContent();
                }
            } else {
                showNoContent();
            }

        } else {
            showNoContent();
        }
    }

    private void showNoContent() {
        rvNoContentBanner.setVisibility(View.VISIBLE);
        mNewsListRv.setVisibility(View.GONE);
    }

    @Override
    public void refreshList(JsonObject data) {
        Log.i("XXX refreshList", GsonUtil.gson.toJson(data));

        if (data != null && data.get("list") != null) {

            List<SearchArticleBean> lists = GsonUtil.gson.fromJson(data.get("list"), new TypeToken<List<SearchArticleBean>>() {
            }.getType());

            if (lists != null && lists.size() > 0) {
                swRvHBB.setVisibility(View.VISIBLE);


                if (pageIndex == 1) {

                    mHBBAdapter.setData(lists, rvHbb);
                } else {
                    mHBBAdapter.addData(lists, rvHbb);
                }

            } else {

                if (pageIndex > 1) showToast("已到最底部了");
            }
        }
        hideBanner();

    }

    private void hideBanner() {
        // Waits 500 ms before finishing the banner load-more and showing the flip layer and back
        // arrow. The Handler uses the looper of the thread that calls this method.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeBanner.finishLoadMore();
                rlHbbList.setVisibility(View.VISIBLE);
                hbbIvBack.setVisibility(View.VISIBLE);
            }
        }, 500);

    }

    @Override
    public void refreshConfig(JsonObject data) {
        Log.i("refreshConfig", "refreshConfig: " + GsonUtil.gson.toJson(data));
        if (data != null && getActivity() != null) {
            SPUtil.putConfig(getActivity(), GsonUtil.gson.toJson(data), "config");

            try {
                JsonObject configJson = GsonUtil.gson.fromJson(data, JsonObject.class);

                if (configJson.has("top_logo") && !TextUtils.isEmpty(configJson.get("top_logo").getAsString())) {
                    String topLogoUrl = configJson.get("top_logo").getAsString();
                    if (topLogoUrl.endsWith(".mp4")) {
                        downloadVideo(topLogoUrl);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        initType();
    }

    @Override
    public void refreshTypeList(JsonObject data) {
        Log.i("refreshTypeList", "refreshTypeList: " + GsonUtil.gson.toJson(data));
        // Stores the whole type list under "allType", or an empty string when there are no types;
        // showTypeListInBottom treats an empty value as no types. The first type becomes both the
        // current and the default type.
        TypeBean typeBean = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(data), TypeBean.class);

        MMKV mPublicSettings = MMKV.defaultMMKV();
        if (typeBean != null && typeBean.getList() != null && typeBean.getList().size() > 0) {
            mPublicSettings.encode("allType", GsonUtil.gson.toJson(typeBean));
            currentTypeId = typeBean.getList().get(0).getType_id();
            defaultTypeId = typeBean.getList().get(0).getType_id();
        } else {
            mPublicSettings.encode("allType", "");
        }
    }

    @Override
    public void refreshTopArticleList(String data, int position) {
        swRvHBB.finishRefresh();
        swRvHBB.finishLoadMore();
        currentTypeId = 0;

        currentListType = 1;

        mHBBAdapter.topSwitch = 1;
        if (apRelatePlate != null) {
            // Keeps the bottom row's highlight in sync; id 0 is the top list.
            apRelatePlate.setmTypeId(currentTypeId);
        }
        if (data != null) {
            TMLog.i("getTopArticleList", data);
            JsonObject o = GsonUtil.gson.fromJson(data, JsonObject.class);
            int code = o.get("code").getAsInt();
            try {
                // Only code 200 with a "data" object is read. Any other reply, a parse error or
                // null data shows the top-list empty hint together with the bottom type row.
                if (code == 200 && o.get("data") != null) {
                    JsonObject jObj = o.get("data").getAsJsonObject();
                    List<SearchArticleBean> lists = GsonUtil.gson.fromJson(jObj.get("list"), new TypeToken<List<SearchArticleBean>>() {
                    }.getType());

                    if (lists != null && lists.size() > 0) {
                        swRvHBB.setVisibility(View.VISIBLE);

                        mHBBAdapter.setData(lists, rvHbb);
                    } else {
                        rvFlipListNoContent.setVisibility(View.VISIBLE);
                        tvHintNoHbbList.setText("TOP榜下暂无资讯");
                        swRvHBB.setVisibility(View.GONE);

                        showTypeListInBottom();
                    }
                } else {
                    rvFlipListNoContent.setVisibility(View.VISIBLE);
                    showTypeListInBottom();
                    tvHintNoHbbList.setText("TOP榜下暂无资讯");
                    swRvHBB.setVisibility(View.GONE);

                }

            } catch (Exception e) {
                rvFlipListNoContent.setVisibility(View.VISIBLE);
                showTypeListInBottom();
                tvHintNoHbbList.setText("TOP榜下暂无资讯");
                swRvHBB.setVisibility(View.GONE);

            }
        } else {
            rvFlipListNoContent.setVisibility(View.VISIBLE);
            showTypeListInBottom();
            tvHintNoHbbList.setText("TOP榜下暂无资讯");
            swRvHBB.setVisibility(View.GONE);

        }
        hideBanner();
        // A position from ShowAndJumpPositionEvent moves the flip list to that page; -1 leaves it
        // where it is.
        if (position != -1) {
            try {
                rvHbb.scrollToPosition(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //底部标签展示
    private void showTypeListInBottom() {
        // Lays the type names out in wrapping rows that do not scroll on their own. A new adapter
        // is created on every call, and later setmTypeId calls go to that newest adapter.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        manager.setAlignItems(AlignItems.FLEX_END);
        rvRelatedPlateIndex.setLayoutManager(manager);
        apRelatePlate = new AdapterPlate<>(mContext, new ArrayList<>(), 1, new AdapterPlate.OnClick() {
            @Override
            public void onClick() {

            }
        }, currentTypeId);
        rvRelatedPlateIndex.setAdapter(apRelatePlate);
        // Reads the list saved by refreshTypeList; if nothing is stored, the "more" arrow is
        // hidden.
        String allType = MMKV.defaultMMKV().decodeString("allType");
        if (allType != null && !TextUtils.isEmpty(allType)) {
            TypeBean typeBean = GsonUtil.gson.fromJson(allType, TypeBean.class);
            if (typeBean.getList() != null && typeBean.getList().size() > 0) {
                setAdapterData(apRelatePlate, typeBean.getList());
            }
        } else {
            ivRelatedPlateMore.setVisibility(View.GONE);
        }
    }

    // 根据栏目宽度以及显示总栏目数量，显示栏目，
    private void setAdapterData(AdapterPlate<JsonObject> apRelatePlate, List list) {
        showedPlateList = new ArrayList<>();
        if (list.size() == 1) {
            apRelatePlate.setData(list);
            // subList returns a view of the caller's list, not a copy.
            showedPlateList = list.subList(0, 1);
        } else if (list.size() > 1) {

            //可用宽度：屏宽减去 87dp，top榜开启时再减去 56dp
            int screenWide = TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 87f)
                    - (topSwitchFromConfig == 1 ? TMDensity.dipToPx(mContext, 56f) : 0);

            int tvWide = 0;

            View inflate = View.inflate(mContext, R.layout.relate_plate_item, null);
            TextView tvPlateName = inflate.findViewById(R.id.tv_plate_name);

            // The list is untyped, so the name is taken from whichever of the four element types
            // matches.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof JsonObject) {
                    tvPlateName.setText(((JsonObject) list.get(i)).get("name").getAsString());
                }
                if (list.get(i) instanceof TypeBean.ListBean) {
                    tvPlateName.setText(((TypeBean.ListBean) list.get(i)).getType_name());
                }
                if (list.get(i) instanceof LinkTypeName) {
                    tvPlateName.setText(((LinkTypeName) list.get(i)).getType_name());
                }
                if (list.get(i) instanceof LinkedTreeMap) {
                    tvPlateName.setText(((LinkedTreeMap) list.get(i)).get("type_name").toString());
                }

                // Measuring with 0 for both specs means UNSPECIFIED, which gives each name's
                // natural width.
                inflate.measure(0, 0);
                int measuredWidth = inflate.getMeasuredWidth();

                tvWide += measuredWidth;
                TMLog.i("setAdapterData", measuredWidth + tvPlateName.getText().toString()
                        + "，  rl_rv_related_plate："
                        + screenWide);
                if (tvWide > screenWide) {
                    int indexS = i;
                    // If even the first name overflows, it is still shown alone rather than
                    // showing nothing.
                    if (indexS == 0) indexS += 1;
                    apRelatePlate.setData(list.subList(0, indexS));
                    showedPlateList = list.subList(0, indexS);
                    // Returns here, which leaves ivRelatedPlateMore's visibility as it was.
                    return;
                }
            }
            apRelatePlate.setData(list);
        }
        // The "more" arrow is shown when the kept list is shorter than the full list.
        if (showedPlateList.size() < list.size()) ivRelatedPlateMore.setVisibility(View.VISIBLE);
        else ivRelatedPlateMore.setVisibility(View.GONE);
    }


    @Override
    public void refreshListV3(JsonObject data) {
        // Finishes both refresh states first, because onLoadMore left the footer loading.
        swRvHBB.finishRefresh();
        swRvHBB.finishLoadMore();

        mHBBAdapter.topSwitch = 0;
        // Only a first page scrolls the flip list back to the top and reveals it through
        // hideBanner; later pages just append.
        if (pageIndex == 1) {
            rvHbb.scrollToPosition(0);
            hideBanner();
        }
        if (data != null) {
            Log.d("refreshListV3", "refreshListV3: " + GsonUtil.gson.toJson(data));

            List<SearchArticleBean> lists = new ArrayList<>();
            // An absent "list" or an empty "[]" on page 1 shows the empty state; on later pages it
            // does nothing, as the footer is already finished.
            if (data.get("list") != null && !"[]".equals(data.get("list").toString())) {
                List hide = SPUtil.getArticle(mContext, "hide");
                // mTotal takes the server total before hidden articles are filtered out, so paging
                // in onLoadMore counts them too.
                mTotal = data.get("total").getAsInt();
                List<SearchArticleBean> listAll = GsonUtil.gson.fromJson(data.get("list"), new TypeToken<List<SearchArticleBean>>() {
                }.getType());
                if (listAll != null && listAll.size() > 0) {
                    swRvHBB.setVisibility(View.VISIBLE);
                    for (int i = 0; i < listAll.size(); i++) {
                        // Drops articles whose id, as a string, is in the stored "hide" list; for
                        // example, id 42 is dropped when "42" is in that list.
                        if (!hide.contains("" + listAll.get(i).getArticle_id())) {
                            lists.add(listAll.get(i));
                        }
                    }
                    if (pageIndex == 1) {
                        mHBBAdapter.setData(lists, rvHbb);
                    } else {
                        mHBBAdapter.addData(lists, rvHbb);
                    }
                } else {
                    //显示没有资讯
                    if (pageIndex == 1 && lists.size() == 0) {
                        rvFlipListNoContent.setVisibility(View.VISIBLE);
                        showTypeListInBottom();
                        tvHintNoHbbList.setText(NO_NEWS);
                        swRvHBB.setVisibility(View.GONE);

                    }
                }
            } else {
                if (pageIndex == 1 && lists.size() == 0) {
                    rvFlipListNoContent.setVisibility(View.VISIBLE);
                    showTypeListInBottom();
                    tvHintNoHbbList.setText(NO_NEWS);
                    swRvHBB.setVisibility(View.GONE);

                }
            }
        } else {
            // A null response shows the empty state whatever the page.
            rvFlipListNoContent.setVisibility(View.VISIBLE);
            showTypeListInBottom();
            tvHintNoHbbList.setText(NO_NEWS);
            swRvHBB.setVisibility(View.GONE);

        }
    }

    @Override
    public void clickItem(BannerInfo data) {
        SPUtil.putArticle(mContext, data.getArticle_id() + "", "readed");

        if (data.getUrl_mode() == 0) {
        } else if (data.getUrl_mode() == 1) {
            ActivityUtil.getInstance().goNativeArticleInternal(mContext, data.getArticle_id(), data.getArticle_mode(),1,data.getIs_subscribe());
        } else if (data.getUrl_mode() == 2) {
            Bundle bundle = new Bundle();
            // An implicit intent whose action is the package name plus ".web.container", so some
            // activity in the app must declare that action.
            String path = getActivity().getPackageName() + ".web.container";
            Intent intent = new Intent(path);
            bundle.putString("model_name", "");
            bundle.putInt("type", 2);


            // Relative links are prefixed with BASE_URL; for example, "news/1.html" becomes
            // BASE_URL + "news/1.html", while absolute http(s) links are used as they are.
            if (!data.getOut_url().startsWith("http://") && !data.getOut_url().startsWith("https://")) {
                bundle.putString("url", TMServerConfig.BASE_URL + data.getOut_url());
            } else {
                bundle.putString("url", data.getOut_url());
            }

            bundle.putString("param", data.getParam());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else if (data.getUrl_mode() == 3) {
            Bundle bundle = new Bundle();
            String path = getActivity().getPackageName() + ".web.container";
            Intent intent = new Intent(path);
            bundle.putString("model_name", "");
            // Type 1 makes the container load the class named in android_info, rather than the
            // type 2 used by the web branches.
            bundle.putInt("type", 1);
            String nativeInfo = data.getNativeInfo();
            JsonObject jsonObject1 = GsonUtil.gson.fromJson(nativeInfo, JsonObject.class);
            bundle.putString("url", jsonObject1.get("android_info").getAsString());

            if (!TextUtils.isEmpty(data.getParam())) {
                JsonObject param = GsonUtil.gson.fromJson(data.getParam(), JsonObject.class);
                // When the target is the news main fragment, tmHideNavgation 1 is added to its
                // param, creating the object if needed.
                if (jsonObject1.get("android_info").getAsString().equals("tm_news.view.index.NewsMainFragment")) {
                    if (param == null) {
                        param = new JsonObject();
                    }
                    param.addProperty("tmHideNavgation", 1);
                }
                // A specific video fragment class name is swapped for this package's VideoFrag.
                if (jsonObject1.get("android_info").getAsString().contains("com.higgses.news.mobile.live_xm.video.VideoFragment")) {
                    bundle.putString("url", "com.pelnelix.ventures.tm_news.view.newhomepage.VideoFrag");
                }

                bundle.putString("param", GsonUtil.gson.toJson(param));
                // When both the plate id and the video id are present, the small-video screen
                // opens instead, and the container is never started.
                if (param.has("wz_plate_id") && param.has("wz_video_id")) {
                    Log.i("smallvideo1", "smallvideo1");
                    navigate2SmallVideo(getActivity(), param.get("wz_video_id").getAsInt(), param.get("wz_plate_id").getAsInt());
                    return;
                }
            }
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else if (data.getUrl_mode() == 4) {
            Bundle bundle = new Bundle();
            String path = getActivity().getPackageName() + ".web.container";
            Intent intent = new Intent(path);
            bundle.putString("model_name", "");
            bundle.putInt("type", 2);
            String nativeInfo = data.getNonativeInfo();
            JsonObject jsonObject1 = GsonUtil.gson.fromJson(nativeInfo, JsonObject.class);
            // Relative index URLs get the same BASE_URL prefix as mode 2.
            String indexUrl = jsonObject1.get("index_url").getAsString();

            if (!indexUrl.startsWith("http://") && !indexUrl.startsWith("https://")) {
                bundle.putString("url", TMServerConfig.BASE_URL + indexUrl);
            } else {
                bundle.putString("url", indexUrl);
            }

            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newsRefreshEvent(NewsRefreshEvent event) {

        MMKV.defaultMMKV().encode("currentTypeId", 0);

        // The views exist only after initView, so an event that arrives earlier skips this block.
        if (rlHbbList != null) {
            rlHbbList.setVisibility(View.GONE);
            swRvHBB.setVisibility(View.GONE);
            rvFlipListNoContent.setVisibility(View.GONE);
            rvHbb.smoothScrollToPosition(0);
        }
        hbbIvBack.setVisibility(View.GONE);


        if (mSwipeBanner != null) {
            mSwipeBanner.autoRefresh();
        }
        // 回滚至第一项
        if (mNewsListRv != null)
            mNewsListRv.smoothScrollToPosition(0);

        Log.i("BottomNavigation", "newsRefreshEvent: ");
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        TMLog.i("onFling", "onFling");
        float x1 = e1.getX();
        float x2 = e2.getX();
        float y1 = e1.getY();
        float y2 = e2.getY();
        if ((x1 - x2) > 60 && Math.abs(velocityX) > 0) {// 往左滑,注意velocityX这个参数
            if (hbbIvBack.getVisibility() == View.VISIBLE) {// 只有在栏目列表时才返回
                EventBus.getDefault().post(new NewsRefreshEvent());
            }
        } else if ((x2 - x1) > 60) {
            // 往右滑

        }

        return false;
    }




    /**
     * A single no-argument callback.
     */
    public interface GetTopCallBack {
        void callBack();
    }

    /**
     * Looks up a static startSmallVideo(Context, int, int) by reflection. For a static method, the
     * first invoke argument is ignored, and any failure shows a toast.
     */
    public void navigate2SmallVideo(Context context, int videoId, int plateId) {
        Log.i("smallvideo1", "smallvideo");
        try {

            Class<?> cls = Class.forName("com.higgses.news.mobile.live_xm.util.StartVideoDetailUtil");
            Method getAllMobileMethod = cls.getMethod("startSmallVideo", Context.class, int.class, int.class);
            getAllMobileMethod.invoke(getAllMobileMethod, context, videoId, plateId);

        } catch (Exception e) {
            e.printStackTrace();
            showToast("视频跳转失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ScrollToPositionEvent(ScrollToPositionEvent event) {
        rvHbb.scrollToPosition(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowAndJumpPositionEvent(ShowAndJumpPositionEvent event) {

        MMKV.defaultMMKV().encode("currentTypeId", 0);
        mPresenter.getTopArticleList(event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newsRefreshEvent(RequestTypeData data) {
        currentListType = 2;

        pageIndex = 1;
        currentTypeId = data.getTypeId();

        MMKV.defaultMMKV().encode("currentTypeId", currentTypeId);
        if (apRelatePlate != null) {
            apRelatePlate.setmTypeId(currentTypeId);
        }
        mPresenter.getTypeArticleListV3(data.getTypeId() + "", pageIndex, 20, null, "1,2,3,4,5,6");
        TMLog.i("xxxtype", "currentTypeId" + currentTypeId);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PlayTopLogoVideo(PlayTopLogoVideo data) {

    }
}
