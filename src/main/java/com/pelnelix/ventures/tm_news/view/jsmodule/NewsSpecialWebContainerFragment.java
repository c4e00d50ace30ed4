/*
 * Web container fragment for special pages. It plugs in NewsWebContainerFunction with article
 * source 1 and, after the base view setup, restyles the right-hand title-bar icon as a 20dp share
 * icon tinted with the theme's title text colour. Unlike NewsWebContainerFragment, it sets no
 * click handler or visibility on that icon.
 */
package com.pelnelix.ventures.tm_news.view.jsmodule;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tools.TMDensity;
import com.tianma.tm_new_time.container.TMWebContainerFragment;
import com.tianma.tm_new_time.container.TMWebContainerFunction;

public class NewsSpecialWebContainerFragment extends TMWebContainerFragment {
    /**
     * Passes the bundle through unchanged as the fragment arguments, which the base fragment
     * reads.
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new NewsSpecialWebContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TMWebContainerFunction createWebContainerFunction() {
        return new NewsWebContainerFunction(getContext(), this, isBottomNavigation, 1);
    }

    @Override
    public void initView(View view) {
        // Set before super.initView so the cache flag is already in place when the base setup
        // runs.
        isEnableCache = true;
        super.initView(view);
        ImageView ivWebContainerRight = view.findViewById(R.id.ivWebContainerRight);
        RelativeLayout.LayoutParams layoutParamsRight = (RelativeLayout.LayoutParams) ivWebContainerRight.getLayoutParams();
        // Converts 20 dp to pixels for the device density, so the icon keeps the same physical
        // size on every screen.
        layoutParamsRight.width = TMDensity.dipToPx(context, 20);
        layoutParamsRight.height = TMDensity.dipToPx(context, 20);
        ivWebContainerRight.setLayoutParams(layoutParamsRight);
        ivWebContainerRight.setImageResource(R.drawable.news_icon_share);
        ivWebContainerRight.setColorFilter(Color.parseColor(TMSharedPUtil.getTMTitleTextColor(context)));
    }
}
