/*
 * Immutable event holding reply text, the id of the comment being answered and a type string; the
 * constructor sets all three, and afterwards they are only read.
 */
package com.pelnelix.ventures.tm_news.event;

public class ReplyCommentBack {
    private String type;
    private String text;
    private int commentId;

    public ReplyCommentBack(String type, String text, int commentId) {
        this.type = type;
        this.text = text;
        this.commentId = commentId;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public int getCommentId() {
        return commentId;
    }
}
