/*
 * Holds one article or draft being created and moves it between three shapes: a Parcelable for
 * passing between Android components, an ArticleManageBean, and the JsonObject sent as a request.
 * Content is kept as one string: plain text in mode 1, or a JSON array of ContentBean in modes 2
 * and 3, which the converters parse with GsonUtil.gson and reshape per mode.
 * transformFromArticleManage builds that string from an ArticleManageBean, while
 * toValueOfArticleManage and toValueOfJsonObject read it back. A mode 2 item is therefore wrapped
 * in a one-element list on the way in and unwrapped with get(0) on the way out. For modes other
 * than 1, 2 and 3, none of the converters reshapes content.
 */
package com.pelnelix.ventures.tm_news.bean.v3.creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.tm_news.util.GsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 发表或草稿
 */

public class PublishBean implements Parcelable {

    /**
     * TAG is static, and Gson skips static fields by default, so it never appears in the JSON that
     * toValueOfJsonObject builds.
     */
    private static final String TAG = "PublishBean";

    private int draft_id; //草稿id
    private int article_id; //文章id

    private int subscribe_id; //订阅号id
    private String title; //文章主标题
    private String other_title; //文章副标题
    private String content; //正文内容

    private List<String> thumbnail;//缩略图

    private int article_mode;   //文章模式  1-文字模式,2-视频,3-图集

    private int thumbnail_style; //缩略图方式，1-单图，2-组图-对应thumbnail条数，3-大图模式,4-左文右图

    private int img_shape;// 图片形状

    private String vertical_img;//竖图视频缩略图
    private int vertical_img_shape;

    private int is_comment;

    private int publish_type;//发表类型  1-发表文章，2-草稿

    private int status;//订阅号PK试用

    public static final Creator<PublishBean> CREATOR = new Creator<PublishBean>() {
        @Override
        public PublishBean createFromParcel(Parcel in) {
            return new PublishBean(in);
        }

        @Override
        public PublishBean[] newArray(int size) {
            return new PublishBean[size];
        }
    };

    public PublishBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Content comes after is_comment
     * rather than in declaration order, so both methods must change together or every later field
     * is read from the wrong slot.
     */
    public PublishBean(Parcel in) {
        draft_id = in.readInt();
        article_id = in.readInt();
        subscribe_id = in.readInt();
        title = in.readString();
        other_title = in.readString();
        // Pairs with writeStringList; a null list written there is read back as null.
        thumbnail = in.createStringArrayList();
        article_mode = in.readInt();
        thumbnail_style = in.readInt();
        img_shape = in.readInt();
        vertical_img = in.readString();
        vertical_img_shape = in.readInt();

        is_comment = in.readInt();

        content = in.readString();


        publish_type = in.readInt();

        status = in.readInt();
    }


    public int getDraft_id() {
        return draft_id;
    }

    public void setDraft_id(int draft_id) {
        this.draft_id = draft_id;
    }

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public int getSubscribe_id() {
        return subscribe_id;
    }

    public void setSubscribe_id(int subscribe_id) {
        this.subscribe_id = subscribe_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOther_title() {
        return other_title;
    }

    public void setOther_title(String other_title) {
        this.other_title = other_title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public List<String> getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(List<String> thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getArticle_mode() {
        return article_mode;
    }

    public void setArticle_mode(int article_mode) {
        this.article_mode = article_mode;
    }

    public int getThumbnail_style() {
        return thumbnail_style;
    }

    public void setThumbnail_style(int thumbnail_style) {
        this.thumbnail_style = thumbnail_style;
    }

    public int getImg_shape() {
        return img_shape;
    }

    public void setImg_shape(int img_shape) {
        this.img_shape = img_shape;
    }

    public String getVertical_img() {
        return vertical_img;
    }

    public void setVertical_img(String vertical_img) {
        this.vertical_img = vertical_img;
    }

    public int getVertical_img_shape() {
        return vertical_img_shape;
    }

    public void setVertical_img_shape(int vertical_img_shape) {
        this.vertical_img_shape = vertical_img_shape;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public int getPublish_type() {
        return publish_type;
    }

    public void setPublish_type(int publish_type) {
        this.publish_type = publish_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * This write order is the contract with the Parcel constructor; adding a field means adding it
     * at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(draft_id);
        dest.writeInt(article_id);
        dest.writeInt(subscribe_id);
        dest.writeString(title);
        dest.writeString(other_title);
        dest.writeStringList(thumbnail);
        dest.writeInt(article_mode);
        dest.writeInt(thumbnail_style);
        dest.writeInt(img_shape);
        dest.writeString(vertical_img);
        dest.writeInt(vertical_img_shape);
        dest.writeInt(is_comment);
        dest.writeString(content);
        dest.writeInt(publish_type);
        dest.writeInt(status);
    }


    /**
     * 转成ManageBean
     */
    public static ArticleManageBean toValueOfArticleManage(PublishBean publishBean) {

        // Ids, title, thumbnails and flags are copied one to one; only publish status, content and
        // publish time are derived.
        ArticleManageBean manageBean = new ArticleManageBean();


        manageBean.setDraft_id(publishBean.getDraft_id());//草稿id
        manageBean.setArticle_id(publishBean.getArticle_id());//文章id

        // A publish_type of 1 maps to publish_status 1. Any other value, including the default 0
        // left by transformFromArticleManage, maps to 3.
        if (publishBean.getPublish_type() == 1) {
            manageBean.setPublish_status(1);//审核通过
        } else {
            manageBean.setPublish_status(3);//草稿
        }

        manageBean.setArticle_mode(publishBean.getArticle_mode());

        if (publishBean.getArticle_mode() == 1) {
            manageBean.setContent(publishBean.getContent());
        } else if (publishBean.getArticle_mode() == 2 || publishBean.getArticle_mode() == 3){

            // 组图、视频
            Type type = new TypeToken<List<ContentBean>>() {
            }.getType();
            // Here content must be a JSON array of ContentBean, such as the "[{...}]" string that
            // transformFromArticleManage produces for modes 2 and 3.
            List<ContentBean> infoContent = GsonUtil.gson.fromJson(publishBean.getContent(), type);

            // Mode 2 keeps only the first item; with an empty array, content stays unset on
            // manageBean.
            if (publishBean.getArticle_mode() == 2) {
                // 单个视频
                if (!infoContent.isEmpty()) {
                    manageBean.setContent(infoContent.get(0));
                }
            } else if (publishBean.getArticle_mode() == 3) {
                manageBean.setContent(infoContent);
            }
        }

        manageBean.setImg_shape(publishBean.getImg_shape());


        manageBean.setTitle(publishBean.getTitle());
        manageBean.setOther_title(publishBean.getOther_title());
        manageBean.setThumbnail(publishBean.getThumbnail());
        manageBean.setThumbnail_style(publishBean.getThumbnail_style());
        manageBean.setVertical_img(publishBean.getVertical_img());
        manageBean.setVertical_img_shape(publishBean.getVertical_img_shape());
        manageBean.setIs_comment(publishBean.getIs_comment());
        manageBean.setSubscribe_id(publishBean.getSubscribe_id());

        // The publish time is stamped at conversion time as whole seconds since the epoch, cast to
        // int, and is not taken from the bean.
        manageBean.setPublish_time((int) (System.currentTimeMillis() / 1000));

        manageBean.setStatus(publishBean.getStatus());

        return manageBean;
    }

    /**
     * 转成请求值对象
     */
    public static JsonObject toValueOfJsonObject(PublishBean publishBean) {

        // Round-trips the bean through Gson to get every non-static field as a JSON property.
        // draft_id and article_id are then dropped, so they never reach the request body.
        JsonObject jsonObject = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(publishBean), JsonObject.class);
        jsonObject.remove("draft_id");
        jsonObject.remove("article_id");

        // Each branch overwrites the "content" property that the serialization step already filled
        // with the raw string. In mode 2 with an empty list, and in modes outside 1 to 3, that raw
        // string is what gets sent.
        if (publishBean.getArticle_mode() == 1) {
            jsonObject.addProperty("content", publishBean.getContent());
        } else if (publishBean.getArticle_mode() == 2 || publishBean.getArticle_mode() == 3){
            Type type = new TypeToken<List<ContentBean>>() {
            }.getType();
            List<ContentBean> contentBeans = GsonUtil.gson.fromJson(publishBean.getContent(), type);

            if (publishBean.getArticle_mode() == 2) {
                // 单个视频
                if (!contentBeans.isEmpty()) {
                    // Mode 2 sends a single object rather than an array, with its image fields
                    // removed.
                    JsonObject contentJson = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(contentBeans.get(0)), JsonObject.class);
                    contentJson.remove("img_url");
                    contentJson.remove("img_describe");
                    jsonObject.add("content", contentJson);
                }

            } else if (publishBean.getArticle_mode() == 3) {
                JsonArray infoJsonArray = new JsonArray();
                for (ContentBean contentBean : contentBeans) {
                    // Each mode 3 item is sent without its video fields, so the array carries
                    // image entries only.
                    JsonObject jsonObject1 = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(contentBean), JsonObject.class);
                    jsonObject1.remove("video_url");
                    jsonObject1.remove("video_name");
                    jsonObject1.remove("video_time");
                    infoJsonArray.add(jsonObject1);
                }
                jsonObject.add("content", infoJsonArray);
            }
        }
        return jsonObject;
    }


    /**
     * Reverse of toValueOfArticleManage. publish_type is not copied, so it stays 0, and a later
     * toValueOfArticleManage call on the result yields publish_status 3.
     */
    public static PublishBean transformFromArticleManage(ArticleManageBean articleManageBean) {
        PublishBean publishBean = new PublishBean();
        publishBean.setDraft_id(articleManageBean.getDraft_id());//草稿id
        publishBean.setArticle_id(articleManageBean.getArticle_id());//文章id

        publishBean.setArticle_mode(articleManageBean.getArticle_mode());
        publishBean.setSubscribe_id(articleManageBean.getSubscribe_id());//订阅号id

        publishBean.setTitle(articleManageBean.getTitle());
        publishBean.setOther_title(articleManageBean.getOther_title());

        if (articleManageBean.getArticle_mode() == 1) {
            // Mode 1 content is turned into text with String.valueOf.
            publishBean.setContent(String.valueOf(articleManageBean.getContent()));
        } else if (articleManageBean.getArticle_mode() == 2){
            // Mode 2 content is a single object, so it is wrapped in a one-element list. This
            // gives the "[...]" shape that toValueOfArticleManage and toValueOfJsonObject parse
            // and then unwrap with get(0).
            List<Object> contentBeans = new ArrayList<>();
            contentBeans.add(articleManageBean.getContent());
            publishBean.setContent(GsonUtil.gson.toJson(contentBeans));
        } else if (articleManageBean.getArticle_mode() == 3){
            // Mode 3 content is serialized as it is, giving the array form the other converters
            // parse.
            publishBean.setContent(GsonUtil.gson.toJson(articleManageBean.getContent()));
        }

        publishBean.setThumbnail(articleManageBean.getThumbnail());
        publishBean.setVertical_img(articleManageBean.getVertical_img());
        publishBean.setVertical_img_shape(articleManageBean.getVertical_img_shape());
        publishBean.setImg_shape(articleManageBean.getImg_shape());
        publishBean.setThumbnail_style(articleManageBean.getThumbnail_style());// （1-单图,2-组图（对应thumbnail条数）,3-大图模式）

        publishBean.setIs_comment(articleManageBean.getIs_comment());// 是否开启评论 0 - 关闭评论, 1 - 开启评论


        publishBean.setStatus(articleManageBean.getStatus());

        return publishBean;
    }

}
