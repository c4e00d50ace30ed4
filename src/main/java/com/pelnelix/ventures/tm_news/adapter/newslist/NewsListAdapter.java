/*
 * Feeds a RecyclerView list of news items. getDefItemViewType turns each ListV3Item's fields into
 * an integer view type, onCreateViewHolder inflates the matching layout and builds a holder for
 * it, and convert passes the item to that holder's bind method. There are two routing modes: when
 * mType is "type", the item's data_type and small style fields choose the holder and hidden
 * articles are filtered out first; otherwise thumbnail style and article mode choose among the
 * inner holders. Listeners, article source and thumbnail style are adapter state that the holders
 * read. Most external holders receive the listeners and source when they are created, so the
 * setters should run before the list first lays out.
 */
package com.pelnelix.ventures.tm_news.adapter.newslist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelnelix.ventures.GlideApp;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.ArticleOperationListener;
import com.pelnelix.ventures.tm_news.adapter.CommonHolder;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder20;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder21;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder22;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder23;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder24;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder25;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder26;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder27;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder30;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder40;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder41;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder42;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder43;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder50;
import com.pelnelix.ventures.tm_news.adapter.holder.Holder60;
import com.pelnelix.ventures.tm_news.adapter.holder.HolderCommonStyle;
import com.pelnelix.ventures.tm_news.adapter.holder.HolderDefaultStyle;
import com.pelnelix.ventures.tm_news.adapter.holder.HolderNoPictureStyle;
import com.pelnelix.ventures.tm_news.adapter.holder.HolderSubscribeStyle;
import com.pelnelix.ventures.tm_news.adapter.video.HolderVideoStyle;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.GlideImageLoader;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.util.UiUtil;
import com.pelnelix.ventures.tm_news.widget.MyImageView;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMDensity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class NewsListAdapter extends BaseNewsListAdapter {
	/**
	 * Context used for inflation-independent work such as preferences, Glide, density conversion
	 * and starting activities; it is also handed to every external holder.
	 */
	private final Context mContext;
	/**
	 * Ids of read articles as strings, loaded from the "readed" preference at construction and
	 * reloaded only by updateReadList. Bind methods test "" + article id against it and grey the
	 * title on a match.
	 */
	private List<String> mReadList;
	/**
	 * Click and dislike callbacks. Inner holders mostly read this field at click time.
	 * Image3Holder keeps its own copy for both actions, and Image1Holder and Image1HolderLeft keep
	 * one for the row click only, so replacing it later does not reach those.
	 */
	private ArticleOperationListener.ArticleOperation mItemSelectedListener;
	/**
	 * Extra callback handed only at creation to the default, common, video and no-picture style
	 * holders.
	 */
	private ArticleOperationListener.DefaultStyleOperation mDefaultStyleOperation;
	/**
	 * Passed to startWindowFullscreen as the status bar flag when a VideoHolder goes full screen;
	 * true by default.
	 */
	private boolean mNeedHideStatus = true;
	/**
	 * Routing mode: only the exact value "type" switches getDefItemViewType to data_type routing
	 * and makes convert drop hidden articles. It is empty by default, so thumbnail-style routing
	 * applies until setType is called.
	 */
	private String mType = "";
	/**
	 * Only the value 2 is tested here. It rounds the inner holders' images by Radius dp and gives
	 * VideoHolder a 5 dp rounded clip.
	 */
	private int mThumbnailStyle = 1;
	/**
	 * Source value given to CommonHolder, most external holders and the web container bundle.
	 * Holders capture it when built, so a later setArticleSource reaches only holders created
	 * afterwards, while BannerHolder's click listener reads the field at click time.
	 */
	private int articleSource = 1;
	/**
	 * Corner radius in dp, converted with TMDensity.dipToPx at each bind; being public and static,
	 * a change affects every adapter instance.
	 */
	public static float Radius = 5f;
	/**
	 * The list becomes the base adapter's data. The read list is loaded once here, so articles
	 * read later stay unmarked until updateReadList runs and the rows rebind.
	 */
	public NewsListAdapter(Context context, List<ListV3Item> list) {
		super(list);
		mContext = context;
		mReadList = SPUtil.getArticle(mContext, "readed");
	}

	/**
	 * Reloads the read ids from preferences; rows already on screen change only when they are
	 * bound again.
	 */
	public void updateReadList() {
		mReadList = SPUtil.getArticle(mContext, "readed");
	}

	/**
	 * Overload chosen by the argument's static type; passing a bare null does not compile without
	 * a cast to one of the two listener types.
	 */
	public void setArticleOperationListener(ArticleOperationListener.ArticleOperation listener) {
		mItemSelectedListener = listener;
	}

	public void setArticleOperationListener(ArticleOperationListener.DefaultStyleOperation listener) {
		mDefaultStyleOperation = listener;
	}

	/**
	 * Affects holders built after this call, since constructors copy the value.
	 */
	public void setArticleSource(int source){
		articleSource = source;
	}

	public void setNeedHideStatus(boolean needHideStatus) {
		mNeedHideStatus = needHideStatus;
	}

	public void setType(String type) {
		mType = type;
	}

	public String getType() {
		return mType;
	}

	public void setThumbnailStyle(int style) {
		this.mThumbnailStyle = style;
	}

	/**
	 * Builds a holder for a view type, every branch inflating with attachToRoot false so
	 * RecyclerView attaches the row itself. Types 19, 400 and 1519 share the holderdefaultstyle
	 * layout; 1519 fixes the source at 2 instead of articleSource. Types 30 to 32 share holder32,
	 * and Holder30 receives 1, 2 or 3 matching the small_style_two value that produced the type.
	 */
	@NotNull
	@Override
	public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		View view;
		switch (viewType) {
			case 1: {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list5_nop, parent, false);
				return new TextHolder(view);
			}
			case 2: {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list2_3p, parent, false);
				return new Image3Holder(view, mItemSelectedListener);
			}
			case 3: {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list4_1p_left, parent, false);
				return new Image1HolderLeft(view, mItemSelectedListener);
			}
			case 4: {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list4_1p, parent, false);
				return new Image1Holder(view, mItemSelectedListener);
			}
			case 5: {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list8_1pbig, parent, false);
				return new Image1HolderBig(view);
			}
			case 6: {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list3_2p, parent, false);
				return new Image2Holder(view);
			}
			case 19:{
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holderdefaultstyle, parent, false);
				return new HolderDefaultStyle(mContext, view,mItemSelectedListener,mDefaultStyleOperation,articleSource);
			}
			case 1519:{
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holderdefaultstyle, parent, false);
				return new HolderDefaultStyle(mContext, view,mItemSelectedListener,mDefaultStyleOperation,2);
			}
			case 20:{
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder20, parent, false);
			return new Holder20(mContext, view,mItemSelectedListener,articleSource);
		}
			case 21:{
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder21, parent, false);
				return new Holder21(mContext, view,mItemSelectedListener,articleSource);
			}
			case 22:{
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder22, parent, false);
				return new Holder22(mContext, view,mItemSelectedListener,articleSource);
			}
			case 23:{
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder23, parent, false);
				return new Holder23(mContext, view,mItemSelectedListener,articleSource);
			}
			case 24:{
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder24, parent, false);
				return new Holder24(mContext, view,mItemSelectedListener,articleSource);
			}
			case 25:{
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder25, parent, false);
				return new Holder25(mContext, view,mItemSelectedListener,articleSource);
			}
			case 26:{
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder26, parent, false);
				return new Holder26(mContext, view, mItemSelectedListener, articleSource);
			}
			case 27: {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder24, parent, false);
				return new Holder24(mContext, view, mItemSelectedListener, articleSource);
			}
			// The last argument follows the type: 30 gives 1, 31 gives 2, 32 gives 3.
			case 30: {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder32, parent, false);
				return new Holder30(mContext, view, mItemSelectedListener, 1);
			}
			case 31: {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder32, parent, false);
				return new Holder30(mContext, view, mItemSelectedListener, 2);
			}
			case 32: {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder32, parent, false);
				return new Holder30(mContext, view, mItemSelectedListener, 3);
			}
			case 40:{
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder40, parent, false);
				return new Holder40(mContext,view,mItemSelectedListener);
			}
			case 41:{
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder41, parent, false);
				return new Holder41(mContext,view,mItemSelectedListener,articleSource);
			}
			case 42:{
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder42, parent, false);
				return new Holder42(mContext,view,mItemSelectedListener,articleSource);
			}
			case 43:{
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder43, parent, false);
				return new Holder43(mContext,view,mItemSelectedListener,articleSource);
			}
			case 50:{
				view=LayoutInflater.from(parent.getContext()).inflate(R.layout.holder50, parent, false);
				return new Holder50(mContext, view,mItemSelectedListener,articleSource);
			}
			case 60:{
				view=LayoutInflater.from(parent.getContext()).inflate(R.layout.holder60, parent, false);
				return new Holder60(mContext, view,mItemSelectedListener);
			}
			// Banner, video and gallery rows use the inner classes below; 12, 14, 15 and 16 all
			// build the same VideoHolder on the video layout.
			case 11:
				view=LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list1_banner, parent, false);
				return new BannerHolder(view);
			case 12:
			case 14:
			case 15:
			case 16:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list6_video, parent, false);
				return new VideoHolder(view);
			case 13:
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list7_gallery, parent, false);
				return new GalleryHolder(view);
			// Types 72 and 73 share the video style layout and differ only in the 2 or 1 handed to
			// HolderVideoStyle.
			case 72: {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_video_style, parent, false);
				return new HolderVideoStyle(mContext, view,mItemSelectedListener,mDefaultStyleOperation,2,articleSource);
			}
			case 73: {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_video_style, parent, false);
				return new HolderVideoStyle(mContext, view,mItemSelectedListener,mDefaultStyleOperation,1,articleSource);
			}
			case 80:{
				view=LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_no_picture_style, parent, false);
				return new HolderNoPictureStyle(mContext, view,mItemSelectedListener,mDefaultStyleOperation,1);
			}
			// Square-image variants of types 3 and 4, reached when img_shape is 1; the same holder
			// classes bind them.
			case 311:{
				view=LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list4_1p_left_square, parent, false);
				return new Image1HolderLeft(view,mItemSelectedListener);
			}
			case 411:{
				view=LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_list4_1p_square, parent, false);
				return new Image1Holder(view,mItemSelectedListener);
			}
			case 400:{
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holderdefaultstyle, parent, false);
				return new HolderCommonStyle(mContext, view,mItemSelectedListener,mDefaultStyleOperation,articleSource);
			}
			// The subscribe holder gets only context and view, no listeners or source.
			case 500:{
				view=LayoutInflater.from(parent.getContext()).inflate(R.layout.holdersubscriblestyle, parent, false);
				return new HolderSubscribeStyle(mContext,view);
			}
		}
		// Unmatched type: with no header, footer or empty view set, it falls back to the default
		// style row; otherwise the base adapter builds the row, which is where those extra rows
		// are created.
		if (!hasHeaderLayout() && !hasFooterLayout() && !hasEmptyView()) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holderdefaultstyle, parent, false);
			return new HolderDefaultStyle(mContext, view,mItemSelectedListener,mDefaultStyleOperation,articleSource);
		} else {
			return super.onCreateViewHolder(parent, viewType);
		}
	}

	/**
	 * Maps the item at a position to a view type that onCreateViewHolder understands. Example
	 * outside type mode: thumbnail_style 3 with img_shape 1 gives 311, the square left-image row.
	 * In type mode, data_type 6 with small_style_two 2 gives 31, a Holder30 built with 2.
	 */
	@Override
	protected int getDefItemViewType(int position) {
		ListV3Item mediaItem = getData().get(position);
		int data_type = mediaItem.getData_type();
		int small_style_one = mediaItem.getSmall_style_one();
		int small_style_two = mediaItem.getSmall_style_two();
		// Holds the item's thumbnail_style; outside type mode only this, article_mode and
		// img_shape take part.
		int small_style_three = mediaItem.getThumbnail_style();
		int articleMode = mediaItem.getArticle_mode();
		if(!mType.equals("type")){
			// Thumbnail style 0: article mode alone picks text (1), video (12) or gallery (13).
			// Any other mode reaches the return 1 below.
			if(small_style_three == 0){//版式
				if(articleMode == 1){
					return 1;
				}else if(articleMode == 2){//视频
					return 12;
				}else if(articleMode == 3){//组图
					return 13;
				}
			}else{//贴图样式
				// The default label shares case 1, so unknown styles become text rows. Styles 2
				// and 5 send video articles (mode 2) to the video row, and styles 3 and 4 pick the
				// square layouts when img_shape is 1.
				switch (small_style_three){
					case 1:
					default:
						return 1;
					case 2:
						if(articleMode == 2){//视频
							return 12;
						}else{
							return 2;
						}
					case 3:
						if(mediaItem.getImg_shape() == 1){
							return 311;
						}else{
							return 3;
						}
					case 4:
						if(mediaItem.getImg_shape() == 1){
							return 411;
						}else{
							return 4;
						}
					case 5:
						if(articleMode == 2){//视频
							return 12;
						}else{
							return 5;
						}
				}
			}
			return 1;
		}
		// data_type route. Example: data_type 5 with small_style_one 3 gives 42. With
		// small_style_one 7 the case breaks, and the item becomes a text row through the final
		// return 1.
		switch (data_type) {
			case 1:
			case 2:
				return 1;
			case 3:
				return 19;
			case 4:
				return 400;
			case 15:
				// Subscription columns get their own type, whose holder opens with source 2.
				return small_style_one == 2?500:1519;
			case 5:
				if (small_style_one == 1) {
					return 40;
				} else if (small_style_one == 2) {
					return 41;
				} else if (small_style_one == 3) {
					return 42;
				} else if (small_style_one == 4) {
					return 43;
				}
				break;
			case 6:
				if (small_style_two == 1) {
					return 30;
				} else if (small_style_two == 2) {
					return 31;
				} else if (small_style_two == 3) {
					return 32;
				}
				break;
			case 7:
				return 50;
			case 8:
				return 60;
			case 12:
				return 72;
			case 13:
				return 73;
			case 16:
				return 80;
		}
		// Reached by any unlisted data_type and by types 5 and 6 with unmatched styles.
		return 1;
	}

	/**
	 * Called for each bind with the item at that position. In type mode it first rebuilds the
	 * item's article list without ids found in the "hide" preference, then dispatches to the
	 * holder's bind by class.
	 */
	@Override
	protected void convert(@NotNull BaseViewHolder helper, ListV3Item item) {
		// Layout position, given to the holders whose bind takes a position.
		int adapterPosition = helper.getLayoutPosition();
		if(mType.equals("type")){
			List<ListV3Item.ArticleListBean> articleList = new ArrayList<>();
			// Expects a non-null article list. The filtered list replaces the item's own, so the
			// removal stays in the adapter data and later binds filter the already reduced list.
			for (int i = 0; i < item.getArticle_list().size(); i++) {
				if (!SPUtil.getArticle(mContext, "hide").contains("" +
						item.getArticle_list().get(i).getArticle_id())) {
					articleList.add(item.getArticle_list().get(i));
				}
			}
			item.setArticle_list(articleList);
		}
		// These chains are separate if statements, so a holder that is an instance of more than
		// one checked class is bound once by each matching chain or check.
		if (helper instanceof VideoHolder) {
			((VideoHolder) helper).bind(item);
		} else if (helper instanceof TextHolder) {
			((TextHolder) helper).bind(item);
		} else if (helper instanceof Image1Holder) {
			((Image1Holder) helper).bind(item);
		}else if (helper instanceof Image1HolderLeft) {
			((Image1HolderLeft) helper).bind(item);
		} else if (helper instanceof Image1HolderBig) {
			((Image1HolderBig) helper).bind(item);
		} else if (helper instanceof Image2Holder) {
			((Image2Holder) helper).bind(item);
		} else if (helper instanceof Image3Holder) {
			((Image3Holder) helper).bind(item);
		} else if (helper instanceof GalleryHolder) {
			((GalleryHolder) helper).bind(item);
		} else if (helper instanceof BannerHolder) {
			((BannerHolder) helper).bind(item);
		}
		if (helper instanceof HolderDefaultStyle) {
			((HolderDefaultStyle) helper).bind(item,adapterPosition);
		}
		if (helper instanceof HolderCommonStyle) {
			((HolderCommonStyle) helper).bind(item,adapterPosition);
		}
		if (helper instanceof HolderVideoStyle) {
			((HolderVideoStyle) helper).bind(item,adapterPosition);
		}
		// Within this else-if chain only the first matching class binds; the holders taking two
		// arguments also receive the layout position.
		if(helper instanceof  HolderSubscribeStyle){
			((HolderSubscribeStyle)helper).bind(item,adapterPosition);
		}else if(helper instanceof Holder20) {
			((Holder20) helper).bind(item);
		}else if(helper instanceof  Holder21){
			((Holder21)helper).bind(item);
		}else if(helper instanceof  Holder22){
			((Holder22)helper).bind(item);
		}else if(helper instanceof  Holder23){
			((Holder23)helper).bind(item);
		}else if(helper instanceof  Holder24){
			((Holder24)helper).bind(item);
		} else if (helper instanceof Holder25) {
			((Holder25) helper).bind(item);
		} else if (helper instanceof Holder26) {
			((Holder26) helper).bind(item);
		} else if(helper instanceof Holder27) {
			((Holder27) helper).bind(item);
		} else if (helper instanceof Holder30) {
			((Holder30) helper).bind(item, adapterPosition);
		} else if (helper instanceof Holder40) {
			((Holder40) helper).bind(item,adapterPosition);
		} else if (helper instanceof Holder41) {
			((Holder41) helper).bind(item,adapterPosition);
		} else if (helper instanceof  Holder43){
			((Holder43) helper).bind(item,adapterPosition);
		}  else if (helper instanceof Holder42) {
			((Holder42) helper).bind(item,adapterPosition);
		} else if (helper instanceof Holder50) {
			((Holder50) helper).bind(item, adapterPosition);
		} else if (helper instanceof Holder60) {
			((Holder60) helper).bind(item, adapterPosition);
		}else if(helper instanceof  HolderNoPictureStyle){
			((HolderNoPictureStyle) helper).bind(item, adapterPosition);
		}
	}

	/**
	 * Auto-scrolling banner row; each slide comes from one entry of the JSON array in the item's
	 * content and carries a title, an image URL and a click target.
	 */
	class BannerHolder extends BaseViewHolder {

		private final Banner mBanner;
		/**
		 * Reused across binds, hence cleared at the start of each bind.
		 */
		private final List<String> images = new ArrayList<>();
		private final List<String> titles = new ArrayList<>();

		BannerHolder(View view) {
			super(view);
			mBanner = view.findViewById(R.id.banner);
		}

		@SuppressLint("SetTextI18n")
		void bind(final ListV3Item item) {
			images.clear();
			titles.clear();
			// Content is parsed as a JSON array of Banner objects, one per slide, in display
			// order.
			final List<com.pelnelix.ventures.tm_news.bean.news.Banner> banner_list = GsonUtil.gson.fromJson(item.getContent(),
					new TypeToken<List<com.pelnelix.ventures.tm_news.bean.news.Banner>>() {
					}.getType());
			for (int i = 0; i < banner_list.size(); i++) {
				titles.add(banner_list.get(i).getTitle());
				images.add(banner_list.get(i).getBanner_img_url());
			}
			mBanner.setImageLoader(new GlideImageLoader());
			// Slides change every 3000 ms. Images and titles are parallel lists, so slide i shows
			// images[i] with titles[i].
			mBanner.setImages(images).setDelayTime(3000).setBannerTitles(titles).setBannerStyle(5);
			mBanner.setOnBannerListener(position -> {
				// Positions past the parsed entries are ignored.
				if (titles.size() <= position) {
					return;
				}
				// Reads from the list captured by this bind, so clicks follow the banners of the
				// current item.
				final com.pelnelix.ventures.tm_news.bean.news.Banner banner = banner_list.get(position);
				// url_mode 1 opens the article natively with the current articleSource; any other
				// mode opens out_url in the web container activity.
				if (banner.getUrl_mode() == 1) {
					ActivityUtil.getInstance().goNativeArticleInternal(mContext, banner.getArticle_id(), banner.getArticle_mode(),articleSource,banner.getIs_subscribe());
				} else {
					// Implicit intent whose action is the app package name plus ".web.container".
					// The bundle passes type 2, an empty model_name, the URL and the article
					// source.
					String marketId = mContext.getPackageName() + ".web.container";
					Intent intent = new Intent(marketId);
					Bundle bundle = new Bundle();
					bundle.putInt("type", 2);
					bundle.putString("model_name", "");
					bundle.putString("url", banner.getOut_url());
					bundle.putInt("article_source",articleSource);
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				}
			});
			// Called last so the images, titles and listener set above take effect.
			mBanner.start();
		}
	}

	/**
	 * Gallery row with title, author, time, read count, up to three thumbnails and the image
	 * count.
	 */
	class GalleryHolder extends CommonHolder {
		private final TextView news_title;
		private final TextView news_publish_time;
		private final MyImageView image1;
		private final MyImageView image2;
		private final MyImageView image3;
		private final ImageView news_handle_option;
		private final TextView news_publish_user;
	
		private final TextView news_view_number;
		private final ImageView news_view_iv;
		private final LinearLayout mllGallery;
		private final TextView news_gallery_image_num;

		GalleryHolder(View view) {
			super(view, mContext,articleSource);
			news_handle_option = view.findViewById(R.id.news_handle_option);
			mllGallery = (LinearLayout) view.findViewById(R.id.ll_gallery);
			news_title = view.findViewById(R.id.news_title);
			news_publish_time=view.findViewById(R.id.tv_article_publish_time);
			news_publish_user = view.findViewById(R.id.tv_article_author);
			news_view_number = view.findViewById(R.id.tv_article_view_num);
			image1 = view.findViewById(R.id.news_image1);
			image2 = view.findViewById(R.id.news_image2);
			image3 = view.findViewById(R.id.news_image3);
			news_gallery_image_num = view.findViewById(R.id.news_gallery_image_num);
			news_view_iv = view.findViewById(R.id.iv_article_view_num);
		}

		@SuppressLint("SetTextI18n")
		void bind(final ListV3Item item) {
			// Only the first image is rounded, and only for thumbnail style 2.
			if(mThumbnailStyle == 2){
				image1.setBorderRadius(TMDensity.dipToPx(mContext, Radius));
			}
			news_handle_option.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mItemSelectedListener.noLikeArticle(item);
				}
			});
			mllGallery.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mItemSelectedListener.clickArticle(item);
				}
			});
			news_title.setText(item.getTitle());
			news_publish_time.setText(StringUtil.getTimeStr(item.getPublish_time()));
			news_publish_user.setText(item.getAuthor());
			// A zero read count hides the eye icon; otherwise the count is written as text.
			if(item.getRead_num() == 0){
				news_view_iv.setVisibility(View.GONE);
			}else{
				news_view_number.setText(item.getRead_num()+"");
			}
			// Thumbnail is a JSON array of URL strings. Images load in order for as many URLs as
			// exist, up to three, each with the default icon as placeholder.
			if (!TextUtils.isEmpty(item.getThumbnail())) {
				ArrayList<String> image_list = GsonUtil.gson.fromJson(item.getThumbnail(), new TypeToken<ArrayList<String>>() {
				}.getType());
				if (image_list.size() > 0) {
					if (!TextUtils.isEmpty(item.getThumbnail())) {
						GlideApp.with(mContext).load(image_list.get(0)).placeholder(R.drawable.ic_news_icon_default).into(image1);
						if (image_list.size() > 1) {
							GlideApp.with(mContext).load(image_list.get(1)).placeholder(R.drawable.ic_news_icon_default).into(image2);
						}
						if (image_list.size() > 2) {
							GlideApp.with(mContext).load(image_list.get(2)).placeholder(R.drawable.ic_news_icon_default).into(image3);
						}
					}
				}

			}
			// img_length is shown as given, whatever number of thumbnails actually loaded.
			news_gallery_image_num.setText(item.getImg_length() + "");
			if (mReadList.contains("" + item.getArticle_id())) {
				news_title.setTextColor(Color.parseColor("#ADADAD"));
			} 
			// CommonHolder.bindItem runs after this holder's own views are set.
			super.bindItem(item);
		}
	}

	/**
	 * Three-image row; each cell gets a third of the width left after 51 dp, and video articles
	 * show a play icon on all three cells.
	 */
	class Image3Holder extends CommonHolder {
		private final TextView news_title;
		private final TextView news_publish_time ;
		private final TextView news_publish_user;
		private final MyImageView news_image1;
		private final MyImageView news_image2;
		private final MyImageView news_image3;
		private final ArticleOperationListener.ArticleOperation itemListener;
		private final ImageView news_handle_option;
	
		private final TextView news_view_number;
		private final ImageView news_view_iv;
		private final LinearLayout llImage3;
		private final RelativeLayout newsImage1Rl;
		private final RelativeLayout newsImage2Rl;
		private final RelativeLayout newsImage3Rl;
		private final ImageView newsImage1Play;
		private final ImageView newsImage2Play;
		private final ImageView newsImage3Play;
		Image3Holder(View view, ArticleOperationListener.ArticleOperation itemListener) {
			super(view, mContext,articleSource);
			this.itemListener = itemListener;
			news_handle_option = view.findViewById(R.id.news_handle_option);
			news_image1 = view.findViewById(R.id.news_image1);
			news_image2 = view.findViewById(R.id.news_image2);
			news_image3 = view.findViewById(R.id.news_image3);
			llImage3 = (LinearLayout) view.findViewById(R.id.ll_image3);
			news_title = view.findViewById(R.id.news_title);
			news_publish_time=view.findViewById(R.id.tv_article_publish_time);
			news_publish_user = view.findViewById(R.id.tv_article_author);
			news_view_number = view.findViewById(R.id.tv_article_view_num);
			news_view_iv = view.findViewById(R.id.iv_article_view_num);
			newsImage1Rl = view.findViewById(R.id.rl_news_image1);
			newsImage2Rl = view.findViewById(R.id.rl_news_image2);
			newsImage3Rl = (RelativeLayout) view.findViewById(R.id.rl_news_image3);
			newsImage1Play = (ImageView) view.findViewById(R.id.iv_news_image1_play);
			newsImage2Play = (ImageView) view.findViewById(R.id.iv_news_image2_play);
			newsImage3Play = (ImageView) view.findViewById(R.id.iv_news_image3_play);

		}

		@SuppressLint("SetTextI18n")
		void bind(final ListV3Item article) {

			// Example: a 1080 px wide screen at density 3 gives (1080 − 153) / 3 = 309 px per
			// cell. The height comes from UiUtil for this width and article.
			final int width = (TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 51)) / 3;
			int height = UiUtil.getINSTANCE().getHeight(width, article);
			LinearLayout.LayoutParams imageParamContainer = new LinearLayout.LayoutParams(width, height);
			// The middle cell needs its own params object for its margins; cells 1 and 3 share the
			// first one, which has none.
			LinearLayout.LayoutParams imageParamContainer2 = new LinearLayout.LayoutParams(width, UiUtil.getINSTANCE().getHeight(width, article));
			newsImage1Rl.setLayoutParams(imageParamContainer);
			newsImage3Rl.setLayoutParams(imageParamContainer);
			// 5.5 dp on each side separates the middle cell from its neighbours.
			imageParamContainer2.leftMargin = TMDensity.dipToPx(mContext, 5.5f);
			imageParamContainer2.rightMargin = TMDensity.dipToPx(mContext, 5.5f);
			newsImage2Rl.setLayoutParams(imageParamContainer2);
			// Article mode 2 shows the play overlays and any other mode hides them, so recycled
			// rows are reset either way.
			if(article.getArticle_mode() == 2){
				newsImage1Play.setVisibility(View.VISIBLE);
				newsImage2Play.setVisibility(View.VISIBLE);
				newsImage3Play.setVisibility(View.VISIBLE);
			}else {
				newsImage1Play.setVisibility(View.GONE);
				newsImage2Play.setVisibility(View.GONE);
				newsImage3Play.setVisibility(View.GONE);
			}
			// Rounded for thumbnail style 2 or when the article has a non-zero subscribe id.
			if(mThumbnailStyle == 2 || article.getSubscribe_id()!= 0){
				news_image1.setBorderRadius(TMDensity.dipToPx(mContext, Radius));
				news_image2.setBorderRadius(TMDensity.dipToPx(mContext, Radius));
				news_image3.setBorderRadius(TMDensity.dipToPx(mContext, Radius));
			}
			news_handle_option.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					itemListener.noLikeArticle(article);
				}
			});
			if (!TextUtils.isEmpty(article.getThumbnail())) {
				ArrayList<String> image_list = GsonUtil.gson.fromJson(article.getThumbnail(), new TypeToken<ArrayList<String>>() {
				}.getType());
				// Loads start only when at least three URLs exist; with fewer, no image is
				// requested for any cell.
				if (image_list.size() > 2 && !TextUtils.isEmpty(article.getThumbnail())) {
					GlideApp.with(mContext).load(image_list.get(0)).placeholder(R.drawable.ic_news_icon_default).into(news_image1);
					GlideApp.with(mContext).load(image_list.get(1)).placeholder(R.drawable.ic_news_icon_default).into(news_image2);
					GlideApp.with(mContext).load(image_list.get(2)).placeholder(R.drawable.ic_news_icon_default).into(news_image3);
				}
			}
			llImage3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					itemListener.clickArticle(article);
				}
			});
			news_title.setText(article.getTitle());
			news_publish_time.setText(StringUtil.getTimeStr(article.getPublish_time()));
			news_publish_user.setText(article.getAuthor());
			if(article.getRead_num() == 0){
				news_view_iv.setVisibility(View.GONE);
			}else{
				news_view_number.setText(article.getRead_num()+"");
			}
			if (mReadList.contains("" + article.getArticle_id())) {
				news_title.setTextColor(Color.parseColor("#ADADAD"));
			}
			super.bindItem(article);
		}
	}

	/**
	 * Single large image row spanning the content width, with a play icon for video articles.
	 */
	class Image1HolderBig extends CommonHolder {
		private final TextView news_title;
		private final TextView news_publish_time;
		private final TextView news_publish_user;
		private final MyImageView news_image1;
		private final ImageView news_handle_option;
	
		private final TextView news_view_number;
		private final ImageView news_view_iv;
		private final LinearLayout llImageBig;
		private final ImageView newsImage1Play;
		Image1HolderBig(View view) {
			super(view, mContext, articleSource);
			news_handle_option = view.findViewById(R.id.news_handle_option);
			news_image1 = view.findViewById(R.id.news_image1);
			news_title = view.findViewById(R.id.news_title);
			news_publish_time=view.findViewById(R.id.tv_article_publish_time);
			news_publish_user = view.findViewById(R.id.tv_article_author);
			news_view_number = view.findViewById(R.id.tv_article_view_num);
			news_view_iv = view.findViewById(R.id.iv_article_view_num);
			llImageBig = (LinearLayout) view.findViewById(R.id.ll_image_big);
			newsImage1Play = view.findViewById(R.id.iv_news_image1_play);
		}

		@SuppressLint("SetTextI18n")
		void bind(final ListV3Item article) {
			// The else branch clears the radius, since a recycled holder may have been rounded for
			// an earlier article.
			if(mThumbnailStyle == 2 || article.getSubscribe_id() != 0){
				news_image1.setBorderRadius(TMDensity.dipToPx(mContext, Radius));
			} else {
				news_image1.setBorderRadius(0);
			}
			if(article.getArticle_mode() == 2){
				newsImage1Play.setVisibility(View.VISIBLE);
			}else {
				newsImage1Play.setVisibility(View.GONE);
			}
			// Full width less 40 dp; e.g. 1080 px at density 3 gives 1080 − 120 = 960 px, with the
			// height from UiUtil.
			final int width = TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 40);
			int height = UiUtil.getINSTANCE().getHeight(width, article);
			RelativeLayout.LayoutParams imageParamContainer = new RelativeLayout.LayoutParams(width, height);
			news_image1.setLayoutParams(imageParamContainer);
			news_handle_option.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mItemSelectedListener.noLikeArticle(article);
				}
			});
			if (!TextUtils.isEmpty(article.getThumbnail())) {
				ArrayList<String> image_list = GsonUtil.gson.fromJson(article.getThumbnail(), new TypeToken<ArrayList<String>>() {
				}.getType());
				// Only the first URL of the thumbnail array is used.
				if (image_list.size() > 0 && !TextUtils.isEmpty(article.getThumbnail())) {
					GlideApp.with(mContext).load(image_list.get(0)).placeholder(R.drawable.ic_news_icon_default).into(news_image1);
				}
			}
			news_title.setText(article.getTitle());
			news_publish_time.setText(StringUtil.getTimeStr(article.getPublish_time()));
			news_publish_user.setText(article.getAuthor());
			if(article.getRead_num() == 0){
				news_view_iv.setVisibility(View.GONE);
			}else{
				news_view_number.setText(article.getRead_num()+"");
			}
			if (mReadList.contains("" + article.getArticle_id())) {
				news_title.setTextColor(Color.parseColor("#ADADAD"));
			}
			llImageBig.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mItemSelectedListener.clickArticle(article);
				}
			});
			super.bindItem(article);
		}
	}

	/**
	 * Two-image row; both images load only when the thumbnail array holds at least two URLs.
	 */
	class Image2Holder extends CommonHolder {
		private final TextView news_title;
		private final TextView news_publish_time ;
		private final TextView news_publish_user;
		private final MyImageView news_image1;
		private final MyImageView news_image2;
		private final ImageView news_handle_option;
	
		private final TextView news_view_number;
		private final ImageView news_view_iv;
		private final LinearLayout llImage2;

		Image2Holder(View view) {
			super(view, mContext,articleSource);
			news_handle_option = view.findViewById(R.id.news_handle_option);
			news_image1 = view.findViewById(R.id.news_image1);
			news_image2 = view.findViewById(R.id.news_image2);
			llImage2= view.findViewById(R.id.ll_image2);
			news_title = view.findViewById(R.id.news_title);
			news_publish_time=view.findViewById(R.id.tv_article_publish_time);
			news_publish_user = view.findViewById(R.id.tv_article_author);
			news_view_number = view.findViewById(R.id.tv_article_view_num);
			news_view_iv = view.findViewById(R.id.iv_article_view_num);
		}

		@SuppressLint("SetTextI18n")
		void bind(final ListV3Item article) {
			// Rounding applies only for thumbnail style 2 here; subscribe id is not checked.
			if(mThumbnailStyle == 2){
				news_image1.setBorderRadius(TMDensity.dipToPx(mContext, Radius));
				news_image2.setBorderRadius(TMDensity.dipToPx(mContext, Radius));
			}
			news_handle_option.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mItemSelectedListener.noLikeArticle(article);
				}
			});
			if (!TextUtils.isEmpty(article.getThumbnail())) {
				ArrayList<String> image_list = GsonUtil.gson.fromJson(article.getThumbnail(), new TypeToken<ArrayList<String>>() {
				}.getType());
				if (image_list.size() > 1 && !TextUtils.isEmpty(article.getThumbnail())) {
					GlideApp.with(mContext).load(image_list.get(0)).placeholder(R.drawable.ic_news_icon_default).into(news_image1);
					GlideApp.with(mContext).load(image_list.get(1)).placeholder(R.drawable.ic_news_icon_default).into(news_image2);
				}
			}
			llImage2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mItemSelectedListener.clickArticle(article);
				}
			});
			news_title.setText(article.getTitle());
			news_publish_time.setText(StringUtil.getTimeStr(article.getPublish_time()));
			news_publish_user.setText(article.getAuthor());
			if(article.getRead_num() == 0){
				news_view_iv.setVisibility(View.GONE);
			}else{
				news_view_number.setText(article.getRead_num()+"");
			}
			if (mReadList.contains("" + article.getArticle_id())) {
				news_title.setTextColor(Color.parseColor("#ADADAD"));
			}
			super.bindItem(article);
		}
	}

	/**
	 * One-image row on the left-image layout. The image cell is a third of the width left after 51
	 * dp, with a 20 dp right margin, centred vertically.
	 */
	class Image1HolderLeft extends CommonHolder {
		private final TextView news_title;
		/**
		 * Max lines of the inflated title, read before any bind changes it so later binds can
		 * restore it.
		 */
		private final int titleMaxLines;
		private final MyImageView news_image1;
		private final ImageView news_handle_option;
	
		private final ArticleOperationListener.ArticleOperation itemClick;
		private final LinearLayout llImage1;
		private final RelativeLayout newsImage1RL;
		private final ImageView newsImage1Play;

		Image1HolderLeft(View view, ArticleOperationListener.ArticleOperation itemClick) {
			super(view, mContext, articleSource);
			this.itemClick = itemClick;
			news_title = view.findViewById(R.id.news_title);
			titleMaxLines = news_title.getMaxLines();
			news_image1 = view.findViewById(R.id.news_image1);
			llImage1 = (LinearLayout) view.findViewById(R.id.ll_image1);
			news_handle_option = view.findViewById(R.id.news_handle_option);
			newsImage1Play= view.findViewById(R.id.iv_news_image1_play);
			newsImage1RL= view.findViewById(R.id.rl_news_image1);
		}

		@SuppressLint("SetTextI18n")
		void bind(final ListV3Item article) {
			if(mThumbnailStyle == 2 || article.getSubscribe_id() != 0){
				news_image1.setBorderRadius(TMDensity.dipToPx(mContext, Radius));
			} else {
				news_image1.setBorderRadius(0);
			}
			if(article.getArticle_mode() == 2){
				newsImage1Play.setVisibility(View.VISIBLE);
			}else {
				newsImage1Play.setVisibility(View.GONE);
			}
			final int width = (TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 51)) / 3;
			LinearLayout.LayoutParams imageParamContainer = new LinearLayout.LayoutParams(width, UiUtil.getINSTANCE().getHeight(width, article));
			imageParamContainer.rightMargin = TMDensity.dipToPx(mContext, 20);
			imageParamContainer.gravity = Gravity.CENTER_VERTICAL;
			newsImage1RL.setLayoutParams(imageParamContainer);
			// img_shape 3 limits the title to one line. Other shapes restore the layout's value,
			// undoing an earlier bind on a recycled holder.
			if(article.getImg_shape() == 3){
				news_title.setMaxLines(1);
			} else {
				news_title.setMaxLines(titleMaxLines);
			}
			news_title.setText(article.getTitle());
			if (!TextUtils.isEmpty(article.getThumbnail())) {
				ArrayList<String> image_list = GsonUtil.gson.fromJson(article.getThumbnail(), new TypeToken<ArrayList<String>>() {
				}.getType());
				if (image_list.size() > 0 && !TextUtils.isEmpty(article.getThumbnail())) {
					GlideApp.with(mContext).load(image_list.get(0)).placeholder(R.drawable.ic_news_icon_default).into(news_image1);
				}
			}
			// Row clicks use the listener captured at creation; the dislike button reads the
			// adapter's current field.
			llImage1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					itemClick.clickArticle(article);
				}
			});
			news_handle_option.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mItemSelectedListener.noLikeArticle(article);
				}
			});
			if (mReadList.contains("" + article.getArticle_id())) {
				news_title.setTextColor(Color.parseColor("#ADADAD"));
			}
			super.bindItem(article);
		}
	}

	/**
	 * One-image row on the plain layout, mirroring Image1HolderLeft except that the image cell
	 * takes a 20 dp left margin.
	 */
	class Image1Holder extends CommonHolder {
		private final TextView news_title;
		private final int titleMaxLines;
		private final MyImageView news_image1;
		private final ImageView news_handle_option;
	
		private final ArticleOperationListener.ArticleOperation itemClick;
		private final LinearLayout llImage1;
		private final RelativeLayout newsImage1RL;
		private final ImageView newsImage1Play;

		Image1Holder(View view, ArticleOperationListener.ArticleOperation itemClick) {
			super(view, mContext, articleSource);
			this.itemClick = itemClick;
			news_title = view.findViewById(R.id.news_title);
			// Captured from the layout so the img_shape 3 override can be undone on recycled rows.
			titleMaxLines = news_title.getMaxLines();
			news_image1 = view.findViewById(R.id.news_image1);
			llImage1 = (LinearLayout) view.findViewById(R.id.ll_image1);
			news_handle_option = view.findViewById(R.id.news_handle_option);
			newsImage1Play=view.findViewById(R.id.iv_news_image1_play);
			newsImage1RL=view.findViewById(R.id.rl_news_image1);
		}

		@SuppressLint("SetTextI18n")
		void bind(final ListV3Item mediaItem) {
			if(mThumbnailStyle == 2 || mediaItem.getSubscribe_id() != 0){
				news_image1.setBorderRadius(TMDensity.dipToPx(mContext, Radius));
			} else {
				news_image1.setBorderRadius(0);
			}
			if(mediaItem.getArticle_mode() == 2){
				newsImage1Play.setVisibility(View.VISIBLE);
			}else {
				newsImage1Play.setVisibility(View.GONE);
			}
			final int width = (TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 51)) / 3;
			LinearLayout.LayoutParams imageParamContainer = new LinearLayout.LayoutParams(width, UiUtil.getINSTANCE().getHeight(width, mediaItem));
			imageParamContainer.leftMargin = TMDensity.dipToPx(mContext, 20);
			imageParamContainer.gravity = Gravity.CENTER_VERTICAL;
			newsImage1RL.setLayoutParams(imageParamContainer);
			// One line for img_shape 3, the layout's own limit otherwise.
			if(mediaItem.getImg_shape() == 3){
				news_title.setMaxLines(1);
			} else {
				news_title.setMaxLines(titleMaxLines);
			}
			news_title.setText(mediaItem.getTitle());
			if (!TextUtils.isEmpty(mediaItem.getThumbnail())) {
				ArrayList<String> image_list = GsonUtil.gson.fromJson(mediaItem.getThumbnail(), new TypeToken<ArrayList<String>>() {
				}.getType());
				if (image_list.size() > 0 && !TextUtils.isEmpty(mediaItem.getThumbnail())) {
					GlideApp.with(mContext).load(image_list.get(0)).placeholder(R.drawable.ic_news_icon_default).into(news_image1);
				}
			}
			llImage1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					itemClick.clickArticle(mediaItem);
				}
			});
			news_handle_option.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mItemSelectedListener.noLikeArticle(mediaItem);
				}
			});
			if (mReadList.contains("" + mediaItem.getArticle_id())) {
				news_title.setTextColor(Color.parseColor("#ADADAD"));
			}
			super.bindItem(mediaItem);
		}
	}

	/**
	 * Text-only row with title, author, publish time and read count.
	 */
	class TextHolder extends CommonHolder {
		private final TextView news_title;
		private TextView news_publish_time;
		private final TextView news_publish_user;
	
		private final TextView news_view_number;
		private final ImageView news_handle_option;
		/**
		 * Item from the latest bind; the listeners read this field when clicked instead of
		 * capturing the parameter.
		 */
		private ListV3Item jsonObject;
		private final LinearLayout llImage0;
		private final ImageView news_view_iv;

		TextHolder(View view) {
			super(view, mContext, articleSource);
			news_title = view.findViewById(R.id.news_title);
			news_publish_time =view.findViewById(R.id.tv_article_publish_time);
			news_handle_option = view.findViewById(R.id.news_handle_option);
			news_publish_time = view.findViewById(R.id.tv_article_publish_time);
			news_publish_user = view.findViewById(R.id.tv_article_author);
			news_view_number = view.findViewById(R.id.tv_article_view_num);
			llImage0 = (LinearLayout) view.findViewById(R.id.ll_image0);
			news_view_iv = view.findViewById(R.id.iv_article_view_num);
		}

		@SuppressLint("SetTextI18n")
		void bind(final ListV3Item jsonObject) {
			this.jsonObject = jsonObject;
			this.news_title.setText(this.jsonObject.getTitle());
			this.news_publish_time.setText(StringUtil.getTimeStr(this.jsonObject.getPublish_time()));
			this.news_publish_user.setText(this.jsonObject.getAuthor());
			// Icon and number are toggled both ways, so a recycled row never keeps the visibility
			// left by a previous item.
			if(jsonObject.getRead_num() == 0){
				news_view_iv.setVisibility(View.GONE);
				news_view_number.setVisibility(View.GONE);
			}else{
				news_view_iv.setVisibility(View.VISIBLE);
				news_view_number.setVisibility(View.VISIBLE);
				news_view_number.setText(jsonObject.getRead_num()+"");
			}
			news_handle_option.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mItemSelectedListener.noLikeArticle(TextHolder.this.jsonObject);
				}
			});
			llImage0.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mItemSelectedListener.clickArticle(TextHolder.this.jsonObject);
				}
			});
			if (mReadList.contains("" + this.jsonObject.getArticle_id())) {
				news_title.setTextColor(Color.parseColor("#ADADAD"));
			} 
			super.bindItem(jsonObject);
		}
	}

	/**
	 * Inline video row: a cover image and mask show until tapped, then getUrl configures the
	 * player and starts playback in place.
	 */
	class VideoHolder extends CommonHolder {
		private final TextView news_video_length;
		private final ImageView imageCover;
		private final RelativeLayout rlVideoMask;
		private final StandardGSYVideoPlayer mPlayer;
		private final ImageView news_handle_option;
		private final TextView news_title;
		/**
		 * Passed to getUrl for lock handling, where it is used only when non-null.
		 */
		private OrientationUtils orientationUtils;
		private final LinearLayout llVideo;
		private final RelativeLayout newsItemList6VideoPlayRl;

		VideoHolder(View view) {
			super(view, mContext, articleSource);
			news_video_length = view.findViewById(R.id.news_video_length);
			imageCover = view.findViewById(R.id.news_image1);
			rlVideoMask = view.findViewById(R.id.rl_new_video_mask);
			mPlayer = view.findViewById(R.id.news_video_player);
			news_handle_option = view.findViewById(R.id.news_handle_option);
			news_title = view.findViewById(R.id.news_title);
			// Back button and title are hidden for the inline player.
			mPlayer.getBackButton().setVisibility(View.GONE);
			mPlayer.getTitleTextView().setVisibility(View.GONE);
			llVideo = (LinearLayout) view.findViewById(R.id.ll_video);
			newsItemList6VideoPlayRl=view.findViewById(R.id.rl_news_item_list6_video_play);
		}

		@SuppressLint("SetTextI18n")
		void bind(final ListV3Item item) {
			int articleId = item.getArticle_id();
			final int width = TMAndroid.getDisplayMetrics(mContext).widthPixels - TMDensity.dipToPx(mContext, 40);
			int height = UiUtil.getINSTANCE().getHeight(width, item);
			LinearLayout.LayoutParams imageParamContainer = new LinearLayout.LayoutParams(width, height);
			newsItemList6VideoPlayRl.setLayoutParams(imageParamContainer);
			// The mask is shown again on every bind, so a recycled row starts with its cover up.
			rlVideoMask.setVisibility(View.VISIBLE);
			rlVideoMask.setOnClickListener(v -> {
				rlVideoMask.setVisibility(View.GONE);
				// With article id 0 the tap only hides the mask; no playback is set up.
				if (articleId != 0) {
					getUrl(item, mPlayer, orientationUtils, rlVideoMask);
				}
			});
			mPlayer.setNeedShowWifiTip(true);
			mPlayer.getFullscreenButton().setOnClickListener(v -> {
				// Opens full screen without hiding an action bar; mNeedHideStatus decides the
				// status bar. The returned full screen player's title is hidden too.
				mPlayer.startWindowFullscreen(mContext, false, mNeedHideStatus).getTitleTextView().setVisibility(View.GONE);
			});
			mPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPlayer.onBackFullscreen();
				}
			});
			Log.i("duration", "onPrepared: " + mPlayer.getDuration());
			// Length first comes from the item's video_time. Content JSON with a non-null
			// video_time overrides it and makes the label visible, and a missing one hides it.
			news_video_length.setText(StringUtil.getFormatTime(item.getVideo_time()));
			// With null content, the item's own length stays and visibility is left as the
			// previous bind set it.
			if (item.getContent() != null) {
				JsonObject jsonObject1 = GsonUtil.gson.fromJson(item.getContent(), JsonObject.class);
				if (jsonObject1.has("video_time") && !jsonObject1.get("video_time").isJsonNull()) {
					// Read as a double and truncated toward zero, e.g. 125.7 becomes 125 before
					// formatting.
					int duration = (int) Double.valueOf(jsonObject1.get("video_time").getAsDouble()).doubleValue();
					String time = StringUtil.getFormatTime(duration);
					news_video_length.setText(time);
					news_video_length.setVisibility(View.VISIBLE);
				} else {
					news_video_length.setVisibility(View.GONE);
				}
			}
			news_handle_option.setOnClickListener(view -> {
				mItemSelectedListener.noLikeArticle(item);
			});
			news_title.setText(item.getTitle());
			if (!TextUtils.isEmpty(item.getThumbnail())) {
				ArrayList<String> image_list = GsonUtil.gson.fromJson(item.getThumbnail(), new TypeToken<ArrayList<String>>() {
				}.getType());
				if (image_list.size() > 0 && !TextUtils.isEmpty(item.getThumbnail())) {
					GlideApp.with(mContext).load(image_list.get(0)).placeholder(R.drawable.ic_news_icon_default).into(imageCover);
				}
			}
			// A tap on the row outside the mask opens the article through the listener instead of
			// playing inline.
			llVideo.setOnClickListener(view -> {
				mItemSelectedListener.clickArticle(item);
			});
			if (mReadList.contains("" + item.getArticle_id())) {
				news_title.setTextColor(Color.parseColor("#ADADAD"));
			}
			super.bindItem(item);
			// Clips to a 5 dp rounded outline (not Radius) for thumbnail style 2 or subscribed
			// articles; the else branch turns clipping off for recycled rows.
			if(mThumbnailStyle == 2 || item.getSubscribe_id() != 0){
				newsItemList6VideoPlayRl.setOutlineProvider(new ViewOutlineProvider() {
					@Override
					public void getOutline(View view, Outline outline) {
						outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
								TMDensity.dipToPx(mContext, 5));
					}
				});
				newsItemList6VideoPlayRl.setClipToOutline(true);
			} else {
				newsItemList6VideoPlayRl.setClipToOutline(false);
			}
		}

	}

	/**
	 * Configures the given player from the item's content JSON and starts playback.
	 * PlayerFactory.setPlayManager is static, so GSY players started afterwards use the Exo2
	 * manager as well.
	 */
	private void getUrl(ListV3Item item, final StandardGSYVideoPlayer mPlayer, OrientationUtils orientationUtils, RelativeLayout rlmask) {
		PlayerFactory.setPlayManager(Exo2PlayerManager.class);
		JsonObject jsonObject = GsonUtil.gson.fromJson(item.getContent(), JsonObject.class);
		// Missing video_url or video_name become empty strings. Caching while playing is off, and
		// full screen can lock and follows the video size.
		GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder().setIsTouchWiget(true).setRotateViewAuto(false).setLockLand(false).setAutoFullWithSize(true).setShowFullAnimation(false)
				.setNeedLockFull(true).setCacheWithPlay(false)
				.setUrl(jsonObject.has("video_url") ? jsonObject.get("video_url").getAsString() : "").setVideoTitle(jsonObject.has("video_name") ? jsonObject.get("video_name").getAsString() : "")
				.setVideoAllCallBack(new GSYSampleCallBack() {
					@Override
					public void onPrepared(String url, Object... objects) {
						super.onPrepared(url, objects);
					}

					@Override
					public void onQuitFullscreen(String url, Object... objects) {
						super.onQuitFullscreen(url, objects);
					}
				});

		// Locking disables orientation handling and unlocking re-enables it, when an
		// OrientationUtils is given.
		builder.setLockClickListener((view, lock) -> {
			if (orientationUtils != null) {
				orientationUtils.setEnable(!lock);
			}
		}).build(mPlayer);
		// Follows build, which applies the options to mPlayer before playback starts.
		mPlayer.startPlayLogic();
	}

}
