/*
 * Lets the user drag this layout within a fixed area and, on release, snaps it to the nearest edge
 * by replacing its layout params. onMeasure caches the view's size and the area limits from
 * UiUtil, which onTouchEvent uses to clamp every move. isDrag lets callers tell whether the last
 * gesture moved the view.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.pelnelix.ventures.tm_news.util.UiUtil;
import com.pelnelix.ventures.tools.TMDensity;

public class DragRelativeLayout extends RelativeLayout {
    private float downX;
    private float downY;
    private int maxWidth;
    private int maxHeight;
    private int width;
    private int height;
    private Context context;
    /**
     * Set to false on each ACTION_DOWN and to true once a move passes the 3-pixel threshold, so
     * callers can tell a drag from a tap.
     */
    private boolean isDrag = false;

    public boolean isDrag() {
        return isDrag;
    }


    //构造函数
    public DragRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public DragRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DragRelativeLayout(Context context) {
        super(context);
        this.context = context;
    }

    public DragRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取控件宽高
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // The limits come from UiUtil rather than from the parent, and they are read again on
        // every measure.
        maxWidth = UiUtil.getMaxWidth(context);
        maxHeight = UiUtil.getMaxHeight(context);
    }

    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super still runs for press and click handling, but its result is ignored; while enabled,
        // this view always consumes the event.
        super.onTouchEvent(event);
        //判断是否可以拖动
        if (this.isEnabled()) {
            int maxLeft, maxTop, maxRight, maxBottom;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDrag = false;
                    // Coordinates are relative to the view; because the view moves under the
                    // finger, the offset from this down point is the step for each move.
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: a down at (50,50) and a move to (60,52) give diff (10,2); 10 is
                    // over 3, so the view shifts right by 10 and down by 2.
                    float diffX = event.getX() - downX;
                    float diffY = event.getY() - downY;
                    //防抖动
                    if (Math.abs(diffX) > 3 || Math.abs(diffY) > 3) {
                        //获取移动后的位置
                        int left = (int) (getLeft() + diffX);
                        int top = (int) (getTop() + diffY);
                        // Clamping keeps the size: a left of -8 becomes 0 and right becomes width;
                        // a bottom beyond maxHeight is pinned there and top becomes bottom -
                        // height.
                        int right = left + width;
                        int bottom = top + height;

                        //X轴边界限制
                        if (left < 0) {
                            left = 0;
                            right = left + width;
                        } else if (right > maxWidth) {
                            right = maxWidth;
                            left = right - width;
                        }
                        //Y轴边界限制
                        if (top < 0) {
                            top = 0;
                            bottom = top + height;
                        } else if (bottom > maxHeight) {
                            bottom = maxHeight;
                            top = bottom - height;
                        }
                        layout(left, top, right, bottom);
                        isDrag = true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    setPressed(false);
                    break;
                case MotionEvent.ACTION_UP:
                    //设置为默认状态
                    setPressed(false);
                    // On release the view is fixed at 100 x 115 dp and placed by margins against
                    // the closest edge.
                    RelativeLayout.LayoutParams params = new LayoutParams(
                            TMDensity.dipToPx(context, 100),
                            TMDensity.dipToPx(context, 115));
                    // These are the gaps to the four edges, and the smallest one wins. Example:
                    // left 20, top 300, right gap 200, bottom 400 gives margins (0,300), flush
                    // left. On a tie the later checks overwrite, so top and bottom beat left and
                    // right.
                    maxLeft = this.getLeft();
                    maxTop = this.getTop();
                    maxRight = maxWidth - getRight();
                    maxBottom = maxHeight - getBottom();
                    if (maxLeft <= maxRight && maxLeft <= maxTop && maxLeft <= maxBottom) {
                        params.setMargins(0, maxTop, 0, 0);
                    }
                    if (maxRight <= maxLeft && maxRight <= maxTop && maxRight <= maxBottom) {
                        // maxLeft + maxRight equals maxWidth minus the view's width, which puts
                        // the right side at maxWidth.
                        params.setMargins(maxLeft + maxRight, maxTop, 0, 0);
                    }
                    if (maxTop <= maxLeft && maxTop <= maxRight && maxTop <= maxBottom) {
                        params.setMargins(maxLeft, 0, 0, 0);
                    }
                    if (maxBottom <= maxLeft && maxBottom <= maxRight && maxBottom <= maxTop) {
                        params.setMargins(maxLeft, maxTop + maxBottom, 0, 0);
                    }
                    setLayoutParams(params);
                    break;
            }
            return true;
        }
        return false;
    }

}
