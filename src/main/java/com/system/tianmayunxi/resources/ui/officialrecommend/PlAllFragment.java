/*
 * Fragment for all replies to one comment: the comment sits on top, with a reply list and an input
 * box below it. initView turns off pull-to-refresh and attaches a reply adapter that starts empty.
 * In that adapter, a reply-button tap focuses the input, and any other child tap runs the login
 * check. The page click handler toggles an inline pop-up, copies the comment text, focuses the
 * input, opens the report page, or runs the login check for a like.
 */
package com.system.tianmayunxi.resources.ui.officialrecommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.resources.ui.officialrecommend.adapter.PlAllAdapter;
import com.system.tianmayunxi.resources.ui.officialrecommend.bean.ArticMsgBean;
import com.system.tianmayunxi.resources.utils.ClipboardUtils;
import com.system.tianmayunxi.resources.utils.ToastUtil;
import com.system.tianmayunxi.zp01yx_bwusb.R2;
import com.system.tianmayunxi.zp01yx_bwusb.base.TMBaseFragment;
import com.system.tianmayunxi.zp01yx_bwusb.views.titlebar.TitleBarView;

import java.util.ArrayList;

/**
 * 一条评论的全部回复：上方是这条评论（操作同 PlAdapter 的行），下方是回复与回复输入框
 */
public class PlAllFragment extends TMBaseFragment {

    @BindView(R2.id.titleBar)
    TitleBarView titleBar;
    @BindView(R2.id.iv_head)
    SimpleDraweeView iv_head;
    @BindView(R2.id.tv_theme)
    TextView tv_theme;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.tv_time)
    TextView tv_time;
    @BindView(R2.id.btn_next)
    RadiusTextView btn_next;
    @BindView(R2.id.tv_up)
    TextView tv_up;
    /**
     * Pop-up row toggled by the ly tap.
     */
    @BindView(R2.id.re_pop)
    LinearLayout re_pop;
    @BindView(R2.id.ed_content)
    RadiusEditText ed_content;
    @BindView(R2.id.pl_mlist)
    RecyclerView pl_mlist;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_plall_zp01yx_bwusb;
    }

    @Override
    protected void initView() {
        // 本模块没有回复列表的接口
        refreshLayout.setEnableRefresh(false);
        // The adapter starts with an empty list.
        PlAllAdapter adapter = new PlAllAdapter(getContext(), new ArrayList<ArticMsgBean.ListBean>());
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // The row's reply button only moves focus to the comment input.
            if (view.getId() == R.id.btn_pl) {
                ed_content.requestFocus();
            } else {
                // Every other child tap on a row goes through the login check.
                checkLogin();
            }
        });
        pl_mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        pl_mlist.setAdapter(adapter);
    }

    @OnClick({R2.id.btn_next, R2.id.tv_up, R2.id.btn_pl, R2.id.ly, R2.id.btn_copy})
    public void onClick(View v) {
        // The R ids are not constants in a library module, so the taps are matched with if/else
        // instead of switch.
        int id = v.getId();
        if (id == R.id.ly) {
            // INVISIBLE alone keeps the row's space, so hiding also zeroes its width, and showing
            // restores WRAP_CONTENT.
            ViewGroup.LayoutParams layoutParams = re_pop.getLayoutParams();
            if (re_pop.getVisibility() == View.VISIBLE) {
                layoutParams.width = 0;
                re_pop.setVisibility(View.INVISIBLE);
            } else {
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                re_pop.setVisibility(View.VISIBLE);
            }
            // Setting the params again is what applies the changed width in the next layout pass.
            re_pop.setLayoutParams(layoutParams);
        } else if (id == R.id.btn_copy) {
            // Copies the comment text shown in tv_title.
            ClipboardUtils.copyText(getContext(), tv_title.getText().toString());
            ToastUtil.showSnack(getContext(), "复制到剪切板！");
        } else if (id == R.id.btn_pl) {
            ed_content.requestFocus();
        } else if (id == R.id.btn_next) {
            // Opens the report page with no arguments, the same way TiDetailFragment does.
            open(ReportFragment.class, getString(R.string.zp01yx_report), null, false);
        } else {
            // 点赞：需登录；本模块没有对应的接口
            checkLogin();
        }
    }
}
