/*
 * Tests SearchResultActivity using the static helpers and server field of NewsSearchActivityTest.
 * Each test starts on the search screen, searches a word and reads the news or account scope by
 * its FROM_TYPE. Results arrive from the server later, so every check first waits on item counts
 * or on a bound row's text. The refresh helper pulls a list and waits until it has reloaded. With
 * it the tests show that a newer search word, a hidden item and a follow all survive a reload.
 * Other tests cover the scope tabs, rebinding a row, the close button's width and the
 * sensitive-word panel.
 */
package com.pelnelix.ventures.tm_news.view.index.search;

import static com.pelnelix.ventures.tm_news.view.index.search.NewsSearchActivityTest.openSearch;
import static com.pelnelix.ventures.tm_news.view.index.search.NewsSearchActivityTest.results;
import static com.pelnelix.ventures.tm_news.view.index.search.NewsSearchActivityTest.search;
import static com.pelnelix.ventures.tm_news.view.index.search.NewsSearchActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.honglei.jstablayout.NewsTabLayout;
import com.pelnelix.ventures.share.login.LoginActivity;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.newslist.NewsSearchListAdapter;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.widget.ShieldDialogNotice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    private NewsSearchActivity screen;

    @Before
    public void openSearchScreen() throws Exception {
        // Stored in NewsSearchActivityTest's field, which tabHome below uses to restore the style.
        NewsSearchActivityTest.server = TestServer.start(RuntimeEnvironment.getApplication());
        // Banner style, so openSearch can reach the search screen through the logo.
        NewsSearchActivityTest.server.setConfig("app_style", "2");
        screen = openSearch().get();
    }

    @After
    public void tabHome() {
        NewsSearchActivityTest.server.setConfig("app_style", "1");
    }

    /** Pulls the list's refresh and waits for the answer (the list slides back when it is in). */
    private static void refresh(RecyclerView list) throws Exception {
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        // Right after autoRefresh the header has pushed the list down; once it is back at 0 the
        // refresh is done.
        assertTrue(list.getTranslationY() > 0);
        TestServer.await(() -> list.getTranslationY() == 0);
    }

    @Test
    public void newsAndAccountScopesEachListTheirMatches() throws Exception {
        SearchResultActivity result = search(screen, "城市");
        NewsTabLayout tabs = result.findViewById(R.id.tb_result_search_title);
        // 视听 needs the audio/video module, which this build does not have
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // Only two scopes, so index 2 is empty.
        assertNull(tabs.getTabAt(2));
        assertEquals("资讯", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("订阅号", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());

        RecyclerView news = results(result, SearchResultFragment.FROM_TYPE_NEWS);
        RecyclerView accounts = results(result, SearchResultFragment.FROM_TYPE_SUBSCRIPTIONS);
        // Waits for 6 news items and a bound first account row, since the two scopes load
        // independently.
        TestServer.await(() -> news.getAdapter().getItemCount() == 6 && text(accounts, 0, R.id.tv_subscribe_name) != null);
        assertEquals(1, accounts.getAdapter().getItemCount());
        assertEquals("城市发布", text(accounts, 0, R.id.tv_subscribe_name).toString());
    }

    @Test
    public void aRowBoundAgainShowsOnlyItsOwnAccount() throws Exception {
        RecyclerView news = results(search(screen, "城市"), SearchResultFragment.FROM_TYPE_NEWS);
        TestServer.await(() -> news.getAdapter().getItemCount() == 6 && news.getChildCount() > 0);
        NewsSearchListAdapter adapter = (NewsSearchListAdapter) news.getAdapter();
        for (int with = 0; with < 6; with++) {
            for (int without = 0; without < 6; without++) {
                // Pairs a bound row whose item has an account (subscribe_id not 0) with an item of
                // the same view type that has none, so the row's layout fits the second item.
                if (news.findViewHolderForAdapterPosition(with) != null && adapter.getData().get(with).getSubscribe_id() != 0 && adapter.getData().get(without).getSubscribe_id() == 0
                        && adapter.getItemViewType(with) == adapter.getItemViewType(without)) {
                    RecyclerView.ViewHolder row = news.findViewHolderForAdapterPosition(with);
                    assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.subscribe_ll).getVisibility());
                    // Binding the account-less item into that same holder must hide subscribe_ll,
                    // not keep the state left by the item it showed before.
                    adapter.onBindViewHolder(row, without);
                    assertEquals(View.GONE, row.itemView.findViewById(R.id.subscribe_ll).getVisibility());
                    return;
                }
            }
        }
        // Reached only when the data holds no such pair.
        throw new AssertionError("no row with an account beside one of its kind without");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aRowWithAnAccountKeepsItsCloseButtonWhole() throws Exception {
        // texts measured with real fonts on a 360dp-wide screen
        RecyclerView news = results(search(screen, "城市"), SearchResultFragment.FROM_TYPE_NEWS);
        TestServer.await(() -> news.getAdapter().getItemCount() == 6 && news.getChildCount() > 0);
        int checked = 0;
        // Checks only rows currently in the list that show the account area.
        for (int i = 0; i < news.getChildCount(); i++) {
            View row = news.getChildAt(i);
            View account = row.findViewById(R.id.subscribe_ll);
            if (account != null && account.getVisibility() == View.VISIBLE) {
                View close = row.findViewById(R.id.news_handle_option);
                Rect shown = new Rect();
                close.getGlobalVisibleRect(shown);
                // The visible part of the close button must be as wide as its layout width, so
                // none of it is cut off.
                assertEquals(close.getLayoutParams().width, shown.width());
                checked++;
            }
        }
        // Stops the test from passing with no row checked.
        assertTrue(checked > 0);
    }

    @Test
    public void aSensitiveWordShowsTheReasonPanelAndStaysOutOfHistory() throws Exception {
        SearchResultActivity result = search(screen, "敏感词");
        for (int scope : new int[]{SearchResultFragment.FROM_TYPE_NEWS, SearchResultFragment.FROM_TYPE_SUBSCRIPTIONS}) {
            // The list's parent is its refresh layout, and that layout's parent is the scope's
            // page, which holds the no-content views.
            View page = (View) results(result, scope).getParent().getParent();
            TestServer.await(() -> page.findViewById(R.id.lv_no_content).getVisibility() == View.VISIBLE);
            assertEquals(result.getString(R.string.search_reason_sensitive),
                    ((TextView) page.findViewById(R.id.tv_search_no_content_reason)).getText().toString());
        }
        // The sensitive word was not added to history.
        assertTrue(SPUtil.getString(screen).isEmpty());
    }

    @Test
    public void aNewSearchInsideTheResultsIsKeptWhenRefreshing() throws Exception {
        SearchResultActivity result = search(screen, "马拉松");
        RecyclerView news = results(result, SearchResultFragment.FROM_TYPE_NEWS);
        TestServer.await(() -> news.getAdapter().getItemCount() == 2);

        ((EditText) result.findViewById(R.id.et_search)).setText("博物馆");
        // The results screen has its own search box; this searches 博物馆 without leaving the screen.
        result.findViewById(R.id.news_iv_search).performClick();
        TestServer.await(() -> news.getAdapter().getItemCount() == 1);
        refresh(news);
        // Still 1 item after the reload, and it is the 博物馆 title, so the refresh uses the newer
        // word rather than 马拉松 from the intent.
        assertEquals(1, news.getAdapter().getItemCount());
        TestServer.await(() -> text(news, 0, R.id.news_title) != null);
        assertEquals("博物馆夜场开放 市民排队看文物", text(news, 0, R.id.news_title).toString());
    }

    @Test
    public void aHiddenResultLeavesTheListAndStaysHidden() throws Exception {
        SearchResultActivity result = search(screen, "马拉松");
        RecyclerView news = results(result, SearchResultFragment.FROM_TYPE_NEWS);
        TestServer.await(() -> text(news, 1, R.id.news_title) != null);
        // The second title, which is expected to be the one left.
        String kept = text(news, 1, R.id.news_title).toString();

        // The close button of row 0 opens the reason dialog, and tapping its first reason hides
        // that item.
        news.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.news_handle_option).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShieldDialogNotice);
        ((ViewGroup) dialog.findViewById(R.id.ll_shield_reasons)).getChildAt(0).performClick();

        TestServer.await(() -> news.getAdapter().getItemCount() == 1);
        // The hidden item is stored under the hide key, which is what keeps it out after the
        // refresh below.
        assertEquals(1, SPUtil.getArticle(result, "hide").size());
        refresh(news);
        assertEquals(1, news.getAdapter().getItemCount());
        TestServer.await(() -> text(news, 0, R.id.news_title) != null);
        assertEquals(kept, text(news, 0, R.id.news_title).toString());
    }

    @Test
    public void followingAnAccountAsksForSignInFirstThenFollowsAndUnfollowsOnTheServer() throws Exception {
        SearchResultActivity result = search(screen, "跑者");
        RecyclerView accounts = results(result, SearchResultFragment.FROM_TYPE_SUBSCRIPTIONS);
        TestServer.await(() -> text(accounts, 0, R.id.btn_subscribe) != null);
        assertEquals("关注", text(accounts, 0, R.id.btn_subscribe).toString());

        // While signed out, the follow button starts the login screen, checked by its action, and
        // does not follow.
        accounts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_subscribe).performClick();
        Intent login = shadowOf(result).getNextStartedActivity();
        assertEquals("com.pelnelix.ventures.tm_news.usercenter.login", login.getAction());
        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) loginScreen.findViewById(R.id.et_login_name)).setText("alice");
        loginScreen.findViewById(R.id.btn_login).performClick();
        // The login screen finishes itself once signing in is done.
        TestServer.await(loginScreen::isFinishing);

        accounts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_subscribe).performClick();
        // String.valueOf turns the null text of an unbound row into "null", so the wait keeps
        // polling instead of throwing.
        TestServer.await(() -> "已关注".equals(String.valueOf(text(accounts, 0, R.id.btn_subscribe))));

        // After a reload the button still reads 已关注, so the follow was kept by the server and not
        // only shown on screen.
        refresh(accounts);
        TestServer.await(() -> text(accounts, 0, R.id.btn_subscribe) != null);
        assertEquals("已关注", text(accounts, 0, R.id.btn_subscribe).toString());

        // A second tap unfollows.
        accounts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_subscribe).performClick();
        TestServer.await(() -> "关注".equals(String.valueOf(text(accounts, 0, R.id.btn_subscribe))));
    }
}
