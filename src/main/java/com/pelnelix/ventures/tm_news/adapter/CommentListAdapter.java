/*
 * Shows comments in a RecyclerView. Each row has the author's avatar and name, the content, the
 * time, the like state, an optional hot-discussion label and an optional quoted parent comment.
 * The adapter holds the comment list and the list of reported comment ids that SPUtil stores under
 * "report". The inner holder reads both, plus fromType, which selects a light-on-dark look for the
 * vertical-slide dialog and is passed on to the reply dialog. Like taps call NewsModelImpl and, on
 * success, post an UpdateComment on the default EventBus. More-options and hot-discussion taps go
 * to the CommentOperation listener.
 */
package com.pelnelix.ventures.tm_news.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.news.CommentBean;
import com.pelnelix.ventures.tm_news.event.UpdateComment;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.widget.TextInputDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.CommentListItemHolder> {
    /**
     * Null until setData is called. getItemCount treats null as empty, while addData needs a list
     * already set and appends to that same list object.
     */
    private List<CommentBean> data;
    private final Context mContext;
    private final ArticleOperationListener.CommentOperation itemSelectedListener;
    /**
     * Tag for the source screen. Each holder compares it for theming and forwards it to the reply
     * dialog. It must not be null, because the holder calls equals on it.
     */
    private final String fromType;
    /**
     * Ids of comments the user has reported, stored as strings. In bind, their content is replaced
     * by the placeholder view.
     */
    private List<String> reportList;

    public CommentListAdapter(String fromType,Context mContext, ArticleOperationListener.CommentOperation itemSelectedListener) {
        this.mContext = mContext;
        this.itemSelectedListener = itemSelectedListener;
        this.fromType = fromType;
        // Read once here, so later reports take effect only after updateReportList.
        this.reportList = SPUtil.getArticle(mContext, "report");
    }

    public void setData(List<CommentBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Reloads the reported ids without notifying the adapter. Rows already bound keep their old
     * state until they are rebound or the caller refreshes the list.
     */
    public void updateReportList() {
        this.reportList = SPUtil.getArticle(mContext, "report");
    }

    @NonNull
    @Override
    public CommentListItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_comment_item_view, parent, false);
        // Each holder gets the shared listener so its click handlers can call it.
        return new CommentListItemHolder(view, itemSelectedListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentListItemHolder holder, int position) {
        CommentBean bean = data.get(position);
        // Every piece of per-row state is set in bind, because holders are recycled across
        // positions.
        holder.bind(mContext, bean);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * A non-static inner class, so bind can read the adapter's reportList and fromType and call
     * the like and unlike helpers.
     */
    class CommentListItemHolder extends RecyclerView.ViewHolder {

        private final ImageView news_comment_head_iv;
        private final TextView news_comment_username;
        private final TextView news_comment_content_tv;
        private final TextView news_comment_no_content_tv;
        private final TextView news_comment_publish_time;
        private final ImageView news_comment_thumb_iv;
        private final ImageView news_comment_reply_iv;
        private final TextView news_comment_hot;

        private final LinearLayout news_super_comment_ll;
        private final TextView news_super_comment_username;
        private final TextView news_super_comment_content_tv;
        private final TextView news_super_comment_no_content_tv;
        private final TextView news_super_comment_publish_time;
        private final ImageView news_comment_handle_option;


        private final ArticleOperationListener.CommentOperation clickListener;

        CommentListItemHolder(@NonNull View itemView, ArticleOperationListener.CommentOperation listener) {
            super(itemView);
            clickListener = listener;
            news_comment_head_iv = (ImageView) itemView.findViewById(R.id.news_comment_head_iv);
            news_comment_username = (TextView) itemView.findViewById(R.id.news_comment_username);
            news_comment_thumb_iv = (ImageView) itemView.findViewById(R.id.news_comment_thumb_iv);
            // The thumb count view stays local because it is only recoloured here.
            TextView news_comment_thumb_num = (TextView) itemView.findViewById(R.id.news_comment_thumb_num);
            news_comment_reply_iv = (ImageView) itemView.findViewById(R.id.news_comment_reply_iv);
            news_comment_content_tv = (TextView) itemView.findViewById(R.id.news_comment_content_tv);
            news_comment_no_content_tv = (TextView) itemView.findViewById(R.id.news_comment_no_content_tv);
            news_comment_handle_option = (ImageView) itemView.findViewById(R.id.news_comment_handle_option);
            news_comment_publish_time = (TextView) itemView.findViewById(R.id.news_comment_publish_time);
            news_comment_hot = (TextView) itemView.findViewById(R.id.news_comment_hot);
            LinearLayout news_comment_like_ll = (LinearLayout) itemView.findViewById(R.id.news_comment_like_ll);

            news_super_comment_ll = (LinearLayout) itemView.findViewById(R.id.news_super_comment_ll);
            news_super_comment_username = (TextView) itemView.findViewById(R.id.news_super_comment_username);
            news_super_comment_publish_time = (TextView) itemView.findViewById(R.id.news_super_comment_publish_time);
            news_super_comment_content_tv = (TextView) itemView.findViewById(R.id.news_super_comment_content_tv);
            news_super_comment_no_content_tv = (TextView) itemView.findViewById(R.id.news_super_comment_no_content_tv);

            // In the vertical-slide comment dialog the row is drawn light on dark: text and icons
            // are white and the quoted parent block is dark grey. Doing this once per holder is
            // enough, since fromType is fixed for the adapter.
            if (fromType.equals("FROM_VERTICAL_SLIDE_DETAIL_COMMENT_DIALOG")) {
                news_comment_username.setTextColor(Color.parseColor("#ffffff"));
                news_comment_thumb_num.setTextColor(Color.parseColor("#ffffff"));
                news_comment_reply_iv.setColorFilter(Color.parseColor("#ffffff"));
                news_comment_content_tv.setTextColor(Color.parseColor("#ffffff"));
                news_comment_no_content_tv.setTextColor(Color.parseColor("#ffffff"));
                news_comment_handle_option.setColorFilter(Color.parseColor("#ffffff"));
                news_comment_publish_time.setTextColor(Color.parseColor("#ffffff"));
                news_comment_hot.setTextColor(Color.parseColor("#ffffff"));

                news_super_comment_ll.setBackgroundColor(Color.parseColor("#4C4C4C"));
                news_super_comment_publish_time.setTextColor(Color.parseColor("#ffffff"));
                news_super_comment_content_tv.setTextColor(Color.parseColor("#ffffff"));
                news_super_comment_no_content_tv.setTextColor(Color.parseColor("#ffffff"));
            }
        }

        @SuppressLint("SetTextI18n")
        void bind(Context mContext, CommentBean itemBean) {
            // The object returned by getMember is converted into MemberBeanX by a Gson round trip
            // through JSON. A member whose string form is empty counts as no member.
            if (itemBean.getMember() != null && !TextUtils.isEmpty(itemBean.getMember().toString())) {
                CommentBean.MemberBeanX memberBeanX = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(itemBean.getMember()), CommentBean.MemberBeanX.class);
                GlideApp.with(mContext).load(StringUtil.getRealUrl(memberBeanX.getHead_pic())).placeholder(R.drawable.ic_news_icon_default).into(news_comment_head_iv);
                news_comment_username.setText(memberBeanX.getMember_nickname());
            } else {
                // Clearing the Glide request stops a pending load for an earlier row from filling
                // this recycled view.
                GlideApp.with(mContext).clear(news_comment_head_iv);
                news_comment_head_iv.setImageResource(R.drawable.ic_news_icon_default);
                news_comment_username.setText("");
            }

            news_comment_content_tv.setText(itemBean.getContent());

            // Ids are compared as strings, so comment_id 42 is looked up as "42". A reported
            // comment shows the placeholder view instead of its text.
            if (!reportList.contains("" + itemBean.getComment_id())) {
                news_comment_content_tv.setVisibility(View.VISIBLE);
                news_comment_no_content_tv.setVisibility(View.GONE);
                news_comment_content_tv.setText("" + itemBean.getContent());
            } else {
                news_comment_content_tv.setVisibility(View.GONE);
                news_comment_no_content_tv.setVisibility(View.VISIBLE);
            }
            news_comment_publish_time.setText(StringUtil.getTimeStr(itemBean.getCreate_time()));

            // An is_hot value of 2 marks a hot comment, and the label then shows the comment
            // count, e.g. 15 gives the label text with (15). Any other value hides the label.
            if (2 == itemBean.getIs_hot()) {
                news_comment_hot.setText("\u70ed\u8bae(" + itemBean.getComment_num() + ")");
                news_comment_hot.setVisibility(View.VISIBLE);
            } else {
                news_comment_hot.setVisibility(View.GONE);
            }

            // Listeners are set again on every bind so they capture the current item, not the one
            // the recycled holder showed before.
            news_comment_hot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.clickHotDiscuss(itemBean);
                }
            });

            if (itemBean.isIs_like()) {
                news_comment_thumb_iv.setImageResource(R.drawable.news_iocn_like);
            } else {
                news_comment_thumb_iv.setImageResource(R.drawable.news_icon_unlike);
            }

            // The quoted parent block is shown only when getParent has a non-empty string form.
            if (itemBean.getParent() != null && !TextUtils.isEmpty(itemBean.getParent().toString())) {

                try {
                    // Uses the same Gson round trip as for the member. If parsing or any step
                    // below throws, the whole parent block is hidden rather than left partly
                    // filled.
                    CommentBean.ParentBean parentBean = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(itemBean.getParent()), CommentBean.ParentBean.class);
                    news_super_comment_ll.setVisibility(View.VISIBLE);
                    if (parentBean.getMember() != null) {
                        news_super_comment_username.setText(parentBean.getMember().getMember_nickname() + ":");
                    } else {
                        news_super_comment_username.setText("");
                    }
                    news_super_comment_publish_time.setText(StringUtil.getTimeStr(parentBean.getCreate_time()) + "");
                    // Parent text shows only when its status is 2, its content is non-empty and it
                    // is not reported. Otherwise the placeholder shows; for example, status 1 with
                    // text still shows the placeholder.
                    if (parentBean.getStatus() == 2 && !TextUtils.isEmpty(parentBean.getContent()) && !reportList.contains("" + parentBean.getComment_id())) {
                        news_super_comment_content_tv.setVisibility(View.VISIBLE);
                        news_super_comment_no_content_tv.setVisibility(View.GONE);
                        news_super_comment_content_tv.setText("" + parentBean.getContent());
                    } else {
                        news_super_comment_content_tv.setVisibility(View.GONE);
                        news_super_comment_no_content_tv.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    news_super_comment_ll.setVisibility(View.GONE);
                }
            } else {
                news_super_comment_ll.setVisibility(View.GONE);
            }

            // The icon flips at once based on the bound like state, then the request runs. Its
            // success callback sets the same icon again and posts the update.
            news_comment_thumb_iv.setOnClickListener(view -> {
                if (itemBean.isIs_like()) {
                    news_comment_thumb_iv.setImageResource(R.drawable.news_icon_unlike);
                    noLikeComment(news_comment_thumb_iv, itemBean.getComment_id());
                } else {
                    news_comment_thumb_iv.setImageResource(R.drawable.news_iocn_like);
                    likeComment(news_comment_thumb_iv, itemBean.getComment_id());
                }
            });

            news_comment_handle_option.setOnClickListener(view -> {
                clickListener.clickMore(itemBean);
            });

            news_comment_reply_iv.setOnClickListener(view -> {
                // Opens the reply input with type ADD_REPLY, the comment id and fromType. The cast
                // requires the adapter's context to be an Activity, and the framework fragment
                // manager is used.
                TextInputDialogFragment dialogFragment = new TextInputDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", "ADD_REPLY");
                bundle.putString("fromType", fromType);
                bundle.putInt("comment_id", itemBean.getComment_id());
                dialogFragment.setArguments(bundle);
                dialogFragment.show(((Activity) mContext).getFragmentManager(), null);
            });
        }
    }

    public void addData(List<CommentBean> data) {
        // Appends to the current list and redraws every row. setData must have been called first.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    private void likeComment(ImageView news_comment_thumb_iv, int commentId) {
        // Sends the like request with the stored token. Only the success path, OnNext, touches the
        // UI: it sets the liked icon and broadcasts the change.
        NewsModelImpl.getInstance(mContext)
                .likeComment(TMSharedPUtil.getTMToken(mContext), commentId, new RxNewsBaseCallBack<JsonObject>(mContext) {
                    @Override
                    protected void OnNext(Object o, int code, String msg, JsonObject data) {
                        news_comment_thumb_iv.setImageResource(R.drawable.news_iocn_like);
                        postUpdateComment(commentId, true);
                    }
                });
    }

    private void noLikeComment(ImageView news_comment_thumb_iv, int commentId) {
        // Mirror of likeComment that removes the like and sets the unliked icon.
        NewsModelImpl.getInstance(mContext)
                .noLikeComment(TMSharedPUtil.getTMToken(mContext), commentId, new RxNewsBaseCallBack<JsonObject>(mContext) {
                    @Override
                    protected void OnNext(Object o, int code, String msg, JsonObject data) {
                        news_comment_thumb_iv.setImageResource(R.drawable.news_icon_unlike);
                        postUpdateComment(commentId, false);
                    }
                });
    }

    /**
     * Posts on the default EventBus so subscribers can sync the like state for this comment id.
     * Posting happens only after the server call succeeded.
     */
    private void postUpdateComment(int commentId, boolean like) {
        UpdateComment updateComment = new UpdateComment();
        updateComment.setCommentId(commentId);
        updateComment.setLike(like);
        EventBus.getDefault().post(updateComment);
    }

    public List<CommentBean> getData() {
        // Returns the live list that the adapter draws from. Changes the caller makes to it show
        // only after a notify call.
        return data;
    }
}
