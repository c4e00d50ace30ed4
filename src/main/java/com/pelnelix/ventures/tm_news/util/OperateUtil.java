/*
 * Reports a news operation (reading, sharing or commenting on an article) to the rest of the app.
 * Each method builds a Gson JsonObject with a behavior code, the shared component code, the
 * article id, mode and title, plus one extra field for share or comment. It serializes the object
 * and posts it inside a TMOperateEvent on the default EventBus, so it reaches whatever subscribers
 * are registered there. The Context passed in must be an Activity, because every method casts it.
 */
package com.pelnelix.ventures.tm_news.util;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.event.TMOperateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 新闻操作（阅读新闻、分享新闻、评论新闻）
 */
public class OperateUtil {

    /**
     * Sent as "component_code" in every payload, so all three operations carry the same value.
     */
    private static final String COMPONENT_CODE = "tenma01zx_eqlil";

    /**
     * 阅读新闻
     *
     * @param newsId 新闻ID
     * @param title  标题
     */
    public static void readNews(Context context, int newsId, int newsMode, String title) {
        JsonObject object = new JsonObject();
        // The to_behavior value is what tells the three payloads apart: 5 for reading, 6 for
        // sharing and 7 for commenting.
        object.addProperty("to_behavior", 5);
        object.addProperty("component_code", COMPONENT_CODE);
        object.addProperty("article_id", newsId);
        object.addProperty("article_mode", newsMode);
        object.addProperty("title", title);

        // A Context that is not an Activity makes this cast throw ClassCastException before
        // anything is posted.
        TMOperateEvent operateEvent = new TMOperateEvent((Activity) context, 3,
                com.pelnelix.ventures.tools.GsonUtil.gson.toJson(object));
        // Posting is the only effect of this method; nothing is returned and the result of any
        // handling is not seen here.
        EventBus.getDefault().post(operateEvent);
    }

    /**
     * 分享新闻
     *
     * @param newsId  新闻ID
     * @param title   标题
     * @param shareId 分享平台
     */
    public static void shareNews(Context context, int newsId, int newsMode, String title, int shareId) {
        JsonObject object = new JsonObject();
        object.addProperty("to_behavior", 6);
        object.addProperty("component_code", COMPONENT_CODE);
        object.addProperty("article_id", newsId);
        object.addProperty("article_mode", newsMode);
        object.addProperty("title", title);
        // ShareUtil passes the platform code it derived from the share callback here: 1, 2, 4, 5,
        // 6 or 7.
        object.addProperty("share_platform_type", shareId);

        TMOperateEvent operateEvent = new TMOperateEvent((Activity) context, 3,
                com.pelnelix.ventures.tools.GsonUtil.gson.toJson(object));
        EventBus.getDefault().post(operateEvent);
    }

    /**
     * 评论新闻
     *
     * @param newsId  新闻ID
     * @param title   标题
     * @param comment 评论内容
     */
    public static void commentNews(Context context, int newsId, int newsMode, String title, String comment) {
        JsonObject object = new JsonObject();
        object.addProperty("to_behavior", 7);
        object.addProperty("component_code", COMPONENT_CODE);
        object.addProperty("article_id", newsId);
        object.addProperty("article_mode", newsMode);
        object.addProperty("title", title);
        // The comment text goes in as given, and Gson escapes it when the object is serialized.
        object.addProperty("comment_content", comment);

        TMOperateEvent operateEvent = new TMOperateEvent((Activity) context, 3,
                com.pelnelix.ventures.tools.GsonUtil.gson.toJson(object));
        EventBus.getDefault().post(operateEvent);
    }

}
