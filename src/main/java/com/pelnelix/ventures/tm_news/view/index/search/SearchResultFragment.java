/*
 * Shows search results for a key in one of three modes (articles, audio/video items, or
 * subscriptions), chosen once from the "FROM_TYPE" argument, with a separate adapter for each mode
 * on a single RecyclerView. The key is read from the host activity's intent, and a SearchEvent
 * replaces it and writes it back to that intent so later refreshes reuse it. Article and
 * audio/video searches page through pageIndex and pageSize until the pages reach the "total" of
 * the latest response. Items the user hides are stored in a "hide" list through SPUtil and
 * filtered out of every fetched page. Video players in list rows are released when rows scroll
 * away, on pause, and before hidden items are removed.
 */
package com.pelnelix.ventures.tm_news.view.index.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.base.TMFragment;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.newslist.NewsSearchListAVAdapter;
import com.pelnelix.ventures.tm_news.adapter.newslist.NewsSearchListAdapter;
import com.pelnelix.ventures.tm_news.adapter.newslist.NewsSearchListSubscribeAdapter;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.bean.v3.SearchArticleBean;
import com.pelnelix.ventures.tm_news.event.SearchEvent;
import com.pelnelix.ventures.tm_news.event.UnLikeEvent;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.view.newslist.NewsListContract;
import com.pelnelix.ventures.tm_news.view.newslist.NewsListPresenter;
import com.pelnelix.ventures.tm_news.widget.ShieldDialogNotice;
import com.pelnelix.ventures.tm_subscribe.bean.SubscribeChildBean;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultFragment extends TMFragment implements ArticleOperationListener.ArticleOperation, NewsListContract.View {
    private RecyclerView mNewsListRv;
    private SmartRefreshLayout mSwipe;
    /**
     * One-based page number. A value of 1 means a response replaces the adapter data, and a higher
     * value means it is appended. Refresh and SearchEvent reset it to 1, and load-more increments
     * it.
     */
    private int pageIndex = 1;
    /**
     * Fixed page size. With a total of 45, load-more after page 2 checks 2*20=40<45 and fetches
     * page 3, and after page 3 it checks 60>=45 and stops.
     */
    private final int pageSize = 20;

    /**
     * Nothing in this class assigns this field, so noLikeArticle passes its default of 0 to
     * ShieldDialogNotice.
     */
    private int channel_id;
    /**
     * Subscription searches use this instance, while article and audio/video searches use
     * mNewsModelNotEncrypt below.
     */
    private NewsModelImpl mNewsModel;
    private NewsModelImpl mNewsModelNotEncrypt;
    private final Gson gson = new Gson();
    private NewsSearchListAdapter listAdapter;
    private NewsSearchListAVAdapter newsSearchListAVAdapter;
    private NewsSearchListSubscribeAdapter newsSearchListSubscribeAdapter;
    /**
     * firstView/lastView and the two position fields hold the visible window from the previous
     * scroll callback, so the next callback can tell which edge row left the screen.
     */
    private View firstView;
    /**
     * Starts at -1 so that the first scroll callback, whose first visible position is 0 or more,
     * counts as a forward move and records the window. GCView ignores the null firstView at that
     * point.
     */
    private int _firstItemPosition = -1;
    private int _lastItemPosition;
    private View lastView;
    private RelativeLayout noContentRL;
    private String key;
    /**
     * Mode read from the fragment arguments in initData. It selects both the request method and
     * the adapter.
     */
    private int mFromType;
    private TextView tv_search_no_content_reason;

    /**
     * Mode values compared against the "FROM_TYPE" argument. FROM_TYPE_NEWS is the default when
     * the argument is absent.
     */
    public static int FROM_TYPE_NEWS = 1;
    public static int FROM_TYPE_AV = 2;
    public static int FROM_TYPE_SUBSCRIPTIONS = 3;

    /**
     * The "total" from the most recent response, compared in onLoadMore. It counts items before
     * the hide filter, and the audio/video search updates it only when its returned list is
     * non-empty.
     */
    private  int totalSize;

    /**
     * Passed to NewsSearchListAdapter when it is constructed.
     */
    private final int articleSource = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs before the view is returned, so the adapters, refresh layout and
        // empty-state views exist before onViewCreated starts the first request.
        View v = inflater.inflate(R.layout.fragment_news_search_result, container, false);
        initView(v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens once the view exists, and onDestroy unregisters. The @Subscribe
        // handlers touch views, so they need the view to be in place.
        EventBus.getDefault().register(this);
        mNewsModel = NewsModelImpl.getInstance(getActivity());
        mNewsModelNotEncrypt = NewsModelImpl.getInstanceNotEncrypt(getActivity());
        // The presenter is attached before initData, so callbacks that arrive through the
        // NewsListContract.View methods have a view.
        initPresenter();
        initData();
    }

    private void initData() {
        // Requires a host activity whose intent carries "key" and non-null fragment arguments.
        // searchEvent rewrites this extra, so a refresh through initData picks up the latest key.
        key = getActivity().getIntent().getStringExtra("key");
        mFromType = getArguments().getInt("FROM_TYPE", FROM_TYPE_NEWS);
        // The request starts before the adapter is attached. Both run on the main thread, so the
        // response callback finds the adapter already set.
        if (mFromType == FROM_TYPE_NEWS) {
            getArticleList(key);
            mNewsListRv.setAdapter(listAdapter);
        } else if (mFromType == FROM_TYPE_AV) {
            getAVList(key);
            mNewsListRv.setAdapter(newsSearchListAVAdapter);
        } else if (mFromType == FROM_TYPE_SUBSCRIPTIONS) {
            getSubscriptionsList(key);
            mNewsListRv.setAdapter(newsSearchListSubscribeAdapter);
        }
    }

    private void getArticleList(String key) {
        // Requests page pageIndex of article results with pageSize items. The callback receives
        // the raw response string and parses it itself.
        mNewsModelNotEncrypt.searchArticle(pageIndex, pageSize, key, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                // Refresh is finished on every response, but load-more is finished only past page
                // 1, because only load-more raises pageIndex above 1.
                mSwipe.finishRefresh();
                TMLog.i("searchArticle", response);
                if (pageIndex > 1) {
                    mSwipe.finishLoadMore();
                }
                // The hide list is read once per response and applied to every item of this page.
                List<String> hideList = SPUtil.getArticle(getActivity(), "hide");
                JsonObject dataBean=null;
                int code = 0;
                JsonObject object=GsonUtil.gson.fromJson(response, JsonObject.class);
                // Code 20001 shows the empty view with the sensitive-search reason text. Any other
                // code present calls receiveMessage on the host, which must be a
                // SearchResultActivity or the cast fails.
                if(object.has("code")){
                    code=object.get("code").getAsInt();
                    if (code == 20001) {
                          noContentRL.setVisibility(View.VISIBLE);
                        tv_search_no_content_reason.setText(getString(R.string.search_reason_sensitive));
                    } else {
                        ((SearchResultActivity) getActivity()).receiveMessage();
                    }
                }


                // Results are parsed only for code 200 with a "data" object, which carries "total"
                // and a nested "data" array. Any other outcome empties the list, but only on page
                // 1.
                if (code == 200 && object.get("data") != null) {
                    listAdapter.setkey(key);
                     dataBean = object.get("data").getAsJsonObject();
                    totalSize = dataBean.get("total").getAsInt();
                    List<SearchArticleBean> searchArticleBeans = gson.fromJson(dataBean.get("data"), new TypeToken<List<SearchArticleBean>>() {
                    }.getType());
                    // Hidden ids are dropped before display. A page of 20 with 2 hidden ids adds
                    // 18 rows, while totalSize still counts all 20.
                    if (searchArticleBeans != null && searchArticleBeans.size() > 0) {
                        noContentRL.setVisibility(View.GONE);
                        List<SearchArticleBean> hideNewList = new ArrayList<>();
                        for (int i = 0; i < searchArticleBeans.size(); i++) {
                            if (!hideList.contains("" + searchArticleBeans.get(i).getArticle_id())) {
                                hideNewList.add(searchArticleBeans.get(i));
                            }
                        }
                        if (pageIndex == 1) {
                            listAdapter.setData(hideNewList);
                        } else {
                            listAdapter.addData(hideNewList);
                        }
                    } else {
                        // An empty page after page 1 leaves the rows already shown in place.
                        if (pageIndex == 1) {
                            listAdapter.setData(new ArrayList<SearchArticleBean>());
                            noContentRL.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (pageIndex == 1) {
                        listAdapter.setData(new ArrayList<SearchArticleBean>());
                        noContentRL.setVisibility(View.VISIBLE);
                    }

                }


            }

            @Override
            public void onCancel(Object tag, Throwable e) {

            }

            @Override
            public void onError(Object tag, Throwable e) {
                mSwipe.finishRefresh();
                mSwipe.finishLoadMore();
                if (pageIndex == 1) {
                    noContentRL.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * The subscription search sends the stored user token and no page values, so each response
     * replaces the whole list.
     */
    private void getSubscriptionsList(String key) {
        mNewsModel.getSubscriptionsList(key,TMSharedPUtil.getTMToken(getActivity()),new RxStringCallback(){

            @Override
            public void onNext(Object tag, String response) {
                mSwipe.finishRefresh();
                TMLog.i("getSubscriptionsList", response);
                // Load-more is finished unconditionally here, unlike the article search.
                mSwipe.finishLoadMore();


                JsonObject object = GsonUtil.gson.fromJson(response, JsonObject.class);
                int code = 0;
                if (object != null && object.has("code")) {
                    if (object.has("code")) {
                        code = object.get("code").getAsInt();
                        if (code == 20001) {
                            noContentRL.setVisibility(View.VISIBLE);
                            tv_search_no_content_reason.setText(getString(R.string.search_reason_sensitive));
                        } else {
                            ((SearchResultActivity) getActivity()).receiveMessage();
                        }
                    }

                    if (200 == code) {
                        // A "data" that serializes to an empty JSON object counts as no results.
                        // Otherwise "data" must be an array, which is re-serialized at the next
                        // step and parsed into SubscribeChildBean items.
                        if ((object.get("data") != null) && !object.get("data").toString().equals("{}")) {

                            String s = GsonUtil.gson.toJson(object.get("data"));
                            List<SubscribeChildBean> dataBeanList = GsonUtil.gson.fromJson(s, new TypeToken<List<SubscribeChildBean>>() {
                            }.getType());
                            if (dataBeanList != null && dataBeanList.size() > 0) {
                                noContentRL.setVisibility(View.GONE);
                                // The keyword is set on the adapter together with the data so the
                                // adapter gets both in one step.
                                newsSearchListSubscribeAdapter.setKeyWords(key);
                                newsSearchListSubscribeAdapter.setData(dataBeanList);
                            } else {
                                // An empty result clears the list and shows the empty view only on
                                // page 1.
                                if (pageIndex == 1) {
                                    if ((dataBeanList != null)) {
                                        dataBeanList.clear();
                                    }
                                    newsSearchListSubscribeAdapter.setData(dataBeanList);
                                    noContentRL.setVisibility(View.VISIBLE);
                                }
                            }

                        } else {
                            if (pageIndex == 1) {
                                newsSearchListSubscribeAdapter.setData(new ArrayList<SubscribeChildBean>());
                                noContentRL.setVisibility(View.VISIBLE);
                            }
                        }
                        return;
                    }
                }



            }

            @Override
            public void onCancel(Object tag, Throwable e) {

            }

            @Override
            public void onError(Object tag, Throwable e) {
                mSwipe.finishRefresh();
                mSwipe.finishLoadMore();
                noContentRL.setVisibility(View.VISIBLE);
            }
        });
    }

    private void getAVList(String s) {
        // RxNewsBaseCallBack passes the code, message and data already split. Here the data object
        // holds a "list" array and a "total".
        mNewsModelNotEncrypt.videoListAdmin(pageIndex, pageSize, s, new RxNewsBaseCallBack<JsonObject>(getActivity()) {
            @Override
            protected void OnNext(Object tag, int code, String message, JsonObject dataBean) {
                mSwipe.finishRefresh();
                TMLog.i("videoListAdmin", GsonUtil.gson.toJson(dataBean));
                // pageIndex starts at 1 and is never lowered below 1, so load-more is finished on
                // every response.
                if (pageIndex > 0) {
                    mSwipe.finishLoadMore();
                }
                List<String> hideList = SPUtil.getArticle(getActivity(), "hide");
                if (dataBean != null && dataBean.get("list") != null) {
                    List<JsonObject> searchArticleBeans = gson.fromJson(dataBean.get("list"), new TypeToken<List<JsonObject>>() {
                    }.getType());
                    if (searchArticleBeans != null && searchArticleBeans.size() > 0) {
                         // totalSize is read only when the page has items, so an empty response
                         // keeps the previous total.
                         totalSize = dataBean.get("total").getAsInt();
                        noContentRL.setVisibility(View.GONE);
                        List<JsonObject> hideNewList = new ArrayList<>();
                        for (int i = 0; i < searchArticleBeans.size(); i++) {
                            // Audio/video hide keys are the item id plus 100000 in the same "hide"
                            // list as article ids. For example, id 57 is stored and checked as
                            // "100057", the same form that hideArticle writes for -139 events.
                            if (!hideList.contains("" + (100000 + searchArticleBeans.get(i).get("id").getAsInt()))) {
                                hideNewList.add(searchArticleBeans.get(i));
                            }
                        }
                        if (pageIndex == 1) {
                            newsSearchListAVAdapter.setData(hideNewList);
                        } else {
                            newsSearchListAVAdapter.addData(hideNewList);
                        }
                    } else {
                        if (pageIndex == 1) {
                            newsSearchListAVAdapter.setData(new ArrayList<JsonObject>());
                            noContentRL.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (pageIndex == 1) {
                        newsSearchListAVAdapter.setData(new ArrayList<JsonObject>());
                        noContentRL.setVisibility(View.VISIBLE);
                    }

                }

            }

            @Override
            public void onError(Object tag, Throwable e) {
                // The base callback's error handling runs first. The empty view is then shown
                // whatever the page.
                super.onError(tag, e);
                mSwipe.finishRefresh();
                noContentRL.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initPresenter() {
        NewsListPresenter mNewListPresenter = new NewsListPresenter(getActivity());
        mNewListPresenter.attachView(this);
    }

    /**
     * The refresh layout and RecyclerView are created first, because the empty-view click handler
     * and initRelease both use them.
     */
    private void initView(View view) {
        initOnlyNewsView(view);
        noContentRL = view.findViewById(R.id.lv_no_content);
        tv_search_no_content_reason = view.findViewById(R.id.tv_search_no_content_reason);
        // Tapping the empty view hides it and triggers autoRefresh, which reaches onRefresh and
        // reloads page 1.
        noContentRL.setOnClickListener(v -> {
            noContentRL.setVisibility(View.GONE);
            mSwipe.autoRefresh();
        });
        initRelease();
    }

    private void initOnlyNewsView(View view) {
        mSwipe = (SmartRefreshLayout) view.findViewById(R.id.srl_refresh);
        mSwipe.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The news mode pages through getArticleList, and every other mode pages through
                // getAVList.
                if (mFromType == FROM_TYPE_NEWS) {
                    // Paging stops once the pages already fetched cover the "total" from the
                    // latest response, so items removed by the hide filter do not keep it going.
                    if (pageIndex * pageSize >= totalSize) {
                        mSwipe.finishLoadMore();
                        return;
                    }
                    pageIndex++;
                    getArticleList(key);
                } else {
                    if (pageIndex * pageSize >= totalSize) {
                        mSwipe.finishLoadMore();
                        return;
                    }
                    pageIndex++;
                    getAVList(key);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // initData re-reads the key and mode, restarts at page 1 and reattaches the mode's
                // adapter.
                pageIndex = 1;
                initData();
            }
        });

        mNewsListRv = (RecyclerView) view.findViewById(R.id.rv_news_list);
        mNewsListRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Article row callbacks open the article natively, or open a ShieldDialogNotice tagged
        // -138, the value hideArticle(UnLikeEvent) matches for articles.
        listAdapter = new NewsSearchListAdapter(getActivity(), new ArticleOperationListener.SearchArticleOperation() {
            @Override
            public void clickArticle(SearchArticleBean item) {
                ActivityUtil.getInstance().goNativeArticle(getActivity(), item);

            }

            @Override
            public void noLikeArticle(SearchArticleBean item) {
                // The article id is cast to int for the dialog.
                new ShieldDialogNotice(getActivity(), (int) item.getArticle_id(), -138).show();
            }

            @Override
            public void shareArticle(SearchArticleBean item) {

            }

            @Override
            public void goMore(int articleId, SearchArticleBean v3Bean, int isOpen, int isShield, int isSubscribe) {

            }
        }, articleSource);
        newsSearchListAVAdapter = new NewsSearchListAVAdapter(getActivity(), new ArticleOperationListener.SearchFCAVOperation() {
            @Override
            public void noLikeItem(JsonObject jsonObject) {
                // Audio/video rows use the same dialog tagged -139, with the JSON "id" as the item
                // id.
                new ShieldDialogNotice(getActivity(), jsonObject.get("id").getAsInt(), -139).show();
            }

            @Override
            public void clickItem(JsonObject jsonObject) {
                handleItemClickAV(jsonObject);
            }
        });
        mNewsListRv.setHasFixedSize(true);
        mNewsListRv.setNestedScrollingEnabled(false);
        // Subscription row clicks do nothing.
        newsSearchListSubscribeAdapter = new NewsSearchListSubscribeAdapter(getActivity(), subscribeChildBean -> {
        });
        mNewsListRv.setHasFixedSize(true);
        mNewsListRv.setNestedScrollingEnabled(false);
    }

    /**
     * A "type" of 1 or 10 opens the small-video screen with "video_id" and "plate_id", and a type
     * of 2 opens the audio screen with "video_id". Items with any other type, or with no "type",
     * do nothing.
     */
    private void handleItemClickAV(JsonObject jsonObject) {
        if (jsonObject.has("type")) {
            if (jsonObject.get("type").getAsInt() == 1 || jsonObject.get("type").getAsInt() == 10) {
                navigate2SmallVideo(getActivity(), jsonObject.get("video_id").getAsInt(), jsonObject.get("plate_id").getAsInt());
            } else {
                if (jsonObject.get("type").getAsInt() == 2) {
                    navigate2Radio(getActivity(), jsonObject.get("video_id").getAsInt());
                }
            }
        }
    }

    private void initRelease() {
        mNewsListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

                    //获取最后一个可见的itemPosition
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // This is the number of attached child views, so the child at itemCount - 1 is
                    // the last row on screen.
                    int itemCount = linearLayoutManager.getChildCount();

                    // 可见范围变化时释放滑出屏幕的条目中的视频
                    if (_firstItemPosition < firstItemPosition) {
                        // Example: the window moves from 0..3 to 1..4, so the first position rises
                        // and the player in the old first row, which has just left the top, is
                        // released.
                        _firstItemPosition = firstItemPosition;
                        _lastItemPosition = lastItemPosition;

                        GCView(firstView);

                        // The current edge rows are saved so the next callback can release
                        // whichever one leaves.
                        firstView = recyclerView.getChildAt(0);
                        lastView = recyclerView.getChildAt(itemCount - 1);
                    } else if (_lastItemPosition > lastItemPosition) {
                        _firstItemPosition = firstItemPosition;
                        _lastItemPosition = lastItemPosition;
                        GCView(lastView);
                        firstView = recyclerView.getChildAt(0);
                        lastView = recyclerView.getChildAt(itemCount - 1);
                    }
                }
            }

            // Releases the row's player if it has one and shows the mask over it again. Rows
            // without these views, and null views, are left untouched.
            public void GCView(View view) {
                if (view == null) return;
                RelativeLayout rlNewVideoMask = view.findViewById(R.id.rl_new_video_mask);
                StandardGSYVideoPlayer videoPlayer = view.findViewById(R.id.news_video_player);

                if (videoPlayer != null) {
                    videoPlayer.release();
                }

                if (rlNewVideoMask != null) {
                    rlNewVideoMask.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * The video module is loaded by class name through reflection: initModule(Context) runs first,
     * then startSmallVideo(Context, int, int). A missing class or method, or an exception thrown
     * by either call, ends in a stack trace and an error toast.
     */
    public void navigate2SmallVideo(Context context, int source, int type) {
        try {
            Class<?> clazz = Class.forName("com.higgses.news.mobile.live_xm.video.utils.VideoUtils");
            Method initModuleMethod = clazz.getMethod("initModule", Context.class);
            initModuleMethod.invoke(initModuleMethod, context);
            Class<?> clazz2 = Class.forName("com.higgses.news.mobile.live_xm.util.StartVideoDetailUtil");
            Method startSmallVideoMethod = clazz2.getMethod("startSmallVideo", Context.class, int.class, int.class);
            startSmallVideoMethod.invoke(startSmallVideoMethod, context, source, type);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("视频跳转失败");
        }


    }

    /**
     * Runs the same initModule step, then starts the video play activity by class name with the id
     * in the "video_id" extra.
     */
    public void navigate2BigVideo(Context context, int videoId, int jumpType) {
        try {
            Class<?> clazz = Class.forName("com.higgses.news.mobile.live_xm.video.utils.VideoUtils");
            Method initModuleMethod = clazz.getMethod("initModule", Context.class);
            initModuleMethod.invoke(initModuleMethod, context);
            Class<?> clazz1 = Class.forName("com.higgses.news.mobile.live_xm.video.ui.VideoPlayActivity");
            Intent intent = new Intent(getActivity(), clazz1);
            intent.putExtra("video_id", videoId);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("视频跳转失败");
        }
    }

    /**
     * The audio details screen gets the id as "video_id" in a Bundle. Failures show only a toast,
     * with no stack trace.
     */
    public void navigate2Radio(Context context, int id) {
        try {
            Class<?> clazz = Class.forName("com.higgses.news.mobile.live_xm.video.utils.VideoUtils");
            Method initModuleMethod = clazz.getMethod("initModule", Context.class);
            initModuleMethod.invoke(initModuleMethod, context);
            Class<?> clazz1 = Class.forName("com.higgses.news.mobile.live_xm.audio.ui.AudioDetailsActivity");
            Intent intent = new Intent(getActivity(), clazz1);
            Bundle bundle = new Bundle();
            bundle.putInt("video_id", id);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
            showToast("广播跳转失败");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void refreshListV3(JsonObject dataBean) {

    }

    @Override
    public void refreshRecommendList(JsonObject dataBean) {

    }

    @Override
    public void clickArticle(ListV3Item item) {
        ActivityUtil.getInstance().goNativeArticle(getActivity(), item);

    }

    @Override
    public void noLikeArticle(ListV3Item item) {
        // The dialog is tagged with channel_id, which no code in this class changes.
        new ShieldDialogNotice(getActivity(), item.getArticle_id(), channel_id).show();
    }

    @Override
    public void shareArticle(ListV3Item item) {

    }

    @Override
    public void goMore(int articleId, ListV3Item v3Bean, int isOpen, int isShield, int isSubscribe) {

    }

    // -138: searched article hidden, -139: searched audio/video item hidden
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideArticle(UnLikeEvent event) {
        // The article id is stored as hidden even when the current mode is not news. Only the news
        // list is then cleaned up.
        if (event.getChannel_id() == -138) {
            SPUtil.putArticle(getActivity(), event.getArticleId(), "hide");
            if (mFromType == FROM_TYPE_NEWS) {
                // Players are released only in video-mode rows (article_mode 2) that are laid out
                // on screen. findViewByPosition returns null for rows off screen, and those rows
                // are skipped.
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    if (listAdapter.getData().get(i).getArticle_mode() == 2) {
                        if (mNewsListRv.getLayoutManager().findViewByPosition(i) == null || mNewsListRv.getLayoutManager().findViewByPosition(i).findViewById(R.id.news_video_player) == null) {
                            continue;
                        }
                        StandardGSYVideoPlayer player = mNewsListRv.getLayoutManager().findViewByPosition(i).findViewById(R.id.news_video_player);
                        player.release();

                    }
                }

                List<SearchArticleBean> listNewNews = new ArrayList<>();
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    // The hide list is read again for each row, and the rebuilt list replaces the
                    // adapter data without any network request.
                    if (!SPUtil.getArticle(getActivity(), "hide").contains("" + listAdapter.getData().get(i).getArticle_id())) {
                        listNewNews.add(listAdapter.getData().get(i));
                    }
                }
                listAdapter.setData(listNewNews);
            }
        } else if (event.getChannel_id() == -139) {
            // getArticleId must be a numeric string here, because Integer.parseInt throws
            // otherwise. It is stored with the same 100000 offset that getAVList checks.
            SPUtil.putArticle(getActivity(), "" + (100000 + Integer.parseInt(event.getArticleId())), "hide");
            List<JsonObject> hideNewList = new ArrayList<>();
            for (int i = 0; i < newsSearchListAVAdapter.getData().size(); i++) {
                if (!SPUtil.getArticle(getActivity(), "hide").contains(
                        "" + (100000 + newsSearchListAVAdapter.getData().get(i).get("id").getAsInt())
                )) {
                    hideNewList.add(newsSearchListAVAdapter.getData().get(i));
                }
            }
            newsSearchListAVAdapter.setData(hideNewList);
        }
        Log.i("TAG", "hideArticle: " + event.getArticleId() + ":" + event.getReason());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchEvent(SearchEvent event) {
        // A new search always starts at page 1. Writing the key back to the intent keeps later
        // refreshes on it, since initData reads the key from there.
        pageIndex = 1;
        key = event.key;
        getActivity().getIntent().putExtra("key", key);
        // The adapter is not reassigned because the mode stays the same for the life of the
        // fragment.
        if (mFromType == FROM_TYPE_NEWS) {
            getArticleList(event.key);
        } else if (mFromType == FROM_TYPE_SUBSCRIPTIONS) {
            getSubscriptionsList(event.key);
        } else if (mFromType == FROM_TYPE_AV) {
            getAVList(event.key);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the article adapter's rows are checked, so any player in an on-screen video row is
        // released when the fragment pauses.
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            if (listAdapter.getData().get(i).getArticle_mode() == 2) {
                if (mNewsListRv.getLayoutManager().findViewByPosition(i) == null || mNewsListRv.getLayoutManager().findViewByPosition(i).findViewById(R.id.news_video_player) == null) {
                    continue;
                }
                StandardGSYVideoPlayer player = mNewsListRv.getLayoutManager().findViewByPosition(i).findViewById(R.id.news_video_player);
                player.release();

            }
        }
    }

    @Override
    public void hideArticle(JsonObject jsonObject, final String artlceId) {
        Log.i("TAG", "hideArticle: " + gson.toJson(jsonObject));
        showToast("标记成功");
        SPUtil.putArticle(getActivity(), artlceId, "hide");
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            if (listAdapter.getData().get(i).getArticle_mode() == 2) {
                if (mNewsListRv.getLayoutManager().findViewByPosition(i) == null || mNewsListRv.getLayoutManager().findViewByPosition(i).findViewById(R.id.news_video_player) == null) {
                    continue;
                }
                StandardGSYVideoPlayer player = mNewsListRv.getLayoutManager().findViewByPosition(i).findViewById(R.id.news_video_player);
                player.release();

            }
        }

        List<SearchArticleBean> listNewNews = new ArrayList<>();
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            if (!SPUtil.getArticle(getActivity(), "hide").contains("" + listAdapter.getData().get(i).getArticle_id())) {
                listNewNews.add(listAdapter.getData().get(i));
            }
        }
        // autoRefresh reloads page 1 from the server, and the reload's hide filter drops the id
        // stored above.
        mSwipe.autoRefresh();


    }
}
