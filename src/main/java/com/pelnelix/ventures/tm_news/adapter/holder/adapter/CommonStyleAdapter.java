/*
 * Binds a list of article beans to RecyclerView rows, picking one row layout for the whole list
 * from the small-type code and switching only video articles to a video row when that code is 5.
 * The constructor loads a list of read article ids. Each holder's bind parses the item's JSON
 * fields, such as thumbnail arrays, banner lists and video metadata, and fills its views. It greys
 * titles whose ids are in the read list and sends taps to the shared item listener. Video rows
 * start playback only after the cover mask is tapped, which goes through getUrl.
 */
package com.pelnelix.ventures.tm_news.adapter.holder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.CommonHolder;
import com.pelnelix.ventures.tm_news.adapter.newslist.NewsListAdapter;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.ImageUtils;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.widget.MyImageView;
import com.pelnelix.ventures.tools.TMDensity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 普通版
 * @描述 这是一个提供多item的adapter，根据不同参数展示出相对应的效果
 */
public class CommonStyleAdapter extends BaseMultiItemQuickAdapter<ListV3Item.ArticleListBean, BaseViewHolder> {


    /**
     * Used for Glide requests, dip-to-pixel conversion and starting activities; row layouts are
     * inflated from the parent's context instead.
     */
    private final Context mContext;
    /**
     * Ids of read articles as strings. Every bind that fills a title checks the article id, turned
     * into a string, against this list and greys the title on a match.
     */
    private final List<String> hideList;
    /**
     * Per the constructor doc, 1 is square and 2 is rounded. In this class only the value 2 has an
     * effect: it sets a corner radius on the image views.
     */
    private int thumbnailStyle = 1; // 缩略图样式
    /**
     * Used as the view type for every row, so it decides which layout and holder the whole list
     * uses. The only exception is video articles when the value is 5.
     */
    private int smallType = 1;
    /**
     * Receives clickItem when the body of a row is tapped and noLikeItem when its option icon is
     * tapped. Banner rows do not use it.
     */
    private final ArticleOperationListener.DefaultStyleOperation itemListener;
    /**
     * Passed to every CommonHolder and to native article navigation from the banner.
     */
    private int articleSource = 1;

    /**
     * 初始化数据
     *
     * @param context
     * @param data
     * @param thumbnailStyle 缩略图样式，1: 直角；2: 圆角；
     * @param smallType      小类型
     */
    public CommonStyleAdapter(Context context, List<ListV3Item.ArticleListBean> data, int thumbnailStyle, int smallType, ArticleOperationListener.DefaultStyleOperation itemListener, int articleSource) {
        // Hands the list to the base adapter, which owns it. The read-id list is fetched once
        // here, so the binds below all check against this single lookup.
        super(data);
        this.itemListener = itemListener;
        this.mContext = context;
        hideList = SPUtil.getArticle(mContext, "readed");
        this.thumbnailStyle = thumbnailStyle;
        this.smallType = smallType;
        this.articleSource = articleSource;
    }

    /**
     * Whether this adapter draws with these styles, so that a holder can keep it for another item.
     */
    public boolean hasStyles(int thumbnailStyle, int smallType) {
        // Example: an adapter built with style 2 and small type 4 returns true only for (2, 4);
        // (1, 4) or (2, 5) gives false.
        return this.thumbnailStyle == thumbnailStyle && this.smallType == smallType;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Maps each view type from getDefItemViewType to a layout and a holder. Every inflation
        // passes attachToRoot false because the RecyclerView attaches the row itself.
        View view;
        switch (viewType) {
            // Type 0 is only reached when smallType is 0, since getDefItemViewType otherwise
            // returns smallType or 12.
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list1_banner, parent, false);
                return new BannerHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list4_1p_left, parent, false);
                return new Image1HolderLeft(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list4_1p, parent, false);
                return new Image1Holder(view);
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list8_1pbig, parent, false);
                return new Image1HolderBig(view);
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list2_3p, parent, false);
                return new Image3Holder(view);
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list5_nop, parent, false);// 无图
                return new TextHolder(view);
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list3_2p, parent, false);
                return new Image2Holder(view);

            // Type 12 comes either from a smallType of 12 or from a video article in a smallType-5
            // list. Type 13 is reached only when smallType is 13.
            case 12:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list6_video, parent, false);
                return new VideoHolder(view);
            case 13:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list7_gallery, parent, false);
                return new GalleryHolder(view);
            // Any type without its own case, for example 7, falls back to the text-only row, so a
            // row is always created.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list5_nop, parent, false);// 无图
                return new TextHolder(view);
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // With no data there is no item to inspect, so the base adapter's default type is used.
        if (getData().isEmpty()) {
            return super.getDefItemViewType(position);
        }
        // Example: with smallType 5, an item whose article_mode is 2 gets type 12 (VideoHolder)
        // and one with mode 1 gets 5 (TextHolder). With smallType 3, every item gets 3
        // (Image1HolderBig), whatever its mode.
        if (smallType == 5 && getData().get(position).getArticle_mode() == 2) // 视频
            return 12;

        return smallType;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ListV3Item.ArticleListBean item) {
        // None of the holder classes below extends another, so at most one instanceof test matches
        // and the order of the tests does not change the result.
        if (helper instanceof VideoHolder) {
            ((VideoHolder) helper).bind(item);
        } else if (helper instanceof TextHolder) {
            ((TextHolder) helper).bind(item);
        } else if (helper instanceof Image1Holder) {
            ((Image1Holder) helper).bind(item);
        } else if (helper instanceof Image1HolderLeft) {
            ((Image1HolderLeft) helper).bind(item);
        } else if (helper instanceof Image1HolderBig) {
            ((Image1HolderBig) helper).bind(item);
        } else if (helper instanceof Image2Holder) {
            ((Image2Holder) helper).bind(item);
        } else if (helper instanceof Image3Holder) {
            ((Image3Holder) helper).bind(item);
        } else if (helper instanceof GalleryHolder) {
            ((GalleryHolder) helper).bind(item);
        } else if (helper instanceof BannerHolder) {
            ((BannerHolder) helper).bind(item);
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ListV3Item.ArticleListBean item, @NotNull List<?> payloads) {
        // Partial updates get no special handling: after the base call, the whole row is rebound
        // through the full convert.
        super.convert(helper, item, payloads);
        convert(helper, item);
    }

    /**
     * Gallery row with a title, three preview images and an image count. Taps on the gallery area
     * open the item and the option icon reports dislike.
     */
    class GalleryHolder extends CommonHolder {
        private final ImageView news_handle_option;
        private final LinearLayout mllGallery;
        private final TextView news_title;
        private final MyImageView image1, image2, image3;
        private final TextView news_gallery_image_num;

        GalleryHolder(View itemView) {
            super(itemView, mContext, articleSource);

            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            mllGallery = itemView.findViewById(R.id.ll_gallery);
            news_title = itemView.findViewById(R.id.news_title);
            image1 = itemView.findViewById(R.id.news_image1);
            image2 = itemView.findViewById(R.id.news_image2);
            image3 = itemView.findViewById(R.id.news_image3);

            news_gallery_image_num = itemView.findViewById(R.id.news_gallery_image_num);
        }

        @SuppressLint("SetTextI18n")
        void bind(final ListV3Item.ArticleListBean mediaItem) {

            // The radius is given in dips by NewsListAdapter.Radius and converted to pixels for
            // the current screen before it is applied.
            if (thumbnailStyle == 2) {// 圆角
                image1.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
                image2.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
                image3.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
            }
            // Listeners are replaced on every bind so that they capture the item now shown, not
            // one from an earlier use of this recycled holder.
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.noLikeItem(mediaItem);
                }
            });
            mllGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.clickItem(mediaItem);
                }
            });
            news_title.setText(mediaItem.getTitle());

            // Clearing first cancels any pending load and drops the previous item's picture.
            // Without it, a recycled row could show or later receive another article's image.
            GlideApp.with(mContext).clear(image1);
            GlideApp.with(mContext).clear(image2);
            GlideApp.with(mContext).clear(image3);
            if (!TextUtils.isEmpty(mediaItem.getThumbnail())) {
                // The thumbnail field holds a JSON array of image URL strings, parsed into a list.
                List<String> thumbnails = GsonUtil.gson.fromJson(mediaItem.getThumbnail(), new TypeToken<ArrayList<String>>() {
                }.getType());
                // All three images load only when there are at least three URLs. With two or
                // fewer, the three views stay cleared. Example: ["a","b","c","d"] loads a, b and
                // c, and d is ignored.
                if (thumbnails.size() > 2 && !TextUtils.isEmpty(mediaItem.getThumbnail())) {
                    GlideApp.with(mContext)
                            .load(thumbnails.get(0)).placeholder(R.drawable.ic_news_icon_default).into(image1);

                    GlideApp.with(mContext)
                            .load(thumbnails.get(1)).placeholder(R.drawable.ic_news_icon_default).into(image2);
                    GlideApp.with(mContext)
                            .load(thumbnails.get(2)).placeholder(R.drawable.ic_news_icon_default).into(image3);
                }

            }


            // Appending an empty string turns the numeric image count into text; passing the bare
            // int to setText would be read as a resource id.
            news_gallery_image_num.setText(mediaItem.getImg_length() + "");
            // Example: an article_id of 42 matches the read-list entry "42" and the title turns
            // grey. The colour is only changed on a match.
            if (hideList.contains(mediaItem.getArticle_id() + "")) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            // Hands the item to the shared CommonHolder binding after the row-specific views are
            // set.
            super.bindItem(mediaItem);
        }
    }

    //=============================3个图的=====================================================================
    class Image3Holder extends CommonHolder {
        /**
         * Three-image row. Its bind follows the gallery row's steps but has no image count, and
         * taps go to the image container.
         */
        private final ImageView news_handle_option;
        private final MyImageView news_image1, news_image2, news_image3;
        private final LinearLayout llImage3;
        private final TextView news_title;

        Image3Holder(View itemView) {
            super(itemView, mContext, articleSource);

            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            news_image1 = itemView.findViewById(R.id.news_image1);
            news_image2 = itemView.findViewById(R.id.news_image2);
            news_image3 = itemView.findViewById(R.id.news_image3);
            llImage3 = itemView.findViewById(R.id.ll_image3);
            news_title = itemView.findViewById(R.id.news_title);
        }

        @SuppressLint("SetTextI18n")
        void bind(final ListV3Item.ArticleListBean mediaItem) {

            if (thumbnailStyle == 2) {// 圆角
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
                news_image2.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
                news_image3.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
            }
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.noLikeItem(mediaItem);
                }
            });
            GlideApp.with(mContext).clear(news_image1);
            GlideApp.with(mContext).clear(news_image2);
            GlideApp.with(mContext).clear(news_image3);
            if (!TextUtils.isEmpty(mediaItem.getThumbnail())) {
                List<String> thumbnails = GsonUtil.gson.fromJson(mediaItem.getThumbnail(), new TypeToken<ArrayList<String>>() {
                }.getType());
                // At least three URLs are needed; otherwise none of the three images load and the
                // views stay cleared.
                if (thumbnails.size() > 2 && !TextUtils.isEmpty(mediaItem.getThumbnail())) {
                    GlideApp.with(mContext)
                            .load(thumbnails.get(0)).placeholder(R.drawable.ic_news_icon_default).into(news_image1);

                    GlideApp.with(mContext)
                            .load(thumbnails.get(1)).placeholder(R.drawable.ic_news_icon_default).into(news_image2);
                    GlideApp.with(mContext)
                            .load(thumbnails.get(2)).placeholder(R.drawable.ic_news_icon_default).into(news_image3);
                }

            }
            // The lambda captures mediaItem, which is final, so each tap reports the item bound
            // most recently.
            llImage3.setOnClickListener(v -> itemListener.clickItem(mediaItem));

            news_title.setText(mediaItem.getTitle());
            if (hideList.contains(mediaItem.getArticle_id() + "")) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            super.bindItem(mediaItem);
        }

    }

    //=============================大图=====================================================================
    class Image1HolderBig extends CommonHolder {
        /**
         * Single large image row with a title, an option icon and a clickable container.
         */
        private final ImageView news_handle_option;
        private final MyImageView news_image1;
        private final TextView news_title;
        private final LinearLayout llImageBig;

        Image1HolderBig(View itemView) {
            super(itemView, mContext, articleSource);

            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            news_image1 = itemView.findViewById(R.id.news_image1);
            news_title = itemView.findViewById(R.id.news_title);
            llImageBig = itemView.findViewById(R.id.ll_image_big);

        }

        @SuppressLint("SetTextI18n")
        void bind(final ListV3Item.ArticleListBean mediaItem) {

            if (thumbnailStyle == 2) {// 圆角
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
            }
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.noLikeItem(mediaItem);
                }
            });
            GlideApp.with(mContext).clear(news_image1);
            if (!TextUtils.isEmpty(mediaItem.getThumbnail())) {
                List<String> thumbnails = GsonUtil.gson.fromJson(mediaItem.getThumbnail(), new TypeToken<ArrayList<String>>() {
                }.getType());
                // One URL is enough: only the first entry is used, and an empty array leaves the
                // image cleared.
                if (thumbnails.size() > 0 && !TextUtils.isEmpty(mediaItem.getThumbnail())) {
                    GlideApp.with(mContext)
                            .load(thumbnails.get(0)).placeholder(R.drawable.ic_news_icon_default).into(news_image1);
                }

            }
            news_title.setText(mediaItem.getTitle());
            if (hideList.contains(mediaItem.getArticle_id() + "")) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            llImageBig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.clickItem(mediaItem);
                }
            });
            super.bindItem(mediaItem);
        }
    }

    //=============================2个图=====================================================================
    class Image2Holder extends CommonHolder {
        /**
         * Two-image row. Its steps match the three-image row, with the threshold lowered to two
         * URLs.
         */
        private final ImageView news_handle_option;
        private final MyImageView news_image1;
        private final MyImageView news_image2;
        private final LinearLayout llImage2;
        private final TextView news_title;

        Image2Holder(View itemView) {
            super(itemView, mContext, articleSource);

            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            news_image1 = itemView.findViewById(R.id.news_image1);
            news_image2 = itemView.findViewById(R.id.news_image2);
            llImage2 = itemView.findViewById(R.id.ll_image2);
            news_title = itemView.findViewById(R.id.news_title);
        }

        @SuppressLint("SetTextI18n")
        void bind(final ListV3Item.ArticleListBean mediaItem) {

            if (thumbnailStyle == 2) {// 圆角
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
                news_image2.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
            }
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.noLikeItem(mediaItem);
                }
            });
            GlideApp.with(mContext).clear(news_image1);
            GlideApp.with(mContext).clear(news_image2);
            if (!TextUtils.isEmpty(mediaItem.getThumbnail())) {
                List<String> thumbnails = GsonUtil.gson.fromJson(mediaItem.getThumbnail(), new TypeToken<ArrayList<String>>() {
                }.getType());
                // Both images load only with at least two URLs. Example: a one-element array
                // leaves both views cleared instead of filling just the first.
                if (thumbnails.size() > 1 && !TextUtils.isEmpty(mediaItem.getThumbnail())) {
                    GlideApp.with(mContext)
                            .load(thumbnails.get(0)).placeholder(R.drawable.ic_news_icon_default).into(news_image1);

                    GlideApp.with(mContext)
                            .load(thumbnails.get(1)).placeholder(R.drawable.ic_news_icon_default).into(news_image2);
                }

            }
            llImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.clickItem(mediaItem);
                }
            });

            news_title.setText(mediaItem.getTitle());
            if (hideList.contains(mediaItem.getArticle_id() + "")) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }

            super.bindItem(mediaItem);
        }
    }

    //=============================左侧小图=====================================================================
    class Image1HolderLeft extends CommonHolder {

        /**
         * Small image row whose layout places the picture on the left. Its binding steps are the
         * same as Image1Holder's; only the inflated layout differs.
         */
        private final TextView news_title;
        private final MyImageView news_image1;
        private final LinearLayout llImage1;
        private final ImageView news_handle_option;

        Image1HolderLeft(View itemView) {
            super(itemView, mContext, articleSource);

            news_title = itemView.findViewById(R.id.news_title);
            news_image1 = itemView.findViewById(R.id.news_image1);
            llImage1 = itemView.findViewById(R.id.ll_image1);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);


        }

        @SuppressLint("SetTextI18n")
        void bind(final ListV3Item.ArticleListBean mediaItem) {
            if (thumbnailStyle == 2) {// 圆角
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
            }
            news_title.setText(mediaItem.getTitle());

            GlideApp.with(mContext).clear(news_image1);
            if (!TextUtils.isEmpty(mediaItem.getThumbnail())) {
                List<String> thumbnails = GsonUtil.gson.fromJson(mediaItem.getThumbnail(), new TypeToken<ArrayList<String>>() {
                }.getType());
                // Only the first URL is used; an empty array leaves the image cleared.
                if (thumbnails.size() > 0 && !TextUtils.isEmpty(mediaItem.getThumbnail())) {
                    GlideApp.with(mContext)
                            .load(thumbnails.get(0)).placeholder(R.drawable.ic_news_icon_default).into(news_image1);

                }

            }
            llImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.clickItem(mediaItem);

                }
            });
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.noLikeItem(mediaItem);
                }
            });
            if (hideList.contains(mediaItem.getArticle_id() + "")) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            super.bindItem(mediaItem);
        }
    }

    //=============================小图=====================================================================
    class Image1Holder extends CommonHolder {

        /**
         * Small image row for view type 2, bound the same way as the left-image row.
         */
        private final TextView news_title;
        private final MyImageView news_image1;
        private final LinearLayout llImage1;
        private final ImageView news_handle_option;

        Image1Holder(View itemView) {
            super(itemView, mContext, articleSource);

            news_title = itemView.findViewById(R.id.news_title);
            news_image1 = itemView.findViewById(R.id.news_image1);
            llImage1 = itemView.findViewById(R.id.ll_image1);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);


        }

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item.ArticleListBean item) {
            if (thumbnailStyle == 2) {// 圆角
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
            }

            news_title.setText(item.getTitle());

            GlideApp.with(mContext).clear(news_image1);
            if (!TextUtils.isEmpty(item.getThumbnail())) {
                List<String> thumbnails = GsonUtil.gson.fromJson(item.getThumbnail(), new TypeToken<ArrayList<String>>() {
                }.getType());
                if (thumbnails.size() > 0 && !TextUtils.isEmpty(item.getThumbnail())) {
                    // Loads the first thumbnail with the default news icon as placeholder until
                    // the download finishes.
                    GlideApp.with(mContext)
                            .load(thumbnails.get(0)).placeholder(R.drawable.ic_news_icon_default).into(news_image1);

                }

            }
            llImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.clickItem(item);

                }
            });
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.noLikeItem(item);
                }
            });
            if (hideList.contains(item.getArticle_id() + "")) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            super.bindItem(item);
        }
    }

    //=============================Banner=====================================================================
    class BannerHolder extends BaseViewHolder {
        /**
         * Reused across binds and cleared at the start of each one, so slides from an earlier item
         * never carry over. The two lists stay the same length because the bind loop appends to
         * both together.
         */
        private final List<String> images = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        /**
         * The carousel view from the youth banner library. Unlike the other rows, this holder
         * extends BaseViewHolder and does not call the shared bindItem.
         */
        private final Banner mBanner;

        BannerHolder(View itemView) {
            super(itemView);
            mBanner = itemView.findViewById(R.id.banner);

        }

        @SuppressLint("SetTextI18n")
        void bind(final ListV3Item.ArticleListBean mediaItem) { // banner

            images.clear();
            titles.clear();

            // 获取banner内容
            final List<com.pelnelix.ventures.tm_news.bean.news.Banner> list = GsonUtil.gson.fromJson(mediaItem.getContent(), new TypeToken<List<com.pelnelix.ventures.tm_news.bean.news.Banner>>() {
            }.getType());
            // Example: a content array of two banner objects yields two titles and two image URLs,
            // stored by index so that slide i matches list entry i.
            for (int i = 0; i < list.size(); i++) {
                titles.add(list.get(i).getTitle());
                images.add(list.get(i).getBanner_img_url());
            }

            // Banner images go through GlideImageLoader below, which rounds string URLs and uses
            // the default placeholder.
            mBanner.setImageLoader(new GlideImageLoader());
            // Slides advance every 3000 ms and show the parsed titles. The style code 5 is passed
            // through as given.
            mBanner.setImages(images)
                    .setDelayTime(3000)
                    .setBannerTitles(titles)
                    .setBannerStyle(5);
            mBanner.setOnBannerListener(position -> {
                // The position is checked against the title count; since titles and list have the
                // same length, this guards the list lookups below.
                if (titles.size() <= position) return;
                // A url_mode of 1 opens the article natively, with the banner entry's id, mode and
                // subscription flag and this adapter's article source. Any other mode opens the
                // entry's out_url in a web container.
                if (list.get(position).getUrl_mode() == 1) {// 跳转文章
                    ActivityUtil.getInstance().goNativeArticleInternal(mContext, list.get(position).getArticle_id(), list.get(position).getArticle_mode(), articleSource, list.get(position).getIs_subscribe());
                } else {
                    String PACKAGE_NAME = mContext.getPackageName();
                    // The web container is found by an implicit action built from the app's own
                    // package name. The bundle carries type 2, an empty model_name and the target
                    // URL.
                    Intent it = new Intent(PACKAGE_NAME + ".web.container");
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("model_name", "");
                    bundle.putString("url", list.get(position).getOut_url());
                    it.putExtras(bundle);
                    mContext.startActivity(it);
                }
            });

            //banner设置方法全部调用完毕时最后调用
            mBanner.start();
        }
    }

    //=============================纯文字(发布时间，阅读量，作者)=====================================================================
    class TextHolder extends CommonHolder {

        /**
         * Text-only row showing the title, publish time, author and read count. It is the fallback
         * holder for unknown view types.
         */
        private final TextView news_title;
        private final TextView news_publish_time;
        private final ImageView news_handle_option;
        private final TextView news_publish_user;
        private final TextView news_view_number;
        private final LinearLayout llImage0;
        private final ImageView news_view_iv;

        TextHolder(View itemView) {
            super(itemView, mContext, articleSource);

            news_title = itemView.findViewById(R.id.news_title);
            news_publish_time = itemView.findViewById(R.id.tv_article_publish_time);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            news_publish_user = itemView.findViewById(R.id.tv_article_author);
            news_view_number = itemView.findViewById(R.id.tv_article_view_num);
            llImage0 = itemView.findViewById(R.id.ll_image0);
            news_view_iv = itemView.findViewById(R.id.iv_article_view_num);
        }

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item.ArticleListBean bean) {
            news_title.setText(bean.getTitle());
            // The raw publish time is turned into display text by StringUtil.getTimeStr.
            news_publish_time.setText(StringUtil.getTimeStr(bean.getPublish_time()));
            news_publish_user.setText(bean.getAuthor());
            // A read count of 0 hides the view icon and clears the count text.
            if (bean.getRead_num() == 0) {
                news_view_iv.setVisibility(View.GONE);
                news_view_number.setText("");
            } else {
                news_view_iv.setVisibility(View.VISIBLE);
                news_view_number.setText(bean.getRead_num() + "");
            }

            // Same tap routing as the image rows: the option icon reports dislike and the row body
            // opens the item.
            news_handle_option.setOnClickListener(view -> itemListener.noLikeItem(bean));
            llImage0.setOnClickListener(view -> itemListener.clickItem(bean));
            if (hideList.contains(bean.getArticle_id() + "")) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            super.bindItem(bean);
        }
    }

    //=============================视频(发布时间，阅读量，作者)=====================================================================
    class VideoHolder extends BaseViewHolder {
        /**
         * Video row. A cover image and a mask sit over an embedded GSY player. Playback is wired
         * up only when the mask is tapped, not during bind.
         */
        private final ImageView imageCover;
        private final RelativeLayout rlVideoMask;
        private final StandardGSYVideoPlayer mPlayer;
        private final ImageView news_handle_option;

        private final TextView news_title;
        private final TextView news_video_length;
        private final TextView news_publish_time;
        private final TextView news_publish_user;
        private final TextView news_view_num;
        private final ImageView news_view_iv;
        private final LinearLayout llVideo;

        VideoHolder(View itemView) {
            super(itemView);

            imageCover = itemView.findViewById(R.id.news_image1);
            rlVideoMask = itemView.findViewById(R.id.rl_new_video_mask);
            mPlayer = itemView.findViewById(R.id.news_video_player);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            news_title = itemView.findViewById(R.id.news_title);
            news_publish_time = itemView.findViewById(R.id.tv_article_publish_time);
            news_publish_user = itemView.findViewById(R.id.tv_article_author);
            news_view_num = itemView.findViewById(R.id.tv_article_view_num);
            news_view_iv = itemView.findViewById(R.id.iv_article_view_num);
            news_video_length = itemView.findViewById(R.id.news_video_length);

            // The back button and title are hidden once here because every bind reuses the same
            // player view.
            mPlayer.getBackButton().setVisibility(View.GONE);
            mPlayer.getTitleTextView().setVisibility(View.GONE);
            llVideo = itemView.findViewById(R.id.ll_video);
        }

        @SuppressLint("SetTextI18n")
        void bind(final ListV3Item.ArticleListBean articleListBean) {

            // Releasing first stops anything a recycled holder was still playing for an earlier
            // article before the new one is shown.
            mPlayer.release();
            // The mask is made visible again on each bind so that the cover, not a stale player,
            // shows until the user taps.
            rlVideoMask.setVisibility(View.VISIBLE);
            // 设置覆盖层点击事件
            rlVideoMask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hiding the mask exposes the player. Playback starts only for a nonzero
                    // article_id; with an id of 0 the mask disappears and nothing is loaded.
                    rlVideoMask.setVisibility(View.GONE);
                    if (articleListBean.getArticle_id() != 0) {
                        getUrl(articleListBean, mPlayer);
                    }
                }
            });

            // Asks the player to show its Wi-Fi tip before playing.
            mPlayer.setNeedShowWifiTip(true);
            // The fullscreen button opens the window fullscreen player directly with both boolean
            // flags false, and its title is hidden to match the inline player.
            mPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //直接横屏
                    mPlayer.startWindowFullscreen(mContext, false, false).getTitleTextView().setVisibility(View.GONE);
                }
            });
            // Logs the duration the player reports at bind time, before any URL has been set up
            // for this item.
            Log.i("duration", "onPrepared: "+mPlayer.getDuration());
            // The length label starts hidden and is shown only when one of the two sources below
            // gives a duration.
            news_video_length.setVisibility(View.GONE);
            // The bean's own video_time wins when it is positive. Example: 95 is formatted by
            // StringUtil.getFormatTime and shown.
            if (articleListBean.getVideo_time() > 0 ){
                news_video_length.setVisibility(View.VISIBLE);
                news_video_length.setText(StringUtil.getFormatTime(articleListBean.getVideo_time()));
            }else if (!TextUtils.isEmpty(articleListBean.getContent())){
                // Otherwise the content JSON may carry a video_time field. Bad JSON or a
                // non-numeric value throws, and the catch swallows it, leaving the label hidden.
                try {
                    JsonObject object = GsonUtil.gson.fromJson(articleListBean.getContent(), JsonObject.class);
                    // A missing key or an explicit JSON null also leaves the label hidden.
                    if (object.has("video_time") && !object.get("video_time").isJsonNull()) {
                        int video_time = object.get("video_time").getAsInt();
                        news_video_length.setVisibility(View.VISIBLE);
                        news_video_length.setText(StringUtil.getFormatTime(video_time));

                    }
                }catch (Exception E){

                }
            }
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.noLikeItem(articleListBean);
                }
            });

            news_title.setText(articleListBean.getTitle());

            news_publish_time.setText(StringUtil.getTimeStr(articleListBean.getPublish_time()));
            news_publish_user.setText(articleListBean.getAuthor());
            // A read count of 0 hides the view icon and clears the count text.
            if (articleListBean.getRead_num() == 0) {
                news_view_iv.setVisibility(View.GONE);
                news_view_num.setText("");
            } else {
                news_view_iv.setVisibility(View.VISIBLE);
                news_view_num.setText(articleListBean.getRead_num() + "");
            }
            // The cover follows the same clear-then-load steps as the image rows and uses only the
            // first thumbnail URL.
            GlideApp.with(mContext).clear(imageCover);
            if (!TextUtils.isEmpty(articleListBean.getThumbnail())) {
                List<String> thumbnails = GsonUtil.gson.fromJson(articleListBean.getThumbnail(), new TypeToken<ArrayList<String>>() {
                }.getType());
                if (thumbnails.size() > 0 && !TextUtils.isEmpty(articleListBean.getThumbnail())) {
                    GlideApp.with(mContext)
                            .load(thumbnails.get(0)).placeholder(R.drawable.ic_news_icon_default).into(imageCover);
                }

            }
            llVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.clickItem(articleListBean);
                }
            });
            // This holder greys read titles like the others but extends BaseViewHolder, so it has
            // no CommonHolder bindItem call.
            if (hideList.contains(articleListBean.getArticle_id() + "")) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
        }

    }

    /**
     * Called only from the video mask's click listener. It configures the given player from the
     * item's content and starts it immediately.
     */
    private void getUrl(ListV3Item.ArticleListBean item, StandardGSYVideoPlayer mPlayer) {
        // The content must be a JSON object with string members video_url and video_name. Gson
        // returns null for a missing member, so the getAsString calls below would then throw.
        JsonObject object = GsonUtil.gson.fromJson(item.getContent(), JsonObject.class);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Turns on touch gestures and fullscreen locking, turns off automatic rotation, landscape
        // locking, the fullscreen animation and caching while playing, and lets the video size
        // decide fullscreen orientation. build applies all of it to this player.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setUrl(object.get("video_url").getAsString())
                .setVideoTitle(object.get("video_name").getAsString())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
            }
        }).build(mPlayer);

        // Starts playback after build so that the URL and options are already in place.
        mPlayer.startPlayLogic();

    }

    /**
     * Glide加载图片
     */
    public static class GlideImageLoader extends ImageLoader {
        /**
         * The banner calls this for each slide. An Integer path is loaded as a drawable resource
         * id without extra options.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Any path that is not an Integer is cast to String, so other types such as a Uri
            // would throw ClassCastException.
            if (path instanceof Integer) {
                GlideApp.with(context)
                        .load((Integer) path)
                        .placeholder(R.drawable.ic_news_icon_default) // 设置占位图
                        .into(imageView);
            } else {
                // String URLs also get the request options from ImageUtils.createOption(8) before
                // the shared placeholder is applied.
                GlideApp.with(context)
                        .load((String) path)
                        .apply(ImageUtils.createOption(8))
                        .placeholder(R.drawable.ic_news_icon_default) // 设置占位图
                        .into(imageView);
            }

        }
    }
}
