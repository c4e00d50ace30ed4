/*
 * Read-only holder of one keyword string, named words.
 */
package com.pelnelix.ventures.tm_news.bean.news;

public class KeyWordBean {
    private String words;

    public String getWords() {
        return words;
    }
}
