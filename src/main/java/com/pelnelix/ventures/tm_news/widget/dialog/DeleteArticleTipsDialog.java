/*
 * A modal prompt asking whether to delete an article. It blocks both the back key and outside
 * touches, so the user has to choose one of its two buttons. Each button closes the dialog and
 * then reports the choice to the callback as a boolean: true for delete, false for cancel.
 */
package com.pelnelix.ventures.tm_news.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.pelnelix.ventures.tm_news.R;

/**
 * 删除文章提示
 */
public class DeleteArticleTipsDialog extends Dialog implements DialogInterface.OnClickListener {

    private final DeleteArticleCallBack deleteArticleCallBack;

    public DeleteArticleTipsDialog(Context context, DeleteArticleCallBack deleteArticleCallBack) {
        super(context, R.style.TMNewsDialog);
        this.deleteArticleCallBack = deleteArticleCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_article_tips);
        // With cancelling disabled, neither the back key nor an outside touch closes the dialog
        // silently, so a user-driven close goes through a button and its callback.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        initView();
    }

    private void initView() {
        TextView tvDelete = findViewById(R.id.tvDelete);
        TextView tvCancel = findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(v -> {
            dismiss();
            // A null callback is tolerated; the buttons then only close the dialog.
            if (deleteArticleCallBack != null) {
                deleteArticleCallBack.onDeleteArticleCallback(false);
            }
        });
        tvDelete.setOnClickListener(v -> {
            dismiss();
            if (deleteArticleCallBack != null) {
                deleteArticleCallBack.onDeleteArticleCallback(true);
            }
        });
    }

    public interface DeleteArticleCallBack {
        //true : 删除， false：取消
        void onDeleteArticleCallback(boolean isDelete);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
