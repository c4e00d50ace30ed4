/*
 * Shows article search results (SearchArticleBean) in a RecyclerView with four row types: text
 * only, small image, small image in an alternate layout, and a full-width big image.
 * getItemViewType picks the type from the item's thumbnail style and the cached search_result
 * config. onCreateViewHolder inflates the matching layout, and onBindViewHolder calls that
 * holder's bind. Each bind highlights the key set by setkey in the title with the theme colour,
 * wires tap and dislike callbacks to the SearchArticleOperation listener, then passes the item to
 * CommonHolder.bindItem. setkey must run before binding for highlights to match the current query.
 */
package com.pelnelix.ventures.tm_news.adapter.newslist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.CommonHolder;
import com.pelnelix.ventures.tm_news.bean.v3.SearchArticleBean;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.SpannableUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.widget.MyImageView;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewsSearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Gets clickArticle on a row tap and noLikeArticle on the option icon, each with the bean
     * bound to that row.
     */
    private final ArticleOperationListener.SearchArticleOperation itemListener;
    private final Context mContext;
    /**
     * Article ids loaded from SPUtil; TextHolder greys out titles whose id appears here. Reload it
     * with updateReadList.
     */
    private List<String>      readList;
    private List<SearchArticleBean> listData = new ArrayList<>();
    private String            mType          = "";
    /**
     * Passed unchanged to every CommonHolder constructor.
     */
    private int               articleSource  = 1;
    /**
     * The search key highlighted in titles; it stays empty until setkey is called.
     */
    private String            mKey           = "";
    /**
     * 2 by default. A value of 1 switches single-image rows to type 4 and puts the image's 20dp
     * margin on its right side.
     */
    private int               searchResult   = 2;

    private int               roundedCover;
    /**
     * Corner radius in dp for image covers. Because it is public and static, a change applies to
     * every instance of this adapter.
     */
    public static float       Radius         = 5f;
    public NewsSearchListAdapter(Context context, ArticleOperationListener.SearchArticleOperation searchArticleOperation, int articleSource) {
        itemListener = searchArticleOperation;
        mContext = context;
        readList = SPUtil.getArticle(mContext, "readed");
        this.articleSource = articleSource;
        // Config flags are read once. If parsing or a key lookup throws, the catch keeps
        // searchResult = 2 and roundedCover = 0.
        String cacheConfig = SPUtil.getConfig(mContext, "config");
        try {
            JsonObject            configInfo  = GsonUtil.gson.fromJson(cacheConfig, JsonObject.class);
            if (configInfo.has("search_result") && configInfo.get("search_result").getAsInt() == 1) {
                searchResult = 1;
            }
            if (configInfo.has("rounded_cover") && configInfo.get("rounded_cover").getAsInt() == 1) {
                roundedCover = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateReadList() {
        readList = SPUtil.getArticle(mContext, "readed");
    }

    /**
     * Stores the caller's list by reference; addData later appends into it, so it must be mutable.
     */
    public void setData(List<SearchArticleBean> data) {
        listData = data;
        notifyDataSetChanged();
    }

    public List<SearchArticleBean> getData() {
        return listData;
    }

    /**
     * Refreshes all rows after appending, not only the new range.
     */
    public void addData(List<SearchArticleBean> current) {
        listData.addAll(current);
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Types 2 and 4 both use Image1Holder and differ only in layout. Any type outside 1 to 4
        // falls back to the text layout.
        switch (viewType) {
            case 1: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_item_list5_nop_search, parent, false);
                return new TextHolder(view);
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_item_list4_1p_search, parent, false);
                return new Image1Holder(view);
            }
            case 3: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_item_list8_1pbig_search, parent, false);
                return new Image1HolderBig(view);
            }
            case 4: {
                // search_result 为 1 时使用专门的单图 layout
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_item_list4_1p_search_left, parent, false);
                return new Image1Holder(view);
            }
            default: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.news_item_list5_nop_search, parent, false);
                return new TextHolder(view);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Style 1 is text only and style 5 is the big image, whatever the config says. Every other
        // style is a small-image row: type 4 when search_result is 1, type 2 otherwise. For
        // example, style 3 with search_result 1 gives type 4.
        if (listData.get(position).getThumbnail_style()==1) {
            return 1;
            //大图
        } else if (listData.get(position).getThumbnail_style()==5) {
            return 3;
        }else if(searchResult == 1){
            return 4;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchArticleBean jsonObject = listData.get(position);
        if (holder instanceof TextHolder) {
            ((TextHolder) holder).bind(jsonObject);
        } else if (holder instanceof Image1Holder) {
            ((Image1Holder) holder).bind(jsonObject);
        } else if (holder instanceof Image1HolderBig) {
            ((Image1HolderBig) holder).bind(jsonObject);
        }

    }

    /**
     * Payloads are ignored; partial updates redo the full bind.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return listData != null ? listData.size() : 0;
    }

    public void setType(String type) {
        mType = type;
    }
    public String getType() {
        return mType;
    }

    /**
     * Changing the key does not rebind existing rows, so call it before setData or a refresh.
     */
    public void setkey(String key) {
        mKey = key;
    }
    /**
     * Row without an image. It shows the author and the formatted publish time and greys out read
     * titles.
     */
    class TextHolder extends CommonHolder {
        private final TextView  news_title;
        private final ImageView news_handle_option;
        private final TextView  news_publish_user;
        private final LinearLayout llImage0;
        private TextView        news_publish_time;

        TextHolder(View itemView) {
            super(itemView, mContext, articleSource);

            news_title = itemView.findViewById(R.id.news_title);
            news_publish_time = itemView.findViewById(R.id.tv_article_publish_time);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            news_publish_time = itemView.findViewById(R.id.tv_article_publish_time);
            news_publish_user = itemView.findViewById(R.id.tv_article_author);
            llImage0 = itemView.findViewById(R.id.ll_image0);
        }

        @SuppressLint("SetTextI18n")
        void bind(SearchArticleBean jsonObject) {
            // If highlighting throws, the exception is printed and the title keeps its previous
            // text.
            try {
                news_title.setText(SpannableUtil.INSTANCE.stringToHighLight(jsonObject.getTitle(), mKey,
                        TMSharedPUtil.getTMThemeColor(mContext),false));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The publish time is narrowed to int before formatting.
            news_publish_time.setText(StringUtil.getTimeStr((int) jsonObject.getPublish_time()));
            news_publish_user.setText(jsonObject.getAuthor());
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemListener.noLikeArticle(jsonObject);
                }
            });

            llImage0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.clickArticle(jsonObject);
                }
            });

            //已读
            if (readList.contains(jsonObject.getArticle_id() + "")) {
                // An article is read when its id, turned into a string, is in readList; such a row
                // gets a fixed grey title.
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }

            // The shared CommonHolder bind runs last, after this holder's own views are filled.
            super.bindItem(jsonObject);
        }
    }

    /**
     * Small-image row, used for view types 2 and 4.
     */
    class Image1Holder extends CommonHolder {
        private final MyImageView  news_image1;
        private final TextView     news_title;
        private final LinearLayout llImage1;
        private final ImageView    news_handle_option;
        private final ImageView    newsImage1Play;
        private final RelativeLayout newsImage1RL;
        /**
         * Holds the bound item, so the dislike lambda reads this.jsonObject at tap time.
         */
        private       SearchArticleBean           jsonObject;

        Image1Holder(View itemView) {
            super(itemView, mContext, articleSource);

            news_title = itemView.findViewById(R.id.news_title);
            news_image1 = itemView.findViewById(R.id.news_image1);
            llImage1 = itemView.findViewById(R.id.ll_image1);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            newsImage1Play = itemView.findViewById(R.id.iv_news_image1_play);
            newsImage1RL = itemView.findViewById(R.id.rl_news_image1);
        }

        @SuppressLint("SetTextI18n")
        void bind(SearchArticleBean jsonObject) {
            this.jsonObject = jsonObject;
            // The cover is rounded when the config asks for it or the article has a nonzero
            // subscribe_id. Otherwise the radius is reset to 0, so a recycled view drops corners
            // left from a previous item.
            if (roundedCover == 1 || jsonObject.getSubscribe_id() != 0) {
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, Radius));
            } else {
                news_image1.setBorderRadius(0);
            }
            // Article mode 2 shows the play icon over the cover.
            if (jsonObject.getArticle_mode() == 2) {
                newsImage1Play.setVisibility(View.VISIBLE);
            } else {
                newsImage1Play.setVisibility(View.GONE);
            }

            int width = TMDensity.dipToPx(mContext, 108);
            // Integer division divides width by 4 before multiplying. At density 3, 108dp is
            // 324px, so height is 81 * 3 = 243px (3:4). For img_shape 3 it is 324 / 16 = 20, times
            // 9, giving 180px (16:9), and the title is cut to one line.
            int height = width / 4 * 3;
            if(jsonObject.getImg_shape() == 3){
                height = width / 16 * 9;
                news_title.setMaxLines(1);
            }else{
                news_title.setMaxLines(2);
            }
            //根据后台配置设置图片的左右间距
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);
            // A fresh LayoutParams is built on each bind, so only one 20dp side margin is set:
            // right for search_result 1, which uses the _left layout, and left otherwise.
            if(searchResult == 1){
                linearParams.rightMargin = TMDensity.dipToPx(mContext, 20);
            }else{
                linearParams.leftMargin = TMDensity.dipToPx(mContext, 20);
            }
            newsImage1RL.setLayoutParams(linearParams);
            try {
                news_title.setText(SpannableUtil.INSTANCE.stringToHighLight(this.jsonObject.getTitle(), mKey,
                        TMSharedPUtil.getTMThemeColor(mContext),false));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The default icon is the placeholder while Glide loads the thumbnail.
            GlideApp.with(mContext)
                    .load(jsonObject.getThumbnailUrl())
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image1);

            llImage1.setOnClickListener(view -> itemListener.clickArticle(jsonObject));

            // The option icon is made visible on each bind before its listener is set.
            news_handle_option.setVisibility(View.VISIBLE);
            news_handle_option.setOnClickListener(view -> itemListener.noLikeArticle(this.jsonObject));
            super.bindItem(jsonObject);
        }
    }

    /**
     * Full-width image row for thumbnail style 5, with author and publish time.
     */
    class Image1HolderBig extends CommonHolder {
        private final MyImageView  news_image1;
        private final TextView     news_title;
        private final TextView     news_publish_time;
        private final TextView     news_publish_user;
        private final LinearLayout llImageBig;
        private final ImageView    news_handle_option;
        private final ImageView    newsImage1Play;
        private       SearchArticleBean           jsonObject;

        Image1HolderBig(View itemView) {
            super(itemView, mContext, articleSource);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            news_image1 = itemView.findViewById(R.id.news_image1);
            news_title = itemView.findViewById(R.id.news_title);
            news_publish_time = itemView.findViewById(R.id.tv_article_publish_time);
            news_publish_user = itemView.findViewById(R.id.tv_article_author);
            llImageBig = itemView.findViewById(R.id.ll_image_big);
            newsImage1Play = itemView.findViewById(R.id.iv_news_image1_play);
        }

        @SuppressLint("SetTextI18n")
        void bind(SearchArticleBean jsonObject) {
            this.jsonObject = jsonObject;

            // The image width is the screen width less 40dp. On a 1080px screen at density 3 that
            // is 1080 - 120 = 960px, giving a height of 960 / 4 * 3 = 720px, or 960 / 16 * 9 =
            // 540px for img_shape 3.
            int screenWidth = TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 40);
            int height = screenWidth / 4 * 3;
            if(jsonObject.getImg_shape() == 3){
                height = screenWidth / 16 * 9;
            }
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(screenWidth, height);
            news_image1.setLayoutParams(relativeParams);


            // Same rounding rule as Image1Holder: rounded for the config flag or a nonzero
            // subscribe_id, otherwise reset to 0.
            if (roundedCover == 1 || jsonObject.getSubscribe_id() != 0) {
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, Radius));
            } else {
                news_image1.setBorderRadius(0);
            }

            if (jsonObject.getArticle_mode() == 2) {
                newsImage1Play.setVisibility(View.VISIBLE);
            } else {
                newsImage1Play.setVisibility(View.GONE);
            }
            // The listener reads the holder's jsonObject field at tap time, so it follows
            // whichever item was bound last.
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemListener.noLikeArticle(Image1HolderBig.this.jsonObject);
                }
            });
            GlideApp.with(mContext)
                    .load(jsonObject.getThumbnailUrl())
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image1);
            try {
                news_title.setText(SpannableUtil.INSTANCE.stringToHighLight(this.jsonObject.getTitle(), mKey,
                        TMSharedPUtil.getTMThemeColor(mContext),false));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The publish time is cast to int before formatting, as in TextHolder.
            news_publish_time.setText(StringUtil.getTimeStr((int) this.jsonObject.getPublish_time()));
            news_publish_user.setText(this.jsonObject.getAuthor());

            llImageBig.setOnClickListener(view -> itemListener.clickArticle(this.jsonObject));

            super.bindItem(jsonObject);
        }
    }

    public void setThumbnailStyle(int thumbnailStyle) {
    }

    public void stopPlay(int position) {
    }

}
