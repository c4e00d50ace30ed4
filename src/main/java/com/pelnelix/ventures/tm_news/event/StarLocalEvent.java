/*
 * Mutable event for an article star change; with no constructor, starId starts at 0 and isStar at
 * false until the setters run.
 */
package com.pelnelix.ventures.tm_news.event;

public class StarLocalEvent {

    /**
     * 收藏文章的id
     */
    private int starId;
    /**
     *true 是收藏 false 是取消收藏
     */
    private boolean isStar;

    public int getStarId() {
        return starId;
    }

    public void setStarId(int starId) {
        this.starId = starId;
    }

    public boolean isStar() {
        return isStar;
    }

    public void setStar(boolean star) {
        isStar = star;
    }
}
