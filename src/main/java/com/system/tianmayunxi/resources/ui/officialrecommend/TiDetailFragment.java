/*
 * Post detail fragment. initView sets up an empty three-column image grid and an empty comment
 * list. Comment-row taps open all replies, open the report page for a comment not written by the
 * post author, or fall through to the login check. The page click handler closes the fragment,
 * shares the shown title and text, opens the points page, or runs the login check for like,
 * subscribe, favourite and comment.
 */
package com.system.tianmayunxi.resources.ui.officialrecommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelnelix.ventures.share.bean.TMLinkShare;
import com.pelnelix.ventures.share.util.TMShareUtil;
import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.resources.ui.officialrecommend.adapter.PlAdapter;
import com.system.tianmayunxi.resources.ui.officialrecommend.adapter.TieIvAdapter;
import com.system.tianmayunxi.resources.ui.officialrecommend.bean.ArticMsgBean;
import com.system.tianmayunxi.zp01yx_bwusb.R2;
import com.system.tianmayunxi.zp01yx_bwusb.base.TMBaseFragment;
import com.system.tianmayunxi.zp01yx_bwusb.ui.integral.IntegralFragment;

import java.util.ArrayList;

/**
 * 帖子详情（参数 paramStr 为帖子 id）：作者、标题、图片、评论，底部点赞、订阅、收藏、评论、分享、积分
 */
public class TiDetailFragment extends TMBaseFragment {

    @BindView(R2.id.head)
    SimpleDraweeView head;
    @BindView(R2.id.iv_head)
    SimpleDraweeView iv_head;
    @BindView(R2.id.user_head)
    SimpleDraweeView user_head;
    @BindView(R2.id.mlist)
    RecyclerView mlist;
    @BindView(R2.id.pl_mlist)
    RecyclerView pl_mlist;
    @BindView(R2.id.tv_artictitle)
    TextView tv_artictitle;
    @BindView(R2.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R2.id.tv_content)
    TextView tv_content;
    @BindView(R2.id.tv_time)
    TextView tv_time;
    @BindView(R2.id.tv_username)
    TextView tv_username;
    @BindView(R2.id.tv_up)
    TextView tv_up;
    @BindView(R2.id.tv_dy)
    TextView tv_dy;
    @BindView(R2.id.tv_comments)
    TextView tv_comments;
    @BindView(R2.id.titleBar)
    LinearLayout titleBar;
    @BindView(R2.id.tv_centertitle)
    TextView tv_centertitle;
    @BindView(R2.id.tv_addstar)
    ImageView tv_addstar;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tidetail_zp01yx_bwusb;
    }

    @Override
    protected void initView() {
        // Three columns, so six images fill two rows.
        mlist.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mlist.setAdapter(new TieIvAdapter(getContext(), new ArrayList<>()));
        PlAdapter plAdapter = new PlAdapter(getContext(), new ArrayList<ArticMsgBean.ListBean>());
        plAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_pl) {
                open(PlAllFragment.class, getString(R.string.zp01yx_all_reply), null, false);
            } else if (view.getId() == R.id.btn_next && !plAdapter.getItem(position).isIs_landlord()) {
                open(ReportFragment.class, getString(R.string.zp01yx_report), null, false);
            } else {
                checkLogin();
            }
        });
        pl_mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        pl_mlist.setAdapter(plAdapter);
    }

    @OnClick({R2.id.tv_up, R2.id.tv_dy, R2.id.tv_addstar, R2.id.iv_pl, R2.id.tv_share, R2.id.iv_share,
            R2.id.ret_circle, R2.id.iv_jf, R2.id.iv_back})
    public void onClick(View v) {
        // The R ids are not constants in a library module, so the taps are matched with if/else.
        int id = v.getId();
        if (id == R.id.iv_back) {
            close();
        } else if (id == R.id.tv_share || id == R.id.iv_share) {
            TMLinkShare linkShare = new TMLinkShare();
            linkShare.setTitle(tv_artictitle.getText().toString());
            linkShare.setDescription(tv_content.getText().toString());
            TMShareUtil.getInstance(getContext()).shareLink(linkShare);
        } else if (id == R.id.iv_jf) {
            open(IntegralFragment.class, getString(R.string.zp01yx_integral), null, false);
        } else {
            // 点赞、订阅、收藏、评论：需登录；本模块没有对应的接口
            checkLogin();
        }
    }
}
