/*
 * Checks a subscription column in two setups. The first is a hosted column with small_style_one 2,
 * which builds a tab per account type, each holding an article list, and rebuilds its pages when a
 * follow change is announced. The second is the seeded subscription channel, reached through the
 * launcher's channel pager while signed out, which lists recommended accounts and links to the
 * all-accounts screen. Each test starts the test server first.
 */
package com.pelnelix.ventures.tm_subscribe;

import static com.pelnelix.ventures.tm_subscribe.SubscribeTesting.column;
import static com.pelnelix.ventures.tm_subscribe.SubscribeTesting.text;
import static com.pelnelix.ventures.tm_subscribe.SubscribeTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelnelix.ventures.BottomNavigationActivity;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.view.newslist.NewsListV2Fragment;
import com.pelnelix.ventures.tm_subscribe.event.RefreshFollowedSubscribeEvent;
import com.pelnelix.ventures.tm_subscribe.view.AllSubscribeActivity;
import com.pelnelix.ventures.tm_subscribe.view.fragment.SubscribeMainFragment;
import com.pelnelix.ventures.tm_subscribe.view.fragment.SubscribeStyle142Fragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** A column with data_type 14: small_style_one picks the style. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeColumnTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
    }

    @Test
    public void styleTwoGivesOneArticleListPerAccountTypeAndRebuildsOnAFollowChange() throws Exception {
        AppCompatActivity host = column(2, 2);
        // The style fragment sits in the subscribe_fl container of the column fragment's child
        // fragment manager.
        Fragment style = host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentById(R.id.subscribe_fl);
        assertTrue(style instanceof SubscribeStyle142Fragment);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) host.findViewById(R.id.subscribe_view_pager)).getAdapter();
        // Tabs are built from the server's account types, so the count is awaited before titles
        // are read.
        TestServer.await(() -> tabs.getCount() == 3);
        assertEquals(Arrays.asList("政务", "媒体", "自媒体"), Arrays.asList(tabs.getPageTitle(0), tabs.getPageTitle(1), tabs.getPageTitle(2)));
        Fragment second = tabs.getItem(1);
        assertTrue(second instanceof NewsListV2Fragment);
        Bundle args = second.getArguments();
        // The second tab's list fragment is tied to account type 2 and carries the column's style
        // values in its arguments.
        assertEquals(2, args.getInt("subscribe_type_id"));
        assertEquals(2, args.getInt("article_source"));
        assertEquals(2, args.getInt("subscribe_article_style"));

        EventBus.getDefault().post(new RefreshFollowedSubscribeEvent());
        // After the event the adapter returns a different fragment for position 1, which shows the
        // pages were rebuilt; the tab count stays 3.
        TestServer.await(() -> tabs.getItem(1) != second);
        assertEquals(3, tabs.getCount());
        // The pager shows the rebuilt pages, not the old ones found again by position.
        assertTrue(tabs.getItem(1).isAdded());
        assertFalse(second.isAdded());
    }

    /** The seeded 订阅 channel (data_type 14, no small_style_one) from the launcher's channel tabs. */
    @Test
    public void subscriptionChannelSignedOutRecommendsAccountsAndLeadsToAllAccounts() throws Exception {
        // The full launcher activity is built so that the channel list and home style arrive from
        // the server as the app receives them.
        BottomNavigationActivity host = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        // the home's style comes with the server's config
        TestServer.await(() -> host.findViewById(R.id.vp_news_main_style1) != null);
        ViewPager channels = host.findViewById(R.id.vp_news_main_style1);
        TestServer.await(() -> channels.getAdapter() != null && channels.getAdapter().getCount() > 1);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) channels.getAdapter();
        // Scans every page and selects the subscription channel's index; with no such page the
        // pager stays where it is and the wait for the recommend list does not succeed.
        for (int i = 0; i < pages.getCount(); i++) {
            if (pages.getItem(i) instanceof SubscribeMainFragment) channels.setCurrentItem(i);
        }
        TestServer.await(() -> host.findViewById(R.id.rv_recommend_subscribe) != null);
        RecyclerView recommended = host.findViewById(R.id.rv_recommend_subscribe);
        // Three recommended accounts are awaited with the third row bound, so texts reads no null
        // names.
        TestServer.await(() -> recommended.getAdapter().getItemCount() == 3 && text(recommended, 2, R.id.tv_subscribe_name) != null);
        assertEquals(Arrays.asList("城市发布", "晨报视野", "跑者日记"), texts(recommended, R.id.tv_subscribe_name));
        // Signed out, the followed-accounts section stays hidden.
        assertEquals(View.GONE, host.findViewById(R.id.ll_followed_subscribe).getVisibility());

        // The go-follow link opens AllSubscribeActivity directly rather than asking for sign-in.
        host.findViewById(R.id.tv_go_follow).performClick();
        assertEquals(AllSubscribeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
