/*
 * Sets the server address and the global toast helper once per process, before any activity is
 * created.
 */
package com.pelnelix.ventures;

import android.app.Application;

import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.widget.toast.TMToast;

/**
 * 应用入口：服务器地址、全局提示在任何界面打开之前就绪
 */
public class TMApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        TMServerConfig.init(this);
        TMToast.init(this);
    }
}
