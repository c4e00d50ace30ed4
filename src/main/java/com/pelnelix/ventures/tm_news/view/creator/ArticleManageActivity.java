/*
 * Lists the creator's published content in three tabs (article, atlas, video), each an
 * ArticleManageFragment set up by an articleMode value in its arguments. A MagicIndicator title
 * bar is kept in step with a ViewPager. onCreate builds the views, then the indicator, then the
 * fragments, and that order matters because the later steps use the pager and indicator fields set
 * in initView. An isPublishing flag, exposed through a getter and setter, makes both the system
 * back key and the on-screen back button show an exit prompt instead of leaving. When the extras
 * carry a PublishBean, the pager opens on the tab that matches its mode.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.bean.v3.creator.PublishBean;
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

import org.jetbrains.annotations.NotNull;

/**
 * 发表的文章列表
 */
public class ArticleManageActivity extends NewsBaseActivity {

    private MagicIndicator magicArticleManage;
    private ViewPager vpArticleManage;
    private List<Fragment> fragments;

    private int mThemeColor;
    /**
     * While this is true, leaving by the back key or the back button is intercepted with
     * showExitPublishTipsDialog.
     */
    private boolean isPublishing = false; // 是否正在发布资讯

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_article_manage);

        initVariable();

        initView();

        initMagicIndicator();

        initFragment();
    }

    @Override
    public void onBackPressed() {
        if (isPublishing) {
            showExitPublishTipsDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void initVariable() {

    }

    private void initView() {
        LinearLayout backLl = findViewById(R.id.back_ll);

        // Color.parseColor throws on a string it cannot parse, so the stored theme color must be a
        // valid color string.
        mThemeColor = Color.parseColor(TMSharedPUtil.getTMThemeColor(mContext));
        magicArticleManage = findViewById(R.id.magicArticleManage);
        vpArticleManage = findViewById(R.id.vpArticleManage);

        // This follows the same rule as onBackPressed, so both ways out are guarded.
        backLl.setOnClickListener(view -> {
            if (isPublishing) {
                showExitPublishTipsDialog();
            } else {
                finish();
            }
        });
    }

    private void initMagicIndicator() {
        // Title order must match the fragment order in initFragment: index 0 is article, 1 is
        // atlas and 2 is video.
        List<String> titleList = new ArrayList<>(); // 标题
        titleList.add("文章");
        titleList.add("图集");
        titleList.add("视频");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, the titles keep their own widths and scroll, rather than being
        // spread evenly across the bar.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.color_B9B9B9));
                colorTransitionPagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.color_232323));
                colorTransitionPagerTitleView.setText(titleList.get(i));

                // Tapping a title scrolls the pager to the same index with animation, using the
                // position i captured by the lambda.
                colorTransitionPagerTitleView.setOnClickListener(v -> vpArticleManage.setCurrentItem(i, true));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(mContext.getResources().getColor(R.color.color_EEB763));
                linePagerIndicator.setLineHeight(TMDensity.dipToPx(mContext, 2));
                linePagerIndicator.setRoundRadius(TMDensity.dipToPx(mContext, 1));
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than to the full
                // tab width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        });
        magicArticleManage.setNavigator(commonNavigator);
    }

    private void initFragment() {
        // 文章
        fragments = new ArrayList<>();
        // The activity must be started with extras. Each tab reads them again and sets its own
        // articleMode (article 1, atlas 3, video 2), so for the last two tabs the position and the
        // mode number differ.
        Bundle bundle = getIntent().getExtras();
        bundle.putInt("articleMode", 1);
        fragments.add(ArticleManageFragment.newInstance(bundle));

        // 图集
        Bundle bundle2 = getIntent().getExtras();
        bundle2.putInt("articleMode", 3);
        fragments.add(ArticleManageFragment.newInstance(bundle2));

        // 视频
        Bundle bundle3 = getIntent().getExtras();
        bundle3.putInt("articleMode", 2);
        fragments.add(ArticleManageFragment.newInstance(bundle3));

        // With this behaviour, only the visible fragment is moved to resumed, and the others stay
        // merely started.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NotNull
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };

        vpArticleManage.setAdapter(fragmentPagerAdapter);

        // A limit equal to the tab count, here 3, keeps all three fragments alive while the user
        // swipes.
        vpArticleManage.setOffscreenPageLimit(fragments.size());
        // This binds the indicator to the pager's scroll and selection events, so the underline
        // and the title colors follow swipes.
        ViewPagerHelper.bind(magicArticleManage, vpArticleManage);

        PublishBean publishBean = getIntent().getExtras().getParcelable("publishBean");
        if (publishBean != null) {
            // For example, a video post arrives with mode 2 and opens tab index 2, and an atlas
            // post with mode 3 opens index 1. Any other mode leaves the pager on its default first
            // tab.
            if (publishBean.getArticle_mode() == 1) { // 文章投稿成功
                vpArticleManage.setCurrentItem(0);
            } else if (publishBean.getArticle_mode() == 2) { // 视频投稿成功
                vpArticleManage.setCurrentItem(2);
            } else if (publishBean.getArticle_mode() == 3) { // 图集投稿成功
                vpArticleManage.setCurrentItem(1);
            }
        }
    }

    /**
     * This flag is read and written from outside this class. Here it only changes how back
     * navigation behaves.
     */
    public boolean isPublishing() {
        return isPublishing;
    }

    public void setPublishing(boolean publishing) {
        isPublishing = publishing;
    }
}
