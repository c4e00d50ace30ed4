/*
 * Exercises the all-accounts screen against the test server. The screen has a type list and the
 * accounts of the selected type. The tests follow an account after being sent to sign in, then
 * check that the follow shows up in the my-subscriptions screen and in a subscription column's
 * followed strip and feed. The @Before step opens the screen and waits for the first account row
 * to be bound, so each test starts with both lists loaded. Sign-in happens mid-test: a signed-out
 * follow click starts the login action, and the shared signIn helper drives that intent.
 */
package com.pelnelix.ventures.tm_subscribe;

import static com.pelnelix.ventures.tm_subscribe.SubscribeTesting.click;
import static com.pelnelix.ventures.tm_subscribe.SubscribeTesting.column;
import static com.pelnelix.ventures.tm_subscribe.SubscribeTesting.signIn;
import static com.pelnelix.ventures.tm_subscribe.SubscribeTesting.text;
import static com.pelnelix.ventures.tm_subscribe.SubscribeTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.view.newslist.NewsListV2Fragment;
import com.pelnelix.ventures.tm_subscribe.event.RefreshFollowedSubscribeEvent;
import com.pelnelix.ventures.tm_subscribe.view.AllSubscribeActivity;
import com.pelnelix.ventures.tm_subscribe.view.MySubscribeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AllSubscribeActivityTest {

    /**
     * The screen and its two lists, set up again by openAllAccounts before each test.
     */
    private AllSubscribeActivity all;
    private RecyclerView types;
    private RecyclerView accounts;

    @Before
    public void openAllAccounts() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        all = Robolectric.buildActivity(AllSubscribeActivity.class).setup().get();
        types = all.findViewById(R.id.type_rv);
        accounts = all.findViewById(R.id.child_rv);
        // text returns null until the first account row is laid out, so this waits for the
        // accounts of the initially selected type.
        TestServer.await(() -> text(accounts, 0, R.id.btn_subscribe) != null);
    }

    @Test
    public void listsTheFirstTypesAccountsAndSwitchingTypeReloads() throws Exception {
        assertEquals(Arrays.asList("政务", "媒体", "自媒体"), texts(types, R.id.type_name_tv));
        // Accounts other tests register as creators may follow the seeded ones.
        assertEquals("城市发布", text(accounts, 0, R.id.tv_subscribe_name));

        click(types, 2, R.id.type_name_tv);
        // Switching type replaces the account list asynchronously; waiting for two rows with a
        // bound second name keeps the check from reading the previous type's rows.
        TestServer.await(() -> accounts.getAdapter().getItemCount() >= 2 && text(accounts, 1, R.id.tv_subscribe_name) != null);
        // subList(0, 2) limits the check to the seeded accounts at the head of the list.
        assertEquals(Arrays.asList("卡萝的厨房", "跑者日记"), texts(accounts, R.id.tv_subscribe_name).subList(0, 2));
        assertFalse(texts(accounts, R.id.tv_subscribe_name).contains("城市发布"));

        // Clicking a whole account row starts the account's home page; the started intent carries
        // the account id, 3 for the first account of the third type here.
        accounts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent home = shadowOf(all).getNextStartedActivity();
        assertEquals(3, home.getIntExtra("subscribe_id", 0));
    }

    @Test
    public void followingAfterSignInPutsTheAccountInMySubscriptionsAndTheFollowedFeed() throws Exception {
        all.findViewById(R.id.my_subscribe_btn).performClick();
        // While signed out, the my-subscriptions button starts the login action instead of the
        // my-subscriptions screen.
        assertEquals("com.pelnelix.ventures.tm_news.usercenter.login", shadowOf(all).getNextStartedActivity().getAction());
        // The signed-out follow click also starts the login action, and signIn completes that
        // login under the given member name.
        click(accounts, 0, R.id.btn_subscribe);
        signIn(shadowOf(all).getNextStartedActivity(), "sub_follower");

        // Now that a user is stored, the click really follows; the button text turns to 已关注 once
        // the server replies.
        click(accounts, 0, R.id.btn_subscribe);
        TestServer.await(() -> "已关注".equals(text(accounts, 0, R.id.btn_subscribe)));

        all.findViewById(R.id.my_subscribe_btn).performClick();
        Intent mine = shadowOf(all).getNextStartedActivity();
        assertEquals(MySubscribeActivity.class.getName(), mine.getComponent().getClassName());
        MySubscribeActivity my = Robolectric.buildActivity(MySubscribeActivity.class, mine).setup().get();
        RecyclerView followed = my.findViewById(R.id.subscribe_rv);
        TestServer.await(() -> text(followed, 0, R.id.tv_subscribe_name) != null);
        assertEquals(Collections.singletonList("城市发布"), texts(followed, R.id.tv_subscribe_name));

        // column(3, 1) hosts a data_type 14 column with small_style_one 3, the style whose layout
        // has the followed-account strip and feed checked below.
        AppCompatActivity host = column(3, 1);
        RecyclerView strip = host.findViewById(R.id.rv_followed_subscribe);
        TestServer.await(() -> strip.getAdapter().getItemCount() == 2 && text(strip, 1, R.id.tv_subscribe_name) != null);
        // The strip's first entry is the 关注更多 link, so one followed account makes two items.
        assertEquals(Arrays.asList("关注更多", "城市发布"), texts(strip, R.id.tv_subscribe_name));
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_followed_subscribe).getVisibility());
        FragmentStatePagerAdapter feed = (FragmentStatePagerAdapter) ((ViewPager) host.findViewById(R.id.vp_followed_subscribe_news)).getAdapter();
        NewsListV2Fragment page = (NewsListV2Fragment) feed.getItem(0);
        // The followed feed's first page is built with subscribe_id -99 and article_source 2, and
        // its list is awaited until it shows two articles.
        assertEquals("-99", page.getArguments().getString("subscribe_id"));
        assertEquals(2, page.getArguments().getInt("article_source"));
        RecyclerView feedRows = page.requireView().findViewById(R.id.rv_news_list);
        TestServer.await(() -> feedRows.getAdapter() != null && feedRows.getAdapter().getItemCount() == 2);

        // A reload the server refuses (token expired) keeps one "关注更多" entry.
        TMUser expired = TMSharedPUtil.getTMUser(host);
        expired.setToken("expired");
        TMSharedPUtil.saveTMUser(host, expired);
        // The event triggers the reload; a new fragment at page 0 shows the rebuild ran, and
        // idling the main looper lets the strip's adapter settle before its texts are read.
        EventBus.getDefault().post(new RefreshFollowedSubscribeEvent());
        TestServer.await(() -> feed.getItem(0) != page);
        shadowOf(Looper.getMainLooper()).idle();
        // The strip still has exactly two entries, so the failed reload neither cleared it nor
        // added a second 关注更多.
        assertEquals(Arrays.asList("关注更多", "城市发布"), texts(strip, R.id.tv_subscribe_name));
    }

    @Test
    public void aFollowReplyAfterATypeSwitchFlipsNoOtherRow() throws Exception {
        click(accounts, 0, R.id.btn_subscribe);
        signIn(shadowOf(all).getNextStartedActivity(), "sub_switcher");
        // FollowReplies counts RefreshFollowedSubscribeEvent posts, which tells the test the
        // follow reply was handled even though the clicked row is no longer shown.
        FollowReplies replies = new FollowReplies();
        EventBus.getDefault().register(replies);
        try {
            click(accounts, 0, R.id.btn_subscribe);
            // The type is switched right after the follow click, so the reply can arrive when the
            // list already holds another type's accounts.
            click(types, 1, R.id.type_name_tv);
            TestServer.await(() -> replies.count > 0 && text(accounts, 0, R.id.tv_subscribe_name) != null);
        } finally {
            // Unregistering in finally keeps this subscriber off the default EventBus for later
            // tests, even if the wait throws.
            EventBus.getDefault().unregister(replies);
        }
        assertEquals("晨报视野", text(accounts, 0, R.id.tv_subscribe_name));
        // The row now at position 0 belongs to another account, so its button must still read 关注.
        assertEquals("关注", text(accounts, 0, R.id.btn_subscribe));
    }

    public static class FollowReplies {
        int count;

        @Subscribe
        public void onFollowed(RefreshFollowedSubscribeEvent event) {
            count++;
        }
    }
}
