/* Stand-in for ShareSDK (MobSDK, not served): the WeChat friends share target, under the package the app imports. */
package cn.sharesdk.framework;

public class WeChat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
