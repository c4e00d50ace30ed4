/*
 * Holds one comment row's fields, readable only through getters. The field names follow snake_case
 * keys such as head_pic and like_num.
 */
package com.system.tianmayunxi.resources.ui.officialrecommend.bean;

/**
 * 帖子评论
 */
public class ArticMsgBean {

    public static class ListBean {
        private String content;
        /**
         * True marks a comment written by the post's author. TiDetailFragment reads it to decide
         * whether the report page can open.
         */
        private boolean is_landlord;
        private String head_pic;
        private String member_nickname;
        private String create_time;
        private int num;
        private int like_num;

        public String getContent() {
            return content;
        }

        public boolean isIs_landlord() {
            return is_landlord;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getNum() {
            return num;
        }

        public int getLike_num() {
            return like_num;
        }
    }
}
