/*
 * Hosts the subscription-browsing fragment under a back button and a "my subscriptions" button,
 * which opens MySubscribeActivity when a user with a non-zero member id is stored and otherwise
 * starts the host app's login action.
 */
package com.pelnelix.ventures.tm_subscribe.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_subscribe.view.fragment.SubscribeStyle141Fragment;

public class AllSubscribeActivity extends NewsBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_subscribe);
        ImageView backIv = findViewById(R.id.common_back_iv);
        TextView mySubscribeBtn = findViewById(R.id.my_subscribe_btn);
        backIv.setOnClickListener(view -> finish());
        mySubscribeBtn.setOnClickListener(view -> {
            TMUser tmUser = TMSharedPUtil.getTMUser(mContext);
            // A stored user whose member id is 0 is treated the same as having no user at all.
            if (tmUser != null && tmUser.getMember_id() != 0) {
                startActivity(new Intent(this, MySubscribeActivity.class));
            } else {
                // Not logged in: open the host app's login screen
                Intent intent = new Intent(mContext.getPackageName() + ".usercenter.login");
                mContext.startActivity(intent);
            }
        });
        // The fragment manager restores the fragment after recreation, so adding it again would
        // stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.all_subscribe_fl, new SubscribeStyle141Fragment()).commitAllowingStateLoss();
        }
    }
}
