/*
 * Renders each ArticMsgBean.ListBean as a row with avatar, nickname, content, time and like count.
 * This layout has no reply-count text. Taps on btn_pl, btn_next and tv_up go to the adapter's
 * item-child click listener with the bean's position at tap time. The ly icon shows or hides the
 * re_pop row locally, and btn_copy copies the bound content using the caller's context.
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

public class PlAllAdapter extends BaseQuickAdapter<ArticMsgBean.ListBean, BaseViewHolder> {
    /**
     * Context for the clipboard, the snack message and the base config domain used for relative
     * avatar paths.
     */
    private final Context mContext;

    public PlAllAdapter(Context mContext, @Nullable List<ArticMsgBean.ListBean> data) {
        super(R.layout.fragment_plall_item_zp01yx_bwusb, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ArticMsgBean.ListBean homeBean) {
        SimpleDraweeView iv_head = holder.getView(R.id.iv_head);
        // The tap is forwarded only when a listener is set. The position comes from
        // getItemPosition when the tap happens, not when the row is bound, and it is -1 if the
        // bean has left the data.
        holder.getView(R.id.btn_pl).setOnClickListener((v) -> {
            OnItemChildClickListener childClickListener = getOnItemChildClickListener();
            if (childClickListener != null) {
                childClickListener.onItemChildClick(PlAllAdapter.this, v, getItemPosition(homeBean));
            }
        });
        String headPic = homeBean.getHead_pic();
        if (!TextUtils.isEmpty(
                headPic)){
            // A path lacking "http" is treated as relative and prefixed with the configured
            // domain, so "/a.png" becomes domain + "/a.png". Any value containing "http" is used
            // as is.
            if (!headPic.contains("http")){
                String domain = TMSharedPUtil.getTMBaseConfig(mContext).getDomain();
                headPic = domain + headPic;

            }
            iv_head.setImageURI(headPic);
        }else {
            // An empty path puts the placeholder in the background; no URI is set on the drawee.
            iv_head.setBackgroundResource(R.mipmap.default_head);
        }
        LinearLayout re_pop = holder.getView(R.id.re_pop);
        RadiusTextView btn_next = holder.getView(R.id.btn_next);
        holder.getView(R.id.btn_next).setOnClickListener((v) -> {
            OnItemChildClickListener childClickListener = getOnItemChildClickListener();
            if (childClickListener != null) {
                childClickListener.onItemChildClick(PlAllAdapter.this, v, getItemPosition(homeBean));
            }
        });
        ImageView ly = holder.getView(R.id.ly);
        holder.getView(R.id.tv_up).setOnClickListener((v) -> {
            OnItemChildClickListener childClickListener = getOnItemChildClickListener();
            if (childClickListener != null) {
                childClickListener.onItemChildClick(PlAllAdapter.this, v, getItemPosition(homeBean));
            }
        });
        // Toggles the popup action row by collapsing or restoring its width
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's visibility is the toggle state. Width 0 plus INVISIBLE means it
                // occupies no width, and WRAP_CONTENT plus VISIBLE restores its natural size.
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
        // The label depends only on isIs_landlord(). The forwarded tap does not say which label
        // was shown, so the listener has to read the bean.
        if (homeBean.isIs_landlord()){
            btn_next.setText("删除");
        }else {
            btn_next.setText("举报");
        }
        // The content is read once at bind time, and the copy listener copies that value.
        String content = homeBean.getContent();
        RadiusTextView btn_copy = holder.getView(R.id.btn_copy);
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exceptions from the copy or the snack are caught and discarded, so a failed copy
                // does not end the app.
                try {
                    ClipboardUtils.copyText(mContext,content);
                    ToastUtil.showSnack(mContext,"复制到剪切板！");
                }catch (Exception e){

                }
            }
        });
        // A text view is updated only for a non-empty value; otherwise it keeps whatever text it
        // already shows.
        if(!TextUtils.isEmpty(homeBean.getMember_nickname())){
            holder.setText(R.id.tv_theme,homeBean.getMember_nickname());
        }
        if(!TextUtils.isEmpty(homeBean.getContent())){
            holder.setText(R.id.tv_title,homeBean.getContent());
        }
        if(!TextUtils.isEmpty(homeBean.getCreate_time())){
            holder.setText(R.id.tv_time,homeBean.getCreate_time());
        }
        if(!TextUtils.isEmpty(homeBean.getLike_num()+"")){
            // The like count goes in parentheses, so 7 becomes "(7)".
            holder.setText(R.id.tv_up,"("+homeBean.getLike_num()+")");
        }

    }
}
