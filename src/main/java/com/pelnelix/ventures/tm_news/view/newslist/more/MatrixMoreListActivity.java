/*
 * Shows a column's articles in a grid whose column count and item ratio come from the launching
 * Intent's "size" and "ratio" extras. initBundleData stores those extras in fields, and initView
 * later builds the adapter and GridLayoutManager from them. If the extras are read after initView,
 * both fall back to their default of 1. Pages always load through the presenter's type-id request
 * built by createRequestParam. The adapter's click callback is forwarded to the base class's
 * onClickArticle.
 */
package com.pelnelix.ventures.tm_news.view.newslist.more;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.holder.adapter.MatrixAdapter;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.view.newslist.NewsListContract;
import com.pelnelix.ventures.tm_news.widget.ShieldDialogNotice;

public class MatrixMoreListActivity extends BaseSecondaryColumnNewsListActivity implements ArticleOperationListener.ArticleOperation, NewsListContract.View {

    /**
     * Item ratio handed to MatrixAdapter; it stays 1 when the extra is absent.
     */
    private int ratio = 1;
    /**
     * Span count for the GridLayoutManager; 1 lays the items out as a single-column list.
     */
    private int gridSpanCount = 1;

    @Override
    protected BaseMultiItemQuickAdapter<ListV3Item.ArticleListBean, BaseViewHolder> initAdapter() {
        // The anonymous listener turns the adapter's ArticleListBean callbacks into calls on this
        // activity.
        return new MatrixAdapter(mContext, articleListBeans, ratio, this.thumbnailStyle, new ArticleOperationListener.DefaultStyleOperation() {
            @Override
            public void clickItem(ListV3Item.ArticleListBean bean) {
                onClickArticle(bean);
            }

            @Override
            public void shareItem(ListV3Item.ArticleListBean bean) {
            }

            @Override
            public void noLikeItem(ListV3Item.ArticleListBean bean) {
            }

        });
    }

    @Override
    public void initBundleData() {
        Intent intent = getIntent();
        // Finishing and returning before super means the base class never reads bundle data from a
        // null intent.
        if (intent == null) {
            finish();
            return;
        }
        // The base fields are filled first, and then this class's own grid extras are read.
        super.initBundleData();
        ratio = intent.getIntExtra("ratio", 1);
        gridSpanCount = intent.getIntExtra("size", 1);
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter is created here, after super.initView, so it uses the ratio already read in
        // initBundleData.
        adapter = initAdapter();

        // For example, a "size" extra of 3 puts three items in each row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, gridSpanCount);
        rvBaseSecondaryColumnNewsList.setLayoutManager(layoutManager);
        rvBaseSecondaryColumnNewsList.setHasFixedSize(true);
        rvBaseSecondaryColumnNewsList.setNestedScrollingEnabled(false);
        rvBaseSecondaryColumnNewsList.setAdapter(adapter);
    }

    @Override
    public void onLoadData() {
        // Unlike the default-style list, there is no subscription branch; every page is requested
        // by type id.
        presenter.getTypeArticleListV3(createRequestParam());
    }

    @Override
    public JsonObject createRequestParam() {
        JsonObject param = new JsonObject();
        param.addProperty("type_id", typeId);
        param.addProperty("index", pageIndex);
        param.addProperty("page_size", 20);
        param.addProperty("is_two_type", "2");
        param.addProperty("article_modes", "1,2,3,4,5,6");
        return param;
    }

    @Override
    public void clickArticle(ListV3Item data) {
        // The ArticleOperation click opens the native article page directly, without the
        // base-class routing.
        ActivityUtil.getInstance().goNativeArticle(mContext, data);
    }

    @Override
    public void goMore(int typeId, ListV3Item data, int matrixRatio, int matrixSize, int articleSource) {

    }

    @Override
    public void noLikeArticle(ListV3Item data) {
        // The shield dialog is scoped to this article id and the current column's typeId.
        new ShieldDialogNotice(mContext, data.getArticle_id(), typeId).show();
    }

    @Override
    public void shareArticle(ListV3Item data) {

    }

}
