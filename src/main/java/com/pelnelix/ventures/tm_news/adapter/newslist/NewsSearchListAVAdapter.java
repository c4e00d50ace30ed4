/*
 * Shows audio and video search results, each a Gson JsonObject, in a RecyclerView. The constructor
 * reads a cached config JSON once to choose the row layout and whether covers get rounded corners.
 * getItemViewType maps each item's "type" field to an audio or video holder, and onBindViewHolder
 * hands the item to that holder's bind. Both holders fill the title, publisher, time and cover
 * from optional JSON keys and pass taps, with the bound object, to the SearchFCAVOperation
 * listener. The list is held by reference: setData replaces it, addData appends to it, and each is
 * followed by a full refresh.
 */
package com.pelnelix.ventures.tm_news.adapter.newslist;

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

import com.google.gson.JsonObject;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.widget.MyImageView;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/** 搜索音频视频适配器 */
public class NewsSearchListAVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Gets clickItem when an item's image area is tapped and noLikeItem when its option icon is
     * tapped.
     */
    private final ArticleOperationListener.SearchFCAVOperation searchAV;
    private final Context mContext;

    /**
     * Read article ids from SPUtil under the key "readed"; loaded in the constructor and reloaded
     * by updateReadList.
     */
    private List<String> readList;
    private List<JsonObject> listData = new ArrayList<>();
    private String mType = "";
    /**
     * The default 2 selects the _right item layout; only a config value of exactly 1 switches to
     * search_result_item_fengchao_av.
     */
    private int searchResult = 2;
    /**
     * 0 by default; 1 makes each holder give its cover a 5dp corner radius.
     */
    private int roundedCover;

    public NewsSearchListAVAdapter(Context context, ArticleOperationListener.SearchFCAVOperation searchFCAVOperation) {
        mContext = context;
        searchAV = searchFCAVOperation;
        readList = SPUtil.getArticle(mContext, "readed");

        // Both flags are decided here, once. If parsing the cached config or reading a key throws,
        // for example on a non-numeric value, the catch keeps the defaults searchResult = 2 and
        // roundedCover = 0.
        String cacheConfig = SPUtil.getConfig(mContext, "config");
        JsonObject configInfo;
        try {
            configInfo = GsonUtil.gson.fromJson(cacheConfig, JsonObject.class);
            if (configInfo.has("rounded_cover") && configInfo.get("rounded_cover").getAsInt() == 1) {
                roundedCover = 1;
            }
            if (configInfo.has("search_result") && configInfo.get("search_result").getAsInt() == 1) {
                searchResult = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is otherwise loaded only in the constructor, so call this after the read state
     * changes elsewhere.
     */
    public void updateReadList() {
        readList = SPUtil.getArticle(mContext, "readed");
    }

    /**
     * Keeps the caller's list itself, not a copy, so later addData calls append into that same
     * list and it must be mutable. If the list is null, getItemCount reports 0.
     */
    public void setData(List<JsonObject> data) {
        listData = data;
        notifyDataSetChanged();
    }

    public List<JsonObject> getData() {
        return listData;
    }

    /**
     * Appends to the current list and refreshes every row, not only the new range.
     */
    public void addData(List<JsonObject> current) {
        listData.addAll(current);
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        // Both view types inflate the same layout. They differ only in which holder wraps it, and
        // so in which tag icon is shown.
        int layoutId = searchResult == 1 ? R.layout.search_result_item_fengchao_av :
                R.layout.search_result_item_fengchao_av_right;

        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false);
            return new FCHolderAudio(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false);
            return new FCHolderVideo(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each item must carry a numeric "type"; if the key is missing, get returns null and the
        // call throws. Type 2 maps to the audio holder, and any other value, such as 1 or 3, maps
        // to the video holder.
        int type = listData.get(position).get("type").getAsInt();
        switch (type) {
            case 2: //音频
                return 2;
            default:
                return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JsonObject jsonObject = listData.get(position);

        if (holder instanceof FCHolderVideo) {
            ((FCHolderVideo) holder).bind(jsonObject);
        } else if (holder instanceof FCHolderAudio) {
            ((FCHolderAudio) holder).bind(jsonObject);
        }

    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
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
     * Holder for every item whose type is not 2; its bind shows the video tag and formats the
     * publish time.
     */
    class FCHolderVideo extends RecyclerView.ViewHolder {
        private final TextView news_title;
        private final TextView news_publish_user;
        private final TextView news_publish_time;
        private final MyImageView news_image1;
        private final LinearLayout llImage1;
        private final ImageView news_handle_option;
        private final ImageView videoTagIv;

        FCHolderVideo(View itemView) {
            super(itemView);
            news_title = itemView.findViewById(R.id.news_title);
            news_publish_user = itemView.findViewById(R.id.news_supply_tv1);
            news_publish_time = itemView.findViewById(R.id.news_supply_tv2);
            news_image1 = itemView.findViewById(R.id.news_image1);
            llImage1 = itemView.findViewById(R.id.ll_image1);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            videoTagIv = itemView.findViewById(R.id.iv_fc_av_video);
        }

        @SuppressLint("SetTextI18n")
        void bind(JsonObject jsonObject) {

            // The radius is set only when the flag is on; 5dp is converted to pixels for the
            // current density.
            if (roundedCover == 1) {
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, 5));
            }

            videoTagIv.setVisibility(View.VISIBLE);

            // If the title key is missing, the view keeps whatever text it already holds.
            if (jsonObject.has("title")) {
                news_title.setText(jsonObject.get("title").getAsString());
            }
            //发布者名称
            try {
                // The publisher view is hidden when the key is absent or empty. The catch also
                // hides it when getAsString throws, as it does for a JSON null or an object value.
                if (jsonObject.has("create_user") && !TextUtils.isEmpty(jsonObject.get("create_user").getAsString())) {
                    news_publish_user.setText(jsonObject.get("create_user").getAsString());
                    news_publish_user.setVisibility(View.VISIBLE);
                } else {
                    news_publish_user.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                news_publish_user.setVisibility(View.GONE);
            }

            //发布时间
            if (jsonObject.has("state_time")) {
                // state_time is read as a string and formatted by StringUtil.getTimeStr.
                news_publish_time.setText(StringUtil.getTimeStr(jsonObject.get("state_time").getAsString()));
            }

            // If the image fails to load, Glide shows the default news icon instead.
            if (jsonObject.has("img")) {
                GlideApp.with(mContext)
                        .load(jsonObject.get("img").getAsString())
                        .error(R.drawable.ic_news_icon_default)
                        .into(news_image1);
            }

            // Listeners are set on every bind and capture this call's jsonObject, so a recycled
            // holder reports the item it currently shows.
            llImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchAV.clickItem(jsonObject);
                }
            });

            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchAV.noLikeItem(jsonObject);
                }
            });
        }
    }

    /**
     * Holder for items of type 2. It has the same fields as the video holder but shows the audio
     * tag icon.
     */
    class FCHolderAudio extends RecyclerView.ViewHolder {
        private final TextView news_title;
        private final TextView news_publish_user;
        private final TextView news_publish_time;
        private final MyImageView news_image1;
        private final LinearLayout llImage1;
        private final ImageView news_handle_option;
        private final ImageView audioTagIv;


        FCHolderAudio(View itemView) {
            super(itemView);
            news_title = itemView.findViewById(R.id.news_title);
            news_publish_user = itemView.findViewById(R.id.news_supply_tv1);
            news_publish_time = itemView.findViewById(R.id.news_supply_tv2);
            news_image1 = itemView.findViewById(R.id.news_image1);
            llImage1 = itemView.findViewById(R.id.ll_image1);
            audioTagIv = itemView.findViewById(R.id.iv_fc_av_audio);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
        }

        @SuppressLint("SetTextI18n")
        void bind(JsonObject jsonObject) {

            if (roundedCover == 1) {
                news_image1.setBorderRadius(TMDensity.dipToPx(mContext, 5));
            }

            audioTagIv.setVisibility(View.VISIBLE);

            if (jsonObject.has("title")) {
                news_title.setText(jsonObject.get("title").getAsString());
            }
            //发布者名称
            try {
                if (jsonObject.has("create_user") && !TextUtils.isEmpty(jsonObject.get("create_user").getAsString())) {
                    news_publish_user.setText(jsonObject.get("create_user").getAsString());
                    news_publish_user.setVisibility(View.VISIBLE);
                } else {
                    news_publish_user.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                news_publish_user.setVisibility(View.GONE);
            }

            //发布时间
            if (jsonObject.has("state_time")) {
                // Unlike the video holder, this shows the time exactly as received, without
                // StringUtil.getTimeStr.
                news_publish_time.setText(jsonObject.get("state_time").getAsString());
            }

            if (jsonObject.has("img")) {
                GlideApp.with(mContext)
                        .load(jsonObject.get("img").getAsString())
                        .error(R.drawable.ic_news_icon_default)
                        .into(news_image1);
            }

            llImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchAV.clickItem(jsonObject);
                }
            });
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchAV.noLikeItem(jsonObject);

                }
            });
        }
    }

}
