/*
 * A modal prompt shown when leaving the publish flow. Back key and outside touches are disabled,
 * so the user has to pick either the return button or the cancel button. Each button dismisses the
 * dialog and then passes the choice to the callback: true for return, false for cancel.
 */
package com.pelnelix.ventures.tm_news.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.pelnelix.ventures.tm_news.R;

/**
 * 退出发布提示框
 */
public class ExitPublishTipsDialog extends Dialog implements DialogInterface.OnClickListener {

    private final ExitPublishCallBack exitPublishCallBack;

    public ExitPublishTipsDialog(Context context, ExitPublishCallBack exitPublishCallBack) {
        super(context, R.style.TMNewsDialog);
        this.exitPublishCallBack = exitPublishCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit_publish_tips);
        // Blocking cancellation means the dialog closes through a button, and therefore with a
        // reported choice, rather than by back key or outside touch.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        initView();
    }

    private void initView() {
        TextView tvReturn = findViewById(R.id.tvReturn);
        TextView tvCancel = findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(v -> {
            dismiss();
            // The callback may be null; in that case the buttons only dismiss.
            if (exitPublishCallBack != null) {
                exitPublishCallBack.onExitPublishCallback(false);
            }
        });
        tvReturn.setOnClickListener(v -> {
            dismiss();
            if (exitPublishCallBack != null) {
                exitPublishCallBack.onExitPublishCallback(true);
            }
        });
    }

    public interface ExitPublishCallBack {
        //true : 返回， false：取消
        void onExitPublishCallback(boolean isReturn);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
