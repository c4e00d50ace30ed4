/*
 * Formats an epoch-millisecond timestamp as month-day hour:minute in the default time zone,
 * returning an empty string for 0.
 */
package com.pelnelix.ventures.tm_news.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * desc : 时间戳转换工具
 */
public class DateUtil {

    public static String timeStamp2Date(long timestamp) {
        if (timestamp == 0) {
            return "";
        }

        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return sdf.format(new Date(timestamp));
    }
}
