/*
 * Binds a news-list row that shows up to ten articles in a horizontal RecyclerView through
 * Banner1pAdapter, together with the row's own title, author, publish time and read count, and a
 * section header with a "more" link. bind rebuilds the images and titles lists each time and
 * creates a fresh adapter only when there is at least one image. It then sets up two circle
 * indicators whose page count follows the image count. A scroll listener, replaced on every bind,
 * works out which of the first two visible items is nearer the screen centre and moves both
 * indicators to it, and item taps open the article natively.
 */
package com.pelnelix.ventures.tm_news.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.holder.adapter.Banner1pAdapter;
import com.pelnelix.ventures.tm_news.adapter.newslist.BaseSecondHolder;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.bean.v3.Remarks;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.util.TMFontUtil;
import com.pelnelix.ventures.tm_news.widget.SimpleCircleIndicator;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Holder41 extends BaseSecondHolder {
    private final Context mContext;
    private final ImageView news_handle_option;
    private final TextView news_title;
    private final TextView news_publish_time;
    private final TextView news_publish_user;
    private final TextView news_view_number;
    private final ImageView news_view_iv;
    private final LinearLayout llImageBig;
    private final RecyclerView rvBanner;
    private final TextView tv_more_news;
    private final TextView tv_second_title;
    private final LinearLayout holder_second_head;
    private final SimpleCircleIndicator simplecircleindicator, simplecircleindicatorInner;
    /**
     * Reused across binds: cleared and refilled at the start of each bind with at most ten
     * entries, one thumbnail URL or empty string per article.
     */
    private final List<String> images = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * Set from remarks.hide_title == 1 and passed to the adapter. It is reset to false at the top
     * of every bind, so a recycled holder does not keep an earlier row's value.
     */
    private boolean hideTitle;
    private final ArticleOperationListener.ArticleOperation mItemSelectedListener;

    public Holder41(Context mContext, View itemView, ArticleOperationListener.ArticleOperation mItemSelectedListener, int articleSource) {
        super(itemView, mContext);
        this.mContext = mContext;
        news_handle_option = itemView.findViewById(R.id.news_handle_option);
        news_title = itemView.findViewById(R.id.news_title);
        news_publish_time = itemView.findViewById(R.id.tv_article_publish_time);
        news_publish_user = itemView.findViewById(R.id.tv_article_author);
        news_view_number = itemView.findViewById(R.id.tv_article_view_num);
        news_view_iv = itemView.findViewById(R.id.iv_article_view_num);
        llImageBig = itemView.findViewById(R.id.ll_image_big);
        rvBanner = itemView.findViewById(R.id.rv_matrix);
        tv_more_news = itemView.findViewById(R.id.tv_more_news);
        tv_second_title = itemView.findViewById(R.id.tv_second_title);
        holder_second_head = itemView.findViewById(R.id.holder_second_head);
        this.mItemSelectedListener = mItemSelectedListener;
        simplecircleindicator = itemView.findViewById(R.id.simplecircleindicator);
        simplecircleindicatorInner = itemView.findViewById(R.id.simplecircleindicatorInner);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(ListV3Item data, int position) {
        hideTitle = false;
        Remarks remarks = data.getRemarks();
        // hide_dot 2 shows the inner indicator, 3 hides both and 1 shows the outer one. Any other
        // value, like null remarks, leaves visibility as an earlier bind set it.
        if (remarks != null) {
            if (remarks.getHide_dot() == 2) {
                simplecircleindicator.setVisibility(View.GONE);
                simplecircleindicatorInner.setVisibility(View.VISIBLE);
            } else if (remarks.getHide_dot() == 3) {
                simplecircleindicatorInner.setVisibility(View.GONE);
                simplecircleindicator.setVisibility(View.GONE);
            } else if (remarks.getHide_dot() == 1) {
                simplecircleindicator.setVisibility(View.VISIBLE);
                simplecircleindicatorInner.setVisibility(View.GONE);
            }
            if (remarks.getHide_title() == 1) {
                hideTitle = true;
            }
        }
        if (data.getShow_head() == 1) {
            holder_second_head.setVisibility(View.GONE);
        } else {
            holder_second_head.setVisibility(View.VISIBLE);
        }
        images.clear();
        titles.clear();
        // Caps at ten, so 12 articles fill 10 images. An article with an empty thumbnail field, or
        // with a JSON array that has no entries, still adds an empty string, which keeps images
        // index-aligned with the articles.
        int length = Math.min(data.getArticle_list().size(), 10);
        List<ListV3Item.ArticleListBean> articleList = data.getArticle_list();
        for (int i = 0; i < length; i++) {
            titles.add(articleList.get(i).getTitle());
            String thumbnail = "";
            if (!TextUtils.isEmpty(articleList.get(i).getThumbnail())) {
                List<String> thumbnailList = GsonUtil.gson.fromJson(articleList.get(i).getThumbnail(), new TypeToken<ArrayList<String>>() {
                }.getType());
                if (thumbnailList.size() > 0) {
                    if (!TextUtils.isEmpty(articleList.get(i).getThumbnail()))
                        thumbnail = thumbnailList.get(0);
                }
            }
            images.add(thumbnail);

        }
        // The empty listener still makes the icon clickable, so taps on it are consumed there and
        // do nothing.
        news_handle_option.setOnClickListener(v -> {
        });
        tv_second_title.setText(data.getType_name());
        TMFontUtil.getInstance().setTextStyle(mContext, tv_second_title, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_BOLD);
        // The listener receives code 5 and the whole row item.
        tv_more_news.setOnClickListener(view -> mItemSelectedListener.goMore(5, data, 0, 0, 0));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        // The adapter is only replaced when at least one article exists, and an empty list removes
        // the RecyclerView's adapter.
        if (images.size() > 0) {
            // A new layout manager and adapter are created on each bind, and the scroll listener
            // below captures this same layoutManager instance.
            rvBanner.setLayoutManager(layoutManager);
            Banner1pAdapter banner1pAdapter = new Banner1pAdapter(mContext, hideTitle, data, 1, new ArticleOperationListener.DefaultStyleOperation() {
                @Override
                public void clickItem(ListV3Item.ArticleListBean articleListBean) {
                    onClickArticle(articleListBean);
                }

                @Override
                public void shareItem(ListV3Item.ArticleListBean articleListBean) {

                }

                @Override
                public void noLikeItem(ListV3Item.ArticleListBean articleListBean) {

                }
            });
            rvBanner.setHasFixedSize(true);
            rvBanner.setNestedScrollingEnabled(false);
            rvBanner.setAdapter(banner1pAdapter);
            // Hands over the capped image list together with the full article list.
            banner1pAdapter.setData(images, data.getArticle_list());
        } else {
            rvBanner.setAdapter(null);
        }
        news_title.setText(data.getTitle());
        news_publish_time.setText(StringUtil.getTimeStr(data.getPublish_time()));
        news_publish_user.setText(data.getAuthor());
        // A read count of 0 hides the view icon and clears the number text.
        if (data.getRead_num() == 0) {
            news_view_iv.setVisibility(View.GONE);
            news_view_number.setText("");
        } else {
            news_view_iv.setVisibility(View.VISIBLE);
            news_view_number.setText("" + data.getRead_num());
        }

        // As with the option icon, the empty listener makes this view consume taps without acting
        // on them.
        llImageBig.setOnClickListener(v -> {
        });
        // Both indicators get the image count and are reset to the first page, matching the new
        // layout manager, which starts at position 0.
        simplecircleindicator.setPageNum(images.size());
        simplecircleindicator.onPageScrolled(0, 0, 0);
        simplecircleindicatorInner.setPageNum(images.size());
        simplecircleindicatorInner.onPageScrolled(0, 0, 0);
        RelativeLayout.LayoutParams layoutParams41 = (RelativeLayout.LayoutParams) simplecircleindicatorInner.getLayoutParams();
        // The inner indicator is 10 dp wide per page: 4 images give 40 dp, and no images give a
        // width of 0.
        layoutParams41.width = images.size() * TMDensity.dipToPx(mContext, 10);
        simplecircleindicatorInner.setLayoutParams(layoutParams41);
        // Clears earlier listeners first, so rebinding a recycled holder does not stack one
        // listener per bind.
        rvBanner.clearOnScrollListeners();
        rvBanner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // first is read before the guard, but the indicators only move when there are at
                // least two images, so a second item exists to compare.
                int first = layoutManager.findFirstVisibleItemPosition();
                if (images.size() > 1) {
                    // Any exception while locating the two item views, for example a holder that
                    // is not currently laid out, is caught and printed. The indicators then stay
                    // as they were for this scroll event.
                    try {
                        // 比较当前项与下一项距屏幕中心的距离，决定指示器选中位置
                        Banner1pAdapter.ViewHolder viewHolderFirst = (Banner1pAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(first);
                        int[] locationFirst = new int[2];
                        viewHolderFirst.itemView.getLocationOnScreen(locationFirst);
                        // The first item's reference point is its on-screen left edge plus 80% of
                        // the screen width, and the next item's is its left edge; each is measured
                        // against half the screen width. On a 1080 px screen, a first item at -300
                        // gives -300 + 864 = 564, a distance of 24 from 540. A next item at 600
                        // gives a distance of 60, so first stays selected.
                        int leftFirst = locationFirst[0];
                        int centerFirst = leftFirst + (int) (TMAndroid.getDisplayMetrics(mContext).widthPixels * 0.8f);
                        int offsetFirst = TMAndroid.getDisplayMetrics(mContext).widthPixels / 2;
                        int lastFirst = Math.abs(centerFirst - offsetFirst);
                        Banner1pAdapter.ViewHolder viewHolderNext = (Banner1pAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(first + 1);
                        int[] locationNext = new int[2];
                        viewHolderNext.itemView.getLocationOnScreen(locationNext);
                        int leftNext = locationNext[0];
                        int centerNext = leftNext;
                        int offsetNext = TMAndroid.getDisplayMetrics(mContext).widthPixels / 2;
                        int lastNext = Math.abs(centerNext - offsetNext);
                        Log.i("bannerPosition: ", "distanceLeft:" + lastFirst + "   ;distanceNext" + lastNext);
                        // A larger distance for the first item selects first + 1; a tie or a
                        // smaller distance keeps first.
                        if (lastFirst > lastNext) {
                            simplecircleindicator.onPageScrolled(first + 1, 0, dx);
                            simplecircleindicatorInner.onPageScrolled(first + 1, 0, dx);
                        } else {
                            simplecircleindicator.onPageScrolled(first, 0, dx);
                            simplecircleindicatorInner.onPageScrolled(first, 0, dx);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        // The base bind runs after the indicators and scroll listener are in place.
        super.bind(data, position);
    }

    /**
     * A null article is ignored; any other article opens in the native article screen.
     */
    private void onClickArticle(ListV3Item.ArticleListBean articleListBean) {
        if (articleListBean == null) {
            return;
        }
        ActivityUtil.getInstance().goNativeArticle(mContext, articleListBean);

    }


}
