/*
 * A RecyclerView row holder that shows one section: an optional header with a title and a "more"
 * link, above a nested grid of video or article items. bind fills the header, sets the grid's
 * column count and builds the nested adapter once, later reusing it and swapping in each new
 * section's articles. Item clicks pass through a wrapper listener that reads boundItem when the
 * click happens, so a recycled holder acts on the section it currently shows. Dislike and share go
 * straight to the caller's listener. Taps on video styles open a vertical video page with the
 * whole list; other taps open the native article page.
 */
package com.pelnelix.ventures.tm_news.adapter.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.newslist.BaseSecondHolder;
import com.pelnelix.ventures.tm_news.adapter.newslist.NewsListForVideoAdapterSecond;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.TMFontUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼接 视频 单图风格
 */
public class HolderVideoStyle extends BaseSecondHolder {

    private final TextView tv_more_news;
    private final TextView tv_second_title;
    private final RecyclerView default_style_item_rv;
    private final LinearLayout holder_second_head;
    private final View betweenTitleAndListView;
    private final View vBottomLine;

    private final Context mContext;
    private NewsListForVideoAdapterSecond listAdapter;
    /**
     * Reassigned on every bind; the item-click wrapper is created only once, so it reads this
     * field rather than capturing the first bound section.
     */
    private ListV3Item boundItem;
    //网格列数
    private int videoSizeType = 1;
    private int articleSource = 1;

    private final ArticleOperationListener.ArticleOperation itemSelectedListener;
    private final ArticleOperationListener.DefaultStyleOperation defaultStyleOperation;

    /**
     * videoSizeType becomes the GridLayoutManager span count, so it must be at least 1; it also
     * picks the style code 10 (one column) or 9 (any other count).
     */
    public HolderVideoStyle(Context context,
                            View itemView,
                            ArticleOperationListener.ArticleOperation itemSelectedListener,
                            ArticleOperationListener.DefaultStyleOperation defaultStyleOperation,
                            int videoSizeType,
                            int articleSource) {
        super(itemView, context);
        mContext = context;
        tv_more_news = itemView.findViewById(R.id.tv_more_news);//更多
        tv_second_title = itemView.findViewById(R.id.tv_second_title);//二消title
        default_style_item_rv = itemView.findViewById(R.id.default_style_item_rv);
        holder_second_head = itemView.findViewById(R.id.holder_second_head);//二消title背景色
        //大标题和视频列表直接的空白区域
        betweenTitleAndListView = itemView.findViewById(R.id.view_between_title_and_list);
        //底部除取线
        vBottomLine = itemView.findViewById(R.id.v_bottom_line);
        this.itemSelectedListener = itemSelectedListener;
        this.defaultStyleOperation = defaultStyleOperation;
        this.videoSizeType = videoSizeType;
        this.articleSource = articleSource;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(ListV3Item listV3Item, int section) {
        // Passes false for isOpenSub, so the bottom divider stays visible.
        bind(listV3Item, section,false);
    }
    @SuppressLint("SetTextI18n")
    public void bind(final ListV3Item listV3Item, int section, boolean isOpenSub) {
        boundItem = listV3Item;
        int showHead = listV3Item.getShow_head();
        // A show_head of 1 hides the header; any other value shows it. The spacer view is visible
        // in both cases.
        if (showHead == 1) {
            holder_second_head.setVisibility(View.GONE);
            betweenTitleAndListView.setVisibility(View.VISIBLE);
        } else {
            holder_second_head.setVisibility(View.VISIBLE);
            betweenTitleAndListView.setVisibility(View.VISIBLE);
        }
        default_style_item_rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        tv_second_title.setText(listV3Item.getType_name());
        TMFontUtil.getInstance().setTextStyle(mContext, tv_second_title, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_BOLD);
        // A new listener is set on every bind, so "more" always reports the section bound last.
        tv_more_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int type;
                // For example, videoSizeType 2 gives type 9. The adapter receives the same code,
                // so the "more" page and the list use matching styles.
                if (videoSizeType == 1) {
                    type = 10;
                } else {
                    type = 9;
                }
                itemSelectedListener.goMore(type, listV3Item, 0, 0, listV3Item.getSmall_style_one());
            }
        });
        // This grid manager replaces the linear one set above. With videoSizeType 2, items lay out
        // two per row.
        default_style_item_rv.setLayoutManager(new GridLayoutManager(mContext, videoSizeType));
        // The adapter is built only once per holder; later binds change its data list in place.
        if (listAdapter == null) {
            ArticleOperationListener.DefaultStyleOperation infoItem=new ArticleOperationListener.DefaultStyleOperation() {
                @Override
                public void clickItem(ListV3Item.ArticleListBean bean) {
                    int style = boundItem.getSmall_style_one();
                    // Style 2 or 3 counts as video, and only style 3 also opens row video. Style 3
                    // gives (true, true), style 2 gives (true, false), and any other style opens
                    // the article page.
                    boolean displayForVideo=style == 2 || style == 3;
                    onClickArticle(bean, displayForVideo, style == 3,boundItem);
                }

                @Override
                public void noLikeItem(ListV3Item.ArticleListBean bean) {
                    defaultStyleOperation.noLikeItem(bean);
                }

                @Override
                public void shareItem(ListV3Item.ArticleListBean bean) {
                    defaultStyleOperation.shareItem(bean);
                }
            };
            listAdapter = new NewsListForVideoAdapterSecond(mContext, listV3Item.getArticle_list(), infoItem,
                    videoSizeType == 1 ? 10 : 9);
            listAdapter.setThumbnailStyle(listV3Item.getThumbnail_style());
            // Nested scrolling is turned off so the outer list handles scrolling for this grid.
            default_style_item_rv.setHasFixedSize(true);
            default_style_item_rv.setNestedScrollingEnabled(false);
            default_style_item_rv.setAdapter(listAdapter);

        } else {
            //有多个板块 如果有数据 则替换 否则不动
            if (listV3Item.getArticle_list() != null && listV3Item.getArticle_list().size() > 0) {
                // The thumbnail style is updated only together with the data, so a section without
                // articles keeps the previous style as well.
                listAdapter.getData().clear();
                listAdapter.getData().addAll(listV3Item.getArticle_list());
                listAdapter.setThumbnailStyle(listV3Item.getThumbnail_style());
                listAdapter.notifyDataSetChanged();
            }
        }

        // When isOpenSub is true, the bottom divider is hidden.
        vBottomLine.setVisibility(isOpenSub ? View.GONE : View.VISIBLE);
        // Runs after this holder's own setup has finished.
        super.bind(listV3Item, section);

    }

    //通用栏目跳转
    private void onClickArticle(ListV3Item.ArticleListBean infoItem, boolean isVideo, boolean openRowVideo,ListV3Item  listV3Item) {
        if (isVideo) {
            //视频  跳转 视频竖向页面
            List<ListV3Item.ArticleListBean> list ;
            ArrayList<ListV3Item> data = new ArrayList<>();
            // Stays -1 when there is no adapter yet, or when indexOf finds no equal item in the
            // list.
            int clickPosition = -1;
            if (listAdapter != null) {
                list= listAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    // Each item is converted in list order, so clickPosition indexes the same
                    // entry in data.
                    data.add(list.get(i).toListV3Item());
                }
                clickPosition = list.indexOf(infoItem);
            }
            ActivityUtil.getInstance().goVideoVertical(mContext, infoItem.getArticle_id(), infoItem.getType_id(),infoItem.getIs_subscribe(), data
                    , clickPosition, openRowVideo);

        } else {
            //文章 跳转 原生文章页面   参数（上下文 文章bean)
            ActivityUtil.getInstance().goNativeArticle(mContext, infoItem);
        }
    }
}
