/* Stand-in for GSYVideoPlayer (not served): the player callbacks the app overrides; objects = {title, player}. */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onClickBlankFullscreen(String url, Object... objects);
}
