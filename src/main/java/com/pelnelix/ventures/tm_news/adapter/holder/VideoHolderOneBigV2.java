/*
 * Binds a video list row that shows a cover image with a play mask over an inline player. Tapping
 * the mask hides it, configures the player from the JSON in the item's content, and starts
 * playback. Other videos are released, and the adapter is refreshed so that other rows return to
 * their covers. Tapping the title area opens the article, and the title is greyed out if the
 * article id is in the stored "readed" list. The area height is computed from the screen width,
 * giving a 4:3 frame.
 */
package com.pelnelix.ventures.tm_news.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.newslist.BaseNewsListAdapter;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.widget.MyImageView;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.List;

/**
 * 视频列表
 */
public class VideoHolderOneBigV2 extends BaseViewHolder {
    private final TextView news_title;
    private final StandardGSYVideoPlayer player;
    private final RelativeLayout rlVideoMask;
    private final MyImageView imageCover;
    private final TextView news_video_length;
    private final BaseNewsListAdapter adapter;
    private final LinearLayout llVideo;
    private final RelativeLayout rl_video_area;
    private final Context context;
    /**
     * Read once, when the holder is built, so articles marked read later are not greyed out until
     * a new holder is created.
     */
    private final List<String> hideList;
    private final ArticleOperationListener.ArticleOperation itemSelectedListener;
    private final LinearLayout llNewsItemVideo1BigImage;

    public VideoHolderOneBigV2(Context context, BaseNewsListAdapter adapt, View itemView,
                               ArticleOperationListener.ArticleOperation articleOperation) {
        super(itemView);
        news_video_length = itemView.findViewById(R.id.news_video_length);
        imageCover = itemView.findViewById(R.id.news_image1);
        rlVideoMask = itemView.findViewById(R.id.rl_new_video_mask);
        player = itemView.findViewById(R.id.news_video_player);
        news_title = itemView.findViewById(R.id.news_title);
        player.getBackButton().setVisibility(View.GONE);
        player.getTitleTextView().setVisibility(View.GONE);
        llVideo = itemView.findViewById(R.id.ll_video);
        rl_video_area = itemView.findViewById(R.id.rl_video_area);
        llNewsItemVideo1BigImage = itemView.findViewById(R.id.ll_news_item_video1_big_image);
        this.context = context;
        adapter = adapt;
        hideList = SPUtil.getArticle(context, "readed");
        itemSelectedListener = articleOperation;
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public void bind(final ListV3Item item) {
        // thumbnail_style 2 gives the cover 5dp rounded corners and a rounded grey background.
        // Other values set square corners and a flat background colour.
        if (item.getThumbnail_style() == 2) {
            imageCover.setBorderRadius(TMDensity.dipToPx(context, 5f), true);
            llNewsItemVideo1BigImage.setBackground(context.getDrawable(R.drawable.bg_gray_radius8_fefefe));
        } else {
            imageCover.setBorderRadius(TMDensity.dipToPx(context, 0));
            llNewsItemVideo1BigImage.setBackgroundColor(context.getResources().getColor(R.color.color_EFEFEE));
        }
        news_video_length.setBackground(context.getDrawable(R.drawable.bg_vertical_live_btn_radius));
        // The height is the screen width minus 40dp, divided by 4 in integer maths, then times 3.
        // For example, 1080 px wide at density 3 gives (1080 − 120) / 4 × 3 = 720. For 1090 px it
        // gives 970 / 4 = 242, and 242 × 3 = 726.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (TMAndroid.getDisplayMetrics(context).widthPixels - TMDensity.dipToPx(context, 40f)) / 4 * 3);
        rl_video_area.setLayoutParams(lp);
        rlVideoMask.setVisibility(View.VISIBLE);
        // Playback starts right away. Then all players are released and the adapter is refreshed.
        // bind sets the mask visible, so a rebind from that refresh would cover this row again.
        // The repeat after 200 ms hides the mask and starts playback once more, once the refresh
        // has gone through.
        rlVideoMask.setOnClickListener(v -> {
            rlVideoMask.setVisibility(View.GONE);
            getUrl(item, player);
            GSYVideoManager.releaseAllVideos();
            adapter.notifyDataSetChanged();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                rlVideoMask.setVisibility(View.GONE);
                getUrl(item, player);
            }, 200);
        });
        player.setNeedShowWifiTip(true);
        // Full screen opens without the action bar or status bar. The title is hidden on the
        // full-screen player as well as the inline one.
        player.getFullscreenButton().setOnClickListener(view -> {
            player.startWindowFullscreen(context, false, false).getTitleTextView().setVisibility(View.GONE);
        });
        news_video_length.setVisibility(View.GONE);
        // A duration of 0 leaves the length badge hidden. Any other value is formatted and shown.
        if (item.getVideoDuration() != 0) {
            news_video_length.setText(StringUtil.getFormatTime(item.getVideoDuration()));
            news_video_length.setVisibility(View.VISIBLE);
        }
        news_title.setText(item.getTitle());
        GlideApp.with(context).load(item.getThumbnailUrl(0)).placeholder(R.drawable.ic_news_icon_default).into(imageCover);
        llVideo.setOnClickListener(view -> itemSelectedListener.clickArticle(item));
        // The article id is turned into a string to match the stored entries. Only the greyed
        // colour is ever set here.
        if (hideList.contains(item.getArticle_id() + ""))
            news_title.setTextColor(Color.parseColor("#ADADAD"));
    }

    /**
     * Parses the item's content on each call, builds the player options, and applies them to the
     * given player before starting it.
     */
    private void getUrl(ListV3Item item, StandardGSYVideoPlayer detailPlayer) {
        // content must be JSON holding "video_url" and "video_name" as strings. If either is
        // missing, playback does not start.
        JsonObject mContent = GsonUtil.gson.fromJson(item.getContent(), JsonObject.class);
        if (mContent.get("video_url") == null || mContent.get("video_name") == null) return;
        //设置旋转
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // The options turn on touch gestures and turn off auto rotation. The player goes full
        // screen on its own based on the video size, with no transition animation and no local
        // cache while playing. The URL and title come from the parsed content.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setUrl(mContent.get("video_url").getAsString())
                .setVideoTitle(mContent.get("video_name").getAsString())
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
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                    }
                })
                .build(detailPlayer);
        // Starts loading and playing with the options that build just applied, so it must come
        // after build.
        detailPlayer.startPlayLogic();
    }
}
