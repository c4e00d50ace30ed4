/*
 * Binds one list section whose articles are shown as a vertical, image-free list nested inside
 * this row. Each bind builds a fresh NoPictureStyleAdapter and a vertical LinearLayoutManager,
 * fills the adapter with the item's article list, and sets the section title. The header is shown
 * or hidden from show_head, and the list's top margin is switched to match. Taps on a nested
 * article open the native article screen. "Not interested" actions go to the DefaultStyleOperation
 * passed in.
 */
package com.pelnelix.ventures.tm_news.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.holder.adapter.NoPictureStyleAdapter;
import com.pelnelix.ventures.tm_news.adapter.newslist.BaseSecondHolder;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.TMFontUtil;
import com.pelnelix.ventures.tools.TMDensity;

/**
 * 无图模板
 */
public class HolderNoPictureStyle extends BaseSecondHolder {
    private final Context mContext;
    private final TextView tv_more_news;
    private final TextView tv_second_title;
    private final RecyclerView default_style_item_rv;
    private final LinearLayout holder_second_head;
    /**
     * The list's top margin as inflated from the layout, read once in the constructor so that bind
     * can restore it after a show_head == 1 row has overwritten it with 10dp.
     */
    private final int rvTopMargin;
    private final ArticleOperationListener.ArticleOperation itemSelectedListener;
    /**
     * The initial 1 is always replaced by the constructor argument. The value is handed unchanged
     * to every NoPictureStyleAdapter this holder creates.
     */
    private int articleSource = 1;
    private final ArticleOperationListener.DefaultStyleOperation defaultStyleOperation;
    public HolderNoPictureStyle(Context context, View itemView,
                                ArticleOperationListener.ArticleOperation articleOperation,
                                ArticleOperationListener.DefaultStyleOperation operation,
                                int articleSource) {
        super(itemView,context);
        this.mContext = context;
        tv_more_news = itemView.findViewById(R.id.tv_more_news);
        tv_second_title = itemView.findViewById(R.id.tv_second_title);
        default_style_item_rv = itemView.findViewById(R.id.default_style_item_rv);
        holder_second_head = itemView.findViewById(R.id.holder_second_head);
        rvTopMargin = ((ViewGroup.MarginLayoutParams) default_style_item_rv.getLayoutParams()).topMargin;
        itemSelectedListener = articleOperation;
        defaultStyleOperation = operation;
        this.articleSource = articleSource;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(ListV3Item item, int position) {
        // show_head == 1 hides the header and pushes the list down 10dp. This branch casts to
        // LinearLayout.LayoutParams, so the list's parent must be a LinearLayout. Any other value
        // shows the header and puts back the inflated margin. Both branches write the margin
        // because recycled holders keep whatever an earlier bind set.
        if (item.getShow_head() == 1){
            holder_second_head.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)default_style_item_rv.getLayoutParams();
            lp.topMargin = TMDensity.dipToPx(mContext,10);
            default_style_item_rv.setLayoutParams(lp);
        } else {
            holder_second_head.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)default_style_item_rv.getLayoutParams();
            lp.topMargin = rvTopMargin;
            default_style_item_rv.setLayoutParams(lp);
        }
        // A new manager and adapter are attached on every bind, so nothing from the previous
        // item's nested list is reused.
        default_style_item_rv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        tv_second_title.setText(item.getType_name());
        TMFontUtil.getInstance().setTextStyle(mContext,tv_second_title, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_BOLD);
        tv_more_news.setVisibility(View.GONE);
        // The "more" button is hidden just above, so this listener only fires if something else
        // makes the button visible. It then asks for more with type 3 and zero style values.
        tv_more_news.setOnClickListener(view ->
                itemSelectedListener.goMore(3, item, 0, 0, 0));
        // The nested adapter's callbacks are split three ways. A click opens the article locally
        // through onClickArticle, "not interested" is forwarded to the outer operation, and share
        // is ignored.
        NoPictureStyleAdapter mAdapter = new NoPictureStyleAdapter(mContext, new ArticleOperationListener.DefaultStyleOperation() {
            @Override
            public void clickItem(ListV3Item.ArticleListBean itemBean) {
                onClickArticle(itemBean);
            }

            @Override
            public void noLikeItem(ListV3Item.ArticleListBean itemBean) {
                defaultStyleOperation.noLikeItem(itemBean);
            }

            @Override
            public void shareItem(ListV3Item.ArticleListBean itemBean) {

            }
        },articleSource);
        default_style_item_rv.setAdapter(mAdapter);
        // A null or empty article list leaves the freshly created adapter with no data set, so the
        // nested list shows nothing for this item.
        if (item.getArticle_list() != null && item.getArticle_list().size() >0){
            mAdapter.setData(item.getArticle_list());
        }
        super.bind(item,position);
    }

    /**
     * Null beans are ignored. Otherwise the article is opened through ActivityUtil with this
     * holder's context.
     */
    private void onClickArticle(ListV3Item.ArticleListBean itemBean){
        if (itemBean == null) return;
        ActivityUtil.getInstance().goNativeArticle(mContext, itemBean);
    }
}
