/* Stand-in for ShareSDK (MobSDK, not served): the WeChat Moments share target, under the package the app imports. */
package cn.sharesdk.framework;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
