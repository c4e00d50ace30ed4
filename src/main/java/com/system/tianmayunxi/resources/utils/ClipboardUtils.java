/*
 * Puts plain text on the system clipboard.
 */
package com.system.tianmayunxi.resources.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板
 */
public class ClipboardUtils {

    public static void copyText(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // This replaces the current primary clip. The label text is only a description of the
        // clip, not the copied value.
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
