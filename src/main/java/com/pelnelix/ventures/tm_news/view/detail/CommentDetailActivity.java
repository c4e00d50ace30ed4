/*
 * Shows one article's header and its paged comment list, and lets the user comment, reply, like
 * and star the article. Startup reads the article id, mode, title and source from the intent, then
 * requests the article detail; the header is filled and the first comment page requested only
 * after that detail arrives. pageIndex is shared by pull-to-refresh, load-more and the reloads
 * after posting, replying or deleting, which reset it to 1 so the response replaces the list.
 * starId holds the current star record id, with -1 meaning not starred, and chooses whether the
 * star button adds or removes a star and whether it likes or unlikes. Dialogs opened here carry
 * the "FROM_COMMENT_DETAIL" tag, and the input, reply, report and delete handlers ignore events
 * with any other tag.
 */
package com.pelnelix.ventures.tm_news.view.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.CommentListAdapter;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.bean.news.CommentBean;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.bean.v3.TopLevelConfig;
import com.pelnelix.ventures.tm_news.event.DeleteCommentEvent;
import com.pelnelix.ventures.tm_news.event.InputEvent;
import com.pelnelix.ventures.tm_news.event.ReplyCommentBack;
import com.pelnelix.ventures.tm_news.event.ReportEvent;
import com.pelnelix.ventures.tm_news.event.StarLocalEvent;
import com.pelnelix.ventures.tm_news.event.UpdateComment;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.OperateUtil;
import com.pelnelix.ventures.tm_news.util.PointUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.ShareUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.widget.CommentOperationDialogFragment;
import com.pelnelix.ventures.tm_news.widget.DialogHotDiscuss;
import com.pelnelix.ventures.tm_news.widget.TextInputDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class CommentDetailActivity extends NewsBaseActivity implements Serializable {

    /**
     * Star button; checkIsStar and the add/delete star callbacks switch its icon between the
     * starred and unstarred drawables.
     */
    ImageView   mIvStar;
    private SmartRefreshLayout refreshLayout;
    private TextView news_publish_user;//发布者
    private TextView news_publish_time;//发布时间
    private TextView news_title;
    private TextView news_view_number;//浏览量
    private RelativeLayout llNoComment;//无评论
    private LinearLayout news_view_number_ll;//浏览量

    /**
     * Read from the "article_id" extra, defaulting to 0, and sent with every detail, star, like
     * and comment request.
     */
    private int articleId;
    /**
     * Only the value 1 makes getDetail send "yes"; it is also passed to OperateUtil.commentNews
     * after a new comment.
     */
    private int articleMode;
    private String articleTitle;
    /**
     * Stays null until getDetail parses a successful response, so the star button and share button
     * see null before then.
     */
    private ListV3Item articleDetail;
    private CommentListAdapter listAdapter;
    private NewsModelImpl newsModel;
    /**
     * 1-based comment page number; response handlers read it to choose between replacing and
     * appending data.
     */
    private int pageIndex = 1;
    /**
     * -1 means the article is not starred; otherwise it holds the star_id returned by checkIsStar
     * or addStar.
     */
    int starId = -1;
    /**
     * Defaults to 1 when the intent has no "article_source" extra; used for the detail request and
     * for sharing.
     */
    private int articleSource = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_comment_detail);
        newsModel = NewsModelImpl.getInstance(this);
        initPresenter();
        EventBus.getDefault().register(this);
        initBundleData();
        initView();
        initData();
    }

    private void initPresenter() {

    }

    /**
     * Binds the header views, refresh layout, comment list, share, star and comment-input buttons,
     * then applies the view-count visibility setting.
     */
    private void initView() {
        (findViewById(R.id.back_iv)).setOnClickListener(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        WebView mWebView = new WebView(mContext);
        mWebView.setLayoutParams(params);
        news_title = findViewById(R.id.tv_article_title);
        news_publish_time = findViewById(R.id.tv_article_publish_time);
        news_publish_user = findViewById(R.id.tv_article_author);
        news_view_number = findViewById(R.id.tv_article_view_num);
        news_view_number_ll = findViewById(R.id.news_view_number_ll);
        llNoComment = (RelativeLayout) findViewById(R.id.llNoComment);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl_refresh);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from the first page, so the response replaces
                // the adapter data.
                pageIndex = 1;
                getCommentList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
                // pageIndex is raised before the request; onError in getCommentList lowers it
                // again if the load fails.
                pageIndex++;
                getCommentList();
            }
        });
        RecyclerView rvCommentList = (RecyclerView) findViewById(R.id.rv_article_detail_comment);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvCommentList.setLayoutManager(layoutManager);
        // The "FROM_COMMENT_DETAIL" tag passed to the adapter and the dialogs is what the event
        // handlers below compare against.
        listAdapter = new CommentListAdapter("FROM_COMMENT_DETAIL", mContext, new ArticleOperationListener.CommentOperation() {
            @Override
            public void clickMore(CommentBean commentBean) {
                CommentOperationDialogFragment commentOperationDialogFragment = new CommentOperationDialogFragment();
                Bundle bundle = new Bundle();
                // The dialog receives the clicked comment and this screen's tag, which it is
                // expected to return in the report or delete events handled below.
                bundle.putSerializable("comment", commentBean);
                bundle.putString("from", "FROM_COMMENT_DETAIL");
                commentOperationDialogFragment.setArguments(bundle);
                commentOperationDialogFragment.show(CommentDetailActivity.this.getFragmentManager(), null);
            }

            @Override
            public void clickHotDiscuss(CommentBean commentBean) {
                new DialogHotDiscuss(mContext, commentBean).show();
            }
        });

        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_gray1));
        rvCommentList.addItemDecoration(itemDecoration);

        rvCommentList.setAdapter(listAdapter);
        rvCommentList.setHasFixedSize(true);
        rvCommentList.setNestedScrollingEnabled(false);
        ImageView ivDetailShare = findViewById(R.id.ivDetailShare);
        mIvStar = findViewById(R.id.ivDetailStar);

        ivDetailShare.setOnClickListener(v -> {
            ShareUtil.getInstance(mContext).shareItemInternal(mContext,articleDetail,articleSource);
        });
        // One condition, articleDetail loaded and starId not -1, drives both halves of this
        // handler: when true the article is unliked and the star deleted, otherwise it is liked
        // and a star added.
        mIvStar.setOnClickListener(v -> {
            // 点赞
            if (articleDetail != null && starId != -1) {
                // The unlike response is not inspected; the callback body is empty.
                newsModel.noLikeArticle(TMSharedPUtil.getTMToken(mContext), articleId, new RxNewsBaseCallBack<JsonObject>(mContext) {
                    @Override
                    protected void OnNext(Object object, int i, String s, JsonObject data) {
                    }
                });
            } else {
                newsModel.likeArticle(TMSharedPUtil.getTMToken(mContext), articleId, new RxStringCallback() {
                    @Override
                    public void onNext(Object tag, String response) {
                        // Reads the points from the parsed like response and shows them through
                        // PointUtil.
                        int point = PointUtil.getPoint(GsonUtil.gson.fromJson(response, JsonObject.class));
                        PointUtil.showToast(4,point);
                    }

                    @Override
                    public void onCancel(Object tag, Throwable e) {
                    }

                    @Override
                    public void onError(Object tag, Throwable e) {
                    }
                });
            }

            // Fallback for the star's secondary title when the article has no other_title.
            String title = "";
            // 收藏
            if (articleDetail != null && starId != -1) {
                //取消收藏
                newsModel.deleteStar(TMSharedPUtil.getTMToken(mContext), starId + "", new RxStringCallback() {
                    @Override
                    public void onError(Object tag, Throwable e) {
                        showToast("网络错误");
                    }

                    @Override
                    public void onCancel(Object tag, Throwable e) {
                        showToast("请求取消");
                    }

                    @Override
                    public void onNext(Object tag, String s) {
                        Log.d(TAG, "onNext: " + s);
                        JsonObject jsonObject = new Gson().fromJson(s, JsonObject.class);
                        if (jsonObject != null && jsonObject.has("code")) {
                            int code = jsonObject.get("code").getAsInt();
                            if (200 == code) {
                                mIvStar.setImageResource(R.drawable.news_icon_unstar);
                                starId = -1;
                                StarLocalEvent starLocalEvent = new StarLocalEvent();
                                starLocalEvent.setStar(false);
                                starLocalEvent.setStarId(starId);
                                EventBus.getDefault().post(starLocalEvent);
                                showToast("取消收藏");
                            } else if (501 == code) {
                                showToast("用户信息过期，请重新登录");
                            } else {
                                showToast(jsonObject.get("msg").getAsString());
                            }
                        } else {
                            showToast("网络错误");
                        }

                    }
                });

            } else {
                ListV3Item item = articleDetail;
                // This return skips only the add-star request; the like request above has already
                // been sent by then.
                if (item == null)
                    return;
                String url = "";
                String thumbnail = item.getThumbnail();
                // The thumbnail field is parsed as a JSON array of URL strings and only its first
                // entry is used; an empty value or "{}" leaves url as "".
                if (!TextUtils.isEmpty(thumbnail) && !"{}".equals(thumbnail)) {
                    List<String> thumbImgs = GsonUtil.gson.fromJson(thumbnail, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    if (thumbImgs != null && !thumbImgs.isEmpty()) {
                        url = thumbImgs.get(0);
                    }
                }
                //添加收藏
                newsModel.addStar(TMSharedPUtil.getTMToken(mContext), articleDetail.getTitle(), articleId + "", TextUtils.isEmpty(articleDetail.getOther_title()) ? title : articleDetail.getOther_title(), StringUtil.getExtendStr(articleDetail), url, new RxStringCallback() {
                    @Override
                    public void onError(Object tag, Throwable e) {
                        showToast("网络错误");
                    }

                    @Override
                    public void onCancel(Object tag, Throwable e) {
                        showToast("请求取消");
                    }

                    @Override
                    public void onNext(Object tag, String s) {
                        Log.d(TAG, "onNext: " + s);
                        JsonObject jsonObject = new Gson().fromJson(s, JsonObject.class);
                        if (jsonObject != null && jsonObject.has("code")) {
                            int code = jsonObject.get("code").getAsInt();
                            if (200 == code) {
                                // On success the response's data object must contain star_id; it
                                // becomes the new starId and is also copied into the static
                                // BaseArticleDetailActivity.starId.
                                JsonObject data = jsonObject.get("data").getAsJsonObject();
                                mIvStar.setImageResource(R.drawable.news_icon_star);
                                starId = data.get("star_id").getAsInt();
                                BaseArticleDetailActivity.starId = starId;
                                StarLocalEvent starLocalEvent = new StarLocalEvent();
                                starLocalEvent.setStar(true);
                                starLocalEvent.setStarId(starId);
                                EventBus.getDefault().post(starLocalEvent);
                                showToast("收藏成功");
                            } else if (501 == code) {
                                showToast("用户信息过期，请重新登录");
                            } else {
                                showToast(jsonObject.get("msg").getAsString());
                            }
                        } else {
                            showToast("网络错误");
                        }
                    }
                }, item.getArticle_mode() == 2 ? 2 :1);

            }


        });

        // Opens the text input in add-comment mode; the entered text comes back as an InputEvent
        // handled by handText.
        findViewById(R.id.editComment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextInputDialogFragment textInputDialogFragment = new TextInputDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", "ADD_COMMENT");
                bundle.putString("fromType", "FROM_COMMENT_DETAIL");
                textInputDialogFragment.setArguments(bundle);
                textInputDialogFragment.show(CommentDetailActivity.this.getFragmentManager(), null);
            }
        });
        setShowViewNumber();
    }


    /**
     * 根据配置来设置是否显示浏览量
     */
    private void setShowViewNumber() {
        // The view-count row is hidden first and shown again only when no config is stored, its
        // article_details_show is empty, or that string contains "dianji".
        String config = SPUtil.getConfig(this, "config");
        TopLevelConfig topLevelConfig = GsonUtil.gson.fromJson(config, TopLevelConfig.class);
        news_view_number_ll.setVisibility(View.GONE);
        if (topLevelConfig == null || TextUtils.isEmpty(topLevelConfig.getArticle_details_show())) {
            news_view_number_ll.setVisibility(View.VISIBLE);
        } else {
            if (topLevelConfig.getArticle_details_show().contains("dianji")) {
                news_view_number_ll.setVisibility(View.VISIBLE);
            }
        }
    }


    private void initBundleData() {
        // Missing int extras become 0 for id and mode and 1 for source; a missing title leaves
        // articleTitle null.
        articleId = getIntent().getIntExtra("article_id", 0);
        articleMode = getIntent().getIntExtra("article_mode", 0);
        articleTitle = getIntent().getStringExtra("article_title");
        articleSource = getIntent().getIntExtra("article_source", 1);
    }

    private void initData() {
        // The detail and star-status requests run independently; the comment list is requested
        // later from getDetail's success path.
        getDetail();
        //根据文章id检查收藏状态
        checkIsStar(articleId);
    }
    

    /**
     * 判断文章是否已经收藏
     */
    private void checkIsStar(int articleId) {
        newsModel.checkIsStar(TMSharedPUtil.getTMToken(mContext),
                articleId + "", new RxNewsBaseCallBack<JsonObject>(mContext) {
                    @Override
                    protected void OnNext(Object object, int status, String msg, JsonObject data) {
                        Log.i(TAG, "checkIsStar: " + GsonUtil.gson.toJson(data));
                        // Any non-empty data object counts as starred; "{}" or JSON null leaves
                        // starId at -1 and the icon unchanged.
                        if (!GsonUtil.gson.toJson(data).equals("{}") && !data.isJsonNull()) {
                            starId = data.get("star_id").getAsInt();
                            mIvStar.setImageResource(R.drawable.news_icon_star);
                        }
                    }
                });
    }
    
    private void getDetail() {
        newsModel.getArticleOne(TMSharedPUtil.getTMToken(this),
                articleId,
                articleSource,
                articleMode == 1 ? "yes" : "",
                new RxStringCallback() {
                    @Override
                    public void onNext(Object tag, String response) {
                        Gson gson = new Gson();
                        JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                        // A response that is not JSON or has no code closes the screen, since
                        // there is no article to show.
                        if (jsonObject == null || !jsonObject.has("code")) {
                            showToast("网络错误");
                            finish();
                            return;
                        }
                        int code = jsonObject.get("code").getAsInt();
                        if (200 == code) {
                            if (jsonObject.has("data")) {
                                Log.i("getArticleOne", "getArticleOne: "+gson.toJson(response));
                                // The data element is serialized back to text and parsed again
                                // into ListV3Item.
                                articleDetail = gson.fromJson(gson.toJson(jsonObject.get("data")), ListV3Item.class);
                                initDetail(articleDetail);
                                // The first comment page is requested only here, so comments load
                                // after the header is known; a 200 response without data loads
                                // neither.
                                getCommentList();
                            }
                        } else if (code == 500) {
                            showToast(jsonObject.get("msg").getAsString());
                            finish();
                        } else {
                            showToast(jsonObject.get("msg").getAsString());
                            finish();
                        }
                    }

                    @Override
                    public void onCancel(Object tag, Throwable e) {

                    }

                    @Override
                    public void onError(Object tag, Throwable e) {
                        // A failed detail request also closes the screen; a cancelled one leaves
                        // it open with empty views.
                        showToast("网络错误");
                        finish();
                    }
                });

    }

    private void getCommentList() {
        // Each page asks for 20 comments; for example load-more on page 2 sends index 3 with
        // page_size 20.
        Map<String, Object> map = new HashMap<>();
        map.put("article_id", articleId);
        map.put("index", pageIndex);
        map.put("page_size", 20);
        newsModel.getCommentList(TMSharedPUtil.getTMToken(mContext),
                map, new RxNewsBaseCallBack<JsonObject>(mContext) {
                    @Override
                    protected void OnNext(Object object, int status, String msg, JsonObject data) {
                        // The spinner stopped depends on pageIndex at response time: page 1 ends a
                        // refresh, later pages end a load-more.
                        if (pageIndex == 1) {
                            refreshLayout.finishRefresh(0);
                        } else {
                            refreshLayout.finishLoadMore(0);
                        }
                        Log.i(TAG, "getCommentList: " + GsonUtil.gson.toJson(data));
                        // A null or "{}" list on page 1 shows the empty view without hiding the
                        // list; on later pages it changes nothing.
                        if (data.get("list").isJsonNull() || data.get("list").toString().equals("{}")) {
                            if (pageIndex == 1) {
                                llNoComment.setVisibility(View.VISIBLE);
                            }
                        } else {
                            List<CommentBean> list = GsonUtil.gson.fromJson(data.get("list"), new TypeToken<ArrayList<CommentBean>>() {
                            }.getType());

                            // An empty array on page 1 shows the empty view and hides the refresh
                            // layout; an empty later page only stops the load-more spinner.
                            if (list.size() == 0) {
                                if (pageIndex == 1) {
                                    llNoComment.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.GONE);
                                }
                            } else {
                                refreshLayout.setVisibility(View.VISIBLE);
                                llNoComment.setVisibility(View.GONE);
                                // Page 1 replaces the adapter contents and later pages append,
                                // e.g. page 2 adds comments 21 to 40 below the first 20.
                                if (pageIndex == 1) {
                                    listAdapter.setData(list);
                                } else {
                                    listAdapter.addData(list);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Object tag, Throwable e) {
                        super.onError(tag, e);
                        // On failure the spinner is stopped, and a failed load-more steps pageIndex
                        // back so the same page is requested again.
                        if (pageIndex == 1) {
                            refreshLayout.finishRefresh(0);
                        } else {
                            refreshLayout.finishLoadMore(0);
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * Fills the header from the parsed detail; the read count is turned into text with
     * String.valueOf.
     */
    private void initDetail(ListV3Item detail) {
        news_title.setText(detail.getTitle());
        // The raw publish time is formatted by StringUtil.getTimeFormat before display.
        news_publish_time.setText(StringUtil.getTimeFormat(detail.getPublish_time()));
        news_publish_user.setText(detail.getAuthor());
        news_view_number.setText(String.valueOf(detail.getRead_num()));
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; only the back button is handled here, and it
        // closes the screen.
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.back_iv) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handText(InputEvent inputEvent) {
        // Input events from other screens carry another fromType and are ignored.
        if (!inputEvent.getFromType().equals("FROM_COMMENT_DETAIL")) {
            return;
        }
        // A null parent id posts a top-level comment on the article.
        newsModel.addComment(TMSharedPUtil.getTMToken(mContext), articleId, inputEvent.getText(), null, new RxStringCallback() {

            @Override
            public void onNext(Object tag, String response) {
                Log.d(TAG, "onNext: " + response);
                JsonObject jsonObject = GsonUtil.gson.fromJson(response, JsonObject.class);
                if (jsonObject == null || !jsonObject.has("code")) {
                    showToast("网络错误");
                    return;
                }
                int code = jsonObject.get("code").getAsInt();
                if (200 == code) {
                    int point = PointUtil.getPoint(jsonObject);
                    // A positive point value from the response shows the points toast; zero or
                    // less shows the plain success message.
                    if (point>0) {
                        PointUtil.showToast(2,point);
                    } else {
                        showToast("评论成功");
                    }
                    OperateUtil.commentNews(mContext,
                            articleId, articleMode, articleTitle,inputEvent.getText());
                    // The reload starts again from page 1, so the response replaces the list.
                    pageIndex = 1;
                    getCommentList();
                } else if (code == 501) {
                    showToast("用户信息过期，请重新登录");
                } else {
                    showToast(jsonObject.get("msg").getAsString());
                }
            }


            @Override
            public void onCancel(Object tag, Throwable e) {
            }

            @Override
            public void onError(Object tag, Throwable e) {
                showToast("网络错误");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replyCommentBack(ReplyCommentBack replyCommentBack) {
        if (!replyCommentBack.getType().equals("FROM_COMMENT_DETAIL")) {
            return;
        }
        // Same request as a new comment, but with the replied-to comment id as a string, so the
        // reply is attached to that comment.
        newsModel.addComment(TMSharedPUtil.getTMToken(mContext), articleId, replyCommentBack.getText(), replyCommentBack.getCommentId() + "", new RxStringCallback() {

            @Override
            public void onNext(Object tag, String response) {
                Log.d(TAG, "onNext: " + response);
                JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                if (jsonObject == null || !jsonObject.has("code")) {
                    showToast("网络错误");
                    return;
                }
                int code = jsonObject.get("code").getAsInt();
                if (200 == code) {
                    showToast("评论成功");
                    // The list is reloaded from page 1 so the new reply appears in the replaced
                    // data.
                    pageIndex = 1;
                    getCommentList();
                } else if (code == 501) {
                    showToast("用户信息过期，请重新登录");
                } else {
                    showToast(jsonObject.get("msg").getAsString());
                }
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
            }

            @Override
            public void onError(Object tag, Throwable e) {
                showToast("网络错误");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateComment(UpdateComment updateComment) {
        // Nothing is updated before the adapter or its data exist; unlike the other handlers this
        // one has no tag filter.
        if (listAdapter == null || listAdapter.getData() == null) {
            return;
        }
        // Only the first comment whose id matches gets the new like state, then the whole list is
        // redrawn and the loop stops.
        for (CommentBean data : listAdapter.getData()) {
            if (data.getComment_id() == updateComment.getCommentId()) {
                data.setIs_like(updateComment.isLike());
                listAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reportEvent(ReportEvent reportEvent) {
        if (!reportEvent.getFromType().equals("FROM_COMMENT_DETAIL")) {
            return;
        }
        showToast("举报成功");
        // The adapter refreshes its report list and is redrawn; no comment request is sent.
        listAdapter.updateReportList();
        listAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCommentEvent(DeleteCommentEvent deleteCommentEvent) {
        if (!deleteCommentEvent.getFromType().equals("FROM_COMMENT_DETAIL")) {
            return;
        }
        showToast("删除成功");
        // After a delete the comments are reloaded from page 1, so the removed comment drops out
        // of the replaced list.
        pageIndex = 1;
        getCommentList();
    }

}
