/*
 * Read-only subscription entry, except for the like flag.
 */
package com.pelnelix.ventures.tm_news.bean.v3;

public class SubscribeListBean {
    private int subscribe_id;
    private int is_open;
    private int delete_time;
    private String head_logo;
    private String name;
    /**
     * The only setter, letting a toggle update the cached entry in place without rebuilding it.
     */
    private boolean is_like;

    public int getSubscribe_id() {
        return subscribe_id;
    }

    public int getIs_open() {
        return is_open;
    }

    public int getDelete_time() {
        return delete_time;
    }

    public String getHead_logo() {
        return head_logo;
    }

    public String getName() {
        return name;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }
}
