/*
 * Hosts one child screen chosen from its arguments: either a fragment class named by the item's
 * native info, or a web or JS fragment that loads the item's non-native address. initView reads
 * url, model_name and type from a JSON "multi_window_arguments" string or from plain bundle keys.
 * It then parses the "data" item and the optional "param" JSON into a child Bundle and branches on
 * whether the item's non-native info is empty. The child is added to external_links_ll only when
 * the child fragment manager has nothing there yet, so a restored child is reused. Any exception
 * in this path is caught and printed, which leaves the screen without a child.
 */
package com.pelnelix.ventures.tm_news.view.newslist.externallinks;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebView;
import com.pelnelix.ventures.base.TMFragment;
import com.pelnelix.ventures.base.TMWebFragment;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.news.TypeBean;

import java.lang.reflect.Method;

public class ExternalLinksFragment extends TMFragment {
    private static final String TAG = "ExternalLinksFragment";
    Gson gson = new Gson();
    /**
     * Target of the child: a fragment class name in the native branch, a relative or absolute web
     * address in the other; later sources overwrite earlier ones.
     */
    private String url;
    /**
     * Title passed to the child; a "title" in param replaces the value taken from the arguments.
     */
    private String model_name;
    private int type;
    /**
     * Child currently shown; in the native branch it is replaced by the restored instance when one
     * already sits in the container.
     */
    private Fragment fragment;
    private WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.external_links_fragment, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        Bundle bundle = getArguments();
        try {
            // The JSON form is read first; if a non-empty plain "url" extra is also present, the
            // three plain extras overwrite these values.
            if (bundle.getString("multi_window_arguments") != null){
                Gson gson = new Gson();
                JsonObject jsonObject =
                        gson.fromJson(bundle.getString("multi_window_arguments"), JsonObject.class);

                url = jsonObject.get("url").getAsString();
                model_name = jsonObject.get("model_name").getAsString();
                type = jsonObject.get("type").getAsInt();

                Log.i("xxx", gson.toJson(jsonObject));
            }
            if (bundle.get("url") != null && !TextUtils.isEmpty(bundle.get("url").toString())) {
                if (bundle != null) {
                    url = bundle.getString("url");
                    model_name = bundle.getString("model_name");
                    type = bundle.getInt("type");
                }
            }
            // A child is shown only when "data" is present: without it listBean stays null, the
            // dereference below throws and the outer catch ends setup.
            TypeBean.ListBean listBean = null;
            if (bundle.getString("data") != null){
                listBean = gson.fromJson(bundle.getString("data"),TypeBean.ListBean.class);
            }
            // bundle1 collects the arguments for the child fragment in both branches.
            Bundle bundle1 = new Bundle();
            JsonObject paramObject = new JsonObject();
            Gson gson = new Gson();
            // param is skipped when missing, empty or the literal text "null". Example: param
            // {"id":"42","title":"Local"} puts paramStr=42 into bundle1, sets model_name to Local
            // and copies the raw string under both "param" and "json_parameter".
            if (bundle!=null&&bundle.getString("param")!=null&&!bundle.getString("param").equals("")&&!bundle.getString("param").equals("null")) {
                paramObject = gson.fromJson(bundle.getString("param"), new TypeToken<JsonObject>() {}.getType());
                // Only a tmHideNavgation value of 1 calls hideTitle; any other value leaves the
                // title alone.
                if (paramObject.has("tmHideNavgation")) {
                    if (paramObject.get("tmHideNavgation").getAsInt() == 1) {
                        hideTitle();
                    }
                }
                if (paramObject.has("id")) {
                    bundle1.putString("paramStr", paramObject.get("id").getAsString());
                }
                if (paramObject.has("title")) {
                    model_name = paramObject.get("title").getAsString();
                }
                bundle1.putString("param", bundle.getString("param"));
                bundle1.putString("json_parameter", bundle.getString("param"));
            }

            // An empty non-native info selects the native branch: the child is a fragment class
            // named by android_info in the native info JSON, falling back to url from the
            // arguments when android_info is empty.
            if (TextUtils.isEmpty(listBean.getNonativeInfo())) {
                JsonObject nativeInfoJson = gson.fromJson(listBean.getNativeInfo(), JsonObject.class);
                if (!TextUtils.isEmpty(nativeInfoJson.get("android_info").getAsString())) {
                    url = nativeInfoJson.get("android_info").getAsString();
                }
                FragmentTransaction trans = getChildFragmentManager().beginTransaction();
                bundle1.putBoolean("tm_show_back_button", true);
                bundle1.putString("title", model_name);
                // These child classes are shown without the fragment's own header_ic bar.
                if (url.equals("org.jer.app.ui.DiscloseHomeFragment") || url.equals("com.tianma.tm_new_time.MainFragmentBurst") || url.contains("YouzanMainFragment")){
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.header_ic);
                    linearLayout.setVisibility(View.GONE);
                }

                try {
                    // Fragment.instantiate builds the class by name through reflection with its
                    // no-argument constructor; an unknown name throws and is caught just below.
                    fragment = Fragment.instantiate(getActivity(),url);
                    Log.d(TAG, "onCreate: "+fragment);
                    if (fragment!=null) {
                        fragment.setArguments(bundle1);

                        // This child needs its module set up first: a static initModule(Context)
                        // on a utility class is found and invoked reflectively, and a failure is
                        // only printed, so the child is still added.
                        if(url.equals("com.higgses.news.mobile.live_xm.video.ui.VideoNoLazyFragment")){
                            try {
                                Class clazz = Class.forName("com.higgses.news.mobile.live_xm.video.utils.VideoUtils");
                                Method method = clazz.getMethod("initModule",Context.class);
                                method.setAccessible(true);
                                method.invoke(null,getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // After a configuration change the child manager already holds the old
                        // child in the container; that one is kept and the new instance is not
                        // added, so two children are never stacked.
                        Fragment restored = getChildFragmentManager().findFragmentById(R.id.external_links_ll);
                        if (restored != null) {
                            fragment = restored;
                        } else {
                            trans.add(R.id.external_links_ll,fragment);
                            trans.commit();
                        }
                        // Marks whichever child is kept as visible to the user, for children that
                        // act on that hint.
                        fragment.setUserVisibleHint(true);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else {
                Bundle bundle2 = new Bundle();//需要往下个页面传递的数据
                JsonObject noNativeInfoJson = gson.fromJson(listBean.getNonativeInfo(), JsonObject.class);
                // A non-empty index_url from the non-native info takes precedence over url.
                if (!TextUtils.isEmpty(noNativeInfoJson.get("index_url").getAsString())) {
                    url = noNativeInfoJson.get("index_url").getAsString();
                }
                if (!url.startsWith("http://") && !url.startsWith("https://")){
                    bundle2.putString("load_url",
                            TMServerConfig.BASE_URL+url);
                }else {
                    bundle2.putString("load_url",
                            url);
                }
                Log.d(TAG, "whl: FindThreeFragmentActivity TmNewJsFragment");
                // A url flagged isNewJS=1 or isnewjs=1 is loaded by a JS fragment rather than the
                // web fragment, and a "jsurl" key in param selects the injecting variant. That
                // fragment receives the raw url as urlStr inside the param JSON in bundle1, not
                // the prefixed load_url from bundle2.
                if (isNewJS(url)){
                    paramObject = new JsonObject();
                    if (bundle!=null&&bundle.getString("param")!=null&&!bundle.getString("param").equals("")&&!bundle.getString("param").equals("null")) {
                        paramObject = gson.fromJson(bundle.getString("param"), new TypeToken<JsonObject>() {}.getType());
                        if (paramObject.has("jsurl")) {
                            fragment = Fragment.instantiate(getActivity(), "com.tianma.tm_new_time.entrance.frag.TMFragmentJsInject");
                        }else {
                            fragment = Fragment.instantiate(getActivity(), "com.tianma.tm_new_time.entrance.frag.TmNewJsFragment");
                        }

                    }else{
                        fragment = Fragment.instantiate(getActivity(), "com.tianma.tm_new_time.entrance.frag.TmNewJsFragment");
                    }
                    Log.d(TAG, "onCreate: "+fragment);

                    paramObject.addProperty("urlStr",url);
                    bundle1.putString("param",gson.toJson(paramObject));
                    if (fragment!=null) {
                        fragment.setArguments(bundle1);
                    }
                }else {
                    fragment = TMWebFragment.newInstance(bundle2);
                }
                // Same restore rule as the native branch: add only when the container is empty;
                // here a restored child is not assigned to fragment.
                if (getChildFragmentManager().findFragmentById(R.id.external_links_ll) == null) {
                    getChildFragmentManager().beginTransaction().add(R.id.external_links_ll,fragment).commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * True when either spelling of the flag equals "1" in the query, e.g.
     * "page.html?isNewJS=1&x=2" gives true and "page.html?isNewJS=0" gives false.
     */
    private boolean isNewJS(String url) {
        String isnewjs = getValueByName(url, "isNewJS");
        String isnewjs2 = getValueByName(url, "isnewjs");
        boolean isnewjsresult;
        if ("1".equals(isnewjs) || "1".equals(isnewjs2)) {
            isnewjsresult = true;
        } else {
            isnewjsresult = false;
        }
        return isnewjsresult;
    }


    /**
     * Scans the "&"-separated pairs after the first "?" and returns the first pair containing name
     * with "name=" removed, or "" when none matches. Without "?" indexOf gives -1, so the whole
     * url is scanned. Matching is by substring, so name "id" also matches "uid=5" and returns
     * "u5".
     */
    public static String getValueByName(String url, String name) {
        String result = "";
        int index = url.indexOf("?");
        String temp = url.substring(index + 1);
        String[] keyValue = temp.split("&");
        for (String str : keyValue) {
            if (str.contains(name)) {
                result = str.replace(name + "=", "");
                break;
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void initTheme() {
        super.initTheme();
    }

    private void hideTitle() {
    }

}
