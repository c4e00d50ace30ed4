/*
 * Read-only image entry pairing an image URL with its description text.
 */
package com.pelnelix.ventures.tm_news.bean.v3;

public class GalleryBean {
    private String img_url;
    private String img_describe;

    public String getImg_url() {
        return img_url;
    }

    public String getImg_describe() {
        return img_describe;
    }
}
