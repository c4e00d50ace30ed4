/*
 * Models one news-list entry and the lighter article records nested inside it, as plain
 * JSON-mapped beans read through the shared Gson instance in GsonUtil. Most members only store and
 * return values. A few helpers parse raw JSON strings on demand: the thumbnail list, the video
 * duration hidden in content, and the remarks object. Any failure in the thumbnail and duration
 * helpers is swallowed and turned into a default. ArticleListBean repeats those helpers and can be
 * turned into a partly filled ListV3Item, while SubjectContentBean groups full ListV3Item entries
 * under a column name.
 */
package com.pelnelix.ventures.tm_news.bean.v3;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.tm_news.util.GsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Field names keep the server's snake_case spelling, because Gson's reflection mapping looks up
 * JSON keys by field name unless told otherwise, so renaming a field silently stops it from being
 * filled. Serializable means Java serialization of an instance also walks article_list,
 * recommend_list and subject_content, so everything placed in them must be serializable too.
 */
public class ListV3Item implements Serializable, MultiItemEntity {

    private int article_id;
    private String title;
    private String other_title;
    private String summary;
    private String description;
    /**
     * Raw text that getVideoDuration tries to read as a JSON object with a video_time key; any
     * other shape is tolerated and only yields a duration of 0.
     */
    private String content;
    private int is_index;
    private String author;
    private String original_url;
    /**
     * Expected to hold a JSON array of image URL strings rather than a single URL; getThumbnailUrl
     * parses it on every call and returns "" for anything else.
     */
    private String thumbnail;
    private int is_comment;
    private int is_original;
    private String recommend;
    private int article_mode;
    private int create_time;
    private int update_time;
    private int publish_time;
    private int delete_time;
    private int status;
    private int create_user_id;
    private int check_user_id;
    /**
     * A positive value here takes priority over any video_time found inside content when
     * getVideoDuration computes the duration.
     */
    private int video_time;
    private int img_length;
    private int article_sort;
    private int is_show_float;
    private String float_name;
    private String float_url;
    private String float_img;
    private String subject_cover;
    private int read_num;
    private int praise_num;
    private int is_praise;
    private int comment_num;
    /**
     * Held as boolean while is_praise and the other is_ flags here are ints; Gson's built-in
     * boolean handling accepts JSON true/false or a string, but not a number.
     */
    private boolean is_like;
    private int point;
    /**
     * Nested article records whose type is ArticleListBean, not ListV3Item; call toListV3Item on
     * an entry when a full item is needed.
     */
    private List<ArticleListBean> article_list;
    private String source;
    private String editor;
    private String label;

    private List<String> label_arr;
    private int top_time;
    /**
     * Kept as raw JSON text: the setter takes a String while getRemarks returns a parsed Remarks,
     * so the getter and setter types differ.
     */
    private String remarks;//备注
    private String subscribe_ids;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON shape turns out to be (map,
     * list, number, string or null), and callers must check the runtime type before casting.
     */
    private Object subscribe;

    private String relation_type;
    private String nativeInfo;//原生地址数据
    private String nonativeInfo;//非原生地址数据
    private String param;//非原生地址数据

    private int is_share;//是否加入分享
    private int like_num;//喜欢数
    private int float_name_hide;
    private String vertical_img;
    private int vertical_img_shape;

    private int data_type;
    private String app_img;
    private String fast_news_img;//快讯列表图片

    private int small_style_one;//小图样式1的类型
    private int small_style_two;//小图样式2的类型
    private int small_style_three;
    private int subscribe_id;//订阅机构id

    private int page_num;//分页
    /**
     * Typed Object for the same reason as subscribe; its runtime class depends on the JSON
     * received.
     */
    private Object subscribe_list;//订阅列表

    private String title_name;//专题title标题

    private int show_head;//是否显示订阅头部

    private int display_label;//标签是否显示
    private String label_color;//标签颜色

    private int pid;//频道id

    private int is_default;//是否是默认频道
    private int sort;//排序
    private String type_name;
    private int type_id;

    private String select_img;//select
    private String not_select_img;
    private int own_style;//iOS独有的频道样式
    private int is_show;

    private String title_header;//头部展示

    private int img_shape;// 0-普通图，1-方圆图
    private int   read_init_num;// 虚拟阅读数
    private int   read_multiplier;// 阅读倍率

    private String normal_vertical_img;
    /**
     * Starts at -1 instead of 0, so an item whose JSON lacks this key can be told apart from one
     * that sent 0. Gson keeps this initializer only because it can build the class through the
     * implicit no-arg constructor.
     */
    private int is_subscribe = -1;
    private int thumbnail_style;

    /**
     * Boolean column flag with no JSON-specific handling here; it keeps its default false until
     * set.
     */
    private boolean is_secondary_column;//是否是二级栏目
    private boolean is_header;

    public int getSmall_style_three() {
        return small_style_three;
    }

    public void setSmall_style_three(int small_style_three) {
        this.small_style_three = small_style_three;
    }

    public int getImg_shape() {
        return img_shape;
    }

    public void setImg_shape(int img_shape) {
        this.img_shape = img_shape;
    }

    public int getDisplay_label() {
        return display_label;
    }

    public void setDisplay_label(int display_label) {
        this.display_label = display_label;
    }

    public String getTitle_header() {
        return title_header;
    }

    public void setTitle_header(String title_header) {
        this.title_header = title_header;
    }

    public String getLabel_color() {
        return label_color;
    }

    public void setLabel_color(String label_color) {
        this.label_color = label_color;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getOwn_style() {
        return own_style;
    }

    public void setOwn_style(int own_style) {
        this.own_style = own_style;
    }

    public String getSelect_img() {
        return select_img;
    }

    public void setSelect_img(String select_img) {
        this.select_img = select_img;
    }

    public String getNot_select_img() {
        return not_select_img;
    }

    public void setNot_select_img(String not_select_img) {
        this.not_select_img = not_select_img;
    }

    public int getThumbnail_style() {
        return thumbnail_style;
    }

    public void setThumbnail_style(int thumbnail_style) {
        this.thumbnail_style = thumbnail_style;
    }

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public int getShow_head() {
        return show_head;
    }

    public void setShow_head(int show_head) {
        this.show_head = show_head;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public int getSmall_style_one() {
        return small_style_one;
    }

    public void setSmall_style_one(int small_style_one) {
        this.small_style_one = small_style_one;
    }

    public int getSmall_style_two() {
        return small_style_two;
    }

    public void setSmall_style_two(int small_style_two) {
        this.small_style_two = small_style_two;
    }

    public String getFast_news_img() {
        return fast_news_img;
    }

    public void setFast_news_img(String fast_news_img) {
        this.fast_news_img = fast_news_img;
    }

    public String getApp_img() {
        return app_img;
    }

    public void setApp_img(String app_img) {
        this.app_img = app_img;
    }

    public String getNonativeInfo() {
        return nonativeInfo;
    }

    public void setNonativeInfo(String nonativeInfo) {
        this.nonativeInfo = nonativeInfo;
    }

    public String getNativeInfo() {
        return nativeInfo;
    }

    public void setNativeInfo(String nativeInfo) {
        this.nativeInfo = nativeInfo;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getRelation_type() {
        return relation_type;
    }

    public void setRelation_type(String relation_type) {
        this.relation_type = relation_type;
    }

    public List<ArticleListBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleListBean> article_list) {
        this.article_list = article_list;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<String> getLabel_arr() {
        return label_arr;
    }

    public void setLabel_arr(List<String> label_arr) {
        this.label_arr = label_arr;
    }

    public int getTop_time() {
        return top_time;
    }

    public void setTop_time(int top_time) {
        this.top_time = top_time;
    }

    public int getSubscribe_id() {
        return subscribe_id;
    }

    public void setSubscribe_id(int subscribe_id) {
        this.subscribe_id = subscribe_id;
    }

    public Object getSubscribe_list() {
        return subscribe_list;
    }

    public void setSubscribe_list(Object subscribe_list) {
        this.subscribe_list = subscribe_list;
    }

    public Object getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(Object subscribe) {
        this.subscribe = subscribe;
    }

    public String getSubscribe_ids() {
        return subscribe_ids;
    }

    public void setSubscribe_ids(String subscribe_ids) {
        this.subscribe_ids = subscribe_ids;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getFloat_name_hide() {
        return float_name_hide;
    }

    public void setFloat_name_hide(int float_name_hide) {
        this.float_name_hide = float_name_hide;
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

    /**
     * Parses the stored remarks text into a new Remarks object on every call, with no caching. A
     * null or empty string gives null. Unlike the thumbnail and duration helpers, nothing here
     * catches a parse error, so malformed JSON throws to the caller.
     */
    public Remarks getRemarks() {

        // Gson maps the JSON object's keys onto Remarks fields by name; keys with no matching
        // field are ignored.
        return GsonUtil.gson.fromJson(remarks,Remarks.class);
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns -1 when neither JSON nor setIs_subscribe supplied a value, because of the field
     * initializer.
     */
    public int getIs_subscribe() {
        return is_subscribe;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getIs_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIs_subscribe(int is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public String getTitle_name() {
        return title_name;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    public String getNormal_vertical_img() {
        return normal_vertical_img;
    }

    public void setNormal_vertical_img(String normal_vertical_img) {
        this.normal_vertical_img = normal_vertical_img;
    }

    public boolean isIs_secondary_column() {
        return is_secondary_column;
    }

    public void setIs_secondary_column(boolean is_secondary_column) {
        this.is_secondary_column = is_secondary_column;
    }

    public boolean isIs_header() {
        return is_header;
    }

    public void setIs_header(boolean is_header) {
        this.is_header = is_header;
    }

    /**
     * Groups whole ListV3Item entries under a column name, which makes the structure recursive: an
     * item's subject_content holds columns that hold further items. It is Serializable so that
     * serializing an outer item can walk into these lists.
     */
    public static class SubjectContentBean implements Serializable {

        private String column_name;
        /**
         * Kept as a single string exactly as received; nothing here splits it into ids or checks
         * it against article_content.
         */
        private String article_ids;
        /**
         * Entries here are full ListV3Item objects, so they get the thumbnail and duration helpers
         * of the outer class directly.
         */
        private List<ListV3Item> article_content;

        public String getColumn_name() {
            return column_name;
        }

        public void setColumn_name(String column_name) {
            this.column_name = column_name;
        }

        public String getArticle_ids() {
            return article_ids;
        }

        public void setArticle_ids(String article_ids) {
            this.article_ids = article_ids;
        }

        public List<ListV3Item> getArticle_content() {
            return article_content;
        }

        public void setArticle_content(List<ListV3Item> article_content) {
            this.article_content = article_content;
        }

        /**
         * Smallest article record, with only id, title, mode and thumbnail. Unlike the other beans
         * here it has no JSON-parsing helpers.
         */
        public static class ArticleContentBean {

            private int article_id;
            private String title;
            private int article_mode;
            /**
             * Stored as given; no helper here parses it the way getThumbnailUrl does.
             */
            private String thumbnail;

            public int getArticle_id() {
                return article_id;
            }

            public void setArticle_id(int article_id) {
                this.article_id = article_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getArticle_mode() {
                return article_mode;
            }

            public void setArticle_mode(int article_mode) {
                this.article_mode = article_mode;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }
        }
    }

    /**
     * Shorthand for the first image: for a thumbnail of ["a.jpg","b.jpg"] it returns "a.jpg", and
     * for an empty array or an unparsable value it returns "".
     */
    public String getThumbnailUrl() {
        return getThumbnailUrl(0);
    }

    /**
     * Rebuilds the list from the thumbnail string on each call, so call it once and keep the
     * result when several images are needed. Every failure becomes "": a null thumbnail makes
     * fromJson return null and size() throw, and malformed JSON throws during parsing. A negative
     * index passes the size check, then get throws, and the catch turns that into "" too.
     */
    public String getThumbnailUrl(int index) {

        try {
            // The anonymous TypeToken subclass records ArrayList<String> so Gson knows the element
            // type despite erasure; with a plain List.class the elements would not be typed as
            // String.
            List<String> thumbnails = GsonUtil.gson.fromJson(getThumbnail(), new TypeToken<ArrayList<String>>() {
            }.getType());

            // Bound check: with two URLs, index 1 returns the second, and index 2 falls through to
            // the empty-string return.
            if (thumbnails.size() > index) {
                return thumbnails.get(index);
            }

        } catch (Exception e) {
        }

        // An empty string rather than null is the single "no image" result, so callers test
        // isEmpty instead of null.
        return "";
    }

    /**
     * Duration is chosen in two steps. A positive video_time field wins outright, so video_time 30
     * returns 30 whatever content holds. Otherwise content is parsed as a JSON object, and its
     * video_time key is read. With video_time 0 and content {"video_time":95}, the result is 95.
     * Any missing key, JSON null, non-object content or parse error gives 0.
     */
    public int getVideoDuration() {
        if (getVideo_time() > 0) {
            return getVideo_time();
        }

        // TextUtils.isEmpty covers both null and "", so those skip parsing entirely. Content made
        // only of whitespace still goes in, and fromJson then returns null, and the
        // NullPointerException from has() is caught below.
        if (!TextUtils.isEmpty(getContent())) {
            try {
                JsonObject contentJson = GsonUtil.gson.fromJson(getContent(), JsonObject.class);

                // has() guards against a missing key, where get would return null. isJsonNull
                // guards against an explicit null, where getAsInt would throw. A numeric string
                // such as "95" still converts, and a number such as 95.7 truncates to 95.
                if (contentJson.has("video_time") && !contentJson.get("video_time").isJsonNull()) {
                    // A value that cannot be read as an int, such as "abc", throws
                    // NumberFormatException, which the catch below turns into 0.
                    return contentJson.get("video_time").getAsInt();
                }

            } catch (Exception e1) {

            }
        }

        return 0;
    }

    public int getRead_init_num() {
        return read_init_num;
    }

    public void setRead_init_num(int read_init_num) {
        this.read_init_num = read_init_num;
    }

    public int getRead_multiplier() {
        return read_multiplier;
    }

    public void setRead_multiplier(int read_multiplier) {
        this.read_multiplier = read_multiplier;
    }

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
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

    public int getIs_index() {
        return is_index;
    }

    public void setIs_index(int is_index) {
        this.is_index = is_index;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getOriginal_url() {
        return original_url;
    }

    public void setOriginal_url(String original_url) {
        this.original_url = original_url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public int getIs_original() {
        return is_original;
    }

    public void setIs_original(int is_original) {
        this.is_original = is_original;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public int getArticle_mode() {
        return article_mode;
    }

    public void setArticle_mode(int article_mode) {
        this.article_mode = article_mode;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public int getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(int publish_time) {
        this.publish_time = publish_time;
    }

    public int getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(int delete_time) {
        this.delete_time = delete_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCreate_user_id() {
        return create_user_id;
    }

    public void setCreate_user_id(int create_user_id) {
        this.create_user_id = create_user_id;
    }

    public int getCheck_user_id() {
        return check_user_id;
    }

    public void setCheck_user_id(int check_user_id) {
        this.check_user_id = check_user_id;
    }

    public int getVideo_time() {
        return video_time;
    }

    public void setVideo_time(int video_time) {
        this.video_time = video_time;
    }

    public int getImg_length() {
        return img_length;
    }

    public void setImg_length(int img_length) {
        this.img_length = img_length;
    }

    public int getArticle_sort() {
        return article_sort;
    }

    public void setArticle_sort(int article_sort) {
        this.article_sort = article_sort;
    }

    public int getIs_show_float() {
        return is_show_float;
    }

    public void setIs_show_float(int is_show_float) {
        this.is_show_float = is_show_float;
    }

    public String getFloat_name() {
        return float_name;
    }

    public void setFloat_name(String float_name) {
        this.float_name = float_name;
    }

    public String getFloat_url() {
        return float_url;
    }

    public void setFloat_url(String float_url) {
        this.float_url = float_url;
    }

    public String getFloat_img() {
        return float_img;
    }

    public void setFloat_img(String float_img) {
        this.float_img = float_img;
    }

    public String getSubject_cover() {
        return subject_cover;
    }

    public void setSubject_cover(String subject_cover) {
        this.subject_cover = subject_cover;
    }

    public int getRead_num() {
        return read_num;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    /**
     * Same ArticleListBean element type as article_list; the field it returns is declared further
     * down, and declaration order has no effect on mapping.
     */
    public List<ArticleListBean> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<ArticleListBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    /**
     * Each element is a column of full ListV3Item entries, see SubjectContentBean.
     */
    public List<SubjectContentBean> getSubject_content() {
        return subject_content;
    }

    public void setSubject_content(List<SubjectContentBean> subject_content) {
        this.subject_content = subject_content;
    }

    private List<ArticleListBean> recommend_list;
    private List<SubjectContentBean> subject_content;

    /**
     * Every instance reports view type 0, so an adapter that switches on getItemType treats all of
     * these items alike. Any layout split must rely on other fields such as article_mode or
     * thumbnail_style, or on overriding this method.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Lighter article record used for nested lists. It repeats the parsing helpers of the outer
     * class and adds toListV3Item to turn an entry into a full item. It keeps its own is_subscribe
     * default of -1 and reports view type 0 like the outer class.
     */
    public static class ArticleListBean implements Serializable, MultiItemEntity {

        private int display_label;
        private String label_color;
        private List<String> label_arr;
        private int article_id;
        private String title;
        private int type_id;
        private String type_name;
        private String author;
        private String thumbnail;
        private int article_mode;
        private int publish_time;

        private int img_length;
        private int article_sort;
        private int import_mode;
        private int thumbnail_style;

        private int quote_article_id;
        private int read_num;
        private int comment_num;
        private String content;
        private String editor;

        private String summary;// 摘要
        private String description;// 簡介
        private int show_head;  // 是否顯示此篇文章的“直屬欄目”文本（包含訂閱按鈕）

        private String source;
        private String label;
        private int subscribe_id;
        private String param;
        private String nativeInfo;//原生地址数据
        private String nonativeInfo;//非原生地址数据
        private int like_num;//喜欢数
        private int top_time;
        private String other_title;
        private int img_shape;// 0-普通图，1-方圆图
        private int read_init_num;// 虚拟阅读数
        private int read_multiplier;// 阅读倍率
        /**
         * A separate field from img_length, filled from its own JSON key; getImage_length and
         * getImageLength both read this one, never img_length.
         */
        private int image_length;

        public int getSubscribe_id() {
            return subscribe_id;
        }

        public void setSubscribe_id(int subscribe_id) {
            this.subscribe_id = subscribe_id;
        }

        public int getImg_shape() {
            return img_shape;
        }

        public void setImg_shape(int img_shape) {
            this.img_shape = img_shape;
        }

        public int getDisplay_label() {
            return display_label;
        }

        public void setDisplay_label(int display_label) {
            this.display_label = display_label;
        }

        public String getLabel_color() {
            return label_color;
        }

        public void setLabel_color(String label_color) {
            this.label_color = label_color;
        }

        public List<String> getLabel_arr() {
            return label_arr;
        }

        public void setLabel_arr(List<String> label_arr) {
            this.label_arr = label_arr;
        }

        public int getRead_init_num() {
            return read_init_num;
        }

        public void setRead_init_num(int read_init_num) {
            this.read_init_num = read_init_num;
        }

        public int getRead_multiplier() {
            return read_multiplier;
        }

        public void setRead_multiplier(int read_multiplier) {
            this.read_multiplier = read_multiplier;
        }

        public int getImage_length() {
            return image_length;
        }

        public void setImage_length(int image_length) {
            this.image_length = image_length;
        }

        public String getOther_title() {
            return other_title;
        }

        public void setOther_title(String other_title) {
            this.other_title = other_title;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getTop_time() {
            return top_time;
        }

        public void setTop_time(int top_time) {
            this.top_time = top_time;
        }

        public int getArticle_id() {
            return article_id;
        }

        public void setArticle_id(int article_id) {
            this.article_id = article_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public int getArticle_mode() {
            return article_mode;
        }

        public void setArticle_mode(int article_mode) {
            this.article_mode = article_mode;
        }

        public int getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(int publish_time) {
            this.publish_time = publish_time;
        }

        public int getVideo_time() {
            return video_time;
        }

        public void setVideo_time(int video_time) {
            this.video_time = video_time;
        }

        public int getImg_length() {
            return img_length;
        }

        public void setImg_length(int img_length) {
            this.img_length = img_length;
        }

        public int getArticle_sort() {
            return article_sort;
        }

        public void setArticle_sort(int article_sort) {
            this.article_sort = article_sort;
        }

        public int getThumbnail_style() {
            return thumbnail_style;
        }

        public void setThumbnail_style(int thumbnail_style) {
            this.thumbnail_style = thumbnail_style;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getEditor() {
            return editor;
        }

        public void setEditor(String editor) {
            this.editor = editor;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getNonativeInfo() {
            return nonativeInfo;
        }

        public void setNonativeInfo(String nonativeInfo) {
            this.nonativeInfo = nonativeInfo;
        }

        public String getNativeInfo() {
            return nativeInfo;
        }

        public void setNativeInfo(String nativeInfo) {
            this.nativeInfo = nativeInfo;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public int getImport_mode() {
            return import_mode;
        }

        public void setImport_mode(int import_mode) {
            this.import_mode = import_mode;
        }

        public int getQuote_article_id() {
            return quote_article_id;
        }

        public void setQuote_article_id(int quote_article_id) {
            this.quote_article_id = quote_article_id;
        }

        public int getRead_num() {
            return read_num;
        }

        public void setRead_num(int read_num) {
            this.read_num = read_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Second getter for image_length, with the same result as getImage_length; it has no
         * matching setter name.
         */
        public int getImageLength() {
            return image_length;
        }

        /**
         * Read by getVideoDuration below; only a positive value stops the fallback into content.
         */
        private int video_time;

        /**
         * Explicit no-arg constructor, which Gson uses when creating instances, so the
         * is_subscribe initializer of -1 holds for entries whose JSON lacks that key.
         */
        public ArticleListBean() {
        }

        public Object getSubscribe_list() {
            return subscribe_list;
        }

        public void setSubscribe_list(Object subscribe_list) {
            this.subscribe_list = subscribe_list;
        }

        /**
         * Object-typed like the outer subscribe_list, so its runtime class depends on the JSON
         * shape received.
         */
        private Object subscribe_list;

        private int is_share;//是否加入分享

        public int getIs_share() {
            return is_share;
        }

        public void setIs_share(int is_share) {
            this.is_share = is_share;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getShow_head() {
            return show_head;
        }

        public void setShow_head(int show_head) {
            this.show_head = show_head;
        }

        public int getIs_subscribe() {
            return is_subscribe;
        }

        public void setIs_subscribe(int is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        /**
         * -1 marks an entry whose subscription state was never supplied, as in the outer class;
         * toListV3Item does not copy it, and the new item keeps its own -1.
         */
        private int is_subscribe = -1;

        /**
         * Plain flag that defaults to false and is not copied by toListV3Item.
         */
        private boolean is_header;

        public boolean isIs_header() {
            return is_header;
        }

        public void setIs_header(boolean is_header) {
            this.is_header = is_header;
        }

        public String getThumbnailUrl() {
            return getThumbnailUrl(0);
        }

        /**
         * Same logic as the outer getThumbnailUrl(int): it parses the thumbnail JSON array on each
         * call and returns "" for a null or malformed value or an out-of-range index.
         */
        public String getThumbnailUrl(int index) {

            try {
                List<String> thumbnails = GsonUtil.gson.fromJson(getThumbnail(), new TypeToken<ArrayList<String>>() {
                }.getType());

                // For ["a.jpg"], index 0 returns "a.jpg", and index 1 or any higher index returns
                // "".
                if (thumbnails.size() > index) {
                    return thumbnails.get(index);
                }

            } catch (Exception e) {
            }

            return "";
        }

        /**
         * Same two-step rule as the outer getVideoDuration: a positive video_time field first,
         * then the video_time key inside content parsed as JSON, and otherwise 0.
         */
        public int getVideoDuration() {
            if (getVideo_time() > 0) {
                return getVideo_time();
            }

            if (!TextUtils.isEmpty(getContent())) {
                try {
                    // Content that is not a JSON object, such as plain HTML text, throws here, and
                    // the catch turns it into a duration of 0.
                    JsonObject contentJson = GsonUtil.gson.fromJson(getContent(), JsonObject.class);

                    if (contentJson.has("video_time") && !contentJson.get("video_time").isJsonNull()) {
                        return contentJson.get("video_time").getAsInt();
                    }

                } catch (Exception e1) {

                }
            }

            return 0;

        }

        /**
         * Always type 0, matching the outer class, so nested entries and full items share one view
         * type.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        /**
         * Builds a new ListV3Item from only nine fields: article_id, content, title, other_title,
         * comment_num, thumbnail, is_share, summary and description. Every other int on the result
         * stays 0, strings and lists stay null, and is_subscribe stays -1. Since video_time is not
         * copied, the result's getVideoDuration can only find a duration inside content. String
         * references are shared rather than rebuilt, which is harmless because strings are
         * immutable.
         */
        public ListV3Item toListV3Item() {

            ListV3Item listV3Item = new ListV3Item();
            listV3Item.setArticle_id(article_id);
            // Carrying content over is what still lets the new item's getVideoDuration find a
            // video_time key inside it.
            listV3Item.setContent(content);
            listV3Item.setTitle(title);
            listV3Item.setOther_title(other_title);
            listV3Item.setComment_num(comment_num);
            // The raw JSON thumbnail string is copied as is, so the new item's getThumbnailUrl
            // returns the same URLs as this entry's.
            listV3Item.setThumbnail(thumbnail);

            // is_share is copied, but is_subscribe and subscribe_id are not, so the new item has
            // no subscription data.
            listV3Item.setIs_share(is_share);
            listV3Item.setSummary(summary);
            listV3Item.setDescription(description);

            return listV3Item;

        }
    }

}
