/*
 * Lazily created singleton for checking and requesting runtime permissions. The array check passes
 * only when every permission is granted, and it is true for an empty array. A request can first
 * show a toast when the system reports a rationale for any permission, then always asks with
 * REQUEST_CODE, so the caller's result callback must filter on that code.
 */
package com.tianma.permissionlib;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pelnelix.ventures.widget.toast.TMToast;

/**
 * 运行时权限：检查与申请（结果回到发起申请的 Activity / Fragment，请求码 REQUEST_CODE）
 */
public class TMPermission {

    public static final int REQUEST_CODE = 1207;

    private static TMPermission instance;

    private TMPermission() {
    }

    public static TMPermission getInstance() {
        if (instance == null) {
            instance = new TMPermission();
        }
        return instance;
    }

    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public boolean hasPermission(Fragment fragment, String[] permissions) {
        return hasPermission(fragment.requireContext(), permissions);
    }

    public void request(Context context, String[] permissions) {
        request(context, false, permissions);
    }

    /**
     * @param showTip 用户拒绝过时先提示需要权限
     */
    public void request(Context context, boolean showTip, String[] permissions) {
        // A non-Activity context, such as the application, makes the call return without asking
        // and without a toast.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (showTip && shouldShowTip(activity, permissions)) {
            TMToast.show("请允许所需权限后再试");
        }
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public void request(Fragment fragment, boolean showTip, String[] permissions) {
        if (showTip && shouldShowTip(fragment.requireActivity(), permissions)) {
            TMToast.show("请允许所需权限后再试");
        }
        // The fragment form sends the result to the fragment's own callback rather than the
        // activity's.
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    private boolean shouldShowTip(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            // The rationale flag is true only after an earlier denial without "don't ask again",
            // so first-time requests show no toast.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
