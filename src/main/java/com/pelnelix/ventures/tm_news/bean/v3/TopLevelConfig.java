/*
 * Holds fifteen top-level settings as plain strings. Each getter returns exactly what its setter
 * stored, and every field is null until set. Because all fields are Strings, numeric or flag-like
 * values arrive as text and must be parsed by whoever reads them. Nothing here converts, validates
 * or supplies defaults.
 */
package com.pelnelix.ventures.tm_news.bean.v3;

public class TopLevelConfig {
    /**
     * top_site_one through top_site_four are four separate fields rather than a list. Code that
     * walks them must name each one, and their count is fixed at four by these declarations.
     */
    private String top_site_four;
    /**
     * These share names with the ConfigBean fields in TypeBean, which stores them as int. Here
     * they are text, so comparing them with those values needs Integer.parseInt or similar, which
     * throws on null or non-numeric text.
     */
    private String close_comment;
    private String comment_show_rule;
    private String logo;
    /**
     * The show and style fields below are also kept as raw text. An empty string and null stay
     * distinct, so a check for one does not catch the other.
     */
    private String list_show_info;
    private String copyright_text;
    private String list_type_show;
    private String top_label_site;
    private String show_index;
    private String wechat_share;
    private String app_style;
    private String top_site_one;
    private String top_site_two;
    private String top_site_three;
    private String article_details_show;

    public String getTop_site_four() {
        return top_site_four;
    }

    public void setTop_site_four(String top_site_four) {
        this.top_site_four = top_site_four;
    }

    public String getClose_comment() {
        return close_comment;
    }

    public void setClose_comment(String close_comment) {
        this.close_comment = close_comment;
    }

    public String getComment_show_rule() {
        return comment_show_rule;
    }

    public void setComment_show_rule(String comment_show_rule) {
        this.comment_show_rule = comment_show_rule;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getList_show_info() {
        return list_show_info;
    }

    public void setList_show_info(String list_show_info) {
        this.list_show_info = list_show_info;
    }

    public String getCopyright_text() {
        return copyright_text;
    }

    public void setCopyright_text(String copyright_text) {
        this.copyright_text = copyright_text;
    }

    public String getList_type_show() {
        return list_type_show;
    }

    public void setList_type_show(String list_type_show) {
        this.list_type_show = list_type_show;
    }

    public String getTop_label_site() {
        return top_label_site;
    }

    public void setTop_label_site(String top_label_site) {
        this.top_label_site = top_label_site;
    }

    public String getShow_index() {
        return show_index;
    }

    public void setShow_index(String show_index) {
        this.show_index = show_index;
    }

    public String getWechat_share() {
        return wechat_share;
    }

    public void setWechat_share(String wechat_share) {
        this.wechat_share = wechat_share;
    }

    public String getApp_style() {
        return app_style;
    }

    public void setApp_style(String app_style) {
        this.app_style = app_style;
    }

    public String getTop_site_one() {
        return top_site_one;
    }

    public void setTop_site_one(String top_site_one) {
        this.top_site_one = top_site_one;
    }

    public String getTop_site_two() {
        return top_site_two;
    }

    public void setTop_site_two(String top_site_two) {
        this.top_site_two = top_site_two;
    }

    public String getTop_site_three() {
        return top_site_three;
    }

    public void setTop_site_three(String top_site_three) {
        this.top_site_three = top_site_three;
    }

    public String getArticle_details_show() {
        return article_details_show;
    }

    public void setArticle_details_show(String article_details_show) {
        this.article_details_show = article_details_show;
    }
}
