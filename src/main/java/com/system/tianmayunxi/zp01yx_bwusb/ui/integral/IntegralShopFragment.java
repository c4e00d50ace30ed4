/*
 * Points shop screen that only supplies its layout and binds the title bar, product list and
 * balance text; with no initView override, the list gets no layout manager or adapter here.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.integral;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.zp01yx_bwusb.R2;
import com.system.tianmayunxi.zp01yx_bwusb.base.TMBaseFragment;
import com.system.tianmayunxi.zp01yx_bwusb.views.titlebar.TitleBarView;

/**
 * 积分商城：商品列表与我的积分
 */
public class IntegralShopFragment extends TMBaseFragment {

    @BindView(R2.id.titleBar)
    TitleBarView titleBar;
    @BindView(R2.id.mlist)
    RecyclerView mlist;
    @BindView(R2.id.tv_mypoint)
    TextView tv_mypoint;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_integralshop_zp01yx_bwusb;
    }
}
