/*
 * Read-only record whose fields arrive only through reflection, such as JSON deserialization.
 * ModuleInfo is a static nested class, so it holds no reference to an AppletBean, and no
 * AppletBean field has that type; it is filled and used on its own.
 */
package com.pelnelix.ventures.tm_news.bean.v3;

public class AppletBean {
    private int subscribe_id;
    private int type_id;
    private String type_name;
    private int url_mode;
    private String out_url;
    private String nativeInfo;
    private String param;

    public int getSubscribe_id() {
        return subscribe_id;
    }

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public int getUrl_mode() {
        return url_mode;
    }

    public String getOut_url() {
        return out_url;
    }

    public String getNativeInfo() {
        return nativeInfo;
    }

    public String getParam() {
        return param;
    }

    public static class ModuleInfo {
        private String android_info;
        private String index_url;

        public String getAndroid_info() {
            return android_info;
        }

        public String getIndex_url() {
            return index_url;
        }
    }
}
