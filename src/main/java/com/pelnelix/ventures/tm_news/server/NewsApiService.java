/*
 * Declares the Retrofit endpoints for the news feature. Each method maps one path constant, pulled
 * in from NewsUrlConfig by the static import, to an RxJava Observable of the raw ResponseBody, so
 * callers parse the JSON themselves. Calling a method sends nothing; the HTTP request runs when
 * the returned Observable is subscribed. Calls that need a signed-in user take the token as a
 * per-call header. POST calls take a ready-built RequestBody, and GET calls take @Query or
 * @QueryMap values that Retrofit appends to the URL.
 */
package com.pelnelix.ventures.tm_news.server;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import static com.pelnelix.ventures.tm_news.server.NewsUrlConfig.*;

/**
 * Retrofit builds the implementation at runtime from these annotations, so every path argument
 * must be a compile-time constant, which is why the NewsUrlConfig paths are static final literals.
 * The leading slash on those paths makes Retrofit resolve them against the host of the base URL
 * rather than appending them to its path.
 */
public interface NewsApiService {

    //热搜关键字
    @GET(NEWS_GET_WORDS_LIST)
    Observable<ResponseBody> getWordsList(@Query("index") int index, @Query("page_size") int page_size, @Header("Content-Type") String ContentType);

    //敏感词校验
    @GET(GET_WORDS_IS_CORRECT)
    Observable<ResponseBody> getWordsIsCorrect(@Header("Content_type") String Content_type, @Query("words") String words);

    //视频管理员列表
    @GET(VIDEO_LIST_ADMIN)
    Observable<ResponseBody> videoListAdmin(@Query("index") int index, @Query("page_size") int page_size, @Query("key") String key, @Query("state") int state, @Query("is_admin") int is_admin);

    //查询频道列表
    @POST(NEWS_GET_TYPE_LIST)
    Observable<ResponseBody> getChannelList(@Header("token") String token, @Header("Content-Type") String ContentType);

    //新闻配置列表
    @POST(NEWS_GET_CONFIG_LIST)
    Observable<ResponseBody> getConfigList(@Body RequestBody body);

    //获取一级频道列表
    @GET(NEWS_GET_ONE_TYPE_LIST)
    Observable<ResponseBody> getOneTypeList();

    //获取轮播图列表
    @GET(NEWS_GET_BANNER_LIST)
    Observable<ResponseBody> getBannerList();

    //搜索，返回图文和视频列表
    @POST(NEWS_GET_INDEX_AND_SEARCH_V3)
    Observable<ResponseBody> getIndexAndSearchV3(@Body RequestBody body);

    //获取文章列表V2
    @POST(NEWS_GET_ARTICLE_LIST_V2)
    Observable<ResponseBody> getArticleListV2(@Body RequestBody body);

    //文章详情-获取视频类型文章
    @POST(NEWS_GET_ARTICLE_VIDEO_ONE)
    Observable<ResponseBody> getArticleVideoOne(@Header("token") String token, @Body RequestBody body);

    //首页-获取推荐列表
    @GET(NEWS_GET_RECOMMEND_LIST_V3)
    Observable<ResponseBody> getRecommendListV3();

    //获取分类文章列表
    @POST(NEWS_GET_TYPE_ARTICLE_LIST_V3)
    Observable<ResponseBody> getTypeArticleListV3(@Body RequestBody body);

    //获取顶部文章列表
    @GET(GET_TOP_ARTICLE_LIST)
    Observable<ResponseBody> getTopArticleList();

    //按标记获取文章列表
    @POST(GET_ARTICLE_LIST_BY_MARKS)
    Observable<ResponseBody> getArticleListByMarks(@Header("token") String token, @Body RequestBody body);

    //获取文章列表
    @POST(NEWS_GET_ARTICLE_LIST)
    Observable<ResponseBody> getArticleList(@Header("token") String token, @Body RequestBody body);

    /**
     * Sends the search criteria as a body to the same path as the GET overload below; Java picks
     * the overload from the argument types, so passing a RequestBody selects this POST form.
     */
    @POST(SEARCH_ARTICLE)
    Observable<ResponseBody> searchArticle(@Body RequestBody body);

    /**
     * GET form of the same search path, with page, page_size and keywords as query parameters;
     * e.g. searchArticle(1, 20, "rain") requests SEARCH_ARTICLE?page=1&page_size=20&keywords=rain.
     */
    @GET(SEARCH_ARTICLE)
    Observable<ResponseBody> searchArticle(@Query("page") int page, @Query("page_size") int page_size, @Query("keywords") String keywords);

    //获取文章详情
    @POST(NEWS_GET_ARTICLE_ONE)
    Observable<ResponseBody> getArticleOne(@Header("token") String token, @Body RequestBody body);

    //添加文章阅读记录
    @POST(NEWS_ADD_HISTORY)
    Observable<ResponseBody> addHistory(@Header("token") String token, @Body RequestBody body);

    //添加评论
    @POST(NEWS_ADD_COMMENT)
    Observable<ResponseBody> addComment(@Header("token") String token, @Body RequestBody body);

    //获取评论列表
    @GET(NEWS_GET_COMMENT_LIST)
    Observable<ResponseBody> getCommentList(@Header("token") String token, @Header("Content-Type") String ContentType, @QueryMap Map<String, Object> params);

    //评论点赞
    @POST(NEWS_LIKE_COMMENT)
    Observable<ResponseBody> likeComment(@Header("token") String token, @Body RequestBody body);

    //评论取消点赞
    @POST(NEWS_NO_LIKE_COMMENT)
    Observable<ResponseBody> noLikeComment(@Header("token") String token, @Body RequestBody body);

    //文章点赞
    @POST(NEWS_LIKE_ARTICLE)
    Observable<ResponseBody> likeArticle(@Header("token") String token, @Body RequestBody body);

    //文章取消点赞
    @POST(NEWS_NO_LIKE_ARTICLE)
    Observable<ResponseBody> noLikeArticle(@Header("token") String token, @Body RequestBody body);

    //获取文章点赞信息
    @POST(NEWS_GET_LIKE_NUM)
    Observable<ResponseBody> getLikeNum(@Body RequestBody body);

    //文章分享
    @POST(NEWS_SHARE_ARTICLE)
    Observable<ResponseBody> shareArticle(@Header("token") String token, @Body RequestBody body);

    //评论举报
    @POST(NEWS_REPORT_COMMENT)
    Observable<ResponseBody> reportComment(@Header("token") String token, @Body RequestBody body);

    //评论删除
    @POST(NEWS_DELETE_COMMENT)
    Observable<ResponseBody> deleteComment(@Header("token") String token, @Body RequestBody body);

    //检查是否收藏
    @POST(NEWS_CHECK_IS_STAR)
    Observable<ResponseBody> checkIsStar(@Header("token") String token, @Body RequestBody body);

    //收藏文章
    @POST(NEWS_ADD_STAR)
    Observable<ResponseBody> addStar(@Header("token") String token, @Body RequestBody body);

    //取消收藏
    @POST(NEWS_DELETE_STAR)
    Observable<ResponseBody> deleteStar(@Header("token") String token, @Body RequestBody body);

    //创作者接口
    //创作者注册
    @POST(REGISTER_CREATOR)
    Observable<ResponseBody> registerCreator(@Header("token") String token, @Body RequestBody body);

    //创作者 我的订阅
    @GET(GET_MY_SUBSCRIBE_LIST)
    Observable<ResponseBody> getMySubscribeList(@Header("token") String token);

    @GET(SUBSCRIBE_GET_SUBSCRIBE_ARTICLE_ONE)
    Observable<ResponseBody> getSubscribeArticleOne(@Header("token") String token, @QueryMap Map<String, Object> params);

    //创作者文章列表
    @GET(GET_CREATOR_ARTICLE_LIST)
    Observable<ResponseBody> getCreatorArticleList(@Header("token") String token, @QueryMap Map<String, Object> params);

    //创作者类型列表
    @GET(GET_CREATOR_TYPE_LIST)
    Observable<ResponseBody> getCreatorTypeList(@Header("token") String token);

    //添加文章
    @POST(ADD_ARTICLE)
    Observable<ResponseBody> addArticle(@Header("token") String token, @Body RequestBody body);

    //编辑文章
    @POST(EDIT_ARTICLE)
    Observable<ResponseBody> editArticle(@Header("token") String token, @Body RequestBody body);

    //草稿保存
    @POST(SAVE_DRAFT)
    Observable<ResponseBody> saveDraft(@Header("token") String token, @Body RequestBody body);

    //文章删除
    @POST(DELETE_ARTICLE)
    Observable<ResponseBody> deleteArticle(@Header("token") String token, @Body RequestBody body);

    //关注搜索
    @POST(GET_SUBSCRIPTIONS_LIST)
    Observable<ResponseBody> getSubscriptionsList(@Header("token") String token, @Body RequestBody body);

    /**
     * Posts a hide request on behalf of the token's user; the caller builds the body.
     */
    @POST(NEWS_HIDE_ARTICLE)
    Observable<ResponseBody> hideArticle(@Header("token") String token, @Body RequestBody body);

    /**
     * Praise and cancel-praise use their own paths, separate from the likeArticle/noLikeArticle
     * pair above, so the two sets of calls reach different server actions.
     */
    @POST(PRAISE_ARTICLE)
    Observable<ResponseBody> praiseArticle(@Header("token") String token, @Body RequestBody body);

    /**
     * Posts to the cancel-praise path, with the same token-and-body shape as praiseArticle.
     */
    @POST(CANCEL_PRAISE_ARTICLE)
    Observable<ResponseBody> cancelPraiseArticle(@Header("token") String token, @Body RequestBody body);

    /**
     * Takes a whole header map instead of a single token, so the caller chooses every header sent,
     * including the tmencrypt, tmtimestamp and tmrandomnum headers that NewsEncryptInterceptor
     * checks; index and page_size page the list.
     */
    @GET(SUBSCRIBE_GET_FOLLOW_ARTICLE_LIST)
    Observable<ResponseBody> getSubscribeFollowArticleList(@HeaderMap Map<String, Object> headers, @Query("index") int index, @Query("page_size") int page_size);

    /**
     * Same header-map form as above, but the filter travels in the POST body rather than in the
     * query string.
     */
    @POST(SUBSCRIBE_GET_ARTICLE_LIST)
    Observable<ResponseBody> getSubscribeArticleListByType(@HeaderMap Map<String, Object> headers, @Body RequestBody body);

    //用户是否已订阅
    @GET(SUBSCRIBE_GET_WHETHER_SUBSCRIBED)
    Observable<ResponseBody> getArticleWhetherSubscribed(@Header("token") String token, @Query("article_id") int article_id);
}
