/*
 * Concrete column list that uses CommonStyleAdapter and loads 20 articles per page, in article
 * modes 1 to 6. With articleSource 1 it requests the column's article list using
 * createRequestParam. Otherwise it requests subscription articles by the column id when the item
 * has no subscribe_ids, and by those ids when it has them.
 */
package com.pelnelix.ventures.tm_news.view.newslist.more;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.holder.adapter.CommonStyleAdapter;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.view.newslist.NewsListContract;

public class CommonStyleMoreListActivity extends BaseSecondaryColumnNewsListActivity implements ArticleOperationListener.DefaultStyleOperation, NewsListContract.View {

    @Override
    public JsonObject createRequestParam() {
        JsonObject param = new JsonObject();
        param.addProperty("type_id", typeId);
        param.addProperty("index", pageIndex);
        // Must stay 20, the full-page size refreshListV3 uses to decide whether another page
        // exists.
        param.addProperty("page_size", 20);
        param.addProperty("is_two_type", "2");
        param.addProperty("article_modes", "1,2,3,4,5,6");

        return param;
    }

    @Override
    protected BaseMultiItemQuickAdapter<ListV3Item.ArticleListBean, BaseViewHolder> initAdapter() {
        return new CommonStyleAdapter(mContext, articleListBeans, thumbnailStyle, smallStyleOne, this, articleSource);
    }

    @Override
    public void onLoadData() {
        if (articleSource == 1) {
            presenter.getTypeArticleListV3(createRequestParam());
        } else {
            if (TextUtils.isEmpty(listV3Item.getSubscribe_ids())) {
                presenter.getSubscribeArticleListByType(String.valueOf(typeId), "", pageIndex, 20, "1,2,3,4,5,6");
            } else {
                presenter.getSubscribeArticleListByType("", listV3Item.getSubscribe_ids(), pageIndex, 20, "1,2,3,4,5,6");
            }
        }

    }
}
