/*
 * Extends the web container's JavaScript bridge with news-specific handling. Every method call is
 * first handled by the base class, and "doFollowSubscribe" also posts a
 * RefreshFollowedSubscribeEvent. Requests to open native screens are routed by androidInfo.src: to
 * the native article opener, to a subscription home page started by class name, or back to the
 * base class. articleSource is fixed at construction and passed to the article opener.
 */
package com.pelnelix.ventures.tm_news.view.jsmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_subscribe.event.RefreshFollowedSubscribeEvent;
import com.tianma.tm_new_time.container.TMWebContainerFunction;
import com.tianma.tm_new_time.inf.WebContainerFunctionListener;

import org.greenrobot.eventbus.EventBus;

public class NewsWebContainerFunction extends TMWebContainerFunction {
	/**
	 * Source code handed to ActivityUtil when opening a native article; both fragments in this
	 * package pass 1.
	 */
	private final int articleSource;
	public NewsWebContainerFunction(Context context, boolean isBottomNavigation, int articleSource) {
		super(context, isBottomNavigation);
		this.articleSource = articleSource;
	}

	public NewsWebContainerFunction(Context context, WebContainerFunctionListener listener, boolean isBottomNavigation, int articleSource) {
		super(context, listener, isBottomNavigation);
		this.articleSource = articleSource;
	}

	@Override
	public void extendMethod(WebView webView, String method, JsonObject data) {
		// The base handling runs first for every method; the switch only adds extra work for the
		// names it lists.
		super.extendMethod(webView, method, data);
		switch (method){
			case "doFollowSubscribe":
				EventBus.getDefault().post(new RefreshFollowedSubscribeEvent());
				break;
		}
	}

	@Override
	protected void goToNativeComponents(WebView webView, JsonObject data) {
		// Expects data.androidInfo to hold string fields src and paramStr; a missing field throws
		// here, before any routing, and is not caught in this method.
		JsonObject andriodObject = data.get("androidInfo").getAsJsonObject();
		String src = andriodObject.get("src").getAsString();
		String paramStr = andriodObject.get("paramStr").getAsString();
		// paramStr is a JSON object encoded as a string, so it is parsed separately.
		JsonObject jsonObject = new Gson().fromJson(paramStr, JsonObject.class);
		// Routing examples: src "GoNativeArticleActivity" opens a native article;
		// "x.y.SubscribeHomePageActivity" starts that class; "SomeFragment", which lacks
		// "Activity", goes to the base class.
		if (src.contains("Activity")) {
			if(src.equals("GoNativeArticleActivity")){
				goNativeArticle(jsonObject);
			}else if(src.contains("SubscribeHomePageActivity")){
				// Passes the whole data object; paramStr is parsed again inside.
				goSubscribeHomePage(src, data);
			}else {
				super.goToNativeComponents(webView, data);
			}
		} else {
			super.goToNativeComponents(webView, data);
		}
	}
	private void goSubscribeHomePage(String src, JsonObject data){
		try {
			// src must be a fully qualified class name; an unknown name throws
			// ClassNotFoundException, the catch below handles it, and nothing opens.
			Class clss = Class.forName(src);
			if (clss == null) {
				return;
			}
			JsonObject androidInfo = data.get("androidInfo").getAsJsonObject();
			JsonObject params = GsonUtil.gson.fromJson(androidInfo.get("paramStr").getAsString(), JsonObject.class);
			Intent intent = new Intent(mContext, clss);
			Bundle bundle = new Bundle();
			if(params.has("id")){
				// id is parsed from its string form, so "42" becomes 42, and a non-numeric value
				// throws and stops the launch; subscribe_id is read with getAsInt, which accepts a
				// JSON number or a numeric string.
				bundle.putInt("id", Integer.parseInt(params.get("id").getAsString()));
			}
			if(params.has("subscribe_id")){
				bundle.putInt("subscribe_id", params.get("subscribe_id").getAsInt());
			}
			intent.putExtras(bundle);
			// Started from the stored context with only the id and subscribe_id extras that were
			// present in the parameters.
			mContext.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void goNativeArticle(@NonNull JsonObject jsonObject) {
		// Delegates to ActivityUtil with the parsed parameters and this instance's articleSource.
		ActivityUtil.getInstance().goNativeArticle(mContext,jsonObject, articleSource);
	}
}
