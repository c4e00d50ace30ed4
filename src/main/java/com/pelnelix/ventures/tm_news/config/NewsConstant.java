/*
 * Shared constants for the news feature: a cache switch, video type codes, cache key names, paging
 * defaults and lists of article modes. Paging is 1-based, starting at page 1 with 20 items per
 * page. Article modes are kept as comma-separated strings: all six modes 1 to 6, and the video
 * subset 2 and 6. PublishBean reshapes content only for modes 1 to 3.
 */
package com.pelnelix.ventures.tm_news.config;

/**
 * Description: 资讯配置
 */
public class NewsConstant {

    // 是否使用缓存
    public static final boolean isEnableCache = true;

    /**
     * The three video type codes 9, 10 and 11 must stay distinct from one another so comparisons
     * can tell them apart.
     */
    public static final int VIDEO_TYPE_DOUBLE_VIDEO = 9;
    public static final int VIDEO_TYPE_BIG_IMAGE = 10;
    public static final int VIDEO_TYPE_WATERFALL = 11;

    /**
     * 缓存Key
     */
    // 栏目
    public static final String CACHE_KEY_COLUMN_LIST = "CACHE_KEY_COLUMN_LIST";
    // 栏目列表数据
    public static final String CACHE_KEY_ARTICLE_LIST = "CACHE_KEY_ARTICLE_LIST_";
    // 二级栏目
    public static final String CACHE_KEY_SECONDARY_COLUMN_MORE_ARTICLE_LIST = "CACHE_KEY_SECONDARY_COLUMN_MORE_ARTICLE_LIST_";
    // 订阅号详情
    public static final String CACHE_KEY_SUBSCRIBE_INFO = "CACHE_KEY_SUBSCRIBE_INFO_";
    // 关注栏目文章列表数据
    public static final String CACHE_KEY_FOLLOW_SUBSCRIBE_ARTICLE_LIST = "CACHE_KEY_FOLLOW_SUBSCRIBE_ARTICLE_LIST";
    // 获取配置接口缓存
    public static final String CACHE_KEY_CONFIG_LIST = "CACHE_KEY_CONFIG_LIST";
    // 竖版频道
    public static final String CACHE_KEY_VERTICAL_VIDEO = "CACHE_KEY_VERTICAL_VIDEO_";

    /**
     * 列表首页页数
     */
    public static final int LIST_FIRST_PAGE = 1;

    /**
     * 每页数量
     */
    public static final int LIST_PAGE_SIZE = 20;

    /**
     * 可发表的文章模式
     */
    public static final String ALL_ARTICLE_MODES = "1,2,3,4,5,6";

    // 视频类型：【2】 = 单视频，【6】= 长视频
    public static final String VIDEO_ARTICLE_MODE = "2,6";


}
