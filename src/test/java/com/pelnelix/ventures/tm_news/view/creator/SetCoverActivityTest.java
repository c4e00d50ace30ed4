/*
 * Publishes an article from the cover step and checks the bean that reaches the article manager,
 * including the generated cover image. It also checks the case where the member has no creator
 * account, which gets a dialog and no screen. open() writes two camera images into the article
 * HTML, and the first of them is made in setUp so tests can compare against its path. The test
 * then waits for publishing to finish, because it goes through the server.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.TextView;

import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.v3.creator.PublishBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetCoverActivityTest {

    /**
     * Path of the 80×80 magenta image, which is the first image in the article content and the
     * source of the cover.
     */
    private String first;

    @Before
    public void setUp() throws Exception {
        CreatorTesting.setUp();
        first = CreatorTesting.image("Camera", 80, 80, Color.MAGENTA);
    }

    private SetCoverActivity open(int subscribeId) throws Exception {
        // A second image, 90×60, placed after the first so the test can show that the cover comes
        // from the first image.
        String second = CreatorTesting.image("Camera", 90, 60, Color.BLUE);
        PublishBean bean = new PublishBean();
        bean.setSubscribe_id(subscribeId);
        bean.setArticle_mode(1);
        bean.setTitle("菜市场");
        // The content holds one paragraph and then two img tags, first and then second, and each
        // tag's src and alt is the file path.
        bean.setContent("<p>早市</p><img src=\"" + first + "\" alt=\"" + first + "\" width=\"100%\"><br>"
                + "<img src=\"" + second + "\" alt=\"" + second + "\" width=\"100%\"><br>");
        // The account id is sent twice, inside the bean and as a separate "subscribeId" extra.
        Intent intent = new Intent(CreatorTesting.context(), SetCoverActivity.class)
                .putExtra("publishBean", bean).putExtra("subscribeId", subscribeId);
        return Robolectric.buildActivity(SetCoverActivity.class, intent).setup().get();
    }

    @Test
    public void publishingANewArticleOpensTheManagerWithTheFirstImageCutTo4By3() throws Exception {
        int subscribeId = CreatorTesting.creator("cover");
        SetCoverActivity activity = open(subscribeId);

        activity.findViewById(R.id.btnPublish).performClick();

        // Publishing finishes the activity once the server answers, so the test polls for that
        // before reading what was started.
        TestServer.await(activity::isFinishing);
        Intent manage = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleManageActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals(subscribeId, manage.getIntExtra("subscribeId", 0));
        PublishBean published = manage.getParcelableExtra("publishBean");
        assertEquals(2, published.getPublish_type());
        assertEquals(5, published.getThumbnail_style());
        // vertical_img keeps the first image's original path.
        assertEquals(first, published.getVertical_img());
        // The 80×80 first image cut to 4:3 keeps its full 80 width and gets 80 × 3 / 4 = 60
        // height.
        Bitmap cover = BitmapFactory.decodeFile(published.getThumbnail().get(0));
        assertEquals(80, cover.getWidth());
        assertEquals(60, cover.getHeight());
    }

    @Test
    public void aMemberWithoutAnAccountIsToldAndNothingIsPublished() throws Exception {
        CreatorTesting.signIn("gone");
        // Account id 0, with a member who has no creator account, is the path that leads to the
        // error dialog.
        SetCoverActivity activity = open(0);

        activity.findViewById(R.id.btnPublish).performClick();

        // Polls until the latest dialog exists and its message view has been inflated.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString().contains("已被删除"));
        // A null here shows that no activity was started after the refusal.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
