/* Stand-in for Matisse (zhihu, modified fork; not served): reads one album's media from MediaStore (rows for
 * Item.valueOf), with a camera row (Item.ITEM_ID_CAPTURE) first in "All" when capture is on. */
package com.zhihu.matisse.internal.model;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;

import androidx.fragment.app.FragmentActivity;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;

public class AlbumMediaCollection {

    private Context mContext;
    private AlbumMediaCallbacks mCallbacks;
    private Cursor mCursor;

    public void onCreate(FragmentActivity context, AlbumMediaCallbacks callbacks) {
        mContext = context;
        mCallbacks = callbacks;
    }

    /**
     * Loads on the calling thread, unlike Matisse's background loader, and adds the camera row
     * without Matisse's check that the device has a camera.
     */
    public void load(Album target, boolean enableCapture) {
        Cursor media = MediaQuery.query(mContext, target.isAll() ? null : target.getId());
        if (target.isAll() && enableCapture) {
            MatrixCursor capture = new MatrixCursor(MediaQuery.PROJECTION);
            capture.addRow(new Object[]{Item.ITEM_ID_CAPTURE, null, null, "Capture", 0, 0});
            media = new MergeCursor(new Cursor[]{capture, media});
        }
        mCursor = media;
        mCallbacks.onAlbumMediaLoad(media);
    }

    public void onDestroy() {
        if (mCursor != null) {
            mCallbacks.onAlbumMediaReset();
            mCursor.close();
            mCursor = null;
        }
        mCallbacks = null;
    }

    public interface AlbumMediaCallbacks {

        void onAlbumMediaLoad(Cursor cursor);

        void onAlbumMediaReset();
    }
}
