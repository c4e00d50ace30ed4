/*
 * Builds an image-set post. pictureList holds up to nine picked images, followed by an entry with
 * an empty local path while fewer than nine are present. For a new post the picker opens at once,
 * and cancelling that first pick closes the screen. An existing post is loaded from the JSON list
 * of ContentBean kept in the bean's content. Long-press dragging is handled by
 * RecycleViewLongPressMove, which calls back into onNormalView, onMoveView and onOperation to hide
 * the delete zone or drop an item. doNext serializes the images back to JSON and hands the bean to
 * SetCoverActivity, passing its OK result up before finishing.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.bean.v3.creator.ContentBean;
import com.pelnelix.ventures.tm_news.bean.v3.creator.PublishBean;
import com.pelnelix.ventures.tm_news.bean.v3.creator.PublishResourceBean;
import com.pelnelix.ventures.tm_news.view.matisse.view.NewsMatisseActivity;
import com.pelnelix.ventures.tm_news.widget.drag.MoveDropAdapter;
import com.pelnelix.ventures.tm_news.widget.drag.RecycleViewLongPressMove;
import com.pelnelix.ventures.tools.Glide4Engine;
import com.pelnelix.ventures.tools.GsonUtil;
import com.tianma.permissionlib.TMPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PublishAtlasActivity extends NewsBaseActivity implements RecycleViewLongPressMove.OnLongPressMoveListener {
    private static final String TAG = PublishAtlasActivity.class.getSimpleName();

    // 请求码
    private static final int REQUEST_CODE_PICK_IMG_FIRST = 1023;
    private static final int REQUEST_CODE_PICK_IMG = 1024;
    private static final int REQUEST_CODE_EDIT = 2048;
    private static final int REQUEST_CODE_ADD = 3072;

    private PublishBean publishBean;
    private EditText etTitle;
    private EditText etOtherTitle;
    private RecyclerView rvAtlas;
    /**
     * Also passed to the adapter and to the drag helper; each change made here is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<PublishResourceBean> pictureList;

    // 状态栏高度
    private int statusBarHeight;
    // 标题栏高度
    private int topViewHeight;
    private LinearLayout llDelete;
    private LinearLayout llTopView;
    /**
     * Set when images are picked, and also by doBack when either title differs from its stored
     * value.
     */
    private boolean isDataChanged = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_atlas);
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
        if(resultCode != RESULT_OK){
            // A cancelled first pick closes the screen; cancelled later picks or cover screens
            // leave everything as it was.
            if(requestCode == REQUEST_CODE_PICK_IMG_FIRST){
                finish();
            }
            return;
        }

        if (requestCode == REQUEST_CODE_PICK_IMG || requestCode == REQUEST_CODE_PICK_IMG_FIRST) {
            final List<String> mSelectedImgUrlList = Matisse.obtainPathResult(data);
            // Walking the paths from last to first while inserting each at index 0 keeps the
            // picked order at the front: [x, empty] plus picks [a, b] becomes [a, b, x, empty].
            for (int i = mSelectedImgUrlList.size() - 1; i >= 0; i--) {
                String imgPath = mSelectedImgUrlList.get(i);
                PublishResourceBean publishResourceBean = new PublishResourceBean();
                publishResourceBean.setLocal_path(imgPath);
                pictureList.add(0, publishResourceBean);
            }
            // The picker limit of 10 minus the list size keeps the total at ten at most, so
            // dropping index 9 removes the trailing empty entry once nine images are present. For
            // example, 3 images plus the empty entry allow 6 picks; that gives 10 entries, and the
            // empty one at index 9 goes.
            if (pictureList.size() > 9) {
                pictureList.remove(9);
            }
            isDataChanged = true;
            // requireNonNull throws if the RecyclerView has no adapter; initView sets one before
            // the picker is first opened.
            Objects.requireNonNull(rvAtlas.getAdapter()).notifyDataSetChanged();
            if (requestCode == REQUEST_CODE_PICK_IMG_FIRST) {
                showSoftKeyboard(etTitle);
            }
        } else if (requestCode == REQUEST_CODE_EDIT) {
            setResult(RESULT_OK, data);
            finish();
        } else if (requestCode == REQUEST_CODE_ADD) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void initVariable() {
        pictureList = new ArrayList<>();
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            publishBean = bundle.getParcelable("publishBean");
            if (publishBean != null && !TextUtils.isEmpty(publishBean.getContent())) {
                // The TypeToken carries the generic List<ContentBean> type so Gson builds
                // ContentBean elements. Each img_url becomes both fields of a PublishResourceBean.
                final Type type = new TypeToken<List<ContentBean>>() {
                }.getType();
                final List<ContentBean> contentBeanList = GsonUtil.gson.fromJson(publishBean.getContent(), type);
                for (ContentBean bean : contentBeanList) {
                    pictureList.add(new PublishResourceBean(bean.getImg_url(), bean.getImg_url()));
                }
            }
        } else {
            publishBean = new PublishBean();
        }
        // The empty entry is appended only while fewer than nine images are loaded, so a full set
        // of nine has none.
        if (pictureList.size() < 9) {
            pictureList.add(new PublishResourceBean("", ""));
        }
    }

    private void initView() {
        MoveDropAdapter adapter = new MoveDropAdapter(this, pictureList);
        adapter.setOnAdapterListener(new MoveDropAdapter.OnAdapterListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // A long press animates the delete zone in; onNormalView and onOperation hide it
                // again.
                Animation animationShow = AnimationUtils.loadAnimation(mContext, R.anim.publish_delete_open);
                llDelete.setVisibility(View.VISIBLE);
                llDelete.startAnimation(animationShow);
            }

            @Override
            public void onChooseImageClick() {
                // The picker opens only when all permissions are already held; otherwise this tap
                // only triggers the request.
                if (requestPermissions()) {
                    chooseImage(REQUEST_CODE_PICK_IMG);
                }
            }
        });
        etTitle = findViewById(R.id.etTitle);
        etOtherTitle = findViewById(R.id.etOtherTitle);
        final TextView btnNext = findViewById(R.id.btnNext);
        rvAtlas = findViewById(R.id.rvAtlas);
        rvAtlas.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        llDelete = findViewById(R.id.llDelete);
        llTopView = findViewById(R.id.llTopView);
        SuperTextView tvTips = findViewById(R.id.tvTips);
        // The drag helper needs this value together with the top bar height, which is known only
        // after layout.
        statusBarHeight = getStatusBarHeight();

        etTitle.setOnEditorActionListener((textView, i, keyEvent) -> keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER);

        tvTips.setOnClickListener(view -> {
            // The tips view is set to GONE only when its close animation ends, so it stays visible
            // while it animates.
            Animation animationHide = AnimationUtils.loadAnimation(this, R.anim.publish_tips_close);
            tvTips.startAnimation(animationHide);
            animationHide.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    tvTips.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        });

        llTopView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topViewHeight = llTopView.getHeight();
                RecycleViewLongPressMove recycleViewLongPressMove = new RecycleViewLongPressMove(rvAtlas, pictureList, llDelete, topViewHeight, statusBarHeight);
                recycleViewLongPressMove.setOnLongPressMoveListener(PublishAtlasActivity.this);
                llTopView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        //返回
        findViewById(R.id.back_ll).setOnClickListener(view -> doBack());

        //下一步
        btnNext.setOnClickListener(view -> doNext());

        // A zero article id means a new post, which opens the picker with the first-pick code
        // straight away. An existing post fills both title fields instead.
        if (publishBean.getArticle_id() == 0) { // 发布
            chooseImage(REQUEST_CODE_PICK_IMG_FIRST);
        } else {
            etTitle.setText(publishBean.getTitle());
            etOtherTitle.setText(publishBean.getOther_title());
            showSoftKeyboard(etTitle);
        }
    }

    private void doBack() {
        String title = etTitle.getText().toString().trim();
        String otherTitle = etOtherTitle.getText().toString().trim();
        String oldTitle = publishBean.getTitle();
        String oldOtherTitle = publishBean.getOther_title();
        // Each title counts as changed when the trimmed input differs from its stored value, a
        // missing one counting as empty. Picked images set the flag on their own.
        if (!title.equals(oldTitle == null ? "" : oldTitle)
                || !otherTitle.equals(oldOtherTitle == null ? "" : oldOtherTitle)) {
            isDataChanged = true;
        }

        // The flag may already be set by a pick, so adding images alone brings up the save prompt.
        if (isDataChanged) {
            showSaveDataTipsDialog();
        } else {
            finish();
        }
    }

    private void doNext() {
        String title = etTitle.getText().toString().trim();
        String otherTitle = etOtherTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        } else if (pictureList.size() == 1) {
            showToast("请选择图片");
            return;
        }

        // Only a copy is trimmed, so pictureList keeps its empty trailing entry if the user comes
        // back to this screen.
        ArrayList<PublishResourceBean> newPictureList = new ArrayList<>(pictureList);
        // 去掉末尾的添加图片占位项
        if (TextUtils.isEmpty(newPictureList.get(newPictureList.size() - 1).getLocal_path())) {
            newPictureList.remove(newPictureList.size() - 1);
        }

        Intent intent = new Intent(PublishAtlasActivity.this, SetCoverActivity.class);
        // The launching intent's extras are reused and forwarded, with the updated bean stored
        // under "publishBean".
        Bundle bundle = getIntent().getExtras();

        List<ContentBean> contentBeanList = new ArrayList<>();
        // Each image path becomes a ContentBean with an empty description. The list is stored in
        // the bean as a JSON array, the same form initVariable parses.
        for (PublishResourceBean bean : newPictureList) {
            ContentBean contentBean = new ContentBean();
            contentBean.setImg_url(bean.getLocal_path());
            contentBean.setImg_describe("");
            contentBeanList.add(contentBean);
        }
        publishBean.setTitle(title);
        publishBean.setOther_title(otherTitle);
        publishBean.setContent(GsonUtil.gson.toJson(contentBeanList));
        bundle.putParcelable("publishBean", publishBean);
        intent.putExtras(bundle);
        // An existing post is sent with the edit code and a new one with the add code; both
        // results finish this screen the same way.
        if (publishBean.getArticle_id() != 0) {
            startActivityForResult(intent, REQUEST_CODE_EDIT);
        } else {
            startActivityForResult(intent, REQUEST_CODE_ADD);
        }
    }

    /**
     * 请求权限
     */
    private boolean requestPermissions() {
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        TMPermission permission = TMPermission.getInstance();
        if (!permission.hasPermission(this, permissions)) {
            permission.request(this, permissions);
            return false;
        }
        return true;
    }

    private void chooseImage(int requestCode) {
        CaptureStrategy captureStrategy = new CaptureStrategy(true, getPackageName() + ".provider");
        // The limit is 10 minus the current list size, which includes the empty entry: a new post
        // (size 1) may pick 9, and 4 images plus the empty entry leave 5.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true).maxSelectable(10 - pictureList.size()).showSingleMediaType(true)
                .capture(true).captureStrategy(captureStrategy)
                .spanCount(4).thumbnailScale(0.85f).imageEngine(new Glide4Engine())
                .forResult(requestCode, NewsMatisseActivity.class);
    }

    /**
     * 获取状态栏高度（px）
     */
    @Override
    protected int getStatusBarHeight() {
        // Reads the platform's status_bar_height dimension. If it is absent, resolves to zero or
        // the lookup throws, 20 dp rounded up is used instead, e.g. 60 px at density 3.0.
        int result = 0;
        try {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == 0) {
            result = (int) Math.ceil(20 * getResources().getDisplayMetrics().density);
        }
        return result;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onNormalView() {
        Log.d(TAG, "onNormalView");
        // The delete zone is hidden before its close animation starts; nothing happens when it is
        // already hidden.
        if (llDelete.getVisibility() == View.VISIBLE) {
            Animation animationClose = AnimationUtils.loadAnimation(mContext, R.anim.publish_delete_close);
            llDelete.setVisibility(View.GONE);
            llDelete.startAnimation(animationClose);
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onMoveView(boolean b) {
        Log.d(TAG, "onMoveView");
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onOperation(int position) {
        Log.d(TAG, "onOperation>" + position);
        if (llDelete.getVisibility() == View.VISIBLE) {
            Animation animationClose = AnimationUtils.loadAnimation(mContext, R.anim.publish_delete_close);
            llDelete.setVisibility(View.GONE);
            llDelete.startAnimation(animationClose);
        }
        // When nine images fill the list with no empty entry, one is appended before the removal
        // so the add entry comes back: deleting one image from 9 leaves 8 images plus the empty
        // entry.
        if (pictureList.size() == 9 && !TextUtils.isEmpty(pictureList.get(8).getLocal_path())) {
            pictureList.add(new PublishResourceBean("", ""));
        }
        pictureList.remove(position);
        // The whole adapter is refreshed after the removal.
        Objects.requireNonNull(rvAtlas.getAdapter()).notifyDataSetChanged();
    }
}
