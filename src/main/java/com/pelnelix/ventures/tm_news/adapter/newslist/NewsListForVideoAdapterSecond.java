/*
 * Video list adapter that draws each article either as a large row with an inline player or as a
 * smaller thumbnail row, and the videoShowType given to the constructor picks one layout for every
 * row. In the large row, a mask covers the player. Tapping the mask stops all videos, refreshes
 * the list, and after 200 ms hides the mask and plays the video_url and video_name parsed from the
 * article's JSON content. Both rows show the title, thumbnail and optional duration, send clicks
 * to the listener and grey out read titles using hideList, which updateHideList reloads.
 */
package com.pelnelix.ventures.tm_news.adapter.newslist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.widget.MyImageView;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 视频布局
 */
public class NewsListForVideoAdapterSecond extends BaseMultiItemQuickAdapter<ListV3Item.ArticleListBean, BaseViewHolder> {
    // 为 2 时封面使用圆角和圆角背景
    private int thumbnailStyle = 1;
    /**
     * Returned for every position. 9 selects the two-image layout, and 10 or any other value,
     * including the default 1, selects the large one.
     */
    private int videoShowType = 1;
    private final ArticleOperationListener.DefaultStyleOperation itemListener;
    /**
     * Read-article ids as strings. The field is not final so that updateHideList can replace it.
     */
    private List<String> hideList;
    private final Context mContext;

    public NewsListForVideoAdapterSecond(Context context, List<ListV3Item.ArticleListBean> data,
                                         ArticleOperationListener.DefaultStyleOperation itemListener, int videoShowType) {
        super(data);
        this.itemListener = itemListener;
        this.mContext = context;
        hideList = SPUtil.getArticle(mContext, "readed");
        this.videoShowType = videoShowType;
    }

    /**
     * Only rows bound after this call use the new ids, so rows already on screen change color only
     * when they are rebound.
     */
    public void updateHideList() {
        hideList = SPUtil.getArticle(mContext, "readed");
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        switch (viewType) {
            // 这是视频两图展示
            case 9:
                View videoDoubleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_video2_double_image, parent, false);
                return new VideoHolderTwoImage(videoDoubleView);
            case 10:
            default:
                View videoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_video1_big_image, parent, false);
                return new VideoHolderOneBig(videoView);
        }

    }

    @Override
    protected int getDefItemViewType(int position) {
        // Every position gets the same type, so the list never mixes the two layouts.
        return videoShowType;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ListV3Item.ArticleListBean item) {
        if (holder instanceof VideoHolderOneBig) {
            ((VideoHolderOneBig) holder).bind(item);
        } else if (holder instanceof VideoHolderTwoImage) {
            ((VideoHolderTwoImage) holder).bind(item);
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ListV3Item.ArticleListBean item, @NotNull List<?> payloads) {
        // The library's payload handling runs first, then the full bind, so a payload update still
        // resets every field.
        super.convert(holder, item, payloads);
        convert(holder, item);
    }

    /**
     * Only rows bound after this call are affected. A value of 2 gives rounded covers and a
     * rounded background.
     */
    public void setThumbnailStyle(int thumbnailStyle) {
        this.thumbnailStyle = thumbnailStyle;
    }

    /*视频播放*/
    private void getUrl(ListV3Item.ArticleListBean article, StandardGSYVideoPlayer player) {
        // The content must be a JSON object with string fields video_url and video_name. A missing
        // field makes get return null, and the getAsString call then throws.
        JsonObject jsonObject = GsonUtil.gson.fromJson(article.getContent(), JsonObject.class);
        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // The player is set up without touch gestures or automatic rotation, sizes full screen to
        // the video, allows locking in full screen and turns off caching while playing, and then
        // the options are applied to the given player.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setUrl(jsonObject.get("video_url").getAsString())
                .setVideoTitle(jsonObject.get("video_name").getAsString())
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
        player.startPlayLogic();
    }

    /**
     * Large row whose cover mask sits over an inline player that plays in place.
     */
    class VideoHolderOneBig extends BaseViewHolder {

        private final TextView news_title;
        private final LinearLayout llVideo;
        private final MyImageView imageCover;
        private final RelativeLayout rl_video_area;
        private final RelativeLayout rlVideoMask;
        private final StandardGSYVideoPlayer player;
        private final TextView news_video_length;
        private final LinearLayout newsItemVideo1BigImageLL;

        VideoHolderOneBig(View itemView) {
            super(itemView);
            news_video_length = itemView.findViewById(R.id.news_video_length);
            imageCover = itemView.findViewById(R.id.news_image1);
            rlVideoMask = itemView.findViewById(R.id.rl_new_video_mask);
            player = itemView.findViewById(R.id.news_video_player);
            news_title = itemView.findViewById(R.id.news_title);
            // The inline player's back button and title are hidden once, when the holder is
            // created.
            player.getBackButton().setVisibility(View.GONE);
            player.getTitleTextView().setVisibility(View.GONE);
            llVideo = itemView.findViewById(R.id.ll_video);
            rl_video_area = itemView.findViewById(R.id.rl_video_area);
            newsItemVideo1BigImageLL = itemView.findViewById(R.id.ll_news_item_video1_big_image);
        }

        @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
        void bind(final ListV3Item.ArticleListBean item) {
            // Style 2 rounds the cover by 5 dp and adds a rounded gray background.
            if (thumbnailStyle == 2) {
                imageCover.setBorderRadius(TMDensity.dipToPx(mContext, 5), true);
                newsItemVideo1BigImageLL.setBackground(mContext.getDrawable(R.drawable.bg_gray_radius8_fefefe));
            }

            news_video_length.setBackground(mContext.getDrawable(R.drawable.bg_vertical_live_btn_radius));

            // Height is three quarters of the screen width minus 40 dp. At 1080 px wide, with 40
            // dp as 120 px, this gives (1080-120)/4*3 = 720 px. The division comes first, so the
            // result is rounded down.
            LinearLayout.LayoutParams vparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 40)) / 4 * 3);
            rl_video_area.setLayoutParams(vparams);
            // The mask is shown again on every bind, so a recycled holder starts as a cover rather
            // than a running player.
            rlVideoMask.setVisibility(View.VISIBLE);

            rlVideoMask.setOnClickListener(v -> {
                // Stopping every video and rebinding every row puts the other rows back behind
                // their masks, leaving at most one video playing.
                GSYVideoManager.releaseAllVideos();
                notifyDataSetChanged();
                // 延迟后隐藏遮罩并开始播放
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // This runs on the main thread 200 ms later, after the row refresh just
                    // requested. The refresh sets the mask visible again, and hiding it here makes
                    // the player visible.
                    rlVideoMask.setVisibility(View.GONE);

                    getUrl(item, player);

                }, 200);
            });

            // The player is set to show its Wi-Fi tip.
            player.setNeedShowWifiTip(true);
            // Full screen opens a separate window player, and its title is hidden too.
            player.getFullscreenButton().setOnClickListener(v -> player
                    .startWindowFullscreen(mContext, false, false)
                    .getTitleTextView().setVisibility(View.GONE)
            );

            // The duration label is hidden first and shown only for a non-zero duration, so a
            // recycled row never keeps an old value.
            news_video_length.setVisibility(View.GONE);
            if (item.getVideoDuration() != 0) {
                news_video_length.setText(StringUtil.getFormatTime(item.getVideoDuration()));
                news_video_length.setVisibility(View.VISIBLE);
            }

            news_title.setText(item.getTitle());
            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl())
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(imageCover);
            // Tapping the row outside the mask opens the article through the listener.
            llVideo.setOnClickListener(v -> itemListener.clickItem(item));
            //已读处理
            if (hideList.contains(item.getArticle_id() + "")) {
                // Read titles turn grey. Ids are compared as strings, so article id 42 matches a
                // stored "42".
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
        }
    }

    /**
     * Smaller row with no inline player. Both the row and its mask open the article through the
     * listener instead of playing the video.
     */
    class VideoHolderTwoImage extends BaseViewHolder {

        private final TextView news_title;
        private final LinearLayout llVideo;
        private final MyImageView imageCover;
        private final RelativeLayout rlVideoMask;
        private final TextView news_video_length;
        private final RelativeLayout rlHolderVideoPlay;
        private final LinearLayout newsItemVideo2DoubleImageLL;

        VideoHolderTwoImage(View itemView) {
            super(itemView);
            news_video_length = itemView.findViewById(R.id.news_video_length);
            imageCover = itemView.findViewById(R.id.news_image1);
            rlVideoMask = itemView.findViewById(R.id.rl_new_video_mask);
            news_title = itemView.findViewById(R.id.news_title);
            llVideo = itemView.findViewById(R.id.ll_video);
            rlHolderVideoPlay = itemView.findViewById(R.id.holder_video_play_rl);
            newsItemVideo2DoubleImageLL = itemView.findViewById(R.id.ll_news_item_video2_double_image);
        }

        @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
        void bind(final ListV3Item.ArticleListBean item) {
            // Style 2 rounds the cover by 5 dp and adds a rounded gray background, as in the large
            // row.
            if (thumbnailStyle == 2) {
                imageCover.setBorderRadius(TMDensity.dipToPx(mContext, 5), true);
                newsItemVideo2DoubleImageLL.setBackground(mContext.getDrawable(R.drawable.bg_gray_radius8_fefefe));
            }
            news_title.setText(item.getTitle());

            news_video_length.setBackground(mContext.getDrawable(R.drawable.bg_vertical_live_btn_radius));

            // Height is 3/8 of the screen width minus 60 dp. At 1080 px, with 60 dp as 180 px,
            // 900/8 rounds down to 112, and 112*3 gives 336 px.
            LinearLayout.LayoutParams vparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 60)) / 8 * 3);
            rlHolderVideoPlay.setLayoutParams(vparams);

            // The duration label is hidden first and shown only for a non-zero duration, so a
            // recycled row never keeps an old value.
            news_video_length.setVisibility(View.GONE);
            if (item.getVideoDuration() != 0) {
                news_video_length.setText(StringUtil.getFormatTime(item.getVideoDuration()));
                news_video_length.setVisibility(View.VISIBLE);
            }

            GlideApp.with(mContext)
                    .load(item.getThumbnailUrl())
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(imageCover);

            llVideo.setOnClickListener(v -> itemListener.clickItem(item));
            // Tapping the mask opens the article rather than starting playback.
            rlVideoMask.setOnClickListener(v -> itemListener.clickItem(item));

            //已读处理
            if (hideList.contains(item.getArticle_id() + "")) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
        }
    }
}
