/*
 * Callbacks from DownloadApi; both are delivered on the main thread.
 */
package com.pelnelix.ventures.tm_news.util;

/**
 * 文件下载回调
 */
public interface DownloadCallBack {
    void onFinish();

    void onLoad();
}
