package com.pelnelix.ventures.tm_news.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.RxSubscriber;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.server.NewsApiManager;
import com.pelnelix.ventures.tm_news.server.NewsApiService;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@RunWith(RobolectricTestRunner.class)
public class NewsModelImplTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** code and data as RxNewsBaseCallBack hands them on */
    private static class Reply {
        /**
         * Only the code and data of the OnNext call are kept; the tag and message are dropped.
         */
        int code;
        JsonObject data;
    }

    @Before
    public void startServer() throws Exception {
        // TestServer.start builds the server only while none exists in this sandbox; later calls
        // only re-initialise the toast and return the same server.
        TestServer.start(context);
    }

    private RxNewsBaseCallBack<JsonObject> into(AtomicReference<Reply> result) {
        return new RxNewsBaseCallBack<JsonObject>(context) {
            @Override
            protected void OnNext(Object tag, int code, String msg, JsonObject data) {
                Reply reply = new Reply();
                reply.code = code;
                reply.data = data;
                result.set(reply);
            }
        };
    }

    private static Reply await(AtomicReference<Reply> result) throws InterruptedException {
        // TestServer.await asserts the condition, so a missing reply fails the test here. It then
        // waits until no Rx task has run for a while, so the reply cannot leak into the next test.
        TestServer.await(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void encryptedPostIsDecryptedByTheServerAndTheReplyByTheClient() throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("type_id", 2);
        body.addProperty("index", 1);
        body.addProperty("page_size", 20);
        body.addProperty("article_modes", "1,2,3,4,5,6");
        AtomicReference<Reply> result = new AtomicReference<>();
        // getInstance is the encrypting model: the body goes out encrypted and the reply is
        // decrypted, which the EncryptInterceptor log check at the end confirms.
        NewsModelImpl.getInstance(context).getTypeArticleListV3(body, into(result));

        Reply reply = await(result);
        assertEquals(200, reply.code);
        JsonArray list = reply.data.getAsJsonArray("list");
        // Type 2 yields three rows on the server, each of type 2, and they all fit on one page of
        // 20, so totalPage is 1.
        assertEquals(3, list.size());
        for (JsonElement row : list) {
            assertEquals(2, row.getAsJsonObject().get("type_id").getAsInt());
        }
        assertEquals(1, reply.data.get("totalPage").getAsInt());
        assertTrue(ShadowLog.getLogsForTag("EncryptInterceptor").stream().anyMatch(log -> "decrypt data".equals(log.msg)));
    }

    @Test
    public void getQueryReachesTheServerEncryptedAndPlain() throws Exception {
        Map<String, Object> query = new HashMap<>();
        query.put("article_id", 101);
        query.put("parent_comment_id", 2);
        query.put("index", 1);
        query.put("page_size", 20);
        AtomicReference<Reply> replies = new AtomicReference<>();
        NewsModelImpl.getInstance(context).getCommentList(null, query, into(replies));
        JsonArray list = await(replies).data.getAsJsonArray("list");
        // Every row's parent must be comment 2, which shows that the encrypted query parameters
        // reached the server.
        assertTrue(list.size() >= 2);
        for (JsonElement row : list) {
            assertEquals(2, row.getAsJsonObject().getAsJsonObject("parent").get("comment_id").getAsInt());
        }

        AtomicReference<Reply> videos = new AtomicReference<>();
        // getInstanceNotEncrypt sends its request in plain form; the keyword search must match
        // exactly one video, whose title is checked.
        NewsModelImpl.getInstanceNotEncrypt(context).videoListAdmin(1, 20, "马拉松", into(videos));
        JsonArray found = await(videos).data.getAsJsonArray("list");
        assertEquals(1, found.size());
        assertEquals("小视频：马拉松起跑", found.get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void memberCallIsRefusedWith501WithoutTokenAndAnsweredWithOne() throws Exception {
        AtomicReference<Reply> anonymous = new AtomicReference<>();
        // Without a token the server answers with code 501, and that refusal still reaches OnNext
        // rather than an error path.
        NewsModelImpl.getInstance(context).hideArticle(null, "102", "不感兴趣", into(anonymous));
        assertEquals(501, await(anonymous).code);

        String token = TestServer.signIn("tester").getToken();
        AtomicReference<Reply> member = new AtomicReference<>();
        NewsModelImpl.getInstance(context).hideArticle(token, "102", "不感兴趣", into(member));
        assertEquals(200, await(member).code);
    }

    @Test
    public void baseCallbackMapsAnObjectDataButHandsOnTheEnvelopeForAnArray() throws Exception {
        AtomicReference<Reply> config = new AtomicReference<>();
        // With object data the callback maps data itself, so the result has app_style but no
        // envelope code field.
        NewsModelImpl.getInstance(context).getConfigList("", into(config));
        JsonObject data = await(config).data;
        assertEquals("1", data.get("app_style").getAsString());
        assertFalse(data.has("code"));

        // A manager is built by hand with the RxJava2 adapter and the current base URL.
        // RxSubscriber wraps the same kind of callback, tagged with the endpoint path.
        NewsApiManager manager = new NewsApiManager.Builder(context).baseUrl(TMServerConfig.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        AtomicReference<Reply> banners = new AtomicReference<>();
        manager.call(manager.create(NewsApiService.class).getBannerList(),
                new RxSubscriber<>("/tenma01zx_eqlil/Article/getBannerList", into(banners)));
        // Here data is an array, so the callback passes on the whole envelope; its code is 200 and
        // its data array holds seven banners.
        JsonObject envelope = await(banners).data;
        assertEquals(200, envelope.get("code").getAsInt());
        assertEquals(7, envelope.getAsJsonArray("data").size());
    }
}
