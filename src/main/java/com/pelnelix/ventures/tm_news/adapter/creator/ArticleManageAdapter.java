/*
 * Renders the creator center's article management list, picking a big-cover or right-cover row
 * layout from each article's thumbnail style. It then fills in the row's title, time, cover,
 * counts and publish or review state. onCreateViewHolder picks CoverBigHolder or CoverRightHolder,
 * and onBindViewHolder copies the adapter's animation flag into the holder before bindData runs.
 * bindData hides every state view, then shows one chosen by publish_status, or by status and is_up
 * when publish_status has no case of its own. Button taps go to the operation listener as an
 * operation code plus the bind-time position, and each holder captures the listener when it is
 * constructed.
 */
package com.pelnelix.ventures.tm_news.adapter.creator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.v3.creator.ArticleManageBean;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.NumberUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * 创作者中心-文章管理适配器
 */
public class ArticleManageAdapter extends RecyclerView.Adapter<ArticleManageAdapter.ArticleManageHolder> {
    // 右侧封面布局
    private static final int VIEW_TYPE_RIGHT = 4;
    // 底部大封面布局
    private static final int VIEW_TYPE_BIG = 5;
    // 撤销上架
    public static final int OPERATION_TYPE_CANCEL = 1;
    // 删除
    public static final int OPERATION_TYPE_DELETE = 2;
    // 编辑
    public static final int OPERATION_TYPE_EDIT = 3;
    // 上架
    public static final int OPERATION_TYPE_PUBLISH = 4;
    // 分享
    public static final int OPERATION_TYPE_SHARE = 5;
    // 重新上传
    public static final int OPERATION_TYPE_RE_UPLOAD = 6;

    /**
     * Used to load covers with Glide, to load the show animation and to open the article page;
     * every holder gets the same instance.
     */
    private final Context context;
    /**
     * Held by reference, so the caller's list and this adapter share the same items; positions
     * reported to the listener index into it.
     */
    private final List<ArticleManageBean> data;
    /** 是否展示状态底部状态、操作按钮动画 */
    private boolean isShowOperationAnim = false;
    /**
     * Read only in onCreateViewHolder, so holders created before
     * setOnArticleManageOperationListener keep the listener, possibly null, that they were built
     * with.
     */
    private OnArticleManageOperationListener onArticleManageOperationListener;

    public ArticleManageAdapter(Context context, List<ArticleManageBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * viewType comes from getItemViewType, so the layout follows the article's thumbnail style.
     */
    @NonNull
    @Override
    public ArticleManageAdapter.ArticleManageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 5, including 4 and any unexpected style value, falls through to
        // the right-cover layout.
        if (viewType == VIEW_TYPE_BIG){
            // 底部大封面布局
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_article_manage_cover_big, parent, false);
            return new CoverBigHolder(context, view, onArticleManageOperationListener);
        }else {
            // 右侧封面布局
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_article_manage_cover_right, parent, false);
            return new CoverRightHolder(context, view, onArticleManageOperationListener);
        }
    }

    /**
     * The thumbnail_style is used directly as the view type, so style 5 maps to the big-cover
     * layout and every other style maps to the right-cover one. The null branch only matters for
     * direct calls, since getItemCount reports 0 when data is null.
     */
    @Override
    public int getItemViewType(int position) {
        if (data == null){
            // 底部大封面布局
            return VIEW_TYPE_BIG;
        }
        // 封面样式即布局类型
        return data.get(position).getThumbnail_style();
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleManageHolder holder, int position) {
        ArticleManageBean articleManageBean = data.get(position);
        // The flag is pushed before bindData because bindData reads the holder's copy to decide
        // whether the publishing bar is shown for publish_status 1 and 3.
        holder.setShowOperationAnim(isShowOperationAnim);
        holder.bindData(articleManageBean, holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Only read in onBindViewHolder, so it affects rows bound after this call; nothing is redrawn
     * here.
     */
    public void setShowOperationAnim(boolean showOperationAnim) {
        isShowOperationAnim = showOperationAnim;
    }

    public void setOnArticleManageOperationListener(OnArticleManageOperationListener onArticleManageOperationListener) {
        this.onArticleManageOperationListener = onArticleManageOperationListener;
    }

    /**
     * Holds the shared binding logic for both layouts; the subclasses only forward their
     * constructor, so both item layouts need every view id looked up here.
     */
    public static abstract class ArticleManageHolder extends RecyclerView.ViewHolder{
        private final Context context;
        private final TextView tvTitle;
        private final TextView tvPublishTime;
        private final ImageView ivCover;
        // 撤销上架文本
        private final SuperTextView tvCancelPublish;
        // 重新上传文本
        private final SuperTextView tvRePublish;
        // 上架中、进行中
        private final LinearLayout llPublishing;
        // 上架完成布局
        private final LinearLayout llPublishComplete;
        // 审核中布局
        private final LinearLayout llPublishAuditing;
        // 上架失败布局
        private final LinearLayout llPublishFailed;
        // 草稿和审核成功布局
        private final LinearLayout llPublishDraftOrSuccess;
        // 上架成功布局
        private final LinearLayout llPublishSuccess;
        // 上架中提示文本
        private final TextView tvPublishingTips;
        // 草稿标签文本
        private final TextView tvDraftTag;
        // 上架完成提示文本
        private final TextView tvPublishComplete;
        // 敏感词
        public TextView tvSensitiveWords;
        // 阅读量
        private final TextView tvReadNum;
        // 点赞量
        private final TextView tvPraiseNum;
        // 喜欢量
        private final TextView tvLikeNum;
        // 评论量
        private final TextView tvCommentNum;
        // 删除图标
        private final ImageView ivDelete;
        // 编辑图标
        private final ImageView ivEdit;
        // 上架图标
        private final ImageView ivPublishOrShare;
        /** 是否展示状态底部状态、操作按钮动画 */
        private boolean isShowOperationAnim = false;
        /**
         * Captured at construction and checked for null in every click handler, so taps do nothing
         * when no listener was set.
         */
        private final OnArticleManageOperationListener onArticleManageOperationListener;

        public ArticleManageHolder(Context context, @NonNull View itemView, OnArticleManageOperationListener listener) {
            super(itemView);
            this.context = context;
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPublishTime = itemView.findViewById(R.id.tv_publish_time);
            ivCover = itemView.findViewById(R.id.ivCover);
            tvCancelPublish = itemView.findViewById(R.id.tvCancelPublish);
            tvRePublish = itemView.findViewById(R.id.tvRePublish);
            llPublishing = itemView.findViewById(R.id.llPublishing);
            llPublishComplete = itemView.findViewById(R.id.llPublishComplete);
            llPublishAuditing = itemView.findViewById(R.id.llPublishAuditing);
            llPublishFailed = itemView.findViewById(R.id.llPublishFailed);
            llPublishDraftOrSuccess = itemView.findViewById(R.id.llPublishDraftOrSuccess);
            llPublishSuccess = itemView.findViewById(R.id.llPublishSuccess);
            tvPublishingTips = itemView.findViewById(R.id.tvPublishingTips);
            tvDraftTag = itemView.findViewById(R.id.tvDraftTag);
            tvPublishComplete = itemView.findViewById(R.id.tvPublishComplete);
            tvSensitiveWords = itemView.findViewById(R.id.tvSensitiveWords);
            tvReadNum = itemView.findViewById(R.id.tvReadNum);
            tvPraiseNum = itemView.findViewById(R.id.tv_praise_num);
            tvLikeNum = itemView.findViewById(R.id.tv_like_num);
            tvCommentNum = itemView.findViewById(R.id.tv_comment_num);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            ivEdit = itemView.findViewById(R.id.ivEdit);
            ivPublishOrShare = itemView.findViewById(R.id.ivPublishOrShare);
            this.onArticleManageOperationListener = listener;
        }

        /**
         * Every state view is reset first because holders are recycled, so a row does not keep a
         * previous article's state. publish_status 1 and 3 show the publishing bar only while the
         * animation flag is set. 2 and 4 always animate the complete bar, labelled saved for 2 and
         * uploaded for 4, and 5 animates the failed bar. Any other value falls back to review
         * status and is_up. Listeners are reattached on each bind so they capture this article's
         * position and status.
         */
        @SuppressLint("SetTextI18n")
        public void bindData(ArticleManageBean bean, View itemView, int position){
            // 隐藏全部状态布局
            llPublishing.setVisibility(View.GONE);
            llPublishComplete.setVisibility(View.GONE);
            llPublishAuditing.setVisibility(View.GONE);
            llPublishFailed.setVisibility(View.GONE);
            llPublishDraftOrSuccess.setVisibility(View.GONE);
            llPublishSuccess.setVisibility(View.GONE);
            tvSensitiveWords.setVisibility(View.GONE);
            tvDraftTag.setVisibility(View.GONE);
            ivCover.setVisibility(View.GONE);
            tvCancelPublish.setVisibility(View.VISIBLE);

            // 标题
            tvTitle.setText(bean.getTitle());
            // 发布时间
            String publishTime = StringUtil.getTimeStr(NumberUtil.findMaxNum(bean.getCreate_time(), bean.getUpdate_time(), bean.getPublish_time()));
            // The time shown is whatever NumberUtil.findMaxNum returns for the create, update and
            // publish times, formatted by StringUtil.getTimeStr and followed by the word for
            // published.
            tvPublishTime.setText(publishTime + " 发布");
            // 封面
            if (bean.getThumbnail() != null && !bean.getThumbnail().isEmpty() && bean.getThumbnail_style() != 1){
                // Only the first thumbnail is loaded; null or empty lists and style 1 rows keep
                // the cover hidden by the reset above.
                ivCover.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(bean.getThumbnail().get(0))
                        .into(ivCover);
            }
            // Only a Map-shaped extends value is read; it is serialised to JSON and parsed back as
            // a JsonObject so each count can be fetched by key, with read_num read as a long and
            // the others as ints.
            if (bean.getExtendsX() instanceof Map){
                JsonObject extendsObject = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(bean.getExtendsX()), JsonObject.class);
                // 阅读量
                tvReadNum.setText(NumberUtil.formatNumber(extendsObject.get("read_num").getAsLong()));
                // 点赞量
                tvPraiseNum.setText(NumberUtil.formatNumber(extendsObject.get("praise_num").getAsInt()));
                // 喜欢量
                tvLikeNum.setText(NumberUtil.formatNumber(extendsObject.get("like_num").getAsInt()));
                // 评论量
                tvCommentNum.setText(NumberUtil.formatNumber(extendsObject.get("comment_num").getAsInt()));
            }

            // 上传中提示文本
            tvPublishingTips.setText("正在上传，请勿退出此页面");
            // 展示上架按钮
            ivPublishOrShare.setImageResource(R.drawable.ic_article_manage_publish);

            // 上架状态
            int publishStatus = bean.getPublish_status();
            // 状态 1=草稿 2=审核中 3=审核成功 4=审核失败
            int status = bean.getStatus();
            // 是否下架 1=是 2=否
            int isUp = bean.getIs_up();
            // Example: publish_status 1 makes the cancel button INVISIBLE, so it keeps its space,
            // while 3 leaves it visible. Both show the publishing bar only when
            // isShowOperationAnim is true, otherwise no state bar appears.
            if (publishStatus == 1){
                // 正在上架
                // 隐藏撤销上架按钮
                tvCancelPublish.setVisibility(View.INVISIBLE);
                // 展示上架中
                if (isShowOperationAnim){
                    startViewAnimation(llPublishing);
                }
            }else if (publishStatus == 3){
                // 展示上架中
                if (isShowOperationAnim){
                    startViewAnimation(llPublishing);
                }
            }else if (publishStatus == 2 || publishStatus == 4){
                // 展示上架完成
                startViewAnimation(llPublishComplete);
                // 设置提示文本
                tvPublishComplete.setText(publishStatus == 2 ? "已保存" : "已上传");
            }else if (publishStatus == 5){
                // 展示上传失败
                startViewAnimation(llPublishFailed);
            }else {
                // 状态 1=草稿 2=审核中 3=审核成功 4=审核失败
                if (status == 1){
                    // 草稿
                    // 展示底部状态栏
                    llPublishDraftOrSuccess.setVisibility(View.VISIBLE);
                    // 展示草稿标签
                    tvDraftTag.setVisibility(View.VISIBLE);
                }else if (status == 2){
                    // 审核中
                    // 展示审核中
                    llPublishAuditing.setVisibility(View.VISIBLE);
                }else if (status == 3){
                    // 审核成功
                    // 展示底部状态栏
                    llPublishDraftOrSuccess.setVisibility(View.VISIBLE);
                    // is_up 1 means taken down: the sensitive-words line is reused for the
                    // takedown text and the share icon is not set. The button keeps the publish
                    // icon, and its click handler reports publish.
                    if (isUp == 1){
                        // 展示已下架
                        tvSensitiveWords.setText("已被平台下架，请修改");
                        // 展示敏感词
                        tvSensitiveWords.setVisibility(View.VISIBLE);
                    }else {
                        // 展示分享图标
                        ivPublishOrShare.setImageResource(R.drawable.ic_article_manage_share);
                        // 展示上架成功
                        llPublishSuccess.setVisibility(View.VISIBLE);
                    }
                }else if (status == 4){
                    // 审核失败
                    // 展示底部状态栏
                    llPublishDraftOrSuccess.setVisibility(View.VISIBLE);
                    // 展示敏感词
                    tvSensitiveWords.setVisibility(View.VISIBLE);
                    // The rejection text is a fixed prefix plus the remark, or a default prompt to
                    // revise when the remark is null or empty.
                    StringBuilder sensitiveWords = new StringBuilder();
                    sensitiveWords.append("已被拒绝：");
                    String remark = bean.getRemark();
                    if (!TextUtils.isEmpty(remark)){
                        sensitiveWords.append(remark);
                    }else {
                        sensitiveWords.append("请修改");
                    }
                    tvSensitiveWords.setText(sensitiveWords.toString());
                }
            }

            // 撤销上架文本点击事件
            tvCancelPublish.setOnClickListener(v -> {
                // Reports the position captured at bind time, not one looked up at click time.
                if (onArticleManageOperationListener != null){
                    onArticleManageOperationListener.onOperationArticle(OPERATION_TYPE_CANCEL, position);
                }
            });
            // 重新上传文本点击事件
            tvRePublish.setOnClickListener(v -> {
                if (onArticleManageOperationListener != null){
                    onArticleManageOperationListener.onOperationArticle(OPERATION_TYPE_RE_UPLOAD, position);
                }
            });
            // 删除图标点击事件
            ivDelete.setOnClickListener(v -> {
                if (onArticleManageOperationListener != null){
                    onArticleManageOperationListener.onOperationArticle(OPERATION_TYPE_DELETE, position);
                }
            });
            // 编辑图标点击事件
            ivEdit.setOnClickListener(v -> {
                if (onArticleManageOperationListener != null){
                    onArticleManageOperationListener.onOperationArticle(OPERATION_TYPE_EDIT, position);
                }
            });
            // 上架图标点击事件
            ivPublishOrShare.setOnClickListener(v -> {
                if (onArticleManageOperationListener != null){
                    // Share is reported only for approved articles that are not taken down (status
                    // 3, is_up 2); every other combination, including unexpected is_up values, is
                    // reported as publish.
                    if (status == 3 && isUp == 2){
                        // 分享
                        onArticleManageOperationListener.onOperationArticle(OPERATION_TYPE_SHARE, position);
                    }else {
                        // 上架
                        isShowOperationAnim = true;
                        // The holder's flag is set before the listener is notified; the next
                        // onBindViewHolder replaces it with the adapter's flag before bindData
                        // reads it.
                        onArticleManageOperationListener.onOperationArticle(OPERATION_TYPE_PUBLISH, position);
                    }
                }
            });

            // 文章条目点击事件
            itemView.setOnClickListener(null);
            // The listener was cleared just above so a recycled row drops the previous article's
            // one; only approved articles (status 3) open the article page, whatever their is_up
            // value.
            if (bean.getStatus() == 3){
                itemView.setOnClickListener(v -> {
                    ActivityUtil.getInstance().goNativeArticleInternal(context, bean.getArticle_id(), bean.getArticle_mode(), 2, 2);
                });
            }
        }

        /**
         * Called by the adapter before every bindData; a publish tap also sets it true, and the
         * end of a show animation sets it false.
         */
        public void setShowOperationAnim(boolean showOperationAnim) {
            isShowOperationAnim = showOperationAnim;
        }

        /**
         * 启动布局动画
         * @param targetView 目标View
         */
        private void startViewAnimation(View targetView) {
            // The animation is attached with setAnimation rather than started directly, so it
            // plays when the view is next drawn.
            Animation showAnimation = AnimationUtils.loadAnimation(context, R.anim.article_manage_show);
            // Made visible before the animation is attached so the view is drawn and the animation
            // can run.
            targetView.setVisibility(View.VISIBLE);
            targetView.setAnimation(showAnimation);
            showAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Clears only this holder's flag; the adapter's flag is left as it was.
                    isShowOperationAnim = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * 底部大封面Holder
     */
    public static class CoverBigHolder extends ArticleManageHolder{

        /**
         * Big-cover row; all binding is inherited unchanged.
         */
        public CoverBigHolder(Context context, @NonNull View itemView, OnArticleManageOperationListener listener) {
            super(context, itemView, listener);
        }
    }

    /**
     * 右侧封面Holder
     */
    public static class CoverRightHolder extends ArticleManageHolder{

        /**
         * Right-cover row; all binding is inherited unchanged.
         */
        public CoverRightHolder(Context context, @NonNull View itemView, OnArticleManageOperationListener listener) {
            super(context, itemView, listener);
        }
    }

    /**
     * 创作者中心-文章管理操作回调接口
     */
    public interface OnArticleManageOperationListener{

        /**
         * 操作文章
         * @param type 操作类型 1=撤销上架 2=删除 3=编辑 4=上架 5=分享 6=重新上传
         * @param position 下标
         */
        void onOperationArticle(int type, int position);
    }
}
