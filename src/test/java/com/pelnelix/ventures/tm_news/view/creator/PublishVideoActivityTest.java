/*
 * Opens the video publishing screen with a prepared video and checks two things: the bean passed
 * on to the cover step, and how the preview player's controller behaves. Each test first creates a
 * creator account, records a video of a known length and opens the screen through open(). Then it
 * picks the video with CreatorTesting.pick. Time-based behaviour is driven by idling the main
 * looper for set durations, not by waiting in real time.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.v3.creator.PublishBean;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PublishVideoActivityTest {

    /**
     * Account id made in setUp; open() writes it into every bean, so the screen publishes under
     * this account.
     */
    private int subscribeId;

    @Before
    public void setUp() throws Exception {
        CreatorTesting.setUp();
        subscribeId = CreatorTesting.creator("video");
    }

    /**
     * Fills in the account and article_mode 2 before launch, so a test only supplies an otherwise
     * empty bean.
     */
    private PublishVideoActivity open(PublishBean bean) {
        bean.setSubscribe_id(subscribeId);
        bean.setArticle_mode(2);
        Intent intent = new Intent(CreatorTesting.context(), PublishVideoActivity.class).putExtra("publishBean", bean);
        return Robolectric.buildActivity(PublishVideoActivity.class, intent).setup().get();
    }

    @Test
    public void thePickedVideoGoesToTheCoverStepWithItsNameAndLength() throws Exception {
        // The argument 95_000 becomes the 95 that video_time checks and the "01:35" total (95 s =
        // 1 min 35 s).
        String path = CreatorTesting.video(95_000);
        PublishVideoActivity activity = open(new PublishBean());

        // Picks the video at index 1 of the picker on the activity, after the video was created
        // above.
        CreatorTesting.pick(activity, 1);
        ((EditText) activity.findViewById(R.id.etTitle)).setText("火车进站");
        // Next starts the cover step for a result, which is why the test reads
        // getNextStartedActivityForResult.
        activity.findViewById(R.id.btnNext).performClick();

        ShadowActivity.IntentForResult cover = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SetCoverActivity.class.getName(), cover.intent.getComponent().getClassName());
        PublishBean next = cover.intent.getParcelableExtra("publishBean");
        // The bean's content is a JSON array, and the picked video is its first entry.
        JsonObject video = JsonParser.parseString(next.getContent()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(path, video.get("video_url").getAsString());
        assertEquals(new File(path).getName(), video.get("video_name").getAsString());
        // A delta of 0 means video_time must be exactly 95.
        assertEquals(95, video.get("video_time").getAsDouble(), 0);
    }

    @Test
    public void thePreviewControllerShowsProgressPausesAndHidesItself() throws Exception {
        CreatorTesting.video(95_000);
        PublishVideoActivity activity = open(new PublishBean());
        CreatorTesting.pick(activity, 1);
        PLVideoTextureView player = activity.findViewById(R.id.videoPlayer);
        View controller = activity.findViewById(R.id.videoController);

        activity.findViewById(R.id.ivVideoPlay).performClick();
        // A touch on the player brings up the controller that the next assertions check.
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Idling for 3100 ms moves playback past three seconds, so the current time reads "00:03".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, controller.getVisibility());
        assertEquals("01:35", ((TextView) activity.findViewById(R.id.total)).getText().toString());
        assertEquals("00:03", ((TextView) activity.findViewById(R.id.current)).getText().toString());

        activity.findViewById(R.id.controller_stop_play).performClick();
        assertFalse(player.isPlaying());
        // After six idle seconds with playback paused, the controller has hidden itself and is
        // INVISIBLE, not GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.INVISIBLE, controller.getVisibility());
    }
}
