/*
 * Stand-in for the app's news server (the real one can't be had here): a plain JDK HTTP server on 127.0.0.1
 * that serves the app's API endpoints (the routes below) from StandinStore. When a request carries the encrypt
 * headers it decrypts tm_encrypt_data and encrypts the reply's data with the app's own Encrypt class.
 * It also serves the stand-in sign-in (POST /api/standin/login {name}), validate codes, uploads
 * (POST /api/standin/upload?name=..., served back under /uploads/), generated PNGs (/img/<rrggbb>.png)
 * and the H5 article page. Alone: main(port [app_style]); from tests: new StandinServer(0).start().
 */
package com.pelnelix.ventures.standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnelix.ventures.tools.encrypt.Encrypt;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class StandinServer {

    interface Handler {
        JsonElement handle(Req r) throws Fail;
    }

    static class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: query and body merged into p, the signed-in member (or null). */
    static class Req {
        JsonObject p = new JsonObject();
        Integer member;
        String msg = "success";
        byte[] body;

        String s(String key) {
            JsonElement e = p.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static final String A = "/tenma01zx_eqlil/";
    private static final String H5_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>详情</title></head>"
            + "<body style=\"font-family:sans-serif;padding:12px\"><h2 id=\"t\">加载中…</h2><div id=\"c\"></div><script>"
            + "var m=location.hash.match(/[?&]id=(\\d+)/),x=new XMLHttpRequest();"
            + "x.open('POST','/tenma01zx_eqlil/Article/getArticleOne');x.setRequestHeader('Content-Type','application/json');"
            + "x.onload=function(){var r=JSON.parse(x.responseText),d=r.data||{},h='';"
            + "document.getElementById('t').textContent=d.title||r.msg;"
            + "if(d.article_mode==1)h=d.content;else h='<p>'+(d.summary||'')+'</p>';"
            + "(d.subject_content||[]).forEach(function(s){h+='<h3>'+s.column_name+'</h3>';"
            + "s.article_content.forEach(function(a){h+='<p onclick=\"go('+a.article_id+','+a.article_mode+')\">'+a.title+'</p>';});});"
            + "document.getElementById('c').innerHTML=h;};"
            + "x.send(JSON.stringify({article_id:m?+m[1]:0}));"
            + "function go(i,k){window.android&&android.postMessage(JSON.stringify({fcName:'goToNativeComponents',data:{androidInfo:"
            + "{src:'GoNativeArticleActivity',paramStr:JSON.stringify({articleId:i,articleMode:k})}}}));}</script></body></html>";

    private final StandinStore store = new StandinStore();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> gated = new HashSet<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Random random = new Random();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    public StandinServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        routes();
    }

    public static void main(String[] args) throws Exception {
        StandinServer server = new StandinServer(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
        if (args.length > 1) server.setConfig("app_style", args[1]);
        server.start();
        System.out.println("Stand-in server at " + server.getBaseUrl());
        Thread.currentThread().join();
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** Changes one getConfigList value, e.g. app_style "2" for the banner home. */
    public void setConfig(String key, String value) {
        synchronized (store) {
            store.config.addProperty(key, value);
        }
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = readAll(ex.getRequestBody());
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.substring(5, path.length() - 4)));
            } else if (path.startsWith("/uploads/")) {
                byte[] file;
                synchronized (store) {
                    file = store.uploads.get(path);
                }
                if (file == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, URLConnection.guessContentTypeFromName(path), file);
            } else if (path.endsWith("/view/h5/index.html")) {
                send(ex, 200, "text/html; charset=utf-8", H5_PAGE.getBytes(StandardCharsets.UTF_8));
            } else if (routes.containsKey(path.toLowerCase())) {
                JsonObject reply;
                synchronized (store) {
                    reply = answer(path.toLowerCase(), ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body, base);
                }
                send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String key, String query, Headers headers, byte[] body, String base) {
        String ts = headers.getFirst("tmtimestamp");
        String rand = headers.getFirst("tmrandomnum");
        boolean encrypted = "1".equals(headers.getFirst("tmencrypt")) && ts != null && rand != null;
        Req r = new Req();
        r.body = body;
        JsonObject reply = new JsonObject();
        try {
            if (encrypted && !Encrypt.MD5(Encrypt.encryptBASE64(Encrypt.MD5(ts) + rand) + rand).equals(headers.getFirst("tmencryptkey"))) {
                throw new Fail(500, "加密校验失败");
            }
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) r.p.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
            if (encrypted && r.p.has("tm_encrypt_data")) {
                JsonObject params = object(Encrypt.decrypt(r.p.remove("tm_encrypt_data").getAsString(), ts, rand));
                for (Map.Entry<String, JsonElement> e : params.entrySet()) r.p.addProperty(e.getKey(), decode(e.getValue().getAsString()));
            }
            if (!key.equals("/api/standin/upload")) {
                JsonObject json = object(new String(body, StandardCharsets.UTF_8));
                if (encrypted && json.has("tm_encrypt_data")) {
                    json = object(Encrypt.decrypt(json.get("tm_encrypt_data").getAsString(), ts, rand));
                }
                for (Map.Entry<String, JsonElement> e : json.entrySet()) r.p.add(e.getKey(), e.getValue());
            }
            r.member = store.memberOf(headers.getFirst("token"));
            if (gated.contains(key) && r.member == null) throw new Fail(501, "用户信息过期，请重新登录");
            JsonElement data = routes.get(key).handle(r);
            reply.addProperty("code", 200);
            reply.addProperty("msg", r.msg);
            reply.add("data", data);
        } catch (Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
            reply.add("data", new JsonObject());
        }
        String data = reply.get("data").toString().replace("{base}", base);
        if (encrypted) {
            reply.addProperty("data", Encrypt.encrypt(data, ts, rand));
            reply.addProperty("tmencrypt", "1");
        } else {
            reply.add("data", JsonParser.parseString(data));
        }
        return reply;
    }

    private static JsonObject object(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** Percent-decoding; '+' stays (the app's query values and Base64 use it literally). */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized byte[] png(String hex) throws IOException {
        byte[] bytes = images.get(hex);
        if (bytes == null) {
            BufferedImage image = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
            int rgb = new Color(Integer.parseInt(hex, 16)).getRGB();
            for (int y = 0; y < 100; y++) for (int x = 0; x < 160; x++) image.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            bytes = out.toByteArray();
            images.put(hex, bytes);
        }
        return bytes;
    }

    // ---- endpoints

    private void on(String path, Handler handler) {
        routes.put(path.toLowerCase(), handler);
    }

    private void member(String path, Handler handler) {
        on(path, handler);
        gated.add(path.toLowerCase());
    }

    private void routes() {
        on(A + "Hotwords/getWordsList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (String w : store.hotWords) rows.add(obj("words", w));
            return StandinStore.page(rows, r.i("index", 1), r.i("page_size", 10));
        });
        on("/api/Sensitivewords/getWordsIsCorrect", r -> {
            checkWords(r.s("words"));
            return new JsonObject();
        });
        on("/fcvideo/Video/videoListAdmin", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement v : store.videos) {
                if (v.getAsJsonObject().get("title").getAsString().contains(r.s("key"))) rows.add(v.getAsJsonObject());
            }
            return StandinStore.page(rows, r.i("index", 1), r.i("page_size", 20));
        });
        on(A + "Types/getTypeList", r -> typeBean());
        on(A + "Types/getOneTypeList", r -> typeBean());
        on(A + "Types/getConfigList", r -> store.config);
        on(A + "Article/getBannerList", r -> store.banners);
        on(A + "Article/getIndexAndSearchV3", r -> list(r, a -> a.get("is_index").getAsInt() == 1 && StandinStore.modeIn(a, r.s("article_modes"))));
        on(A + "Article/getRecommendListV3", r -> list(r, a -> a.get("is_index").getAsInt() == 1));
        on(A + "Article/getArticleListV2", r -> list(r, a -> StandinStore.modeIn(a, r.s("article_modes"))));
        on(A + "Article/getArticleList", r -> list(r, a -> ofType(a, r) && StandinStore.modeIn(a, r.s("article_modes"))));
        on(A + "Article/getTypeArticleListV3", r -> "2".equals(r.s("is_two_type")) || columnsOf(r.i("type_id", 0)) == null
                ? list(r, a -> ofType(a, r) && StandinStore.modeIn(a, r.s("article_modes")) && StandinStore.hasMark(a, r.s("mark")))
                : columns(r, columnsOf(r.i("type_id", 0))));
        on(A + "article/listForMarks", r -> list(r, a -> StandinStore.hasMark(a, r.s("mark"))
                && StandinStore.modeIn(a, r.s("article_mode")) && (!r.p.has("type_id") || ofType(a, r))));
        on(A + "Top/GetTopArticleList", r -> {
            JsonArray list = new JsonArray();
            for (int id : store.topList) list.add(store.row(store.articles.get(id), r.member));
            return obj("list", list);
        });
        on(A + "Search/SearchArticle", r -> {
            String keywords = r.s("keywords");
            checkWords(keywords);
            JsonObject page = list(r, a -> a.get("title").getAsString().toLowerCase().contains(keywords.toLowerCase()));
            JsonObject data = obj("total", page.get("total"));
            data.add("data", page.get("list"));
            return data;
        });
        on(A + "Article/getArticleOne", this::detail);
        on(A + "Clientsubscriber/GetArticle", this::detail);
        on(A + "Article/getArticleVideoOne", r -> obj("content", article(r).get("content")));
        on(A + "Articlelike/getLikeNum", r -> obj("like_num", article(r).get("like_num")));
        on(A + "Clientsubscriber/GetWhetherSubscribed", r ->
                obj("subscription_number", article(r).get("subscribe_id").getAsInt() > 0 ? 1 : 0));
        member("/member/Memberfootprint/addFootprint", r -> {
            store.footprints.removeIf(f -> f.get("member_id").getAsInt() == r.member && f.get("article_id").getAsString().equals(r.s("article_id")));
            store.footprints.add(0, record(r));
            return new JsonObject();
        });

        on(A + "Comment/getCommentList", this::commentList);
        member(A + "Comment/addComment", this::addComment);
        member(A + "Comment/likeComment", r -> likeComment(r, true));
        member(A + "Comment/noLikeComment", r -> likeComment(r, false));
        member(A + "Comment/reportComment", r -> {
            store.setFlag(r.member, "report", comment(r).get("comment_id").getAsInt(), true);
            return new JsonObject();
        });
        member(A + "Comment/deleteComment", r -> {
            JsonObject c = comment(r);
            if (c.get("member_id").getAsInt() != r.member) throw new Fail(500, "只能删除自己的评论");
            int id = c.get("comment_id").getAsInt();
            store.comments.values().removeIf(x -> x.get("comment_id").getAsInt() == id || x.get("parent_comment_id").getAsInt() == id);
            r.msg = "删除成功";
            return new JsonObject();
        });

        member(A + "Articlelike/likeArticle", r -> mark(r, "like", "like_num", true, 4));
        member(A + "Articlelike/noLikeArticle", r -> mark(r, "like", "like_num", false, 0));
        member(A + "article/praise", r -> mark(r, "praise", "praise_num", true, 3));
        member(A + "article/cancelPraise", r -> mark(r, "praise", "praise_num", false, 0));
        member(A + "Articleshare/shareArticle", r -> {
            JsonObject a = article(r);
            return obj("point", store.point(r.member, "share", a.get("article_id").getAsInt(), 5));
        });
        member(A + "Article/hideArticle", r -> {
            store.setFlag(r.member, "hide", article(r).get("article_id").getAsInt(), true);
            return new JsonObject();
        });
        member("/member/Memberstar/checkIsStar", r -> {
            JsonObject star = star(r.member, r.s("article_id"));
            return star == null ? new JsonObject() : obj("star_id", star.get("star_id"));
        });
        member("/member/Memberstar/addStar", r -> {
            JsonObject star = star(r.member, r.s("article_id"));
            if (star == null) {
                star = record(r);
                star.addProperty("star_id", store.nextId());
                store.stars.put(star.get("star_id").getAsInt(), star);
            }
            return obj("star_id", star.get("star_id"));
        });
        member("/member/Memberstar/deleteStar", r -> {
            JsonObject star = store.stars.get(r.i("star_id", 0));
            if (star == null || star.get("member_id").getAsInt() != r.member) throw new Fail(500, "收藏不存在");
            store.stars.remove(star.get("star_id").getAsInt());
            return new JsonObject();
        });

        member(A + "creator/typeList", r -> store.creatorTypes);
        member(A + "creator/register", this::register);
        member(A + "creator/mySubscribe", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : store.subscribes.values()) {
                if (s.get("member_id").getAsInt() == r.member) list.add(store.subscribeRow(s, r.member));
            }
            return list;
        });
        member(A + "creator/articleList", this::creatorArticles);
        member(A + "creator/addArticle", r -> publish(r, "add"));
        member(A + "creator/editArticle", r -> publish(r, "edit"));
        member(A + "creator/saveDraft", r -> publish(r, "draft"));
        member(A + "creator/deleteArticle", r -> {
            store.articles.remove(own(r, r.i("article_id", 0)).get("article_id").getAsInt());
            r.msg = "删除成功";
            return new JsonObject();
        });

        on(A + "Search/SearchSubscribe", r -> {
            checkWords(r.s("keywords"));
            JsonArray list = new JsonArray();
            for (JsonObject s : accounts()) {
                if (s.get("name").getAsString().contains(r.s("keywords"))) list.add(store.subscribeRow(s, r.member));
            }
            return list;
        });
        member(A + "Clientsubscriber/GetFollowArticleList", r -> list(r, a -> store.flag(r.member, "follow", a.get("subscribe_id").getAsInt())));
        on(A + "Clientsubscriber/GetArticleList", r -> {
            String subscribeId = r.s("subscribe_id");
            return list(r, a -> {
                JsonObject s = store.subscribes.get(a.get("subscribe_id").getAsInt());
                return s != null && StandinStore.modeIn(a, r.s("article_modes"))
                        && (subscribeId.isEmpty() || ("-99".equals(subscribeId) ? store.flag(r.member, "follow", s.get("subscribe_id").getAsInt())
                        : subscribeId.equals(s.get("subscribe_id").getAsString())))
                        && (!r.p.has("type_id") || s.get("type_id").getAsInt() == r.i("type_id", 0));
            });
        });
        on(A + "ClientSubscriber/getSubscribe", this::subscribeList);
        member(A + "ClientSubscriber/Subscribe", r -> follow(r, true));
        member(A + "ClientSubscriber/Unsubscribe", r -> follow(r, false));
        on(A + "ClientSubscriber/getSubscribeType", r -> obj("list", store.subscribeTypes));
        on(A + "Clientsubscriber/GetSubscribedDetails", r -> store.subscribeRow(account(r.i("subscribe_id", 0)), r.member));
        on(A + "ClientSubscriber/RecommendSubscribe", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : accounts()) {
                if (s.get("is_recommend").getAsInt() == 1) list.add(store.subscribeRow(s, r.member));
            }
            return obj("list", list);
        });

        on("/api/standin/login", r -> {
            String name = r.s("name").trim();
            if (name.isEmpty()) throw new Fail(500, "请输入名字");
            return store.login(name);
        });
        on("/member/Member/getValidateCode", r -> {
            if (!r.s("mobile").matches("1\\d{10}")) throw new Fail(500, "手机号不合法");
            String code = String.format("%06d", random.nextInt(1000000));
            store.validateCodes.put(r.s("mobile"), code);
            System.out.println("validate code for " + r.s("mobile") + ": " + code);
            r.msg = "验证码已发送：" + code;
            return new JsonObject();
        });
        member("/member/Member/bindMobile", r -> {
            if (!r.s("code").equals(store.validateCodes.remove(r.s("mobile")))) throw new Fail(500, "验证码错误");
            store.members.get(r.member).addProperty("mobile", r.s("mobile"));
            r.msg = "绑定成功";
            return store.signIn(r.member);
        });
        on("/api/standin/upload", r -> {
            if (r.body.length == 0) throw new Fail(500, "文件为空");
            String path = "/uploads/" + store.nextId() + "_" + r.s("name").replaceAll("[^A-Za-z0-9._-]", "_");
            store.uploads.put(path, r.body);
            return obj("url", "{base}" + path);
        });
    }

    // ---- endpoint helpers

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else o.addProperty(key, String.valueOf(value));
        return o;
    }

    private JsonObject typeBean() {
        JsonObject data = obj("config", store.typeConfig);
        data.add("list", store.types);
        return data;
    }

    private void checkWords(String text) throws Fail {
        for (String w : store.sensitiveWords) {
            if (text.contains(w)) throw new Fail(20001, "内容含有敏感词");
        }
    }

    /** The secondary columns of a channel shown as styled sections ("type" lists), or null. */
    private JsonArray columnsOf(int typeId) {
        for (JsonElement e : store.types) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("type_id").getAsInt() == typeId && t.has("columns")) return t.getAsJsonArray("columns");
        }
        return null;
    }

    /** A page of column rows, each with its first four articles; "more" pages a column with is_two_type "2". */
    private JsonObject columns(Req r, JsonArray columns) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : columns) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            StandinStore.put(row, "article_id", 0, "thumbnail_style", 0, "small_style_one", 0, "small_style_two", 0,
                    "show_head", 0, "own_style", 1, "display_label", 0);
            JsonArray articles = new JsonArray();
            for (JsonObject a : store.visible(r.member)) {
                if (articles.size() < 4 && a.get("type_id").getAsInt() == row.get("type_id").getAsInt()) articles.add(store.row(a, r.member));
            }
            row.add("article_list", articles);
            rows.add(row);
        }
        JsonObject page = StandinStore.page(rows, r.i("index", 1), r.i("page_size", 20));
        page.addProperty("type", "type");
        return page;
    }

    private static boolean ofType(JsonObject a, Req r) {
        return a.get("type_id").getAsInt() == r.i("type_id", 0);
    }

    /** A page of the member's visible articles that pass the filter ("index" or "page" from 1, "page_size"). */
    private JsonObject list(Req r, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.visible(r.member)) {
            if (filter.test(a)) rows.add(store.row(a, r.member));
        }
        return StandinStore.page(rows, r.p.has("index") ? r.i("index", 1) : r.i("page", 1), r.i("page_size", 20));
    }

    private JsonObject article(Req r) throws Fail {
        JsonObject a = store.articles.get(r.i("article_id", 0));
        if (a == null || a.get("status").getAsInt() != 3) throw new Fail(500, "文章不存在或已下线");
        return a;
    }

    private JsonObject detail(Req r) throws Fail {
        JsonObject a = article(r);
        int id = a.get("article_id").getAsInt();
        if (r.i("need_incr_readnum", 0) == 1) a.addProperty("read_num", a.get("read_num").getAsInt() + 1);
        JsonObject row = store.row(a, r.member);
        row.addProperty("point", r.member == null ? 0 : store.point(r.member, "read", id, 1));
        JsonArray recommend = new JsonArray();
        for (JsonObject other : store.visible(r.member)) {
            if (recommend.size() < 4 && other != a && other.get("type_id").getAsInt() == a.get("type_id").getAsInt()) {
                recommend.add(store.row(other, r.member));
            }
        }
        row.add("recommend_list", recommend);
        JsonArray subjects = new JsonArray();
        if (a.has("subjects")) {
            for (JsonElement e : a.getAsJsonArray("subjects")) {
                JsonObject subject = obj("column_name", e.getAsJsonArray().get(0));
                JsonArray content = new JsonArray();
                List<String> ids = new ArrayList<>();
                for (JsonElement articleId : e.getAsJsonArray().get(1).getAsJsonArray()) {
                    ids.add(articleId.getAsString());
                    content.add(store.row(store.articles.get(articleId.getAsInt()), r.member));
                }
                subject.addProperty("article_ids", String.join(",", ids));
                subject.add("article_content", content);
                subjects.add(subject);
            }
        }
        row.add("subject_content", subjects);
        return row;
    }

    /** The request body as a star or footprint record of the member. */
    private JsonObject record(Req r) {
        JsonObject record = r.p.deepCopy();
        record.addProperty("member_id", r.member);
        record.addProperty("create_time", System.currentTimeMillis() / 1000);
        return record;
    }

    private JsonObject star(int member, String articleId) {
        for (JsonObject star : store.stars.values()) {
            if (star.get("member_id").getAsInt() == member && star.get("article_id").getAsString().equals(articleId)) return star;
        }
        return null;
    }

    /** Like or praise on/off; the counter moves only when the mark changes. */
    private JsonObject mark(Req r, String kind, String counter, boolean on, int points) throws Fail {
        JsonObject a = article(r);
        int id = a.get("article_id").getAsInt();
        if (store.setFlag(r.member, kind, id, on)) a.addProperty(counter, Math.max(0, a.get(counter).getAsInt() + (on ? 1 : -1)));
        JsonObject data = obj(counter, a.get(counter));
        data.addProperty("point", on ? store.point(r.member, kind, id, points) : 0);
        return data;
    }

    private JsonObject comment(Req r) throws Fail {
        JsonObject c = store.comments.get(r.i("comment_id", 0));
        if (c == null) throw new Fail(500, "评论不存在");
        return c;
    }

    private JsonObject commentList(Req r) {
        int articleId = r.i("article_id", 0);
        int parent = r.i("parent_comment_id", 0);
        boolean hot = r.i("is_hot", 0) == 2;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.comments.values()) {
            if (c.get("article_id").getAsInt() == articleId && c.get("parent_comment_id").getAsInt() == parent
                    && (!hot || c.get("is_hot").getAsInt() == 2)) {
                rows.add(commentRow(c, r.member));
            }
        }
        rows.sort((x, y) -> hot ? y.get("like_num").getAsInt() - x.get("like_num").getAsInt()
                : Long.compare(y.get("create_time").getAsLong(), x.get("create_time").getAsLong()));
        return StandinStore.page(rows, r.i("index", 1), r.i("page_size", 20));
    }

    private JsonObject commentRow(JsonObject c, Integer member) {
        JsonObject row = c.deepCopy();
        int id = c.get("comment_id").getAsInt();
        row.add("member", store.memberBrief(c.get("member_id").getAsInt()));
        row.addProperty("is_like", store.flag(member, "clike", id));
        row.addProperty("is_report", store.flag(member, "report", id) ? 1 : 0);
        int replies = 0;
        for (JsonObject x : store.comments.values()) {
            if (x.get("parent_comment_id").getAsInt() == id) replies++;
        }
        row.addProperty("comment_num", replies);
        JsonObject parent = store.comments.get(c.get("parent_comment_id").getAsInt());
        if (parent != null) {
            JsonObject p = obj("member", store.memberBrief(parent.get("member_id").getAsInt()));
            for (String k : new String[]{"create_time", "content", "comment_id"}) p.add(k, parent.get(k));
            p.addProperty("status", 2);
            row.add("parent", p);
        }
        return row;
    }

    private JsonObject addComment(Req r) throws Fail {
        JsonObject a = article(r);
        String content = r.s("content").trim();
        if (content.isEmpty()) throw new Fail(500, "评论内容不能为空");
        checkWords(content);
        int parent = r.i("parent_comment_id", 0);
        if (parent != 0 && !store.comments.containsKey(parent)) throw new Fail(500, "评论不存在");
        JsonObject c = new JsonObject();
        int id = store.nextId();
        c.addProperty("comment_id", id);
        c.add("article_id", a.get("article_id"));
        c.addProperty("member_id", r.member);
        c.addProperty("content", content);
        c.addProperty("parent_comment_id", parent);
        c.addProperty("like_num", 0);
        c.addProperty("is_hot", 1);
        c.addProperty("create_time", System.currentTimeMillis() / 1000);
        store.comments.put(id, c);
        r.msg = "评论成功";
        JsonObject data = obj("comment_id", id);
        data.addProperty("point", store.point(r.member, "comment", a.get("article_id").getAsInt(), 2));
        return data;
    }

    private JsonObject likeComment(Req r, boolean on) throws Fail {
        JsonObject c = comment(r);
        if (store.setFlag(r.member, "clike", c.get("comment_id").getAsInt(), on)) {
            c.addProperty("like_num", Math.max(0, c.get("like_num").getAsInt() + (on ? 1 : -1)));
        }
        return obj("like_num", c.get("like_num"));
    }

    // ---- subscription accounts and creators

    private List<JsonObject> accounts() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : store.subscribes.values()) {
            if (s.get("is_open").getAsInt() != 1 && s.get("delete_time").getAsInt() == 0) list.add(s);
        }
        return list;
    }

    private JsonObject account(int id) throws Fail {
        JsonObject s = store.subscribes.get(id);
        if (s == null) throw new Fail(500, "订阅号不存在");
        return s;
    }

    /** A page of subscription accounts, kept to the followed ones (is_follow 1), a type_id and/or a comma list of subscribe_id when sent. */
    private JsonObject subscribeList(Req r) throws Fail {
        boolean followed = r.i("is_follow", 0) == 1;
        if (followed && r.member == null) throw new Fail(501, "用户信息过期，请重新登录");
        List<String> ids = Arrays.asList(r.s("subscribe_id").split(","));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : accounts()) {
            int id = s.get("subscribe_id").getAsInt();
            if ((!followed || store.flag(r.member, "follow", id))
                    && (!r.p.has("type_id") || s.get("type_id").getAsInt() == r.i("type_id", 0))
                    && (!r.p.has("subscribe_id") || ids.contains(String.valueOf(id)))) {
                rows.add(store.subscribeRow(s, r.member));
            }
        }
        return StandinStore.page(rows, r.i("index", 1), r.i("page_size", 20));
    }

    private JsonObject follow(Req r, boolean on) throws Fail {
        JsonObject s = account(r.i("subscribe_id", 0));
        if (store.setFlag(r.member, "follow", s.get("subscribe_id").getAsInt(), on)) {
            s.addProperty("follow_num", Math.max(0, s.get("follow_num").getAsInt() + (on ? 1 : -1)));
        }
        r.msg = on ? "关注成功" : "已取消关注";
        return new JsonObject();
    }

    /** The member's own creator account (a member registers one at most), or null. */
    private JsonObject ownAccount(Req r) {
        for (JsonObject s : store.subscribes.values()) {
            if (s.get("member_id").getAsInt() == r.member) return s;
        }
        return null;
    }

    private JsonObject register(Req r) throws Fail {
        if (ownAccount(r) != null) throw new Fail(500, "您已注册过创作者账号");
        if (r.s("name").trim().isEmpty()) throw new Fail(500, "请填写名称");
        JsonObject s = new JsonObject();
        int id = store.nextId();
        s.addProperty("subscribe_id", id);
        for (String k : new String[]{"name", "head_logo", "intro_one", "intro_two"}) s.addProperty(k, r.s(k));
        s.addProperty("subscribe_type", r.i("subscribe_type", 2));
        s.addProperty("type_id", r.i("type_id", 0));
        s.addProperty("type_name", StandinStore.typeName(store.creatorTypes, r.i("type_id", 0)));
        s.addProperty("member_id", r.member);
        s.addProperty("create_user_id", r.member);
        s.addProperty("is_recommend", 0);
        s.addProperty("contacts_name", "");
        s.addProperty("contacts_phone", "");
        StandinStore.put(s, "sort", id, "is_open", 2, "delete_time", 0, "follow_num", 0,
                "create_time", System.currentTimeMillis() / 1000, "update_time", System.currentTimeMillis() / 1000);
        store.subscribes.put(id, s);
        r.msg = "注册成功";
        return store.subscribeRow(s, r.member);
    }

    /** A post of one of the member's own accounts. */
    private JsonObject own(Req r, int articleId) throws Fail {
        JsonObject a = store.articles.get(articleId);
        JsonObject s = a == null ? null : store.subscribes.get(a.get("subscribe_id").getAsInt());
        if (s == null || s.get("member_id").getAsInt() != r.member) throw new Fail(500, "文章不存在");
        return a;
    }

    private JsonObject creatorArticles(Req r) throws Fail {
        JsonObject s = account(r.i("subscribe_id", 0));
        if (s.get("member_id").getAsInt() != r.member) throw new Fail(500, "无权查看该账号");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> posts = new ArrayList<>(store.articles.values());
        posts.sort((x, y) -> Long.compare(y.get("update_time").getAsLong(), x.get("update_time").getAsLong()));
        for (JsonObject a : posts) {
            if (a.get("subscribe_id").getAsInt() == s.get("subscribe_id").getAsInt() && a.get("title").getAsString().contains(r.s("title"))
                    && (r.i("article_mode", 0) == 0 || a.get("article_mode").getAsInt() == r.i("article_mode", 0))) {
                rows.add(creatorRow(a, r.member));
            }
        }
        return StandinStore.page(rows, r.i("page", 1), r.i("page_size", 20));
    }

    /** A post as the creator's manage list shows it; video and picture-set content as JSON, not text. */
    private JsonObject creatorRow(JsonObject a, Integer member) {
        JsonObject row = new JsonObject();
        for (String k : new String[]{"article_id", "article_mode", "title", "other_title", "thumbnail_style", "status",
                "create_time", "update_time", "publish_time", "content", "img_shape", "vertical_img", "vertical_img_shape",
                "is_comment", "subscribe_id"}) {
            row.add(k, a.get(k));
        }
        int status = a.get("status").getAsInt();
        String content = a.get("content").getAsString();
        int mode = a.get("article_mode").getAsInt();
        if ((mode == 2 || mode == 3) && !content.isEmpty()) row.add("content", JsonParser.parseString(content));
        row.addProperty("draft_id", status == 1 ? a.get("article_id").getAsInt() : 0);
        row.add("thumbnail", JsonParser.parseString(a.get("thumbnail").getAsString()));
        row.addProperty("is_up", status == 3 ? 2 : 1);
        row.addProperty("remark", "");
        JsonObject counts = store.row(a, member);
        JsonObject extend = new JsonObject();
        for (String k : new String[]{"read_num", "praise_num", "like_num", "comment_num"}) extend.add(k, counts.get(k));
        row.add("extends", extend);
        return row;
    }

    /**
     * addArticle (publish, also a draft by draft_id), editArticle (article_id) and saveDraft (draft_id or draft_from_id);
     * without a subscribe_id (or 0) the post goes to the member's own creator account.
     */
    private JsonObject publish(Req r, String kind) throws Fail {
        JsonObject s = r.i("subscribe_id", 0) == 0 ? ownAccount(r) : null;
        if (s == null) s = account(r.i("subscribe_id", 0));
        if (s.get("member_id").getAsInt() != r.member) throw new Fail(500, "创作者账号不存在");
        if (r.s("title").trim().isEmpty()) throw new Fail(500, "请填写标题");
        JsonObject a;
        if ("edit".equals(kind)) a = own(r, r.i("article_id", 0));
        else if (r.i("draft_id", 0) > 0) a = own(r, r.i("draft_id", 0));
        else {
            a = new JsonObject();
            a.addProperty("article_id", store.nextId());
            if (r.i("draft_from_id", 0) > 0) a.addProperty("draft_from_id", own(r, r.i("draft_from_id", 0)).get("article_id").getAsInt());
        }
        int id = a.get("article_id").getAsInt();
        if ("add".equals(kind) && a.has("draft_from_id")) {
            store.articles.remove(id);
            id = a.remove("draft_from_id").getAsInt();
            a.addProperty("article_id", id);
        }
        for (String k : new String[]{"title", "other_title", "article_mode", "thumbnail_style", "img_shape", "vertical_img",
                "vertical_img_shape", "is_comment"}) {
            if (r.p.has(k)) a.add(k, r.p.get(k));
        }
        a.add("subscribe_id", s.get("subscribe_id"));
        JsonElement content = r.p.get("content");
        a.addProperty("content", content == null || content.isJsonNull() ? "" : content.isJsonPrimitive() ? content.getAsString() : content.toString());
        JsonElement thumbs = r.p.get("thumbnail");
        a.addProperty("thumbnail", thumbs != null && thumbs.isJsonArray() ? thumbs.toString() : "[]");
        a.addProperty("img_length", thumbs != null && thumbs.isJsonArray() ? thumbs.getAsJsonArray().size() : 0);
        a.addProperty("status", "draft".equals(kind) ? 1 : 3);
        a.addProperty("author", s.get("name").getAsString());
        a.addProperty("source", s.get("name").getAsString());
        long now = System.currentTimeMillis() / 1000;
        a.addProperty("update_time", now);
        a.addProperty("publish_time", now);
        store.articles.put(id, store.article(a));
        r.msg = "draft".equals(kind) ? "已保存草稿" : "发布成功";
        JsonObject data = creatorRow(store.articles.get(id), r.member);
        data.addProperty("point", "add".equals(kind) ? store.point(r.member, "publish", id, 6) : 0);
        return data;
    }
}
