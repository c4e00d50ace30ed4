/*
 * Web page fragment that, after the parent's setup, appends a script element whose src is the
 * jsurl value from the param argument each time a page finishes loading. It replaces whatever
 * WebViewClient the parent set, so this client handles every later page load.
 */
package com.tianma.tm_new_time.entrance.frag;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.tools.GsonUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 注入 JS 的新 JS 页面：页面加载完成后把 param.jsurl 的脚本加入页面
 */
public class TMFragmentJsInject extends TmNewJsFragment {

    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        JsonObject param = GsonUtil.gson.fromJson(args.getString("param"), JsonObject.class);
        final String jsUrl = param.get("jsurl").getAsString();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs on every finished load, so a page navigated to inside the WebView gets
                // the script again.
                view.loadUrl("javascript:(function(){var s=document.createElement('script');s.src='" + jsUrl
                        + "';document.body.appendChild(s);})()");
            }
        });
    }
}
