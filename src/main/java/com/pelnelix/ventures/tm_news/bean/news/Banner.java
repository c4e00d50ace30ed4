package com.pelnelix.ventures.tm_news.bean.news;

public class Banner {
    private String title;
    private String banner_img_url;
    private int url_mode;
    private int article_id;
    private int article_mode;
    private int is_subscribe;
    private String out_url;

    public String getTitle() {
        return title;
    }

    public String getBanner_img_url() {
        return banner_img_url;
    }

    public int getUrl_mode() {
        return url_mode;
    }

    public int getArticle_id() {
        return article_id;
    }

    public int getArticle_mode() {
        return article_mode;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }

    public String getOut_url() {
        return out_url;
    }
}
