/*
 * Lets a creator choose how a draft article, video or atlas post looks in a feed: no cover, a big
 * cover or a small right cover, plus a vertical cover image and a comment switch. The PublishBean
 * from the launching intent sets the starting state. For a new post, a default cover is taken from
 * the content and, if it is a local file, cut to 4:3 on a background thread. Picking a new image
 * goes through the Matisse picker and then UCrop, and both results come back through
 * onActivityResult. Saving or publishing first checks the creator account over the network, then
 * waits for the crop thread, writes style, paths and shapes into the bean, and either opens
 * ArticleManageActivity or returns the bean as the result. The cover paths, thumbnailStyle and
 * verticalImgShape are shared state: the UI, the crop callback and the crop thread write them, and
 * doSaveOrPublish reads them.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.coorchice.library.SuperTextView;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.bean.v3.SubscribeListBean;
import com.pelnelix.ventures.tm_news.bean.v3.creator.ContentBean;
import com.pelnelix.ventures.tm_news.bean.v3.creator.PublishBean;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.util.RichUtils;
import com.pelnelix.ventures.tm_news.view.common.TMUCrop;
import com.pelnelix.ventures.tm_news.view.matisse.view.NewsMatisseActivity;
import com.pelnelix.ventures.tools.Glide4Engine;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.TMDensity;
import com.tianma.ventures.tm_ucrop.UCrop;
import com.tianma.ventures.tm_ucrop.model.AspectRatio;
import com.tianma.ventures.tm_ucrop.util.BitmapLoadUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SetCoverActivity extends NewsBaseActivity {

    /**
     * Read from the "publishBean" extra. If it is missing, showData finishes the activity.
     * Listeners and doSaveOrPublish change this object in place, and then it is passed on in the
     * outgoing intent.
     */
    private PublishBean publishBean;

    private static final String TAG = "SetCoverActivity";
    /**
     * Values compared with getArticle_mode(). Mode 1 keeps HTML in content; modes 2 and 3 keep a
     * JSON list of ContentBean that setDefaultCover parses.
     */
    public static final int ARTICLE_MODE_ARTICLE = 1;
    public static final int ARTICLE_MODE_VIDEO = 2;
    public static final int ARTICLE_MODE_ATLAS = 3;
    // 选择的图片类型
    private static final int PICK_IMAGE_BIG = 12073;
    /**
     * These codes are the Matisse request codes. They are also stored in modifyCoverType, which
     * tells the crop callback which slot its image belongs to.
     */
    private static final int PICK_IMAGE_RIGHT = 12074;
    private static final int PICK_IMAGE_VERTICAL = 12075;

    /**
     * The crop result arrives under UCrop.REQUEST_CROP, so the picker's request code is lost by
     * then. This field keeps the slot that the last chooseImage call opened.
     */
    private int modifyCoverType = PICK_IMAGE_BIG;

    // 封面元素
    private int thumbnailStyle = 5;
    /**
     * Shape code of the vertical cover: 1 original ratio, 2 is 2:3, 3 is 3:4, 4 is 9:16, 5 is 4:3,
     * 6 is 1:1. showVerticalCover and handleCropResult use the same mapping, and it is sent as
     * vertical_img_shape.
     */
    private int verticalImgShape = 2;

    //选中的封面图片
    private String coverBigPath;
    /**
     * These paths can be remote URLs (from saved thumbnails or content) or local cache files (from
     * crops). validateCover only checks the one that matches the selected style.
     */
    private String coverRightPath;
    private String coverVerticalPath;

    private SuperTextView tvNoCover, tvCoverBig, tvCoverRight;
    private LinearLayout llNoCover, llCoverBig, llCoverRight;
    private TextView btnSave;
    private CheckBox cbComment;
    private ImageView ivCoverBig, ivCoverRight, ivCoverVertical;
    private TextView tvTitleNoCover, tvTitleBig, tvTitleRight, tvTitleVertical;

    /**
     * Defaults to true when the extra is missing. It only matters for new posts, where article_id
     * is 0.
     */
    private boolean isNeedJumpToArticleManage = true;
    /**
     * Only startCropImage sets this. doSaveOrPublish joins it, so the path fields the thread
     * writes are finished and visible before they are read.
     */
    private Thread cropThread;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before showData, because showData writes into the views it finds.
        // initVariable must run before showData, because showData needs publishBean.
        setContentView(R.layout.activity_set_cover);

        initVariable();

        initView();

        showData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop leaves every cover path and view unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        //裁剪图片回调
        if (requestCode == UCrop.REQUEST_CROP) {
            handleCropResult(data);
            //选择的图片
        } else {
            // The picker allows only one item (maxSelectable(1)), so index 0 is the chosen image.
            String selectData = Matisse.obtainPathResult(data).get(0);
            Uri inPutUri = Uri.parse("file://" + selectData);
            // The crop output goes to the cache dir, and the timestamp gives each crop its own
            // file name.
            Uri outPutUri = Uri.fromFile(new File(getCacheDir(), "CoverCropImage_" + System.currentTimeMillis() + ".png"));

            if (requestCode == PICK_IMAGE_BIG) {
                startCrop(inPutUri, outPutUri, new AspectRatio("4:3", 4f, 3f));
            } else if (requestCode == PICK_IMAGE_RIGHT) {
                startCrop(inPutUri, outPutUri, new AspectRatio("4:3", 4f, 3f));
            } else if (requestCode == PICK_IMAGE_VERTICAL) {
                // The vertical slot offers several ratios. The first one has 0 for both X and Y,
                // and handleCropResult reads that as a free ratio. Because startCrop preselects
                // index 0, that free ratio is the default here.
                startCrop(inPutUri, outPutUri, new AspectRatio("原始", 0, 0), new AspectRatio("2:3", 2f, 3f), new AspectRatio("3:4", 3f, 4f), new AspectRatio("9:16", 9f, 16f), new AspectRatio("4:3", 4f, 3f), new AspectRatio("1:1", 1f, 1f));
            }
        }
    }

    private void initVariable() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            publishBean = bundle.getParcelable("publishBean");
            // When the extra is missing, this defaults to true, which sends new posts on to
            // article management.
            isNeedJumpToArticleManage = bundle.getBoolean("isNeedJumpToArticleManage", true);
        }
    }

    private void showData() {
        // Without a bean there is nothing to show or save, so the screen closes.
        if (publishBean == null) {
            finish();
            return;
        }

        tvTitleNoCover.setText(publishBean.getTitle());
        tvTitleBig.setText(publishBean.getTitle());
        tvTitleRight.setText(publishBean.getTitle());
        tvTitleVertical.setText(publishBean.getTitle());

        int articleMode = publishBean.getArticle_mode();  // 发布类型 1.文章 2.视频 3.图集
        int style = publishBean.getThumbnail_style(); // 封面样式

        // Starting tab by mode: articles can have no cover, while video and atlas hide the
        // no-cover tab and start on the big cover. The branches below may change the tab again.
        if (articleMode == ARTICLE_MODE_ARTICLE) {
            tvNoCover.setVisibility(View.VISIBLE);
            showNoCover();
        } else if (articleMode == ARTICLE_MODE_ATLAS || articleMode == ARTICLE_MODE_VIDEO) {
            tvNoCover.setVisibility(View.GONE);
            showBigCover();
        }

        // A new post builds its cover from its own content. is_comment 2 is the same value the
        // checkbox listener writes when unchecked.
        if (publishBean.getArticle_id() == 0) {    // 没有id表示不是编辑，直接生成封面地址
            setDefaultCover();

            publishBean.setIs_comment(2);
        } else { // 编辑时
            // When editing, only the publish button is left.
            btnSave.setVisibility(View.GONE);

            // Style 1 means the saved post had no cover. Articles keep that state, while atlas and
            // video posts get a default cover built again.
            if (style == 1) {
                if (articleMode == ARTICLE_MODE_ARTICLE) {
                    showNoCover();
                } else if (articleMode == ARTICLE_MODE_ATLAS || articleMode == ARTICLE_MODE_VIDEO) { // 图集或视频没有选择封面时，默认生成封面
                    setDefaultCover();
                }
            } else {
                // The first saved thumbnail goes into both the big slot and the right slot, so
                // switching tabs still shows an image and passes validateCover.
                List<String> thumbnailList = publishBean.getThumbnail();
                if (!thumbnailList.isEmpty()) {
                    String cover = thumbnailList.get(0);
                    Glide.with(SetCoverActivity.this).load(cover).into(ivCoverBig);
                    Glide.with(SetCoverActivity.this).load(cover).into(ivCoverRight);
                    coverBigPath = cover;
                    coverRightPath = cover;
                }

                if (style == 4) {
                    showRightCover();
                } else if (style == 5) {
                    showBigCover();
                }

                // The vertical preview is sized from the bean's vertical_img_shape; the path is
                // copied so a save keeps it unchanged.
                showVerticalCover();
                coverVerticalPath = publishBean.getVertical_img();
            }

            // 评论
            cbComment.setChecked(publishBean.getIs_comment() == 1);
        }
    }

    /**
     * Default cover: for an article, the first image URL in the HTML; for atlas or video, the last
     * ContentBean entry's img_url or video_url. The result fills all three previews and all three
     * paths.
     */
    private void setDefaultCover() {
        String cover = "";

        if (publishBean.getArticle_mode() == ARTICLE_MODE_ARTICLE) {
            List<String> imgUrlList = RichUtils.returnImageUrlsFromHtml(publishBean.getContent());

            if (!imgUrlList.isEmpty()) {
                cover = imgUrlList.get(0);
            }

            // If an article has no image, it falls back to no cover and returns before any path is
            // set.
            if (TextUtils.isEmpty(cover)) {
                showNoCover();
                return;
            } else {
                // An article with an image switches to the big cover, even if showData chose no
                // cover earlier.
                showBigCover();
            }
        } else {
            List<ContentBean> contentBeanList = GsonUtil.gson.fromJson(publishBean.getContent(), new TypeToken<List<ContentBean>>() {
            }.getType());

            if (!contentBeanList.isEmpty()) {
                if (publishBean.getArticle_mode() == ARTICLE_MODE_ATLAS) {
                    // The last entry of the content list is used, not the first.
                    cover = contentBeanList.get(contentBeanList.size() - 1).getImg_url();
                } else if (publishBean.getArticle_mode() == ARTICLE_MODE_VIDEO) {
                    cover = contentBeanList.get(contentBeanList.size() - 1).getVideo_url();
                }
            }
        }

        // Glide shows the source as it is; the 4:3 crop made by startCropImage only changes the
        // paths, not these previews.
        Glide.with(SetCoverActivity.this).load(cover).into(ivCoverBig);
        Glide.with(SetCoverActivity.this).load(cover).into(ivCoverRight);
        Glide.with(SetCoverActivity.this).load(cover).into(ivCoverVertical);

        coverBigPath = cover;
        coverRightPath = cover;
        coverVerticalPath = cover;

        // Remote URLs are used as they are. Local paths are cropped. An empty cover also gets
        // here; then decoding gives no bitmap or throws, and that ends in the catch block below.
        if (!cover.startsWith("http")) {
            startCropImage(cover);
        }
    }

    private void startCropImage(String firstCover) {
        // Decoding and PNG encoding run on a plain background thread; saving waits for it, so the
        // cropped paths are sent. Every failure here is caught and only logged.
        cropThread = new Thread() {
            @SuppressLint("CheckResult")
            @Override
            public void run() {
                try {
                    // The timestamped file name keeps each automatic crop apart from earlier ones
                    // in the cache dir.
                    String coverPath = new File(getCacheDir(), "AutoCrop_TempCoverPath_" + System.currentTimeMillis() + ".png").getAbsolutePath();
                    Bitmap bitmap = null;
                    // Article and atlas covers are image files, so they are decoded directly. A
                    // video gives its frame near time 0.
                    if (publishBean.getArticle_mode() == ARTICLE_MODE_ARTICLE) {
                        bitmap = BitmapFactory.decodeFile(firstCover);
                    } else if (publishBean.getArticle_mode() == ARTICLE_MODE_VIDEO) {
                        bitmap = getVideoFirstFrame(firstCover);
                    } else if (publishBean.getArticle_mode() == ARTICLE_MODE_ATLAS) {
                        bitmap = BitmapFactory.decodeFile(firstCover);
                    }


                    if (bitmap != null) {
                        // 视频需要按照竖屏的方式保存竖屏图片
                        try {
                            if (publishBean.getArticle_mode() == ARTICLE_MODE_VIDEO) {
                                String verticalCoverPath = new File(getCacheDir(), "AutoCrop_TempVerticalCoverPath_" + System.currentTimeMillis() + ".png").getAbsolutePath();
                                // recycle is false because the same bitmap is still needed for the
                                // 4:3 cut below.
                                saveImage(bitmap, Uri.fromFile(new File(verticalCoverPath)), false);
                                // 记得给coverVerticalPath赋值，要不然保存的时候vertical_img是空的
                                coverVerticalPath = verticalCoverPath;
                            }
                        } catch (Exception e) {
                            TMLog.i(TAG, "保存视频竖屏封面失败");
                        }


                        // Worked example for the narrow branch: a 1080x1920 image gives 3240 <
                        // 7680, so cutHeight is 810 and cutY is (1920-810)/2 = 555.
                        int bitmapHeight = bitmap.getHeight();
                        int bitmapWidth = bitmap.getWidth();
                        Bitmap cropBitmap;

                        // 比4:3窄时按宽度截取居中的4:3区域，否则按高度截取
                        if (bitmapWidth * 3 < bitmapHeight * 4) {
                            int cutHeight = bitmapWidth * 3 / 4;
                            int cutY = (bitmapHeight - cutHeight) / 2;
                            if (cutY < 0) {
                                cutY = 0;
                            }

                            cropBitmap = Bitmap.createBitmap(bitmap, 0, cutY, bitmapWidth, cutHeight);
                            // Passing true makes saveImage free the cropped bitmap once its PNG is
                            // written.
                            saveImage(cropBitmap, Uri.fromFile(new File(coverPath)), true);
                        } else {
                            // Source at least 4:3 wide: keep the full height and cut a centred
                            // 4:3 band, e.g. 1920x1080 gives cutWidth 1440 and cutX (1920-1440)/2
                            // = 240.
                            int cutWidth = bitmapHeight * 4 / 3;
                            int cutX = (bitmapWidth - cutWidth) / 2;
                            if (cutX < 0) {
                                cutX = 0;
                            }

                            cropBitmap = Bitmap.createBitmap(bitmap, cutX, 0, cutWidth, bitmapHeight);
                            saveImage(cropBitmap, Uri.fromFile(new File(coverPath)), true);
                        }

                        // The big and right slots share the cropped file. coverVerticalPath keeps
                        // the uncropped source, or the full frame for a video.
                        coverBigPath = coverPath;
                        coverRightPath = coverPath;
                        // The source bitmap is freed only after both saves no longer need it.
                        bitmap.recycle();
                    }
                } catch (Exception e) {
                    TMLog.i(TAG, "保存图片出错：" + e.getMessage());
                }
            }
        };
        cropThread.start();
    }

    /**
     * Loads a video file and returns its frame near time 0. The retriever is released in finally,
     * even when setDataSource throws.
     */
    private Bitmap getVideoFirstFrame(String videoPath) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime(0);
        } finally {
            retriever.release();
        }
    }

    /**
     * 保存图片
     *
     * @param bitmap  图片
     * @param uri     保存路径
     * @param recycle 是否回收
     */
    private void saveImage(@NonNull Bitmap bitmap, Uri uri, boolean recycle) {
        OutputStream outputStream = null;
        ByteArrayOutputStream outputStream2 = null;
        try {
            outputStream = mContext.getContentResolver().openOutputStream(uri);
            outputStream2 = new ByteArrayOutputStream();
            // The PNG is encoded into memory first and then written to the target in one go. For
            // PNG, the quality value 100 has no effect because PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream2);
            outputStream.write(outputStream2.toByteArray());
            // The bitmap is recycled only after its bytes are written. Callers that still need it
            // pass false.
            if (recycle) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            Log.e(TAG, "保存图片出错");
            // The IOException is rethrown as an unchecked exception. On the crop thread, the outer
            // catch in startCropImage logs it.
            throw new RuntimeException(e);
        } finally {
            BitmapLoadUtils.close(outputStream);
            BitmapLoadUtils.close(outputStream2);
        }
    }


    private void initView() {
        LinearLayout backLl = findViewById(R.id.back_ll);
        tvNoCover = findViewById(R.id.tvNoCover);
        tvCoverBig = findViewById(R.id.tvCoverBig);
        tvCoverRight = findViewById(R.id.tvCoverRight);
        llNoCover = findViewById(R.id.llNoCover);
        llCoverBig = findViewById(R.id.llCoverBig);
        llCoverRight = findViewById(R.id.llCoverRight);
        btnSave = findViewById(R.id.btnSave);
        TextView btnPublish = findViewById(R.id.btnPublish);
        cbComment = findViewById(R.id.cbComment);
        ivCoverBig = findViewById(R.id.ivCoverBig);
        ivCoverRight = findViewById(R.id.ivCoverRight);
        ivCoverVertical = findViewById(R.id.ivCoverVertical);


        tvTitleNoCover = findViewById(R.id.tvTitleNoCover);
        tvTitleBig = findViewById(R.id.tvTitleBig);
        tvTitleRight = findViewById(R.id.tvTitleRight);
        tvTitleVertical = findViewById(R.id.tvTitleVertical);


        // All three preview blocks start hidden, and showData's choice of tab shows one of them.
        llNoCover.setVisibility(View.GONE);
        llCoverBig.setVisibility(View.GONE);
        llCoverRight.setVisibility(View.GONE);

        backLl.setOnClickListener(view -> finish());

        tvNoCover.setOnClickListener(v -> showNoCover());

        tvCoverBig.setOnClickListener(v -> showBigCover());

        tvCoverRight.setOnClickListener(v -> showRightCover());

        ivCoverBig.setOnClickListener(v -> chooseImage(PICK_IMAGE_BIG));

        ivCoverRight.setOnClickListener(v -> chooseImage(PICK_IMAGE_RIGHT));

        ivCoverVertical.setOnClickListener(v -> chooseImage(PICK_IMAGE_VERTICAL));


        // The checkbox writes straight into the bean: checked gives is_comment 1, unchecked gives
        // 2.
        cbComment.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                publishBean.setIs_comment(1);
            } else {
                publishBean.setIs_comment(2);
            }
        });

        // Save passes 1 and publish passes 2. doSaveOrPublish stores this value as publish_type.
        btnSave.setOnClickListener(v -> checkSubscribeStatus(1));

        btnPublish.setOnClickListener(v -> checkSubscribeStatus(2));

        changeCoverImageViewSize();
    }

    /**
     * 无封面
     */
    private void showNoCover() {
        // Style 1 means no cover; for it, doSaveOrPublish sends an empty thumbnail list. The
        // selected tab gets orange text and stroke, and the others turn grey.
        thumbnailStyle = 1;

        llNoCover.setVisibility(View.VISIBLE);
        llCoverBig.setVisibility(View.GONE);
        llCoverRight.setVisibility(View.GONE);
        tvNoCover.setTextColor(getResources().getColor(R.color.color_D27E00));
        tvNoCover.setSolid(getResources().getColor(R.color.color_FFEFD8));
        tvNoCover.setStrokeColor(getResources().getColor(R.color.color_D27E00));
        tvCoverBig.setTextColor(getResources().getColor(R.color.color_8F8F8F));
        tvCoverBig.setSolid(getResources().getColor(R.color.color_FAFAFA));
        tvCoverBig.setStrokeColor(getResources().getColor(R.color.color_FAFAFA));
        tvCoverRight.setTextColor(getResources().getColor(R.color.color_8F8F8F));
        tvCoverRight.setSolid(getResources().getColor(R.color.color_FAFAFA));
        tvCoverRight.setStrokeColor(getResources().getColor(R.color.color_FAFAFA));
    }

    /**
     * 大图封面
     */
    private void showBigCover() {
        // 发布图片 或者视频 没有封面 默认 显示大图
        thumbnailStyle = 5;

        // Only the big preview is shown, and the big tab is highlighted the same way as in
        // showNoCover.
        llNoCover.setVisibility(View.GONE);
        llCoverBig.setVisibility(View.VISIBLE);
        llCoverRight.setVisibility(View.GONE);
        tvNoCover.setTextColor(getResources().getColor(R.color.color_8F8F8F));
        tvNoCover.setSolid(getResources().getColor(R.color.color_FAFAFA));
        tvNoCover.setStrokeColor(getResources().getColor(R.color.color_FAFAFA));
        tvCoverBig.setTextColor(getResources().getColor(R.color.color_D27E00));
        tvCoverBig.setSolid(getResources().getColor(R.color.color_FFEFD8));
        tvCoverBig.setStrokeColor(getResources().getColor(R.color.color_D27E00));
        tvCoverRight.setTextColor(getResources().getColor(R.color.color_8F8F8F));
        tvCoverRight.setSolid(getResources().getColor(R.color.color_FAFAFA));
        tvCoverRight.setStrokeColor(getResources().getColor(R.color.color_FAFAFA));
    }

    /**
     * 小图封面
     */
    private void showRightCover() {
        // Style 4 is the small right cover; doSaveOrPublish sends coverRightPath for it.
        thumbnailStyle = 4;

        llNoCover.setVisibility(View.GONE);
        llCoverBig.setVisibility(View.GONE);
        llCoverRight.setVisibility(View.VISIBLE);
        tvNoCover.setTextColor(getResources().getColor(R.color.color_8F8F8F));
        tvNoCover.setSolid(getResources().getColor(R.color.color_FAFAFA));
        tvNoCover.setStrokeColor(getResources().getColor(R.color.color_FAFAFA));
        tvCoverBig.setTextColor(getResources().getColor(R.color.color_8F8F8F));
        tvCoverBig.setSolid(getResources().getColor(R.color.color_FAFAFA));
        tvCoverBig.setStrokeColor(getResources().getColor(R.color.color_FAFAFA));
        tvCoverRight.setTextColor(getResources().getColor(R.color.color_D27E00));
        tvCoverRight.setSolid(getResources().getColor(R.color.color_FFEFD8));
        tvCoverRight.setStrokeColor(getResources().getColor(R.color.color_D27E00));
    }

    /**
     * 设置竖屏封面
     */
    private void showVerticalCover() {
        // The shape is read before loading, so the listener below sizes the view from the saved
        // shape.
        verticalImgShape = publishBean.getVertical_img_shape();

        String vertical_img = publishBean.getVertical_img();


        // The listener only resizes the view. Both callbacks return false, so Glide still puts the
        // drawable into ivCoverVertical.
        Glide.with(SetCoverActivity.this).load(vertical_img).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivCoverVertical.getLayoutParams();

                // The width is always 70 dp. The 93 dp height is kept only for a shape code
                // outside 1 to 6.
                float width = TMDensity.dipToPx(SetCoverActivity.this, 70);
                float height = TMDensity.dipToPx(SetCoverActivity.this, 93);

                if (verticalImgShape == 1) {
                    // 原始比例
                    float scale = (resource.getIntrinsicWidth() + 0f) / (resource.getMinimumHeight() + 0f);

                    height = width / scale;

                    float maxHeight = width * 16f / 9f;
                    if (height > maxHeight) {
                        height = maxHeight;
                    }
                } else if (verticalImgShape == 2) {
                    // 2:3
                    height = width * 3f / 2f;
                } else if (verticalImgShape == 3) {
                    // 3:4
                    height = width * 4f / 3f;
                } else if (verticalImgShape == 4) {
                    // 9:16
                    height = width * 16f / 9f;
                } else if (verticalImgShape == 5) {
                    // 4:3
                    height = width * 3f / 4f;
                } else if (verticalImgShape == 6) {
                    // 1:1
                    height = width;
                }

                // The casts cut off the fraction; they do not round.
                layoutParams.width = (int) width;
                layoutParams.height = (int) height;


                ivCoverVertical.setLayoutParams(layoutParams);
                ivCoverVertical.setScaleType(ImageView.ScaleType.FIT_XY);
                return false;
            }
        }).into(ivCoverVertical);

    }

    /**
     * 校验封面
     */
    private boolean validateCover() {
        // Only the path for the selected style must be set. Style 1 always passes, and the
        // vertical cover is never checked.
        if (TextUtils.isEmpty(coverRightPath) && thumbnailStyle == 4) {
            showToast("请上传右小图封面");
            return false;
        }

        if (TextUtils.isEmpty(coverBigPath) && thumbnailStyle == 5) {
            showToast("请上传大图封面");
            return false;
        }

        return true;
    }

    private void doSaveOrPublish(int publishType) {
        // This waits on the calling thread for the automatic crop. If the wait is interrupted, the
        // save carries on with the paths set so far.
        if (cropThread != null) {
            try {
                cropThread.join();
            } catch (InterruptedException ignored) {
            }
        }
        // 保存封面信息
        List<String> thumbnailList = new ArrayList<>();
        // The list has one entry for style 4 or 5 and stays empty for style 1.
        if (thumbnailStyle == 4) {
            thumbnailList.add(coverRightPath);
        } else if (thumbnailStyle == 5) {
            thumbnailList.add(coverBigPath);
        }
        publishBean.setThumbnail(thumbnailList);
        publishBean.setThumbnail_style(thumbnailStyle);
        // img_shape is always sent as 2.
        publishBean.setImg_shape(2);

        // 竖屏封面
        publishBean.setVertical_img(coverVerticalPath);
        publishBean.setVertical_img_shape(verticalImgShape);

        TMLog.i(TAG, GsonUtil.gson.toJson(publishBean));


        // 保存类型  1:保存 2:发布
        publishBean.setPublish_type(publishType);

        Intent intent;
        // 编辑时直接返回，不编辑则跳转文稿管理
        if (publishBean.getArticle_id() == 0 && isNeedJumpToArticleManage) {
            intent = new Intent(SetCoverActivity.this, ArticleManageActivity.class);
            Bundle bundle = getIntent().getExtras();
            bundle.putInt("subscribeId", publishBean.getSubscribe_id()); // 回到文稿管理时，保留订阅账号id不变
            bundle.putParcelable("publishBean", publishBean);
            intent.putExtras(bundle);

            startActivity(intent);
        } else {
            // An edited post, or one that skips the jump, puts the bean back into the launching
            // intent and returns it as the result.
            intent = getIntent();
            intent.putExtra("publishBean", publishBean);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    private void chooseImage(int modify) {
        // The slot is stored for the crop callback, and it is also used as the request code, so
        // onActivityResult can choose the aspect ratios.
        modifyCoverType = modify;

        // Camera capture writes through the FileProvider authority "<package>.provider".
        CaptureStrategy captureStrategy = new CaptureStrategy(true, getPackageName() + ".provider");
        Matisse.from(SetCoverActivity.this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .showSingleMediaType(true)
                .capture(true)
                .spanCount(4)
                .captureStrategy(captureStrategy)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(modify, NewsMatisseActivity.class);
    }

    private void startCrop(Uri uri, Uri outPutUri, AspectRatio... aspectRatios) {
        UCrop.Options options = new UCrop.Options();

        options.setShowCropFrame(true);
        options.setShowCropGrid(false);
        options.setCompressionQuality(100);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCropFrameStrokeDash(true);
        options.setHideBottomControls(true);


        // Index 0 is preselected: 4:3 for the big and right slots, and the free ratio for the
        // vertical slot.
        options.setAspectRatioOptions(0, aspectRatios);
        // The crop output is capped at 8000x8000 pixels and saved as PNG at quality 100.
        options.withMaxResultSize(8000, 8000);

        TMUCrop tmuCrop = TMUCrop.of(uri, outPutUri);
        tmuCrop.withOptions(options);
        tmuCrop.start(SetCoverActivity.this);
    }

    private void handleCropResult(@NonNull Intent result) {
        // If there is no output URI, every slot is left unchanged.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            if (modifyCoverType == PICK_IMAGE_BIG) {
                coverBigPath = resultUri.getPath();

                // The big slot stores the cropped file path and shows it at once.
                Glide.with(SetCoverActivity.this).load(resultUri).into(ivCoverBig);
            } else if (modifyCoverType == PICK_IMAGE_RIGHT) {
                coverRightPath = resultUri.getPath();
                Glide.with(SetCoverActivity.this).load(resultUri).into(ivCoverRight);
            } else if (modifyCoverType == PICK_IMAGE_VERTICAL) {
                coverVerticalPath = resultUri.getPath();

                // These extras default to 0, so a missing ratio is read the same as the free
                // ratio.
                float cropAspectRatio = result.getFloatExtra("com.tianma.tm_ucrop.CropAspectRatio", 0);
                float aspectRatioX = result.getFloatExtra("com.tianma.tm_ucrop.AspectRatioX", 0);
                float aspectRatioY = result.getFloatExtra("com.tianma.tm_ucrop.AspectRatioY", 0);

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivCoverVertical.getLayoutParams();

                float width = TMDensity.dipToPx(this, 70);
                float height = TMDensity.dipToPx(this, 93);

                // X and Y both 0 means the free ratio. Height comes from the real crop ratio and
                // is capped at 9:16. A ratio of 0.5 gives height 2w, which is capped to 16w/9. A
                // ratio of 0 gives infinity, which is also capped.
                if (aspectRatioX == 0 && aspectRatioY == 0) {
                    height = width / cropAspectRatio;

                    float maxHeight = width * 16f / 9f;
                    if (height > maxHeight) {
                        height = maxHeight;
                    }
                    // Each branch stores the matching shape code, so what is sent in
                    // vertical_img_shape matches the preview size.
                    verticalImgShape = 1;
                } else if (aspectRatioX == 2 && aspectRatioY == 3) {
                    // 2:3
                    height = width * 3f / 2f;
                    verticalImgShape = 2;
                } else if (aspectRatioX == 3 && aspectRatioY == 4) {
                    // 3:4
                    height = width * 4f / 3f;
                    verticalImgShape = 3;
                } else if (aspectRatioX == 9 && aspectRatioY == 16) {
                    // 9:16
                    height = width * 16f / 9f;
                    verticalImgShape = 4;
                } else if (aspectRatioX == 4 && aspectRatioY == 3) {
                    // 4:3
                    height = width * 3f / 4f;
                    verticalImgShape = 5;
                } else if (aspectRatioX == 1 && aspectRatioY == 1) {
                    // 1:1
                    height = width;
                    verticalImgShape = 6;
                }

                layoutParams.width = (int) width;
                layoutParams.height = (int) height;

                ivCoverVertical.setLayoutParams(layoutParams);
                ivCoverVertical.setScaleType(ImageView.ScaleType.FIT_XY);

                // This load skips Glide's memory and disk caches.
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                // 加载图片
                Glide.with(SetCoverActivity.this).load(resultUri).apply(options).into(ivCoverVertical);
            }
        }
    }

    /**
     * 修改图片显示大小
     */
    private void changeCoverImageViewSize() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivCoverBig.getLayoutParams();
        // The height comes from the width set in the layout params. For example, a width of 300 px
        // gives a height of 400 px.
        layoutParams.height = layoutParams.width * 4 / 3;
        ivCoverBig.setLayoutParams(layoutParams);
    }


    /**
     * 校验账号状态
     */
    private void checkSubscribeStatus(int publishType) {
        // Checking the cover first avoids a network call when a required cover is missing.
        if (!validateCover()) {
            return;
        }


        // 先校验账号状态
        showLoadingDialog();
        // The account list is fetched with the stored token, and the save goes ahead only after
        // the reply arrives.
        NewsModelImpl.getInstance(mContext).getMySubscribeList(TMSharedPUtil.getTMToken(mContext), new RxStringCallback() {
            @Override
            public void onNext(Object tag, String string) {
                hideLoadingDialog();
                TMLog.i(TAG, string);

                // For an empty reply or "[]", the loading dialog closes and nothing else happens:
                // no dialog and no save.
                if (!TextUtils.isEmpty(string) && !string.equals("[]")) {
                    JsonObject object = GsonUtil.gson.fromJson(string, JsonObject.class);

                    List<SubscribeListBean> dataList = null;
                    // dataList is only filled when "data" is a JSON array. Otherwise the code
                    // below treats it like an empty list.
                    if (object.has("data") && object.get("data").isJsonArray()) {
                        dataList = com.pelnelix.ventures.tm_news.util.GsonUtil.gson.fromJson(object.get("data"), new TypeToken<List<SubscribeListBean>>() {
                        }.getType());
                    }

                    // 判断当前账号状态，被删除和停用要做出限制
                    if (dataList != null && !dataList.isEmpty()) {
                        // Only the first account is checked. is_open 1 or a positive delete_time
                        // blocks saving. The dialog says "deleted" when delete_time > 0, and
                        // "disabled" otherwise.
                        SubscribeListBean subscribeListBean = dataList.get(0);
                        if (subscribeListBean.getIs_open() == 1 || subscribeListBean.getDelete_time() > 0) {
                            showSubscribeErrorDialog(subscribeListBean.getDelete_time() > 0);
                        } else {
                            doSaveOrPublish(publishType);
                        }
                    } else {
                        // 没有账号数据时按“删除”提示
                        showSubscribeErrorDialog(true);
                    }
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                // For a network error, a toast is shown and nothing is saved.
                hideLoadingDialog();
                showToast("当前网络异常，请检查你的网络链接");
            }

            // Cancellation does nothing here.
            @Override
            public void onCancel(Object tag, Throwable cause) {

            }
        });
    }

    /**
     * 异常弹窗提示
     */
    @SuppressLint("SetTextI18n")
    private void showSubscribeErrorDialog(boolean isDelete) {
        // The inflated layout supplies the message text and the close button.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_subscribe_status_error, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        TextView tvClose = inflate.findViewById(R.id.tvClose);
        TextView tvMessage = inflate.findViewById(R.id.tvMessage);

        tvClose.setOnClickListener(view -> alertDialog.dismiss());

        tvMessage.setText("对不起，你的创作者账号已被" + (isDelete ? "删除" : "停用") + "。\n如有疑问，请及时到【我的】-【关于】-【意见反馈】给我们留言。");

        // The dialog cannot be cancelled by back or by an outside tap, so only tvClose closes it.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        // show() comes first because AlertDialog builds its own content the first time it is
        // shown, which would replace a view set earlier. The window background is cleared so the
        // custom layout's own shape shows.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setContentView(inflate);
    }
}
