/* Stand-in for Matisse (zhihu, modified fork; not served): the MediaStore query behind both collections:
 * the images and/or videos the spec shows, newest first, optionally of one bucket. */
package com.zhihu.matisse.internal.model;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zhihu.matisse.internal.entity.SelectionSpec;

final class MediaQuery {

    static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            "bucket_id",
            "bucket_display_name",
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            "duration"};

    private static final Uri FILES = MediaStore.Files.getContentUri("external");

    private MediaQuery() {
    }

    static Cursor query(Context context, String bucketId) {
        SelectionSpec spec = SelectionSpec.getInstance();
        String image = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        String video = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        String selection;
        if (spec.onlyShowImages()) {
            selection = image;
        } else if (spec.onlyShowVideos()) {
            selection = video;
        } else {
            selection = "(" + image + " OR " + video + ")";
        }
        selection += " AND " + MediaStore.MediaColumns.SIZE + ">0";
        String[] args = null;
        if (bucketId != null) {
            selection += " AND bucket_id=?";
            args = new String[]{bucketId};
        }
        Cursor cursor = context.getContentResolver().query(FILES, PROJECTION, selection, args,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        return cursor != null ? cursor : new MatrixCursor(PROJECTION);
    }
}
