/*
 * Stores lists of strings in SharedPreferences, each joined into one string with '#' between
 * items. Search history lives in the "hot_key" file under the "hot_key" key, article id lists live
 * in the "ARTICLE" file with one key per type, and config strings live in the "CONFIG" file. Every
 * write first reads the current list back through getString or getArticle, rebuilds the joined
 * string, and commits it synchronously. Since '#' is the separator, an item that contains '#'
 * comes back as several items, and empty segments are dropped when the string is read.
 */
package com.pelnelix.ventures.tm_news.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SPUtil {

    public static final String HOT_SEARCH = "hot_search";
    /**
     * MKEY is both the preferences file name and the key inside it that holds the search history.
     */
    public static final String MKEY = "hot_key";
    public static final String MY_ = "hot_search";
    public static final String SHOU = "shou";
    /**************************************************/
    /* SP 搜索历史*/

    /**
     * 保存key操作
     *
     * @param context
     */
    public static void putKey(Context context, String
            s) {
        // The new key s goes first, followed by the older keys in their stored order.
        SharedPreferences sp = context.getSharedPreferences(MKEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        //将新的key加入到队列中
        if (getString(context) != null) {
            // With an empty history, s is stored alone.
            if (getString(context).size() == 0) {
                //直接保存key
                edit.putString(MKEY, s);
            } else if (getString(context).size() > 0) {
                List<String> keys = getString(context);
                //判断当前的key值在队列中存不存在
                if (getString(context).contains(s)) {
                    //如果存在的话,就在队列中删除元素重新保存一次
                    keys.remove(keys.indexOf(s));
                }
                //新的key放在最前，其后接上原有的key
                if (keys.size() > 0) {
                    String[] strings = keys.toArray(new String[keys.size()]);
                    //最多接上50个原有的key
                    if (strings.length < 50) {
                        for (String string : strings) {
                            s += "#" + string;
                        }
                    } else {
                        for (int i = 0; i < 50; i++) {
                            s += "#" + strings[i];
                        }
                    }
                    edit.putString(MKEY, s);
                }
            }
        } else {
            edit.putString(MKEY, s);
        }
        // commit writes synchronously, so the next getString call sees the new order.
        edit.commit();
    }


    public static void setString(Context context, List<String> list, String
            s) {
        // Replaces the whole history with s followed by each item of list, with no duplicate check
        // and no length limit. For example, s = "x" and list [a, b] give "x#a#b".
        SharedPreferences sp = context.getSharedPreferences(MKEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        if (list.size() > 0) {
            String[] keys = list.toArray(new String[list.size()]);
            for (String key : keys) {
                s += "#" + key;
            }
        }
        edit.putString(MKEY, s);
        edit.commit();
    }

    /**
     * Splits the stored history on '#' and skips empty pieces, so "#a##b" reads as [a, b]. It
     * returns an empty list when nothing is stored and never returns null.
     */
    public static List getString(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MKEY, Context.MODE_PRIVATE);
        List<String> list = new ArrayList<String>();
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
        if (getString(context) != null && getString(context).size() != 0) {
            if (getString(context).size() > 0) {
                List<String> list = getString(context);
                // List.remove(Object) drops only the first match; a value that is not present
                // leaves the list as it was, and the history is still rewritten.
                list.remove(value);
                String s = "";
                if (list.size() > 0) {
                    String[] keys = list.toArray(new String[list.size()]);
                    // Up to 51 entries are written back, each preceded by '#', so the stored
                    // string starts with '#'; getString skips the empty first piece.
                    if (keys.length < 51) {
                        for (String key : keys) {
                            s += "#" + key;
                        }
                    } else {
                        for (int i = 0; i < 51; i++) {
                            s += "#" + keys[i];
                        }
                    }
                    // "hot_key" is the same string as MKEY, so this overwrites the history key.
                    edit.putString("hot_key", s);
                } else {
                    // Removing the last entry stores an empty string, which getString reads as an
                    // empty list.
                    edit.putString("hot_key", "");
                }
            }
        }
        edit.commit();
    }

    /*************************************************/
    private static final String ARTICLE = "ARTICLE";

    public static void putArticle(Context context, String id, String type) {
        // Id lists are kept in the "ARTICLE" file, with the type string as the key.
        SharedPreferences sp = context.getSharedPreferences(ARTICLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        //将新的key加入到队列中
        List<String> keys = getArticle(context, type);
        if (keys.size() > 0) {
            // An id that is already stored leaves the list untouched and nothing is written; a new
            // id is put in front of the existing ones.
            if (!keys.contains(id)) {
                List<String> temp = new ArrayList<>(keys);

                StringBuilder builder = new StringBuilder(id);

                if (temp.size() < Integer.MAX_VALUE) {
                    for (String s : temp) {
                        builder.append("#").append(s);
                    }
                }
                edit.putString(type, builder.toString());
                edit.commit();
            }
        } else {
            // With no stored ids, the id is stored alone. Because getArticle always returns an
            // empty list for "readed", each put for that type replaces the stored value with just
            // the new id.
            edit.putString(type, id);
            edit.commit();
        }

    }

    public static List<String> getArticle(Context context, String type) {
        // For type "readed", this returns a new empty list without reading preferences, whatever
        // is stored.
        if ("readed".equals(type)) {
            return new ArrayList<>();
        }

        List<String> list = new ArrayList<>();
        // A null context gives an empty list rather than an exception.
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(ARTICLE, Context.MODE_PRIVATE);
            String s = preferences.getString(type, "");
            if (!TextUtils.isEmpty(s)) {
                for (String id : s.split("#")) {
                    if (!TextUtils.isEmpty(id)) {
                        list.add(id);
                    }
                }
            }
        }
        return list;
    }
    /*************************************************/
    /* SP 配置*/

    public static final String CONFIG = "config";
    public static final String tt = "tt";

    public static void putConfig(@NonNull Context context, String config, String key) {
        // Config values live in the preferences file named "CONFIG". Note the argument order: the
        // value comes first, then the key.
        SharedPreferences sp = context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, config);
        // commit writes synchronously before returning.
        edit.commit();
    }

    public static String getConfig(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("CONFIG", Context.MODE_PRIVATE);
        // A missing key reads as "", so callers get an empty string and never null.
        String conf = sp.getString(key, "");
        if (!TextUtils.isEmpty(conf)) {
            return conf;
        }
        return "";
    }
}
