/*
 * Base holder for rows with a heading image, a heading text and a top line view. bind sets the
 * visibility of these three views for each item, and onClickArticle opens a tapped article
 * natively through ActivityUtil.
 */
package com.pelnelix.ventures.tm_news.adapter.newslist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.ConfigUtil;

public class BaseSecondHolder extends BaseViewHolder {
    protected ImageView holderSecondHeadIv;
    protected TextView holderSecondHeadTv;
    /**
     * Shown only on the first row, and only under the conditions checked at the end of bind.
     */
    private View firstLanmuShowLineView;
    private final Context context;

    public BaseSecondHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        initView(itemView);
    }

    private void initView(View itemView) {
        holderSecondHeadIv = itemView.findViewById(R.id.iv_holder_second_head);
        holderSecondHeadTv = itemView.findViewById(R.id.tv_second_title);
        firstLanmuShowLineView = itemView.findViewById(R.id.view_first_lanmu_show_line);
    }

    /**
     * own_style 1 hides the image heading and 2 hides the text heading. Other values show both.
     */
    protected void bind(ListV3Item articleListBean, int index) {
        // Both headings are made visible again first because holders are recycled; without this, a
        // row would keep the hidden state left by a previous item.
        holderSecondHeadIv.setVisibility(View.VISIBLE);
        holderSecondHeadTv.setVisibility(View.VISIBLE);
        if (articleListBean.getOwn_style() == 1) {
            holderSecondHeadIv.setVisibility(View.GONE);
        } else if (articleListBean.getOwn_style() == 2) {
            holderSecondHeadTv.setVisibility(View.GONE);
        }
        // An empty or null title_header also hides the image, even when own_style would have shown
        // it.
        if (!TextUtils.isEmpty(articleListBean.getTitle_header())) {
            Glide.with(context)
                    .load(articleListBean.getTitle_header())
                    .into(holderSecondHeadIv);
        } else {
            holderSecondHeadIv.setVisibility(View.GONE);
        }
        // The line shows only at index 0, when show_head is not 1 and the config turns on the
        // green bar. Every other case hides it, which also clears a line left on a recycled
        // holder.
        if (index == 0) {
            if (articleListBean.getShow_head() != 1) {
                if (ConfigUtil.getInstance().isShowGreenBar()) {
                    firstLanmuShowLineView.setVisibility(View.VISIBLE);
                } else {
                    firstLanmuShowLineView.setVisibility(View.GONE);
                }
            } else {
                firstLanmuShowLineView.setVisibility(View.GONE);
            }
        } else {
            firstLanmuShowLineView.setVisibility(View.GONE);
        }
    }

    protected void onClickArticle(Context context, ListV3Item.ArticleListBean articleListBean) {
        // A null article is ignored, so no navigation starts.
        if (articleListBean == null) return;
        ActivityUtil.getInstance().goNativeArticle(context, articleListBean);
    }
}
