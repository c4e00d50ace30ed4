/*
 * A media picker screen built on Matisse's shared SelectionSpec and its album and selection
 * collections. onCreate reads the spec, builds the toolbar and a collapsible album list, and
 * starts AlbumCollection loading. onAlbumLoad fills the list and posts the current album to
 * onAlbumSelected, which swaps a NewsMediaSelectionFragment into the container. That fragment
 * reads the shared SelectedItemCollection through provideSelectedItemCollection and reports
 * changes through onUpdate, which refreshes the apply button. Results leave through setResult as
 * lists of URIs and paths, from the apply button, a confirmed preview, or a camera capture.
 */
package com.pelnelix.ventures.tm_news.view.matisse.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.bean.NewsAlbum;
import com.pelnelix.ventures.tm_news.view.matisse.adapter.NewsAlbumAdapter;
import com.pelnelix.ventures.tm_news.view.matisse.adapter.NewsAlbumMediaAdapter;
import com.pelnelix.ventures.tm_news.view.matisse.ui.NewsAlbumPreviewActivity;
import com.pelnelix.ventures.tools.TMDensity;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.AlbumCollection;
import com.zhihu.matisse.internal.model.SelectedItemCollection;
import com.zhihu.matisse.internal.ui.widget.IncapableDialog;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;
import com.zhihu.matisse.internal.utils.PathUtils;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义图片选择界面
 */
public class NewsMatisseActivity extends NewsBaseActivity implements
        AlbumCollection.AlbumCallbacks, AdapterView.OnItemSelectedListener,
        NewsMediaSelectionFragment.SelectionProvider,
        View.OnClickListener,
        NewsAlbumMediaAdapter.CheckStateListener,
        NewsAlbumMediaAdapter.OnMediaClickListener,
        NewsAlbumMediaAdapter.OnPhotoCapture {

    /**
     * Keys of the result intent. The result-building code below writes these same keys as string
     * literals, so renaming one here means changing those literals too.
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";
    /**
     * Request codes that onActivityResult uses to tell a returning preview screen from a returning
     * camera capture.
     */
    private static final int REQUEST_CODE_PREVIEW = 23;
    private static final int REQUEST_CODE_CAPTURE = 24;
    //Param
    private final AlbumCollection mAlbumCollection = new AlbumCollection();
    /**
     * Bundle key that carries mOriginalEnable across activity recreation, written in
     * onSaveInstanceState and read back in onCreate.
     */
    public static final String CHECK_STATE = "checkState";
    private SelectionSpec mSpec;
    /**
     * Selection state shared with the media grid fragment; it is built in the constructor with
     * this activity, and onCreate must restore it before anything reads its count.
     */
    private SelectedItemCollection mSelectedCollection;
    /**
     * Stays null unless mSpec.capture is set, so capture() and the onlyCapture path check it
     * before dispatching.
     */
    private MediaStoreCompat mMediaStoreCompat;          // 处理拍照的类
    //View
    private View mContainer;
    private View mEmptyView;
    private TextView mButtonApply;
    private TextView mTitleTv;
    private LinearLayout mTitleLl;
    private ImageView mTitleArrowIv;
    private RecyclerView rvAlbum;
    //Adapter
    private NewsAlbumAdapter newsAlbumAdapter;
    //data
    private boolean mOriginalEnable;
    /**
     * Backing list owned by newsAlbumAdapter; onAlbumLoad clears and refills this same instance,
     * so it must not be reassigned after the adapter is built.
     */
    private List<NewsAlbum> albums;

    public NewsMatisseActivity() {
        this.mSelectedCollection = new SelectedItemCollection(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate for the window to pick it up, which is
        // why the spec is read first.
        this.mSpec = SelectionSpec.getInstance();
        this.setTheme(this.mSpec.themeId);
        super.onCreate(savedInstanceState);
        // Without an initialised spec the screen reports RESULT_CANCELED and closes without
        // inflating any views.
        if (!this.mSpec.hasInited) {
            this.setResult(RESULT_CANCELED);
            this.finish();
        } else {
            setContentView(R.layout.activity_news_matisse);
            albums = new ArrayList<>();
            newsAlbumAdapter = new NewsAlbumAdapter(NewsMatisseActivity.this, albums);
            if (this.mSpec.needOrientationRestriction()) {
                this.setRequestedOrientation(this.mSpec.orientation);
            }

            // Capture needs a CaptureStrategy; a missing one fails fast with a RuntimeException
            // instead of failing later when the camera is launched.
            if (this.mSpec.capture) {
                this.mMediaStoreCompat = new MediaStoreCompat(this);
                if (this.mSpec.captureStrategy == null) {
                    throw new RuntimeException("Don't forget to set CaptureStrategy.");
                }

                this.mMediaStoreCompat.setCaptureStrategy(this.mSpec.captureStrategy);
            }

            if (this.mSpec.capture) {
                this.mMediaStoreCompat = new MediaStoreCompat(this);
                if (this.mSpec.captureStrategy == null) {
                    throw new RuntimeException("Don't forget to set CaptureStrategy.");
                }

                this.mMediaStoreCompat.setCaptureStrategy(this.mSpec.captureStrategy);
            }

            LinearLayout backLayout = findViewById(R.id.back_ll);
            mButtonApply = findViewById(R.id.button_apply);
            mTitleLl = findViewById(R.id.matisse_title_ll);
            mTitleTv = findViewById(R.id.matisse_title_tv);
            mTitleArrowIv = findViewById(R.id.matisse_title_arrow_iv);
            rvAlbum = findViewById(R.id.rvAlbum);
            backLayout.setOnClickListener(this);
            this.mButtonApply.setOnClickListener(this);
            this.mContainer = this.findViewById(R.id.container);
            this.mEmptyView = this.findViewById(R.id.empty_view);
            // Restoring the selection here, before updateBottomToolbar, makes the apply button
            // show the restored count after a recreation.
            this.mSelectedCollection.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                this.mOriginalEnable = savedInstanceState.getBoolean(CHECK_STATE);
            }

            this.updateBottomToolbar();

            //ListView: Album
            rvAlbum.setLayoutManager(new LinearLayoutManager(this));
            rvAlbum.setAdapter(newsAlbumAdapter);
            // The order matters: callbacks are registered first, then the saved album index is
            // restored, then loading starts. The results arrive in onAlbumLoad.
            mAlbumCollection.onCreate(this, this);
            mAlbumCollection.onRestoreInstanceState(savedInstanceState);
            mAlbumCollection.loadAlbums();

            // In capture-only mode the camera opens at once, and onActivityResult closes the
            // screen when the capture returns or is cancelled.
            if (mSpec.onlyCapture) {
                if (mMediaStoreCompat != null) {
                    mMediaStoreCompat.dispatchCaptureIntent(this, REQUEST_CODE_CAPTURE);
                }
            }

            // The arrow is hidden by default; only the image-only mode turns the title into a
            // toggle for the album list.
            mTitleArrowIv.setVisibility(View.GONE);
            if (mSpec.onlyShowImages()) {
                mTitleTv.setText("全部");
                mTitleArrowIv.setVisibility(View.VISIBLE);
                // Toggles the album list. The close animation runs after the list is hidden, the
                // open animation is attached when it is shown, and the arrow turns 180 degrees
                // while the list is open.
                mTitleLl.setOnClickListener((v) -> {
                    if (rvAlbum.getVisibility()==View.VISIBLE) {
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.news_matisse_album_close);
                        rvAlbum.setVisibility(View.GONE);
                        rvAlbum.startAnimation(animation);
                        mTitleArrowIv.animate().rotation(0);
                    } else {
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.news_matisse_album_open);
                        rvAlbum.setVisibility(View.VISIBLE);
                        rvAlbum.setAnimation(animation);
                        mTitleArrowIv.animate().rotation(180);
                    }
                });
            } else if (mSpec.onlyShowVideos()) {
                mTitleTv.setText("全部视频");
            } else {
                mTitleTv.setText("全部");
            }
            mTitleTv.setTextColor(getResources().getColor(R.color.color_DFE0E0));

            // Picking an album toggles the list the same way as the title click, shows the album's
            // name, and loads its media into the grid.
            newsAlbumAdapter.setOnSelectedAlbumListener((album, position) -> {
                if (rvAlbum.getVisibility()==View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.news_matisse_album_close);
                    rvAlbum.setVisibility(View.GONE);
                    rvAlbum.startAnimation(animation);
                    mTitleArrowIv.animate().rotation(0);
                } else {
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.news_matisse_album_open);
                    rvAlbum.setVisibility(View.VISIBLE);
                    rvAlbum.setAnimation(animation);
                    mTitleArrowIv.animate().rotation(180);
                }
                mTitleTv.setText(album.getDisplayName(this));
                // Storing the position lets the saved state and any later onAlbumLoad reselect
                // this album rather than the first one.
                mAlbumCollection.setStateCurrentSelection(position);
                // The fragment works on Matisse's Album, so the adapter's NewsAlbum is converted
                // before it is passed on.
                onAlbumSelected(NewsAlbum.toAlbum(this,album));
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the selection, the current album index and the original flag, matching the three
        // restores in onCreate.
        this.mSelectedCollection.onSaveInstanceState(outState);
        this.mAlbumCollection.onSaveInstanceState(outState);
        outState.putBoolean(CHECK_STATE, this.mOriginalEnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mAlbumCollection.onDestroy();
        // The spec is a process-wide singleton, so its listeners are cleared here to stop it
        // holding callbacks past this screen.
        this.mSpec.onCheckedListener = null;
        this.mSpec.onSelectedListener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with back always reports cancellation, whatever is selected.
        this.setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Of the cancelled results, only a camera capture in capture-only mode closes the screen;
        // a cancelled preview leaves the picker open.
        if (resultCode != RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAPTURE && this.mSpec.onlyCapture) {
                this.finish();
            }
        } else if (requestCode == REQUEST_CODE_PREVIEW) {
            // The preview returns its selection and collection type inside a nested bundle, and
            // the apply and original flags as top-level extras.
            Bundle resultBundle = data.getBundleExtra("extra_result_bundle");
            ArrayList<Item> selected = resultBundle.getParcelableArrayList("state_selection");
            this.mOriginalEnable = data.getBooleanExtra("extra_result_original_enable", false);
            int collectionType = resultBundle.getInt("state_collection_type", 0);
            boolean completed = data.getBooleanExtra("extra_result_apply", false);
            // If the preview was confirmed, this screen finishes with that selection. Otherwise
            // the preview's edits replace the local selection and the grid is redrawn.
            if (completed) {
                Intent result = new Intent();
                ArrayList<Uri> selectedUris = new ArrayList();
                ArrayList<String> selectedPaths = new ArrayList();
                // A missing selection gives empty URI and path lists instead of failing.
                if (selected != null) {
                    for (Item item : selected) {
                        selectedUris.add(item.getContentUri());
                        selectedPaths.add(PathUtils.getPath(this, item.getContentUri()));
                    }
                }

                result.putParcelableArrayListExtra("extra_result_selection", selectedUris);
                result.putStringArrayListExtra("extra_result_selection_path", selectedPaths);
                result.putExtra("extra_result_original_enable", this.mOriginalEnable);
                this.setResult(RESULT_OK, result);
                this.finish();
            } else {
                this.mSelectedCollection.overwrite(selected, collectionType);
                // The grid fragment is found by the simple-name tag that onAlbumSelected uses when
                // it adds it.
                Fragment mediaSelectionFragment = this.getSupportFragmentManager().findFragmentByTag(NewsMediaSelectionFragment.class.getSimpleName());
                if (mediaSelectionFragment instanceof NewsMediaSelectionFragment) {
                    ((NewsMediaSelectionFragment) mediaSelectionFragment).refreshMediaGrid();
                }

                this.updateBottomToolbar();
            }
        } else if (requestCode == REQUEST_CODE_CAPTURE) {
            // The capture result carries exactly one item: the URI and path that MediaStoreCompat
            // recorded when it dispatched the camera intent.
            Uri contentUri = mMediaStoreCompat.getCurrentPhotoUri();
            String path = mMediaStoreCompat.getCurrentPhotoPath();
            ArrayList<Uri> selected = new ArrayList();
            selected.add(contentUri);
            ArrayList<String> selectedPath = new ArrayList();
            selectedPath.add(path);
            Intent result = new Intent();
            result.putParcelableArrayListExtra("extra_result_selection", selected);
            result.putStringArrayListExtra("extra_result_selection_path", selectedPath);
            this.setResult(RESULT_OK, result);
            // On versions before Lollipop, the URI permissions given to the camera app are revoked
            // before the screen closes.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                this.revokeUriPermission(contentUri, 3);
            }

            this.finish();
        }
    }

    /**
     * Sets the apply button from the selection count. For example, with 2 selected and
     * maxSelectable 9 the button reads 完成（2/9）.
     */
    @SuppressLint("SetTextI18n")
    private void updateBottomToolbar() {
        int selectedCount = this.mSelectedCollection.count();
        int px = 0;
        // With nothing selected the button is disabled. A single item in single-selection mode
        // shows no counter. Any other count shows "count/max" with 10dp of left padding, and the
        // other cases reset the padding to 0.
        if (selectedCount == 0) {
            this.mButtonApply.setEnabled(false);
            this.mButtonApply.setText("完成");
        } else if (selectedCount == 1 && this.mSpec.singleSelectionModeEnabled()) {
            this.mButtonApply.setText("完成");
            this.mButtonApply.setEnabled(true);
        } else {
            px = TMDensity.dipToPx(this, 10f);
            this.mButtonApply.setEnabled(true);
            this.mButtonApply.setText("完成" + "（" + selectedCount + "/" + mSpec.maxSelectable + "）");
        }
        this.mButtonApply.setPadding(px, 0,0,0);

        // The original-size check runs only when the spec allows sending originals.
        if (this.mSpec.originalable) {
            this.updateOriginalState();
        }
    }

    private void updateOriginalState() {
        // When originals are on and any selected image is over the limit, a dialog explains the
        // limit and originals are switched off.
        if (this.countOverMaxSize() > 0 && this.mOriginalEnable) {
            IncapableDialog incapableDialog = IncapableDialog.newInstance("", getString(com.zhihu.matisse.R.string.error_over_original_size, new Object[]{this.mSpec.originalMaxSize}));
            incapableDialog.show(this.getSupportFragmentManager(), IncapableDialog.class.getName());
            this.mOriginalEnable = false;
        }
    }

    /**
     * Counts selected images whose size in MB is greater than originalMaxSize, skipping
     * non-images. For example, with a limit of 5 and images of 3 MB and 8 MB, the result is 1.
     */
    private int countOverMaxSize() {
        int count = this.mSelectedCollection.count();
        int countOverMaxSize = 0;
        for (int i = 0; i < count; ++i) {
            Item item = this.mSelectedCollection.asList().get(i);
            if (item.isImage()) {
                float size = PhotoMetadataUtils.getSizeInMB(item.size);
                if (size > (float) this.mSpec.originalMaxSize) {
                    ++countOverMaxSize;
                }
            }
        }
        return countOverMaxSize;
    }

    @Override
    public void onClick(View v) {
        // Apply returns the current selection straight away, with its URIs, paths and the original
        // flag.
        if (v.getId() == R.id.button_apply) {
            Intent result = new Intent();
            ArrayList<Uri> selectedUris = (ArrayList) this.mSelectedCollection.asListOfUri();
            result.putParcelableArrayListExtra("extra_result_selection", selectedUris);
            ArrayList<String> selectedPaths = (ArrayList) this.mSelectedCollection.asListOfString();
            result.putStringArrayListExtra("extra_result_selection_path", selectedPaths);
            result.putExtra("extra_result_original_enable", this.mOriginalEnable);
            this.setResult(RESULT_OK, result);
            this.finish();
        } else if (v.getId() == R.id.back_ll) {
            // The back button finishes without setting a result here, unlike onBackPressed.
            this.finish();
        }
    }

    @Override
    public void onAlbumLoad(Cursor cursor) {
        // Rebuilds the album list from the cursor and marks the "all" album as selected.
        albums.clear();
        while (cursor.moveToNext()) {
            NewsAlbum mAlbums = NewsAlbum.valueOf(cursor);
            if (mAlbums.isAll()) {
                mAlbums.setSelected(true);
            }
            albums.add(mAlbums);
        }
        newsAlbumAdapter.notifyDataSetChanged();
        // In image-only mode, one or zero albums leaves nothing to switch to, so the title toggle
        // and arrow are disabled.
        if (mSpec.onlyShowImages()) {
            if (albums.size() <= 1) {
                mTitleLl.setClickable(false);
                mTitleArrowIv.setVisibility(View.GONE);
            } else {
                mTitleLl.setClickable(true);
                mTitleArrowIv.setVisibility(View.VISIBLE);
            }
        }

        cursor.moveToFirst();
        // The fragment transaction in onAlbumSelected is posted to the main looper so it runs
        // after this loader callback returns. The cursor is moved to the saved album index inside
        // that posted task.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                cursor.moveToPosition(mAlbumCollection.getCurrentSelection());
                Album album = Album.valueOf(cursor);
                // For the "all" album with capture enabled, addCaptureCount is called before the
                // album reaches the grid.
                if (album.isAll() && SelectionSpec.getInstance().capture) {
                    album.addCaptureCount();
                }
                onAlbumSelected(album);
            }
        });
    }

    @Override
    public void onAlbumReset() {
    }

    private void onAlbumSelected(Album album) {
        // An empty "all" album shows the empty view instead of a grid.
        if (album.isAll() && album.isEmpty()) {
            this.mContainer.setVisibility(View.GONE);
            this.mEmptyView.setVisibility(View.VISIBLE);
        } else {
            this.mContainer.setVisibility(View.VISIBLE);
            this.mEmptyView.setVisibility(View.GONE);
            Fragment fragment = NewsMediaSelectionFragment.newInstance(album);
            // The commit allows state loss because this can run from a posted task after state has
            // been saved. The tag is what onActivityResult looks up.
            this.getSupportFragmentManager().beginTransaction().replace(com.zhihu.matisse.R.id.container, fragment, NewsMediaSelectionFragment.class.getSimpleName()).commitAllowingStateLoss();
        }

    }

    @Override
    public void onUpdate() {
        this.updateBottomToolbar();
        if (this.mSpec.onSelectedListener != null) {
            this.mSpec.onSelectedListener.onSelected(this.mSelectedCollection.asListOfUri(), this.mSelectedCollection.asListOfString());
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only records the position; the album itself is loaded elsewhere.
        mAlbumCollection.setStateCurrentSelection(position);
    }

    @Override
    public void onMediaClick(Album album, Item item, int adapterPosition) {
        Intent intent = new Intent(this, NewsAlbumPreviewActivity.class);
        intent.putExtra("extra_album", album);
        intent.putExtra("extra_item", item);
        intent.putExtra("extra_default_bundle", this.mSelectedCollection.getDataWithBundle());
        intent.putExtra("extra_result_original_enable", this.mOriginalEnable);
        this.startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    @Override
    public SelectedItemCollection provideSelectedItemCollection() {
        return this.mSelectedCollection;
    }

    @Override
    public void capture() {
        // Started from the grid's capture entry. It does nothing when capture was not enabled in
        // the spec.
        if (this.mMediaStoreCompat != null) {
            this.mMediaStoreCompat.dispatchCaptureIntent(this, REQUEST_CODE_CAPTURE);
        }
    }
}
