/*
 * Mutable model of one content item that carries an image URL and description, or a video URL,
 * name and duration. img_describe and video_name can be set but have no getter here, so they are
 * only written through this class. video_time is a double that stays 0.0 until it is set.
 */
package com.pelnelix.ventures.tm_news.bean.v3.creator;

public class ContentBean {
    private String img_url;
    private String img_describe;
    private String video_url;
    private String video_name;
    private double video_time;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setImg_describe(String img_describe) {
        this.img_describe = img_describe;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public double getVideo_time() {
        return video_time;
    }

    public void setVideo_time(double video_time) {
        this.video_time = video_time;
    }
}
