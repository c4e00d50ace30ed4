/* Stand-in for AndPermission 1.x (its served 1.1.2 needs the old support library): permission groups. */
package com.yanzhenjie.permission;

import android.Manifest;

public final class Permission {

    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
