/*
 * Shows a full-screen bottom dialog for one comment: its author and text at the top, and below
 * them up to 100 replies fetched with that comment's id as the parent. It registers on EventBus in
 * onCreate and unregisters when detached from the window. While registered it handles only events
 * tagged "FROM_HOT_DISCUSS". Text from the input dialog it opens is posted as a reply to the shown
 * comment, and a ReplyCommentBack is posted under the comment id the event carries. Successful
 * comments and deletes refetch the list, reports redraw it, and like updates change one row in
 * place.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.CommentListAdapter;
import com.pelnelix.ventures.tm_news.bean.news.CommentBean;
import com.pelnelix.ventures.tm_news.event.DeleteCommentEvent;
import com.pelnelix.ventures.tm_news.event.InputEvent;
import com.pelnelix.ventures.tm_news.event.ReplyCommentBack;
import com.pelnelix.ventures.tm_news.event.ReportEvent;
import com.pelnelix.ventures.tm_news.event.UpdateComment;
import com.pelnelix.ventures.tm_news.model.NewsModel;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.widget.toast.TMToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogHotDiscuss extends Dialog implements View.OnClickListener {
    private final Context mContext;
    /**
     * The comment whose replies are listed. Its article id and comment id key every fetch and
     * every new reply.
     */
    private final CommentBean mCommentBean;

    private TextView news_comment_content_tv;
    private TextView news_comment_username;
    private ImageView news_comment_head_iv;
    private CommentListAdapter listAdapter;
    /**
     * Shared parser for the list response and its log line.
     */
    private final Gson gson = new Gson();
    private NewsModel newsModel;
    private int navId;
    private RelativeLayout rlNoContent;

    /**
     * The context must be an Activity, because the action sheet and the input dialog are shown
     * through its fragment manager.
     */
    public DialogHotDiscuss(@NonNull Context context, CommentBean commentBean) {
        super(context, R.style.TMNewsDialog);
        this.mContext = context;
        this.mCommentBean = commentBean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_news_hot_discuss);
        newsModel = NewsModelImpl.getInstance(mContext);
        // Pairs with unregister in onDetachedFromWindow. The subscriber methods below receive
        // events only between the two calls.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    /**
     * Receives the id passed to goClick just before the dialog closes.
     */
    public interface ShareTypeSelectListener {

        void onTypeSelect(int navId);
    }

    private void initView() {
        news_comment_head_iv = findViewById(R.id.news_comment_head_iv);
        news_comment_username = findViewById(R.id.news_comment_username);
        news_comment_content_tv = findViewById(R.id.news_comment_content_tv);
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView rvArticle = findViewById(R.id.lv_nav_list_recycle_view);
        rvArticle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The action sheet opened for a row is given "from" = "FROM_HOT_DISCUSS", so its report
        // and delete events reach this dialog's subscribers and not other screens.
        listAdapter = new CommentListAdapter("FROM_HOT_DISCUSS", mContext, new ArticleOperationListener.CommentOperation() {
            @Override
            public void clickMore(CommentBean commentBean) {
                CommentOperationDialogFragment commentOperationDialogFragment = new CommentOperationDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("comment", commentBean);
                bundle.putString("from", "FROM_HOT_DISCUSS");
                commentOperationDialogFragment.setArguments(bundle);
                // The cast needs mContext to be an Activity. The framework fragment manager
                // matches CommentOperationDialogFragment's android.app.DialogFragment base.
                commentOperationDialogFragment.show(((Activity)mContext).getFragmentManager(), null);
            }

            @Override
            public void clickHotDiscuss(CommentBean commentBean) {

            }
        });
        // Declared as ItemDecoration, so the next line casts it back to DividerItemDecoration to
        // set the gray divider drawable.
        RecyclerView.ItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) decoration).setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_gray1));
        rvArticle.addItemDecoration(decoration);
        rvArticle.setHasFixedSize(true);
        rvArticle.setNestedScrollingEnabled(false);

        rvArticle.setAdapter(listAdapter);

        TextView editComment = findViewById(R.id.editComment);
        editComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared input dialog in ADD_COMMENT mode with fromType
                // "FROM_HOT_DISCUSS". handText accepts only InputEvents carrying that tag.
                TextInputDialogFragment textInputDialogFragment = new TextInputDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", "ADD_COMMENT");
                bundle.putString("fromType", "FROM_HOT_DISCUSS");
                textInputDialogFragment.setArguments(bundle);
                textInputDialogFragment.show(((Activity) mContext).getFragmentManager(), null);
            }
        });
    }


    @SuppressLint("SetTextI18n")
    private void initData() {

        // The member value is converted by serialising it and re-parsing it as MemberBeanX. The
        // null check and the empty toString check skip the header when there is no usable member.
        if (mCommentBean.getMember() != null && !TextUtils.isEmpty(mCommentBean.getMember().toString())){
            CommentBean.MemberBeanX memberBean = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(mCommentBean.getMember()), CommentBean.MemberBeanX.class);
            // The "" prefix turns a null head_pic into the text "null" before getRealUrl. The
            // placeholder shows until the image loads.
            GlideApp.with(mContext)
                    .load(StringUtil.getRealUrl("" + memberBean.getHead_pic()))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(news_comment_head_iv);
            news_comment_username.setText(memberBean.getMember_name() + "");
        }

        news_comment_content_tv.setText(mCommentBean.getContent() + "");
        getCommentList();
    }

    /**
     * 获取热点评论列表
     */
    private void getCommentList() {
        // Always asks for index 1 with page_size 100, so at most the first 100 replies the server
        // returns are shown; no later pages are fetched.
        Map<String, Object> map = new HashMap<>();
        map.put("article_id", mCommentBean.getArticle_id());
        map.put("index", 1);
        map.put("page_size", 100);
        map.put("parent_comment_id", mCommentBean.getComment_id());
        newsModel.getCommentList(TMSharedPUtil.getTMToken(mContext),map, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int code, String msg, JsonObject data) {
                    Log.i(TAG, "getCommentList: " + gson.toJson(data));
                    // When the list is JSON null or prints as "{}", setData is skipped and the
                    // adapter keeps the rows it already shows.
                    if (!data.get("list").isJsonNull() && !"{}".equals(data.get("list").toString())) {
                        List<CommentBean> list = gson.fromJson(data.get("list"), new TypeToken<ArrayList<CommentBean>>() {
                        }.getType());
                        listAdapter.setData(list);
                    }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                super.onError(tag, e);
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the registration made in onCreate, so EventBus stops calling this dialog once
        // its window is gone.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * Forwards navId to the listener when one is set, then closes the dialog in either case.
     */
    private void goClick(int navId){
        if (listener != null)
            listener.onTypeSelect(navId);
        dismiss();
    }

    @Override
    public void show() {
        // Window settings are applied after super.show(): match_parent in both directions with
        // bottom gravity, and a tap outside the content cancels the dialog.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    private ShareTypeSelectListener listener;

    /**
     * Handles a reply tagged "FROM_HOT_DISCUSS". It is posted under the same article, but the
     * parent id comes from the event rather than from mCommentBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replyCommentBack(ReplyCommentBack commentB) {
        if (commentB.getType().equals("FROM_HOT_DISCUSS")){
            newsModel.addComment(TMSharedPUtil.getTMToken(mContext), mCommentBean.getArticle_id(), commentB.getText(), commentB.getCommentId() + "", new RxStringCallback() {
                @Override
                public void onNext(Object tag, String response) {
                    Log.d(TAG, "onNext: " + response);
                    JsonObject commentObject = GsonUtil.gson.fromJson(response, JsonObject.class);
                    if (commentObject != null && commentObject.has("code")){
                        int code = commentObject.get("code").getAsInt();
                    // On 200 the whole list is fetched again, so the new reply appears in the
                    // server's order rather than being added locally.
                    if (200 == code) {
                        TMToast.show("评论成功");
                        getCommentList();
                    } else if (501 == code) {
                        TMToast.show("用户信息过期，请重新登录");
                    } else {
                        TMToast.show(commentObject.get("msg").getAsString());
                    }
                    }else{
                        TMToast.show("网络错误");
                    }

                }

                @Override
                public void onCancel(Object tag, Throwable e) {

                }

                @Override
                public void onError(Object tag, Throwable e) {
                    TMToast.show("网络错误");
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateComment(UpdateComment updateComment){
        if (listAdapter != null && listAdapter.getData() != null){
            for (CommentBean commentBean : listAdapter.getData()) {
                if (commentBean.getComment_id() == updateComment.getCommentId()){
                    commentBean.setIs_like(updateComment.isLike());
                    listAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handText(InputEvent inputE){
        if (inputE.getFromType().equals("FROM_HOT_DISCUSS")){
            newsModel.addComment(TMSharedPUtil.getTMToken(mContext), mCommentBean.getArticle_id(), inputE.getText(), mCommentBean.getComment_id() + "", new RxStringCallback() {
                @Override
                public void onNext(Object tag, String response) {
                    Log.d(TAG, "onNext: " + response);
                    JsonObject commentObject = new Gson().fromJson(response, JsonObject.class);
                    // Same handling as the reply path: 200 refetches, 501 asks the user to log in
                    // again, other codes show the server's "msg", and an unreadable response
                    // counts as a network error.
                    if (commentObject != null && commentObject.has("code")){
                        int code = commentObject.get("code").getAsInt();
                        if (200 == code) {
                            TMToast.show("评论成功");
                            getCommentList();
                        } else if (501 == code) {
                            TMToast.show("用户信息过期，请重新登录");
                        } else {
                            TMToast.show(commentObject.get("msg").getAsString());
                        }
                    }else{
                        TMToast.show("网络错误");
                    }
                }

                @Override
                public void onCancel(Object tag, Throwable e) {

                }

                @Override
                public void onError(Object tag, Throwable e) {
                    TMToast.show("网络错误");
                }
            });
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reportEvent(ReportEvent reportEvent){
        if (reportEvent.getFromType().equals("FROM_HOT_DISCUSS")){
            TMToast.show("举报成功");
            listAdapter.updateReportList();
            listAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCommentEvent(DeleteCommentEvent deleteCommentEvent){
        if (deleteCommentEvent.getFromType().equals("FROM_HOT_DISCUSS")) {
            TMToast.show("删除成功");
            getCommentList();
        }

    }
}
