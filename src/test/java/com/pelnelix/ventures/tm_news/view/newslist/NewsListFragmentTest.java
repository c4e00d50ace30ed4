/*
 * Robolectric tests of NewsListFragment hosted alone in a plain FragmentActivity, with its
 * channel_id and data_type passed as arguments by open(). The server is started before each test
 * so the fragment's first request reaches it. One test checks the channel's first titles and the
 * detail intent from a row. The other loads more on a video list, triggers a pull-to-refresh once
 * the next page has arrived, and checks the list still holds the same two rows.
 */
package com.pelnelix.ventures.tm_news.view.newslist;

import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.host;
import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.list;
import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.text;
import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.view.detail.ArticleDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older news list. */
@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {

    @Before
    public void startServer() throws Exception {
        // Started before any fragment is built, since the fragment requests its first page while
        // it is being attached.
        TestServer.start(RuntimeEnvironment.getApplication());
    }

    /**
     * Arguments go in before host() commits the fragment with commitNow, so they are present when
     * the fragment first reads them.
     */
    private static FragmentActivity open(int channel, int dataType) {
        Bundle args = new Bundle();
        args.putInt("channel_id", channel);
        args.putInt("data_type", dataType);
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(args);
        return host(fragment);
    }

    @Test
    public void listsTheChannelsArticlesAndARowOpensItsDetail() throws Exception {
        // Channel 3 with data type 1 is expected to list the two articles checked below.
        FragmentActivity screen = open(3, 1);
        RecyclerView rows = list(screen, R.id.rv_news_list);
        TestServer.await(() -> text(rows, 1, R.id.news_title) != null);
        assertEquals("一季度社会消费品零售总额增长", text(rows, 0, R.id.news_title));
        assertEquals("高铁新线试运行 两城一小时", text(rows, 1, R.id.news_title));

        // The second row's image opens detail for article 302.
        view(rows, 1, R.id.ll_image1).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(302, detail.getIntExtra("id", 0));
    }

    @Test
    public void aVideoListLoadsMoreAndKeepsItsRows() throws Exception {
        RecyclerView rows = list(open(4, 10), R.id.rv_news_list);
        TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2
                && text(rows, 0, R.id.news_title) != null);

        // Scrolling far past the end triggers load more.
        rows.scrollBy(0, 100000);
        // The refresh layout sits two parents above the list; the cast fails if the layout nests
        // differently.
        SmartRefreshLayout pull = (SmartRefreshLayout) rows.getParent().getParent();
        // A one-element array lets the lambda record success; once autoRefresh returns true the
        // condition short-circuits and it is not called again.
        boolean[] pulled = {false};
        // a refresh starts once the (empty) next page is in
        TestServer.await(() -> pulled[0] || (pulled[0] = pull.autoRefresh()));
        rows.scrollToPosition(0);
        TestServer.await(() -> text(rows, 0, R.id.news_title) != null);
        // After the refresh the list still holds exactly 2 rows, neither duplicated nor dropped.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("短视频：清晨的菜市场", text(rows, 0, R.id.news_title));
    }
}
