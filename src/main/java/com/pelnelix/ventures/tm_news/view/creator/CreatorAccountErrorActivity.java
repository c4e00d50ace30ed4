/*
 * Shows the creator-account problem page that opens when the status check fails, choosing between
 * the layout's default message and a deleted-account message. The isDelete flag is read from the
 * starting extras in onCreate before initView uses it.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;

/**
 * 创作者账号错误/已被冻结
 */
public class CreatorAccountErrorActivity extends NewsBaseActivity {
    private boolean isDelete; // 是否已删除

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_creator_account_error);

        Bundle bundle = getIntent().getExtras();
        // Without extras, or without the key, isDelete stays false and the layout's default text
        // and image remain.
        if (bundle != null) {
            isDelete = bundle.getBoolean("isDelete", false);
        }

        initView();
    }

    private void initView() {
        LinearLayout backLl = findViewById(R.id.back_ll);
        TextView tvSubscribeStatus = findViewById(R.id.tvSubscribeStatus);
        ImageView ivSubscribeStatus = findViewById(R.id.ivSubscribeStatus);

        // Only the deleted case changes the views. The frozen case relies entirely on what the
        // layout already shows.
        if (isDelete) {
            tvSubscribeStatus.setText("对不起，你的创作者账号已被删除。");
            ivSubscribeStatus.setImageResource(R.drawable.ic_creator_account_delete);
        }

        backLl.setOnClickListener(v -> finish());
    }
}
