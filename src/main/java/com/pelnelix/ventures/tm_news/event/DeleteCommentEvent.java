/*
 * Event naming a deleted comment by its id and the origin string fromType; commentId can be set
 * but has no getter.
 */
package com.pelnelix.ventures.tm_news.event;

public class DeleteCommentEvent {
    private String fromType;
    private int commentId;

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }
}
