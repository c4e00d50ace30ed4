/*
 * Binds one list item into a paged grid of entry icons, with an optional banner image, a title row
 * and a row of page dots. bind sizes the grid from the item's small_style_one columns and
 * small_style_two rows, and lowers the row count when the articles fit in fewer rows. On each call
 * it then builds a new layout manager, snap helper, page listener and Banner60pAdapter. A tapped
 * entry reaches jumpOther, which parses the entry's content JSON and then opens a subscription
 * page, a list page or a web container intent, hands off to goWxapp, or does nothing.
 */
package com.pelnelix.ventures.tm_news.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.share.util.TMShareUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.holder.adapter.Banner60pAdapter;
import com.pelnelix.ventures.tm_news.adapter.newslist.BaseSecondHolder;
import com.pelnelix.ventures.tm_news.bean.v3.AppletBean;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.TMFontUtil;
import com.pelnelix.ventures.tm_news.view.newslist.more.DefaultStyleMoreListActivity;
import com.pelnelix.ventures.tm_subscribe.view.SubscribeHomePageActivity;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.HashMap;
import java.util.List;

/**
 * 应用
 */
public class Holder60 extends BaseSecondHolder {

    private RecyclerView rv_application;
    private ImageView news_view_iv;
    private Context mContext;
    private TextView tv_second_title;

    private ImageView news_image1;
    private TextView tv_more_news;
    private LinearLayout llImage1;
    private LinearLayout holder_second_head;

    private ArticleOperationListener.ArticleOperation itemClick;

    private LinearLayout llRecyclePoint;
    private ListV3Item jsonObject;

    public Holder60(Context context, View inflate, ArticleOperationListener.ArticleOperation itemClick) {
        super(inflate,context);
        mContext = context;
        tv_second_title = inflate.findViewById(R.id.tv_second_title);
        rv_application = inflate.findViewById(R.id.rv_application);
        news_image1 = inflate.findViewById(R.id.news_image1);
        tv_more_news = inflate.findViewById(R.id.tv_more_news);
        llRecyclePoint = inflate.findViewById(R.id.ll_recycle_point);
        holder_second_head = inflate.findViewById(R.id.holder_second_head);
        // The more link stays hidden for every item because bind never shows it. bind replaces the
        // title text set here with type_name.
        tv_more_news.setVisibility(View.GONE);
        tv_second_title.setText("应用");
        this.itemClick = itemClick;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bind(ListV3Item jsonObject, int position) {
        this.jsonObject = jsonObject;


        if (jsonObject.getShow_head()==1){
            holder_second_head.setVisibility(View.GONE);
        } else {
            holder_second_head.setVisibility(View.VISIBLE);
        }
        tv_second_title.setText(jsonObject.getType_name());
        TMFontUtil.getInstance().setTextStyle(mContext,tv_second_title, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_BOLD);


        // With a null or empty article list super.bind is skipped and the grid, the image and the
        // dots are hidden.
        if (jsonObject.getArticle_list() != null && jsonObject.getArticle_list().size() > 0) {
            List<ListV3Item.ArticleListBean> list = jsonObject.getArticle_list();
            // An empty or null app_img hides the banner image. Otherwise Glide loads it and the
            // view is made visible, so each bind resets the visibility left by the previous item.
            if (TextUtils.isEmpty(jsonObject.getApp_img())){
                news_image1.setVisibility(View.GONE);
            }else {
                GlideApp.with(mContext).load(jsonObject.getApp_img()).into(news_image1);
                news_image1.setVisibility(View.VISIBLE);
            }
            // row starts as the configured page height in rows. The block below can only lower it,
            // never raise it.
            int row = jsonObject.getSmall_style_two();
            int col = jsonObject.getSmall_style_one();
            try {
                // When the articles fill no more than row minus one full rows, row drops to the
                // ceiling of size / col. Example: row 3, col 4 and 5 articles give 5 + 4 = 9,
                // which is at most 12, and 5 % 4 = 1, so row becomes 5 / 4 + 1 = 2 and the grid is
                // 220 dp tall. With 10 articles the sum is 14, which exceeds 12, so row stays 3.
                if (list.size() + col <= row * col) {
                    if (list.size() % col == 0) {
                        row =  list.size() / col;
                    } else {
                        row =  list.size() / col + 1;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The grid spans the screen width less 30 dp, which matches the 15 dp left and right
            // margins, and is 110 dp tall per row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 30), TMDensity.dipToPx(mContext, row * 110));
            layoutParams.leftMargin = TMDensity.dipToPx(mContext, 15);
            layoutParams.rightMargin = TMDensity.dipToPx(mContext, 15);

            rv_application.setLayoutParams(layoutParams);
            rv_application.setVisibility(View.VISIBLE);
            // pageCount is the ceiling of size / (row * col). Example: 10 articles on a 2 by 4
            // grid give 10 % 8 = 2, so 10 / 8 + 1 = 2 pages and two dots. 5 articles on the same
            // grid give 5 / 8 + 1 = 1 page, which hides the dots.
            int pageCount;
            if (list.size() %(row * col) == 0) {
                pageCount = list.size() / (row * col);
            } else {
                pageCount = list.size() / (row * col) + 1;
            }
            if(pageCount > 1) {
                llRecyclePoint.setVisibility(View.VISIBLE);
                // Dots from a previous bind are removed first so the number of dots matches this
                // item's pageCount.
                if (llRecyclePoint.getChildCount() != 0) {
                    llRecyclePoint.removeAllViews();
                }

                for (int i = 0; i < pageCount; i++) {
                    // Each dot is an inflated recycle_point view sized 6 dp with 3 dp side
                    // margins. Only the first dot starts selected, because the grid opens on page
                    // 0.
                    View points = LayoutInflater.from(mContext).inflate(R.layout.recycle_point, null);
                    if (i == 0) {
                        points.setSelected(true);
                    }
                    changedImageViewShape(points);
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                            TMDensity.dipToPx(mContext,6), TMDensity.dipToPx(mContext,6));
                    layoutParams1.leftMargin = TMDensity.dipToPx(mContext,3);
                    layoutParams1.rightMargin = TMDensity.dipToPx(mContext,3);
                    llRecyclePoint.addView(points, layoutParams1);
                }
            } else {
                llRecyclePoint.removeAllViews();
                llRecyclePoint.setVisibility(View.GONE);
            }

            // A new PagerGridLayoutManager is set on every bind so the grid follows the current
            // item's row and col.
            PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(
                    row, col,
                    1);
            rv_application.setLayoutManager(layoutManager);

            PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
            // Clears the fling listener left by the previous bind's snap helper, because a
            // SnapHelper throws if the RecyclerView already has a fling listener when it is
            // attached.
            rv_application.setOnFlingListener(null);
            pageSnapHelper.attachToRecyclerView(rv_application);

            layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
                @Override
                public void onPageSizeChanged(int pageSize) {

                }

                @Override
                public void onPageSelect(int pageIndex) {
                    // 显示第几页切换红点
                    if (llRecyclePoint.getVisibility() == View.VISIBLE) {
                        // pageCount is the value captured from this bind. The null check skips any
                        // index that has no dot view.
                        for (int i = 0; i < pageCount; i ++) {
                            if (llRecyclePoint.getChildAt(i) != null) {
                                llRecyclePoint.getChildAt(i).setSelected(i == pageIndex);
                            }
                        }
                    }
                }
            });

            // The adapter gets col and a callback that sends each tapped entry to jumpOther.
            Banner60pAdapter newsAdapter = new Banner60pAdapter(mContext,col, new ArticleOperationListener.DefaultStyleOperation() {
                @Override
                public void clickItem(ListV3Item.ArticleListBean itemBean) {
                    // 入口点击事件
                    jumpOther(itemBean);
                }

                @Override
                public void noLikeItem( ListV3Item.ArticleListBean itemBean) {

                }

                @Override
                public void shareItem(ListV3Item.ArticleListBean itemBean) {

                }
            });
            rv_application.setHasFixedSize(true);
            rv_application.setNestedScrollingEnabled(false);

            rv_application.setAdapter(newsAdapter);
            newsAdapter.setData(list);
            super.bind(jsonObject, position);
        } else {
            rv_application.setVisibility(View.GONE);
            news_image1.setVisibility(View.GONE);
            llRecyclePoint.setVisibility(View.GONE);
        }
    }

    private void jumpOther( ListV3Item.ArticleListBean itemBean) {
        // The entry's content field is a JSON string that is parsed into AppletBean. A null
        // result, such as Gson gives for null content, ends the tap without navigating.
        AppletBean appletContentBean = GsonUtil.gson.fromJson(itemBean.getContent(), AppletBean.class);
        if(null == appletContentBean){
            return;
        }
        // 判断入口类型
        if(appletContentBean.getSubscribe_id() != 0 || appletContentBean.getType_id() != 0){
            Intent intent;
            Bundle bundle = new Bundle();
            if (appletContentBean.getSubscribe_id() != 0) {
                // 订阅
                intent = new Intent(mContext, SubscribeHomePageActivity.class);
                bundle.putInt("subscribe_id", appletContentBean.getSubscribe_id());
            } else {
                // 列表
                intent = new Intent(mContext, DefaultStyleMoreListActivity.class);
                // The list page receives the id and name, plus the whole AppletBean serialized
                // back to JSON under data, with article_source fixed at 2.
                bundle.putInt("type_id", appletContentBean.getType_id());
                bundle.putString("type_name",appletContentBean.getType_name());
                bundle.putString("data", GsonUtil.gson.toJson(appletContentBean));
                bundle.putInt("article_source", 2);
            }
            intent.putExtras(bundle);
            mContext.startActivity(intent);
            return;
        }

        // url_mode 0 or 1 opens nothing. Any value outside 2 to 5 also falls through every branch
        // below with no action.
        if(appletContentBean.getUrl_mode() == 0 || appletContentBean.getUrl_mode() == 1){
            return;
        }
        Bundle bundle;
        String packageName;
        Intent intent;
        if(appletContentBean.getUrl_mode() == 2){
            // Modes 2 to 4 each start an implicit intent whose action is the app's package name
            // followed by .web.container. The bundle's type is 2 for modes 2 and 4 and 1 for mode
            // 3, and mode 2 sends an empty model_name.
            packageName = mContext.getPackageName() + ".web.container";
            intent = new Intent(packageName);
            bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putString("model_name", "");
            bundle.putString("url", appletContentBean.getOut_url());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }else if(appletContentBean.getUrl_mode() == 3){
            // 进入原生内容
            packageName = mContext.getPackageName() + ".web.container";
            intent = new Intent(packageName);
            bundle = new Bundle();
            bundle.putString("model_name", itemBean.getTitle());
            // nativeInfo is itself a JSON string that is parsed into ModuleInfo. Its android_info
            // becomes the url extra, and param is passed through unchanged.
            AppletBean.ModuleInfo moduleInfo = GsonUtil.gson.fromJson(appletContentBean.getNativeInfo(), AppletBean.ModuleInfo.class);
            bundle.putString("url", moduleInfo.getAndroid_info());
            bundle.putInt("type", 1);
            bundle.putString("param", appletContentBean.getParam());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }else if(appletContentBean.getUrl_mode() == 4){
            // 进入普通内容
            packageName = mContext.getPackageName() + ".web.container";
            intent = new Intent(packageName);
            bundle = new Bundle();
            AppletBean.ModuleInfo moduleInfo = GsonUtil.gson.fromJson(appletContentBean.getNativeInfo(), AppletBean.ModuleInfo.class);
            String url = moduleInfo.getIndex_url();
            bundle.putString("model_name", itemBean.getTitle());
            bundle.putInt("type", 2);
            if(url.startsWith("http://") || url.startsWith("https://")){
                bundle.putString("url", url);
            } else {
                bundle.putString("url", TMServerConfig.BASE_URL + url);
            }
            bundle.putString("param", appletContentBean.getParam());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }else if(appletContentBean.getUrl_mode() == 5){//拉起小程序
            goWxapp(itemBean);
        }
    }

    //拉起小程序
    private void goWxapp( ListV3Item.ArticleListBean itemBean) {
        String content = itemBean.getContent();
        // The content is parsed twice: first the outer object, then its param field, which holds a
        // JSON string of its own.
        JsonObject contentObject = GsonUtil.gson.fromJson(content, JsonObject.class);
        JsonObject paramObject = GsonUtil.gson.fromJson(contentObject.get("param").getAsString(), JsonObject.class);
        if(null != paramObject && !paramObject.isJsonNull()) {
            // username and type are read unconditionally. path falls back to an empty string when
            // it is absent.
            String miniProgramType = paramObject.get("username").getAsString();//小程序原始Id
            String webpageUrl = "";
            if (paramObject.has("path")) {
                webpageUrl = paramObject.get("path").getAsString();//小程序页面路径
            }
            int type = paramObject.get("type").getAsInt();//小程序版本
            // The listener only logs the outcome of the launch and changes nothing in the list.
            TMShareUtil.getInstance(mContext).goWXApp(miniProgramType, webpageUrl, type, new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    //成功
                    Log.i("sharemm4","拉起小程序完成");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    //失败
                    Log.i("sharemm4","拉起小程序失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    //取消
                    Log.i("sharemm4","拉起小程序取消");
                }
            });
        }
    }

    private void changedImageViewShape(View view) {
    }
}
