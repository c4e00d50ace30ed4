/*
 * Builds the rows of a news feed list. Each ListV3Item gets a numeric view type, a layout and
 * holder for that type, and then its data bound in. getDefItemViewType picks the type from the
 * item's data_type, small styles, thumbnail_style and article_mode. It uses a style-driven branch
 * when mType is "type" and the item is not a secondary column, and a thumbnail-driven branch
 * otherwise. onCreateViewHolder inflates the matching layout, and convert filters hidden articles
 * before sending the item to the holder's bind. The inner holders read adapter state (listeners,
 * read list, thumbnailStyle, articleSource, mNeedHideStatus) from this instance, so the setters
 * belong before binding, and tapping a video mask calls getUrl to start playback.
 */
package com.pelnelix.ventures.tm_news.adapter.newslist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.CommonHolder;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder20;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder21;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder22;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder23;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder24;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder25;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder26;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder27;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder30;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder40;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder41;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder42;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder43;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder50;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder60;
import com.pelnelix.ventures.tm_news.adapter.holder.HolderCommonStyle;
import com.pelnelix.ventures.tm_news.adapter.holder.HolderDefaultStyle;
import com.pelnelix.ventures.tm_news.adapter.holder.HolderNoPictureStyle;
import com.pelnelix.ventures.tm_news.adapter.holder.HolderSubscribeStyle;
import com.pelnelix.ventures.tm_news.adapter.holder.MatrixV2Holder;
import com.pelnelix.ventures.tm_news.adapter.holder.SecondColumnHeaderHolder;
import com.pelnelix.ventures.tm_news.adapter.holder.VideoHolderOneBigV2;
import com.pelnelix.ventures.tm_news.adapter.holder.VideoHolderTwoImageV2;
import com.pelnelix.ventures.tm_news.adapter.video.HolderVideoStyle;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.GlideImageLoader;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.util.UiUtil;
import com.pelnelix.ventures.tm_news.widget.MyImageView;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMDensity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class NewsListV2Adapter extends BaseNewsListAdapter {


    /**
     * Corner radius in dp, turned into pixels with TMDensity.dipToPx wherever image corners are
     * rounded. Being public and static, one value is shared by every adapter instance and every
     * holder that reads it.
     */
    public static float Radius = 5;

    private final Context mContext;
    /**
     * Receives article taps and "no like" taps from most holders. The inner holders' click lambdas
     * call it directly, so it should be set before any row can be tapped. Holders built in
     * onCreateViewHolder also get the value current at that moment as a constructor argument.
     */
    private ArticleOperationListener.ArticleOperation itemSelectedListener;
    private ArticleOperationListener.DefaultStyleOperation mDefaultStyleOperation;
    /**
     * Passed as the third argument of startWindowFullscreen when a VideoHolder's fullscreen button
     * is tapped. It is read at tap time, so changing it affects rows that are already bound.
     */
    private boolean mNeedHideStatus = true;
    /**
     * Compared with "type" in getDefItemViewType, which then takes the style-driven branch, and in
     * convert, which then drops hidden articles from each item's article_list.
     */
    private String mType = "";
    /**
     * Article IDs, kept as strings, loaded from SPUtil under the key "readed". Holders grey a
     * title to #ADADAD when the list contains that item's ID. In the shown code it is assigned
     * only in the constructor and in updateReadList.
     */
    private List<String> mReadList;
    /**
     * Adapter-wide style flag, separate from each item's own thumbnail_style. Holders round their
     * image corners when it is 2, and most of them also do so when the item has a nonzero
     * subscribe_id.
     */
    private int thumbnailStyle = 1;
    /**
     * Article source code handed to holders. Holders that take it as a constructor argument keep
     * the value current when they were created, while the banner click handler reads this field at
     * tap time.
     */
    private int articleSource = 1;

    /**
     * Reloads the read IDs so the next binds grey newly read titles. Rows already on screen keep
     * their colours until the adapter is notified and rebinds them.
     */
    public void updateReadList() {
        mReadList = SPUtil.getArticle(mContext, "readed");
    }

    /**
     * Keeps the context that every holder uses for Glide, density conversion and SPUtil, and loads
     * the read list once up front.
     */
    public NewsListV2Adapter(Context context, List<ListV3Item> data) {
        super(data);
        mContext = context;
        mReadList = SPUtil.getArticle(mContext, "readed");
    }

    /**
     * Overloaded with the method below and chosen by the listener's interface type. This one sets
     * the listener for article clicks and "no like".
     */
    public void setArticleOperationListener(final ArticleOperationListener.ArticleOperation listener) {
        itemSelectedListener = listener;
    }


    /**
     * Sets the second listener, which is passed to the style holders (HolderVideoStyle,
     * HolderNoPictureStyle, HolderCommonStyle, HolderDefaultStyle) when they are created.
     */
    public void setArticleOperationListener(final ArticleOperationListener.DefaultStyleOperation listener) {
        mDefaultStyleOperation = listener;
    }

    public void setArticleSource(int type) {
        articleSource = type;
    }

    /**
     * Controls the status-bar argument used when a video row enters fullscreen.
     */
    public void setNeedHideStatus(boolean needHideStatus) {
        mNeedHideStatus = needHideStatus;
    }

    /**
     * Switches getDefItemViewType and convert between their two modes. Items already bound keep
     * their holders until the adapter rebinds them.
     */
    public void setType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }

    /**
     * Sets the adapter-wide thumbnailStyle read by the holders at bind time.
     */
    public void setThumbnailStyle(int style) {
        thumbnailStyle = style;
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only when the list uses a GridLayoutManager. With any other
        // layout manager the span sizes below have no effect and every row is laid out by that
        // manager.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Sizes are shares of six spans. 3 puts two cells on a row, 2 puts three cells
                    // on a row, and 6 fills the row. The keys are the view types returned by
                    // getItemViewType (header rows included), so a new grid-cell type has to be
                    // added both in getDefItemViewType and here.
                    int type = getItemViewType(position);
                    if (type == 74) {//两小图
                        return 3;
                    } else if (type == 3011) {
                        return 6;
                    } else if (type == 3111) {//两小图
                        return 3;
                    } else if (type == 3211) {//三小图
                        return 2;
                    }
                    // Every other type, the section header 999 included, spans the full six.
                    return 6;
                }
            });
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        // For the two-image video cell, the cover image is reset when the holder is recycled, so a
        // reused view does not briefly show the previous article's cover.
        super.onViewRecycled(holder);
        if (holder instanceof VideoHolderTwoImageV2) {
            MyImageView myImageView = ((VideoHolderTwoImageV2) holder).imageCover;

            // The cover view may be missing from the inflated layout; then there is nothing to
            // clear.
            if (myImageView == null) {
                return;
            }
            // Loading a null drawable first replaces any request still in flight on this view with
            // an empty one. clear() then drops Glide's hold on the target.
            GlideApp.with(mContext).load((Drawable) null).into(myImageView);
            GlideApp.with(mContext).clear(myImageView);
        }

    }

    /**
     * 根据viewType 来选择使用哪个ViewHolder
     * 每一个type，如果使用了新的布局，就需要在此处增加一个holder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @NotNull

    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Maps each type from getDefItemViewType to a layout and holder. Several types share a
        // layout and differ only in a holder argument: 30/31/32 pass 1/2/3, 72/73 pass 2/1, and
        // 19/1519 pass articleSource or 2. 4/411 and 3/311 share a holder class but use a square
        // layout variant. A type added in getDefItemViewType needs a case here and, if its holder
        // class is new, a branch in convert.
        View view;
        switch (viewType) {
            case 1: //只有文字没有图片
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_item_list5_nop, parent, false);
                return new TextHolder(view);

            // Right-side single image. Type 411 (the img_shape 1 variant) uses the square layout
            // with the same Image1Holder.
            case 4:  //单图
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_item_list4_1p, parent, false);
                return new Image1Holder(view, itemSelectedListener);
            case 411:  //单图正方形
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_item_list4_1p_square, parent, false);
                return new Image1Holder(view, itemSelectedListener);

            case 5:  //单图
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_item_list8_1pbig, parent, false);
                return new Image1HolderBig(view);

            // Left-side single image. Type 311 uses the square variant of the layout.
            case 3:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_item_list4_1p_left, parent, false);
                return new Image1HolderLeft(view, itemSelectedListener);

            case 311:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_item_list4_1p_left_square, parent, false);
                return new Image1HolderLeft(view, itemSelectedListener);

            case 6:  //双图
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_item_list3_2p, parent, false);
                return new Image2Holder(view);
            case 2:  //三图
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_item_list2_3p, parent, false);
                return new Image3Holder(view, itemSelectedListener);
            case 13: //组图
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_item_list7_gallery, parent, false);
                return new GalleryHolder(view);
            // Types 12, 14, 15 and 16 all share the video layout and VideoHolder.
            case 12: //视频
            case 14:
            case 15:
            case 16:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_item_list6_video, parent, false);
                return new VideoHolder(view);
            case 11: //Banner广告
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_item_list1_banner, parent, false);
                return new BannerHolder(view);

            // Types 30, 31 and 32 inflate the same holder32 layout. The last argument, 1, 2 or 3,
            // matches the small_style_two value that produced the type in getDefItemViewType.
            case 30:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder32, parent, false);
                return new Holder30(mContext, view, itemSelectedListener, 1);
            case 31:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder32, parent, false);
                return new Holder30(mContext, view, itemSelectedListener, 2);
            case 32:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder32, parent, false);
                return new Holder30(mContext, view, itemSelectedListener, 3);
            case 40: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder40, parent, false);
                return new Holder40(mContext, view, itemSelectedListener);
            }
            case 41: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder41, parent, false);
                return new Holder41(mContext, view, itemSelectedListener, articleSource);
            }

            case 42: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder42, parent, false);
                return new Holder42(mContext, view, itemSelectedListener, articleSource);
            }
            case 43: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder43, parent, false);
                return new Holder43(mContext, view, itemSelectedListener, articleSource);
            }
            case 50: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder50, parent, false);
                return new Holder50(mContext, view, itemSelectedListener, articleSource);
            }
            case 60: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder60, parent, false);
                return new Holder60(mContext, view, itemSelectedListener);
            }

            // Types 72 and 73 come from data_type 12 and 13 in the styled branch. They share a
            // layout and differ only in the fifth argument, 2 or 1.
            case 72: { //视频流
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder_video_style, parent, false);
                return new HolderVideoStyle(mContext, view, itemSelectedListener, mDefaultStyleOperation, 2, articleSource);
            }
            case 73: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder_video_style, parent, false);
                return new HolderVideoStyle(mContext, view, itemSelectedListener, mDefaultStyleOperation, 1, articleSource);
            }

            case 74:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_video2_double_image_v2, parent, false);
                return new VideoHolderTwoImageV2(mContext, view, itemSelectedListener);

            case 75: //视频流
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_video1_big_image_v2, parent, false);
                // This holder is also given the adapter itself, unlike the other holders here.
                return new VideoHolderOneBigV2(mContext, this, view, itemSelectedListener);
            case 80:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_no_picture_style, parent, false);
                return new HolderNoPictureStyle(mContext, view, itemSelectedListener, mDefaultStyleOperation, 1);

            // The three matrix types build the same holder on the same layout. Only the span
            // lookup tells them apart, giving 6, 3 or 2 of the six spans.
            case 3011:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_matrix_item, parent, false);
                return new MatrixV2Holder(mContext, view, itemSelectedListener);

            case 3111:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_matrix_item, parent, false);
                return new MatrixV2Holder(mContext, view, itemSelectedListener);

            case 3211:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_matrix_item, parent, false);
                return new MatrixV2Holder(mContext, view, itemSelectedListener);
            case 400: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holderdefaultstyle, parent, false);
                return new HolderCommonStyle(mContext, view, itemSelectedListener, mDefaultStyleOperation, articleSource);
            }
            case 500:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holdersubscriblestyle, parent, false);
                return new HolderSubscribeStyle(mContext, view);
            case 19:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holderdefaultstyle, parent, false);
                return new HolderDefaultStyle(mContext, view, itemSelectedListener, mDefaultStyleOperation, articleSource);
            // Same layout and holder as type 19, but the last argument is the fixed value 2
            // instead of articleSource.
            case 1519:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holderdefaultstyle, parent, false);
                return new HolderDefaultStyle(mContext, view, itemSelectedListener, mDefaultStyleOperation, 2);

            case 20: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder20, parent, false);
                return new Holder20(mContext, view, itemSelectedListener, articleSource);
            }
            case 21: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder21, parent, false);
                return new Holder21(mContext, view, itemSelectedListener, articleSource);
            }
            case 22: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder22, parent, false);
                return new Holder22(mContext, view, itemSelectedListener, articleSource);
            }
            case 23: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder23, parent, false);
                return new Holder23(mContext, view, itemSelectedListener, articleSource);
            }
            case 24: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder24, parent, false);
                return new Holder24(mContext, view, itemSelectedListener, articleSource);
            }
            case 25: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder25, parent, false);
                return new Holder25(mContext, view, itemSelectedListener, articleSource);
            }
            case 26: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder26, parent, false);
                return new Holder26(mContext, view, itemSelectedListener, articleSource);
            }
            // Type 27 reuses the holder24 layout and the Holder24 class, so convert binds it
            // through its Holder24 branch, not the Holder27 one.
            case 27: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.holder24, parent, false);
                return new Holder24(mContext, view, itemSelectedListener, articleSource);
            }
            // Section header rows. getDefItemViewType returns 999 for any item flagged is_header,
            // before looking at its styles.
            case 999: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_second_head_v2, parent, false);

                return new SecondColumnHeaderHolder(parent.getContext(), view, itemSelectedListener);
            }
            default:
                // An unlisted type falls back to the default style row only when the adapter has
                // no header, footer or empty view. Otherwise it goes to the superclass, which
                // builds holders for types not listed here.
                if (!hasHeaderLayout() && !hasFooterLayout() && !hasEmptyView()) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holderdefaultstyle, parent, false);
                    return new HolderDefaultStyle(mContext, view, itemSelectedListener, mDefaultStyleOperation, articleSource);
                }
                return super.onCreateViewHolder(parent, viewType);

        }
    }

    /**
     *
     * @param position
     * @return
     * 对应android, ios,h5 的article_mode
     * 文章模式 1.图文 2.视频 3组图
     *
     * 列表布局 0 默认，按文章模式选择。1.无图 2.三图 3.左小图 4.右小图 5 大图。
     *
     */
    @Override
    protected int getDefItemViewType(int position) {
        // Returns the view type for a data position. Header items get 999. In "type" mode,
        // non-secondary items are keyed by data_type plus a small style. Otherwise data_type
        // 6/12/13 pick matrix or video cells, and the rest go by the item's thumbnail_style and
        // article_mode. Any case not matched returns 1, the text-only row. When the data list is
        // empty the superclass decides, because getData().get(position) would have no element.
        if (getData().isEmpty()) {
            return super.getDefItemViewType(position);
        }

        ListV3Item item = getData().get(position);
        int data_type = item.getData_type();
        int data_style = item.getSmall_style_one();
        int small_style_two = item.getSmall_style_two();
        int thumbnail_style = item.getThumbnail_style();
        int article_mode = item.getArticle_mode();
        boolean isSecondColumn = item.isIs_secondary_column();

        // Checked before either branch, so a header item is a header whatever its data_type or
        // styles.
        if (item.isIs_header()) {
            return 999;
        }
        //样式开启组合
        if (mType.equals("type") && !isSecondColumn) {
            //样式开启
            switch (data_type) {
                case 3:
                    return 19;
                case 4:
                    return 400;
                case 15: //订阅
                    // Subscription columns get their own type, whose holder opens with source 2.
                    if (data_style == 2) {
                        return 500;
                    }
                    return 1519;
                case 5:
                    if (data_style == 1) {
                        return 40;
                    } else if (data_style == 2) {
                        return 41;
                    } else if (data_style == 3) {
                        return 42;
                    } else if (data_style == 4) {
                        return 43;
                    }
                    break;
                case 6:
                    if (small_style_two == 1) {
                        return 30;
                    } else if (small_style_two == 2) {
                        return 31;
                    } else if (small_style_two == 3) {
                        return 32;
                    }
                    break;
                case 7: //图集
                    return 50;
                case 8: //报料
                    return 60;
                case 12: //视频流
                    return 72;
                case 13:
                    return 73;
                case 16:
                    return 80;
            }
        } else {
            // A data_type 6 whose small_style_two is not 1, 2 or 3 is not returned here; it drops
            // through to the thumbnail_style switch below, as do all other data types except 12
            // and 13.
            if (data_type == 6) {
                if (small_style_two == 1) {
                    return 3011;
                } else if (small_style_two == 2) {
                    return 3111;
                } else if (small_style_two == 3) {
                    return 3211;
                }
            } else if (data_type == 12) {
                return 74; //两小图
            } else if (data_type == 13) {
                return 75; //一大图
            }

            // Uses the item's own thumbnail_style, not the adapter's thumbnailStyle field. Worked
            // cases: style 0 with article_mode 3 gives 13 (gallery); style 2 with article_mode 2
            // gives 12 (video) and with any other mode gives 2; style 4 with img_shape 1 gives
            // 411; style 5 with article_mode 2 gives 12. Style 0 with an article_mode outside
            // 1..3, or a style outside 0..5, reaches return 1.
            switch (thumbnail_style) {
                case 0: //默认
                    if (article_mode == 1) {
                        return 1;
                    } else if (article_mode == 2) {
                        return 12;
                    } else if (article_mode == 3) {
                        return 13;
                    }
                    break;
                case 1: //无图
                    return 1;
                case 2: //三图
                    if (article_mode == 2) {
                        return 12;
                    } else {
                        return 2;
                    }
                case 3://左小图
                    if (item.getImg_shape() == 1) {
                        return 311;
                    }
                    return 3;
                case 4: //右小图
                    if (item.getImg_shape() == 1) {
                        return 411;
                    }
                    return 4;
                case 5: //大图
                    if (article_mode == 2) {
                        return 12;
                    }
                    return 5;
            }
        }
        // Fallback for every unmatched combination: the text-only row, type 1.
        return 1;
    }

    /**
     * 为每个ViewHolder绑定数据
     *
     * @param holder
     * @param item
     */
    @Override
    protected void convert(@NotNull BaseViewHolder holder, ListV3Item item) {
        // Binds one item to whatever holder its type produced. The layout position is what gets
        // passed to the position-aware bind methods and used in the section index scan below.
        int position = holder.getLayoutPosition();
        List<ListV3Item.ArticleListBean> newBeans;

        // In "type" mode, article IDs stored under the SPUtil key "hide" are removed from this
        // item's article_list. The filtered list is written back onto the item, so the data object
        // itself changes and later binds start from the already filtered list. An item whose
        // article_list is null is left as it is.
        if (mType.equals("type")) {
            newBeans = new ArrayList<>();
            List<ListV3Item.ArticleListBean> cc = item.getArticle_list();
            if (cc != null) {
                for (int i = 0; i < cc.size(); i++) {
                    // IDs are compared as strings, since the hide list holds strings.
                    String aa = cc.get(i).getArticle_id() + "";
                    List<String> hideList = SPUtil.getArticle(mContext, "hide");
                    if (!hideList.contains(aa)) {
                        newBeans.add(item.getArticle_list().get(i));
                    }
                }
                item.setArticle_list(newBeans);
            }
        }

        // These are separate if-chains rather than one, so each chain independently binds the
        // holder if it is of a type that chain names.
        if (holder instanceof SecondColumnHeaderHolder) {
            ((SecondColumnHeaderHolder) holder).bind(item, position);
        }
        if (holder instanceof VideoHolder) {
            ((VideoHolder) holder).bind(item);
        } else if (holder instanceof TextHolder) {
            ((TextHolder) holder).bind(item);
        } else if (holder instanceof Image1Holder) {
            ((Image1Holder) holder).bind(item);
        } else if (holder instanceof Image1HolderLeft) {
            ((Image1HolderLeft) holder).bind(item);
        } else if (holder instanceof Image1HolderBig) {
            ((Image1HolderBig) holder).bind(item);
        } else if (holder instanceof Image2Holder) {
            ((Image2Holder) holder).bind(item);
        } else if (holder instanceof Image3Holder) {
            ((Image3Holder) holder).bind(item);
        } else if (holder instanceof GalleryHolder) {
            ((GalleryHolder) holder).bind(item);
        } else if (holder instanceof BannerHolder) {
            ((BannerHolder) holder).bind(item);
        }

        if (holder instanceof HolderDefaultStyle) {
            ((HolderDefaultStyle) holder).bind(item, position);
        }
        if (holder instanceof HolderCommonStyle) {
            ((HolderCommonStyle) holder).bind(item, position);
        }
        if (holder instanceof VideoHolderTwoImageV2 || holder instanceof MatrixV2Holder || holder instanceof HolderVideoStyle) {
            // index of this item counted from the nearest preceding header
            int idx = 0;
            int header_start = 0;
            List<ListV3Item> alldatas = getData();

            // One pass over all data. For indexes up to position it remembers the most recent
            // header index; the first index at or after position with the same article_id stops
            // the scan. Usually that match is position itself, so idx = position minus the last
            // header's index. Example: header at 4, item at 7, so idx is 3. With no earlier
            // header, header_start stays 0 and idx equals position. If no match is found, idx
            // stays 0.
            for (int i = 0; i < alldatas.size(); i++) {
                ListV3Item itemx = alldatas.get(i);
                if (i <= position) {
                    if (itemx.isIs_header()) {
                        header_start = i;
                    }
                }

                if (itemx.getArticle_id() == item.getArticle_id() && i >= position) {
                    idx = i - header_start;
                    break;
                }
            }

            // The two-image video and matrix cells receive idx, the item's offset within its
            // section, rather than the raw list position.
            if (holder instanceof VideoHolderTwoImageV2) {
                ((VideoHolderTwoImageV2) holder).bind(item, idx);
            } else if (holder instanceof MatrixV2Holder) {
                ((MatrixV2Holder) holder).bind(item, idx);
            } else if (holder instanceof HolderVideoStyle) {
                ((HolderVideoStyle) holder).bind(item, position, position == idx - 1 && getData().size() - 1 > position);
            }


        }

        if (holder instanceof VideoHolderOneBigV2) {
            ((VideoHolderOneBigV2) holder).bind(item);
        }
        // Only one branch of this chain runs. Holder43 is tested before Holder42, which matters
        // only if one class extends the other.
        if (holder instanceof HolderSubscribeStyle) {
            ((HolderSubscribeStyle) holder).bind(item, position);
        } else if (holder instanceof Holder20) {
            ((Holder20) holder).bind(item);
        } else if (holder instanceof Holder21) {
            ((Holder21) holder).bind(item);
        } else if (holder instanceof Holder22) {
            ((Holder22) holder).bind(item);
        } else if (holder instanceof Holder23) {
            ((Holder23) holder).bind(item);
        } else if (holder instanceof Holder24) {
            ((Holder24) holder).bind(item);
        } else if (holder instanceof Holder25) {
            ((Holder25) holder).bind(item);
        } else if (holder instanceof Holder26) {
            ((Holder26) holder).bind(item);
        } else if (holder instanceof Holder27) {
            ((Holder27) holder).bind(item);
        } else if (holder instanceof Holder30) {
            ((Holder30) holder).bind(item, position);
        } else if (holder instanceof Holder40) {
            ((Holder40) holder).bind(item, position);
        } else if (holder instanceof Holder41) {
            ((Holder41) holder).bind(item, position);
        } else if (holder instanceof Holder43) {
            ((Holder43) holder).bind(item, position);
        } else if (holder instanceof Holder42) {
            ((Holder42) holder).bind(item, position);
        } else if (holder instanceof Holder50) {
            ((Holder50) holder).bind(item, position);
        } else if (holder instanceof Holder60) {
            ((Holder60) holder).bind(item, position);
        } else if (holder instanceof HolderNoPictureStyle) {
            ((HolderNoPictureStyle) holder).bind(item, position);
        }

    }


    /**
     * 视频流
     */
    class VideoHolder extends CommonHolder {
        /**
         * Inline video row: a cover image with a tap-to-play mask over an embedded GSY player,
         * plus title, duration and a "no like" button. The player is not prepared at bind time. It
         * gets its URL and starts only when the mask is tapped, through the adapter's getUrl.
         */
        private final RelativeLayout rlVideoMask;
        private final StandardGSYVideoPlayer player;
        private final RelativeLayout newsItemList6VideoPlayRl;
        private final ImageView imageCover;
        private final TextView news_title;
        private final TextView news_video_length;
        private final ImageView news_handle_option;
        private final LinearLayout llVideo;

        VideoHolder(View itemView) {
            super(itemView, mContext, articleSource);

            news_video_length = itemView.findViewById(R.id.news_video_length);
            imageCover = itemView.findViewById(R.id.news_image1);
            rlVideoMask = itemView.findViewById(R.id.rl_new_video_mask);
            player = itemView.findViewById(R.id.news_video_player);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            news_title = itemView.findViewById(R.id.news_title);

            // The player's own back button and title are hidden once at creation; the rows show
            // the article title in news_title instead.
            player.getBackButton().setVisibility(View.GONE);
            player.getTitleTextView().setVisibility(View.GONE);
            llVideo = itemView.findViewById(R.id.ll_video);
            newsItemList6VideoPlayRl = itemView.findViewById(R.id.rl_news_item_list6_video_play);

        }

        /**
         * Sizes the player box to the screen width minus 40dp. For example, 1080px at density 3
         * gives 1080 - 120 = 960px wide, with the height computed by UiUtil from that width and
         * the item. It then resets the play mask, wires the buttons, fills title and cover, greys
         * read titles and rounds corners when required.
         */
        @SuppressLint("SetTextI18n")
        void bind(ListV3Item item) {
            int articleID = item.getArticle_id();
            int width = TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 40);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, UiUtil.getINSTANCE().getHeight(width, item));
            newsItemList6VideoPlayRl.setLayoutParams(layoutParams);

            // The mask is made visible on every bind, so a recycled row is covered again. A tap
            // hides it and starts playback, but only for a nonzero article ID; with ID 0 the mask
            // just disappears.
            rlVideoMask.setVisibility(View.VISIBLE);
            rlVideoMask.setOnClickListener(view -> {
                rlVideoMask.setVisibility(View.GONE);
                if (articleID != 0) {
                    getUrl(item, player);
                }
            });
            player.setNeedShowWifiTip(true);

            // startWindowFullscreen returns the fullscreen player instance, and its title is
            // hidden too. The last argument carries the adapter's mNeedHideStatus.
            player.getFullscreenButton().setOnClickListener(view -> {
                player.startWindowFullscreen(mContext, false, mNeedHideStatus).getTitleTextView().setVisibility(View.GONE);
            });

            // Leaving fullscreen goes through onBackFullscreen on the inline player.
            player.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    player.onBackFullscreen();
                }
            });

            // The duration label is hidden first so a recycled row does not keep another video's
            // time. It is shown, formatted by StringUtil, only when the duration is nonzero.
            news_video_length.setVisibility(View.GONE);
            if (item.getVideoDuration() != 0) {
                news_video_length.setText(StringUtil.getFormatTime(item.getVideoDuration()));
                news_video_length.setVisibility(View.VISIBLE);
            }

            news_handle_option.setOnClickListener(view -> {
                itemSelectedListener.noLikeArticle(item);
            });
            news_title.setText(item.getTitle());

            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl(0))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(imageCover);
            llVideo.setOnClickListener(view -> {
                itemSelectedListener.clickArticle(item);
            });

            if (mReadList.contains("" + item.getArticle_id())) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            super.bindItem(item);

            // Corners are rounded to a literal 5dp, not Radius, when thumbnailStyle is 2 or the
            // item has a subscribe_id. Otherwise clipping is switched off, which leaves any
            // earlier outline provider unused.
            if (thumbnailStyle == 2 || item.getSubscribe_id() != 0) {
                newsItemList6VideoPlayRl.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), TMDensity.dipToPx(mContext, 5));
                    }
                });
                newsItemList6VideoPlayRl.setClipToOutline(true);
            } else {
                newsItemList6VideoPlayRl.setClipToOutline(false);
            }

        }
    }

    /**
     * 一大图
     */
    class Image1HolderBig extends CommonHolder {

        /**
         * Full-width big image row, with a play icon for video articles and a meta line of time,
         * author and read count.
         */
        private final LinearLayout llImageBig;
        private final MyImageView news_image1;
        private final ImageView news_handle_option;
        private final TextView news_title;
        private final TextView news_publish_time;
        private final TextView news_publish_user;
        private final TextView news_view_number;
        private final ImageView news_view_iv;
        private final ImageView newsImage1Play;

        Image1HolderBig(View itemView) {
            super(itemView, mContext, articleSource);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            news_image1 = itemView.findViewById(R.id.news_image1);
            news_title = itemView.findViewById(R.id.news_title);
            news_publish_time = itemView.findViewById(R.id.tv_article_publish_time);
            news_publish_user = itemView.findViewById(R.id.tv_article_author);
            news_view_number = itemView.findViewById(R.id.tv_article_view_num);
            news_view_iv = itemView.findViewById(R.id.iv_article_view_num);
            llImageBig = itemView.findViewById(R.id.ll_image_big);
            newsImage1Play = itemView.findViewById(R.id.iv_news_image1_play);
        }

        /**
         * The image is laid out at screen width minus 40dp and given RelativeLayout params, so its
         * parent in the layout must be a RelativeLayout. The height comes from UiUtil for that
         * width and item.
         */
        @SuppressLint("SetTextI18n")
        void bind(ListV3Item item) {
            // The rounded corners use Radius dp under the same rule as the video row. The else
            // branch sets 0 so a recycled view loses rounding left by a previous item.
            if (thumbnailStyle == 2 || item.getSubscribe_id() != 0) {
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, Radius));
            } else {
                news_image1.setBorderRadius(0);
            }
            // article_mode 2 marks a video article, and only that mode shows the play overlay.
            if (item.getArticle_mode() == 2) {
                newsImage1Play.setVisibility(View.VISIBLE);
            } else {
                newsImage1Play.setVisibility(View.GONE);
            }

            int width = TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 40);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, UiUtil.getINSTANCE().getHeight(width, item));
            news_image1.setLayoutParams(params);

            news_handle_option.setOnClickListener(view -> {
                itemSelectedListener.noLikeArticle(item);
            });

            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl(0))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image1);

            news_title.setText(item.getTitle());
            news_publish_time.setText(StringUtil.getTimeStr(item.getPublish_time()));
            news_publish_user.setText(item.getAuthor());
            // A zero read count hides the eye icon and blanks the text; otherwise both are shown
            // with the count.
            if (item.getRead_num() == 0) {
                news_view_iv.setVisibility(View.GONE);
                news_view_number.setText("");
            } else {
                news_view_iv.setVisibility(View.VISIBLE);
                news_view_number.setText(item.getRead_num() + "");
            }
            if (mReadList.contains("" + item.getArticle_id())) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            llImageBig.setOnClickListener(view -> {
                itemSelectedListener.clickArticle(item);
            });
            super.bindItem(item);

        }
    }

    /**
     * 只包含无图
     */
    class TextHolder extends CommonHolder {
        /**
         * Text-only row: title, publish time, author, read count and a "no like" button.
         */
        private final TextView news_title;
        private TextView news_publish_time;
        private final ImageView news_handle_option;
        private final TextView news_publish_user;
        private final TextView news_view_number;
        private final ImageView news_view_iv;
        private final LinearLayout llImage0;

        TextHolder(View itemView) {
            super(itemView, mContext, articleSource);
            news_title = itemView.findViewById(R.id.news_title);
            news_publish_time = itemView.findViewById(R.id.tv_article_publish_time);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            news_publish_time = itemView.findViewById(R.id.tv_article_publish_time);
            news_publish_user = itemView.findViewById(R.id.tv_article_author);
            news_view_number = itemView.findViewById(R.id.tv_article_view_num);
            llImage0 = itemView.findViewById(R.id.ll_image0);
            news_view_iv = itemView.findViewById(R.id.iv_article_view_num);
        }

        /**
         * Fills the text fields, wires the row and the "no like" button to the adapter's listener
         * and greys the title if read.
         */
        @SuppressLint("SetTextI18n")
        void bind(ListV3Item item) {
            news_title.setText(item.getTitle());
            news_publish_time.setText(StringUtil.getTimeStr(item.getPublish_time()));
            news_publish_user.setText(item.getAuthor());
            // When the count is zero the icon is hidden and the count text is not written;
            // otherwise the count is written as text.
            if (item.getRead_num() == 0) {
                news_view_iv.setVisibility(View.GONE);
            } else {
                news_view_number.setText(item.getRead_num() + "");
            }

            news_handle_option.setOnClickListener(view -> {
                itemSelectedListener.noLikeArticle(item);
            });

            llImage0.setOnClickListener(view -> {
                itemSelectedListener.clickArticle(item);
            });

            if (mReadList.contains("" + item.getArticle_id())) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }

            super.bindItem(item);

        }
    }

    /**
     * 左边图片右边文字
     */
    class Image1HolderLeft extends CommonHolder {

        /**
         * Row with a small image on the left and the title on the right. The article-click
         * listener comes from the constructor, while "no like" goes through the adapter's current
         * listener.
         */
        private final LinearLayout llImage1;
        private final ImageView newsImage1Play;
        private final MyImageView news_image1;
        private final TextView news_title;
        private final ImageView news_handle_option;
        private final RelativeLayout newsImage1RL;
        private final ArticleOperationListener.ArticleOperation itemClick;

        private final int titleMaxLines;

        Image1HolderLeft(View itemView, ArticleOperationListener.ArticleOperation itemClickListener) {
            super(itemView, mContext, articleSource);
            itemClick = itemClickListener;
            news_title = itemView.findViewById(R.id.news_title);
            // The inflated layout's max line count is saved so bind can restore it after an
            // img_shape 3 item has forced one line on this recycled view.
            titleMaxLines = news_title.getMaxLines();
            news_image1 = itemView.findViewById(R.id.news_image1);
            llImage1 = itemView.findViewById(R.id.ll_image1);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            newsImage1Play = itemView.findViewById(R.id.iv_news_image1_play);
            newsImage1RL = itemView.findViewById(R.id.rl_news_image1);
        }

        /**
         * Lays out the image, sets title lines and text, loads the first thumbnail and wires the
         * clicks.
         */
        @SuppressLint("SetTextI18n")
        void bind(ListV3Item item) {
            if (thumbnailStyle == 2 || item.getSubscribe_id() != 0) {
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, Radius));
            } else {
                news_image1.setBorderRadius(0);
            }
            if (item.getArticle_mode() == 2) {
                newsImage1Play.setVisibility(View.VISIBLE);
            } else {
                newsImage1Play.setVisibility(View.GONE);
            }

            // Each small image takes a third of the screen width minus 51dp. That 51dp is 40dp of
            // outer margin plus two 5.5dp gaps, matching the three-image row. Example: 1080px at
            // density 3 gives (1080 - 153) / 3 = 309px.
            int width = (TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 51)) / 3;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, UiUtil.getINSTANCE().getHeight(width, item));
            // A 20dp right margin separates the image from the title, which sits to its right.
            params.rightMargin = TMDensity.dipToPx(mContext, 20);

            newsImage1RL.setLayoutParams(params);
            if (item.getImg_shape() == 3) {
                news_title.setMaxLines(1);
            } else {
                news_title.setMaxLines(titleMaxLines);
            }

            news_title.setText(item.getTitle());
            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl(0))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image1);

            // Article clicks use itemClick, which holds the listener current when the holder was
            // created. If setArticleOperationListener is called later, this click and the "no
            // like" button below go to different listeners.
            llImage1.setOnClickListener(view -> {
                itemClick.clickArticle(item);
            });

            news_handle_option.setOnClickListener(view -> {
                itemSelectedListener.noLikeArticle(item);
            });

            if (mReadList.contains("" + item.getArticle_id())) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }

            super.bindItem(item);

        }
    }

    /**
     * 只包含一图
     */
    class Image1Holder extends CommonHolder {

        /**
         * Mirror of the left-image row, with the small image on the right of the title. It also
         * includes the same max-lines restore and the split between constructor and adapter
         * listeners.
         */
        private final int titleMaxLines;
        private final LinearLayout llImage1;
        private final ImageView newsImage1Play;
        private final MyImageView news_image1;
        private final TextView news_title;
        private final ImageView news_handle_option;
        private final RelativeLayout newsImage1RL;
        private final ArticleOperationListener.ArticleOperation itemClick;

        Image1Holder(View itemView, ArticleOperationListener.ArticleOperation itemClickListener) {
            super(itemView, mContext, articleSource);
            itemClick = itemClickListener;
            news_title = itemView.findViewById(R.id.news_title);
            titleMaxLines = news_title.getMaxLines();
            news_image1 = itemView.findViewById(R.id.news_image1);
            llImage1 = itemView.findViewById(R.id.ll_image1);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            newsImage1Play = itemView.findViewById(R.id.iv_news_image1_play);
            newsImage1RL = itemView.findViewById(R.id.rl_news_image1);
        }

        /**
         * Same sizing as the left-image row: a third of the screen width minus 51dp, with the
         * height from UiUtil.
         */
        @SuppressLint("SetTextI18n")
        void bind(ListV3Item item) {
            if (thumbnailStyle == 2 || item.getSubscribe_id() != 0) {
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, Radius));
            } else {
                news_image1.setBorderRadius(0);
            }
            if (item.getArticle_mode() == 2) {
                newsImage1Play.setVisibility(View.VISIBLE);
            } else {
                newsImage1Play.setVisibility(View.GONE);
            }

            int width = (TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 51)) / 3;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, UiUtil.getINSTANCE().getHeight(width, item));
            // Here the 20dp margin is on the left, because the image follows the title.
            params.leftMargin = TMDensity.dipToPx(mContext, 20);
            newsImage1RL.setLayoutParams(params);

            // img_shape 3 limits the title to one line; any other shape restores the layout's own
            // limit saved in the constructor.
            if (item.getImg_shape() == 3) {
                news_title.setMaxLines(1);
            } else {
                news_title.setMaxLines(titleMaxLines);
            }
            news_title.setText(item.getTitle());
            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl(0))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image1);

            llImage1.setOnClickListener(view -> {
                itemClick.clickArticle(item);
            });
            news_handle_option.setOnClickListener(view -> {
                itemSelectedListener.noLikeArticle(item);
            });
            if (mReadList.contains("" + item.getArticle_id())) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            super.bindItem(item);

        }
    }

    /**
     * 只包含两图
     */
    class Image2Holder extends CommonHolder {
        /**
         * Two-image row: thumbnails 0 and 1, title and meta line.
         */
        private final LinearLayout llImage2;
        private final MyImageView news_image1;
        private final MyImageView news_image2;
        private final ImageView news_handle_option;
        private final TextView news_title;
        private final TextView news_publish_time;
        private final TextView news_publish_user;
        private final TextView news_view_number;
        private final ImageView news_view_iv;

        Image2Holder(View itemView) {
            super(itemView, mContext, articleSource);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            news_image1 = itemView.findViewById(R.id.news_image1);
            news_image2 = itemView.findViewById(R.id.news_image2);
            llImage2 = itemView.findViewById(R.id.ll_image2);
            news_title = itemView.findViewById(R.id.news_title);
            news_publish_time = itemView.findViewById(R.id.tv_article_publish_time);
            news_publish_user = itemView.findViewById(R.id.tv_article_author);
            news_view_number = itemView.findViewById(R.id.tv_article_view_num);
            news_view_iv = itemView.findViewById(R.id.iv_article_view_num);
        }

        /**
         * Binds both thumbnails, the title and meta line, and the row and "no like" clicks to the
         * adapter's listener.
         */
        @SuppressLint("SetTextI18n")
        void bind(ListV3Item item) {

            // Only thumbnailStyle 2 rounds the corners here; subscribe_id is not consulted and
            // there is no else branch setting 0.
            if (thumbnailStyle == 2) {
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, Radius));
                news_image2.setBorderRadius(TMDensity.dipToPx(mContext, Radius));
            }

            news_handle_option.setOnClickListener(view -> {
                itemSelectedListener.noLikeArticle(item);
            });

            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl(0))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image1);

            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl(1))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image2);

            llImage2.setOnClickListener(view -> {
                itemSelectedListener.clickArticle(item);
            });
            news_title.setText(item.getTitle());
            news_publish_time.setText(StringUtil.getTimeStr(item.getPublish_time()));
            news_publish_user.setText(item.getAuthor());
            if (item.getRead_num() == 0) {
                news_view_iv.setVisibility(View.GONE);
            } else {
                news_view_number.setText(item.getRead_num() + "");
            }
            if (mReadList.contains("" + item.getArticle_id())) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }

            super.bindItem(item);
        }
    }

    /**
     * 包含三图
     */
    class Image3Holder extends CommonHolder {

        /**
         * Three-image row. Each image sits in its own RelativeLayout box so a play overlay can
         * cover it for video articles.
         */
        private final MyImageView news_image1;
        private final MyImageView news_image2;
        private final MyImageView news_image3;
        /**
         * 添加三图的点击事件
         */
        private final LinearLayout llImage3;
        private final ImageView news_handle_option;
        private final RelativeLayout newsImage1Rl;
        private final RelativeLayout newsImage2Rl;
        private final RelativeLayout newsImage3Rl;
        private final TextView news_title;
        private final TextView news_publish_time;
        private final TextView news_publish_user;
        private final TextView news_view_number;
        private final ImageView news_view_iv;
        private final ImageView newsImage1Play;
        private final ImageView newsImage2Play;
        private final ImageView newsImage3Play;
        private final ArticleOperationListener.ArticleOperation itemListener;

        Image3Holder(View itemView, final ArticleOperationListener.ArticleOperation listener) {
            super(itemView, mContext, articleSource);
            itemListener = listener;
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            news_image1 = itemView.findViewById(R.id.news_image1);
            news_image2 = itemView.findViewById(R.id.news_image2);
            news_image3 = itemView.findViewById(R.id.news_image3);
            llImage3 = itemView.findViewById(R.id.ll_image3);
            news_title = itemView.findViewById(R.id.news_title);
            news_publish_time = itemView.findViewById(R.id.tv_article_publish_time);
            news_publish_user = itemView.findViewById(R.id.tv_article_author);
            news_view_number = itemView.findViewById(R.id.tv_article_view_num);
            news_view_iv = itemView.findViewById(R.id.iv_article_view_num);
            newsImage1Rl = itemView.findViewById(R.id.rl_news_image1);
            newsImage2Rl = itemView.findViewById(R.id.rl_news_image2);
            newsImage3Rl = itemView.findViewById(R.id.rl_news_image3);
            newsImage1Play = itemView.findViewById(R.id.iv_news_image1_play);
            newsImage2Play = itemView.findViewById(R.id.iv_news_image2_play);
            newsImage3Play = itemView.findViewById(R.id.iv_news_image3_play);
        }

        /**
         * All three boxes get the same width and height. With the 5.5dp margins on each side of
         * the middle box, three widths plus 11dp fill the screen width minus 40dp.
         */
        @SuppressLint("SetTextI18n")
        void bind(ListV3Item item) {
            int width = (TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 51)) / 3;
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(width, UiUtil.getINSTANCE().getHeight(width, item));
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width, UiUtil.getINSTANCE().getHeight(width, item));

            // The first and third boxes share one params object, as both need no margins. The
            // middle one gets its own object because its margins would otherwise spread to the
            // other two.
            newsImage1Rl.setLayoutParams(params1);
            newsImage3Rl.setLayoutParams(params1);
            params2.leftMargin = TMDensity.dipToPx(mContext, 5.5f);
            params2.rightMargin = TMDensity.dipToPx(mContext, 5.5f);
            newsImage2Rl.setLayoutParams(params2);

            // Video articles (article_mode 2) show a play icon on all three images.
            if (item.getArticle_mode() == 2) {
                newsImage1Play.setVisibility(View.VISIBLE);
                newsImage2Play.setVisibility(View.VISIBLE);
                newsImage3Play.setVisibility(View.VISIBLE);
            } else {
                newsImage1Play.setVisibility(View.GONE);
                newsImage2Play.setVisibility(View.GONE);
                newsImage3Play.setVisibility(View.GONE);
            }

            // Rounding uses the same rule as the single-image rows, with an explicit 0 in the else
            // branch for recycled views.
            if (thumbnailStyle == 2 || item.getSubscribe_id() != 0) {
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, Radius));
                news_image2.setBorderRadius(TMDensity.dipToPx(mContext, Radius));
                news_image3.setBorderRadius(TMDensity.dipToPx(mContext, Radius));
            } else {
                news_image1.setBorderRadius(0);
                news_image2.setBorderRadius(0);
                news_image3.setBorderRadius(0);
            }
            news_handle_option.setOnClickListener(view -> {
                itemListener.noLikeArticle(item);
            });
            // Thumbnails 0, 1 and 2 go into the three images in order, each with the default icon
            // as placeholder.
            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl(0))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image1);

            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl(1))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image2);

            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl(2))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image3);

            //点击事件
            llImage3.setOnClickListener(view -> {
                itemListener.clickArticle(item);
            });
            news_title.setText(item.getTitle());
            news_publish_time.setText(StringUtil.getTimeStr(item.getPublish_time()));
            news_publish_user.setText(item.getAuthor());
            if (item.getRead_num() == 0) {
                news_view_iv.setVisibility(View.GONE);
            } else {
                news_view_number.setText(item.getRead_num() + "");
            }
            if (mReadList.contains("" + item.getArticle_id())) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            super.bindItem(item);

        }
    }

    /**
     * 组图
     */
    class GalleryHolder extends CommonHolder {

        /**
         * Gallery row: three preview images, a count of the gallery's images and the usual meta
         * line.
         */
        private final MyImageView image1;
        private final MyImageView image2;
        private final MyImageView image3;
        private final LinearLayout mllGallery;
        private final TextView news_gallery_image_num;
        private final ImageView news_handle_option;
        private final TextView news_title;
        private final TextView news_publish_time;
        private final TextView news_publish_user;
        private final TextView news_view_number;
        private final ImageView news_view_iv;

        GalleryHolder(View itemView) {
            super(itemView, mContext, articleSource);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            mllGallery = itemView.findViewById(R.id.ll_gallery);
            news_title = itemView.findViewById(R.id.news_title);
            news_publish_time = itemView.findViewById(R.id.tv_article_publish_time);
            news_publish_user = itemView.findViewById(R.id.tv_article_author);
            news_view_number = itemView.findViewById(R.id.tv_article_view_num);

            image1 = itemView.findViewById(R.id.news_image1);
            image2 = itemView.findViewById(R.id.news_image2);
            image3 = itemView.findViewById(R.id.news_image3);
            news_gallery_image_num = itemView.findViewById(R.id.news_gallery_image_num);
            news_view_iv = itemView.findViewById(R.id.iv_article_view_num);

        }

        /**
         * Fills the preview images, count and meta fields and wires clicks through the adapter's
         * listener.
         */
        @SuppressLint("SetTextI18n")
        void bind(ListV3Item item) {
            // Only the first image is rounded, and only when thumbnailStyle is 2.
            if (thumbnailStyle == 2) {
                image1.setBorderRadius(TMDensity.dipToPx(mContext, Radius));
            }
            //删除
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemSelectedListener.noLikeArticle(item);
                }
            });
            mllGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemSelectedListener.clickArticle(item);
                }
            });
            news_title.setText(item.getTitle());
            news_publish_time.setText(StringUtil.getTimeStr(item.getPublish_time()));
            news_publish_user.setText(item.getAuthor());
            if (item.getRead_num() == 0) {
                news_view_iv.setVisibility(View.GONE);
            } else {
                news_view_number.setText(item.getRead_num() + "");
            }

            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl(0))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(image1);

            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl(1))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(image2);

            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl(2))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(image3);

            // getImg_length is the total image count shown on the overlay, which can exceed the
            // three previews.
            news_gallery_image_num.setText(item.getImg_length() + "");
            if (mReadList.contains("" + item.getArticle_id())) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            super.bindItem(item);

        }

    }

    /**
     * 处理和填充Banner广告的数据
     */
    class BannerHolder extends BaseViewHolder {
        /**
         * Carousel row built from the item's content string, which holds a JSON array of banner
         * entries.
         */
        private final Banner banner;

        BannerHolder(View itemView) {
            super(itemView);
            banner = (Banner) itemView.findViewById(R.id.banner);
        }

        /**
         * Title and image URL lists are kept on the holder and refilled on each bind. The Banner
         * widget receives these same list objects.
         */
        final private List<String> images = new ArrayList<String>();
        final private List<String> titles = new ArrayList<>();

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item item) {
            // Cleared first so a recycled holder does not append to the previous item's banners.
            images.clear();
            titles.clear();
            // Gson parses content into banner beans via a TypeToken for List<Banner>. Titles and
            // image URLs are then copied out in the same order, so a carousel position indexes all
            // three lists.
            List<com.pelnelix.ventures.tm_news.bean.news.Banner> bannerList = GsonUtil.gson.fromJson(item.getContent(), new TypeToken<List<com.pelnelix.ventures.tm_news.bean.news.Banner>>() {
            }.getType());

            for (int i = 0; i < bannerList.size(); i++) {
                titles.add(bannerList.get(i).getTitle());
                images.add(bannerList.get(i).getBanner_img_url());
            }
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(images);
            // Auto-play interval in milliseconds: each slide shows for 3 seconds.
            banner.setDelayTime(3000);
            banner.setBannerTitles(titles);
            banner.setBannerStyle(5);
            banner.setOnBannerListener(position -> {
                // A tap at a position past the titles list is ignored, so no bean lookup can run
                // beyond the parsed entries.
                if (titles.size() <= position) {
                    return;
                }
                com.pelnelix.ventures.tm_news.bean.news.Banner bannerItem = bannerList.get(position);

                // url_mode 1 opens the article natively with the adapter's current articleSource.
                // Any other mode launches an implicit intent whose action is the app package name
                // plus ".web.container", carrying the entry's out_url, type 2, an empty model_name
                // and article_source.
                if (bannerItem.getUrl_mode() == 1) {
                    ActivityUtil.getInstance().goNativeArticleInternal(mContext, bannerItem.getArticle_id(), bannerItem.getArticle_mode(), articleSource, bannerItem.getIs_subscribe());
                } else {
                    String protocol = mContext.getPackageName() + ".web.container";
                    Intent intent = new Intent(protocol);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("model_name", "");
                    bundle.putString("url", bannerItem.getOut_url());
                    bundle.putInt("article_source", articleSource);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            // Starts the carousel after images, titles, style and listener are all set, so it
            // begins with the new data.
            banner.start();
        }

    }


    /**
     * 视频
     *
     * @param item
     * @param player
     */
    private void getUrl(final ListV3Item item, final StandardGSYVideoPlayer player) {
        // Prepares and starts playback for one item on the given inline player. This call sets
        // GSY's global player manager to the Exo2 backend, so it applies to every player started
        // afterwards, not just this one.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        // The item's content is parsed as a JSON object. A missing video_url or video_name key
        // becomes an empty string.
        JsonObject video = GsonUtil.gson.fromJson(item.getContent(), JsonObject.class);
        String videoUrl = video.has("video_url") ? video.get("video_url").getAsString() : "";
        String videoName = video.has("video_name") ? video.get("video_name").getAsString() : "";

        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        // Options applied to the player by build(player): touch gestures on, no auto-rotate,
        // landscape not locked, fullscreen orientation chosen from the video size, no fullscreen
        // animation, a lock button in fullscreen and no local caching while playing.
        builder.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setUrl(videoUrl)
                .setVideoTitle(videoName)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }
                })
                .setLockClickListener((view, lock) -> {
                })
                .build(player);

        // Starts loading and playing with the options just built onto this player.
        player.startPlayLogic();

    }
}
