/*
 * Routes taps on articles, top-site entries, special topics, subscriptions and vertical videos to
 * the screen that shows them. Each route packs ids and flags into an Intent Bundle and starts the
 * target activity. The goNativeArticle overloads read an item, work out its source (1 for feed, 2
 * for subscription), and then branch. Mode 5 items go to goOutUrl together with share info built
 * from the item. Every other item goes by id and mode to goNativeArticleInternal, which marks the
 * article read and picks the screen. goOutUrl parses the item's content as link JSON: url_mode 2
 * loops back into goNativeArticleInternal, and other modes open a web container.
 */
package com.pelnelix.ventures.tm_news.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.bean.v3.OutUrlBean;
import com.pelnelix.ventures.tm_news.bean.v3.SearchArticleBean;
import com.pelnelix.ventures.tm_news.bean.v3.ShareURLInfo;
import com.pelnelix.ventures.tm_news.bean.v3.TopSiteBean;
import com.pelnelix.ventures.tm_news.view.detail.ArticleDetailActivity;
import com.pelnelix.ventures.tm_news.view.detail.ArticleDetailV2Activity;
import com.pelnelix.ventures.tm_news.view.detail.GalleryDetailActivity;
import com.pelnelix.ventures.tm_news.view.detail.video.VideoVerticalSlideActivity;
import com.pelnelix.ventures.tm_news.view.jsmodule.NewsSpecialWebContainerActivity;
import com.pelnelix.ventures.tm_news.view.jsmodule.NewsWebContainerActivity;
import com.pelnelix.ventures.tm_subscribe.view.SubscribeHomePageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivityUtil {

    /**
     * Created on the first getInstance call and returned on every later one; the class keeps no
     * other state, so all callers share the same stateless routing.
     */
    private static ActivityUtil activityUtil;


    private ActivityUtil() {
    }

    public static ActivityUtil getInstance() {
        if (activityUtil == null) {
            activityUtil = new ActivityUtil();
        }
        return activityUtil;
    }

    // 跳转原生文章
    public void goNativeArticle(@NonNull Context context, @NonNull ListV3Item listV3Item) {
        // Routes a feed list item; the null check returns without opening anything.
        if (listV3Item == null) {
            return;
        }

        int articleId = listV3Item.getArticle_id();
        int isSubscribe = listV3Item.getIs_subscribe(); // 是否是订阅文章
        int articleMode = listV3Item.getArticle_mode();
        int subscribeId = listV3Item.getSubscribe_id();
        String content = listV3Item.getContent();

        // An item counts as subscription content (2) if either flag says so, e.g. is_subscribe 0
        // with subscribe_id 17 still gives 2; only when both are unset is it feed content (1).
        int article_source;   // 文章来源；1：信息流文章，2：订阅文章
        if (isSubscribe == 1 || subscribeId > 0) {
            article_source = 2;
        } else {
            article_source = 1;
        }

        // Mode 5 is an external link: content holds link JSON that goOutUrl parses, and title,
        // summary and thumbnail become share info. All other modes open natively by id.
        if (articleMode == 5) {
            goOutUrl(context, content, article_source, isSubscribe, getShareUrlInfo(listV3Item));
        } else {
            goNativeArticleInternal(context, articleId, articleMode, article_source, isSubscribe);
        }
    }

    /**
     * Same routing as the ListV3Item overload, for an article entry nested inside a list item.
     */
    public void goNativeArticle(@NonNull Context context, @NonNull ListV3Item.ArticleListBean listBean) {
        if (listBean == null) {
            return;
        }

        int articleId = listBean.getArticle_id();
        int isSubscribe = listBean.getIs_subscribe(); // 是否是订阅文章
        int articleMode = listBean.getArticle_mode();
        int subscribeId = listBean.getSubscribe_id();
        String content = listBean.getContent();

        int article_source;   // 文章来源；1：信息流文章，2：订阅文章
        if (isSubscribe == 1 || subscribeId > 0) {
            article_source = 2;
        } else {
            article_source = 1;
        }

        if (articleMode == 5) {
            goOutUrl(context, content, article_source, isSubscribe, getShareUrlInfo(listBean));
        } else {
            goNativeArticleInternal(context, articleId, articleMode, article_source, isSubscribe);
        }
    }

    /**
     * Same routing for a search hit, whose article id is narrowed to int by a cast before use.
     */
    public void goNativeArticle(@NonNull Context context, @NonNull SearchArticleBean searchArticleBean) {
        if (searchArticleBean == null) {
            return;
        }

        int articleId = (int) searchArticleBean.getArticle_id();
        int isSubscribe = searchArticleBean.getIs_subscribe(); // 是否是订阅文章
        int articleMode = searchArticleBean.getArticle_mode();
        int subscribeId = searchArticleBean.getSubscribe_id();
        String content = searchArticleBean.getContent();

        int article_source;   // 文章来源；1：信息流文章，2：订阅文章
        if (isSubscribe == 1 || subscribeId > 0) {
            article_source = 2;
        } else {
            article_source = 1;
        }

        if (articleMode == 5) {
            goOutUrl(context, content, article_source, isSubscribe, getShareUrlInfo(searchArticleBean));
        } else {
            goNativeArticleInternal(context, articleId, articleMode, article_source, isSubscribe);
        }
    }

    /**
     * Routes an article described by JSON keys (articleId, articleMode, optional isSubscribe,
     * content, title, otherTitle, thumbnail). Unlike the bean overloads, the caller supplies the
     * source, and a missing isSubscribe is passed on as -1.
     */
    public void goNativeArticle(@NonNull Context context, @NonNull JsonObject result, int source) {
        // Both id and mode are required; without either, nothing opens.
        if (!result.has("articleMode") || !result.has("articleId")) {
            return;
        }
        int articleId = result.get("articleId").getAsInt();
        int articleMode = result.get("articleMode").getAsInt();
        int isSubscribe;
        if (result.has("isSubscribe")) {
            isSubscribe = result.get("isSubscribe").getAsInt();
        } else {
            isSubscribe = -1;
        }
        if (articleMode == 5) {
            // An external link with no content has nothing to open, so the call ends here.
            if (!result.has("content")) {
                return;
            }

            List<String> thumbnails = new ArrayList<>();
            String title = result.has("title") ? result.get("title").getAsString() : "";
            String otherTitle = result.has("otherTitle") ? result.get("otherTitle").getAsString() : "";
            // Only the first thumbnail reaches the share info; a thumbnail that is not an array is
            // ignored, and missing titles become empty strings.
            if (result.has("thumbnail") && result.get("thumbnail").isJsonArray()) {
                JsonArray jsonArray = result.get("thumbnail").getAsJsonArray();
                for (int i = 0; i < jsonArray.size(); i++) {
                    thumbnails.add(jsonArray.get(i).getAsString());
                }
            }
            ShareURLInfo shareURLInfo = new ShareURLInfo();
            shareURLInfo.setTitle(title);
            shareURLInfo.setOtherTitle(otherTitle);
            if (!thumbnails.isEmpty()) {
                shareURLInfo.setThumbnail(thumbnails.get(0));
            }
            // goOutUrl expects a JSON string, so object-valued content is serialized back to text,
            // while string content is passed as is.
            if (result.get("content").isJsonObject()) {
                goOutUrl(context, GsonUtil.gson.toJson(result.get("content").getAsJsonObject()), source, isSubscribe, shareURLInfo);
            } else {
                goOutUrl(context, result.get("content").getAsString(), source, isSubscribe, shareURLInfo);
            }

        } else {
            goNativeArticleInternal(context, articleId, articleMode, source, isSubscribe);
        }
    }

    // 跳转原生文章
    public void goNativeArticleInternal(@NonNull Context context, int id, int type, int article_source, int isSubscribe) {
        // Marks the id as read before any dispatch, so even a mode with no matching case is
        // recorded as read although no screen opens.
        SPUtil.putArticle(context, id + "", "readed");

        // Modes 1 and 2 share the article screen, 3 opens the gallery and 4 a special-topic page;
        // any other value starts nothing.
        switch (type) {
            case 1:
            case 2:
                Intent intent = new Intent(context, ArticleDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putInt("type", type);
                bundle.putInt("article_source", article_source);
                bundle.putInt("isSubscribe", isSubscribe);
                intent.putExtras(bundle);
                context.startActivity(intent);
                // When called from an ArticleDetailV2Activity, that screen is finished after the
                // new one starts, so it is removed from the back stack.
                if (context instanceof ArticleDetailV2Activity) {
                    ((Activity) context).finish();
                }
                break;
            case 3:
                Intent intent_gallery = new Intent(context, GalleryDetailActivity.class);
                Bundle bundle_gallery = new Bundle();
                bundle_gallery.putInt("id", id);
                bundle_gallery.putInt("type", type);
                bundle_gallery.putInt("article_source", article_source);
                bundle_gallery.putInt("isSubscribe", isSubscribe);
                intent_gallery.putExtras(bundle_gallery);
                context.startActivity(intent_gallery);
                // A gallery opened from a gallery finishes the current one, so galleries do not
                // pile up on the back stack.
                if (context instanceof GalleryDetailActivity) {
                    ((Activity) context).finish();
                }
                break;
            case 4: // 专题 webView
                goSpecial(context, id);
                break;
        }
    }

    /**
     * Opens a top-site entry by its two_jump_type string. "1" opens a native article; "2" an
     * outside URL; "3" a native component; "4" an H5 component. The last three go through the
     * implicit action <package>.web.container. Any exception, such as a null jump type, a missing
     * nested bean or an unparsable id, is printed and the tap does nothing.
     */
    public void jumpHead(@NonNull Context context, @NonNull TopSiteBean topSiteBean, int article_source) {
        try {
            switch (topSiteBean.getTwo_jump_type()) {
                case "1":
                    // The id arrives as a loosely typed value, so it is parsed as a double and
                    // truncated, e.g. "123.0" becomes 123. The mode goes the same way; without a
                    // mode nothing opens, and isSubscribe is fixed at 0.
                    int id = (int) Double.parseDouble(topSiteBean.getTwo_article_id().toString());
                    if (topSiteBean.getTwo_article() != null && topSiteBean.getTwo_article().getArticle_mode() != null) {
                        int article_mode = (int) Double.parseDouble(topSiteBean.getTwo_article().getArticle_mode().toString());
                        goNativeArticleInternal(context, id, article_mode, article_source, 0);
                    }
                    break;
                case "2":
                    Intent intent = new Intent(context.getPackageName() + ".web.container");
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("model_name", "");
                    bundle.putString("url", topSiteBean.getTwo_out_url().toString());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    break;
                case "3":
                    Intent intent1 = new Intent(context.getPackageName() + ".web.container");
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("model_name", topSiteBean.getTwo_nativeInfo().getComponent_name());
                    bundle1.putString("url", topSiteBean.getTwo_nativeInfo().getAndroid_info());
                    // Type 1 tells the container that url carries native component info rather
                    // than a web address.
                    bundle1.putInt("type", 1);
                    intent1.putExtras(bundle1);
                    context.startActivity(intent1);
                    break;
                case "4":
                    String index_url = topSiteBean.getTwo_nonativeInfo().getIndex_url();
                    String component_name = topSiteBean.getTwo_nonativeInfo().getComponent_name();
                    Intent intent_model = new Intent(context.getPackageName() + ".web.container");
                    Bundle bundle_Model = new Bundle();
                    bundle_Model.putString("model_name", component_name);
                    bundle_Model.putInt("type", 2); //1、native 上线能力  2、外部H5入口
                    // 绝对路径直接加载，否则加上服务器地址
                    if (index_url.startsWith("http://") || index_url.startsWith("https://")) {
                        bundle_Model.putString("url", index_url);
                    } else {
                        // Plain concatenation with no separator added, e.g. "/h5/a.html" is
                        // appended directly after BASE_URL.
                        bundle_Model.putString("url", TMServerConfig.BASE_URL + index_url);
                    }
                    intent_model.putExtras(bundle_Model);
                    context.startActivity(intent_model);
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 跳转外部链接
    public void goOutUrl(@NonNull Context context, String out_url, int article_source, int isSubscribe, ShareURLInfo shareURLInfo) {
        // out_url is OutUrlBean JSON, not a raw link. url_mode 2 reopens an article natively, 1
        // loads its out_url as external H5, and 3 and 4 load native or H5 component info. Any
        // other mode does nothing. Parse errors, null nested info and non-numeric ids are printed
        // and swallowed by the catch below.
        try {
            if (TextUtils.isEmpty(out_url)) {
                return;
            }
            OutUrlBean outUrlBean = GsonUtil.gson.fromJson(out_url, OutUrlBean.class);
            int url_mode = outUrlBean.getUrl_mode();
            if (url_mode == 2) {
                // Both id and mode are strings here and must be non-empty; they are parsed to
                // ints, so a non-numeric value throws and ends in the catch.
                if (outUrlBean.getArticle_info() != null && !TextUtils.isEmpty(outUrlBean.getArticle_info().getArticle_id())
                        && !TextUtils.isEmpty(outUrlBean.getArticle_info().getArticle_mode())) {
                    int articleMode = Integer.parseInt(outUrlBean.getArticle_info().getArticle_mode());
                    int articleId = Integer.parseInt(outUrlBean.getArticle_info().getArticle_id());
                    goNativeArticleInternal(context, articleId, articleMode, article_source, isSubscribe);
                }
            } else {
                Bundle bundle = new Bundle();

                // Depending on how Gson filled it, param may be a JsonObject, a Map or a JSON
                // string; each form is normalized to one JSON string under "param".
                if (outUrlBean.getParam() != null) {
                    if (outUrlBean.getParam() instanceof JsonObject) {
                        bundle.putString("param", GsonUtil.gson.toJson(outUrlBean.getParam()));
                    } else if (outUrlBean.getParam() instanceof Map) {
                        Map<String, Object> paramObj = (Map<String, Object>) outUrlBean.getParam();
                        JsonObject paramObject = new JsonObject();
                        // Only Integer, String and Boolean values are copied; any other value type
                        // is left out, and an empty result adds no param at all.
                        for (String key : paramObj.keySet()) {
                            Object value = paramObj.get(key);
                            if (value instanceof Integer) {
                                paramObject.addProperty(key, (Integer) value);
                            } else if (value instanceof String) {
                                paramObject.addProperty(key, (String) value);
                            } else if (value instanceof Boolean) {
                                paramObject.addProperty(key, (Boolean) value);
                            }
                        }
                        if (paramObject.size() > 0) {
                            bundle.putString("param", GsonUtil.gson.toJson(paramObject));
                        }
                    } else if (outUrlBean.getParam() instanceof String) {
                        String param = (String) outUrlBean.getParam();
                        if (!TextUtils.isEmpty(param)) {
                            // A string param must itself be valid JSON; malformed text throws and
                            // ends in the catch before any screen opens.
                            JsonObject paramObject = GsonUtil.gson.fromJson(param, JsonObject.class);
                            if (paramObject != null) {
                                bundle.putString("param", GsonUtil.gson.toJson(paramObject));
                            }
                        }
                    }
                }

                // 分享标题
                if (shareURLInfo != null) {
                    // model_name takes the share title as the page name, and the whole share info
                    // travels as a Serializable extra.
                    bundle.putString("model_name", shareURLInfo.getTitle());
                    bundle.putSerializable("shareInfo", shareURLInfo);
                }

                // Mode 1 loads the bean's out_url as external H5 (type 2) with is_force_new_js set
                // and returns; the shared share fields above are all it adds.
                if (url_mode == 1) {
                    Intent intent_model = new Intent(context, NewsWebContainerActivity.class);

                    out_url = outUrlBean.getOut_url();

                    bundle.putInt("type", 2); //1、native 上线能力  2、外部H5入口
                    bundle.putString("url", out_url);
                    bundle.putBoolean("is_force_new_js", true);
                    intent_model.putExtras(bundle);
                    context.startActivity(intent_model);
                    return;
                }

                // Mode 2 was handled earlier, so any mode other than 3 or 4 stops here without
                // opening anything.
                if (url_mode != 3 && url_mode != 4) {
                    return;
                }
                Intent intent_model = new Intent(context, NewsWebContainerActivity.class);

                // Mode 3 uses the native info's Android entry; mode 4 prefers the index URL and
                // falls back to its Android entry when that is empty.
                if (url_mode == 3) {
                    out_url = outUrlBean.getNativeInfo().getAndroid_info();
                } else {
                    OutUrlBean.NoNativeInfoBean noNativeInfo = outUrlBean.getNoNativeInfo();
                    out_url = noNativeInfo.getIndex_url();
                    if (TextUtils.isEmpty(out_url)) {
                        out_url = noNativeInfo.getAndroid_info();
                    }
                }

                // If both sources were empty, nothing opens.
                if (TextUtils.isEmpty(out_url)) {
                    return;
                }
                bundle.putString("url", out_url);

                // 分享标题
                if (shareURLInfo != null) {
                    // Repeats the share fields set above and adds title, so only modes 3 and 4
                    // pass a title extra.
                    bundle.putString("model_name", shareURLInfo.getTitle());
                    bundle.putString("title", shareURLInfo.getTitle());
                    bundle.putSerializable("shareInfo", shareURLInfo);
                }

                // Any address starting with http, https included, loads as external H5 with
                // is_force_new_js; anything else is treated as native component info with type 1.
                if (out_url.startsWith("http")) {
                    bundle.putInt("type", 2); //1、native 上线能力  2、外部H5入口
                    bundle.putBoolean("is_force_new_js", true);
                } else {
                    bundle.putInt("type", 1); //1、native 上线能力  2、外部H5入口
                }

                intent_model.putExtras(bundle);
                context.startActivity(intent_model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 专题 web 形式，链接末尾加 &timestamp={}
     */
    private void goSpecial(Context context, int specialId) {
        Intent intent = new Intent(context, NewsSpecialWebContainerActivity.class);
        // The route already carries ?id=, so the timestamp is joined with &, e.g. id 42 gives
        // ...index?id=42&timestamp=<current millis>, and each call produces a distinct URL.
        String timestamp = "&timestamp=" + System.currentTimeMillis();
        Bundle bundle = new Bundle();
        bundle.putString("url", TMServerConfig.BASE_URL + "/application/tenma01zx_eqlil/view/h5/index.html#/pages/special/index?id=" + specialId + timestamp);
        bundle.putInt("type", 2);
        bundle.putBoolean("is_force_new_js", true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转到订阅首页
     */
    public void goSubscribeIndex(@NonNull Context context, int subscribeId) {
        Intent intent = new Intent(context, SubscribeHomePageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("subscribe_id", subscribeId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Shortcut that passes an empty tag, so the slide screen opens without isTag.
     */
    public void goVideoVertical(Context context, int id, int typeId, int isSubscribe, ArrayList<ListV3Item> videoList, int pos, boolean isShowVideoVerticalFirstDy) {
        goVideoVertical(context, id, typeId, isSubscribe, videoList, pos, "", isShowVideoVerticalFirstDy);
    }

    public void goVideoVertical(Context context, int id, int typeId, int isSubscribe, ArrayList<ListV3Item> videoList, int pos, String currentTag, boolean isShowVideoVerticalFirstDy) {
        // Videos opened through these entry points always count as feed content, source 1.
        doJumpVideoVertical(context, id, typeId, 1, isSubscribe, videoList, pos, currentTag, isShowVideoVerticalFirstDy);
    }

    /**
     * Starts the vertical slide screen only when videoList has at least one item; otherwise the
     * call silently does nothing. pos is the start index within videoList, and isTag is set only
     * for a non-empty tag.
     */
    private void doJumpVideoVertical(Context context, int id, int typeId, int article_source, int isSubscribe, ArrayList<ListV3Item> videoList, int pos, String tag, boolean isShowVideoVerticalDyList) {
        Intent intent = new Intent(context, VideoVerticalSlideActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("type_id", typeId);
        bundle.putInt("article_source", article_source);
        bundle.putInt("isSubscribe", isSubscribe);
        bundle.putString("currentTag", tag);
        bundle.putBoolean("isVideoVerticalDy", isShowVideoVerticalDyList);
        if (!TextUtils.isEmpty(tag)) {
            bundle.putBoolean("isTag", true);
        }
        if (videoList != null && !videoList.isEmpty()) {
            bundle.putSerializable("videoList", videoList);
            bundle.putSerializable("videoIndex", pos);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Each getShareUrlInfo overload builds the same share info from a different bean: the title
     * when present, a blurb chosen by article mode through getShareDescription, and the thumbnail.
     */
    private ShareURLInfo getShareUrlInfo(SearchArticleBean searchArticleBean) {
        ShareURLInfo shareURLInfo = new ShareURLInfo();
        if (searchArticleBean.getTitle() != null) {
            shareURLInfo.setTitle(searchArticleBean.getTitle());
        }
        String shareDescription = getShareDescription(searchArticleBean.getArticle_mode(), searchArticleBean.getOther_title(),
                searchArticleBean.getContent(), searchArticleBean.getSummary(), searchArticleBean.getDescription());
        shareURLInfo.setOtherTitle(shareDescription);
        shareURLInfo.setThumbnail(searchArticleBean.getThumbnailUrl());
        return shareURLInfo;
    }

    private ShareURLInfo getShareUrlInfo(ListV3Item.ArticleListBean listBean) {
        ShareURLInfo shareURLInfo = new ShareURLInfo();
        if (listBean.getTitle() != null) {
            shareURLInfo.setTitle(listBean.getTitle());
        }
        String shareDescription = getShareDescription(listBean.getArticle_mode(), listBean.getOther_title(),
                listBean.getContent(), listBean.getSummary(), listBean.getDescription());
        shareURLInfo.setOtherTitle(shareDescription);
        shareURLInfo.setThumbnail(listBean.getThumbnailUrl());
        return shareURLInfo;
    }

    /**
     * Same as the other overloads; setting the description before the title does not change the
     * result.
     */
    private ShareURLInfo getShareUrlInfo(ListV3Item listBean) {
        ShareURLInfo shareURLInfo = new ShareURLInfo();
        String shareDescription = getShareDescription(listBean.getArticle_mode(), listBean.getOther_title(),
                listBean.getContent(), listBean.getSummary(), listBean.getDescription());
        shareURLInfo.setOtherTitle(shareDescription);
        if (listBean.getTitle() != null) {
            shareURLInfo.setTitle(listBean.getTitle());
        }
        shareURLInfo.setThumbnail(listBean.getThumbnailUrl());
        return shareURLInfo;
    }

    /**
     * Picks a share blurb by article mode, preferring summary. If summary is empty, mode 1 falls
     * back to content (cut to 54 chars), 2 and 4 to other_title, and 3 to description; mode 5 uses
     * summary alone, and unknown modes give "".
     */
    private String getShareDescription(int article_mode, String other_title, String content, String summary, String description) {
        switch (article_mode) {
            case 1: // 图文
                if (!TextUtils.isEmpty(summary)) {
                    return summary;
                } else if (content.length() > 54) {
                    return content.substring(0, 54);
                } else {
                    return content;
                }
            case 2:
                if (!TextUtils.isEmpty(summary)) {
                    return summary;
                } else {
                    return other_title;
                }
            case 3: // 图集
                return TextUtils.isEmpty(summary) ? description : summary;
            case 4: // 专题
                if (!TextUtils.isEmpty(summary)) {
                    return summary;
                } else {
                    return other_title;
                }
            case 5: // 外部链接
                return summary;
        }
        return "";
    }
}
