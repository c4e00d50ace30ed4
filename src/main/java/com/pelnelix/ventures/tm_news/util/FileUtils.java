/*
 * Maps a download URL to its local file and turns a file or content Uri into a readable path.
 * DownloadApi and isFileExist both use getFilePath, so they agree on where a URL's file lives.
 */
package com.pelnelix.ventures.tm_news.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * 下载文件的存放位置：files/<pkg>/<type>/<url 的 hash>.<扩展名>
     */
    public static String getFilePath(Context context, String pkg, String url, int type) {
        // The name comes from url.hashCode() in unsigned hex, so equal URLs share a file. For
        // example, a URL ending in /v/clip.mp4?t=1 gets the extension .mp4 because the split drops
        // the query.
        String name = Integer.toHexString(url.hashCode());
        int slash = url.lastIndexOf('/');
        int dot = url.lastIndexOf('.');
        // A dot before the last slash lies in the host or a folder rather than the file name, so
        // no extension is added.
        if (dot > slash) {
            String ext = url.substring(dot).split("[?#]")[0];
            name += ext;
        }
        File dir = new File(new File(context.getFilesDir(), pkg), String.valueOf(type));
        return new File(dir, name).getAbsolutePath();
    }

    public static boolean isFileExist(Context context, String pkg, String url, int type) throws IOException {
        // Only a regular file with at least one byte counts; an empty file or a directory gives
        // false.
        File file = new File(getFilePath(context, pkg, url, type)).getCanonicalFile();
        return file.isFile() && file.length() > 0;
    }

    /**
     * file:// 直接取路径；content:// 先查 _data 列，查不到就复制到缓存目录
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the scheme is not file and the _data query gives no path; the millisecond
        // stamp keeps each copy apart.
        File out = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
