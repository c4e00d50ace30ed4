/*
 * Stand-in for the app's news server (not available here): the in-memory data behind StandinServer,
 * seeded from standin/seed.json. Image and page addresses hold "{base}", which the server replaces by
 * its own address when it answers.
 */
package com.pelnelix.ventures.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StandinStore {

    static final String H5 = "{base}/application/tenma01zx_eqlil/view/h5/index.html#/pages/";
    private static final List<String> TEXT_FIELDS = Arrays.asList("other_title", "summary", "description", "content",
            "author", "original_url", "recommend", "float_name", "float_url", "float_img", "subject_cover", "source",
            "editor", "label", "label_color", "subscribe_ids", "relation_type", "nativeInfo", "nonativeInfo", "param",
            "vertical_img", "app_img", "fast_news_img", "title_name", "title_header", "select_img", "not_select_img");

    final JsonObject config;
    final JsonObject typeConfig;
    final JsonArray types;
    final JsonArray subscribeTypes;
    final JsonArray creatorTypes;
    final JsonArray banners = new JsonArray();
    final JsonArray videos;
    final List<String> hotWords = new ArrayList<>();
    final List<String> sensitiveWords = new ArrayList<>();
    final Map<Integer, JsonObject> articles = new LinkedHashMap<>();
    final Map<Integer, JsonObject> comments = new LinkedHashMap<>();
    final Map<Integer, JsonObject> subscribes = new LinkedHashMap<>();
    final Map<Integer, JsonObject> members = new LinkedHashMap<>();
    final Map<Integer, JsonObject> stars = new LinkedHashMap<>();
    final List<JsonObject> footprints = new ArrayList<>();
    final List<Integer> topList = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> validateCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Per-member marks "member:kind:id": like, praise, clike (comment), report, follow, hide, point-action. */
    private final Set<String> flags = new HashSet<>();
    private int nextId = 10000;

    StandinStore() {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                StandinStore.class.getResourceAsStream("/standin/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        config = seed.getAsJsonObject("config");
        typeConfig = seed.getAsJsonObject("type_config");
        subscribeTypes = seed.getAsJsonArray("subscribe_types");
        creatorTypes = seed.getAsJsonArray("creator_types");
        videos = seed.getAsJsonArray("videos");
        for (JsonElement e : seed.getAsJsonArray("hot_words")) hotWords.add(e.getAsString());
        for (JsonElement e : seed.getAsJsonArray("sensitive_words")) sensitiveWords.add(e.getAsString());
        types = seed.getAsJsonArray("types");
        int sort = 0;
        for (JsonElement e : types) {
            JsonObject t = e.getAsJsonObject();
            put(t, "is_home_page", 0, "is_default", 2, "enable_hot", 0, "is_show", 1, "own_style", 1, "thumbnail_style", 0,
                    "show_head", 0, "data_type", 1, "small_style_one", 0, "small_style_two", 0, "sort", ++sort);
            for (String k : new String[]{"select_img", "not_select_img", "nonativeInfo", "nativeInfo", "relation_type", "param"}) {
                if (!t.has(k)) t.addProperty(k, "");
            }
            if (!t.has("marks")) t.add("marks", new JsonArray());
            if (!t.has("relation_type_list")) t.add("relation_type_list", new JsonArray());
        }
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("head_pic", img(m.get("head_pic").getAsString()));
            m.addProperty("site_code", "tenma01zx");
            members.put(m.get("member_id").getAsInt(), m);
        }
        for (JsonElement e : seed.getAsJsonArray("subscribes")) {
            JsonObject s = e.getAsJsonObject();
            s.addProperty("head_logo", img(s.get("head_logo").getAsString()));
            s.addProperty("type_name", typeName(subscribeTypes, s.get("type_id").getAsInt()));
            put(s, "member_id", 0, "sort", s.get("subscribe_id").getAsInt(), "is_open", 2, "delete_time", 0,
                    "follow_num", 0, "create_time", now - 86400 * 30, "update_time", now - 86400);
            s.addProperty("create_user_id", s.get("member_id").getAsInt());
            s.addProperty("contacts_name", "");
            s.addProperty("contacts_phone", "");
            subscribes.put(s.get("subscribe_id").getAsInt(), s);
        }
        int i = 0;
        for (JsonElement e : copies(seed.getAsJsonArray("articles"))) {
            JsonObject a = e.getAsJsonObject();
            int id = a.get("article_id").getAsInt();
            JsonArray thumbs = new JsonArray();
            for (JsonElement t : a.remove("thumbs").getAsJsonArray()) thumbs.add(img(t.getAsString()));
            a.addProperty("thumbnail", thumbs.toString());
            a.addProperty("img_length", thumbs.size());
            if (a.has("video")) {
                JsonObject v = new JsonObject();
                v.addProperty("video_url", "{base}/media/" + id + ".mp4");
                v.addProperty("video_name", a.remove("video").getAsString());
                v.add("video_time", a.get("video_time"));
                a.addProperty("content", v.toString());
            }
            if (a.has("gallery")) {
                JsonArray gallery = new JsonArray();
                for (JsonElement g : a.remove("gallery").getAsJsonArray()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("img_url", img(g.getAsJsonArray().get(0).getAsString()));
                    item.addProperty("img_describe", g.getAsJsonArray().get(1).getAsString());
                    gallery.add(item);
                }
                a.addProperty("content", gallery.toString());
                a.addProperty("img_length", gallery.size());
            }
            // a banner row's banners or an applet tile's target, sent as a JSON string like every content
            if (a.has("content") && !a.get("content").isJsonPrimitive()) a.addProperty("content", a.get("content").toString());
            if (a.has("link")) {
                a.addProperty("content", outUrl(H5 + "artical/detail?type=app&id=" + a.remove("link").getAsInt()).toString());
            }
            if (a.has("vertical_img")) a.addProperty("vertical_img", img(a.get("vertical_img").getAsString()));
            if (a.has("top")) {
                a.remove("top");
                topList.add(id);
            }
            if (a.get("article_mode").getAsInt() == 4) a.addProperty("subject_cover", thumbs.get(0).getAsString());
            put(a, "publish_time", now - 5400L * i++, "read_num", 100 + id % 97 * 13, "praise_num", id % 7, "like_num", id % 5);
            articles.put(id, article(a));
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            put(c, "parent_comment_id", 0, "like_num", 0, "is_hot", 1, "create_time", now - 600L * c.get("comment_id").getAsInt());
            comments.put(c.get("comment_id").getAsInt(), c);
        }
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            // an article's banner (url_mode 1) or a link (url_mode 2-4) with its own image colour
            JsonObject a = b.has("article_id") ? articles.get(b.get("article_id").getAsInt()) : null;
            if (a != null) {
                b.addProperty("article_mode", a.get("article_mode").getAsInt());
                b.addProperty("banner_img_url", firstThumb(a));
                b.addProperty("typeId", a.get("type_id").getAsInt());
                b.addProperty("is_subscribe", a.get("subscribe_id").getAsInt() > 0 ? 1 : 0);
            } else {
                b.addProperty("banner_img_url", img(b.remove("img").getAsString()));
            }
            put(b, "hide_title", 0, "url_mode", 1, "article_id", 0, "article_mode", 0, "typeId", 0, "is_subscribe", 0);
            for (String k : new String[]{"out_url", "nativeInfo", "nonativeInfo", "param"}) {
                if (!b.has(k)) b.addProperty(k, "");
            }
            banners.add(b);
        }
        for (JsonElement e : videos) {
            JsonObject v = e.getAsJsonObject();
            v.addProperty("img", img(v.get("img").getAsString()));
            v.addProperty("state_time", now - 3600L * v.get("id").getAsInt());
        }
    }

    /** Seed rows with "copies": n stand for n articles, ids from article_id up, title numbered (%d). */
    private static JsonArray copies(JsonArray seeds) {
        JsonArray all = new JsonArray();
        for (JsonElement e : seeds) {
            JsonObject a = e.getAsJsonObject();
            int n = a.has("copies") ? a.remove("copies").getAsInt() : 0;
            if (n == 0) all.add(a);
            for (int k = 0; k < n; k++) {
                JsonObject c = a.deepCopy();
                c.addProperty("article_id", a.get("article_id").getAsInt() + k);
                c.addProperty("title", String.format(a.get("title").getAsString(), k + 1));
                all.add(c);
            }
        }
        return all;
    }

    /** Fills the fields every article row carries. */
    JsonObject article(JsonObject a) {
        for (String k : TEXT_FIELDS) {
            if (!a.has(k) || a.get(k).isJsonNull()) a.addProperty(k, "");
        }
        if (!a.has("remarks")) a.addProperty("remarks", "{}");
        if (!a.has("label_arr")) a.add("label_arr", new JsonArray());
        long time = a.has("publish_time") ? a.get("publish_time").getAsLong() : System.currentTimeMillis() / 1000;
        put(a, "publish_time", time, "create_time", time, "update_time", time, "status", 3, "delete_time", 0, "is_comment", 1,
                "is_original", 1, "is_index", 0, "data_type", 1, "thumbnail_style", 0, "img_shape", 0, "vertical_img_shape", 1,
                "subscribe_id", 0, "is_share", 0, "video_time", 0, "read_num", 0, "praise_num", 0, "like_num", 0, "type_id", 0,
                "read_init_num", 0, "read_multiplier", 1, "float_name_hide", 0);
        a.addProperty("type_name", typeName(types, a.get("type_id").getAsInt()));
        return a;
    }

    static JsonObject outUrl(String url) {
        JsonObject out = new JsonObject();
        out.addProperty("url_mode", 1);
        out.addProperty("out_url", url);
        out.addProperty("param", "");
        JsonObject info = new JsonObject();
        info.addProperty("article_id", "");
        info.addProperty("article_mode", "");
        out.add("article_info", info);
        JsonObject nativeInfo = new JsonObject();
        nativeInfo.addProperty("android_info", "");
        out.add("nativeInfo", nativeInfo);
        JsonObject noNativeInfo = new JsonObject();
        noNativeInfo.addProperty("index_url", "");
        noNativeInfo.addProperty("android_info", "");
        out.add("noNativeInfo", noNativeInfo);
        return out;
    }

    static String img(String color) {
        return "{base}/img/" + color + ".png";
    }

    static String firstThumb(JsonObject a) {
        JsonArray thumbs = JsonParser.parseString(a.get("thumbnail").getAsString()).getAsJsonArray();
        return thumbs.size() == 0 ? img("9e9e9e") : thumbs.get(0).getAsString();
    }

    static String typeName(JsonArray list, int typeId) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("type_id").getAsInt() == typeId) return e.getAsJsonObject().get("type_name").getAsString();
        }
        return "";
    }

    /** Sets each key/value pair the object does not have yet. */
    static void put(JsonObject o, Object... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) {
            if (!o.has((String) keyValues[i])) o.addProperty((String) keyValues[i], (Number) keyValues[i + 1]);
        }
    }

    synchronized int nextId() {
        return ++nextId;
    }

    // ---- members

    Integer memberOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    JsonObject signIn(int memberId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, memberId);
        JsonObject data = new JsonObject();
        JsonObject info = members.get(memberId).deepCopy();
        info.addProperty("token", token);
        data.add("member_info", info);
        data.addProperty("token", token);
        return data;
    }

    JsonObject login(String name) {
        for (JsonObject m : members.values()) {
            if (name.equals(m.get("member_name").getAsString()) || name.equals(m.get("member_nickname").getAsString())) {
                return signIn(m.get("member_id").getAsInt());
            }
        }
        int id = members.size() + 1;
        JsonObject m = new JsonObject();
        m.addProperty("member_id", id);
        m.addProperty("member_code", String.format("M%04d", id));
        m.addProperty("member_name", name);
        m.addProperty("member_nickname", name);
        m.addProperty("head_pic", img(String.format("%06x", name.hashCode() & 0x7f7f7f)));
        m.addProperty("mobile", "");
        m.addProperty("site_code", "tenma01zx");
        members.put(id, m);
        return signIn(id);
    }

    JsonObject memberBrief(int memberId) {
        JsonObject m = members.get(memberId);
        JsonObject brief = new JsonObject();
        for (String k : new String[]{"head_pic", "member_name", "member_nickname"}) brief.add(k, m.get(k));
        return brief;
    }

    // ---- per-member marks

    boolean flag(Integer member, String kind, Object id) {
        return member != null && flags.contains(member + ":" + kind + ":" + id);
    }

    /** Returns true when the mark changed. */
    boolean setFlag(int member, String kind, Object id, boolean on) {
        String key = member + ":" + kind + ":" + id;
        return on ? flags.add(key) : flags.remove(key);
    }

    /** Points are given once per member, action and item. */
    int point(int member, String action, Object id, int value) {
        return setFlag(member, "point-" + action, id, true) ? value : 0;
    }

    // ---- rows

    /** Published articles the member has not hidden, newest first. */
    List<JsonObject> visible(Integer member) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : articles.values()) {
            int id = a.get("article_id").getAsInt();
            if (a.get("status").getAsInt() == 3 && !flag(member, "hide", id)) list.add(a);
        }
        list.sort((x, y) -> Long.compare(y.get("publish_time").getAsLong(), x.get("publish_time").getAsLong()));
        return list;
    }

    static boolean modeIn(JsonObject a, String modes) {
        return modes == null || modes.isEmpty() || Arrays.asList(modes.split(",")).contains(a.get("article_mode").getAsString());
    }

    static boolean hasMark(JsonObject a, String mark) {
        if (mark == null || mark.isEmpty()) return true;
        for (JsonElement e : a.getAsJsonArray("label_arr")) {
            if (mark.equals(e.getAsString())) return true;
        }
        return false;
    }

    /** An article row as the lists and the detail send it, with the member's own state. */
    JsonObject row(JsonObject a, Integer member) {
        JsonObject r = a.deepCopy();
        int id = a.get("article_id").getAsInt();
        r.addProperty("is_like", flag(member, "like", id));
        r.addProperty("is_praise", flag(member, "praise", id) ? 1 : 0);
        int count = 0;
        for (JsonObject c : comments.values()) {
            if (c.get("article_id").getAsInt() == id) count++;
        }
        r.addProperty("comment_num", count);
        int subscribeId = a.get("subscribe_id").getAsInt();
        r.addProperty("is_subscribe", subscribeId > 0 ? 1 : 0);
        JsonObject s = subscribes.get(subscribeId);
        if (s != null) {
            JsonObject brief = new JsonObject();
            for (String k : new String[]{"subscribe_id", "name", "head_logo", "is_open", "delete_time"}) brief.add(k, s.get(k));
            brief.addProperty("is_like", flag(member, "follow", subscribeId));
            r.add("subscribe_list", brief);
        }
        JsonArray links = new JsonArray();
        JsonObject link = new JsonObject();
        link.add("type_id", a.get("type_id"));
        link.add("type_name", a.get("type_name"));
        links.add(link);
        r.add("link_type_name", links);
        r.remove("subjects");
        return r;
    }

    JsonObject subscribeRow(JsonObject s, Integer member) {
        JsonObject r = s.deepCopy();
        int id = s.get("subscribe_id").getAsInt();
        int count = 0;
        for (JsonObject a : articles.values()) {
            if (a.get("subscribe_id").getAsInt() == id && a.get("status").getAsInt() == 3) count++;
        }
        r.addProperty("article_num", count);
        r.addProperty("is_follow", flag(member, "follow", id) ? 1 : 0);
        r.addProperty("is_like", flag(member, "follow", id));
        return r;
    }

    /** {list, total, totalPage, type} for page (from 1) of the rows. */
    static JsonObject page(List<JsonObject> rows, int page, int size) {
        page = Math.max(page, 1);
        size = size <= 0 ? 20 : size;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) list.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", rows.size());
        data.addProperty("totalPage", (rows.size() + size - 1) / size);
        data.addProperty("type", "");
        return data;
    }
}
