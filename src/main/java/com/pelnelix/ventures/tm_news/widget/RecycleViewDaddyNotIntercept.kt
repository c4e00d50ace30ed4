/*
 * A RecyclerView that records where a press starts and decides on release whether to intercept,
 * based only on horizontal travel; move events are never intercepted.
 */
package com.pelnelix.ventures.tm_news.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class RecycleViewDaddyNotIntercept : RecyclerView {
    var x1 = 0f
    var x2 = 0f
    var y1 = 0f
    var y2 = 0f

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                x1 = e.x
                y1 = e.y
            }
            MotionEvent.ACTION_UP -> {
                x2 = e.x
                y2 = e.y
                // Example: down at x=100 and up at x=170 is 70 pixels of travel, more than 60, so
                // the up event is stolen; any travel of 60 pixels or less falls through to false.
                if (Math.abs(x1 - x2) < 2) {
                    return false
                } else if (Math.abs(x1 - x2) > 60) {
                    return true
                }
            }
        }
        return false
    }
}
