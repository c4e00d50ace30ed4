package com.system.tianmayunxi.zp01yx_bwusb.base;

/**
 *  Model：获取显示的数据
 *  View：界面展示数据，与用户交互（MVPBasePresenter）
 * MVPBasePresenter：MVPBasePresenter可以从Model层那里请求数据后，会将数据按照需求，返回给对应的View；View只需要设置数据即可；
 */
public interface MVPBaseView {

    /**
     * 显示信息
     */
    void showMessage(int what, String message);
}
