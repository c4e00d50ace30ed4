/*
 * Robolectric tests of the vertical short-video pager against the test server. openVideos fetches
 * channel 4's first page of videos from the server, trims it to count items and starts the screen
 * through ActivityUtil.goVideoVertical from a blank host activity; it then waits until the chosen
 * video's detail has loaded. The tests cover swiping to the next video, pulling up on the last one
 * to load more, the comment sheet (listing, posting, reporting), writing a comment from the page,
 * following the author and not-interested shielding. Helpers confirm results on the server, not
 * only in the views.
 */
package com.pelnelix.ventures.tm_news.view.detail;

import static com.pelnelix.ventures.testing.TestServer.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.v3.ListV3Item;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.view.detail.video.VideoVerticalSlideActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class VideoVerticalSlideActivityTest extends DetailTestBase {

    private VideoVerticalSlideActivity openVideos(int pos) throws Exception {
        // Asks for up to 20 videos, which keeps the whole page the server returns in these tests.
        return openVideos(pos, 20);
    }

    /** Opens the first count short videos of channel 4 the way a list row does, on the video at pos. */
    private VideoVerticalSlideActivity openVideos(int pos, int count) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("type_id", 4);
        body.addProperty("index", 1);
        // The request body is a channel list request: channel 4, page 1, article mode 2.
        body.addProperty("article_modes", "2");
        ArrayList<ListV3Item> videos = GsonUtil.gson.fromJson(
                call("/tenma01zx_eqlil/Article/getTypeArticleListV3", body, null).getAsJsonObject("data").get("list"),
                new TypeToken<ArrayList<ListV3Item>>() {
                }.getType());
        // Copies the sub-list because subList returns a view; Math.min stops a count larger than
        // the list from throwing, so count 1 on a two-item page keeps only the first video.
        videos = new ArrayList<>(videos.subList(0, Math.min(count, videos.size())));
        // goVideoVertical needs an activity to start from; the host's shadow records the started
        // intent, which open() then uses to build the screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtil.getInstance().goVideoVertical(host, videos.get(pos).getArticle_id(), 4, 1, videos, pos, false);
        VideoVerticalSlideActivity activity = open(VideoVerticalSlideActivity.class, shadowOf(host).getNextStartedActivity());
        int id = videos.get(pos).getArticle_id();
        // Waiting on the article id, not only on a non-null detail, ties the check to the chosen
        // video.
        TestServer.await(() -> activity.articleDetail != null && activity.articleDetail.getArticle_id() == id);
        idle(200);
        return activity;
    }

    private static View page(VideoVerticalSlideActivity activity) {
        // The tests treat the list's first attached child as the page of the video on screen.
        return ((RecyclerView) activity.findViewById(R.id.recycler_dy)).getChildAt(0);
    }

    @Test
    public void opensOnTheChosenVideoAndSwipingSelectsTheNextOne() throws Exception {
        VideoVerticalSlideActivity activity = openVideos(0);
        RecyclerView pages = activity.findViewById(R.id.recycler_dy);
        // Channel 4 returns two videos here, so the pager has two pages.
        assertEquals(2, pages.getAdapter().getItemCount());
        assertTrue(((TextView) page(activity).findViewById(R.id.tv_title)).getText().toString().contains("清晨的菜市场"));

        long t = SystemClock.uptimeMillis();
        float x = pages.getWidth() / 2f;
        // The drag starts at 80% of the list's height and rises in six steps of 10%; UP lands at
        // 20% (0.8 - 0.6), a swipe up of 60% of the height.
        float y = pages.getHeight() * 0.8f;
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 6; i++) {
            pages.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * pages.getHeight() * 0.1f, 0));
        }
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, x, y - pages.getHeight() * 0.6f, 0));
        // One second lets the snap to the next page run and its detail request begin.
        idle(1000);

        // 402 is the video after 401 in the channel list.
        TestServer.await(() -> activity.articleDetail.getArticle_id() == 402);
        assertEquals("短视频：城市马拉松冲线瞬间", activity.articleDetail.getTitle());
    }

    @Test
    public void pullingUpOnTheLastVideoAppendsTheServersNextPage() throws Exception {
        // With count 1, video 401 is both first and last, so pulling up has to fetch more.
        VideoVerticalSlideActivity activity = openVideos(0, 1);
        RecyclerView pages = activity.findViewById(R.id.recycler_dy);
        assertEquals(1, pages.getAdapter().getItemCount());

        View refresh = activity.findViewById(R.id.srl_refresh);
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() * 0.8f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 6; i++) {
            // Six moves of 40 px each lift the finger 240 px from 80% of the refresh layout's
            // height, matching the UP position.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, x, y - 240, 0));

        TestServer.await(() -> pages.getAdapter().getItemCount() > 1);
        // Exactly 2 means the appended page added one video and left out 401, which is already
        // shown.
        assertEquals("the channel's first page, 401 not repeated", 2, pages.getAdapter().getItemCount());
    }

    @Test
    public void commentSheetListsTheVideosCommentsAndPostsANewOne() throws Exception {
        // Signed in so the posted comment belongs to this user and commentOn can read it back with
        // the user's token.
        TMUser user = signIn();
        // pos 1 opens video 402, the one the server check looks up.
        VideoVerticalSlideActivity activity = openVideos(1);

        page(activity).findViewById(R.id.tv_comment_num).performClick();
        // The comment control opens the sheet as a dialog, so the latest shown dialog is the
        // sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView comments = sheet.findViewById(R.id.lv_nav_list_recycle_view);
        TestServer.await(() -> comments.getAdapter().getItemCount() > 0);
        assertTrue(((TextView) sheet.findViewById(R.id.tv_comment_number)).getText().toString().endsWith("条评论"));
        // Idles so the list lays out its rows before they are read by child index.
        idle(100);
        boolean listed = false;
        // Only rows that are laid out are checked, so the expected comment has to be among the
        // visible rows.
        for (int i = 0; i < comments.getChildCount(); i++) {
            listed |= "明年我也要跑！".equals(((TextView) comments.getChildAt(i).findViewById(R.id.news_comment_content_tv)).getText().toString());
        }
        assertTrue(listed);

        // nanoTime makes the text unique, so a match on the server can only be this post.
        String text = "加油" + System.nanoTime();
        sheet.findViewById(R.id.editComment).performClick();
        send(text);
        awaitServer(() -> commentOn(402, text, user));
    }

    @Test
    public void reportFromTheCommentSheetMarksTheComment() throws Exception {
        signIn();
        VideoVerticalSlideActivity activity = openVideos(1);
        page(activity).findViewById(R.id.tv_comment_num).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView comments = sheet.findViewById(R.id.lv_nav_list_recycle_view);
        TestServer.await(() -> comments.getAdapter().getItemCount() > 0);
        idle(100);

        // The row's option control opens a menu dialog, and the control clicked in it is the one
        // this test expects to send the report.
        comments.getChildAt(0).findViewById(R.id.news_comment_handle_option).performClick();
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.llRemovePhoto).performClick();
        // The success toast marks the report's reply; after it the first row is expected to show
        // its no-content label.
        TestServer.await(() -> "举报成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        idle(100);
        assertEquals(View.VISIBLE, comments.getChildAt(0).findViewById(R.id.news_comment_no_content_tv).getVisibility());
    }

    @Test
    public void writingACommentOnThePagePostsItToThatVideo() throws Exception {
        TMUser user = signIn();
        VideoVerticalSlideActivity activity = openVideos(1);
        String text = "好快" + System.nanoTime();

        page(activity).findViewById(R.id.tv_comment).performClick();
        send(text);
        awaitServer(() -> commentOn(402, text, user));
    }

    @Test
    public void followingTheAuthorKeepsTheStarCount() throws Exception {
        TMUser user = signIn();
        VideoVerticalSlideActivity activity = openVideos(0);
        // Star count read before following, to check that following leaves it unchanged.
        String stars = ((TextView) page(activity).findViewById(R.id.tv_like_num)).getText().toString();

        page(activity).findViewById(R.id.btn_follow_subscribe).performClick();
        TestServer.await(() -> "已关注".equals(((TextView) page(activity).findViewById(R.id.btn_follow_subscribe)).getText().toString()));

        assertEquals(stars, ((TextView) page(activity).findViewById(R.id.tv_like_num)).getText().toString());
        JsonObject followed = new JsonObject();
        followed.addProperty("is_follow", 1);
        // Lists this user's followed subscriptions; the trailing comma in the search stops id 12
        // from matching 123.
        assertTrue(call("/tenma01zx_eqlil/ClientSubscriber/getSubscribe", followed, user.getToken()).toString()
                .contains("\"subscribe_id\":" + activity.articleDetail.getSubscribe_id() + ","));
    }

    @Test
    public void notInterestedHidesTheVideoAndCloses() throws Exception {
        TMUser user = signIn();
        VideoVerticalSlideActivity activity = openVideos(1);

        // The long press on the player opens the shield dialog, and its first reason is tapped.
        page(activity).findViewById(R.id.vertical_slide_player).performLongClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_shield_reasons)).getChildAt(0).performClick();
        // Checked right after the tap, with no idling, so the screen closes in the same click.
        assertTrue(activity.isFinishing());
        // The user's channel 4 list must in time stop containing article 402; the comma after the
        // id stops 4021 from matching.
        awaitServer(() -> !call("/tenma01zx_eqlil/Article/getTypeArticleListV3", typeFour(), user.getToken()).toString()
                .contains("\"article_id\":402,"));
    }

    private static JsonObject typeFour() {
        JsonObject body = new JsonObject();
        body.addProperty("type_id", 4);
        return body;
    }

    /**
     * True when the first 100 comments of the article, read with the user's token, include one
     * whose content is exactly text.
     */
    private static boolean commentOn(int articleId, String text, TMUser user) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("article_id", articleId);
        body.addProperty("page_size", 100);
        for (JsonElement c : call("/tenma01zx_eqlil/Comment/getCommentList", body, user.getToken())
                .getAsJsonObject("data").getAsJsonArray("list")) {
            if (text.equals(c.getAsJsonObject().get("content").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static void send(String text) {
        // Idles first so the input dialog opened by the previous click is showing before it is
        // taken as the latest dialog.
        idle(100);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_content)).setText(text);
        // Fails with a clear assertion, not a NullPointerException, if the input dialog has no
        // send control.
        assertNotNull(input.findViewById(R.id.tv_input_send));
        input.findViewById(R.id.tv_input_send).performClick();
    }
}
