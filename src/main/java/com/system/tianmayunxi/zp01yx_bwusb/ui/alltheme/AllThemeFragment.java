/*
 * Lists topics in a vertical RecyclerView and, when a row is tapped, opens ThemeDetailFragment in
 * the web container titled with that topic's title.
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

import java.util.ArrayList;

/**
 * 全部话题，点一个话题打开话题详情
 */
public class AllThemeFragment extends TMBaseFragment {

    @BindView(R2.id.mlist)
    RecyclerView mlist;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_alltheme_zp01yx_bwusb;
    }

    @Override
    protected void initView() {
        CommonIvAdapter adapter = new CommonIvAdapter(new ArrayList<CommonSeeBean.ListBean>());
        // The listener reads the tapped row from the adapter at click time, so it uses whatever
        // list the adapter holds then; no id is passed and the navigation bar is hidden.
        adapter.setOnItemClickListener((a, view, position) ->
                open(ThemeDetailFragment.class, adapter.getItem(position).getTitle(), null, true));
        mlist.setLayoutManager(new LinearLayoutManager(getContext()));
        mlist.setAdapter(adapter);
    }
}
