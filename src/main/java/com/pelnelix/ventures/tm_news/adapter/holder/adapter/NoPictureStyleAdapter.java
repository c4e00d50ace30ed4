/*
 * Plain RecyclerView adapter that lists articles without pictures and picks one of two row layouts
 * per article: article_mode 2 gets the video-row layout and every other mode gets the text layout.
 * Both inner holders read the adapter's shared state: the list, the read-article ids loaded once
 * from SPUtil under "readed", the context and articleSource. Each holder sets the title, wires the
 * dislike and item click targets to the listener, greys out titles already read and then passes
 * the article to CommonHolder.bindItem.
 */
package com.pelnelix.ventures.tm_news.adapter.holder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.CommonHolder;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NoPictureStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArticleOperationListener.DefaultStyleOperation itemListener;
    /**
     * Starts as an empty list so addData works before any setData call. setData stores the
     * caller's list object itself.
     */
    private List<ListV3Item.ArticleListBean> listData = new ArrayList<>();
    /**
     * Ids of read articles, stored as strings and loaded only in the constructor, so articles read
     * after construction keep their normal color in this adapter.
     */
    private final List<String> hideList;
    private final Context mContext;
    /**
     * The constructor always overwrites the initial 1. Every holder passes the value to
     * CommonHolder.
     */
    private int articleSource = 1;

    public NoPictureStyleAdapter(Context context, ArticleOperationListener.DefaultStyleOperation itemListener, int articleSource) {

        this.itemListener = itemListener;
        this.mContext = context;
        hideList = SPUtil.getArticle(mContext, "readed");
        this.articleSource = articleSource;
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setData(List<ListV3Item.ArticleListBean> data) {
        this.listData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, so that list must be mutable, and then redraws all rows rather
     * than only the new range.
     */
    public void addData(List<ListV3Item.ArticleListBean> data) {
        this.listData.addAll(data);
        notifyDataSetChanged();
    }

    public List<ListV3Item.ArticleListBean> getData() {
        return listData;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // getItemViewType only yields 1 or 2, and the default branch also catches 1.
        switch (viewType) {
            // 视频类型
            case 2:
                View videoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list5_nop_in_nop_style_video, parent, false);
                // Both holder types are built with disableJump set to false.
                return new TextVideoHolder(videoView, false, itemListener);
            case 1:
            default:
                View textView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list5_nop_in_nop_style, parent, false);
                return new TextHolder(textView, false, itemListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, article_mode 2 maps to type 2, while 0, 1 or 5 all map to type 1.
        return listData.get(position).getArticle_mode() == 2 ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListV3Item.ArticleListBean article = listData.get(position);
        // The row is bound according to its holder class, and both branches run the same steps on
        // their own fields.
        if (holder instanceof TextHolder) {
            TextHolder textHolder = (TextHolder) holder;
            textHolder.bind(article, position);
        } else if (holder instanceof TextVideoHolder) {
            TextVideoHolder textVideoHolder = (TextVideoHolder) holder;
            textVideoHolder.bind(article, position);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull List<Object> payloads) {
        // Payloads are ignored, so a partial update rebinds the whole row.
        onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listData != null ? listData.size() : 0;
    }

    class TextHolder extends CommonHolder {
        private final TextView news_title;
        private final ImageView news_handle_option;
        private final ArticleOperationListener.DefaultStyleOperation itemClick;
        private final LinearLayout llImage0;
        private final View nopBottomLineView;

        /**
         * itemClick receives the dislike and item clicks. The other views are looked up once per
         * holder.
         */
        TextHolder(View itemView, boolean disableJump, ArticleOperationListener.DefaultStyleOperation itemClick) {
            super(itemView, mContext, articleSource, disableJump);
            this.itemClick = itemClick;
            news_title = itemView.findViewById(R.id.news_title);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            llImage0 = itemView.findViewById(R.id.ll_image0);
            nopBottomLineView = itemView.findViewById(R.id.view_nop_bottom_line);
        }

        @SuppressLint("SetTextI18n")
        void bind(final ListV3Item.ArticleListBean articleListBean, int position) {
            // Only the last row hides its bottom divider. With 5 items, position 4 hides it.
            if (position == listData.size() - 1) {
                nopBottomLineView.setVisibility(View.GONE);
            }
            // 新闻标题
            news_title.setText(articleListBean.getTitle());
            // 不喜欢处理
            news_handle_option.setOnClickListener(v -> itemClick.noLikeItem(articleListBean));
            llImage0.setOnClickListener(v -> itemClick.clickItem(articleListBean));
            // Ids are compared as strings, so article id 42 matches a stored "42".
            if (hideList.contains(articleListBean.getArticle_id() + "")) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            // The shared CommonHolder binding runs last, after the title, listeners and color are
            // set.
            super.bindItem(articleListBean);
        }
    }

    /**
     * Binds exactly as TextHolder does, on the video-row layout.
     */
    class TextVideoHolder extends CommonHolder {
        private final TextView news_title;
        private final ImageView news_handle_option;
        private final ArticleOperationListener.DefaultStyleOperation itemClick;
        private final LinearLayout llImage0;
        private final View nopBottomLineView;

        TextVideoHolder(View itemView, boolean disableJump, ArticleOperationListener.DefaultStyleOperation itemClick) {
            super(itemView, mContext, articleSource, disableJump);
            news_title = itemView.findViewById(R.id.news_title);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            llImage0 = itemView.findViewById(R.id.ll_image0);
            nopBottomLineView = itemView.findViewById(R.id.view_nop_bottom_line);
            this.itemClick = itemClick;
        }

        @SuppressLint("SetTextI18n")
        void bind(final ListV3Item.ArticleListBean articleListBean, int position) {
            if (position == listData.size() - 1) {
                nopBottomLineView.setVisibility(View.GONE);
            }
            // 新闻标题
            news_title.setText(articleListBean.getTitle());
            // 不喜欢处理
            news_handle_option.setOnClickListener(v -> itemClick.noLikeItem(articleListBean));
            llImage0.setOnClickListener(v -> itemClick.clickItem(articleListBean));
            if (hideList.contains(articleListBean.getArticle_id() + "")) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            super.bindItem(articleListBean);
        }
    }

}
