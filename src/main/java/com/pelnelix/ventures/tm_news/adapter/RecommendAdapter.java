/*
 * Shows a list of article items as cards in one of four layouts: text-only, video, gallery and
 * image-on-the-right. getItemViewType picks a type number from each item's article_mode and its
 * thumbnail JSON. onCreateViewHolder inflates the layout for that number, and onBindViewHolder
 * passes the item to the matching holder's bind. Each holder fills in the title, image and mode
 * label, and sends clicks to the shared RecommendOperation listener. listData is the one list read
 * by every position-based method, so it must stay in step with what the RecyclerView was last
 * told.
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

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Starts as an empty list so addData works before any setData call; getItemCount still treats
     * a null list as zero items.
     */
    private List<ListV3Item.ArticleListBean> listData = new ArrayList<>();


    /**
     * Receives both kinds of click from every holder: the card body goes to clickRecommendOne and
     * the option icon goes to clickOption, each with the bound item.
     */
    private final ArticleOperationListener.RecommendOperation itemListener;


    private final Context mContext;


    public RecommendAdapter(Context context, ArticleOperationListener.RecommendOperation itemListener) {
        this.itemListener = itemListener;
        this.mContext = context;
    }

    /**
     * Keeps the caller's list object instead of copying it, then redraws every row, since there is
     * no per-item change information.
     */
    public void setData(List<ListV3Item.ArticleListBean> data) {
        this.listData = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list is currently held, which after setData is the caller's own list,
     * and then redraws the whole list rather than only the inserted range.
     */
    public void addData(List<ListV3Item.ArticleListBean> data) {
        this.listData.addAll(data);
        notifyDataSetChanged();
    }

    public List<ListV3Item.ArticleListBean> getListData() {
        return listData;
    }

    /**
     * Unlike setData, this swaps the list without notifying the RecyclerView, so the caller must
     * send a notify call or rows will be out of step with listData.
     */
    public void setListData(List<ListV3Item.ArticleListBean> listData) {
        this.listData = listData;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Type numbers come from getItemViewType: 2 is video, 3 is gallery and 4 is image-right; 1
        // and any other value fall through to the text layout.
        switch (viewType) {
            case 2:
                View viewV = LayoutInflater.
                        from(parent.getContext()).
                        inflate(R.layout.news_rec_list6_video_white, parent, false);
                return new VideoHolder(viewV);
            case 3:
                View vieww0 = LayoutInflater.
                        from(parent.getContext()).
                        inflate(R.layout.news_rec_list7_gallery_white, parent, false);
                return new GalleryHolder(vieww0);
            case 4:
                View vieww1 = LayoutInflater.
                        from(parent.getContext()).
                        inflate(R.layout.news_rec_list7_one_image_white, parent, false);
                return new ImageRightHolder(vieww1);
            case 1:
            default:
                View view = LayoutInflater.
                        from(parent.getContext()).
                        inflate(R.layout.news_rec_list5_nop_white, parent, false);
                return new TextHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Modes 2 and 3 keep their own layouts. Every other mode, including those labelled topic
        // or link below, goes through the thumbnail check.
        int article_mode = listData.get(position).getArticle_mode();
        switch (article_mode) {
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                // Other modes show a right-side image when a thumbnail list is present
                if (!TextUtils.isEmpty(listData.get(position).getThumbnail())) {
                    // The thumbnail field holds JSON text that is parsed again on every call. For
                    // example, the text ["a.jpg"] gives size 1 and type 4, while the text [] gives
                    // size 0 and falls through to type 1.
                    List<String> stringArrayList = GsonUtil.gson.fromJson(listData.get(position).getThumbnail(), new TypeToken<ArrayList<String>>() {
                    }.getType());
                    if (stringArrayList.size() > 0) {
                        return 4;
                    }
                }
                return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListV3Item.ArticleListBean item = listData.get(position);
        // Picks the bind call by the holder's runtime class. The four holder classes extend
        // CommonHolder separately, so at most one branch matches, whatever the order.
        if (holder instanceof VideoHolder) {
            ((VideoHolder) holder).bind(item);
        } else if (holder instanceof TextHolder) {
            ((TextHolder) holder).bind(item);
        } else if (holder instanceof GalleryHolder) {
            ((GalleryHolder) holder).bind(item);
        } else if (holder instanceof ImageRightHolder) {
            ((ImageRightHolder) holder).bind(item);
        }

    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull List<Object> payloads) {
        // Ignores payloads, so a partial-change notification still rebinds the whole item.
        onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return listData != null ? listData.size() : 0;
    }

    /**
     * Turns article_mode into the tag text: 5 link, 4 topic, 3 gallery, 2 video. Any other value,
     * such as 1 or 0, is labelled article.
     */
    private String getArticleModeName(int mode) {

        if (mode == 5) {
            return "链接";
        }
        if (mode == 4) {
            return "专题";
        }
        if (mode == 3) {
            return "图集";
        }
        if (mode == 2) {
            return "视频";
        }
        return "文章";
    }

    /**
     * Used for type 1. It loads getThumbnailUrl(0) with the default icon as placeholder, so an
     * item without a thumbnail still gets an image request here.
     */
    class TextHolder extends CommonHolder {

        private final TextView news_title;
        private final ImageView news_image1;
        private final LinearLayout llImage1;
        private final ImageView news_handle_option;
        private final TextView news_title_tag;

        TextHolder(View view) {
            super(view, mContext, 1);
            news_title = view.findViewById(R.id.news_title);
            news_image1 = view.findViewById(R.id.news_image1);
            llImage1 = view.findViewById(R.id.ll_image1);
            news_handle_option = view.findViewById(R.id.news_handle_option);
            news_title_tag = view.findViewById(R.id.news_title_tag);
        }

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item.ArticleListBean item) {
            news_title.setText(item.getTitle());
            GlideApp.with(mContext).load(item.getThumbnailUrl(0)).placeholder(R.drawable.ic_news_icon_default).into(news_image1);
            // Listeners are set again on every bind so that a recycled view reports the item now
            // bound to it, not the one it showed before.
            llImage1.setOnClickListener(v -> itemListener.clickRecommendOne(item));
            news_handle_option.setOnClickListener(v -> {
                itemListener.clickOption(item);
            });
            news_title_tag.setText(getArticleModeName(item.getArticle_mode()));
            super.bindItem(item);
        }
    }


    /**
     * Used for mode 2. Unlike the other holders, it parses the thumbnail JSON itself and loads the
     * first entry.
     */
    class VideoHolder extends CommonHolder {

        private final ImageView imageCover;
        private final ImageView news_handle_option;
        private final TextView news_title;
        private final LinearLayout llVideo;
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
        void bind(ListV3Item.ArticleListBean item) {

            news_handle_option.setOnClickListener(v -> {
                itemListener.clickOption(item);
            });
            news_title.setText(item.getTitle());
            // If the thumbnail text is empty or decodes to an empty list, no load is made and the
            // cover view is left as it was.
            if (!TextUtils.isEmpty(item.getThumbnail())) {
                List<String> stringArrayList = GsonUtil.gson.fromJson(item.getThumbnail(), new TypeToken<ArrayList<String>>() {
                }.getType());
                if (stringArrayList.size() > 0) {
                    if (!TextUtils.isEmpty(item.getThumbnail())) {
                        GlideApp.with((mContext)).load(stringArrayList.get(0)).placeholder(R.drawable.ic_news_icon_default).into(imageCover);
                    }
                }
            }

            llVideo.setOnClickListener(v -> itemListener.clickRecommendOne(item));
            news_title_tag.setText(getArticleModeName(item.getArticle_mode()));
            super.bindItem(item);
        }
    }

    /**
     * Used for mode 3. It shows the first thumbnail together with the item's image count.
     */
    class GalleryHolder extends CommonHolder {

        private final ImageView news_handle_option;
        private final LinearLayout mllGallery;
        private final TextView news_title;
        private final ImageView image1;
        private final TextView news_gallery_image_num;
        private final TextView news_title_tag;

        GalleryHolder(View view) {
            super(view, mContext, 1);
            news_handle_option = view.findViewById(R.id.news_handle_option);
            mllGallery = view.findViewById(R.id.ll_image0);
            news_title = view.findViewById(R.id.news_title);
            image1 = view.findViewById(R.id.news_image1);
            news_gallery_image_num = view.findViewById(R.id.news_gallery_image_num);
            news_title_tag = view.findViewById(R.id.news_title_tag);
        }

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item.ArticleListBean item) {

            news_handle_option.setOnClickListener(v -> {
                itemListener.clickOption(item);
            });
            mllGallery.setOnClickListener(v -> itemListener.clickRecommendOne(item));
            news_title.setText(item.getTitle());
            GlideApp.with(mContext).load(item.getThumbnailUrl(0)).placeholder(R.drawable.ic_news_icon_default).into(image1);
            // Adding "" turns the count into a String, so setText(CharSequence) is called; an int
            // argument would go to setText(int) and be looked up as a resource id.
            news_gallery_image_num.setText(item.getImg_length() + "");
            news_title_tag.setText(getArticleModeName(item.getArticle_mode()));
            super.bindItem(item);
        }
    }

    /**
     * Used for type 4, which getItemViewType only returns when the thumbnail JSON decodes to a
     * non-empty list, so getThumbnailUrl(0) has an entry to use.
     */
    class ImageRightHolder extends CommonHolder {

        private final ImageView news_handle_option;
        private final LinearLayout mllGallery;
        private final TextView news_title;
        private final ImageView image1;
        private final TextView news_title_tag;

        ImageRightHolder(View view) {
            super(view, mContext, 1);
            news_handle_option = view.findViewById(R.id.news_handle_option);
            mllGallery = view.findViewById(R.id.ll_image0);
            news_title = view.findViewById(R.id.news_title);
            image1 = view.findViewById(R.id.news_image1);
            news_title_tag = view.findViewById(R.id.news_title_tag);
        }

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item.ArticleListBean item) {

            news_handle_option.setOnClickListener(v -> {
                itemListener.clickOption(item);
            });
            mllGallery.setOnClickListener(v -> itemListener.clickRecommendOne(item));
            news_title.setText(item.getTitle());
            GlideApp.with(mContext).load(item.getThumbnailUrl(0)).placeholder(R.drawable.ic_news_icon_default).into(image1);
            news_title_tag.setText(getArticleModeName(item.getArticle_mode()));
            // As in the other holders, the base holder's bindItem is called after this holder's
            // own views and listeners are set.
            super.bindItem(item);
        }
    }

}
