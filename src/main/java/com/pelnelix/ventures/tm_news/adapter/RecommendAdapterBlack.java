/*
 * Feeds a RecyclerView with recommended articles in a dark layout set, choosing one of four row
 * layouts for each item from its article mode and thumbnail data. getItemViewType picks a numeric
 * type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder passes
 * the item to that holder's bind method. Each holder fills its title, mode label and image. Taps
 * on the option icon go to clickOption and taps on the content area go to clickRecommendOne, then
 * the item is handed to the shared CommonHolder binding. The item list is held by reference and
 * replaced or extended through setData and addData, and both redraw the whole list.
 */
package com.pelnelix.ventures.tm_news.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Description:推荐适配器
 */
public class RecommendAdapterBlack extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context used for Glide image loads and passed to every holder's CommonHolder constructor.
     */
    private final Context mContext;
    /**
     * Receives every tap from the rows; each bind installs fresh lambdas that capture the current
     * item, so a recycled row reports the item it now shows.
     */
    private final ArticleOperationListener.RecommendOperation itemListener;

    private List<ListV3Item.ArticleListBean> listData = new ArrayList<>();

    public RecommendAdapterBlack(Context mContext, ArticleOperationListener.RecommendOperation itemListener) {
        this.itemListener = itemListener;
        this.mContext = mContext;
    }

    /**
     * Keeps the given list itself rather than a copy, so later addData calls append into the
     * caller's list; notifyDataSetChanged redraws every row because no changed positions are
     * tracked.
     */
    public void setData(List<ListV3Item.ArticleListBean> list) {
        this.listData = list;
        notifyDataSetChanged();
    }


    public void addData(List<ListV3Item.ArticleListBean> list) {
        listData.addAll(list);
        notifyDataSetChanged();
    }

    public List<ListV3Item.ArticleListBean> getListData() {
        return listData;
    }

    /**
     * Swaps the backing list without notifying the RecyclerView, so rows reflect the new list only
     * after a later notify or rebind.
     */
    public void setListData(List<ListV3Item.ArticleListBean> listData) {
        this.listData = listData;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type numbers come from getItemViewType: 2 and 3 are the article modes for video and
        // gallery, 4 means a non-video, non-gallery item with at least one thumbnail, and anything
        // else, which is 1 here, gets the text row.
        switch (viewType) {
            case 2: //视频
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_rec_list6_video_black, viewGroup, false);
                holder = new VideoHolder(view);
                break;

            case 3: //图集
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_rec_list7_gallery_black, viewGroup, false);
                holder = new GalleryHolder(view);
                break;

            case 4: //文章
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_rec_list7_one_imae_black, viewGroup, false);
                holder = new ImageHolderRight(view);
                break;

            default://文章
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_rec_list5_nop_black, viewGroup, false);
                holder = new TextHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        //不同的类型加载不同的item布局
        int articleMode = listData.get(position).getArticle_mode();
        // Video and gallery modes keep their own layouts whatever their thumbnails. For any other
        // mode the thumbnail field is parsed as a JSON array of strings: for example mode 1 with
        // ["a.jpg"] yields 4 (one-image row), while mode 5 with an empty thumbnail yields 1 (text
        // row).
        if (articleMode == 2 || articleMode == 3) {
            return articleMode;
        } else {
            if (!TextUtils.isEmpty(listData.get(position).getThumbnail())
                    && ((List<String>) GsonUtil.gson.fromJson(listData.get(position).getThumbnail(), new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
            }.getType())).size() > 0) {
                return 4;
            }
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class, fixed by the view type when the holder was created, decides which bind
        // runs; a holder matching none of the four classes is left unbound.
        ListV3Item.ArticleListBean data = listData.get(position);
        if (holder instanceof VideoHolder) {
            ((VideoHolder) holder).bind(data);
        } else if (holder instanceof TextHolder) {
            ((TextHolder) holder).bind(data);
        } else if (holder instanceof GalleryHolder) {
            ((GalleryHolder) holder).bind(data);
        } else if (holder instanceof ImageHolderRight) {
            ((ImageHolderRight) holder).bind(data);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull List<Object> payloads) {
        // Payloads are ignored, so a partial update still performs the full bind.
        onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list, as after setData(null), counts as empty instead of throwing.
        return listData != null ? listData.size() : 0;
    }

    /**
     * Maps the article mode to the label in each row's tag: 5 link, 4 special topic, 3 gallery, 2
     * video, and any other value, including 1, falls back to article.
     */
    private String getArticleModeName(int articleMode){
        if(articleMode == 5){
            return "链接";
        }else if(articleMode == 4){
            return "专题";
        }else if(articleMode == 3){
            return "图集";
        }else if(articleMode == 2){
            return "视频";
        }else{
            return "文章";
        }
    }

    /**
     * 文章
     */
    class TextHolder extends CommonHolder {
        private final TextView news_title;
        private final ImageView news_image1;
        private final ImageView news_handle_option;
        private final LinearLayout llImage1;

        private final TextView news_title_tag;

        TextHolder(View view) {
            super(view, mContext, 1);
            news_title = view.findViewById(R.id.news_title);
            news_image1 = view.findViewById(R.id.news_image1);
            llImage1 = view.findViewById(R.id.ll_image1);
            news_handle_option = view.findViewById(R.id.news_handle_option);
            news_title_tag = view.findViewById(R.id.news_title_tag);
        }

        /**
         * Loads getThumbnailUrl() into the image with the default news icon as placeholder.
         * Tapping the image container opens the item and the option icon raises clickOption. The
         * shared bindItem runs last, once this row's own views are filled.
         */
        @SuppressLint("SetTextI18n")
        void bind(ListV3Item.ArticleListBean data) {
            news_title.setText(data.getTitle());
            GlideApp.with(mContext).load(data.getThumbnailUrl()).placeholder(R.drawable.ic_news_icon_default).into(news_image1);
            llImage1.setOnClickListener(v -> itemListener.clickRecommendOne(data));
            news_handle_option.setOnClickListener(v -> {
                itemListener.clickOption(data);
            });

            news_title_tag.setText(getArticleModeName(data.getArticle_mode()));
            super.bindItem(data);
        }
    }

    /**
     * 图集
     */
    class GalleryHolder extends CommonHolder {
        private final TextView news_title;
        private final ImageView news_handle_option;
        private final TextView news_title_tag;
        private final LinearLayout mllGallery;

        private final ImageView image1;
        private final TextView news_gallery_image_num;


        GalleryHolder(View itemView) {
            super(itemView, mContext, 1);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            mllGallery = itemView.findViewById(R.id.ll_image0);
            news_title = itemView.findViewById(R.id.news_title);

            image1 = itemView.findViewById(R.id.news_image1);
            news_gallery_image_num = itemView.findViewById(R.id.news_gallery_image_num);
            news_title_tag = itemView.findViewById(R.id.news_title_tag);
        }

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item.ArticleListBean data) {
            news_handle_option.setOnClickListener(v -> itemListener.clickOption(data));
            mllGallery.setOnClickListener(v -> itemListener.clickRecommendOne(data));
            news_title.setText(data.getTitle());

            // Only the first thumbnail is shown, as the gallery cover.
            GlideApp.with(mContext).load(data.getThumbnailUrl(0)).placeholder(R.drawable.ic_news_icon_default).into(image1);
            // Concatenating with an empty string builds a String, so setText shows the value as
            // text instead of taking a number as a string resource id.
            news_gallery_image_num.setText(data.getImg_length() + "");

            news_title_tag.setText(getArticleModeName(data.getArticle_mode()));
            super.bindItem(data);
        }
    }

    /**
     * 视频
     */
    class VideoHolder extends CommonHolder {
        private final LinearLayout llVideo;
        private final ImageView imageCover;
        private final ImageView news_handle_option;
        private final TextView news_title;
        private final TextView news_title_tag;

        VideoHolder(View view) {
            super(view, mContext, 1);
            imageCover = view.findViewById(R.id.news_image1);
            news_handle_option = view.findViewById(R.id.news_handle_option);
            news_title = view.findViewById(R.id.news_title);
            llVideo = view.findViewById(R.id.ll_image0);

            news_title_tag = view.findViewById(R.id.news_title_tag);
        }

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item.ArticleListBean data) {
            news_handle_option.setOnClickListener(v -> itemListener.clickOption(data));
            news_title.setText(data.getTitle());

            // Unlike the other holders, this one parses the cover URL from the thumbnail JSON
            // array itself. When the field is empty or the array has no entries, no Glide request
            // is made and the cover view is left as it was.
            if (!TextUtils.isEmpty(data.getThumbnail())) {
                List<String> list = GsonUtil.gson.fromJson(data.getThumbnail(), new TypeToken<ArrayList<String>>() {
                }.getType());
                if (list.size() > 0 && !TextUtils.isEmpty(data.getThumbnail())) {
                    GlideApp.with(mContext).load(list.get(0)).placeholder(R.drawable.ic_news_icon_default).into(imageCover);
                }
            }

            llVideo.setOnClickListener(v -> itemListener.clickRecommendOne(data));

            news_title_tag.setText(getArticleModeName(data.getArticle_mode()));

            super.bindItem(data);
        }
    }




    /**
     * Row for view type 4: an item of any mode other than video or gallery whose thumbnail array
     * holds at least one entry, shown as a single image with its title and mode tag.
     */
    class ImageHolderRight extends CommonHolder {
        private final TextView news_title;
        private final ImageView news_handle_option;
        private final ImageView image1;
        private final TextView news_title_tag;
        private final LinearLayout mllGallery;

        ImageHolderRight(View itemView) {
            super(itemView, mContext, 1);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            mllGallery = itemView.findViewById(R.id.ll_image0);
            news_title = itemView.findViewById(R.id.news_title);
            image1 = itemView.findViewById(R.id.news_image1);
            news_title_tag = itemView.findViewById(R.id.news_title_tag);
        }

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item.ArticleListBean data) {
            news_handle_option.setOnClickListener(v -> itemListener.clickOption(data));
            mllGallery.setOnClickListener(v -> itemListener.clickRecommendOne(data));
            news_title.setText(data.getTitle());
            GlideApp.with(mContext).load(data.getThumbnailUrl(0)).placeholder(R.drawable.ic_news_icon_default).into(image1);
            news_title_tag.setText(getArticleModeName(data.getArticle_mode()));
            super.bindItem(data);
        }
    }



}
