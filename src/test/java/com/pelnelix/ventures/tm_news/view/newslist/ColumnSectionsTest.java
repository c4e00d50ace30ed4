/*
 * Robolectric tests for column 7, which the server sends as sections: row 0 is the 体育快讯 flash
 * section and row 1 the 赛事 section with its own inner article list. screen is kept so intents
 * started from any row can be read from its shadow, and rows is the outer list. sectionRows()
 * waits until the second section's inner list has drawn its first title, so tests that touch it
 * call it first. The tests cover flash and article taps, rebinding with labels, the section's
 * "more" list and loading more after the sections.
 */
package com.pelnelix.ventures.tm_news.view.newslist;

import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.list;
import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.openColumn;
import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.text;
import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.newslist.BaseNewsListAdapter;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.view.detail.ArticleDetailActivity;
import com.pelnelix.ventures.tm_news.view.newslist.more.DefaultStyleMoreListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * A channel the server sends as sections (体育: 体育快讯, 赛事): the section rows, a section's "more" list,
 * and paging on into the last section.
 */
@RunWith(RobolectricTestRunner.class)
public class ColumnSectionsTest {

    /**
     * Host activity from openColumn; its shadow records every activity a tap in the page starts.
     */
    private FragmentActivity screen;
    private RecyclerView rows;

    @Before
    public void openSections() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // Also starts the fragment's first request, so the server has to be up already.
        screen = openColumn(7);
        rows = list(screen, R.id.rv_news_list);
        // text() returns null until row 1 is laid out, so this waits for the second section's
        // header to be drawn.
        TestServer.await(() -> text(rows, 1, R.id.tv_second_title) != null);
    }

    private RecyclerView sectionRows() throws InterruptedException {
        // view() dereferences row 1's holder without a null check; openSections has already waited
        // for that row.
        RecyclerView inner = (RecyclerView) view(rows, 1, R.id.default_style_item_rv);
        TestServer.await(() -> text(inner, 0, R.id.news_title) != null);
        return inner;
    }

    @Test
    public void sectionsShowTheirHeadlinesAndArticlesWhichOpen() throws Exception {
        // The flash section's header title in row 0.
        assertEquals("体育快讯", text(rows, 0, R.id.tv_second_title));
        ViewFlipper flash = (ViewFlipper) view(rows, 0, R.id.filpper);
        // One flipper child per flash item; three are expected.
        assertEquals(3, flash.getChildCount());
        assertEquals("快讯：第1条体育消息", ((TextView) flash.getChildAt(0).findViewById(R.id.fast_news_title)).getText().toString());

        assertEquals("赛事", text(rows, 1, R.id.tv_second_title));
        RecyclerView inner = sectionRows();
        // The section shows four articles, the count the paging test subtracts from the last
        // section's first page.
        assertEquals(4, inner.getAdapter().getItemCount());
        assertEquals("赛事战报 第1场", text(inner, 0, R.id.news_title));
        // Clicking the second inner article's image opens detail for article 711.
        view(inner, 1, R.id.ll_image1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(711, detail.getIntExtra("id", 0));

        // The click goes to the flipper itself, not a child, and is expected to open article 740.
        flash.performClick();
        assertEquals(740, shadowOf(screen).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aSectionRowBoundAgainShowsLabelsOnceTheSectionTurnsThemOn() throws Exception {
        // Waited for first, so the inner list has an adapter and a drawn first row before the
        // rebind.
        RecyclerView inner = sectionRows();
        // The adapter's own data object for row 1 is edited in place; nothing notifies the
        // adapter, so only the manual rebind below shows the change.
        ListV3Item section = ((BaseNewsListAdapter) rows.getAdapter()).getData().get(1);
        section.getArticle_list().get(0).setLabel_arr(Collections.singletonList("足球"));
        // Both steps are needed: the first article gets a label, and the section's display_label
        // flag turns labels on.
        section.setDisplay_label(1);

        // what the list does when it reuses the row for the refreshed section
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(rows.findViewHolderForAdapterPosition(1), 1);
        // The label is drawn with a leading "#" and a trailing space, so the exact text is "#足球 ".
        TestServer.await(() -> "#足球 ".equals(text(inner, 0, R.id.news_tag_tv)));
    }

    @Test
    public void aSectionsMoreListPagesThroughThatColumn() throws Exception {
        // The "more" of row 1 is expected to start the default-style list for type 71.
        view(rows, 1, R.id.tv_more_news).performClick();
        Intent more = shadowOf(screen).getNextStartedActivity();
        assertEquals(DefaultStyleMoreListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(71, more.getIntExtra("type_id", 0));

        // Built from the captured intent, so the new screen gets exactly the extras the tap put
        // in.
        DefaultStyleMoreListActivity moreList = Robolectric.buildActivity(DefaultStyleMoreListActivity.class, more).setup().get();
        assertEquals("赛事", ((TextView) moreList.findViewById(R.id.tv_name_title)).getText().toString());
        RecyclerView all = list(moreList, R.id.rv_base_secondary_column_news_list);
        // The first page holds 20 articles; the title is checked too, since the count can be
        // reached before any row is drawn.
        TestServer.await(() -> all.getAdapter().getItemCount() == 20 && text(all, 0, R.id.news_title) != null);
        assertEquals("赛事战报 第1场", text(all, 0, R.id.news_title));

        // Scrolling far past the end triggers load more; the next page adds 2, giving 22.
        all.scrollBy(0, 100000);
        TestServer.await(() -> all.getAdapter().getItemCount() == 22);
    }

    @Test
    public void loadMoreAfterTheSectionsGoesOnWithTheLastSectionsArticles() throws Exception {
        // The section must be drawn first so the page has finished its first load before
        // scrolling.
        sectionRows();
        rows.scrollBy(0, 100000);
        // the last section's first page less the four it already shows
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2 + 16);
        // Position 2 is the first appended article; since articles 1 to 4 already sit in the
        // section, it is the fifth.
        rows.scrollToPosition(2);
        TestServer.await(() -> text(rows, 2, R.id.news_title) != null);
        assertEquals("赛事战报 第5场", text(rows, 2, R.id.news_title));

        // The next page adds two more articles, giving 18 after the two section rows.
        rows.scrollBy(0, 100000);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 2 + 18);
    }
}
