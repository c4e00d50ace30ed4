/*
 * Shows a short Android toast with the given context, even though the method is named showSnack.
 */
package com.system.tianmayunxi.resources.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class ToastUtil {

    public static void showSnack(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
