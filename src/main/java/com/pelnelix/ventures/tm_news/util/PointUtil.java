/*
 * Reads the points awarded in a server response and shows a toast naming the action that earned
 * them. Callers pass the result of getPoint straight into showToast, so the -1 that getPoint
 * returns for a response with no points shows no toast.
 */
package com.pelnelix.ventures.tm_news.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.widget.toast.TMToast;

/**
 * 积分工具类
 */
public class PointUtil {

    /**
     * Action codes accepted by showToast; ShareUtil passes the literal 5, which matches
     * POINT_TYPE_SHARE.
     */
    public static final int POINT_TYPE_SHARE = 5;
    public static final int POINT_TYPE_READ = 1;
    public static final int POINT_TYPE_COMMENT = 2;
    public static final int POINT_TYPE_LIKE = 4;
    public static final int POINT_TYPE_PRAISE = 3;
    public static final int POINT_TYPE_PUBLISH = 6;

    public static void showToast(int action, int point) {
        // Zero or negative points, including the -1 from getPoint, show nothing.
        if (point <= 0) {
            return;
        }
        // An action code not listed below falls through the switch, so no toast is shown.
        switch (action) {
            case POINT_TYPE_READ:
                TMToast.show("阅读资讯 积分+" + point);
                break;
            case POINT_TYPE_COMMENT:
                TMToast.show("评论资讯 积分+" + point);
                break;
            case POINT_TYPE_PRAISE:
                TMToast.show("点赞资讯 积分+" + point);
                break;
            case POINT_TYPE_LIKE:
                TMToast.show("收藏资讯 积分+" + point);
                break;
            case POINT_TYPE_SHARE:
                TMToast.show("分享资讯 积分+" + point);
                break;
            case POINT_TYPE_PUBLISH:
                TMToast.show("发布资讯 积分+" + point);
                break;
        }
    }

    /**
     * Expects a response shaped like {"data": {"point": n}} and returns n. It returns -1 when the
     * object is null, has no "data", has a "data" that is not an object, or has no "point".
     */
    public static int getPoint(JsonObject data) {
        if (null != data && data.has("data")) {
            JsonElement element = data.get("data");
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (object.has("point")) {
                    // getAsInt throws if "point" holds a value that cannot be read as a number.
                    return object.get("point").getAsInt();
                }
            }
        }
        return -1;
    }
}
