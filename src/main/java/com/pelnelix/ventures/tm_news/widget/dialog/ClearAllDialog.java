/*
 * A centred confirmation dialog that runs a caller-supplied action only when the confirm button is
 * tapped. The cancel button and a touch outside the dialog just close it. During the first show,
 * onCreate inflates the layout and wires both buttons through initView. The overridden show then
 * resizes the window to wrap its content.
 */
package com.pelnelix.ventures.tm_news.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelnelix.ventures.tm_news.R;

public class ClearAllDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    /**
     * Held from construction and called without a null check, so it must be non-null or tapping
     * confirm throws.
     */
    private DialogCallBack dialogCallBack;

    private TextView tvCancel;
    private TextView tvEnsure;

    public ClearAllDialog(Context context, DialogCallBack dialogCallBack) {
        super(context, R.style.TMNewsDialog);
        this.mContext = context;
        this.dialogCallBack = dialogCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clear_all_dialog);
        initView();
    }

    private void initView() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvEnsure = findViewById(R.id.tv_ensure);

        tvCancel.setOnClickListener(view -> dismiss());
        tvEnsure.setOnClickListener(view -> {
            // The dialog is dismissed first, so it is already closing when the caller's action
            // runs.
            dismiss();
            dialogCallBack.onEnsure();
        });
    }

    /**
     * super.show() triggers onCreate on first use, so the content view exists before the window is
     * centred and sized to wrap it.
     */
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        // Unlike the tip dialogs in this package, this one may be cancelled by an outside touch,
        // which closes it without calling onEnsure.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {

    }

    public interface DialogCallBack {
        void onEnsure();
    }
}
