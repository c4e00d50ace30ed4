/*
 * Drives the native and web article detail screens against a test server and checks both what is
 * drawn and what the server records. Covered actions include comments, likes, praise, follows,
 * stars, shares, hiding recommendations, the floating ball, and refetching after login.
 * openVideo() opens article VIDEO and waits until its detail and hot comments have loaded.
 * Server-side effects are read back with helpers from DetailTestBase such as detail() and
 * comment(), and awaitServer polls until they agree. Several tests change server counts, so they
 * compare against a baseline read before the action, not against fixed numbers.
 */
package com.pelnelix.ventures.tm_news.view.detail;

import static com.pelnelix.ventures.testing.TestServer.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.event.TMOperateEvent;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.util.ActivityUtil;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.view.jsmodule.NewsWebContainerFragment;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailV2ActivityTest extends DetailTestBase {
    /**
     * Id of the video article that most tests open, passed with type 2.
     */
    private static final int VIDEO = 203;

    private ArticleDetailV2Activity openVideo() throws Exception {
        // Detail loading is asynchronous: the test waits for articleDetail and for at least one
        // comment row, then idles 100 ms so the list lays out its children.
        ArticleDetailV2Activity activity = open(ArticleDetailV2Activity.class, article(ArticleDetailV2Activity.class, VIDEO, 2));
        TestServer.await(() -> activity.articleDetail != null
                && ((RecyclerView) activity.findViewById(R.id.rv_article_detail_comment)).getAdapter().getItemCount() > 0);
        idle(100);
        return activity;
    }

    @Test
    public void trampolineHandsTheArticleOnToTheDetailScreenAndCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The article is routed first to ArticleDetailActivity, which forwards it to the V2
        // screen.
        ActivityUtil.getInstance().goNativeArticleInternal(host, VIDEO, 2, 1, -1);
        Intent toTrampoline = shadowOf(host).getNextStartedActivity();

        ArticleDetailActivity trampoline = open(ArticleDetailActivity.class, toTrampoline);

        Intent toDetail = shadowOf(trampoline).getNextStartedActivity();
        assertEquals(ArticleDetailV2Activity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals(VIDEO, toDetail.getIntExtra("id", 0));
        assertEquals(2, toDetail.getIntExtra("type", 0));
        assertTrue(trampoline.isFinishing());
    }

    @Test
    public void webArticleIsShownInTheEmbeddedContainerWithTheSubscriberUrl() throws Exception {
        ArticleDetailV2Activity activity = open(ArticleDetailV2Activity.class, article(ArticleDetailV2Activity.class, 101, 1));
        // The web container fragment is added only after the detail arrives, so the test polls for
        // it.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.ll_h5_content) != null);

        NewsWebContainerFragment fragment = (NewsWebContainerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ll_h5_content);
        // The fragment's "param" argument is a JSON string whose "url" holds the page address.
        String url = JsonParser.parseString(fragment.getArguments().getString("param")).getAsJsonObject().get("url").getAsString();
        assertTrue(url, url.contains("#/pages/artical/detail?type=app&id=101&infoType=2"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_h5_content).getVisibility());
    }

    @Test
    public void videoArticleShowsTitlePlayerCountersAndHotComments() throws Exception {
        ArticleDetailV2Activity activity = openVideo();
        // Idling 600 ms more lets the player reach the playing state.
        idle(600);

        assertEquals("视频：火箭发射全过程", ((TextView) activity.findViewById(R.id.tv_article_title)).getText().toString());
        StandardGSYVideoPlayer player = activity.findViewById(R.id.news_video_player);
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        RecyclerView hot = activity.findViewById(R.id.rv_article_detail_comment);
        assertEquals(1, hot.getAdapter().getItemCount());
        assertEquals("看得热血沸腾", ((TextView) hot.getChildAt(0).findViewById(R.id.news_comment_content_tv)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llSubscribeInfo).getVisibility());
    }

    @Test
    public void aSecondThumbOnAHotCommentTakesTheLikeBack() throws Exception {
        TMUser user = signIn();
        ArticleDetailV2Activity activity = openVideo();
        RecyclerView hot = activity.findViewById(R.id.rv_article_detail_comment);
        String text = "看得热血沸腾";
        // Baseline like count, so the check holds whatever count the server already had for this
        // comment.
        int likes = comment(VIDEO, 0, text, user).get("like_num").getAsInt();

        hot.getChildAt(0).findViewById(R.id.news_comment_thumb_iv).performClick();
        // The first thumb adds one like; the second thumb below must bring the count back to the
        // baseline.
        awaitServer(() -> comment(VIDEO, 0, text, user).get("like_num").getAsInt() == likes + 1);
        hot.getChildAt(0).findViewById(R.id.news_comment_thumb_iv).performClick();
        awaitServer(() -> comment(VIDEO, 0, text, user).get("like_num").getAsInt() == likes);
    }

    @Test
    public void readSourceOpensTheOriginalInTheWebContainer() throws Exception {
        ArticleDetailV2Activity activity = openVideo();

        activity.findViewById(R.id.tvReadSourceArticle).performClick();
        Intent source = shadowOf(activity).getNextStartedActivity();
        // The original article is opened through an implicit intent whose action is the package
        // name plus ".web.container", with type 2 and the article's original_url.
        assertEquals(activity.getPackageName() + ".web.container", source.getAction());
        assertEquals(2, source.getIntExtra("type", 0));
        assertEquals(activity.articleDetail.getOriginal_url(), source.getStringExtra("url"));
    }

    @Test
    public void floatingBallOpensItsLinkAndCanBeClosed() throws Exception {
        ArticleDetailV2Activity activity = openVideo();

        View ball = activity.findViewById(R.id.rlDragView);
        assertEquals(View.VISIBLE, ball.getVisibility());
        assertEquals("活动报名", ((TextView) activity.findViewById(R.id.tv_drag_content)).getText().toString());
        ball.performClick();
        Intent floating = shadowOf(activity).getNextStartedActivity();
        // The floating ball's link is float_url appended to BASE_URL.
        assertEquals(TMServerConfig.BASE_URL + activity.articleDetail.getFloat_url(), floating.getStringExtra("url"));

        activity.findViewById(R.id.iv_close_drag).performClick();
        assertEquals(View.GONE, ball.getVisibility());
    }

    /** A finger on the view: down, moved by dx and back, held for holdMillis, up. */
    private static void press(View view, int dx, long holdMillis) throws InterruptedException {
        // All three events share t as their down time; their event times run 0, 10 and 20 ms after
        // it.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        if (dx != 0) {
            // the view follows the finger, so the finger stays where it grabbed the view
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10 + dx, 10, 0));
        }
        // The hold is a real sleep on the test thread between down and up, not a looper idle.
        Thread.sleep(holdMillis);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 10, 0));
        // Lets posted click handling run before the caller checks for a started activity.
        idle(100);
    }

    @Test
    public void draggingTheFloatingBallOpensNothingAndAStillPressOpensItsLink() throws Exception {
        ArticleDetailV2Activity activity = openVideo();
        View ball = activity.findViewById(R.id.rlDragView);

        // A 50 px move with no hold counts as a drag, so no activity is started; the 150 ms still
        // press that follows must open the link.
        press(ball, 50, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        press(ball, 0, 150);
        Intent floating = shadowOf(activity).getNextStartedActivity();
        assertEquals(TMServerConfig.BASE_URL + activity.articleDetail.getFloat_url(), floating.getStringExtra("url"));
    }

    @Test
    public void recommendedArticleOpensInPlaceOfThisScreen() throws Exception {
        ArticleDetailV2Activity activity = openVideo();
        RecyclerView recommend = activity.findViewById(R.id.rv_article_detail_recommend);
        int id = activity.articleDetail.getRecommend_list().get(0).getArticle_id();

        // Taps the first recommendation row; the screen then starts a new detail for that article
        // and finishes itself.
        tapRow(recommend.getChildAt(0));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("id", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void praiseAndCancelPraiseReachTheServer() throws Exception {
        TMUser user = signIn();
        ArticleDetailV2Activity activity = openVideo();
        // Praise count before the click, read with the member's token.
        int before = detail(VIDEO, user.getToken()).get("praise_num").getAsInt();
        TextView praise = activity.findViewById(R.id.tv_praise_num);

        praise.performClick();
        awaitServer(() -> detail(VIDEO, user.getToken()).get("is_praise").getAsInt() == 1);
        assertEquals(before + 1, detail(VIDEO, user.getToken()).get("praise_num").getAsInt());
        // The praise label is updated to the new count, e.g. 12 becomes "13".
        assertEquals(String.valueOf(before + 1), praise.getText().toString());

        praise.performClick();
        awaitServer(() -> detail(VIDEO, user.getToken()).get("is_praise").getAsInt() == 0);
        assertEquals(before, detail(VIDEO, user.getToken()).get("praise_num").getAsInt());
    }

    @Test
    public void followingTheAuthorFlipsTheButtonAndTheServerFollowList() throws Exception {
        TMUser user = signIn();
        ArticleDetailV2Activity activity = openVideo();
        TestServer.await(() -> activity.findViewById(R.id.btn_subscribe) != null);
        TextView button = activity.findViewById(R.id.btn_subscribe);
        assertEquals("+ 关注", button.getText().toString());

        button.performClick();
        // The label changes only after the server accepts the follow, so the test polls for it.
        TestServer.await(() -> "已关注".equals(((TextView) activity.findViewById(R.id.btn_subscribe)).getText().toString()));

        JsonObject followed = new JsonObject();
        followed.addProperty("is_follow", 1);
        // Asks the server for the member's followed accounts (is_follow 1) and looks for this
        // article's subscribe_id in them.
        String list = call("/tenma01zx_eqlil/ClientSubscriber/getSubscribe", followed, user.getToken()).toString();
        assertTrue(list, list.contains("\"subscribe_id\":" + activity.articleDetail.getSubscribe_id() + ","));
    }

    @Test
    public void starringThenUnstarringAnotherArticleLeavesTheFirstStarred() throws Exception {
        TMUser user = signIn();
        ArticleDetailV2Activity first = openVideo();
        first.findViewById(R.id.tv_like_num).performClick();
        // Stars the first article and waits until the server reports a star_id for it.
        awaitServer(() -> starOf(VIDEO, user).has("star_id"));

        ArticleDetailV2Activity second = open(ArticleDetailV2Activity.class, article(ArticleDetailV2Activity.class, 401, 2));
        // starId is a static field on BaseArticleDetailActivity, shared by every detail screen, so
        // the test waits until it reads -1 while the second screen is open before toggling.
        TestServer.await(() -> second.articleDetail != null && BaseArticleDetailActivity.starId == -1);
        second.findViewById(R.id.tv_like_num).performClick();
        awaitServer(() -> starOf(401, user).has("star_id"));
        // The star button is disabled while a request is in progress, so the second click waits
        // until it is enabled again.
        TestServer.await(() -> second.findViewById(R.id.tv_like_num).isEnabled());
        second.findViewById(R.id.tv_like_num).performClick();
        awaitServer(() -> !starOf(401, user).has("star_id"));

        // Unstarring article 401 must leave the first article's star alone.
        assertTrue(starOf(VIDEO, user).has("star_id"));
        assertFalse(detail(401, user.getToken()).get("is_like").getAsBoolean());
    }

    /**
     * Returns the "data" object of the star check; it has a star_id only while the article is
     * starred for this member.
     */
    static JsonObject starOf(int articleId, TMUser user) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("article_id", String.valueOf(articleId));
        return call("/member/Memberstar/checkIsStar", body, user.getToken()).getAsJsonObject("data");
    }

    @Test
    public void completedShareIsReportedToTheServerAndAsAnOperation() throws Exception {
        signIn();
        ArticleDetailV2Activity activity = openVideo();
        Operations operations = new Operations();
        EventBus.getDefault().register(operations);
        // The try/finally unregisters the collector even when the wait times out, so it cannot
        // receive events in later tests.
        try {
            activity.findViewById(R.id.iv_share_button).performClick();
            // Tapping the moments target in the share dialog stands for a completed share.
            ShadowDialog.getLatestDialog().findViewById(R.id.tm_share_moments).performClick();
            TestServer.await(() -> operations.json.stream().anyMatch(j -> j.contains("\"to_behavior\":6")));
        } finally {
            EventBus.getDefault().unregister(operations);
        }
        // Of all collected operations, the first one with to_behavior 6 must name this article and
        // share_platform_type 2.
        String share = operations.json.stream().filter(j -> j.contains("\"to_behavior\":6")).findFirst().get();
        assertTrue(share, share.contains("\"article_id\":" + VIDEO) && share.contains("\"share_platform_type\":2"));
        assertEquals("分享资讯 积分+5", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * EventBus subscriber that keeps the JSON of every TMOperateEvent in the order received.
     */
    public static class Operations {
        final List<String> json = new ArrayList<>();

        @Subscribe
        public void onOperation(TMOperateEvent event) {
            json.add(event.getJson());
        }
    }

    @Test
    public void hidingARecommendationDropsItFromTheListAndTheServer() throws Exception {
        TMUser user = signIn();
        ArticleDetailV2Activity activity = openVideo();
        RecyclerView recommend = activity.findViewById(R.id.rv_article_detail_recommend);
        int count = recommend.getAdapter().getItemCount();
        int id = activity.articleDetail.getRecommend_list().get(0).getArticle_id();

        // The row's option button opens the shield dialog; its first reason hides the article.
        recommend.getChildAt(0).findViewById(R.id.news_handle_option).performClick();
        android.app.Dialog shield = ShadowDialog.getLatestDialog();
        android.view.ViewGroup reasons = shield.findViewById(R.id.ll_shield_reasons);
        reasons.getChildAt(0).performClick();
        TestServer.await(() -> "标记成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        assertEquals(count - 1, recommend.getAdapter().getItemCount());
        // The hidden id is kept locally under "hide" as well as on the server.
        assertTrue(SPUtil.getArticle(context, "hide").contains(String.valueOf(id)));
        assertFalse(detail(VIDEO, user.getToken()).get("recommend_list").toString().contains("\"article_id\":" + id + ","));
    }

    @Test
    public void unknownArticleShowsTheServerMessageAndCloses() throws Exception {
        // Id 9999 is an article the server does not have; the screen shows the server's message as
        // a toast and finishes.
        ArticleDetailV2Activity activity = open(ArticleDetailV2Activity.class, article(ArticleDetailV2Activity.class, 9999, 2));
        TestServer.await(activity::isFinishing);
        assertEquals("文章不存在或已下线", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginWhileAwayRefetchesTheDetailOnlyOnce() throws Exception {
        ArticleDetailV2Activity activity = openVideo();
        signIn();
        // read_num is read without a token, as the baseline for counting refetches.
        int reads = detail(VIDEO, null).get("read_num").getAsInt();

        leaveAndReturn(activity);
        // The first return after signing in refetches the detail, which adds one read.
        awaitServer(() -> detail(VIDEO, null).get("read_num").getAsInt() == reads + 1);
        leaveAndReturn(activity);
        // After the second return and an idle, the count must still be reads + 1, which shows
        // there was no second refetch.
        idle(200);
        assertEquals(reads + 1, detail(VIDEO, null).get("read_num").getAsInt());
    }
}
