/*
 * Plain subclass of the library ExpandableTextView that only forwards the three standard view
 * constructors, so it can be referenced from layouts under this package.
 */
package com.pelnelix.ventures.tm_news.widget.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

public class CExpandableTextView extends ExpandableTextView {
    public CExpandableTextView(Context context) {
        super(context);
    }

    public CExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
