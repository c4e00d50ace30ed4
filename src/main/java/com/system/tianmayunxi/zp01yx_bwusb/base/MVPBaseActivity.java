/*
 * Base activity that builds every screen in a fixed order during onCreate: the subclass's init,
 * then theme, layout, view binding, route injection and presenter attach. After that it loads the
 * cached token, user and user id, calls initDatas and registers with AppManager. onDestroy
 * reverses the registration and detaches the presenter. Helpers pass an optional "filter" map
 * between activities as an intent extra and parse JSON into a map.
 */
package com.system.tianmayunxi.zp01yx_bwusb.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.system.tianmayunxi.zp01yx_bwusb.utils.AppManager;
import com.system.tianmayunxi.zp01yx_bwusb.utils.SPUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * MVP:Activity基类
 *
 */
 public abstract  class MVPBaseActivity<V,P extends MVPBasePresenter<V>> extends TMBaseActivity {

    /**
     * Stays null unless a non-empty id is cached.
     */
    public String mUserId;

    public String mUser;

    /**
     * 布局界面
     */
    protected abstract int getLayoutResId();

    /**
     * 代表当前的Presenter
     */
    protected P mPresenter;

    /**
     * 代表当前的布局主题
     */
    @Override
    protected abstract int getThemeResId();


    protected abstract void init(Bundle savedInstanceState);


    /**
     * 加载数据方法
     */
    protected abstract void initDatas();


    protected abstract P createPresenter();

    /**
     * Stays null when no non-empty token is stored.
     */
    public String mtoken;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and ButterKnife.bind, so bound views are not yet available
        // inside init.
        init(savedInstanceState);

        setTheme(getThemeResId());
        View contentView = LayoutInflater.from(this).inflate(getLayoutResId(), null);
        setContentView(contentView);

        // Must follow setContentView so the annotated views can be found in the inflated layout.
        ButterKnife.bind(this);

        // 注入组件
        ARouter.getInstance().inject(this);
        // 初始化Activity的Presenter
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast is unchecked because V is erased. A subclass that does not implement V only
            // fails later, when the presenter uses it as V.
            mPresenter.attachView((V) this);
        }
        String token = BaseConfig.getToken(getThisContext());
        if (!TextUtils.isEmpty(token)) {
            this.mtoken = token;
        }

        String cachedUser = (String) SPUtils.get(MVPBaseActivity.this.getThisContext(), BaseConfig.USER, "");
        if (!TextUtils.isEmpty(cachedUser)) {
            this.mUser = cachedUser;
        }

        String cachedUserId = (String) SPUtils.get( MVPBaseActivity.this.getThisContext(), BaseConfig.USERID, "");
        if (!TextUtils.isEmpty(cachedUserId)) {
            this.mUserId = cachedUserId;
        }

        // 加载数据
        initDatas();
        /*将当前页面添加到Activity堆栈进行管理*/
        AppManager.addActivity(this);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        /*平滑切换*/
        return new DefaultHorizontalAnimator();
    }

    /**
     * 筛选条件
     */
    public HashMap<String, Object> getFilter() {
        // Returns null, not an empty map, when there is no intent or no "filter" extra. Callers
        // must null-check.
        if (getIntent() == null || getIntent().getSerializableExtra("filter") == null) {
            return null;
        } else {
            return (HashMap<String, Object>) getIntent().getSerializableExtra("filter");
        }
    }

    /**
     * 获取Map集合
     */
    public HashMap<String, Object> getHashMapByParams(String detailJson) {
        // Null or empty input gives a new empty map. JSON numbers become Double, so "{\"n\":1}"
        // yields n = 1.0.
        if (TextUtils.isEmpty(detailJson)) {
            return new HashMap<String, Object>();
        } else {
            // 代表 Map<String,Object> 的类型
            Type listType = new TypeToken<HashMap<String, Object>>() {
            }.getType();
            return new Gson().fromJson(detailJson, listType);
        }
    }

    public void goToActivity(Class<?> target) {
        // Passes a null filter, so the started activity's getFilter returns null.
        goToActivity(target, null);
    }

    public void goToActivity(Class<?> target, HashMap<String, Object> filter) {
        Intent intent = new Intent();
        intent.setClass(this, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (filter != null) {
            // Stored under the same "filter" key that getFilter reads. Every value must be
            // Serializable for the extra to be written.
            intent.putExtra("filter", filter);
        }
        startActivity(intent);
    }

    public Context getThisContext() {
        return this;
    }

    /**
     * 关闭Activity
     */
    public void CloseActivity() {
        finish();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters first, then detaches, so the presenter's isViewAttached returns false after
        // this.
        AppManager.removeActivity(this);
        if (mPresenter != null) {
            mPresenter.detachView();

        }
    }

}
