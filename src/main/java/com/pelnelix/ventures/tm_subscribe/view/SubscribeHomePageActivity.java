/*
 * Shows the home page of one subscription source, chosen by the "subscribe_id" intent extra: a
 * collapsing header with name, intro, counts and logo, a follow button in the title bar, and a
 * five-tab pager of four news lists plus an introduction page. onCreate finds the views and builds
 * the pager with empty intro text. It then calls getSubscribeDetail, which draws any cached detail
 * and asks the presenter for fresh data; the reply comes back through getSubscribeDetailSuccess,
 * which caches it, fills the header and refreshes the intro page. Follow and unfollow go straight
 * to the model, flip the local follow flag, reload the detail and post a
 * RefreshFollowedSubscribeEvent. While the screen is touched, the app bar's offset listener is
 * attached; five seconds after the finger lifts, the handler detaches it.
 */
package com.pelnelix.ventures.tm_subscribe.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.pelnelix.ventures.api.callback.RxResultCallback;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.ShapeUtil;
import com.pelnelix.ventures.tm_news.view.newslist.NewsListV2Fragment;
import com.pelnelix.ventures.tm_subscribe.bean.SubscribeChildBean;
import com.pelnelix.ventures.tm_subscribe.contract.SubscribeHomePageContract;
import com.pelnelix.ventures.tm_subscribe.event.RefreshFollowedSubscribeEvent;
import com.pelnelix.ventures.tm_subscribe.model.SubscribeModel;
import com.pelnelix.ventures.tm_subscribe.model.SubscribeModelImpl;
import com.pelnelix.ventures.tm_subscribe.presenter.SubscribeHomePagePresenter;
import com.pelnelix.ventures.tm_subscribe.utils.SizeUtils;
import com.pelnelix.ventures.tm_subscribe.view.fragment.SubscribeIntroductionFragment;
import com.pelnelix.ventures.tm_subscribe.widget.TitleBar;
import com.pelnelix.ventures.tools.StatusbarColorUtils;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class SubscribeHomePageActivity extends NewsBaseActivity implements AppBarLayout.OnOffsetChangedListener, SubscribeHomePageContract.View {
    private AppBarLayout subscribeHomePageAl;
    private TitleBar titleBar;
    private ViewPager subscribeHomePageVp;
    private MagicIndicator subscribeHomePageMagic;
    private List<Fragment> fragments;
    /**
     * Stays 0 when the extra or the whole bundle is missing; it keys the detail cache and is
     * passed to every list fragment.
     */
    private int subscribeId;
    private static final String TAG = "SubscribeHomePageActivity";
    private ImageView subscribeAvatarIv;
    private ImageView subscribeBgIv;
    private TextView subscribeNameTv;
    private TextView contentOrderTv;
    private TextView subscribeBtn;
    private TextView introOneTv;
    /**
     * Measured once on the first layout of the title bar and 0 before that, so until then any
     * offset, even 0, counts as collapsed in onOffsetChanged.
     */
    private int llTitleBarHeight = 0;
    private View vPlaceholder;
    private LinearLayout titleBarLl;
    private View headerRightView;
    /**
     * True while the app bar has scrolled less than the title bar height; written only in
     * onOffsetChanged.
     */
    private boolean isHeaderOpened = true;
    private boolean isOnlyRefreshDetail;
    private TMUser tmUser;
    private SubscribeHomePagePresenter presenter;
    private SubscribeModel mModel;
    /**
     * Last parsed detail, null until the cache or network first answers; the follow calls
     * dereference it, and they can only be reached through the click listener set after it is
     * non-null.
     */
    private SubscribeChildBean subscribeChildBean;

    /**
     * Handler on the main looper with a single job, detaching the offset listener;
     * dispatchTouchEvent schedules a message on ACTION_UP and clears pending ones on ACTION_DOWN
     * and ACTION_MOVE.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NotNull Message msg) {
            super.handleMessage(msg);
            // The outer activity reference is needed because inside this anonymous class "this" is
            // the handler, not the listener that was registered.
            subscribeHomePageAl.removeOnOffsetChangedListener(SubscribeHomePageActivity.this);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_home_page);
        StatusbarColorUtils.setStatusBarDarkIcon(this, true);
        // Registered for the whole lifetime and unregistered in onDestroy, so
        // refreshFollowedSubscribe receives follow changes posted by other screens.
        EventBus.getDefault().register(this);
        isOnlyRefreshDetail = false;
        // The presenter must exist before getSubscribeDetail runs at the end of onCreate.
        initPresenter();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            subscribeId = bundle.getInt("subscribe_id", 0);
        }
        subscribeHomePageAl = findViewById(R.id.subscribe_home_page_al);
        titleBar = findViewById(R.id.titleBar);
        subscribeHomePageVp = findViewById(R.id.vp_subscribe_home_page);
        subscribeHomePageMagic = findViewById(R.id.magicSubscribeHomePage);
        subscribeAvatarIv = findViewById(R.id.subscribe_avatar_iv);
        subscribeBgIv = findViewById(R.id.subscribe_bg_iv);
        subscribeNameTv = findViewById(R.id.tv_subscribe_name);
        contentOrderTv = findViewById(R.id.content_order_tv);
        introOneTv = findViewById(R.id.intro_one_tv);
        vPlaceholder = findViewById(R.id.v_placeholder);
        titleBarLl = findViewById(R.id.title_bar_ll);
        // The listener removes itself after its first call, so the height is captured once and
        // later resizes of the title bar do not update it.
        titleBarLl.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                llTitleBarHeight = v.getMeasuredHeight();
                v.removeOnLayoutChangeListener(this);
            }
        });
        // Inflated with no parent, so the layout's root layout parameters are not applied here;
        // TitleBar.setRightView decides where it sits.
        headerRightView = getLayoutInflater().inflate(R.layout.layout_subscribe_home_page_header_right, null);
        titleBar.setRightView(headerRightView);
        subscribeBtn = headerRightView.findViewById(R.id.btn_subscribe);
        titleBar.getLeftImageButton().setOnClickListener(v -> finish());
        // The pager is built before any detail exists, so the intro page starts with empty name
        // and text and is filled later through refreshData.
        initSubscribeHomePageMagicIndicator("", "");
        // Runs after every view is found, because cached detail can fill the header synchronously
        // inside this call.
        getSubscribeDetail();
    }

    private void initPresenter() {
        mModel = SubscribeModelImpl.getInstance(this);
        presenter = new SubscribeHomePagePresenter(this);
        presenter.attachView(this);
    }

    private void getSubscribeDetail() {
        // On the first load the cached detail is drawn so the header is filled before the network
        // reply arrives; later reloads keep the current state until the reply overwrites it.
        if (subscribeChildBean == null) showCacheData();
        presenter.getSubscribeDetail(subscribeId);
    }

    private void showCacheData() {
        // Same key as the write in getSubscribeDetailSuccess, so each source id has its own cached
        // reply.
        JsonObject object = aCache.getAsJsonObject("CACHE_KEY_SUBSCRIBE_INFO_" + subscribeId);
        if (object != null) {
            // Reuses the network success path; it also writes the same object back under the same
            // key.
            getSubscribeDetailSuccess(object);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when fully expanded and negative as the bar collapses, hence the
        // abs; once it reaches the title bar height, dark status icons and the dark back arrow are
        // used, and below it the white arrow.
        int visibility;
        if (Math.abs(verticalOffset) >= llTitleBarHeight) {
            visibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            titleBar.getLeftImageButton().setImageResource(R.drawable.ic_back_core);
            isHeaderOpened = false;
        } else {
            visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            titleBar.getLeftImageButton().setImageResource(R.drawable.ic_back_core_white);
            isHeaderOpened = true;
        }
        // With a zero total scroll range this test is already true, so the division below never
        // divides by zero.
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            vPlaceholder.setVisibility(View.VISIBLE);
        } else {
            if (verticalOffset == 0) {
                vPlaceholder.setVisibility(View.GONE);
            } else {
                // Placeholder height grows in proportion to scrolling: with title bar 120 px,
                // range 600 px and offset -300, height = 120 * 300 / 600 = 60 px; at full range it
                // is shown whole, at offset 0 it is removed.
                int tempPaddingTop = (llTitleBarHeight * Math.abs(verticalOffset)) / appBarLayout.getTotalScrollRange();
                Log.i(TAG, "llTitleBarHeight = " + llTitleBarHeight + ", tempPaddingTop = " + tempPaddingTop);
                ViewGroup.LayoutParams layoutParams = vPlaceholder.getLayoutParams();
                layoutParams.height = tempPaddingTop;
                vPlaceholder.setLayoutParams(layoutParams);
            }
        }
        // Applied after both branches, so the window flags always match the latest offset.
        getWindow().getDecorView().setSystemUiVisibility(visibility);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-attached on every resume; the user is also reloaded so a login done on another screen
        // counts when the follow button is next tapped.
        subscribeHomePageAl.addOnOffsetChangedListener(this);
        tmUser = TMSharedPUtil.getTMUser(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Detached so the app bar stops calling back into the destroyed activity.
        subscribeHomePageAl.removeOnOffsetChangedListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down and move cancel any pending detach and attach the listener again; up schedules the
        // detach 5000 ms later; ACTION_CANCEL falls to default and schedules nothing, leaving the
        // listener attached.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeCallbacksAndMessages(null);
                subscribeHomePageAl.addOnOffsetChangedListener(SubscribeHomePageActivity.this);
                break;
            case MotionEvent.ACTION_MOVE:
                handler.removeCallbacksAndMessages(null);
                subscribeHomePageAl.addOnOffsetChangedListener(SubscribeHomePageActivity.this);
                break;
            case MotionEvent.ACTION_UP:
                handler.sendMessageDelayed(new Message(), 5 * 1000);
                break;
            default:
                break;
        }

        // The event is still passed on normally; this override only observes it.
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFollowedSubscribe(RefreshFollowedSubscribeEvent event) {
        // Events this page posts after its own follow calls carry isFromSubscribeHomePage = true
        // and are skipped, since those calls already reload the detail.
        if (!event.isFromSubscribeHomePage) {
            isOnlyRefreshDetail = true;
            getSubscribeDetail();
        }
    }

    /**
     * Both arguments go only to the introduction fragment; the news lists need only subscribeId.
     */
    private void initSubscribeHomePageMagicIndicator(String itemTitle, String introTwo) {
        List<String> titleDataList = new ArrayList<>();
        titleDataList.add("全部");
        titleDataList.add("文章");
        titleDataList.add("图集");
        titleDataList.add("视频");
        titleDataList.add("简介");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the five titles evenly across the indicator width instead of
        // scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_A2A4A8));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_272C33));
                simplePagerTitleView.setText(titleDataList.get(position));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // Tapping a title switches the page; ViewPagerHelper.bind below moves the
                // indicator when the user swipes instead.
                simplePagerTitleView.setOnClickListener(v -> subscribeHomePageVp.setCurrentItem(position));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(SizeUtils.dp2px(context, 2));
                indicator.setLineHeight(SizeUtils.dp2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.color_FFD044));
                return indicator;
            }
        });
        // Fragment order must match titleDataList: indices 0 to 3 are news lists and index 4 is
        // the introduction, which getSubscribeDetailSuccess reads by index and casts.
        fragments = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Bundle bundle = new Bundle();
            // Each list differs only in its "article_modes" string: index 0 gets "1,2,3,4,5,6" and
            // indices 1, 2 and 3 get "1", "3" and "2".
            if (i == 0) {
                bundle.putString("article_modes", "1,2,3,4,5,6");
            } else if (i == 1) {
                bundle.putString("article_modes", "1");
            } else if (i == 2) {
                bundle.putString("article_modes", "3");
            } else {
                bundle.putString("article_modes", "2");
            }
            // The id is passed as a string here although it is held as an int.
            bundle.putString("subscribe_id", String.valueOf(subscribeId));
            bundle.putInt("article_source", 3);
            bundle.putInt("subscribe_article_style", 2);
            bundle.putBoolean("needHideStatusBar", false);
            NewsListV2Fragment newsListV2Fragment = new NewsListV2Fragment();
            newsListV2Fragment.setArguments(bundle);
            fragments.add(newsListV2Fragment);
        }
        SubscribeIntroductionFragment fragment = new SubscribeIntroductionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intro_two", introTwo);
        bundle.putString("subscribe_name", itemTitle);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        // getItem returns the instances held in fragments rather than creating new ones, so the
        // intro fragment in the list is the one the pager shows.
        FragmentStatePagerAdapter fragmentPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NotNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        subscribeHomePageVp.setAdapter(fragmentPagerAdapter);
        // An offscreen limit equal to the page count keeps all five pages created at once.
        subscribeHomePageVp.setOffscreenPageLimit(fragments.size());
        subscribeHomePageMagic.setNavigator(commonNavigator);
        ViewPagerHelper.bind(subscribeHomePageMagic, subscribeHomePageVp);
    }

    private void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .reset();
        // Styles are reset first so no earlier immersion settings on this activity mix with the
        // ones below.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)     //状态栏颜色
                .autoDarkModeEnable(true, 0.2f) //自动状态栏字体变色
                .autoNavigationBarDarkModeEnable(true, 0.2f) //自动导航栏字体变色
                .keyboardEnable(true)    //软键盘适配
                .init();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getSubscribeDetailSuccess(JsonObject object) {
        if (object != null) {
            // The raw reply is cached before parsing, so the next visit to this source draws
            // exactly this reply through showCacheData.
            aCache.put("CACHE_KEY_SUBSCRIBE_INFO_" + subscribeId, object);
            subscribeChildBean = GsonUtil.gson.fromJson(object, SubscribeChildBean.class);
            if (subscribeChildBean != null) {
                // Guards the cast below: index 4 holds the introduction fragment only when the
                // pager has been built with all five pages.
                if (fragments != null && fragments.size() >= 5) {
                    SubscribeIntroductionFragment fragment = (SubscribeIntroductionFragment) fragments.get(4);
                    if (fragment != null) {
                        fragment.refreshData(subscribeChildBean.getName(), subscribeChildBean.getIntro_two());
                    }
                }
                subscribeNameTv.setText(subscribeChildBean.getName());
                introOneTv.setText(subscribeChildBean.getIntro_one());
                // With 12 articles and 340 followers the label reads "12篇内容 | 340人关注".
                contentOrderTv.setText(subscribeChildBean.getArticle_num() + "篇内容 | " + subscribeChildBean.getFollow_num() + "人关注");
                RequestOptions options = new RequestOptions().circleCrop();
                // The same logo is loaded twice: circle-cropped for the avatar and uncropped for
                // the header background.
                Glide.with(this).load(subscribeChildBean.getHead_logo()).apply(options).into(subscribeAvatarIv);
                Glide.with(this).load(subscribeChildBean.getHead_logo()).into(subscribeBgIv);
                // The follow button is made visible here, once a detail has been parsed.
                subscribeBtn.setVisibility(View.VISIBLE);
                refreshSubscribeBtn();
                // The listener is set again on every success and reads the field at click time, so
                // the latest detail decides between follow and unfollow.
                subscribeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A missing user or member id 0 counts as logged out and opens the login
                        // screen through an implicit intent action built from the package name.
                        if (tmUser == null || tmUser.getMember_id() == 0) {
                            Intent intent = new Intent(getPackageName() + ".usercenter.login");
                            startActivity(intent);
                        } else {
                            isOnlyRefreshDetail = true;
                            if (subscribeChildBean.getIs_follow() == 1) {
                                unFollowSubscribe();
                            } else {
                                followSubscribe();
                            }
                        }
                    }
                });
            }
        }
    }

    private void refreshSubscribeBtn() {
        // is_follow == 1 gives the followed style; any other value, or no detail yet, gives the
        // themed follow style.
        if (subscribeChildBean != null && subscribeChildBean.getIs_follow() == 1) {
            subscribeBtn.setBackgroundResource(R.drawable.btn_cancel_follow_subscribe_home_page);
            subscribeBtn.setTextColor(getResources().getColor(R.color.white));
            subscribeBtn.setText("已关注");
        } else {
            // The follow style uses a shape filled with the theme colour saved in shared
            // preferences, with white text.
            subscribeBtn.setBackground(ShapeUtil.createShape(TMDensity.dipToPx(mContext, 1), TMDensity.dipToPx(mContext, 15), Color.WHITE,
                    TMSharedPUtil.getTMThemeColor(mContext),
                    TMSharedPUtil.getTMThemeColor(mContext)));
            subscribeBtn.setTextColor(Color.WHITE);
            subscribeBtn.setText("关注");
        }
    }

    @Override
    public void stopRefresh() {

    }

    public void followSubscribe() {
        String token = TMSharedPUtil.getTMToken(mContext);
        TMLog.i(TAG, "followSubscribe");
        // Needs tmUser and subscribeChildBean non-null; the click listener checks both before
        // calling.
        mModel.followSubscribe(token, subscribeChildBean.getSubscribe_id(), tmUser.getMember_id(), new RxResultCallback<JsonObject>() {
            @Override
            public void onNext(Object tag, int code, String msg, JsonObject data) {
                // Only code 200 changes state; other codes, errors and cancellations leave the
                // button as it was.
                if (code == 200) {
                    // The flag is flipped locally so the button changes at once;
                    // getSubscribeDetail then reloads the counts from the server, and since the
                    // detail is not null it skips the cache.
                    subscribeChildBean.setIs_follow(1);
                    refreshSubscribeBtn();
                    getSubscribeDetail();
                    RefreshFollowedSubscribeEvent event = new RefreshFollowedSubscribeEvent();
                    // Marked as coming from this page so this activity's own
                    // refreshFollowedSubscribe ignores it, while other subscribers see the new
                    // state.
                    event.isFromSubscribeHomePage = true;
                    event.subscribeId = subscribeId;
                    event.isFollow = true;
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {

            }

            @Override
            public void onCancel(Object tag, Throwable cause) {

            }
        });
    }

    public void unFollowSubscribe() {
        String token = TMSharedPUtil.getTMToken(this);
        TMLog.i(TAG, "unFollowSubscribe");
        mModel.unFollowSubscribe(token, subscribeChildBean.getSubscribe_id(), tmUser.getMember_id(), new RxResultCallback<JsonObject>() {
            @Override
            public void onNext(Object tag, int code, String msg, JsonObject data) {
                if (code == 200) {
                    // Mirrors followSubscribe: the flag is cleared, the button restyled, the
                    // detail reloaded and an unfollow event posted.
                    subscribeChildBean.setIs_follow(0);
                    refreshSubscribeBtn();
                    getSubscribeDetail();
                    RefreshFollowedSubscribeEvent event = new RefreshFollowedSubscribeEvent();
                    event.isFromSubscribeHomePage = true;
                    event.subscribeId = subscribeId;
                    event.isFollow = false;
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {

            }

            @Override
            public void onCancel(Object tag, Throwable cause) {

            }
        });

    }
}
