package com.pelnelix.ventures.tm_news.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.util.ACache;
import com.pelnelix.ventures.tm_news.util.StatusBarUtilA;
import com.pelnelix.ventures.tm_news.widget.dialog.ExitPublishTipsDialog;
import com.pelnelix.ventures.tm_news.widget.dialog.SaveDataTipsDialog;

/**
 * A base activity for the news screens that builds theme colours from stored preferences, then
 * tints the status bar area, header, title and back icons in initTheme. It also offers helpers for
 * status-bar height, delayed keyboard display, exit confirmation dialogs and a login check that
 * opens a login screen by an implicit action. Subclasses rely on mContext, aCache and the two
 * theme colours being set in onCreate.
 */
public class NewsBaseActivity extends TMActivity {
    protected Context mContext;    // 上下文
    protected ACache aCache;
    protected int themeColor;
    protected int nightThemeColor;
    /**
     * Public dialog type codes that this class does not read itself.
     */
    public static int DIALOG_GIFT_PICTURE = 1;
    public static int DIALOG_CHECK_PICTURE = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        aCache = ACache.get(this);
        // Color.parseColor throws IllegalArgumentException if the stored theme string is not a
        // valid colour.
        themeColor = Color.parseColor(TMSharedPUtil.getTMThemeColor(this));
        String nightColor = TMSharedPUtil.getTMNightThemeColor(this);
        // If no night colour is stored, nightThemeColor keeps its default of 0.
        if(!TextUtils.isEmpty(nightColor)) {
            nightThemeColor = Color.parseColor(nightColor);
        }
        
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initTheme() {
        // The status bar is made translucent first, so the content draws under it and
        // base_status_ll then fills that gap.
        StatusBarUtilA.translucentStatusBar(this, true);
        super.initTheme();
        try {
            View baseStatusLl = findViewById(R.id.base_status_ll);
            if (baseStatusLl!=null) {
                ViewGroup.LayoutParams params= baseStatusLl.getLayoutParams();
                // Sizes the placeholder view to the status bar so the header sits just below it.
                params.height= getStatusBarHeight();
                baseStatusLl.setLayoutParams(params);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        ViewGroup head = findViewById(R.id.base_header_rl);
        if (head != null) {
            // A stored title-bar bitmap takes priority; the plain theme colour is used only when
            // none is stored.
            if (TMSharedPUtil.getTMTitleBarColor(this)==null) {
                head.setBackgroundColor(themeColor);
            }else{
                head.setBackground(new BitmapDrawable(getResources(),TMSharedPUtil.getTMTitleBarColor(this)));
            }
        }
        TextView textView = findViewById(R.id.title_tv);
        if (textView != null) {
            // The same stored title text colour is used for the title, the subscribe button and
            // both back icons.
            textView.setTextColor(Color.parseColor(TMSharedPUtil.getTMTitleTextColor(this)));
        }
        TextView myTv  = findViewById(R.id.my_subscribe_btn);
        if (myTv != null) {
            myTv.setTextColor(Color.parseColor(TMSharedPUtil.getTMTitleTextColor(this)));
        }
        ImageView backIv = findViewById(R.id.common_back_iv);
        if (backIv != null) {
            backIv.setColorFilter(Color.parseColor(TMSharedPUtil.getTMTitleTextColor(this)));
        }
        ImageView backTwoIv = findViewById(R.id.back_iv);
        if (backTwoIv != null) {
            backTwoIv.setColorFilter(Color.parseColor(TMSharedPUtil.getTMTitleTextColor(this)));
        }
    }

    // 获取状态栏高度
    protected int getStatusBarHeight() {
        int result = 0;
        try {
            // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was
            // not found.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        if(result==0){
            // Falls back to 20 dp rounded up, for example density 2.75 gives ceil(55.0) = 55 px.
            result= (int)Math.ceil(getResources().getDisplayMetrics().density * (float)20);
        }
        return result;
    }

    /**
     * 弹起键盘
     */
    protected void showSoftKeyboard(final EditText editText) {
        // Focus and the keyboard request run 200 ms later; the no-argument Handler binds to the
        // calling thread's Looper, so this must be called from a thread that has one, such as the
        // main thread.
        new Handler().postDelayed(() -> {
            editText.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }, 200);
    }

    /**
     * 显示保存数据提示框
     */
    protected void showSaveDataTipsDialog() {
        // The activity finishes only when the user declines saving (isConfirm is false).
        new SaveDataTipsDialog(mContext, isConfirm -> {
            if (!isConfirm) {
                finish();
            }
        }).show();
    }

    /**
     * 显示退出编辑框
     */
    protected void showExitPublishTipsDialog() {
        // Unlike the save dialog, the activity finishes only when the user confirms.
        new ExitPublishTipsDialog(mContext, isConfirm -> {
            if (isConfirm) {
                finish();
            }
        }).show();
    }


    /**
     * 检查是否登录，未登录则跳转登陆界面
     */
    public boolean isLogin() {
        // An empty or missing token counts as logged out.
        if (TextUtils.isEmpty(TMSharedPUtil.getTMToken(mContext))) {
            // The login screen is opened by an implicit action built from the package name plus
            // ".usercenter.login", so it resolves only if some activity declares that action.
            Intent intent = new Intent(mContext.getPackageName() + ".usercenter.login");
            mContext.startActivity(intent);
            return false;
        }
        return true;
    }
}
