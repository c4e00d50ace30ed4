/*
 * Shows recommended subscription sources as rows with an avatar, a name, the first intro line and
 * a follow button, and sends follow or unfollow requests through the shared SubscribeModel.
 * onBindViewHolder reads each SubscribeChildBean and picks the button style from is_follow. Its
 * click handler sends a user with no member id to a login screen, and otherwise calls
 * followSubscribe or unFollowSubscribe. On a reply with code 200, those methods set is_follow on
 * each bean in the list with that subscribe_id, rebind every row and post a
 * RefreshFollowedSubscribeEvent. The list passed in is kept by reference and changed in place.
 */
package com.pelnelix.ventures.tm_subscribe.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

public class SubscribeRecommendAdapter  extends RecyclerView.Adapter<SubscribeRecommendAdapter.TypeViewHolder> {
    private static final String TAG = SubscribeRecommendAdapter.class.getSimpleName();
    private final Context context;
    /**
     * Held by reference, not copied, so the callbacks change the caller's own beans. A null list
     * shows zero rows.
     */
    private final List<SubscribeChildBean> childList;
    /**
     * A process-wide singleton, so every adapter shares one client.
     */
    private final SubscribeModel mModel;

    public SubscribeRecommendAdapter(Context context, List<SubscribeChildBean> list) {
        this.childList = list;
        this.context = context;
        mModel = SubscribeModelImpl.getInstance(context);
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false attaches nothing now and leaves that to RecyclerView, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_recommend, parent, false);
        TypeViewHolder holder = new TypeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The replies to the click handlers below find the row again by subscribe_id.
        SubscribeChildBean bean = childList.get(position);
        // The views are looked up again on every bind because TypeViewHolder caches nothing.
        TextView tv_subscribe_name = holder.itemView.findViewById(R.id.tv_subscribe_name);
        TextView intro_one_tv = holder.itemView.findViewById(R.id.intro_one_tv);
        TextView btn_subscribe = holder.itemView.findViewById(R.id.btn_subscribe);
        ImageView subscribe_avatar_iv = holder.itemView.findViewById(R.id.subscribe_avatar_iv);

        tv_subscribe_name.setText(bean.getName());
        intro_one_tv.setText(bean.getIntro_one());

        RequestOptions options = new RequestOptions();
        options.circleCrop();
        Glide.with(context).load(bean.getHead_logo()).apply(options).into(subscribe_avatar_iv);
        // Only the value 1 counts as followed, and any other value gets the follow styling.
        if (bean.getIs_follow() == 1) {
            btn_subscribe.setBackgroundResource(R.drawable.btn_cancel_follow);
            btn_subscribe.setText("已关注");
            btn_subscribe.setTextColor(context.getResources().getColor(R.color.color_222222));
        } else {
            // The dip values are converted for the current screen, so at density 3 the values 1
            // and 15 become 3 and 45 pixels.
            btn_subscribe.setBackground(ShapeUtil.createShape(TMDensity.dipToPx(context,1),TMDensity.dipToPx(context,15),Color.WHITE,TMSharedPUtil.getTMThemeColor(context),"#00ffffff"));
            btn_subscribe.setText("关注");
            btn_subscribe.setTextColor(Color.parseColor(TMSharedPUtil.getTMThemeColor(context)));
        }
        btn_subscribe.setOnClickListener(v -> {
            TMUser tmUser = TMSharedPUtil.getTMUser(context);
            // A null user and a member id of 0 are both treated as logged out.
            if (tmUser == null || tmUser.getMember_id()==0) {
                // The implicit action is built from the package name, so a package "a.b" gives the
                // action "a.b.usercenter.login".
                Intent intent = new Intent(context.getPackageName()+".usercenter.login");
                context.startActivity(intent);
            } else {
                // Reads is_follow when the button is clicked, not when the row was bound, because
                // the lambda holds the bean that the callbacks update.
                if (bean.getIs_follow()==1){
                    unFollowSubscribe(bean.getSubscribe_id(),tmUser.getMember_id());
                }else {
                    followSubscribe(bean.getSubscribe_id(), tmUser.getMember_id());
                }

            }

        });

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, SubscribeHomePageActivity.class);
            Bundle bundle = new Bundle();
            // SubscribeHomePageActivity receives the id under the key "subscribe_id".
            bundle.putInt("subscribe_id", bean.getSubscribe_id());
            intent.putExtras(bundle);
            context.startActivity(intent);
        });


    }

    @Override
    public int getItemCount() {
        return childList == null ? 0 : childList.size();
    }

    /**
     * Stores no view references; onBindViewHolder looks them up again each time.
     */
    static class TypeViewHolder extends RecyclerView.ViewHolder {
        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void followSubscribe(int subscribe_id, int member_id) {
        // The token is read at the moment of the click, so a login that happens after binding is
        // still picked up.
        String token = TMSharedPUtil.getTMToken(context);
        mModel.followSubscribe(token, subscribe_id, member_id, new RxResultCallback<JsonObject>() {
            @Override
            public void onNext(Object tag, int code, String msg, JsonObject object) {
                // Any other code, and any error or cancellation, leaves the list and the button
                // unchanged.
                if (code == 200) {
                    // All beans with this id are flipped, so duplicate rows stay in step.
                    for (SubscribeChildBean b : childList) { if (b.getSubscribe_id() == subscribe_id) b.setIs_follow(1); }
                    // Rebinds every row, because the changed positions are not tracked.
                    notifyDataSetChanged();
                    // Posted with the default field values, so listeners learn only that the
                    // followed set changed.
                    EventBus.getDefault().post(new RefreshFollowedSubscribeEvent());
                }
            }

            @Override
            public void onCancel(Object tag, Throwable throwable) {

            }

            @Override
            public void onError(Object tag, Throwable throwable) {

            }
        });
    }
    //取关
    public void unFollowSubscribe(int subscribe_id, int member_id) {
        String token = TMSharedPUtil.getTMToken(context);
        mModel.unFollowSubscribe(token, subscribe_id, member_id, new RxResultCallback<JsonObject>() {
            @Override
            public void onNext(Object tag, int code, String msg, JsonObject object) {
                if (code == 200) {
                    // Mirrors followSubscribe and sets 0, which the bind step styles as not
                    // followed.
                    for (SubscribeChildBean b : childList) { if (b.getSubscribe_id() == subscribe_id) b.setIs_follow(0); }
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new RefreshFollowedSubscribeEvent());
                }
            }

            @Override
            public void onCancel(Object tag, Throwable throwable) {

            }

            @Override
            public void onError(Object tag, Throwable throwable) {

            }
        });
    }

}
