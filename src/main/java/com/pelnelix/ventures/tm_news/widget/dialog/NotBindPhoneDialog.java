/*
 * A modal prompt asking the user to bind a phone number. It cannot be cancelled by the back key or
 * an outside touch. The bind button reports true and the not-now button reports false, each after
 * the dialog has been dismissed.
 */
package com.pelnelix.ventures.tm_news.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.pelnelix.ventures.tm_news.R;

public class NotBindPhoneDialog extends Dialog implements DialogInterface.OnClickListener {

    private final GoBindPhoneCallBack goBindPhoneCallBack;

    public NotBindPhoneDialog(Context context, GoBindPhoneCallBack goBindPhoneCallBack) {
        super(context, R.style.TMNewsDialog);
        this.goBindPhoneCallBack = goBindPhoneCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_not_bind_phone);
        // Cancellation is disabled so the dialog closes through one of the two buttons, each of
        // which reports a decision.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        initView();
    }

    private void initView() {
        TextView tvBind = findViewById(R.id.tvBind);
        TextView tvNotBind = findViewById(R.id.tvNotBind);
        tvBind.setOnClickListener(v -> {
            dismiss();
            // Null callbacks are skipped, leaving a plain dismiss.
            if (goBindPhoneCallBack != null) {
                goBindPhoneCallBack.onGoBindCallback(true);
            }
        });
        tvNotBind.setOnClickListener(v -> {
            dismiss();
            if (goBindPhoneCallBack != null) {
                goBindPhoneCallBack.onGoBindCallback(false);
            }
        });
    }

    public interface GoBindPhoneCallBack {
        //true : 去绑定，false：暂不绑定
        void onGoBindCallback(boolean isBind);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
