/*
 * Shows a loading dialog with an optional text label, built on BaseTMDialogFragment with no
 * background dimming. The message can be set before or after the view exists: setMessage stores
 * it, and onBindView applies it once the layout is inflated.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.BaseTMDialogFragment;

/**
 * 自定义的加载Dialog
 */
public class LoadingDialog extends BaseTMDialogFragment {

    private static final String TAG = LoadingDialog.class.getSimpleName();
    private TextView tvLoadingLabel;
    private CharSequence message = "";

    public static LoadingDialog newInstance() {
        return newInstance(true);
    }

    /**
     * outCancelable is passed to the base dialog, and the no-argument factory passes true.
     */
    public static LoadingDialog newInstance(boolean outCancelable) {
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.setDimAmount(0.f);
        loadingDialog.setOutCancelable(outCancelable);
        return loadingDialog;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void onBindView(View view, Bundle savedInstanceState) {
        tvLoadingLabel = view.findViewById(R.id.tvLoadingLabel);
        tvLoadingLabel.setText(message);
        // The label is made visible only here and in setMessage. An empty message leaves
        // visibility as it was, so clearing the text later does not hide an already shown label.
        if (!TextUtils.isEmpty(message)) {
            tvLoadingLabel.setVisibility(View.VISIBLE);
        }
    }

    public LoadingDialog setMessage(@StringRes int messageResId) {
        // Resolves the resource through the base class's currentActivity. Any exception is logged,
        // the message is left unchanged, and this is still returned for chaining.
        try {
            return setMessage(currentActivity.getText(messageResId));
        } catch (Exception e) {
            TMLog.i(TAG, e.getMessage());
        }
        return this;
    }

    public LoadingDialog setMessage(CharSequence message) {
        this.message = message;
        // before the view is bound, the message is applied in onBindView
        if (tvLoadingLabel == null) {
            return this;
        }
        tvLoadingLabel.setText(this.message);
        if (!TextUtils.isEmpty(message)) {
            tvLoadingLabel.setVisibility(View.VISIBLE);
        }
        return this;
    }
}
