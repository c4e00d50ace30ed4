/* Stand-in for ShareSDK (MobSDK, not served): a share target. Sharing is an outside service, so share()
 * hands the parameters back to the listener as a completed share (action ACTION_SHARE), posted on the main
 * thread as the SDK reports later. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

    public static final int ACTION_SHARE = 9;

    private PlatformActionListener mListener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void share(HashMap<String, Object> params) {
        PlatformActionListener listener = mListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onComplete(this, ACTION_SHARE, params);
            }
        });
    }
}
