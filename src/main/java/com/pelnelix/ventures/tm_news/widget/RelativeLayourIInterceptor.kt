/*
 * A RelativeLayout whose onInterceptTouchEvent always returns false, so it never takes a touch
 * event away from its children and every gesture reaches them first.
 */
package com.pelnelix.ventures.tm_news.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class RelativeLayourIInterceptor : RelativeLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
