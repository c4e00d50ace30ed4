/* Stand-in for the Tencent X5 / TBS WebViewClient (see WebView): page events the app overrides. */
package com.tencent.smtt.sdk;

public class WebViewClient {

    public void onPageFinished(WebView view, String url) {
    }
}
