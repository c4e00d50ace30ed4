/*
 * Hosts a page chosen by intent extras. For type 1 the url is a class name, which is opened as an
 * activity, run through a reflective call, or embedded as a fragment; for type 2 it is a web
 * address loaded in a web or JS fragment. onCreate sets the layout and the share button, then
 * handleIntent reads the extras, builds the fragment arguments and the title, and fills the
 * user_center_ll container. The chosen fragment is kept in a field so both back paths can let it
 * consume the press first.
 */
package com.pelnelix.ventures.tm_news.view.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.base.TMWebFragment;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.share.bean.TMLinkShare;
import com.pelnelix.ventures.share.util.TMShareUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.bean.v3.ShareURLInfo;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tools.change_activity.BackPressListener;
import com.pelnelix.ventures.tools.change_activity.TitleChange;

import java.lang.reflect.Method;

/**
 * 用于承载 url 的页面
 */
public class OutUrlActivity extends NewsBaseActivity implements View.OnClickListener, TitleChange {

    private static final String TAG = "OutUrlActivity";

    /**
     * For type 1 a fully qualified class name, for type 2 a relative or absolute web address.
     */
    private String url;
    private String model_name;

    private ImageView right_iv;
    /**
     * 1 selects the class-name route and 2 the web route; any other value, including the default 0
     * when no extra sets it, adds no content and only sets the title.
     */
    private int type;
    /**
     * Set only from the "shareInfo" extra; when null, sharing sends just the title and url.
     */
    private ShareURLInfo shareURLInfo;
    private final Gson gson = new Gson();
    /**
     * Kept so back presses can be offered to it first; stays null when an activity was started
     * instead.
     */
    private Fragment fragment;
    /**
     * Cleared for type 1 with NewsMainFragment, so a tmHideNavgation request in param cannot hide
     * the header of that page.
     */
    private boolean canHide=true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_out_url);


        right_iv = (ImageView) findViewById(R.id.right_iv);
        RelativeLayout right_rl = (RelativeLayout) findViewById(R.id.right_rl);

        right_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share title and url are read when the button is tapped, so they reflect any
                // override applied in handleIntent.
                TMLinkShare linkShare = new TMLinkShare();
                linkShare.setTitle(model_name);
                linkShare.setUrl(url);
                if (shareURLInfo != null) {
                    if (!TextUtils.isEmpty(shareURLInfo.getOtherTitle())) {
                        linkShare.setDescription(shareURLInfo.getOtherTitle());
                    }
                    String thumbnail = shareURLInfo.getThumbnail();
                    if (!TextUtils.isEmpty(thumbnail)) {
                        // GIF thumbnails are skipped, so the share carries no thumb in that case.
                        if (!thumbnail.endsWith(".gif")) {
                            linkShare.setThumb(shareURLInfo.getThumbnail());
                        }
                    }
                }
                TMShareUtil.getInstance(mContext).shareLink(linkShare);
            }
        });

        // Runs after the views are looked up, since it may hide the header and sets title_tv.
        handleIntent();
    }

    private void handleIntent() {
        Bundle bundle = getIntent().getExtras();

        Intent intent = getIntent();

        try {
            // The multi-window JSON is read first; if a plain "url" extra is also present, the
            // next block overwrites url, model_name and type.
            if (intent.hasExtra("multi_window_arguments")){
                Gson gson = new Gson();
                String mulStr = intent.getStringExtra("multi_window_arguments");

                JsonObject jsonObject = gson.fromJson(mulStr, JsonObject.class);
                this.url = jsonObject.get("url").getAsString();
                this.model_name = jsonObject.get("model_name").getAsString();
                this.type = jsonObject.get("type").getAsInt();

                Log.i("xxx",gson.toJson(jsonObject));
            }
            if (intent.hasExtra("url") && null != bundle) {
                this.url = bundle.getString("url");
                this.model_name = bundle.getString("model_name");
                this.type = bundle.getInt("type");
                shareURLInfo = (ShareURLInfo) bundle.getSerializable("shareInfo");
            }
            Bundle arguments = new Bundle();
            // Evaluated before param is parsed so that hideTitle below already sees the final
            // canHide value.
            if (1 == type && url.equals("com.pelnelix.ventures.tm_news.view.index.NewsMainFragment")) {
                canHide=false;
            }

            if (intent.hasExtra("param")) {
                Gson gson = new Gson();
                // An empty param and the literal text "null" are both treated as absent.
                if (null != bundle && null != bundle.getString("param") && !bundle.getString("param").equals("")
                        && !bundle.getString("param").equals("null")) {
                    JsonObject paramJs = gson.fromJson(bundle.getString("param"), new TypeToken<JsonObject>() {
                    }.getType());
                    if (paramJs.has("tmHideNavgation")) {
                        if (paramJs.get("tmHideNavgation").getAsInt() == 1) {
                            hideTitle();
                        }
                    }
                    if (paramJs.has("id")) {
                        // The param id is passed to the fragment under the separate key paramStr.
                        arguments.putString("paramStr", paramJs.get("id").getAsString());
                    }
                    //如果Param中携带了title
                    if (paramJs.has("title")) {
                        model_name = paramJs.get("title").getAsString();
                    }

                    // The raw param string is stored under two keys, param and json_parameter.
                    arguments.putString("param", bundle.getString("param"));
                    arguments.putString("json_parameter", bundle.getString("param"));
                }
            }

            if (1 == type) {
                //TODO 跳转到私有模块
                if (url.equals("com.tianma.statistics.ui.UserWatchingActivity")) {
                    try {
                        String phone = TMSharedPUtil.getTMUser(this).getMobile();

                        Class<?> cls = Class.forName("com.tianma.statistics.StatisticsTM");
                        Method method = cls.getMethod("jumpToMyVotes", Context.class, String.class);
                        method.setAccessible(true);
                        // Static method invoked with this activity and the stored user's mobile
                        // number.
                        method.invoke(null, this, phone);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The activity closes whether or not the reflective call succeeded.
                    finish();
                    return;
                } else if (url.contains("Activity")) {
                    try {
                        Class<?> cls = Class.forName(url);
                        Intent jumpIntent = new Intent(this, cls);
                        jumpIntent.putExtras(getIntent().getExtras());
                        startActivity(jumpIntent);
                        finish();
                        return;
                    } catch (Exception e) {

                    }
                }

                FragmentManager fManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fManager.beginTransaction();
                // Every embedded type 1 fragment is asked to show its own back button and gets
                // model_name as its title.
                arguments.putBoolean("tm_show_back_button", true);
                arguments.putString("title", model_name);

                // These fragments supply their own header, so the activity header is removed.
                if (url.equals("org.jer.app.ui.DiscloseHomeFragment") || url.equals("com.tianma.tm_new_time.MainFragmentBurst") || url.contains("YouzanMainFragment")) {
                    LinearLayout linearLayout = findViewById(R.id.header_ic);
                    linearLayout.setVisibility(View.GONE);
                }
                try {
                    fragment = Fragment.instantiate(this, url);
                    Log.d(TAG, "onCreate: " + fragment);
                    if (fragment != null) {
                        fragment.setArguments(arguments);
                        // The module is initialised before the transaction is committed so the
                        // fragment finds it ready.
                        if (url.equals("com.higgses.news.mobile.live_xm.video.ui.VideoNoLazyFragment")) {
                            //TODO:直播模块添加解析跳转调用初始化
                            try {
                                Class<?> cls = Class.forName("com.higgses.news.mobile.live_xm.video.utils.VideoUtils");
                                Method method = cls.getMethod("initModule", Context.class);
                                method.setAccessible(true);
                                method.invoke(null,this.getApplicationContext());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        fragmentTransaction.replace(R.id.user_center_ll, fragment);
                        fragmentTransaction.commit();
                        // Marks the fragment visible right after the commit is queued.
                        fragment.setUserVisibleHint(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    return;
                }
            }

            if (2 == type) {
                Bundle args = new Bundle();
                // An absolute address is used as is; anything else is appended to BASE_URL, e.g.
                // "news/1.html" becomes BASE_URL + "news/1.html".
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    args.putString("load_url", url);
                } else {
                    args.putString("load_url", TMServerConfig.BASE_URL + url);
                }
                Log.d(TAG, "whl: OutUrlActivity TmNewJsFragment");
                // JS pages take the url through the param JSON as urlStr rather than load_url.
                if (StringUtil.getInstance().isNewJS(url)) {
                    JsonObject jsonObject = new JsonObject();

                    if (null != bundle.getString("param") && !bundle.getString("param").equals("")
                            && !bundle.getString("param").equals("null")) {
                        jsonObject = this.gson.fromJson(bundle.getString("param"), new TypeToken<JsonObject>() {
                        }.getType());

                        // A param carrying jsurl selects the injecting fragment; otherwise the
                        // plain JS fragment is used.
                        if (jsonObject.has("jsurl")) {
                            fragment = Fragment.instantiate(this,
                                    "com.tianma.tm_new_time.entrance.frag.TMFragmentJsInject");
                        } else {

                            fragment = Fragment.instantiate(this,
                                    "com.tianma.tm_new_time.entrance.frag.TmNewJsFragment");
                        }

                    } else {

                        fragment = Fragment.instantiate(this,
                                "com.tianma.tm_new_time.entrance.frag.TmNewJsFragment");
                    }

                    Log.d(TAG, "onCreate: "+fragment);
                    jsonObject.addProperty("urlStr", url);
                    // Replaces any param string stored earlier with the parsed JSON plus urlStr.
                    arguments.putString("param", gson.toJson(jsonObject));
                    if (fragment != null) {
                        fragment.setArguments(arguments);
                    }
                } else {
                    fragment = TMWebFragment.newInstance(args);
                }

                // Replaces whatever is in the container with the web or JS fragment.
                getSupportFragmentManager().beginTransaction().replace(R.id.user_center_ll,
                        fragment).commit();
            }

        } catch (Exception e) {
            // Any failure while reading extras or building content, such as a missing url, closes
            // the page instead of leaving it blank.
            e.printStackTrace();
            finish();
            return;
        }
        Log.i("wwww","onDestroy 2");
        // Set last so the title includes any override from multi-window arguments or from param's
        // title.
        TextView title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(model_name);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // Only the header's back area is handled; other ids go only to the base class.
        if (i == R.id.back_rl) {
            if (fragment != null && fragment instanceof BackPressListener) {
                // A true return means the fragment handled the press, so the activity stays open.
                if (((BackPressListener) fragment).onBackPress()) {
                    return;
                }
            }
            finish();
        }
    }

    @Override
    protected void initTheme() {
        super.initTheme();
        // The check skips tinting when the icon has not been looked up yet.
        if (right_iv != null) {
            right_iv.setColorFilter(Color.parseColor(TMSharedPUtil.getTMTitleTextColor(this)));
        }
    }

    @Override
    public void showTitle() {
        findViewById(R.id.header_ic).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTitle() {
        // Honours canHide, so pages that must keep their header ignore hide requests.
        if (canHide) {
            findViewById(R.id.header_ic).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("wwww","onDestroy 1");
    }

    @Override
    public void onBackPressed() {
        // Same order as the header back button: the fragment may consume the press before default
        // handling.
        if (fragment instanceof BackPressListener) {
            if (((BackPressListener) fragment).onBackPress()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
