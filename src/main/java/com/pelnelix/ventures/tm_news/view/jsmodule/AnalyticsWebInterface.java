/*
 * Bridges JavaScript in a WebView page to native code: when the page calls postMessage, the string
 * is logged and forwarded to the listener set through setListeners, and it is dropped when no
 * listener is set or after removeListener.
 */
package com.pelnelix.ventures.tm_news.view.jsmodule;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class AnalyticsWebInterface {
    private static String TAG = com.pelnelix.ventures.tm_news.view.jsmodule.AnalyticsWebInterface.class.getSimpleName();
    private AnalyticsWebListener webListener;

    //供外部调用
    public interface AnalyticsWebListener {
        void onPostMessage(String answeData);
    }

    public void setListeners(final AnalyticsWebListener webViewListener) {
        this.webListener = webViewListener;
    }

    public void removeListener() {
        this.webListener = null;
    }

    @JavascriptInterface
    public void postMessage(String answerData) {
        Log.i(TAG, "answerData = " + answerData);
        // JavascriptInterface methods are invoked on a WebView background thread, so the listener
        // is called off the UI thread.
        if (webListener != null) {
            webListener.onPostMessage(answerData);
        }
    }
}
