/*
 * Shows search results for the keyword passed in the "key" intent extra as a tabbed pager, with
 * one results fragment for each enabled search scope read from the stored "config" JSON. The
 * search box and the search icon do not reload this screen; they post a SearchEvent on EventBus
 * carrying the current text. The activity registers on EventBus in onCreate and unregisters in
 * onDestroy. Scopes must be parsed before the pager pages are built, and tab custom views are
 * attached only after notifyDataSetChanged has produced a tab for each title.
 */
package com.pelnelix.ventures.tm_news.view.index.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.honglei.jstablayout.NewsTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.event.SearchAddHistoryEvent;
import com.pelnelix.ventures.tm_news.event.SearchEvent;
import com.pelnelix.ventures.tm_news.event.UnLikeEvent;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class SearchResultActivity extends NewsBaseActivity {

    /**
     * Holds the query text, which is read afresh each time a SearchEvent is posted, so edits made
     * after opening are what get searched.
     */
    private TextView editSearch;
    /**
     * Keyword from the launching intent; if the extra is absent it stays null and the search box
     * shows empty.
     */
    private String key;

    /**
     * Pager pages; the adapter takes its page count from this list and the title for each position
     * from titles.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    /**
     * Enabled scopes in the order the config object lists its keys; filled once by
     * initTabResultView.
     */
    private final List<SearchScope> searchScopeList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_search_result);
        EventBus.getDefault().register(this);
        // Must run before initView, which writes key into the search box.
        initBundleData();
        initView();
        initTabResultView();
    }

    private void initBundleData() {
        key = getIntent().getStringExtra("key");
    }

    private void initView() {
        ImageView ivSearch = (ImageView) findViewById(R.id.news_iv_search);
        TextView tvCancel = (TextView) findViewById(R.id.tv_search_cancel);
        editSearch = (TextView) findViewById(R.id.et_search);
        editSearch.setText(key);
        tvCancel.setOnClickListener(v -> {
            finish();
        });
        // Focus is cleared and the keyboard hidden so the results screen opens without the soft
        // keyboard covering the pages.
        editSearch.clearFocus();
        hideKeyboard(editSearch);
        editSearch.setOnKeyListener((v, keyCode, event) -> {
            // Only the key release counts, so one Enter press posts one SearchEvent rather than
            // one for down and one for up.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                //关闭键盘
                ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                SearchEvent searchEvent = new SearchEvent();
                searchEvent.setKey(editSearch.getText().toString());
                EventBus.getDefault().post(searchEvent);
            }
            // Returning false leaves the key event unconsumed, so the view's own key handling
            // still runs.
            return false;
        });
        // Tapping the query box closes this screen and returns to whichever screen launched it.
        editSearch.setOnClickListener(v -> {
            finish();
        });
        ivSearch.setOnClickListener(v -> {
            // The icon posts only for non-empty text, while Enter above posts even when the box is
            // empty.
            if (!TextUtils.isEmpty(editSearch.getText())) {
                SearchEvent searchEvent = new SearchEvent();
                searchEvent.setKey(editSearch.getText().toString());
                EventBus.getDefault().post(searchEvent);
            }
        });
    }


    private void initTabResultView() {
        String config = SPUtil.getConfig(mContext, "config");
        try {
            // Any parse or lookup failure in this block lands in the catch below; scopes added
            // before the failure stay in the list.
            JsonObject jsonObject = GsonUtil.gson.fromJson(config, JsonObject.class);
            if (jsonObject.has("search_scope")) {
                // search_scope holds a JSON object encoded as a string, so it is parsed a second
                // time. For example
                // {"search_scope":"{\"real_time_info\":{\"status\":1,\"name\":\"News\"}}"} yields
                // one scope of type real_time_info titled News.
                String search_scope = jsonObject.get("search_scope").getAsString();
                JsonObject search_scope_json = GsonUtil.gson.fromJson(search_scope, JsonObject.class);
                for (String key : search_scope_json.keySet()) {
                    SearchScope searchScope = new SearchScope();
                    JsonObject element = search_scope_json.get(key).getAsJsonObject();
                    // Only status 1 enables a scope; any other value skips that key.
                    if (element.get("status").getAsInt() == 1) {
                        // 视听范围仅在视听模块存在时显示
                        if(Objects.equals("enjoy_listening", key)){
                            // Checks class loading again each time this key is met; when the check
                            // fails the scope is left out entirely.
                            if(getHasFCAV()){
                                searchScope.setStatus(1);
                                searchScope.setName(element.get("name").getAsString());
                                searchScope.setType(key);
                                searchScopeList.add(searchScope);
                            }
                        }else {
                            searchScope.setStatus(1);
                            searchScope.setName(element.get("name").getAsString());
                            searchScope.setType(key);
                            searchScopeList.add(searchScope);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        ViewPager viewPager = findViewById(R.id.vp_result_search_content);

        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @NotNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the pager discard and recreate every page on
                // notifyDataSetChanged instead of keeping previous fragments.
                return POSITION_NONE;
            }
        };
        viewPager.setAdapter(adapter);

        // 把TabLayout和ViewPager关联
        NewsTabLayout stlAuthor = findViewById(R.id.tb_result_search_title);
        stlAuthor.setupWithViewPager(viewPager);


        // The tab strip shows only with two or more scopes; a single scope shows its page without
        // tabs.
        if (searchScopeList.size() > 1) {
            stlAuthor.setVisibility(View.VISIBLE);
        }else {
            stlAuthor.setVisibility(View.GONE);
        }

        if (searchScopeList.size() > 0) {
            for (int i = 0; i < searchScopeList.size(); i++) {
                // Each known type gets a SearchResultFragment whose FROM_TYPE argument selects
                // news, audio/video or subscription results; a type outside these three cases adds
                // no fragment but its name is still added to titles.
                switch (searchScopeList.get(i).getType()) {
                    case "real_time_info":
                        SearchResultFragment fragment = new SearchResultFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("FROM_TYPE", SearchResultFragment.FROM_TYPE_NEWS);
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                        break;
                    case "enjoy_listening":
                        SearchResultFragment fragmentAudioVideo = new SearchResultFragment();
                        Bundle articlebundle = new Bundle();
                        articlebundle.putInt("FROM_TYPE", SearchResultFragment.FROM_TYPE_AV);
                        fragmentAudioVideo.setArguments(articlebundle);
                        fragments.add(fragmentAudioVideo);
                        break;
                    case "subscription_number":
                        SearchResultFragment fragmentSubscribe = new SearchResultFragment();
                        Bundle authorbundle = new Bundle();
                        authorbundle.putInt("FROM_TYPE", SearchResultFragment.FROM_TYPE_SUBSCRIPTIONS);
                        fragmentSubscribe.setArguments(authorbundle);
                        fragments.add(fragmentSubscribe);
                        break;

                }
                titles.add(searchScopeList.get(i).getName());
            }
        }

        // 通知适配器数据改变
        adapter.notifyDataSetChanged();
        // Must follow notifyDataSetChanged, because changeTextColor calls getTabAt for each title.
        changeTextColor(stlAuthor);
    }

    /**
     * Colours the selected-tab indicator and the tab labels: the selected label uses the theme
     * colour from TMSharedPUtil and the others use black, and a listener keeps this in step as the
     * selection changes.
     */
    private void changeTextColor(NewsTabLayout tabLayout) {
        //设置TabLayout下滑更改颜色
        try {
            //TabLayout设置了自定义tab,且想改变tab的下滑条的颜色
            Field field = NewsTabLayout.class.getDeclaredField("mTabStrip");
            field.setAccessible(true);
            Object mTabStrip = field.get(tabLayout);

            Method method = mTabStrip.getClass().getDeclaredMethod("setSelectedIndicatorColor", int.class);
            method.setAccessible(true);
            method.invoke(mTabStrip, Color.parseColor(TMSharedPUtil.getTMThemeColor(mContext)));
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            //将TabLayout和view关联
            for (int i = 0; i < titles.size(); i++) {
                // Inflated without a parent and cast straight to TextView, so the layout's root
                // view must be a TextView.
                TextView indicatorView = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_layout_search_text, null);
                if (i == 0) {
                    //默认选中tab为第一个,选中的tab字体使用主题色
                    indicatorView.setTextColor(Color.parseColor(TMSharedPUtil.getTMThemeColor(mContext)));
                } else {
                    indicatorView.setTextColor(Color.parseColor("#000000"));
                }

                // requireNonNull throws if there are fewer tabs than titles; the catch then stops
                // the loop, leaving the remaining tabs with their default views.
                Objects.requireNonNull(tabLayout.getTabAt(i)).setCustomView(indicatorView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tabLayout.setOnTabSelectedListener(new NewsTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(NewsTabLayout.Tab tab) {
                try {
                    // The custom view is searched for android.R.id.text1, and findViewById also
                    // matches the view itself, so the inflated TextView must carry that id;
                    // otherwise text is null and the caught exception leaves the colour unchanged.
                    TextView text = Objects.requireNonNull(tab.getCustomView()).findViewById(android.R.id.text1);
                    //将TabLayout选中时的颜色和下滑线的颜色 改成一致的颜色
                    text.setTextColor(Color.parseColor(TMSharedPUtil.getTMThemeColor(mContext)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(NewsTabLayout.Tab tab) {
                try {
                    TextView text = Objects.requireNonNull(tab.getCustomView()).findViewById(android.R.id.text1);
                    text.setTextColor(Color.parseColor("#000000"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTabReselected(NewsTabLayout.Tab tab) {

            }
        });
    }

    /**
     * Posts an empty SearchAddHistoryEvent for any EventBus subscriber that handles search
     * history.
     */
    public void receiveMessage() {
        EventBus.getDefault().post(new SearchAddHistoryEvent());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // Only the back icon is handled here; other clicks reach only the base class handler.
        if (i == R.id.lv_back_iv) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, ending delivery of events to this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each UnLikeEvent posted while this activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideArticle(UnLikeEvent event) {
        if (event.getChannel_id() == 0) {
            TMSharedPUtil.getTMToken(mContext);
        }
        Log.i("TAG", "hideArticle: " + event.getArticleId() + ":" + event.getReason());
    }

    /**
     * 播放视频，停止切换的时候，需要停止播放
     */
    @Override
    public void onPause() {
        super.onPause();
        // Releases every player held by GSYVideoManager, so video in any result page stops
        // whenever this activity pauses, including when another screen covers it.
        GSYVideoManager.releaseAllVideos();
    }

    public static void hideKeyboard(View mEditText){
        InputMethodManager imm =(InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the keyboard is hidden only when the service is
        // available.
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    // 检查视听模块是否存在
    private boolean getHasFCAV() {
        // Returns true only when both classes load; the first one missing throws, and false is
        // returned.
        try {
            Class.forName("com.higgses.news.mobile.live_xm.util.StartVideoDetailUtil");
            Class.forName("com.higgses.news.mobile.live_xm.audio.ui.AudioDetailsActivity");
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * One enabled scope from the config: type is the config key that picks the fragment kind, name
     * is the tab title, and status is always set to 1 here.
     */
    static class SearchScope {
        private String type;
        private int status;
        private String name;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
