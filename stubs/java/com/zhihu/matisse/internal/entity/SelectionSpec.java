/* Stand-in for Matisse (zhihu, modified fork; not served): the picker settings shared by the chain
 * (SelectionCreator) and the app's picker screens. */
package com.zhihu.matisse.internal.entity;

import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.R;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;

import java.util.List;
import java.util.Set;

public final class SelectionSpec {

    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public boolean showSingleMediaType;
    public int themeId;
    public int orientation;
    public boolean countable;
    public int maxSelectable;
    public List<Filter> filters;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    /** Fork: open the camera at once. */
    public boolean onlyCapture;
    public int spanCount;
    public float thumbnailScale;
    public ImageEngine imageEngine;
    public boolean hasInited;
    public boolean originalable;
    /** Megabytes. */
    public int originalMaxSize;
    /** Fork: milliseconds. */
    public int videoMaximumDuration;
    public OnSelectedListener onSelectedListener;
    public OnCheckedListener onCheckedListener;

    private SelectionSpec() {
        reset();
        hasInited = false;
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    public static SelectionSpec getCleanInstance() {
        INSTANCE.reset();
        return INSTANCE;
    }

    private void reset() {
        mimeTypeSet = null;
        showSingleMediaType = false;
        themeId = R.style.Matisse_Zhihu;
        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        countable = false;
        maxSelectable = 1;
        filters = null;
        capture = false;
        captureStrategy = null;
        onlyCapture = false;
        spanCount = 3;
        thumbnailScale = 0.5f;
        // Left null in this stub, whereas Matisse's reset installs a Glide-based engine by
        // default.
        imageEngine = null;
        hasInited = true;
        originalable = false;
        originalMaxSize = Integer.MAX_VALUE;
        videoMaximumDuration = 0;
        onSelectedListener = null;
        onCheckedListener = null;
    }

    /**
     * Only maxSelectable counts here; Matisse also treats per-image and per-video limits of one as
     * single selection.
     */
    public boolean singleSelectionModeEnabled() {
        return !countable && maxSelectable == 1;
    }

    public boolean needOrientationRestriction() {
        return orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    public boolean onlyShowImages() {
        return showSingleMediaType && MimeType.ofImage().containsAll(mimeTypeSet);
    }

    public boolean onlyShowVideos() {
        return showSingleMediaType && MimeType.ofVideo().containsAll(mimeTypeSet);
    }

    public interface OnSelectedListener {
        void onSelected(List<Uri> uriList, List<String> pathList);
    }

    public interface OnCheckedListener {
        void onCheck(boolean isChecked);
    }
}
