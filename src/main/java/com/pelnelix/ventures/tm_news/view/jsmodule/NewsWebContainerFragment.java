/*
 * Web container fragment that adds a share button to the title bar. initView reads "shareInfo",
 * "url" and "model_name" from the arguments, shows the right-hand container, and on each click
 * builds a TMLinkShare with model_name as its title and url as its link, plus an optional
 * description and thumbnail from ShareURLInfo, which it hands to TMShareUtil. Web calls go through
 * NewsWebContainerFunction with article source 1.
 */
package com.pelnelix.ventures.tm_news.view.jsmodule;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.share.bean.TMLinkShare;
import com.pelnelix.ventures.share.util.TMShareUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.v3.ShareURLInfo;
import com.tianma.tm_new_time.container.TMWebContainerFragment;
import com.tianma.tm_new_time.container.TMWebContainerFunction;

public class NewsWebContainerFragment extends TMWebContainerFragment {
	/**
	 * Empty until initView runs; when arguments exist this and modelName are replaced by the
	 * bundle values, which are null for missing keys.
	 */
	private String url = "";
	private String modelName = "";
	/**
	 * Optional extra share data; when it is absent, the shared link has only a title and a URL.
	 */
	private ShareURLInfo shareURLInfo;
	public static Fragment newInstance(Bundle bundle) {
		Fragment fragment = new NewsWebContainerFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected TMWebContainerFunction createWebContainerFunction() {
		return new NewsWebContainerFunction(getContext(), this, isBottomNavigation, 1);
	}

	@Override
	public void initView(View view) {
		// Set before super.initView so the cache flag is already in place when the base setup
		// runs.
		isEnableCache = true;
		super.initView(view);
		Bundle bundle = getArguments();
		if(bundle != null){
			shareURLInfo = (ShareURLInfo)bundle.getSerializable("shareInfo");
			url = bundle.getString("url");
			modelName = bundle.getString("model_name");
		}
		RelativeLayout rlWebContainerRight = view.findViewById(R.id.rlWebContainerRight);
		ImageView ivWebContainerRight = view.findViewById(R.id.ivWebContainerRight);
		ivWebContainerRight.setImageResource(R.drawable.news_icon_share);
		ivWebContainerRight.setColorFilter(Color.parseColor(TMSharedPUtil.getTMTitleTextColor(context)));
		rlWebContainerRight.setVisibility(View.VISIBLE);
		// Values are read at click time, so the share uses whatever initView stored from the
		// arguments.
		rlWebContainerRight.setOnClickListener(v -> {
			TMLinkShare linkShare = new TMLinkShare();
			linkShare.setTitle(modelName);
			linkShare.setUrl(url);
			if (shareURLInfo != null) {
				// The description is set only when the other title is non-empty; otherwise the
				// share keeps its default description.
				if (!TextUtils.isEmpty(shareURLInfo.getOtherTitle())) {
					linkShare.setDescription(shareURLInfo.getOtherTitle());
				}
				String thumbnail = shareURLInfo.getThumbnail();
				// GIF thumbnails are skipped by suffix, and the check is case-sensitive: "a/b.gif"
				// is left out, while "a/b.GIF" or an empty string behave differently, the first
				// being set and the second skipped.
				if (!TextUtils.isEmpty(thumbnail) && !thumbnail.endsWith(".gif")) {
					linkShare.setThumb(shareURLInfo.getThumbnail());
				}
			}
			TMShareUtil tmShareUtil = TMShareUtil.getInstance(getContext());
			tmShareUtil.shareLink(linkShare);
		});
	}
}
