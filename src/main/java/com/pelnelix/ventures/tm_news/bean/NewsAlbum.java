/*
 * Wraps one album row for the picker list and converts it to Matisse's Album when one is needed.
 * valueOf reads the uri, bucket_id, bucket_display_name and count columns by name. toAlbum copies
 * those values into a new Album and applies the capture adjustment for the all-media album. isAll
 * compares the id with Album.ALBUM_ID_ALL, and getDisplayName swaps that album's stored name for
 * Matisse's localized label.
 */
package com.pelnelix.ventures.tm_news.bean;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.SelectionSpec;

/**
 * 相册列表中的一个相册（对应 Matisse 的 Album），带选中状态
 */
public class NewsAlbum {

    private final String id;
    private final Uri coverUri;
    private final String displayName;
    private final long count;
    /**
     * The only mutable state: a UI flag that is not part of the cursor data and is not carried
     * into Album.
     */
    private boolean selected;

    private NewsAlbum(String id, Uri coverUri, String displayName, long count) {
        this.id = id;
        this.coverUri = coverUri;
        this.displayName = displayName;
        this.count = count;
    }

    public static NewsAlbum valueOf(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent; a null
        // uri value keeps the cover null instead of parsing it.
        String cover = cursor.getString(cursor.getColumnIndexOrThrow("uri"));
        return new NewsAlbum(cursor.getString(cursor.getColumnIndexOrThrow("bucket_id")),
                cover == null ? null : Uri.parse(cover),
                cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name")),
                cursor.getLong(cursor.getColumnIndexOrThrow("count")));
    }

    /**
     * “全部”相册在开启拍照时多算一格拍照入口
     */
    public static Album toAlbum(Context context, NewsAlbum newsAlbum) {
        Album album = new Album(newsAlbum.id, newsAlbum.coverUri, newsAlbum.getDisplayName(context), newsAlbum.count);
        // capture is read from the SelectionSpec singleton at call time; other albums, or the all
        // album with capture off, keep the cursor count.
        if (album.isAll() && SelectionSpec.getInstance().capture) {
            album.addCaptureCount();
        }
        return album;
    }

    public Uri getCoverUri() {
        return coverUri;
    }

    public String getDisplayName(Context context) {
        return isAll() ? context.getString(com.zhihu.matisse.R.string.album_name_all) : displayName;
    }

    public long getCount() {
        return count;
    }

    public boolean isAll() {
        // Calling equals on the constant keeps a null id from throwing.
        return Album.ALBUM_ID_ALL.equals(id);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
