/* Stand-in for ARouter (arouter-api 1.5.2 is support-library based and needs ARouter.init): the app routes
 * nothing through it and no field is marked for injection, so inject does nothing. */
package com.alibaba.android.arouter.launcher;

public final class ARouter {

    private static final ARouter INSTANCE = new ARouter();

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public void inject(Object thiz) {
    }
}
