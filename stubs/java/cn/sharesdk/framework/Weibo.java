/* Stand-in for ShareSDK (MobSDK, not served): the Sina Weibo share target, under the package the app imports. */
package cn.sharesdk.framework;

public class Weibo extends Platform {

    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }
}
