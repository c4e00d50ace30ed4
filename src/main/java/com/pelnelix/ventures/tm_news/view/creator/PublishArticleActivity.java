/*
 * Edits a rich-text article before it moves on to cover selection. The PublishBean comes from the
 * launching intent's "publishBean" extra, or is a new empty bean when there are no extras, and a
 * non-zero article id loads its title and HTML body into the fields. The title box and the
 * RichEditor together enable the next button. Picked images are inserted into the editor, and
 * tapping an image opens a bottom popup that can strip that image's markup from the HTML. doNext
 * writes the title and HTML back into the bean and starts SetCoverActivity, whose OK result is
 * passed back to this screen's caller before this screen finishes.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.bean.v3.creator.PublishBean;
import com.pelnelix.ventures.tm_news.bean.v3.creator.PublishResourceBean;
import com.pelnelix.ventures.tm_news.util.RichUtils;
import com.pelnelix.ventures.tm_news.view.matisse.view.NewsMatisseActivity;
import com.pelnelix.ventures.tm_news.widget.RichEditor;
import com.pelnelix.ventures.tm_news.widget.popup.CommonPopupWindow;
import com.pelnelix.ventures.tools.Glide4Engine;
import com.pelnelix.ventures.tools.GsonUtil;
import com.tianma.permissionlib.TMPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

public class PublishArticleActivity extends NewsBaseActivity {
    private static final String TAG = PublishArticleActivity.class.getSimpleName();

    /**
     * Set when images are picked, and also by doBack when the title or body differs from the
     * stored values; it decides between the save prompt and a plain finish.
     */
    private boolean isDataChanged = false;

    // 请求码
    private static final int REQUEST_CODE_PICK_IMG = 1024;
    /**
     * Both cover-screen codes are handled the same way in onActivityResult; which one is sent
     * depends only on whether the bean carries a non-zero article id.
     */
    private static final int REQUEST_CODE_EDIT = 2048;
    private static final int REQUEST_CODE_ADD = 3072;
    private PublishBean publishBean;
    private EditText etTitle;
    private RichEditor richContent;

    private ArrayList<PublishResourceBean> pictureList;
    /**
     * URL of the image last tapped in the editor. The popup's delete button reads it to build the
     * markup to remove, and clears it after a delete.
     */
    private String currentImageUrl = "";
    private CommonPopupWindow popupWindow;

    @Override
    protected void initTheme() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_publish_article);
        // initVariable must run before initView, which reads publishBean. initPopupWindow must
        // assign popupWindow before any image tap can reach it.
        initVariable();
        initPopupWindow();
        initView();
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or cover screen leaves the editor and the flags as they were.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_PICK_IMG) {
            // Each path is inserted into the editor in picked order, while pictureList gets each
            // one at the front, so picks [a, b] leave the list as [b, a, ...].
            final List<String> mSelectedImgUrlList = Matisse.obtainPathResult(data);
            for (int i = 0; i < mSelectedImgUrlList.size(); i++) {
                String imgPath = mSelectedImgUrlList.get(i);
                PublishResourceBean publishResourceBean = new PublishResourceBean();
                publishResourceBean.setLocal_path(imgPath);
                richContent.insertImage(publishResourceBean.getLocal_path(), publishResourceBean.getLocal_path());
                pictureList.add(0, publishResourceBean);
            }
            if (pictureList.size() > 9) {
                pictureList.remove(9);
            }
            isDataChanged = true;
        } else if (requestCode == REQUEST_CODE_EDIT) {
            // The cover screen's result intent is handed unchanged to this screen's caller.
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
            final String content = publishBean.getContent();
            if (publishBean != null && !TextUtils.isEmpty(content)) {
                // Seeds pictureList with every image URL found in the stored HTML, using the URL
                // for both fields.
                List<String> pictureUrlList = RichUtils.returnImageUrlsFromHtml(content);
                for (String imageUrl : pictureUrlList) {
                    pictureList.add(new PublishResourceBean(imageUrl, imageUrl));
                }
            }
        } else {
            // With no extras, a new empty PublishBean is used.
            publishBean = new PublishBean();
        }
    }

    private void initView() {
        LinearLayout backLl = findViewById(R.id.back_ll);
        final TextView btnNext = findViewById(R.id.btnNext);
        ImageView ivAddPicture = findViewById(R.id.ivAddPicture);
        etTitle = findViewById(R.id.etTitle);
        richContent = findViewById(R.id.richContent);

        richContent.setEditorFontSize(14);
        richContent.setEditorFontColor(getResources().getColor(R.color.color_666666));
        richContent.setEditorBackgroundColor(Color.WHITE);
        richContent.setPadding(15, 15, 15, 15);
        richContent.setPlaceholder("正文");
        richContent.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // On every change the button is disabled first. It is enabled again only when the
                // text the editor reports is longer than 10 characters and the trimmed title is
                // non-empty, so 10 characters leave it off and 11 turn it on.
                btnNext.setEnabled(false);
                if (text.length() > 10 && !TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    btnNext.setEnabled(true);
                }
            }
        });

        // Remembers the tapped image and shows the delete popup from the bottom, with 0.5F passed
        // through to showBottom.
        richContent.setImageClickListener(imageUrl -> {
            currentImageUrl = imageUrl;
            popupWindow.showBottom(richContent, 0.5F);
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnNext.setEnabled(false);
                // The title listener measures the body as plain text stripped from the HTML, so
                // markup alone does not count toward the 10-character minimum.
                final String articleText = RichUtils.returnOnlyText(richContent.getHtml());
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(articleText) && articleText.length() > 10) {
                    btnNext.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //返回
        backLl.setOnClickListener(view -> doBack());

        //下一步
        btnNext.setOnClickListener(view -> doNext());

        ivAddPicture.setOnClickListener(view -> {
            if (requestPermissions()) {
                chooseImage();
            }
        });

        // Consumes the action only for a non-null Enter key event; editor actions that arrive with
        // no key event are passed on.
        etTitle.setOnEditorActionListener((textView, i, keyEvent) -> keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER);

        // 修改数据
        if (publishBean.getArticle_id() != 0) {
            etTitle.setText(publishBean.getTitle());
            richContent.setHtml(publishBean.getContent());
        }
        showSoftKeyboard(etTitle);
    }

    private void doBack() {
        String title = etTitle.getText().toString().trim();
        String content = richContent.getHtml();
        String oldTitle = publishBean.getTitle();
        String oldContent = publishBean.getContent();

        // The title counts as changed when the trimmed input differs from its stored value, a
        // missing one counting as empty. Content is compared only against a non-empty stored value.
        if (!title.equals(oldTitle == null ? "" : oldTitle) || (!TextUtils.isEmpty(oldContent) && !oldContent.equals(content))) {
            isDataChanged = true;
        }

        // The flag may already be set by an earlier image pick, so inserting a picture alone
        // brings up the save prompt.
        if (isDataChanged) {
            showSaveDataTipsDialog();
        } else {
            finish();
        }
    }

    private void doNext() {
        String title = etTitle.getText().toString().trim();
        String content = richContent.getHtml();

        // Checks run in order and stop at the first failure. The length test is on the raw HTML
        // string, so 9 characters of markup fail and 10 pass.
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题");
            return;
        } else if (TextUtils.isEmpty(content)) {
            showToast("请输入正文内容");
            return;
        } else if (content.length() < 10) {
            showToast("正文内容必须大于10个字");
            return;
        }

        Intent intent = new Intent(PublishArticleActivity.this, SetCoverActivity.class);
        // The launching intent's extras are reused, so everything in them reaches the cover
        // screen, with the updated bean stored under "publishBean".
        Bundle bundle = getIntent().getExtras();

        publishBean.setTitle(title);
        publishBean.setContent(content);
        TMLog.i(TAG, GsonUtil.gson.toJson(publishBean));
        bundle.putParcelable("publishBean", publishBean);
        intent.putExtras(bundle);
        // An existing article is sent with the edit code and a new one with the add code; both
        // results finish this screen the same way.
        if (publishBean.getArticle_id() != 0) {
            startActivityForResult(intent, REQUEST_CODE_EDIT);
        } else {
            startActivityForResult(intent, REQUEST_CODE_ADD);
        }
    }

    /**
     * 初始化popupWindow
     */
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_publish_article_pop_picture, null);
        contentView.findViewById(R.id.linear_cancel).setOnClickListener(view -> popupWindow.dismiss());
        contentView.findViewById(R.id.linear_delete_pic).setOnClickListener(view -> {
            // Rebuilds the image tag with src and alt both set to the tapped URL, a 100% width and
            // a trailing br. Only an exact textual match of this markup is removed from the HTML.
            String deleteImage = "<img src=\"" + currentImageUrl + "\" alt=\"" + currentImageUrl + "\" width=\"100%\"><br>";
            String content = richContent.getHtml().replace(deleteImage, "");
            currentImageUrl = "";
            richContent.setHtml(content);
            // When the remaining HTML counts as empty to RichUtils.isEmpty, the editor is reset to
            // an empty string.
            if (RichUtils.isEmpty(richContent.getHtml())) {
                richContent.setHtml("");
            }
            popupWindow.dismiss();
        });
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(contentView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.pop_animation)
                .create();
        // Every dismissal, whether by cancel, by delete or by an outside touch, turns editor input
        // back on.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                richContent.setInputEnabled(true);
            }
        });
    }

    private void chooseImage() {
        richContent.focusEditor();
        // Camera captures go through a FileProvider authority built from the package name plus
        // ".provider". Up to 9 images can be picked per pass, shown four per row.
        CaptureStrategy captureStrategy = new CaptureStrategy(true, getPackageName() + ".provider");
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true).maxSelectable(9).showSingleMediaType(true)
                .capture(true).captureStrategy(captureStrategy)
                .spanCount(4).thumbnailScale(0.85f).imageEngine(new Glide4Engine())
                .forResult(REQUEST_CODE_PICK_IMG, NewsMatisseActivity.class);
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
        // Returns true only when all three permissions are already held. Otherwise it fires the
        // request and returns false, so the tap that triggered it does not open the picker.
        if (!permission.hasPermission(this, permissions)) {
            permission.request(this, permissions);
            return false;
        }
        return true;
    }
}
