/* Stand-in for Matisse (zhihu, modified fork; not served): why an item cannot be selected, and how to tell
 * the user (a toast, a dialog, or nothing when the caller has told them already). */
package com.zhihu.matisse.internal.entity;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zhihu.matisse.internal.ui.widget.IncapableDialog;

public class IncapableCause {

    public static final int TOAST = 0;
    public static final int DIALOG = 1;
    public static final int NONE = 2;

    private final int mForm;
    private final String mMessage;

    public IncapableCause(int form, String message) {
        mForm = form;
        mMessage = message;
    }

    public static void handleCause(Context context, IncapableCause cause) {
        if (cause == null) {
            return;
        }
        if (cause.mForm == DIALOG) {
            IncapableDialog.newInstance("", cause.mMessage)
                    .show(((FragmentActivity) context).getSupportFragmentManager(), IncapableDialog.class.getName());
        } else if (cause.mForm == TOAST) {
            Toast.makeText(context, cause.mMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
