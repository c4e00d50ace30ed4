/*
 * My-posts tab showing a list of posts, where row taps and child-view taps go to different
 * actions, plus a points button. A row tap opens TiDetailFragment. The share view builds a link
 * share from the post title and content, the like view only runs the login check, and any other
 * clicked child opens CheckImageFrgment with the post id. The points button opens IntegralFragment
 * with the navigation bar left visible.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.myissue;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnelix.ventures.share.bean.TMLinkShare;
import com.pelnelix.ventures.share.util.TMShareUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.resources.ui.officialrecommend.CheckImageFrgment;
import com.system.tianmayunxi.resources.ui.officialrecommend.TiDetailFragment;
import com.system.tianmayunxi.zp01yx_bwusb.R2;
import com.system.tianmayunxi.zp01yx_bwusb.base.TMBaseFragment;
import com.system.tianmayunxi.zp01yx_bwusb.ui.integral.IntegralFragment;
import com.system.tianmayunxi.zp01yx_bwusb.ui.mysubscription.adapter.MySubAdapter;
import com.system.tianmayunxi.zp01yx_bwusb.ui.officialrecommend.bean.TieZiBean;

import java.util.ArrayList;

/**
 * 我的帖子：帖子行（图片格、点赞、评论、分享），右下角积分入口
 */
public class DynamicFragment extends TMBaseFragment {

    @BindView(R2.id.mlist)
    RecyclerView mlist;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dynamic_zp01yx_bwusb;
    }

    @Override
    protected void initView() {
        // 本模块没有帖子列表的接口
        refreshLayout.setEnableRefresh(false);
        MySubAdapter adapter = new MySubAdapter(getContext(), new ArrayList<TieZiBean>());
        adapter.setOnItemClickListener((a, view, position) ->
                open(TiDetailFragment.class, "", adapter.getItem(position).getId(), true));
        // The final branch catches every child id other than share and like, so any further
        // clickable child would open the image viewer.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            TieZiBean item = adapter.getItem(position);
            if (view.getId() == R.id.tv_share) {
                TMLinkShare linkShare = new TMLinkShare();
                linkShare.setTitle(item.getTitle());
                linkShare.setDescription(item.getContent());
                // Sharing needs no login, unlike liking.
                TMShareUtil.getInstance(getContext()).shareLink(linkShare);
            } else if (view.getId() == R.id.tv_up) {
                checkLogin();
            } else {
                open(CheckImageFrgment.class, "", item.getId(), true);
            }
        });
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        mlist.setAdapter(adapter);
    }

    @OnClick(R2.id.iv_jf)
    public void onClick(View v) {
        // Unlike the post opens, false keeps the container's title bar visible so the page title
        // shows.
        open(IntegralFragment.class, getString(R.string.zp01yx_integral), null, false);
    }
}
