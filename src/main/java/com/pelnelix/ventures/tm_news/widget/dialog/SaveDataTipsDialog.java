/*
 * A modal prompt about keeping entered data, which the back key and outside touches cannot close.
 * The cancel button reports true and the return button reports false to the callback, after the
 * dialog has been dismissed.
 */
package com.pelnelix.ventures.tm_news.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.pelnelix.ventures.tm_news.R;

/**
 * 保存数据提示框
 */
public class SaveDataTipsDialog extends Dialog implements DialogInterface.OnClickListener {

    private final SaveDataCallBack saveDataCallBack;

    public SaveDataTipsDialog(Context context, SaveDataCallBack saveDataCallBack) {
        super(context, R.style.TMNewsDialog);
        this.saveDataCallBack = saveDataCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save_data_tips);
        // With cancelling disabled, a user-driven close goes through one of the buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        initView();
    }

    private void initView() {
        TextView tvReturn = findViewById(R.id.tvReturn);
        TextView tvCancel = findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (saveDataCallBack != null) {
                // Note the mapping: the view with id tvCancel passes true here, while tvReturn
                // below passes false.
                saveDataCallBack.onSaveDataCallback(true);
            }
        });
        tvReturn.setOnClickListener(v -> {
            dismiss();
            if (saveDataCallBack != null) {
                saveDataCallBack.onSaveDataCallback(false);
            }
        });
    }

    public interface SaveDataCallBack {
        /**
         * The boolean is true from the tvCancel button and false from the tvReturn button.
         */
        void onSaveDataCallback(boolean isReserve);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
