package com.pelnelix.ventures.tm_subscribe.event;

/**
 * Most posters send the defaults: not from the home page, id 0, not followed.
 */
public class RefreshFollowedSubscribeEvent {
    // 是否来自订阅首页
    public boolean isFromSubscribeHomePage = false;
    public int subscribeId;
    // 是否关注
    public boolean isFollow;
}
