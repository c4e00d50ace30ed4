/*
 * Builds one tab title for a MagicIndicator navigator from a TypeBean.ListBean, showing either an
 * image or a text label depending on the bean's own_style. The constructor inflates
 * layout_tab_item once and keeps it in customView. onSelected and onDeselected later find image1
 * or text1 inside it and restyle them as the navigator reports selection changes. Style 2 swaps
 * between the bean's select and not-select image URLs through Glide, while any other style
 * restyles the text, with the selected colour and size chosen by tabType.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.news.TypeBean;
import com.pelnelix.ventures.tm_news.util.TMFontUtil;
import com.pelnelix.ventures.tm_news.util.UiUtil;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 自定义TabLayout的展示方式。
 */
public class IndexPagerTitleView extends FrameLayout implements IPagerTitleView {

    /**
     * Picks the selected-text look in onSelected and is compared as a string, so null or unlisted
     * values leave the label unchanged on selection.
     */
    private String tabType;
    private Context context;
    private TypeBean.ListBean listBean;
    private View customView;

    public IndexPagerTitleView(Context context, TypeBean.ListBean bean, String tabType) {
        super(context);
        this.context = context;
        listBean = bean;
        this.tabType = tabType;
        // Sets 10dp of horizontal padding on each side and none vertically, which spaces the tabs
        // apart.
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        int own_style = bean.getOwn_style();
        // Inflated without a parent, so the addView below attaches it with default FrameLayout
        // params. The view is kept because the selection callbacks search it for image1 and text1.
        customView = LayoutInflater.from(context).inflate(R.layout.layout_tab_item, null);
        ImageView imageView = customView.findViewById(R.id.image1);
        TextView textView = customView.findViewById(R.id.text1);
        // Both children start hidden and exactly one is revealed: the image when own_style is 2,
        // and the text for any other value.
        imageView.setVisibility(GONE);
        textView.setVisibility(GONE);
        if (own_style == 2) {
            imageView.setVisibility(VISIBLE);
            String not_select_img = bean.getNot_select_img();
            UiUtil.getINSTANCE().setImageWidth(context, imageView, not_select_img);
            Glide.with(context).load(not_select_img).into(imageView);

        } else {
            // This starting text look (size I, black, global font) matches what onDeselected
            // applies, so an unselected tab looks the same before and after a deselect.
            textView.setVisibility(VISIBLE);
            textView.setText(bean.getType_name());
            textView.setTextAppearance(context, R.style.TabLayoutTextSizeI);
            textView.setTextColor(Color.parseColor("#000000"));
            TMFontUtil.getInstance().setTextStyle(context, textView, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_GLOBAL);
        }
        addView(customView);
    }


    public IndexPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (listBean.getOwn_style() == 2) {
            String select_img = listBean.getSelect_img();
            ImageView imageView = customView.findViewById(R.id.image1);
            Glide.with(context).load(select_img).into(imageView);
        } else {
            TextView textView = customView.findViewById(R.id.text1);
            if (textView != null) {
                // Colour and size follow tabType: 1 gives the theme colour with size I, 5 black
                // with II, 3 black with III, 6 theme with II, 4 theme with III, 8 black with IV,
                // and 9 theme with IV. The theme colour string goes through Color.parseColor,
                // which throws IllegalArgumentException for a string it cannot parse.
                if ("1".equals(tabType)) {
                    textView.setTextColor(Color.parseColor(TMSharedPUtil.getTMThemeColor(context)));
                    textView.setTextAppearance(context, R.style.TabLayoutTextSizeI);
                } else if ("5".equals(tabType)) {
                    textView.setTextColor(Color.parseColor("#000000"));
                    textView.setTextAppearance(context, R.style.TabLayoutTextSizeII);
                } else if ("3".equals(tabType)) {
                    textView.setTextColor(Color.parseColor("#000000"));
                    textView.setTextAppearance(context, R.style.TabLayoutTextSizeIII);
                } else if ("6".equals(tabType)) {
                    textView.setTextColor(Color.parseColor(TMSharedPUtil.getTMThemeColor(context)));
                    textView.setTextAppearance(context, R.style.TabLayoutTextSizeII);
                } else if ("4".equals(tabType)) {
                    textView.setTextColor(Color.parseColor(TMSharedPUtil.getTMThemeColor(context)));
                    textView.setTextAppearance(context, R.style.TabLayoutTextSizeIII);
                } else if ("8".equals(tabType)) {
                    textView.setTextColor(Color.parseColor("#000000"));

                    textView.setTextAppearance(context, R.style.TabLayoutTextSizeIV);
                } else if ("9".equals(tabType)) {
                    textView.setTextColor(Color.parseColor(TMSharedPUtil.getTMThemeColor(context)));
                    textView.setTextAppearance(context, R.style.TabLayoutTextSizeIV);
                }
            }
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Returns the tab to its starting look whatever the tabType. For image tabs the width is
        // recomputed for the not-selected image before that image is reloaded.
        if (listBean.getOwn_style() == 2) {
            String not_select_img = listBean.getNot_select_img();
            ImageView imageView = customView.findViewById(R.id.image1);
            if (imageView != null) {
                UiUtil.getINSTANCE().setImageWidth(context, imageView, not_select_img);
                Glide.with(context).load(not_select_img).into(imageView);
            }
        } else {
            TextView textView = customView.findViewById(R.id.text1);
            if (textView != null) {
                textView.setTextAppearance(context, R.style.TabLayoutTextSizeI);
                textView.setTextColor(context.getResources().getColor(android.R.color.black));
                TMFontUtil.getInstance().setTextStyle(context, textView, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_GLOBAL);
            }

        }
    }

    /**
     * Left empty, so the tab does not change while a page swipe is in progress.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {


    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }
}
