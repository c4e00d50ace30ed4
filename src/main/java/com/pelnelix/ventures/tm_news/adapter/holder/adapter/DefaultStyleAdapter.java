/*
 * Drives a news article list in which each article is drawn by one of several card layouts, picked
 * from fields on the article itself. getDefItemViewType turns an article's thumbnail style,
 * article mode and image shape into a numeric view type; onCreateViewHolder turns that number into
 * a layout and a holder class; convert then sends each row to the matching holder's bind. All
 * holders except the banner extend CommonHolder, are inner classes, and read the adapter's shared
 * state: thumbnailStyle (2 means rounded image corners), articleSource, the click listener and the
 * list of read article ids loaded once in the constructor. Banner rows parse their JSON content
 * into slides, and video rows fetch their stream address only when the cover mask is tapped,
 * through getUrl.
 */
package com.pelnelix.ventures.tm_news.adapter.holder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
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
import com.pelnelix.ventures.tm_news.util.UiUtil;
import com.pelnelix.ventures.tm_news.widget.MyImageView;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMDensity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 默认模板列表适配器
 */

public class DefaultStyleAdapter extends BaseMultiItemQuickAdapter<ListV3Item.ArticleListBean, BaseViewHolder> {

    /**
     * Set by the constructor, so the default of 1 is always overwritten; every holder compares it
     * with 2 to decide on rounded corners, and VideoHolder also hides its player in that case.
     */
    private int thumbnailStyle = 1;//缩略图样式
    /**
     * Handed to every CommonHolder at creation and reused by BannerHolder when opening a native
     * article or the web container, so a change here affects both paths.
     */
    private int articleSource = 1;//点击文章来源
    /**
     * Passed to each CommonHolder constructor but not to BannerHolder; hasStyles also compares it.
     */
    private final boolean displayLabel; //是否显示标签
    /**
     * Holders call clickItem when the row body is tapped and noLikeItem when the option button is
     * tapped; nothing else in this adapter uses it.
     */
    private final ArticleOperationListener.DefaultStyleOperation itemListener;//item 事件监听
    private final Context mContext;
    /**
     * Holds article ids as strings; each bind checks it with the decimal text of the current
     * item's article_id.
     */
    private final List<String> hideList;//已读文章

    /**
     * Stores the settings the inner holders read later; the data list goes to the base adapter,
     * which the view type and bind calls read by position.
     */
    public DefaultStyleAdapter(Context context,
                               List<ListV3Item.ArticleListBean> data,
                               int thumbnailStyle,
                               boolean displayLabel,
                               ArticleOperationListener.DefaultStyleOperation itemListener,
                               int articleSource) {
        super(data);
        //缩略图样式
        this.thumbnailStyle = thumbnailStyle;
        //绑定事件监听
        this.itemListener = itemListener;
        // mContext must be set before the read-list lookup below, because that lookup is passed
        // mContext.
        this.mContext = context;

        //已读文章
        hideList = SPUtil.getArticle(mContext, "readed");

        //来源标识
        this.articleSource = articleSource;

        this.displayLabel = displayLabel;
    }

    /**
     * Whether this adapter draws with these settings, so that a holder can keep it for another item.
     */
    public boolean hasStyles(int thumbnailStyle, boolean displayLabel) {
        // Example: an adapter built with thumbnailStyle 2 and displayLabel true answers true to
        // (2, true) and false to (1, true) or (2, false).
        return this.thumbnailStyle == thumbnailStyle && this.displayLabel == displayLabel;
    }

    /**
     * The codes here must match what getDefItemViewType returns: 31 and 41 reuse the
     * Image1HolderLeft and Image1Holder classes with square layouts, and any code not listed, such
     * as 1, falls to the text-only layout.
     */
    @Override
    @NotNull
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {

            // Code 41 is produced only for thumbnail style 4 with img_shape 1.
            case 41:
                //1张图（正方形）
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list4_1p_square, parent, false);
                return new Image1Holder(v, displayLabel);

            // Code 31 is produced only for thumbnail style 3 with img_shape 1.
            case 31:
                //左侧1张图（正方形）
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list4_1p_left_square, parent, false);
                return new Image1HolderLeft(v, displayLabel);

            // Style 5 reaches this case only when article_mode is not 2; style 5 with mode 2
            // becomes 12 and gets the video holder.
            case 5:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list8_1pbig, parent, false);
                return new Image1HolderBig(v, displayLabel);
            case 3:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list4_1p_left, parent, false);
                return new Image1HolderLeft(v, displayLabel);
            case 4:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list4_1p, parent, false);
                return new Image1Holder(v, displayLabel);
            case 6:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list3_2p, parent, false);
                return new Image2Holder(v, displayLabel);
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list2_3p, parent, false);
                return new Image3Holder(v, displayLabel);
            case 13:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list7_gallery, parent, false);
                return new GalleryHolder(v, displayLabel);
            case 12:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list6_video, parent, false);
                return new VideoHolder(v, displayLabel);
            // BannerHolder is a plain BaseViewHolder, so it receives no displayLabel and its bind
            // never calls CommonHolder.bindItem.
            case 11:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list1_banner, parent, false);
                return new BannerHolder(v);
            // Catches every other code, including 1 and any style value the server adds later, so
            // an unknown style still shows as a text row.
            default:
                //纯文字
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list5_nop, parent, false);
                return new TextHolder(v, displayLabel);
        }
    }

    /**
     * Rules are tried in order and the first match wins. Worked cases: style 5, mode 2 gives 12;
     * style 3, shape 1 gives 31; style 4, shape 3 gives 4; style 5, mode 1 gives 5; style 4, mode
     * 2 gives 4 or 41 and shows as an image card with its play icon.
     */
    @Override
    protected int getDefItemViewType(int position) {
        // With no data, get(position) would throw, so the base implementation answers instead.
        if (getData().isEmpty()) {
            return super.getDefItemViewType(position);
        }
        ListV3Item.ArticleListBean v3Item = getData().get(position);

        int article_mode = v3Item.getArticle_mode();

        int thumbnail_style = v3Item.getThumbnail_style();

        int img_shape = v3Item.getImg_shape();

        // 视频类型

        if (thumbnail_style == 5 && article_mode == 2) {
            // Checked first, so a video article with thumbnail style 5 never reaches the plain
            // style-5 big image card.
            return 12;
        }

        if (thumbnail_style == 3 && img_shape == 1) {

            return 31; // 正方形
        }

        if (thumbnail_style == 4 && img_shape == 1) {

            return 41; // 正方形

        }
        // Otherwise the style number itself is the view type, which is why onCreateViewHolder's
        // cases use the raw style values.
        return thumbnail_style;
    }

    /**
     * None of these holder classes extends another, so each holder matches exactly one branch and
     * the order of the tests does not change the result; a holder of any other type is left
     * unbound.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder helper, ListV3Item.ArticleListBean item) {
        if (helper instanceof VideoHolder) {
            VideoHolder videoHolder = (VideoHolder) helper;
            videoHolder.bind(item);
        } else if (helper instanceof TextHolder) {
            TextHolder textHolder = (TextHolder) helper;
            textHolder.bind(item);
        } else if (helper instanceof Image1Holder) {
            Image1Holder image1Holder = (Image1Holder) helper;
            image1Holder.bind(item);
        } else if (helper instanceof Image1HolderLeft) {
            Image1HolderLeft image1Holder = (Image1HolderLeft) helper;
            image1Holder.bind(item);
        } else if (helper instanceof Image1HolderBig) {
            Image1HolderBig image1Holder = (Image1HolderBig) helper;
            image1Holder.bind(item);
        } else if (helper instanceof Image2Holder) {
            Image2Holder image2Holder = (Image2Holder) helper;
            image2Holder.bind(item);
        } else if (helper instanceof Image3Holder) {
            Image3Holder image3Holder = (Image3Holder) helper;
            image3Holder.bind(item);
        } else if (helper instanceof GalleryHolder) {
            GalleryHolder galleryHolder = (GalleryHolder) helper;
            galleryHolder.bind(item);
        } else if (helper instanceof BannerHolder) {
            BannerHolder bannerHolder = (BannerHolder) helper;
            bannerHolder.bind(item);
        }
    }

    /*局部刷新时同样完整绑定*/
    @Override
    protected void convert(@NotNull BaseViewHolder helper, ListV3Item.ArticleListBean item, @NotNull List<?> payloads) {
        // The base payload handler runs first, then the full bind runs again, so a payload update
        // resets every view and listener just as a full bind does and nothing depends on the
        // payload contents.
        super.convert(helper, item, payloads);
        this.convert(helper, item);
    }

    /*纯文章*/
    class TextHolder extends CommonHolder {

        private final TextView news_title;//标题
        private final ImageView news_handle_option;//操作按钮
        /**
         * Row container that receives the tap opening the article detail.
         */
        private final LinearLayout llImage0;

        /**
         * Inner class so it can pass the adapter's context and articleSource to CommonHolder and
         * later read the shared listener and read list.
         */
        TextHolder(View view, boolean displayLabel) {
            super(view, mContext, articleSource, displayLabel);
            news_title = view.findViewById(R.id.news_title);
            news_handle_option = view.findViewById(R.id.news_handle_option);
            llImage0 = view.findViewById(R.id.ll_image0);
        }

        @SuppressLint("SetTextI18n")
        void bind(final ListV3Item.ArticleListBean item) {
            news_title.setText(item.getTitle());
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemListener.noLikeItem(item);//不喜欢
                }
            });
            llImage0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemListener.clickItem(item);//进入详情
                }
            });
            //标题是否点击
            if (hideList.contains("" + item.getArticle_id())) {
                // Lookup uses the id as text, so article 1024 is matched against the stored string
                // "1024"; a match recolours the title to mark it as read.
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            // Called after this holder's own views are set, so the shared CommonHolder part of the
            // row is bound last.
            super.bindItem(item);

        }
    }

    /*1张图式文章*/
    class Image1Holder extends CommonHolder {


        private final TextView news_title;//标题
        private final MyImageView news_image1;//图片
        /**
         * Captured once from the inflated layout so a title forced to one line can be restored
         * when the holder is reused for another item.
         */
        private final int titleMaxLines;//标题默认行数
        private final LinearLayout llImage1;
        private final ImageView news_handle_option;//操作按钮
        /**
         * Play badge laid over the thumbnail, shown only for video articles.
         */
        private final ImageView newsImage1Play;
        /**
         * Container whose width and height are recomputed on every bind.
         */
        private final RelativeLayout newsImage1Rl;

        Image1Holder(View view, boolean displayLabel) {
            super(view, mContext, articleSource, displayLabel);
            news_title = view.findViewById(R.id.news_title);
            // Must be read here, before any bind calls setMaxLines, or the layout's value would be
            // lost.
            titleMaxLines = news_title.getMaxLines();
            news_image1 = view.findViewById(R.id.news_image1);
            llImage1 = view.findViewById(R.id.ll_image1);
            news_handle_option = view.findViewById(R.id.news_handle_option);
            newsImage1Play = view.findViewById(R.id.iv_news_image1_play);
            newsImage1Rl = view.findViewById(R.id.rl_news_image1);

        }

        @SuppressLint("SetTextI18n")
        void bind(final ListV3Item.ArticleListBean item) {
            // Visibility is set in both branches because a reused holder may still show the badge
            // from a previous video item.
            if (item.getArticle_mode() == 2) {//视频才显示播放标签
                newsImage1Play.setVisibility(View.VISIBLE);//播放图标
            } else {
                newsImage1Play.setVisibility(View.GONE);//播放图标
            }
            // There is no else branch, so a radius is only ever applied, never cleared, on this
            // view.
            if (thumbnailStyle == 2) {//圆角
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
            }
            // The image takes a third of the screen width less 51 dp. Example at density 3 on a
            // 1080 px screen: 1080 - 153 = 927, and 927 / 3 = 309 px wide; the height comes from
            // UiUtil for that width and item.
            int sWidth = TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 51);
            int smallWidth1 = sWidth / 3;
            int height = UiUtil.getINSTANCE().getHeight(smallWidth1, item);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(smallWidth1, height);
            // The 20 dp gap sits on the image's left side here; Image1HolderLeft uses the same gap
            // on the right instead.
            layoutParams1.leftMargin = TMDensity.dipToPx(mContext, 20);
            layoutParams1.gravity = Gravity.CENTER_VERTICAL;
            newsImage1Rl.setLayoutParams(layoutParams1);


            //标题只显示一行
            if (item.getImg_shape() == 3) {
                // An img_shape of 3 limits the title to one line; any other shape restores the
                // layout's captured limit, which a reused holder needs after a shape-3 item.
                news_title.setMaxLines(1);
            } else {
                news_title.setMaxLines(titleMaxLines);
            }
            news_title.setText(item.getTitle());

            // Shows the default icon as placeholder while the thumbnail loads.
            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl()).placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image1);

            //点击进入详情页
            llImage1.setOnClickListener(new View.OnClickListener() {
                // Tapping the image-and-title block opens the article through the shared listener.
                @Override
                public void onClick(View view) {
                    itemListener.clickItem(item);//进入详情
                }
            });


            //标题操作
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                // The option button reports the item as unwanted through noLikeItem.
                @Override
                public void onClick(View view) {
                    itemListener.noLikeItem(item);//不喜欢
                }
            });

            //标题是否点击
            if (hideList.contains("" + item.getArticle_id())) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            // Finishes with the shared CommonHolder binding, as the other holders do.
            super.bindItem(item);
        }
    }

    /**
     * Same fields and steps as Image1Holder with the image margin on the right, and the play badge
     * depends on the rounded style as well as the video mode.
     */
    class Image1HolderLeft extends CommonHolder {


        private final TextView news_title;//标题
        private final MyImageView news_image1;//左侧图片栏
        private final int titleMaxLines;//标题默认行数
        private final LinearLayout llImage1;
        private final ImageView news_handle_option;//操作按钮
        private final ImageView newsImage1Play;
        private final RelativeLayout newsImage1Rl;

        Image1HolderLeft(View view, boolean displayLabel) {
            super(view, mContext, articleSource, displayLabel);
            news_title = view.findViewById(R.id.news_title);
            titleMaxLines = news_title.getMaxLines();
            news_image1 = view.findViewById(R.id.news_image1);
            llImage1 = view.findViewById(R.id.ll_image1);
            news_handle_option = view.findViewById(R.id.news_handle_option);
            newsImage1Play = view.findViewById(R.id.iv_news_image1_play);
            newsImage1Rl = view.findViewById(R.id.rl_news_image1);
        }

        @SuppressLint("SetTextI18n")
        void bind(final ListV3Item.ArticleListBean item) {

            // Sets the badge from the article mode first; the rounded-style check below may hide
            // it again.
            if (item.getArticle_mode() == 2) {
                newsImage1Play.setVisibility(View.VISIBLE);//播放图标
            } else {
                newsImage1Play.setVisibility(View.GONE);//播放图标
            }
            if (thumbnailStyle == 2) {//圆角
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
            } else {//非圆角不显示播放
                // So the badge stays visible only when article_mode is 2 and thumbnailStyle is 2.
                // Example: mode 2 with style 1 first shows the badge, then this line hides it.
                newsImage1Play.setVisibility(View.GONE);//播放图标
            }


            // Same width rule as Image1Holder: a third of the screen width less 51 dp, height from
            // UiUtil.
            int sWidth = TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 51);
            int smallWidth1 = sWidth / 3;
            int height = UiUtil.getINSTANCE().getHeight(smallWidth1, item);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(smallWidth1, height);
            // Margin on the right, the mirror of Image1Holder's left margin.
            layoutParams1.rightMargin = TMDensity.dipToPx(mContext, 20);
            layoutParams1.gravity = Gravity.CENTER_VERTICAL;
            newsImage1Rl.setLayoutParams(layoutParams1);

            //标题只显示一行
            if (item.getImg_shape() == 3) {
                // One line for img_shape 3, otherwise the layout's own limit restored for reused
                // holders.
                news_title.setMaxLines(1);
            } else {
                news_title.setMaxLines(titleMaxLines);
            }

            news_title.setText(item.getTitle());

            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl()).placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image1);


            //点击进入详情页
            llImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Detail tap via the shared listener.
                    itemListener.clickItem(item);//进入详情
                }
            });

            //标题操作
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dislike tap via the shared listener.
                    itemListener.noLikeItem(item);//不喜欢
                }
            });

            //标题是否点击
            if (hideList.contains("" + item.getArticle_id())) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            // Shared CommonHolder binding runs last.
            super.bindItem(item);
        }
    }

    /*大图式*/
    class Image1HolderBig extends CommonHolder {

        private final TextView news_title;//标题
        private final MyImageView news_image1;//大图
        private final LinearLayout llImageBig;
        private final ImageView news_handle_option;//操作按钮
        private final RelativeLayout newsImage1Rl;
        private final ImageView newsImage1Play;

        Image1HolderBig(View view, boolean displayLabel) {
            super(view, mContext, articleSource, displayLabel);
            news_handle_option = view.findViewById(R.id.news_handle_option);
            news_image1 = view.findViewById(R.id.news_image1);
            news_title = view.findViewById(R.id.news_title);
            llImageBig = view.findViewById(R.id.ll_image_big);
            newsImage1Rl = view.findViewById(R.id.rl_news_image1);
            newsImage1Play = view.findViewById(R.id.iv_news_image1_play);

        }

        @SuppressLint("SetTextI18n")
        void bind(final ListV3Item.ArticleListBean item) {
            // Width is the screen width less 40 dp, not divided. Example at density 3 on a 1080 px
            // screen: 1080 - 120 = 960 px wide.
            int sWidth = TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 40);
            int smallWidth1 = sWidth;
            int height = UiUtil.getINSTANCE().getHeight(smallWidth1, item);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(smallWidth1, height);
            // The image container gets a fresh size on each bind, since the height from UiUtil
            // depends on the item.
            newsImage1Rl.setLayoutParams(layoutParams1);

            // Set both ways so reused holders drop a stale badge.
            if (item.getArticle_mode() == 2) {//视频才显示播放标签
                newsImage1Play.setVisibility(View.VISIBLE);//播放图标
            } else {
                newsImage1Play.setVisibility(View.GONE);//播放图标
            }

            if (thumbnailStyle == 2) {//圆角
                // Radius only applied for rounded style, never cleared.
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
            }
            news_title.setText(item.getTitle());

            //标题操作
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemListener.noLikeItem(item);//不喜欢
                }
            });
            // Thumbnail loads with the default icon as placeholder.
            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl()).placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image1);

            //标题是否点击
            if (hideList.contains("" + item.getArticle_id())) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            //点击进入详情页
            llImageBig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemListener.clickItem(item);//进入详情
                }
            });
            // CommonHolder binding last.
            super.bindItem(item);
        }
    }

    /**
     * Two-image card that also shows publish time, author and read count; its image sizes come
     * from the layout, not from code, and it has no play badge.
     */
    class Image2Holder extends CommonHolder {
        private final ImageView news_handle_option;
        private final MyImageView news_image1;
        private final MyImageView news_image2;
        private final LinearLayout llImage2;
        private final TextView news_title;
        private final TextView news_publish_time;
        private final TextView news_publish_user;
        private final TextView news_view_number;
        private final ImageView news_view_iv;

        Image2Holder(View view, boolean displayLabel) {
            super(view, mContext, articleSource, displayLabel);
            news_handle_option = view.findViewById(R.id.news_handle_option);
            news_image1 = view.findViewById(R.id.news_image1);
            news_image2 = view.findViewById(R.id.news_image2);
            llImage2 = view.findViewById(R.id.ll_image2);
            news_title = view.findViewById(R.id.news_title);
            news_publish_time = view.findViewById(R.id.tv_article_publish_time);
            news_publish_user = view.findViewById(R.id.tv_article_author);
            news_view_number = view.findViewById(R.id.tv_article_view_num);
            news_view_iv = view.findViewById(R.id.iv_article_view_num);

        }

        @SuppressLint("SetTextI18n")
        void bind(final ListV3Item.ArticleListBean item) {
            // Both images get the same radius only for rounded style.
            if (thumbnailStyle == 2) {
                //圆角
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
                news_image2.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
            }
            news_title.setText(item.getTitle());

            //标题操作
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemListener.noLikeItem(item);//不喜欢
                }
            });
            // Loads thumbnails by index, 0 and 1, into the two image views.
            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl(0)).placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image1);
            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl(1)).placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image2);
            //点击进入详情页
            llImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemListener.clickItem(item);//进入详情
                }
            });
            // Publish time is turned into display text by StringUtil.
            news_publish_time.setText(StringUtil.getTimeStr(item.getPublish_time()));
            news_publish_user.setText(item.getAuthor());
            // A read count of 0 hides the eye icon and clears the count text. Any other
            // value is shown as plain text.
            if (item.getRead_num() == 0) {
                news_view_iv.setVisibility(View.GONE);//阅读数图标
                news_view_number.setText("");
            } else {
                news_view_iv.setVisibility(View.VISIBLE);//阅读数图标
                news_view_number.setText(item.getRead_num() + "");
            }
            //标题是否点击
            if (hideList.contains("" + item.getArticle_id())) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            // CommonHolder binding last.
            super.bindItem(item);
        }
    }


    /**
     * Three-image card whose image sizes and play badges are set on every bind.
     */
    class Image3Holder extends CommonHolder {
        private final ImageView news_handle_option;
        private final MyImageView news_image1;
        private final MyImageView news_image2;
        private final MyImageView news_image3;
        private final ImageView newsImage1Play;
        private final ImageView newsImage2Play;
        private final ImageView newsImage3Play;
        private final LinearLayout llImage3;
        private final RelativeLayout newsImage1Rl;
        private final RelativeLayout newsImage2Rl;
        private final RelativeLayout newsImage3Rl;
        private final TextView news_title;

        Image3Holder(View view, boolean displayLabel) {
            super(view, mContext, articleSource, displayLabel);
            news_handle_option = view.findViewById(R.id.news_handle_option);
            news_image1 = view.findViewById(R.id.news_image1);
            news_image2 = view.findViewById(R.id.news_image2);
            news_image3 = view.findViewById(R.id.news_image3);
            newsImage1Play = view.findViewById(R.id.iv_news_image1_play);
            newsImage2Play = view.findViewById(R.id.iv_news_image2_play);
            newsImage3Play = view.findViewById(R.id.iv_news_image3_play);
            newsImage1Rl = view.findViewById(R.id.rl_news_image1);
            newsImage2Rl = view.findViewById(R.id.rl_news_image2);
            newsImage3Rl = view.findViewById(R.id.rl_news_image3);
            llImage3 = view.findViewById(R.id.ll_image3);
            news_title = view.findViewById(R.id.news_title);

        }

        @SuppressLint("SetTextI18n")
        void bind(final ListV3Item.ArticleListBean item) {
            // Same base width as the single-image cards: screen width less 51 dp.
            int sWidth = TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 51);
            // Divides by 3.0 and truncates; for positive widths this equals integer division, e.g.
            // 928 / 3.0 = 309.33 giving 309.
            int smallWidth1 = (int) (sWidth / Double.valueOf(3));
            // The first and third containers share this one LayoutParams instance; the middle one
            // gets its own below so its side margins apply to it alone.
            LinearLayout.LayoutParams layoutSmallPic = new LinearLayout.LayoutParams(smallWidth1, UiUtil.getINSTANCE().getHeight(smallWidth1, item));
            LinearLayout.LayoutParams layoutSmallPic1 = new LinearLayout.LayoutParams(smallWidth1, UiUtil.getINSTANCE().getHeight(smallWidth1, item));

            newsImage1Rl.setLayoutParams(layoutSmallPic);
            newsImage3Rl.setLayoutParams(layoutSmallPic);
            // The middle image gets 5.5 dp on both sides, spacing it from its neighbours.
            layoutSmallPic1.leftMargin = TMDensity.dipToPx(mContext, 5.5f);
            layoutSmallPic1.rightMargin = TMDensity.dipToPx(mContext, 5.5f);
            newsImage2Rl.setLayoutParams(layoutSmallPic1);

            // All three badges follow the article mode together and are reset for non-video items.
            if (item.getArticle_mode() == 2) {
                newsImage1Play.setVisibility(View.VISIBLE);//播放图标
                newsImage2Play.setVisibility(View.VISIBLE);//播放图标
                newsImage3Play.setVisibility(View.VISIBLE);//播放图标
            } else {
                newsImage1Play.setVisibility(View.GONE);//播放图标
                newsImage2Play.setVisibility(View.GONE);//播放图标
                newsImage3Play.setVisibility(View.GONE);//播放图标
            }
            // Radius set on all three images only for rounded style.
            if (thumbnailStyle == 2) {
                //圆角
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
                news_image2.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
                news_image3.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
            }
            news_title.setText(item.getTitle());
            //标题操作
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemListener.noLikeItem(item);//不喜欢
                }
            });
            // Thumbnails are loaded by index 0, 1 and 2, one per image view.
            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl(0)).placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image1);
            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl(1)).placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image2);
            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl(2)).placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image3);
            //标题是否点击
            if (hideList.contains("" + item.getArticle_id())) {
                // Read articles keep the recoloured title.
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            llImage3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Detail tap via the shared listener.
                    itemListener.clickItem(item);//进入详情
                }
            });
            // CommonHolder binding last.
            super.bindItem(item);
        }
    }

    /*视频式*/
    class VideoHolder extends CommonHolder {
        private final MyImageView imageCover;//封面
        private final RelativeLayout rlVideoMask;//视频遮挡
        private final StandardGSYVideoPlayer mPlayer;//视频播放控件
        private final ImageView news_handle_option;//操作按钮
        private final TextView news_title;//标题
        private final TextView news_video_length;//视频长度
        private final LinearLayout llVideo;//视频条目

        VideoHolder(View view, boolean displayLabel) {
            super(view, mContext, articleSource, displayLabel);
            imageCover = view.findViewById(R.id.news_image1);
            rlVideoMask = view.findViewById(R.id.rl_new_video_mask);
            mPlayer = view.findViewById(R.id.news_video_player);
            news_handle_option = view.findViewById(R.id.news_handle_option);
            news_title = view.findViewById(R.id.news_title);
            news_video_length = view.findViewById(R.id.news_video_length);
            //隐藏标题和返回按钮
            mPlayer.getBackButton().setVisibility(View.GONE);
            // Back button and title are hidden once at creation, since they are not reset in bind.
            mPlayer.getTitleTextView().setVisibility(View.GONE);
            llVideo = view.findViewById(R.id.ll_video);

        }

        @SuppressLint("SetTextI18n")
        void bind(final ListV3Item.ArticleListBean item) {
            // Releases whatever the reused player held for its previous item, then shows the mask
            // again, so a recycled row starts from the cover rather than a running video.
            mPlayer.release();
            rlVideoMask.setVisibility(View.VISIBLE);//视频遮挡
            // The player is hidden only for rounded style; the cover gets the radius in the same
            // branch.
            if (thumbnailStyle == 2) {
                mPlayer.setVisibility(View.GONE);
                //圆角
                imageCover.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
            }
            news_title.setText(item.getTitle());
            //封面
            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl()).placeholder(R.drawable.ic_news_icon_default)
                    .into(imageCover);

            //遮罩点击显示视频播放器并开始播放
            rlVideoMask.setOnClickListener(new View.OnClickListener() {
                // The mask tap hides the mask and shows the player first; the stream address is
                // fetched and playback started only when the article id is not 0.
                @Override
                public void onClick(View v) {
                    rlVideoMask.setVisibility(View.GONE);
                    mPlayer.setVisibility(View.VISIBLE);
                    // With id 0 the player becomes visible but nothing is loaded.
                    if (item.getArticle_id() != 0) {
                        getUrl(item, mPlayer);//获取视频地址并播放
                    }
                }
            });
            // 非wifi环境下显示提示
            mPlayer.setNeedShowWifiTip(true);
            //点全屏按钮可进入全屏播放
            mPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                // Fullscreen opens a separate player view, whose title is hidden on the object
                // startWindowFullscreen returns.
                @Override
                public void onClick(View v) {
                    //全屏播放并隐藏标题
                    mPlayer.startWindowFullscreen(mContext, false, false).getTitleTextView().setVisibility(View.GONE);
                }
            });
            //视频时长显示
            news_video_length.setVisibility(View.GONE);
            // Hidden first, then shown only for a positive duration, so 0 or a negative value
            // leaves the label hidden even on a reused holder.
            if (item.getVideoDuration() > 0) {
                news_video_length.setVisibility(View.VISIBLE);
                // StringUtil formats the duration number into display text.
                news_video_length.setText(StringUtil.getFormatTime(item.getVideoDuration()));
            }
            //标题操作
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Option button sends the item to noLikeItem.
                    itemListener.noLikeItem(item);//添加到不喜欢列表
                }
            });
            llVideo.setOnClickListener(new View.OnClickListener() {
                // Tapping the row outside the mask opens the detail page.
                @Override
                public void onClick(View v) {
                    itemListener.clickItem(item);//进入详情
                }
            });
            //标题是否点击
            if (hideList.contains("" + item.getArticle_id())) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            // CommonHolder binding last.
            super.bindItem(item);
        }
    }

    /*轮播图*/
    class BannerHolder extends BaseViewHolder {

        /**
         * Parallel lists: index i of images and titles describe the same slide.
         */
        private final List<String> images = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        private final Banner mBanner;

        BannerHolder(View itemView) {
            super(itemView);
            mBanner = (Banner) itemView.findViewById(R.id.banner);
        }

        @SuppressLint("SetTextI18n")
        void bind(final ListV3Item.ArticleListBean bean) {
            // Cleared on each bind so a reused holder does not append a second copy of the slides.
            images.clear();
            titles.clear();
            // The content string is parsed as a JSON array of banner beans; the lambda below keeps
            // this list, so a tap uses the slides from this bind.
            final List<com.pelnelix.ventures.tm_news.bean.news.Banner> list = GsonUtil.gson.fromJson(bean.getContent(),
                    new TypeToken<List<com.pelnelix.ventures.tm_news.bean.news.Banner>>() {
                    }.getType());
            // Fills the titles and image addresses in step, one entry per parsed slide.
            for (int i = 0; i < list.size(); i++) {
                titles.add(list.get(i).getTitle());
                images.add(list.get(i).getBanner_img_url());
            }
            // Images on the carousel are loaded through GlideImageLoader.
            mBanner.setImageLoader(new GlideImageLoader());
            // Configures slides, delay, titles and style before start() is called.
            mBanner.setImages(images)
                    .setDelayTime(3000)
                    .setBannerTitles(titles)
                    .setBannerStyle(5);
            mBanner.setOnBannerListener(position ->
            {
                // titles has one entry per parsed slide, so this ignores any position past the end
                // of the list.
                if (titles.size() <= position) {
                    return;
                }
                com.pelnelix.ventures.tm_news.bean.news.Banner banner = list.get(position);
                // url_mode 1 opens the native article page with the slide's ids; any other value
                // opens the web container with the slide's outside link.
                if (banner.getUrl_mode() == 1) {
                    ActivityUtil.getInstance().goNativeArticleInternal(mContext, banner.getArticle_id(), banner.getArticle_mode(), articleSource, banner.getIs_subscribe());/*文章内页*/
                } else {
                    // The web container is reached by an implicit intent whose action is the app's
                    // package name followed by ".web.container".
                    String actionUrl = mContext.getPackageName() + ".web.container";
                    Intent intent = new Intent(actionUrl);
                    Bundle bundle = new Bundle();
                    // Bundle keys the web container reads: type 2, an empty model_name, the
                    // outside url and the article source.
                    bundle.putInt("type", 2);
                    bundle.putString("model_name", "");
                    bundle.putString("url", banner.getOut_url());
                    bundle.putInt("article_source", articleSource);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);/*外链打开文章*/
                }
            });
            // Starts the carousel after all settings and the click listener are in place.
            mBanner.start();
        }
    }

    /**
     * Static loader the carousel calls for each slide image.
     */
    public static class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            // An Integer path is loaded as a drawable resource id; every other path is cast to
            // String, so any other type throws ClassCastException.
            if (path instanceof Integer) {
                GlideApp.with(context).load((int) path).placeholder(R.drawable.ic_news_icon_default).into(imageView);
            } else {
                // String paths also get the request options from ImageUtils.createOption.
                GlideApp.with(context).load((String) path).apply(ImageUtils.createOption(8)).placeholder(R.drawable.ic_news_icon_default).into(imageView);
            }
        }

    }

    /*图集式文章*/
    class GalleryHolder extends CommonHolder {


        private final ImageView news_handle_option;//操作栏
        private final LinearLayout mllGallery;
        private final TextView news_title;//标题
        private final TextView news_publish_time;
        private final TextView news_publish_user;
        private final TextView news_view_number;
        private final MyImageView image1;//图片1
        private final MyImageView image2;//图片2
        private final MyImageView image3;//图片3
        private final TextView news_gallery_image_num;//图片数量
        private final ImageView news_view_iv;

        GalleryHolder(View view, boolean displayLabel) {
            super(view, mContext, articleSource, displayLabel);
            news_handle_option = view.findViewById(R.id.news_handle_option);
            mllGallery = view.findViewById(R.id.ll_gallery);
            news_title = view.findViewById(R.id.news_title);
            news_publish_time = view.findViewById(R.id.tv_article_publish_time);
            news_publish_user = view.findViewById(R.id.tv_article_author);
            news_view_number = view.findViewById(R.id.tv_article_view_num);
            image1 = view.findViewById(R.id.news_image1);
            image2 = view.findViewById(R.id.news_image2);
            image3 = view.findViewById(R.id.news_image3);
            news_gallery_image_num = view.findViewById(R.id.news_gallery_image_num);
            news_view_iv = view.findViewById(R.id.iv_article_view_num);

        }

        @SuppressLint("SetTextI18n")
        void bind(final ListV3Item.ArticleListBean item) {
            // All three images get the radius only for rounded style.
            if (thumbnailStyle == 2) {
                //圆角
                image1.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
                image2.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
                image3.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
            }
            news_title.setText(item.getTitle());
            //标题操作
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemListener.noLikeItem(item);//不喜欢
                }
            });
            /*点击图集样式布局*/
            mllGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemListener.clickItem(item);//进入详情
                }
            });

            news_publish_time.setText(StringUtil.getTimeStr(item.getPublish_time()));
            news_publish_user.setText(item.getAuthor());
            // Read count 0 hides the icon and clears the text; any other value is shown as a
            // number.
            if (item.getRead_num() == 0) {
                news_view_iv.setVisibility(View.GONE);//阅读数图标
                news_view_number.setText("");
            } else {
                news_view_iv.setVisibility(View.VISIBLE);//阅读数图标
                news_view_number.setText(item.getRead_num() + "");
            }
            // Preview thumbnails load by index 0, 1 and 2.
            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl(0)).placeholder(R.drawable.ic_news_icon_default)
                    .into(image1);
            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl(1)).placeholder(R.drawable.ic_news_icon_default)
                    .into(image2);
            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl(2)).placeholder(R.drawable.ic_news_icon_default)
                    .into(image3);
            //图片数量
            news_gallery_image_num.setText("" + item.getImg_length());
            //标题是否点击
            if (hideList.contains("" + item.getArticle_id())) {
                // Read articles keep the recoloured title.
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            // CommonHolder binding last.
            super.bindItem(item);
        }
    }

    /**
     * Parses the item's content as a JSON object; video_url and video_name must both be present
     * with string values, because getAsString is called directly on each lookup. The options are
     * applied to the given player by build, and only then does startPlayLogic begin playback.
     */
    private void getUrl(ListV3Item.ArticleListBean bean, StandardGSYVideoPlayer wSYVideoPlayer) {
        JsonObject jsonObject = GsonUtil.gson.fromJson(bean.getContent(), JsonObject.class);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setUrl(jsonObject.get("video_url").getAsString())
                .setVideoTitle(jsonObject.get("video_name").getAsString())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // These callbacks only pass through to the sample callback and add no
                    // behaviour of their own.
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }
                }).setLockClickListener(new LockClickListener() {
            // The lock tap handler is empty, so locking changes nothing beyond the player's own
            // handling.
            @Override
            public void onClick(View view, boolean lock) {
            }
        }).build(wSYVideoPlayer);
        // Must follow build, which is the step that gives the player its address and options.
        wSYVideoPlayer.startPlayLogic();
    }


}
