package com.system.tianmayunxi.zp01yx_bwusb.base;

import androidx.appcompat.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * 社区模块 Activity 基类。页面主题由子类的 getThemeResId() 给出：ContextThemeWrapper 已有同名方法
 * （android-all 里是 public，SDK 里隐藏），这里不再声明。
 */
public abstract class TMBaseActivity extends AppCompatActivity {

    /**
     * Fragment 切换动画
     */
    public abstract FragmentAnimator onCreateFragmentAnimator();
}
