package com.pelnelix.ventures.tm_news.view.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.v3.creator.PublishBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplyCreatorSuccessActivityTest {

    @Before
    public void setUp() throws Exception {
        CreatorTesting.setUp();
    }

    private ApplyCreatorSuccessActivity open(int subscribeId) {
        // The account comes in as the subscribeId extra; 0 is passed for a member who has no
        // account.
        Intent intent = new Intent(CreatorTesting.context(), ApplyCreatorSuccessActivity.class).putExtra("subscribeId", subscribeId);
        return Robolectric.buildActivity(ApplyCreatorSuccessActivity.class, intent).setup().get();
    }

    @Test
    public void theFirstVideoIsStartedForTheNewAccount() throws Exception {
        int subscribeId = CreatorTesting.creator("first");
        ApplyCreatorSuccessActivity activity = open(subscribeId);

        activity.findViewById(R.id.tvPublishVideo).performClick();

        // Finishing marks the end of the button's work, so the next started activity can be read
        // afterwards.
        TestServer.await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublishVideoActivity.class.getName(), next.getComponent().getClassName());
        PublishBean publishBean = next.getParcelableExtra("publishBean");
        assertEquals(subscribeId, publishBean.getSubscribe_id());
        // Article mode 2 is the video mode, matching the video button that was clicked.
        assertEquals(2, publishBean.getArticle_mode());
    }

    @Test
    public void aMemberWithoutAnAccountSeesTheDeletedNotice() throws Exception {
        CreatorTesting.signIn("none");
        ApplyCreatorSuccessActivity activity = open(0);

        activity.findViewById(R.id.tvPublishArticle).performClick();

        TestServer.await(activity::isFinishing);
        // CreatorTesting.next gives the activity that the finished screen started; its status text
        // must say the account was deleted.
        CreatorAccountErrorActivity notice = CreatorTesting.next(activity, CreatorAccountErrorActivity.class);
        assertTrue(((TextView) notice.findViewById(R.id.tvSubscribeStatus)).getText().toString().contains("已被删除"));
    }
}
