/*
 * Lets a creator pick one video, enter a title and a secondary title, preview playback, and then
 * hand the result to the cover-setting screen. At startup, initVariable decodes any PublishBean
 * passed in the intent extras into videoList and videoDuration. initView then either opens the
 * Matisse video picker (article id 0) or fills the fields from the bean. onActivityResult puts a
 * picked video at index 0 of videoList, which both the preview and doNext read. doNext writes it
 * back into the bean's content JSON and starts SetCoverActivity for a result, and that result is
 * passed on to this screen's own caller. isDataChanged, set by a pick or by edited titles, decides
 * whether going back shows the save-tips dialog.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.loader.content.CursorLoader;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.bean.v3.creator.ContentBean;
import com.pelnelix.ventures.tm_news.bean.v3.creator.PublishBean;
import com.pelnelix.ventures.tm_news.bean.v3.creator.PublishResourceBean;
import com.pelnelix.ventures.tm_news.view.matisse.view.NewsMatisseActivity;
import com.pelnelix.ventures.tm_news.widget.crop.NewsVideoDurationFilter;
import com.pelnelix.ventures.tm_news.widget.player.NewsLivePlayerController;
import com.pelnelix.ventures.tools.Glide4Engine;
import com.pelnelix.ventures.tools.GsonUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 视频(原创视频)
 */
public class PublishVideoActivity extends NewsBaseActivity {

    /**
     * Used as the log tag when doNext logs the serialized bean.
     */
    private static final String TAG = PublishVideoActivity.class.getSimpleName();

    /**
     * Request codes that onActivityResult uses to tell the picker result apart from the
     * SetCoverActivity results; EDIT and ADD are handled the same way there.
     */
    private static final int REQUEST_CODE_PICK_VIDEO = 1024;// 选择视频的请求码

    private static final int REQUEST_CODE_EDIT = 2048;// 编辑内容

    private static final int REQUEST_CODE_ADD = 3072;// 新增内容

    /**
     * Comes from the "publishBean" extra when one is passed; doNext overwrites its title, other
     * title and content before forwarding it.
     */
    private PublishBean publishBean; // 页面数据(视频内容)

    private PLVideoTextureView videoPlayer;
    private ImageView ivVideoPlay;
    private ImageView ivVideoCover;
    private EditText etTitle;

    private EditText etOtherTitle;
    /**
     * Index 0 is the video that is previewed and published. initVariable appends an empty
     * placeholder when there are fewer than nine entries, so a new post starts as [placeholder]
     * and becomes [picked, placeholder] after a pick.
     */
    private ArrayList<PublishResourceBean> videoList;// 视频资源列表
    /**
     * Comes from the first content item when editing, or from the file's metadata after a pick;
     * doNext copies it into the ContentBean.
     */
    private double videoDuration = 0;// 视频时长(单位：秒)
    private boolean isDataChanged = false;// 数据是否有改变

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_video);
        initVariable();
        initView();
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker closes the screen because there is no video to work on. A
        // cancelled SetCoverActivity just returns here, leaving the screen open.
        if (resultCode != RESULT_OK) {// 失败
            if (requestCode == REQUEST_CODE_PICK_VIDEO) {
                finish();
            }
            return;
        }
        // 成功
        if (requestCode == REQUEST_CODE_PICK_VIDEO) {// 选择视频
            // Only the first path is used, because chooseVideo limits the selection to one.
            List<String> mPaths = Matisse.obtainPathResult(data);
            Matisse.obtainResult(data);

            // 设置视频
            PublishResourceBean resourceBean = new PublishResourceBean();
            resourceBean.setLocal_path(mPaths.get(0));
            videoDuration = getLocalVideoDuration(mPaths.get(0));
            // Inserting at the front keeps the placeholder behind the picked video, so index 0 is
            // the new video.
            videoList.add(0, resourceBean);
            // 加载页面
            String videoPath = videoList.get(0).getLocal_path();
            Glide.with(mContext).load(videoPath).into(ivVideoCover);
            videoPlayer.setVideoPath(videoPath);
            isDataChanged = true;
            showSoftKeyboard(etTitle);
            // Asks the media scanner to index the picked file; both callbacks are left empty.
            MediaScannerConnection.scanFile(mContext, new String[]{mPaths.get(0)}, null, new MediaScannerConnection.MediaScannerConnectionClient() {
                @Override
                public void onMediaScannerConnected() {

                }

                @Override
                public void onScanCompleted(String path, Uri uri) {

                }
            });
        } else if (requestCode == REQUEST_CODE_EDIT) {// 编辑内容
            // Passes SetCoverActivity's result and data through to this screen's caller and
            // closes, so the whole publish flow returns together.
            setResult(RESULT_OK, data);
            finish();
        } else if (requestCode == REQUEST_CODE_ADD) {// 新增内容
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * @description 初始化变量
     */
    private void initVariable() {
        videoList = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            publishBean = bundle.getParcelable("publishBean");
            // Content is a JSON array of ContentBean. Each item's video URL is used for both
            // constructor arguments of the resource entry.
            if (publishBean != null && !TextUtils.isEmpty(publishBean.getContent())) {// 草稿或编辑
                Type type = new TypeToken<List<ContentBean>>() {
                }.getType();
                List<ContentBean> contentList = GsonUtil.gson.fromJson(publishBean.getContent(), type);
                for (ContentBean item : contentList) {
                    videoList.add(new PublishResourceBean(item.getVideo_url(), item.getVideo_url()));
                }
                if (!contentList.isEmpty()) {
                    // Only the first item's duration is kept, matching the single video that is
                    // shown.
                    videoDuration = contentList.get(0).getVideo_time();
                }
            }
        } else {// 新增
            publishBean = new PublishBean();
        }
        // After this step the list is never empty: it holds either the decoded items or the
        // placeholder.
        if (videoList.size() < 9) {
            videoList.add(new PublishResourceBean("", ""));
        }
    }

    /**
     * @description 初始化视图
     */
    private void initView() {
        LinearLayout llBack = findViewById(R.id.back_ll);
        videoPlayer = findViewById(R.id.videoPlayer);
        ivVideoPlay = findViewById(R.id.ivVideoPlay);
        ivVideoCover = findViewById(R.id.ivVideoCover);
        NewsLivePlayerController videoController = findViewById(R.id.videoController);
        etTitle = findViewById(R.id.etTitle);
        etOtherTitle = findViewById(R.id.etOtherTitle);
        TextView btnNext = findViewById(R.id.btnNext);

        videoPlayer.setMediaController(videoController);
        // When playback ends, the cover and play icon come back so the user can start it again.
        videoPlayer.setOnCompletionListener(() -> {
            ivVideoPlay.setVisibility(View.VISIBLE);
            ivVideoCover.setVisibility(View.VISIBLE);
        });

        // The cover and the play icon behave the same way: each hides the overlay and starts
        // playback.
        ivVideoCover.setOnClickListener(v -> {
            ivVideoPlay.setVisibility(View.GONE);
            ivVideoCover.setVisibility(View.GONE);
            videoPlayer.start();
        });

        ivVideoPlay.setOnClickListener(v -> {
            ivVideoPlay.setVisibility(View.GONE);
            ivVideoCover.setVisibility(View.GONE);
            videoPlayer.start();
        });

        llBack.setOnClickListener(v -> doBack());

        btnNext.setOnClickListener(v -> doNext());

        // Returning true for Enter key events consumes them, which keeps the title to a single
        // line; other editor actions are not consumed.
        etTitle.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);

        // An article id of 0 opens the picker straight away. Any other id fills in the saved
        // titles and previews index 0.
        if (publishBean.getArticle_id() == 0) {// 新增(未提交审核时)
            chooseVideo();
        } else {// 编辑 | 草稿箱
            etTitle.setText(publishBean.getTitle());
            etOtherTitle.setText(publishBean.getOther_title());
            if (!videoList.isEmpty()) {
                String videoPath = videoList.get(0).getLocal_path();
                Glide.with(this).load(videoPath).into(ivVideoCover);
                videoPlayer.setVideoPath(videoPath);
            }
            showSoftKeyboard(etTitle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused when the screen goes to the background and fully stopped in
        // onDestroy.
        videoPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoPlayer.stopPlayback();
    }

    /**
     * @description 返回
     */
    private void doBack() {
        String title = etTitle.getText().toString().trim();
        String otherTitle = etOtherTitle.getText().toString().trim();
        String originalTitle = publishBean.getTitle();
        String originalOtherTitle = publishBean.getOther_title();
        // Each field counts as changed when the trimmed input differs from its saved value. A
        // missing saved value counts as empty.
        if (!title.equals(originalTitle == null ? "" : originalTitle)
                || !otherTitle.equals(originalOtherTitle == null ? "" : originalOtherTitle)) {
            isDataChanged = true;
        }
        // Unsaved changes bring up the save-tips dialog instead of closing the screen directly.
        if (isDataChanged) {
            showSaveDataTipsDialog();
        } else {
            finish();
        }
    }

    /**
     * @description 下一步
     */
    private void doNext() {
        String title = etTitle.getText().toString().trim();
        String otherTitle = etOtherTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        }
        if (videoList.isEmpty()) {
            showToast("请选择需要发布的视频");
            return;
        }
        Intent intent = new Intent(this, SetCoverActivity.class);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Content is rebuilt as a one-item list from index 0, replacing any earlier content. For
        // example, the name of "/sdcard/DCIM/a.mp4" becomes "a.mp4"; a path with no slash gives
        // lastIndexOf -1, so the whole path is used as the name.
        String videoPath = videoList.get(0).getLocal_path();
        List<ContentBean> contentList = new ArrayList<>();
        ContentBean contentBean = new ContentBean();
        contentBean.setVideo_url(videoPath);
        contentBean.setVideo_name(videoPath.substring(videoPath.lastIndexOf("/") + 1));
        contentBean.setVideo_time(videoDuration);
        contentList.add(contentBean);
        publishBean.setTitle(title);
        publishBean.setOther_title(otherTitle);
        publishBean.setContent(GsonUtil.gson.toJson(contentList));
        TMLog.i(TAG, GsonUtil.gson.toJson(publishBean));
        // The incoming extras are reused, so any other keys the caller passed also reach
        // SetCoverActivity.
        bundle.putParcelable("publishBean", publishBean);
        intent.putExtras(bundle);
        // A nonzero article id means editing or a draft. Both request codes lead to the same
        // forwarding in onActivityResult.
        if (publishBean.getArticle_id() != 0) {// 编辑 | 草稿箱
            startActivityForResult(intent, REQUEST_CODE_EDIT);
        } else {
            startActivityForResult(intent, REQUEST_CODE_ADD);
        }
    }

    // -------------------------------------m1.获取视频时长-------------------------------------

    /**
     * @param context context
     * @param videoUri videoUri
     *
     * @return long
     *
     * @description 获取视频时长(单位：秒)
     */
    private long getVideoDuration(Context context, Uri videoUri) {
        // Queries the media store for the URI's DURATION column and converts milliseconds to whole
        // seconds; if the cursor is null, it returns 0.
        String[] projection = {MediaStore.Images.ImageColumns.DATA, MediaStore.Video.VideoColumns.DURATION};
        // 使用 CursorLoader 查询
        CursorLoader loader = new CursorLoader(context, videoUri, projection, null, null, null);
        Cursor cursor = loader.loadInBackground();
        long duration = 0;
        if (cursor != null) {
            cursor.moveToFirst();
            int durationIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION);
            // Integer division truncates, so 125400 ms becomes 125 s.
            duration = cursor.getLong(durationIndex) / 1000;// 视频时长(ms转s)
        }
        return duration;
    }

    /**
     * @param filePath filePath
     *
     * @return int
     *
     * @description 获取本地视频时长(单位：秒)
     */
    private int getLocalVideoDuration(String filePath) {
        int duration = 0;

        // Returns 0 when the file can't be opened or has no duration, since parseInt of a missing
        // value throws and is caught. The retriever is released in every case.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);

            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The result truncates to whole seconds, so 59999 ms becomes 59.
            duration = Integer.parseInt(time) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    // -------------------------------------m1.获取视频时长-------------------------------------

    /**
     * @description 选择视频
     */
    private void chooseVideo() {
        // Captured videos are saved through a FileProvider whose authority is the package name
        // plus ".provider"; that authority has to match the provider the app declares.
        CaptureStrategy captureStrategy = new CaptureStrategy(true, getPackageName() + ".provider");
        Matisse.from(this)
                // 配置
                .choose(MimeType.ofVideo())// 视频类型
                .countable(true)// 计数
                .maxSelectable(1)// 最大选择数量(单个)
                .videoMaximumDuration(10 * 60 * 1000)// 视频最大时长(ms)
                .addFilter(new NewsVideoDurationFilter())// 视频时长过滤器
                .showSingleMediaType(true)// 是否单类型显示
                .capture(true)// 使用相机
                // 配置
                .spanCount(4)// 列数
                .captureStrategy(captureStrategy)// 拍摄获取路径
                .thumbnailScale(0.85f)// 缩略图比例
                .imageEngine(new Glide4Engine())// 外部图片加载引擎
                .forResult(REQUEST_CODE_PICK_VIDEO, NewsMatisseActivity.class);
    }


}
