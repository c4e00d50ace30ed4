/*
 * Reads HTML from a rich editor to list its image sources, strip it to plain text, or tell whether
 * it holds neither.
 */
package com.pelnelix.ventures.tm_news.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * RichEditor 产出的 html 的取图、取纯文本
 */
public class RichUtils {

    /**
     * Captures only quoted src values; an unquoted src attribute is not matched.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?src\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    public static List<String> returnImageUrlsFromHtml(String html) {
        List<String> urls = new ArrayList<>();
        if (TextUtils.isEmpty(html)) {
            return urls;
        }
        Matcher m = IMG_SRC.matcher(html);
        while (m.find()) {
            urls.add(m.group(1));
        }
        return urls;
    }

    public static String returnOnlyText(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        // <br> becomes a newline before all tags are removed, and &amp; is decoded last, so
        // &amp;lt; yields &lt; rather than <.
        return html.replaceAll("(?i)<br\\s*/?>", "\n")
                .replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&amp;", "&")
                .trim();
    }

    /**
     * 既无文字也无图片即为空
     */
    public static boolean isEmpty(String html) {
        // HTML made only of <p>&nbsp;</p> strips to blank and so counts as empty, while a lone
        // <img> does not.
        return TextUtils.isEmpty(returnOnlyText(html)) && returnImageUrlsFromHtml(html).isEmpty();
    }
}
