/*
 * Read-only model of a top-site entry: an image URL plus a second slot whose jump type sits beside
 * an article, an outside URL and two component-info objects, each held in a nested bean. With only
 * getters and no setters, the fields can be filled only by reflection, as Gson does. Fields typed
 * Object keep whatever the JSON parser yields for that value, so callers must check the runtime
 * type before casting.
 */
package com.pelnelix.ventures.tm_news.bean.v3;

public class TopSiteBean {
    /**
     * Typed Object rather than a number or string, so with Gson a JSON number arrives as a Double
     * and a string as a String.
     */
    private Object type;
    private String img_url;
    private String two_img_url;
    private String two_jump_type;
    private Object two_article_id;
    private TwoArticleBean two_article;
    private Object two_out_url;
    private TwoNativeInfoBean two_nativeInfo;
    private TwoNonativeInfoBean two_nonativeInfo;

    public Object getType() {
        return type;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getTwo_img_url() {
        return two_img_url;
    }

    public String getTwo_jump_type() {
        return two_jump_type;
    }

    public Object getTwo_article_id() {
        return two_article_id;
    }

    public TwoArticleBean getTwo_article() {
        return two_article;
    }

    public Object getTwo_out_url() {
        return two_out_url;
    }

    public TwoNativeInfoBean getTwo_nativeInfo() {
        return two_nativeInfo;
    }

    public TwoNonativeInfoBean getTwo_nonativeInfo() {
        return two_nonativeInfo;
    }

    public static class TwoArticleBean {
        private Object article_mode;

        public Object getArticle_mode() {
            return article_mode;
        }
    }

    public static class TwoNativeInfoBean {
        private String component_name;
        private String android_info;

        public String getComponent_name() {
            return component_name;
        }

        public String getAndroid_info() {
            return android_info;
        }
    }

    public static class TwoNonativeInfoBean {
        private String index_url;
        private String component_name;

        public String getIndex_url() {
            return index_url;
        }

        public String getComponent_name() {
            return component_name;
        }
    }
}
