/*
 * Renders each ArticMsgBean.ListBean as a row with avatar, nickname, content, time, reply count
 * and like count. Taps on btn_next, btn_pl, tv_up and btn_jubao all go through the same path: the
 * adapter's item-child click listener gets the tapped view and the bean's current position. The ly
 * icon toggles the re_pop row in place, and btn_copy copies the bound content. The caller's
 * context provides the clipboard, the snack message and the domain for relative avatar paths.
 */
package com.system.tianmayunxi.resources.ui.officialrecommend.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.resources.ui.officialrecommend.bean.ArticMsgBean;
import com.system.tianmayunxi.resources.utils.ClipboardUtils;
import com.system.tianmayunxi.resources.utils.ToastUtil;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;

import java.util.List;

public class PlListAdapter extends BaseQuickAdapter<ArticMsgBean.ListBean, BaseViewHolder> {
    /**
     * Context for the clipboard, the snack message and reading the configured domain.
     */
    private final Context mContext;

    public PlListAdapter(Context mContext, @Nullable List<ArticMsgBean.ListBean> data) {
        super(R.layout.fragment_pllist_item_zp01yx_bwusb, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ArticMsgBean.ListBean homeBean) {
        SimpleDraweeView iv_head = holder.getView(R.id.iv_head);
        LinearLayout re_pop = holder.getView(R.id.re_pop);
        RadiusTextView btn_next = holder.getView(R.id.btn_next);
        // The tap is forwarded only if a listener is registered. getItemPosition finds the bean in
        // the current data at tap time, so it reflects later changes to the list and returns -1
        // when the bean is no longer there.
        holder.getView(R.id.btn_next).setOnClickListener((v) -> {
            OnItemChildClickListener childClickListener = getOnItemChildClickListener();
            if (childClickListener != null) {
                childClickListener.onItemChildClick(PlListAdapter.this, v, getItemPosition(homeBean));
            }
        });
        ImageView ly = holder.getView(R.id.ly);
        // Toggles the popup action row by collapsing or restoring its width
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visibility holds the toggle state. Collapsing sets width 0 and INVISIBLE so the
                // row takes no horizontal space, and expanding restores WRAP_CONTENT and VISIBLE.
                if (re_pop.getVisibility()==View.VISIBLE){
                    ViewGroup.LayoutParams layoutParams = re_pop.getLayoutParams();
                    layoutParams.width=0;
                    re_pop.setLayoutParams(layoutParams);
                    re_pop.setVisibility(View.INVISIBLE);
                }else {
                    ViewGroup.LayoutParams layoutParams = re_pop.getLayoutParams();
                    layoutParams.width=LinearLayout.LayoutParams.WRAP_CONTENT;
                    re_pop.setLayoutParams(layoutParams);
                    re_pop.setVisibility(View.VISIBLE);

                }
            }
        });
        // The label follows isIs_landlord(). The tap is forwarded identically either way, so the
        // receiver decides the action from the bean.
        if (homeBean.isIs_landlord()){
            btn_next.setText("删除");
        }else {
            btn_next.setText("举报");
        }
        holder.getView(R.id.btn_pl).setOnClickListener((v) -> {
            OnItemChildClickListener childClickListener = getOnItemChildClickListener();
            if (childClickListener != null) {
                childClickListener.onItemChildClick(PlListAdapter.this, v, getItemPosition(homeBean));
            }
        });
        holder.getView(R.id.tv_up).setOnClickListener((v) -> {
            OnItemChildClickListener childClickListener = getOnItemChildClickListener();
            if (childClickListener != null) {
                childClickListener.onItemChildClick(PlListAdapter.this, v, getItemPosition(homeBean));
            }
        });
        // The content is captured at bind time; the copy lambda copies this value.
        String content = homeBean.getContent();
        RadiusTextView btn_copy = holder.getView(R.id.btn_copy);
        btn_copy.setOnClickListener((v) -> {
                // Any exception from the clipboard or the snack is caught and ignored, so the tap
                // cannot end the app.
                try {
                    ClipboardUtils.copyText(mContext,content);
                    ToastUtil.showSnack(mContext,"复制到剪切板！");
                }catch (Exception e){

                }
        });
        String headPic = homeBean.getHead_pic();
        if (!TextUtils.isEmpty(
                headPic)){
            // A path without "http" in it is relative and gets the configured domain in front, so
            // "/h.jpg" becomes domain + "/h.jpg". A path containing "http" is passed to the drawee
            // unchanged.
            if (!headPic.contains("http")){
                String domain = TMSharedPUtil.getTMBaseConfig(mContext).getDomain();
                headPic = domain + headPic;

            }
            iv_head.setImageURI(headPic);
        }else {
            // With no path, the placeholder goes into the background and the drawee gets no URI.
            iv_head.setBackgroundResource(R.mipmap.default_head);
        }

        // btn_jubao is forwarded like the other child views. The listener tells it apart by the
        // view it receives.
        holder.getView(R.id.btn_jubao).setOnClickListener((v) -> {
            OnItemChildClickListener childClickListener = getOnItemChildClickListener();
            if (childClickListener != null) {
                childClickListener.onItemChildClick(PlListAdapter.this, v, getItemPosition(homeBean));
            }
        });

        // Texts are written only for non-empty values, so an empty value leaves the view's
        // existing text.
        if(!TextUtils.isEmpty(homeBean.getMember_nickname())){
            holder.setText(R.id.tv_theme,homeBean.getMember_nickname());
        }
        if(!TextUtils.isEmpty(homeBean.getContent())){
            holder.setText(R.id.tv_title,homeBean.getContent());
        }
        if(!TextUtils.isEmpty(homeBean.getCreate_time())){
            holder.setText(R.id.tv_time,homeBean.getCreate_time());
        }
        if(!TextUtils.isEmpty(homeBean.getNum()+"")){
            // The reply count comes before the suffix, so a getNum() of 5 gives "5" followed by
            // the suffix.
            holder.setText(R.id.btn_pl,homeBean.getNum()+"回复");
        }
        if(!TextUtils.isEmpty(homeBean.getLike_num()+"")){
            // The like count is shown in parentheses, so 0 is shown as "(0)".
            holder.setText(R.id.tv_up,"("+homeBean.getLike_num()+")");
        }


    }
}
