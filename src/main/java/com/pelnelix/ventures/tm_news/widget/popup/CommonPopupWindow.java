/*
 * The Builder stores the view, size, outside-touch flag and animation style in PopupParams. create
 * makes the window, whose constructor binds a PopupController to it, and then applies the params
 * to that controller. showBottom shows the popup at the bottom of the anchor's window and dims the
 * host activity window; dismiss restores full alpha.
 */
package com.pelnelix.ventures.tm_news.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用弹出框：Builder 收集参数，由 PopupController 套到窗口上；从底部弹出时压暗背景，关闭时恢复
 */
public class CommonPopupWindow extends PopupWindow {

    final PopupController controller;

    private CommonPopupWindow(Context context) {
        controller = new PopupController(context, this);
    }

    public void showBottom(View anchor, float bgAlpha) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(bgAlpha);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Alpha is reset to 1 after every dismiss, whether or not showBottom dimmed the window.
        setBackgroundAlpha(1f);
    }

    private void setBackgroundAlpha(float alpha) {
        // Dimming happens only when the controller's context is an Activity; otherwise showBottom
        // and dismiss leave the host window unchanged.
        if (controller.context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) controller.context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) controller.context).getWindow().setAttributes(params);
        }
    }

    public static class Builder {
        private final PopupController.PopupParams params;

        public Builder(Context context) {
            params = new PopupController.PopupParams(context);
        }

        public Builder setView(View view) {
            params.mView = view;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            params.mWidth = width;
            params.mHeight = height;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            params.isTouchable = touchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            // Choosing an animation style also turns on the show-animation flag.
            params.isShowAnim = true;
            params.animationStyle = animationStyle;
            return this;
        }

        public CommonPopupWindow create() {
            // The window is built with the same context that was given to the params.
            CommonPopupWindow popupWindow = new CommonPopupWindow(params.mContext);
            params.apply(popupWindow.controller);
            return popupWindow;
        }
    }
}
