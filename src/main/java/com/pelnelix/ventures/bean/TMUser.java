/*
 * Login user as parsed by Gson and stored by TMSharedPUtil; field names are the JSON keys, so
 * renaming one changes what is saved and read.
 */
package com.pelnelix.ventures.bean;

/**
 * 登录用户（服务器 member_info，另存 token 与应用名）
 */
public class TMUser {

    private int member_id;
    private String member_code;
    private String mobile;
    private String site_code;
    private String token;
    private String appName;

    public int getMember_id() {
        return member_id;
    }

    public String getMember_code() {
        return member_code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSite_code() {
        return site_code;
    }

    public String getToken() {
        return token;
    }

    /**
     * Also stored under its own key by saveTMUser.
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Has no getter here; it only travels in the stored JSON.
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }
}
