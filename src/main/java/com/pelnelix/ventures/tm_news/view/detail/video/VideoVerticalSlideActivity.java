/*
 * Shows a vertically paged feed of videos. It starts from a list and index passed in the Intent
 * and adds more pages from the server, in either tag mode or channel mode. When the
 * ViewPagerLayoutManager reports a new page, the listener updates nowPlayIndex,
 * currentOperationIndex and articleId. playVideo then resolves the follow state, which leads
 * through checkArticleIsSubscribeCallback to loading the article detail (from cache or network),
 * recording history and checking the star state, and then it starts the player in the first
 * attached child. Row buttons report back through onItemOperation with a type code, and EventBus
 * events from dialogs and other screens act on the same current-item state.
 */
package com.pelnelix.ventures.tm_news.view.detail.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.pelnelix.ventures.api.callback.RxResultCallback;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.video.VideoVerticalSlideAdapter;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.bean.v3.SubscribeListBean;
import com.pelnelix.ventures.tm_news.event.HideVerticalVideoTitle;
import com.pelnelix.ventures.tm_news.event.InputEvent;
import com.pelnelix.ventures.tm_news.event.ShieldEvent;
import com.pelnelix.ventures.tm_news.event.StarEvent;
import com.pelnelix.ventures.tm_news.event.StarLocalEvent;
import com.pelnelix.ventures.tm_news.event.UnLikeEvent;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.OperateUtil;
import com.pelnelix.ventures.tm_news.util.PointUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.view.detail.BaseArticleDetailActivity;
import com.pelnelix.ventures.tm_news.widget.DialogVerticalSlideComment;
import com.pelnelix.ventures.tm_news.widget.ShieldDialogNotice;
import com.pelnelix.ventures.tm_news.widget.TextInputDialogFragment;
import com.pelnelix.ventures.tm_news.widget.dy.OnViewPagerListener;
import com.pelnelix.ventures.tm_news.widget.dy.ViewPagerLayoutManager;
import com.pelnelix.ventures.tm_news.widget.video.TMPlayer2;
import com.pelnelix.ventures.tm_subscribe.event.RefreshFollowedSubscribeEvent;
import com.pelnelix.ventures.tm_subscribe.model.SubscribeModelImpl;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.TMLoginManager;
import com.pelnelix.ventures.tools.TMStatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the row-action listener so the adapter can send taps here, and the login listener so
 * the follow state is checked again when the user logs in or out.
 */
public class VideoVerticalSlideActivity extends BaseArticleDetailActivity implements VideoVerticalSlideAdapter.DyItemOperationListener, TMLoginManager.OnLoginListener {

    /**
     * Paged by layoutManager. playVideo treats the child at index 0 as the visible page.
     */
    private RecyclerView rvVerticalVideo;
    private ImageView image_back;
    /**
     * Total item count reported by channel-mode responses. Tag-mode loads never set it, so it
     * stays 0 and load-more keeps requesting further pages.
     */
    private int total;
    //获取列表数据
    private NewsModelImpl newsModel;
    //缓存的视频详情数据
    private ArrayMap<Integer,JsonObject> cacheVideoItemList = new ArrayMap<>();
    //适配器
    private VideoVerticalSlideAdapter verticalSlideAdapter;
    //点赞数据，页面暂停时发送
    private Map<Integer,Integer> likeMap = new HashMap<>();
    //接受传递过来的数据
    private List<ListV3Item> videoItemList = new ArrayList<>();

    /**
     * Position of the page now playing, with -1 for none. onPageSelected ignores a selection equal
     * to it, and onPause releases players only when it is above -1.
     */
    private int nowPlayIndex = -1;

    //当前需要播放视频下标
    private int videoIndex = -1;
    //当前操作视频的下标
    private int currentOperationIndex = 0;

    private Context mContext;

    //频道的id
    private int typeId;

    //是否按标签加载数据
    private boolean isTag = false;

    //频道的标签
    private String currentTag ;

    //加载数据的页码
    private int pageIndex = 1;

    //是否是新的竖屏视频详情
    private boolean isVideoVerticalDy = false;

    /**
     * Only load-more is enabled on this layout. Pull-to-refresh is switched off in
     * initRefreshAndLoad.
     */
    private SmartRefreshLayout srlRefresh;

    /**
     * Its OnViewPagerListener, set in setClick, drives playback and tracks the current item.
     */
    private ViewPagerLayoutManager layoutManager;

    /**
     * The order of steps matters. findID must run before initVariable, because initVariable
     * configures srlRefresh. The adapter is built after initVariable so it receives the final
     * articleSource, list and isVideoVerticalDy flag. initData runs last so that scrolling and
     * loading happen with the adapter already attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_vertical_slide);
        TMLoginManager.registerLoginChangeListener(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
        TMStatusBarUtil.translucentStatusBar(this,true);
        mContext = this;
        newsModel = NewsModelImpl.getInstance(this);
        findID();
        initVariable();
        verticalSlideAdapter = new VideoVerticalSlideAdapter(mContext,this,articleSource,videoItemList,isVideoVerticalDy);
        rvVerticalVideo.setAdapter(verticalSlideAdapter);
        super.initView();
        initData();
        setClick();
    }

    /**
     * Releases every player instance held by the shared video manager, then removes both listener
     * registrations made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        TMLoginManager.unregisterLoginChangeListener(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//registered为true则取消注册
        }
    }

    /**
     * 变量赋值
     */
    private void initVariable() {
        Intent intent = getIntent();
        if(null != intent) {
            articleId = intent.getIntExtra("id", 0);
            videoIndex = intent.getIntExtra("videoIndex", 0);
            currentOperationIndex = intent.getIntExtra("videoIndex", 0);
            typeId = intent.getIntExtra("type_id", 0);
            articleSource = intent.getIntExtra("article_source", 1);
            currentTag = intent.getStringExtra("currentTag");
            isTag = intent.getBooleanExtra("isTag",false);
            isVideoVerticalDy = intent.getBooleanExtra("isVideoVerticalDy",false);
            // The passed list is copied into this activity's own list.
            List<ListV3Item> videoItemList = (List<ListV3Item>) intent.getSerializableExtra("videoList");
            // The refresh layout is configured here, inside the Intent check, and needs srlRefresh
            // to be already found.
            initRefreshAndLoad();
            if (videoItemList != null && !videoItemList.isEmpty()){
                this.videoItemList.addAll(videoItemList);
            }
            // Starting nowPlayIndex at the start index makes onInitComplete's neighbour test pass.
            // It also makes a later onPageSelected for this same position return early.
            nowPlayIndex = videoIndex;

        }
    }

    /**
     * With a passed list, pageIndex is derived from its size at 20 items per page. For example, 45
     * items give 45 / 20 = 2, and 15 items give 0, so the first load-more asks for page 1. Tag
     * mode fetches right away with that pageIndex, and items whose ids are already present are
     * filtered out in getArticleListCallback. With no passed list, the first page is loaded and
     * gotoPosition is not called.
     */
    private void initData() {
        if(this.videoItemList != null && this.videoItemList.size() > 0){
            pageIndex = this.videoItemList.size() / 20;
            gotoPosition();
            if (isTag){
                loadData();
            }
        }else{
            loadData();
        }
    }

    @Override
    protected void checkArticleIsSubscribe() {
        if (videoItemList != null){
            // The source follows the current item: 2 when it is followed, else 1.
            this.articleSource = videoItemList.get(currentOperationIndex).getIs_subscribe() == 1 ? 2 : 1;
        }
        super.checkArticleIsSubscribe();
    }

    @Override
    protected void checkArticleIsSubscribeCallback(int type) {
        super.checkArticleIsSubscribeCallback(type);
        articleSource = type;
        getArticleDetail();
        checkIsLike();
    }

    /**
     * A cache hit reuses the stored full response for articleId and marks it as cached. Otherwise
     * the detail is requested, with "yes" sent only when articleMode is 1.
     */
    private void getArticleDetail() {
        JsonObject cacheData = cacheVideoItemList.get(articleId);
        if (null != cacheData){
            getArticleDetailCallback(cacheData,true);
        }else {
            newsModel.getArticleOne(
                    TMSharedPUtil.getTMToken(this),
                    articleId,
                    articleSource,
                    articleMode == 1 ? "yes":"",
                    new RxStringCallback() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onNext(Object tag, String response) {
                            TMLog.i(TAG, response);
                            JsonObject jsonObject = GsonUtil.gson.fromJson(response, JsonObject.class);
                            // A response without a "code" field is treated as a network failure,
                            // and the whole feed activity closes.
                            if (jsonObject != null && jsonObject.has("code")) {
                                getArticleDetailCallback(jsonObject,false);
                            }else {
                                showToast("网络错误");
                                finish();
                            }
                        }

                        @Override
                        public void onCancel(Object tag, Throwable e) {

                        }

                        @Override
                        public void onError(Object tag, Throwable e) {
                            showToast("网络错误");
                            finish();
                        }
                    }
            );
        }
    }

    /**
     * On code 200 with "data", the parsed item replaces the entry at whatever
     * currentOperationIndex holds when this runs. It becomes articleDetail for the base class and
     * is added to history. Any other code shows the server's "msg" and closes the activity; the
     * 500 branch and the final branch do the same thing. A 200 response without "data" does
     * nothing.
     */
    private void getArticleDetailCallback(JsonObject jsonObject,boolean isCache){
        int code = jsonObject.get("code").getAsInt();
        if (200 == code) {
            if (jsonObject.has("data")) {
                // The detail is parsed again from the JSON each time, so a cached replay produces
                // a new item object rather than reusing the old one.
                ListV3Item itemDetail = GsonUtil.gson.fromJson(
                        GsonUtil.gson.toJson(jsonObject.get("data")),
                        ListV3Item.class
                );
                videoItemList.set(currentOperationIndex,itemDetail);
                // Items rebuilt from cache get point 0, so only a fresh network load keeps the
                // point value from the response.
                if (isCache){
                    itemDetail.setPoint(0);
                }
                // The raw response is cached, not the parsed item. Nothing in this class removes
                // entries.
                cacheVideoItemList.put(articleId,jsonObject);
                refreshVideoData(itemDetail);
                articleDetail = itemDetail;
                // articleDetail must be assigned before this call and before addHistory, because
                // both read it.
                super.showArticleDetail();
                addHistory();
            }
        } else if(code == 500){
            showToast(jsonObject.get("msg").getAsString());
            finish();
        } else {
            showToast(jsonObject.get("msg").getAsString());
            finish();
        }
    }

    /**
     * Redraws only when the row is laid out. An off-screen row is skipped and its data is shown
     * when it is bound again.
     */
    private void refreshVideoData(ListV3Item itemDetail) {
        View view = findViewByPosition(currentOperationIndex);
        if (view == null){
            return;
        }
        VideoVerticalSlideAdapter.ViewHolder viewHolder = (VideoVerticalSlideAdapter.ViewHolder) rvVerticalVideo.getChildViewHolder(view);
        verticalSlideAdapter.showArticleDetail(viewHolder,currentOperationIndex,itemDetail,false);
    }

    /**
     * Records the current articleDetail in history. The result is ignored by all three callbacks.
     */
    private void addHistory() {
        newsModel.addHistory(
                TMSharedPUtil.getTMToken(mContext),
                articleDetail.getTitle(),
                articleId,
                articleDetail.getOther_title(),
                StringUtil.getExtendStr(articleDetail),
                StringUtil.getThumb(articleDetail),
                new RxStringCallback() {
                    @Override
                    public void onNext(Object tag, String response) {

                    }

                    @Override
                    public void onCancel(Object tag, Throwable e) {

                    }

                    @Override
                    public void onError(Object tag, Throwable e) {

                    }
                }
        );
    }

    /**
     * A negative index shows a "removed or unavailable" toast and falls back to 0. Index 0 needs
     * no scroll, and an index past the end of the list is ignored.
     */
    private void gotoPosition() {
        if (videoIndex < 0){
            showToast("该视频已被删除或已下架");
            videoIndex = 0;
        }
        if (videoIndex > 0 && videoIndex < videoItemList.size()){
            rvVerticalVideo.scrollToPosition(videoIndex);
        }
    }

    private void initRefreshAndLoad() {
        srlRefresh.setRefreshHeader(new ClassicsHeader(mContext));
        srlRefresh.setRefreshFooter(new ClassicsFooter(mContext));
        // Zero footer height keeps the loading footer from taking up space while auto load-more
        // still fires.
        srlRefresh.setFooterHeight(0f);
        srlRefresh.setEnableAutoLoadMore(true);//设置是否启用自动加载更多（在列表滑动到底部时，自动触发加载事件
        srlRefresh.setEnableScrollContentWhenLoaded(true);//设置加载完成后是否滚动内容显示新数据
        srlRefresh.setDisableContentWhenRefresh(false);
        srlRefresh.setDisableContentWhenLoading(false);
        srlRefresh.setEnableRefresh(false);
        // Decides whether another page exists. If total is 0 (unknown or tag mode), it always
        // fetches. With total 50 and 40 items it fetches page pageIndex + 1. With 50 items it
        // stops and shows the no-more toast.
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            if (total == 0 ){
                pageIndex++;
                loadData();
            } else if (videoItemList.size() < total ){
                pageIndex++;
                loadData();
            } else {
                srlRefresh.finishLoadMore();
                showToast("没有啦~");
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        if (isTag){
            getTypeListByTag();
        }else {
            getArticleListByType();
        }
    }

    /**
     * 根据频道的标签获取频道数据
     */
    private void getTypeListByTag() {
        String token = TMSharedPUtil.getTMToken(mContext);
        JsonObject params = new JsonObject();
        if (typeId > 0){
            params.addProperty("type_id", typeId);
        }
        params.addProperty("mark", currentTag);
        params.addProperty("article_mode", "2,6");
        params.addProperty("page", pageIndex);
        params.addProperty("page_size", 20);
        newsModel.getArticleListByMarks(token, params, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                TMLog.i(TAG, response);
                List<ListV3Item> itemList = new ArrayList<>();
                if (!TextUtils.isEmpty(response) && !response.equals("[]") && !response.equals("[ ]")) {
                    JsonObject result = GsonUtil.gson.fromJson(response, JsonObject.class);
                    if (null != result && result.has("data") && !result.get("data").isJsonNull() && result.get("data").isJsonObject()) {
                        JsonObject dataObject = result.getAsJsonObject("data");
                        if (null != dataObject && dataObject.has("list") && dataObject.get("list").isJsonArray()){
                            itemList.addAll(GsonUtil.gson.fromJson(dataObject.get("list"), new TypeToken<List<ListV3Item>>() {
                            }.getType()));
                        }
                    }
                }
                getArticleListCallback(itemList);
            }

            @Override
            public void onError(Object tag, Throwable e) {
                getArticleListCallback(new ArrayList<>());
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                getArticleListCallback(new ArrayList<>());
            }
        });
    }

    /**
     * 根据频道获取频道数据
     */
    private void getArticleListByType() {
        JsonObject params = new JsonObject();
        params.addProperty("type_id",typeId);
        params.addProperty("index", pageIndex);
        params.addProperty("page_size", 20);
        params.addProperty("is_two_type", "1");
        params.addProperty("article_modes", "2,6");
        newsModel.getTypeArticleListV3(params, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int code, String msg, JsonObject jsonObject) {
                List<ListV3Item> itemList = new ArrayList<>();
                if (jsonObject != null && jsonObject.get("list") != null){
                    itemList = GsonUtil.gson.fromJson(
                            jsonObject.get("list"),
                            new TypeToken<List<ListV3Item>>() {
                            }.getType()
                    );
                    if (jsonObject.has("total")){
                        total = jsonObject.get("total").getAsInt();
                    }
                }
                getArticleListCallback(itemList);
            }

            // An error only ends the load-more spinner. getArticleListCallback is not called, so
            // no toast is shown and the list is unchanged.
            @Override
            public void onError(Object tag, Throwable e) {
                super.onError(tag, e);
                srlRefresh.finishLoadMore();
            }
        });
    }

    /**
     * Ends both spinners first so the layout is not left loading, then appends only unseen items.
     * For example, 20 incoming items of which 5 share an article id with existing rows add 15. The
     * check compares every incoming item with every existing one. If all items are duplicates,
     * nothing is added but the adapter is still notified and no toast is shown.
     */
    private void getArticleListCallback(List<ListV3Item> itemList){
        srlRefresh.finishLoadMore();
        srlRefresh.finishRefresh();
        List<ListV3Item> videoItems = new ArrayList<>();
        if (itemList != null && itemList.size() > 0){
            for (int i = 0; i < itemList.size(); i++) {
                int articleId = itemList.get(i).getArticle_id();
                boolean isResetData = false;
                for (int j = 0; j < videoItemList.size(); j++) {
                    // An incoming item is dropped when its article id is already in the list.
                    if (videoItemList.get(j).getArticle_id() == articleId){
                        isResetData = true;
                        break;
                    }
                }
                if (!isResetData){
                    videoItems.add(itemList.get(i));
                }
            }
            videoItemList.addAll(videoItems);
            verticalSlideAdapter.notifyDataSetChanged();
        }else {
            showToast("没有啦~");
        }
    }

    private void setClick(){
        image_back.setOnClickListener(view ->{
            finish();
        });

        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            //初始化完成
            @Override
            public void onInitComplete() {
                Log.i("layoutManager",
                        "onInitComplete: " + videoIndex);

                if (videoIndex >= 0 && ( videoIndex == nowPlayIndex+1 || videoIndex == nowPlayIndex-1 || videoIndex == nowPlayIndex)){
                    nowPlayIndex = videoIndex;
                }
                playVideo();

            }


            //释放
            @Override
            public void onPageRelease(boolean isNext, int position) {
                if (nowPlayIndex == position) {
                    releaseVideo();
                }
            }

            //选中
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (position == nowPlayIndex) {
                    return;
                }

                nowPlayIndex = position;

                currentOperationIndex = position;

                articleId = videoItemList.get(currentOperationIndex).getArticle_id();

                hideDrag();

                initDrag();

                playVideo();

            }
        });
    }

    @Override
    public void initDrag(){
        super.initDrag();
    }

    private void findID() {
        srlRefresh = findViewById(R.id.srl_refresh);
        rvVerticalVideo = findViewById(R.id.recycler_dy);
        image_back = findViewById(R.id.image_back);
        //设置布局管理器
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        rvVerticalVideo.setLayoutManager(layoutManager);
    }

    /**
     * 释放，可做翻过的页面做释放播放
     */
    private void releaseVideo() {

        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Returns early when no child is attached yet, for example before the first layout pass.
     */
    private void playVideo() {
        if (rvVerticalVideo == null || rvVerticalVideo.getChildAt(0) == null){
            return;
        }
        if (nowPlayIndex < videoItemList.size()){
            ListV3Item itemDetail = videoItemList.get(nowPlayIndex);
            if (itemDetail != null){
                int isFollow = itemDetail.getIs_subscribe();
                // A follow flag of -1 means unknown, so the server is asked. Otherwise the source
                // is mapped locally: 1 gives 2, and any other value gives 1. Either path ends in
                // the detail fetch and the star check.
                if (isFollow == -1){
                    checkArticleIsSubscribe();
                }else {
                    checkArticleIsSubscribeCallback(isFollow == 1 ? 2 : 1);
                }
            }
        }
        // The first attached child is taken as the visible page. The seek bar is reset to 0 and
        // the loading line is shown before playback starts. When nowPlayIndex is past the end of
        // the list, the detail steps are skipped but the player still starts.
        View itemView = rvVerticalVideo.getChildAt(0);
        TMPlayer2 player = itemView.findViewById(R.id.vertical_slide_player);
        View line = itemView.findViewById(R.id.v_loading_line);
        SeekBar bottomSeekBar = itemView.findViewById(R.id.bottom_seek_bar);
        if (bottomSeekBar != null){
            bottomSeekBar.setProgress(0);
            bottomSeekBar.setVisibility(View.VISIBLE);
        }
        if (line != null){
            line.setVisibility(View.VISIBLE);
        }
        if(player != null){
            player.startPlayLogic();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (likeMap != null && likeMap.size() > 0){
            EventBus.getDefault().post(likeMap);
        }
        if (nowPlayIndex > -1){
            GSYVideoManager.releaseAllVideos();
        }
    }


    @Override
    public void onItemOperation(int index, int type) {
        currentOperationIndex = index;
        if (type == 3){
            doComment();
        }else if (type == 4){
            doPublishComment();
        }else if (type == 1){
            doPraise();
        }else if (type == 2) {
            doLike();
        }else if (type == 5) {
            doVideoPlayerLongClick();
        }else if (type == 6) {
            doFollowSubscribe();
        }
    }

    /**
     * The dialog receives the item of the current row and the current article source.
     */
    private void doComment() {
        new DialogVerticalSlideComment(mContext, videoItemList.get(currentOperationIndex),articleSource).show();
    }

    private void doPublishComment(){
        showTextInputDialog(currentOperationIndex);
    }

    /**
     * The lock on the activity only covers sending the request. Responses arrive later, outside
     * it. The branch is chosen from articleDetail's praise flag, while the result is written to
     * the list entry.
     */
    private void doPraise() {
        synchronized (this) {
            if (!isLogin()) {
                return;
            }
            if (articleDetail == null) {
                return;
            }
            showLoadingDialog(false);

            JsonObject params = new JsonObject();
            params.addProperty("article_id", articleId);
            // After getArticleDetailCallback, articleDetail and the current list entry are the
            // same object. While the current item is the one last loaded, setting is_praise on the
            // entry therefore decides the branch on the next tap.
            if (articleDetail.getIs_praise() == 0) {
                newsModel.praiseArticle(TMSharedPUtil.getTMToken(mContext), params, new RxStringCallback() {
                    @Override
                    public void onError(Object tag, Throwable e) {
                        hideLoadingDialog();
                        showToast("网络错误");
                    }

                    @Override
                    public void onCancel(Object tag, Throwable e) {
                        hideLoadingDialog();
                        showToast("请求取消");
                    }

                    @Override
                    public void onNext(Object tag, String response) {
                        hideLoadingDialog();
                        Log.d(TAG, "onNext: " + response);
                        JsonObject jsonObject = GsonUtil.gson.fromJson(response, JsonObject.class);
                        if (jsonObject != null && jsonObject.has("code")) {
                            int code = jsonObject.get("code").getAsInt();
                            if (200 == code) {
                                ListV3Item itemDetail = videoItemList.get(currentOperationIndex);
                                itemDetail.setIs_praise(1);
                                // For example, a praise_num of 7 becomes 8 here, and the redraw
                                // shows it at once. A positive point value from the response
                                // replaces the plain success toast with a points toast of kind 3.
                                int likeNum = itemDetail.getPraise_num() + 1;
                                itemDetail.setPraise_num(likeNum);
                                videoItemList.set(currentOperationIndex,itemDetail);
                                refreshVideoData(itemDetail);
                                int point = PointUtil.getPoint(jsonObject);
                                if (point > 0){
                                    PointUtil.showToast(3,point);
                                }else {
                                    showToast("点赞成功");
                                }
                            } else if (501 == code) {
                                // Code 501 is handled as an expired login. Any other non-200 code
                                // shows the server's message.
                                showToast("用户信息过期，请重新登录");
                            } else {
                                showToast(jsonObject.get("msg").getAsString());
                            }
                        } else {
                            showToast("网络错误");
                        }
                    }
                });
            }else {
                newsModel.cancelPraiseArticle(TMSharedPUtil.getTMToken(mContext), params, new RxStringCallback() {
                    @Override
                    public void onError(Object tag, Throwable e) {
                        hideLoadingDialog();
                        showToast("网络错误");
                    }

                    @Override
                    public void onCancel(Object tag, Throwable e) {
                        hideLoadingDialog();
                        showToast("请求取消");
                    }

                    @Override
                    public void onNext(Object tag, String response) {
                        hideLoadingDialog();
                        Log.d(TAG, "onNext: " + response);
                        JsonObject jsonObject = GsonUtil.gson.fromJson(response, JsonObject.class);
                        if (jsonObject != null && jsonObject.has("code")) {
                            int code = jsonObject.get("code").getAsInt();
                            if (200 == code) {
                                ListV3Item itemDetail = videoItemList.get(currentOperationIndex);
                                itemDetail.setIs_praise(0);
                                // This is the reverse of the praise path: for example, a
                                // praise_num of 8 becomes 7 and the flag is cleared.
                                int likeNum = itemDetail.getPraise_num() - 1;
                                itemDetail.setPraise_num(likeNum);
                                videoItemList.set(currentOperationIndex,itemDetail);
                                refreshVideoData(itemDetail);
                                showToast("取消点赞成功");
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
            }
        }
    }

    /**
     * Opens the block dialog for the current article, passing articleId for both of its id
     * arguments.
     */
    private void doVideoPlayerLongClick(){
        //屏蔽
      ShieldDialogNotice shieldDialogNotice = new ShieldDialogNotice(VideoVerticalSlideActivity.this,articleId,articleId);
        shieldDialogNotice.show();
    }

    /**
     * Asks the server whether the current article is starred. The result is kept in the inherited
     * starId, which doLike uses to choose between deleting and adding a star.
     */
    private void checkIsLike(){
        newsModel.checkIsStar(
                TMSharedPUtil.getTMToken(mContext),
                String.valueOf(articleId),
                new RxNewsBaseCallBack<JsonObject>(mContext) {
                    @Override
                    protected void OnNext(Object tag, int code, String msg, JsonObject jsonObject) {
                        Log.i(TAG, "checkIsStar: " + GsonUtil.gson.toJson(jsonObject));
                        // An empty object means the article is not starred: starId is reset and the
                        // icon is left as it is. Otherwise the star id is kept and the collected icon
                        // is shown on the current row.
                        if (GsonUtil.gson.toJson(jsonObject).equals("{}") || jsonObject.isJsonNull()){
                            starId = -1;
                            return;
                        }else {
                            starId = jsonObject.get("star_id").getAsInt();
                            View view = findViewByPosition(currentOperationIndex);
                            if (view != null){
                                Drawable drawable = getResources().getDrawable(R.drawable.ic_video_vertical_slide_collected);
                                TextView tv_like_num = view.findViewById(R.id.tv_like_num);
                                tv_like_num.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
                            }

                        }
                    }
                }
        );
    }

    /**
     * Requires a logged-in user and the current row laid out, because the result is drawn on that
     * row. The request is sent for the item's subscribe id and the stored member id.
     */
    private void doFollowSubscribe() {
        synchronized (this) {
            if (!isLogin()) {
                return;
            }
            if (findViewByPosition(currentOperationIndex) == null){
                return;
            }
            ListV3Item articleDetail = videoItemList.get(currentOperationIndex);
            // getSubscribe_list is round-tripped through JSON to get a SubscribeListBean, whatever
            // type the item stores it as.
            SubscribeListBean subscribeListBean = GsonUtil.gson.fromJson(
                    GsonUtil.gson.toJson(articleDetail.getSubscribe_list()),
                    SubscribeListBean.class);
            showLoadingDialog();
            String member_token = TMSharedPUtil.getTMToken(mContext);
            SubscribeModelImpl.getInstance(this).followSubscribe(member_token,
                    subscribeListBean.getSubscribe_id() , TMSharedPUtil.getTMUser(this).getMember_id(), new RxResultCallback<JsonObject>() {
                        @Override
                        public void onNext(Object tag, int code, String message, JsonObject data) {
                            hideLoadingDialog();
                            if (code == 200) {
                                subscribeListBean.setIs_like(true);
                                articleDetail.setSubscribe_list(subscribeListBean);
                                videoItemList.set(currentOperationIndex,articleDetail);
                                // The row is drawn with the follow animation on, then redrawn
                                // after 1000 ms with it off. The follow event is also delivered to
                                // refreshFollowSubscribe in this activity and to any other
                                // subscriber. A non-200 code only hides the loading dialog.
                                verticalSlideAdapter.setShowOperationAnim(true);
                                refreshVideoData(articleDetail);
                                new Handler().postDelayed(()-> {
                                    verticalSlideAdapter.setShowOperationAnim(false);
                                    refreshVideoData(articleDetail);
                                },1000);
                                RefreshFollowedSubscribeEvent event = new RefreshFollowedSubscribeEvent();
                                event.subscribeId = subscribeListBean.getSubscribe_id();
                                event.isFollow = true;
                                EventBus.getDefault().post(event);
                            }
                        }

                        @Override
                        public void onError(Object tag, Throwable e) {
                            hideLoadingDialog();
                        }

                        @Override
                        public void onCancel(Object tag, Throwable e) {
                            hideLoadingDialog();
                        }
                    });
        }
    }

    /**
     * Sends two independent requests. The like or unlike request is chosen from the item's is_like
     * flag, and the star add or delete is chosen from starId. Only the star request re-enables the
     * button, hides the loading dialog and updates the count through changeStarNum. The like
     * request only shows a points toast.
     */
    private void doLike() {
        synchronized (this) {
            if (!isLogin()) {
                return;
            }
            View view = findViewByPosition(currentOperationIndex);
            if (view == null){
                return;
            }
            showLoadingDialog(false);
            TextView tv_like_num = view.findViewById(R.id.tv_like_num);
            // Disabled until the star request finishes, so repeated taps cannot queue more
            // toggles.
            tv_like_num.setEnabled(false);
            ListV3Item item = videoItemList.get(currentOperationIndex);
            if(item.isIs_like()){
               newsModel.noLikeArticle(
                       TMSharedPUtil.getTMToken(mContext),
                       articleId,new RxNewsBaseCallBack<JsonObject>(mContext) {
                           @Override
                           protected void OnNext(Object tag, int code, String msg, JsonObject jsonObject) {

                           }
                       });
            }else {
                newsModel.likeArticle(
                        TMSharedPUtil.getTMToken(mContext),
                        articleId, new RxStringCallback() {
                            @Override
                            public void onNext(Object tag, String response) {
                                JsonObject jsonObject = GsonUtil.gson.fromJson(response, JsonObject.class);
                                int point = PointUtil.getPoint(jsonObject);
                                PointUtil.showToast(4, point);
                            }

                            @Override
                            public void onCancel(Object tag, Throwable e) {

                            }

                            @Override
                            public void onError(Object tag, Throwable e) {

                            }
                        });
            }
            // A starId of -1 means no star is known, so a star is added. Any other value is
            // deleted by that id and then reset to -1 on success.
            if (starId != -1){
                newsModel.deleteStar(TMSharedPUtil.getTMToken(mContext),
                        String.valueOf(starId), new RxStringCallback() {
                            @Override
                            public void onError(Object tag, Throwable e) {
                                hideLoadingDialog();
                                tv_like_num.setEnabled(true);
                                showToast("网络错误");
                            }

                            @Override
                            public void onCancel(Object tag, Throwable e) {
                                hideLoadingDialog();
                                tv_like_num.setEnabled(true);
                            }

                            @Override
                            public void onNext(Object tag, String response) {
                                hideLoadingDialog();
                                tv_like_num.setEnabled(true);
                                Log.d(TAG, "onNext: " + response);
                                JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                                if (jsonObject != null && jsonObject.has("code")) {
                                    int code = jsonObject.get("code").getAsInt();
                                    if (200 == code) {
                                        showToast("取消收藏");
                                        starId = -1;
                                        changeStarNum(TYPE_UNLIKE);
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
            }else {
                // The thumbnail field holds a JSON array of URLs, and only the first is sent. An
                // empty value or "{}" sends an empty string.
                String thumbnail =  "";
                String pic = item.getThumbnail();
                if (!TextUtils.isEmpty(pic) && !"{}".equals(pic)) {
                    List<String> url = GsonUtil.gson.fromJson(pic, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    if (url != null && !url.isEmpty()) {
                        thumbnail =  url.get(0);
                    }
                }
                newsModel.addStar(
                        TMSharedPUtil.getTMToken(mContext),
                        item.getTitle(), articleId + "",
                        TextUtils.isEmpty(item.getOther_title()) ? "":item.getOther_title(),
                        StringUtil.getExtendStr(item), thumbnail,
                        new RxStringCallback() {
                            @Override
                            public void onError(Object tag, Throwable e) {
                                hideLoadingDialog();
                                tv_like_num.setEnabled(true);
                                showToast("网络错误");
                            }

                            @Override
                            public void onCancel(Object tag, Throwable e) {
                                hideLoadingDialog();
                                tv_like_num.setEnabled(true);
                            }

                            @Override
                            public void onNext(Object tag, String response) {
                                hideLoadingDialog();
                                tv_like_num.setEnabled(true);
                                Log.d(TAG, "onNext: " + response);
                                JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
                                if (jsonObject != null && jsonObject.has("code")) {
                                    int code = jsonObject.get("code").getAsInt();
                                    if (200 == code) {
                                        // The new star id is read from data.star_id so that the
                                        // next tap can delete this star.
                                        starId = jsonObject.get("data").getAsJsonObject().get("star_id").getAsInt();
                                        changeStarNum(TYPE_LIKE);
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
                        }, 2);
            }
        }
    }

    /**
     * Returns null when there is no layout manager or the position is not laid out. Callers treat
     * null as "row not on screen" and skip the work.
     */
    private View findViewByPosition(int position){
        RecyclerView.LayoutManager layoutManager = rvVerticalVideo.getLayoutManager();
        if (layoutManager == null){
            return null;
        }else {
            return layoutManager.findViewByPosition(position);
        }
    }

    /**
     * The article id of the tapped row goes in "comment_id". The "FROM_VERTICAL_SLIDE_DETAIL" tag
     * lets handText pick out input that came from this screen.
     */
    private void showTextInputDialog(int index) {
        TextInputDialogFragment textInputDialog = new TextInputDialogFragment();
        Bundle bundle = new Bundle();
        //发表评论
        bundle.putString("type", "ADD_COMMENT");
        bundle.putString("fromType", "FROM_VERTICAL_SLIDE_DETAIL");

        bundle.putInt("comment_id",videoItemList.get(index).getArticle_id());
        textInputDialog.setArguments(bundle);
        textInputDialog.show(getFragmentManager(), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFollowSubscribe(RefreshFollowedSubscribeEvent event) {
        if (event.subscribeId == 0){
            return;
        }
        View view = findViewByPosition(currentOperationIndex);
        if (view == null){
            return;
        }
        VideoVerticalSlideAdapter.ViewHolder viewHolder = (VideoVerticalSlideAdapter.ViewHolder) rvVerticalVideo.getChildViewHolder(view);
        if (viewHolder == null){
            return;
        }
        ListV3Item articleDetail = videoItemList.get(currentOperationIndex);
        if (articleDetail.getSubscribe_id() == event.subscribeId){
            // Parses with the tm_news GsonUtil after serializing with the tools GsonUtil, turning
            // the stored value into a SubscribeListBean.
            SubscribeListBean subscribeListBean = com.pelnelix.ventures.tm_news.util.GsonUtil.gson.fromJson(
                    GsonUtil.gson.toJson(articleDetail.getSubscribe_list()),
                    SubscribeListBean.class);
            if (subscribeListBean != null && subscribeListBean.getSubscribe_id() == event.subscribeId){
                subscribeListBean.setIs_like(event.isFollow);
                articleDetail.setSubscribe_list(subscribeListBean);
            }
            verticalSlideAdapter.showArticleDetail(viewHolder,currentOperationIndex,articleDetail,false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handText(InputEvent inputEvent) {
        if(inputEvent.getFromType().equals("FROM_VERTICAL_SLIDE_DETAIL")){
            newsModel.addComment(TMSharedPUtil.getTMToken(mContext), inputEvent.getArticleId(), inputEvent.getText(), "", new RxStringCallback() {
                @Override
                public void onNext(Object tag, String response) {
                    Log.d(TAG, "onNext: " + response);
                    JsonObject jsonObject = GsonUtil.gson.fromJson(response, JsonObject.class);
                    if (jsonObject != null && jsonObject.has("code")) {
                        int code = jsonObject.get("code").getAsInt();
                        if (200 == code) {
                            int  point= PointUtil.getPoint(jsonObject);
                            if(point > 0){
                                PointUtil.showToast(2, point);
                            }else {
                                showToast("评论成功");
                            }
                            OperateUtil.commentNews(mContext, articleId, articleDetail.getArticle_mode(), articleDetail.getTitle(), inputEvent.getText());
                        } else if (501 == code) {
                            showToast("用户信息过期，请重新登录");
                        } else {
                            showToast(jsonObject.get("msg").getAsString());
                        }
                    } else {
                        showToast("网络错误");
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
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HideVerticalVideoTitle(HideVerticalVideoTitle verticalVideoTitle){
        findViewByPosition(currentOperationIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShieldEvent(ShieldEvent shieldEvent){
        ShieldDialogNotice shieldDialogNotice = new ShieldDialogNotice(VideoVerticalSlideActivity.this,articleId,articleId);
        shieldDialogNotice.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UnLikeEvent(UnLikeEvent unLikeEvent){
        String token = TMSharedPUtil.getTMToken(mContext);
        if (articleId == unLikeEvent.getChannel_id()) {
            newsModel.hideArticle(token, articleId + "", unLikeEvent.getReason(), new RxNewsBaseCallBack<JsonObject>(mContext) {

                @Override
                public void onCancel(Object tag, Throwable e) {
                    super.onCancel(tag, e);
                }

                @Override
                public void onError(Object tag, Throwable e) {
                    super.onError(tag, e);
                }

                @Override
                protected void OnNext(Object tag, int code, String msg, JsonObject jsonObject) {

                }

            });
        }
        SPUtil.putArticle(mContext, articleId + "", "hide");
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StarEvent(StarEvent starEvent){
        doLike();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StarLocalEvent(StarLocalEvent starLocalEvent){
        changeStarNum(starLocalEvent.isStar() ? TYPE_LIKE:TYPE_UNLIKE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Values for changeStarNum. Any value other than TYPE_LIKE is treated as unlike.
     */
    private final static int TYPE_LIKE = 1;
    private final static int TYPE_UNLIKE = 2;

    /**
     * Changes the current item's like count by one and redraws its row. For example, a like_num of
     * 12 becomes 13 for TYPE_LIKE, or 11 otherwise.
     */
    private void changeStarNum(int type) {
        ListV3Item item = videoItemList.get(currentOperationIndex);
        if (type == TYPE_LIKE) {
            item.setIs_like(true);
            item.setLike_num(item.getLike_num() + 1);
        } else {
            item.setIs_like(false);
            item.setLike_num(item.getLike_num() - 1);
        }
        videoItemList.set(currentOperationIndex,item);
        refreshVideoData(item);
    }

    @Override
    public void onLogin() {
        if (articleId != 0){
            checkArticleIsSubscribe();
        }
    }

    @Override
    public void onLogout() {
        if (articleId != 0){
            checkArticleIsSubscribe();
        }
    }
}
