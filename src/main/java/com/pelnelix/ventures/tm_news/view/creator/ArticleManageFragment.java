/*
 * Lists one creator subscription's posts of a single article mode, 20 per page, in a
 * pull-to-refresh list, and carries one local PublishBean through media upload to a draft save or
 * a publish. A bean comes in from the arguments or from an editor's result and is shown as a row
 * at once. startUploadArticleImages uploads the first local file it finds, and uploadHandler swaps
 * in the returned URL and calls it again until checkAllImageUpload passes. It then hands off to
 * doSaveDraft or doPublishArticle. publishBean, editPosition and isCancelPublish link these steps,
 * and each result is written into the row at editPosition as a publish_status change and then as
 * the server's copy of the post.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.model.TMUploadUnify;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.creator.ArticleManageAdapter;
import com.pelnelix.ventures.tm_news.base.NewsBaseFragment;
import com.pelnelix.ventures.tm_news.bean.v3.creator.ArticleManageBean;
import com.pelnelix.ventures.tm_news.bean.v3.creator.ContentBean;
import com.pelnelix.ventures.tm_news.bean.v3.creator.PublishBean;
import com.pelnelix.ventures.tm_news.model.NewsModel;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.PointUtil;
import com.pelnelix.ventures.tm_news.util.RichUtils;
import com.pelnelix.ventures.tm_news.util.ShareUtil;
import com.pelnelix.ventures.tm_news.widget.dialog.DeleteArticleTipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * The host activity must be an ArticleManageActivity, because several paths cast getActivity() to
 * it to toggle its publishing flag, and a missing activity throws through Objects.requireNonNull.
 */
public class ArticleManageFragment extends NewsBaseFragment {

    private static final String TAG = "ArticleManageFragment";
    /**
     * One request code serves the three editor screens and the new-post screen, so
     * onActivityResult handles every returned bean the same way and tells new posts from edits
     * only by article_id.
     */
    private static final int REQUEST_CODE_EDIT = 12075;
    private Context context;

    private int subscribeId;
    /**
     * Mode 1 content is HTML scanned for image URLs, mode 2 content is a JSON ContentBean list
     * keyed by video_url, and mode 3 is the same list keyed by img_url. The mode also picks the
     * editor activity.
     */
    private int articleMode;
    /**
     * Positions reported by the adapter's operation listener, editPosition and every position
     * parameter below are indexes into this list.
     */
    private List<ArticleManageBean> articleManageBeans;
    private ArticleManageAdapter articleManageAdapter;

    /**
     * 1-based page number sent to the server. Load-more raises it and refresh sets it back to 1.
     */
    private int pageIndex = 1;
    private SmartRefreshLayout srlArticleManage;
    private LinearLayout llEmptyView;

    /**
     * Expects the keys "subscribeId", "articleMode" and optionally "publishBean", as read in
     * initVariable.
     */
    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new ArticleManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_article_manage, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * initVariable must run first, because initView builds the adapter over articleManageBeans and
     * reads publishBean. loadData needs the refresh layout and empty view that initView finds.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVariable();
        initView(view);
        loadData(true);
    }

    /**
     * Holds the bean whose upload, save or publish is in progress. Every server answer and a
     * cancel set it back to null, and loadData reads it to choose between clearing the list and
     * de-duplicating a fresh page 1.
     */
    public PublishBean publishBean;
    /**
     * Set only by the cancel operation and read by uploadHandler. startUploadArticleImages resets
     * it whenever a chain begins.
     */
    private boolean isCancelPublish = false;
    /**
     * The row that upload results, save results and publish results are written to. Operations 3
     * and 6 set it, and adding a new post sets it to 0.
     */
    private int editPosition = 0;

    /**
     * An editor returns the finished bean under "publishBean". If its article_id matches a listed
     * row, that row is replaced in place and editPosition, set when edit was tapped, still points
     * at it. Otherwise the bean is added as row 0. In both cases the upload chain then starts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_CODE_EDIT) {
            publishBean = data.getParcelableExtra("publishBean");
            if (publishBean == null) return;
            // A bean of another mode belongs to a different tab's list and is not shown here.
            if (publishBean.getArticle_mode() != articleMode) return;
            llEmptyView.setVisibility(View.GONE);
            // An article_id of 0 marks a post the server has not stored yet, so there is no row to
            // match.
            if (publishBean.getArticle_id() != 0) {
                for (int i = 0; i < articleManageBeans.size(); i++) {
                    if (articleManageBeans.get(i).getArticle_id() == publishBean.getArticle_id()) {
                        articleManageBeans.set(i, PublishBean.toValueOfArticleManage(publishBean));
                        break;
                    }
                }
            } else {
                articleManageBeans.add(0, PublishBean.toValueOfArticleManage(publishBean));
                // the new article sits at the top of the list
                editPosition = 0;
            }
            // The animation flag is set before notifying so the changed row is drawn with its
            // operation animation.
            articleManageAdapter.setShowOperationAnim(true);
            articleManageAdapter.notifyDataSetChanged();
            startUploadArticleImages();
        }

    }

    /**
     * Drops any queued upload results so none are handled for a destroyed fragment. handleMessage
     * also checks isAdded for results that arrive later.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        uploadHandler.removeMessages(1);
        uploadHandler.removeMessages(2);
    }

    /**
     * Runs before any view exists. A bean from the arguments becomes row 0, and its chain starts
     * at once with editPosition still at its initial 0, so results land on that row.
     */
    private void initVariable() {
        context = getContext();
        articleManageBeans = new ArrayList<>();
        Bundle args = getArguments();
        // With no arguments, subscribeId and articleMode keep their field value of 0, not the
        // getInt defaults below.
        if (args == null) return;
        subscribeId = args.getInt("subscribeId", 0);
        // A missing key yields mode 1.
        articleMode = args.getInt("articleMode", 1);
        publishBean = args.getParcelable("publishBean");
        if (publishBean != null) {
            if (publishBean.getArticle_mode() != articleMode) {
                publishBean = null;
            } else {
                articleManageBeans.add(PublishBean.toValueOfArticleManage(publishBean));
                // If the bean's media are all remote already, this goes straight to doSaveDraft or
                // doPublishArticle before the adapter is built. Only the network callbacks touch
                // the adapter later.
                startUploadArticleImages();
            }
        }
    }

    private void initView(View view) {
        srlArticleManage = view.findViewById(R.id.srlArticleManage);
        llEmptyView = view.findViewById(R.id.llEmptyView);
        RecyclerView rvArticleManage = view.findViewById(R.id.rvArticleManage);
        TextView tvEmptyView = view.findViewById(R.id.tvEmptyView);
        TextView btnGoPublish = view.findViewById(R.id.btnGoPublish);
        articleManageAdapter = new ArticleManageAdapter(context, articleManageBeans);
        // The bean is read before branching. Every branch that changes state acts on this same
        // index, and a list change before the tap lands would shift it.
        articleManageAdapter.setOnArticleManageOperationListener((operation, position) -> {
            ArticleManageBean bean = articleManageBeans.get(position);
            if (operation == 1) {
                // 取消发布：本地行去掉，列表从服务器重新加载
                isCancelPublish = true;
                publishBean = null;
                ((ArticleManageActivity) Objects.requireNonNull(getActivity())).setPublishing(false);
                srlArticleManage.autoRefresh();
            } else if (operation == 2) {
                // 删除文章
                showDeleteArticleDialog(position, bean.getArticle_id());
            } else if (operation == 3) {
                // 编辑文章
                this.editPosition = position;
                // editPosition is kept so the bean returned by the editor, matched by article_id
                // in onActivityResult, reports its progress into this row.
                if (bean.getArticle_mode() == 1) {
                    editArticle(bean);
                } else if (bean.getArticle_mode() == 2) {
                    editVideo(bean);
                } else if (bean.getArticle_mode() == 3) {
                    editAtlas(bean);
                }
            } else if (operation == 5) {
                // 分享文章
                ShareUtil.getInstance(context).shareItemInternal(context, bean.getArticle_id(), bean.getArticle_mode(),
                        bean.getTitle(), bean.getOther_title(), GsonUtil.gson.toJson(bean.getThumbnail()), 2);
            } else if (operation == 4) {
                // 发布文章
                bean.setPublish_status(3);
                // Status 3 is shown before the request goes out. The row's media go into the bean
                // as they are, with no upload pass, and the call reports to this position instead
                // of editPosition.
                articleManageAdapter.notifyDataSetChanged();
                publishBean = PublishBean.transformFromArticleManage(bean);
                doPublishArticle(position);
            } else if (operation == 6) {
                // 重试发布
                this.editPosition = position;
                publishBean = PublishBean.transformFromArticleManage(bean);
                // Status 0 or 1 leads to publish_type 1, which ends the chain in doSaveDraft. Any
                // other status leads to 2 and doPublishArticle. For example, retrying a row with
                // status 2 republishes it, while a status-1 row is saved as a draft again.
                if (bean.getStatus() == 1 || bean.getStatus() == 0) {
                    publishBean.setPublish_type(1);
                } else {
                    publishBean.setPublish_type(2);
                }
                // Status 1 is written before the chain restarts, so the row leaves the failed
                // state (5) while uploads run.
                bean.setPublish_status(1);
                articleManageAdapter.setShowOperationAnim(true);
                articleManageAdapter.notifyDataSetChanged();
                startUploadArticleImages();
            }
        });
        // A bean restored from the arguments animates on the first draw.
        if (publishBean != null) {
            articleManageAdapter.setShowOperationAnim(true);
        }
        rvArticleManage.setLayoutManager(new LinearLayoutManager(context));
        rvArticleManage.setAdapter(articleManageAdapter);
        // A mode outside 1 to 3 leaves the layout's own empty text.
        if (articleMode == 1) tvEmptyView.setText("暂无文章");
        else if (articleMode == 2) tvEmptyView.setText("暂无视频");
        else if (articleMode == 3) tvEmptyView.setText("暂无图集");
        srlArticleManage.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request, and nothing lowers it again if the
                // request fails.
                pageIndex ++;
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clears the no-more-data flag a short earlier page set, so load-more works again
                // after a refresh.
                srlArticleManage.resetNoMoreData();
                // No loading dialog is shown, because the refresh header already shows progress.
                loadData(false);
            }
        });
        btnGoPublish.setOnClickListener(v -> doPublish());
        // Stays hidden until the first response shows whether the list is empty.
        llEmptyView.setVisibility(View.GONE);
    }

    /**
     * Requests page pageIndex with page_size 20 and an empty title filter, then merges the page
     * into articleManageBeans as described below.
     */
    private void loadData(boolean isShowLoading) {
        // While a bean is in flight, its row is already listed, so no dialog is shown and the
        // empty view stays hidden.
        if (publishBean == null) {
            if (isShowLoading) {
                showLoadingDialog();
            }
        } else {
            if (publishBean.getArticle_mode() == articleMode) {
                llEmptyView.setVisibility(View.GONE);
            }
        }
        NewsModel model = NewsModelImpl.getInstance(context);
        Map<String,Object> params = new HashMap<>();
        params.put("subscribe_id", subscribeId);
        params.put("title", "");
        params.put("article_mode", articleMode);
        params.put("page", pageIndex);
        params.put("page_size", 20);
        model.getCreatorArticleList(TMSharedPUtil.getTMToken(context), params, new RxNewsBaseCallBack<JsonObject>(context) {
            @Override
            protected void OnNext(Object tag, int code, String errMsg, JsonObject result) {
                TMLog.i(TAG, GsonUtil.gson.toJson(result));
                // Both finish calls are made because this callback serves refresh and load-more
                // alike.
                srlArticleManage.finishRefresh();
                srlArticleManage.finishLoadMore();
                hideLoadingDialog();
                // With no "list" field, the rows stay as they were and only the empty view is
                // updated.
                if (result != null && result.get("list") != null) {
                    List<ArticleManageBean> tempList = GsonUtil.gson.fromJson(result.get("list"), new TypeToken<List<ArticleManageBean>>(){}.getType());
                    if (tempList == null) tempList = new ArrayList<>();
                    // The list is cleared only after the first page arrives, so old rows stay
                    // visible during a refresh. It is not cleared while a bean is in flight, so
                    // the local row is kept and only server rows not already listed are appended.
                    if (pageIndex == 1 && publishBean == null) articleManageBeans.clear();
                    // A short page ends paging. With 40 posts in total, pages 1 and 2 return 20
                    // each, and page 3 returns 0 and sets the flag.
                    if (tempList.size() < 20) srlArticleManage.setNoMoreData(true);
                    if (pageIndex == 1 && publishBean != null) {
                        for (ArticleManageBean oldBean : articleManageBeans) {
                            // Walks backwards so removing index i does not shift the entries still
                            // to be checked. Server rows are matched by article_id only.
                            for (int i = tempList.size() - 1; i >= 0; i--) {
                                if (tempList.get(i).getArticle_id() == oldBean.getArticle_id()) tempList.remove(i);
                            }
                        }
                    }
                    // Pages after the first are appended without de-duplication.
                    articleManageBeans.addAll(tempList);
                    articleManageAdapter.notifyDataSetChanged();
                }
                if (articleManageBeans.isEmpty()) llEmptyView.setVisibility(View.VISIBLE);
                else llEmptyView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Handles one file per call. It scans thumbnails (upload type 1), then the vertical image
     * (type 2), then content media (type 3), uploads the first path not starting with "http" and
     * returns. uploadHandler calls back here after each success. For example, two local thumbnails
     * and one local content image give three uploads, of types 1, 1 and 3, and then the save or
     * publish.
     */
    private void startUploadArticleImages() {
        TMLog.i(TAG, "startUploadArticleImages");
        isCancelPublish = false;
        // If nothing is local, for example after a text-only edit, the save or publish starts at
        // once, and those methods set the activity's publishing flag themselves.
        if (checkAllImageUpload()) {
            if (publishBean.getPublish_type() == 1) {
                doSaveDraft(editPosition);
            } else {
                doPublishArticle(editPosition);
            }
            return;
        }
        ((ArticleManageActivity) Objects.requireNonNull(getActivity())).setPublishing(true);
        for (String filePath : publishBean.getThumbnail()) {
            // The "http" prefix test also covers "https". Any other string counts as a local file.
            if (!filePath.startsWith("http")) {
                // The upload file name is the text after the last "/". A path without "/" gives
                // lastIndexOf -1, so substring(0) uses the whole path.
                doUploadArticleImages(1, filePath, filePath.substring(filePath.lastIndexOf("/")+1));
                return;
            }
        }
        String verticalImg = publishBean.getVertical_img();
        // The vertical image is optional. Null or empty is skipped, not uploaded.
        if (!TextUtils.isEmpty(verticalImg) && !verticalImg.startsWith("http")) {
            doUploadArticleImages(2, verticalImg, verticalImg.substring(verticalImg.lastIndexOf("/")+1));
            return;
        }
        if (publishBean.getArticle_mode() == 1) {
            List<String> imagePathList = RichUtils.returnImageUrlsFromHtml(publishBean.getContent());
            for (String filePath : imagePathList) {
                if (!filePath.startsWith("http")) {
                    doUploadArticleImages(3, filePath, filePath.substring(filePath.lastIndexOf("/")+1));
                    return;
                }
            }
        } else if (publishBean.getArticle_mode() == 3 || publishBean.getArticle_mode() == 2) {
            // Video URLs (mode 2) and atlas image URLs (mode 3) are both reported as type 3,
            // because uploadHandler tells them apart by articleMode.
            List<ContentBean> contentBeans = GsonUtil.gson.fromJson(publishBean.getContent(), new TypeToken<List<ContentBean>>() {}.getType());
            for (ContentBean bean : contentBeans) {
                String filePath = "";
                if (publishBean.getArticle_mode() == 2) {
                    filePath = bean.getVideo_url();
                } else if (publishBean.getArticle_mode() == 3) {
                    filePath = bean.getImg_url();
                }
                if (!filePath.startsWith("http")) {
                    doUploadArticleImages(3, filePath, filePath.substring(filePath.lastIndexOf("/")+1));
                    return;
                }
            }
        }
    }

    /**
     * Turns the uploader's callbacks into messages for uploadHandler, so all bean changes happen
     * on that handler's looper. imagePath rides along so the handler can find the entry to
     * replace. Progress is ignored.
     */
    private void doUploadArticleImages(int type, String imagePath, String fileName) {
        new TMUploadUnify().upload(context, imagePath, fileName, new TMUploadUnify.OnListener() {
            @Override
            public void onProgress(Long current, Long total) {

            }

            @Override
            public void onSuccess(String url) {
                TMLog.i(TAG, "上传成功：" + type);
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = type;
                msg.obj = new String[]{imagePath, url};
                uploadHandler.sendMessage(msg);
            }

            @Override
            public void onFailure(Exception e) {
                Message msg = new Message();
                msg.what = 2;
                msg.arg1 = type;
                uploadHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Upload callbacks are funnelled through this handler, which is bound to the looper of the
     * thread that constructs the fragment. Message what 1 is a finished upload, with arg1 set to
     * the upload type and obj set to {oldPath, newPath}; what 2 is a failed upload.
     */
    Handler uploadHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NotNull Message msg) {
            // Once the fragment is detached, results are dropped. This also keeps getActivity()
            // and the view from being used after removal.
            if (!isAdded()) return true;
            if (msg.what == 1) {
                // A cancel request swallows the next upload result (a failure too, below). Because each success
                // is what starts the next upload, skipping it ends the whole chain, and the flag
                // is then cleared; a new chain also clears a cancel that came too late.
                if (isCancelPublish) {
                    isCancelPublish = false;
                    TMLog.i(TAG, "取消发布");
                    return true;
                }
                int type = msg.arg1;
                String[] paths = (String[]) msg.obj;
                // The array holds the local path and the returned URL, as built in
                // onSuccess.
                String oldPath = paths[0];
                String newPath = paths[1];
                // Warms Glide's cache with the uploaded file so the list can show it without a
                // fresh download.
                Glide.with(context).downloadOnly().load(newPath).preload();
                // Only the first thumbnail equal to the local path is replaced. A path listed
                // twice stays local once and is uploaded again on the next pass.
                if (type == 1) {
                    List<String> thumbnailList = publishBean.getThumbnail();
                    for (int i = 0; i < thumbnailList.size(); i++) {
                        if (thumbnailList.get(i).equals(oldPath)) {
                            thumbnailList.set(i, newPath);
                            break;
                        }
                    }
                    publishBean.setThumbnail(thumbnailList);
                } else if (type == 2) {
                    publishBean.setVertical_img(newPath);
                } else if (type == 3) {
                    // String.replace swaps every occurrence of the local path in the HTML, so an
                    // image embedded twice is uploaded only once.
                    if (articleMode == 1) {
                        String content = publishBean.getContent();
                        List<String> imagePathList = RichUtils.returnImageUrlsFromHtml(content);
                        for (String filePath : imagePathList) {
                            if (filePath.equals(oldPath)) {
                                content = content.replace(filePath, newPath);
                            }
                        }
                        publishBean.setContent(content);
                    } else if (articleMode == 2 || articleMode == 3) {
                        // The content JSON is parsed, the first matching entry is changed and the
                        // list is written back. A repeated local path in a later entry is handled
                        // by a further upload pass.
                        List<ContentBean> contentBeans = GsonUtil.gson.fromJson(publishBean.getContent(), new TypeToken<List<ContentBean>>() {}.getType());
                        for (int i = 0; i < contentBeans.size(); i++) {
                            ContentBean bean = contentBeans.get(i);
                            String filePath = "";
                            if (articleMode == 2) {
                                filePath = bean.getVideo_url();
                            } else if (articleMode == 3) {
                                filePath = bean.getImg_url();
                            }
                            if (filePath.equals(oldPath)) {
                                if (articleMode == 2) {
                                    bean.setVideo_url(newPath);
                                } else {
                                    bean.setImg_url(newPath);
                                }
                                contentBeans.set(i, bean);
                                break;
                            }
                        }
                        publishBean.setContent(GsonUtil.gson.toJson(contentBeans));
                    }
                }
                // The same test that started the chain decides whether to upload the next file or
                // to finish with a draft save (publish_type 1) or a publish.
                if (!checkAllImageUpload()) {
                    startUploadArticleImages();
                } else {
                    if (publishBean.getPublish_type() == 1) {
                        doSaveDraft(editPosition);
                    } else {
                        doPublishArticle(editPosition);
                    }
                }
            } else if (msg.what == 2 && !isCancelPublish) {
                // The failure is reported to the row at editPosition, and the chain stops because
                // nothing calls startUploadArticleImages again.
                publishFailed(editPosition);
            }
            return true;
        }
    });

    /**
     * Returns true only when every thumbnail, a non-empty vertical image and every content media
     * path start with "http". An empty thumbnail list passes. It checks the same fields in the
     * same order as startUploadArticleImages, so the two agree on when the chain is done.
     */
    private boolean checkAllImageUpload() {
        boolean result = true;
        for (String filePath : publishBean.getThumbnail()) {
            if (!filePath.startsWith("http")) {
                result = false;
                break;
            }
        }
        if (result) {
            String verticalImg = publishBean.getVertical_img();
            if (!TextUtils.isEmpty(verticalImg) && !verticalImg.startsWith("http")) {
                result = false;
            }
            if (result) {
                // The branch follows the tab's articleMode, while the field read inside follows
                // the bean's own mode. For a mode outside 1 to 3 the content is not checked at
                // all.
                if (articleMode == 1) {
                    List<String> imagePathList = RichUtils.returnImageUrlsFromHtml(publishBean.getContent());
                    for (String filePath : imagePathList) {
                        if (!filePath.startsWith("http")) {
                            result = false;
                            break;
                        }
                    }
                } else if (articleMode == 2 || articleMode == 3) {
                    List<ContentBean> contentBeans = GsonUtil.gson.fromJson(publishBean.getContent(), new TypeToken<List<ContentBean>>() {}.getType());
                    for (ContentBean bean : contentBeans) {
                        String filePath = "";
                        if (publishBean.getArticle_mode() == 2) {
                            filePath = bean.getVideo_url();
                        } else if (publishBean.getArticle_mode() == 3) {
                            filePath = bean.getImg_url();
                        }
                        if (!filePath.startsWith("http")) {
                            result = false;
                            break;
                        }
                    }
                }
            }
        }
        if (result) TMLog.i(TAG, "所有文件都上传完成");
        return result;
    }

    /**
     * Sends the bean as a draft. article_id 0 sends neither id key. A stored post whose status is
     * not 1 sends draft_from_id, and a status-1 post sends draft_id with the same id.
     */
    private void doSaveDraft(int position) {
        ((ArticleManageActivity) Objects.requireNonNull(getActivity())).setPublishing(true);
        NewsModel model = NewsModelImpl.getInstance(context);
        JsonObject params = PublishBean.toValueOfJsonObject(publishBean);
        if (publishBean.getArticle_id() != 0) {
            if (publishBean.getStatus() != 1) {
                params.addProperty("draft_from_id", publishBean.getArticle_id());
            } else {
                params.addProperty("draft_id", publishBean.getArticle_id());
            }
        }
        TMLog.i(TAG, params.toString());
        model.saveDraft(TMSharedPUtil.getTMToken(context), params, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                TMLog.i(TAG, response);
                // Cleared before the response is checked, so the bean is released on success and
                // on failure alike.
                publishBean = null;
                ((ArticleManageActivity) Objects.requireNonNull(getActivity())).setPublishing(false);
                // These bodies are turned away before parsing, because an empty string or a JSON
                // array cannot be read as a JsonObject.
                if (response.equals("[]") || response.equals("[ ]") || TextUtils.isEmpty(response)) {
                    publishFailed(position);
                    return;
                }
                JsonObject data = GsonUtil.gson.fromJson(response, JsonObject.class);
                // Only code 200 counts as success, and any other code marks the row failed. A body
                // without "code" would throw here.
                if (data.get("code").getAsInt() == 200) {
                    ArticleManageBean bean = articleManageBeans.get(position);
                    bean.setPublish_status(2);
                    articleManageAdapter.setShowOperationAnim(true);
                    articleManageAdapter.notifyDataSetChanged();
                    // The row shows status 2 first. It is replaced by the server's copy 300 ms
                    // later, on the main looper.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> saveOrPublishSuccessCallback(data, bean, position), 300);
                } else {
                    publishFailed(position);
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                publishBean = null;
                publishFailed(position);
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                publishBean = null;
                publishFailed(position);
            }
        });
    }

    /**
     * Picks the endpoint from the bean. For example, id 0 with status 0 calls addArticle with no
     * id, id 8 with status 1 calls addArticle with draft_id 8, and id 8 with status 2 calls
     * editArticle with article_id 8.
     */
    private void doPublishArticle(int position) {
        ((ArticleManageActivity) Objects.requireNonNull(getActivity())).setPublishing(true);
        NewsModel model = NewsModelImpl.getInstance(context);
        JsonObject params = PublishBean.toValueOfJsonObject(publishBean);
        if (publishBean.getArticle_id() != 0 && publishBean.getStatus() != 1) {
            params.addProperty("article_id", publishBean.getArticle_id());
            TMLog.i(TAG, params.toString());
            model.editArticle(TMSharedPUtil.getTMToken(context), params, new RxStringCallback() {
                @Override
                public void onNext(Object tag, String response) {
                    TMLog.i(TAG, response);
                    ((ArticleManageActivity) Objects.requireNonNull(getActivity())).setPublishing(false);
                    publishBean = null;
                    if (response.equals("[]") || response.equals("[ ]") || TextUtils.isEmpty(response)) {
                        publishFailed(position);
                        return;
                    }
                    JsonObject data = GsonUtil.gson.fromJson(response, JsonObject.class);
                    if (data.get("code").getAsInt() == 200) {
                        ArticleManageBean bean = articleManageBeans.get(position);
                        // A successful edit marks the row with status 4 before the delayed
                        // replacement, the same status the add path uses.
                        bean.setPublish_status(4);
                        articleManageAdapter.setShowOperationAnim(true);
                        articleManageAdapter.notifyDataSetChanged();
                        articleManageAdapter.setShowOperationAnim(false);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> saveOrPublishSuccessCallback(data, bean, position), 300);
                    } else {
                        publishFailed(position);
                    }
                }

                @Override
                public void onError(Object tag, Throwable e) {
                    publishBean = null;
                    publishFailed(position);
                }

                @Override
                public void onCancel(Object tag, Throwable e) {
                    publishBean = null;
                    publishFailed(position);
                }
            });
        } else {
            // A status-1 bean is passed to addArticle with draft_id set to its own article_id.
            if (publishBean.getStatus() == 1) {
                params.addProperty("draft_id", publishBean.getArticle_id());
            }
            TMLog.i(TAG, params.toString());
            model.addArticle(TMSharedPUtil.getTMToken(context), params, new RxStringCallback() {
                @Override
                public void onNext(Object tag, String response) {
                    TMLog.i(TAG, response);
                    publishBean = null;
                    if (response.equals("[]") || response.equals("[ ]") || TextUtils.isEmpty(response)) {
                        publishFailed(position);
                        return;
                    }
                    JsonObject data = GsonUtil.gson.fromJson(response, JsonObject.class);
                    if (data.get("code").getAsInt() == 200) {
                        ArticleManageBean bean = articleManageBeans.get(position);
                        bean.setPublish_status(4);
                        articleManageAdapter.setShowOperationAnim(true);
                        articleManageAdapter.notifyDataSetChanged();
                        articleManageAdapter.setShowOperationAnim(false);
                        // Only the add path passes the response through PointUtil to show a toast.
                        PointUtil.showToast(6, PointUtil.getPoint(data));
                        new Handler(Looper.getMainLooper()).postDelayed(() -> saveOrPublishSuccessCallback(data, bean, position), 300);
                    } else {
                        publishFailed(position);
                    }
                }

                @Override
                public void onError(Object tag, Throwable e) {
                    publishBean = null;
                    publishFailed(position);
                }

                @Override
                public void onCancel(Object tag, Throwable e) {
                    publishBean = null;
                    publishFailed(position);
                }
            });
        }
    }

    /**
     * Every failure path ends here. It sets status 5 on the row, which the retry operation (6)
     * then acts on, and clears the activity's publishing flag.
     */
    private void publishFailed(int position) {
        ArticleManageBean bean = articleManageBeans.get(position);
        bean.setPublish_status(5);
        articleManageAdapter.setShowOperationAnim(true);
        articleManageAdapter.notifyDataSetChanged();
        ((ArticleManageActivity) Objects.requireNonNull(getActivity())).setPublishing(false);
    }

    /**
     * The row is swapped for the server's own copy, read from the response's "data" object. Its
     * thumbnail URLs are only preloaded into Glide, and the row keeps its current thumbnail list
     * so the visible image source does not change.
     */
    private void saveOrPublishSuccessCallback(JsonObject data, ArticleManageBean bean, int position) {
        ArticleManageBean realBean = GsonUtil.gson.fromJson(data.get("data").getAsJsonObject(), ArticleManageBean.class);
        if (realBean.getThumbnail() != null && !realBean.getThumbnail().isEmpty()) {
            for (String imagePath : realBean.getThumbnail()) {
                Glide.with(context).downloadOnly().load(imagePath).preload();
            }
        }
        realBean.setThumbnail(bean.getThumbnail());
        articleManageBeans.set(position, realBean);
        articleManageAdapter.setShowOperationAnim(true);
        articleManageAdapter.notifyDataSetChanged();
        ((ArticleManageActivity) Objects.requireNonNull(getActivity())).setPublishing(false);
    }

    /**
     * The server's "msg" is shown in a toast for any code, but the row is removed only on 200. An
     * empty or "[]" body just closes the dialog.
     */
    private void doDeleteArticle(int position, int articleId) {
        showLoadingDialog();
        NewsModel model = NewsModelImpl.getInstance(context);
        JsonObject params = new JsonObject();
        params.addProperty("article_id", articleId);
        model.deleteArticle(TMSharedPUtil.getTMToken(context), params, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                TMLog.i(TAG, response);
                hideLoadingDialog();
                if (response.equals("[]") || response.equals("[ ]") || TextUtils.isEmpty(response)) {
                    return;
                }
                JsonObject data = GsonUtil.gson.fromJson(response, JsonObject.class);
                int code = data.get("code").getAsInt();
                String msg = data.get("msg").getAsString();
                showToast(msg);
                if (code == 200) {
                    // Removal is by the position captured when the dialog opened.
                    articleManageBeans.remove(position);
                    articleManageAdapter.notifyDataSetChanged();
                    if (articleManageBeans.isEmpty()) {
                        llEmptyView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                hideLoadingDialog();
                showToast("删除失败");
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Deletion runs only when the dialog reports a confirm, and cancelling does nothing.
     */
    private void showDeleteArticleDialog(int position, int articleId) {
        DeleteArticleTipsDialog dialog = new DeleteArticleTipsDialog(context, isConfirm -> {
            if (isConfirm) {
                doDeleteArticle(position, articleId);
            }
        });
        dialog.show();
    }

    /**
     * Each edit screen gets the row converted to a PublishBean under "publishBean". The edited
     * bean comes back through onActivityResult with REQUEST_CODE_EDIT.
     */
    private void editArticle(ArticleManageBean bean) {
        Intent intent = new Intent(context, PublishArticleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("publishBean", PublishBean.transformFromArticleManage(bean));
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    /**
     * Same hand-off as editArticle, for mode-3 rows.
     */
    private void editAtlas(ArticleManageBean bean) {
        Intent intent = new Intent(context, PublishAtlasActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("publishBean", PublishBean.transformFromArticleManage(bean));
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    /**
     * Same hand-off as editArticle, for mode-2 rows.
     */
    private void editVideo(ArticleManageBean bean) {
        Intent intent = new Intent(context, PublishVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("publishBean", PublishBean.transformFromArticleManage(bean));
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    /**
     * Opens the editor for this tab's mode with a new bean that carries only the subscription id
     * and mode. A returned bean with article_id 0 is added as row 0 in onActivityResult.
     */
    private void doPublish() {
        PublishBean publishBean = new PublishBean();
        publishBean.setSubscribe_id(subscribeId);
        publishBean.setArticle_mode(articleMode);
        Bundle bundle = new Bundle();
        bundle.putParcelable("publishBean", publishBean);
        Intent intent = new Intent();

        if (articleMode == 1) {
            intent.setClass(context, PublishArticleActivity.class);
        } else if (articleMode == 2) {
            intent.setClass(context, PublishVideoActivity.class);
        } else if (articleMode == 3) {
            intent.setClass(context, PublishAtlasActivity.class);
        }
        bundle.putInt("subscribeId", subscribeId);
        // Extras sent to the editor alongside the bean.
        bundle.putBoolean("isNeedJumpToArticleManage", false);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

}
