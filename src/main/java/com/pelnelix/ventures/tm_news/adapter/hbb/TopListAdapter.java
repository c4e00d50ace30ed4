/*
 * Shows a ranked list of articles in a RecyclerView. The row at position 0 uses an image layout
 * with the article's first thumbnail, and every later row uses a text layout with its one-based
 * rank. Both holders set the title, colour the rank badge by position and pass taps to the
 * TopListOperation listener with the article and its position. The constructor reads a stored
 * read-article list and two flags from a JSON config held by SPUtil. Callers replace or extend the
 * rows through setData and addData, and both refresh the whole list.
 */
package com.pelnelix.ventures.tm_news.adapter.hbb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.bean.v3.SearchArticleBean;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class TopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SearchArticleBean> listData = new ArrayList<>();
    private Context mContext;

    private ArticleOperationListener.TopListOperation itemListener;

    private Gson gson = new Gson();

    /**
     * Articles stored by SPUtil under the key "readed"; it is reloaded only by the constructor and
     * updateReadList.
     */
    private List<String> readList = new ArrayList<>();

    public TopListAdapter(Context mContext, ArticleOperationListener.TopListOperation itemListener) {
        this.itemListener = itemListener;
        this.mContext = mContext;
        readList = SPUtil.getArticle(mContext, "readed");

        String configVal = SPUtil.getConfig(mContext, "config");
        // A missing or malformed config, or a flag that is not numeric, throws inside this block
        // and is only printed, so searchResult and roundedCover keep their defaults of 2 and 0.
        try {
            JsonObject config = GsonUtil.gson.fromJson(configVal, JsonObject.class);
            // Only a value of exactly 1 switches the flag; any other value leaves the default in
            // place.
            if (config.has("search_result") && config.get("search_result").getAsInt() == 1)
                searchResult = 1;

            if (config.has("rounded_cover") && config.get("rounded_cover").getAsInt() == 1) {
                roundedCover = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads the stored list so it includes reads recorded after construction; it calls no
     * notify method, so rows already on screen are not redrawn by this call.
     */
    public void updateReadList() {
        readList = SPUtil.getArticle(mContext, "readed");
    }

    private int roundedCover;

    /**
     * Keeps the caller's list itself rather than a copy, so later addData calls append into that
     * same list object.
     */
    public void setData(List<SearchArticleBean> list) {
        listData = list;
        notifyDataSetChanged();
    }

    public List<SearchArticleBean> getData() {
        return listData;
    }

    /**
     * Appends in place and refreshes every row; the list held here must be mutable for addAll to
     * succeed.
     */
    public void addData(List<SearchArticleBean> list) {
        listData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_list_news_nop, parent, false);
                return new TextHolder(itemView, itemListener);
            case 2:
                View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_list_news_with_p, parent, false);
                return new Image1Holder(itemView2, itemListener);
            default:
                View itemView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_list_news_nop, parent, false);
                return new TextHolder(itemView1, itemListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class follows getItemViewType, so position 0 binds the image holder and every
        // other position binds the text holder.
        SearchArticleBean searchArticleBean = listData.get(position);
        if (holder instanceof TextHolder) {
            ((TextHolder) holder).bind(searchArticleBean, position);
        } else if (holder instanceof Image1Holder) {
            ((Image1Holder) holder).bind(searchArticleBean, position);
        }
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list from setData counts as empty.
        return listData != null ? listData.size() : 0;
    }

    public static float Radius = 5;

    private String mType = "";

    public void setType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }

    private String mKey="";

    /**
     * Defaults to 2 and becomes 1 only when the config's search_result flag is 1.
     */
    private int searchResult = 2;

    /**
     * Position 0 maps to type 2 (image layout) and every other position to type 1 (text layout).
     */
    @Override
    public int getItemViewType(int position) {
        if (position != 0)
            return 1;
        return 2;
    }

    class TextHolder extends RecyclerView.ViewHolder {
        private TextView tv_news_title, tv_news_range_num
                ;
        private ArticleOperationListener.TopListOperation itemListener;
        private SearchArticleBean article;

        TextHolder(View itemView, ArticleOperationListener.TopListOperation itemListener) {
            super(itemView);
            tv_news_title = itemView.findViewById(R.id.tv_news_title);
            tv_news_range_num = itemView.findViewById(R.id.tv_top_num);

            this.itemListener = itemListener;
        }

        @SuppressLint("SetTextI18n")
        void bind(SearchArticleBean article, int position) {
            this.article = article;
            tv_news_title.setText(article.getTitle());
            // The rank is one-based, so position 3 shows "4".
            tv_news_range_num.setText("" + (position + 1));
            // The lambda reads the field rather than the parameter, so it reports the article most
            // recently bound to this recycled holder; position is the value captured at this bind.
            tv_news_title.setOnClickListener(v -> itemListener.clickItem(this.article, position));

            // The first three positions each get their own badge colour, and every later rank
            // shares a fourth.
            if (position == 0) {
                tv_news_range_num.setBackgroundColor(Color.parseColor("#B32C27"));
            } else if (position == 1) {
                tv_news_range_num.setBackgroundColor(Color.parseColor("#D25F12"));
            } else if (position == 2) {
                tv_news_range_num.setBackgroundColor(Color.parseColor("#D2A930"));
            } else {
                tv_news_range_num.setBackgroundColor(Color.parseColor("#5E5E5D"));
            }
        }
    }

    class Image1Holder extends RecyclerView.ViewHolder {
        private TextView tv_news_title, tv_news_range_num
               ;
        private RelativeLayout rl_top_los_with_p;
        private ArticleOperationListener.TopListOperation itemListener;
        private SearchArticleBean article;
        private ImageView iv_top_list_first;

        Image1Holder(View itemView, ArticleOperationListener.TopListOperation itemListener) {
            super(itemView);
            tv_news_title = itemView.findViewById(R.id.tv_news_title);
            tv_news_range_num = itemView.findViewById(R.id.tv_top_num);
            iv_top_list_first = itemView.findViewById(R.id.iv_top_list_first);
            rl_top_los_with_p = itemView.findViewById(R.id.rl_top_los_with_p);

            this.itemListener = itemListener;
        }

        @SuppressLint("SetTextI18n")
        void bind(SearchArticleBean article, int position) {
            this.article = article;
            tv_news_title.setText(article.getTitle());
            // Only position 0 binds this holder, so the rank is always 1.
            tv_news_range_num.setText("1");
            rl_top_los_with_p.setOnClickListener(v -> itemListener.clickItem(this.article, position));
            String cover = "";
            // The thumbnail is a JSON array of strings and only its first entry is used; an empty
            // field or an empty array leaves cover as an empty string.
            if (!TextUtils.isEmpty(article.getThumbnail())) {
                List<String> covers = gson.fromJson(article.getThumbnail()
                        , new TypeToken<ArrayList<String>>() {
                        }.getType());
                if (covers.size() > 0) {
                    cover = covers.get(0);
                }
            }
            // Loaded through GlideApp with the adapter's Context; the placeholder drawable shows
            // while the request is pending.
            GlideApp.with(mContext).load(cover)
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(iv_top_list_first);
            // These colour strings use the eight-digit form, which Color.parseColor reads as alpha
            // plus RGB.
            if (position == 0) {
                tv_news_range_num.setBackgroundColor(Color.parseColor("#ceCE2F2F"));
            } else if (position == 1) {
                tv_news_range_num.setBackgroundColor(Color.parseColor("#ceFF7314"));
            } else if (position == 2) {
                tv_news_range_num.setBackgroundColor(Color.parseColor("#ceFFCF3A"));
            } else {
                tv_news_range_num.setBackgroundColor(Color.parseColor("#ce737373"));
            }
        }
    }
}
