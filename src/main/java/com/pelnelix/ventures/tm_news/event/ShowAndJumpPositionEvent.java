/*
 * Immutable event carrying a single int position fixed at construction.
 */
package com.pelnelix.ventures.tm_news.event;

public class ShowAndJumpPositionEvent {
    private int position;

    public ShowAndJumpPositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
