/*
 * Shows a list of SearchArticleBean articles as banner cards, all built from one layout and one
 * holder type. Each bind fills in the title, the first thumbnail (loaded with Glide), the
 * subtitle, the comment count and the article-mode tag. It also adds an optional TOP-rank badge
 * and a wrapped strip of related plates served by an AdapterPlate. The plates come from the
 * article's own link_type_name list, or else from the TypeBean JSON cached in MMKV under
 * "allType". setAdapterData trims that list to what fits on one line. The "more" button hands the
 * full list and the shown subset to MorePlateViewDialog. topSwitch is changed only through its
 * setter, which does not refresh the list, so a new value appears only on rows bound afterwards.
 */
package com.pelnelix.ventures.tm_news.adapter.hbb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.sclimin.recycler.flip.FlipSampleLayout;
import com.tencent.mmkv.MMKV;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.bean.news.TypeBean;
import com.pelnelix.ventures.tm_news.bean.v3.LinkTypeName;
import com.pelnelix.ventures.tm_news.bean.v3.SearchArticleBean;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.widget.DialogTopList;
import com.pelnelix.ventures.tm_news.widget.MorePlateViewDialog;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMDensity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HBBAdapterV1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String NAVIGATION = "navigationBarBackground";
    private List<SearchArticleBean> listData = new ArrayList<>();
    private Context mContext;
    private Activity activity;
    private ArticleOperationListener.WZHomePageOperation itemListener;
    /**
     * When this is 1, each card shows the top logo and its line, and 56dp less width is left for
     * plates.
     */
    private int topSwitchConfig;

    //置顶开关,0为关闭，1为开启
    private int topSwitch;
    private Gson gson = new Gson();

    /**
     * The given list itself is kept rather than copied, so addData later appends into the caller's
     * list.
     */
    public void setData(List<SearchArticleBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    public List<SearchArticleBean> getData() {
        return listData;
    }

    public void addData(List<SearchArticleBean> listData) {
        this.listData.addAll(listData);
        notifyDataSetChanged();
    }

    public HBBAdapterV1(Context mContext, Activity activity, ArticleOperationListener.WZHomePageOperation itemListener, int topSwitchConfig) {
        this.itemListener = itemListener;
        this.mContext = mContext;
        this.activity = activity;
        this.topSwitchConfig = topSwitchConfig;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hbb_framelayout, parent, false);
        return new Image1Holder(v, itemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchArticleBean article = listData.get(position);
        if (holder instanceof Image1Holder) {
            ((Image1Holder) holder).bind(article, position);
        }
    }

    /**
     * Payloads are ignored; every partial update falls through to a full rebind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null check is needed because setData stores whatever it is given, including null.
        if (listData != null) return listData.size();
        else return 0;
    }

    class Image1Holder extends RecyclerView.ViewHolder {
        private FlipSampleLayout llImage1;
        private TextView title;
        private ImageView photo;
        private TextView description;
        private TextView tvCommitNumber;
        private ArticleOperationListener.WZHomePageOperation itemClick;
        private LinearLayout ll_type_tag;
        private ImageView iv_type_video;
        private LinearLayout ll_type_image;
        private TextView news_gallery_image_num;
        private LinearLayout ll_type_special;
        private RelativeLayout rl_rv_related_plate;
        private RecyclerView rv_related_plate;
        private ImageView iv_related_plate_more;
        private SearchArticleBean article;
        /**
         * This is rebuilt on every bind, so a recycled holder never shows the previous article's
         * plates.
         */
        private AdapterPlate<JsonObject> apRelatePlate;
        /**
         * hasLinkedPlate and showedPlateList are written during bind and setAdapterData and read
         * later by the "more" click handler for this holder.
         */
        private boolean hasLinkedPlate;
        private List showedPlateList = new ArrayList<>();
        private TextView tv_top_how_tag;
        private ImageView iv_top_logo;
        private View view_top_line;

        Image1Holder(View itemView, ArticleOperationListener.WZHomePageOperation itemClick) {
            super(itemView);
            llImage1 = itemView.findViewById(R.id.rl_hbb_banner);
            title = itemView.findViewById(R.id.title);
            photo = itemView.findViewById(R.id.photo);
            description = itemView.findViewById(R.id.description);
            tvCommitNumber = itemView.findViewById(R.id.tvCommitNumber);
            ll_type_tag = itemView.findViewById(R.id.ll_type_tag);
            iv_type_video = itemView.findViewById(R.id.iv_type_video);
            ll_type_image = itemView.findViewById(R.id.ll_type_image);
            ll_type_special = itemView.findViewById(R.id.ll_type_special);
            rl_rv_related_plate = itemView.findViewById(R.id.rl_rv_related_plate);
            news_gallery_image_num = itemView.findViewById(R.id.news_gallery_image_num);
            tv_top_how_tag = itemView.findViewById(R.id.tv_top_how_tag);
            iv_top_logo = itemView.findViewById(R.id.iv_top_logo);
            view_top_line = itemView.findViewById(R.id.view_top_line);
            rv_related_plate = itemView.findViewById(R.id.rv_related_plate);
            iv_related_plate_more = itemView.findViewById(R.id.iv_related_plate_more);
            this.itemClick = itemClick;
        }

        @SuppressLint("SetTextI18n")
        void bind(SearchArticleBean articleV2, int position) {
            // This cached type JSON serves two purposes: it is the fallback plate source, and it
            // decides whether the "more" button is shown.
            String typeString = MMKV.defaultMMKV().decodeString("allType");
            article = articleV2;
            title.setText(articleV2.getTitle());
            String thumbnail = articleV2.getThumbnail();

            // The thumbnail field is a JSON array of URL strings, so both an empty string and an
            // empty array "[]" fall back to the bundled banner drawable. If parsing fails, the
            // list stays empty and the photo is left untouched.
            if (!TextUtils.isEmpty(thumbnail) && !"[]".equals(thumbnail)) {
                List<String> thumbnails = new ArrayList<>();
                try {
                    Type type = new TypeToken<List<String>>() {
                    }.getType();
                    thumbnails.addAll(gson.fromJson(thumbnail, type));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (thumbnails.size() > 0) {
                    // Glide is skipped when the view's tag already equals the first URL. Only the
                    // first element of the array is ever shown.
                    if (!thumbnails.get(0).equals(photo.getTag())) {
                        Glide.with(mContext).load(thumbnails.get(0)).into(photo);
                        Log.i("hbbdebug", "glide" + position + thumbnails.get(0));
                    }
                }
            } else {
                Glide.with(mContext).load(R.drawable.ic_news_banne1).into(photo);
            }

            if (TextUtils.isEmpty(articleV2.getOther_title())) {
                description.setVisibility(View.GONE);
            } else {
                description.setVisibility(View.VISIBLE);
                description.setText(articleV2.getOther_title());
            }

            tvCommitNumber.setText(articleV2.getComment_num() + "评论");

            // Modes 2, 3 and 4 each show one marker inside the tag row. Mode 2 shows the video
            // icon, mode 3 shows the gallery block with an image count such as "12张", and mode 4
            // shows the special block. Every other mode hides the whole tag row.
            if (articleV2.getArticle_mode() == 2 || articleV2.getArticle_mode() == 3 || articleV2.getArticle_mode() == 4) {
                ll_type_tag.setVisibility(View.VISIBLE);
                if (articleV2.getArticle_mode() == 2) {
                    iv_type_video.setVisibility(View.VISIBLE);
                    ll_type_image.setVisibility(View.GONE);
                    ll_type_special.setVisibility(View.GONE);
                } else if (articleV2.getArticle_mode() == 3) {
                    iv_type_video.setVisibility(View.GONE);
                    ll_type_image.setVisibility(View.VISIBLE);
                    news_gallery_image_num.setText(articleV2.getImg_length() + "张");
                    ll_type_special.setVisibility(View.GONE);
                } else {
                    iv_type_video.setVisibility(View.GONE);
                    ll_type_image.setVisibility(View.GONE);
                    ll_type_special.setVisibility(View.VISIBLE);
                }
            } else {
                ll_type_tag.setVisibility(View.GONE);
            }


            llImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtil.getInstance().goNativeArticle(mContext, articleV2);
                }
            });

            // The rank is one-based, so position 0 shows "TOP1 ". The first three positions get
            // their own background colours and every later position shares a fourth.
            if (topSwitch == 1){
                tv_top_how_tag.setVisibility(View.VISIBLE);
                tv_top_how_tag.setText("TOP" + (position + 1) + " ");
                if (position == 0){
                    tv_top_how_tag.setBackgroundColor(Color.parseColor("#B32C27"));
                }else if (position == 1){
                    tv_top_how_tag.setBackgroundColor(Color.parseColor("#D25F12"));
                }else if (position == 2){
                    tv_top_how_tag.setBackgroundColor(Color.parseColor("#D2A930"));
                }else {
                    tv_top_how_tag.setBackgroundColor(Color.parseColor("#5E5E5D"));
                }
                tv_top_how_tag.setIncludeFontPadding(false);
            }else {
                tv_top_how_tag.setVisibility(View.GONE);
            }

            if (topSwitchConfig == 1){
                iv_top_logo.setVisibility(View.VISIBLE);
                view_top_line.setVisibility(View.VISIBLE);
            }else {
                iv_top_logo.setVisibility(View.GONE);
                view_top_line.setVisibility(View.GONE);
            }

            // The plates wrap into rows from the start of the line. Vertical scrolling is disabled
            // so the inner list never competes with the outer list for scroll gestures.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    //返回false，表示垂直方向不能滑动
                    return false;
                }
            };
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            flexboxLayoutManager.setAlignItems(AlignItems.FLEX_END);
            rv_related_plate.setLayoutManager(flexboxLayoutManager);
            // fromType 1 selects the regular plate layout, and the click callback does nothing
            // beyond AdapterPlate's own event post. The article's type id passed here is replaced
            // by AdapterPlate with the MMKV currentTypeId as soon as a row binds.
            apRelatePlate = new AdapterPlate<JsonObject>(mContext, new ArrayList<JsonObject>(), 1, new AdapterPlate.OnClick() {
                @Override
                public void onClick() {
                }
            },articleV2.getType_id());
            rv_related_plate.setAdapter(apRelatePlate);

            // The getter's result is checked with instanceof before the cast. Only a non-empty
            // List counts as linked plates; anything else falls back to the cached type list.
            if (articleV2.getLink_type_name() != null && articleV2.getLink_type_name() instanceof List && ((List) articleV2.getLink_type_name()).size() > 0) {
                hasLinkedPlate = true;
                setAdapterData(apRelatePlate, (List) articleV2.getLink_type_name());
            } else {
                hasLinkedPlate = false;
                if (typeString != null && !TextUtils.isEmpty(typeString)) {
                    TypeBean typeBean = GsonUtil.gson.fromJson(typeString, TypeBean.class);
                    if (typeBean.getList() != null && typeBean.getList().size() > 0) {
                        setAdapterData(apRelatePlate, typeBean.getList());
                    }
                }
            }
            iv_top_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogTopList dialogTopList = new DialogTopList(mContext);
                    dialogTopList.show();
                }
            });
            iv_related_plate_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog receives the subset actually shown, the complete linked list and
                    // the article's type id. This lets it present the plates that did not fit.
                    MorePlateViewDialog morePlateViewDialog = new MorePlateViewDialog(mContext, hasLinkedPlate, showedPlateList, articleV2.getLink_type_name(),articleV2.getType_id());
                    morePlateViewDialog.show();

                }
            });
            // The button is shown only when the "allType" cache exists, even when the article has
            // its own linked plates.
            if (typeString != null && !TextUtils.isEmpty(typeString)) {
                iv_related_plate_more.setVisibility(View.VISIBLE);
            } else {
                iv_related_plate_more.setVisibility(View.GONE);
            }
        }

        /**
         * Chooses how many plates fit on one line. A single plate is set as is. With more than
         * one, each label is measured in a detached copy of the item view and the widths are
         * summed until they exceed the space left. An empty list matches neither branch, so the
         * adapter keeps the empty list it was created with.
         */
        private void setAdapterData(AdapterPlate<JsonObject> apRelatePlate, List link_type_name) {
            //设置adapter数据
            if (link_type_name.size() == 1) {
                apRelatePlate.setData(link_type_name);
                // subList returns a view backed by the given list, not a separate copy.
                showedPlateList = link_type_name.subList(0, 1);
            } else if (link_type_name.size() > 1) {
                // The available width is the screen width minus 87dp, and minus another 56dp when
                // the top logo is shown. For example, a 1080px screen at density 3 gives 1080 −
                // 261 = 819px, or 651px with the logo.
                int desiredWidth = TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 87) - (topSwitchConfig == 1 ? TMDensity.dipToPx(mContext, 56) : 0);
                View view = View.inflate(mContext, R.layout.relate_plate_item, null);
                TextView mTextView = view.findViewById(R.id.tv_plate_name);
                int currentW = 0;
                int i;
                for (i = 0; i < link_type_name.size(); i++) {
                    if (link_type_name.get(i) instanceof JsonObject) {
                        mTextView.setText(((JsonObject) link_type_name.get(i)).get("name").getAsString());
                    }
                    if (link_type_name.get(i) instanceof TypeBean.ListBean) {
                        mTextView.setText(((TypeBean.ListBean) link_type_name.get(i)).getType_name());
                    }
                    if (link_type_name.get(i) instanceof LinkTypeName) {
                        mTextView.setText(((LinkTypeName) link_type_name.get(i)).getType_name());
                    }
                    if (link_type_name.get(i) instanceof LinkedTreeMap) {
                        mTextView.setText(((LinkedTreeMap) link_type_name.get(i)).get("type_name").toString());
                    }
                    // Measuring with 0, 0 passes UNSPECIFIED in both dimensions, so each label
                    // reports its natural width.
                    view.measure(0, 0);
                    currentW += view.getMeasuredWidth();
                    TMLog.i("setAdapterData", view.getMeasuredWidth() + mTextView.getText().toString() + "，  rl_rv_related_plate：" + desiredWidth);
                    // When the running total passes the limit, items 0 to i−1 are shown. With
                    // 819px and widths of 300, 300 and 300, the total reaches 900 at i = 2, so two
                    // plates are shown. If the very first plate alone is too wide, i is raised to
                    // 1 so one plate is still shown.
                    if (currentW > desiredWidth) {
                        if (i == 0) {
                            i++;
                        }
                        apRelatePlate.setData(link_type_name.subList(0, i));
                        showedPlateList = link_type_name.subList(0, i);
                        return;
                    }
                }
                // All plates fit, so the whole list is shown.
                apRelatePlate.setData(link_type_name);
            }
        }


    }

    //置顶开关,0为关闭，1为开启
    public int getTopSwitch() {
        return topSwitch;
    }

    public void setTopSwitch(int topSwitch) {
        this.topSwitch = topSwitch;
    }

    //检测navigationbar是否显示
    public static boolean isNavigationBarExist(@NonNull Activity activity) {
        // Walks the direct children of the window's decor view. It returns true as soon as one of
        // them has an id whose resource entry name is "navigationBarBackground".
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // getResourceEntryName would throw for a view without an id.
                if (vp.getChildAt(i).getId() != View.NO_ID && NAVIGATION.equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
