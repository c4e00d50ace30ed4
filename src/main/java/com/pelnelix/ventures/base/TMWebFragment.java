/*
 * Fragment whose whole view is a WebView with JavaScript and DOM storage enabled. It loads the
 * load_url argument each time the view is created. Back presses go to the page history first, and
 * the WebView is destroyed along with the view.
 */
package com.pelnelix.ventures.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.tools.change_activity.BackPressListener;

/**
 * 承载网页的 Fragment，参数 load_url：完整地址或服务器上的相对路径
 */
public class TMWebFragment extends Fragment implements BackPressListener {

    private WebView webView;

    public static Fragment newInstance(Bundle bundle) {
        TMWebFragment fragment = new TMWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        // With no arguments or an empty URL the page stays blank.
        String url = getArguments() == null ? null : getArguments().getString("load_url");
        if (!TextUtils.isEmpty(url)) {
            // Text without "://" counts as a path: "/news/1" becomes BASE_URL + "/news/1", so
            // paths need a leading slash since BASE_URL has none.
            if (!url.contains("://")) {
                url = TMServerConfig.BASE_URL + url;
            }
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public boolean onBackPress() {
        // Returns true when the back press was used for page history; false lets the host handle
        // it.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Cleared here so a back press after the view is gone returns false.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
