/*
 * Immutable event with a channel id, an article id and a reason, all set in the constructor; the
 * channel id is an int while the article id is kept as a String.
 */
package com.pelnelix.ventures.tm_news.event;

public class UnLikeEvent {
    private int channel_id;
    private String articleId;
    private String reason;

    public UnLikeEvent(int channel_id, String articleId, String reason) {
        this.channel_id = channel_id;
        this.articleId = articleId;
        this.reason = reason;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getReason() {
        return reason;
    }
}
