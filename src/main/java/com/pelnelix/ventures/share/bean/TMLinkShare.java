/*
 * Mutable share payload; TMShareUtil.share copies title, description, url and thumb into the
 * platform keys "title", "text", "url" and "imageUrl", so description becomes the share text and
 * thumb an image URL.
 */
package com.pelnelix.ventures.share.bean;

public class TMLinkShare {
    private String title;
    private String description;
    private String url;
    private String thumb;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
