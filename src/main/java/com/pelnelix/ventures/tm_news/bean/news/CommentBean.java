/*
 * Serializable comment record whose fields are all read-only except the like flag. member and
 * parent are typed Object, so a field-based JSON reader such as Gson fills them with generic maps
 * rather than MemberBeanX or ParentBean. The nested classes describe those shapes for separate
 * conversion.
 */
package com.pelnelix.ventures.tm_news.bean.news;

import java.io.Serializable;

/**
 * Java serialization succeeds only if whatever objects sit in member and parent are serializable
 * too; the nested classes do not implement Serializable.
 */
public class CommentBean implements Serializable {
    private int comment_id;
    private int article_id;
    private int member_id;
    private String content;
    private Object member;
    private Object parent;
    private int create_time;
    private int is_hot;
    private int comment_num;
    /**
     * is_like is the only field with a setter, so a like toggle can update the cached comment
     * without reloading it.
     */
    private boolean is_like;

    public int getComment_id() {
        return comment_id;
    }

    public int getArticle_id() {
        return article_id;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getContent() {
        return content;
    }

    public Object getMember() {
        return member;
    }

    public Object getParent() {
        return parent;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getComment_num() {
        return comment_num;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public static class MemberBeanX {
        private String head_pic;
        private String member_name;
        private String member_nickname;

        public String getHead_pic() {
            return head_pic;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getMember_nickname() {
            return member_nickname;
        }
    }

    /**
     * Shape of a parent comment; its member is the nested MemberBean, which holds only a nickname,
     * not MemberBeanX.
     */
    public static class ParentBean {
        private MemberBean member;
        private int create_time;
        private int status;
        private String content;
        private int comment_id;

        public MemberBean getMember() {
            return member;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getStatus() {
            return status;
        }

        public String getContent() {
            return content;
        }

        public int getComment_id() {
            return comment_id;
        }

        public static class MemberBean {
            private String member_nickname;

            public String getMember_nickname() {
                return member_nickname;
            }
        }
    }
}
