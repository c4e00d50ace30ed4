/*
 * Shows subscription search results as a list of rows, each with a name, a tag, an intro line, an
 * avatar and a follow button. Callers load rows with setData or addData, and set the search
 * keyword with setKeyWords so that the name and intro are highlighted in the theme color. Tapping
 * a row opens the subscription's home page. Tapping the button first checks for a logged-in user,
 * then calls the shared SubscribeModel to follow or unfollow. On a 200 reply, the callback finds
 * the row by subscribe id, flips its is_follow flag, redraws every row and posts a
 * RefreshFollowedSubscribeEvent on the default EventBus.
 */
package com.pelnelix.ventures.tm_news.adapter.newslist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.api.callback.RxResultCallback;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.util.ShapeUtil;
import com.pelnelix.ventures.tm_news.util.SpannableUtil;
import com.pelnelix.ventures.tm_news.widget.MyImageView;
import com.pelnelix.ventures.tm_subscribe.bean.SubscribeChildBean;
import com.pelnelix.ventures.tm_subscribe.event.RefreshFollowedSubscribeEvent;
import com.pelnelix.ventures.tm_subscribe.model.SubscribeModel;
import com.pelnelix.ventures.tm_subscribe.model.SubscribeModelImpl;
import com.pelnelix.ventures.tm_subscribe.view.SubscribeHomePageActivity;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class NewsSearchListSubscribeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setData stores the caller's list object itself, so addData and the follow callbacks change
     * that same list.
     */
    private List<SubscribeChildBean> listData = new ArrayList<>();

    private final Context mContext;
    private String mType = "";
    private final SubscribeModel mModel;
    /**
     * Keyword passed to the highlighting of the name and intro text. It stays null until
     * setKeyWords is called.
     */
    private String mKey;
    // Provide a suitable constructor (depends on the kind of dataset)
    public NewsSearchListSubscribeAdapter(Context context, ArticleOperationListener.SearchSubscribeOperation check) {
        mContext = context;
        // Shared model instance used by followSubscribe and unFollowSubscribe.
        mModel = SubscribeModelImpl.getInstance(this.mContext);
    }

    // 设置新数据源
    public void setData(List<SubscribeChildBean> listData) {
        // Replaces the list reference and redraws all rows.
        this.listData = listData;
        notifyDataSetChanged();
    }

    public List<SubscribeChildBean> getData() {
        return this.listData;
    }

    // 添加数据源
    public void addData(List<SubscribeChildBean> listData) {
        // Appends to the current list, then rebinds every row rather than only the new range.
        this.listData.addAll(listData);
        notifyDataSetChanged();
    }

    // Create new views (invoked by the layout manager)
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // create a new view
        if (viewType == 1){
            // Both branches inflate the same layout into the same holder type, so the view type
            // does not change how a row looks.
            View _V = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_subscribe_child, parent, false);
            FCHolderVideo vh = new FCHolderVideo(_V);
            return vh;
        } else {
            View _V = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_subscribe_child, parent, false);
            FCHolderVideo vh = new FCHolderVideo(_V);
            return vh;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, so onCreateViewHolder always takes its first branch.
        int viewType = 1;
        return viewType;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        SubscribeChildBean item = listData.get(position);
        // onCreateViewHolder only creates FCHolderVideo, so this check passes for every row.
        if (holder instanceof FCHolderVideo) {
            FCHolderVideo hold = (FCHolderVideo) holder;
            hold.bind(item);
        }


    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull List<Object> payloads) {
        // Payloads are ignored, so a partial update request still does a full rebind.
        onBindViewHolder(holder, position);
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listData != null ? listData.size() : 0;
    }



    /**
     * Holds the six views, looked up once per inflated row and reused on each bind.
     */
    class FCHolderVideo extends RecyclerView.ViewHolder {

        private final TextView subscribe_name_tv;
        private final TextView subscribe_tag_tv;
        private final TextView intro_one_tv;
        private final MyImageView news_image1;
        private final TextView subscribeBtn;
        private final LinearLayout itemSearchSubscribeChildLL;

        FCHolderVideo(View v) {
            super(v);
            subscribe_name_tv = v.findViewById(R.id.tv_subscribe_name);
            subscribe_tag_tv = v.findViewById(R.id.subscribe_tag_tv);
            intro_one_tv = v.findViewById(R.id.intro_one_tv);
            news_image1 = v.findViewById(R.id.iv_subscribe_head);
            subscribeBtn = v.findViewById(R.id.btn_subscribe);
            itemSearchSubscribeChildLL = v.findViewById(R.id.ll_item_search_subscribe_child);
        }

        @SuppressLint("SetTextI18n")
        void bind(SubscribeChildBean item) {
            // Sets the avatar corner radius to 22dp, converted to pixels on every bind.
            news_image1.setBorderRadius(TMDensity.dipToPx(mContext,22));

            // An empty name sets the text to "" so that a recycled row does not keep the previous
            // row's text.
            if(!TextUtils.isEmpty(item.getName())){
               subscribe_name_tv.setText(SpannableUtil.INSTANCE.stringToHighLight(item.getName(),mKey, TMSharedPUtil.getTMThemeColor(mContext),false));
            } else {
                subscribe_name_tv.setText("");
            }
            // GONE hides the tag and removes its space when there is no type name.
            if(!TextUtils.isEmpty(item.getType_name())){
                subscribe_tag_tv.setVisibility(View.VISIBLE);
                subscribe_tag_tv.setText(item.getType_name());
            } else {
                subscribe_tag_tv.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(item.getIntro_one())){
                intro_one_tv.setText(SpannableUtil.INSTANCE.stringToHighLight(item.getIntro_one(),mKey, TMSharedPUtil.getTMThemeColor(mContext),false));
            } else {
                intro_one_tv.setText("");
            }

            // A failed load falls back to the default head image. With no URL, any pending Glide
            // request on this view is cleared first, so a late load for an earlier row cannot
            // replace the default image.
            if(!TextUtils.isEmpty(item.getHead_logo())) {
                GlideApp.with(mContext).load(item.getHead_logo()).error(R.drawable.head_default).into(news_image1);
            } else {
                GlideApp.with(mContext).clear(news_image1);
                news_image1.setImageResource(R.drawable.head_default);
            }

            // 跳转订阅页
            itemSearchSubscribeChildLL.setOnClickListener(v -> {
                // Passes the subscription id in a Bundle under the key "subscribe_id".
                Intent intent = new Intent(mContext, SubscribeHomePageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("subscribe_id",item.getSubscribe_id());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });

            // 按关注状态设置按钮样式
            if(item.getIs_follow() == 1){
                // Only is_follow == 1 counts as followed. Any other value, such as 0, gets the
                // follow styling.
                subscribeBtn.setBackgroundResource(R.drawable.btn_subscibe_search_no);
                subscribeBtn.setText("已关注");
                subscribeBtn.setTextColor(mContext.getResources().getColor(R.color.color_838383));
            } else {
                // Builds the background from 1dp and 15dp sizes, white, the theme color and a
                // transparent color string. The text color parses the same theme color with
                // Color.parseColor, so the stored theme color must be a color string that
                // parseColor accepts.
                subscribeBtn.setBackground(ShapeUtil.createShape(TMDensity.dipToPx(mContext,1),TMDensity.dipToPx(mContext,15),0xFFFFFFFF, TMSharedPUtil.getTMThemeColor(mContext),"#00ffffff"));
                subscribeBtn.setText("关注");
                subscribeBtn.setTextColor(Color.parseColor(TMSharedPUtil.getTMThemeColor(mContext)));
            }

            subscribeBtn.setOnClickListener(v -> {
                TMUser user = TMSharedPUtil.getTMUser(mContext);
                // With no user, or a member id of 0, the button opens the login screen through an
                // implicit intent action built from the package name. The return sends no request.
                if (user == null || user.getMember_id() == 0){

                    Intent intent = new Intent(mContext.getPackageName() + ".usercenter.login");
                    mContext.startActivity(intent);

                    return;
                }
                // Reads is_follow when the button is tapped, from the same item object that the
                // callbacks update. After a successful request, the next tap therefore takes the
                // opposite branch.
                if (item.getIs_follow() == 1) {
                    unFollowSubscribe(item.getSubscribe_id(),user.getMember_id());
                } else {
                    followSubscribe(item.getSubscribe_id(),user.getMember_id());
                }

            });
        }

    }

    /**
     * Stores a type string that callers can read back with getType.
     */
    public void setType(String type) {
        mType = type;
    }

    public String getType(){
        return mType;
    }

    /**
     * Takes effect on the next bind, because bind reads mKey each time.
     */
    public void setKeyWords(String mKey) {
        this.mKey = mKey;
    }

    /**
     * Linear search that returns the first row with this id. It returns null if the list is null
     * or has no such row. Matching by id ties the update to the same subscription even if setData
     * replaced the list while the request was in flight.
     */
    private SubscribeChildBean findItem(int subscribe_id) {
        if (listData == null) return null;
        for (SubscribeChildBean bean : listData) {
            if (bean.getSubscribe_id() == subscribe_id) return bean;
        }
        return null;
    }

    public void followSubscribe(int subscribe_id,int member_id) {
        // The token is read when the request is made, not cached.
        String tToken = TMSharedPUtil.getTMToken(mContext);
        mModel.followSubscribe(tToken, subscribe_id, member_id, new RxResultCallback<JsonObject>() {
            @Override
            public void onNext(Object tag, int code, String message, JsonObject data) {
                // Only code 200 changes state. Other codes, onCancel and onError leave the row
                // unchanged, so the button keeps its old style.
                if(code == 200){
                    // Looks the item up by subscribe id in the current list.
                    SubscribeChildBean bean = findItem(subscribe_id);
                    if (bean != null) bean.setIs_follow(1);
                    // A full redraw, so the button style is rebuilt from the new is_follow value.
                    notifyDataSetChanged();

                    // Lets other EventBus subscribers refresh their lists of followed
                    // subscriptions.
                    EventBus.getDefault().post(new RefreshFollowedSubscribeEvent());
                }
            }

            @Override
            public void onCancel(Object tag, Throwable e) {

            }

            @Override
            public void onError(Object tag, Throwable e) {

            }
        });
    }

    /**
     * Mirrors followSubscribe but calls the unfollow endpoint and resets is_follow to 0 on
     * success.
     */
    public void unFollowSubscribe(int subscribe_id,int member_id) {
        String tToken = TMSharedPUtil.getTMToken(mContext);
        mModel.unFollowSubscribe(tToken, subscribe_id, member_id, new RxResultCallback<JsonObject>() {
            @Override
            public void onNext(Object tag, int code, String message, JsonObject data) {
                if(code == 200){
                    SubscribeChildBean bean = findItem(subscribe_id);
                    // A missing row is skipped, but the list is still redrawn and the event is
                    // still posted.
                    if (bean != null) bean.setIs_follow(0);
                    notifyDataSetChanged();

                    EventBus.getDefault().post(new RefreshFollowedSubscribeEvent());
                }
            }

            @Override
            public void onCancel(Object tag, Throwable e) {

            }

            @Override
            public void onError(Object tag, Throwable e) {

            }
        });
    }
}
