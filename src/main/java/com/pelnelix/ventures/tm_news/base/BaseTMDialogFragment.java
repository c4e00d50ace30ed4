/*
 * A base dialog fragment that subclasses extend by supplying a layout id and a view-binding
 * callback. The chainable setters store the theme, dim amount, gravity and animation before
 * show(); onCreate applies the theme, and onStart pushes the rest onto the dialog window. All four
 * settings are written to the saved-state bundle and read back on recreation. The show and dismiss
 * overrides ignore calls made while the fragment is already added or the dialog is not showing.
 */
package com.pelnelix.ventures.tm_news.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelnelix.ventures.tm_news.R;

/**
 * 底层基类，继承于androidx的DialogFragment
 * <p>
 * BaseTMDialogFragment弹窗封装基类
 */
public abstract class BaseTMDialogFragment extends DialogFragment {

    /**
     * Bundle keys for the four settings; onSaveInstanceState writes them and onCreate reads them
     * with the same defaults as the field initialisers.
     */
    private static final String THEME_ID = "bdf_theme_id";

    private static final String ANIM_STYLE = "bdf_anim_style";

    private static final String DIM_AMOUNT = "bdf_dim_amount";

    private static final String GRAVITY = "bdf_gravity";

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected FragmentActivity currentActivity;

    @StyleRes
    private int themeId = R.style.BaseDialogStyle;

    @StyleRes
    private int animStyle = 0;

    @FloatRange(from = 0, to = 1)
    private float dimAmount = 0.5F;

    /**
     * NO_GRAVITY means leave the window's own gravity untouched and pick no default animation.
     */
    private int gravity = Gravity.NO_GRAVITY;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        currentActivity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored values replace whatever the setters set, so a recreated dialog keeps its
        // earlier look.
        if (null != savedInstanceState) {
            animStyle = savedInstanceState.getInt(ANIM_STYLE, 0);
            dimAmount = savedInstanceState.getFloat(DIM_AMOUNT, 0.5F);
            gravity = savedInstanceState.getInt(GRAVITY, Gravity.NO_GRAVITY);
            themeId = savedInstanceState.getInt(THEME_ID, R.style.BaseDialogStyle);
        }
        // The theme is applied here, so setThemeId only has an effect if called before the
        // fragment is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, themeId);
    }

    // 在onStart中获取Dialog的Window并设置参数
    @Override
    public void onStart() {
        super.onStart();
        initDialogParams();
    }

    /**
     * 初始化Dialog的参数
     */
    private void initDialogParams() {
        // Runs on every onStart, so the window settings are reapplied each time the dialog becomes
        // visible again.
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;
            if (gravity != Gravity.NO_GRAVITY) {
                params.gravity = gravity;
            }
            // 设置动画
            if (gravity == Gravity.START || gravity == (Gravity.START | Gravity.BOTTOM) || gravity == (Gravity.START | Gravity.TOP)) {
                // A default is chosen only when no animation was set, and it is written back to
                // the field, so it is saved and reused on later starts.
                if (animStyle == 0) {
                    animStyle = R.style.LeftAnimation;
                }
            } else if (gravity == Gravity.TOP) {
                if (animStyle == 0) {
                    animStyle = R.style.TopAnimation;
                }
            } else if (gravity == Gravity.END || gravity == (Gravity.END | Gravity.BOTTOM) || gravity == (Gravity.END | Gravity.TOP)) {
                if (animStyle == 0) {
                    animStyle = R.style.RightAnimation;
                }
            } else if (gravity == Gravity.BOTTOM) {
                if (animStyle == 0) {
                    animStyle = R.style.BottomAnimation;
                }
            }
            // If nothing matched and no style was set, 0 is passed here.
            window.setWindowAnimations(animStyle);
            // Writes the changed dim amount and gravity back; changes to the copy from
            // getAttributes() do nothing until this call.
            window.setAttributes(params);
        }
    }

    /**
     * 显示主题样式，必须在show()方法之前调用
     */
    public BaseTMDialogFragment setThemeId(@StyleRes int themeId) {
        this.themeId = themeId;
        return this;
    }

    /**
     * 背景暗度，必须在show()方法之前调用
     */
    public BaseTMDialogFragment setDimAmount(@FloatRange(from = 0, to = 1) Float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /**
     * 显示位置，必须在show()方法之前调用
     */
    public BaseTMDialogFragment setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 是否点击弹框外部消失
     */
    public BaseTMDialogFragment setOutCancelable(Boolean out) {
        setCancelable(out);
        return this;
    }

    /**
     * 设置动画样式，为0时按显示位置选择默认动画
     */
    public BaseTMDialogFragment setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentViewId(), container);
    }

    /**
     * 子类必须实现用来初始化ui的方法，当然并不一定要用到
     */
    public abstract void onBindView(View view, Bundle savedInstanceState);

    /**
     * 子类必须实现用来初始化布局文件的方法
     *
     * @return layoutId
     */
    protected abstract int getContentViewId();

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        // 子类在onBindView中初始化ui
        onBindView(view, savedInstanceState);
    }

    /**
     * 重写show方法，放置重复添加
     *
     * @param fragment fragment
     */
    protected void show(Fragment fragment) {
        // The tag joins the host's class name and this dialog's class name, for example
        // "MainActivity_ShareDialog".
        show(fragment.getFragmentManager(), fragment.getClass().getSimpleName() + "_" + this.getClass().getSimpleName());
    }

    /**
     * 重写show方法，放置重复添加
     *
     * @param activity activity
     */
    protected void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), activity.getClass().getSimpleName() + "_" + this.getClass().getSimpleName());
    }

    /**
     * 重写show方法，放置重复添加
     *
     * @param manager manager
     * @param tag     tag
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // If this instance is already added, the call returns without showing it a second time.
        if (isAdded()) {
            return;
        }
        super.show(manager, tag);
    }

    /**
     * 重写show方法，放置重复添加
     *
     * @param manager manager
     * @param tag     tag
     */
    @Override
    public void showNow(FragmentManager manager, String tag) {
        if (isAdded()) {
            return;
        }
        super.showNow(manager, tag);
    }

    /**
     * 重写dismiss,防止引起崩溃
     */
    @Override
    public void dismiss() {
        Dialog dialog = getDialog();
        // Dismissing is skipped when there is no dialog or it is not on screen.
        if (null != dialog && dialog.isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(THEME_ID, themeId);
        outState.putInt(ANIM_STYLE, animStyle);
        outState.putFloat(DIM_AMOUNT, dimAmount);
        outState.putInt(GRAVITY, gravity);
    }

}
