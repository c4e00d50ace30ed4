/*
 * Shared constants: a preferences key, a cache path under external storage, and page sizes with
 * first-page indices for paged lists.
 */
package com.pelnelix.ventures.tm_news.constant;

import android.os.Environment;

public class Config {

    public static final String SP_SUBSCRIBE_INFO="SP_SUBSCRIBE_INFO";


    public static final String SDCARD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String DEFAULT_CACHE_DIR = SDCARD_DIR + "/TMDroidPlayer";

    /**每页获取10个数据*/
    public static final int PAGE_SIZE = 10;
    public static final int LIST_PAGE_SIZE = 20;
    /**
     * Zero-based, unlike LIST_FIRST_PAGE which counts from 1.
     */
    public static final int PAGE_INDEX_FIRST = 0;
    public static final int LIST_FIRST_PAGE = 1;

    /**积分商城每次展示4个商品*/
    public static final int POINT_SHOP_PAGESIZE = 4;

}
