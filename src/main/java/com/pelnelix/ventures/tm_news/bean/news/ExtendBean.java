/*
 * Write-only holder of per-platform info. AndroidInfoBean adds nothing and inherits all four
 * fields and setters from IosInfoBean, so both platforms share one shape.
 */
package com.pelnelix.ventures.tm_news.bean.news;

import com.google.gson.annotations.SerializedName;

public class ExtendBean {
    private IosInfoBean iosInfo;
    private AndroidInfoBean androidInfo;

    public void setIosInfo(IosInfoBean iosInfo) {
        this.iosInfo = iosInfo;
    }

    public void setAndroidInfo(AndroidInfoBean androidInfo) {
        this.androidInfo = androidInfo;
    }

    public static class IosInfoBean {
        @SerializedName("native")
        private boolean nativeX;
        private String src;
        private String paramStr;
        private String wwwFolder;

        public void setNativeX(boolean nativeX) {
            this.nativeX = nativeX;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public void setParamStr(String paramStr) {
            this.paramStr = paramStr;
        }

        public void setWwwFolder(String wwwFolder) {
            this.wwwFolder = wwwFolder;
        }
    }

    public static class AndroidInfoBean extends IosInfoBean {
    }
}
