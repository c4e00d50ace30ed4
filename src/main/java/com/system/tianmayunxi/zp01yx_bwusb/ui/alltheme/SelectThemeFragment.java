/*
 * Topic picker screen with a title bar and a vertical list backed by the same CommonIvAdapter type
 * as the full topic list. The list starts empty and has no click handler attached, so rows do not
 * navigate.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.alltheme;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.resources.ui.officialrecommend.adapter.CommonIvAdapter;
import com.system.tianmayunxi.resources.ui.officialrecommend.bean.CommonSeeBean;
import com.system.tianmayunxi.zp01yx_bwusb.R2;
import com.system.tianmayunxi.zp01yx_bwusb.base.TMBaseFragment;
import com.system.tianmayunxi.zp01yx_bwusb.views.titlebar.TitleBarView;

import java.util.ArrayList;

/**
 * 选择话题
 */
public class SelectThemeFragment extends TMBaseFragment {

    @BindView(R2.id.titleBar)
    TitleBarView titleBar;
    @BindView(R2.id.mlist)
    RecyclerView mlist;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_selecttheme_zp01yx_bwusb;
    }

    @Override
    protected void initView() {
        // Without a layout manager the RecyclerView lays out no rows.
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        mlist.setAdapter(new CommonIvAdapter(new ArrayList<CommonSeeBean.ListBean>()));
    }
}
