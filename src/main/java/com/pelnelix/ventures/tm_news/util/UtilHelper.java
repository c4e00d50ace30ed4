/*
 * Touch helpers: a like-button throttle keyed on one static timestamp shared by all callers,
 * hiding the soft keyboard on a touch outside an EditText, and a URL flag check.
 */
package com.pelnelix.ventures.tm_news.util;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tianma.tm_new_time.util.AppUtil;

public class UtilHelper {
	private static final int MIN_CLICK_DELAY_TIME = 1000;
	private static final int LIKE_MIN_CLICK_DELAY_TIME = 30000;
	private static long lastClickTime = 0;

	/**
	 * 点赞 距上次点击30秒后可以再点
	 */
	public static boolean isLikeFastClick() {
		// Returns true only when at least 30 seconds have passed since the previous call. The very
		// first call returns false because lastClickTime is still 0. Every call resets the
		// timestamp, whatever it returns.
		boolean flag = false;
		long currentClickTime = System.currentTimeMillis();
		if ((currentClickTime - lastClickTime) >= LIKE_MIN_CLICK_DELAY_TIME) {
			if (lastClickTime > 0){
				flag = true;
			}
		}
		lastClickTime = currentClickTime;
		return flag;
	}

	/**
	 * Acts only when view is an EditText. The event coordinates are compared with the view's
	 * rectangle, built from getLocationInWindow and its size, and the keyboard is hidden when the
	 * touch falls outside it.
	 */
	public static void hideKeyboard(MotionEvent ev, View view, Activity activity) {
		try {
			if (view instanceof EditText) {
				int[] location = { 0, 0 };
				view.getLocationInWindow(location);
				int left = location[0];
				int top = location[1];
				int right = left + view.getWidth();
				int bootom = top + view.getHeight();
				// 判断焦点位置坐标是否在空间内，如果位置在控件外，则隐藏键盘
				if (ev.getRawX() < left || ev.getRawX() > right
						|| ev.getY() < top || ev.getRawY() > bootom) {
					// 隐藏键盘
					IBinder token = view.getWindowToken();
					InputMethodManager inputMethodManager = (InputMethodManager) activity
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputMethodManager.hideSoftInputFromWindow(token,
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * True when AppUtil.getValueByName gives "1" for either spelling of the isNewJS key.
	 */
	public static boolean isNewJS(String url) {
		return "1".equals(AppUtil.getValueByName(url, "isNewJS")) || "1".equals(AppUtil.getValueByName(url, "isnewjs"));
	}

}
