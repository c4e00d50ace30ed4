/*
 * Holds a category listing as plain data: one ConfigBean with listing-wide settings and a list of
 * ListBean entries, each of which may carry its own list of RelationTypeBean entries. Nothing is
 * computed, since every getter returns exactly what the matching setter last stored. Unset fields
 * keep Java defaults, 0 for int and null for String and List. The nesting stops at two levels
 * because RelationTypeBean has no list of its own. Config and list are read independently, and no
 * call order is required.
 */
package com.pelnelix.ventures.tm_news.bean.news;

import java.util.List;

public class TypeBean {

    /**
     * Settings shared by the whole listing. It is null until setConfig is called, so readers must
     * check it before dereferencing.
     */
    private ConfigBean config;
    /**
     * Entries in the order they were supplied. setList stores the caller's list object itself, so
     * later changes to that list show through getList.
     */
    private List<ListBean> list;

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested class, so it can be created without a TypeBean instance. It holds three
     * listing-wide settings.
     */
    public static class ConfigBean {

        private String logo;
        /**
         * close_comment and comment_show_rule are ints here, while TopLevelConfig keeps fields of
         * the same names as Strings, so values moved between the two need conversion.
         */
        private int close_comment;
        private int comment_show_rule;

        public int getClose_comment() {
            return close_comment;
        }

        public void setClose_comment(int close_comment) {
            this.close_comment = close_comment;
        }

        public int getComment_show_rule() {
            return comment_show_rule;
        }

        public void setComment_show_rule(int comment_show_rule) {
            this.comment_show_rule = comment_show_rule;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    /**
     * One entry of the listing. Its flag-like fields are ints rather than booleans, so any integer
     * supplied is kept unchanged. An absent value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    public static class ListBean {

        private int is_home_page;
        private int type_id;
        private String type_name;
        /**
         * marks is a list of plain strings and exists only on ListBean, not on RelationTypeBean.
         */
        private List<String> marks;
        private int sort;
        private int is_default;
        private int enable_hot;

        private int is_show;
        private int own_style;
        /**
         * Image fields are plain strings, and nothing here checks their format. Setting one of the
         * two leaves the other untouched.
         */
        private String select_img;
        private String not_select_img;
        private int thumbnail_style;
        private int show_head;
        private int data_type;
        private int small_style_one;
        private int small_style_two;
        /**
         * nonativeInfo and nativeInfo are independent strings. Both may be set at once, and
         * nothing in this class chooses between them.
         */
        private String nonativeInfo;
        private String nativeInfo;
        private String relation_type;
        private String param;
        /**
         * Nested entries for this item, and the only place RelationTypeBean is referenced. It is
         * null when absent rather than empty, so check for null before iterating.
         */
        private List<RelationTypeBean> relation_type_list;

        public int getIs_home_page() {
            return is_home_page;
        }

        public void setIs_home_page(int is_home_page) {
            this.is_home_page = is_home_page;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public List<String> getMarks() {
            return marks;
        }

        public void setMarks(List<String> marks) {
            this.marks = marks;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public int getEnable_hot() {
            return enable_hot;
        }

        public void setEnable_hot(int enable_hot) {
            this.enable_hot = enable_hot;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public int getOwn_style() {
            return own_style;
        }

        public void setOwn_style(int own_style) {
            this.own_style = own_style;
        }

        public String getSelect_img() {
            return select_img;
        }

        public void setSelect_img(String select_img) {
            this.select_img = select_img;
        }

        public String getNot_select_img() {
            return not_select_img;
        }

        public void setNot_select_img(String not_select_img) {
            this.not_select_img = not_select_img;
        }

        public int getThumbnail_style() {
            return thumbnail_style;
        }

        public void setThumbnail_style(int thumbnail_style) {
            this.thumbnail_style = thumbnail_style;
        }

        public int getShow_head() {
            return show_head;
        }

        public void setShow_head(int show_head) {
            this.show_head = show_head;
        }

        public int getData_type() {
            return data_type;
        }

        public void setData_type(int data_type) {
            this.data_type = data_type;
        }

        public int getSmall_style_one() {
            return small_style_one;
        }

        public void setSmall_style_one(int small_style_one) {
            this.small_style_one = small_style_one;
        }

        public int getSmall_style_two() {
            return small_style_two;
        }

        public void setSmall_style_two(int small_style_two) {
            this.small_style_two = small_style_two;
        }

        public String getNonativeInfo() {
            return nonativeInfo;
        }

        public void setNonativeInfo(String nonativeInfo) {
            this.nonativeInfo = nonativeInfo;
        }

        public String getNativeInfo() {
            return nativeInfo;
        }

        public void setNativeInfo(String nativeInfo) {
            this.nativeInfo = nativeInfo;
        }

        public String getRelation_type() {
            return relation_type;
        }

        public void setRelation_type(String relation_type) {
            this.relation_type = relation_type;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        /**
         * Returns the stored list itself, not a copy, so edits by the caller change this entry.
         */
        public List<RelationTypeBean> getRelation_type_list() {
            return relation_type_list;
        }

        public void setRelation_type_list(List<RelationTypeBean> relation_type_list) {
            this.relation_type_list = relation_type_list;
        }
    }

    /**
     * Entry type held in ListBean.relation_type_list. It declares the same fields as ListBean
     * except is_home_page, marks, enable_hot and relation_type_list. Code copying values between
     * the two must therefore skip those four fields, and it cannot nest any deeper.
     */
    public static class RelationTypeBean {

        private int data_type;
        private int show_head;
        private int sort;
        private String select_img;
        private int small_style_two;
        private String type_name;
        private String not_select_img;
        private int small_style_one;
        private int type_id;
        private int thumbnail_style;
        private int is_show;
        private int own_style;
        private int is_default;
        private String param;
        private String nonativeInfo;
        private String nativeInfo;
        private String relation_type;

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public int getOwn_style() {
            return own_style;
        }

        public void setOwn_style(int own_style) {
            this.own_style = own_style;
        }

        public String getSelect_img() {
            return select_img;
        }

        public void setSelect_img(String select_img) {
            this.select_img = select_img;
        }

        public String getNot_select_img() {
            return not_select_img;
        }

        public void setNot_select_img(String not_select_img) {
            this.not_select_img = not_select_img;
        }

        public int getThumbnail_style() {
            return thumbnail_style;
        }

        public void setThumbnail_style(int thumbnail_style) {
            this.thumbnail_style = thumbnail_style;
        }

        public int getShow_head() {
            return show_head;
        }

        public void setShow_head(int show_head) {
            this.show_head = show_head;
        }

        public int getData_type() {
            return data_type;
        }

        public void setData_type(int data_type) {
            this.data_type = data_type;
        }

        public int getSmall_style_one() {
            return small_style_one;
        }

        public void setSmall_style_one(int small_style_one) {
            this.small_style_one = small_style_one;
        }

        public int getSmall_style_two() {
            return small_style_two;
        }

        public void setSmall_style_two(int small_style_two) {
            this.small_style_two = small_style_two;
        }


        public String getNonativeInfo() {
            return nonativeInfo;
        }

        public void setNonativeInfo(String nonativeInfo) {
            this.nonativeInfo = nonativeInfo;
        }

        public String getNativeInfo() {
            return nativeInfo;
        }

        public void setNativeInfo(String nativeInfo) {
            this.nativeInfo = nativeInfo;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public String getRelation_type() {
            return relation_type;
        }

        public void setRelation_type(String relation_type) {
            this.relation_type = relation_type;
        }

    }
}
