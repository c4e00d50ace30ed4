/*
 * Binds a news-list row that shows up to ten articles as an auto-looping image carousel built with
 * the zhpan banner library, under a section header whose "more" link reports back through the
 * operation listener. Each bind picks one of two page indicators, or none, from the remarks'
 * hide_dot value. It then sizes the carousel box from the screen width and a style scale,
 * configures and creates the banner with a page adapter, and loads the capped article list and
 * starts the loop. The page adapter and the click listener read the remarks and bannerList of the
 * bind call that built them, and tapping a page opens that article natively.
 */
package com.pelnelix.ventures.tm_news.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMDensity;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class Holder40 extends BaseSecondHolder {
    private final BannerViewPager<ListV3Item.ArticleListBean> banner;
    private final Context context;
    private final TextView tv_more_news;
    private final TextView tv_second_title;
    private final LinearLayout holder_second_head;
    private final View view_between_title_and_list;
    private final ArticleOperationListener.ArticleOperation itemSelectedListener;
    private final RelativeLayout rlBanner;
    /**
     * Two alternative indicator views; bind shows at most one of them and hands one to the banner
     * as its indicator.
     */
    private final IndicatorView indicatorView, indicatorViewInner;

    public Holder40(Context context, View itemView, ArticleOperationListener.ArticleOperation itemSelectedListener) {
        super(itemView, context);
        this.context = context;
        this.banner = itemView.findViewById(R.id.banner);
        this.rlBanner = itemView.findViewById(R.id.rl_banner);
        indicatorView = itemView.findViewById(R.id.indicator_view);
        indicatorViewInner = itemView.findViewById(R.id.indicator_view_inner);
        tv_more_news = itemView.findViewById(R.id.tv_more_news);
        tv_second_title = itemView.findViewById(R.id.tv_second_title);
        holder_second_head = itemView.findViewById(R.id.holder_second_head);
        view_between_title_and_list = itemView.findViewById(R.id.view_between_title_and_list);
        this.itemSelectedListener = itemSelectedListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(ListV3Item jsonObject, int position) {
        Remarks remarks = jsonObject.getRemarks();
        // True only for hide_dot 2, and it decides which indicator is wired to the banner below.
        // With null remarks, or any hide_dot other than 1, 2 or 3, both indicators keep whatever
        // visibility an earlier bind gave them, while the outer one is still the one handed to the
        // banner.
        boolean isInnerDot = false;
        if (remarks != null) {
            if (remarks.getHide_dot() == 2) {
                isInnerDot = true;
                indicatorViewInner.setVisibility(View.VISIBLE);
                indicatorView.setVisibility(View.GONE);
            } else if (remarks.getHide_dot() == 3) {
                indicatorViewInner.setVisibility(View.GONE);
                indicatorView.setVisibility(View.GONE);
            } else if (remarks.getHide_dot() == 1) {
                indicatorViewInner.setVisibility(View.GONE);
                indicatorView.setVisibility(View.VISIBLE);
            }

        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
        // show_head 1 hides the header and the divider and gives the carousel a 10 dp top margin
        // instead. Any other value shows them with no margin. Both branches set every value, so a
        // recycled holder does not keep the previous row's layout.
        if (jsonObject.getShow_head() == 1) {
            layoutParams.setMargins(0, TMDensity.dipToPx(context, 10), 0, 0);
            view_between_title_and_list.setVisibility(View.GONE);
            holder_second_head.setVisibility(View.GONE);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
            view_between_title_and_list.setVisibility(View.VISIBLE);
            holder_second_head.setVisibility(View.VISIBLE);
        }
        rlBanner.setLayoutParams(layoutParams);
        tv_second_title.setText(jsonObject.getType_name());
        TMFontUtil.getInstance().setTextStyle(context, tv_second_title, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_BOLD);
        // The listener receives code 5 and the full row item, including any articles beyond the
        // tenth.
        tv_more_news.setOnClickListener(view -> itemSelectedListener.goMore(5, jsonObject, 0, 0, 0));
        List<ListV3Item.ArticleListBean> bannerList = new ArrayList<>();
        // Caps the carousel at ten pages: 14 articles give 10 pages, 3 give 3. bannerList is a new
        // list on every bind, and the page click listener indexes into this same list, so page
        // positions match article positions.
        for (int i = 0; i < Math.min(jsonObject.getArticle_list().size(), 10); i++) {
            bannerList.add(jsonObject.getArticle_list().get(i));
        }
        // thumbnail_style 2 rounds the banner corners by 5 dp. Every other value sets 0, which
        // undoes a rounding left by a previous row.
        if (jsonObject.getThumbnail_style() == 2) {
            banner.setRoundCorner(TMDensity.dipToPx(context, 5));
        } else {
            banner.setRoundCorner(TMDensity.dipToPx(context, 0));
        }
        // Reads the same params object the header branch just set, so the top margin is kept and
        // only the height changes. Height is the screen width less 40 dp, times the row's scale.
        // On a 1080 px screen where 40 dp is 120 px, a scale of 0.5 gives (1080 - 120) * 0.5 = 480
        // px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
        params.height = (int) ((TMAndroid.getDisplayMetrics(context).widthPixels - TMDensity.dipToPx(context, 40)) * UiUtil.getINSTANCE().getScale(jsonObject.getSmall_style_three()));
        // Applies the new height and margin before the banner is configured. The setup chain that
        // follows passes the configured theme color to Color.parseColor, which throws
        // IllegalArgumentException for a string it cannot parse.
        rlBanner.setLayoutParams(params);
        // 设置各种属性
        banner.setScrollDuration(600)
                // 预加载的页面数量
                .setOffScreenPageLimit(2)
                // 指示器样式
                .setIndicatorStyle(0)
                // 指示器滑块的样式
                .setIndicatorSlideMode(3)
                // 隐藏内置指示器
                .setIndicatorVisibility(View.GONE)
                // 自动播放间隔
                .setInterval(3000)
                // 指示器位置
                .setIndicatorGravity(0)
                // 小圆点半径
                .setIndicatorSliderRadius(context.getResources().getDimensionPixelSize(R.dimen.dp_3))
                // 指示器圆点之间的间距
                .setIndicatorSliderGap(TMDensity.dipToPx(context, 4))
                // 按下时禁止父布局拦截事件
                .disallowParentInterceptDownEvent(true)
                .setIndicatorView(isInnerDot ? indicatorViewInner : indicatorView)
                //设置未选中indicator为E6E6E6，选中indicator为主题颜色
                .setIndicatorSliderColor(Color.parseColor("#E6E6E6"), Color.parseColor(ConfigUtil.getInstance().themeColor))
                .setAdapter(new BaseBannerAdapter<ListV3Item.ArticleListBean>() {
                    // Runs for each page the banner shows. The thumbnail field holds a JSON array
                    // of URL strings, and only its first entry is loaded. When the field is empty
                    // or the array has no entries, an empty string goes to Glide with the default
                    // news icon as placeholder.
                    @Override
                    protected void bindData(BaseViewHolder<ListV3Item.ArticleListBean> holder, ListV3Item.ArticleListBean data, int position, int pageSize) {
                        ImageView imageView = holder.findViewById(R.id.banner_image);
                        String thumbnails = "";
                        if (!TextUtils.isEmpty(data.getThumbnail())) {
                            List<String> thumbnailList = GsonUtil.gson.fromJson(data.getThumbnail(), new TypeToken<ArrayList<String>>() {
                            }.getType());
                            if (thumbnailList.size() > 0) {
                                if (!TextUtils.isEmpty(data.getThumbnail())) {
                                    thumbnails = thumbnailList.get(0);
                                }
                            }
                        }
                        GlideApp.with(Holder40.this.context).load(thumbnails)
                                .placeholder(R.drawable.ic_news_icon_default)
                                .into(imageView);
                        TextView textView = holder.findViewById(R.id.tv_describe);
                        // remarks here is the object captured from the bind call that built this
                        // adapter. Without remarks, the caption keeps its layout visibility.
                        // hide_title 0 shows the caption and any other value hides it. hide_dot 2,
                        // the inner-indicator case, sets 15 dp left, top and right margins and an
                        // 18 dp bottom margin on the caption's params.
                        if (remarks != null) {
                            if (remarks.getHide_title() == 0) {
                                textView.setVisibility(View.VISIBLE);
                            } else {
                                textView.setVisibility(View.GONE);
                            }
                            if (remarks.getHide_dot() == 2) {
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                                layoutParams.setMargins(TMDensity.dipToPx(Holder40.this.context, 15), TMDensity.dipToPx(Holder40.this.context, 15), TMDensity.dipToPx(Holder40.this.context, 15), TMDensity.dipToPx(Holder40.this.context, 18));
                            }
                        }
                        textView.setText(data.getTitle());
                        TMFontUtil.getInstance().setTextStyle(Holder40.this.context, textView, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_BOLD);
                    }

                    // Every page inflates the same item layout, whatever the view type.
                    @Override
                    public int getLayoutId(int viewType) {
                        return R.layout.holder_40_item;
                    }
                }).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                    }
                }).setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    // position is the page index within bannerList, the same list passed to
                    // refreshData, so the lookup returns the tapped article.
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        onClickArticle(bannerList.get(position));
                    }
                }).create();
        // Data is loaded after create() and the loop is started last, so auto-play runs over the
        // capped list at the 3000 ms interval set above.
        banner.refreshData(bannerList);
        banner.startLoop();
        // The base bind runs only after this holder's own views are set up.
        super.bind(jsonObject, position);
    }

    /**
     * A null article is ignored; any other article opens in the native article screen.
     */
    private void onClickArticle(ListV3Item.ArticleListBean articleListBean) {
        if (articleListBean == null)
            return;
        ActivityUtil.getInstance().goNativeArticle(context, articleListBean);
    }
}
