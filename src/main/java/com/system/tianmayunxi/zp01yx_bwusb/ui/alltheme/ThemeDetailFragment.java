/*
 * Topic detail screen: bound header views for the topic image, name, introduction and subscribe
 * button sit above a list of posts. Tapping a post opens TiDetailFragment in the web container
 * with the post id as the param id and the navigation bar hidden. The back icon finishes the
 * hosting activity, and the subscribe tap only runs the login check.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.alltheme;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.resources.ui.officialrecommend.TiDetailFragment;
import com.system.tianmayunxi.zp01yx_bwusb.R2;
import com.system.tianmayunxi.zp01yx_bwusb.base.TMBaseFragment;
import com.system.tianmayunxi.zp01yx_bwusb.ui.mysubscription.adapter.MySubAdapter;
import com.system.tianmayunxi.zp01yx_bwusb.ui.officialrecommend.bean.TieZiBean;

import java.util.ArrayList;

/**
 * 话题详情：话题图片、名称、介绍、订阅，下方是话题下的帖子
 */
public class ThemeDetailFragment extends TMBaseFragment {

    @BindView(R2.id.mlist)
    RecyclerView mlist;
    @BindView(R2.id.iv)
    SimpleDraweeView iv;
    @BindView(R2.id.tv_name)
    TextView tv_name;
    @BindView(R2.id.tv_content)
    TextView tv_content;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    /**
     * ButterKnife casts the found view to the field type, so the layout's view with this id must
     * be a LinearLayout, unlike the TitleBarView bound on other screens.
     */
    @BindView(R2.id.titleBar)
    LinearLayout titleBar;
    @BindView(R2.id.tv_dy)
    TextView tv_dy;
    @BindView(R2.id.iv_back)
    ImageView iv_back;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_themedetail_zp01yx_bwusb;
    }

    @Override
    protected void initView() {
        // close finishes the hosting activity rather than popping a fragment.
        iv_back.setOnClickListener(v -> close());
        // 本模块没有帖子列表的接口
        refreshLayout.setEnableRefresh(false);
        MySubAdapter adapter = new MySubAdapter(getContext(), new ArrayList<TieZiBean>());
        adapter.setOnItemClickListener((a, view, position) ->
                open(TiDetailFragment.class, "", adapter.getItem(position).getId(), true));
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        mlist.setAdapter(adapter);
    }

    @OnClick(R2.id.tv_dy)
    public void onClick(View v) {
        // 订阅话题：需登录；本模块没有对应的接口
        checkLogin();
    }
}
