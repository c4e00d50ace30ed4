/* Stand-in for ShareSDK (MobSDK, not served): the QQ share target, under the package the app imports. */
package cn.sharesdk.framework;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
