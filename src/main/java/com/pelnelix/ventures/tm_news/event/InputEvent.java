/*
 * Immutable event carrying submitted text, the article id it targets and a fromType string that
 * receivers can match on.
 */
package com.pelnelix.ventures.tm_news.event;

public class InputEvent {
    private String fromType;
    private String text;
    private int articleId;

    public InputEvent(String fromType, String text, int articleId) {
        this.fromType = fromType;
        this.text = text;
        this.articleId = articleId;
    }

    public String getFromType() {
        return fromType;
    }

    public String getText() {
        return text;
    }

    public int getArticleId() {
        return articleId;
    }
}
