/*
 * Mutable event pairing a comment id with a like flag; until the setters run, the id is 0 and like
 * is false.
 */
package com.pelnelix.ventures.tm_news.event;

public class UpdateComment {
    private int commentId;
    private boolean like;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
