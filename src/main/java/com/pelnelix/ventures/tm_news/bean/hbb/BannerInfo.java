/*
 * Read-only banner record with no setters and no constructor arguments, so its values arrive only
 * through reflection such as JSON deserialization. Its field names are the server's keys verbatim,
 * and Banner reuses the class unchanged.
 */
package com.pelnelix.ventures.tm_news.bean.hbb;

public class BannerInfo {
    private int article_id;
    private int article_mode;
    private int is_subscribe;
    private int url_mode;
    private String out_url;
    private String param;
    /**
     * Unlike the snake_case fields, nativeInfo and nonativeInfo are camelCase, so name-based
     * mapping expects exactly those key spellings.
     */
    private String nativeInfo;
    private String nonativeInfo;
    private String title;
    private int hide_title;
    private String banner_img_url;
    private String banner_label;

    public int getArticle_id() {
        return article_id;
    }

    public int getArticle_mode() {
        return article_mode;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }

    public int getUrl_mode() {
        return url_mode;
    }

    public String getOut_url() {
        return out_url;
    }

    public String getParam() {
        return param;
    }

    public String getNativeInfo() {
        return nativeInfo;
    }

    public String getNonativeInfo() {
        return nonativeInfo;
    }

    public String getTitle() {
        return title;
    }

    public int getHide_title() {
        return hide_title;
    }

    public String getBanner_img_url() {
        return banner_img_url;
    }

    public String getBanner_label() {
        return banner_label;
    }
}
