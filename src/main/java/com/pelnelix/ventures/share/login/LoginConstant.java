/*
 * Mutable static app id that TMShareUtil.goWXApp passes to WXAPIFactory.createWXAPI.
 */
package com.pelnelix.ventures.share.login;

/**
 * 登录服务的常量（替身登录不接入微信，AppID 为空）
 */
public class LoginConstant {

    public static String WX_APP_ID = "";
}
