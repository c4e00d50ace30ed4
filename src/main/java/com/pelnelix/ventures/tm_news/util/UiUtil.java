/*
 * Screen measurements, plus image and tab sizing for news lists. getMaxWidth and getMaxHeight read
 * pixel sizes from the default display. The instance methods, reached through getINSTANCE, work
 * out image heights from a shape code and size an icon from width and height values in its URL via
 * StringUtil.getValueByName. They also give tab titles the global font through TMFontUtil.
 */
package com.pelnelix.ventures.tm_news.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.honglei.jstablayout.NewsTabLayout;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.news.TypeBean;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.ArrayList;
import java.util.Objects;

public class UiUtil {
    public static UiUtil INSTANCE;
    /**
     * 获取屏幕宽度
     */
    public static int getMaxWidth(Context context) {
        // Reads the default display's metrics in pixels; getMaxHeight does the same for the
        // height.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int max = metrics.widthPixels;
        return max;
    }
    /**
     * 获取屏幕高度
     */
    public static int getMaxHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int max = metrics.heightPixels;
        return max;
    }
    private UiUtil(){

    }

    public static UiUtil getINSTANCE() {
        if (null==INSTANCE){
            INSTANCE = new UiUtil();
        }
        return INSTANCE;
    }



    /**
     * 获取显示高度
     * @param width 宽度
     * @return  高度
     */
    public int getHeight(int width, ListV3Item listV3Item){
        int height  = width*3/4;
        if(listV3Item.getImg_shape() == 3){
            height  = width*9/16;
        }else if(listV3Item.getImg_shape() == 1){
            height  = width;
        }
        return height;
    }

    /**
     * Same rule as above, applied to an ArticleListBean.
     */
    public int getHeight(int width, ListV3Item.ArticleListBean listV3Item){
        int height  = width*3/4;
        if(listV3Item.getImg_shape() == 3){
            height  = width*9/16;
        }else if(listV3Item.getImg_shape() == 1){
            height  = width;
        }
        return height;
    }


    /**
     * Keeps the image 30dp high and sets its width so that the tm_w:tm_h ratio from the URL is
     * kept. Example: tm_w=200, tm_h=100 and 30dp = 90px give a width of 180. The method returns
     * without change if either value is missing, while a non-numeric value or a tm_h of 0 throws.
     * The view's layout params must be LinearLayout.LayoutParams.
     */
    public void setImageWidth(Context context ,ImageView imageView, String url){
        if (StringUtil.getValueByName(url, "tm_w") == null || StringUtil.getValueByName(url, "tm_h") == null ||
                "".equals(StringUtil.getValueByName(url, "tm_w")) || "".equals(StringUtil.getValueByName(url, "tm_h"))) {
            return;
        }
        int w = Integer.parseInt(StringUtil.getValueByName(url, "tm_w"));
        int h = Integer.parseInt(StringUtil.getValueByName(url, "tm_h"));
        int defaultHeight = TMDensity.dipToPx(context, 30);
        int width = w * defaultHeight / h;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = width;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * The list position is used as the tab position, so the list must match the tab order. Items
     * whose own_style is 2 keep their current tab view, and the others get a tab_layout_text view
     * in the global font. Any exception stops the loop and is only printed.
     */
    public void changeTabsFont(FragmentActivity activity, NewsTabLayout tabLayout, ArrayList<TypeBean.ListBean> listBeanArrayList) {

        try {
            for (int i=0;i<listBeanArrayList.size();i++) {
                if (listBeanArrayList.get(i).getOwn_style()!=2){
                    TextView tabTextView = (TextView) LayoutInflater.from(activity).inflate(R.layout.tab_layout_text,
                            null);
                    TMFontUtil.getInstance().setTextStyle(activity,tabTextView, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_GLOBAL);
                    Objects.requireNonNull(tabLayout.getTabAt(i)).setCustomView(tabTextView);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a ratio code to a multiplier: 1→0.75, 2→0.5625, 3→about 0.667, 4→0.5, 5→0.25. Any other
     * code gets the 0.75 default.
     */
    public float getScale(int imageRatio) {
        float scalw = 0.75f;
        switch (imageRatio) {
            case 1:
                scalw = 0.75f;
                break;
            case 2:
                scalw = 9.0f/16;
                break;
            case 3:
                scalw = 2.0f/3;
                break;
            case 4:
                scalw = 0.5f;
                break;
            case 5:
                scalw = 0.25f;
                break;
        }
        return scalw;
    }


}
