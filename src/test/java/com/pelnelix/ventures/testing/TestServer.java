package com.pelnelix.ventures.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.standin.server.StandinServer;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.widget.toast.TMToast;

import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One in-process stand-in server per test sandbox (the app's singletons keep the first BASE_URL).
 */
public final class TestServer {

    private static StandinServer server;
    /** Rx tasks (the app's requests run as such on the io threads) now running, and when one was last scheduled. */
    private static final AtomicInteger running = new AtomicInteger();
    private static final AtomicLong lastScheduled = new AtomicLong();

    private TestServer() {
    }

    public static synchronized StandinServer start(Context context) throws Exception {
        if (server == null) {
            server = new StandinServer(0);
            server.start();
            TMServerConfig.BASE_URL = server.getBaseUrl();
            RxJavaPlugins.setScheduleHandler(task -> {
                lastScheduled.set(System.nanoTime());
                return () -> {
                    running.incrementAndGet();
                    try {
                        task.run();
                    } finally {
                        running.decrementAndGet();
                    }
                };
            });
        }
        TMToast.init(context);
        return server;
    }

    /**
     * Runs the main looper until the condition holds (replies are delivered on the main thread),
     * then until the requests still out have been answered, so that no late reply changes the
     * screen under the test or reaches the next one.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no reply from the stand-in server", condition.getAsBoolean());
        for (int i = 0, quiet = 0; i < 500 && quiet < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            quiet = running.get() == 0 && System.nanoTime() - lastScheduled.get() > 30_000_000L ? quiet + 1 : 0;
        }
    }

    /** Signs the named member in through the server and stores the user as the stand-in login screen does. */
    public static TMUser signIn(String name) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        return saveUser(call("/api/standin/login", body, null).getAsJsonObject("data"));
    }

    /** Stores the member a reply names ({member_info, token}) as the stand-in login screen does. */
    public static TMUser saveUser(JsonObject data) {
        TMUser user = GsonUtil.gson.fromJson(data.get("member_info"), TMUser.class);
        user.setToken(data.get("token").getAsString());
        TMSharedPUtil.saveTMUser(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** One plain (unencrypted) request to the server as another client would send it (a GET without body); its reply. */
    public static JsonObject call(String path, JsonObject body, String token) throws IOException {
        RequestBody json = body == null ? null : RequestBody.create(MediaType.parse("application/json"), body.toString());
        try (Response response = send(TMServerConfig.BASE_URL + path, json, token)) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The server's raw answer to a GET (no body) or POST of url; the caller closes it. */
    public static Response send(String url, RequestBody body, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (body != null) {
            request.post(body);
        }
        if (token != null) {
            request.header("token", token);
        }
        return new OkHttpClient().newCall(request.build()).execute();
    }
}
