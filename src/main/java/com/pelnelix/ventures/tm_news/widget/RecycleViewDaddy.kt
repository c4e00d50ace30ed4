/*
 * A RecyclerView that intercepts every touch sequence from its first down event, so its children
 * never receive touches and the list handles each gesture itself.
 */
package com.pelnelix.ventures.tm_news.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class RecycleViewDaddy : RecyclerView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return true
    }
}
