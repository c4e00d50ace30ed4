/*
 * Gson-filled config whose field names follow the server's JSON keys.
 */
package com.pelnelix.ventures.bean;

import com.pelnelix.ventures.config.TMServerConfig;

/**
 * 应用基础配置：资源域名、站点编码
 */
public class TMBaseConfig {

    private String domain;
    private String site_code;

    /**
     * 相对资源路径的前缀，未配置时为服务器地址
     */
    public String getDomain() {
        // Falls back to the BASE_URL current at call time; an empty string is returned as is.
        return domain == null ? TMServerConfig.BASE_URL : domain;
    }

    public String getSiteCode() {
        return site_code;
    }
}
