/*
 * Read-only post model: every field is private with a getter and no setter, and the class holds no
 * logic. Screens read id for navigation and title and content for sharing.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.officialrecommend.bean;

import java.util.List;

/**
 * 帖子
 */
public class TieZiBean {

    private String id;
    private List<String> image;
    private String head_pic;
    private String theme_image;
    private String theme_title;
    private String title;
    private String create_at;
    private String content;
    private String member_nickname;
    /**
     * Counts default to 0 when never set, while the String and list fields default to null.
     */
    private int like_num;
    private int msg_num;

    public String getId() {
        return id;
    }

    public List<String> getImage() {
        return image;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getTheme_image() {
        return theme_image;
    }

    public String getTheme_title() {
        return theme_title;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getContent() {
        return content;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getMsg_num() {
        return msg_num;
    }
}
