/*
 * Immutable event: the activity, an int type and a JSON string fixed in the constructor; it holds
 * a strong reference to the activity.
 */
package com.pelnelix.ventures.event;

import android.app.Activity;

/**
 * 用户行为事件（阅读、分享、评论），由宿主应用接收
 */
public class TMOperateEvent {

    private final Activity activity;
    private final int type;
    private final String json;

    public TMOperateEvent(Activity activity, int type, String json) {
        this.activity = activity;
        this.type = type;
        this.json = json;
    }

    public Activity getActivity() {
        return activity;
    }

    public int getType() {
        return type;
    }

    public String getJson() {
        return json;
    }
}
