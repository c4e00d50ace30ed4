/*
 * Fills each row of the subscription post list from a TieZiBean. Each row holds a nested
 * three-column grid of the post's images, avatar and theme images, and text fields. Clicks on an
 * image, the image list, the like view or the share view are forwarded to the outer adapter's
 * item-child click listener with the post's position. A finger lift on the nested list is
 * forwarded as a click on the whole row.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.mysubscription.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.resources.ui.officialrecommend.adapter.TieIvAdapter;
import com.system.tianmayunxi.zp01yx_bwusb.ui.officialrecommend.bean.TieZiBean;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;

import java.util.List;

public class MySubAdapter extends BaseQuickAdapter<TieZiBean, BaseViewHolder> {



    /**
     * Used to build the nested grid and adapter and to read the configured domain for avatar
     * paths.
     */
    private  final Context mContext;

    public MySubAdapter(Context mContext, @Nullable List<TieZiBean> data) {
        super(R.layout.fragment_mysub_item_zp01yx_bwusb, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TieZiBean item) {

        RecyclerView recyclerView = helper.getView(R.id.mlist);
        // An ACTION_UP on the nested list reports a click on the outer row, using the holder's
        // position at the time of the event and passing null as the view. Returning false leaves
        // the touch unconsumed, so the inner images still receive it.
        recyclerView.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_UP){
                getOnItemClickListener().onItemClick(this, null, helper.getLayoutPosition());
            }
            return false;
        });
        // A new layout manager and image adapter are created on every bind, so a recycled row
        // always shows the current item's images.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        TieIvAdapter tieIvAdapter = new TieIvAdapter(mContext, item.getImage());
        tieIvAdapter.setOnItemClickListener((adapter, view, position) -> {
            OnItemChildClickListener onItemChildClickListener = getOnItemChildClickListener();
            if(onItemChildClickListener != null){
                // getItemPosition(item) looks the post up in the data when the click happens,
                // rather than using a position captured at bind time.
                onItemChildClickListener.onItemChildClick(MySubAdapter.this, view, getItemPosition(item));
            }
        });
        recyclerView.setAdapter(tieIvAdapter);
        SimpleDraweeView tie_head = helper.getView(R.id.iv_head);
        helper.getView(R.id.mlist).setOnClickListener(v -> {
            OnItemChildClickListener onItemChildClickListener = getOnItemChildClickListener();
            if(onItemChildClickListener != null){
                onItemChildClickListener.onItemChildClick(MySubAdapter.this, v, getItemPosition(item));
            }
        });
        helper.getView(R.id.tv_up).setOnClickListener(v -> {
            OnItemChildClickListener onItemChildClickListener = getOnItemChildClickListener();
            if(onItemChildClickListener != null){
                onItemChildClickListener.onItemChildClick(MySubAdapter.this, v, getItemPosition(item));
            }
        });
        helper.getView(R.id.tv_share).setOnClickListener(v -> {
            OnItemChildClickListener onItemChildClickListener = getOnItemChildClickListener();
            if(onItemChildClickListener != null){
                onItemChildClickListener.onItemChildClick(MySubAdapter.this, v, getItemPosition(item));
            }
        });
        SimpleDraweeView user_head = helper.getView(R.id.user_head);
        String head_pic = item.getHead_pic();
        // relative avatar paths are resolved against the configured domain
        if(!TextUtils.isEmpty(head_pic) && !head_pic.contains("http")) {
            head_pic = TMSharedPUtil.getTMBaseConfig(mContext).getDomain() + head_pic;
        }
        user_head.setImageURI(head_pic);

        tie_head.setImageURI(item.getTheme_image());

        // Each text is set only when non-empty. The theme title is wrapped in hashes, so "travel"
        // shows as "#travel#".
        if(!TextUtils.isEmpty(item.getTheme_title()))
            helper.setText(R.id.tv_theme, "#" + item.getTheme_title() + "#");
        if(!TextUtils.isEmpty(item.getTitle()))
            helper.setText(R.id.tv_title, item.getTitle());
        if(!TextUtils.isEmpty(item.getCreate_at()))
            helper.setText(R.id.tv_time, item.getCreate_at());
        if(!TextUtils.isEmpty(item.getContent()))
            helper.setText(R.id.tv_content, item.getContent());
        if(!TextUtils.isEmpty(item.getMember_nickname()))
            helper.setText(R.id.tv_username, item.getMember_nickname());
        // The count is turned into a string before the emptiness test. A like count of 5 is shown
        // as "(5)".
        if(!TextUtils.isEmpty(item.getLike_num() + ""))
            helper.setText(R.id.tv_up, "(" + item.getLike_num() + ")");
        if(!TextUtils.isEmpty(item.getMsg_num() + ""))
            helper.setText(R.id.tv_comments, "(" + item.getMsg_num() + ")");
    }
}
