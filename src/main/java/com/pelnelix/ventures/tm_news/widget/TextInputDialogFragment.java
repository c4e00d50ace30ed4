/*
 * Builds a bottom input dialog from the fragment arguments. On send it trims the text and posts
 * either a ReplyCommentBack or an InputEvent on the default EventBus, carrying fromType, the text
 * and comment_id, then dismisses itself.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.event.InputEvent;
import com.pelnelix.ventures.tm_news.event.ReplyCommentBack;
import com.pelnelix.ventures.widget.toast.TMToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 底部输入框。参数 type：ADD_COMMENT 发 InputEvent，ADD_REPLY 发 ReplyCommentBack；
 * fromType 原样带回；comment_id 为回复的评论 id（竖屏视频页传的是文章 id，放进 InputEvent 的 articleId）
 */
public class TextInputDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When there are no arguments, an empty bundle is used, so type and fromType are null and
        // comment_id is 0, and sending posts an InputEvent.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String type = args.getString("type");
        String fromType = args.getString("fromType");
        int commentId = args.getInt("comment_id");

        Dialog dialog = new Dialog(getActivity(), R.style.BaseDialogStyle);
        dialog.setContentView(R.layout.dialog_text_input);
        EditText etInput = dialog.findViewById(R.id.et_input_content);
        dialog.findViewById(R.id.tv_input_send).setOnClickListener(v -> {
            String text = etInput.getText().toString().trim();
            // Blank or whitespace-only input shows a toast and leaves the dialog open.
            if (TextUtils.isEmpty(text)) {
                TMToast.show(getString(R.string.tm_input_empty));
                return;
            }
            // Any type other than exactly "ADD_REPLY", null included, goes to the InputEvent
            // branch.
            if ("ADD_REPLY".equals(type)) {
                EventBus.getDefault().post(new ReplyCommentBack(fromType, text, commentId));
            } else {
                EventBus.getDefault().post(new InputEvent(fromType, text, commentId));
            }
            dismiss();
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Requesting a visible soft keyboard and focusing the field together let the user type
            // as soon as the dialog appears.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        etInput.requestFocus();
        return dialog;
    }
}
