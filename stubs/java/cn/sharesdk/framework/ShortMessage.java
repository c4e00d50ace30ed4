/* Stand-in for ShareSDK (MobSDK, not served): the text message share target, under the package the app imports. */
package cn.sharesdk.framework;

public class ShortMessage extends Platform {

    public static final String NAME = "ShortMessage";

    @Override
    public String getName() {
        return NAME;
    }
}
