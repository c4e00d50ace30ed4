/*
 * Holds the view only through a weak reference, from attachView until detachView. Presenters
 * should check isViewAttached before getView.
 */
package com.system.tianmayunxi.zp01yx_bwusb.base;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class MVPBasePresenter<V> {
    /**
     * 弱引用持有View
     */
    protected Reference<V> mViewRef;

    /**
     * 关联
     */
    public void  attachView(V  view){
        mViewRef =new WeakReference<V>(view);
    }

    /**
     * 得到关联View
     */
    protected  V getView(){
        // Has no null check, so calling it before attachView or after detachView throws
        // NullPointerException.
        return mViewRef.get();
    }

    /**
     * 判断是否与View建立了关联
     */
    public  boolean isViewAttached(){
        return mViewRef!=null&&mViewRef.get()!=null;
    }

    /**
     * 解除关联
     */
    public void detachView(){
        if (mViewRef!=null){
            mViewRef.clear();
            mViewRef = null;
        }
    }
}
