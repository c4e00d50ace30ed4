/*
 * Product detail screen binding a banner, a WebView for the description, a name text and buttons;
 * the exchange button with id tv_next only runs the login check.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.integral;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusTextView;
import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.zp01yx_bwusb.R2;
import com.system.tianmayunxi.zp01yx_bwusb.base.TMBaseFragment;
import com.system.tianmayunxi.zp01yx_bwusb.views.titlebar.TitleBarView;
import com.youth.banner.Banner;

/**
 * 商品详情：图片轮播、名称、价格、说明，兑换
 */
public class ShopDetailFragment extends TMBaseFragment {

    @BindView(R2.id.titleBar)
    TitleBarView titleBar;
    @BindView(R2.id.convenientBanner)
    Banner convenientBanner;
    /**
     * Although it is named like the lists on other screens, this id is bound as a WebView, so the
     * layout view must be one.
     */
    @BindView(R2.id.mlist)
    WebView mlist;
    @BindView(R2.id.tv_account)
    RadiusTextView tv_account;
    @BindView(R2.id.tv_shopname)
    TextView tv_shopname;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shopdetail_zp01yx_bwusb;
    }

    @OnClick(R2.id.tv_next)
    public void onClick(View v) {
        // 兑换：需登录；本模块没有对应的接口
        checkLogin();
    }
}
