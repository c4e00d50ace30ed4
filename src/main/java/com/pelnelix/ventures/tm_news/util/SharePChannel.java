/*
 * Keeps the user's chosen channels in the "channel" preferences file under the "channel" key, as
 * one '#'-joined string, together with a "has_setted" flag in the same file. putKey appends one
 * channel, setString replaces the whole list, and remove drops one channel. setString and remove
 * also set the flag to true, but putKey does not. All writes use apply, which updates the
 * in-memory values at once and saves to disk in the background.
 */
package com.pelnelix.ventures.tm_news.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SharePChannel {
    /**
     * MKEY is both the preferences file name and the key that holds the channel list.
     */
    public static final String MKEY = "channel";
    public static final String HAS_SETTED = "has_setted";

    public static void putKey(Context context, String s) {
        // An empty or null channel is ignored, so no empty piece is added.
        if (TextUtils.isEmpty(s)) {
            return;
        }

        SharedPreferences sp = context.getSharedPreferences(MKEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        //将新的key加入到队列中
        if (getString(context) != null) {
            // With no stored channels, the new one is stored alone.
            if (getString(context).size() == 0) {
                //直接保存key
                edit.putString(MKEY, s);
            } else if (getString(context).size() > 0) {

                // A channel that is already stored leaves the list unchanged and nothing is
                // written. A new one is appended at the end, so [a, b] plus c is stored as
                // "#a#b#c"; getString skips the empty first piece.
                if (!getString(context).contains(s)) {
                    List<String> keys = getString(context);
                    //不存在时追加到队列末尾
                    if (keys.size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        String[] strings = keys.toArray(new String[0]);

                        for (String string : strings) {
                            builder.append("#").append(string);
                        }
                        builder.append("#").append(s);
                        s = builder.toString();

                        edit.putString(MKEY, s);
                    } else {
                        edit.putString(MKEY, s);
                    }
                }
            }
        } else {
            edit.putString(MKEY, s);
        }
        // apply returns before the disk write finishes, but getString in the same process already
        // sees the new value.
        edit.apply();
    }


    /**
     * Stores s first, then the list items in order: s = "a" with [b, c] gives "a#b#c". An empty s
     * gives a leading '#', which getString skips.
     */
    public static void setString(Context context, List<String> list, String s) {
        SharedPreferences sp = context.getSharedPreferences(MKEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        if (list.size() > 0) {
            String[] keys = list.toArray(new String[0]);

            StringBuilder builder = new StringBuilder(s);
            for (String key : keys) {
                builder.append("#").append(key);
            }
            s = builder.toString();
        }
        edit.putString(MKEY, s);
        edit.apply();

        // Records that the user has set up channels; getHasSetting reads this flag.
        putHasSetting(context, true);
    }

    /**
     * Returns the stored channels in order, without empty pieces, and an empty list when nothing
     * is stored.
     */
    public static List<String> getString(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MKEY, Context.MODE_PRIVATE);
        List<String> list = new ArrayList<>();
        String mString = preferences.getString(MKEY, "");
        if (!TextUtils.isEmpty(mString)) {
            for (String searchKey : mString.split("#")) {
                if (!TextUtils.isEmpty(searchKey)) {
                    list.add(searchKey);
                }
            }
        }
        return list;
    }

    public static void remove(Context context, String value) {
        SharedPreferences sp = context.getSharedPreferences(MKEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // Only the first occurrence of value is removed; a value that is not present still
        // rewrites the list and sets the flag.
        List<String> list = getString(context);
        if (null != list && !list.isEmpty()) {
            list.remove(value);

            StringBuilder s = new StringBuilder();
            String[] keys = list.toArray(new String[0]);

            for (String key : keys) {
                s.append("#").append(key);
            }
            // "channel" is the same string as MKEY, so this overwrites the channel list.
            edit.putString("channel", s.toString());
        } else {
            // An empty stored list is written back as "".
            edit.putString("channel", "");
        }
        edit.apply();

        putHasSetting(context, true);
    }

    public static void putHasSetting(Context context, boolean hasSetting) {
        SharedPreferences sp = context.getSharedPreferences(MKEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(HAS_SETTED, hasSetting);
        edit.apply();
    }

    public static boolean getHasSetting(Context context) {
        SharedPreferences sp = context.getSharedPreferences(MKEY, Context.MODE_PRIVATE);
        if (null != sp) {
            // Returns false until putHasSetting has stored a value.
            return sp.getBoolean(HAS_SETTED, false);
        }
        return false;
    }
}
