/*
 * Holds the title and image of one topic in the list everyone is viewing, exposed only through
 * getters.
 */
package com.system.tianmayunxi.resources.ui.officialrecommend.bean;

/**
 * 大家都在看的话题
 */
public class CommonSeeBean {

    public static class ListBean {
        private String title;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
