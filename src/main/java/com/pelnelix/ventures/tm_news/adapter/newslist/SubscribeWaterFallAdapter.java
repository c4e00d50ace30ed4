/*
 * Binds news items into two-column waterfall cards, sizing each cover from the screen width and
 * the item's shape fields. The cover comes from a vertical image, the first entry of a JSON
 * thumbnail list, or a flat colour card when neither exists. The publisher row and click routing
 * depend on the isTag flag: in tag mode, clicks go to the registered ArticleOperation listener;
 * otherwise the article screen opens through ActivityUtil. The praise button calls doPraise, which
 * sends a praise or cancel request, updates the item on success and calls notifyItemChanged with a
 * payload. That payload re-enters the payload convert overload, which rebinds the whole card.
 */
package com.pelnelix.ventures.tm_news.adapter.newslist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.bean.v3.SubscribeListBean;
import com.pelnelix.ventures.tm_news.model.NewsModel;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.NumberUtil;
import com.pelnelix.ventures.tm_news.util.PointUtil;
import com.pelnelix.ventures.tm_news.util.ScreenUtil;
import com.pelnelix.ventures.tm_subscribe.view.SubscribeHomePageActivity;
import com.pelnelix.ventures.tools.TMDensity;
import com.pelnelix.ventures.widget.toast.TMToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

/**
 * 订阅瀑布流
 */
public class SubscribeWaterFallAdapter extends BaseNewsListAdapter {

    /**
     * Used for screen width, Glide requests, SharedPreferences and starting activities; it is
     * fixed at construction.
     */
    private final Context context;
    /**
     * Chooses which subscriber field is parsed, whether a local logo fallback is shown, and
     * whether clicks go to the listener instead of opening the article directly.
     */
    private boolean isTag;

    //记录无封面 封面颜色
    private final Map<Integer, Integer> noCoverColorsMap = new HashMap<>();
    /**
     * Background colours for cards with no cover image; one is picked per article and kept in
     * noCoverColorsMap so a rebind shows the same colour.
     */
    private final int[] noCoverColors = new int[]{
            Color.parseColor("#379B9B"),
            Color.parseColor("#FAB453"),
            Color.parseColor("#9BB67F"),
            Color.parseColor("#C7B49D")
    };

    // 记录 item 高度
    private final Map<Integer, Float> itemsHeightMap = new HashMap<>();

    /**
     * The data list is handed to the base adapter, and getData() later returns the list that
     * doPraise searches.
     */
    public SubscribeWaterFallAdapter(Context context, List<ListV3Item> data) {
        super(data);
        this.context = context;
    }

    /**
     * Set from outside and may stay null, so every use checks it first.
     */
    private ArticleOperationListener.ArticleOperation itemSelectedListener;

    public void setArticleOperationListener(ArticleOperationListener.ArticleOperation listener) {
        this.itemSelectedListener = listener;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }

    @NonNull
    @Override
    public SubscribeWaterFallHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself; parent is
        // still passed so the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_subscribe_waterfall, parent, false);
        return new SubscribeWaterFallHolder(view);
    }

    /**
     * Partial updates, such as the payload sent by doPraise, also run the full bind below, so the
     * praise count and icon are refreshed.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder holder, ListV3Item item, @NotNull List<?> payloads) {
        super.convert(holder, item, payloads);
        convert(holder, item);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, ListV3Item item) {
        SubscribeWaterFallHolder holder = (SubscribeWaterFallHolder) helper;
        holder.tvTitle.setText(item.getTitle());

        // Holders are recycled, so the cover title is hidden first and shown again only in the
        // no-cover branch.
        holder.tvCoverTitle.setVisibility(View.GONE);

        // 瀑布流列宽
        int colWidth = (ScreenUtil.getScreenWidth(context) - TMDensity.dipToPx(context, 40)) / 2;

        // 封面
        FrameLayout.LayoutParams coverParams = (FrameLayout.LayoutParams) holder.ivCover.getLayoutParams();
        //竖版封面，缩略图，文章id
        String vertical_img = item.getVertical_img(), thumbnail = item.getThumbnail();
        // The article id keys both the colour cache and the height cache.
        int articleId = item.getArticle_id();

        // The no-cover card is used when there is no vertical image and the thumbnail is empty or
        // an empty JSON array, or whenever thumbnail_style is 1, even if images exist.
        if ((TextUtils.isEmpty(vertical_img) &&
                (TextUtils.isEmpty(thumbnail) || "[]".equals(thumbnail))) ||
                item.getThumbnail_style() == 1) {
            // 竖图和缩略图都为空，或缩略图样式为1时，显示无封面
            // 无封面高度为列宽的1.5倍
            float height = colWidth * 1.5f;
            // With a 480px column the colour card is 720px tall.
            coverParams.height = (int) height;
            holder.ivCover.setLayoutParams(coverParams);
            itemsHeightMap.put(articleId, height);
            int color;
            // A colour already chosen for this article is reused; otherwise one is drawn at random
            // from the array and cached below.
            if (noCoverColorsMap.containsKey(articleId)) {
                color = noCoverColorsMap.get(articleId);
            } else {
                color = noCoverColors[new Random().nextInt(noCoverColors.length - 1)];
            }
            ColorDrawable colorDrawable = new ColorDrawable(color);
            // Clears any Glide request still attached to this recycled ImageView so a late image
            // cannot replace the colour drawable.
            GlideApp.with(context).clear(holder.ivCover);
            holder.ivCover.setImageDrawable(colorDrawable);

            // 缓存无封面色值
            noCoverColorsMap.put(articleId, color);

            holder.tvCoverTitle.setVisibility(View.VISIBLE);
            holder.tvCoverTitle.setText(item.getTitle());
        } else if (!TextUtils.isEmpty(item.getVertical_img())) {
            GlideApp.with(context)
                    .load(vertical_img)
                    .placeholder(R.drawable.ic_news_icon_default)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The height can only be known once the image arrives, so it is set in
                            // this callback; shape values other than 1 to 6 keep a square cover.
                            float height = colWidth;
                            if (item.getVertical_img_shape() == 1) {
                                // Shape 1 follows the image's own proportions: for a 480px column
                                // and an image 1000 wide by 2000 high, the ratio is 0.5 and the
                                // height is 960, which is then capped at 480 * 16 / 9 ≈ 853.
                                float flg = (0.0f + resource.getIntrinsicWidth()) / (0.0f + resource.getMinimumHeight());
                                height = colWidth / flg;
                                if(height > (colWidth * 16.0f / 9.0f)){
                                    height = colWidth * 16.0f / 9.0f;
                                }
                            } else if (item.getVertical_img_shape() == 2) {
                                height = colWidth * 3.0f / 2.0f;
                            } else if (item.getVertical_img_shape() == 3) {
                                height = colWidth * 4.0f / 3.0f;
                            } else if (item.getVertical_img_shape() == 4) {
                                height = colWidth * 16.0f / 9.0f;
                            } else if (item.getVertical_img_shape() == 5) {
                                height = colWidth * 3.0f / 4.0f;
                            } else if (item.getVertical_img_shape() == 6) {
                                height = colWidth;
                            }
                            // coverParams is the holder's own layout params object, captured at
                            // bind time and reapplied here after the load.
                            coverParams.height = (int) height;
                            holder.ivCover.setLayoutParams(coverParams);
                            // 缓存封面高度
                            itemsHeightMap.put(articleId, height);
                            // Returning false lets Glide place the drawable into the ImageView as
                            // usual.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false on failure lets Glide handle the target normally;
                            // the cover keeps whatever height the layout params already hold.
                            return false;
                        }
                    })
                    .into(holder.ivCover);
        } else {

            // 封面高度
            float height = colWidth;
            // img_shape 2 gives a 4:3 cover and 3 gives 16:9, so a 480px column gives 360px or
            // 270px; shape 1 and any other value stay square.
            if (item.getImg_shape() != 1) {
                if (item.getImg_shape() == 2) {
                    height = colWidth * 3.0f / 4.0f;
                } else if (item.getImg_shape() == 3) {
                    height = colWidth * 9.0f / 16.0f;
                }
            }
            coverParams.height = (int) height;
            holder.ivCover.setLayoutParams(coverParams);

            // 封面路径
            String coverPath = "";
            // The thumbnail is a JSON array of URLs and only its first entry is used; if the array
            // is empty, coverPath stays empty.
            if (!TextUtils.isEmpty(item.getThumbnail())) {
                List<String> imageList = GsonUtil.gson.fromJson(item.getThumbnail(),
                        new TypeToken<ArrayList<String>>() {
                        }.getType());
                if (imageList.size() > 0) {
                    coverPath = imageList.get(0);
                }
            }

            GlideApp.with(context)
                    .load(coverPath)
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(holder.ivCover);

        }

        // 视频播放标识
        holder.ivVideoTag.setVisibility(item.getArticle_mode() == 2 ? View.VISIBLE : View.GONE);

        // 发布者信息
        String subscribeStr;
        // String.valueOf turns a null field into "null", which is why that string is excluded
        // along with empty text and an empty JSON array.
        if (isTag) {
            subscribeStr = String.valueOf(item.getSubscribe());
        } else {
            subscribeStr = String.valueOf(item.getSubscribe_list());
        }
        SubscribeListBean subscribe = null;
        if (!TextUtils.isEmpty(subscribeStr) && !subscribeStr.equals("[]")
                && !subscribeStr.equals("null")) {
            // The raw subscriber value is serialised back to JSON and parsed as SubscribeListBean,
            // turning whatever shape the getter returns into the bean.
            subscribe = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(isTag ? item.getSubscribe() : item.getSubscribe_list())
                    , SubscribeListBean.class);
        }
        // Recycled holders may carry listeners for a previous subscriber, so both listeners are
        // removed before any new ones are set.
        holder.ivSubscribeHead.setOnClickListener(null);
        holder.tvSubscribeName.setOnClickListener(null);
        if (subscribe != null) {
            int subId = subscribe.getSubscribe_id();
            Glide.with(context)
                    .load(subscribe.getHead_logo())
                    .into(holder.ivSubscribeHead);
            holder.tvSubscribeName.setText(subscribe.getName());
            // subId is copied into a local before the lambdas capture it, so each tap opens that
            // subscriber's home page.
            holder.ivSubscribeHead.setOnClickListener(v -> goSubscribeHomePage(subId));
            holder.tvSubscribeName.setOnClickListener(v -> goSubscribeHomePage(subId));
        } else if (subscribe == null && isTag) {
            // In tag mode with no subscriber, the avatar is loaded from a URL stored under
            // "local_logo" (empty if unset) and the article author is shown as the name.
            SharedPreferences sp = context.getSharedPreferences("local_logo", Context.MODE_PRIVATE);
            String url = sp.getString("local_logo", "");
            Glide.with(context)
                    .load(url)
                    .into(holder.ivSubscribeHead);
            holder.tvSubscribeName.setText(item.getAuthor());
        } else {
            // The avatar request is cleared and the name emptied so nothing from a previously
            // bound item stays visible.
            Glide.with(context).clear(holder.ivSubscribeHead);
            holder.ivSubscribeHead.setImageDrawable(null);
            holder.tvSubscribeName.setText("");
        }

        // 点赞数
        holder.tvPraiseNum.setText(NumberUtil.formatNumber(item.getPraise_num()));
        Drawable praise;
        // Only is_praise 0 counts as not praised; any other value shows the praised icon.
        if (item.getIs_praise() == 0) {
            praise = context.getResources().getDrawable(R.drawable.ic_subscribe_waterfall_not_praised);
        } else {
            praise = context.getResources().getDrawable(R.drawable.ic_video_vertical_slide_praised);
        }
        holder.tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(praise, null, null, null);
        // doPraise looks up the item's current index when the reply arrives and writes the
        // updated item back there.
        holder.tvPraiseNum.setOnClickListener(v -> {
            doPraise(context, item);
        });

        // A tap on the cover follows the same routing as a tap on the whole item below.
        holder.ivCover.setOnClickListener(v -> {
            if (isTag) {
                if (itemSelectedListener != null) {
                    itemSelectedListener.clickArticle(item);
                }
            } else {
                // The fixed argument 2 is passed through unchanged to the article opener along
                // with the article id, mode and subscribe flag.
                ActivityUtil.getInstance().goNativeArticleInternal(context, item.getArticle_id(), item.getArticle_mode(), 2, item.getIs_subscribe());
            }
        });
        // A long press reports the item to the listener through noLikeArticle, if one is set.
        holder.ivCover.setOnLongClickListener(v -> {
            if (itemSelectedListener != null)
                itemSelectedListener.noLikeArticle(item);
            // Returning true consumes the long press, so lifting the finger does not also
            // trigger the cover's click handler.
            return true;
        });

        holder.itemView.setOnClickListener(v -> {
            if (isTag) {
                if (itemSelectedListener != null) {
                    itemSelectedListener.clickArticle(item);
                }
            } else {
                ActivityUtil.getInstance().goNativeArticleInternal(context, item.getArticle_id(), item.getArticle_mode(), 2, item.getIs_subscribe());
            }
        });

    }


    /**
     * 跳转到订阅号主界面
     *
     * @param subscribeId 订阅号ID
     */
    private void goSubscribeHomePage(int subscribeId) {
        // The subscriber id travels in the extras under the key "subscribe_id".
        Intent intent = new Intent(context, SubscribeHomePageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("subscribe_id", subscribeId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 点赞或取消点赞
     *
     * @param articleDetail 文章详情
     */
    private void doPraise(Context context, ListV3Item articleDetail) {
        // The request body holds only the article id; the user token is passed separately on each
        // call.
        JsonObject params = new JsonObject();
        params.addProperty("article_id", articleDetail.getArticle_id());

        NewsModel newsModel = NewsModelImpl.getInstance(context);
        // The praise state read at tap time decides the request: praise when is_praise is 0,
        // otherwise cancel. The item is changed only after the server answers with code 200.
        if (articleDetail.getIs_praise() == 0) {
            //未点赞
            newsModel.praiseArticle(
                    TMSharedPUtil.getTMToken(context),
                    params,
                    new RxStringCallback() {
                        @Override
                        public void onNext(Object tag, String response) {
                            Log.d(TAG, "onNext: " + response);

                            // A null parse result or a reply without "code" is treated as a
                            // network error.
                            JsonObject data = new Gson().fromJson(response, JsonObject.class);
                            if (data != null && data.has("code")) {
                                int code = data.get("code").getAsInt();
                                // On success the item is marked praised and its count goes up by
                                // one; for example, 41 becomes 42.
                                if (200 == code) {
                                    articleDetail.setIs_praise(1);
                                    articleDetail.setPraise_num(articleDetail.getPraise_num() + 1);
                                    // indexOf relies on ListV3Item equality; if the item has left
                                    // the list, the index is -1 and no refresh is sent.
                                    int index = getData().indexOf(articleDetail);
                                    if (index >= 0) {
                                        getData().set(index, articleDetail);

                                        notifyItemChanged(index, articleDetail);
                                    }

                                    // A positive point value from the reply shows a points toast
                                    // instead of the plain success message.
                                    int point = PointUtil.getPoint(data);
                                    if (point > 0) {
                                        PointUtil.showToast(3, point);
                                    } else {
                                        TMToast.show("点赞成功");
                                    }
                                } else if (501 == code) {
                                    TMToast.show("用户信息过期，请重新登录");
                                } else {
                                    TMToast.show(data.get("msg").getAsString());
                                }
                            } else {
                                TMToast.show("网络错误");
                            }
                        }

                        @Override
                        public void onError(Object tag, Throwable e) {
                            TMToast.show("网络错误");
                        }

                        @Override
                        public void onCancel(Object tag, Throwable e) {
                            TMToast.show("请求取消");
                        }
                    });

        } else {
            newsModel.cancelPraiseArticle(
                    TMSharedPUtil.getTMToken(context),
                    params,
                    new RxStringCallback() {
                        @Override
                        public void onNext(Object tag, String response) {
                            Log.d(TAG, "onNext: " + response);

                            JsonObject data = new Gson().fromJson(response, JsonObject.class);
                            if (data != null && data.has("code")) {
                                int code = data.get("code").getAsInt();
                                if (200 == code) {
                                    // A successful cancel clears the praise flag and lowers the
                                    // count by one, and the card is refreshed in the same way as a
                                    // praise.
                                    articleDetail.setIs_praise(0);
                                    articleDetail.setPraise_num(articleDetail.getPraise_num() - 1);
                                    int index = getData().indexOf(articleDetail);
                                    if (index >= 0) {
                                        getData().set(index, articleDetail);

                                        notifyItemChanged(index, articleDetail);
                                    }

                                    TMToast.show("取消点赞成功");
                                } else if (501 == code) {
                                    TMToast.show("用户信息过期，请重新登录");
                                } else {
                                    TMToast.show(data.get("msg").getAsString());
                                }
                            } else {
                                TMToast.show("网络错误");
                            }
                        }

                        @Override
                        public void onError(Object tag, Throwable e) {
                            TMToast.show("网络错误");
                        }

                        @Override
                        public void onCancel(Object tag, Throwable e) {
                            TMToast.show("请求取消");
                        }
                    });
        }


    }

    /**
     * Built only by onCreateViewHolder; the views are found once here and reused on every bind of
     * the recycled item.
     */
    public static class SubscribeWaterFallHolder extends BaseViewHolder {

        public TextView tvTitle;
        public ImageView ivCover;
        public TextView tvCoverTitle;
        public ImageView ivSubscribeHead;
        public TextView tvSubscribeName;
        public TextView tvPraiseNum;
        public ImageView ivVideoTag;

        public SubscribeWaterFallHolder(@NonNull View view) {
            super(view);
            this.tvTitle = view.findViewById(R.id.tv_title);
            this.ivCover = view.findViewById(R.id.ivCover);
            this.tvCoverTitle = view.findViewById(R.id.tv_cover_title);
            this.ivSubscribeHead = view.findViewById(R.id.iv_subscribe_head);
            this.tvSubscribeName = view.findViewById(R.id.tv_subscribe_name);
            this.tvPraiseNum = view.findViewById(R.id.tv_praise_num);
            this.ivVideoTag = view.findViewById(R.id.iv_video_tag);
        }
    }

}
