/*
 * Stores one JSON object per string key as a file in an ACache folder under the app cache dir. put
 * writes a key's JSON text and getAsJsonObject parses it back. Both find the file through the same
 * hashed name, so a read must use the exact key string that the write used.
 */
package com.pelnelix.ventures.tm_news.util;

import android.content.Context;

import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 应用缓存目录下的小型磁盘缓存，每个 key 一个文件，存 JSON
 */
public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    private File file(String key) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 is never negative and %032x zero-pads it, so every key maps
            // to a 32-character hex file name, whatever characters the key holds.
            return new File(dir, String.format("%032x", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void put(String key, JsonObject value) {
        // FileOutputStream truncates the file, so a second put for a key replaces the old JSON; a
        // write error is only printed, not thrown.
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有缓存或读取失败时为 null
     */
    public JsonObject getAsJsonObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
            return GsonUtil.gson.fromJson(new String(bytes, StandardCharsets.UTF_8), JsonObject.class);
        } catch (Exception e) {
            return null;
        }
    }
}
