/*
 * Builds a swipeable set of column pages with a linked tab strip from a JSON column list passed in
 * the arguments under "typeList". Each column becomes a child fragment chosen by its data_type and
 * small_style_one, and three parallel lists hold the pages, tab titles and per-tab columns that
 * the pager adapter and tab listeners read. onViewCreated registers with EventBus, then creates
 * the presenter, builds the views and tabs, in that order. Tapping the no-content image asks the
 * presenter for the channel list, and refreshChannelList appends news tabs and may jump to the
 * column named by a ChangeColumnEvent received earlier.
 */
package com.pelnelix.ventures.tm_news.view.newslist.relatedcolumn;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.honglei.jstablayout.NewsTabLayout;
import com.pelnelix.ventures.base.TMFragment;
import com.pelnelix.ventures.base.TMWebFragment;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.news.TypeBean;
import com.pelnelix.ventures.tm_news.event.ChangeColumnEvent;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SharePChannel;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.util.TMFontUtil;
import com.pelnelix.ventures.tm_news.view.index.WebviewFragment;
import com.pelnelix.ventures.tm_news.view.index.channel.ChannelManageActivity;
import com.pelnelix.ventures.tm_news.view.index.search.NewsSearchActivity;
import com.pelnelix.ventures.tm_news.view.newslist.NewsListV2Fragment;
import com.pelnelix.ventures.tm_subscribe.view.fragment.SubscribeMainFragment;
import com.pelnelix.ventures.tools.TMDensity;
import com.pelnelix.ventures.tools.change_activity.TitleChange;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RelatedColumnNewsMainFragment extends TMFragment implements NewsMainContract.View {

    /**
     * Host activity captured in onViewCreated and passed to the presenter, theme, font and density
     * helpers; it stays null until then.
     */
    private FragmentActivity mContext;
    private View rootView;
    private FragmentStatePagerAdapter adapter;
    private NewsTabLayout tabLayout;
    private ViewPager contentViewPager;
    /**
     * Pages in tab order; the adapter's getItem and getCount read this list directly, so it must
     * stay aligned index for index with titles.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Tab labels in page order, read by getPageTitle; initView and initRequestData replace this
     * initial list.
     */
    private ArrayList<String> titles = new ArrayList<>();

    private LinearLayout mMainContentLL;
    private RelativeLayout lvNoContent;

    private String mTabtype;
    //Mvp
    private NewsMainContract.Presenter mPresenter;
    private View mView;
    /**
     * Pending jump target stored by jumpPage and consumed or cleared by the next
     * refreshChannelList.
     */
    private ChangeColumnEvent changeColumnEvent;

    /**
     * Every column parsed from the "typeList" argument, including ones that produced no page, so
     * its indexes match tab indexes only when no column was skipped.
     */
    private ArrayList<TypeBean.RelationTypeBean> currentList;
    // The column shown by each tab, in tab order. Appended channel tabs have no entry.
    private ArrayList<TypeBean.RelationTypeBean> tabColumns = new ArrayList<>();

    /**
     * Inflates the layout and, when the host activity implements TitleChange, hides its title bar
     * while this fragment is shown.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_related_news_main, container, false);
        if (getActivity() instanceof TitleChange){
            ((TitleChange) getActivity()).hideTitle();
        }
        return rootView;
    }

    /**
     * EventBus throws if the same subscriber registers twice, so the isRegistered guard lets the
     * view be recreated without failing; onDestroy removes the registration.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mContext = getActivity();
        if (getArguments() != null && getArguments().getString("type") != null) {
            mTabtype = getArguments().getString("type");
        }
        initPresenter();
        initView(view);
        initRequestData();

    }

    /**
     * Needs mContext, so it must run after mContext is assigned in onViewCreated.
     */
    private void initPresenter() {
        mPresenter = new NewsMainPresenter(mContext);
        mPresenter.attachView(this);
    }

    /**
     * The adapter is attached to the pager before setupWithViewPager, so the tab strip creates one
     * tab per page title at link time.
     */
    private void initView(View view) {
        mView = view;
        ImageView lvNoShowView = view.findViewById(R.id.related_column_no_show_iv);
        mMainContentLL = view.findViewById(R.id.related_column_main_ll);
        lvNoContent = view.findViewById(R.id.related_column_no_content);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        contentViewPager = rootView.findViewById(R.id.related_column_view_pager);

        // Uses the child fragment manager so the pages belong to this fragment rather than the
        // activity.
        adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {

            // 获取要展示的fragment
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // 获取fragment的个数
            @Override
            public int getCount() {
                return fragments.size();
            }

            // 重写该方法，作用是ViewPaper和TabLayout可以联动
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            // Returning POSITION_NONE makes every notifyDataSetChanged discard and rebuild all
            // pages, which is what lets tabs appended later show up.
            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        };
        contentViewPager.setAdapter(adapter);
        tabLayout = rootView.findViewById(R.id.related_column_tab_layout);
        initTabLayoutStyle();
        // Linking runs after the selection listener is set, so the listener is already in place
        // when tabs are created.
        tabLayout.setupWithViewPager(contentViewPager);
        lvNoShowView.setOnClickListener(this);
    }

    /**
     * 设置TAB的类型和字体
     */
    private void initTabLayoutStyle() {
        // Selected tabs show the column's selected image or theme-coloured large text; unselected
        // tabs show the unselected image or black small text.
        tabLayout.setOnTabSelectedListener(new NewsTabLayout.OnTabSelectedListener() {
            // Moves the pager to the tapped tab, then restyles that tab; a tab without a custom
            // view gets the image or text layout inflated first.
            @Override
            public void onTabSelected(NewsTabLayout.Tab tab) {
                contentViewPager.setCurrentItem(tab.getPosition());

                View tabView = tab.getCustomView();
                boolean isImg;
                String selectImg = "";
                // When currentList and titles have the same length, tab i maps to column i.
                // Otherwise each tab maps to the column recorded for it, and appended tabs are text.
                if (currentList != null && currentList.size() == titles.size()) {
                    isImg = currentList.get(tab.getPosition()).getOwn_style() == 2;
                    if (isImg) {
                        selectImg = currentList.get(tab.getPosition()).getSelect_img();
                    }
                } else {
                    TypeBean.RelationTypeBean column = columnAt(tab.getPosition());
                    isImg = column != null && column.getOwn_style() == 2;
                    if (isImg) {
                        selectImg = column.getSelect_img();
                    }
                }
                if (isImg) {
                    if (tabView == null) {
                        tab.setCustomView(R.layout.tab_layout_image);
                    }
                    ImageView imageView = tab.getCustomView().findViewById(R.id.image1);
                    setImageWidth(imageView, selectImg);
                    Glide.with(getActivity()).load(selectImg).into(imageView);
                } else {
                    if (tabView == null) {
                        tab.setCustomView(R.layout.tab_layout_text);
                    }
                    TextView textView = Objects.requireNonNull(tab.getCustomView()).findViewById(android.R.id.text1);
                    if (textView != null) {
                        // The theme colour is a colour string from shared preferences that
                        // Color.parseColor must accept, or parsing throws.
                        textView.setTextColor(Color.parseColor(TMSharedPUtil.getTMThemeColor(mContext)));
                        textView.setTextAppearance(getActivity(), R.style.TabLayoutTextSizeIII);
                    }
                }
            }

            // Chooses the image the same way as onTabSelected but loads the unselected image and
            // resets text tabs to the small black style.
            @Override
            public void onTabUnselected(NewsTabLayout.Tab tab) {
                boolean isImg;
                String url_null = "";

                if (currentList != null && currentList.size() == titles.size()) {
                    isImg = currentList.get(tab.getPosition()).getOwn_style() == 2;
                    if (isImg) {
                        url_null = currentList.get(tab.getPosition()).getNot_select_img();
                    }
                } else {
                    TypeBean.RelationTypeBean column = columnAt(tab.getPosition());
                    isImg = column != null && column.getOwn_style() == 2;
                    if (isImg) {
                        url_null = column.getNot_select_img();
                    }
                }
                // Both branches read the existing custom view, so the tab must already carry one,
                // set by onTabSelected or setUpIcons.
                if (isImg) {

                    ImageView imageView = tab.getCustomView().findViewById(R.id.image1);
                    setImageWidth(imageView, url_null);
                    Glide.with(getActivity()).load(url_null).into(imageView);
                } else {
                    TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                    textView.setTextAppearance(getActivity(), R.style.TabLayoutTextSizeI);
                    textView.setTextColor(Color.parseColor("#000000"));
                    if (mView == null) {
                        tab.setCustomView(R.layout.tab_layout_text);
                    }
                }
            }

            @Override
            public void onTabReselected(NewsTabLayout.Tab tab) {

            }
        });
    }

    // 获取图片的宽高比，根据高度动态设置宽度
    private void setImageWidth(ImageView imageView, String url) {
        // Scales an image tab to a fixed 30dp height by reading tm_w and tm_h from the image URL;
        // if either is missing the width from the layout is kept.
        if (TextUtils.isEmpty(StringUtil.getValueByName(url, "tm_w")) || TextUtils.isEmpty(StringUtil.getValueByName(url, "tm_h"))) {
            return;
        }
        int w = Integer.parseInt(StringUtil.getValueByName(url, "tm_w"));
        int h = Integer.parseInt(StringUtil.getValueByName(url, "tm_h"));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // For tm_w=120 and tm_h=40 on a screen where 30dp is 90px, the width becomes 90 * 120 / 40
        // = 270px. The layout params must be LinearLayout ones, or the cast fails.
        layoutParams.width = (int) (TMDensity.dipToPx(mContext, 30) * w / h);
        imageView.setLayoutParams(layoutParams);
    }

    // Returns the column shown by the tab at position, or null for an appended channel tab.
    private TypeBean.RelationTypeBean columnAt(int position) {
        // Tabs appended by refreshChannelList have no entry in tabColumns, so any position past
        // its end, or negative, gives null and is styled as text.
        if (position < 0 || position >= tabColumns.size()) {
            return null;
        }
        return tabColumns.get(position);
    }

    /**
     * All three lists are recreated together so that each page, its title and its column stay
     * aligned from the first tab.
     */
    private void initRequestData() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        tabColumns = new ArrayList<>();

        // The arguments must carry a JSON array of columns under "typeList"; Gson returns null for
        // a null string, and the size call below would then throw.
        String typeListjson = getArguments().getString("typeList");
        currentList = GsonUtil.gson.fromJson(typeListjson, new TypeToken<List<TypeBean.RelationTypeBean>>() {
        }.getType());

        // Each column yields at most one page; the channel id, thumbnail style and data type go
        // into a shared bundle that most branches pass on.
        for (int i = 0; i < currentList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("channel_id", currentList.get(i).getType_id());
            bundle.putInt("thumbnail_style", currentList.get(i).getThumbnail_style());
            bundle.putInt("data_type", currentList.get(i).getData_type());
            TypeBean.RelationTypeBean listBean = currentList.get(i);

            //普通列表
            if (currentList.get(i).getData_type() == 1 || currentList.get(i).getData_type() == 9 || currentList.get(i).getData_type() == 10
                    || currentList.get(i).getData_type() == 11) {
                NewsListV2Fragment newsListFragment = new NewsListV2Fragment();
                // Only these plain news lists receive their index in the column list.
                bundle.putInt("position", i);
                newsListFragment.setArguments(bundle);
                fragments.add(newsListFragment);
            } else if (currentList.get(i).getData_type() == 2) {
                Log.i("RelatedColumnNews", "执行一次");
                //原生
                if (listBean.getSmall_style_one() == 1) {
                    // Style 1 opens the column's index_url from the NonativeInfo JSON in a web
                    // fragment.
                    JsonObject noNativeInfoJsonObject = GsonUtil.gson.fromJson(listBean.getNonativeInfo(), JsonObject.class);
                    String url = "";
                    if (!TextUtils.isEmpty(noNativeInfoJsonObject.get("index_url").getAsString())) {
                        url = noNativeInfoJsonObject.get("index_url").getAsString();
                    }
                    Fragment fragment = null;
                    Bundle bundle1 = new Bundle();
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        bundle1.putString("load_url", url);
                    } else {
                        bundle1.putString("load_url", "file:///android_asset/pages/" + url);
                    }
                    fragment = TMWebFragment.newInstance(bundle1);
                    fragments.add(fragment);
                } else if (listBean.getSmall_style_one() == 2) {
                    // Style 2 instantiates the fragment class whose name is in android_info and
                    // gives it its own bundle instead of the shared one.
                    JsonObject androidJsonObject = GsonUtil.gson.fromJson(listBean.getNativeInfo(), JsonObject.class);
                    if (androidJsonObject.get("android_info") != null) {
                        try {
                            Fragment fragment = Fragment.instantiate(getActivity(), androidJsonObject.get("android_info").getAsString());
                            //传递参数
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("title", listBean.getType_name());
                            // The raw param string is stored too, then each top-level key is
                            // copied as a string, except the two bar heights, which are parsed to
                            // ints; {"h5TitleBarHeight":"44","tab":"x"} gives putInt 44 and
                            // putString "x".
                            try {
                                bundle1.putString("param", listBean.getParam());
                                JsonObject paramJson = GsonUtil.gson.fromJson(listBean.getParam(), JsonObject.class);
                                for (String key : paramJson.keySet()) {
                                    if ("h5TitleBarHeight".equals(key) || "h5StatusBarHeight".equals(key)) {
                                        bundle1.putInt(key, Integer.parseInt(paramJson.get(key).getAsString()));
                                        continue;
                                    }
                                    bundle1.putString(key, paramJson.get(key).getAsString());
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            fragment.setArguments(bundle1);
                            fragments.add(fragment);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // 没有原生类名时跳过该栏目，不添加标题
                        continue;
                    }
                } else if (listBean.getSmall_style_one() == 3) {
                    //H5
                    JsonObject noNativeInfoJsonObject = GsonUtil.gson.fromJson(listBean.getNonativeInfo(), JsonObject.class);
                    String url = "";
                    if (!TextUtils.isEmpty(noNativeInfoJsonObject.get("index_url").getAsString())) {
                        url = noNativeInfoJsonObject.get("index_url").getAsString();
                    }

                    // Style 3 adds a page only when isNewJS accepts the URL; otherwise the column
                    // gets no tab.
                    if (StringUtil.getInstance().isNewJS(url)) {
                        Fragment fragment = null;
                        // URLs accepted by isYBRadio open in WebviewFragment with just the URL,
                        // not the shared bundle.
                        if (StringUtil.getInstance().isYBRadio(url)) {
                            fragment = new WebviewFragment();
                            Bundle fourBundle = new Bundle();
                            fourBundle.putString("url", url);
                            fragment.setArguments(fourBundle);
                        } else {
                            //判断是否是注入js加载的页面
                            boolean isjsFlag = false;
                            JsonObject startappjson = new JsonObject();
                            // The param value is itself a JSON string; a "jsurl" key in it selects
                            // the script-injecting fragment class instead of the plain one.
                            if (noNativeInfoJsonObject.has("param")) {
                                startappjson = GsonUtil.gson.fromJson(noNativeInfoJsonObject.get("param").getAsString(), new TypeToken<JsonObject>() {
                                }.getType());
                                if (startappjson.has("jsurl")) {
                                    isjsFlag = true;
                                }
                            }
                            if (isjsFlag) {
                                fragment = Fragment.instantiate(getActivity(), "com.tianma.tm_new_time.entrance.frag.TMFragmentJsInject");
                            } else {
                                fragment = Fragment.instantiate(getActivity(), "com.tianma.tm_new_time.entrance.frag.TmNewJsFragment");
                            }
                            // The page URL is added to the parsed param object as urlStr, and the
                            // merged JSON goes into the shared bundle under "param".
                            startappjson.addProperty("urlStr", url);
                            bundle.putString("param", GsonUtil.gson.toJson(startappjson));
                            if (fragment != null) {
                                fragment.setArguments(bundle);
                            }
                        }
                        fragments.add(fragment);
                    }
                }
            } else if (currentList.get(i).getData_type() == 14) {
                //订阅
                SubscribeMainFragment subscribeMainFragment = new SubscribeMainFragment();
                // Subscription pages also receive both small style values besides the shared
                // bundle.
                bundle.putInt("small_style_one", listBean.getSmall_style_one());
                bundle.putInt("small_style_two", listBean.getSmall_style_two());
                subscribeMainFragment.setArguments(bundle);
                fragments.add(subscribeMainFragment);
            } else {
                // Any other data type falls back to a news list with the shared bundle but without
                // a position.
                NewsListV2Fragment newsListFragment = new NewsListV2Fragment();
                newsListFragment.setArguments(bundle);
                fragments.add(newsListFragment);
            }
            // A title and column are recorded only when this pass added a page, so a column with
            // no page leaves no tab. With columns A, B, C where B is skipped, titles become [A, C]
            // and tabColumns [A's column, C's column].
            if (fragments.size() > titles.size()) {
                titles.add(currentList.get(i).getType_name());
                tabColumns.add(currentList.get(i));
            }
            // Runs on each pass so the tab strip, linked to the pager, rebuilds its tabs from the
            // current titles.
            adapter.notifyDataSetChanged();
        }
        // Runs after the loop, once every tab exists, since it looks tabs up by index.
        setUpIcons(currentList);

        // Shows the first page and swaps the empty-state view for the content.
        contentViewPager.setCurrentItem(0);
        lvNoContent.setVisibility(View.GONE);
        mMainContentLL.setVisibility(View.VISIBLE);
    }

    /**
     * First gives every text tab except the first a font-styled text view, then puts the selected
     * image on every image tab.
     */
    private void setUpIcons(@NonNull ArrayList<TypeBean.RelationTypeBean> currentList) {
        try {
            // Tab 0 is skipped here so the selection listener's styling of the first tab is not
            // replaced.
            changeTabsFont(0);
            if (tabLayout != null && currentList.size() > 0) {
                for (int i = 0; i < currentList.size(); i++) {
                    // This uses the same index mapping as the tab listeners: a direct mapping when
                    // the sizes match, otherwise the column recorded for each tab.
                    if (currentList.size() == titles.size()) {
                        // The parameter and the field are the same list when called from
                        // initRequestData.
                        if (this.currentList.get(i).getOwn_style() == 2) {
                            String url = this.currentList.get(i).getSelect_img();
                            tabLayout.getTabAt(i).setCustomView(R.layout.tab_layout_image);
                            ImageView tabIcon = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.image1);
                            setImageWidth(tabIcon, url);
                            Glide.with(getActivity()).load(url).into(tabIcon);
                        }
                    } else {
                        TypeBean.RelationTypeBean column = columnAt(i);
                        if (column != null && column.getOwn_style() == 2) {
                            String url = column.getSelect_img();
                            tabLayout.getTabAt(i).setCustomView(R.layout.tab_layout_image);
                            ImageView tabIcon = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.image1);
                            setImageWidth(tabIcon, url);
                            Glide.with(getActivity()).load(url).into(tabIcon);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the column index as the tab index, so it matches tabs one to one only when no column
     * was skipped.
     */
    private void changeTabsFont(int position) {
        try {
            for (int j = 0; j < currentList.size(); j++) {
                if (position != j) {
                    // Image tabs are left for setUpIcons; each text tab gets a freshly inflated
                    // text view with the global font style applied.
                    if (currentList.get(j).getOwn_style() != 2) {
                        TextView textView2 = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_layout_text, null);
                        TMFontUtil.getInstance().setTextStyle(mContext, textView2, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_GLOBAL);
                        Objects.requireNonNull(tabLayout.getTabAt(j)).setCustomView(textView2);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onViewCreated.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View v) {
        // The no-content image asks the presenter for channels using the stored token;
        // refreshChannelList is this fragment's contract callback for that result.
        if (v.getId() == R.id.related_column_no_show_iv) {
            mPresenter.getChannelList(TMSharedPUtil.getTMToken(Objects.requireNonNull(getActivity())));
        } else if (v.getId() == R.id.lv_edit_category) {
            startActivity(new Intent(getActivity(), ChannelManageActivity.class));
        } else if (v.getId() == R.id.news_search_ll) {
            Intent intent = new Intent(getActivity(), NewsSearchActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * 接口调用结果回调
     */
    @Override
    public void refreshChannelList(JsonObject list) {
        // Turns the channel response into extra news list tabs appended after the existing ones,
        // then shows the content and handles any pending jump.
        Gson gson = new Gson();
        Log.i("refreshChannelList", "refreshChannelList: " + gson.toJson(list));
        TypeBean typeBean = gson.fromJson(gson.toJson(list), TypeBean.class);
        // An empty or unparsable response drops any pending jump and adds nothing.
        if (typeBean == null || typeBean.getList() == null || typeBean.getList().size() <= 0) {
            changeColumnEvent = null;
            return;
        }
        List<TypeBean.ListBean> newsChannelLists = new ArrayList<>();
        // With saved channel ids, the outer loop walks the saved ids, so the new tabs follow the
        // saved order and include only channels the response also lists.
        if (SharePChannel.getString(mContext).size() > 0) {
            //本地有用户自定义的栏目信息
            for (int j = 0; j < SharePChannel.getString(mContext).size(); j++) {
                for (int i = 0; i < typeBean.getList().size(); i++) {
                    if ((SharePChannel.getString(mContext).get(j)).equals(typeBean.getList().get(i).getType_id() + "")) {
                        newsChannelLists.add(typeBean.getList().get(i));
                    }
                }
            }
        } else {
            //本地没有用户自定义的栏目信息
            for (int i = 0; i < typeBean.getList().size(); i++) {
                // Without saved ids, only channels whose is_default is 2 are added.
                if (typeBean.getList().get(i).getIs_default() == 2) {
                    newsChannelLists.add(typeBean.getList().get(i));
                }

            }
        }
        // Appended pages carry only the channel id and get a title but no tabColumns entry, so
        // columnAt treats them as text tabs.
        for (int i = 0; i < newsChannelLists.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("channel_id", newsChannelLists.get(i).getType_id());

            NewsListV2Fragment newsListFragment = new NewsListV2Fragment();
            newsListFragment.setArguments(bundle);
            fragments.add(newsListFragment);
            titles.add(newsChannelLists.get(i).getType_name());
            adapter.notifyDataSetChanged();
        }
        // Keeps up to three pages on each side of the current one alive, then returns to the first
        // page.
        contentViewPager.setOffscreenPageLimit(3);
        contentViewPager.setCurrentItem(0);
        lvNoContent.setVisibility(View.GONE);
        mMainContentLL.setVisibility(View.VISIBLE);
        //跳转
        if (changeColumnEvent != null) {
            int typeId = changeColumnEvent.getTypeId();
            // The jump target is the index of the first new channel with the event's type id, or
            // -1 when none matches, which ViewPager clamps to the first page.
            int position = -1;
            for (int m = 0; m < newsChannelLists.size(); m++) {
                if (newsChannelLists.get(m).getType_id() == typeId) {
                    position = m;
                    break;
                }
            }
            contentViewPager.setCurrentItem(position);
        }
        // The event is used at most once, whether or not a match was found.
        changeColumnEvent = null;
    }

    /**
     * Runs on the main thread and only stores the event; the jump happens on the next
     * refreshChannelList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpPage(ChangeColumnEvent event) {
        changeColumnEvent = event;
    }
}
