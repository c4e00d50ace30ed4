/*
 * Adapter showing one tile per article bean, each with an image and the bean's title. The column
 * count only picks between two layouts: 2 selects `rv_holder60_2` and anything else `rv_holder60`.
 * Each bean's thumbnail field is a JSON string array parsed with Gson. The first entry is used,
 * prefixed with the server base URL when it is a relative path. Tapping the image hands the bean
 * to the listener.
 */
package com.pelnelix.ventures.tm_news.adapter.holder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.widget.MyImageView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 自定义banner样式
 */
public class Banner60pAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Read only in `onCreateViewHolder` to choose the layout.
     */
    private final int mColumn;
    private final ArticleOperationListener.DefaultStyleOperation itemListener;
    private List<ListV3Item.ArticleListBean> listData = new ArrayList<>();

    public Banner60pAdapter(Context context, int column, ArticleOperationListener.DefaultStyleOperation itemListener) {
        this.itemListener = itemListener;
        this.mContext = context;
        this.mColumn = column;
    }

    /**
     * Replaces the list reference and refreshes all rows. A null list shows zero items.
     */
    public void setData(List<ListV3Item.ArticleListBean> list) {
        listData = list;
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view;
        if (mColumn != 2) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rv_holder60, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rv_holder60_2, parent, false);
        }

        return new ViewHolder(view, itemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListV3Item.ArticleListBean bean = listData.get(position);
        ((ViewHolder) holder).bind(bean, position);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull List<Object> payloads) {
        // Payloads are ignored; partial updates do a full rebind.
        onBindViewHolder(holder, position);
    }


    @Override
    public int getItemCount() {
        return listData != null ? listData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so holders are reused across all positions.
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ArticleOperationListener.DefaultStyleOperation itemClick;
        private final MyImageView news_image1;
        private final TextView tv_app_name;

        ViewHolder(View view, ArticleOperationListener.DefaultStyleOperation itemClick) {
            super(view);
            news_image1 = view.findViewById(R.id.news_image1);
            tv_app_name = view.findViewById(R.id.tv_app_name);
            this.itemClick = itemClick;
        }

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item.ArticleListBean articleListBean, int position) {
            tv_app_name.setText(articleListBean.getTitle());
            // Keeps its initial value when the parsed list is null or empty, and the image load
            // below is still issued with it.
            String imgUrl = "";
            if (!TextUtils.isEmpty(articleListBean.getThumbnail())) {
                // The thumbnail field holds a JSON array of strings. Text that is not valid JSON
                // makes Gson throw here.
                List<String> thumbNailList = GsonUtil.gson.fromJson(articleListBean.getThumbnail(), new TypeToken<List<String>>() {
                }.getType());
                if (thumbNailList != null && thumbNailList.size() > 0) {
                    // An entry not starting with "http" is a server path and gets
                    // `TMServerConfig.BASE_URL` prepended. An entry such as "/img/a.jpg" becomes
                    // the base URL followed by "/img/a.jpg", while a full http or https address is
                    // used unchanged.
                    if (!thumbNailList.get(0).startsWith("http")) {
                        imgUrl = TMServerConfig.BASE_URL + thumbNailList.get(0);

                    } else {
                        imgUrl = thumbNailList.get(0);
                    }
                }
                GlideApp.with(mContext).load(imgUrl).placeholder(R.drawable.ic_news_icon_default).into(news_image1);
            } else {
                // With no thumbnail, any pending Glide request on this recycled view is cleared
                // first, so an earlier load cannot replace the default icon set next.
                GlideApp.with(mContext).clear(news_image1);
                news_image1.setImageResource(R.drawable.ic_news_icon_default);
            }

            // The click reports the bean captured at bind time.
            news_image1.setOnClickListener(v -> {
                itemClick.clickItem(articleListBean);
            });
        }
    }
}
