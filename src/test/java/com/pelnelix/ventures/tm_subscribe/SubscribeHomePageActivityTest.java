/*
 * Tests an account's home page opened by subscribe_id. The page shows the header name,
 * introduction and counts, a pager of four article-list tabs plus an introduction tab, and an app
 * bar whose scroll range sets the pager's bottom padding. A second test follows the account after
 * a sign-in round trip. It checks that the followed state holds through the detail reload, both
 * when the follow event is posted and after the follower count rises. The open helper waits for
 * the name to appear, which marks the detail reply as applied.
 */
package com.pelnelix.ventures.tm_subscribe;

import static com.pelnelix.ventures.tm_subscribe.SubscribeTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.view.newslist.NewsListV2Fragment;
import com.pelnelix.ventures.tm_subscribe.event.RefreshFollowedSubscribeEvent;
import com.pelnelix.ventures.tm_subscribe.view.SubscribeHomePageActivity;
import com.pelnelix.ventures.tm_subscribe.view.fragment.SubscribeIntroductionFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SubscribeHomePageActivityTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the controller rather than the activity, so a test can drive lifecycle steps such as
     * pause, stop and restart around the login screen.
     */
    private static ActivityController<SubscribeHomePageActivity> open(int subscribeId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscribeHomePageActivity.class).putExtra("subscribe_id", subscribeId);
        ActivityController<SubscribeHomePageActivity> page = Robolectric.buildActivity(SubscribeHomePageActivity.class, intent).setup();
        TestServer.await(() -> ((TextView) page.get().findViewById(R.id.tv_subscribe_name)).length() > 0);
        return page;
    }

    private static String text(SubscribeHomePageActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAccountsNameCountsTabsAndIntroduction() throws Exception {
        SubscribeHomePageActivity home = open(2).get();
        assertEquals("晨报视野", text(home, R.id.tv_subscribe_name));
        assertEquals("每天早上的新闻", text(home, R.id.intro_one_tv));
        // The pattern fixes the content count at 4 but accepts any follower count.
        assertTrue(text(home, R.id.content_order_tv).matches("4篇内容 \\| \\d+人关注"));

        FragmentStatePagerAdapter tabs = (FragmentStatePagerAdapter) ((ViewPager) home.findViewById(R.id.vp_subscribe_home_page)).getAdapter();
        assertEquals(5, tabs.getCount());
        // 全部 / 文章 / 图集 / 视频: the account has one article, one gallery, one video and one long video.
        String[] modes = {"1,2,3,4,5,6", "1", "3", "2"};
        // Indexed together with modes: tab 0 gets all modes and 4 rows; tabs 1 to 3 get one mode
        // and one row each.
        int[] articles = {4, 1, 1, 1};
        for (int i = 0; i < modes.length; i++) {
            NewsListV2Fragment list = (NewsListV2Fragment) tabs.getItem(i);
            assertEquals(modes[i], list.getArguments().getString("article_modes"));
            assertEquals("2", list.getArguments().getString("subscribe_id"));
            assertEquals(3, list.getArguments().getInt("article_source"));
            RecyclerView rows = list.requireView().findViewById(R.id.rv_news_list);
            // Copied into a local because the lambda needs an effectively final value, which the
            // loop variable i is not.
            int count = articles[i];
            // A positive count waits for that many rows; a zero count would instead wait for the
            // no-content view, which none of these four tabs uses.
            TestServer.await(() -> count > 0 ? rows.getAdapter() != null && rows.getAdapter().getItemCount() == count
                    : list.requireView().findViewById(R.id.lv_no_content).getVisibility() == View.VISIBLE);
        }
        // Index 4, after the four list tabs, is the introduction.
        Fragment intro = tabs.getItem(4);
        assertEquals(SubscribeIntroductionFragment.class, intro.getClass());
        // the server's reply may come before the tab has its views: the introduction shows all the same
        assertEquals("深度报道", ((TextView) intro.requireView().findViewById(R.id.intro_two_tv)).getText().toString());

        AppBarLayout appBar = home.findViewById(R.id.subscribe_home_page_al);
        assertTrue(appBar.getTotalScrollRange() > 0);
        // The pager's bottom padding must equal the app bar's scroll range plus its top, e.g. a
        // 300 px range with top 0 gives 300 px of padding.
        assertEquals(appBar.getTotalScrollRange() + appBar.getTop(), home.findViewById(R.id.vp_subscribe_home_page).getPaddingBottom());
    }

    @Test
    public void followingKeepsTheNewStateWhileTheDetailReloads() throws Exception {
        ActivityController<SubscribeHomePageActivity> page = open(3);
        SubscribeHomePageActivity home = page.get();
        assertEquals("关注", text(home, R.id.btn_subscribe));
        String counts = text(home, R.id.content_order_tv);
        // Parses the number between "| " and "人关注", e.g. "2篇内容 | 12人关注" gives 12.
        int followers = Integer.parseInt(counts.substring(counts.indexOf("| ") + 2, counts.indexOf("人关注")));
        home.findViewById(R.id.btn_subscribe).performClick();
        // The activity is paused and stopped while the login screen runs and restarted afterwards,
        // as when leaving for the login action and coming back.
        page.pause().stop();
        signIn(shadowOf(home).getNextStartedActivity(), "sub_home");
        page.restart().resume();

        // Registered only around the second click, so the subscriber records the button text at
        // the first follow event after sign-in.
        ButtonAtFollow seen = new ButtonAtFollow(home);
        EventBus.getDefault().register(seen);
        try {
            home.findViewById(R.id.btn_subscribe).performClick();
            TestServer.await(() -> seen.text != null);
        } finally {
            EventBus.getDefault().unregister(seen);
        }
        // At event time the button already reads 已关注, so the reload has not put it back to the
        // unfollowed state.
        assertEquals("已关注", seen.text);
        // The count rising by one confirms the reloaded detail was applied, and the button still
        // reads 已关注 after it.
        TestServer.await(() -> text(home, R.id.content_order_tv).endsWith("| " + (followers + 1) + "人关注"));
        assertEquals("已关注", text(home, R.id.btn_subscribe));
    }

    /** Reads the follow button when the page announces the follow, right after it asked for the detail again. */
    public static class ButtonAtFollow {
        private final SubscribeHomePageActivity home;
        String text;

        ButtonAtFollow(SubscribeHomePageActivity home) {
            this.home = home;
        }

        @Subscribe
        public void onFollowed(RefreshFollowedSubscribeEvent event) {
            // EventBus's default thread mode delivers on the posting thread, so this captures the
            // button text at the moment the event is posted.
            text = ((TextView) home.findViewById(R.id.btn_subscribe)).getText().toString();
        }
    }
}
