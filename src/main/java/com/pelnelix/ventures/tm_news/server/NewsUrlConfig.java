/*
 * Holds the endpoint paths and ids for the news server as string constants; NewsApiService imports
 * them statically and places them in its @GET and @POST annotations. Annotation values must be
 * compile-time constants, so each path used there has to stay a static final literal. The paths
 * begin with "/", so Retrofit resolves them against the base URL's host and drops the base URL's
 * own path; with a base path of /x/, the /x/ is not kept.
 */
package com.pelnelix.ventures.tm_news.server;

/**
 * Holds only constants, with no instances or methods; most paths begin with the same segment as
 * APP_ID's value, written out literally in each one.
 */
public class NewsUrlConfig {

    /**
     * 热搜关键字
     **/
    public static final String NEWS_GET_WORDS_LIST = "/tenma01zx_eqlil/Hotwords/getWordsList";
    // 敏感词校验
    public static final String GET_WORDS_IS_CORRECT = "/api/Sensitivewords/getWordsIsCorrect";
    /**
     * Not final, so it can be reassigned at runtime, but a new value would not reach the paths
     * here, which hold the segment as literal text, and it cannot be used in an annotation.
     */
    public static String APP_ID = "tenma01zx_eqlil";

    /**
     * Begins with a different first segment from the other paths.
     */
    public static final String VIDEO_LIST_ADMIN = "/fcvideo/Video/videoListAdmin";

    /**
     * Ends with "id=", so callers append an id to build a page address; the part after "#" is a
     * fragment that browsers do not send to the server.
     */
    public static final String SPECIAL_URL = "/application/tenma01zx_eqlil/view/h5/index.html#/pages/special/index?id=";

    /**
     * 查询频道列表
     **/
    public static final String NEWS_GET_TYPE_LIST = "/tenma01zx_eqlil/Types/getTypeList";

    /**
     * 新闻配置列表
     **/
    public static final String NEWS_GET_CONFIG_LIST = "/tenma01zx_eqlil/Types/getConfigList";

    /**
     * 获取一级频道列表
     **/
    public static final String NEWS_GET_ONE_TYPE_LIST = "/tenma01zx_eqlil/Types/getOneTypeList";

    /**
     * 获取轮播图列表
     **/
    public static final String NEWS_GET_BANNER_LIST = "/tenma01zx_eqlil/Article/getBannerList";

    /**
     * 搜索，返回图文和视频列表
     **/
    public static final String NEWS_GET_INDEX_AND_SEARCH_V3 = "/tenma01zx_eqlil/Article/getIndexAndSearchV3";

    /**
     * 获取文章列表V2
     **/
    public static final String NEWS_GET_ARTICLE_LIST_V2 = "/tenma01zx_eqlil/Article/getArticleListV2";

    /**
     * 文章详情-获取视频类型文章
     **/
    public static final String NEWS_GET_ARTICLE_VIDEO_ONE = "/tenma01zx_eqlil/Article/getArticleVideoOne";

    /**
     * 首页-获取推荐列表
     **/
    public static final String NEWS_GET_RECOMMEND_LIST_V3 = "/tenma01zx_eqlil/Article/getRecommendListV3";

    /**
     * 获取分类文章列表
     **/
    public static final String NEWS_GET_TYPE_ARTICLE_LIST_V3 = "/tenma01zx_eqlil/Article/getTypeArticleListV3";

    /**
     * 获取顶部文章列表
     **/
    public static final String GET_TOP_ARTICLE_LIST = "/tenma01zx_eqlil/Top/GetTopArticleList";

    /**按标记获取文章列表*/
    public static final String GET_ARTICLE_LIST_BY_MARKS = "/tenma01zx_eqlil/article/listForMarks";

    /**
     * 获取文章列表
     **/
    public static final String NEWS_GET_ARTICLE_LIST = "/tenma01zx_eqlil/Article/getArticleList";
    /**
     * Shared by both searchArticle overloads, one a GET with query parameters and the other a POST
     * with a body.
     */
    public static final String SEARCH_ARTICLE = "/tenma01zx_eqlil/Search/SearchArticle";

    /**
     * 获取文章详情
     **/
    public static final String NEWS_GET_ARTICLE_ONE = "/tenma01zx_eqlil/Article/getArticleOne";

    /**
     * 添加文章阅读记录
     **/
    public static final String NEWS_ADD_HISTORY = "/member/Memberfootprint/addFootprint";
    /**
     * Used as a GET whose parameters come from a query map, sent with token and Content-Type
     * headers.
     */
    public static final String NEWS_GET_COMMENT_LIST = "/tenma01zx_eqlil/Comment/getCommentList";

    /**
     * 添加评论
     **/
    public static final String NEWS_ADD_COMMENT = "/tenma01zx_eqlil/Comment/addComment";

    /**
     * The like paths are grouped by target, with comments under Comment and articles under
     * Articlelike, and each target has a like path and an undo path; NEWS_GET_LIKE_NUM is posted
     * without a token header.
     */
    public static final String NEWS_LIKE_COMMENT = "/tenma01zx_eqlil/Comment/likeComment";
    public static final String NEWS_NO_LIKE_COMMENT = "/tenma01zx_eqlil/Comment/noLikeComment";
    public static final String NEWS_LIKE_ARTICLE = "/tenma01zx_eqlil/Articlelike/likeArticle";
    public static final String NEWS_NO_LIKE_ARTICLE = "/tenma01zx_eqlil/Articlelike/noLikeArticle";
    public static final String NEWS_GET_LIKE_NUM = "/tenma01zx_eqlil/Articlelike/getLikeNum";
    public static final String NEWS_GET_LIKE = "/tenma01zx_eqlil/Articlelike/getLike";

    /**
     * 文章分享
     **/
    public static final String NEWS_SHARE_ARTICLE = "/tenma01zx_eqlil/Articleshare/shareArticle";

    /**
     * 评论举报
     **/
    public static final String NEWS_REPORT_COMMENT = "/tenma01zx_eqlil/Comment/reportComment";

    /**
     * 评论删除
     **/
    public static final String NEWS_DELETE_COMMENT = "/tenma01zx_eqlil/Comment/deleteComment";

    /**
     * 检查是否收藏
     **/
    public static final String NEWS_CHECK_IS_STAR = "/member/Memberstar/checkIsStar";

    /**
     * 收藏文章
     **/
    public static final String NEWS_ADD_STAR = "/member/Memberstar/addStar";

    /**
     * 取消收藏
     **/
    public static final String NEWS_DELETE_STAR = "/member/Memberstar/deleteStar";

    /**
     * 隐藏文章
     */
    public static final String NEWS_HIDE_ARTICLE = "/tenma01zx_eqlil/Article/hideArticle";

    /**
     * 创作者注册
     **/
    public static final String REGISTER_CREATOR = "/tenma01zx_eqlil/creator/register";

    /**
     * 创作者 我的订阅
     **/
    public static final String GET_MY_SUBSCRIBE_LIST = "/tenma01zx_eqlil/creator/mySubscribe";
    /**
     * A GET path taking a token and a query map; it sits under Clientsubscriber rather than
     * creator, unlike the creator paths around it.
     */
    public static final String SUBSCRIBE_GET_SUBSCRIBE_ARTICLE_ONE = "/tenma01zx_eqlil/Clientsubscriber/GetArticle";

    /**
     * 创作者文章列表
     **/
    public static final String GET_CREATOR_ARTICLE_LIST = "/tenma01zx_eqlil/creator/articleList";

    /**
     * 创作者类型列表
     **/
    public static final String GET_CREATOR_TYPE_LIST = "/tenma01zx_eqlil/creator/typeList";

    /**
     * Adding and editing use separate POST paths, and both are sent with a token and a body built
     * by the caller.
     */
    public static final String ADD_ARTICLE = "/tenma01zx_eqlil/creator/addArticle";
    public static final String EDIT_ARTICLE = "/tenma01zx_eqlil/creator/editArticle";

    /**
     * 草稿保存
     **/
    public static final String SAVE_DRAFT = "/tenma01zx_eqlil/creator/saveDraft";
    /**
     * Praise and cancel-praise are separate from the like pair and sit under a lowercase article
     * segment, as does GET_ARTICLE_LIST_BY_MARKS; keep the case as written, since URL paths are
     * case-sensitive.
     */
    public static final String PRAISE_ARTICLE = "/tenma01zx_eqlil/article/praise";
    public static final String CANCEL_PRAISE_ARTICLE = "/tenma01zx_eqlil/article/cancelPraise";

    /**
     * 文章删除
     **/
    public static final String DELETE_ARTICLE = "/tenma01zx_eqlil/creator/deleteArticle";

    /**
     * 关注搜索
     **/
    public static final String GET_SUBSCRIPTIONS_LIST = "/tenma01zx_eqlil/Search/SearchSubscribe";

    /**
     * The two Clientsubscriber list paths use different methods: the follow list is a GET paged by
     * query parameters and the list by type is a POST with a body, and both take a header map.
     */
    public static final String SUBSCRIBE_GET_FOLLOW_ARTICLE_LIST = "/tenma01zx_eqlil/Clientsubscriber/GetFollowArticleList";
    public static final String SUBSCRIBE_GET_ARTICLE_LIST = "/tenma01zx_eqlil/Clientsubscriber/GetArticleList";
    /**
     * 检验用户是否已订阅
     */
    public static final String SUBSCRIBE_GET_WHETHER_SUBSCRIBED = "/tenma01zx_eqlil/Clientsubscriber/GetWhetherSubscribed";
}
