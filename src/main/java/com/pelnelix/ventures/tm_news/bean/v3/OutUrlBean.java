/*
 * Read-only link target with nested objects for article, native and non-native details. param is
 * typed Object, so a field-based JSON reader leaves it as a generic map, list or primitive,
 * depending on the reply.
 */
package com.pelnelix.ventures.tm_news.bean.v3;

public class OutUrlBean {
    private int url_mode;
    private String out_url;
    private Object param;
    private ArticleInfoBean article_info;
    private NativeInfoBean nativeInfo;
    private NoNativeInfoBean noNativeInfo;

    public int getUrl_mode() {
        return url_mode;
    }

    public String getOut_url() {
        return out_url;
    }

    public Object getParam() {
        return param;
    }

    public ArticleInfoBean getArticle_info() {
        return article_info;
    }

    public NativeInfoBean getNativeInfo() {
        return nativeInfo;
    }

    public NoNativeInfoBean getNoNativeInfo() {
        return noNativeInfo;
    }

    public static class ArticleInfoBean {
        /**
         * Unlike BannerInfo's int article_id, the id and the mode here are strings.
         */
        private String article_id;
        private String article_mode;

        public String getArticle_id() {
            return article_id;
        }

        public String getArticle_mode() {
            return article_mode;
        }
    }

    public static class NativeInfoBean {
        private String android_info;

        public String getAndroid_info() {
            return android_info;
        }
    }

    /**
     * Not a subclass of NativeInfoBean, though it repeats android_info and adds index_url.
     */
    public static class NoNativeInfoBean {
        private String index_url;
        private String android_info;

        public String getIndex_url() {
            return index_url;
        }

        public String getAndroid_info() {
            return android_info;
        }
    }
}
