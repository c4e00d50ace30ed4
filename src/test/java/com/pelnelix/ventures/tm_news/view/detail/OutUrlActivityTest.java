/*
 * Robolectric tests of the web container screen, reached through the package's web-container
 * intent action, so each test also checks that the action resolves to OutUrlActivity. Type 1 hosts
 * the fragment class named in the url extra, here the news home, configured by the param JSON.
 * Type 2 loads a server-relative path into a web page, or into a different page fragment when the
 * path carries isNewJS=1; tmHideNavgation in the param hides the header. This class does not
 * extend DetailTestBase; it starts the server itself only in the tests that talk to it and builds
 * activities directly.
 */
package com.pelnelix.ventures.tm_news.view.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.view.index.NewsMainFragment;
import com.tianma.tm_new_time.entrance.frag.TmNewJsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class OutUrlActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The web-container action as the app fires it, resolved to its handler. */
    private Intent webContainer(int type, String url, String title, String param) {
        // The extras carry the container type, the target (a class name or a path), the header
        // title and a JSON param string.
        Intent intent = new Intent(context.getPackageName() + ".web.container")
                .putExtra("type", type).putExtra("url", url).putExtra("model_name", title).putExtra("param", param);
        // Flag 0 resolves through the manifest's intent filters; the assertion fails the test if
        // the action stops pointing at this screen.
        ResolveInfo handler = context.getPackageManager().resolveActivity(intent, 0);
        assertEquals(OutUrlActivity.class.getName(), handler.activityInfo.name);
        // Making the intent explicit lets Robolectric build exactly this activity with these
        // extras.
        return intent.setClassName(context, handler.activityInfo.name);
    }

    @Test
    public void typeOneShowsTheNewsHomeForTheGivenColumnsUnderTheContainersHeader() throws Exception {
        TestServer.start(context);
        OutUrlActivity activity = Robolectric.buildActivity(OutUrlActivity.class, webContainer(1,
                NewsMainFragment.class.getName(), "新闻", "{\"tmHideNavgation\":1,\"typeIds\":\"1\"}")).setup().get();

        // The native and the web fragments are both placed in the container with this id.
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.user_center_ll);
        assertTrue(home instanceof NewsMainFragment);
        TestServer.await(() -> home.getChildFragmentManager().findFragmentById(R.id.fl_news_entry) != null);
        // the column's list has loaded, so no reply of this test reaches the next one
        TestServer.await(() -> activity.findViewById(R.id.rv_news_list) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_news_list)).getChildCount() > 0);
        assertEquals("新闻", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.header_ic).getVisibility());
    }

    @Test
    public void typeTwoLoadsTheServersPageAndBackGoesBackInThePageFirst() throws Exception {
        TestServer.start(context);
        String path = "/application/tenma01zx_eqlil/view/h5/index.html#/pages/artical/detail?id=101";
        OutUrlActivity activity = Robolectric.buildActivity(OutUrlActivity.class, webContainer(2, path, "公交线路", null)).setup().get();

        assertEquals("公交线路", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        WebView page = (WebView) activity.getSupportFragmentManager().findFragmentById(R.id.user_center_ll).getView();
        ShadowWebView shadow = shadowOf(page);
        // The relative path is loaded with the app's configured base URL in front.
        assertEquals(TMServerConfig.BASE_URL + path, shadow.getLastLoadedUrl());
        // Fetching the same URL from the test server confirms that the page exists there;
        // try-with-resources closes the response.
        try (Response answer = TestServer.send(shadow.getLastLoadedUrl(), null, null)) {
            assertEquals(200, answer.code());
        }

        // With history present, the header's back control steps back once inside the page and
        // leaves the screen open; with none, system back finishes the screen.
        shadow.setCanGoBack(true);
        activity.findViewById(R.id.back_rl).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadow.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewJsPageShowsInTheContainersPageFragment() {
        // The isNewJS=1 query is what this test expects to switch the container to
        // TmNewJsFragment.
        String path = "/h5/bus.html?isNewJS=1";
        OutUrlActivity activity = Robolectric.buildActivity(OutUrlActivity.class, webContainer(2, path, "公交线路", null)).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.user_center_ll) instanceof TmNewJsFragment);
        ViewGroup box = activity.findViewById(R.id.flWebContainer);
        // The page is the first child of the first child of the web container box.
        WebView page = (WebView) ((ViewGroup) box.getChildAt(0)).getChildAt(0);
        assertEquals(TMServerConfig.BASE_URL + path, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void tmHideNavgationHidesTheHeader() {
        // No server is started here; only the header's visibility is checked, so the loopback URL
        // is never fetched.
        OutUrlActivity activity = Robolectric.buildActivity(OutUrlActivity.class,
                webContainer(2, "http://127.0.0.1/a", "公交线路", "{\"tmHideNavgation\":1}")).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.header_ic).getVisibility());
    }
}
