/*
 * Shows a bottom share panel and sends the chosen target to a ShareSDK Platform, or launches a
 * WeChat mini program directly. shareLink builds a Dialog whose four buttons map in order to the
 * type constants and call share; shareQQOnlyLink and shareWechatOnlyLink skip the panel. share and
 * goWXApp first record the type and listener in the singleton, so code that handles the platform's
 * later result can fetch them through getmIntentType and getPlatformActionListener. Each new call
 * overwrites that pair. The singleton has no locking and builds a Dialog, so calls belong on the
 * UI thread.
 */
package com.pelnelix.ventures.share.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pelnelix.ventures.share.bean.TMLinkShare;
import com.pelnelix.ventures.share.login.LoginConstant;
import com.pelnelix.ventures.tm_news.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.QQ;
import cn.sharesdk.framework.QZone;
import cn.sharesdk.framework.WeChat;
import cn.sharesdk.framework.WechatMoments;

/**
 * 分享：shareLink 弹出分享面板（微信好友 11、朋友圈 12、QQ 13、QQ空间 14），选中后交给 ShareSDK 对应平台；
 * 结果回到调用方的 PlatformActionListener（微信的回调经 WXEntryActivity 取 getPlatformActionListener）。
 */
public class TMShareUtil {

    /**
     * The four values must stay consecutive: shareLink derives each button's type as TYPE_WECHAT
     * plus its index.
     */
    public static final int TYPE_WECHAT = 11;
    public static final int TYPE_WECHAT_MOMENTS = 12;
    public static final int TYPE_QQ = 13;
    public static final int TYPE_QZONE = 14;

    /**
     * Lazy singleton without locking; getInstance is race-free only when called from one thread.
     */
    private static TMShareUtil instance;
    private Context mContext;
    private PlatformActionListener platformActionListener;
    private int mIntentType;

    private TMShareUtil() {
    }

    public static TMShareUtil getInstance(Context context) {
        if (instance == null) {
            instance = new TMShareUtil();
        }
        // The context is replaced on every call, so the dialog and the WXAPI use whichever context
        // the latest caller passed.
        instance.mContext = context;
        return instance;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public int getmIntentType() {
        return mIntentType;
    }

    public void shareLink(TMLinkShare linkShare) {
        shareLink(linkShare, null);
    }

    public void shareLink(TMLinkShare linkShare, PlatformActionListener listener) {
        Dialog dialog = new Dialog(mContext, R.style.BaseDialogStyle);
        dialog.setContentView(R.layout.tm_share_panel);
        int[] ids = {R.id.tm_share_wechat, R.id.tm_share_moments, R.id.tm_share_qq, R.id.tm_share_qzone};
        for (int i = 0; i < ids.length; i++) {
            // Indexes 0 to 3 give types 11 to 14, so ids must list WeChat, moments, QQ and QZone
            // in that order.
            int type = TYPE_WECHAT + i;
            dialog.findViewById(ids[i]).setOnClickListener(v -> {
                // dismiss rather than cancel, so choosing a target does not also fire the cancel
                // listener below.
                dialog.dismiss();
                share(type, linkShare, null, listener);
            });
        }
        dialog.findViewById(R.id.tm_share_cancel).setOnClickListener(v -> dialog.cancel());
        // Runs for the cancel button and for other cancellations such as the back key; the
        // platform argument is null because no target was chosen.
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel(null, Platform.ACTION_SHARE);
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full-width sheet anchored to the bottom, with its height wrapping the panel content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void shareQQOnlyLink(TMLinkShare linkShare, PlatformActionListener listener) {
        share(TYPE_QQ, linkShare, null, listener);
    }

    /**
     * Sends the bitmap as imageData in addition to the thumb URL, always to WeChat friends.
     */
    public void shareWechatOnlyLink(TMLinkShare linkShare, Bitmap thumbData, PlatformActionListener listener) {
        share(TYPE_WECHAT, linkShare, thumbData, listener);
    }

    /**
     * 拉起微信小程序；结果由 WXEntryActivity（类型 19）回调，微信未安装时直接回调 onError
     */
    public void goWXApp(String userName, String path, int type, PlatformActionListener listener) {
        // Records WeChat as the pending type, with this listener, before sending, the same
        // bookkeeping share does.
        mIntentType = TYPE_WECHAT;
        platformActionListener = listener;
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, LoginConstant.WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = type;
        // Short-circuit: sendReq runs only if WeChat is installed, and a refused request reports
        // the same error as a missing app, with a fresh WeChat instance as the platform.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            if (listener != null) {
                listener.onError(new WeChat(), 0, new Throwable("未安装微信"));
            }
        }
    }

    private void share(int type, TMLinkShare linkShare, Bitmap thumbData, PlatformActionListener listener) {
        mIntentType = type;
        platformActionListener = listener;
        Platform platform;
        // default covers TYPE_WECHAT and any unknown type, so an out-of-range value still shares
        // to WeChat friends.
        switch (type) {
            case TYPE_WECHAT_MOMENTS:
                platform = new WechatMoments();
                break;
            case TYPE_QQ:
                platform = new QQ();
                break;
            case TYPE_QZONE:
                platform = new QZone();
                break;
            default:
                platform = new WeChat();
                break;
        }
        // The four text keys are always put, even with null values; only imageData depends on a
        // bitmap being given.
        HashMap<String, Object> params = new HashMap<>();
        params.put("title", linkShare.getTitle());
        params.put("text", linkShare.getDescription());
        params.put("url", linkShare.getUrl());
        params.put("imageUrl", linkShare.getThumb());
        if (thumbData != null) {
            params.put("imageData", thumbData);
        }
        // The listener, possibly null, is set on this new Platform before share, so results reach
        // the caller directly as well as through the pair recorded above.
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }
}
