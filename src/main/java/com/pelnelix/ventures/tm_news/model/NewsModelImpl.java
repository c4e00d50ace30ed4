/*
 * Implements NewsModel as a thin request layer. Each public method packs its arguments into a JSON
 * body, a map or plain parameters. It then hands the matching NewsApiService call to
 * NewsApiManager.call, wrapping the caller's callback in an RxSubscriber together with an endpoint
 * path string. Two lazily built shared instances exist: one whose HTTP stack adds an encryption
 * header and NewsEncryptInterceptor, and one built without them, and each keeps the Context from
 * its first request. Several write methods check requestUrl first and, when it is empty, stop and
 * in some cases start the login action through goLogin. Results reach callers only through the
 * supplied callbacks, since every method returns void.
 */
package com.pelnelix.ventures.tm_news.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.RxSubscriber;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.api.interceptor.LogInterceptor;
import com.pelnelix.ventures.api.utils.Utils;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.inf.SSLHelper;
import com.pelnelix.ventures.tm_news.server.NewsApiManager;
import com.pelnelix.ventures.tm_news.server.NewsApiService;
import com.pelnelix.ventures.tm_news.server.NewsEncryptInterceptor;
import com.pelnelix.ventures.tm_news.server.NewsUrlConfig;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.encrypt.TMEncryptBean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewsModelImpl implements NewsModel {

    /**
     * Holder for the encrypting instance; volatile so that the unsynchronized read in getInstance
     * sees a fully constructed object once another thread has published it.
     */
    private volatile static NewsModelImpl instance;
    /**
     * Holder for the instance built with addEncrypt false. It uses the same class lock as
     * instance, so creating one variant briefly blocks creation of the other.
     */
    private volatile static NewsModelImpl instanceNotEncrypt;

    /**
     * Configured HTTP manager that executes every request of this instance; built once in the
     * constructor and never replaced.
     */
    private final NewsApiManager newsApiManager;

    /**
     * Service proxy created from newsApiManager; each public method picks exactly one of its calls
     * and passes the result to newsApiManager.call.
     */
    private final NewsApiService newsApiService;

    /**
     * Context kept for the instance's lifetime and used to start the login action and to read the
     * stored user for member_code. Because instances are shared, this is whatever Context the
     * first caller of getInstance or getInstanceNotEncrypt passed.
     */
    private final Context mContext;


    /**
     * Delegates with addEncrypt true, so getInstance always yields the encrypting variant.
     */
    private NewsModelImpl(Context context) {
        this(context,true);
    }

    /**
     * Configures the builder first: base URL, RxJava2 call adapter, Gson converter, logging
     * interceptor, SSL socket factory and disabled cache, then the optional encryption pieces.
     * Only after all of that are build() and create() called, because the service has to come from
     * the finished manager.
     */
    private NewsModelImpl(Context context,boolean addEncrypt) {
        this.mContext=context;
        NewsApiManager.Builder builder = new NewsApiManager.Builder(context.getApplicationContext())
                .baseUrl(TMServerConfig.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addInterceptor(new LogInterceptor())
                .addSSLSocketFactory(SSLHelper.getSSLSocketFactory(context.getApplicationContext()))
                .addCache(false);
        // Only the encrypting variant gets the header from TMEncryptBean and the
        // NewsEncryptInterceptor; the plain variant is built without both additions.
        if(addEncrypt){
            builder.addHeader(new TMEncryptBean().getEncryptHeader());
            builder.addInterceptor(new NewsEncryptInterceptor(context));
        }
        newsApiManager=builder.build();
        newsApiService=newsApiManager.create(NewsApiService.class);
    }

    /**
     * Double-checked lazy initialization. The unsynchronized null test keeps later calls
     * lock-free, and the second test inside the lock stops two threads that both saw null from
     * building two instances. The context argument is ignored once an instance exists.
     */
    public static NewsModelImpl getInstance(Context context) {
        if(instance==null){
            synchronized (NewsModelImpl.class){
                if(instance==null){
                    instance=new NewsModelImpl(context);
                }
            }
        }
        return instance;
    }

    /**
     * Same lazy pattern as getInstance for the variant without encryption. It is stored
     * separately, so a caller can hold both variants at once, each with its own manager and
     * service.
     */
    public static NewsModelImpl getInstanceNotEncrypt(Context context) {
        if(instanceNotEncrypt==null){
            synchronized (NewsModelImpl.class){
                if(instanceNotEncrypt==null){
                    instanceNotEncrypt=new NewsModelImpl(context,false);
                }
            }
        }
        return instanceNotEncrypt;
    }

    /**
     * Starts an activity through an implicit action made from the package name plus a fixed
     * suffix; a package a.b gives the action a.b.usercenter.login. Write methods call it when
     * requestUrl is empty, right before returning.
     */
    private void goLogin(){
        Intent intent = new Intent(mContext.getPackageName() + ".usercenter.login");
        mContext.startActivity(intent);
    }

    /**
     * requestUrl is passed through unchanged with the form content-type string, and no body is
     * built.
     */
    @Override
    public void getChannelList(String requestUrl, RxNewsBaseCallBack<JsonObject> baseObserver) {
        newsApiManager.call(newsApiService.getChannelList(requestUrl, "application/x-www-form-urlencoded"),
                new RxSubscriber<>("/tenma01zx_eqlil/Types/getTypeList", baseObserver));
    }


    /**
     * All six filter values go into one JSON object with a fixed key set, serialized with toString
     * and wrapped by Utils.createJson as the request body. index and page_size are numbers here,
     * while getSubscribeArticleListByType sends them as strings.
     */
    @Override
    public void getArticleList(String requestUrl, String typeId, int index, int pageSize, String is_index, String input, String article_modes, RxNewsBaseCallBack<JsonObject> baseObserver) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type_id", typeId);
        jsonObject.addProperty("index", index);
        jsonObject.addProperty("page_size", pageSize);
        jsonObject.addProperty("is_index", is_index);
        jsonObject.addProperty("input", input);
        jsonObject.addProperty("article_modes", article_modes);
        newsApiManager.call(newsApiService.getArticleList(requestUrl, Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/Article/getArticleList", baseObserver));
    }

    /**
     * Paging values go straight to the service as parameters rather than in a JSON body, next to
     * the form content-type string; no requestUrl is taken.
     */
    @Override
    public void getWordsList(int index, int pageSize, RxNewsBaseCallBack<JsonObject> baseObserver) {
        newsApiManager.call(newsApiService.getWordsList(index, pageSize, "application/x-www-form-urlencoded"),
                new RxSubscriber<>("/tenma01zx_eqlil/Hotwords/getWordsList", baseObserver));
    }

    /**
     * articleResource selects the endpoint: exactly 1 sends a JSON body to getArticleOne, and any
     * other value sends the same fields as a map to getSubscribeArticleOne. For id 42 and a null
     * lazyLoad, both branches send article_id 42, need_incr_readnum 1 and source_type 1, with no
     * lazy_load key.
     */
    @Override
    public void getArticleOne(String requestUrl, int id, int articleResource, String lazyLoad, RxStringCallback callback) {
        if (articleResource == 1) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("article_id", id);
            // TextUtils.isEmpty treats null and the empty string alike, so the lazy_load key is
            // left out in either case.
            if (!TextUtils.isEmpty(lazyLoad)) {
                jsonObject.addProperty("lazy_load", lazyLoad);
            }
            jsonObject.addProperty("need_incr_readnum", 1);
            jsonObject.addProperty("source_type", 1);
            newsApiManager.call(newsApiService.getArticleOne(requestUrl, Utils.createJson(jsonObject.toString())),
                    new RxSubscriber<>("/tenma01zx_eqlil/Article/getArticleOne", callback));
        } else {
            // The subscriber endpoint takes a map instead of a JSON body, so the same keys are put
            // into a HashMap and handed to the service as is.
            Map<String, Object> map = new HashMap<>();
            map.put("article_id", id);
            if (!TextUtils.isEmpty(lazyLoad)) {
                map.put("lazy_load", lazyLoad);
            }
            map.put("need_incr_readnum", 1);
            map.put("source_type", 1);
            newsApiManager.call(newsApiService.getSubscribeArticleOne(requestUrl, map),
                    new RxSubscriber<>("/tenma01zx_eqlil/Clientsubscriber/GetArticle", callback));
        }

    }

    /**
     * Only article_id is sent, and there is no requestUrl check, so an empty value goes to the
     * service unchanged.
     */
    @Override
    public void getArticleVideoOne(String requestUrl, int id, RxNewsBaseCallBack<JsonObject> baseObserver) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("article_id", id);
        newsApiManager.call(newsApiService.getArticleVideoOne(requestUrl, Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/Article/getArticleVideoOne", baseObserver));
    }

    /**
     * An empty requestUrl returns without calling the callback, so the caller never hears back.
     * Unlike the comment methods, it does not start the login action.
     */
    @Override
    public void likeArticle(String requestUrl, int id, RxStringCallback callback) {
        if(TextUtils.isEmpty(requestUrl)){
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("article_id", id);
        newsApiManager.call(newsApiService.likeArticle(requestUrl, Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/Articlelike/likeArticle", callback));
    }

    @Override
    public void getLike(String requestUrl, int id, RxNewsBaseCallBack<JsonObject> baseObserver) {

    }

    /**
     * Mirrors likeArticle: a silent return on an empty requestUrl, otherwise a body holding only
     * article_id.
     */
    @Override
    public void noLikeArticle(String requestUrl, int id, RxNewsBaseCallBack<JsonObject> baseObserver) {
        if(TextUtils.isEmpty(requestUrl)){
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("article_id", id);
        newsApiManager.call(newsApiService.noLikeArticle(requestUrl, Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/Articlelike/noLikeArticle", baseObserver));
    }

    /**
     * An empty requestUrl starts the login action and returns without touching baseObserver;
     * otherwise only comment_id is sent.
     */
    @Override
    public void likeComment(String requestUrl, int id, RxNewsBaseCallBack<JsonObject> baseObserver) {
        if(TextUtils.isEmpty(requestUrl)){
            goLogin();
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("comment_id", id);
        newsApiManager.call(newsApiService.likeComment(requestUrl, Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/Comment/likeComment", baseObserver));
    }

    @Override
    public void getLikeComment(String requestUrl, int id, RxNewsBaseCallBack<JsonObject> baseObserver) {

    }

    /**
     * Same guard and body shape as likeComment, aimed at a different endpoint.
     */
    @Override
    public void noLikeComment(String requestUrl, int id, RxNewsBaseCallBack<JsonObject> baseObserver) {
        if(TextUtils.isEmpty(requestUrl)){
            goLogin();
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("comment_id", id);
        newsApiManager.call(newsApiService.noLikeComment(requestUrl, Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/Comment/noLikeComment", baseObserver));
    }

    /**
     * Same login guard and comment_id-only body as likeComment.
     */
    @Override
    public void reportComment(String requestUrl, int id, RxNewsBaseCallBack<JsonObject> baseObserver) {
        if(TextUtils.isEmpty(requestUrl)){
            goLogin();
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("comment_id", id);
        newsApiManager.call(newsApiService.reportComment(requestUrl, Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/Comment/reportComment", baseObserver));
    }

    /**
     * Uses the login guard from likeComment. The body carries article_id, content and
     * parent_comment_id, and parentId is passed on as a string exactly as given.
     */
    @Override
    public void addComment(String requestUrl, int articleId, String content, String parentId, RxStringCallback callback) {
        if(TextUtils.isEmpty(requestUrl)){
            goLogin();
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("article_id", articleId);
        jsonObject.addProperty("content",content);
        jsonObject.addProperty("parent_comment_id",parentId);
        newsApiManager.call(newsApiService.addComment(requestUrl, Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/Comment/addComment", callback));
    }

    /**
     * There is no requestUrl check here, and the reason argument is placed under the title key of
     * the body.
     */
    @Override
    public void hideArticle(String requestUrl, String articleId, String reason, RxNewsBaseCallBack<JsonObject> baseObserver) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("article_id", articleId);
        jsonObject.addProperty("title", reason);
        newsApiManager.call(newsApiService.hideArticle(requestUrl, Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/Article/hideArticle", baseObserver));
    }




    /**
     * The caller-built map goes to the service as is with the form content-type string, so its
     * keys must already be the ones the endpoint reads.
     */
    @Override
    public void getCommentList(String requestUrl, Map<String, Object> map, RxNewsBaseCallBack<JsonObject> baseObserver) {
        newsApiManager.call(newsApiService.getCommentList(requestUrl, "application/x-www-form-urlencoded", map),
                new RxSubscriber<>("/tenma01zx_eqlil/Comment/getCommentList", baseObserver));
    }

    /**
     * Returns silently on an empty requestUrl. member_code comes from the stored user; tag is
     * always an empty string, the caller's tags go under extend, and type is fixed at 1.
     */
    @Override 
    public void addHistory(String requestUrl, String title, int articleId, String intro, String tags, String cover, RxStringCallback callback) {
        if(TextUtils.isEmpty(requestUrl)){
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("member_code", TMSharedPUtil.getTMUser(mContext).getMember_code());
        jsonObject.addProperty("title",title);
        jsonObject.addProperty("app_id",NewsUrlConfig.APP_ID);
        jsonObject.addProperty("article_id", articleId);
        jsonObject.addProperty("intro",intro);
        jsonObject.addProperty("tag", "");
        jsonObject.addProperty("extend",tags);
        jsonObject.addProperty("pic",cover);
        jsonObject.addProperty("type",1);
        newsApiManager.call(newsApiService.addHistory(requestUrl, Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/member/Memberfootprint/addFootprint", callback));
    }

    @Override
    public void checkIsStar(String requestUrl, String articleId, RxNewsBaseCallBack<JsonObject> baseObserver) {
        JsonObject jsonObject = new JsonObject();
        // When no user is stored, member_code is sent as an empty string instead of being read
        // from a null user; the user is looked up twice per call.
        jsonObject.addProperty("member_code", TMSharedPUtil.getTMUser(mContext) == null ? "" : TMSharedPUtil.getTMUser(mContext).getMember_code());
        jsonObject.addProperty("app_id",NewsUrlConfig.APP_ID);
        jsonObject.addProperty("article_id", articleId);
        newsApiManager.call(newsApiService.checkIsStar(requestUrl, Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/member/Memberstar/checkIsStar", baseObserver));
    }

    /**
     * On an empty requestUrl the callback first gets onCancel("cancel", null), so the caller
     * learns the request did not go out, and then the login action starts. The body matches
     * addHistory except that type comes from the caller.
     */
    @Override
    public void addStar(String requestUrl, String title, String articleId, String intro, String tags, String cover, RxStringCallback callback,int type) {
        if(TextUtils.isEmpty(requestUrl)){
            callback.onCancel("cancel",null);
            goLogin();
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("member_code", TMSharedPUtil.getTMUser(mContext).getMember_code());
        jsonObject.addProperty("title",title);
        jsonObject.addProperty("app_id",NewsUrlConfig.APP_ID);
        jsonObject.addProperty("article_id", articleId);
        jsonObject.addProperty("intro",intro);
        jsonObject.addProperty("tag", "");
        jsonObject.addProperty("extend",tags);
        jsonObject.addProperty("pic",cover);
        jsonObject.addProperty("type",type);
        newsApiManager.call(newsApiService.addStar(requestUrl, Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/member/Memberstar/addStar", callback));
    }

    /**
     * Same cancel-then-login guard as addStar; only star_id is sent.
     */
    @Override
    public void deleteStar(String requestUrl, String starId, RxStringCallback callback) {
        if(TextUtils.isEmpty(requestUrl)){
            callback.onCancel("cancel",null);
            goLogin();
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("star_id",starId);
        newsApiManager.call(newsApiService.deleteStar(requestUrl, Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/member/Memberstar/deleteStar", callback));
    }

    /**
     * content is sent as a plain parameter with the form content-type string, and no requestUrl is
     * taken.
     */
    @Override
    public void getWordsIsCorrect(String content, RxStringCallback callback) {
        newsApiManager.call(newsApiService.getWordsIsCorrect("application/x-www-form-urlencoded",content),
                new RxSubscriber<>("/api/Sensitivewords/getWordsIsCorrect", callback));
    }

    @Override
    public void getBannerList(int type, RxStringCallback callback) {
        newsApiManager.call(newsApiService.getBannerList(),
                new RxSubscriber<>("/tenma01zx_eqlil/Article/getBannerList", callback));
    }

    /**
     * article_modes is fixed to the string 1,2,3,4 instead of coming from the caller as in
     * getArticleList, and no requestUrl is taken.
     */
    @Override
    public void getArticleListV2(int index, int pageSize, RxNewsBaseCallBack<JsonObject> baseObserver) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("index", index);
        jsonObject.addProperty("page_size", pageSize);
        jsonObject.addProperty("article_modes","1,2,3,4");
        newsApiManager.call(newsApiService.getArticleListV2(Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/Article/getArticleListV2", baseObserver));
    }

    /**
     * The single key string is sent under the name keys.
     */
    @Override
    public void getConfigList(String key, RxNewsBaseCallBack<JsonObject> baseObserver) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("keys", key);
        newsApiManager.call(newsApiService.getConfigList(Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/Types/getConfigList", baseObserver));
    }

    @Override
    public void getOneTypeList(RxNewsBaseCallBack<JsonObject> baseObserver) {
        newsApiManager.call(newsApiService.getOneTypeList(),
                new RxSubscriber<>("/tenma01zx_eqlil/Types/getOneTypeList", baseObserver));
    }

    /**
     * The caller's JsonObject is serialized with the shared GsonUtil.gson instance and sent
     * without any added or checked fields, so the caller owns its whole content.
     */
    @Override
    public void getIndexAndSearchV3(JsonObject obj, RxNewsBaseCallBack<JsonObject> baseObserver) {
        newsApiManager.call(newsApiService.getIndexAndSearchV3(Utils.createJson(GsonUtil.gson.toJson(obj))),
                new RxSubscriber<>("/tenma01zx_eqlil/Article/getIndexAndSearchV3", baseObserver));
    }

    @Override
    public void getRecommendListV3(RxStringCallback callback) {
        newsApiManager.call(newsApiService.getRecommendListV3(),
                new RxSubscriber<>("/tenma01zx_eqlil/Article/getRecommendListV3", callback));
    }

    /**
     * Same pass-through serialization as getIndexAndSearchV3, aimed at the per-type list endpoint.
     */
    @Override
    public void getTypeArticleListV3(JsonObject obj, RxNewsBaseCallBack<JsonObject> baseObserver) {
        newsApiManager.call(newsApiService.getTypeArticleListV3(Utils.createJson(GsonUtil.gson.toJson(obj))),
                new RxSubscriber<>("/tenma01zx_eqlil/Article/getTypeArticleListV3", baseObserver));
    }

    /**
     * There is no requestUrl guard, so an empty value is handed to the service as is; only
     * comment_id is sent.
     */
    @Override
    public void deleteComment(String requestUrl, int id, RxStringCallback callback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("comment_id", id);
        newsApiManager.call(newsApiService.deleteComment(requestUrl, Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/Comment/deleteComment", callback));
    }

    /**
     * Same pass-through shape as deleteComment, with article_id as the only body field.
     */
    @Override
    public void shareArticle(String requestUrl, int id, RxStringCallback callback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("article_id", id);
        newsApiManager.call(newsApiService.shareArticle(requestUrl, Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/Articleshare/shareArticle", callback));
    }

    /**
     * Takes no requestUrl; the body holds only article_id.
     */
    @Override
    public void getLikeNum(int id, RxNewsBaseCallBack<JsonObject> baseObserver) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("article_id", id);
        newsApiManager.call(newsApiService.getLikeNum(Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/Articlelike/getLikeNum", baseObserver));
    }

    /**
     * requestUrl is not used as a URL here but put into a map under token, and only when it is
     * non-empty; type_id and subscribe_id are likewise left out when empty. index and page_size
     * are turned into strings, so index 2 and page_size 20 appear in the body as "2" and "20".
     */
    @Override
    public void getSubscribeArticleListByType(String requestUrl, String type_id, String subscriber_id, int index, int page_size, String article_modes, RxNewsBaseCallBack<JsonObject> baseObserver) {
        JsonObject jsonObject = new JsonObject();
        if(!TextUtils.isEmpty(type_id)){
            jsonObject.addProperty("type_id", type_id);
        }
        if(!TextUtils.isEmpty(subscriber_id)){
            jsonObject.addProperty("subscribe_id", subscriber_id);
        }
        jsonObject.addProperty("article_modes", article_modes);
        jsonObject.addProperty("index", String.valueOf(index));
        jsonObject.addProperty("page_size", String.valueOf(page_size));
        Map<String,Object> map=new HashMap<>();
        if(!TextUtils.isEmpty(requestUrl)){
            map.put("token", requestUrl);
        }
        newsApiManager.call(newsApiService.getSubscribeArticleListByType(map,Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/Clientsubscriber/GetArticleList", baseObserver));
    }

    /**
     * Builds the same token map as getSubscribeArticleListByType and passes paging values as plain
     * parameters. An empty requestUrl gives an empty map, so the request goes out without a token.
     */
    @Override
    public void getSubscribeFollowArticleList(String requestUrl, int index, int page_size, RxNewsBaseCallBack<JsonObject> baseObserver) {
        Map<String,Object> map=new HashMap<>();
        if(!TextUtils.isEmpty(requestUrl)){
            map.put("token", requestUrl);
        }
        newsApiManager.call(newsApiService.getSubscribeFollowArticleList(map,index,page_size),
                new RxSubscriber<>("/tenma01zx_eqlil/Clientsubscriber/GetFollowArticleList", baseObserver));
    }

    @Override
    public void getArticleWhetherSubscribed(String requestUrl, int article_id, RxStringCallback callback) {
        newsApiManager.call(newsApiService.getArticleWhetherSubscribed(requestUrl,article_id),
                new RxSubscriber<>("/tenma01zx_eqlil/Clientsubscriber/GetWhetherSubscribed", callback));
    }

    /**
     * member_id, index and keywords come from the caller, followed by two literal 1 values.
     */
    @Override
    public void videoListAdmin(int member_id, int index, String keywords, RxNewsBaseCallBack<JsonObject> baseObserver) {
        newsApiManager.call(newsApiService.videoListAdmin(member_id,index,keywords, 1,1),
                new RxSubscriber<>("/fcvideo/Video/videoListAdmin", baseObserver));
    }

    /**
     * keywords is the only body field, while requestUrl goes to the service separately.
     */
    @Override
    public void getSubscriptionsList(String keywords, String requestUrl, RxStringCallback callback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("keywords", keywords);
        newsApiManager.call(newsApiService.getSubscriptionsList(requestUrl,Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/Search/SearchSubscribe", callback));
    }

    /**
     * Paging here uses the key page instead of index, together with page_size and keywords.
     */
    @Override
    public void searchArticle(int page, int page_size, String keywords, RxStringCallback callback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("page_size", page_size);
        jsonObject.addProperty("keywords", keywords);
        newsApiManager.call(newsApiService.searchArticle(Utils.createJson(jsonObject.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/Search/SearchArticle", callback));
    }

    @Override
    public void getTopArticleList(RxStringCallback callback) {
        newsApiManager.call(newsApiService.getTopArticleList(),
                new RxSubscriber<>("/tenma01zx_eqlil/Top/GetTopArticleList", callback));
    }

    @Override
    public void getCreatorTypeList(String requestUrl, RxStringCallback callback) {
        newsApiManager.call(newsApiService.getCreatorTypeList(requestUrl),
                new RxSubscriber<>("/tenma01zx_eqlil/creator/typeList", callback));
    }

    /**
     * From here on, the methods mostly send a caller-built JsonObject serialized with toString and
     * do no requestUrl check. data must be non-null, since toString is called on it.
     */
    @Override
    public void registerCreator(String requestUrl, JsonObject data, RxStringCallback callback) {
        newsApiManager.call(newsApiService.registerCreator(requestUrl,Utils.createJson(data.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/creator/register", callback));
    }

    @Override
    public void getMySubscribeList(String requestUrl, RxStringCallback callback) {
        newsApiManager.call(newsApiService.getMySubscribeList(requestUrl),
                new RxSubscriber<>("/tenma01zx_eqlil/creator/mySubscribe", callback));
    }

    /**
     * The caller's map is passed to the service as is, alongside requestUrl.
     */
    @Override
    public void getCreatorArticleList(String requestUrl, Map<String, Object> map, RxNewsBaseCallBack<JsonObject> baseObserver) {
        newsApiManager.call(newsApiService.getCreatorArticleList(requestUrl,map),
                new RxSubscriber<>("/tenma01zx_eqlil/creator/articleList", baseObserver));
    }

    @Override
    public void saveDraft(String requestUrl, JsonObject data, RxStringCallback callback) {
        newsApiManager.call(newsApiService.saveDraft(requestUrl,Utils.createJson(data.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/creator/saveDraft", callback));
    }

    @Override
    public void addArticle(String requestUrl, JsonObject data, RxStringCallback callback) {
        newsApiManager.call(newsApiService.addArticle(requestUrl,Utils.createJson(data.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/creator/addArticle", callback));
    }

    @Override
    public void editArticle(String requestUrl, JsonObject data, RxStringCallback callback) {
        newsApiManager.call(newsApiService.editArticle(requestUrl,Utils.createJson(data.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/creator/editArticle", callback));
    }

    @Override
    public void deleteArticle(String requestUrl, JsonObject data, RxStringCallback callback) {
        newsApiManager.call(newsApiService.deleteArticle(requestUrl,Utils.createJson(data.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/creator/deleteArticle", callback));
    }

    @Override
    public void praiseArticle(String requestUrl, JsonObject data, RxStringCallback callback) {
        newsApiManager.call(newsApiService.praiseArticle(requestUrl,Utils.createJson(data.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/article/praise", callback));
    }

    @Override
    public void cancelPraiseArticle(String requestUrl, JsonObject data, RxStringCallback callback) {
        newsApiManager.call(newsApiService.cancelPraiseArticle(requestUrl,Utils.createJson(data.toString())),
                new RxSubscriber<>("/tenma01zx_eqlil/article/cancelPraise", callback));
    }

    /**
     * Unlike the other creator calls, data is serialized through GsonUtil.gson.toJson rather than
     * toString.
     */
    @Override
    public void getArticleListByMarks(String requestUrl, JsonObject data, RxStringCallback callback) {
        newsApiManager.call(newsApiService.getArticleListByMarks(requestUrl,Utils.createJson(GsonUtil.gson.toJson(data))),
                new RxSubscriber<>("/tenma01zx_eqlil/article/listForMarks", callback));
    }
}
