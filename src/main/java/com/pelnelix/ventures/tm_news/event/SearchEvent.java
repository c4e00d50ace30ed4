/*
 * Carries a search key, which can also be read straight from the public field.
 */
package com.pelnelix.ventures.tm_news.event;

public class SearchEvent {
    public String key;

    public void setKey(String key) {
        this.key = key;
    }
}
