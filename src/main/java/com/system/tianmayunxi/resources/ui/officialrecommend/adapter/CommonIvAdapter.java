/*
 * Shows each CommonSeeBean.ListBean as one row of the given item layout, with a drawee image and a
 * title wrapped in # marks.
 */
package com.system.tianmayunxi.resources.ui.officialrecommend.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.resources.ui.officialrecommend.bean.CommonSeeBean;

import java.util.List;

public class CommonIvAdapter extends BaseQuickAdapter<CommonSeeBean.ListBean, BaseViewHolder> {

    public CommonIvAdapter(@Nullable List<CommonSeeBean.ListBean> data) {
        super(R.layout.fragment_commoniv_item_zp01yx_bwusb, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CommonSeeBean.ListBean homeBean) {
        SimpleDraweeView iv = holder.getView(R.id.iv);
        // An empty title leaves tv_title's current text in place. A title "abc" is shown as
        // "#abc#".
        if(!TextUtils.isEmpty(homeBean.getTitle())){
            holder.setText(R.id.tv_title,"#"+homeBean.getTitle()+"#");
        }
        // The image value goes straight to the drawee as a URI string.
        iv.setImageURI(homeBean.getImage());
    }
}
