/*
 * Write-only payload of timestamp, param and sign strings; with no getters, only reflection such
 * as a JSON serializer reads them.
 */
package com.pelnelix.ventures.tm_news.bean.news;

public class EncryptionBean {
    private String timestamp;
    private String param;
    private String sign;

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
