/*
 * Holds the search helpers and the search screen's own tests. The helpers reach NewsSearchActivity
 * from the banner home's logo, type a word, start SearchResultActivity from the intent the screen
 * asked for, and find the result list of one scope. The server handle and the helpers are static
 * so SearchResultActivityTest can reuse them. Each test sets app_style to 2 before the home opens
 * and back to 1 afterwards. The tests check highlighted matches, history kept through SPUtil, and
 * removing one history entry.
 */
package com.pelnelix.ventures.tm_news.view.index.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.BottomNavigationActivity;
import com.pelnelix.ventures.standin.server.StandinServer;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NewsSearchActivityTest {

    static StandinServer server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start(RuntimeEnvironment.getApplication());
        server.setConfig("app_style", "2");
    }

    @After
    public void tabHome() {
        server.setConfig("app_style", "1");
    }

    /** The banner home (which stores the server's config) and its logo area, which opens the search screen. */
    static ActivityController<NewsSearchActivity> openSearch() throws Exception {
        Activity home = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        // The click waits until SPUtil holds a non-empty config as well as the logo view, so the
        // search screen opens with the config already stored.
        TestServer.await(() -> !TextUtils.isEmpty(SPUtil.getConfig(home, "config")) && home.findViewById(R.id.rl_logo_wz) != null);
        home.findViewById(R.id.rl_logo_wz).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsSearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NewsSearchActivity.class, intent).setup();
    }

    /** Types the word, taps the search icon and opens the results screen the search screen asked for. */
    static SearchResultActivity search(Activity screen, String word) {
        ((EditText) screen.findViewById(R.id.et_search)).setText(word);
        screen.findViewById(R.id.news_iv_search).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // The typed word reaches the results screen in the key extra.
        assertEquals(word, intent.getStringExtra("key"));
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    /** The result list of one scope tab (SearchResultFragment.FROM_TYPE_*). */
    static RecyclerView results(SearchResultActivity activity, int fromType) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Scopes are told apart by the FROM_TYPE argument that each SearchResultFragment
            // carries.
            if (f instanceof SearchResultFragment && f.getArguments().getInt("FROM_TYPE") == fromType) {
                return f.getView().findViewById(R.id.rv_news_list);
            }
        }
        // A scope with no fragment fails here instead of giving back null.
        throw new AssertionError("no tab " + fromType);
    }

    static CharSequence text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // Null when the row is not laid out yet, so waits can poll on it instead of throwing.
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText();
    }

    @Test
    public void aSearchedWordListsTheTitlesHoldingItHighlightedAndGoesIntoHistory() throws Exception {
        ActivityController<NewsSearchActivity> screen = openSearch();
        RecyclerView hot = screen.get().findViewById(R.id.lv_add_more_channel_rv);
        // Waits for that list's 8 entries from the server before searching.
        TestServer.await(() -> hot.getAdapter().getItemCount() == 8);

        SearchResultActivity result = search(screen.get(), "马拉松");
        RecyclerView news = results(result, SearchResultFragment.FROM_TYPE_NEWS);
        TestServer.await(() -> news.getAdapter().getItemCount() == 2 && text(news, 1, R.id.news_title) != null);
        for (int i = 0; i < 2; i++) {
            Spanned title = (Spanned) text(news, i, R.id.news_title);
            // Each title must carry exactly one colour span, and the span must cover exactly the
            // searched word.
            ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
            assertEquals(1, spans.length);
            assertEquals("马拉松", title.subSequence(title.getSpanStart(spans[0]), title.getSpanEnd(spans[0])).toString());
        }
        assertEquals(Collections.singletonList("马拉松"), SPUtil.getString(screen.get()));

        // The history list is checked after a pause and resume, when the screen shows the saved
        // word.
        screen.pause().resume();
        RecyclerView history = screen.get().findViewById(R.id.lv_my_manage_rv);
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.ll_search_history_title).getVisibility());
    }

    @Test
    public void deletingOneHistoryEntryKeepsAllTheOthers() throws Exception {
        // Saves 词0 to 词14 in that order before the screen opens.
        for (int i = 0; i < 15; i++) {
            SPUtil.putKey(RuntimeEnvironment.getApplication(), "词" + i);
        }
        NewsSearchActivity screen = openSearch().get();
        RecyclerView history = screen.findViewById(R.id.lv_my_manage_rv);
        assertEquals(15, history.getAdapter().getItemCount());

        screen.findViewById(R.id.news_delete_record_iv).performClick();
        TestServer.await(() -> history.findViewHolderForAdapterPosition(0) != null);
        history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();

        assertEquals(14, SPUtil.getString(screen).size());
        // Newest first: row 0 was 词14, so after deleting it 词13 leads, and 词0, the oldest,
        // remains, so exactly one entry went.
        assertEquals("词13", SPUtil.getString(screen).get(0));
        assertTrue(SPUtil.getString(screen).contains("词0"));
        assertEquals(14, history.getAdapter().getItemCount());
    }
}
