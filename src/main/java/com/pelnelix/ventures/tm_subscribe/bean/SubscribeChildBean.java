/*
 * Holds one subscription source's data through plain getters and setters, with no checks and no
 * derived values. The recommend adapter reads subscribe_id, name, intro_one, head_logo and
 * is_follow, and rewrites is_follow after a follow or unfollow succeeds. An int field that is
 * never set reads 0, and a String reads null.
 */
package com.pelnelix.ventures.tm_subscribe.bean;

public class SubscribeChildBean {
    /**
     * The key that the adapter uses to match beans after a follow reply and to pass to the home
     * page. Equal ids mean the same source.
     */
    private int subscribe_id;
    private String name;
    /**
     * Given straight to Glide as the avatar source and cropped to a circle there.
     */
    private String head_logo;
    private int type_id;
    private String type_name;
    private int subscribe_type;
    /**
     * The only intro text that the recommend row shows.
     */
    private String intro_one;
    private String intro_two;
    private String contacts_name;
    private String contacts_phone;
    private int article_num;
    private int follow_num;
    private int sort;
    private int is_open;
    private int is_recommend;
    /**
     * The adapter treats 1 as followed and anything else as not, and writes only 1 or 0 back.
     */
    private int is_follow;
    private int delete_time;
    /**
     * Both timestamps are longs, while delete_time is an int, so the two kinds of time field
     * cannot be swapped.
     */
    private long update_time;
    private long create_time;
    private int create_user_id;
    /**
     * Has no JSON-style underscore name, unlike the other fields. Its getter is isSelected and its
     * setter is setSelected, following the JavaBean boolean form.
     */
    private boolean isSelected;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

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

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getType_id() {
        return type_id;
    }

    public void setSubscribe_type(int subscribe_type) {
        this.subscribe_type = subscribe_type;
    }

    public int getSubscribe_type() {
        return subscribe_type;
    }

    public void setIntro_one(String intro_one) {
        this.intro_one = intro_one;
    }

    public String getIntro_one() {
        return intro_one;
    }

    public void setIntro_two(String intro_two) {
        this.intro_two = intro_two;
    }

    public String getIntro_two() {
        return intro_two;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_phone(String contacts_phone) {
        this.contacts_phone = contacts_phone;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public void setArticle_num(int article_num) {
        this.article_num = article_num;
    }

    public int getArticle_num() {
        return article_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setDelete_time(int delete_time) {
        this.delete_time = delete_time;
    }

    public int getDelete_time() {
        return delete_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_user_id(int create_user_id) {
        this.create_user_id = create_user_id;
    }

    public int getCreate_user_id() {
        return create_user_id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
