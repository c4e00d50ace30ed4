/*
 * Binds one video article into a list row that forms half of a side-by-side pair, setting its
 * title, an optional duration badge, the cover image and click handling. The constructor looks up
 * every view once and loads the read-article list. `bind` runs for each position it is given. It
 * sizes the cover from the screen width, greys the title of articles already read, and mirrors the
 * row's padding by position parity so neighbouring items pad opposite sides.
 */
package com.pelnelix.ventures.tm_news.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.widget.MyImageView;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.List;

public class VideoHolderTwoImageV2 extends BaseViewHolder {
    // 两张图片
    public final RelativeLayout rlHolderVideoPlay;
    public final TextView news_title, news_video_length;
    // 头图
    public final MyImageView imageCover;
    // 视频用
    public final LinearLayout llVideo, llNewsItemVideo2DoubleImage;
    public final RelativeLayout rlVideoMask;

    /**
     * Loaded once in the constructor under the key "readed"; `bind` only reads it to decide
     * whether the title is greyed.
     */
    private final List<String> hideList;
    private final Context context;
    private final ArticleOperationListener.ArticleOperation itemListener;

    public VideoHolderTwoImageV2(Context context, View view, ArticleOperationListener.ArticleOperation itemListener) {
        super(view);
        news_video_length = view.findViewById(R.id.news_video_length);
        imageCover = view.findViewById(R.id.news_image1);
        rlVideoMask = view.findViewById(R.id.rl_new_video_mask);
        news_title = view.findViewById(R.id.news_title);
        llVideo = view.findViewById(R.id.ll_video);
        rlHolderVideoPlay = view.findViewById(R.id.holder_video_play_rl);
        llNewsItemVideo2DoubleImage = view.findViewById(R.id.ll_news_item_video2_double_image);
        this.context = context;
        hideList = SPUtil.getArticle(context, "readed");
        this.itemListener = itemListener;
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public void bind(final ListV3Item item, int postion) {
        //双图左右并列样式 - 圆角样式
        if (item.getThumbnail_style() == 2) {
            imageCover.setBorderRadius(TMDensity.dipToPx(context, 5f), true);
            llNewsItemVideo2DoubleImage.setBackground(context.getDrawable(R.drawable.bg_gray_radius8_fefefe));
        }
        news_video_length.setBackground(context.getDrawable(R.drawable.bg_vertical_live_btn_radius));
        // Height is (screen width − 60dp) integer-divided by 8, then times 3. For example, 1080px
        // at density 3 gives 60dp = 180px, so 900 / 8 = 112, and 112 × 3 = 336px.
        int picWidth = (TMAndroid.getDisplayMetrics(context).widthPixels - TMDensity.dipToPx(context, 60)) / 8 * 3;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, picWidth);
        rlHolderVideoPlay.setLayoutParams(layoutParams);
        // Hidden first so a recycled row never keeps an earlier article's duration; it is shown
        // again only for a non-zero duration.
        news_video_length.setVisibility(View.GONE);
        if (item.getVideoDuration() != 0) {
            news_video_length.setText(StringUtil.getFormatTime(item.getVideoDuration()));
            news_video_length.setVisibility(View.VISIBLE);
        }
        news_title.setText(item.getTitle());
        // 图片
        GlideApp.with(context).load(item.getThumbnailUrl(0)).placeholder(R.drawable.ic_news_icon_default).into(imageCover);
        // The content area and the mask overlay both report the same article to the listener.
        llVideo.setOnClickListener(v -> itemListener.clickArticle(item));
        rlVideoMask.setOnClickListener(v -> itemListener.clickArticle(item));
        // The id is turned into a string with + "" because the stored read list holds strings; a
        // match turns the title grey.
        if (hideList.contains(item.getArticle_id() + "")) {
            news_title.setTextColor(Color.parseColor("#ADADAD"));
        }
        // Even positions get 2.5dp on the left and 20dp on the right, and odd positions get the
        // mirror. For example, position 4 is even and position 5 is odd.
        if (postion % 2 == 0) {
            llVideo.setPadding(TMDensity.dipToPx(context, 2.5f),0,TMDensity.dipToPx(context, 20f),0);
        } else {
            llVideo.setPadding(TMDensity.dipToPx(context, 20f),0,TMDensity.dipToPx(context, 2.5f),0);
        }
    }

}
