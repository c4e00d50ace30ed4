package com.pelnelix.ventures.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.standin.server.StandinServer;
import com.pelnelix.ventures.widget.toast.TMToast;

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

    private TestServer() {
    }

    public static synchronized StandinServer start(Context context) throws Exception {
        if (server == null) {
            server = new StandinServer(0);
            server.start();
            TMServerConfig.BASE_URL = server.getBaseUrl();
        }
        TMToast.init(context);
        return server;
    }

    /** Runs the main looper until the condition holds (replies are delivered on the main thread). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no reply from the stand-in server", condition.getAsBoolean());
    }

    /** Signs a member in by name, as the stand-in login screen does, and returns the token. */
    public static String login(String name) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        Request request = new Request.Builder().url(server.getBaseUrl() + "/api/standin/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
        }
    }
}
