/*
 * Shows a list of news items in a RecyclerView, picking one of nine row layouts per item from its
 * article mode and thumbnail style. Each holder fills in the title and Glide-loaded thumbnails,
 * and sends row taps to the shared itemListener. Titles are greyed when the item's id is in
 * hideList, which is read from SPUtil under "readed". A banner row parses the item's content JSON
 * into a rotating carousel that opens either a native article or a web container. A video row
 * fetches its stream URL through getUrl only when its mask is tapped, and then starts playback.
 */
package com.pelnelix.ventures.tm_news.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.news.ArticleVideo;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.util.UiUtil;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMDensity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewsListInSpecialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Receives row taps (clickArticle) and the dislike button (noLikeArticle). Every holder except
     * BannerHolder reports through it.
     */
    private final ArticleOperationListener.ArticleOperation itemListener;
    /**
     * Starts as an empty list so getItemCount works before setData. After setData it is the
     * caller's own list object, so later addData calls append to that same list.
     */
    private List<ListV3Item> listData = new ArrayList<>();
    /**
     * Holds the ids of articles already read, stored as strings. It is matched against article_id
     * + "", so an id of 42 is greyed only if the list holds "42".
     */
    private List<String> hideList;
    /**
     * Passed to every CommonHolder, to native article navigation, and into the web container
     * bundle for banner taps.
     */
    private int articleSource = 1;

    /**
     * The read list is loaded once here. Later changes in SPUtil reach the rows only through
     * updateHideList.
     */
    public NewsListInSpecialAdapter(Context context, ArticleOperationListener.ArticleOperation itemListener, int articleSource) {
        this.itemListener = itemListener;
        mContext = context;
        hideList = SPUtil.getArticle(mContext, "readed");
        this.articleSource = articleSource;
    }

    /**
     * Reloads the read list without notifying the RecyclerView. Rows already on screen keep their
     * colour until they are bound again, for example after the caller notifies a change.
     */
    public void updateHideList() {
        hideList = SPUtil.getArticle(mContext, "readed");
    }

    /**
     * Keeps the given list by reference and redraws every row, so later changes the caller makes
     * to that list show up on the next bind.
     */
    public void setData(List<ListV3Item> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    public List<ListV3Item> getData() {
        return listData;
    }

    /**
     * Appends to whichever list is current and redraws every row, not only the new range.
     */
    public void addData(List<ListV3Item> arrayList) {
        listData.addAll(arrayList);
        notifyDataSetChanged();
    }


    /**
     * Maps each type from getItemViewType to a holder and layout. For example, 3 gives the
     * left-image row, 5 the large image, 12 the video player, 13 the gallery and 0 the banner. Any
     * other value, such as a thumbnail_style of 7, falls back to the text-only row.
     */
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1:
                return new TextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list5_nop, parent, false));
            case 2:
                return new Image3Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list2_3p, parent, false));
            case 3:
                return new Image1HolderLeft(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list4_1p_left, parent, false));
            case 4:
                return new Image1Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list4_1p, parent, false));
            case 5:
                return new Image1HolderBig(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list8_1pbig, parent, false));
            case 6:
                return new Image2Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list3_2p, parent, false));
            case 12:
                return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list6_video, parent, false));
            case 13:
                return new GalleryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list7_gallery, parent, false));
            case 0:
                return new BannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list1_banner, parent, false));
            default:
                return new TextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list5_nop, parent, false));
        }
    }

    /**
     * Returns 0 for banners (article_mode 0). When thumbnail_style is 0, the type comes from
     * article_mode and the thumbnail count; any other thumbnail_style is used directly as the view
     * type. For example, mode 1 with thumbnail ["a","b"] gives Two_Pics (6). Mode 1 with four
     * images or an empty thumbnail gives No_Pic (1). Mode 2 gives 12 (video), and every other mode
     * gives 13 (gallery).
     */
    @Override
    public int getItemViewType(int position) {
        //banner
        if (listData.get(position).getArticle_mode() == 0) {
            return 0;
        }
        if (listData.get(position).getThumbnail_style() == 0) {
            if (listData.get(position).getArticle_mode() == 1){
                //artical
                if (!TextUtils.isEmpty(listData.get(position).getThumbnail())) {
                    // The thumbnail is a JSON array string of image URLs. Counting its entries
                    // decides between one, two and three picture layouts.
                    ArrayList<String> image = GsonUtil.gson.fromJson(listData.get(position).getThumbnail(), new TypeToken<ArrayList<String>>() {
                    }.getType());
                    if (image.size() == 1) {
                        return Type.One_Pic;
                    } else if (image.size() == 2) {
                        return Type.Two_Pics;
                    } else if (image.size() == 3) {
                        return Type.Three_Pics;
                    }
                }
                return Type.No_Pic;
            } else if (listData.get(position).getArticle_mode() == 2){
                //视频
                return 12;
            }else {
                return 13;//图集
            }

        } else {
            // A server-chosen style bypasses the mode checks. This is the only way to reach
            // Image1HolderLeft (3) and Image1HolderBig (5).
            return listData.get(position).getThumbnail_style();
        }
    }

    /**
     * Dispatches by holder class rather than by view type. The unknown-type fallback in
     * onCreateViewHolder still binds correctly because it builds a TextHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListV3Item data = listData.get(position);
        if (holder instanceof TextHolder) {
            ((TextHolder) holder).bind(data);
        } else if (holder instanceof Image1Holder) {
            ((Image1Holder) holder).bind(data);
        } else if (holder instanceof Image1HolderLeft) {
            ((Image1HolderLeft) holder).bind(data);
        } else if (holder instanceof Image1HolderBig) {
            ((Image1HolderBig) holder).bind(data);
        } else if (holder instanceof Image2Holder) {
            ((Image2Holder) holder).bind(data);
        } else if (holder instanceof Image3Holder) {
            ((Image3Holder) holder).bind(data);
        } else if (holder instanceof VideoHolder) {
            ((VideoHolder) holder).bind(data);
        } else if (holder instanceof GalleryHolder) {
            ((GalleryHolder) holder).bind(data);
        } else if (holder instanceof BannerHolder) {
            ((BannerHolder) holder).bind(data);
        }
    }

    /**
     * Ignores payloads and does a full rebind, so partial notifications redraw the whole row.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Guards against a null list set through setData.
        return listData != null ? listData.size() : 0;
    }

    /**
     * Text-only row, used for No_Pic items and for unknown view types.
     */
    class TextHolder extends CommonHolder {
        private final TextView news_title;
        private final ImageView news_handle_option;
        private final TextView news_view_number;
        private final LinearLayout llImage0;
        private final ImageView news_view_iv;

        TextHolder(View itemView) {
            super(itemView, mContext, articleSource);
            news_title = itemView.findViewById(R.id.news_title);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            news_view_number = itemView.findViewById(R.id.tv_article_view_num);
            llImage0 = itemView.findViewById(R.id.ll_image0);
            news_view_iv = itemView.findViewById(R.id.iv_article_view_num);
        }

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item article) {
            news_title.setText(article.getTitle());
            // The dislike listener is attached, but the button is hidden further down, so in this
            // layout it cannot be tapped.
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.noLikeArticle(article);
                }
            });
            // The whole row container, not just the title, opens the article.
            llImage0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.clickArticle(article);
                }
            });
            // Only ever sets the grey colour, never a default. A recycled row that was greyed for
            // a read article keeps that colour when rebound to an unread one.
            if (hideList.contains(article.getArticle_id() + "")) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            // 全部不显示 浏览量
            news_view_number.setVisibility(View.GONE);
            news_view_iv.setVisibility(View.GONE);

            news_handle_option.setVisibility(View.GONE);

            // Called last, so CommonHolder's own binding runs after this row's views are filled.
            super.bindItem(article);
        }
    }

    /**
     * Single small thumbnail row for One_Pic (type 4). It loads index 0 of the item's thumbnails,
     * with a default icon shown while loading.
     */
    class Image1Holder extends CommonHolder {

        private final TextView news_title;
        private final ImageView news_image1;
        private final LinearLayout llImage1;
        private final ImageView news_handle_option;

        Image1Holder(View itemView) {
            super(itemView, mContext, articleSource);
            news_title = itemView.findViewById(R.id.news_title);
            news_image1 = itemView.findViewById(R.id.news_image1);
            llImage1 = itemView.findViewById(R.id.ll_image1);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
        }

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item item) {
            news_title.setText(item.getTitle());
            GlideApp.with(mContext).load(item.getThumbnailUrl(0))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image1);
            llImage1.setOnClickListener(v -> itemListener.clickArticle(item));
            news_handle_option.setOnClickListener(v -> itemListener.noLikeArticle(item));
            if (hideList.contains(item.getArticle_id() + "")) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            news_handle_option.setVisibility(View.GONE);
            super.bindItem(item);
        }
    }


    /**
     * Built for type 3, a value that only comes directly from thumbnail_style. Its binding is the
     * same as Image1Holder; only the layout differs.
     */
    class Image1HolderLeft extends CommonHolder {

        private final TextView news_title;
        private final ImageView news_image1;
        private final LinearLayout llImage1;
        private final ImageView news_handle_option;

        Image1HolderLeft(View itemView) {
            super(itemView, mContext, articleSource);
            news_title = itemView.findViewById(R.id.news_title);
            news_image1 = itemView.findViewById(R.id.news_image1);
            llImage1 = itemView.findViewById(R.id.ll_image1);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
        }

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item item) {
            news_title.setText(item.getTitle());
            GlideApp.with(mContext).load(item.getThumbnailUrl(0))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image1);
            llImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemListener.clickArticle(item);
                }
            });
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemListener.noLikeArticle(item);
                }
            });
            if (hideList.contains(item.getArticle_id() + "")) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }

            news_handle_option.setVisibility(View.GONE);

            super.bindItem(item);
        }
    }

    /**
     * Two thumbnail row for Two_Pics (type 6). It loads thumbnail indexes 0 and 1 into the two
     * image views.
     */
    class Image2Holder extends CommonHolder {

        private final TextView news_title;
        private final LinearLayout llImage2;
        private final ImageView news_image1;
        private final ImageView news_image2;
        private final ImageView news_handle_option;

        Image2Holder(View itemView) {
            super(itemView, mContext, articleSource);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            news_image1 = itemView.findViewById(R.id.news_image1);
            news_image2 = itemView.findViewById(R.id.news_image2);
            llImage2 = itemView.findViewById(R.id.ll_image2);
            news_title = itemView.findViewById(R.id.news_title);
        }

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item item) {
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.noLikeArticle(item);
                }
            });
            GlideApp.with(mContext).load(item.getThumbnailUrl(0))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image1);
            GlideApp.with(mContext).load(item.getThumbnailUrl(1))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image2);
            llImage2.setOnClickListener(view -> itemListener.clickArticle(item));
            news_title.setText(item.getTitle());
            if (hideList.contains(item.getArticle_id() + "")) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            news_handle_option.setVisibility(View.GONE);

            super.bindItem(item);
        }
    }

    /**
     * Three thumbnail row for Three_Pics (type 2). It loads thumbnail indexes 0, 1 and 2 in order.
     */
    class Image3Holder extends CommonHolder {

        private final TextView news_title;
        private final LinearLayout llImage3;
        private final ImageView news_image1;
        private final ImageView news_image2;
        private final ImageView news_image3;
        private final ImageView news_handle_option;

        Image3Holder(View itemView) {
            super(itemView, mContext, articleSource);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            news_image1 = itemView.findViewById(R.id.news_image1);
            news_image2 = itemView.findViewById(R.id.news_image2);
            news_image3 = itemView.findViewById(R.id.news_image3);
            llImage3 = itemView.findViewById(R.id.ll_image3);
            news_title = itemView.findViewById(R.id.news_title);
        }

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item item) {
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.noLikeArticle(item);
                }
            });
            GlideApp.with(mContext).load(item.getThumbnailUrl(0))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image1);
            GlideApp.with(mContext).load(item.getThumbnailUrl(1))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image2);
            GlideApp.with(mContext).load(item.getThumbnailUrl(2))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image3);
            llImage3.setOnClickListener(view -> itemListener.clickArticle(item));
            news_title.setText(item.getTitle());
            if (hideList.contains(item.getArticle_id() + "")) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            news_handle_option.setVisibility(View.GONE);

            super.bindItem(item);
        }
    }

    /**
     * Full-width image row, reached only when thumbnail_style is 5. A play icon is overlaid when
     * the item is a video (article_mode 2).
     */
    class Image1HolderBig extends CommonHolder {

        private final TextView news_title;
        private final LinearLayout llImageBig;
        private final ImageView news_image1;
        private final ImageView news_handle_option;
        private final ImageView newsImage1Play;

        Image1HolderBig(View itemView) {
            super(itemView, mContext, articleSource);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            news_image1 = itemView.findViewById(R.id.news_image1);
            news_title = itemView.findViewById(R.id.news_title);
            llImageBig = itemView.findViewById(R.id.ll_image_big);
            newsImage1Play = itemView.findViewById(R.id.iv_news_image1_play);
        }

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item item) {
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.noLikeArticle(item);
                }
            });
            if (item.getArticle_mode() == 2) {
                newsImage1Play.setVisibility(View.VISIBLE);
            } else {
                newsImage1Play.setVisibility(View.GONE);
            }
            // The image width is the screen width minus 40dp. For example, on a 1080px screen at
            // density 3, 40dp is 120px, giving 960px. UiUtil then derives the height from that
            // width and the item.
            int realWidth = TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 40);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(realWidth, UiUtil.getINSTANCE().getHeight(realWidth, item));
            // The layout params are set before Glide loads, so the image view already has its
            // final size when the request starts.
            news_image1.setLayoutParams(layoutParams);

            GlideApp.with(mContext).load(item.getThumbnailUrl(0))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(news_image1);
            news_title.setText(item.getTitle());
            if (hideList.contains(item.getArticle_id() + "")) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            llImageBig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.clickArticle(item);
                }
            });
            news_handle_option.setVisibility(View.GONE);
            super.bindItem(item);
        }
    }

    /**
     * Gallery row for type 13. It shows the first three thumbnails and the total image count from
     * getImg_length.
     */
    class GalleryHolder extends CommonHolder {

        private final TextView news_title;
        private final LinearLayout mllGallery;
        private final ImageView image1;
        private final ImageView image2;
        private final ImageView image3;
        private final ImageView news_handle_option;
        private final TextView news_gallery_image_num;

        GalleryHolder(View itemView) {
            super(itemView, mContext, articleSource);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            mllGallery = itemView.findViewById(R.id.ll_gallery);
            news_title = itemView.findViewById(R.id.news_title);
            image1 = itemView.findViewById(R.id.news_image1);
            image2 = itemView.findViewById(R.id.news_image2);
            image3 = itemView.findViewById(R.id.news_image3);
            news_gallery_image_num = itemView.findViewById(R.id.news_gallery_image_num);
        }

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item item) {
            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.noLikeArticle(item);
                }
            });
            mllGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.clickArticle(item);
                }
            });
            news_title.setText(item.getTitle());
            GlideApp.with(mContext).load(item.getThumbnailUrl(0))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(image1);
            GlideApp.with(mContext).load(item.getThumbnailUrl(1))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(image2);
            GlideApp.with(mContext).load(item.getThumbnailUrl(2))
                    .placeholder(R.drawable.ic_news_icon_default)
                    .into(image3);
            // The count is turned into a string so the int is not taken as a string resource id.
            news_gallery_image_num.setText(item.getImg_length() + "");
            if (hideList.contains(item.getArticle_id() + "")) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }

            news_handle_option.setVisibility(View.GONE);

            super.bindItem(item);
        }
    }

    /**
     * Carousel row for article_mode 0. It does not extend CommonHolder, so it gets no shared
     * binding and reports no taps to itemListener.
     */
    class BannerHolder extends RecyclerView.ViewHolder {
        private final Banner mBanner;
        /**
         * Reused between binds and cleared at the start of each bind. Index i of images and titles
         * both come from banner i, so positions line up.
         */
        private final List<String> images = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        BannerHolder(View itemView) {
            super(itemView);
            mBanner = itemView.findViewById(R.id.banner);
        }

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item listItem) {
            images.clear();
            titles.clear();
            // The item's content field holds a JSON array of banner objects rather than article
            // text.
            List<com.pelnelix.ventures.tm_news.bean.news.Banner> banners = GsonUtil.gson.fromJson(listItem.getContent(),
                    new TypeToken<List<com.pelnelix.ventures.tm_news.bean.news.Banner>>() {
            }.getType());

            for (int i = 0; i < banners.size(); i++) {
                titles.add(banners.get(i).getTitle());
                images.add(banners.get(i).getBanner_img_url());
            }

            mBanner.setImageLoader(new GlideImageLoader());
            // Slides change every 3000 ms. The image list goes through GlideImageLoader below.
            mBanner.setImages(images)
                    .setDelayTime(3000)
                    .setBannerTitles(titles)
                    .setBannerStyle(5);
            mBanner.setOnBannerListener(position -> {
                // Skips a position that has no matching banner entry.
                if (titles.size() <= position) {
                    return;
                }
                // Uses the banners list parsed in this bind, captured by the lambda, so a tap
                // resolves against the data shown at that time.
                com.pelnelix.ventures.tm_news.bean.news.Banner bannerByTitle = banners.get(position);
                // A url_mode of 1 opens the article natively with its id, mode and subscribe flag.
                // Any other mode opens the external out_url in a web screen.
                if (bannerByTitle.getUrl_mode() == 1) {
                    ActivityUtil.getInstance().goNativeArticleInternal(mContext, bannerByTitle.getArticle_id(), bannerByTitle.getArticle_mode(),
                            articleSource, bannerByTitle.getIs_subscribe());
                } else {
                    // The web screen is started by an implicit intent whose action is the app
                    // package name plus ".web.container". It only resolves if an activity declares
                    // that action.
                    String action = mContext.getPackageName() + ".web.container";
                    Intent intent = new Intent(action);

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("model_name", "");
                    bundle.putString("url", bannerByTitle.getOut_url());
                    bundle.putInt("article_source", articleSource);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            // Must come after the images, titles and listener are set, so the carousel starts with
            // the new data.
            mBanner.start();
        }
    }

    /**
     * Inline video row for type 12. It shows a cover and a mask until the user taps, and only then
     * fetches and plays the stream.
     */
    class VideoHolder extends CommonHolder {
        private final StandardGSYVideoPlayer mPlayer;
        private final ImageView imageCover;
        private final TextView news_view_number;
        private final ImageView news_view_iv;
        private final TextView news_title;
        private final ImageView news_handle_option;
        private final TextView news_video_length;
        private final LinearLayout llVideo;
        private final RelativeLayout rlVideoMask;
        /**
         * Never assigned in the code shown, so getUrl receives null. The lock listener there
         * checks it for null before use.
         */
        private OrientationUtils orientationUtils;

        VideoHolder(View itemView) {
            super(itemView, mContext, articleSource);
            imageCover = itemView.findViewById(R.id.news_image1);
            rlVideoMask = itemView.findViewById(R.id.rl_new_video_mask);
            mPlayer = itemView.findViewById(R.id.news_video_player);
            news_handle_option = itemView.findViewById(R.id.news_handle_option);
            news_title = itemView.findViewById(R.id.news_title);
            news_view_number = itemView.findViewById(R.id.tv_article_view_num);
            news_view_iv = itemView.findViewById(R.id.iv_article_view_num);
            news_video_length = itemView.findViewById(R.id.news_video_length);
            // Hides the back button and title on the inline player once, when the view is created.
            mPlayer.getBackButton().setVisibility(View.GONE);
            mPlayer.getTitleTextView().setVisibility(View.GONE);
            llVideo = itemView.findViewById(R.id.ll_video);
        }

        @SuppressLint("SetTextI18n")
        void bind(ListV3Item article) {
            mPlayer.setNeedShowWifiTip(true);
            mPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the title on the fullscreen player that startWindowFullscreen returns,
                    // because the constructor only hid it on the inline player.
                    mPlayer.startWindowFullscreen(mContext, false, false).getTitleTextView().setVisibility(View.GONE);
                }
            });
            rlVideoMask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mask is hidden before the request starts. getUrl shows it again if the
                    // request fails or is cancelled, so the user can tap to retry.
                    rlVideoMask.setVisibility(View.GONE);
                    // An article_id of 0 is skipped. The mask then stays hidden and nothing plays
                    // until the row is bound again.
                    if (article.getArticle_id() != 0){
                        getUrl(article.getArticle_id(),mPlayer,orientationUtils,rlVideoMask);
                    }
                }
            });

            // This runs before any stream is set up in the bind, so the logged duration is
            // whatever the player holds at this point.
            Log.i("duration", "onPrepared: " + mPlayer.getDuration());

            //视频时间长度
            if (article.getContent() != null) {
                // When content is present, video_time is read from it as a double and truncated.
                // For example, 125.7 becomes 125 before formatting. If the key is missing or null,
                // the length text is left as it was, which may be a recycled row's value.
                JsonObject jsonObject = GsonUtil.gson.fromJson(article.getContent(), JsonObject.class);
                if (jsonObject.has("video_time") && !jsonObject.get("video_time").isJsonNull()){
                    int videoTime = Double.valueOf(jsonObject.get("video_time").getAsDouble()).intValue();
                    news_video_length.setText(StringUtil.getFormatTime(videoTime));
                }
            } else {
                // Without content, the item's own video_time field is used instead.
                news_video_length.setText(StringUtil.getFormatTime(article.getVideo_time()));
            }




            news_handle_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.noLikeArticle(article);
                }
            });
            news_title.setText(article.getTitle());

            // 全部不显示 浏览量
            news_view_number.setVisibility(View.GONE);
            news_view_iv.setVisibility(View.GONE);
            news_handle_option.setVisibility(View.GONE);

            // The cover is the first URL of the thumbnail JSON array. With an empty array no load
            // is started.
            if (!TextUtils.isEmpty(article.getThumbnail())) {
                List<String> images = GsonUtil.gson.fromJson(article.getThumbnail(), new TypeToken<ArrayList<String>>() {
                }.getType());

                if (images.size() > 0 && !TextUtils.isEmpty(article.getThumbnail())) {
                    GlideApp.with(mContext).load(images.get(0)).placeholder(R.drawable.ic_news_icon_default).into(imageCover);
                }
            }

            llVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.clickArticle(article);
                }
            });
            // Same read marking as the other rows: grey is only ever set, never cleared.
            if (hideList.contains(article.getArticle_id() + "")) {
                news_title.setTextColor(Color.parseColor("#ADADAD"));
            }
            super.bindItem(article);
        }
    }

    /**
     * View-type ids returned by getItemViewType for article_mode 1. They must match the cases in
     * onCreateViewHolder: 1 for text, 4 for one picture, 6 for two and 2 for three.
     */
    class Type {
        //标题
        static final int No_Pic = 1;
        //一张小图
        static final int One_Pic = 4;
        //两张小图
        static final int Two_Pics = 6;
        //三张小图
        static final int Three_Pics = 2;
    }

    /**
     * The carousel calls displayImage for each entry of the images list. An Integer is loaded as a
     * drawable resource and anything else is cast to String. In this adapter the list holds
     * Strings, so the second branch is the one used.
     */
    private static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (path instanceof Integer) {
                GlideApp.with(context)
                        .load(((Integer) path))
                        .placeholder(R.drawable.ic_news_icon_default)
                        .into(imageView);
            } else {
                GlideApp.with(context)
                        .load((String) path)
                        .placeholder(R.drawable.ic_news_icon_default)
                        .into(imageView);
            }
        }
    }


    /**
     * Requests one article's video data using the saved token and the article id. On success it
     * builds the given player from the response and starts it. On error or cancel it shows the
     * mask again.
     */
    private void getUrl(int articleId, StandardGSYVideoPlayer mPlayer, OrientationUtils orientationUtils, RelativeLayout rlVideoMask) {
        NewsModelImpl.getInstance(mContext).getArticleVideoOne(TMSharedPUtil.getTMToken(mContext), articleId, new RxNewsBaseCallBack<JsonObject>(mContext) {
            @Override
            protected void OnNext(Object tag, int code, String msg, JsonObject object) {
                // TAG is not declared in this adapter, so it comes from the callback class.
                Log.i(TAG, "getArticleVideoOne: " + GsonUtil.gson.toJson(object));
                //视频链接
                ArticleVideo articleVideo = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(object), ArticleVideo.class);

                // The video's content is itself a JSON string. video_url and video_name are read
                // from it, and a missing key would make the chained get call fail.
                JsonObject articleVideoContent = GsonUtil.gson.fromJson(articleVideo.getContent(), JsonObject.class);

                // The builder configures the same player instance that bind showed. Caching while
                // playing is off, and the fullscreen view gets a lock button.
                new GSYVideoOptionBuilder()
                        .setIsTouchWiget(true)
                        .setRotateViewAuto(false)
                        .setLockLand(false)
                        .setAutoFullWithSize(true)
                        .setShowFullAnimation(false)
                        .setNeedLockFull(true)
                        .setCacheWithPlay(false)
                        .setUrl(articleVideoContent.get("video_url").getAsString())
                        .setVideoTitle(articleVideoContent.get("video_name").getAsString())
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                            }
                        }).setLockClickListener(new LockClickListener() {
                    // Locking the fullscreen view disables orientation handling and unlocking
                    // turns it back on. With the null passed from VideoHolder, this does nothing.
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(!lock);
                        }
                    }
                }).build(mPlayer);
                // Starts playback only after build(mPlayer) has applied the URL and options, so
                // the order of these two calls matters.
                mPlayer.startPlayLogic();
            }

            @Override
            public void onError(Object tag, Throwable e) {
                super.onError(tag, e);
                // Shows the mask again so the cover is visible and another tap retries the
                // request.
                rlVideoMask.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                super.onCancel(tag, e);
                // A cancelled request restores the mask in the same way as an error.
                rlVideoMask.setVisibility(View.VISIBLE);
            }
        });

    }
}
