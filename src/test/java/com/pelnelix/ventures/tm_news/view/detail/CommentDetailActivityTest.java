/*
 * Checks the comment list screen against the test server: the article header, listed comments,
 * posting, liking, reporting, deleting, replies in the hot discussion dialog, and the star button.
 * openComments() launches the screen for an article and waits until either rows or the empty view
 * appear. row() finds a comment by its text among the rows on screen, and send() fills and sends
 * whichever input dialog is showing. Tests that write to the server use text made unique with
 * System.nanoTime() and confirm the result through DetailTestBase's comment() and detail().
 */
package com.pelnelix.ventures.tm_news.view.detail;

import static com.pelnelix.ventures.testing.TestServer.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest extends DetailTestBase {

    private CommentDetailActivity openComments(int articleId) throws Exception {
        Intent intent = new Intent(context, CommentDetailActivity.class).putExtra("article_id", articleId)
                .putExtra("article_mode", 1).putExtra("article_title", "").putExtra("article_source", 1);
        CommentDetailActivity activity = open(CommentDetailActivity.class, intent);
        // Loading ends in one of two states, some rows or the empty-comments view, so the wait
        // accepts either.
        TestServer.await(() -> ((RecyclerView) activity.findViewById(R.id.rv_article_detail_comment)).getAdapter().getItemCount() > 0
                || activity.findViewById(R.id.llNoComment).getVisibility() == View.VISIBLE);
        // Gives the list time to lay out its rows before row() walks the attached children.
        idle(300);
        return activity;
    }

    /** The list row showing this comment text. */
    private static View row(CommentDetailActivity activity, String content) {
        RecyclerView list = activity.findViewById(R.id.rv_article_detail_comment);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (content.equals(((TextView) row.findViewById(R.id.news_comment_content_tv)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** Types the text into the input dialog that is showing and sends it. */
    private static void send(String text) {
        // Gives the input dialog time to show before it is taken as the latest dialog.
        idle(100);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_content)).setText(text);
        input.findViewById(R.id.tv_input_send).performClick();
    }

    @Test
    public void listsTheArticleHeaderAndItsComments() throws Exception {
        CommentDetailActivity activity = openComments(101);

        assertEquals("城市新开通三条公交线路 覆盖东部新区", ((TextView) activity.findViewById(R.id.tv_article_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.news_view_number_ll).getVisibility());
        assertNotNull(row(activity, "终于通到我们小区了！"));
        assertNotNull(row(activity, "希望晚上也多几班。"));
    }

    @Test
    public void postingACommentAddsItToTheServerAndTheList() throws Exception {
        TMUser user = signIn();
        CommentDetailActivity activity = openComments(202);
        // The nanoTime suffix keeps the text unique, so a comment left from an earlier run cannot
        // satisfy the checks.
        String text = "充电桩装在哪一栋？" + System.nanoTime();

        activity.findViewById(R.id.editComment).performClick();
        send(text);
        TestServer.await(() -> row(activity, text) != null);

        assertNotNull(comment(202, 0, text, user));
    }

    @Test
    public void thumbTogglesTheLikeOnTheServer() throws Exception {
        TMUser user = signIn();
        CommentDetailActivity activity = openComments(101);
        String text = "希望晚上也多几班。";

        row(activity, text).findViewById(R.id.news_comment_thumb_iv).performClick();
        // is_like is read back from the server for this member, and it toggles with each thumb.
        awaitServer(() -> comment(101, 0, text, user).get("is_like").getAsBoolean());
        row(activity, text).findViewById(R.id.news_comment_thumb_iv).performClick();
        awaitServer(() -> !comment(101, 0, text, user).get("is_like").getAsBoolean());
    }

    @Test
    public void reportedCommentIsMarked() throws Exception {
        TMUser user = signIn();
        CommentDetailActivity activity = openComments(101);
        String text = "终于通到我们小区了！";

        row(activity, text).findViewById(R.id.news_comment_handle_option).performClick();
        idle(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Someone else's comment offers "举报" in the sheet, while the member's own comment offers
        // "删除".
        assertEquals("举报", ((TextView) sheet.findViewById(R.id.tvReportOrDelete)).getText().toString());
        sheet.findViewById(R.id.llRemovePhoto).performClick();
        TestServer.await(() -> "举报成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        idle(100);

        RecyclerView list = activity.findViewById(R.id.rv_article_detail_comment);
        // The report counts as marked if any visible row shows its no-content view.
        boolean marked = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            marked |= list.getChildAt(i).findViewById(R.id.news_comment_no_content_tv).getVisibility() == View.VISIBLE;
        }
        assertTrue(marked);
        assertEquals(1, comment(101, 0, text, user).get("is_report").getAsInt());
    }

    @Test
    public void ownCommentCanBeDeleted() throws Exception {
        TMUser user = signIn();
        String text = "我自己的评论" + System.nanoTime();
        JsonObject body = new JsonObject();
        body.addProperty("article_id", 102);
        body.addProperty("content", text);
        // The comment is posted straight to the server before the screen opens, so it appears in
        // the first load and the delete sheet is offered for it.
        call("/tenma01zx_eqlil/Comment/addComment", body, user.getToken());
        CommentDetailActivity activity = openComments(102);

        row(activity, text).findViewById(R.id.news_comment_handle_option).performClick();
        idle(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("删除", ((TextView) sheet.findViewById(R.id.tvReportOrDelete)).getText().toString());
        sheet.findViewById(R.id.llRemovePhoto).performClick();
        TestServer.await(() -> "删除成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // After deletion, comment() finds nothing and returns null.
        assertEquals(null, comment(102, 0, text, user));
    }

    @Test
    public void hotDiscussionShowsTheCommentAndTakesAReply() throws Exception {
        TMUser user = signIn();
        CommentDetailActivity activity = openComments(101);
        // The hot discussion label appears on this comment, and its text starts with "热议".
        TextView hot = row(activity, "终于通到我们小区了！").findViewById(R.id.news_comment_hot);
        assertTrue(hot.getText().toString().startsWith("热议"));

        hot.performClick();
        Dialog discussion = ShadowDialog.getLatestDialog();
        assertEquals("终于通到我们小区了！", ((TextView) discussion.findViewById(R.id.news_comment_content_tv)).getText().toString());
        String text = "同感" + System.nanoTime();
        discussion.findViewById(R.id.editComment).performClick();
        send(text);

        // Replies are shown in the discussion dialog's own list, not in the screen's list.
        RecyclerView replies = discussion.findViewById(R.id.lv_nav_list_recycle_view);
        TestServer.await(() -> replies.getAdapter().getItemCount() > 0);
        // The reply is looked up with 1 as the second argument, where top-level comments use 0.
        assertNotNull(comment(101, 1, text, user));
    }

    @Test
    public void starButtonTogglesTheStarOnTheServer() throws Exception {
        TMUser user = signIn();
        CommentDetailActivity activity = openComments(101);
        View star = activity.findViewById(R.id.ivDetailStar);

        star.performClick();
        // Waits for both the server's is_like and the screen's starId, because the unstar click
        // below needs that id.
        awaitServer(() -> detail(101, user.getToken()).get("is_like").getAsBoolean() && activity.starId != -1);
        star.performClick();
        awaitServer(() -> "取消收藏".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(detail(101, user.getToken()).get("is_like").getAsBoolean());
    }

    @Test
    public void loggedOutUserCanOpenTheCommentMenu() throws Exception {
        // No signIn here: the menu must still open and offer reporting to a logged-out user.
        CommentDetailActivity activity = openComments(101);

        row(activity, "希望晚上也多几班。").findViewById(R.id.news_comment_handle_option).performClick();
        idle(100);
        assertEquals("举报", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvReportOrDelete)).getText().toString());
    }
}
