/*
 * Shows a column's "more" article list through DefaultStyleAdapter. The base class supplies the
 * article list, page index, presenter and column item, so this subclass only builds the adapter
 * and chooses which request loads each page. The request depends on articleSource: a JSON request
 * by type id, or a subscription query.
 */
package com.pelnelix.ventures.tm_news.view.newslist.more;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.holder.adapter.DefaultStyleAdapter;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.view.newslist.NewsListContract;

public class DefaultStyleMoreListActivity extends BaseSecondaryColumnNewsListActivity implements ArticleOperationListener.DefaultStyleOperation, NewsListContract.View {

    @Override
    protected BaseMultiItemQuickAdapter<ListV3Item.ArticleListBean, BaseViewHolder> initAdapter() {

        // The label flag is true only when getDisplay_label() is exactly 1. Passing this as the
        // DefaultStyleOperation sends the adapter's item callbacks back to this activity.
        return new DefaultStyleAdapter(mContext, articleListBeans, thumbnailStyle, listV3Item.getDisplay_label() == 1, this, articleSource);
    }

    @Override
    public void onLoadData() {
        // Only articleSource 1 uses the JSON request; every other value goes to the subscription
        // endpoint.
        if (articleSource == 1) {
            presenter.getTypeArticleListV3(createRequestParam());
        } else {
            // Exactly one filter is filled. With no subscribe ids it queries by typeId with an
            // empty id string; otherwise it sends an empty type and the ids.
            if (TextUtils.isEmpty(listV3Item.getSubscribe_ids())) {
                presenter.getSubscribeArticleListByType(String.valueOf(typeId), "", pageIndex, 20, "1,2,3,4,5,6");
            } else {
                presenter.getSubscribeArticleListByType("", listV3Item.getSubscribe_ids(), pageIndex, 20, "1,2,3,4,5,6");
            }
        }
    }

    @Override
    public JsonObject createRequestParam() {
        // Page size is fixed at 20, and index is the base class's current pageIndex, so paging
        // advances only through that shared field.
        JsonObject param = new JsonObject();
        param.addProperty("type_id", typeId);
        param.addProperty("index", pageIndex);
        param.addProperty("page_size", 20);
        param.addProperty("is_two_type", "2");
        param.addProperty("article_modes", "1,2,3,4,5,6");
        return param;
    }
}
