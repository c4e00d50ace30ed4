/*
 * Binds a list of image URL strings to grid cells, one Fresco image view per cell.
 */
package com.system.tianmayunxi.resources.ui.officialrecommend.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.tianmayunxi.resources.R;

import java.util.List;

/**
 * 帖子的图片格子
 */
public class TieIvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TieIvAdapter(Context mContext, @Nullable List<String> data) {
        // Each cell inflates the item layout; the data list comes straight from the caller.
        super(R.layout.fragment_tieiv_item_zp01yx_bwusb, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        SimpleDraweeView iv = holder.getView(R.id.iv);
        // The String overload parses the text as a URI, and Fresco loads the image asynchronously.
        iv.setImageURI(url);
    }
}
