/*
 * Binds video news items into one of three row layouts and, for the single big-image row, plays
 * the video inline. getDefItemViewType returns the adapter-wide videoShowType for every position,
 * so all data rows share one style: 9 is two columns, 10 is a single big image, 11 is a waterfall.
 * Any other value falls back to the big image when there is no header, footer or empty view.
 * onCreateViewHolder inflates the layout for that type, and convert passes each row to its
 * holder's bind. bind sizes views from the screen width, loads covers with Glide, greys the titles
 * of ids found in the read list, and sends taps and long presses to the ArticleOperation listener.
 * Waterfall rows keep their chosen heights and fallback colours in maps keyed by article id.
 */
package com.pelnelix.ventures.tm_news.adapter.newslist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.ScreenUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.widget.MyImageView;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 视频列表适配器
 */
public class NewsListForVideoAdapter extends BaseNewsListAdapter {

    /**
     * Corner radius in dp for the two top corners of the waterfall cover in style 2. It is
     * converted to pixels with TMDensity.dipToPx when used.
     */
    private static final float WATER_FALL_RADIUS = 10.0F;

    /**
     * Receives clickArticle and noLikeArticle from every holder. It stays null until
     * setArticleOperationListener is called, and each handler checks for null, so until then taps
     * and long presses do nothing.
     */
    private ArticleOperationListener.ArticleOperation itemSelectedListener;

    // 缩略图风格 [默认1：直角 2：圆角 3：瀑布流]
    private int thumbnailStyle = 1;
    // 视频区域展示类型  9：两列小图 10：单列大图 11：瀑布流
    private int videoShowType = 1;
    // 缺省图背景缓存
    private final Map<Integer, Integer> noCoverColorsMap = new HashMap<>();
    // 无视频封面默认颜色
    private final int[] noCoverColors = {
            Color.parseColor("#379B9B"),
            Color.parseColor("#FAB453"),
            Color.parseColor("#9BB67F"),
            Color.parseColor("#C7B49D")
    };
    // 瀑布流 类型 图片 高度缓存
    private final Map<Integer, Float> itemsHeightMap = new HashMap<>();

    /**
     * When true, the fullscreen button skips orientationUtils.resolveByClick, so the player goes
     * fullscreen without first rotating to landscape.
     */
    private boolean isVideoVertical;//封面播放是否是竖屏

    private final Context context;
    /**
     * Read article ids as strings, loaded once in the constructor. Each bind compares the item's
     * id, turned into a decimal string, against this list.
     */
    private List<String> hideList;
    /**
     * The context is used for Glide, resources and density. The big-image holder also casts it to
     * Activity.
     */
    public NewsListForVideoAdapter(Context context, List<ListV3Item> data) {
        super(data);
        this.context = context;
        hideList = SPUtil.getArticle(context, "readed");
    }

    /**
     * 刷新已读列表数据
     */
    public void updateHideList(){
        // Only swaps the list reference. Rows already on screen keep their title colour until they
        // are bound again.
        hideList = SPUtil.getArticle(context, "readed");
    }

    public void setArticleOperationListener(ArticleOperationListener.ArticleOperation itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * 设置列表Item类型  9：两列小图 10：单列大图 11：瀑布流
     */
    public void setVideoShowType(int videoShowType) {
        // getDefItemViewType returns this value for every position, so it decides the layout of
        // every data row created or bound after the call.
        this.videoShowType = videoShowType;
    }

    public void setVideoVertical(boolean videoVertical) {
        isVideoVertical = videoVertical;
    }

    /**
     * 设置相关图片样式
     *
     * @param imageStyle 1：直角 2：圆角 3：瀑布流
     */
    public void setThumbnailStyle(int imageStyle) {
        // onCreateViewHolder reads this value only for type 11, so a waterfall holder's layout
        // variant is fixed when it is inflated. Every bind reads the current value again.
        this.thumbnailStyle = imageStyle;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view;
        // Example: with the default videoShowType of 1 and no header, footer or empty view, no
        // case matches and every row gets the big-image layout from the default branch.
        switch (viewType) {
            case 10:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_video1_big_image, parent, false);
                return new VideoHolderOneBig(view);
            case 9:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_video2_double_image, parent, false);
                return new VideoHolderTwoImage(view);
            case 11:
                if (thumbnailStyle == 1) view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_video3_waterfall_right_angle, parent, false);
                else if (thumbnailStyle == 2) view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_video3_waterfall_radius, parent, false);
                else view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_video3_waterfall, parent, false);
                return new VideoHolderWaterfallFlow(view);
            default:
                // When any header, footer or empty view exists, unmatched types go to the base
                // class so it can build those special rows. Otherwise the big-image holder is
                // used.
                if (hasHeaderLayout() || hasFooterLayout() || hasEmptyView()) {
                    return super.onCreateViewHolder(parent, viewType);
                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_video1_big_image, parent, false);
                    return new VideoHolderOneBig(view);
                }
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The same type is returned for every position, so the list never mixes row styles.
        return videoShowType;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ListV3Item item) {
        // The adapter position includes any header row; each bind subtracts one when a header
        // exists.
        int position = helper.getAdapterPosition();
        // Holders built by the base class match none of these checks and are not bound here.
        if (helper instanceof VideoHolderOneBig) {
            ((VideoHolderOneBig) helper).bind(item, position);
        } else if (helper instanceof VideoHolderTwoImage) {
            ((VideoHolderTwoImage) helper).bind(item, position);
        } else if (helper instanceof VideoHolderWaterfallFlow) {
            ((VideoHolderWaterfallFlow) helper).bind(item, position);
        }
    }

    /**
     * 视频类型Item holder   单列大图
     */
    class VideoHolderOneBig extends BaseViewHolder {
        private final TextView news_video_length;
        private final MyImageView imageCover;
        private final RelativeLayout rlVideoMask;
        private final StandardGSYVideoPlayer player;
        private OrientationUtils orientationUtils;
        private final TextView news_title;
        private final LinearLayout llVideo;
        private final RelativeLayout rl_video_area;
        private final View viewMarginTitleBar;
        private final LinearLayout llNewsItemVideo1BigImage;

        /**
         * Looks up the row's views once per holder and hides the player's built-in back button and
         * title, which this row does not use.
         */
        VideoHolderOneBig(View view) {
            super(view);
            news_video_length = view.findViewById(R.id.news_video_length);
            imageCover = view.findViewById(R.id.news_image1);
            rlVideoMask = view.findViewById(R.id.rl_new_video_mask);
            player = view.findViewById(R.id.news_video_player);
            news_title = view.findViewById(R.id.news_title);
            player.getBackButton().setVisibility(View.GONE);
            player.getTitleTextView().setVisibility(View.GONE);
            llVideo = view.findViewById(R.id.ll_video);
            rl_video_area = view.findViewById(R.id.rl_video_area);
            viewMarginTitleBar = view.findViewById(R.id.view_margin_title_bar);
            llNewsItemVideo1BigImage = view.findViewById(R.id.ll_news_item_video1_big_image);
        }

        @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
        void bind(final ListV3Item item, int position) {
            // Captured by the cover click handler, where an id of 0 stops playback from starting.
            int article_id = item.getArticle_id();
            // The context passed to the adapter must be an Activity, or this cast throws on the
            // first bind. One OrientationUtils is made per holder, on its first bind, and the
            // listeners below use it.
            if (orientationUtils == null) {
                // The context given to the adapter must be an Activity, or this cast throws on the
                // first bind. One OrientationUtils is made per holder, on its first bind, and the
                // fullscreen and playback callbacks below use it.
                orientationUtils = new OrientationUtils((Activity) context, player);
            }

            // Example: with a header, the first data row has adapter position 1, which becomes 0
            // here, so only that row shows the top margin bar.
            if (hasHeaderLayout()) position--;
            // Holders are recycled, so the bar is reset to GONE before being shown for the first
            // row only.
            viewMarginTitleBar.setVisibility(View.GONE);
            if (position == 0) viewMarginTitleBar.setVisibility(View.VISIBLE);

            // Style 2 gives a 5dp rounded cover on a rounded background. Every other style uses
            // square corners on a flat grey background.
            if (thumbnailStyle == 2) {
                imageCover.setBorderRadius(TMDensity.dipToPx(context, 5), true);
                llNewsItemVideo1BigImage.setBackground(context.getDrawable(R.drawable.bg_gray_radius8_fefefe));
            } else {
                imageCover.setBorderRadius(TMDensity.dipToPx(context, 0));
                llNewsItemVideo1BigImage.setBackgroundColor(context.getResources().getColor(R.color.color_EFEFEE));
            }
            // 添加左右外边距
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) llNewsItemVideo1BigImage.getLayoutParams();
            // The row card gets a 15dp margin on both sides.
            linearLayoutParams.setMarginStart(TMDensity.dipToPx(context, 15));
            linearLayoutParams.setMarginEnd(TMDensity.dipToPx(context, 15));
            llNewsItemVideo1BigImage.setLayoutParams(linearLayoutParams);

            news_video_length.setBackground(context.getDrawable(R.drawable.bg_vertical_live_btn_radius));
            // 添加高度 4:3
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,//视频播放界面宽度 = 屏幕宽度  - 屏幕的左外边距 - 屏幕的右外边距
                    (TMAndroid.getDisplayMetrics(context).widthPixels - TMDensity.dipToPx(context, 40)) / 4 * 3
            );
            // Example: a 1080px-wide screen at density 3 gives 40dp = 120px, so (1080 − 120) / 4 *
            // 3 = 240 * 3 = 720px. The integer division runs first, so a width of 1081 also gives
            // 720.
            rl_video_area.setLayoutParams(layoutParams);
            // The mask over the player is shown again on every bind, so a recycled holder starts
            // with its cover, not a running player.
            rlVideoMask.setVisibility(View.VISIBLE);

            // A cover tap stops every playing video and rebinds all rows, which makes every mask
            // visible again. The mask is hidden and playback started 200ms later, giving the
            // rebind time to run first so it does not cover the player again.
            imageCover.setOnClickListener(v -> {
                GSYVideoManager.releaseAllVideos();
                notifyDataSetChanged();
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    rlVideoMask.setVisibility(View.GONE);
                    if (article_id != 0) {// 设置视频播放链接
                        getUrl(item, player, orientationUtils);
                    }
                }, 200);
            });

            // The player shows a Wi-Fi tip before playing when that setting is on.
            player.setNeedShowWifiTip(true);
            // Fullscreen rotates to landscape first unless isVideoVertical is set.
            // startWindowFullscreen returns the fullscreen player, and that player's title is
            // hidden too.
            player.getFullscreenButton().setOnClickListener(view -> {
                if (!isVideoVertical) {
                    //直接横屏
                    orientationUtils.resolveByClick();
                }
                //第一个参数是否需要隐藏actionbar，第二个参数是否需要隐藏statusbar
                player.startWindowFullscreen(context, false, false).getTitleTextView().setVisibility(View.GONE);
            });

            // The duration badge is hidden by default and shown only for a nonzero duration,
            // formatted by StringUtil.getFormatTime.
            news_video_length.setVisibility(View.GONE);
            if (item.getVideoDuration() != 0) {
                news_video_length.setText(StringUtil.getFormatTime(item.getVideoDuration()));
                news_video_length.setVisibility(View.VISIBLE);
            }
            news_title.setText(item.getTitle());
            GlideApp.with(context).load(item.getThumbnailUrl()).placeholder(R.drawable.ic_news_icon_default).into(imageCover);

            // A tap on the row container opens the article instead of playing it.
            llVideo.setOnClickListener(view -> {
                if (itemSelectedListener != null) itemSelectedListener.clickArticle(item);
            });

            // The id is turned into a string so it matches the stored read ids. A match greys the
            // title.
            if (hideList.contains (""+ item.getArticle_id ())){
                news_title.setTextColor (Color.parseColor ("#ADADAD"));
            }

            imageCover.setOnLongClickListener(view -> {
                if (itemSelectedListener != null) itemSelectedListener.noLikeArticle(item);
                // Returning true consumes the long press, so the view's normal click handling
                // does not run afterwards.
                return true;
            });
        }
    }

    /**
     * 视频类型Item holder   两列小图
     */
    class VideoHolderTwoImage extends BaseViewHolder {
        private final TextView news_video_length;
        private final MyImageView imageCover;
        private final RelativeLayout rlVideoMask;
        private final TextView news_title;
        private final LinearLayout llVideo;
        private final RelativeLayout rl_video_area;
        private final View viewMarginTitleBar;
        private final LinearLayout llNewsItemVideo2DoubleImage;

        VideoHolderTwoImage(View view) {
            super(view);
            news_video_length = view.findViewById(R.id.news_video_length);
            imageCover = view.findViewById(R.id.news_image1);
            rlVideoMask = view.findViewById(R.id.rl_new_video_mask);
            news_title = view.findViewById(R.id.news_title);
            llVideo = view.findViewById(R.id.ll_video);
            rl_video_area = view.findViewById(R.id.holder_video_play_rl);
            viewMarginTitleBar = view.findViewById(R.id.view_margin_title_bar);
            llNewsItemVideo2DoubleImage = view.findViewById(R.id.ll_news_item_video2_double_image);
        }

        @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
        void bind(final ListV3Item item, int position) {
            // Same corner and background rule as the big-image row: 5dp rounded for style 2,
            // square otherwise.
            if (thumbnailStyle == 2) {
                imageCover.setBorderRadius(TMDensity.dipToPx(context, 5), true);
                llNewsItemVideo2DoubleImage.setBackground(context.getDrawable(R.drawable.bg_gray_radius8_fefefe));
            } else {
                imageCover.setBorderRadius(TMDensity.dipToPx(context, 0));
                llNewsItemVideo2DoubleImage.setBackgroundColor(context.getResources().getColor(R.color.color_EFEFEE));
            }
            news_video_length.setBackground(context.getDrawable(R.drawable.bg_vertical_live_btn_radius));

            // In two columns, the first two data positions form the top row, so both show the
            // margin bar.
            if (hasHeaderLayout()) position--;
            viewMarginTitleBar.setVisibility(View.GONE);
            if (position == 0 || position == 1) viewMarginTitleBar.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) llNewsItemVideo2DoubleImage.getLayoutParams();
            // Even positions are the left column and odd positions the right. Each cell gets a
            // 10dp outer margin and a 2.5dp inner margin, leaving a 5dp gap between columns. The
            // margins are changed on the existing params object.
            if (position % 2 == 0) {//左边数据  左右添加间距
                linearLayoutParams.setMarginStart(TMDensity.dipToPx(context, 10));
                linearLayoutParams.setMarginEnd(TMDensity.dipToPx(context, 2.5F));
            } else {//右边数据  左右添加间距
                linearLayoutParams.setMarginStart(TMDensity.dipToPx(context, 2.5F));
                linearLayoutParams.setMarginEnd(TMDensity.dipToPx(context, 10));
            }

            // 添加高度 4:3
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (TMAndroid.getDisplayMetrics(context).widthPixels - TMDensity.dipToPx(context, 60)) / 8 * 3
            );
            // Example: 1080px at density 3 gives 60dp = 180px, so (1080 − 180) / 8 * 3 = 112 * 3 =
            // 336px. The division truncates before the multiply.
            rl_video_area.setLayoutParams(layoutParams);

            news_video_length.setVisibility(View.GONE);
            if (item.getVideoDuration() != 0) {
                news_video_length.setText(StringUtil.getFormatTime(item.getVideoDuration()));
                news_video_length.setVisibility(View.VISIBLE);
            }
            news_title.setText(item.getTitle());
            GlideApp.with(context).load(item.getThumbnailUrl()).placeholder(R.drawable.ic_news_icon_default).into(imageCover);

            llVideo.setOnClickListener(view -> {
                if (itemSelectedListener != null) itemSelectedListener.clickArticle(item);
            });
            // The mask, the cover and the container all open the article; this row never plays
            // video inline.
            rlVideoMask.setOnClickListener(view -> {
                if (itemSelectedListener != null) itemSelectedListener.clickArticle(item);
            });

            if (hideList.contains ("" + item.getArticle_id ())){
                news_title.setTextColor (Color.parseColor ("#ADADAD"));
            }

            imageCover.setOnClickListener(view -> {
                if (itemSelectedListener != null) itemSelectedListener.clickArticle(item);
            });
            // Returning true consumes the long press, so no click follows the "not interested"
            // callback.
            imageCover.setOnLongClickListener(view -> {
                if (itemSelectedListener!=null) itemSelectedListener.noLikeArticle(item);
                return true;
            });
        }
    }

    /**
     * 视频类型Item holder   瀑布流
     */
    class VideoHolderWaterfallFlow extends BaseViewHolder {
        private final RoundedImageView imageCover;
        private final TextView news_title;
        private final TextView news_title_inner;
        private final LinearLayout llVideo;
        private final View viewMarginTitleBar;
        private final TextView tvCoverTitle;
        private final LinearLayout llNewsItemVideo2DoubleImage;

        VideoHolderWaterfallFlow(View view) {
            super(view);
            imageCover = view.findViewById(R.id.news_image1);
            news_title = view.findViewById(R.id.news_title);
            news_title_inner = view.findViewById(R.id.news_title_inner);
            llVideo = view.findViewById(R.id.ll_video);
            viewMarginTitleBar = view.findViewById(R.id.view_margin_title_bar);
            tvCoverTitle = view.findViewById(R.id.tv_cover_title);
            llNewsItemVideo2DoubleImage = view.findViewById(R.id.ll_news_item_video2_double_image);
        }

        @SuppressLint("SetTextI18n")
        void bind(final ListV3Item item, int position) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) llNewsItemVideo2DoubleImage.getLayoutParams();
            llNewsItemVideo2DoubleImage.setLayoutParams(linearLayoutParams);

            // The cover-title overlay is hidden by default and shown only on the branches that
            // draw a coloured placeholder.
            tvCoverTitle.setVisibility(View.GONE);
            // Style 1 is a square cover with the inner title. Style 2 rounds only the top corners
            // by 10dp and hides the inner title. Any other style hides the outer title and shows
            // the margin bar on the first two data rows. That layout may lack the bar, hence the
            // null checks.
            if (thumbnailStyle == 1) {
                imageCover.setCornerRadius(0);
                news_title_inner.setVisibility(View.VISIBLE);
            } else if (thumbnailStyle == 2) {
                int radius = TMDensity.dipToPx(context, WATER_FALL_RADIUS);
                imageCover.setCornerRadius(radius, radius, 0, 0);
                news_title_inner.setVisibility(View.GONE);
            } else {
                news_title.setVisibility(View.GONE);//隐藏普通标题文字
                // Header adjustment as in the other holders; here it runs only in this branch, the
                // only one that uses the position.
                if (hasHeaderLayout()) position--;
                if (viewMarginTitleBar != null) viewMarginTitleBar.setVisibility(View.GONE);
                if (position == 0 || position == 1) {//前两项显示顶部间距
                    if (viewMarginTitleBar != null) viewMarginTitleBar.setVisibility(View.VISIBLE);
                }
            }
            news_title.setText(item.getTitle());
            news_title_inner.setText(item.getTitle());

            // Width of one waterfall column. Example: (1080 − 120) / 2 = 480px at density 3.
            int width = (ScreenUtil.getScreenWidth(context) - TMDensity.dipToPx(context, 40)) / 2;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageCover.getLayoutParams();

            // Cover sources in priority order: vertical_img, then the normal_vertical_img JSON,
            // then the thumbnail URL. When all are empty, with a thumbnail of "[]" counted as
            // empty, a coloured block is drawn instead.
            String verticalImg = item.getVertical_img();
            String normalVerticalImg = item.getNormal_vertical_img();
            String thumbnail = item.getThumbnail();
            int articleId = item.getArticle_id();
            try {
                if (TextUtils.isEmpty(verticalImg) && (TextUtils.isEmpty(thumbnail) || "[]".equals(thumbnail)) && TextUtils.isEmpty(normalVerticalImg)) {
                    // The placeholder uses a 2:3 portrait ratio; a 480px column gives 720px.
                    float height = width * 3 / 2f;
                    layoutParams.height = (int) height;
                    imageCover.setLayoutParams(layoutParams);
                    // Records the chosen height for this article id; the image-ready and fallback
                    // branches record theirs too.
                    itemsHeightMap.put(articleId, height);
                    int color;
                    // An id that already has a colour reuses it, so rebinding the same article
                    // keeps its colour. Otherwise a random colour is taken from the array and
                    // stored below.
                    if (noCoverColorsMap.containsKey(articleId)) color = noCoverColorsMap.get(articleId);
                    else color = noCoverColors[new Random().nextInt(noCoverColors.length - 1)];
                    Drawable drawable = new ColorDrawable(color);
                    // Loading the colour through Glide makes it the view's current request, so an
                    // image request from this holder's earlier item does not draw over it.
                    GlideApp.with(context).load(drawable).placeholder(R.drawable.ic_news_icon_default).into(imageCover);
                    noCoverColorsMap.put(articleId, color);
                    tvCoverTitle.setVisibility(View.VISIBLE);
                    tvCoverTitle.setText(item.getTitle());
                    // In style 1 the inner title is hidden because the cover-title overlay already
                    // shows the text.
                    if (thumbnailStyle == 1) {//无视频封面
                        news_title_inner.setVisibility(View.GONE);
                    }
                } else {
                    if (!TextUtils.isEmpty(verticalImg)) {
                        // The height is set only in onResourceReady, once the image has loaded.
                        // Until then the view keeps its current height.
                        GlideApp.with(context).load(verticalImg).placeholder(R.drawable.ic_news_icon_default).addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Example with a 480px column: shape 0 or 6 gives 480, 2 gives
                                // 720, 3 gives 640, 4 gives 853, 5 gives 360, and unknown values
                                // keep 480. Shape 1 uses the drawable's intrinsic width over its
                                // minimum height, capped at 9:16. For example, a ratio of 0.5
                                // gives 960, cut to 853.
                                int showType = item.getVertical_img_shape();//图片比例
                                float imageHeight = width;
                                if (showType == 0) {
                                    imageHeight = width;
                                } else if (showType == 1) {//按图片原始比例
                                    float ratio = (resource.getIntrinsicWidth() + 0f) / (resource.getMinimumHeight() + 0f);
                                    imageHeight = width / ratio;
                                    if (imageHeight > width * 16 / 9f) {
                                        imageHeight = width * 16 / 9f;
                                    }
                                } else if (showType == 2) {//2:3
                                    imageHeight = width * 3 / 2f;
                                } else if (showType == 3) {//3:4
                                    imageHeight = width * 4 / 3f;
                                } else if (showType == 4) {//9:16
                                    imageHeight = width * 16 / 9f;
                                } else if (showType == 5) {//4:3
                                    imageHeight = width * 3 / 4f;
                                } else if (showType == 6) {//1:1
                                    imageHeight = width;
                                }
                                //设置图片高度
                                layoutParams.height = (int) imageHeight;
                                imageCover.setLayoutParams(layoutParams);
                                // Returning false below lets Glide still put the loaded drawable
                                // into the view.
                                itemsHeightMap.put(articleId, imageHeight);
                                return false;
                            }
                        }).into(imageCover);
                    } else if (!TextUtils.isEmpty(normalVerticalImg)) {
                        // The JSON needs url, width and height. A null object, empty url or zero
                        // size throws on purpose. A missing key or bad JSON also throws. The catch
                        // block below turns all of these into the coloured placeholder.
                        JsonObject imgJson = GsonUtil.gson.fromJson(normalVerticalImg, JsonObject.class);
                        if (imgJson == null)
                            throw new NullPointerException("竖图封面数据错误");
                        String url = imgJson.get("url").getAsString();
                        if (TextUtils.isEmpty(url))
                            throw new NullPointerException("竖图封面数据错误");
                        double imageWidth = imgJson.get("width").getAsDouble();
                        double imageHeight = imgJson.get("height").getAsDouble();
                        if (imageWidth == 0 || imageHeight == 0)
                            throw new NullPointerException("竖图封面数据错误");
                        // The height keeps the image's aspect ratio. Example: 720×1280 in a 480px
                        // column gives 480 / 0.5625 = 853px.
                        layoutParams.height = (int) (width / (imageWidth / imageHeight));
                        imageCover.setLayoutParams(layoutParams);
                        GlideApp.with(context).load(url).placeholder(R.drawable.ic_news_icon_default).into(imageCover);
                    } else {
                        // img_shape 2 gives 4:3 (480 → 360), 3 gives 16:9 (480 → 270), and
                        // anything else a square.
                        float height = width;
                        if (item.getImg_shape() == 2) {
                            height = width * 3 / 4f;
                        } else if (item.getImg_shape() == 3) {
                            height = width * 9 / 16f;
                        }
                        layoutParams.height = (int) height;
                        imageCover.setLayoutParams(layoutParams);
                        GlideApp.with(context).load(item.getThumbnailUrl()).placeholder(R.drawable.ic_news_icon_default).into(imageCover);
                    }
                }
            } catch (Exception exp) {//异常
                // Any exception from the branches above gets the same coloured 2:3 block as the
                // no-cover case, reusing the stored colour per id. The block is set directly on
                // the view rather than through Glide.
                float height = width * 3 / 2f;
                layoutParams.height = (int) height;
                imageCover.setLayoutParams(layoutParams);
                itemsHeightMap.put(articleId, height);
                int color;
                if (noCoverColorsMap.containsKey(articleId)) color = noCoverColorsMap.get(articleId);
                else color = noCoverColors[new Random().nextInt(noCoverColors.length - 1)];
                Drawable drawable = new ColorDrawable(color);
                imageCover.setImageDrawable(drawable);
                noCoverColorsMap.put(articleId, color);
                tvCoverTitle.setVisibility(View.VISIBLE);
                tvCoverTitle.setText(item.getTitle());
                // The inner title is hidden in styles 1 and 2 because the overlay already shows
                // the title.
                if (thumbnailStyle == 1 || thumbnailStyle == 2) {//无视频封面
                    news_title_inner.setVisibility(View.GONE);
                }
            }

            // The container and the cover both open the article.
            llVideo.setOnClickListener(view -> {
                if (itemSelectedListener != null) itemSelectedListener.clickArticle(item);
            });

            // Greys the outer title of read articles.
            if (hideList.contains ("" + item.getArticle_id ())){
                news_title.setTextColor (Color.parseColor ("#ADADAD"));
            }

            imageCover.setOnClickListener(v -> {
                if (itemSelectedListener != null) itemSelectedListener.clickArticle(item);
            });
            // A long press reports "not interested" and consumes the event.
            imageCover.setOnLongClickListener(v -> {
                if (itemSelectedListener != null) itemSelectedListener.noLikeArticle(item);
                return true;
            });
        }
    }

    /**
     * 获取视频地址并开始播放
     */
    private void getUrl(ListV3Item item, StandardGSYVideoPlayer player, OrientationUtils orientationUtils) {
        String title;
        String videoUrl;
        // The item content must be JSON with video_url and video_name. This is called from the
        // delayed cover-tap task after the mask is hidden.
        JsonObject video = GsonUtil.gson.fromJson(item.getContent(), JsonObject.class);
        videoUrl = video.get("video_url").getAsString();
        title = video.get("video_name").getAsString();

        //外部辅助的旋转，帮助全屏
        //初始化不打开外部的旋转
        //增加title
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Touch gestures are on, auto-rotation and landscape lock are off, the fullscreen
        // animation is off, fullscreen shows a lock button, and the video streams without caching.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setUrl(videoUrl)
                .setVideoTitle(title)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }

                    // Leaving fullscreen, or tapping its blank area, returns the screen to
                    // portrait through the holder's OrientationUtils.
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onClickBlankFullscreen(String url, Object... objects) {
                        super.onClickBlankFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener((view, lock) -> {
            // While the fullscreen lock is on, rotation handling is disabled; unlocking enables it
            // again.
            if (orientationUtils != null) {
                orientationUtils.setEnable(!lock);
            }
        }).build(player);

        // build applies the options to this player, and playback starts only after that.
        player.startPlayLogic();
    }
}
