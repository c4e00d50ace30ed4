/*
 * Binds a feed item to a matrix card that shows part of its article list as a grid with mSize
 * columns. bind toggles the section header and the grid's top margin, limits the articles to the
 * item's page size, then either creates a MatrixAdapter or refills the one already attached. Taps
 * on grid cells go to onClickArticle, and the "more" link goes to the operation listener. Title,
 * publish time, author and read count are filled before BaseSecondHolder.bind runs last.
 */
package com.pelnelix.ventures.tm_news.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.holder.adapter.MatrixAdapter;
import com.pelnelix.ventures.tm_news.adapter.newslist.BaseSecondHolder;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.util.TMFontUtil;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.List;

/**
 * Description: 矩阵
 */
public class Holder30 extends BaseSecondHolder {

    /**
     * Grid column count, also passed to goMore; GridLayoutManager rejects values below 1.
     */
    private final int mSize;
    private final Context mContext;
    private final ImageView news_handle_option;
    private final TextView news_title;
    private final TextView news_publish_time;
    private final TextView news_publish_user;
    private final TextView news_view_number;
    private final ImageView news_view_iv;
    private final RecyclerView rvMatrix;
    private final TextView tv_more_news;
    private final ArticleOperationListener.ArticleOperation mItemSelectedListener;
    private final TextView tv_second_title;
    private final LinearLayout holder_second_head;
    /**
     * Top margin from the inflated layout, captured before any bind changes it so it can be
     * restored when the header is shown again.
     */
    private final int mDefaultTopMargin;

    public Holder30(Context context, View root, ArticleOperationListener.ArticleOperation mItemSelected, int mSize) {
        super(root, context);
        mContext = context;
        this.mSize = mSize;
        news_handle_option = root.findViewById(R.id.news_handle_option);
        news_title = root.findViewById(R.id.news_title);
        news_publish_time = root.findViewById(R.id.tv_article_publish_time);
        news_publish_user = root.findViewById(R.id.tv_article_author);
        news_view_number = root.findViewById(R.id.tv_article_view_num);
        news_view_iv = root.findViewById(R.id.iv_article_view_num);
        rvMatrix = root.findViewById(R.id.rv_matrix);
        // Read in the constructor because bind overwrites topMargin, and a recycled holder would
        // otherwise lose the layout's value.
        mDefaultTopMargin = ((LinearLayout.LayoutParams) rvMatrix.getLayoutParams()).topMargin;
        tv_more_news = root.findViewById(R.id.tv_more_news);
        tv_second_title = root.findViewById(R.id.tv_second_title);
        holder_second_head = root.findViewById(R.id.holder_second_head);
        mItemSelectedListener = mItemSelected;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(final ListV3Item item, final int secondItem) {
        // show_head of 1 hides the header, and the grid takes a fixed 10dp top margin converted to
        // pixels; any other value shows the header and restores the margin from the layout.
        if (item.getShow_head() == 1) {
            holder_second_head.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvMatrix.getLayoutParams();
            params.topMargin = TMDensity.dipToPx(mContext, 10);
            rvMatrix.setLayoutParams(params);
        } else {
            holder_second_head.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvMatrix.getLayoutParams();
            params.topMargin = mDefaultTopMargin;
            rvMatrix.setLayoutParams(params);
        }

        tv_second_title.setText(item.getType_name());
        TMFontUtil.getInstance().setTextStyle(mContext, tv_second_title, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_BOLD);

        news_handle_option.setOnClickListener((view) -> {

        });

        tv_more_news.setOnClickListener(
                (view) -> {
                    // Unlike the video and big-image cards, it passes the code 6 with the item's
                    // small_style_one and the column count.
                    mItemSelectedListener.goMore(6, item, item.getSmall_style_one(), mSize, item.getThumbnail_style());
                }
        );

        if (item.getArticle_list() != null) {
            List<ListV3Item.ArticleListBean> data = item.getArticle_list();
            if (data.size() > 0) {
                List<ListV3Item.ArticleListBean> singLists;
                // At most page_num articles are shown: with page_num 4, a list of 6 is cut to its
                // first 4, and a list of 3 is used whole; subList is a view backed by the item's
                // list.
                if (data.size() > item.getPage_num()) {
                    singLists = data.subList(0, item.getPage_num());
                } else {
                    singLists = data;
                }
                // A new GridLayoutManager is attached on every bind, so a changed mSize or a
                // recycled view always gets the current column count.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, mSize);
                rvMatrix.setLayoutManager(gridLayoutManager);
                // The attached adapter must be a MatrixAdapter or null; a recycled holder keeps
                // its adapter, so the styles and listener passed when it was first created stay in
                // force.
                MatrixAdapter adapter = (MatrixAdapter) rvMatrix.getAdapter();
                if (adapter == null) {
                    adapter = new MatrixAdapter(mContext, singLists, item.getSmall_style_one(), item.getThumbnail_style(), new ArticleOperationListener.DefaultStyleOperation() {
                        @Override
                        public void clickItem(ListV3Item.ArticleListBean articleData) {
                            onClickArticle(mContext, articleData);
                        }

                        @Override
                        public void noLikeItem(ListV3Item.ArticleListBean articleData) {

                        }

                        @Override
                        public void shareItem(ListV3Item.ArticleListBean articleData) {

                        }
                    });

                    // Fixed size and disabled nested scrolling apply to the first bind only, since
                    // the grid sits inside the outer list.
                    rvMatrix.setHasFixedSize(true);
                    rvMatrix.setNestedScrollingEnabled(false);
                    rvMatrix.setAdapter(adapter);
                } else {
                    // In a recycled holder the existing data is replaced in place and the grid
                    // redrawn; an empty article list skips this whole block, so the grid keeps the
                    // previous item's cells.
                    if (singLists != null && !singLists.isEmpty()) {
                        adapter.getData().clear();
                        adapter.getData().addAll(singLists);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        }

        news_title.setText(item.getTitle());
        news_publish_time.setText(StringUtil.getTimeStr(item.getPublish_time()));
        news_publish_user.setText(item.getAuthor());

        // Both branches set the icon visibility and text, so a recycled view never shows the
        // previous item's count; 0 clears the number, 87 shows "87".
        if (item.getRead_num() == 0) {
            news_view_iv.setVisibility(View.GONE);
            news_view_number.setText("");
        } else {
            news_view_iv.setVisibility(View.VISIBLE);
            news_view_number.setText(item.getRead_num() + "");
        }

        // The base holder binds last, after all of this card's own views are filled.
        super.bind(item,secondItem);
    }

}
