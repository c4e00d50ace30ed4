/*
 * Connects a web page running in an X5 WebView to native app features. excute receives a JSON
 * message whose fcName picks a handler. Handlers reply by loading a javascript: URL that calls a
 * named page function with a quoted JSON string, such as getTMUserInfoCallback('{...}'). Dispatch
 * runs on the UI thread of the host context, which must be an Activity; handlers start activities,
 * open a media picker, share links or read stored settings through TMSharedPUtil. The context, the
 * notice function name and the bottom-navigation flag are static, so the static callbacks use what
 * the latest constructor call or message stored. Each instance registers as a login listener and
 * answers onLogin on the WebView that sent the most recent message.
 */
package com.pelnelix.ventures.tm_news.view.jsmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;
import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.bean.TMBaseConfig;
import com.pelnelix.ventures.bean.TMLocationInfo;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMLocationUtils;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.share.bean.TMLinkShare;
import com.pelnelix.ventures.share.util.TMShareUtil;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.view.detail.BaseArticleDetailActivity;
import com.pelnelix.ventures.tm_subscribe.event.RefreshFollowedSubscribeEvent;
import com.pelnelix.ventures.tools.Glide4Engine;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMLoginManager;
import com.pelnelix.ventures.tools.change_activity.TablayoutChange;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class Function implements TMLoginManager.OnLoginListener {

    /**
     * Log tag shared by the instance methods and the static callbacks.
     */
    private static String TAG = Function.class.getSimpleName();

    /**
     * One Gson builds reply payloads for every handler and for the anonymous share, upload and
     * mini program listeners.
     */
    Gson gson = new Gson();

    /**
     * Static and overwritten by each constructor call, so every instance and the static callbacks
     * use the context of the most recently built bridge. Handlers cast it to Activity for
     * runOnUiThread and finish.
     */
    private static Context mContext;

    /**
     * Set to the WebView of every message that excute handles, so onLogin replies to the page that
     * spoke last. It stays null until the first message arrives.
     */
    private WebView mWebView;

    /**
     * Host used to open the media picker and to receive the upload listener.
     */
    public BaseArticleDetailActivity mActivity;
    /**
     * Listener for the most recent uploadFile request; each such message replaces it.
     */
    private TMActivity.Upload mUpload;
    /**
     * Request codes given to the picker, the first for images and the second for videos, so the
     * activity result can tell the two apart.
     */
    private int PICK_IMG = 12131;
    private int PICK_IMG2 = 12132;
    /**
     * Public and static; within this file it is only written to a log in getHeadInfo.
     */
    public static String mTitle;

    /**
     * Name of a page function set by the setNoticeFunName message and called on login and logout.
     * It is static so the static callbacks can reach it, and an empty value turns those calls off.
     */
    private static String setNoticeFunName = "";
    /**
     * Static and assigned through the constructor; together with setNoticeFunName it gates the
     * notice calls.
     */
    private static boolean mBottomNavi;
    /**
     * Sent to the page as the title field of getHeadInfo.
     */
    private String title = "";
    /**
     * Passed through to ActivityUtil when a native article is opened.
     */
    private int articleSource = 1;

    /**
     * The context, bottom flag and notice name are static, so building a second bridge changes
     * what the static callbacks of the first one see.
     */
    public Function(Context context, BaseArticleDetailActivity activity, boolean mBottomNavi, String title, int articleSource) {
        Function.mContext = context;
        this.mActivity = activity;
        this.mBottomNavi = mBottomNavi;
        this.title = title;
        this.articleSource = articleSource;
        // Registration makes this instance receive onLogin and onLogout from TMLoginManager.
        TMLoginManager.registerLoginChangeListener(this);
    }

    public void contactDoctor(){
    }

    /**
     * The data string must be a JSON object. Text that fails to parse is only printed, and an
     * object without fcName is ignored with no reply to the page.
     */
    public void excute(String data, final WebView webView) {
        final JSONObject json;
        try {
            json = new JSONObject(data);
            // Handlers touch the WebView and start activities, so the whole dispatch is posted to
            // the main thread. The JSONObject is final so the Runnable can read it.
            if (json.has("fcName")) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // fcName must be a JSON string, since it is cast directly.
                            String fcName = (String) json.get("fcName");
                            // Recorded before the switch so that later login events know which
                            // page to answer.
                            mWebView = webView;
                            switch (fcName) {
                                case "getTMUserInfo":
                                    getTMUserCallback(webView);
                                    break;
                                case "getTMToken":
                                    getTMTokenCallback(webView);
                                    break;
                                case "goToLogin":
                                    goToLogin();
                                    break;
                                case "getTMLocationInfo":
                                    getTMLocationInfo(webView);
                                    break;
                                case "checkTMLogin":
                                    checkTMLogin(webView);
                                    break;
                                case "getHomePageLevel":
                                    getHomePageLevelCallback(webView);
                                    break;
                                // Nothing runs here; the page hears about a scan only when
                                // nativeQRCallback is called.
                                case "goToQRcode":
                                    break;
                                case "homeBackClicked":
                                    homeBackClicked(webView);
                                    break;
                                case "goToShare": {
                                    // A missing data key makes get throw JSONException, which ends
                                    // the dispatch through the catch below without any reply.
                                    JSONObject jsonObject2 = (JSONObject) json.get("data");
                                    if (jsonObject2 == null) {
                                        return;
                                    }
                                    // title, content, url and thumbna are all required strings.
                                    // The type field is optional and defaults to 0; goToShare uses
                                    // it to pick the share channel.
                                    String title = (String) jsonObject2.get("title");
                                    String content = (String) jsonObject2.get("content");
                                    String mUrl = (String) jsonObject2.get("url");
                                    String mThumb = (String) jsonObject2.get("thumbna");
                                    int type = 0;
                                    if (jsonObject2.has("type")) {
                                        // The cast unboxes an Integer, so type must be sent as a
                                        // JSON integer such as 2, not as "2".
                                        type = (int) jsonObject2.get("type");
                                    }
                                    goToShare(mWebView, title, content, mUrl, mThumb, type);
                                    break;
                                }
                                case "goToNativeComponents": {
                                    JSONObject jsonObject2 = (JSONObject) json.get("data");
                                    if (jsonObject2 == null) {
                                        return;
                                    }
                                    goToNativeComponents(webView, jsonObject2);
                                    break;
                                }
                                case "goNativeArticle": {
                                    JSONObject jsonObject2 = (JSONObject) json.get("data");
                                    if (jsonObject2 == null) {
                                        return;
                                    }
                                    break;
                                }
                                case "gotoWXMiniProgram": {
                                    JSONObject jsonObject2 = (JSONObject) json.get("data");
                                    if (jsonObject2 == null) {
                                        return;
                                    }
                                    gotoWXMiniProgram(webView, jsonObject2);
                                    break;
                                }
                                // Unlike the other messages, data here is a plain string naming a
                                // page function. An empty string is ignored and keeps the previous
                                // name.
                                case "setNoticeFunName":
                                    String funName = (String) json.get("data");
                                    if (TextUtils.isEmpty(funName)) {
                                        return;
                                    }
                                    setNoticeFunName = funName;
                                    break;
                                case "getHeadInfo":
                                    getHeadInfo(webView);
                                    break;
                                case "startLoadingAnimated":
                                    break;
                                case "stopLoadingAnimated":
                                    break;
                                case "exitApp":
                                    exitApp();
                                    break;
                                case "changePageLevel": {
                                    JSONObject jsonObject2 = (JSONObject) json.get("data");
                                    if (jsonObject2 == null) {
                                        Log.e(TAG, "changePageLevel jsonObject2 == null");
                                        return;
                                    }
                                    // Concatenating with an empty string lets level arrive as a
                                    // number or a string; for example, 3 and "3" both become "3"
                                    // before parsing.
                                    String lv = jsonObject2.get("level") + "";
                                    Integer.parseInt(lv);
                                    break;
                                }
                                case "contactDoctor": {
                                    contactDoctor();
                                    break;
                                }
                                case "goToPage": {
                                    JSONObject jsonObject2 = (JSONObject) json.get("data");
                                    if (jsonObject2 == null) {
                                        return;
                                    }
                                    int isHead = (int) jsonObject2.get("isHead");
                                    String mTitleTxt = (String) jsonObject2.get("title");
                                    String mUrl = (String) jsonObject2.get("url");
                                    goToPage(isHead, mTitleTxt, mUrl);
                                    break;
                                }
                                case "uploadFile": {
                                    //选择文件 type 0 图片、1视频
                                    JSONObject jsonObject2 = (JSONObject) json.get("data");
                                    if (jsonObject2 == null) {
                                        return;
                                    }
                                    // Replies go to uploadFileCallback with code 200 on success,
                                    // 201 on error and -999 on cancel. The listener keeps a
                                    // reference to this message's WebView, not to the field.
                                    mUpload = new TMActivity.Upload() {
                                        @Override
                                        public void onError(String e) {
                                            TMLog.i(TAG, "uploadFile = " + e);
                                            JsonObject nameObject = new JsonObject();
                                            nameObject.addProperty("code", 201);
                                            nameObject.addProperty("message", "上传失败");
                                            webView.loadUrl("javascript:uploadFileCallback('" + gson.toJson(nameObject) + "')");
                                        }

                                        @Override
                                        public void onSuccess(String result) {
                                            // The upload result must be a JSON object string. code
                                            // and message are added to it and replace any keys
                                            // with the same names, so the page gets the server
                                            // fields plus the status.
                                            JsonObject nameObject = gson.fromJson(result, JsonObject.class);
                                            nameObject.addProperty("code", 200);
                                            nameObject.addProperty("message", "上传成功");
                                            TMLog.i(TAG, "uploadFile = " + gson.toJson(nameObject));
                                            webView.loadUrl("javascript:uploadFileCallback('" + gson.toJson(nameObject) + "')");

                                        }

                                        @Override
                                        public void onCancel() {//取消上传
                                            TMLog.i(TAG, "uploadFile = " + "onCancel");
                                            JsonObject nameObject = new JsonObject();
                                            nameObject.addProperty("code", -999);
                                            nameObject.addProperty("message", "取消上传");
                                            webView.loadUrl("javascript:uploadFileCallback('" + gson.toJson(nameObject) + "')");
                                        }
                                    };
                                    // Without storage permission, this call only requests it with
                                    // code 1207. The picker is not opened and the page receives no
                                    // uploadFileCallback from this branch.
                                    if (AndPermission.hasPermission(mContext, Permission.STORAGE)) {
                                        uploadFile(jsonObject2, mUpload);
                                    } else {
                                        // 申请权限。
                                        AndPermission.with(mContext).requestCode(1207)
                                                .permission(Permission.STORAGE).start();
                                    }
                                    break;
                                }
                                case "doFollowSubscribe": {
                                    // Posts a RefreshFollowedSubscribeEvent on the default
                                    // EventBus for any subscribers; the page gets no reply.
                                    EventBus.getDefault().post(new RefreshFollowedSubscribeEvent());
                                    break;
                                }
                                default:
                                    // Unknown names are logged and get no reply.
                                    Log.e(TAG, "unknown fcname = " + fcName);
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void goToPage( int isHead, String title, String url) {

    }

    /**
     * articleSource comes from the constructor, so every article opened through this bridge
     * carries the same source value.
     */
    private void goNativeArticle(@NonNull JsonObject jsonObject) {
        ActivityUtil.getInstance().goNativeArticle(mContext,jsonObject, articleSource);
    }

    private void uploadFile(JSONObject jsonObject, TMActivity.Upload upload) {
        try {
            int type = 0;
            if (jsonObject.has("type")) {
                type = (int) jsonObject.get("type");
            }
            // type and maxCount default to 0 when absent, and both must be JSON integers because
            // of the casts.
            int max = 0;
            if (jsonObject.has("maxCount")) {
                max = (int) jsonObject.get("maxCount");
            }
            if (mActivity instanceof TMActivity) {
                ((TMActivity) mActivity).setmUpload(upload);
            }
            // Only types 0 and 1 open a picker; any other type returns with no picker and no
            // reply. The upload listener is stored on the host only when the host is a TMActivity,
            // so the host's result handling can report back.
            if (type == 0){
                // Image mode allows camera capture, saving through a FileProvider whose authority
                // is the package name plus ".provider", and returns with request code 12131. For
                // example, {"type":0,"maxCount":9} lets up to nine images be picked.
                Matisse.from(mActivity)
                        .choose(type == 0 ? MimeType.ofImage() : MimeType.ofVideo())
                        .countable(true)
                        .maxSelectable(max)
                        .showSingleMediaType(true)
                        .capture(type == 0)
                        .captureStrategy(new CaptureStrategy(true, mActivity.getPackageName() + ".provider"))
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())
                        .forResult(type == 0 ? PICK_IMG : PICK_IMG2);
            }else if (type == 1){
                // Inside this branch type is 1, so the ternaries resolve to video choices and
                // request code 12132; camera capture is not offered.
                Matisse.from(mActivity)
                        .choose(type == 0 ? MimeType.ofImage() : MimeType.ofVideo())
                        .countable(true)
                        .maxSelectable(max)
                        .showSingleMediaType(true)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())
                        .forResult(type == 0 ? PICK_IMG : PICK_IMG2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void gotoWXMiniProgram(final WebView webView, JSONObject jsonObject) {
        try {
            // When username is absent or empty, nothing happens and no callback is sent. path
            // defaults to an empty string.
            String username = jsonObject.has("username") ? (String) jsonObject.get("username") : "";
            String path = jsonObject.has("path") ? (String) jsonObject.get("path") : "";
            // type must arrive as a numeric string such as "0", because it is cast to String
            // before Integer.parseInt. It defaults to 0.
            int type = jsonObject.has("type")?Integer.parseInt((String) jsonObject.get("type")):0;
            if (!TextUtils.isEmpty(username)) {
                TMShareUtil.getInstance(mContext).goWXApp(username, path,type,new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                        // 操作成功
                        JsonObject nameObject = new JsonObject();
                        // Success reports code as the number 200.
                        nameObject.addProperty("code",200);
                        webView.loadUrl("javascript:gotoWXMiniProgramCallback('" + gson.toJson(nameObject) + "')");
                    }

                    @Override
                    public void onError(Platform platform, int action, Throwable t) {
                        // 操作失败
                        JsonObject nameObject = new JsonObject();
                        // Failure reports code as the string "404". message is the throwable's
                        // message, or a fixed fallback text when there is none.
                        nameObject.addProperty("code","404");
                        if(t!=null&&!TextUtils.isEmpty(t.getMessage())){
                            nameObject.addProperty("message",t.getMessage());
                        }else{
                            nameObject.addProperty("message","位置错误");
                        }
                        webView.loadUrl("javascript:gotoWXMiniProgramCallback('" + gson.toJson(nameObject) + "')");
                    }

                    // Cancelling sends nothing to the page.
                    @Override
                    public void onCancel(Platform platform, int action) {
                        // 操作取消
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public TMBaseConfig getTMBaseConfig() {
        return TMSharedPUtil.getTMBaseConfig(mContext);
    }

    /**
     * Gson writes a null user as the text null, so the page would then receive
     * getTMUserInfoCallback('null'). The JSON sits inside single quotes and reaches the page as a
     * string it must parse.
     */
    public void getTMUserCallback(WebView webView) {
        Log.i(TAG, "getTMUserInfoCallback");
        TMUser tmUser = TMSharedPUtil.getTMUser(mContext);
        String json = gson.toJson(tmUser);
        Log.i(TAG, "jsonString = " + json);
        webView.loadUrl("javascript:getTMUserInfoCallback('" + json + "')");
    }

    /**
     * The stored token is inserted into quotes as is; an empty token reaches the page as an empty
     * string.
     */
    public void getTMTokenCallback(WebView webView) {
        String token = TMSharedPUtil.getTMToken(mContext);
        webView.loadUrl("javascript:getTMTokenCallback('" + token + "')");
        Log.i(TAG, "getTMTokenCallback1");
    }

    /**
     * Starts an implicit intent with the action packagename.usercenter.login. The outcome reaches
     * the page later through onLogin, not from this method.
     */
    public void goToLogin() {
        Log.i(TAG, "goToLogin");
        String action = mContext.getPackageName() + ".usercenter.login";
        Intent intent = new Intent(action);
        mContext.startActivity(intent);
    }

    public void getTMLocationInfo(final WebView webView) {
        // The location is read on a new thread, and the reply is posted back to the main thread
        // before the WebView is touched.
        new Thread(new Runnable() {
            @Override
            public void run() {
                TMLocationInfo tmLocationInfo = TMLocationUtils.getLocation(mContext);
                final JsonObject jsonObject = new JsonObject();
                // A fix counts as valid only with a non-null location and a latitude other than 0,
                // so a reading at exactly latitude 0 is reported as a failure.
                if (tmLocationInfo.getLocation() != null && tmLocationInfo.getLocation().getLatitude() != 0) {
                    jsonObject.addProperty("result", true);
                    jsonObject.addProperty("longitude", tmLocationInfo.getLocation().getLongitude());
                    jsonObject.addProperty("latitude", tmLocationInfo.getLocation().getLatitude());
                    // Address parts are added only when non-empty, so province, city, district,
                    // citycode, adcode and address are all optional for the page.
                    if (!TextUtils.isEmpty(tmLocationInfo.getAddressComponent().getProvince())) {
                        jsonObject.addProperty("province", tmLocationInfo.getAddressComponent().getProvince());
                    }
                    if (!TextUtils.isEmpty(tmLocationInfo.getAddressComponent().getCity())) {
                        jsonObject.addProperty("city", tmLocationInfo.getAddressComponent().getCity());
                    }
                    if (!TextUtils.isEmpty(tmLocationInfo.getAddressComponent().getDistrict())) {
                        jsonObject.addProperty("district", tmLocationInfo.getAddressComponent().getDistrict());
                    }
                    AMapLocation location = tmLocationInfo.getLocation();
                    if (!TextUtils.isEmpty(location.getCityCode())) {
                        jsonObject.addProperty("citycode", location.getCityCode());
                    }
                    if (!TextUtils.isEmpty(location.getAdCode())) {
                        jsonObject.addProperty("adcode", location.getAdCode());
                    }
                    if (!TextUtils.isEmpty(location.getAddress())) {
                        jsonObject.addProperty("address", location.getAddress());
                    }
                } else {
                    // On failure the page gets result false plus the error code from
                    // TMLocationInfo.
                    jsonObject.addProperty("result", false);
                    jsonObject.addProperty("errorInfo", tmLocationInfo.getErrorCode());
                }
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "getTMLocationInfoCallback: " + gson.toJson(jsonObject));
                        webView.loadUrl("javascript:getTMLocationInfoCallback('" + gson.toJson(jsonObject) + "')");
                    }
                });

            }
        }).start();

    }

    private void checkTMLogin(WebView webView) {
        String token = TMSharedPUtil.getTMToken(mContext);
        Log.i(TAG, "checkTMLoginCallback: " + !TextUtils.isEmpty(token));
        // The boolean is inserted bare, not quoted, so the page receives
        // checkTMLoginCallback(true) or checkTMLoginCallback(false). Any non-empty stored token
        // counts as logged in.
        webView.loadUrl("javascript:checkTMLoginCallback(" + !TextUtils.isEmpty(token) + ")");
    }

    /**
     * Only finishes the host activity; the WebView argument is not used.
     */
    public void homeBackClicked(WebView webView) {
        Log.i(TAG, "homeBackClicked");
        ((Activity) mContext).finish();
    }

    private void goToShare(WebView mWebView, String title, String content, String url, String thumb, int type) {
        TMLinkShare share = new TMLinkShare();
        share.setTitle(title);
        share.setDescription(content);
        share.setUrl(url);
        // An empty thumb falls back to the local_logo entry of the local_logo preferences file, or
        // to an empty string when that entry is absent.
        if (!TextUtils.isEmpty(thumb)) {
            share.setThumb(thumb);
        } else {
            SharedPreferences sp = mContext.getSharedPreferences("local_logo", Context.MODE_PRIVATE);
            share.setThumb(sp.getString("local_logo", ""));
        }
        // type 0 uses shareLink, 1 uses shareQQOnlyLink and 2 uses shareWechatOnlyLink with a null
        // second argument. Any other value shares nothing and sends no reply. Each listener
        // answers goToShareCallback with code 200, 500 or -999 and echoes the type, for example
        // {"code":500,"type":1}.
        if (type == 0) {
            TMShareUtil.getInstance(mContext).shareLink(share, new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    JsonObject nameObject = new JsonObject();
                    nameObject.addProperty("code", 200);
                    nameObject.addProperty("type", 0);
                    // Replies go to the WebView passed in as a parameter, which hides the field of
                    // the same name.
                    mWebView.loadUrl("javascript:goToShareCallback('" + gson.toJson(nameObject) + "')");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    JsonObject nameObject = new JsonObject();
                    nameObject.addProperty("code", 500);
                    nameObject.addProperty("type", 0);
                    mWebView.loadUrl("javascript:goToShareCallback('" + gson.toJson(nameObject) + "')");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    JsonObject nameObject = new JsonObject();
                    nameObject.addProperty("code", -999);
                    nameObject.addProperty("type", 0);
                    mWebView.loadUrl("javascript:goToShareCallback('" + gson.toJson(nameObject) + "')");
                }
            });
        } else if (type == 1) {
            TMShareUtil.getInstance(mContext).shareQQOnlyLink(share, new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    JsonObject nameObject = new JsonObject();
                    nameObject.addProperty("code", 200);
                    nameObject.addProperty("type", 1);
                    mWebView.loadUrl("javascript:goToShareCallback('" + gson.toJson(nameObject) + "')");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    JsonObject nameObject = new JsonObject();
                    nameObject.addProperty("code", 500);
                    nameObject.addProperty("type", 1);
                    mWebView.loadUrl("javascript:goToShareCallback('" + gson.toJson(nameObject) + "')");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    JsonObject nameObject = new JsonObject();
                    nameObject.addProperty("code", -999);
                    nameObject.addProperty("type", 1);
                    mWebView.loadUrl("javascript:goToShareCallback('" + gson.toJson(nameObject) + "')");
                }
            });
        } else if (type == 2) {
            TMShareUtil.getInstance(mContext).shareWechatOnlyLink(share,null, new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    JsonObject nameObject = new JsonObject();
                    nameObject.addProperty("code", 200);
                    nameObject.addProperty("type", 2);
                    mWebView.loadUrl("javascript:goToShareCallback('" + gson.toJson(nameObject) + "')");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    JsonObject nameObject = new JsonObject();
                    nameObject.addProperty("code", 500);
                    nameObject.addProperty("type", 2);
                    mWebView.loadUrl("javascript:goToShareCallback('" + gson.toJson(nameObject) + "')");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    JsonObject nameObject = new JsonObject();
                    nameObject.addProperty("code", -999);
                    nameObject.addProperty("type", 2);
                    mWebView.loadUrl("javascript:goToShareCallback('" + gson.toJson(nameObject) + "')");
                }
            });
        }
    }

    /**
     * Routing depends on androidInfo.src. Names containing Activity start an activity by class,
     * and everything else goes to the web container action packagename.web.container. androidInfo
     * and src are required; missing keys throw JSONException back to excute, which prints it.
     */
    private void goToNativeComponents(final WebView webView, JSONObject data) throws JSONException {
        final Bundle bundle = new Bundle();
        String action = mContext.getPackageName() + ".web.container";
        JSONObject androidInfo = (JSONObject) data.get("androidInfo");
        String src = androidInfo.getString("src");
        if (src.contains("Activity")) {//跳转到Activity
            // This exact name is handled by ActivityUtil rather than by reflection, and paramStr
            // is parsed as the article JSON.
            if(src.equals("GoNativeArticleActivity")){
                goNativeArticle(gson.fromJson(androidInfo.getString("paramStr"), JsonObject.class));
            }else{
                Class sourceClass = null;
                try {
                    // src must be a fully qualified class name. An unknown name is printed, and
                    // the method returns without starting anything.
                    sourceClass = Class.forName(src);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                if (sourceClass == null) {
                    return;
                }
                Intent intent = new Intent(mContext, sourceClass);
                // paramStr must be a JSON object string. id and subscribe_id are copied as ints
                // and accept either numbers or numeric strings, so "42" becomes 42.
                JsonObject jsonObject2 = gson.fromJson(androidInfo.getString("paramStr"), JsonObject.class);

                if (jsonObject2.has("id")) {
                    bundle.putInt("id", Integer.parseInt(jsonObject2.get("id").getAsString()));
                }
                if (jsonObject2.has("subscribe_id")) {
                    bundle.putInt("subscribe_id", Integer.parseInt(jsonObject2.get("subscribe_id").getAsString()));
                }
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        } else {
            // The container receives an empty model_name, a type of 2 for web pages or 1 for
            // native screens, a url and its parameters.
            Intent intent = new Intent(action);
            bundle.putString("model_name", "");
            if (!androidInfo.getBoolean("native")) {
                bundle.putInt("type", 2);
                // Relative web paths are joined to the server base, so src "page/list.html"
                // becomes BASE_URL followed by "page/list.html". Absolute http and https URLs pass
                // through unchanged.
                if (!src.startsWith("http://") && !src.startsWith("https://")) {
                    bundle.putString("url", TMServerConfig.BASE_URL + src);
                } else {
                    bundle.putString("url", src);
                }
                // For web pages paramStr is passed as raw text, and getString requires it to be
                // present.
                bundle.putString("param", androidInfo.getString("paramStr"));
            } else {
                bundle.putInt("type", 1);
                bundle.putString("url",src);
                // Native screens get param only when paramStr is present, non-empty and not the
                // text null; otherwise no param extra is added.
                if (androidInfo.has("paramStr") &&
                        !TextUtils.isEmpty(androidInfo.getString("paramStr")) && !"null".equals(androidInfo.getString("paramStr"))) {
                    JsonObject jsonObject2 = gson.fromJson(androidInfo.getString("paramStr"), JsonObject.class);
                    // For detail fragments, the id from paramStr, which must exist, is copied into
                    // the param JSON and into a separate paramStr extra, and tmHideNavgation is
                    // set to 1.
                    if (src.contains("TiDetailFragment")) {
                        jsonObject2.addProperty("tmHideNavgation", 1);
                        jsonObject2.addProperty("paramStr",jsonObject2.get("id").getAsString());
                        bundle.putString("paramStr",jsonObject2.get("id").getAsString());
                    }
                    // The main news fragment receives tmHideNavgation set to 1 in its param JSON.
                    if (src.contains("tm_news.view.index.NewsMainFragment")) {
                        if (jsonObject2 == null) {
                            jsonObject2 = new JsonObject();
                        }
                        jsonObject2.addProperty("tmHideNavgation", 1);
                    }
                    bundle.putString("param", gson.toJson(jsonObject2));
                }
            }
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }

    /**
     * Builds the page header settings: background, theme and title colors, server domain, site
     * code, device id and title.
     */
    public void getHeadInfo(WebView webView) {
        Log.i(TAG, "getHeadInfoCallback");
        JsonObject nameObject = new JsonObject();
        int bgType = 0;
        String bgContent = "";

        // The stored title bar bitmap, if any, is encoded as base64 PNG. bitmapToString returns
        // null when there is no bitmap, and TextUtils.isEmpty below treats that as empty.
        Bitmap bitmap = TMSharedPUtil.getTMTitleBarColor(mContext);
        bgContent = bitmapToString(bitmap);
        List<String> configs = new ArrayList<>();
        configs.add("1111");
        configs.add("1111");
        configs.remove(0);

        String fontColor = TMSharedPUtil.getTMTitleTextColor(mContext);

        // A bitmap gives backgroundType 1 with a data:image/png;base64 URI. Otherwise
        // backgroundType is 0 and the theme color is the value.
        if (!TextUtils.isEmpty(bgContent)) {
            bgType = 1;
            bgContent = "data:image/png;base64," + bgContent;
        } else {
            bgType = 0;
            bgContent = TMSharedPUtil.getTMThemeColor(mContext);
        }
        Log.i(TAG, "getTitleBarParamCallback bgType = " + bgType);
        Log.i(TAG, "getTitleBarParamCallback bgContent = " + bgContent);
        Log.i(TAG, "getTitleBarParamCallback fontColor = " + fontColor);
        Log.i(TAG, "getTitleBarParamCallback mTitle = " + mTitle);

        String tmThemeColor = TMSharedPUtil.getTMThemeColor(mContext);
        // Colors in the form #RRGGBB lose the hash and are upper-cased, so "#ff6600" becomes
        // "FF6600". Any other form, such as "#80ff6600" or an empty string, is sent unchanged.
        // Under the same rule, backgroundValue data URIs are left untouched.
        nameObject.addProperty("themeColor", !TextUtils.isEmpty(tmThemeColor) && tmThemeColor.startsWith("#") &&
                tmThemeColor.length() == 7 ? tmThemeColor.substring(1).toUpperCase() : tmThemeColor);
        nameObject.addProperty("titleColor", !TextUtils.isEmpty(fontColor) && fontColor.startsWith("#") &&
                fontColor.length() == 7 ? fontColor.substring(1).toUpperCase() : fontColor);
        nameObject.addProperty("backgroundType", bgType);
        nameObject.addProperty("backgroundValue", !TextUtils.isEmpty(bgContent) && bgContent.startsWith("#") &&
                bgContent.length() == 7 ? bgContent.substring(1).toUpperCase() : bgContent);
        nameObject.addProperty("domain", TMServerConfig.BASE_URL);
        // With no stored user the site code is 0; otherwise the stored user is read again for its
        // site code.
        if (TMSharedPUtil.getTMUser(mContext) == null) {
            nameObject.addProperty("siteCode", 0);
        } else {
            nameObject.addProperty("siteCode", TMSharedPUtil.getTMUser(mContext).getSite_code());
        }
        nameObject.addProperty("DeviceID", TMAndroid.getAndroidId(mContext));
        nameObject.addProperty("title", title);
        Log.i(TAG, "getHeadInfoCallback  = " + gson.toJson(nameObject));
        // The whole object goes to getHeadInfoCallback as a quoted JSON string.
        webView.loadUrl("javascript:getHeadInfoCallback('" + gson.toJson(nameObject) + "')");
    }

    /**
     * This and the getters below delegate to TMSharedPUtil with the shared context, so each one
     * reads stored settings at the time of the call.
     */
    public void clearTMUser() {
        TMSharedPUtil.clearTMUser(mContext);
    }

    public int getTMFontSize() {
        return TMSharedPUtil.getTMFontSize(mContext);
    }

    public boolean getTMPush() {
        return TMSharedPUtil.getTMPush(mContext);
    }

    public String getTMThemeColor() {
        return TMSharedPUtil.getTMThemeColor(mContext);
    }

    public boolean getTMOnlyWiFiLoad() {
        return TMSharedPUtil.getTMOnlyWiFiLoad(mContext);
    }

    public boolean getTMListVideoAutoPlay() {
        return TMSharedPUtil.getTMListVideoAutoPlay(mContext);
    }

    public static String getToken() {
        String TMToken = "";
        return TMToken;
    }

    /**
     * Finishing the host activity and then calling System.exit(0) ends the whole process, not only
     * this screen.
     */
    private void exitApp() {
        Log.i(TAG, "exitApp");
        ((Activity) mContext).finish();
        System.exit(0);
    }

    /**
     * Static callbacks take the WebView as an argument because they have no instance. They read
     * the static notice name and bottom flag.
     */
    public static void nativeBackCallback(WebView webView) {
        Log.i(TAG, "nativeBackCallback");
        webView.loadUrl("javascript:nativeBackCallback()");
    }

    public static void nativeLoginCallback(WebView webView, TMUser tmUser, boolean goLogin) {
        Log.i(TAG, "nativeLoginCallback");
        Gson gson = new Gson();
        String json = gson.toJson(tmUser);
        Log.i(TAG, "jsonString = " + json);
        // When goLogin is true, the reply goes to a page that called goToLogin. Otherwise the user
        // JSON goes to the function set by setNoticeFunName, but only when a name is set and
        // mBottomNavi is true; a name of onUserChange gives javascript:onUserChange('{...}').
        if (goLogin) {
            webView.loadUrl("javascript:goToLoginCallback('" + json + "')");
            Log.i(TAG, "gotoLogin");
        } else {
            Log.i(TAG, "普通登录");
            if (!TextUtils.isEmpty(setNoticeFunName)&&mBottomNavi) {
                webView.loadUrl("javascript:" + setNoticeFunName + "('" + json + "')");
            }
        }
    }

    public static void nativeLogoutCallback(WebView webView) {
        Log.i(TAG, "nativeLogoutCallback");
        // nativeLogoutCallback is called first. The notice function is then called with an empty
        // string, under the same conditions as on login.
        webView.loadUrl("javascript:nativeLogoutCallback()");
        if (!TextUtils.isEmpty(setNoticeFunName)&&mBottomNavi) {
            webView.loadUrl("javascript:" + setNoticeFunName + "('')");
        }
    }

    public static void nativeQRCallback(WebView webView, String result) {
        Log.i(TAG, "nativeQRCallback:" + result);
        // The scan result is inserted into quotes as is for goToQRcodeCallback.
        webView.loadUrl("javascript:goToQRcodeCallback('" + result + "')");
    }

    public void getHomePageLevelCallback(WebView webView) {
        Log.i(TAG, "getHomePageLevelCallback");
        // JSONObject.toString yields text like {"level":1}, which is quoted and passed to
        // getHomePageLevelCallback. If put fails, the empty object {} is sent instead.
        JSONObject jsonObject = new JSONObject();
        try {
            int level = getHomePageLevel();
            Log.i(TAG, "getHomePageLevel() = " + level);
            jsonObject.put("level", level);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        webView.loadUrl("javascript:getHomePageLevelCallback('" + jsonObject + "')");
    }

    public int getHomePageLevel() {
        Log.i(TAG, "getHomePageLevel mContext instanceof TablayoutChange = " + (mContext instanceof TablayoutChange));
        // Returns 1 when the shared context is a TablayoutChange and 2 for any other context.
        return mContext instanceof TablayoutChange ? 1 : 2;
    }

    //获取状态栏高度
    public int getStateBarHeight() {
        int result = 0;
        // Looks up the platform dimension status_bar_height. When it is not found, getIdentifier
        // returns 0 and the height stays 0 pixels.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    //获取Drawable转为bitmap的base64
    public String drawableToString(int drawableId) {
        // PNG ignores the quality value of 100, so the encoding is lossless, and NO_WRAP keeps the
        // base64 text on one line with no line breaks.
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), drawableId);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] bytes = outputStream.toByteArray();
        byte[] encode = Base64.encode(bytes, Base64.NO_WRAP);
        String tmfuyong = new String(encode);
        return tmfuyong;
    }

    //获取bitmap的PNG base64
    public String bitmapToString(Bitmap bitmap) {
        // Uses the same encoding as drawableToString, but for a given bitmap. A null bitmap
        // returns null rather than an empty string.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] bytes = outputStream.toByteArray();
        byte[] encode = Base64.encode(bytes, Base64.NO_WRAP);
        String tmfuyong = new String(encode);
        return tmfuyong;
    }

    /**
     * Sends the stored user to getTMUserInfoCallback and then to goToLoginCallback, both on
     * mWebView, the page of the most recent message.
     */
    @Override
    public void onLogin() {
        Log.i(TAG, "goToLogin回调");
        getTMUserCallback(mWebView);
        nativeLoginCallback(mWebView, TMSharedPUtil.getTMUser(mContext),true);
    }

    /**
     * Only logs; in this file, a page learns of a logout through the static nativeLogoutCallback.
     */
    @Override
    public void onLogout() {
        Log.i(TAG, "goToLogout回调");
    }
}
