/*
 * Opens the two web-container screens the way the list screen does, through
 * ActivityUtil.goNativeArticle, and checks what they load and what their JavaScript bridge does.
 * openSpecial builds an article with mode 4 and expects NewsSpecialWebContainerActivity.
 * openExternalLink first fetches a column's article list from the test server and opens row 105,
 * expecting NewsWebContainerActivity. Each started intent is taken from the list activity's shadow
 * and launched as a real activity, so its fragment loads the page. The bridge tests post JSON
 * commands to the object registered as "android" and watch the default EventBus and the next
 * started activity.
 */
package com.pelnelix.ventures.tm_news.view.jsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.share.util.TMShareUtil;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.view.NewsTransferActivity;
import com.pelnelix.ventures.tm_news.view.detail.GalleryDetailActivity;
import com.pelnelix.ventures.tm_subscribe.event.RefreshFollowedSubscribeEvent;
import com.tianma.tm_new_time.container.TMWebContainerFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {

    /**
     * The application context, used both to start the test server and for model calls.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private NewsBaseActivity list;

    public static class FollowCatcher {
        int events;

        @Subscribe
        public void on(RefreshFollowedSubscribeEvent event) {
            events++;
        }
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start(context);
        list = Robolectric.buildActivity(NewsBaseActivity.class).setup().get();
    }

    /** The system WebView inside the container fragment's X5 page. */
    private static WebView pageOf(Activity activity) {
        // Relies on this exact nesting: the container layout holds the X5 view, and that view's
        // first child is the system WebView whose shadow records loads and bridges.
        ViewGroup box = activity.findViewById(R.id.flWebContainer);
        return (WebView) ((ViewGroup) box.getChildAt(0)).getChildAt(0);
    }

    /**
     * Takes the next activity the list screen started and fails if it is not of the expected
     * class. It then builds that activity from the same intent, so it runs as it would after a
     * real launch.
     */
    private <T extends Activity> T openStarted(Class<T> type) {
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private Activity openSpecial() {
        // An article with article_mode 4 is expected to open the special-topic container;
        // goNativeArticle only starts the intent, and openStarted launches it.
        ActivityUtil.getInstance().goNativeArticle(list, GsonUtil.gson.fromJson("{\"article_id\":601,\"article_mode\":4}", ListV3Item.class));
        return openStarted(NewsSpecialWebContainerActivity.class);
    }

    private Activity openExternalLink() throws Exception {
        // Asks for column 1's first page of 20 rows across article modes 1 to 6.
        JsonObject body = new JsonObject();
        body.addProperty("type_id", 1);
        body.addProperty("index", 1);
        body.addProperty("page_size", 20);
        body.addProperty("article_modes", "1,2,3,4,5,6");
        AtomicReference<JsonObject> rows = new AtomicReference<>();
        // The callback arrives asynchronously, so the rows are held in an AtomicReference and the
        // test waits until it is set.
        NewsModelImpl.getInstance(context).getTypeArticleListV3(body, new RxNewsBaseCallBack<JsonObject>(context) {
            @Override
            protected void OnNext(Object tag, int code, String msg, JsonObject data) {
                rows.set(data);
            }
        });
        TestServer.await(() -> rows.get() != null);
        // Only the row with article_id 105 is opened, and it is built from the server's own JSON
        // so its fields match what the list would pass; if no row matched, openStarted fails
        // because nothing was started.
        for (JsonElement row : rows.get().getAsJsonArray("list")) {
            if (row.getAsJsonObject().get("article_id").getAsInt() == 105) {
                ActivityUtil.getInstance().goNativeArticle(list, GsonUtil.gson.fromJson(row, ListV3Item.class));
            }
        }
        return openStarted(NewsWebContainerActivity.class);
    }

    @Test
    public void specialTopicLoadsTheServersSpecialPage() throws Exception {
        String url = shadowOf(pageOf(openSpecial())).getLastLoadedUrl();

        // The URL ends in a timestamp parameter, so only its prefix is compared, and the actual
        // URL is given as the failure message.
        assertTrue(url, url.startsWith(TMServerConfig.BASE_URL
                + "/application/tenma01zx_eqlil/view/h5/index.html#/pages/special/index?id=601&timestamp="));
        // Fetching the URL from the test server confirms it is served and that the body holds
        // subject_content.
        try (Response page = TestServer.send(url, null, null)) {
            assertEquals(200, page.code());
            assertTrue(page.body().string().contains("subject_content"));
        }
    }

    @Test
    public void externalLinkArticleOpensItsOutUrlInTheWebContainer() throws Exception {
        Activity page = openExternalLink();

        Intent intent = page.getIntent();
        // type 2, is_force_new_js and the model name are the extras goNativeArticle put into the
        // intent for this external-link row.
        assertEquals(2, intent.getIntExtra("type", 0));
        assertTrue(intent.getBooleanExtra("is_force_new_js", false));
        assertEquals("外链：城市公交线路查询", intent.getStringExtra("model_name"));
        String url = shadowOf(pageOf(page)).getLastLoadedUrl();
        // The loaded URL is the server's H5 article-detail page with id 101, taken from the row's
        // link and not from its own id 105.
        assertEquals(TMServerConfig.BASE_URL + "/application/tenma01zx_eqlil/view/h5/index.html#/pages/artical/detail?type=app&id=101", url);
    }

    @Test
    public void shareButtonOpensTheSharePanelForThePage() throws Exception {
        Activity page = openExternalLink();

        View share = page.findViewById(R.id.rlWebContainerRight);
        assertEquals(View.VISIBLE, share.getVisibility());
        // The right-hand header button opens the share dialog, and choosing WeChat in it sets the
        // share utility's intent type.
        share.performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        panel.findViewById(R.id.tm_share_wechat).performClick();
        assertEquals(TMShareUtil.TYPE_WECHAT, TMShareUtil.getInstance(page).getmIntentType());
    }

    @Test
    public void pageBridgePostsTheFollowRefreshAndOpensNativeArticles() {
        Activity page = openSpecial();
        // The container fragment registers its JsBridge on the system WebView under the name
        // android.
        TMWebContainerFragment.JsBridge bridge = (TMWebContainerFragment.JsBridge) shadowOf(pageOf(page)).getJavascriptInterface("android");
        FollowCatcher catcher = new FollowCatcher();
        EventBus.getDefault().register(catcher);

        // doFollowSubscribe must post exactly one refresh event. goToNativeComponents with src
        // GoNativeArticleActivity and articleMode 3 must open the gallery detail for article 501.
        bridge.postMessage("{\"fcName\":\"doFollowSubscribe\",\"data\":{}}");
        bridge.postMessage("{\"fcName\":\"goToNativeComponents\",\"data\":{\"androidInfo\":{\"src\":\"GoNativeArticleActivity\","
                + "\"paramStr\":\"{\\\"articleId\\\":501,\\\"articleMode\\\":3}\"}}}");
        // The main looper is idled before unregistering; otherwise an event handled later would
        // miss the catcher and the count would stay 0.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(catcher);

        assertEquals(1, catcher.events);
        Intent gallery = shadowOf(page).getNextStartedActivity();
        assertEquals(GalleryDetailActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(501, gallery.getIntExtra("id", 0));
        assertEquals(1, gallery.getIntExtra("article_source", 0));
    }

    @Test
    public void onlyTheServersPagesOpenAScreenByItsClassName() {
        Activity page = openSpecial();
        TMWebContainerFragment.JsBridge bridge = (TMWebContainerFragment.JsBridge) shadowOf(pageOf(page)).getJavascriptInterface("android");
        // Here src is a full class name, so the bridge is asked to start a screen by its class.
        String open = "{\"fcName\":\"goToNativeComponents\",\"data\":{\"androidInfo\":{\"src\":\""
                + NewsTransferActivity.class.getName() + "\",\"paramStr\":\"{\\\"articleId\\\":501,\\\"articleMode\\\":3}\"}}}";

        bridge.postMessage(open);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NewsTransferActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // Once the page has navigated to an outside host, the same command must start nothing, so
        // launches by class name work only while the server's page is shown.
        pageOf(page).loadUrl("https://example.org/news.html");
        bridge.postMessage(open);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
