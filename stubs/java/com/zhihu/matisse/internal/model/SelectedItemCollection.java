/* Stand-in for Matisse (zhihu, modified fork; not served): the items picked so far, in picking order, with
 * whether they are images, videos or both; saved to and restored from a Bundle. */
package com.zhihu.matisse.internal.model;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.ui.widget.CheckView;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SelectedItemCollection {

    public static final String STATE_SELECTION = "state_selection";
    public static final String STATE_COLLECTION_TYPE = "state_collection_type";
    public static final int COLLECTION_UNDEFINED = 0;
    public static final int COLLECTION_IMAGE = 1;
    public static final int COLLECTION_VIDEO = 2;
    public static final int COLLECTION_MIXED = COLLECTION_IMAGE | COLLECTION_VIDEO;

    private final Context mContext;
    private Set<Item> mItems = new LinkedHashSet<>();
    private int mCollectionType = COLLECTION_UNDEFINED;

    public SelectedItemCollection(Context context) {
        mContext = context;
    }

    public void onCreate(Bundle bundle) {
        if (bundle != null) {
            List<Item> saved = bundle.getParcelableArrayList(STATE_SELECTION);
            mItems = new LinkedHashSet<>(saved);
            mCollectionType = bundle.getInt(STATE_COLLECTION_TYPE, COLLECTION_UNDEFINED);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(STATE_SELECTION, new ArrayList<>(mItems));
        outState.putInt(STATE_COLLECTION_TYPE, mCollectionType);
    }

    public Bundle getDataWithBundle() {
        Bundle bundle = new Bundle();
        onSaveInstanceState(bundle);
        return bundle;
    }

    /**
     * Accepts an item of either kind at any time; Matisse's add throws when the item's type
     * conflicts with the current selection.
     */
    public boolean add(Item item) {
        boolean added = mItems.add(item);
        if (added) {
            mCollectionType |= item.isVideo() ? COLLECTION_VIDEO : COLLECTION_IMAGE;
        }
        return added;
    }

    public boolean remove(Item item) {
        boolean removed = mItems.remove(item);
        if (removed) {
            refreshType();
        }
        return removed;
    }

    public void overwrite(ArrayList<Item> items, int collectionType) {
        mCollectionType = items.isEmpty() ? COLLECTION_UNDEFINED : collectionType;
        mItems.clear();
        mItems.addAll(items);
    }

    public List<Item> asList() {
        return new ArrayList<>(mItems);
    }

    public List<Uri> asListOfUri() {
        List<Uri> uris = new ArrayList<>();
        for (Item item : mItems) {
            uris.add(item.getContentUri());
        }
        return uris;
    }

    public List<String> asListOfString() {
        List<String> paths = new ArrayList<>();
        for (Item item : mItems) {
            paths.add(PathUtils.getPath(mContext, item.getContentUri()));
        }
        return paths;
    }

    public boolean isSelected(Item item) {
        return mItems.contains(item);
    }

    public int count() {
        return mItems.size();
    }

    /** 1-based place of the item in picking order, or CheckView.UNCHECKED. */
    public int checkedNumOf(Item item) {
        int index = new ArrayList<>(mItems).indexOf(item);
        return index == -1 ? CheckView.UNCHECKED : index + 1;
    }

    public boolean maxSelectableReached() {
        return mItems.size() >= SelectionSpec.getInstance().maxSelectable;
    }

    /** Null when the item may be added; otherwise why not (the spec's filters included). */
    public IncapableCause isAcceptable(Item item) {
        SelectionSpec spec = SelectionSpec.getInstance();
        if (maxSelectableReached()) {
            return new IncapableCause(IncapableCause.DIALOG, "最多只能选择" + spec.maxSelectable + "个文件");
        }
        if (spec.filters != null) {
            for (Filter filter : spec.filters) {
                IncapableCause cause = filter.filter(mContext, item);
                if (cause != null) {
                    return cause;
                }
            }
        }
        return null;
    }

    private void refreshType() {
        mCollectionType = COLLECTION_UNDEFINED;
        for (Item item : mItems) {
            mCollectionType |= item.isVideo() ? COLLECTION_VIDEO : COLLECTION_IMAGE;
        }
    }
}
