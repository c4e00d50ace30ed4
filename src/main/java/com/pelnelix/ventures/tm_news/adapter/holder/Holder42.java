/*
 * Binds a deprecated news-list row that shows up to ten article thumbnails in a horizontal
 * RecyclerView through Banner1pAdapter, under a section header with a "more" link. Each bind
 * rebuilds the shared images and titles lists from the row. It then either creates a new layout
 * manager and adapter when there is at least one image, or detaches the adapter when there is
 * none. Taps on adapter items open the article natively, and the more link reports code 5 and the
 * whole row to the listener.
 */
package com.pelnelix.ventures.tm_news.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.holder.adapter.Banner1pAdapter;
import com.pelnelix.ventures.tm_news.adapter.newslist.BaseSecondHolder;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.TMFontUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class Holder42 extends BaseSecondHolder {
    private Context mContext;
    private LinearLayout llImageBig;
    private RecyclerView rvBanner;
    private TextView tv_more_news;
    private TextView tv_second_title;
    private LinearLayout holder_second_head;
    private ArticleOperationListener.ArticleOperation mItemSelectedListener;
    private List<String> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Holds the row from the most recent bind.
     */
    private ListV3Item jsonObject;
    /**
     * The default of 1 is always replaced by the constructor argument.
     */
    private int articleSource = 1;

    public Holder42(Context mContext, View itemView, ArticleOperationListener.ArticleOperation mItemSelectedListener, int articleSource) {
        super(itemView, mContext);
        this.mContext = mContext;
        llImageBig = itemView.findViewById(R.id.ll_image_big);
        rvBanner = itemView.findViewById(R.id.rv_matrix);
        tv_more_news = itemView.findViewById(R.id.tv_more_news);
        tv_second_title = itemView.findViewById(R.id.tv_second_title);
        holder_second_head = itemView.findViewById(R.id.holder_second_head);
        this.mItemSelectedListener = mItemSelectedListener;
        this.articleSource = articleSource;

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(ListV3Item data, int position) {
        jsonObject = data;
        // show_head 1 hides the section header; any other value shows it, which resets a recycled
        // holder.
        if (data.getShow_head() == 1) {
            holder_second_head.setVisibility(View.GONE);
        } else {
            holder_second_head.setVisibility(View.VISIBLE);
        }
        images.clear();
        titles.clear();
        List<ListV3Item.ArticleListBean> list = new ArrayList<>();
        // Copies at most the first ten articles: 12 articles give 10, 4 give 4.
        for (int i = 0; i < Math.min(data.getArticle_list().size(), 10); i++) {
            list.add(data.getArticle_list().get(i));
        }

        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                titles.add(list.get(i).getTitle());
                // Gson returns null for a null or empty thumbnail string, and the null check below
                // covers that case. Otherwise the first URL of the JSON array is used, and an
                // empty string is added when there is none, so images stays aligned with list.
                List<String> thumbImageList = GsonUtil.gson.fromJson(list.get(i).getThumbnail(), new TypeToken<ArrayList<String>>() {
                }.getType());
                String thumb = "";
                if (thumbImageList != null && thumbImageList.size() > 0) {
                    if (!TextUtils.isEmpty(list.get(i).getThumbnail()))
                        thumb = thumbImageList.get(0);
                }
                images.add(thumb);
            }
        }

        tv_second_title.setText(data.getType_name());
        TMFontUtil.getInstance().setTextStyle(mContext, tv_second_title, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_BOLD);
        // The listener receives code 5 and the whole row, including articles beyond the tenth.
        tv_more_news.setOnClickListener(view -> mItemSelectedListener.goMore(5, data, 0, 0, 0));
        // With no articles the RecyclerView adapter is cleared.
        if (images.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rvBanner.setLayoutManager(layoutManager);
            // The title flag is fixed at false here, because this row reads no remarks.
            Banner1pAdapter banner1pAdapter = new Banner1pAdapter(mContext, false, data, 3, new ArticleOperationListener.DefaultStyleOperation() {
                @Override
                public void clickItem(ListV3Item.ArticleListBean articleListBean) {
                    onClickArticle(articleListBean);
                }

                @Override
                public void shareItem(ListV3Item.ArticleListBean articleListBean) {

                }

                @Override
                public void noLikeItem(ListV3Item.ArticleListBean articleListBean) {

                }
            });
            rvBanner.setHasFixedSize(true);
            rvBanner.setNestedScrollingEnabled(false);
            rvBanner.setAdapter(banner1pAdapter);
            // Passes the capped image list alongside the full, uncapped article list.
            banner1pAdapter.setData(images, data.getArticle_list());
        } else {
            rvBanner.setAdapter(null);
        }

        // The empty listener makes this view clickable, so taps on it are consumed without any
        // action.
        llImageBig.setOnClickListener(v -> {
        });
        super.bind(data, position);
    }

    /**
     * A null article is ignored; any other article opens in the native article screen.
     */
    private void onClickArticle(ListV3Item.ArticleListBean articleListBean) {
        if (articleListBean == null) {
            return;
        }

        ActivityUtil.getInstance().goNativeArticle(mContext, articleListBean);

    }


}
