/*
 * Robolectric tests that open the server's column 10 through the shared helpers, wait until its
 * list holds 14 rows, then tap views inside chosen rows and check which screen starts and with
 * which extras. Each test brings a row into view with row(), clicks one of its views through tap()
 * or directly, and reads the resulting intent with started(). One test instead changes a row's
 * data and rebinds it by hand, to see what the row's inner list then draws. The server must be
 * started before openColumn, because openColumn fetches the column from it.
 */
package com.pelnelix.ventures.tm_news.view.newslist;

import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.list;
import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.openColumn;
import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.adapter.newslist.BaseNewsListAdapter;
import com.pelnelix.ventures.tm_news.view.detail.ArticleDetailActivity;
import com.pelnelix.ventures.tm_news.view.detail.video.VideoVerticalSlideActivity;
import com.pelnelix.ventures.tm_news.view.newslist.more.CommonStyleMoreListActivity;
import com.pelnelix.ventures.tm_news.view.newslist.more.DefaultStyleMoreListActivity;
import com.pelnelix.ventures.tm_news.view.newslist.more.MatrixMoreListActivity;
import com.pelnelix.ventures.tm_news.view.newslist.more.VideoMoreListActivity;
import com.pelnelix.ventures.tm_subscribe.view.SubscribeHomePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The 专栏 channel, a section of each row kind the lists draw: banner row, carousels, applets, matrix,
 * common style and short videos; each section's "more" list; a short-video row opening the vertical videos.
 */
@RunWith(RobolectricTestRunner.class)
public class ColumnRowKindsTest {

    /**
     * The column page's outer list, set in openSections and read by every helper, so each position
     * below is a position in its adapter.
     */
    private RecyclerView rows;

    @Before
    public void openSections() throws Exception {
        // Started first: openColumn asks this server for the column list before it builds the
        // page.
        TestServer.start(RuntimeEnvironment.getApplication());
        // list() waits until the page has inflated the view with this id, so the adapter may still
        // be empty here; the wait below covers the rows.
        rows = list(openColumn(10), R.id.rv_news_list);
        // nine sections; the matrix and the short videos are a header and a row per article
        TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 14);
    }

    /** The row at position, brought into view. */
    private View row(int position) throws InterruptedException {
        // Scrolling makes RecyclerView lay the row out; until then
        // findViewHolderForAdapterPosition returns null for it.
        rows.scrollToPosition(position);
        TestServer.await(() -> rows.findViewHolderForAdapterPosition(position) != null);
        // The lambda above only reports whether the holder exists, so the holder is looked up
        // again to return its view.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps one of a row's views; the screen that starts. */
    private Intent tap(int position, int id) throws InterruptedException {
        // The click must happen before started() is read, or the intent it starts is not yet
        // queued.
        row(position).findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so successive taps in one test
        // each see only their own screen.
        return started();
    }

    private Intent started() {
        // The list's context is the activity built by openColumn, whose shadow records each intent
        // started from any row.
        return shadowOf((Activity) rows.getContext()).getNextStartedActivity();
    }

    private static String screenOf(Intent intent) {
        // Screens are compared by the component's class name; an intent with no component would
        // throw here.
        return intent.getComponent().getClassName();
    }

    @Test
    public void aShortVideoRowOpensTheVerticalVideosOfItsSection() throws Exception {
        // Position 13 is the last of the 14 rows; its video view is expected to open article 403
        // in the vertical player with a video list of one entry.
        Intent videos = tap(13, R.id.ll_video);
        assertEquals(VideoVerticalSlideActivity.class.getName(), screenOf(videos));
        assertEquals(403, videos.getIntExtra("id", 0));
        assertEquals(1, ((List<?>) videos.getSerializableExtra("videoList")).size());
    }

    @Test
    public void eachSectionsMoreOpensTheListOfItsKind() throws Exception {
        // Position 1 is a default-style section header; its "more" opens the default-style list.
        assertEquals(DefaultStyleMoreListActivity.class.getName(), screenOf(tap(1, R.id.tv_more_news)));
        // Position 6 is the matrix header; besides the screen, its intent carries a size extra of
        // 2.
        Intent matrix = tap(6, R.id.tv_more_news);
        assertEquals(MatrixMoreListActivity.class.getName(), screenOf(matrix));
        assertEquals(2, matrix.getIntExtra("size", 0));
        // Positions 11 and 12 are the common-style and short-video headers; the video list is
        // expected to get style 9.
        assertEquals(CommonStyleMoreListActivity.class.getName(), screenOf(tap(11, R.id.tv_more_news)));
        Intent videos = tap(12, R.id.tv_more_news);
        assertEquals(VideoMoreListActivity.class.getName(), screenOf(videos));
        assertEquals(9, videos.getIntExtra("style", 0));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aCommonStyleRowBoundAgainForAnotherStyleDrawsInThatStyle() throws Exception {
        // Taken before the rebind, so the assertion reads the same inner list the rebound holder
        // keeps.
        RecyclerView articles = row(11).findViewById(R.id.default_style_item_rv);
        ((BaseNewsListAdapter) rows.getAdapter()).getData().get(11).setSmall_style_one(1);

        // what the list does when it reuses the row for a section of another style
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(rows.findViewHolderForAdapterPosition(11), 11);
        // After small_style_one is set to 1 and the row rebound, the inner adapter is expected to
        // report view type 1 for its first article.
        assertEquals(1, articles.getAdapter().getItemViewType(0));
    }

    @Test
    public void theBannerRowAndAnAppletTileOpenTheirTargets() throws Exception {
        // Row 0 is the banner row; its own inner list must lay out its first holder before the
        // banner can be reached.
        RecyclerView bannerRow = row(0).findViewById(R.id.default_style_item_rv);
        TestServer.await(() -> bannerRow.findViewHolderForAdapterPosition(0) != null);
        // The banner view's first child is the group holding its pages, so page i is that group's
        // child i.
        ViewGroup pages = (ViewGroup) ((ViewGroup) view(bannerRow, 0, R.id.banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent article = started();
        assertEquals(ArticleDetailActivity.class.getName(), screenOf(article));
        // The first banner page is an article and opens detail for article 101.
        assertEquals(101, article.getIntExtra("id", 0));
        pages.getChildAt(1).performClick();
        // a link banner's page, in the web container, which puts the server before it
        assertEquals("/application/tenma01zx_eqlil/view/h5/index.html#/pages/special/index?id=601",
                started().getStringExtra("url"));

        // Row 5 holds the applet tiles in their own inner list, which is awaited the same way as
        // the banner's.
        RecyclerView tiles = row(5).findViewById(R.id.rv_application);
        TestServer.await(() -> tiles.findViewHolderForAdapterPosition(0) != null);
        view(tiles, 0, R.id.news_image1).performClick();
        Intent account = started();
        assertEquals(SubscribeHomePageActivity.class.getName(), screenOf(account));
        // Tapping the first tile's image opens the subscription home page for account 1.
        assertEquals(1, account.getIntExtra("subscribe_id", 0));
    }
}
