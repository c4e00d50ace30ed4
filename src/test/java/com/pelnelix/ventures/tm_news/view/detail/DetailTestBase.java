package com.pelnelix.ventures.tm_news.view.detail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.util.GsonUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Starts the stand-in server, opens detail screens and closes them (and their dialogs) after each test. */
public abstract class DetailTestBase {
    private static int members;
    protected final Context context = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        TestServer.start(context);
        // the process-wide model keeps the Application it was made with; each test has a new one
        Field model = NewsModelImpl.class.getDeclaredField("instance");
        model.setAccessible(true);
        model.set(null, null);
    }

    @After
    public void closeScreens() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The user leaves the screen and comes back to it. */
    protected void leaveAndReturn(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
    }

    protected static Intent article(Class<?> type, int id, int mode) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id).putExtra("type", mode);
    }

    /** Signs a new member in on the server and stores the user as the login screen does. */
    protected TMUser signIn() throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("name", "detail-" + (++members) + "-" + System.nanoTime());
        JsonObject data = call("/api/standin/login", body, null).getAsJsonObject("data");
        TMUser user = GsonUtil.gson.fromJson(data.get("member_info"), TMUser.class);
        user.setToken(data.get("token").getAsString());
        TMSharedPUtil.saveTMUser(context, user);
        return user;
    }

    /** One plain (unencrypted) request to the stand-in server, as another client would send it. */
    protected static JsonObject call(String path, JsonObject body, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(TMServerConfig.BASE_URL + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()));
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    protected static JsonObject detail(int articleId, String token) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("article_id", articleId);
        return call("/tenma01zx_eqlil/Article/getArticleOne", body, token).getAsJsonObject("data");
    }

    /** Waits (running the main looper) until the server-side condition holds. */
    protected static void awaitServer(Callable<Boolean> condition) throws InterruptedException {
        TestServer.await(() -> {
            try {
                return condition.call();
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** Taps a list row where the app listens for it (the row or its first clickable part other than "more"). */
    protected static boolean tapRow(View view) {
        if (view.hasOnClickListeners() && view.getId() != R.id.news_handle_option) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapRow(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
