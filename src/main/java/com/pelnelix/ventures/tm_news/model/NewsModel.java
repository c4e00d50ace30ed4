/*
 * Declares the news network operations as void methods whose results arrive only through a
 * callback argument, never a return value. Each method takes either RxStringCallback or
 * RxNewsBaseCallBack<JsonObject>, so a caller must handle the result type its method declares.
 * Request data goes in as plain arguments, a JsonObject body or a Map of parameters, depending on
 * the method. Many calls take a token string first, while some put a tag or action string there
 * instead.
 */
package com.pelnelix.ventures.tm_news.model;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;

import java.util.Map;

public interface NewsModel {

    /**
     * Channel and type are both ints here, whereas getArticleList takes its category and sort
     * order as strings.
     */
    void getArticleListV2(int channelId, int type, RxNewsBaseCallBack<JsonObject> callBack);

    void getArticleListByMarks(String marks, JsonObject jsonObject, RxStringCallback callBack);

    /**
     * The path is a parameter, so one signature serves several list endpoints; page number and
     * size have no defaults and the caller must choose them.
     */
    void getArticleList(String pathUrl, String token,
                        int pageNum, int pageSize, String categoryId, String orderBy, String appTypeName,
                        RxNewsBaseCallBack<JsonObject> callBack);

    void getSubscribeFollowArticleList(String token, int pageNum, int pageSize,
                                       RxNewsBaseCallBack<JsonObject> callBack);


    /**
     * The int status comes after the callback, and every id is a string here, including articleId,
     * which other methods take as an int.
     */
    void addStar(String token, String resourceId, String appTypeName, String channelId,
                 String articleId,String categoryId,
                 RxStringCallback callBack,int status);

    void getBannerList(int type, RxStringCallback callBack);

    void getArticleOne(String token, int articleId, int getLabels, String marks, RxStringCallback callBack);

    void searchArticle(int keyWordFlag, int cateId,String keywords, RxStringCallback callBack);

    void getSubscriptionsList(String token, String index, RxStringCallback callBack);

    void getMySubscribeList(String action, RxStringCallback callBack);

    void getArticleWhetherSubscribed(String token, int subId, RxStringCallback callBack);

    void praiseArticle(String token,JsonObject json, RxStringCallback callBack);
    void noLikeArticle(String token, int type, RxNewsBaseCallBack<JsonObject> callBack);

    void likeArticle(String token,int articleId, RxStringCallback callBack);




    /**
     * ==========================================
     * 网红相关接口
     * @param token
     * @param jsonObject
     * @param callBack
     */
    void registerCreator(String token,JsonObject jsonObject, RxStringCallback callBack);
    void getCreatorTypeList(String token, RxStringCallback callBack);
    void addArticle(String token, JsonObject jsonObject, RxStringCallback callBack);
    void editArticle(String token, JsonObject jsonObject, RxStringCallback callBack);
    void deleteArticle(String token, JsonObject jsonObject, RxStringCallback callBack);
    /**
     * Filters travel in a free-form map, so the key names must match what the implementation
     * reads; the compiler cannot check them.
     */
    void getCreatorArticleList(String token, Map<String,Object> params, RxNewsBaseCallBack<JsonObject> callBack);

    /**
     * 网红创作者相关接口
     * @param token
     * @param params
     * @param callBack
     */
    void getCommentList(String token, Map<String,Object> params, RxNewsBaseCallBack<JsonObject> callBack );

    void getArticleVideoOne(String action, int articleId, RxNewsBaseCallBack<JsonObject> callBack );
    /**
     * 获取配置信息
     * @param action
     * @param callBack
     */
    void getConfigList(String action, RxNewsBaseCallBack<JsonObject> callBack);

    void getChannelList(String action, RxNewsBaseCallBack<JsonObject> callBack);


    void saveDraft(String token, JsonObject jsonObject, RxStringCallback callBack);


    /**
     * Counterpart of praiseArticle, with the same token and JsonObject body shape.
     */
    void cancelPraiseArticle(String token, JsonObject json, RxStringCallback callBack);

    /**
     * Takes a tag instead of a token; parentId is a string while articleId is an int.
     */
    void addComment(String tag, int articleId, String comment, String parentId, RxStringCallback callBack);

    void shareArticle(String token, int articleId, RxStringCallback callBack);

    void deleteComment(String tag, int id, RxStringCallback callBack);

    void getOneTypeList(RxNewsBaseCallBack<JsonObject> callBack);

    void addHistory(String userToken, String userId, int customId, String customTitle,
                    String customImg, String action, RxStringCallback callBack);

    /**
     * updateStar is a string, so any flag value has to be encoded as text.
     */
    void checkIsStar(String startTag, String updateStar,
                     RxNewsBaseCallBack<JsonObject> callBack);

    void getRecommendListV3(RxStringCallback callBack);

    /**
     * Request criteria go in a JsonObject body rather than separate arguments, as for
     * getIndexAndSearchV3.
     */
    void getTypeArticleListV3(JsonObject jsonObject, RxNewsBaseCallBack<JsonObject> callBack);

    void getWordsList(int type, int interval, RxNewsBaseCallBack<JsonObject> callBack);

    void getIndexAndSearchV3(JsonObject jsonObject, RxNewsBaseCallBack<JsonObject> callBack);

    void videoListAdmin(int channelId, int type, String idposition, RxNewsBaseCallBack<JsonObject> callBack);

    void getLike(String startTag, int appId, RxNewsBaseCallBack<JsonObject> callBack);

    void getLikeNum(int articleId, RxNewsBaseCallBack<JsonObject> callBack);

    /**
     * 获取敏感词汇是否存在
     * @param word
     * @param callBack
     */
    void getWordsIsCorrect(String word, RxStringCallback callBack);

    /**
     * 获取一级categoryId的数据
     * @param appTypeName
     * @param channelId
     * @param categoryId
     * @param pageIndex
     * @param pageNum
     * @param isList
     * @param callBack
     */
    void getSubscribeArticleListByType(String appTypeName, String channelId,
                                  String categoryId,
                                  int pageIndex, int pageNum, String isList, RxNewsBaseCallBack<JsonObject> callBack);

    void getTopArticleList(RxStringCallback callBack);

    /**
     * Removes a star by string article id; adding a star goes through addStar, which also takes a
     * status argument.
     */
    void deleteStar(String token,String articleId,RxStringCallback callBack);

    /**
     * likeComment, noLikeComment, reportComment and getLikeComment share one shape: a token, an
     * int comment id and a JsonObject callback.
     */
    void likeComment(String token, int id, RxNewsBaseCallBack<JsonObject> callBack);

    void noLikeComment(String token, int id, RxNewsBaseCallBack<JsonObject> callBack);

    void reportComment(String token, int id, RxNewsBaseCallBack<JsonObject> callBack);

    /**
     * Unlike the comment calls around it, the target id here is a string.
     */
    void hideArticle(String token, String contentId, String Reason, RxNewsBaseCallBack<JsonObject> callBack);

    void getLikeComment(String token, int id, RxNewsBaseCallBack<JsonObject> callBack);

}
