/*
 * Builds the content and window settings of a PopupWindow: PopupParams gathers the view, size,
 * touch and animation options, and its apply method pushes them through PopupController's private
 * setters onto the one PopupWindow given to the controller's constructor. A content View given
 * directly wins over a layout resource id. Setting either one clears the other before the content
 * view is installed.
 */
package com.pelnelix.ventures.tm_news.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

class PopupController {

    Context context;
    private int layoutResId;
    private View mView;
    View mPopupView;

    private PopupWindow popupWindow;
    private Window mWindow;

    PopupController(Context context, PopupWindow popupWindow) {
        this.context = context;
        this.popupWindow = popupWindow;
    }

    public void setView(int layoutResId) {
        mView = null;
        this.layoutResId = layoutResId;
        // 初始化弹出框View
        installContent();
    }

    public void setView(View view) {
        this.mView = view;
        layoutResId = 0;
        // 初始化弹出框View
        installContent();
    }

    /**
     * Inflates the layout with a null parent, so the root's layout params from the XML are not
     * applied. The resulting view becomes the window's content.
     */
    private void installContent() {
        // 使用layoutId创建View 并且给PopupWindow设置View
        if (layoutResId != 0) {
            mPopupView = LayoutInflater.from(context).inflate(layoutResId, null);
        } else if (mView != null) {
            mPopupView = mView;
        }
        popupWindow.setContentView(mPopupView);
    }

    /**
     * A zero in either dimension makes both wrap content. For example, width 300 with height 0
     * gives a popup that wraps its content in both directions.
     */
    private void setWidthAndHeight(int width, int height) {
        if (width == 0 || height == 0) {
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
        }
    }

    private void setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
    }

    /**
     * Outside touch and focus both follow the same flag. The window always gets a fully
     * transparent ColorDrawable as its background.
     */
    private void setOutsideTouchable(boolean touchable) {
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(touchable);
        popupWindow.setFocusable(touchable);
    }

    static class PopupParams {
        /**
         * Context 全局Context
         */
        public Context mContext;
        /**
         * 布局的id
         */
        public int layoutResId;

        public View mView;
        /**
         * 动画的样式
         */
        public int animationStyle;
        public boolean isShowAnim;
        /**
         * 宽度
         */
        public int mWidth;
        /**
         * 高度
         */
        public int mHeight;
        /**
         * 是否可以触摸
         */
        public boolean isTouchable = true;

        public PopupParams(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * Content is installed first; with neither mView nor a non-zero layoutResId, it throws
         * IllegalArgumentException before touching the window. When isShowAnim is false, the
         * window's animation style is left unchanged.
         */
        public void apply(PopupController controller) {
            if (mView != null) {
                controller.setView(mView);
            } else {
                if (this.layoutResId == 0) {
                    throw new IllegalArgumentException("PopupView's contentView is null");
                }
                controller.setView(this.layoutResId);
            }
            controller.setWidthAndHeight(this.mWidth, this.mHeight);
            controller.setOutsideTouchable(this.isTouchable);
            // 设置动画
            if (this.isShowAnim) {
                controller.setAnimationStyle(this.animationStyle);
            }
        }
    }
}
