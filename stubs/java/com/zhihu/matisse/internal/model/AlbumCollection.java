/* Stand-in for Matisse (zhihu, modified fork; not served): reads the device's albums from MediaStore, one
 * row per bucket after an "All" row (columns bucket_id, bucket_display_name, uri of the newest item, count),
 * and remembers which album is shown. */
package com.zhihu.matisse.internal.model;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zhihu.matisse.R;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;

import java.util.LinkedHashMap;
import java.util.Map;

public class AlbumCollection {

    private static final String STATE_CURRENT_SELECTION = "state_current_selection";
    private static final String[] COLUMNS = {"bucket_id", "bucket_display_name", "uri", "count"};

    private Context mContext;
    private AlbumCallbacks mCallbacks;
    private Cursor mCursor;
    private int mCurrentSelection;

    public void onCreate(FragmentActivity activity, AlbumCallbacks callbacks) {
        mContext = activity;
        mCallbacks = callbacks;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mCurrentSelection = savedInstanceState.getInt(STATE_CURRENT_SELECTION);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_CURRENT_SELECTION, mCurrentSelection);
    }

    /**
     * Runs the MediaStore query on the calling thread and delivers the cursor at once, unlike
     * Matisse, which loads albums through a LoaderManager loader in the background.
     */
    public void loadAlbums() {
        Map<String, Object[]> buckets = new LinkedHashMap<>();
        String allCover = null;
        long total = 0;
        Cursor media = MediaQuery.query(mContext, null);
        while (media.moveToNext()) {
            String uri = Item.valueOf(media).getContentUri().toString();
            String bucketId = media.getString(media.getColumnIndexOrThrow("bucket_id"));
            Object[] row = buckets.get(bucketId);
            if (row == null) {
                row = new Object[]{bucketId, media.getString(media.getColumnIndexOrThrow("bucket_display_name")), uri, 0L};
                buckets.put(bucketId, row);
            }
            row[3] = (Long) row[3] + 1;
            if (allCover == null) {
                allCover = uri;
            }
            total++;
        }
        media.close();
        MatrixCursor albums = new MatrixCursor(COLUMNS);
        albums.addRow(new Object[]{Album.ALBUM_ID_ALL, mContext.getString(R.string.album_name_all), allCover, total});
        for (Object[] row : buckets.values()) {
            albums.addRow(row);
        }
        mCursor = albums;
        mCallbacks.onAlbumLoad(albums);
    }

    public int getCurrentSelection() {
        return mCurrentSelection;
    }

    public void setStateCurrentSelection(int currentSelection) {
        mCurrentSelection = currentSelection;
    }

    public void onDestroy() {
        if (mCursor != null) {
            mCallbacks.onAlbumReset();
            mCursor.close();
            mCursor = null;
        }
        mCallbacks = null;
    }

    public interface AlbumCallbacks {

        void onAlbumLoad(Cursor cursor);

        void onAlbumReset();
    }
}
