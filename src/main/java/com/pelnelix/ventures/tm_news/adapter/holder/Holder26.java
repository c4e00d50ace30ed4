/*
 * Binds a feed item to a video card and plays its video only after the user taps the cover. bind
 * fills the title, publish time, author, read count, cover thumbnail and optional duration, stores
 * the article id, and passes the first article to CommonHolder.bindItem. Tapping the mask hides it
 * and calls getUrl, which fetches the article's video with the stored token, reads video_url and
 * video_name from the response, configures the GSY player and starts playback. If the request
 * errors or is cancelled, the mask is shown again. mArticleId, written by bind and read by the
 * mask click, is the state linking the two paths.
 */
package com.pelnelix.ventures.tm_news.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.CommonHolder;
import com.pelnelix.ventures.tm_news.bean.news.ArticleVideo;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;

/**
 * Description: 视频
 */
public class Holder26 extends CommonHolder {

    private final Context mContext;
    private final ImageView news_handle_option;
    private final TextView news_title;
    private final TextView news_publish_time;
    private final TextView news_publish_user;
    private final TextView news_view_num;
    private final TextView tv_more_news;
    private final ImageView news_view_iv;
    private final TextView news_video_length;
    private final StandardGSYVideoPlayer mPlayer;
    private final RelativeLayout rlVideoMask;
    private final ImageView imageCover;
    private final ArticleOperationListener.ArticleOperation itemListener;
    private final LinearLayout llVideo;
    /**
     * Id of the last bound item; 0 means no item has been bound, and the mask click then skips the
     * request.
     */
    private int mArticleId;
    private OrientationUtils orientationUtils;

    public Holder26(Context context, View root, ArticleOperationListener.ArticleOperation articleOperation, int articleSource) {
        super(root, context, articleSource);
        mContext = context;
        imageCover = root.findViewById(R.id.news_image1);
        rlVideoMask = root.findViewById(R.id.rl_new_video_mask);
        mPlayer = root.findViewById(R.id.news_video_player);
        news_handle_option = root.findViewById(R.id.news_handle_option);
        news_title = root.findViewById(R.id.news_title);
        news_publish_time = root.findViewById(R.id.tv_article_publish_time);
        news_publish_user = root.findViewById(R.id.tv_article_author);
        news_view_num = root.findViewById(R.id.tv_article_view_num);
        news_view_iv = root.findViewById(R.id.iv_article_view_num);
        news_video_length = root.findViewById(R.id.news_video_length);
        // Set once per holder, so it always uses whatever mArticleId the latest bind stored; with
        // an id of 0 the mask is hidden but nothing is fetched.
        rlVideoMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlVideoMask.setVisibility(View.GONE);
                if(mArticleId!= 0){
                    getUrl(mArticleId,mPlayer,orientationUtils,rlVideoMask);
                }
            }
        });
        // Only the inline player is changed here; the fullscreen player created later hides its
        // title separately in bind.
        mPlayer.getBackButton().setVisibility(View.GONE);
        mPlayer.getTitleTextView().setVisibility(View.GONE);
        llVideo = root.findViewById(R.id.ll_video);
        tv_more_news = root.findViewById(R.id.tv_more_news);
        itemListener = articleOperation;
    }

    @SuppressLint("SetTextI18n")
    public void bind(final ListV3Item item) {
        mArticleId = item.getArticle_id();
        mPlayer.setNeedShowWifiTip(true);
        // startWindowFullscreen returns a separate fullscreen player, so its title is hidden on
        // that returned instance, not on mPlayer.
        mPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.startWindowFullscreen(mContext,false,false).getTitleTextView().setVisibility(View.GONE);
            }
        });

        tv_more_news.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.goMore(4, item, 0, 0,item.getThumbnail_style());
                    }
                }
        );
        //不爲0就展示
        news_video_length.setVisibility(View.GONE);
        if (item.getVideoDuration() != 0) {
            news_video_length.setText(StringUtil.getFormatTime(item.getVideo_time()));
            news_video_length.setVisibility(View.VISIBLE);
        }

        news_handle_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        news_title.setText(item.getTitle());
        news_publish_time.setText(StringUtil.getTimeStr(item.getPublish_time()));
        news_publish_user.setText(item.getAuthor());
        // A zero count hides the view icon; otherwise the count is shown as plain digits, so 1234
        // becomes "1234".
        if (item.getRead_num() == 0) {
            news_view_iv.setVisibility(View.GONE);
        } else {
            news_view_num.setText(item.getRead_num() + "");
        }

        // The first thumbnail becomes the cover under the mask, with the default news icon shown
        // while it loads.
        GlideApp.with(mContext).
                load(item.getThumbnailUrl(0))
                .placeholder(R.drawable.ic_news_icon_default)
                .into(imageCover);

        llVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Expects a non-empty article list: only the first entry is passed to CommonHolder, and an
        // empty list throws IndexOutOfBoundsException.
        super.bindItem(item.getArticle_list().get(0));
    }

    /**
     * Requests one article's video asynchronously and, on success, builds the player options from
     * the response and starts playback; the mask passed in is restored on failure so the user can
     * tap again.
     */
    private void getUrl(int id, StandardGSYVideoPlayer mPlayer, OrientationUtils orientationUtils, RelativeLayout rlVideoMask) {
        NewsModelImpl.getInstance(mContext).
                getArticleVideoOne(TMSharedPUtil.getTMToken(mContext), id, new RxNewsBaseCallBack<JsonObject>(mContext) {
                    @Override
                    protected void OnNext(Object tag, int code, String msg, JsonObject data) {
                        Log.i(TAG,"getArticleVideoOne: "+ GsonUtil.gson.toJson(data));

                        // The response is serialised and re-read as ArticleVideo; its content
                        // field is itself a JSON string, parsed a second time to reach video_url
                        // and video_name, and a missing key makes getAsString throw a
                        // NullPointerException.
                        ArticleVideo videoOne = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(data), ArticleVideo.class);
                        JsonObject objectContent = GsonUtil.gson.fromJson(videoOne.getContent(), JsonObject.class);
                        //构建播放
                        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
                        // Touch gestures are on, rotation is not automatic, fullscreen sizes to
                        // the video and supports locking, and the stream is played without
                        // caching.
                        builder
                                .setIsTouchWiget(true)
                                .setRotateViewAuto(false)
                                .setLockLand(false)
                                .setAutoFullWithSize(true)
                                .setShowFullAnimation(false)
                                .setNeedLockFull(true)
                                .setCacheWithPlay(false)
                                .setUrl(objectContent.get("video_url").getAsString())
                                .setVideoTitle(objectContent.get("video_name").getAsString())
                                .setVideoAllCallBack(new GSYSampleCallBack() {
                                    @Override
                                    public void onPrepared(String url, Object... objects) {
                                        super.onPrepared(url, objects);
                                    }

                                    @Override
                                    public void onQuitFullscreen(String url,  Object... objects) {
                                        super.onQuitFullscreen(url,  objects);
                                    }
                                })
                                .setLockClickListener(new LockClickListener() {
                                    @Override
                                    public void onClick(View view, boolean lock) {
                                        // While the screen is locked, orientation handling is
                                        // disabled, and it is enabled again on unlock, but only
                                        // when an OrientationUtils instance was passed in.
                                        if (orientationUtils != null) {
                                            orientationUtils.setEnable(!lock);
                                        }
                                    }
                                })
                                .build(mPlayer);
                        //开始播放
                        mPlayer.startPlayLogic();
                    }

                    @Override
                    public void onError(Object tag, Throwable e) {
                        super.onError(tag, e);
                        // Restoring the mask puts the card back in its tap-to-play state so the
                        // fetch can be retried.
                        rlVideoMask.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancel(Object tag, Throwable e) {
                        super.onCancel(tag, e);
                        rlVideoMask.setVisibility(View.VISIBLE);
                    }
                });
    }


}
