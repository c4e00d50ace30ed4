/*
 * Holds two int settings and one string as plain serializable data, stored and returned unchanged;
 * the ints default to 0 and dot_url to null until set.
 */
package com.pelnelix.ventures.tm_news.bean.v3;

import java.io.Serializable;

public class Remarks implements Serializable {

    private int hide_dot;
    private int hide_title;
    private String dot_url;

    public int getHide_dot() {
        return hide_dot;
    }

    public void setHide_dot(int hide_dot) {
        this.hide_dot = hide_dot;
    }

    public int getHide_title() {
        return hide_title;
    }

    public void setHide_title(int hide_title) {
        this.hide_title = hide_title;
    }

    public String getDot_url() {
        return dot_url;
    }

    public void setDot_url(String dot_url) {
        this.dot_url = dot_url;
    }
}
