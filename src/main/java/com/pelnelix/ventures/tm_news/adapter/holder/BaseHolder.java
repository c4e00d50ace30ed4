/*
 * A RecyclerView row holder that stores an article-source number given at construction and opens a
 * tapped article through ActivityUtil's goNativeArticle.
 */
package com.pelnelix.ventures.tm_news.adapter.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;

public class BaseHolder extends RecyclerView.ViewHolder {
    /**
     * This starts at 1, but the only constructor overwrites it with the caller's value.
     */
    int articleSource = 1;

    public BaseHolder(View itemView, int articleSource) {
        super(itemView);
        this.articleSource = articleSource;
    }


    /**
     * The work is handed to the ActivityUtil singleton, which gets the caller's context and
     * article.
     */
    protected void onClickArticle(Context context, ListV3Item.ArticleListBean articleBean) {
      ActivityUtil.getInstance().goNativeArticle(context,articleBean);
    }
}
