/*
 * Article reference filled through setters; of its four fields only articleId has a getter, so the
 * rest can be read only by reflection, such as JSON serialization.
 */
package com.pelnelix.ventures.tm_news.bean;

public class PBean {
    private String articleId;
    private int articleMode;
    private String title;
    private int isSubscribe;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleMode(int articleMode) {
        this.articleMode = articleMode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }
}
