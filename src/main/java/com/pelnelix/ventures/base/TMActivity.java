package com.pelnelix.ventures.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.widget.LoadingDialog;

/**
 * 所有页面的基类：主题、加载框、提示、登录检查
 */
public class TMActivity extends AppCompatActivity implements View.OnClickListener {

    protected String TAG = getClass().getSimpleName();
    protected Upload mUpload;
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 子类在 onCreate 里 setContentView，之后再套用主题，头部控件才找得到
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initTheme();
    }

    protected void initTheme() {
    }

    @Override
    public void onClick(View v) {
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }

    public void showLoadingDialog(boolean outCancelable) {
        if (loadingDialog != null || isFinishing()) {
            return;
        }
        loadingDialog = LoadingDialog.newInstance(outCancelable);
        loadingDialog.show(getSupportFragmentManager(), "loading");
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * @param goLogin 未登录时是否打开登录页
     * @return 是否已登录
     */
    public boolean checkLogin(boolean goLogin) {
        if (TextUtils.isEmpty(TMSharedPUtil.getTMToken(this))) {
            if (goLogin) {
                startActivity(new Intent(getPackageName() + ".usercenter.login"));
            }
            return false;
        }
        return true;
    }

    public void setmUpload(Upload upload) {
        this.mUpload = upload;
    }

    public interface Upload {
        void onError(String e);

        void onSuccess(String json);

        void onCancel();
    }
}
