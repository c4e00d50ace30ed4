/*
 * Tests the picture-set publisher. setUp registers a creator and opens the screen with
 * article_mode 3, so the picker request that the screen starts on opening is already queued. The
 * tests pick two images and check the JSON content handed to SetCoverActivity. They also cancel
 * that first pick, and press the IME Next key on the title.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.v3.creator.PublishBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishAtlasActivityTest {

    private PublishAtlasActivity activity;

    @Before
    public void setUp() throws Exception {
        CreatorTesting.setUp();
        // Each run registers its own creator account, and that account's subscribe_id goes into
        // the bean.
        int subscribeId = CreatorTesting.creator("atlas");
        PublishBean bean = new PublishBean();
        bean.setSubscribe_id(subscribeId);
        bean.setArticle_mode(3);
        Intent intent = new Intent(CreatorTesting.context(), PublishAtlasActivity.class).putExtra("publishBean", bean);
        activity = Robolectric.buildActivity(PublishAtlasActivity.class, intent).setup().get();
    }

    @Test
    public void thePickedPicturesBecomeTheSetsContent() throws Exception {
        // second is newer, so it sits at cell 1 and first at cell 2. Picking 2 then 1 ticks first
        // before second.
        String first = CreatorTesting.image("Camera", 50, 50, Color.RED);
        String second = CreatorTesting.image("Camera", 50, 50, Color.GREEN);

        // The picker request used here is the one the screen queued when it opened.
        CreatorTesting.pick(activity, 2, 1);
        RecyclerView grid = activity.findViewById(R.id.rvAtlas);
        assertEquals(3, grid.getAdapter().getItemCount());
        ((EditText) activity.findViewById(R.id.etTitle)).setText("春天的花");
        ((EditText) activity.findViewById(R.id.etOtherTitle)).setText("公园一角");
        activity.findViewById(R.id.btnNext).performClick();

        ShadowActivity.IntentForResult cover = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SetCoverActivity.class.getName(), cover.intent.getComponent().getClassName());
        PublishBean next = cover.intent.getParcelableExtra("publishBean");
        assertEquals("公园一角", next.getOther_title());
        // The content is a JSON array with one object per picture, in tick order. img_url holds
        // the file path, and img_describe is empty because no text was given.
        JsonArray content = JsonParser.parseString(next.getContent()).getAsJsonArray();
        assertEquals(2, content.size());
        JsonObject picture = content.get(0).getAsJsonObject();
        assertEquals(first, picture.get("img_url").getAsString());
        assertEquals("", picture.get("img_describe").getAsString());
        assertEquals(second, content.get(1).getAsJsonObject().get("img_url").getAsString());
    }

    @Test
    public void cancellingTheFirstPickClosesTheScreen() {
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The screen asks for pictures as soon as it opens, with request code 1023. Answering with
        // RESULT_CANCELED and no data must finish the activity.
        assertEquals(1023, picker.requestCode);

        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);

        assertTrue(activity.isFinishing());
    }

    @Test
    public void theKeyboardsNextKeyOnTheTitleKeepsTheScreen() {
        EditText title = activity.findViewById(R.id.etTitle);
        title.setText("春天的花");
        // Unlike cancelling the pick, the Next key on the title leaves the screen open.
        title.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertFalse(activity.isFinishing());
    }
}
