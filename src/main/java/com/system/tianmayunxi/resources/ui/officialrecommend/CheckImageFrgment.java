/*
 * Fragment for viewing an image post. ButterKnife binds the pager, header image, title, page
 * counter, text and action views, and a single click handler routes every bound tap. Back closes
 * the fragment, and share builds a link from the shown title and text. The points icon opens the
 * integral page. The subscribe, favourite, comment and content taps go through the login check,
 * and the more icon falls through every branch.
 */
package com.system.tianmayunxi.resources.ui.officialrecommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelnelix.ventures.share.bean.TMLinkShare;
import com.pelnelix.ventures.share.util.TMShareUtil;
import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.zp01yx_bwusb.R2;
import com.system.tianmayunxi.zp01yx_bwusb.base.TMBaseFragment;
import com.system.tianmayunxi.zp01yx_bwusb.ui.integral.IntegralFragment;
import com.tmall.ultraviewpager.UltraViewPager;

/**
 * 看图：图片、页码、正文，订阅、收藏、评论、更多、积分、分享、返回
 */
public class CheckImageFrgment extends TMBaseFragment {

    /**
     * Bindings use R2 ids because ButterKnife annotations in a library module need constant ids.
     * The click checks compare against the runtime R ids.
     */
    @BindView(R2.id.ultra_viewpager)
    UltraViewPager ultraViewPager;
    @BindView(R2.id.head)
    SimpleDraweeView head;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.tv_indicator)
    TextView tv_indicator;
    /**
     * Its text becomes the share description.
     */
    @BindView(R2.id.iv_content)
    TextView iv_content;
    @BindView(R2.id.titleBar)
    LinearLayout titleBar;
    @BindView(R2.id.tv_dy)
    TextView tv_dy;
    @BindView(R2.id.tv_addstar)
    ImageView tv_addstar;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_checkimage_zp01yx_bwusb;
    }

    @OnClick({R2.id.tv_dy, R2.id.tv_addstar, R2.id.iv_pl, R2.id.iv_more, R2.id.iv_jf, R2.id.tv_content,
            R2.id.tv_share, R2.id.iv_back})
    public void onClick(View v) {
        // The R ids are not constants in a library module, so the branches use if/else instead of
        // switch.
        int id = v.getId();
        if (id == R.id.iv_back) {
            close();
        } else if (id == R.id.tv_share) {
            // The share carries only the title and text currently on screen.
            TMLinkShare linkShare = new TMLinkShare();
            linkShare.setTitle(tv_title.getText().toString());
            linkShare.setDescription(iv_content.getText().toString());
            TMShareUtil.getInstance(getContext()).shareLink(linkShare);
        } else if (id == R.id.iv_jf) {
            // The points page opens with no extra arguments.
            open(IntegralFragment.class, getString(R.string.zp01yx_integral), null, false);
        } else if (id != R.id.iv_more) {
            // 订阅、收藏、评论：需登录；本模块没有对应的接口
            checkLogin();
        }
    }
}
