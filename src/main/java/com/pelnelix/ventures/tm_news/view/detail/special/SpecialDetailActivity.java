/*
 * Shows a special-topic detail screen: it reads an article id from the launching intent, fetches
 * that article, and fills in a cover image, title, subtitle, a row of tag chips and a list of
 * content sections. Control runs from onCreate through initBundleData, initView and initData to
 * getDetail, whose success path calls showArticleDetail. Two tag layouts show the same tags: the
 * holder sits inline under the header, and the real one is moved over it with a translation so
 * that it pins to the top of the scroll view once the holder scrolls past. Tapping a real tag
 * scrolls to the matching section, using the header height captured on layout plus that section
 * row's top.
 */
package com.pelnelix.ventures.tm_news.view.detail.special;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.SpecialAdapter;
import com.pelnelix.ventures.tm_news.bean.PBean;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.event.ReportEvent;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.CustomScrollView;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.view.detail.BaseArticleDetailActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Acts as the detail screen and also as the article and recommendation listener; most listener
 * callbacks here are empty, and only clickRecommendOne does any work.
 */
public class SpecialDetailActivity extends BaseArticleDetailActivity implements Serializable, ArticleOperationListener.ArticleOperation, ArticleOperationListener.RecommendOperation {


    private TextView news_title;
    private TextView news_subtitle;
    private NewsModelImpl newsModel;
    private SpecialAdapter specialAdapter;
    private TagFlowLayout holderTabLayout, realTabLayout;
    private CustomScrollView scrollView;
    private RecyclerView specialContentRv;
    private LinearLayout llHead;
    private ImageView ivSpecialCover;
    /**
     * Set by the global layout listener from getHeadHeight and stays 0 until the header is first
     * laid out; tag clicks add it to a row's top to get the scroll target.
     */
    private int llHeadHeight;

    /**
     * Defaults to 1 and is replaced by the "article_source" intent extra; it is passed both to the
     * section adapter and to the detail request.
     */
    private int articleSource = 1;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_special_detail);
        newsModel = NewsModelImpl.getInstance(this);
        // The order matters: initBundleData must set articleId before initData sends requests, and
        // initView must create specialAdapter and the views before the response reaches
        // showArticleDetail.
        initPresenter();
        // Registration is paired with the unregister call in onDestroy, which also keeps the
        // @Subscribe method below reachable only while the screen exists.
        EventBus.getDefault().register(this);
        initBundleData();
        initView();
        initData();
    }

    private void initPresenter() {
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {
        findViewById(R.id.back_iv).setOnClickListener(this);
        news_title = findViewById(R.id.tv_article_title);
        news_subtitle = findViewById(R.id.tv_article_sub_title);
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);

        llHead = findViewById(R.id.llHead);
        ivSpecialCover = findViewById(R.id.iv_special_cover);

        news_title.setFocusable(true);
        news_title.setFocusableInTouchMode(true);
        news_title.requestFocus();


        specialContentRv = findViewById(R.id.special_content_rv);

        // Vertical scrolling is turned off on the list itself, so the outer scroll view does all
        // the scrolling and the list lays out inside it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        specialContentRv.setLayoutManager(linearLayoutManager);
        dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_white));
        specialContentRv.addItemDecoration(dividerItemDecoration);
        // Only clickArticle forwards anything, to clickItemCallBack; the other callbacks given to
        // the section adapter do nothing.
        specialAdapter = new SpecialAdapter(mContext, new ArticleOperationListener.ArticleOperation() {
            @Override
            public void clickArticle(ListV3Item listBean) {
                clickItemCallBack(listBean);
            }

            @Override
            public void goMore(int articleId, ListV3Item item, int position, int adapterPosition, int bindViewHolderPosition) {

            }

            @Override
            public void noLikeArticle(ListV3Item item) {

            }

            @Override
            public void shareArticle(ListV3Item item) {

            }
        }, articleSource);
        specialContentRv.setAdapter(specialAdapter);

        // Together with the next line, this stops the list from taking scroll gestures away from
        // the enclosing scroll view.
        specialContentRv.setHasFixedSize(true);
        specialContentRv.setNestedScrollingEnabled(false);

        holderTabLayout = findViewById(R.id.flowlayout_holder);
        realTabLayout = findViewById(R.id.flowlayout_real);
        realTabLayout.setVisibility(View.VISIBLE);


        // realTabLayout  点击事件
        realTabLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // On every tap the first chip is restyled with the common background and the
                // selector text colour, so the special default look set in realTabAdapter is
                // dropped once any tag is tapped.
                realTabLayout.getChildAt(0).findViewById(R.id.tv).setBackground(createCommonTagButton(themeColor));
                ((TextView) (realTabLayout.getChildAt(0).findViewById(R.id.tv))).setTextColor(getColorStateList(R.color.selector_color_special_tag));
                // If no chip is selected after the tap, the tapped chip is selected again, so one
                // chip always stays highlighted.
                if (realTabLayout.getSelectedList().size() == 0) {
                    realTabLayout.getChildAt(position).setSelected(true);
                }


                // A tag's position doubles as a row index because both the tags and the rows come
                // from the same subjectContent list. For example, with a 600 px header and a row
                // top of 350, the scroll target is 950.
                int top = specialContentRv.getChildAt(position).getTop();
                scrollView.smoothScrollTo(0, 0);
                scrollView.smoothScrollTo(0, llHeadHeight + top);
                Log.i("onTagClick", "smoothScrollTo: " + (llHeadHeight + position));
                Log.i("onTagClick", "onTagClick: " + position + "  top:" + top / 4 + "  smoothScrollTo:" + (top + llHeadHeight));
                // Returning false passes the tap back to the TagFlowLayout and does not mark it as
                // consumed.
                return false;
            }
        });


        // After each layout pass, the real tag row is moved to the holder's top so that it covers
        // the holder until scrolling changes the offset.
        specialContentRv.getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> {
                    int screenHeight = getScreenHeight();
                    int statusBarHeight = getStatusBarHeight(mContext);
                    int tabLayoutHeight = holderTabLayout.getHeight();
                    realTabLayout.setTranslationY(holderTabLayout.getTop());
                    realTabLayout.setVisibility(View.VISIBLE);
                });

        // 滚动监听
        scrollView = findViewById(R.id.scroll_view);
        scrollView.setFocusable(false);
        // The translation is max(scrollY, holderTop). With the holder at 800, a scroll of 300
        // keeps the row at 800, over the holder, while a scroll of 1000 moves it to 1000, the
        // visible top, so the row stays pinned.
        scrollView.setCallbacks((l, t, oldl, oldt) -> {
            int threshold = holderTabLayout.getTop();
            realTabLayout.setTranslationY(Math.max(t, threshold));
        });


        // The header listener is attached before the base initView runs; its height is only known
        // after layout, not at this point.
        getHeadHeight();
        super.initView();
    }

    /**
     * 文章/直播/图集的点击事件
     */
    private void clickItemCallBack(ListV3Item item) {
        ActivityUtil.getInstance().goNativeArticle(mContext, item);
    }

    /**
     * 获取头部的高度
     */
    private void getHeadHeight() {
        // The listener stays attached, so llHeadHeight is refreshed on every layout pass, for
        // example after the cover image becomes visible.
        llHead.getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> {
                    llHeadHeight = llHead.getHeight();
                    int width = llHead.getWidth();
                    Log.i("onTagClick", "onGlobalLayout: " + llHeadHeight);
                });
    }

    private int getScreenHeight() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    /**
     * Looks up the platform dimension "status_bar_height" by name; getIdentifier returns 0 when it
     * is not found, and then the result stays 0.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    // 初始化传递参数的内容
    private void initBundleData() {
        // The "id" extra comes first and -1 marks it as absent; only then is the JSON "paramStr"
        // extra read.
        articleId = getIntent().getIntExtra("id", -1);
        articleSource = getIntent().getIntExtra("article_source", 1);
        //获取Json字符串，并解析ID
        if (articleId == -1) {
            String jsonStr = getIntent().getStringExtra("paramStr");
            Log.e("fhp", "获取到的Json传参${jsonStr}");
            if (!TextUtils.isEmpty(jsonStr)) {
                // The id inside the JSON is a string and is turned into an int with parseInt,
                // which throws NumberFormatException if the text is not numeric. An empty or
                // missing paramStr leaves articleId at -1.
                PBean pBean = GsonUtil.gson.fromJson(jsonStr, PBean.class);
                articleId = Integer.parseInt(pBean.getArticleId());
            }
        }
    }


    // 加载数据
    private void initData() {
        getDetail();
        checkIsStar();
    }

    private void checkIsStar() {
        // Sends the stored token and the article id; the response is logged, and this screen
        // changes no state from it.
        newsModel.checkIsStar(TMSharedPUtil.getTMToken(mContext), String.valueOf(articleId), new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int code, String message, JsonObject data) {
                Log.i(TAG, "checkIsStar: " + GsonUtil.gson.toJson(data));
                if (!GsonUtil.gson.toJson(data).equals("{}")) {
                    data.isJsonNull();
                }
            }
        });
    }

    private void getDetail() {
        // Sends "yes" when articleMode, held by the base class, equals 1, and an empty string
        // otherwise.
        newsModel.getArticleOne(TMSharedPUtil.getTMToken(this), articleId, articleSource, articleMode == 1?"yes":"", new RxStringCallback() {
            @Override
            public void onCancel(Object tag, Throwable e) {
            }

            @Override
            public void onError(Object tag, Throwable e) {

            }

            @Override
            public void onNext(Object tag, String response) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
                // A null parse or a reply without "code" shows a network-error toast and closes
                // the screen; code 200 with "data" fills articleDetail; code 200 without "data"
                // leaves the screen as it is; any other code shows the server "msg" and closes.
                if (jsonObject != null && jsonObject.has("code")) {
                    int code = jsonObject.get("code").getAsInt();
                    if (200 == code) {
                        if (jsonObject.has("data")) {
                            Log.i("getArticleOne", "getArticleOne: " + response);
                            // The "data" element is written back to JSON and mapped to ListV3Item,
                            // which becomes the shared articleDetail that showArticleDetail and
                            // the base class read.
                            articleDetail = gson.fromJson(gson.toJson(jsonObject.get("data")), ListV3Item.class);
                            showArticleDetail();
                        }
                    } else if (500 == code) {
                        showToast(jsonObject.get("msg").getAsString());
                        finish();
                    } else {//其他异常
                        showToast(jsonObject.get("msg").getAsString());
                        finish();
                    }
                } else {
                    showToast("网络错误");
                    finish();
                }
            }
        });

    }


    @Override
    protected void showArticleDetail() {
        hideLoading();


        // The cover field is a comma-separated list and only its first entry is loaded;
        // "a.jpg,b.jpg" loads a.jpg. The image view becomes visible only when that first entry is
        // non-empty.
        if (!TextUtils.isEmpty(articleDetail.getSubject_cover())) {
            String[] covers = articleDetail.getSubject_cover().split(",");
            if (covers.length > 0 && !TextUtils.isEmpty(covers[0])) {
                ivSpecialCover.setVisibility(View.VISIBLE);
                GlideApp.with(mContext)
                        .load(covers[0])
                        .placeholder(R.drawable.ic_news_icon_default)
                        .into(ivSpecialCover);
            }
        }

        if (!TextUtils.isEmpty(articleDetail.getTitle()))
            news_title.setText(articleDetail.getTitle());
        // With no other_title the subtitle is hidden rather than left blank; an empty title keeps
        // whatever text the layout already had.
        if (!TextUtils.isEmpty(articleDetail.getOther_title()))
            news_subtitle.setText(articleDetail.getOther_title());
        else {
            news_subtitle.setVisibility(View.GONE);
        }

        // This one list feeds both tag adapters and the section adapter, which keeps tag i and row
        // i aligned for the scroll in onTagClick.
        List<ListV3Item.SubjectContentBean> subjectContent = articleDetail.getSubject_content();
        TagAdapter holderTabAdapter = new TagAdapter<ListV3Item.SubjectContentBean>(subjectContent) {
            @Override
            public View getView(FlowLayout parent, int position, ListV3Item.SubjectContentBean bean) {
                TextView tv = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.special_tag_tv, holderTabLayout, false);
                tv.setText(bean.getColumn_name());
                return tv;
            }
        };

        // The chip at position 0 gets the "first" background and white text as the default
        // selection; all others get the common background built from themeColor.
        TagAdapter realTabAdapter = new TagAdapter<ListV3Item.SubjectContentBean>(subjectContent) {
            @Override
            public View getView(FlowLayout parent, int position, ListV3Item.SubjectContentBean bean) {
                TextView tv = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.special_tag_tv, realTabLayout, false);
                if (position == 0) {    // 默认选中
                    tv.setBackground(createCommonTagButtonFirst(themeColor));
                    tv.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    tv.setBackground(createCommonTagButton(themeColor));
                }
                tv.setText(bean.getColumn_name());
                return tv;
            }
        };

        // Both layouts get the same tags, so the holder reserves the same space that the overlaid
        // real row covers.
        holderTabLayout.setAdapter(holderTabAdapter);
        realTabLayout.setAdapter(realTabAdapter);


        specialAdapter.setData(subjectContent);


        // The base class's version runs only after this screen's views and adapters have been
        // filled.
        super.showArticleDetail();
    }

    private void addHistory(ListV3Item item) {

        // Records the item in the reading history using the token, the title, this screen's
        // articleId, the subtitle and values built by StringUtil; every callback is empty, so the
        // result is not used.
        newsModel.addHistory(TMSharedPUtil.getTMToken(mContext), item.getTitle(), articleId, item.getOther_title(), StringUtil.getExtendStr(item), StringUtil.getThumb(item), new RxStringCallback() {
            @Override
            public void onCancel(Object tag, Throwable e) {

            }

            @Override
            public void onError(Object tag, Throwable e) {
            }

            @Override
            public void onNext(Object tag, String response) {
            }
        });
    }


    /**
     * Sets width 100% and height auto on img, video and p tags, and a word-break attribute on p
     * tags, then returns the re-serialized document; on any exception the input HTML is returned
     * unchanged.
     */
    private String getNewContent(String htmltext) {
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }

            Elements videoList = doc.getElementsByTag("video");
            for (Element element : videoList) {
                element.attr("width", "100%").attr("height", "auto");
            }
            Elements videoList2 = doc.getElementsByTag("p");
            for (Element element : videoList2) {
                element.attr("width", "100%").attr("height", "auto");
            }
            Elements videoList3 = doc.getElementsByTag("p");
            for (Element element : videoList3) {
                element.attr("word-break", "break-all");
            }
            String newcontent = doc.toString();
            return newcontent;
        } catch (Exception e) {
        }
        return htmltext;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void clickArticle(ListV3Item articleListBean) {

    }

    @Override
    public void clickOption(ListV3Item.ArticleListBean articleListBean) {

    }

    @Override
    public void goMore(int articleId, ListV3Item item, int position, int adapterPosition, int bindViewHolderPosition) {

    }

    @Override
    public void noLikeArticle(ListV3Item item) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void repportEvent(ReportEvent event) {
    }

    @Override
    public void shareArticle(ListV3Item item) {

    }



    /**
     * Both branches open the target with the same arguments; an article_mode of 3 keeps this
     * screen in the back stack, while any other mode finishes it after the launch.
     */
    @Override
    public void clickRecommendOne(ListV3Item.ArticleListBean articleListBean) {
        // for 跳转指定的文章/直播/图集/视频直播/专题
        if (articleListBean.getArticle_mode() == 3) {
            ActivityUtil.getInstance().goNativeArticleInternal(mContext, articleListBean.getArticle_id(), articleListBean.getArticle_mode(), 1, articleListBean.getIs_subscribe());
        } else {
            ActivityUtil.getInstance().goNativeArticleInternal(mContext, articleListBean.getArticle_id(), articleListBean.getArticle_mode(), 1, articleListBean.getIs_subscribe());
            finish();
        }
    }
}
