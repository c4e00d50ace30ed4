/*
 * A FrameLayout that builds its own children: a transparent 44dp square back button at the start,
 * vertically centered, and an empty container at the end with a 15dp right margin. Callers reach
 * the button through getLeftImageButton to attach a click handler, and fill the right side with
 * setRightView.
 */
package com.pelnelix.ventures.tm_subscribe.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_subscribe.utils.SizeUtils;

/**
 * 标题栏：左侧返回按钮，右侧放调用方给的 View
 */
public class TitleBar extends FrameLayout {

    private final ImageButton leftImageButton;
    private final FrameLayout rightLayout;

    /**
     * Only the attribute-set constructor is provided.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = SizeUtils.dp2px(context, 44);
        leftImageButton = new ImageButton(context);
        leftImageButton.setBackgroundColor(Color.TRANSPARENT);
        leftImageButton.setImageResource(R.drawable.ic_back_core_white);
        addView(leftImageButton, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        rightLayout = new FrameLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        params.rightMargin = SizeUtils.dp2px(context, 15);
        addView(rightLayout, params);
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public void setRightView(View view) {
        // Clearing the container first keeps at most one view on the right side.
        rightLayout.removeAllViews();
        rightLayout.addView(view);
    }
}
