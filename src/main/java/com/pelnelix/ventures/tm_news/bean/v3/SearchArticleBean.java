/*
 * Holds one article result as plain data, plus a helper that reads image addresses out of the
 * thumbnail field. Most members simply store and return values, and subscribe_list groups source
 * details in the inner SubscribeBean. getThumbnailUrl() forwards to getThumbnailUrl(0). That
 * method parses thumbnail with the shared GsonUtil.gson instance as a JSON array of strings and
 * returns the entry at the given index, or an empty string when there is none.
 */
package com.pelnelix.ventures.tm_news.bean.v3;

import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.tm_news.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchArticleBean {

    /**
     * article_id and publish_time are long, unlike the int id fields, so they must not be narrowed
     * to int when copied elsewhere.
     */
    private long article_id;
    private long publish_time;
    private int article_mode;
    private String content;
    private int subscribe_id;
    private String author;
    private String other_title;
    /**
     * This holds text, not necessarily a single address, because getThumbnailUrl reads it as a
     * JSON array. A bare URL stored here fails that parse and yields an empty string from the
     * helper.
     */
    private String thumbnail;
    private int thumbnail_style;
    /**
     * Despite its name, this field holds one SubscribeBean, not a list.
     */
    private SubscribeBean subscribe_list;
    private int img_shape;
    private String title;
    private String summary;
    private String description;
    private int is_subscribe;
    private int comment_num;
    private int img_length;
    private int type_id;
    /**
     * Declared as Object, so its runtime type depends on what was set, and callers must check the
     * type before casting.
     */
    private Object link_type_name;

    public void setArticle_id(long article_id) {
        this.article_id = article_id;
    }

    public long getArticle_id() {
        return article_id;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public void setArticle_mode(int article_mode) {
        this.article_mode = article_mode;
    }

    public int getArticle_mode() {
        return article_mode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setSubscribe_id(int subscribe_id) {
        this.subscribe_id = subscribe_id;
    }

    public int getSubscribe_id() {
        return subscribe_id;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor() {
        return author;
    }

    public void setOther_title(String other_title) {
        this.other_title = other_title;
    }

    public String getOther_title() {
        return other_title;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail_style(int thumbnail_style) {
        this.thumbnail_style = thumbnail_style;
    }

    public int getThumbnail_style() {
        return thumbnail_style;
    }

    public void setSubscribe_list(SubscribeBean subscribe_list) {
        this.subscribe_list = subscribe_list;
    }

    public SubscribeBean getSubscribe_list() {
        return subscribe_list;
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

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getImg_length() {
        return img_length;
    }

    public void setImg_length(int img_length) {
        this.img_length = img_length;
    }

    public Object getLink_type_name() {
        return link_type_name;
    }

    public void setLink_type_name(Object link_type_name) {
        this.link_type_name = link_type_name;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }

    public void setIs_subscribe(int is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    /**
     * This is an inner class, not a static one, so creating it in Java needs an enclosing
     * instance, as in article.new SubscribeBean(). Its subscribe_id is separate from the outer
     * subscribe_id field, and nothing keeps the two equal.
     */
    public class SubscribeBean {

        private int subscribe_id;
        private String name;
        private String head_logo;

        public void setSubscribe_id(int subscribe_id) {
            this.subscribe_id = subscribe_id;
        }

        public int getSubscribe_id() {
            return subscribe_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setHead_logo(String head_logo) {
            this.head_logo = head_logo;
        }

        public String getHead_logo() {
            return head_logo;
        }
    }

    /**
     * Shortcut for the first image, which is index 0.
     */
    public String getThumbnailUrl() {
        return getThumbnailUrl(0);
    }

    // thumbnail holds a JSON array of image URLs; returns "" if absent or unparsable
    public String getThumbnailUrl(int size) {
        List<String> list;
        try {
            // The argument is a zero-based index, not a count, and the array is parsed again on
            // every call. A null thumbnail makes Gson return null, so list.size() throws a
            // NullPointerException that the catch turns into "". A negative index passes the size
            // check, but list.get then throws and also ends in "".
            list = GsonUtil.gson.fromJson(getThumbnail(), new TypeToken<ArrayList<String>>() {
            }.getType());
            // Example: with ["a.jpg","b.jpg"], index 1 gives "b.jpg", while index 2 fails because
            // 2 > 2 is false and falls through to "". An empty array "[]" fails this check for
            // index 0.
            if (list.size() > size) {
                return list.get(size);
            }
        } catch (Exception e) {
        }
        return "";
    }

}
