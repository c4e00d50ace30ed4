/*
 * Adapter for a banner strip with one image per entry in the URL list. Titles come from the shared
 * `ListV3Item`'s article list, and click targets come from the bean list, both read at the same
 * position. `imgSize` picks the view type and therefore the layout: 3 selects the three-picture
 * layout and anything else the single-picture one. The holder uses `imgSize` again to choose
 * between a large image sized from the screen and a smaller one. After an image loads, the visible
 * title view is widened to match the image once it has been measured.
 */
package com.pelnelix.ventures.tm_news.adapter.holder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.newslist.NewsListAdapter;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.TMFontUtil;
import com.pelnelix.ventures.tm_news.util.UiUtil;
import com.pelnelix.ventures.tm_news.widget.MyImageView;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 自定义banner样式：一排一个
 */
public class Banner1pAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static int ratio;
    private final Context mContext;
    /**
     * Also returned as the view type for every position, so one value controls both layout
     * inflation and the holder's sizing branch.
     */
    private final int imgSize;//1一张大图   2小banner
    private final ArticleOperationListener.DefaultStyleOperation itemListener;
    private boolean mHideTitle = false;
    /**
     * Drives the item count. `listBeans` and the header's article list are indexed with the same
     * positions, so all three must line up.
     */
    private List<String> listData = new ArrayList<>();
    private List<ListV3Item.ArticleListBean> listBeans = new ArrayList<>();
    /**
     * Supplies the thumbnail style, the style flags and the titles for every row of this adapter.
     */
    private final ListV3Item listV3Item;


    public Banner1pAdapter(Context context, boolean hideTitle, ListV3Item HotSearchList, int imgSize, ArticleOperationListener.DefaultStyleOperation itemListener) {
        this.itemListener = itemListener;
        this.mContext = context;
        this.imgSize = imgSize;
        this.listV3Item = HotSearchList;
        this.mHideTitle = hideTitle;
    }

    /**
     * Replaces both list references and refreshes everything. The URL list and the bean list must
     * be aligned by index, or clicks open the wrong bean.
     */
    public void setData(List<String> list, List<ListV3Item.ArticleListBean> beans) {
        listData = list;
        listBeans = beans;
        notifyDataSetChanged();
    }


    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view;
        // The view type is always `imgSize`, so every row of one adapter uses the same layout.
        if (viewType != 3) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rv_banner_pic, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rv_banner_3pic, parent, false);
        }

        return new Banner1pAdapter.ViewHolder(view, imgSize, itemListener);
    }

    @Override
    public int getItemViewType(int position) {
        return imgSize;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String bean = listData.get(position);
        ((ViewHolder) holder).bind(bean, position);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull List<Object> payloads) {
        // Payloads are ignored; any partial update becomes a full rebind.
        onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null URL list reports no items rather than failing.
        return listData != null ? listData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ArticleOperationListener.DefaultStyleOperation itemClick;
        private final MyImageView news_image1;
        private final TextView tv_bottom_title, tv_bottom_title_inner;
        /**
         * Created with no looper argument, so it posts to the looper of the thread that built the
         * holder, which is where `onCreateViewHolder` runs.
         */
        private final Handler handler = new Handler();
        private final int size;

        ViewHolder(View view, int size, ArticleOperationListener.DefaultStyleOperation itemClick) {
            super(view);
            news_image1 = view.findViewById(R.id.news_image1);
            tv_bottom_title = view.findViewById(R.id.tv_bottom_title);
            tv_bottom_title_inner = view.findViewById(R.id.tv_bottom_title_inner);
            this.itemClick = itemClick;
            this.size = size;
        }

        @SuppressLint("SetTextI18n")
        void bind(String it, int index) {
            // Thumbnail style 2 rounds the image by `NewsListAdapter.Radius` dp.
            if (listV3Item.getThumbnail_style() == 2) {
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
            }
            if (size == 1) {
                // In the large style the image is 80% of the screen width, and its height is that
                // width times the scale derived from `getSmall_style_three`, with 7dp margins all
                // round. The decode size is fixed at 3:4 of the width whatever the scale: on a
                // 1080px screen the image is 864px wide and decoded at 864×648.
                int picWidth = (int) (TMAndroid.getDisplayMetrics(mContext).widthPixels * 0.8f);
                float scale = UiUtil.getINSTANCE().getScale(listV3Item.getSmall_style_three());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(picWidth, (int) (scale * picWidth));
                layoutParams.setMargins(TMDensity.dipToPx(mContext,7), TMDensity.dipToPx(mContext,7), TMDensity.dipToPx(mContext,7), TMDensity.dipToPx(mContext,7));
                news_image1.setLayoutParams(layoutParams);
                GlideApp.with(mContext).load(it).override(picWidth, (int) (picWidth * 3.0f / 4)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Waits 300ms after the image is ready, then posts to the image view so
                        // its measured width is read after layout. That width is copied to
                        // whichever title view the style uses. Returning false lets Glide place
                        // the drawable itself.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (listV3Item.getSmall_style_two() == 2) {
                                    news_image1.post(() -> tv_bottom_title.setWidth(news_image1.getWidth()));
                                } else {
                                    news_image1.post(() -> tv_bottom_title_inner.setWidth(news_image1.getWidth()));
                                }
                            }
                        }, 300);
                        return false;
                    }
                }).placeholder(R.drawable.ic_news_icon_default).into(news_image1);
            } else {
                // In the small style the image's layout params are left as inflated, and only the
                // decode size is set: 36% of the screen width by 76/135 of that. For example,
                // 1080px gives int(388.8) = 388 wide and int(218.4) = 218 high.
                int picWidth = (int) (TMAndroid.getDisplayMetrics(mContext).widthPixels * 0.36f);
                GlideApp.with(mContext).load(it).override(picWidth, (int) (picWidth * 76.0f / 135)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (listV3Item.getSmall_style_two() == 2) {
                                    news_image1.post(() -> tv_bottom_title.setWidth(news_image1.getWidth()));
                                } else {
                                    news_image1.post(() -> tv_bottom_title_inner.setWidth(news_image1.getWidth()));
                                }
                            }
                        }, 300);
                        return false;
                    }
                }).placeholder(R.drawable.ic_news_icon_default).into(news_image1);
            }
            news_image1.setOnClickListener(v -> {
                // The bean is found by the position this holder was bound at.
                itemClick.clickItem(listBeans.get(index));
            });
            // Style flag 2 puts the title in the view below the image. Any other value uses the
            // inner overlay title in bold. Both read the title by position from the header's
            // article list, not from `listBeans`.
            if (listV3Item.getSmall_style_two() == 2) {
                tv_bottom_title.setVisibility(View.VISIBLE);
                tv_bottom_title.setText(listV3Item.getArticle_list().get(index).getTitle());
            } else {
                tv_bottom_title_inner.setVisibility(View.VISIBLE);
                tv_bottom_title_inner.setText(listV3Item.getArticle_list().get(index).getTitle());
                TMFontUtil.getInstance().setTextStyle(mContext, tv_bottom_title_inner, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_BOLD);
            }
            // Hiding titles overrides the visibility just set above, so both views end up gone.
            if (mHideTitle) {
                tv_bottom_title.setVisibility(View.GONE);
                tv_bottom_title_inner.setVisibility(View.GONE);
            }
        }
    }
}
