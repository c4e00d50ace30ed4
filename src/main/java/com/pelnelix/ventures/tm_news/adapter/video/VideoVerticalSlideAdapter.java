/*
 * Adapter for a vertically swiped video feed that turns each ListV3Item into one full-screen row
 * with a looping player, an expandable title with tag links, an author or subscription block,
 * counters and action buttons. onBindViewHolder hands each row to showArticleDetail, which resets
 * the recycled views, fills them from the item and then calls setPlayer to configure the GSY
 * player for the item's video URL. Taps that need data changes are not handled here: they are
 * reported through DyItemOperationListener as a position plus one of the OPERATION_TYPE codes, and
 * the caller updates the list, may toggle isShowOperationAnim, and rebinds. The isVideoVerticalDy
 * flag, fixed at construction, picks both the row layout and the icon set used throughout.
 */
package com.pelnelix.ventures.tm_news.adapter.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.bean.v3.SubscribeListBean;
import com.pelnelix.ventures.tm_news.util.EncryptionUtils;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.NumberUtil;
import com.pelnelix.ventures.tm_news.util.ShareUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.view.newslist.TagAggregationActivity;
import com.pelnelix.ventures.tm_news.widget.LoadingLine;
import com.pelnelix.ventures.tm_news.widget.MyImageView;
import com.pelnelix.ventures.tm_news.widget.video.TMPLayer;
import com.pelnelix.ventures.tm_news.widget.video.TMPlayer2;
import com.pelnelix.ventures.tm_subscribe.view.SubscribeHomePageActivity;
import com.pelnelix.ventures.widget.toast.TMToast;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VideoVerticalSlideAdapter extends RecyclerView.Adapter<VideoVerticalSlideAdapter.ViewHolder> {
    private static final String TAG = VideoVerticalSlideAdapter.class.getName();
    /**
     * Codes sent as operationType to DyItemOperationListener: 1 from the praise counter, 2 from
     * the collection counter, 3 from the comment counter, 4 from the comment input text, 5 from a
     * long press on the player, 6 from the follow button.
     */
    public static final int OPERATION_TYPE_PRAISE = 1;
    public static final int OPERATION_TYPE_COLLECTION = 2;
    public static final int OPERATION_TYPE_COMMENT = 3;
    public static final int OPERATION_TYPE_PUBLISH_COMMENT = 4;
    public static final int OPERATION_TYPE_VIDEO_PLAYER_LONG_CLICK = 5;
    public static final int OPERATION_TYPE_FOLLOW_SUBSCRIBE = 6;
    /**
     * Kept as the caller's list reference; getItemCount and binding read it directly, so the
     * caller must notify the adapter after changing it.
     */
    private final List<ListV3Item> videoItemList;
    private final DyItemOperationListener dyItemOperationListener;
    private final Context mContext;
    /**
     * Passed to ShareUtil when the share button is tapped; the constructor replaces the default of
     * 1.
     */
    private int articleSource = 1;
    /**
     * Read only when an already followed subscription is bound in the dy layout: true keeps the
     * follow button visible with the followed icon, false hides it.
     */
    private boolean isShowOperationAnim = false;
    /**
     * Chooses between the two row layouts and between the "_dy" and plain drawable sets for every
     * button.
     */
    private final boolean isVideoVerticalDy;

    public VideoVerticalSlideAdapter(Context context,
                                     DyItemOperationListener dyItemOperationListener,
                                     int articleSource,
                                     List<ListV3Item> videoItemList,
                                     boolean isVideoVerticalDy) {
        this.dyItemOperationListener = dyItemOperationListener;
        this.mContext = context;
        this.articleSource = articleSource;
        this.videoItemList = videoItemList;
        this.isVideoVerticalDy = isVideoVerticalDy;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Both layouts must contain every view id that ViewHolder looks up, since the holder class
        // is shared.
        if (isVideoVerticalDy) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_vertical_slide_dy, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_vertical_slide_v2, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        ListV3Item item = videoItemList.get(position);
        // Binding always asks for the player to be set up; callers can call showArticleDetail
        // themselves with startPlay false to refresh texts and icons without rebuilding the
        // player.
        showArticleDetail(holder, position, item, true);
    }

    public boolean isShowOperationAnim() {
        return isShowOperationAnim;
    }

    public void setShowOperationAnim(boolean showOperationAnim) {
        isShowOperationAnim = showOperationAnim;
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    public void showArticleDetail(ViewHolder holder, int position, ListV3Item item, boolean startPlay) {
        // A null item returns before any view is reset, so the row keeps whatever it showed
        // before.
        if (item == null) {
            return;
        }

        // Kept hidden until the player's ready callback or the first progress update makes it
        // visible.
        holder.bottomSeekBar.setVisibility(View.INVISIBLE);

            // Clears and hides the title first because the holder may be recycled from another
            // item.
            holder.tvTitle.setContent("");
            holder.tvTitle.setVisibility(View.INVISIBLE);
            final String title = item.getTitle();
            String otherTitle = item.getOther_title();
            // Collapsed form joins the parts with a space; the expand listener below rebuilds the
            // same text with a state-dependent separator.
            StringBuilder contentStringBuilder = new StringBuilder().append(title);

            if (!TextUtils.isEmpty(otherTitle)) {
                contentStringBuilder.append(" ").append(otherTitle);
            }
        // The title view is enabled only when the item has at least one label.
        holder.tvTitle.setEnabled(false);
       // Labels come from getLabelStr in "[#tag](tag) " form and are appended with no separator
       // here, e.g. title "A" with label "x" gives "A[#x](x) ".
       String labelStr = getLabelStr(item);
        if (!TextUtils.isEmpty(labelStr)) {
            contentStringBuilder.append(labelStr);
            holder.tvTitle.setSelfTextColor(getLabelColor(item.getLabel_color()));
            holder.tvTitle.setEnabled(true);
        }

        holder.tvTitle.setVisibility(View.VISIBLE);
        // Self-link parsing is switched on so the label markup becomes tappable; its colour comes
        // from getLabelColor.
        holder.tvTitle.setNeedSelf(true);
        holder.tvTitle.setContent(contentStringBuilder.toString());

        // tag
        holder.tvTitle.setLinkClickListener((type1, content, selfContent) -> {
            // Only SELF links react; the clicked link's self content is passed to
            // TagAggregationActivity under the key "currentTag".
            if (type1 == LinkType.SELF) {
                Intent intent = new Intent(mContext, TagAggregationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("currentTag", selfContent);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        // 摘要
        holder.ivInfo.setVisibility(View.VISIBLE);
        // Transparent overlay background for the collapsed state; the expand listener switches it
        // to a partly transparent black.
        holder.flInfo.setBackgroundColor(Color.parseColor("#00000000"));
        // The view's tag mirrors the current expand status and starts as collapsed; the llTitle
        // click handler reads it to decide which way to toggle.
        holder.tvTitle.setTag(StatusType.STATUS_CONTRACT);
        // On every status change the content is rebuilt with a space separator when collapsed and
        // a newline when expanded, e.g. expanded "T\nO\n[#x](x) \t", and the label colour is
        // applied again.
        holder.tvTitle.setExpandOrContractClickListener(type -> {
            holder.tvTitle.setTag(type);
            holder.ivInfo.setVisibility(type == StatusType.STATUS_CONTRACT ? View.VISIBLE : View.INVISIBLE);
            holder.flInfo.setBackgroundColor(Color.parseColor(type == StatusType.STATUS_CONTRACT ? "#00000000" : "#A6000000"));

            StringBuilder contentStringBuilder1 = new StringBuilder().append(title);
            String separator = type == StatusType.STATUS_CONTRACT ? " " : "\n";

            if (!TextUtils.isEmpty(otherTitle)) {
                contentStringBuilder1.append(separator).append(otherTitle);
            }

            String labelStr1 = getLabelStr(item);
            if (!TextUtils.isEmpty(labelStr1)) {
                contentStringBuilder1.append(separator).append(labelStr1);
                holder.tvTitle.setSelfTextColor(getLabelColor(item.getLabel_color()));
            }

                // A trailing tab is added in both states.
                contentStringBuilder1.append("\t");

            holder.tvTitle.setContent(contentStringBuilder1.toString());

                // After the new content is applied, the expanded status is set again only when
                // expanding.
                if (type == StatusType.STATUS_EXPAND) {
                    holder.tvTitle.setCurrStatus(type);
                }

            // flInfo works as a tap-to-collapse overlay only while the text is expanded;
            // collapsing removes its listener and clickability.
            if (type == StatusType.STATUS_CONTRACT) {
                holder.flInfo.setOnClickListener(null);
                holder.flInfo.setClickable(false);
            } else {
                // Tapping the overlay collapses the view and invokes the expand listener by hand
                // so background, tag, icon and content follow the collapsed state, then removes
                // itself.
                holder.flInfo.setOnClickListener(v -> {
                    holder.tvTitle.setCurrStatus(StatusType.STATUS_CONTRACT);
                    ExpandableTextView.OnExpandOrContractClickListener expandOrContractClickListener = holder.tvTitle.getExpandOrContractClickListener();
                    if (expandOrContractClickListener != null) {
                        expandOrContractClickListener.onClick(StatusType.STATUS_CONTRACT);
                    }
                    holder.flInfo.setOnClickListener(null);
                    holder.flInfo.setClickable(false);
                });
            }
        });

        // Cleared on each bind; a row gets a toggle handler only if the line-count callback
        // reports the text as ellipsized.
        holder.llTitle.setOnClickListener(null);
        holder.tvTitle.setOnGetLineCountListener((count, isEllipsis) -> {
           if (isEllipsis ) {
                holder.llTitle.setOnClickListener(v -> {
                    // Toggles from the status stored in the tag: expanded becomes collapsed,
                    // anything else becomes expanded.
                    StatusType status = holder.tvTitle.getTag() == StatusType.STATUS_EXPAND ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND;
                    holder.tvTitle.setCurrStatus(status);
                    ExpandableTextView.OnExpandOrContractClickListener expandOrContractClickListener = holder.tvTitle.getExpandOrContractClickListener();
                    if (expandOrContractClickListener != null) {
                        expandOrContractClickListener.onClick(status);
                    }
                });
            }
        });

        // author
        holder.tvAuthor.setVisibility(View.GONE);
        // All author views start hidden so a recycled row shows nothing of the previous item
        // unless this item supplies it.
        holder.flAuthorHead.setVisibility(View.GONE);
        holder.btnFollowSubscribe.setVisibility(View.GONE);
        // String.valueOf turns a null list into "null" and an empty one into "[]"; both are
        // rejected before parsing.
        String subscribeListStr = String.valueOf(item.getSubscribe_list());
        boolean subscribeAuthor = false;
        if (!TextUtils.isEmpty(subscribeListStr) && !subscribeListStr.equals("[]") &&
                !subscribeListStr.equals("null")) {
            // The object is serialised back to JSON and parsed as SubscribeListBean, whatever type
            // the item holds it as.
            SubscribeListBean subscribeBean = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(item.getSubscribe_list()), SubscribeListBean.class);
            // A subscribe id of 0 counts as no subscription, so the plain author text below is
            // used instead.
            if (subscribeBean != null && subscribeBean.getSubscribe_id() != 0) {
                subscribeAuthor = true;
                holder.tvAuthor.setVisibility(View.VISIBLE);
                holder.flAuthorHead.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(subscribeBean.getHead_logo()).into(holder.ivAuthorHead);
                // Reports the follow request with the position captured at bind time; the caller
                // does the follow and rebinds.
                holder.btnFollowSubscribe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dyItemOperationListener != null) {
                            dyItemOperationListener
                                    .onItemOperation(position, OPERATION_TYPE_FOLLOW_SUBSCRIBE);
                        }
                    }
                });
                // The not-followed look is applied first and replaced below when the user already
                // follows this subscription.
                if (isVideoVerticalDy) {
                    Drawable followDrawable = mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_un_follow_dy);
                    holder.btnFollowSubscribe.setCompoundDrawablesWithIntrinsicBounds(null, null, null, followDrawable);
                } else {
                    holder.btnFollowSubscribe.setBackgroundResource(R.drawable.btn_yellow_big);
                    holder.btnFollowSubscribe.setTextColor(mContext.getResources().getColor(android.R.color.white));
                    holder.btnFollowSubscribe.setText("关注");
                }
                holder.btnFollowSubscribe.setVisibility(View.VISIBLE);
                // When already followed: the dy layout shows the followed icon only while
                // isShowOperationAnim is true and otherwise hides the button; the other layout
                // shows a non-clickable "followed" label.
                if (subscribeBean.isIs_like()) {
                    if (isShowOperationAnim && isVideoVerticalDy) {
                        Drawable followDrawable = mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_follow_dy);
                        holder.btnFollowSubscribe.setCompoundDrawablesWithIntrinsicBounds(null, null, null, followDrawable);
                        holder.btnFollowSubscribe.setVisibility(View.VISIBLE);
                    } else {
                        if (!isVideoVerticalDy) {
                            holder.btnFollowSubscribe.setVisibility(View.VISIBLE);
                            holder.btnFollowSubscribe.setBackgroundResource(R.drawable.btn_cancel_follow_subscribe_home_page);
                            holder.btnFollowSubscribe.setTextColor(mContext.getResources().getColor(android.R.color.white));
                            holder.btnFollowSubscribe.setText("已关注");
                            holder.btnFollowSubscribe.setClickable(false);
                        } else {
                            holder.btnFollowSubscribe.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.btnFollowSubscribe.setVisibility(View.VISIBLE);
                }
                // Clickable is cleared here, but setOnClickListener in the dy branch makes the
                // name clickable again, so only the dy layout opens the home page from the name.
                holder.tvAuthor.setClickable(false);
                if (isVideoVerticalDy) {
                    holder.tvAuthor.setText("@" + subscribeBean.getName());
                    holder.tvAuthor.setOnClickListener(v -> {
                        // The subscription home page receives the subscribe id under
                        // "subscribe_id"; the avatar below does the same in both layouts.
                        Intent intent = new Intent(mContext, SubscribeHomePageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("subscribe_id", subscribeBean.getSubscribe_id());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    });
                } else {
                    holder.tvAuthor.setText(subscribeBean.getName());
                }
                holder.flAuthorHead.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, SubscribeHomePageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("subscribe_id", subscribeBean.getSubscribe_id());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                });
            }
        }
        // Fallback to the plain author string with no click action; an empty author leaves the
        // name hidden.
        if (!subscribeAuthor) {
            holder.tvAuthor.setOnClickListener(null);
            if (!TextUtils.isEmpty(item.getAuthor())) {
                holder.tvAuthor.setVisibility(View.VISIBLE);
                holder.tvAuthor.setText(item.getAuthor());
            }
        }

        // publish time
        holder.tvPublishTime.setVisibility(View.GONE);
        // A publish time of 0 or less keeps the time hidden.
        if (item.getPublish_time() > 0) {
            holder.tvPublishTime.setVisibility(View.VISIBLE);
            holder.tvPublishTime.setText(StringUtil.getTimeStr(item.getPublish_time()));
        }

        // operation
        holder.tvPraiseNum.setText(isVideoVerticalDy && item.getPraise_num() == 0 ? "赞" : NumberUtil.formatNumber(item.getPraise_num()));
        // In the dy layout a zero count shows a word label instead of "0"; otherwise NumberUtil
        // formats the number.
        holder.tvCollectionNum.setText(isVideoVerticalDy && item.getLike_num() == 0 ? "收藏" : NumberUtil.formatNumber(item.getLike_num()));
        holder.tvCommentNum.setText(isVideoVerticalDy && item.getComment_num() == 0 ? "评论" : NumberUtil.formatNumber(item.getComment_num()));
        // One variable is reused for the comment, collection and praise icons, each placed above
        // its counter text.
        Drawable drawable;
        // comment button
        drawable = isVideoVerticalDy ? mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_comment_dy) : mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_comment);
        holder.tvCommentNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable,
                null, null);

        // collection button
        drawable = item.isIs_like() ? isVideoVerticalDy ?
                mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_collected_dy) :
                mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_collected) :
                isVideoVerticalDy ?
                        mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_not_collected_dy) :
                        mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_not_collected);
        // is_like selects the collected icon, otherwise the not-collected one, from the layout's
        // icon set.
        holder.tvCollectionNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable,
                null, null);

        // praise button
        drawable = item.getIs_praise() == 0 ? isVideoVerticalDy ?
                mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_not_praised_dy) :
                mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_not_praised) :
                isVideoVerticalDy ?
                        mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_praised_dy) :
                        mContext.getResources().getDrawable(R.drawable.ic_video_vertical_slide_praised);
        // is_praise 0 means not praised; any other value shows the praised icon.
        holder.tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable,
                null, null);

        // share button
        if (isVideoVerticalDy) {
            holder.ivShareButton.setImageResource(R.drawable.ic_video_vertical_slide_share_dy);
        } else {
            holder.ivShareButton.setImageResource(R.drawable.ic_video_vertical_slide_share);
        }
        // Shares the item captured at bind time together with articleSource.
        holder.ivShareButton.setOnClickListener(v -> {
            ShareUtil shareUtil = ShareUtil.getInstance(v.getContext());
            shareUtil.shareItemInternal(v.getContext(), item, articleSource);
        });

        // Each counter and the comment box report to the listener with the bind-time position, so
        // rows must be rebound after list changes to report the right index.
        holder.tvCommentNum.setOnClickListener(v -> dyItemOperationListener.onItemOperation(position, OPERATION_TYPE_COMMENT));

        holder.tvPraiseNum.setOnClickListener(v -> dyItemOperationListener.onItemOperation(position, OPERATION_TYPE_PRAISE));

        holder.tvCollectionNum.setOnClickListener(v -> dyItemOperationListener.onItemOperation(position, OPERATION_TYPE_COLLECTION));

        holder.tvComment.setOnClickListener(v -> dyItemOperationListener.onItemOperation(position, OPERATION_TYPE_PUBLISH_COMMENT));

        // Returning true consumes the long press so no further click handling follows.
        holder.verticalSlidePlayer.setOnLongClickListener(v -> {
            dyItemOperationListener.onItemOperation(position, OPERATION_TYPE_VIDEO_PLAYER_LONG_CLICK);
            return true;
        });

        // The content field is JSON holding "video_url"; a parse failure, a missing key or an
        // error inside setPlayer ends in the failure toast.
        try {
            String videoUrl = "";
            // Empty content leaves the URL as an empty string and the player is still configured
            // with it.
            if (!TextUtils.isEmpty(item.getContent())) {
                JsonObject jsonObjectParams = GsonUtil.gson.fromJson(item.getContent(), JsonObject.class);
                videoUrl = jsonObjectParams.get("video_url").getAsString();
            }
            if (startPlay) {
                setPlayer(item.getArticle_id(), videoUrl, item.getThumbnailUrl(), holder);
            }
        } catch (Exception e) {
            TMToast.show("视频播放失败");
        }

    }

    private String getLabelStr(ListV3Item item) {
        StringBuilder labelBuilder = new StringBuilder();
        List<String> labels = new ArrayList<>();

        if (item.getLabel_arr() != null && !item.getLabel_arr().isEmpty()) {
            labels.addAll(item.getLabel_arr());
        } else if (!TextUtils.isEmpty(item.getLabel())) {
            labels.add(item.getLabel());
        }
        if (!labels.isEmpty()) {
            for (String label : labels) {
                labelBuilder.append(String.format("[#%s]", label)).append("(").append(label).append(")").append(" ");
            }
        }
        return labelBuilder.toString();
    }

    private int getLabelColor(String color) {
        return Color.parseColor("#F1AA62");
    }

    /**
     * Builds a cover ImageView from the thumbnail URL, hides the back and fullscreen buttons,
     * hooks the ready and pause callbacks to the row's overlays, then applies a
     * GSYVideoOptionBuilder to the holder's player.
     */
    private void setPlayer(int articleId, String videoUrl, String videoCoverUrl, ViewHolder viewHolder) {
        ImageView thumb = new ImageView(mContext);
        thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(mContext).load(videoCoverUrl).into(thumb);


        TMPlayer2 verticalSlidePlayer = viewHolder.verticalSlidePlayer;

        verticalSlidePlayer.getBackButton().setVisibility(View.GONE);

        verticalSlidePlayer.getFullscreenButton().setVisibility(View.GONE);

        verticalSlidePlayer.setDialogProgressBar(null);

        verticalSlidePlayer.setVideoVertical(true);

        // ready hides the pause icon and loading line and shows the seek bar; pause only shows the
        // pause icon.
        verticalSlidePlayer.setPlayCallBack(new TMPLayer.PlayCallBack() {
            @Override
            public void ready() {
                viewHolder.ivPause.setVisibility(View.GONE);
                viewHolder.bottomSeekBar.setVisibility(View.VISIBLE);
                viewHolder.vLoadingLine.setVisibility(View.INVISIBLE);
            }

            @Override
            public void pause() {
                viewHolder.ivPause.setVisibility(View.VISIBLE);
            }
        });

        // Touch gestures, rotation and auto fullscreen are off; the video loops and caches while
        // playing. The play tag is the MD5 of the article id concatenated with the URL, e.g. id 12
        // and URL "u" hash "12u".
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setThumbImageView(thumb)
                .setUrl(videoUrl)
                .setLooping(true)
                .setPlayTag(EncryptionUtils.MD5(articleId + videoUrl))
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // The seek listener is attached only once the video is prepared, when the
                        // player can report its duration.
                        viewHolder.bottomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                // Only user drags seek; setProgress calls from the progress
                                // listener arrive with fromUser false and are ignored.
                                if (fromUser) {
                                    seekBar.setProgress(progress);
                                    // Progress is read on the seek bar's 0 to 100 scale and
                                    // multiplied before dividing, e.g. 30 with a duration of 60000
                                    // gives 18000.
                                    int position = seekBar.getProgress() * verticalSlidePlayer.getDuration() / 100;
                                    verticalSlidePlayer.seekTo(position);
                                }
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {

                            }
                        });
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }
                }).setLockClickListener((view, lock) -> {

                })
                .setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> {
                    // Any progress update means playback is running, so the seek bar is shown and
                    // the loading line removed.
                    viewHolder.bottomSeekBar.setVisibility(View.VISIBLE);
                    viewHolder.vLoadingLine.setVisibility(View.GONE);
                    viewHolder.bottomSeekBar.setProgress(progress);
                    // A positive buffered percentage from the shared GSYVideoManager replaces the
                    // value the callback passed in.
                    if (GSYVideoManager.instance().getBufferedPercentage() > 0)
                        secProgress = GSYVideoManager.instance().getBufferedPercentage();
                    //设置缓冲进度
                    if (secProgress > 94) {
                        // Values above 94 are shown as fully buffered, e.g. 95 becomes 100.
                        secProgress = 100;
                    }
                    // Secondary progress is set only for a non-zero value and only when the
                    // manager reports it is not playing from a cache file.
                    if (secProgress != 0 && !GSYVideoManager.instance().isCacheFile()) {
                        viewHolder.bottomSeekBar.setSecondaryProgress(secProgress);
                    }
                }).build(verticalSlidePlayer);
    }

    @Override
    public int getItemCount() {
        return videoItemList.size();
    }

    /**
     * Looks up every row view once; both layouts must provide all of these ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TMPlayer2 verticalSlidePlayer;

        FrameLayout flAuthorHead;

        TextView tvComment;

        LinearLayout llTitle;

        ExpandableTextView tvTitle;

        TextView tvAuthor;

        TextView tvPublishTime;

        TextView tvPraiseNum;

        TextView tvCollectionNum;

        TextView tvCommentNum;

        ImageView ivShareButton;

        MyImageView ivAuthorHead;

        FrameLayout flInfo;

        ImageView ivInfo;

        LoadingLine vLoadingLine;

        SeekBar bottomSeekBar;

        ImageView ivPause;

        TextView btnFollowSubscribe;

        public ViewHolder(View itemView) {
            super(itemView);
            verticalSlidePlayer = itemView.findViewById(R.id.vertical_slide_player);
            flAuthorHead = itemView.findViewById(R.id.fl_author_head);
            tvComment = itemView.findViewById(R.id.tv_comment);
            llTitle = itemView.findViewById(R.id.ll_title);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            tvPublishTime = itemView.findViewById(R.id.tv_publish_time);
            tvPraiseNum = itemView.findViewById(R.id.tv_praise_num);
            tvCollectionNum = itemView.findViewById(R.id.tv_like_num);
            tvCommentNum = itemView.findViewById(R.id.tv_comment_num);
            ivShareButton = itemView.findViewById(R.id.iv_share_button);
            ivAuthorHead = itemView.findViewById(R.id.iv_author_head);
            ivShareButton = itemView.findViewById(R.id.iv_share_button);
            flInfo = itemView.findViewById(R.id.fl_info);
            ivInfo = itemView.findViewById(R.id.iv_info);
            vLoadingLine = itemView.findViewById(R.id.v_loading_line);
            bottomSeekBar = itemView.findViewById(R.id.bottom_seek_bar);
            ivPause = itemView.findViewById(R.id.iv_pause);
            btnFollowSubscribe = itemView.findViewById(R.id.btn_follow_subscribe);

            // Set once per holder rather than per bind: the loading line starts its animation,
            // player touch gestures are off in normal and full mode, and the player loops.
            vLoadingLine.handleLoading();
            verticalSlidePlayer.setIsTouchWiget(false);
            verticalSlidePlayer.setIsTouchWigetFull(false);
            // The player is tagged with the adapter's class name.
            verticalSlidePlayer.setTag(TAG);
            verticalSlidePlayer.setLooping(true);
        }
    }


    /**
     * Implemented by the screen that owns the list; it receives the bound position and one of the
     * OPERATION_TYPE codes.
     */
    public interface DyItemOperationListener {
        /**
         * 列表每条dy item操作
         * @param position 索引
         * @param operationType 操作类型
         */
        void onItemOperation(int position, int operationType);
    }
}
