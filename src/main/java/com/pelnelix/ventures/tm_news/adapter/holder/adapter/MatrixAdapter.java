/*
 * Quick-adapter that renders each article bean as a single image cell from `rv_matrix_item`,
 * whatever the view type. `onCreateViewHolder` always builds the inner holder, and `convert` casts
 * to it and calls `bind`. `bind` sets the aspect ratio from `smallStyleOne`, rounds corners for
 * thumbnail style 2, loads the first thumbnail URL and forwards clicks. Both style fields are read
 * on every bind.
 */
package com.pelnelix.ventures.tm_news.adapter.holder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.newslist.NewsListAdapter;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.ImageUtils;
import com.pelnelix.ventures.tm_news.widget.MyImageView;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 矩阵样式
 */
public class MatrixAdapter extends BaseMultiItemQuickAdapter<ListV3Item.ArticleListBean, BaseViewHolder> {
    private final Context mContext;
    private final ArticleOperationListener.DefaultStyleOperation itemListener;
    /**
     * Public and read on each bind, so rows bound after a change use the new value.
     */
    public int smallStyleOne = 1;
    public int thumbnailStyle=1;

    public MatrixAdapter(Context context, List<ListV3Item.ArticleListBean> list, int smallStyleOne,int thumbnailStyle, ArticleOperationListener.DefaultStyleOperation itemListener) {
        super(list);
        this.itemListener = itemListener;
        this.mContext = context;
        this.smallStyleOne = smallStyleOne;
        this.thumbnailStyle = thumbnailStyle;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_matrix_item, parent, false);
        // Always the inner holder, which the cast in `convert` depends on.
        return new ViewHolder(view);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ListV3Item.ArticleListBean articleListBean) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(articleListBean);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ListV3Item.ArticleListBean item, @NotNull List<?> payloads) {
        // Runs the base payload handling, then a full `convert`, so payload updates rebind the
        // whole cell.
        super.convert(holder, item, payloads);
        convert(holder,item);
    }

    class ViewHolder extends BaseViewHolder {
        private final MyImageView news_image1;

        ViewHolder(View view) {
            super(view);
            news_image1 = view.findViewById(R.id.news_image1);

        }

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item.ArticleListBean articleListBean) {
            // The cell's aspect ratio comes from `ImageUtils.getRatio` applied to the adapter-wide
            // style value.
            news_image1.setRatio(ImageUtils.getRatio(smallStyleOne));
            if (thumbnailStyle == 2) {
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, NewsListAdapter.Radius));
            }
            String imgUrl = "";
            if (!TextUtils.isEmpty(articleListBean.getThumbnail())) {
                // The thumbnail field is parsed as a JSON string array, and its first entry is
                // used as is, with no base URL prefix.
                List<String> thumbNailList = GsonUtil.gson.fromJson(articleListBean.getThumbnail(), new TypeToken<ArrayList<String>>() {
                }.getType());
                if (thumbNailList.size() > 0) {
                    imgUrl = thumbNailList.get(0);
                }
            }

            // Loads even when there is no thumbnail; the placeholder covers the view while
            // loading.
            GlideApp.with(mContext).load(imgUrl).placeholder(R.drawable.ic_news_icon_default).into(news_image1);
            news_image1.setOnClickListener(v -> {
                itemListener.clickItem(articleListBean);
            });
        }
    }
}
