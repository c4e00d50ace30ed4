/*
 * Opens channel management the way a user does, from the tab home's edit button, and checks that
 * its edits are kept in SharePChannel and reach the home. openChannels stores the home in a field,
 * so a test can read the home's tabs after leaving management. Clicks and gestures are followed by
 * idling the main looper for a set time, which runs the delayed work they post. One test changes
 * show_index, and it is put back after each test.
 */
package com.pelnelix.ventures.tm_news.view.index.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.BottomNavigationActivity;
import com.pelnelix.ventures.standin.server.StandinServer;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.util.SharePChannel;
import com.pelnelix.ventures.tm_news.widget.IndexPagerTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelManageActivityTest {

    private StandinServer server;
    private Activity home;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void restoreConfig() {
        // theLastChannelCannotBeRemoved sets show_index to 1; this restores 2 for whatever runs
        // next.
        server.setConfig("show_index", "2");
    }

    /** The tab home and its edit button, which opens channel management. */
    private ActivityController<ChannelManageActivity> openChannels() throws Exception {
        home = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        TestServer.await(() -> tabs(home).size() > 1);
        home.findViewById(R.id.lv_edit_category).performClick();
        // The edit button only asks for an activity; the test builds ChannelManageActivity itself
        // from that same intent, so the extras the home put in reach it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ChannelManageActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ChannelManageActivity> channels = Robolectric.buildActivity(ChannelManageActivity.class, intent).setup();
        RecyclerView mine = channels.get().findViewById(R.id.lv_my_manage_rv);
        // Also waits for row 0 to be bound, since tests read rows through
        // findViewHolderForAdapterPosition, which gives null for rows not yet laid out.
        TestServer.await(() -> mine.getAdapter().getItemCount() > 0 && mine.findViewHolderForAdapterPosition(0) != null);
        return channels;
    }

    private static List<String> tabs(Activity home) {
        List<String> titles = new ArrayList<>();
        // Walks the whole window, not just a tab strip, so every IndexPagerTitleView on the home
        // is counted.
        collect(home.getWindow().getDecorView(), titles);
        return titles;
    }

    private static void collect(View view, List<String> titles) {
        if (view instanceof IndexPagerTitleView) {
            titles.add(((TextView) view.findViewById(R.id.text1)).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    /**
     * The row must be laid out; otherwise the holder lookup is null and this throws.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void theLastChannelCannotBeRemoved() throws Exception {
        server.setConfig("show_index", "1");
        ChannelManageActivity channels = openChannels().get();
        RecyclerView mine = channels.findViewById(R.id.lv_my_manage_rv);
        RecyclerView more = channels.findViewById(R.id.lv_add_more_channel_rv);
        int count = mine.getAdapter().getItemCount();
        channels.findViewById(R.id.lv_edit_channel_tv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Deletes the first row count − 1 times (7 rows take 6 deletes), leaving exactly one for
        // the delete that must be refused.
        for (int left = count; left > 1; left--) {
            mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        String last = name(mine, 0);
        mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();

        assertEquals("至少保留一个频道", ShadowToast.getTextOfLatestToast());
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals(last, name(mine, 0));
        assertEquals(1, SharePChannel.getString(channels).size());
        // Both lists together still hold 11 channels, so no delete lost a channel.
        assertEquals(11, mine.getAdapter().getItemCount() + more.getAdapter().getItemCount());
    }

    @Test
    public void aDraggedOrderIsSavedAndTheHomeShowsIt() throws Exception {
        ActivityController<ChannelManageActivity> channels = openChannels();
        RecyclerView mine = channels.get().findViewById(R.id.lv_my_manage_rv);
        assertEquals(Arrays.asList("推荐", "要闻", "科技"), Arrays.asList(name(mine, 0), name(mine, 1), name(mine, 2)));

        // Dragging position 2 onto 1 swaps 科技 and 要闻.
        drag(mine, 2, 1);
        assertEquals("科技", name(mine, 1));
        assertEquals("要闻", name(mine, 2));
        List<String> saved = SharePChannel.getString(channels.get());
        // The save is checked by id: 科技 is 2 and 要闻 is 1, so in a saved list such as […, "2", "1",
        // …] the "2" must sit directly before the "1".
        assertEquals(saved.indexOf("2") + 1, saved.indexOf("1"));

        channels.get().onBackPressed();
        // the home redraws its tabs 200 ms after the event
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TestServer.await(() -> tabs(home).size() > 2 && "科技".equals(tabs(home).get(1)));
        assertEquals(Arrays.asList("推荐", "科技", "要闻"), tabs(home).subList(0, 3));
    }

    /** Long-presses a channel and moves it onto another, as a finger does. */
    private static void drag(RecyclerView list, int from, int to) {
        View source = list.findViewHolderForAdapterPosition(from).itemView;
        View target = list.findViewHolderForAdapterPosition(to).itemView;
        // Centres are in the list's own coordinates, since the rows are its direct children and
        // the events are sent to the list itself.
        float x = source.getLeft() + source.getWidth() / 2f;
        float y = source.getTop() + source.getHeight() / 2f;
        float tx = target.getLeft() + target.getWidth() / 2f;
        float ty = target.getTop() + target.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding still past the long-press timeout, plus a 100 ms margin, turns the touch into a
        // drag before any move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // Ten moves in equal steps; step i lies at fraction i/10 of the way, so step 5 is halfway
        // between the two centres.
        for (int i = 1; i <= 10; i++) {
            // Every event keeps the DOWN time as its downTime, so the list treats them as one
            // gesture.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + (tx - x) * i / 10, y + (ty - y) * i / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, tx, ty, 0));
        // Lets the drop finish before the caller reads rows or SharePChannel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
