/*
 * Shared base for Robolectric tests of the detail screens. Before each test it starts the test
 * server and clears the model's process-wide singleton by reflection. After each test it dismisses
 * every shown dialog, takes every screen opened through open() down through pause, stop and
 * destroy, and then drains the main looper. Subclasses open screens with open() so they are
 * tracked, and use leaveAndReturn to act as a user who leaves a screen and comes back. They check
 * what the app sent by querying the server directly through detail, comment and awaitServer.
 */
package com.pelnelix.ventures.tm_news.view.detail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;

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

/** Starts the stand-in server, opens detail screens and closes them (and their dialogs) after each test. */
public abstract class DetailTestBase {
    /**
     * Counter put into each signed-in member's name next to System.nanoTime, so every signIn in
     * the process asks for a distinct name; being static, it keeps counting across tests and
     * subclasses.
     */
    private static int members;
    protected final Context context = RuntimeEnvironment.getApplication();
    /**
     * Controllers of the screens opened by open(); closeScreens walks them and leaveAndReturn
     * finds screens in them. JUnit makes a new instance for each test method, so the list starts
     * empty in every test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        TestServer.start(context);
        // the process-wide model keeps the Application it was made with; each test has a new one
        Field model = NewsModelImpl.class.getDeclaredField("instance");
        model.setAccessible(true);
        // field.set with a null target writes the static field; the null value drops the model
        // left over from the previous test.
        model.set(null, null);
    }

    @After
    public void closeScreens() {
        // Dialogs are dismissed before their screens are destroyed, so no dialog is left showing
        // over a destroyed screen or into the next test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        for (ActivityController<?> controller : controllers) {
            // pause, stop, destroy walks the lifecycle back down from the resumed state that
            // setup() left the screen in.
            controller.pause().stop().destroy();
        }
        // Runs the tasks that the dismissals and lifecycle calls posted to the main looper, so
        // they finish inside this test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives create, start, postCreate, resume and visible, so the returned activity
        // is resumed and attached to a window before the test touches its views.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The user leaves the screen and comes back to it. */
    protected void leaveAndReturn(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                // Matching is by identity, so only the given screen gets onPause then onResume; a
                // screen not opened through open() is not found and nothing happens.
                controller.pause().resume();
            }
        }
    }

    protected static Intent article(Class<?> type, int id, int mode) {
        // The article id goes under "id" and the display mode under "type"; for example
        // article(GalleryDetailActivity.class, 501, 3) targets article 501 in mode 3.
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id).putExtra("type", mode);
    }

    /** Signs a new member in on the server and stores the user as the login screen does. */
    protected TMUser signIn() throws Exception {
        return TestServer.signIn("detail-" + (++members) + "-" + System.nanoTime());
    }

    protected static JsonObject detail(int articleId, String token) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("article_id", articleId);
        // Returns only the "data" object of the server's reply for one article, read with the
        // given token.
        return TestServer.call("/tenma01zx_eqlil/Article/getArticleOne", body, token).getAsJsonObject("data");
    }

    protected static JsonObject comment(int articleId, int parent, String content, TMUser user) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("article_id", articleId);
        body.addProperty("parent_comment_id", parent);
        body.addProperty("index", 1);
        body.addProperty("page_size", 100);
        // Reads up to 100 comments of the first page under the given parent and returns the first
        // whose content equals content exactly, or null when none matches; a null user sends no
        // token.
        for (JsonElement c : TestServer.call("/tenma01zx_eqlil/Comment/getCommentList", body, user == null ? null : user.getToken())
                .getAsJsonObject("data").getAsJsonArray("list")) {
            if (content.equals(c.getAsJsonObject().get("content").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** Waits (running the main looper) until the server-side condition holds. */
    protected static void awaitServer(Callable<Boolean> condition) throws InterruptedException {
        TestServer.await(() -> {
            try {
                // An exception from the condition counts as false, so a failing request is polled
                // again instead of ending the test.
                return condition.call();
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** Taps a list row where the app listens for it (the row or its first clickable part other than "more"). */
    protected static boolean tapRow(View view) {
        // Depth-first search: a view with a click listener is clicked unless it is the row's
        // "more" control, whose id is skipped so the tap does not open that menu. Otherwise the
        // children are tried in order and the first that takes the click stops the search; false
        // means nothing in the subtree was clickable.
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
        // Moves the main looper's clock forward by millis and runs every task due by then, so
        // delayed posts fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
