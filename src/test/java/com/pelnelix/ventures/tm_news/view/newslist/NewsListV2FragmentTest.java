/*
 * Robolectric tests of NewsListV2Fragment, hosted either through openList with hand-made arguments
 * or through openColumn, which builds the page the home would make of a server column. They check
 * row titles and detail intents, paging and pull-to-refresh, the recommend tab, tag chips, hiding
 * a row as 不感兴趣 both locally and on the server, inline video play, and a subscription row's
 * account link. Each test needs the server started in startServer before the fragment is built,
 * because the fragment fetches on attach. The not-interested tests also sign in so the server can
 * record the hidden article for that member.
 */
package com.pelnelix.ventures.tm_news.view.newslist;

import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.host;
import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.list;
import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.openColumn;
import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.text;
import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.view.detail.ArticleDetailActivity;
import com.pelnelix.ventures.tm_news.widget.ShieldDialogNotice;
import com.pelnelix.ventures.tm_subscribe.view.SubscribeHomePageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A channel or subscription article list: opening a row, 不感兴趣, inline video, a row's account. */
@RunWith(RobolectricTestRunner.class)
public class NewsListV2FragmentTest {

    @Before
    public void startServer() throws Exception {
        // Started before each test, since every fragment here fetches its first page from it while
        // being attached.
        TestServer.start(RuntimeEnvironment.getApplication());
    }

    /**
     * Arguments are set before host() commits the fragment, so they are in place for its first
     * load.
     */
    static FragmentActivity openList(Bundle args) {
        NewsListV2Fragment fragment = new NewsListV2Fragment();
        fragment.setArguments(args);
        return host(fragment);
    }

    /**
     * Only channel_id is set; 71 opens a plain paged channel and -1 the recommend tab.
     */
    static Bundle channel(int id) {
        Bundle args = new Bundle();
        args.putInt("channel_id", id);
        return args;
    }

    @Test
    public void aChannelListsTheServersArticlesAndARowOpensItsDetail() throws Exception {
        // Goes through FragmentUtil as the home does, so position 0 becomes the column's tag-chip
        // row.
        FragmentActivity screen = openColumn(1);
        RecyclerView rows = list(screen, R.id.rv_news_list);
        // position 0 holds the column's tag chips
        TestServer.await(() -> text(rows, 1, R.id.news_title) != null);
        assertEquals("城市新开通三条公交线路 覆盖东部新区", text(rows, 1, R.id.news_title));
        assertEquals("春耕时节 稻田里的无人机", text(rows, 2, R.id.news_title));

        view(rows, 1, R.id.ll_image1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1's image opens article 101, and the intent carries type 1 as well as the id.
        assertEquals(101, detail.getIntExtra("id", 0));
        assertEquals(1, detail.getIntExtra("type", 0));
    }

    @Test
    public void loadMorePagesThroughTheServersArticlesAndPullToRefreshStartsAgain() throws Exception {
        // Channel 71 opened directly has no chip row, so its 20 first-page articles start at
        // position 0.
        RecyclerView rows = list(openList(channel(71)), R.id.rv_news_list);
        TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 20
                && text(rows, 0, R.id.news_title) != null);

        rows.scrollBy(0, 100000);
        // Load more appends the 2-article second page: 20 + 2 = 22.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 22);

        // pulled again once the last (empty) page is in
        SmartRefreshLayout pull = (SmartRefreshLayout) rows.getParent().getParent();
        // A one-element array lets the lambda keep the result; after autoRefresh returns true it
        // is not called again.
        boolean[] pulled = {false};
        TestServer.await(() -> pulled[0] || (pulled[0] = pull.autoRefresh()));
        // The refresh replaces everything with the first page, so the count drops from 22 back to
        // 20.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 20);
        rows.scrollToPosition(0);
        TestServer.await(() -> text(rows, 0, R.id.news_title) != null);
        assertEquals("赛事战报 第1场", text(rows, 0, R.id.news_title));
    }

    @Test
    public void theRecommendTabListsTheServersIndexArticles() throws Exception {
        RecyclerView rows = list(openList(channel(-1)), R.id.rv_news_list);
        TestServer.await(() -> rows.getAdapter() != null && text(rows, 0, R.id.news_title) != null);
        // The recommend tab is expected to list 6 rows, with no chip row ahead of the first
        // article.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals("城市新开通三条公交线路 覆盖东部新区", text(rows, 0, R.id.news_title));
    }

    @Test
    public void aTagChipListsTheChannelsArticlesWithThatMark() throws Exception {
        RecyclerView rows = list(openColumn(1), R.id.rv_news_list);
        TestServer.await(() -> text(rows, 1, R.id.news_title) != null);
        // The chip group is found in row 0, the row holding the column's tags.
        ViewGroup chips = view(rows, 0, R.id.flexTag).findViewById(R.id.flexTag);
        assertEquals(3, chips.getChildCount());

        // Tapping the second of the three chips reloads the list; 3 rows means the chip row plus
        // two matching articles.
        chips.getChildAt(1).performClick();
        TestServer.await(() -> rows.getAdapter().getItemCount() == 3);
        // Waiting on position 2 ensures both article rows are drawn before their titles are read.
        TestServer.await(() -> text(rows, 2, R.id.news_title) != null);
        assertEquals("春耕时节 稻田里的无人机", text(rows, 1, R.id.news_title));
        assertEquals("博物馆夜场开放 市民排队看文物", text(rows, 2, R.id.news_title));
    }

    @Test
    public void notInterestedHidesTheRowAndTheServerLeavesItOut() throws Exception {
        FragmentActivity screen = openColumn(2);
        // Signing in gives the token used below to ask the server for this member's list.
        TMUser user = TestServer.signIn("lists-not-interested");
        RecyclerView rows = list(screen, R.id.rv_news_list);
        TestServer.await(() -> text(rows, 1, R.id.news_title) != null);
        assertEquals("人工智能助手走进课堂", text(rows, 1, R.id.news_title));

        // The row's option button opens ShieldDialogNotice; the first reason in its list is then
        // chosen.
        view(rows, 1, R.id.news_handle_option).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShieldDialogNotice);
        ((ViewGroup) dialog.findViewById(R.id.ll_shield_reasons)).getChildAt(0).performClick();

        // The count falls by one once the row is hidden, to 3.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 3);
        // The article id is also stored locally under the "hide" key.
        assertTrue(SPUtil.getArticle(screen, "hide").contains("201"));
        // the server leaves it out of the member's lists too
        JsonObject body = new JsonObject();
        body.addProperty("type_id", 2);
        // The same list is requested straight from the server with the member's token, bypassing
        // the page.
        String page = TestServer.call("/tenma01zx_eqlil/Article/getArticleList", body, user.getToken()).toString();
        // The trailing comma keeps the match on exactly id 201, not ids such as 2010; the other
        // title shows the page still returned articles.
        assertTrue(page, page.contains("新能源汽车充电桩进小区") && !page.contains("\"article_id\":201,"));
    }

    @Test
    public void notInterestedInAVideoHidesItsRow() throws Exception {
        FragmentActivity screen = openColumn(4);
        TestServer.signIn("lists-video-not-interested");
        RecyclerView rows = list(screen, R.id.rv_news_list);
        TestServer.await(() -> text(rows, 0, R.id.news_title) != null);
        // Recorded so the check is relative to whatever the video column first held.
        int count = rows.getAdapter().getItemCount();

        // On a video row the dialog is opened by a long press on the cover rather than an option
        // button.
        view(rows, 0, R.id.news_image1).performLongClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_shield_reasons)).getChildAt(0).performClick();

        TestServer.await(() -> rows.getAdapter().getItemCount() == count - 1);
        assertNotEquals("短视频：清晨的菜市场", text(rows, 0, R.id.news_title));
    }

    @Test
    public void tappingAVideoCoverPlaysItInTheRow() throws Exception {
        RecyclerView rows = list(openColumn(4), R.id.rv_news_list);
        TestServer.await(() -> text(rows, 0, R.id.news_title) != null);
        assertEquals("短视频：清晨的菜市场", text(rows, 0, R.id.news_title));

        view(rows, 0, R.id.news_image1).performClick();
        // Idling the main looper for 300 ms runs the delayed steps that start playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) view(rows, 0, R.id.news_video_player);
        // Playing hides the cover mask, makes this row's player the video manager's current
        // player, and leaves it out of the normal (idle) state.
        assertEquals(View.GONE, view(rows, 0, R.id.rl_new_video_mask).getVisibility());
        assertEquals(player, GSYVideoManager.instance().getCurrentPlayer());
        assertNotEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
    }

    @Test
    public void aSubscriptionRowShowsItsAccountWhichOpensTheAccountsPage() throws Exception {
        Bundle args = new Bundle();
        // article_source 2 with a subscribe_id string opens an account's article list instead of a
        // channel.
        args.putInt("article_source", 2);
        args.putString("subscribe_id", "1");
        FragmentActivity screen = openList(args);
        RecyclerView rows = list(screen, R.id.rv_news_list);
        TestServer.await(() -> text(rows, 0, R.id.tv_subscribe_name) != null);
        assertEquals("城市新开通三条公交线路 覆盖东部新区", text(rows, 0, R.id.news_title));
        assertEquals("城市发布", text(rows, 0, R.id.tv_subscribe_name));

        view(rows, 0, R.id.subscribe_ll).performClick();
        Intent account = shadowOf(screen).getNextStartedActivity();
        assertEquals(SubscribeHomePageActivity.class.getName(), account.getComponent().getClassName());
        // The row's account area opens that account's page; the string "1" arrives there as int
        // extra 1.
        assertEquals(1, account.getIntExtra("subscribe_id", 0));
    }
}
