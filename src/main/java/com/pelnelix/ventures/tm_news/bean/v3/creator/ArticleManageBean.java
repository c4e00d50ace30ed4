/*
 * Mutable model of one article or draft in the creator's management list, holding ids, status
 * codes, title, thumbnails, image shapes and timestamps as plain fields. Most fields have both a
 * getter and a setter. create_time, update_time, extendsX, is_up and remark have getters only, so
 * their values come in with parsed data and are not changed through this class. Numeric fields are
 * int primitives, so a value never set stays 0, which reads the same as an explicit zero.
 */
package com.pelnelix.ventures.tm_news.bean.v3.creator;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ArticleManageBean {
    private int draft_id;
    private int article_id;
    private int publish_status;
    private int article_mode;
    /**
     * Typed Object so any JSON shape can land here; a reader must inspect the runtime type (with
     * Gson, a list, map, string or Double) before using it.
     */
    private Object content;
    private int img_shape;
    private String title;
    private String other_title;
    /**
     * Null when never set, not an empty list, so check before iterating.
     */
    private List<String> thumbnail;
    private int thumbnail_style;
    private String vertical_img;
    private int publish_time;
    private int status;
    private int vertical_img_shape;
    /**
     * Stored as an int code rather than a boolean; this class gives its values no meaning.
     */
    private int is_comment;
    private int subscribe_id;
    /**
     * create_time and update_time, like the fields after them, have no setter.
     */
    private int create_time;
    private int update_time;
    /**
     * extends is a Java keyword, so the field is named extendsX and the annotation maps it to and
     * from the JSON key extends.
     */
    @SerializedName("extends")
    private Object extendsX;
    private int is_up;
    private String remark;

    public int getDraft_id() {
        return draft_id;
    }

    public void setDraft_id(int draft_id) {
        this.draft_id = draft_id;
    }

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public int getPublish_status() {
        return publish_status;
    }

    public void setPublish_status(int publish_status) {
        this.publish_status = publish_status;
    }

    public int getArticle_mode() {
        return article_mode;
    }

    public void setArticle_mode(int article_mode) {
        this.article_mode = article_mode;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public int getImg_shape() {
        return img_shape;
    }

    public void setImg_shape(int img_shape) {
        this.img_shape = img_shape;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOther_title() {
        return other_title;
    }

    public void setOther_title(String other_title) {
        this.other_title = other_title;
    }

    public List<String> getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(List<String> thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getThumbnail_style() {
        return thumbnail_style;
    }

    public void setThumbnail_style(int thumbnail_style) {
        this.thumbnail_style = thumbnail_style;
    }

    public String getVertical_img() {
        return vertical_img;
    }

    public void setVertical_img(String vertical_img) {
        this.vertical_img = vertical_img;
    }

    public int getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(int publish_time) {
        this.publish_time = publish_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVertical_img_shape() {
        return vertical_img_shape;
    }

    public void setVertical_img_shape(int vertical_img_shape) {
        this.vertical_img_shape = vertical_img_shape;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public int getSubscribe_id() {
        return subscribe_id;
    }

    public void setSubscribe_id(int subscribe_id) {
        this.subscribe_id = subscribe_id;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public Object getExtendsX() {
        return extendsX;
    }

    public int getIs_up() {
        return is_up;
    }

    public String getRemark() {
        return remark;
    }
}
