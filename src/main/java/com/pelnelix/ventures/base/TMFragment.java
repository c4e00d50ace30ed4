/*
 * Base fragment matching TMActivity: initTheme runs once the view exists, one loading dialog lives
 * in the child fragment manager, and toasts are dropped while detached.
 */
package com.pelnelix.ventures.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelnelix.ventures.tm_news.widget.LoadingDialog;

/**
 * 所有 Fragment 的基类：主题、加载框、提示
 */
public class TMFragment extends Fragment implements View.OnClickListener {

    protected String TAG = getClass().getSimpleName();
    private LoadingDialog loadingDialog;

    public TMFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTheme();
    }

    protected void initTheme() {
    }

    @Override
    public void onClick(View v) {
    }

    public void showLoadingDialog() {
        // getChildFragmentManager needs an attached fragment, so showing is skipped before attach
        // or while a dialog is up.
        if (loadingDialog != null || !isAdded()) {
            return;
        }
        loadingDialog = LoadingDialog.newInstance();
        loadingDialog.show(getChildFragmentManager(), "loading");
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    public void showToast(String msg) {
        // A detached fragment has no context, so the toast is skipped.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
