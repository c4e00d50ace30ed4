/* Stand-in for ShareSDK (MobSDK, not served): the QQ Zone share target, under the package the app imports. */
package cn.sharesdk.framework;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    @Override
    public String getName() {
        return NAME;
    }
}
