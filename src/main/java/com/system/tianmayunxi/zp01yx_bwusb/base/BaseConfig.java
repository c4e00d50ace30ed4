/*
 * Gives the community module the keys for stored user data and reads the login token from the
 * shared user-centre store.
 */
package com.system.tianmayunxi.zp01yx_bwusb.base;

import android.content.Context;

import com.pelnelix.ventures.bean.utils.TMSharedPUtil;

/**
 * 社区模块的登录信息
 */
public class BaseConfig {

    /**
     * SPUtils 中用户信息的键
     */
    public static final String USER = "user";

    /**
     * SPUtils 中用户 id 的键
     */
    public static final String USERID = "userid";

    public static String getToken(Context context) {
        // Delegates to TMSharedPUtil, so this module reads the same token that the bind-mobile
        // request sends.
        return TMSharedPUtil.getTMToken(context);
    }
}
