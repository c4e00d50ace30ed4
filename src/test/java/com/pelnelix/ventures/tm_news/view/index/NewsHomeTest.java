/*
 * Runs the news home under Robolectric against a StandinServer that is started before each test.
 * The home opens either from BottomNavigationActivity or from OutUrlActivity with a web-container
 * intent. Helpers wait until the channel tab strip has titles, then read them back by walking its
 * views, so each assertion compares a plain list of titles. The config keys the tests change are
 * put back after each test. The tests check which home fragment is chosen, which tabs appear and
 * in what order, and where the header buttons lead.
 */
package com.pelnelix.ventures.tm_news.view.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.pelnelix.ventures.BottomNavigationActivity;
import com.pelnelix.ventures.scan.qr.code.activity.CaptureActivity;
import com.pelnelix.ventures.standin.server.StandinServer;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.util.SharePChannel;
import com.pelnelix.ventures.tm_news.view.detail.OutUrlActivity;
import com.pelnelix.ventures.tm_news.view.index.channel.ChannelManageActivity;
import com.pelnelix.ventures.tm_news.view.index.search.NewsSearchActivity;
import com.pelnelix.ventures.tm_news.view.newhomepage.WZNewsMainFragment;
import com.pelnelix.ventures.tm_news.widget.IndexPagerTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Opening the news home, its channel tabs and its header slots: from the launcher (or the web container) against
 * the stand-in server, whose seed has channels 1 要闻 (home page) … 6 订阅 as defaults, 7 体育 not, and 推荐 on.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsHomeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandinServer server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start(app);
    }

    @After
    public void restoreConfig() {
        // Puts back the two keys that bannerStyleConfigOpensTheBannerHome and
        // scanSlotOpensTheScannerOnlyWithTheCamera change, so a test running after them still gets
        // the tab home and a type-7 top-right slot.
        server.setConfig("app_style", "1");
        server.setConfig("top_site_three", "{\"type\":7}");
    }

    private BottomNavigationActivity openHome() throws InterruptedException {
        // setup() drives the activity through create, start and resume, but the tabs come from the
        // server later, so the helper blocks until the strip holds at least one title.
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        TestServer.await(() -> !tabs(activity).isEmpty());
        return activity;
    }

    /** The home opened by the web container (type 1, class name) with a param, as a page of the app does. */
    private OutUrlActivity openHomeWithParam(String param) throws InterruptedException {
        Intent intent = new Intent(app.getPackageName() + ".web.container")
                .putExtra("type", 1).putExtra("url", NewsMainFragment.class.getName()).putExtra("param", param);
        OutUrlActivity activity = Robolectric.buildActivity(OutUrlActivity.class, intent).setup().get();
        TestServer.await(() -> !tabs(activity).isEmpty());
        return activity;
    }

    /**
     * Returns the child NewsMainFragment has placed in fl_news_entry; null while no
     * NewsMainFragment is attached or it has no child yet, which lets callers poll on it.
     */
    private static Fragment homeChild(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsMainFragment) {
                return f.getChildFragmentManager().findFragmentById(R.id.fl_news_entry);
            }
        }
        return null;
    }

    /**
     * Only lv_tab_layout is searched; when that view is absent the result is an empty list rather
     * than an error, so the waits above just keep polling.
     */
    private static List<String> tabs(Activity activity) {
        List<String> titles = new ArrayList<>();
        View strip = activity.findViewById(R.id.lv_tab_layout);
        if (strip != null) {
            collectTabs(strip, titles);
        }
        return titles;
    }

    /**
     * Depth-first, so titles come out in layout order along the strip; a title view is not
     * searched further, and its label is read from its text1 child.
     */
    private static void collectTabs(View view, List<String> titles) {
        if (view instanceof IndexPagerTitleView) {
            titles.add(((TextView) view.findViewById(R.id.text1)).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTabs(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    @Test
    public void launcherOpensTheTabHomeFromTheServersConfig() throws Exception {
        BottomNavigationActivity activity = openHome();

        assertTrue(homeChild(activity) instanceof NewsMainFragmentStyle1);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_content).getVisibility());
        // the launcher is the host: no back button
        assertEquals(View.GONE, activity.findViewById(R.id.ll_head_0back).getVisibility());
    }

    @Test
    public void bannerStyleConfigOpensTheBannerHome() throws Exception {
        server.setConfig("app_style", "2");
        // openHome is not used because its wait is on tab titles, while this test only needs the
        // entry fragment, so it polls homeChild instead.
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();

        TestServer.await(() -> homeChild(activity) != null);
        assertTrue(homeChild(activity) instanceof WZNewsMainFragment);
    }

    @Test
    public void homeShowsTheServersDefaultChannelsAsTabsWithTheHomePageSelected() throws Exception {
        BottomNavigationActivity activity = openHome();

        // 推荐 comes first, then default channels 1 to 6 in id order; 7 体育 is absent because it is
        // not a default.
        assertEquals(Arrays.asList("推荐", "要闻", "科技", "财经", "视频", "图集", "订阅"), tabs(activity));
        // Index 1 is 要闻, the home-page channel, not the first tab 推荐.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_news_main_style1)).getCurrentItem());
    }

    @Test
    public void savedChannelsDecideTheTabsAndTheirOrder() throws Exception {
        // Saved ids 3, 7, 1, 99: 99 matches no channel and is dropped, 7 shows although it is not
        // a default, and 推荐 is still put in front, giving 推荐, 财经, 体育, 要闻.
        SharePChannel.setString(app, Arrays.asList("3", "7", "1", "99"), "");

        assertEquals(Arrays.asList("推荐", "财经", "体育", "要闻"), tabs(openHome()));
    }

    @Test
    public void noTypeIdsLeaveThoseChannelsOut() throws Exception {
        OutUrlActivity activity = openHomeWithParam("{\"noTypeIds\":\"2,6\"}");

        assertEquals(Arrays.asList("推荐", "要闻", "财经", "视频", "图集"), tabs(activity));
    }

    @Test
    public void fixedTypeIdsShowExactlyThoseChannelsWithoutTheEditButton() throws Exception {
        // With typeIds the tabs are exactly those ids in the given order, 7 then 3, and 推荐 is not
        // added.
        OutUrlActivity activity = openHomeWithParam("{\"typeIds\":\"7,3\"}");

        assertEquals(Arrays.asList("体育", "财经"), tabs(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.lv_edit_category).getVisibility());
    }

    @Test
    public void editButtonOpensChannelManagementOnTheCurrentChannel() throws Exception {
        BottomNavigationActivity activity = openHome();

        activity.findViewById(R.id.lv_edit_category).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelManageActivity.class.getName(), started.getComponent().getClassName());
        // 1 is the home-page channel that is selected when the home opens.
        assertEquals(1, started.getIntExtra("currentTypeId", 0));
    }

    @Test
    public void headerSearchBoxOpensTheSearchScreen() throws Exception {
        BottomNavigationActivity activity = openHome();

        activity.findViewById(R.id.news_search_ll).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsSearchActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void scanSlotOpensTheScannerOnlyWithTheCamera() throws Exception {
        server.setConfig("top_site_three", "{\"type\":6}");
        BottomNavigationActivity activity = openHome();
        View scan = ((ViewGroup) activity.findViewById(R.id.ll_head_3right)).getChildAt(0);

        scan.performClick();
        // Without the camera permission the click asks for it, with request code 1207, instead of
        // opening the scanner.
        assertEquals(1207, shadowOf(activity).getLastRequestedPermission().requestCode);
        // what started is the system's permission screen, not the scanner
        assertNull(shadowOf(activity).getNextStartedActivity().getComponent());

        // Once the permission is granted, the same button goes straight to CaptureActivity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        scan.performClick();
        assertEquals(CaptureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
