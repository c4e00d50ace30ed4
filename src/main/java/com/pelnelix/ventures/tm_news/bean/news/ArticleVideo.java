/*
 * Read-only holder of a video's content string; there is no setter.
 */
package com.pelnelix.ventures.tm_news.bean.news;

public class ArticleVideo {
    private String content;

    public String getContent() {
        return content;
    }
}
