/*
 * Shows a bottom sheet with one tappable row for each string in the reasons array. Tapping a row
 * posts an UnLikeEvent on the default EventBus with the channel id, the article id as text and
 * that reason, then closes the dialog. The cancel view closes the dialog without posting anything.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.event.UnLikeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 不感兴趣：选一个理由后发出 UnLikeEvent（channel_id 为构造时的 channelId，由对应页面处理）
 */
public class ShieldDialogNotice extends Dialog {

    public ShieldDialogNotice(Context context, int articleId, int channelId) {
        super(context, R.style.BaseDialogStyle);
        setContentView(R.layout.dialog_shield_notice);
        LinearLayout reasons = findViewById(R.id.ll_shield_reasons);
        // If the reasons array is empty, only the cancel view remains, so no event can be posted.
        for (String reason : context.getResources().getStringArray(R.array.tm_shield_reasons)) {
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_shield_reason, reasons, false);
            item.setText(reason);
            item.setOnClickListener(v -> {
                EventBus.getDefault().post(new UnLikeEvent(channelId, String.valueOf(articleId), reason));
                dismiss();
            });
            reasons.addView(item);
        }
        findViewById(R.id.tv_shield_cancel).setOnClickListener(v -> dismiss());
        // getWindow can return null, so the bottom, full-width placement is applied only when a
        // window exists.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
