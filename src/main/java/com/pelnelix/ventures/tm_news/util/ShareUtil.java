/*
 * Shares a news article as a link through TMShareUtil and reports successful shares back to the
 * server. Callers get the singleton through getInstance, which also sets the static NewsModel that
 * the report step uses. The shareItemInternal overloads refuse items whose is_share is 1, build
 * the description from the article mode, take the first thumbnail URL and build the article URL.
 * When the share platform reports completion, the platform is mapped to a numeric share id and
 * shareArticle sends the report. A response with code 200 then shows the points toast and posts
 * the share event through OperateUtil.
 */
package com.pelnelix.ventures.tm_news.util;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.QQ;
import cn.sharesdk.framework.QZone;
import cn.sharesdk.framework.ShortMessage;
import cn.sharesdk.framework.WeChat;
import cn.sharesdk.framework.WechatMoments;
import cn.sharesdk.framework.Weibo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.share.bean.TMLinkShare;
import com.pelnelix.ventures.share.util.TMShareUtil;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.model.NewsModel;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.widget.toast.TMToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareUtil {
    private static ShareUtil INSTANCE;
    /**
     * Shared by every caller and replaced on each getInstance call; shareArticle depends on it
     * being set.
     */
    private static NewsModel newsModel;
    private ShareUtil() {
    }
    public static ShareUtil getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new ShareUtil();
        }
        // The model is fetched again on every call, using the context given most recently.
        newsModel = NewsModelImpl.getInstance(context);
        return INSTANCE;
    }
    /**
     * Converts the list bean with toListV3Item only to build the description; the other fields
     * come from the bean itself.
     */
    public void shareItemInternal(Context context, ListV3Item.ArticleListBean item, int shareId) {
        if (item == null) {
            return;
        }

        // An is_share value of 1 blocks the share and shows a toast instead.
        if (item.getIs_share()==1){
            TMToast.show("此作者设置了不允许分享");
        }else {
            shareItemInternal(context,item.getArticle_id(),item.getArticle_mode(),item.getTitle(),getShareDescription(item.toListV3Item()),item.getThumbnail(),shareId);

        }

    }
    public void shareItemInternal(Context context, ListV3Item item, int shareId) {
        if (item == null) {
            return;
        }
        if (item.getIs_share()==1){
            TMToast.show("此作者设置了不允许分享");
        }else {
            shareItemInternal(context,item.getArticle_id(),item.getArticle_mode(),item.getTitle(),getShareDescription(item),item.getThumbnail(),shareId);

        }
    }

    /**
     * The description falls back to the title; the thumbnail must be a JSON array of URL strings.
     */
    public void shareItemInternal(Context context, int articleId, int articleMode, String title, String description , String thumbnail, int shareId) {

        TMLinkShare linkShare = new TMLinkShare();
        // An empty description, or the literal text "null", is replaced with the title plus a
        // space.
        if (TextUtils.isEmpty(description)||"null".equals(description)) {
            description = title + " ";
        }
        linkShare.setDescription(description);
        linkShare.setTitle(title + " ");

        // An empty thumbnail or "{}" is skipped; otherwise only the first URL is used, so
        // '["u1","u2"]' gives "u1". A non-array string makes fromJson throw.
        if (!TextUtils.isEmpty(thumbnail)&&!"{}".equals(thumbnail)) {
            List<String> thumbnails = GsonUtil.gson.fromJson(thumbnail, new TypeToken<ArrayList<String>>(){}.getType());
            if (null != thumbnails && !thumbnails.isEmpty()) {
                linkShare.setThumb(thumbnails.get(0));
            }
        }
        // The shareId passed in is used only to build the URL; the report uses the platform that
        // actually completed.
        linkShare.setUrl(StringUtil.getArticleUrl(articleId,articleMode,shareId));

        TMShareUtil.getInstance(context).shareLink(linkShare, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                TMToast.show("分享成功");
                String name = platform.getName();

                // This local variable shadows the parameter. It is set from the completing
                // platform: WeChat 1, WechatMoments 2, QQ 4, QZone 5, Weibo 6, ShortMessage 7. Any
                // other platform keeps the default of 1.
                int shareId = 1;
                if (name.equals(WeChat.NAME)) {
                    shareId = 1;
                } else if (name.equals(WechatMoments.NAME)) {
                    shareId = 2;
                } else if (name.equals(QQ.NAME)) {
                    shareId = 4;
                } else if (name.equals(QZone.NAME)) {
                    shareId = 5;
                } else if (name.equals(Weibo.NAME)) {
                    shareId = 6;
                } else if (name.equals(ShortMessage.NAME)) {
                    shareId = 7;
                }

                // The server report is sent only after the platform reports completion.
                shareArticle(context, articleId, articleMode, title, shareId);
            }


            // A failed share shows nothing and sends no report.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            // A cancelled share shows nothing and sends no report.
            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
    }


    /**
     * Chooses share text by article_mode. Mode 1 uses the summary, or else the content cut to 54
     * characters; modes 2 and 4 use the summary or else other_title; mode 3 uses the summary or
     * else the description; mode 5 uses the summary; any other mode gives "". For example, mode 1
     * with no summary and 100 characters of content returns the first 54 characters.
     */
    private String getShareDescription(ListV3Item listV3Item) {
        if (null == listV3Item) {
            return "";
        }
        switch (listV3Item.getArticle_mode()) {
            case 1:
                String content = listV3Item.getContent();
                if (!TextUtils.isEmpty(listV3Item.getSummary())) {
                    content = listV3Item.getSummary();
                } else {
                    if (content != null && content.length() > 54) {
                        content = content.substring(0, 54);
                    }
                }
                return content;
            case 2:
            case 4:
                if (!TextUtils.isEmpty(listV3Item.getSummary())) {
                    return listV3Item.getSummary();
                } else {
                    return listV3Item.getOther_title();
                }
            case 3:
                if (!TextUtils.isEmpty(listV3Item.getSummary())) {
                    return listV3Item.getSummary();
                } else {
                    return listV3Item.getDescription();
                }
            case 5:
                return listV3Item.getSummary();
            default:
                return "";
        }
    }

    private void shareArticle(Context mContext, int articleId, int articleMode, String title, int shareId) {
        // Sends the share report with the user's stored token through the model that getInstance
        // set.
        newsModel.shareArticle(TMSharedPUtil.getTMToken(mContext), articleId, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                JsonObject json = new Gson().fromJson(response, JsonObject.class);
                // A response with no parsed object or no "code" field is logged and dropped.
                if (null == json || !json.has("code")) {
                    TMLog.i(TAG, "网络错误");
                    return;
                }

                // Only code 200 leads to the points toast and the share event; any other code is
                // ignored without a message.
                if (200 == json.get("code").getAsInt()) {
                    // The 5 is POINT_TYPE_SHARE. A response without points gives -1, and showToast
                    // shows nothing for it.
                    PointUtil.showToast(5, PointUtil.getPoint(json));
                    // The share event carries the platform id that the completion callback
                    // derived.
                    OperateUtil.shareNews(mContext, articleId, articleMode, title, shareId);
                    TMLog.i(TAG, "分享上报成功");
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {

            }

            @Override
            public void onCancel(Object tag, Throwable e) {

            }
        });
    }


}
