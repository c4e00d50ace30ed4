/*
 * Lays out home-page banners in a RecyclerView. The item at position 0 is a full-width banner
 * whose height fills the screen height left after fixed insets, and every later item is a square
 * tile of half that width. Each holder sets title visibility, an optional label and a click that
 * passes the BannerInfo to the WZHomePageOperation listener. Banner images are fetched as bitmaps
 * with Glide's submit(). The listener moves back to the main thread, drops any result whose URL no
 * longer matches the holder's boundUrl, and then either scales and crops the bitmap for the large
 * banner or reloads it sized to the tile.
 */
package com.pelnelix.ventures.tm_news.adapter.hbb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.bean.hbb.BannerInfo;
import com.pelnelix.ventures.tm_news.util.BitmapUtils;
import com.pelnelix.ventures.tm_news.util.ScreenUtil;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WZHomePageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BannerInfo> listData = new ArrayList<>();
    private final Context mContext;

    private final ArticleOperationListener.WZHomePageOperation itemListener;
    /**
     * Image1Holder's constructor uses it to read the real display metrics and to look for a
     * navigation bar view.
     */
    private final Activity activity;

    /**
     * Resource entry name that isNavigationBarExist matches against the decor view's children.
     */
    private static final String NAVIGATION = "navigationBarBackground";

    public WZHomePageListAdapter(Context mContext, Activity activity, ArticleOperationListener.WZHomePageOperation itemListener) {
        this.itemListener = itemListener;
        this.mContext = mContext;
        this.activity = activity;
    }

    /**
     * Stores the caller's list itself, so addData later appends into that same object.
     */
    public void setData(List<BannerInfo> list) {
        listData = list;
        notifyDataSetChanged();
    }

    public List<BannerInfo> getData() {
        return listData;
    }


    /**
     * Appends in place and refreshes every item; the held list must be mutable.
     */
    public void addData(List<BannerInfo> list) {
        listData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Type 0 builds the large banner holder and type 1 the half-width tile; any other type falls
     * back to the large banner layout.
     */
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:

                View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.hbb_homepage_banner, parent, false);
                return new Image1Holder(itemView2, itemListener);
            case 1:
                View itemView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.hbb_homepage_banner1, parent, false);
                return new Image1Holder1(itemView1, itemListener);
            default:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hbb_homepage_banner, parent, false);
                return new Image1Holder(itemView, itemListener);
        }
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class follows getItemViewType, so only position 0 binds through Image1Holder.
        BannerInfo info = listData.get(position);
        if (holder instanceof Image1Holder) {
            ((Image1Holder) holder).bind(info);
        } else if (holder instanceof Image1Holder1){
            ((Image1Holder1) holder).bind(info);
        }
    }

    /**
     * Payloads are ignored, so every partial update becomes a full rebind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list from setData counts as empty.
        return listData != null ? listData.size() : 0;
    }

    /**
     * Reports whether the window's decor view has a direct child whose id resolves to the entry
     * name navigationBarBackground. Children with NO_ID are skipped, so getResourceEntryName is
     * never called for them. Deeper descendants are not searched.
     */
    public static boolean isNavigationBarExist(@NonNull Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID && NAVIGATION.equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Position 0 is type 0, the full banner; every other position is type 1, a tile.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 0;
        return 1;
    }

    class Image1Holder extends RecyclerView.ViewHolder {
        private final TextView news_title;
        private final ImageView news_image1;
        private final RelativeLayout llImage1;
        private final ArticleOperationListener.WZHomePageOperation itemClick;
        private final TextView tvNewsTag;
        /**
         * The bitmap request in flight for this holder; it is cancelled when the holder is
         * rebound.
         */
        private FutureTarget<Bitmap> pendingImage;
        /**
         * URL bound most recently; a finished request for any other URL is ignored.
         */
        private String boundUrl;

        Image1Holder(View itemView, ArticleOperationListener.WZHomePageOperation itemClick) {
            super(itemView);
            llImage1 = itemView.findViewById(R.id.rl_hbb_banner);
            news_title = itemView.findViewById(R.id.news_title);
            news_image1 = itemView.findViewById(R.id.news_image1wz);
            tvNewsTag = itemView.findViewById(R.id.tvNewsTag);

            ViewGroup.LayoutParams layoutParams = llImage1.getLayoutParams();
            // The banner width is the screen width less 28dp of horizontal inset.
            layoutParams.width = TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 28f);
            WindowManager windowManager = activity.getWindowManager();
            DisplayMetrics display = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(display);
            int totalHeight;
            // With a navigation bar, the base is the resource metrics height, plus the status bar
            // height on the two listed brands once the real display height reaches their
            // threshold; without one, the real display height is the base.
            if (isNavigationBarExist(activity)) {
                totalHeight = mContext.getResources().getDisplayMetrics().heightPixels;
                Log.i("height11", mContext.getResources().getDisplayMetrics().heightPixels + "");
                Log.i("height12", display.heightPixels + "");
                if (display.heightPixels >= 2340 && "REDMI".equals(Build.BRAND.toUpperCase())) {
                    totalHeight += ScreenUtil.getStatusBarHeight(mContext);
                }
                if (display.heightPixels >= 2280 && "VIVO".equals(Build.BRAND.toUpperCase())) {
                    totalHeight += ScreenUtil.getStatusBarHeight(mContext);
                }
            } else {
                totalHeight = display.heightPixels;
                Log.i("height12", display.heightPixels + "");
                Log.i("height11", mContext.getResources().getDisplayMetrics().heightPixels + "");
            }
            Log.i("height13", ScreenUtil.getStatusBarHeight(mContext) + "");

            // The height is what remains after half the width plus 3dp, the status bar and 179dp.
            // For example, with a 996 px width, 3dp and 179dp converting to 9 and 537 px, a 72 px
            // status bar and a 2340 px total, the height is 2340 - 507 - 72 - 537 = 1224.
            int height = totalHeight
                    - ((int) (layoutParams.width / 2f) + TMDensity.dipToPx(mContext, 3f))
                    - ScreenUtil.getStatusBarHeight(mContext)                      //获取状态标题栏高度
                    - TMDensity.dipToPx(mContext, (81f + 98f));

            layoutParams.height = height;
            llImage1.setLayoutParams(layoutParams);

            this.itemClick = itemClick;
        }

        @SuppressLint("SetTextI18n")
        void bind(BannerInfo bannerInfo) {
            news_title.setText(bannerInfo.getTitle());
            // A hide_title of 0 shows the title; any other value hides it.
            if (bannerInfo.getHide_title() == 0)
                news_title.setVisibility(View.VISIBLE);
            else
                news_title.setVisibility(View.GONE);

            String url = bannerInfo.getBanner_img_url();
            boundUrl = url;
            // Cancels the earlier request so a recycled holder stops loading the banner it showed
            // before.
            if (pendingImage != null) {
                pendingImage.cancel(true);
            }
            if (!TextUtils.isEmpty(url)) {
                // The view size comes from the layout params set in the constructor and is
                // captured here for the listener.
                float width = llImage1.getLayoutParams().width;
                float height = llImage1.getLayoutParams().height;
                // The listener sets the bitmap itself, on the main thread, so submit() is used without a view target.
                // Returning false from both callbacks leaves Glide's own handling unchanged. On
                // failure, nothing is set on the view.
                pendingImage = Glide.with(mContext)
                        .asBitmap()
                        .load(url)
                        .addListener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // submit() reports on Glide's thread; views are only touched on the main thread
                                if (Looper.myLooper() != Looper.getMainLooper()) {
                                    news_image1.post(() -> onResourceReady(resource, model, target, dataSource, isFirstResource));
                                    return false;
                                }
                                // If the holder was rebound to another URL after this request
                                // started, the result is stale and is dropped.
                                if (!url.equals(boundUrl)) {
                                    return false;
                                }
                                float viewWidth = width;
                                float viewHeight = height;

                                float bitmapWidth = resource.getWidth();
                                float bitmapHeight = resource.getHeight();

                                // Compares aspect ratios. A bitmap at least as wide, relative to
                                // its height, as the view is set directly with CENTER_CROP.
                                float viewRate = width / height;
                                float bitmapRate = bitmapWidth / bitmapHeight;
                                if (bitmapRate >= viewRate) {
                                    news_image1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    news_image1.setImageBitmap(resource);
                                } else {
                                    // A relatively taller bitmap is rescaled to the view width,
                                    // with its height in proportion and raised to at least the
                                    // view height, and then passed to cropBitmapTopToBottom with
                                    // the view height. For example, a 500x1000 bitmap in a 996x717
                                    // view becomes 996x1992 before cropping.
                                    if (viewWidth != bitmapWidth) {
                                        if (bitmapWidth > viewWidth) {
                                            bitmapHeight = bitmapHeight * (viewWidth / bitmapWidth);
                                            bitmapWidth = viewWidth;
                                            if (bitmapHeight < viewHeight) {
                                                bitmapHeight = viewHeight;
                                            }
                                        } else {
                                            bitmapHeight = bitmapHeight * (viewWidth / bitmapWidth);
                                            bitmapWidth = viewWidth;
                                            if (bitmapHeight < viewHeight) {
                                                bitmapHeight = viewHeight;
                                            }
                                        }
                                    }

                                    Bitmap scaleBitmap = BitmapUtils.scaleBitmap(resource, bitmapWidth, bitmapHeight);

                                    Bitmap cropBitmapTopToBottom = BitmapUtils.cropBitmapTopToBottom(scaleBitmap, viewHeight);

                                    news_image1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    news_image1.setImageBitmap(cropBitmapTopToBottom);
                                }
                                return false;
                            }
                        }).submit();

            } else {
                // Without a URL, the bundled banner drawable is shown.
                Glide.with(mContext).load(R.drawable.ic_news_banne1).into(news_image1);
            }
            // The label appears only when non-empty; otherwise it is GONE, so it takes no space.
            if (!TextUtils.isEmpty(bannerInfo.getBanner_label())) {
                tvNewsTag.setVisibility(View.VISIBLE);
                tvNewsTag.setText(bannerInfo.getBanner_label());
            } else {
                tvNewsTag.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind, so a tap reports the banner bound most
            // recently.
            llImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.clickItem(bannerInfo);
                }
            });
        }
    }

    class Image1Holder1 extends RecyclerView.ViewHolder {
        private final TextView news_title;
        private final ImageView news_image1;
        private final RelativeLayout llImage1;
        private final ArticleOperationListener.WZHomePageOperation itemClick;
        private final TextView tvNewsTag;
        /**
         * Target of the bitmap request used to measure the image; it is cleared on every rebind.
         */
        private FutureTarget<Bitmap> pendingImage;
        private String boundUrl;

        //相对布局
        private final RelativeLayout rlNewsImage;

        private Image1Holder1(View itemView, ArticleOperationListener.WZHomePageOperation itemClick) {
            super(itemView);
            llImage1 = itemView.findViewById(R.id.rl_hbb_banner);
            news_title = itemView.findViewById(R.id.news_title);
            news_image1 = itemView.findViewById(R.id.news_image1);
            tvNewsTag = itemView.findViewById(R.id.tvNewsTag);
            rlNewsImage = itemView.findViewById(R.id.rl_news_image);
            // Posted to the view's queue, so the square size is applied after construction
            // returns. The side is half of the screen width less 28dp; for example, a 1080 px
            // screen with 84 px of inset gives 498.
            llImage1.post(() -> {
                ViewGroup.LayoutParams layoutParams = llImage1.getLayoutParams();
                layoutParams.width = (TMAndroid.getDisplayMetrics(mContext).widthPixels -
                        TMDensity.dipToPx(mContext, 28f)) / 2;
                layoutParams.height = layoutParams.width;
                llImage1.setLayoutParams(layoutParams);
            });
            this.itemClick = itemClick;
        }

        @SuppressLint("SetTextI18n")
        void bind(BannerInfo bannerInfo) {
            news_title.setText(bannerInfo.getTitle());
            if (bannerInfo.getHide_title() == 0)
                news_title.setVisibility(View.VISIBLE);
            else
                news_title.setVisibility(View.GONE);
            // Reset to white on every bind; it turns black only once an image for the current URL
            // arrives.
            rlNewsImage.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
            String url = bannerInfo.getBanner_img_url();
            boundUrl = url;
            // Clears the previous request so its listener cannot act after this rebind.
            Glide.with(mContext).clear(pendingImage);
            pendingImage = null;
            if (!TextUtils.isEmpty(url)) {
                // The tile width in pixels, the same value as the constructor's square side.
                int screenW = (TMAndroid.getDisplayMetrics(mContext).widthPixels -
                        TMDensity.dipToPx(mContext, 28f)) / 2;
                pendingImage = Glide.with(mContext)
                        .asBitmap()
                        .load(url)
                        .addListener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // submit() reports on Glide's thread; views are only touched on the main thread
                                if (Looper.myLooper() != Looper.getMainLooper()) {
                                    news_image1.post(() -> onResourceReady(resource, model, target, dataSource, isFirstResource));
                                    return false;
                                }
                                if (!url.equals(boundUrl)) {
                                    return false;
                                }
                                //一般自适应宽度，以适应多个屏幕
                                rlNewsImage.setBackgroundColor(mContext.getResources().getColor(android.R.color.black));
                                // The first load only measures the image. The URL is then loaded
                                // again into the view at screenW wide with the height in
                                // proportion: screenW 498 and an 800x600 image give 498x373,
                                // because integer division truncates 373.5.
                                int imageW = resource.getWidth();
                                int imageH = resource.getHeight();
                                // Clearing the submit target is deferred to the view's queue, so
                                // it runs after this callback returns.
                                news_image1.post(() -> Glide.with(mContext).clear(target));
                                GlideApp.with(mContext)
                                        .load(url)
                                        .override(screenW, screenW * imageH / imageW)
                                        .into(news_image1);
                                return false;
                            }
                        }).submit();

            } else {
                Glide.with(mContext).load(R.drawable.ic_news_banne1).into(news_image1);
            }
            // The label appears only when non-empty; otherwise it is GONE.
            if (!TextUtils.isEmpty(bannerInfo.getBanner_label())) {
                tvNewsTag.setVisibility(View.VISIBLE);
                tvNewsTag.setText(bannerInfo.getBanner_label());
            } else {
                tvNewsTag.setVisibility(View.GONE);
            }
            // Replaced on every bind, so a tap passes the currently bound banner to the listener.
            llImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClick.clickItem(bannerInfo);
                }
            });
        }
    }
}
