/*
 * Lists a column's video articles, requesting only article modes "2,6" by type id. The "style"
 * extra chooses the layout: 9, which is also the default, gives a two-column grid and any other
 * value gives one column. The same value is passed to the adapter. A click opens the native
 * article page when smallStyleOne is 1. Otherwise it turns the whole loaded list into ListV3Items
 * and opens the vertical video player at the clicked entry. Sharing from the adapter goes through
 * ShareUtil, passing articleSource.
 */
package com.pelnelix.ventures.tm_news.view.newslist.more;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.newslist.NewsListForVideoAdapterSecond;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.ShareUtil;
import com.pelnelix.ventures.tm_news.widget.ShieldDialogNotice;

import java.util.ArrayList;

public class VideoMoreListActivity extends BaseSecondaryColumnNewsListActivity implements ArticleOperationListener.ArticleOperation {

    private int gridSpanCount = 1;
    private int dataType;

    @Override
    public void initBundleData() {
        // Here super runs before the null check, so the base class reads the intent first. The
        // matrix list does this the other way round.
        super.initBundleData();

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // Replaces typeName with the "type_name" extra, which becomes null if that extra is
        // absent.
        typeName = intent.getStringExtra("type_name");
        dataType = intent.getIntExtra("style", 9);
        // For example, a missing style gives 9 and 2 columns, while a style of 8 gives 1 column.
        gridSpanCount = dataType == 9 ? 2 : 1;
    }

    @Override
    public void initView() {
        super.initView();
        adapter = initAdapter();
        // The cast holds because initAdapter always returns NewsListForVideoAdapterSecond. The
        // thumbnail style is applied only when the column item exists.
        if (listV3Item != null) {
            ((NewsListForVideoAdapterSecond) adapter).setThumbnailStyle(listV3Item.getThumbnail_style());
        }
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, gridSpanCount);
        rvBaseSecondaryColumnNewsList.setLayoutManager(layoutManager);
        rvBaseSecondaryColumnNewsList.setHasFixedSize(true);
        rvBaseSecondaryColumnNewsList.setNestedScrollingEnabled(false);
        rvBaseSecondaryColumnNewsList.setAdapter(adapter);
    }

    @Override
    protected BaseMultiItemQuickAdapter<ListV3Item.ArticleListBean, BaseViewHolder> initAdapter() {
        return new NewsListForVideoAdapterSecond(mContext, articleListBeans, new ArticleOperationListener.DefaultStyleOperation() {
            @Override
            public void clickItem(ListV3Item.ArticleListBean bean) {
                onClickArticle(bean);
            }

            @Override
            public void shareItem(ListV3Item.ArticleListBean bean) {
                // articleSource is passed along, so the share reflects where the list came from.
                ShareUtil.getInstance(mContext).shareItemInternal(mContext, bean, articleSource);
            }

            @Override
            public void noLikeItem(ListV3Item.ArticleListBean bean) {

            }
        }, dataType);
    }

    @Override
    protected void onLoadData() {
        presenter.getTypeArticleListV3(createRequestParam());
    }

    @Override
    public void onClickArticle(ListV3Item.ArticleListBean data) {
        // smallStyleOne comes from the base class and decides between a detail page and the video
        // player.
        if (smallStyleOne == 1) { // 跳转详情页
            ActivityUtil.getInstance().goNativeArticle(mContext, data);
        } else { // 跳转视频列表
            ArrayList<ListV3Item> mDatas = new ArrayList<>();
            // startIndex stays -1 if no loaded article has the clicked id. The loop does not
            // break, so with duplicate ids the last match wins. For example, ids [5,7,9] with a
            // click on 7 give startIndex 1.
            int startIndex = -1;
            for (int i = 0; i < articleListBeans.size(); i ++) {
                ListV3Item.ArticleListBean item = articleListBeans.get(i);
                mDatas.add(item.toListV3Item());
                if (data.getArticle_id() == item.getArticle_id()) {
                    startIndex = i;
                }
            }
            // The last argument is true only when smallStyleOne is 3.
            ActivityUtil.getInstance().goVideoVertical(mContext, data.getArticle_id(), typeId, data.getIs_subscribe(), mDatas, startIndex, smallStyleOne == 3);
        }
    }

    @Override
    public void clickArticle(ListV3Item data) {
        if (smallStyleOne == 1) { // 跳转详情页
            ActivityUtil.getInstance().goNativeArticle(mContext, data);
        } else { // 跳转视频列表
            ArrayList<ListV3Item> mDatas = new ArrayList<>();
            for (ListV3Item.ArticleListBean item : articleListBeans) {
                mDatas.add(item.toListV3Item());
            }
            // indexOf relies on ListV3Item.equals against freshly converted items, so the position
            // depends on that equality and is -1 when nothing matches.
            int position = mDatas.indexOf(data);
            ActivityUtil.getInstance().goVideoVertical(mContext, data.getArticle_id(), typeId, data.getIs_subscribe(), mDatas, position, smallStyleOne == 3);
        }
    }

    @Override
    public void goMore(int typeId, ListV3Item data, int matrixRatio, int matrixSize, int articleSource) {

    }

    @Override
    public void noLikeArticle(ListV3Item data) {
        new ShieldDialogNotice(mContext, data.getArticle_id(), typeId).show();
    }

    @Override
    public void shareArticle(ListV3Item data) {

    }

    @Override
    public JsonObject createRequestParam() {
        JsonObject param = new JsonObject();
        param.addProperty("type_id", typeId);
        param.addProperty("index", pageIndex);
        param.addProperty("page_size", 20);
        param.addProperty("is_two_type", "2");
        // Only modes 2 and 6 are requested, where the sibling lists ask for 1 to 6.
        param.addProperty("article_modes", "2,6");
        return param;
    }
}
