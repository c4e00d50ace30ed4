/*
 * Renders a feed row as a vertical headline ticker: bind shows or hides the section header, builds
 * one flipper child per article through setViews, and loads the row's news image. Tapping the
 * ticker opens the article that matches the currently displayed child. The side "more" image hands
 * the whole row to the listener's goMore. When the row has no articles, the flipper is stopped and
 * emptied.
 */
package com.pelnelix.ventures.tm_news.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.newslist.BaseSecondHolder;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.TMFontUtil;

import java.util.List;

/**
 * 快讯
 */
public class Holder50 extends BaseSecondHolder {


    private final Context mContext;
    /**
     * Holds one inflated headline view per article, in list order, so a child index maps to an
     * article index.
     */
    private final ViewFlipper mviewFlipper;
    private final ImageView news_image1;
    private final ImageView fast_news_more;

    private final TextView tv_more_news;//更多按钮

    private final ArticleOperationListener.ArticleOperation itemClick;

    private final TextView tv_second_title;//标题
    private final LinearLayout holder_second_head;//标题的整行

    public Holder50(Context mContext, View itemView, ArticleOperationListener.ArticleOperation itemClick, int ViewType) {
        super(itemView, mContext);
        this.mContext = mContext;
        mviewFlipper = itemView.findViewById(R.id.filpper);
        news_image1 = itemView.findViewById(R.id.fast_news_image1);
        fast_news_more = itemView.findViewById(R.id.fast_news_more);
        tv_second_title = itemView.findViewById(R.id.tv_second_title);
        tv_more_news = itemView.findViewById(R.id.tv_more_news);
        holder_second_head = itemView.findViewById(R.id.holder_second_head);
        this.itemClick = itemClick;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(final ListV3Item item, int position) {

        // A show_head of 1 hides the header row; any other value shows it.
        if(item.getShow_head()==1) //判断是否显示标题
            holder_second_head.setVisibility(View.GONE);
        else
            holder_second_head.setVisibility(View.VISIBLE);
        // 设置字体加粗
        tv_second_title.setText(item.getType_name());
        TMFontUtil.getInstance().setTextStyle(mContext,tv_second_title, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_BOLD);
        tv_more_news.setVisibility(View.GONE);
        //点击更多按钮
        tv_more_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.goMore(7, item, 0,0,0);
            }
        });

        // Headlines and the side image are set only when there is at least one article.
        if(item.getArticle_list()!=null&&item.getArticle_list().size()>0){
            setViews(item.getArticle_list());
            GlideApp.with(mContext).load(item.getFast_news_img()).into(news_image1);
        } else {
            // Stopping and clearing the flipper means a reused holder doesn't keep cycling the
            // previous row's headlines.
            mviewFlipper.stopFlipping();
            mviewFlipper.removeAllViews();
        }

        mviewFlipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TMLog.i("holder","点击了"+mviewFlipper.getDisplayedChild());
                // The list is checked again at tap time, because the listener reads the row's
                // current list rather than a copy.
                if (item.getArticle_list() == null || item.getArticle_list().isEmpty()) {
                    return;
                }
                // The modulo keeps the index inside the list. For example, displayed child 3 of a
                // 5-article list gives article 3.
                ListV3Item.ArticleListBean data = item.getArticle_list().get(mviewFlipper.getDisplayedChild()%item.getArticle_list().size());
                onClickArticle(data);
            }
        });

        fast_news_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClick.goMore(7, item, 0,0,0);
            }
        });

        super.bind(item, position);
    }

    /**
     * Rebuilds the ticker from scratch, so rebinding never adds to the earlier children.
     */
    private void setViews(List<ListV3Item.ArticleListBean> list) {
        mviewFlipper.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Inflating with a null parent drops the root layout params from the XML, and addView
            // then applies the flipper's defaults.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.holder50_content, null);
            TextView fast_news_title = inflate.findViewById(R.id.fast_news_title);
            fast_news_title.setText(list.get(i).getTitle());
            mviewFlipper.addView(inflate);

        }
        // Flipping starts right away. With auto-start on, it also restarts whenever the flipper is
        // attached to a window again, cycling every 3000 ms with the custom in and out animations.
        mviewFlipper.startFlipping();//开始轮播
        mviewFlipper.setInAnimation(mContext, R.anim.fast_news_in);
        mviewFlipper.setOutAnimation(mContext, R.anim.fast_news_out);

        mviewFlipper.setAutoStart(true);
        mviewFlipper.setFlipInterval(3000);//间隔3秒轮播一次

    }

    /**
     * A null bean is ignored; otherwise the article opens through ActivityUtil with this holder's
     * context.
     */
    private void onClickArticle(ListV3Item.ArticleListBean bean) {
        if (bean == null) {
            return;
        }
        ActivityUtil.getInstance().goNativeArticle(mContext, bean);
    }
}
