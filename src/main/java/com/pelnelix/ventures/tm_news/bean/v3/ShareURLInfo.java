/*
 * Mutable share metadata of three strings; being Serializable lets it travel in a Bundle or Intent
 * extra, which works because every field is a String.
 */
package com.pelnelix.ventures.tm_news.bean.v3;

import java.io.Serializable;

public class ShareURLInfo implements Serializable {
    private String title;
    private String otherTitle;
    private String thumbnail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOtherTitle() {
        return otherTitle;
    }

    public void setOtherTitle(String otherTitle) {
        this.otherTitle = otherTitle;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
