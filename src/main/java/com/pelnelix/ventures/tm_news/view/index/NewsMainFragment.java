/*
 * Picks and embeds the child news screen from a top-level config JSON, held in aCache under
 * "CACHE_KEY_CONFIG_LIST". onViewCreated wires the no-content view as a retry and calls initData.
 * initData uses the cached config if one exists, or else waits for getConfigList to fetch one.
 * loadNewsFragment turns the config into a TopLevelConfig and copies any search tab titles from
 * the launch arguments into ConfigUtil's shared map. It then replaces the content of fl_news_entry
 * with a child fragment chosen by the config's app style.
 */
package com.pelnelix.ventures.tm_news.view.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseFragment;
import com.pelnelix.ventures.tm_news.bean.v3.TopLevelConfig;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.ConfigUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.view.newhomepage.WZNewsMainFragment;

public class NewsMainFragment extends NewsBaseFragment {
    /**
     * Stays visible until a config has been parsed, and loadNewsFragment is the only place that
     * hides it; tapping it reruns initData as a retry.
     */
    private LinearLayout llNoContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_main_entry, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        initData();
    }

    private void initView(View view) {
        llNoContent = (LinearLayout) view.findViewById(R.id.ll_no_content);
        llNoContent.setOnClickListener(v -> initData());
    }

    private void initData() {
        JsonObject configJson = aCache.getAsJsonObject("CACHE_KEY_CONFIG_LIST");
        if (configJson != null) {
            // Show the cached config right away and refresh the cache in the background
            loadNewsFragment(configJson);
            getConfigList(false);
        } else {
            // With nothing cached, the network response is the only source, so it must be both
            // stored and shown.
            getConfigList(true);
        }
    }

    /**
     * Each response overwrites the cached config, so the next initData starts from it; isUse
     * decides whether the response also rebuilds the child fragment now.
     */
    private void getConfigList(boolean isUse) {
        NewsModelImpl.getInstance(getActivity()).getConfigList("", new RxNewsBaseCallBack<JsonObject>(getActivity()) {
            @Override
            protected void OnNext(Object o, int code, String msg, JsonObject data) {
                aCache.put("CACHE_KEY_CONFIG_LIST", data);
                // When false, the child was already built from the cache, and loading again would
                // replace it a second time.
                if (isUse) {
                    loadNewsFragment(data);
                }
            }
        });
    }


    private void loadNewsFragment(JsonObject data) {
        // Round-trips through a JSON string so that Gson can map the generic JsonObject onto
        // TopLevelConfig.
        String s = GsonUtil.gson.toJson(data);
        TopLevelConfig topLevelConfig = GsonUtil.gson.fromJson(s, TopLevelConfig.class);
        // Only a parsed config hides the placeholder and loads a child; otherwise the no-content
        // view stays up for a retry.
        if (topLevelConfig != null) {
            llNoContent.setVisibility(View.GONE);

            Bundle bundle = new Bundle();
            Bundle arguments = getArguments();
            if (arguments != null) {
                String androidParam = arguments.getString("androidParam", "");
                String urlParam = arguments.getString("param", "");
                JsonObject jsonObject = null;
                // Example: with no androidParam and param {"searchNewsTitle":"News"}, jsonObject
                // comes from param and "News" goes into the title map. The new bundle holds the
                // original arguments plus androidParam and fromFind.
                try {
                    // A non-empty androidParam wins over param; param is then forwarded as
                    // androidParam and marked fromFind, beside the other arguments.
                    if (!TextUtils.isEmpty(androidParam)) {
                        jsonObject = GsonUtil.gson.fromJson(androidParam, JsonObject.class);
                    } else if (!TextUtils.isEmpty(urlParam)) {
                        // putAll runs after this parse, so if param is malformed the bundle stays
                        // empty and the original arguments are used.
                        jsonObject = GsonUtil.gson.fromJson(getArguments().getString("param"), JsonObject.class);
                        bundle.putAll(arguments);
                        bundle.putString("androidParam", urlParam);
                        bundle.putBoolean("fromFind", true);
                    }
                    if (jsonObject != null) {
                        if (jsonObject.has("searchNewsTitle")) {
                            ConfigUtil.getInstance().searchTabTitleMap.put("searchNewsTitle", jsonObject.get("searchNewsTitle").getAsString());
                        }
                        if (jsonObject.has("searchVideoTitle")) {
                            ConfigUtil.getInstance().searchTabTitleMap.put("searchVideoTitle", jsonObject.get("searchVideoTitle").getAsString());
                        }
                    }
                } catch (Exception ignore) {
                }
            }

            Fragment fragment;
            // Style "2" gets the original arguments; any other style gets the rebuilt bundle, or
            // the original arguments if nothing was rebuilt.
            if ("2".equals(topLevelConfig.getApp_style())) {
                fragment = new WZNewsMainFragment();
                fragment.setArguments(arguments);
            } else {
                fragment = new NewsMainFragmentStyle1();
                if (bundle.isEmpty()) {
                    fragment.setArguments(arguments);
                } else {
                    fragment.setArguments(bundle);
                }
            }

            // commitNow applies the replace at once. A retry or a later load swaps out the child
            // already in fl_news_entry instead of stacking another.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_news_entry, fragment).commitNow();
        }
    }
}
