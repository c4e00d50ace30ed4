/*
 * Lists special-topic sections, each drawn as one row holding a themed header and a nested list of
 * its articles. Every position uses the same view type and SpecialHolder. bind colors the header
 * line with the current theme color, shows the column name only when the section has articles, and
 * builds a fresh NewsListInSpecialAdapter for the section's article_content. Clicks and dislikes
 * from the nested list are forwarded to this adapter's own listener, while its goMore and share
 * callbacks are left empty.
 */
package com.pelnelix.ventures.tm_news.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tools.TMColorUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SpecialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so addData and getItemCount work before the first setData.
     */
    private List<ListV3Item.SubjectContentBean> listData = new ArrayList<>();
    private final Context mContext;
    private final ArticleOperationListener.ArticleOperation itemListener;
    /**
     * Article source code passed unchanged to each nested list adapter; the constructor value
     * replaces the default of 1.
     */
    private int articleSource = 1;//文章来源

    public SpecialAdapter(Context mContext, ArticleOperationListener.ArticleOperation itemListener, int articleSource) {
        this.mContext = mContext;
        this.itemListener = itemListener;
        this.articleSource = articleSource;
    }

    /**
     * Stores the caller's list itself; addData later appends into that same list, and both methods
     * redraw every row.
     */
    public void setData(List<ListV3Item.SubjectContentBean> list) {
        this.listData = list;
        notifyDataSetChanged();
    }
    public void addData(List<ListV3Item.SubjectContentBean> list) {
        listData.addAll(list);
        notifyDataSetChanged();
    }
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_rec_special, parent, false);
        holder = new SpecialHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ListV3Item.SubjectContentBean data = listData.get(position);
            if(holder instanceof SpecialHolder){
                ((SpecialHolder) holder).bind(data);
            }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull List<Object> payloads) {
        // Payloads are ignored; a partial update performs a full bind.
        onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return listData != null ? listData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Single row type, so every position reuses SpecialHolder.
        return 0;
    }


    class SpecialHolder extends RecyclerView.ViewHolder{
        private final View specialTagLine;
        private final TextView specialTagNameTv;
        private final RecyclerView specialTagItemRv;
        private final LinearLayout ll_image1;

        SpecialHolder(@NonNull View itemView) {
            super(itemView);
            ll_image1 = itemView.findViewById(R.id.ll_image1);
            specialTagLine = itemView.findViewById(R.id.special_tag_line);
            specialTagNameTv = itemView.findViewById(R.id.special_tag_name_tv);
            specialTagItemRv = itemView.findViewById(R.id.rv_special_tag_item);
        }

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item.SubjectContentBean data) {
            specialTagLine.setBackgroundColor(TMColorUtil.getInstance().getThemeColor());
            // Sections with a null or empty article list hide the header container; the column
            // name is only written when the header is shown.
            if(data.getArticle_content()!= null && data.getArticle_content().size()>0 ){
                ll_image1.setVisibility(View.VISIBLE);
                specialTagNameTv.setText(data.getColumn_name());
            }else{
                ll_image1.setVisibility(View.GONE);
            }

            // With vertical scrolling disabled, the inner list lays out all its rows at full
            // height and leaves scrolling to the outer list; setNestedScrollingEnabled(false)
            // below keeps it out of nested scrolling as well.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            specialTagItemRv.setLayoutManager(linearLayoutManager);
            //分割线
            Drawable mDivider = mContext.getResources().getDrawable(R.drawable.bg_divider_gray1);
            DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            mDividerItemDecoration.setDrawable(mDivider);
            //列表
            NewsListInSpecialAdapter myArticlesAdapter = new NewsListInSpecialAdapter(mContext, new ArticleOperationListener.ArticleOperation() {
                // Only clickArticle and noLikeArticle reach the outer listener; goMore and
                // shareArticle do nothing for nested items.
                @Override
                public void goMore(int type, ListV3Item newsData, int groupName, int articleName,int atrSource) {}

                @Override
                public void clickArticle(ListV3Item newsBean) {
                    itemListener.clickArticle(newsBean);
                }

                @Override
                public void noLikeArticle(ListV3Item newsBean) {
                    itemListener.noLikeArticle(newsBean);
                }
                @Override
                public void shareArticle(ListV3Item data) {}
            },articleSource);
            specialTagItemRv.setAdapter(myArticlesAdapter);
            myArticlesAdapter.setData(data.getArticle_content());
            specialTagItemRv.setHasFixedSize(true);
            specialTagItemRv.setNestedScrollingEnabled(false);
        }
    }

}
