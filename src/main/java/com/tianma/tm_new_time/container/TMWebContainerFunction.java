/*
 * Dispatches messages from the page. excute parses the JSON on the calling thread, drops malformed
 * messages and those without fcName, turns data into an object and posts the dispatch to the main
 * thread. goToNativeComponents handles the one built-in name, and extendMethod receives every
 * other name for subclasses to override. Opening by class name, as an Activity or a type 1 module,
 * requires the current page's host to equal the server base host.
 */
package com.tianma.tm_new_time.container;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.tools.GsonUtil;
import com.tencent.smtt.sdk.WebView;
import com.tianma.tm_new_time.inf.WebContainerFunctionListener;

/**
 * 网页调用原生的 JS 桥：页面发来 {"fcName": 方法名, "data": {...}}，在主线程分发
 */
public class TMWebContainerFunction {

    private static final String TAG = "TMWebContainerFunction";

    protected Context mContext;

    public TMWebContainerFunction(Context context, boolean isBottomNavigation) {
        this(context, null, isBottomNavigation);
    }

    public TMWebContainerFunction(Context context, WebContainerFunctionListener listener, boolean isBottomNavigation) {
        this.mContext = context;
    }

    public void excute(String data, final WebView webView) {
        final JsonObject json;
        try {
            json = GsonUtil.gson.fromJson(data, JsonObject.class);
        } catch (JsonParseException e) {
            Log.e(TAG, "bad message " + data);
            return;
        }
        if (json == null || !json.has("fcName")) {
            return;
        }
        final String fcName = json.get("fcName").getAsString();
        JsonElement element = json.get("data");
        // A missing, null or non-object data becomes an empty object, so handlers never receive
        // null.
        final JsonObject params = element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        // JavascriptInterface calls arrive off the main thread, and starting activities and
        // reading the WebView need the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if ("goToNativeComponents".equals(fcName)) {
                    goToNativeComponents(webView, params);
                } else {
                    extendMethod(webView, fcName, params);
                }
            }
        });
    }

    /**
     * 基础桥之外的方法，由子类处理
     */
    public void extendMethod(WebView webView, String method, JsonObject data) {
        Log.i(TAG, "extendMethod " + method);
    }

    /**
     * data.androidInfo {src, paramStr, native}：src 为 Activity 类名时直接打开（paramStr 作为同名参数），
     * 否则交给网页容器 action（native 为 true 时 type 1 原生模块，否则 type 2 网页）。
     * 按类名打开（Activity 或原生模块）只接受本服务器的页面
     */
    protected void goToNativeComponents(WebView webView, JsonObject data) {
        if (!data.has("androidInfo") || !data.get("androidInfo").isJsonObject()) {
            return;
        }
        JsonObject androidInfo = data.getAsJsonObject("androidInfo");
        String src = androidInfo.has("src") ? androidInfo.get("src").getAsString() : "";
        String paramStr = androidInfo.has("paramStr") && !androidInfo.get("paramStr").isJsonNull()
                ? androidInfo.get("paramStr").getAsString() : null;
        // String.valueOf turns a null current URL into the text null, which has no authority, so
        // it never matches the server host.
        boolean ownPage = TextUtils.equals(Uri.parse(String.valueOf(webView.getUrl())).getAuthority(),
                Uri.parse(TMServerConfig.BASE_URL).getAuthority());
        Bundle bundle = new Bundle();
        Intent intent;
        // Example: src com.x.DetailActivity on a page from the server host opens that class
        // directly with paramStr; from any other host nothing opens.
        if (src.contains("Activity")) {
            if (!ownPage) {
                return;
            }
            try {
                intent = new Intent(mContext, Class.forName(src));
            } catch (ClassNotFoundException e) {
                Log.e(TAG, "no class " + src);
                return;
            }
            bundle.putString("paramStr", paramStr);
        } else {
            // getAsBoolean accepts JSON true or the string true, and a missing native means a
            // plain web page.
            boolean isNative = androidInfo.has("native") && androidInfo.get("native").getAsBoolean();
            if (isNative && !ownPage) {
                return;
            }
            intent = new Intent(mContext.getPackageName() + ".web.container");
            // Example: native false with src list/page sends type 2, so the container shows it as
            // a web page whatever the origin.
            bundle.putInt("type", isNative ? 1 : 2);
            bundle.putString("url", src);
            bundle.putString("model_name", "");
            // paramStr may be null here, and the container fragment treats that like an empty
            // param.
            bundle.putString("param", paramStr);
        }
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
