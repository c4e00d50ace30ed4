/*
 * Renders one feed row as an auto-scrolling image carousel of up to ten articles, with an optional
 * section header and a "more" link. bind reads the row's remarks to decide which of two dot
 * indicators is visible and which one the carousel drives. It then sizes the carousel container
 * from the screen width and the row's style scale, and configures the banner with an inline
 * adapter that draws each article's first thumbnail and title. Page taps open the article through
 * ActivityUtil, the "more" link goes to the listener passed to the constructor, and each bind
 * refills the banner and restarts its loop.
 */
package com.pelnelix.ventures.tm_news.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.newslist.BaseSecondHolder;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.bean.v3.Remarks;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.ConfigUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.TMFontUtil;
import com.pelnelix.ventures.tm_news.util.UiUtil;
import com.pelnelix.ventures.tm_news.widget.MyImageView;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMDensity;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图
 */
public class Holder43 extends BaseSecondHolder {

    private Context mContext;
    private BannerViewPager<ListV3Item.ArticleListBean> mBanner;
    private final TextView tv_more_news;//更多按钮
    private final TextView tv_second_title;//标题
    private final LinearLayout holder_second_head;//标题的整行
    private IndicatorView indicatorView;
    private IndicatorView indicatorViewInner;
    private View betweenTitleAndListView;
    private RelativeLayout rl_mBanner;
    private ListV3Item jsonObject;
    /**
     * Receives the "more" tap; bind attaches a fresh click handler that calls it.
     */
    private ArticleOperationListener.ArticleOperation mItemSelectedListener;

    /**
     * Looks up each child view once so that every later bind reuses the same references instead of
     * searching the item view again.
     */
    public Holder43(Context mContext, View itemView, ArticleOperationListener.ArticleOperation mItemSelectedListener, int ViewType) {
        super(itemView, mContext);
        this.mContext = mContext;
        mBanner = itemView.findViewById(R.id.banner);
        rl_mBanner = itemView.findViewById(R.id.rl_banner);
        indicatorView = itemView.findViewById(R.id.indicator_view);
        indicatorViewInner = itemView.findViewById(R.id.indicator_view_inner);
        tv_more_news = itemView.findViewById(R.id.tv_more_news);
        tv_second_title = itemView.findViewById(R.id.tv_second_title);
        holder_second_head = itemView.findViewById(R.id.holder_second_head);
        betweenTitleAndListView = itemView.findViewById(R.id.view_between_title_and_list);
        this.mItemSelectedListener = mItemSelectedListener;
    }

    /**
     * Resets and fills all views from the given row, so it can run again on the same holder with
     * different data. The hide_dot value is read once here, and again per page inside the adapter.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bind(final ListV3Item item, final int position) {
        jsonObject = item;
        // 是否隐藏圆点
        boolean hide_circle = false;
        // Both indicators are made visible first so that a GONE set by an earlier bind does not
        // carry over when the new row's remarks are null or hide fewer dots.
        indicatorView.setVisibility(View.VISIBLE);
        indicatorViewInner.setVisibility(View.VISIBLE);
        Remarks remarks = item.getRemarks();
        if (null != remarks){
            // hide_dot values: 1 hides the inner indicator, 2 hides the outer one and binds the
            // banner to the inner one (via hide_circle), 3 hides both. Any other value leaves
            // both visible.
            if (remarks.getHide_dot() == 2){ // 不显示轮播图指示器
                indicatorView.setVisibility(View.GONE);
                hide_circle = true;
            } else if (remarks.getHide_dot() == 3){ //不显示轮播图及列表下指示器
                indicatorViewInner.setVisibility(View.GONE);
                indicatorView.setVisibility(View.GONE);
            } else if (remarks.getHide_dot() == 1){ //不显示列表下指示器
                indicatorViewInner.setVisibility(View.GONE);
            }
        }

        // A show_head of 1 hides the header row; any other value, including 0, shows it.
        if(item.getShow_head()==1) //判断是否显示标题
            holder_second_head.setVisibility(View.GONE);
        else holder_second_head.setVisibility(View.VISIBLE);
        // 设置标题
        tv_second_title.setText(item.getType_name());
        TMFontUtil.getInstance().setTextStyle(mContext,tv_second_title, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_BOLD);
        // 更多按钮点击事件
        tv_more_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind, so a tap always reports the item bound
                // most recently.
                mItemSelectedListener.goMore(5, item, 0,0,0);
            }
        });
        // Only the first ten articles become pages: 15 articles give pages 0 to 9, while 4
        // articles give all 4. Page clicks index into this same list.
        List<ListV3Item.ArticleListBean> bannerList = new ArrayList<>();
        // 最多显示10个轮播图
        for (int i = 0; i < Math.min(item.getArticle_list().size() ,10); i++) {
            bannerList.add(item.getArticle_list().get(i));
        }

        // 设置轮播图比例
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_mBanner.getLayoutParams();
        // The page width is the screen width less 40 dp. For example, 1080 px at density 3 gives
        // 1080 - 120 = 960 px. If the scale for the row's style is 0.5, the container height
        // becomes 480 px.
        DisplayMetrics dm = TMAndroid.getDisplayMetrics(mContext);
        int width = dm.widthPixels;
        width = width - TMDensity.dipToPx(mContext, 40);

        params.height = (int) (width * UiUtil.getINSTANCE().getScale(item.getSmall_style_three()));
        rl_mBanner.setLayoutParams(params);
        // 是否隐藏圆点
        boolean finalHide_circle = hide_circle;
        // Pages advance every 3000 ms with a 600 ms scroll. Two off-screen pages are kept alive,
        // with a 7.5 dp gap and 12.5 dp of the neighbouring pages revealed. When hide_dot is 2 the
        // dots follow the inner indicator, otherwise the outer one. The selected dot takes the
        // configured theme color.
        mBanner.setScrollDuration(600)
                .setOffScreenPageLimit(2)
                .setIndicatorStyle(0)
                .setIndicatorSlideMode(3)
                .setIndicatorVisibility(View.GONE)
                .setInterval(3000)
                .setPageMargin(TMDensity.dipToPx(mContext, 7.5f))
                .setRevealWidth(TMDensity.dipToPx(mContext, 12.5f))
                .setPageStyle(8)
                .setIndicatorGravity(0)
                .setIndicatorSliderRadius(mContext.getResources().getDimensionPixelSize(R.dimen.dp_3))
                .setIndicatorSliderGap(TMDensity.dipToPx(mContext, 4))
                .disallowParentInterceptDownEvent(true)
                .setIndicatorView(finalHide_circle ? indicatorViewInner:indicatorView)
                .setIndicatorSliderColor(Color.parseColor("#E6E6E6"), Color.parseColor(ConfigUtil.getInstance().themeColor))
                .setAdapter(new BaseBannerAdapter<ListV3Item.ArticleListBean>() {
                    // Runs for each page. data is one entry of bannerList, and remarks and item
                    // are captured from the enclosing bind.
                    @SuppressLint("UseCompatLoadingForDrawables")
                    @Override
                    protected void bindData(BaseViewHolder<ListV3Item.ArticleListBean> holder, ListV3Item.ArticleListBean data, int position, int pageSize) {

                        MyImageView imageView = holder.findViewById(R.id.banner_image);
                        LinearLayout describe_ll = holder.findViewById(R.id.describe_ll);
                        // 默认图
                        int place = R.drawable.ic_news_icon_default;
                        String imgurl = "";

                        if (!TextUtils.isEmpty(data.getThumbnail())) {
                            // The thumbnail field holds a JSON array of strings, and only its
                            // first entry is used as the image URL. A blank field or an empty
                            // array leaves imgurl unset.
                            List<String> thumListbean = GsonUtil.gson.fromJson(data.getThumbnail(), new TypeToken<ArrayList<String>>() {
                            }.getType());
                            if (thumListbean.size() > 0 && !TextUtils.isEmpty(data.getThumbnail())) {
                                imgurl = thumListbean.get(0);
                            }
                        }

                        // The default news icon is shown as a placeholder while the image loads.
                        GlideApp.with(mContext).load(imgurl).placeholder(place).into(imageView);

                        TextView describe = holder.findViewById(R.id.tv_describe);

                        describe.setText(data.getTitle());
                        // 是否显示大图标题
                        if (null != remarks) {
                            // A hide_title of 0 shows the page title and any other value hides it.
                            // With null remarks the title keeps whatever visibility the recycled
                            // page view already had.
                            if (remarks.getHide_title() == 0){
                                describe.setVisibility(View.VISIBLE);
                            } else {
                                describe.setVisibility(View.GONE);
                            }
                            // 是否隐藏圆点，隐藏圆点效果下，调整大图标题内间距
                            if (remarks.getHide_dot() == 2) {
                                // The title margins of 15 dp on three sides and 18 dp at the
                                // bottom are applied only when hide_dot is 2, the case in which
                                // the dots are drawn by the inner indicator.
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) describe.getLayoutParams();
                                layoutParams.setMargins( TMDensity.dipToPx(mContext, 15), TMDensity.dipToPx(mContext, 15), TMDensity.dipToPx(mContext, 15), TMDensity.dipToPx(mContext, 18));
                            }
                        }
                        // 大图标题字体设置
                        TMFontUtil.getInstance().setTextStyle(mContext, describe, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_BOLD);

                        // 缩略图圆角处理
                        if (item.getThumbnail_style() == 2) {
                            imageView.setBorderRadius(TMDensity.dipToPx(mContext, 5));
                            describe_ll.setBackground(mContext.getDrawable(R.drawable.bg_banner_bottom_shader_radius));
                        } else {
                            describe_ll.setBackground(mContext.getDrawable(R.drawable.bg_banner_bottom_shader));
                            imageView.setBorderRadius(TMDensity.dipToPx(mContext, 0));
                        }
                    }

                    @Override
                    public int getLayoutId(int viewType) {
                        // Every page uses the same layout whatever the view type.
                        return R.layout.holder_43_item;
                    }
                }).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                    }
                }).setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        // The banner's position indexes bannerList directly, because that same
                        // list is handed to refreshData below.
                        ListV3Item.ArticleListBean bean = bannerList.get(position);
                        onClickArticle(bean);
                    }
                }).create();

        // Data is pushed and the loop started only after create() has applied the adapter and
        // options configured above.
        mBanner.refreshData(bannerList);
        mBanner.startLoop();
        super.bind(item, position);
    }

    // 轮播图点击事件
    private void onClickArticle(ListV3Item.ArticleListBean bean) {
        // A null bean is ignored so that no navigation starts without an article.
        if (bean == null) {
            return;
        }
        ActivityUtil.getInstance().goNativeArticle(mContext, bean);
    }
}
