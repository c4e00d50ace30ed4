/*
 * Base activity. onPostCreate calls the initTheme hook after the subclass's onCreate. It keeps at
 * most one loading dialog, offers a short toast and a login check on the stored token. It also
 * turns media-picker results for a registered Upload into a chain of uploads through
 * TMUploadUnify, one file after another, reporting a JSON list of URLs.
 */
package com.pelnelix.ventures.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.model.TMUploadUnify;
import com.pelnelix.ventures.tm_news.widget.LoadingDialog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

/**
 * 所有页面的基类：主题、加载框、提示、登录检查
 */
public class TMActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the concrete subclass's simple name, not this base class's.
     */
    protected String TAG = getClass().getSimpleName();
    /**
     * Must match the request codes used when the picker is started, or results are ignored.
     */
    private static final int PICK_IMG = 12131;
    private static final int PICK_VIDEO = 12132;

    /**
     * Set by setmUpload before the picker opens; it is not cleared afterwards, so later results
     * report to the same listener.
     */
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

    /**
     * Ignored while a dialog is showing or the activity is finishing, so repeated calls do not
     * stack dialogs.
     */
    public void showLoadingDialog(boolean outCancelable) {
        if (loadingDialog != null || isFinishing()) {
            return;
        }
        loadingDialog = LoadingDialog.newInstance(outCancelable);
        loadingDialog.show(getSupportFragmentManager(), "loading");
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            // dismissAllowingStateLoss avoids the exception plain dismiss throws after state is
            // saved; clearing the field lets the next show create a new dialog.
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
        // An empty stored token means logged out.
        if (TextUtils.isEmpty(TMSharedPUtil.getTMToken(this))) {
            if (goLogin) {
                // The login screen is reached by an implicit action: the package name plus
                // ".usercenter.login".
                startActivity(new Intent(getPackageName() + ".usercenter.login"));
            }
            return false;
        }
        return true;
    }

    /**
     * 网页 uploadFile 选择文件（12131 图片、12132 视频）的结果：逐个上传，全部成功后回调地址列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or no registered listener, are left alone.
        if (mUpload == null || (requestCode != PICK_IMG && requestCode != PICK_VIDEO)) {
            return;
        }
        // Any non-OK result, including backing out of the picker, counts as a cancel.
        if (resultCode != RESULT_OK) {
            mUpload.onCancel();
            return;
        }
        uploadFiles(Matisse.obtainPathResult(data), new JsonArray(), mUpload);
    }

    private void uploadFiles(final List<String> paths, final JsonArray urls, final Upload upload) {
        // urls is also the progress index: its size is the position of the next file, and equal
        // sizes mean done; an empty selection succeeds at once with an empty list.
        if (urls.size() == paths.size()) {
            final JsonObject result = new JsonObject();
            result.add("urls", urls);
            // Listener calls are posted to the UI thread, since upload callbacks may arrive on
            // another thread.
            runOnUiThread(() -> upload.onSuccess(result.toString()));
            return;
        }
        String path = paths.get(urls.size());
        new TMUploadUnify().upload(this, path, new File(path).getName(), new TMUploadUnify.OnListener() {
            @Override
            public void onProgress(Long current, Long total) {
            }

            @Override
            public void onSuccess(String url) {
                urls.add(url);
                // The next upload starts only after this one succeeds, so URLs keep the selection
                // order.
                uploadFiles(paths, urls, upload);
            }

            @Override
            public void onFailure(Exception e) {
                // The first failure ends the chain; URLs already uploaded are not reported.
                runOnUiThread(() -> upload.onError(e.getMessage()));
            }
        });
    }

    public void setmUpload(Upload upload) {
        this.mUpload = upload;
    }

    /**
     * Outcome of one pick: onSuccess gets {"urls":[...]}, onError the failure message, onCancel a
     * non-OK picker result.
     */
    public interface Upload {
        void onError(String e);

        void onSuccess(String json);

        void onCancel();
    }
}
