/*
 * Lets a user apply for a creator (self-media) account by entering an avatar, a name and two intro
 * texts, then posting them to the server. The avatar goes through four steps: a permission check,
 * a single-image Matisse picker, a square UCrop crop, and a TMUploadUnify upload. The upload's URL
 * is kept in headLogo and shown in ivAvatar. The four inputs are saved as a JSON draft in shared
 * preferences on every destroy and read back in initView. After a successful registration, a user
 * with no bound mobile is first sent through phone binding, and a later ModifyMemberSuccessEvent
 * completes the jump to the success screen using the stored subscribeId.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.model.TMUploadUnify;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.bean.v3.SubscribeListBean;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.util.FileUtils;
import com.pelnelix.ventures.tm_news.view.common.TMUCrop;
import com.pelnelix.ventures.tm_news.view.matisse.view.NewsMatisseActivity;
import com.pelnelix.ventures.tm_news.widget.dialog.NotBindPhoneDialog;
import com.pelnelix.ventures.tools.Glide4Engine;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.TMSharedP;
import com.pelnelix.ventures.usercenter.event.ModifyMemberSuccessEvent;
import com.pelnelix.ventures.usercenter.view.BindMobileNewActivity;
import com.tianma.permissionlib.TMPermission;
import com.tianma.ventures.tm_ucrop.UCrop;
import com.tianma.ventures.tm_ucrop.model.AspectRatio;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件描述：输入自媒体信息的页面
 * <p>
 */
public class InputCreatorInfoActivity extends NewsBaseActivity {
    private static final String TAG = InputCreatorInfoActivity.class.getSimpleName();
    /**
     * onActivityResult matches this code to tell the picker's result apart from the crop result,
     * which arrives as UCrop.REQUEST_CROP.
     */
    private static final int REQUEST_CODE_PICK_IMG = 0x04B7;
    /**
     * Fixed base name in the cache dir, so each new crop overwrites the previous cropped file
     * rather than adding another.
     */
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    /**
     * Built on the first pick and reused for every later crop.
     */
    private Uri destinationUri;

    private ImageView ivAvatar;
    private EditText etName;
    private EditText etIntroOne;
    private EditText etIntroTwo;
    /**
     * Built on the first upload by showUploadAvatarDialog and reused afterwards; each upload
     * outcome dismisses it.
     */
    private AlertDialog uploadAvatarDialog;
    /**
     * The initial value 1 is always overwritten in onCreate, where a missing "subscribeType" extra
     * gives 2, not 1.
     */
    private int subscribeType = 1;          //订阅号类型
    private int typeId;                     //分类id
    /**
     * Empty until an avatar upload succeeds or a saved draft supplies a URL; registerCreator
     * refuses to submit while it is empty.
     */
    private String headLogo = "";
    /**
     * Stays 0 until the server accepts the registration; refreshMemberInfo uses 0 to mean "nothing
     * to finish yet".
     */
    private int subscribeId = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_creator_info);
        // Registered before the extras check, so an early finish still reaches onDestroy, which
        // unregisters; saveDataToLocal then returns at once because etName was never set.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // Example: extras holding only typeId=5 give subscribeType 2 and typeId 5; with no typeId
        // key at all, typeId is 0.
        subscribeType = bundle.getInt("subscribeType", 2);
        typeId = bundle.getInt("typeId", 0);
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMemberInfo(ModifyMemberSuccessEvent event) {
        TMUser tmUser = TMSharedPUtil.getTMUser(mContext);
        if (tmUser != null && !TextUtils.isEmpty(tmUser.getMobile())) {
            if (subscribeId != 0) {
                jumpToCreateSuccess();
            }
        }
    }

    @Override
    public void onResume() {
        // Paired with onPause so the keyboard is forced visible only while this screen is in
        // front.
        super.onResume();
        //软键盘始终显示
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        //软键盘不自动弹出
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The draft is saved on every destroy, including after a successful application, so the
        // next visit starts pre-filled.
        EventBus.getDefault().unregister(this);
        saveDataToLocal();
    }

    private void initView() {
        //上传头像区域
        FrameLayout flAvatar = findViewById(R.id.flAvatar);
        // If a permission is missing, this tap only requests it and opens nothing, so the user
        // must tap again once it is granted.
        flAvatar.setOnClickListener(v -> {
            if (requestPermissions()) {
                chooseAvatar();
            }
        });
        //头像
        ivAvatar = findViewById(R.id.ivAvatar);
        //输入
        etName = findViewById(R.id.etName);
        etIntroOne = findViewById(R.id.etIntroOne);
        etIntroTwo = findViewById(R.id.etIntroTwo);
        TextView btnApply = findViewById(R.id.btnApply);
        btnApply.setOnClickListener(v -> registerCreator());

        //返回
        LinearLayout ll_back = findViewById(R.id.back_ll);
        ll_back.setOnClickListener(v -> finish());

        //获取上次输入缓存的数据
        String subscribeInfo = TMSharedP.getString(this, "tm_sp", "SP_SUBSCRIBE_INFO");
        if (!TextUtils.isEmpty(subscribeInfo)) {
            JsonObject jsonObject = GsonUtil.gson.fromJson(subscribeInfo, JsonObject.class);
            etName.setText(jsonObject.get("name").getAsString());
            etIntroOne.setText(jsonObject.get("introOne").getAsString());
            etIntroTwo.setText(jsonObject.get("introTwo").getAsString());
            // This local variable shadows the field, and the field is assigned only when the saved
            // URL is non-empty.
            String headLogo = jsonObject.get("headLogo").getAsString();
            if (!TextUtils.isEmpty(headLogo)) {
                this.headLogo = headLogo;
                Glide.with(this).load(headLogo).into(ivAvatar);
            }
        }

        //延迟弹出软键盘
        new Handler().postDelayed(() -> {
            etName.requestFocus();
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etName, InputMethodManager.SHOW_IMPLICIT);
        }, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_IMG) {
                // The picker allows at most one selection, so only the first path is used.
                List<String> list = Matisse.obtainPathResult(data);
                //待裁剪图片的路径
                Uri source = Uri.parse("file://" + list.get(0));
                //裁剪后生成图片的路径
                if (destinationUri == null) {
                    // Cropping writes its output here, and handleCropResult reads it back through
                    // UCrop.getOutput.
                    destinationUri = Uri.fromFile(new File(getCacheDir(), SAMPLE_CROPPED_IMAGE_NAME + ".png"));
                }
                TMUCrop uCrop = TMUCrop.of(source, destinationUri);
                UCrop.Options options = new UCrop.Options();
                options.setShowCropFrame(true); //设置是否显示裁剪边框(true显示，false隐藏)
                options.setShowCropGrid(false); //设置是否显示裁剪网格(true显示，false隐藏)
                options.setCropFrameStrokeDash(true); //设置裁剪框虚线
                options.setHideBottomControls(true); //设置是否显示底部控制(true隐藏，false显示)
                // Offers a single 1:1 ratio option at index 0 and hides the bottom controls, so
                // the crop is always square.
                AspectRatio aspectRatio = new AspectRatio("1:1", 1, 1);
                options.setAspectRatioOptions(0, aspectRatio);
                uCrop.withOptions(options);
                uCrop.start(this);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                //处理图片裁剪返回的逻辑
                handleCropResult(data);
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Cancelling the crop reopens the picker to choose another image; cancelling the
            // picker itself does nothing.
            if (requestCode == UCrop.REQUEST_CROP) {
                chooseAvatar();
            }
        }
    }

    /**
     * 获取裁剪后的Uri
     *
     * @param result
     */
    private void handleCropResult(@NonNull Intent result) {
        // A null output ends the method silently: no dialog is shown and headLogo is left
        // unchanged.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            // The progress dialog stays up until the upload fails or Glide finishes loading the
            // uploaded URL, whether that load succeeds or fails.
            showUploadAvatarDialog();
            TMUploadUnify tmUploadUnify = new TMUploadUnify();
            String fileAbsolutePath = FileUtils.getFileAbsolutePath(this, resultUri);  //local path
            // Example: an upload at epoch 1700000000000 ms is named
            // "Creator_Avatar_1700000000000.png", so each upload gets its own name.
            String fileName = "Creator_Avatar_" + System.currentTimeMillis() + ".png";
            TMLog.i(TAG, "准备上传头像：fileAbsolutePath = " + fileAbsolutePath + ", fileName = " + fileName);
            tmUploadUnify.upload(this, fileAbsolutePath, fileName, new TMUploadUnify.OnListener() {
                @Override
                public void onProgress(Long currentSize, Long totalSize) {
                    TMLog.i(TAG, "头像上传中：currentSize = " + currentSize + ", totalSize = " + totalSize);
                }

                @Override
                public void onSuccess(String url) {
                    TMLog.i(TAG, "头像上传成功：url = " + url);
                    // headLogo and ivAvatar are updated inside runOnUiThread, so the view work
                    // runs on the main thread whatever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            headLogo = url;
                            // Both Glide caches are skipped, so the image is fetched fresh from
                            // the new URL and not served as an older cached image.
                            RequestOptions options = new RequestOptions()
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE);
                            //通过Glide加载头像
                            Glide.with(InputCreatorInfoActivity.this)
                                    .load(url)
                                    .addListener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            if (uploadAvatarDialog != null) {
                                                uploadAvatarDialog.dismiss();
                                            }
                                            // Returning false lets Glide carry on with its normal
                                            // handling, so the listener only dismisses the dialog.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            if (uploadAvatarDialog != null) {
                                                uploadAvatarDialog.dismiss();
                                            }
                                            return false;
                                        }
                                    })
                                    .apply(options)
                                    .into(ivAvatar);
                        }
                    });
                }

                @Override
                public void onFailure(Exception error) {
                    // On failure headLogo keeps its earlier value, so a previously uploaded avatar
                    // can still be submitted.
                    if (uploadAvatarDialog != null) {
                        uploadAvatarDialog.dismiss();
                    }
                    showToast("头像上传失败");
                    TMLog.i(TAG, "上传头像失败：" + error.getMessage());
                }
            });
        }
    }

    /**
     * 将输入的内容保存到本地
     */
    private void saveDataToLocal() {
        //页面未初始化时没有可保存的内容
        if (etName == null) {
            return;
        }
        // The three texts are trimmed before saving, the same way registerCreator trims them.
        String name = etName.getText().toString().trim();
        String introOne = etIntroOne.getText().toString().trim();
        String introTwo = etIntroTwo.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("introOne", introOne);
        jsonObject.addProperty("introTwo", introTwo);
        // Stores the uploaded remote URL, not the local cropped file, so initView can reload it
        // from the network.
        jsonObject.addProperty("headLogo", headLogo);
        TMSharedP.putString(this, "tm_sp", "SP_SUBSCRIBE_INFO", GsonUtil.gson.toJson(jsonObject));
    }

    /**
     * 申请成为自媒体号
     */
    private void registerCreator() {
        String name = etName.getText().toString().trim();
        String introOne = etIntroOne.getText().toString().trim();
        String introTwo = etIntroTwo.getText().toString().trim();

        // Checks run in order (avatar, name, slogan, intro), and only the first empty field is
        // reported before returning.
        if (headLogo.isEmpty()) {
            showToast("请上传头像");
            return;
        } else if (name.isEmpty()) {
            showToast("请输入名称");
            return;
        } else if (introOne.isEmpty()) {
            showToast("请输入宣传语");
            return;
        } else if (introTwo.isEmpty()) {
            showToast("请输入简介");
            return;
        }

        // Each callback (onNext, onError, onCancel) hides this loading dialog.
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        // The request uses snake_case keys that differ from the draft's keys, so the two formats
        // are kept separately.
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("head_logo", headLogo);
        jsonObject.addProperty("subscribe_type", subscribeType);
        jsonObject.addProperty("intro_one", introOne);
        jsonObject.addProperty("intro_two", introTwo);
        jsonObject.addProperty("type_id", typeId);

        String tmToken = TMSharedPUtil.getTMToken(this);
        NewsModelImpl.getInstance(this).registerCreator(tmToken, jsonObject, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                hideLoadingDialog();
                TMLog.i(TAG, response);
                // An empty body or "[]" is treated as no answer: the dialog closes and nothing
                // else happens.
                if (!TextUtils.isEmpty(response) && !response.equals("[]")) {
                    JsonObject jsonObject = GsonUtil.gson.fromJson(response, JsonObject.class);
                    // The server's msg is shown as a toast for every code, and only code 200 goes
                    // further.
                    showToast(jsonObject.get("msg").getAsString());
                    int code = jsonObject.get("code").getAsInt();
                    if (code == 200) {
                        SubscribeListBean subscribeListBean = GsonUtil.gson.fromJson(jsonObject.get("data"), SubscribeListBean.class);
                        // Stored so that either jumpToCreateSuccess or a later
                        // ModifyMemberSuccessEvent can pass it to the success page.
                        subscribeId = subscribeListBean.getSubscribe_id();
                        TMUser tmUser = TMSharedPUtil.getTMUser(mContext);
                        // Only a known user with an empty mobile sees the binding dialog; a null
                        // user goes straight to the success page.
                        if (tmUser != null && TextUtils.isEmpty(tmUser.getMobile())) {
                            //未绑定手机号
                            showNotBindPhoneDialog();
                        } else {
                            jumpToCreateSuccess();
                        }
                    }
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                hideLoadingDialog();
                showToast("当前网络异常，请检查你的网络链接");
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * 显示未绑定手机号弹窗
     */
    private void showNotBindPhoneDialog() {
        NotBindPhoneDialog notBindPhoneDialog = new NotBindPhoneDialog(mContext, isAppBinding -> {
            // When binding in-app, this activity stays open, and the ModifyMemberSuccessEvent that
            // follows leads to jumpToCreateSuccess; otherwise it closes with RESULT_OK.
            if (isAppBinding && isLogin()) {
                TMUser tmUser = TMSharedPUtil.getTMUser(mContext);
                Intent intent = new Intent(mContext, BindMobileNewActivity.class);
                intent.putExtra("appBindMobile", false);
                intent.putExtra("member_code", tmUser.getMember_code());
                startActivity(intent);
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        notBindPhoneDialog.show();
    }

    /**
     * 跳转到自媒体申请成功界面
     */
    private void jumpToCreateSuccess() {
        // The new subscribeId goes to the success page in extras, and RESULT_OK is set before
        // finishing so the caller learns the application went through.
        Intent intent = new Intent(InputCreatorInfoActivity.this, ApplyCreatorSuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("subscribeId", subscribeId);
        intent.putExtras(bundle);
        startActivity(intent);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 动态申请摄像机、读写权限
     */
    private boolean requestPermissions() {
        // Covers the camera capture enabled in chooseAvatar and reading or writing image files;
        // all three must be granted before the picker opens.
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        TMPermission tMPermission = TMPermission.getInstance();
        if (tMPermission.hasPermission(this, permissions)) {
            return true;
        } else {
            tMPermission.request(this, true, permissions);
            return false;
        }
    }

    /**
     * 选择头像
     */
    private void chooseAvatar() {
        // The capture authority is the package name plus ".provider", which Matisse uses to create
        // file URIs for photos taken with the camera.
        CaptureStrategy captureStrategy = new CaptureStrategy(true, getPackageName() + ".provider");
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .showSingleMediaType(true)
                .capture(true)
                .spanCount(4)
                .captureStrategy(captureStrategy)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(REQUEST_CODE_PICK_IMG, NewsMatisseActivity.class);
    }

    /**
     * 显示正在上传头像的弹窗
     */
    private void showUploadAvatarDialog() {
        // A reused dialog is shown again as it is; the rotate animation is only started when the
        // view is first inflated.
        if (uploadAvatarDialog != null) {
            uploadAvatarDialog.show();
            return;
        }

        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_upload_avatar, null);
        ImageView ivProgressCircle = rootView.findViewById(R.id.ivProgressCircle);
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate);
        ivProgressCircle.startAnimation(operatingAnim);
        uploadAvatarDialog = new AlertDialog.Builder(this).create();
        uploadAvatarDialog.setCancelable(false);
        uploadAvatarDialog.setCanceledOnTouchOutside(false);
        // setContentView is called after show() so that the custom layout replaces the content
        // AlertDialog installs when first shown, and the window then exists for the transparent
        // background.
        uploadAvatarDialog.show();
        Objects.requireNonNull(uploadAvatarDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        uploadAvatarDialog.setContentView(rootView);
    }
}
