/*
 * Builds the web page screen from its arguments: it resolves the address, themes and fills the
 * header, creates a JavaScript-enabled WebView and exposes JsBridge as the page object android.
 * The url argument wins; otherwise the param's urlStr is used, then its url, and a relative
 * address gets the server base prefixed. Messages the page posts go to the TMWebContainerFunction
 * made by createWebContainerFunction, which subclasses can override.
 */
package com.tianma.tm_new_time.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.change_activity.TablayoutChange;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tianma.tm_new_time.inf.WebContainerFunctionListener;

/**
 * 承载网页的 Fragment，页面通过 JS 对象 android.postMessage(json) 调用 JS 桥。
 * 参数：url（相对路径补服务器地址）、title / model_name；param（JSON：urlStr / url 在没有 url 参数时使用，
 * tmHideNavgation 为 1 时隐藏标题栏）
 */
public class TMWebContainerFragment extends Fragment implements WebContainerFunctionListener {

    /**
     * Never set here, so it stays false and the cache is bypassed unless a subclass sets it before
     * initView runs.
     */
    protected boolean isEnableCache;
    protected boolean isBottomNavigation;
    protected Context context;
    protected WebView webView;
    protected TMWebContainerFunction webContainerFunction;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tm_fragment_web_container, container, false);
        initView(view);
        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initView(View view) {
        context = getContext();
        // True when the host activity implements TablayoutChange; the value is passed on to the
        // function object.
        isBottomNavigation = getActivity() instanceof TablayoutChange;
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String url = args.getString("url");
        View header = view.findViewById(R.id.rlWebContainerHeader);
        String paramStr = args.getString("param");
        if (!TextUtils.isEmpty(paramStr) && !"null".equals(paramStr)) {
            JsonObject param = GsonUtil.gson.fromJson(paramStr, JsonObject.class);
            if (TextUtils.isEmpty(url)) {
                // Example: param {"urlStr":"a","url":"b"} with no url argument loads a, because
                // urlStr takes precedence.
                url = param.has("urlStr") ? param.get("urlStr").getAsString()
                        : param.has("url") ? param.get("url").getAsString() : null;
            }
            if (param.has("tmHideNavgation") && param.get("tmHideNavgation").getAsInt() == 1) {
                header.setVisibility(View.GONE);
            }
        }

        int titleColor = Color.parseColor(TMSharedPUtil.getTMTitleTextColor(context));
        header.setBackgroundColor(Color.parseColor(TMSharedPUtil.getTMThemeColor(context)));
        TextView tvTitle = view.findViewById(R.id.tvWebContainerTitle);
        // title falls back to model_name when title is absent or null, and TMBaseFragment.open
        // sets only model_name.
        tvTitle.setText(args.getString("title", args.getString("model_name")));
        tvTitle.setTextColor(titleColor);
        ((ImageView) view.findViewById(R.id.ivWebContainerBack)).setColorFilter(titleColor);
        view.findViewById(R.id.rlWebContainerBack).setOnClickListener(v -> requireActivity().onBackPressed());

        webView = new WebView(context);
        ((ViewGroup) view.findViewById(R.id.flWebContainer)).addView(webView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(isEnableCache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        // A plain client keeps followed links loading inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        // Created before the page loads, so the bridge has a target when the first message
        // arrives.
        webContainerFunction = createWebContainerFunction();
        // Scripts call window.android.postMessage(json), and only methods marked
        // @JavascriptInterface are visible to them.
        webView.addJavascriptInterface(new JsBridge(), "android");
        if (!TextUtils.isEmpty(url)) {
            // Example: "news/list" loads BASE_URL followed by news/list, while any value
            // containing :// is loaded unchanged.
            webView.loadUrl(url.contains("://") ? url : TMServerConfig.BASE_URL + url);
        }
    }

    protected TMWebContainerFunction createWebContainerFunction() {
        return new TMWebContainerFunction(getContext(), this, isBottomNavigation);
    }

    /**
     * 页面中的 JS 对象 android
     */
    public class JsBridge {
        @JavascriptInterface
        public void postMessage(String data) {
            // The WebView calls this on a background thread, and excute moves the dispatch to the
            // main thread itself.
            webContainerFunction.excute(data, webView);
        }
    }
}
