/*
 * Binds one news-list row to its views for three kinds of article data: top-level list items,
 * article entries nested in list items, and search results. The two list binds first build the
 * hashtag label line, then pick one lower region. That region is either a subscription header
 * (round avatar, name, tap to open the subscriber page) plus the publish time, or a meta row of up
 * to four slots whose order comes from a JSON list in the stored config. The handleData overloads
 * fill those slots one index at a time. Views are looked up once and reused across binds, which is
 * why the binds reset visibility before filling a view. The search bind skips the config and fills
 * a fixed author-and-time row.
 */
package com.pelnelix.ventures.tm_news.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.bean.v3.SearchArticleBean;
import com.pelnelix.ventures.tm_news.bean.v3.SubscribeListBean;
import com.pelnelix.ventures.tm_news.bean.v3.TopLevelConfig;
import com.pelnelix.ventures.tm_news.util.ConfigUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.util.TMFontUtil;
import com.pelnelix.ventures.tm_subscribe.view.SubscribeHomePageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder for one row view. The null checks on the tag view, the title, the video tag and the
 * supply container show which views the binds allow a layout to lack.
 */
public class CommonHolder extends BaseViewHolder {

    private TextView tvTitle;
    private TextView tvNewsTag;
    private LinearLayout subscribe_ll;
    private LinearLayout article_supply_info;

    /**
     * Meta-row slots in display order. The binds here fill only the first four, each from the
     * config entry at the same index, while all seven get the medium font in initView.
     */
    protected TextView news_supply_tv1;
    protected TextView news_supply_tv2;
    protected TextView news_supply_tv3;
    protected TextView news_supply_tv4;
    protected TextView news_supply_tv5;
    protected TextView news_supply_tv6;
    protected TextView news_supply_tv7;
    /**
     * Pinned badge, shown only when an item is pinned and the config does not ask for the inline
     * title prefix instead.
     */
    protected TextView news_topping;

    private ImageView subscribe_avatar_iv;

    /**
     * Whether labels show for ordinary items. Secondary-column items in the list-item bind ignore
     * it and use their own display_label flag.
     */
    protected boolean displayLabel;

    /**
     * Used for fonts, reading the stored config, image loading and starting the subscriber page.
     */
    private final Context context;

    /**
     * Where the list is shown. A value of 1 always takes the meta-row path even when a
     * subscription is attached, and 3 shows the subscription header without adding a click
     * listener.
     */
    private final int articleSource;

    private TextView subscribe_name_tv;

    /**
     * Label display takes the global ConfigUtil flag as it is when the holder is created; the
     * boolean is copied, so later changes to the flag do not reach existing holders.
     */
    public CommonHolder(View itemView, Context context, int articleSource) {
        super(itemView);
        this.context = context;
        this.articleSource = articleSource;
        this.displayLabel = ConfigUtil.getInstance().showTagGlobal;
        initView();
    }

    /**
     * Lets a caller force label display on or off regardless of the global flag.
     */
    public CommonHolder(View itemView, Context context, int articleSource, boolean displayLabel) {
        super(itemView);
        this.context = context;
        this.articleSource = articleSource;
        this.displayLabel = displayLabel;
        initView();
    }

    /**
     * Resolves each view once per holder so binds avoid repeated lookups, then gives the meta
     * slots and the subscriber name the medium font. The tag and title fonts are set in the binds
     * instead.
     */
    private void initView() {
        tvTitle = (TextView) itemView.findViewById(R.id.news_title);
        tvNewsTag = (TextView) itemView.findViewById(R.id.news_tag_tv);

        article_supply_info = (LinearLayout) itemView.findViewById(R.id.article_supply_info);
        news_topping = (TextView) itemView.findViewById(R.id.news_topping);
        news_supply_tv1 = (TextView) itemView.findViewById(R.id.news_supply_tv1);
        news_supply_tv2 = (TextView) itemView.findViewById(R.id.news_supply_tv2);
        news_supply_tv3 = (TextView) itemView.findViewById(R.id.news_supply_tv3);
        news_supply_tv4 = (TextView) itemView.findViewById(R.id.news_supply_tv4);
        news_supply_tv5 = (TextView) itemView.findViewById(R.id.news_supply_tv5);
        news_supply_tv6 = (TextView) itemView.findViewById(R.id.news_supply_tv6);
        news_supply_tv7 = (TextView) itemView.findViewById(R.id.news_supply_tv7);
        subscribe_ll = (LinearLayout) itemView.findViewById(R.id.subscribe_ll);
        subscribe_name_tv = (TextView) itemView.findViewById(R.id.tv_subscribe_name);
        subscribe_avatar_iv = (ImageView) itemView.findViewById(R.id.subscribe_avatar_iv);
        // Kept only as a local because it is styled here and never rebound.
        TextView video_name_tag_tv = (TextView) itemView.findViewById(R.id.tv_video_name_tag);


        // The slots keep this font across binds, so it is applied once rather than on every bind.
        TMFontUtil.getInstance().setTextStyle(context, news_supply_tv1, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_MEDIUM);
        TMFontUtil.getInstance().setTextStyle(context, news_supply_tv2, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_MEDIUM);
        TMFontUtil.getInstance().setTextStyle(context, news_supply_tv3, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_MEDIUM);
        TMFontUtil.getInstance().setTextStyle(context, news_supply_tv4, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_MEDIUM);
        TMFontUtil.getInstance().setTextStyle(context, news_supply_tv5, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_MEDIUM);
        TMFontUtil.getInstance().setTextStyle(context, news_supply_tv6, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_MEDIUM);
        TMFontUtil.getInstance().setTextStyle(context, news_supply_tv7, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_MEDIUM);
        TMFontUtil.getInstance().setTextStyle(context, subscribe_name_tv, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_MEDIUM);
        // findViewById returns null when the layout has no such view, so the style call is skipped
        // for layouts without a video tag.
        if (video_name_tag_tv != null) {
            TMFontUtil.getInstance().setTextStyle(context, video_name_tag_tv, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_MEDIUM);
        }
    }

    /**
     * Binds a top-level list item in three steps: labels, then either the subscription header or
     * the config-driven meta row, and finally the title font. The title text itself is written
     * here only for pinned items that use the inline prefix.
     */
    protected void bindItem(ListV3Item item) {
        // Layouts without a tag view skip all label work.
        if (tvNewsTag != null) {
            List<String> labelList = new ArrayList<>();
            // The label array wins over the single label. An empty array falls back to the single
            // label, and with neither the list stays empty and the tag is hidden.
            if (item.getLabel_arr() != null && !item.getLabel_arr().isEmpty()) {
                labelList.addAll(item.getLabel_arr());
            } else if (!TextUtils.isEmpty(item.getLabel())) {
                labelList.add(item.getLabel());
            }
            // Ordinary items need the holder's displayLabel; secondary-column items need
            // display_label == 1 and ignore displayLabel. Example: with displayLabel false, a
            // secondary item whose display_label is 1 still shows its tags, while an ordinary item
            // does not.
            if (!labelList.isEmpty() &&
                    ((displayLabel && !item.isIs_secondary_column()) ||
                            (item.isIs_secondary_column() && item.getDisplay_label() == 1))) {
                // Each label becomes a hashtag followed by a space, so ["A", "B"] yields "#A #B "
                // with a trailing space.
                StringBuilder labelBuilder = new StringBuilder();
                for (String label : labelList) {
                    labelBuilder.append(String.format("#%s", label));
                    labelBuilder.append(" ");
                }
                tvNewsTag.setText(labelBuilder.toString());
                tvNewsTag.setVisibility(View.VISIBLE);
                TMFontUtil.getInstance().setTextStyle(context, tvNewsTag, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_BOLD);
                // A value containing '#' is parsed as given. A value of bare hex digits gets the
                // '#' added, so "ff6600" becomes "#ff6600". Anything else, including null or
                // empty, falls back to grey #555555. parseColor still expects 6 or 8 hex digits
                // after the '#'.
                String labelColor = item.getLabel_color();
                if (!TextUtils.isEmpty(labelColor) && labelColor.contains("#")) {
                    tvNewsTag.setTextColor(Color.parseColor(labelColor));
                } else if (!TextUtils.isEmpty(labelColor) && labelColor.matches("^[A-Fa-f0-9]+$")) {
                    tvNewsTag.setTextColor(Color.parseColor("#" + labelColor));
                } else {
                    tvNewsTag.setTextColor(Color.parseColor("#555555"));
                }
            } else {
                // GONE also removes the tag's space from the row layout, not just its text.
                tvNewsTag.setVisibility(View.GONE);
            }
        }
        // String.valueOf gives "null" for a missing value, and an empty collection prints as "[]",
        // so both count as no subscription, just like an empty string.
        String json = String.valueOf(item.getSubscribe_list());
        // Source 1 takes this branch even when a subscription is present.
        if (articleSource == 1 || TextUtils.isEmpty(json) || json.equals("[]") || json.equals("null")) {
            subscribe_ll.setVisibility(View.GONE);
            // The config is read from shared storage and parsed on every bind. If the stored
            // string is null or empty, Gson returns null, and this overload then leaves the badge
            // and all slots as the previous bind set them.
            TopLevelConfig config = GsonUtil.gson.fromJson(
                    SPUtil.getConfig(context, "config"),
                    TopLevelConfig.class
            );
            if (config != null && config.getList_show_info() != null) {
                // list_show_info is itself a JSON array string, so it is parsed a second time. For
                // example, ["shijian","zuozhe"] puts the publish time in slot 1 and the author in
                // slot 2.
                List<String> workList = GsonUtil.gson.fromJson(config.getList_show_info(), new TypeToken<List<String>>() {
                }.getType());
                // Reset first so a reused row does not keep a badge from an earlier pinned item.
                news_topping.setVisibility(View.GONE);
                // A nonzero top_time marks a pinned item. A top label site of "1" puts a red
                // prefix before the title; any other value, including null, shows the separate
                // badge and leaves the title alone.
                if (item.getTop_time() != 0) {
                    if ("1".equals(config.getTop_label_site())) {
                        if (tvTitle != null) {
                            // The prefix plus one space is prepended, so the article title itself
                            // starts at index 3 of the spannable.
                            SpannableString str = new SpannableString("置顶 " + item.getTitle());//所有内容
                            //处理变色的文字
                            str.setSpan(new ForegroundColorSpan(Color.parseColor("#Ff0000")), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//"置顶"的索引
                            tvTitle.setText(str);
                        }
                    } else {
                        news_topping.setVisibility(View.VISIBLE);
                    }
                }
                // One call per config entry. Only indices 0 to 3 map to a slot, so entries beyond
                // the fourth change nothing. Slots past the list's size are not touched here, so
                // they keep whatever the previous bind left.
                for (int i = 0; i < workList.size(); i++) {
                    handleData(i, workList, item);

                }
            }
        } else {
            // subscribe_list is serialized to JSON and parsed again to turn whatever object it
            // holds into a typed SubscribeListBean. The pretty-printing whitespace does not affect
            // the parse.
            SubscribeListBean subscribeListBean = new Gson().fromJson(toJson(item.getSubscribe_list()), SubscribeListBean.class);
            subscribe_ll.setVisibility(View.VISIBLE);

            // Circle crop makes the avatar round; Glide loads it asynchronously into the reused
            // image view.
            RequestOptions options = new RequestOptions().circleCrop();
            Glide.with(context).load(subscribeListBean.getHead_logo()).apply(options).into(subscribe_avatar_iv);
            subscribe_name_tv.setText(subscribeListBean.getName());
            // Source 3 shows the header but attaches no new click listener.
            if (articleSource != 3) {
                subscribe_ll.setOnClickListener(view -> {
                    Intent intent = new Intent(context, SubscribeHomePageActivity.class);
                    Bundle bundle = new Bundle();
                    // The subscriber id travels under the "subscribe_id" key of the intent extras.
                    bundle.putInt("subscribe_id", subscribeListBean.getSubscribe_id());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                });
            }
            // With a subscription, the meta row shows only the publish time in slot 1 and hides
            // slots 2 to 4. Slot 1 stays hidden when the formatted time is empty.
            news_supply_tv1.setVisibility(View.GONE);
            news_supply_tv2.setVisibility(View.GONE);
            news_supply_tv3.setVisibility(View.GONE);
            news_supply_tv4.setVisibility(View.GONE);
            String timeStr = StringUtil.getTimeStr(item.getPublish_time());
            if (!TextUtils.isEmpty(timeStr)) {
                news_supply_tv1.setVisibility(View.VISIBLE);
                news_supply_tv1.setText(timeStr);
            }
        }
        // Runs after both branches, so the title gets the medium font whichever lower region was
        // shown and whether or not the pinned prefix was added.
        TMFontUtil.getInstance().setTextStyle(context, tvTitle, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_MEDIUM);
    }

    /**
     * Same flow for an article entry nested in a list item, with three differences. Labels depend
     * only on displayLabel, the colour has no hex check or grey fallback, and a missing config
     * hides the whole supply container instead of leaving the meta row as it was.
     */
    @SuppressLint("SetTextI18n")
    protected void bindItem(ListV3Item.ArticleListBean articleListBean) {
        if (tvNewsTag != null) {
            List<String> labelList = new ArrayList<>();
            if (articleListBean.getLabel_arr() != null && !articleListBean.getLabel_arr().isEmpty()) {
                labelList.addAll(articleListBean.getLabel_arr());
            } else if (!TextUtils.isEmpty(articleListBean.getLabel())) {
                labelList.add(articleListBean.getLabel());
            }
            if (!labelList.isEmpty() && displayLabel) {
                StringBuilder labelBuilder = new StringBuilder();
                for (String label : labelList) {
                    labelBuilder.append(String.format("#%s", label));
                    labelBuilder.append(" ");
                }
                tvNewsTag.setText(labelBuilder.toString());
                tvNewsTag.setVisibility(View.VISIBLE);
                TMFontUtil.getInstance().setTextStyle(context, tvNewsTag, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_BOLD);
                // With no colour value, the tag keeps the text colour it already had. Any
                // non-empty value without '#' is prefixed, so it must be valid hex for parseColor.
                if (!TextUtils.isEmpty(articleListBean.getLabel_color())) {
                    String tag;
                    if (articleListBean.getLabel_color().contains("#")) {
                        tag = articleListBean.getLabel_color();
                    } else {
                        tag = "#" + articleListBean.getLabel_color();
                    }
                    tvNewsTag.setTextColor(Color.parseColor(tag));
                }
            } else {
                tvNewsTag.setVisibility(View.GONE);
            }
        }
        String json = String.valueOf(articleListBean.getSubscribe_list());
        if (articleSource == 1 || TextUtils.isEmpty(json) || json.equals("[]") || json.equals("null")) {
            subscribe_ll.setVisibility(View.GONE);
            // Parsed on every bind as in the list-item version; a null config, or one without
            // list_show_info, takes the else branch below.
            TopLevelConfig config = GsonUtil.gson.fromJson(
                    SPUtil.getConfig(context, "config"),
                    TopLevelConfig.class
            );
            if (config != null && config.getList_show_info() != null) {
                List<String> workList = GsonUtil.gson.fromJson(config.getList_show_info(), new TypeToken<List<String>>() {
                }.getType());
                news_topping.setVisibility(View.GONE);
                // Pinned handling matches the list-item bind: inline red prefix for site "1",
                // otherwise the badge.
                if (articleListBean.getTop_time() != 0) {
                    if ("1".equals(config.getTop_label_site())) {
                        if (tvTitle != null) {
                            SpannableString str = new SpannableString("置顶 " + articleListBean.getTitle());//所有内容
                            //处理变色的文字
                            str.setSpan(new ForegroundColorSpan(Color.parseColor("#Ff0000")), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//"置顶"的索引
                            tvTitle.setText(str);
                        }
                    } else {
                        news_topping.setVisibility(View.VISIBLE);
                    }
                }
                for (int i = 0; i < workList.size(); i++) {
                    handleData(i, workList, articleListBean);

                }
            } else {
                // A layout may lack the supply container, hence the null check. Hiding it removes
                // the meta row when no config gives its order.
                if (article_supply_info != null) {
                    article_supply_info.setVisibility(View.GONE);
                }
            }
        } else {
            // Same JSON round trip as the list-item bind, turning the nested subscribe_list into a
            // typed bean.
            SubscribeListBean subscribeListBean = new Gson().fromJson(toJson(articleListBean.getSubscribe_list()), SubscribeListBean.class);
            subscribe_ll.setVisibility(View.VISIBLE);

            RequestOptions options = new RequestOptions().circleCrop();
            Glide.with(context).load(subscribeListBean.getHead_logo()).apply(options).into(subscribe_avatar_iv);
            subscribe_name_tv.setText(subscribeListBean.getName());
            if (articleSource != 3) {
                subscribe_ll.setOnClickListener(view -> {
                    Intent intent = new Intent(context, SubscribeHomePageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("subscribe_id", subscribeListBean.getSubscribe_id());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                });
            }
            // Slot 1 is shown, then hidden again if the formatted time is empty. The text is set
            // either way, so a hidden slot still holds the empty string.
            news_supply_tv1.setVisibility(View.VISIBLE);
            news_supply_tv2.setVisibility(View.GONE);
            news_supply_tv3.setVisibility(View.GONE);
            news_supply_tv4.setVisibility(View.GONE);
            if (TextUtils.isEmpty(StringUtil.getTimeStr(articleListBean.getPublish_time()))) {
                news_supply_tv1.setVisibility(View.GONE);
            }
            news_supply_tv1.setText(StringUtil.getTimeStr(articleListBean.getPublish_time()));
        }
        TMFontUtil.getInstance().setTextStyle(context, tvTitle, TMFontUtil.TMFONT_TEXT_STYLE.TM_FONT_MEDIUM);
    }

    /**
     * Serializes any object with pretty printing, building a new Gson on each call. Within this
     * class its output is parsed straight back, so the formatting has no effect on the result.
     */
    public static String toJson(Object src) {
        Gson gson = new GsonBuilder()
                .setPrettyPrinting()//pretty print
                .create();
        return gson.toJson(src);
    }

    /**
     * Fills the meta slot at index i, where 0 to 3 map to tv1 to tv4, with the item field named by
     * workList.get(i). Each slot is made visible, then hidden if its value is empty or zero, and
     * for most keys its text is set anyway. Example: ["zuozhe","pinglunliang"] with 12 comments
     * shows the author in tv1 and "12评论" with the icon in tv2.
     */
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    private void handleData(int i, List<String> workList, ListV3Item item) {
        if (i == 0) {
            news_supply_tv1.setVisibility(View.VISIBLE);
            // Key to field: shijian is the formatted publish time, zuozhe the author, pinglunliang
            // the comment count, laiyuan the source, bianji the editor, dianjilang the read count
            // and shoucangliang the like count.
            switch (workList.get(0)) {
                case "shijian":
                    if (TextUtils.isEmpty(StringUtil.getTimeStr(item.getPublish_time()))) {
                        news_supply_tv1.setVisibility(View.GONE);
                    }
                    news_supply_tv1.setText(StringUtil.getTimeStr(item.getPublish_time()));
                    break;
                case "zuozhe":
                    if (TextUtils.isEmpty(item.getAuthor())) {
                        news_supply_tv1.setVisibility(View.GONE);
                    }
                    news_supply_tv1.setText(item.getAuthor());
                    break;
                case "pinglunliang":
                    // A zero comment count hides the slot without setting its text, so it keeps
                    // the text from its last bind; the icon is attached in both cases.
                    if (item.getComment_num() == 0) {
                        news_supply_tv1.setVisibility(View.GONE);
                    } else {
                        news_supply_tv1.setText(item.getComment_num() + "评论");
                    }
                    // Puts the report icon at the end of the text; none of the other cases here
                    // removes it.
                    news_supply_tv1.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            context.getDrawable(R.drawable.news_icon_report), null);
                    break;
                case "laiyuan":
                    if (TextUtils.isEmpty(item.getSource())) {
                        news_supply_tv1.setVisibility(View.GONE);
                    }
                    news_supply_tv1.setText(item.getSource());
                    break;
                case "bianji":
                    if (TextUtils.isEmpty(item.getEditor())) {
                        news_supply_tv1.setVisibility(View.GONE);
                    }
                    news_supply_tv1.setText(item.getEditor());
                    break;
                case "dianjilang":
                    // Visibility is judged on the raw read_num, but the text comes from
                    // StringUtil.getReadNum applied to the whole item.
                    if (item.getRead_num() == 0) {
                        news_supply_tv1.setVisibility(View.GONE);
                    }
                    news_supply_tv1.setText(StringUtil.getInstance().getReadNum(item) + "阅读");
                    break;
                case "shoucangliang":
                    if (item.getLike_num() == 0) {
                        news_supply_tv1.setVisibility(View.GONE);
                    }
                    news_supply_tv1.setText(item.getLike_num() + "收藏");
                    break;
                // Keys not listed above hide the slot, so an unknown config entry is never shown
                // as raw text.
                default:
                    news_supply_tv1.setVisibility(View.GONE);
                    break;
            }
        }
        // The index blocks are separate ifs, so exactly one runs for i from 0 to 3 and none runs
        // for a larger i.
        if (i == 1) {
            news_supply_tv2.setVisibility(View.VISIBLE);
            switch (workList.get(1)) {
                case "shijian":
                    if (TextUtils.isEmpty(StringUtil.getTimeStr(item.getPublish_time()))) {
                        news_supply_tv2.setVisibility(View.GONE);
                    }
                    news_supply_tv2.setText(StringUtil.getTimeStr(item.getPublish_time()));
                    break;
                case "zuozhe":
                    if (TextUtils.isEmpty(item.getAuthor())) {
                        news_supply_tv2.setVisibility(View.GONE);
                    }
                    news_supply_tv2.setText(item.getAuthor());
                    break;
                case "pinglunliang":
                    if (item.getComment_num() == 0) {
                        news_supply_tv2.setVisibility(View.GONE);
                    } else {
                        news_supply_tv2.setText(item.getComment_num() + "评论");
                    }
                    news_supply_tv2.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            context.getDrawable(R.drawable.news_icon_report), null);
                    break;
                case "laiyuan":
                    if (TextUtils.isEmpty(item.getSource())) {
                        news_supply_tv2.setVisibility(View.GONE);
                    }
                    news_supply_tv2.setText(item.getSource());
                    break;
                case "bianji":
                    if (TextUtils.isEmpty(item.getEditor())) {
                        news_supply_tv2.setVisibility(View.GONE);
                    }
                    news_supply_tv2.setText(item.getEditor());
                    break;
                case "dianjilang":
                    if (item.getRead_num() == 0) {
                        news_supply_tv2.setVisibility(View.GONE);
                    }
                    news_supply_tv2.setText(StringUtil.getInstance().getReadNum(item) + "阅读");
                    break;
                case "shoucangliang":
                    if (item.getLike_num() == 0) {
                        news_supply_tv2.setVisibility(View.GONE);
                    }
                    news_supply_tv2.setText(item.getLike_num() + "收藏");
                    break;
                default:
                    news_supply_tv2.setVisibility(View.GONE);
                    break;
            }
        }
        if (i == 2) {
            news_supply_tv3.setVisibility(View.VISIBLE);
            switch (workList.get(2)) {
                case "shijian":
                    if (TextUtils.isEmpty(StringUtil.getTimeStr(item.getPublish_time()))) {
                        news_supply_tv3.setVisibility(View.GONE);
                    }
                    news_supply_tv3.setText(StringUtil.getTimeStr(item.getPublish_time()));
                    break;
                case "zuozhe":
                    if (TextUtils.isEmpty(item.getAuthor())) {
                        news_supply_tv3.setVisibility(View.GONE);
                    }
                    news_supply_tv3.setText(item.getAuthor());
                    break;
                case "pinglunliang":
                    if (item.getComment_num() == 0) {
                        news_supply_tv3.setVisibility(View.GONE);
                    } else {
                        news_supply_tv3.setText(item.getComment_num() + "评论");
                    }
                    news_supply_tv3.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            context.getDrawable(R.drawable.news_icon_report), null);
                    break;
                case "laiyuan":
                    if (TextUtils.isEmpty(item.getSource())) {
                        news_supply_tv3.setVisibility(View.GONE);
                    }
                    news_supply_tv3.setText(item.getSource());
                    break;
                case "bianji":
                    if (TextUtils.isEmpty(item.getEditor())) {
                        news_supply_tv3.setVisibility(View.GONE);
                    }
                    news_supply_tv3.setText(item.getEditor());
                    break;
                case "dianjilang":
                    if (item.getRead_num() == 0) {
                        news_supply_tv3.setVisibility(View.GONE);
                    }
                    news_supply_tv3.setText(StringUtil.getInstance().getReadNum(item) + "阅读");
                    break;
                case "shoucangliang":
                    if (item.getLike_num() == 0) {
                        news_supply_tv3.setVisibility(View.GONE);
                    }
                    news_supply_tv3.setText(item.getLike_num() + "收藏");
                    break;
                default:
                    news_supply_tv3.setVisibility(View.GONE);
                    break;
            }
        }
        if (i == 3) {
            news_supply_tv4.setVisibility(View.VISIBLE);
            switch (workList.get(3)) {
                case "shijian":
                    if (TextUtils.isEmpty(StringUtil.getTimeStr(item.getPublish_time()))) {
                        news_supply_tv4.setVisibility(View.GONE);
                    }
                    news_supply_tv4.setText(StringUtil.getTimeStr(item.getPublish_time()));
                    break;
                case "zuozhe":
                    if (TextUtils.isEmpty(item.getAuthor())) {
                        news_supply_tv4.setVisibility(View.GONE);
                    }
                    news_supply_tv4.setText(item.getAuthor());
                    break;
                case "pinglunliang":
                    if (item.getComment_num() == 0) {
                        news_supply_tv4.setVisibility(View.GONE);
                    } else {
                        news_supply_tv4.setText(item.getComment_num() + "评论");
                    }
                    news_supply_tv4.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            context.getDrawable(R.drawable.news_icon_report), null);
                    break;
                case "laiyuan":
                    if (TextUtils.isEmpty(item.getSource())) {
                        news_supply_tv4.setVisibility(View.GONE);
                    }
                    news_supply_tv4.setText(item.getSource());
                    break;
                case "bianji":
                    if (TextUtils.isEmpty(item.getEditor())) {
                        news_supply_tv4.setVisibility(View.GONE);
                    }
                    news_supply_tv4.setText(item.getEditor());
                    break;
                case "dianjilang":
                    if (item.getRead_num() == 0) {
                        news_supply_tv4.setVisibility(View.GONE);
                    }
                    news_supply_tv4.setText(StringUtil.getInstance().getReadNum(item) + "阅读");
                    break;
                case "shoucangliang":
                    if (item.getLike_num() == 0) {
                        news_supply_tv4.setVisibility(View.GONE);
                    }
                    news_supply_tv4.setText(item.getLike_num() + "收藏");
                    break;
                default:
                    news_supply_tv4.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Same slot mapping and key set as the list-item version, reading the fields of a nested
     * article entry; getReadNum is called with that entry.
     */
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    private void handleData(int i, List<String> workList, ListV3Item.ArticleListBean articleListBean) {
        if (i == 0) {
            news_supply_tv1.setVisibility(View.VISIBLE);
            switch (workList.get(0)) {
                case "shijian":
                    if (TextUtils.isEmpty(StringUtil.getTimeStr(articleListBean.getPublish_time()))) {
                        news_supply_tv1.setVisibility(View.GONE);
                    }
                    news_supply_tv1.setText(StringUtil.getTimeStr(articleListBean.getPublish_time()));
                    break;
                case "zuozhe":
                    if (TextUtils.isEmpty(articleListBean.getAuthor())) {
                        news_supply_tv1.setVisibility(View.GONE);
                    }
                    news_supply_tv1.setText(articleListBean.getAuthor());
                    break;
                case "pinglunliang":
                    if (articleListBean.getComment_num() == 0) {
                        news_supply_tv1.setVisibility(View.GONE);
                    } else {
                        news_supply_tv1.setText(articleListBean.getComment_num() + "评论");
                    }
                    news_supply_tv1.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            context.getDrawable(R.drawable.news_icon_report), null);
                    break;
                case "laiyuan":
                    if (TextUtils.isEmpty(articleListBean.getSource())) {
                        news_supply_tv1.setVisibility(View.GONE);
                    }
                    news_supply_tv1.setText(articleListBean.getSource());
                    break;
                case "bianji":
                    if (TextUtils.isEmpty(articleListBean.getEditor())) {
                        news_supply_tv1.setVisibility(View.GONE);
                    }
                    news_supply_tv1.setText(articleListBean.getEditor());
                    break;
                case "dianjilang":
                    // As in the list-item version, the check uses read_num while the text is
                    // formatted by getReadNum.
                    if (articleListBean.getRead_num() == 0) {
                        news_supply_tv1.setVisibility(View.GONE);
                    }
                    news_supply_tv1.setText(StringUtil.getInstance().getReadNum(articleListBean) + "阅读");
                    break;
                case "shoucangliang":
                    if (articleListBean.getLike_num() == 0) {
                        news_supply_tv1.setVisibility(View.GONE);
                    }
                    news_supply_tv1.setText(articleListBean.getLike_num() + "收藏");
                    break;
                default:
                    news_supply_tv1.setVisibility(View.GONE);
                    break;
            }
        }
        if (i == 1) {
            news_supply_tv2.setVisibility(View.VISIBLE);
            switch (workList.get(1)) {
                case "shijian":
                    if (TextUtils.isEmpty(StringUtil.getTimeStr(articleListBean.getPublish_time()))) {
                        news_supply_tv2.setVisibility(View.GONE);
                    }
                    news_supply_tv2.setText(StringUtil.getTimeStr(articleListBean.getPublish_time()));
                    break;
                case "zuozhe":
                    if (TextUtils.isEmpty(articleListBean.getAuthor())) {
                        news_supply_tv2.setVisibility(View.GONE);
                    }
                    news_supply_tv2.setText(articleListBean.getAuthor());
                    break;
                case "pinglunliang":
                    if (articleListBean.getComment_num() == 0) {
                        news_supply_tv2.setVisibility(View.GONE);
                    } else {
                        news_supply_tv2.setText(articleListBean.getComment_num() + "评论");
                    }
                    news_supply_tv2.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            context.getDrawable(R.drawable.news_icon_report), null);
                    break;
                case "laiyuan":
                    if (TextUtils.isEmpty(articleListBean.getSource())) {
                        news_supply_tv2.setVisibility(View.GONE);
                    }
                    news_supply_tv2.setText(articleListBean.getSource());
                    break;
                case "bianji":
                    if (TextUtils.isEmpty(articleListBean.getEditor())) {
                        news_supply_tv2.setVisibility(View.GONE);
                    }
                    news_supply_tv2.setText(articleListBean.getEditor());
                    break;
                case "dianjilang":
                    if (articleListBean.getRead_num() == 0) {
                        news_supply_tv2.setVisibility(View.GONE);
                    }
                    news_supply_tv2.setText(StringUtil.getInstance().getReadNum(articleListBean) + "阅读");
                    break;
                case "shoucangliang":
                    if (articleListBean.getLike_num() == 0) {
                        news_supply_tv2.setVisibility(View.GONE);
                    }
                    news_supply_tv2.setText(articleListBean.getLike_num() + "收藏");
                    break;
                default:
                    news_supply_tv2.setVisibility(View.GONE);
                    break;
            }
        }
        if (i == 2) {
            news_supply_tv3.setVisibility(View.VISIBLE);
            switch (workList.get(2)) {
                case "shijian":
                    if (TextUtils.isEmpty(StringUtil.getTimeStr(articleListBean.getPublish_time()))) {
                        news_supply_tv3.setVisibility(View.GONE);
                    }
                    news_supply_tv3.setText(StringUtil.getTimeStr(articleListBean.getPublish_time()));
                    break;
                case "zuozhe":
                    if (TextUtils.isEmpty(articleListBean.getAuthor())) {
                        news_supply_tv3.setVisibility(View.GONE);
                    }
                    news_supply_tv3.setText(articleListBean.getAuthor());
                    break;
                case "pinglunliang":
                    if (articleListBean.getComment_num() == 0) {
                        news_supply_tv3.setVisibility(View.GONE);
                    } else {
                        news_supply_tv3.setText(articleListBean.getComment_num() + "评论");
                    }
                    news_supply_tv3.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            context.getDrawable(R.drawable.news_icon_report), null);
                    break;
                case "laiyuan":
                    if (TextUtils.isEmpty(articleListBean.getSource())) {
                        news_supply_tv3.setVisibility(View.GONE);
                    }
                    news_supply_tv3.setText(articleListBean.getSource());
                    break;
                case "bianji":
                    if (TextUtils.isEmpty(articleListBean.getEditor())) {
                        news_supply_tv3.setVisibility(View.GONE);
                    }
                    news_supply_tv3.setText(articleListBean.getEditor());
                    break;
                case "dianjilang":
                    if (articleListBean.getRead_num() == 0) {
                        news_supply_tv3.setVisibility(View.GONE);
                    }
                    news_supply_tv3.setText(StringUtil.getInstance().getReadNum(articleListBean) + "阅读");
                    break;
                case "shoucangliang":
                    if (articleListBean.getLike_num() == 0) {
                        news_supply_tv3.setVisibility(View.GONE);
                    }
                    news_supply_tv3.setText(articleListBean.getLike_num() + "收藏");
                    break;
                default:
                    news_supply_tv3.setVisibility(View.GONE);
                    break;
            }
        }
        if (i == 3) {
            news_supply_tv4.setVisibility(View.VISIBLE);
            switch (workList.get(3)) {
                case "shijian":
                    if (TextUtils.isEmpty(StringUtil.getTimeStr(articleListBean.getPublish_time()))) {
                        news_supply_tv4.setVisibility(View.GONE);
                    }
                    news_supply_tv4.setText(StringUtil.getTimeStr(articleListBean.getPublish_time()));
                    break;
                case "zuozhe":
                    if (TextUtils.isEmpty(articleListBean.getAuthor())) {
                        news_supply_tv4.setVisibility(View.GONE);
                    }
                    news_supply_tv4.setText(articleListBean.getAuthor());
                    break;
                case "pinglunliang":
                    if (articleListBean.getComment_num() == 0) {
                        news_supply_tv4.setVisibility(View.GONE);
                    } else {
                        news_supply_tv4.setText(articleListBean.getComment_num() + "评论");
                    }
                    news_supply_tv4.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            context.getDrawable(R.drawable.news_icon_report), null);
                    break;
                case "laiyuan":
                    if (TextUtils.isEmpty(articleListBean.getSource())) {
                        news_supply_tv4.setVisibility(View.GONE);
                    }
                    news_supply_tv4.setText(articleListBean.getSource());
                    break;
                case "bianji":
                    if (TextUtils.isEmpty(articleListBean.getEditor())) {
                        news_supply_tv4.setVisibility(View.GONE);
                    }
                    news_supply_tv4.setText(articleListBean.getEditor());
                    break;
                case "dianjilang":
                    if (articleListBean.getRead_num() == 0) {
                        news_supply_tv4.setVisibility(View.GONE);
                    }
                    news_supply_tv4.setText(StringUtil.getInstance().getReadNum(articleListBean) + "阅读");
                    break;
                case "shoucangliang":
                    if (articleListBean.getLike_num() == 0) {
                        news_supply_tv4.setVisibility(View.GONE);
                    }
                    news_supply_tv4.setText(articleListBean.getLike_num() + "收藏");
                    break;
                default:
                    news_supply_tv4.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Search results use a fixed meta row with the author in slot 1 and the publish time in slot
     * 2. There are no config, labels or pinned marker. The subscription header is filled from the
     * embedded subscribe_list, and no click listener is set here.
     */
    protected void bindItem(SearchArticleBean articleListBean) {
        if (TextUtils.isEmpty(articleListBean.getAuthor())) {
            news_supply_tv1.setVisibility(View.GONE);
        } else {
            news_supply_tv1.setVisibility(View.VISIBLE);
            news_supply_tv1.setText(articleListBean.getAuthor());
        }
        if (articleListBean.getPublish_time() == 0) {
            news_supply_tv2.setVisibility(View.GONE);
        } else {
            news_supply_tv2.setVisibility(View.VISIBLE);
            // The cast to int keeps only the low 32 bits, so the time must fit in an int; zero is
            // already excluded above.
            news_supply_tv2.setText(StringUtil.getTimeStr((int) articleListBean.getPublish_time()));
        }
        // A nonzero subscribe_id is taken to mean subscribe_list is filled; its logo and name are
        // read without a null check.
        if (articleListBean.getSubscribe_id() != 0) {
            subscribe_ll.setVisibility(View.VISIBLE);

            RequestOptions options = new RequestOptions().circleCrop();
            Glide.with(context).load(articleListBean.getSubscribe_list().getHead_logo()).apply(options).into(subscribe_avatar_iv);
            subscribe_name_tv.setText(articleListBean.getSubscribe_list().getName());
        } else {
            subscribe_ll.setVisibility(View.GONE);
        }
    }
}
