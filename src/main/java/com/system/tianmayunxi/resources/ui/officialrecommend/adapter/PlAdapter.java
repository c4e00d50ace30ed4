/*
 * Renders each ArticMsgBean.ListBean as a row with avatar, nickname, content, time, reply count
 * and like count. Taps on btn_next, btn_pl and tv_up are forwarded to the adapter's item-child
 * click listener with the bean's position. The copy button and the ly icon act locally: one copies
 * the content, the other shows or hides the re_pop row. The caller's context serves the clipboard,
 * the snack message and the domain used for relative avatar paths.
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

public class PlAdapter extends BaseQuickAdapter<ArticMsgBean.ListBean, BaseViewHolder> {
    /**
     * Used for clipboard access, the snack message and reading the base config domain.
     */
    private final Context mContext;

    public PlAdapter(Context mContext, @Nullable List<ArticMsgBean.ListBean> data) {
        super(R.layout.fragment_pl_item_zp01yx_bwusb, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ArticMsgBean.ListBean homeBean) {
        SimpleDraweeView iv_head = holder.getView(R.id.iv_head);
        LinearLayout re_pop = holder.getView(R.id.re_pop);
        RadiusTextView btn_next = holder.getView(R.id.btn_next);

        RadiusTextView btn_copy = holder.getView(R.id.btn_copy);

        // The tap is forwarded only when a listener is registered. getItemPosition searches the
        // current data at tap time, so the position follows later inserts or removals, and it is
        // -1 if the bean is gone.
        holder.getView(R.id.btn_next).setOnClickListener((v) -> {
            OnItemChildClickListener childClickListener = getOnItemChildClickListener();
            if (childClickListener != null) {
                childClickListener.onItemChildClick(PlAdapter.this, v, getItemPosition(homeBean));
            }
        });

        // Toggles the popup action row by collapsing or restoring its width
        ((ImageView)holder.getView(R.id.ly)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visibility is the only toggle state. Width 0 with INVISIBLE keeps the row from
                // taking any horizontal space, while WRAP_CONTENT with VISIBLE gives back its
                // natural width.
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
        String content = homeBean.getContent();
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception from copying or from showing the snack is caught and dropped, so
                // the tap cannot end the app.
                try {
                    ClipboardUtils.copyText(mContext,content);
                    ToastUtil.showSnack(mContext,"复制到剪切板！");
                }catch (Exception e){

                }
            }
        });
        // btn_next takes one of two labels depending on isIs_landlord(). Its tap is forwarded the
        // same way in both cases, so the receiver has to check the bean.
        if (homeBean.isIs_landlord()){
            btn_next.setText("删除");
        }else {
            btn_next.setText("举报");
        }
        holder.getView(R.id.btn_pl).setOnClickListener((v) -> {
            OnItemChildClickListener childClickListener = getOnItemChildClickListener();
            if (childClickListener != null) {
                childClickListener.onItemChildClick(PlAdapter.this, v, getItemPosition(homeBean));
            }
        });
        holder.getView(R.id.tv_up).setOnClickListener((v) -> {
            OnItemChildClickListener childClickListener = getOnItemChildClickListener();
            if (childClickListener != null) {
                childClickListener.onItemChildClick(PlAdapter.this, v, getItemPosition(homeBean));
            }
        });
        // A non-empty path with no "http" anywhere in it is prefixed with the configured domain,
        // so "/img/a.jpg" becomes domain + "/img/a.jpg". A path containing "http" is used
        // unchanged.
        String headPic = homeBean.getHead_pic();
        if (!TextUtils.isEmpty(
                headPic)){
            if (!headPic.contains("http")){
                String domain = TMSharedPUtil.getTMBaseConfig(mContext).getDomain();
                headPic = domain + headPic;

            }
            iv_head.setImageURI(headPic);
        }else {
            // With no avatar path, the placeholder is set as the background rather than as the
            // drawee's image.
            iv_head.setBackgroundResource(R.mipmap.default_head);
        }
        // Each text is set only when its value is non-empty; an empty value leaves the view's
        // current text.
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
            // The reply count comes first and the suffix follows, so a getNum() of 3 gives "3"
            // plus the suffix.
            holder.setText(R.id.btn_pl,homeBean.getNum()+"回复");
        }
        if(!TextUtils.isEmpty(homeBean.getLike_num()+"")){
            // The like count is shown in parentheses, so 12 gives "(12)".
            holder.setText(R.id.tv_up,"("+homeBean.getLike_num()+")");
        }


    }
}
