/*
 * Robolectric tests of the gallery detail screen against the test server. They cover paging
 * through the images with their counter and caption, the recommendation list shown after dragging
 * past the last image, and a star given on another screen while this one waits. They also check
 * that a load sends the read count once and that an article from an account shows the account's
 * row. openGallery opens article 501 in mode 3 and waits for the pager's adapter before any test
 * touches the pager.
 */
package com.pelnelix.ventures.tm_news.view.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.widget.gallery.PhotoViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryDetailActivityTest extends DetailTestBase {

    private GalleryDetailActivity openGallery() throws Exception {
        GalleryDetailActivity activity = open(GalleryDetailActivity.class, article(GalleryDetailActivity.class, 501, 3));
        // Waits until the pager has an adapter, so no assertion runs against an empty pager; the
        // extra 100 ms lets posted layout work settle.
        TestServer.await(() -> ((PhotoViewPager) activity.findViewById(R.id.view_pager_photo)).getAdapter() != null);
        idle(100);
        return activity;
    }

    private static String text(GalleryDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void swipingShowsEachImageWithItsCounterAndThenTheRecommendations() throws Exception {
        GalleryDetailActivity activity = openGallery();
        PhotoViewPager pager = activity.findViewById(R.id.view_pager_photo);
        // The counter reads current/total with pages counted from one: index 0 of 3 images shows
        // 1/3.
        assertEquals("1/3", text(activity, R.id.tv_page_num));
        assertEquals("山坡上的油菜花", text(activity, R.id.tv_img_description));

        // With smoothScroll false the page changes at once, so the counter can be read without
        // idling.
        pager.setCurrentItem(1, false);
        assertEquals("2/3", text(activity, R.id.tv_page_num));
        assertEquals("蜜蜂", text(activity, R.id.tv_img_description));

        pager.setCurrentItem(2, false);
        // setCurrentItem cannot go past the last image, so a leftward drag of 200 px is used
        // there; the test expects it to swap the pager for the recommendation list.
        drag(pager, -200);
        RecyclerView recommend = activity.findViewById(R.id.rv_article_detail_recommend);
        assertEquals(View.VISIBLE, recommend.getVisibility());
        assertEquals(View.GONE, pager.getVisibility());
        // One row per recommended article in the loaded detail.
        assertEquals(activity.articleDetail.getRecommend_list().size(), recommend.getAdapter().getItemCount());

        // The test expects back to return from the recommendations to the pager instead of closing
        // the screen.
        activity.findViewById(R.id.gallery_back_iv).performClick();
        assertEquals(View.VISIBLE, pager.getVisibility());
    }

    @Test
    public void aStarGivenOnAnotherScreenMeanwhileLeavesThisOneToStar() throws Exception {
        // Signed in first, so the stars on both screens belong to this one user and starOf can
        // read them back.
        TMUser user = signIn();
        GalleryDetailActivity gallery = openGallery();
        ArticleDetailV2Activity video = open(ArticleDetailV2Activity.class, article(ArticleDetailV2Activity.class, 401, 2));
        TestServer.await(() -> video.articleDetail != null);
        video.findViewById(R.id.tv_like_num).performClick();
        awaitServer(() -> ArticleDetailV2ActivityTest.starOf(401, user).has("star_id"));

        // starId is static on BaseArticleDetailActivity and so is shared by both screens. The test
        // waits for it to read -1 after the return, so the tap below gives article 501 its own
        // star and leaves 401's in place, as the last assertion checks.
        leaveAndReturn(gallery);
        TestServer.await(() -> BaseArticleDetailActivity.starId == -1);
        gallery.findViewById(R.id.tv_like_num).performClick();
        awaitServer(() -> ArticleDetailV2ActivityTest.starOf(501, user).has("star_id"));
        assertTrue(ArticleDetailV2ActivityTest.starOf(401, user).has("star_id"));
    }

    @Test
    public void aLoadCountsTheReadOnce() throws Exception {
        ArticleDetailV2ActivityTest.Operations operations = new ArticleDetailV2ActivityTest.Operations();
        // Registered only around the load, so only operations sent by opening this gallery are
        // collected; unregistering in finally keeps the default bus free for other tests even when
        // opening throws.
        EventBus.getDefault().register(operations);
        try {
            openGallery();
        } finally {
            EventBus.getDefault().unregister(operations);
        }
        // Exactly one recorded operation carries to_behavior 5, and the first one recorded names
        // article 501.
        assertEquals(1, operations.json.stream().filter(j -> j.contains("\"to_behavior\":5")).count());
        assertTrue(operations.json.get(0).contains("\"article_id\":501"));
    }

    @Test
    public void aGalleryOfAnAccountShowsTheAccountsRow() throws Exception {
        GalleryDetailActivity activity = open(GalleryDetailActivity.class, article(GalleryDetailActivity.class, 502, 3));
        ViewGroup row = activity.findViewById(R.id.llSubscribeInfo);
        // The account row is filled only after the detail arrives, so the test waits for its first
        // child.
        TestServer.await(() -> row.getChildCount() > 0);
        assertEquals("晨报视野", ((TextView) row.findViewById(R.id.tv_subscribe_name)).getText().toString());
    }

    /** A finger drag across the pager by dx pixels. */
    private static void drag(View view, int dx) {
        // Every event shares down time t and the event times step by 10 ms, as the events of one
        // gesture need the same down time.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves in equal steps from the centre; with dx -200 the finger passes x-40,
            // x-80, x-120, x-160 and x-200.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 5f, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y, 0));
        // Idles 500 ms so the pager's settle and the screen's reaction to the drag can run.
        idle(500);
    }
}
