/*
 * Returns a copy of the text in which every non-overlapping occurrence of the key gets a
 * foreground colour span. A null text becomes an empty result, and a null or empty key returns the
 * text without highlighting.
 */
package com.pelnelix.ventures.tm_news.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * 搜索结果里把关键词（每一处）标成主题色
 */
object SpannableUtil {

    fun stringToHighLight(text: String?, key: String?, colorHex: String, ignoreCase: Boolean): CharSequence {
        val source = text ?: ""
        val span = SpannableString(source)
        // An empty key has to stop here, because indexOf would keep matching it at the same index
        // and the loop would never end.
        if (key.isNullOrEmpty()) {
            return span
        }
        val color = Color.parseColor(colorHex)
        // Each new search starts at the end of the previous match, so matches never overlap. For
        // example, text "aaaa" with key "aa" gets spans at 0..2 and 2..4, and text "aaa" gets only
        // 0..2.
        var index = source.indexOf(key, 0, ignoreCase)
        while (index >= 0) {
            span.setSpan(ForegroundColorSpan(color), index, index + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            index = source.indexOf(key, index + key.length, ignoreCase)
        }
        return span
    }
}
