/*
 * Receives WeChat Open SDK callbacks and routes them. Login results go to LoginActivity, while
 * share and mini-program results go to the listener held by TMShareUtil. The activity then closes
 * itself. onCreate and onNewIntent both pass the incoming intent to IWXAPI.handleIntent, which
 * calls back onReq or onResp on this activity.
 */
package com.pelnelix.ventures.szrmxlcfdw.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.QQ;
import cn.sharesdk.framework.QZone;
import cn.sharesdk.framework.WeChat;
import cn.sharesdk.framework.WechatMoments;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelnelix.ventures.share.login.LoginActivity;
import com.pelnelix.ventures.share.login.LoginConstant;
import com.pelnelix.ventures.share.util.TMShareUtil;
import com.pelnelix.ventures.tools.GsonUtil;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private static final String TAG=WXEntryActivity.class.getSimpleName();

    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the IWXAPI held by LoginActivity when there is one. Otherwise it creates one for
        // LoginConstant.WX_APP_ID, so a callback can still be handled when LoginActivity holds
        // none.
        api = LoginActivity.getApi();
        if (api == null){
            api = WXAPIFactory.createWXAPI(this, LoginConstant.WX_APP_ID,false);
        }
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a result delivered while the activity is already running. It relies on api
        // having been set in onCreate.
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Type 1 is the SDK's auth command, and the cast to SendAuth.Resp relies on that. The auth
        // code and errCode are handed to LoginActivity.
        if (baseResp.getType() == 1) { // 微信登录授权
            LoginActivity.setWxLoginMessage(((SendAuth.Resp) baseResp).code, baseResp.errCode);
        }
        Log.i(TAG, GsonUtil.gson.toJson(baseResp));
        //微信分享回调
        if (baseResp.getType() == 2){
            Log.i(TAG, "\u5fae\u4fe1\u5206\u4eab\u56de\u8c03\u4e8622222");
            // Share results are dropped when no listener is registered with TMShareUtil.
            if (TMShareUtil.getInstance(this).getPlatformActionListener() != null){
                int getmIntentType = TMShareUtil.getInstance(this).getmIntentType();
                Log.i(TAG, "\u5fae\u4fe1\u5206\u4eab\u7c7b\u578b"+getmIntentType);
                // The platform is rebuilt from the intent type stored in TMShareUtil; see
                // getPlatform.
                Platform currentPlatform = getPlatform(getmIntentType);
                // errCode 0 counts as success. Any other value, including a user cancel, is
                // reported through onError with code 0 and no Throwable.
                if (baseResp.errCode == 0){
                      TMShareUtil.getInstance(this).getPlatformActionListener()
                              .onComplete(currentPlatform,0, null);
                }else{
                    TMShareUtil.getInstance(this).getPlatformActionListener()
                            .onError(currentPlatform,0,null);
                }
            }
        }
        //拉起小程序回调
        if (baseResp.getType() == 19){
            Log.i(TAG, "\u62c9\u8d77\u5c0f\u7a0b\u5e8f\u56de\u8c03\u4e8622222");
            if (TMShareUtil.getInstance(this).getPlatformActionListener() != null){
                //这里不细分了，默认用微信好友类型
                if (!TextUtils.isEmpty(baseResp.errStr)){
                    TMShareUtil.getInstance(this).getPlatformActionListener()
                            .onError(getPlatform(11),0,new Throwable(baseResp.errStr));
                }else{
                    TMShareUtil.getInstance(this).getPlatformActionListener()
                            .onComplete(getPlatform(11),0,null);
                }
            }
        }

        // Runs for every response type, so the activity stays only long enough to dispatch one
        // result.
        finish();
    }



    /**
     * Maps the stored intent type to a new ShareSDK platform object: 11 gives WeChat, 12
     * WechatMoments, 13 QQ and 14 QZone. Any other value, such as 0, also yields QQ.
     */
    private Platform getPlatform(int IntentType){
        Platform currentPlatform = null;
        switch(IntentType){
            case 11:
                currentPlatform = new WeChat();
                break;
            case 12:
                currentPlatform = new WechatMoments();
                break;
            case 13:
                currentPlatform = new QQ();
                break;
            case 14:
                currentPlatform = new QZone();
                break;
            default:
                currentPlatform = new QQ();
                break;
        }
        return  currentPlatform;
    }
}
