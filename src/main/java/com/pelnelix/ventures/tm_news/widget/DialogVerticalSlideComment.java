/*
 * Shows an article's comments in a full-screen, bottom-anchored dialog with paged loading, a
 * favourite (star) toggle, sharing and comment posting. onCreate registers the dialog on the
 * EventBus, wires the views, then starts a refresh and a star check. Refresh and load-more both go
 * through getCommentList, and the shared pageIndex decides whether a response replaces or appends
 * the adapter's data. Posted comments, replies, reports and deletes arrive as EventBus events,
 * each acted on only when tagged FROM_VERTICAL_SLIDE_DETAIL_COMMENT_DIALOG; a successful post or
 * delete resets pageIndex to 1 and reloads. Star state is kept in the static
 * VideoVerticalSlideActivity.starId, where -1 means not starred.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.CommentListAdapter;
import com.pelnelix.ventures.tm_news.bean.news.CommentBean;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.event.DeleteCommentEvent;
import com.pelnelix.ventures.tm_news.event.InputEvent;
import com.pelnelix.ventures.tm_news.event.ReplyCommentBack;
import com.pelnelix.ventures.tm_news.event.ReportEvent;
import com.pelnelix.ventures.tm_news.event.StarLocalEvent;
import com.pelnelix.ventures.tm_news.event.UpdateComment;
import com.pelnelix.ventures.tm_news.model.NewsModel;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.OperateUtil;
import com.pelnelix.ventures.tm_news.util.PointUtil;
import com.pelnelix.ventures.tm_news.util.ShareUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.view.detail.video.VideoVerticalSlideActivity;
import com.pelnelix.ventures.widget.toast.TMToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The Context must be an Activity, because the comment input and the comment operation fragments
 * are shown through ((Activity) mContext).getFragmentManager(); any other Context type throws a
 * ClassCastException on those clicks.
 */
public class DialogVerticalSlideComment extends Dialog {
    private final Context mContext;
    private final ListV3Item articleDetail;
    /**
     * Passed through to the share call; the default of 1 is always replaced by the single
     * constructor's argument.
     */
    private int articleSource = 1;
    private ImageView ivDetailStar;
    private NewsModel newsModel;
    /**
     * 1-based page number of the comment list; a response for page 1 replaces the list, and any
     * higher page appends to it.
     */
    private int pageIndex;
    /**
     * Comment total from the last response's total field; load-more stops once the adapter holds
     * exactly this many items.
     */
    private int totalSize;
    private CommentListAdapter listAdapter;
    private TextView tv_comment_number;
    /**
     * Zero when no star request is in flight; a tap stores the click time so further taps are
     * ignored until a delStar or addStar callback sets it back to 0.
     */
    private long clickTime;
    private SmartRefreshLayout refreshLayout;

    public DialogVerticalSlideComment(Context mContext, ListV3Item articleDetail, int articleSource) {
        super(mContext, R.style.TMNewsDialog);
        this.mContext = mContext;
        this.articleDetail = articleDetail;
        this.articleSource = articleSource;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_news_vertical_slide);
        newsModel = NewsModelImpl.getInstance(mContext);
        // Registered here and unregistered in onDetachedFromWindow, so the @Subscribe handlers
        // below only receive events between those two points.
        EventBus.getDefault().register(this);
        // initView must run before initData: autoRefresh needs refreshLayout, and checkIsStar
        // updates ivDetailStar, both assigned in initView.
        initView();
        initData();
    }


    private void initView() {
        ImageView ivDetailShare = findViewById(R.id.ivDetailShare);
        ivDetailStar = findViewById(R.id.ivDetailStar);

        View viewTop = findViewById(R.id.view_white_top_tip);

        viewTop.setOnClickListener(v -> dismiss());

        // Both icons start white; the star is tinted #FFD044 only once the article is known to be
        // starred.
        ivDetailStar.setColorFilter(Color.parseColor("#ffffff"));
        ivDetailShare.setColorFilter(Color.parseColor("#ffffff"));

        //分享
        ivDetailShare.setOnClickListener(v -> ShareUtil.getInstance(mContext).shareItemInternal(mContext, articleDetail, articleSource));
        //收藏 或者 取消收藏
        ivDetailStar.setOnClickListener(v -> {
            // Acts only when no star request is pending, so rapid taps cannot send overlapping add
            // and delete requests.
            if (0 == clickTime) {
                clickTime = System.currentTimeMillis();
                handleStar();
            }
        });
        //评论
        tv_comment_number = findViewById(R.id.tv_comment_number);
        ImageView iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener((v) -> {
            DialogVerticalSlideComment.this.dismiss();
        });
        refreshLayout = findViewById(R.id.srl_refresh);
        // Pull-to-refresh restarts from page 1, so the response replaces the adapter data.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            getCommentList();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: with totalSize 45 and 40 items shown, pageIndex moves from 2 to 3 and the
            // third block of 20 appends the last 5; with 45 shown, only the spinner is closed.
            if (listAdapter.getItemCount() == totalSize) {
                refreshLayout.finishLoadMore();
            } else {
                pageIndex++;
                getCommentList();
            }
        });
        RecyclerView rv_nav_list = findViewById(R.id.lv_nav_list_recycle_view);
        rv_nav_list.setLayoutManager(new LinearLayoutManager(this.mContext, RecyclerView.VERTICAL, false));
        // The from string given to the adapter and to CommentOperationDialogFragment is the same
        // tag the event handlers below compare against.
        listAdapter = new CommentListAdapter("FROM_VERTICAL_SLIDE_DETAIL_COMMENT_DIALOG", mContext, new ArticleOperationListener.CommentOperation() {
            @Override
            public void clickMore(CommentBean item) {
                CommentOperationDialogFragment commentOperationDialogFragment = new CommentOperationDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("comment", item);
                bundle.putString("from", "FROM_VERTICAL_SLIDE_DETAIL_COMMENT_DIALOG");
                commentOperationDialogFragment.setArguments(bundle);
                commentOperationDialogFragment.show(((Activity) mContext).getFragmentManager(), null);
            }

            @Override
            public void clickHotDiscuss(CommentBean item) {

            }
        });
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_white1));
        rv_nav_list.addItemDecoration(divider);
        rv_nav_list.setHasFixedSize(true);
        rv_nav_list.setNestedScrollingEnabled(false);
        rv_nav_list.setAdapter(listAdapter);
        TextView editComment = findViewById(R.id.editComment);
        editComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the text input fragment for a new comment; handText acts only on an
                // InputEvent whose fromType equals this fromType.
                TextInputDialogFragment textInputDialogFragment = new TextInputDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", "ADD_COMMENT");
                bundle.putString("fromType", "FROM_VERTICAL_SLIDE_DETAIL_COMMENT_DIALOG");
                textInputDialogFragment.setArguments(bundle);
                textInputDialogFragment.show(((Activity) mContext).getFragmentManager(), null);
            }
        });
    }

    private void initData() {
        // autoRefresh fires the refresh listener, which sets pageIndex to 1 and loads the first
        // page.
        refreshLayout.autoRefresh();
        checkIsStar();
    }

    private void handleStar() {
        if (null == articleDetail) {
            return;
        }
        // 大于 -1 说明已收藏， 则取消收藏
        if (VideoVerticalSlideActivity.starId != -1) {
            noLikeArticle();
            delStar();
        } else {
            likeArticle();
            addStar();
        }
    }

    private void noLikeArticle() {
        // The unlike response is ignored; the icon follows delStar alone.
        newsModel.noLikeArticle(TMSharedPUtil.getTMToken(mContext), articleDetail.getArticle_id(), new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int code, String msg, JsonObject data) {
            }
        });
    }

    private void likeArticle() {
        newsModel.likeArticle(TMSharedPUtil.getTMToken(mContext), articleDetail.getArticle_id(), new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                // On a successful like, the points read from the response are passed to
                // PointUtil.showToast with type 4.
                JsonObject result = GsonUtil.gson.fromJson(response, JsonObject.class);
                PointUtil.showToast(4, PointUtil.getPoint(result));
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
            }

            @Override
            public void onError(Object tag, Throwable e) {
            }
        });
    }

    /**
     * 取消收藏
     */
    private void delStar() {
        // The stored starId identifies which favourite to remove.
        newsModel.deleteStar(TMSharedPUtil.getTMToken(mContext), VideoVerticalSlideActivity.starId + "", new RxStringCallback() {
            //网络请求出错
            @Override
            public void onError(Object tag, Throwable e) {
                // Every outcome of this request, whether error, cancel or response, sets clickTime
                // back to 0 so the star can be tapped again.
                clickTime = 0;
                TMToast.show("网络错误");
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                clickTime = 0;
                TMToast.show("请求取消");
            }

            @Override
            public void onNext(Object tag, String response) {
                clickTime = 0;
                Log.d(TAG, "onNext: " + response);
                JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                if (null != jsonObject && jsonObject.has("code")) {
                    int code = jsonObject.get("code").getAsInt();
                    // 200 is success, 501 is reported as an expired login, and any other code
                    // shows the server's msg text.
                    if (200 == code) {
                        jsonObject.get("data").getAsJsonObject();
                        //取消收藏成功...
                        ivDetailStar.setImageResource(R.drawable.news_icon_unstar);
                        ivDetailStar.setColorFilter(Color.parseColor("#ffffff"));
                        // Resetting to -1 makes the next tap take the add path; the StarLocalEvent
                        // tells other subscribers the article is no longer starred.
                        VideoVerticalSlideActivity.starId = -1;
                        StarLocalEvent localEvent = new StarLocalEvent();
                        localEvent.setStar(false);
                        EventBus.getDefault().post(localEvent);
                    } else if (501 == code) {
                        TMToast.show("用户信息过期，请重新登录");
                    } else {
                        String msg = jsonObject.get("msg").getAsString();
                        TMToast.show(msg);
                    }
                } else {
                    TMToast.show("网络错误");
                }
            }
        });
    }

    /**
     * 收藏文章
     */
    private void addStar() {
        // The thumbnail holds a JSON array of image URLs, and only the first is sent; an empty
        // value, "{}" or an empty array sends "". Example: ["a.jpg","b.jpg"] sends a.jpg.
        String mArticlePicUrl = articleDetail.getThumbnail();
        String url = "";
        if (!TextUtils.isEmpty(mArticlePicUrl) && !"{}".equals(mArticlePicUrl)) {
            List<String> bannerImage = GsonUtil.gson.fromJson(mArticlePicUrl, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (null != bannerImage && !bannerImage.isEmpty()) {
                url = bannerImage.get(0);
            }
        }
        // A missing other_title is sent as an empty string.
        newsModel.addStar(TMSharedPUtil.getTMToken(mContext), articleDetail.getTitle(), articleDetail.getArticle_id() + "",
                TextUtils.isEmpty(articleDetail.getOther_title()) ? "" : articleDetail.getOther_title(),
                StringUtil.getExtendStr(articleDetail), url, new RxStringCallback() {
                    //网络请求出错
                    @Override
                    public void onError(Object tag, Throwable e) {
                        TMToast.show("网络错误");
                        clickTime = 0;
                    }

                    @Override
                    public void onCancel(Object tag, Throwable e) {
                        TMToast.show("请求取消");
                        clickTime = 0;
                    }

                    @Override
                    public void onNext(Object tag, String response) {
                        clickTime = 0;
                        Log.d(TAG, "onNext: " + response);
                        JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                        if (null != jsonObject && jsonObject.has("code")) {
                            int code = jsonObject.get("code").getAsInt();
                            if (200 == code) {
                                JsonObject data = jsonObject.get("data").getAsJsonObject();
                                //收藏成功
                                ivDetailStar.setImageResource(R.drawable.news_icon_star);
                                ivDetailStar.setColorFilter(Color.parseColor("#FFD044"));
                                // Keeps the server's star_id so that a later tap can delete this
                                // exact favourite.
                                VideoVerticalSlideActivity.starId = data.get("star_id").getAsInt();
                                StarLocalEvent localEvent = new StarLocalEvent();
                                localEvent.setStar(true);
                                EventBus.getDefault().post(localEvent);
                            } else if (501 == code) {
                                TMToast.show("用户信息过期，请重新登录");
                            } else {
                                String msg = jsonObject.get("msg").getAsString();
                                TMToast.show(msg);
                            }
                        } else {
                            TMToast.show("网络错误");
                        }
                    }
                }, 2);
    }

    /**
     * 检查该文章是否被收藏 starId > -1 已被收藏; -1 未被收藏
     */
    private void checkIsStar() {
        newsModel.checkIsStar(TMSharedPUtil.getTMToken(mContext), String.valueOf(articleDetail.getArticle_id()), new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int code, String msg, JsonObject data) {
                Log.i(TAG, "checkIsStar: " + GsonUtil.gson.toJson(data));
                // An empty object or a JSON null means not starred (starId -1); otherwise star_id
                // is stored and the icon turns yellow.
                if (GsonUtil.gson.toJson(data).equals("{}") || data.isJsonNull()) {
                    VideoVerticalSlideActivity.starId = -1;
                } else {
                    VideoVerticalSlideActivity.starId = data.get("star_id").getAsInt();
                    //该文章已被收藏
                    ivDetailStar.setImageResource(R.drawable.news_icon_star);
                    ivDetailStar.setColorFilter(Color.parseColor("#FFD044"));
                }
            }
        });
    }

    //获取评论列表
    private void getCommentList() {
        // Example: pageIndex 3 requests index 3 with page_size 20, the third block of 20 comments.
        Map<String, Object> data = new HashMap<>();
        data.put("article_id", articleDetail.getArticle_id());
        data.put("index", pageIndex);
        data.put("page_size", 20);
        newsModel.getCommentList(TMSharedPUtil.getTMToken(mContext)
                , data
                , new RxNewsBaseCallBack<JsonObject>(mContext) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void OnNext(Object tag, int code, String msg, JsonObject data) {
                        // pageIndex is read when the response arrives, and selects the spinner to
                        // stop: refresh for page 1, load-more for later pages.
                        if (pageIndex == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        Log.i(TAG, "getCommentList: " + GsonUtil.gson.toJson(data));
                        // A JSON null or {} list leaves the adapter unchanged; otherwise page 1
                        // replaces the data and later pages append to it.
                        if (!data.get("list").isJsonNull() && !data.get("list").toString().equals("{}")) {
                            List<CommentBean> resultList = GsonUtil.gson.fromJson(data.get("list"), new TypeToken<ArrayList<CommentBean>>() {
                            }.getType());
                            if (pageIndex == 1) {
                                listAdapter.setData(resultList);
                            } else {
                                listAdapter.addData(resultList);
                            }
                        }
                        // total sets both the heading text, for example 45 giving "45条评论", and the
                        // totalSize that load-more compares against.
                        if (data.has("total")) {
                            tv_comment_number.setText(data.get("total").getAsInt() + "条评论");
                            totalSize = data.get("total").getAsInt();
                        }
                    }

                    @Override
                    public void onError(Object tag, Throwable e) {
                        super.onError(tag, e);
                        // Failures still stop the matching spinner, so the layout does not stay in
                        // its loading state.
                        if (pageIndex == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    //设置弹窗位置
    @Override
    public void show() {
        // Window attributes are set after super.show(), once the window exists; the dialog fills
        // the screen with bottom gravity and can be closed with back or an outside tap.
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // getAttributes returns WindowManager.LayoutParams, so the cast back on setAttributes
        // holds.
        ViewGroup.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes((WindowManager.LayoutParams) attributes);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * 回复评论有关的监听函数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replyCommentBack(ReplyCommentBack replyComment) {
        // Replies carry the parent comment id, while handText posts a top-level comment with an
        // empty id; replies tagged for other screens are ignored.
        if (replyComment.getType().equals("FROM_VERTICAL_SLIDE_DETAIL_COMMENT_DIALOG")) {
            newsModel.addComment(TMSharedPUtil.getTMToken(mContext), articleDetail.getArticle_id(), replyComment.getText(), replyComment.getCommentId() + "", new RxStringCallback() {
                //网络请求出错
                @Override
                public void onError(Object tag, Throwable e) {
                    TMToast.show("网络错误");
                }

                @Override
                public void onCancel(Object tag, Throwable e) {
                }

                @Override
                public void onNext(Object tag, String response) {
                    Log.d(TAG, "onNext: " + response);
                    JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                    if (null != jsonObject && jsonObject.has("code")) {
                        int code = jsonObject.get("code").getAsInt();
                        if (200 == code) {
                            //评论成功
                            TMToast.show("评论成功");
                            // After a successful post the list is fetched again from page 1,
                            // so the new comment shows up from the server's data.
                            pageIndex = 1;
                            getCommentList();
                        } else if (501 == code) {
                            TMToast.show("用户信息过期，请重新登录");
                        } else {
                            String msg = jsonObject.get("msg").getAsString();
                            TMToast.show(msg);
                        }
                    } else {
                        TMToast.show("网络错误");
                    }
                }
            });
        }
    }

    /**
     * 更新点赞有关的监听函数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateComment(UpdateComment comment) {
        // Updates the first loaded comment whose id matches the event and copies its like state;
        // comments on pages not yet loaded are left alone.
        if (listAdapter != null && listAdapter.getData() != null) {
            for (CommentBean data : listAdapter.getData()) {
                if (data.getComment_id() == comment.getCommentId()) {
                    data.setIs_like(comment.isLike());
                    listAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handText(InputEvent inputEvent) {
        // Posts a top-level comment for the text entered in the input fragment opened by
        // editComment.
        if (inputEvent.getFromType().equals("FROM_VERTICAL_SLIDE_DETAIL_COMMENT_DIALOG")) {
            newsModel.addComment(TMSharedPUtil.getTMToken(mContext), articleDetail.getArticle_id(), inputEvent.getText(), "", new RxStringCallback() {
                //网络请求出错
                @Override
                public void onError(Object tag, Throwable e) {
                    TMToast.show("网络错误");
                }

                @Override
                public void onCancel(Object tag, Throwable e) {
                }

                @Override
                public void onNext(Object tag, String response) {
                    Log.d(TAG, "onNext: " + response);
                    JsonObject jsonObject = GsonUtil.gson.fromJson(response, JsonObject.class);
                    if (null != jsonObject && jsonObject.has("code")) {
                        int code = jsonObject.get("code").getAsInt();
                        if (200 == code) {
                            // A positive point count shows the points toast with type 2 instead of
                            // the plain success message.
                            int jigoldCount = PointUtil.getPoint(jsonObject);
                            if (jigoldCount > 0) {
                                PointUtil.showToast(2, jigoldCount);
                            } else {
                                TMToast.show("评论成功");
                            }
                            // After a successful post, OperateUtil.commentNews receives the
                            // article id, mode, title and the comment text.
                            OperateUtil.commentNews(mContext, articleDetail.getArticle_id(), articleDetail.getArticle_mode(),
                                    articleDetail.getTitle(), inputEvent.getText());
                            pageIndex = 1;
                            getCommentList();
                        } else if (501 == code) {
                            TMToast.show("用户信息过期，请重新登录");
                        } else {
                            String msg = jsonObject.get("msg").getAsString();
                            TMToast.show(msg);
                        }
                    } else {
                        TMToast.show("网络错误");
                    }
                }
            });
        }
    }

    //举报内容
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reportEvent(ReportEvent reportEvent) {
        // This handler reacts only to reports tagged with this sheet's fromType. Reports with any
        // other fromType leave the list as it is.
        if (reportEvent.getFromType().equals("FROM_VERTICAL_SLIDE_DETAIL_COMMENT_DIALOG")) {
            TMToast.show("举报成功");
            // The adapter updates its report list before the whole list is redrawn.
            listAdapter.updateReportList();
            listAdapter.notifyDataSetChanged();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCommentEvent(DeleteCommentEvent deleteCommentEvent) {
        if (deleteCommentEvent.getFromType().equals("FROM_VERTICAL_SLIDE_DETAIL_COMMENT_DIALOG")) {
            TMToast.show("删除成功");
            // Reloads from page 1, so both the list and the total count come from the server
            // again.
            pageIndex = 1;
            getCommentList();
        }
    }
}
