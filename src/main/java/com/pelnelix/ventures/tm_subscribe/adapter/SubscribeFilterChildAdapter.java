/*
 * Shows a list of subscription sources with avatar, name, one intro line and a follow button, and
 * follows or unfollows them through SubscribeModel. Each bind looks up the row views again and
 * styles the button from the item's is_follow flag. A button tap either starts the login screen or
 * sends a follow or unfollow request. On a 200 reply, the callback updates the shared list,
 * redraws every row and posts RefreshFollowedSubscribeEvent on the default EventBus. Tapping
 * elsewhere on the row opens that source's home page.
 */
package com.pelnelix.ventures.tm_subscribe.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.callback.RxResultCallback;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.util.ShapeUtil;
import com.pelnelix.ventures.tm_subscribe.bean.SubscribeChildBean;
import com.pelnelix.ventures.tm_subscribe.event.RefreshFollowedSubscribeEvent;
import com.pelnelix.ventures.tm_subscribe.model.SubscribeModel;
import com.pelnelix.ventures.tm_subscribe.model.SubscribeModelImpl;
import com.pelnelix.ventures.tm_subscribe.view.SubscribeHomePageActivity;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubscribeFilterChildAdapter extends RecyclerView.Adapter<SubscribeFilterChildAdapter.TypeViewHolder> {
    private static final String TAG = SubscribeFilterChildAdapter.class.getSimpleName();
    /**
     * The caller's list is held by reference, and the follow callbacks change its beans' is_follow
     * flags in place.
     */
    private final List<SubscribeChildBean> childList;
    private final Context context;
    private final SubscribeModel mModel;
    public SubscribeFilterChildAdapter(Context context, List<SubscribeChildBean> typeList) {
        this.childList = typeList;
        this.context = context;
        // Model from SubscribeModelImpl.getInstance, used for both the follow and the unfollow
        // request.
        this.mModel = SubscribeModelImpl.getInstance(context);
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_filter_child, parent, false);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, int position) {
       SubscribeChildBean item = childList.get(position);
        // The holder keeps no view fields, so every bind finds these four views again inside the
        // item layout.
        ImageView head_img = (ImageView) holder.itemView.findViewById(R.id.iv_subscribe_head);
        TextView name_tv = (TextView) holder.itemView.findViewById(R.id.tv_subscribe_name);
        TextView intro_one_tv = (TextView) holder.itemView.findViewById(R.id.intro_one_tv);
        TextView btn_subscribe = (TextView) holder.itemView.findViewById(R.id.btn_subscribe);

        name_tv.setText(item.getName());

        intro_one_tv.setText(item.getIntro_one());

        RequestOptions opition = new RequestOptions().circleCrop();
        Glide.with(context)
                .load(item.getHead_logo())
                .apply(opition)
                .into(head_img);

        // An is_follow of 1 means followed, which gets a fixed background and dark text; any other
        // value gets the follow style.
        if (item.getIs_follow() == 1) {
            btn_subscribe.setBackgroundResource(R.drawable.btn_cancel_follow);
            btn_subscribe.setText("已关注");
            btn_subscribe.setTextColor(context.getResources().getColor(R.color.color_222222));
        } else {
            // The unfollowed style draws a 1dp outline with 15dp corners in the stored theme color
            // over a transparent fill. The text uses the same theme color.
            int strokeWidth = TMDensity.dipToPx(context, 1);
            int radius = TMDensity.dipToPx(context, 15);
            String strokeColor = TMSharedPUtil.getTMThemeColor(context);
            String fillColor = "#00ffffff";
            GradientDrawable gd =  ShapeUtil.createShape(strokeWidth,radius, -1,strokeColor, fillColor);
            btn_subscribe.setBackground(gd);

            btn_subscribe.setText("关注");
            btn_subscribe.setTextColor(Color.parseColor(TMSharedPUtil.getTMThemeColor(context)));
        }

        // The request callbacks find the row again by subscribe_id, since the list may change
        // while a request is in flight.
        btn_subscribe.setOnClickListener(view -> {
            TMUser user = TMSharedPUtil.getTMUser(context);
            // A missing user or a member id of 0 counts as logged out. The login screen is started
            // by an implicit intent whose action is the package name plus .usercenter.login.
            if (user == null || user.getMember_id() == 0) {
                String action = context.getPackageName() + ".usercenter.login";
                Intent intent_login = new Intent(action);
                context.startActivity(intent_login);
            } else {
                // The flag read at tap time picks the request, so tapping a followed row sends an
                // unfollow.
                if (item.getIs_follow() == 1) {
                    unFollowSubscribe(item.getSubscribe_id(), user.getMember_id());
                } else {
                    followSubscribe(item.getSubscribe_id(), user.getMember_id());
                }
            }
        });

        // Opens the source's home page, passing its id as an int extra under the key subscribe_id.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, SubscribeHomePageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("subscribe_id", item.getSubscribe_id());
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return childList == null ? 0 : childList.size();
    }

    /**
     * Sends a follow request with the stored token; only a reply code of 200 changes anything.
     */
    public void followSubscribe(int subscribe_id, int member_id) {
        String token = TMSharedPUtil.getTMToken(context);
        TMLog.i(TAG, "followSubscribe");
        mModel.followSubscribe(token, subscribe_id, member_id, new RxResultCallback<JsonObject>() {

            @Override
            public void onNext(Object tag, int code, String msg, JsonObject json) {
                // Every bean with this subscribe_id is marked followed, then all rows are rebound,
                // and only after that is the refresh event posted.
                if (code == 200) {
                    for (SubscribeChildBean b : childList) { if (b.getSubscribe_id() == subscribe_id) b.setIs_follow(1); }
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new RefreshFollowedSubscribeEvent());
                }
            }

            // Errors and cancellations change nothing, so the button keeps its previous style.
            @Override
            public void onError(Object tag, Throwable e) {

            }

            @Override
            public void onCancel(Object tag, Throwable cancel) {

            }

        });

    }

    /**
     * Mirrors followSubscribe: on code 200, each matching bean gets is_follow 0, the list is
     * redrawn and the same refresh event is posted.
     */
    public void unFollowSubscribe(int subscribe_id, int member_id) {
        String token = TMSharedPUtil.getTMToken(context);
        TMLog.i(TAG, "unFollowSubscribe");
        mModel.unFollowSubscribe(token, subscribe_id, member_id, new RxResultCallback<JsonObject>() {

            @Override
            public void onNext(Object tag, int code, String msg, JsonObject json) {
                if (code == 200) {
                    for (SubscribeChildBean b : childList) { if (b.getSubscribe_id() == subscribe_id) b.setIs_follow(0); }
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new RefreshFollowedSubscribeEvent());
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {

            }

            @Override
            public void onCancel(Object tag, Throwable cancel) {

            }

        });
    }

    /**
     * Bare holder, because onBindViewHolder looks up its views itself.
     */
    static class TypeViewHolder extends RecyclerView.ViewHolder {

        public TypeViewHolder(View v) {
            super(v);
        }
    }
}
