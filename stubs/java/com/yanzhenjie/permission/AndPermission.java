/* Stand-in for AndPermission 1.x (its served 1.1.2 needs the old support library): checks granted state and
 * asks the system for permissions; the answer arrives in the activity's onRequestPermissionsResult. */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {

    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static Request with(Context context) {
        return new Request(context);
    }

    public static class Request {

        private final Context mContext;
        private int mRequestCode;
        private final List<String> mPermissions = new ArrayList<>();

        Request(Context context) {
            mContext = context;
        }

        public Request requestCode(int requestCode) {
            mRequestCode = requestCode;
            return this;
        }

        public Request permission(String[]... permissions) {
            for (String[] group : permissions) {
                mPermissions.addAll(Arrays.asList(group));
            }
            return this;
        }

        /** Only an activity can ask; from another context nothing is asked. */
        public void start() {
            if (mContext instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) mContext, mPermissions.toArray(new String[0]), mRequestCode);
            }
        }
    }
}
