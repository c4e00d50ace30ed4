/*
 * Points and sign-in screen that binds the balance text, reminder switch and action buttons. One
 * click handler serves five buttons. Each one except the sign-rule button runs the login check,
 * which opens the login page when no token is stored. The sign-rule tap does nothing.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.integral;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusTextView;
import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.zp01yx_bwusb.R2;
import com.system.tianmayunxi.zp01yx_bwusb.base.TMBaseFragment;
import com.system.tianmayunxi.zp01yx_bwusb.views.SwitchView;
import com.system.tianmayunxi.zp01yx_bwusb.views.titlebar.TitleBarView;

/**
 * 积分与签到：我的积分、签到提醒开关、签到、绑定账号、登录、完善资料、签到规则
 */
public class IntegralFragment extends TMBaseFragment {

    @BindView(R2.id.titleBar)
    TitleBarView titleBar;
    @BindView(R2.id.mlist)
    RecyclerView mlist;
    @BindView(R2.id.tv_mypoint)
    TextView tv_mypoint;
    @BindView(R2.id.switchview)
    SwitchView switchView;
    @BindView(R2.id.tv_sign)
    RadiusTextView tv_sign;
    @BindView(R2.id.tv_account)
    RadiusTextView tv_account;
    @BindView(R2.id.tv_login)
    RadiusTextView tv_login;
    @BindView(R2.id.tv_userinfo)
    RadiusTextView tv_userinfo;
    @BindView(R2.id.re_theme)
    RelativeLayout re_theme;
    @BindView(R2.id.tv2)
    TextView tv2;
    @BindView(R2.id.tv4)
    TextView tv4;
    @BindView(R2.id.tv3)
    TextView tv3;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_integral_zp01yx_bwusb;
    }

    /**
     * R2 ids are used in annotations because library R ids are not compile-time constants, while
     * the runtime comparison below uses R ids.
     */
    @OnClick({R2.id.tv_sign, R2.id.tv_account, R2.id.tv_login, R2.id.tv_userinfo, R2.id.tv_signrule})
    public void onClick(View v) {
        // 登录经登录页；签到、绑定账号、完善资料需登录，本模块没有对应的接口；签到规则没有内容来源
        if (v.getId() != R.id.tv_signrule) {
            // With a token already stored, tapping login does nothing.
            checkLogin();
        }
    }
}
