/*
 * Report screen. initView fills a list from the report-reasons string array. Tapping a row stores
 * its position in selected and redraws, so only that row shows as selected. The next button needs
 * a chosen reason and then only runs the login check.
 */
package com.system.tianmayunxi.resources.ui.officialrecommend;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.resources.utils.ToastUtil;
import com.system.tianmayunxi.zp01yx_bwusb.R2;
import com.system.tianmayunxi.zp01yx_bwusb.base.TMBaseFragment;
import com.system.tianmayunxi.zp01yx_bwusb.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 举报：选一个原因后提交
 */
public class ReportFragment extends TMBaseFragment {

    @BindView(R2.id.titleBar)
    TitleBarView titleBar;
    @BindView(R2.id.mlist)
    RecyclerView mlist;

    /**
     * Position of the chosen reason; -1 means nothing is chosen yet, and the next button rejects
     * that state.
     */
    private int selected = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_report_zp01yx_bwusb;
    }

    @Override
    protected void initView() {
        String[] reasons = getResources().getStringArray(R.array.zp01yx_report_reasons);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.fragment_report_item_zp01yx_bwusb, new ArrayList<>(Arrays.asList(reasons))) {
            @Override
            protected void convert(BaseViewHolder holder, String reason) {
                holder.setText(R.id.tv_title, reason);
                // getItemPosition finds the row by value, so if two reasons have the same text
                // only the first copy can show as selected.
                holder.itemView.setSelected(getItemPosition(reason) == selected);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // notifyDataSetChanged rebinds every row, so the old selection clears too. For
            // example, choosing row 2 after row 0 redraws both rows.
            selected = position;
            a.notifyDataSetChanged();
        });
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        mlist.setAdapter(adapter);
    }

    @OnClick(R2.id.btn_next)
    public void onClick(View v) {
        if (selected < 0) {
            ToastUtil.showSnack(getContext(), "请选择举报原因");
        } else {
            // 提交：需登录；本模块没有对应的接口
            checkLogin();
        }
    }
}
