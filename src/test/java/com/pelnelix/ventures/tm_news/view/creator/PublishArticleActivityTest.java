/*
 * Covers the article editor. The first test registers a creator, adds three images to MediaStore
 * and picks all three into the RichEditor. It then deletes one through the image popup, sets a
 * title and a body, and checks the PublishBean handed to SetCoverActivity. The second test checks
 * that the IME Next key on the title keeps the screen open, and that Back then shows
 * SaveDataTipsDialog instead of finishing.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import static com.pelnelix.ventures.tm_news.view.creator.CreatorTesting.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.v3.creator.PublishBean;
import com.pelnelix.ventures.tm_news.util.RichUtils;
import com.pelnelix.ventures.tm_news.widget.RichEditor;
import com.pelnelix.ventures.tm_news.widget.dialog.SaveDataTipsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishArticleActivityTest {

    @Before
    public void setUp() throws Exception {
        CreatorTesting.setUp();
    }

    /** What the editor page reports through its JavaScript bridge. */
    private static void page(RichEditor editor, String method, String argument) throws Exception {
        // Robolectric's WebView shadow keeps the objects registered with addJavascriptInterface.
        // The one named RE is fetched, and calling its methods here plays the page's part.
        Object bridge = shadowOf(editor).getJavascriptInterface("RE");
        Method call = bridge.getClass().getMethod(method, String.class);
        // setAccessible lets reflection reach the method even when the bridge class is not public.
        call.setAccessible(true);
        call.invoke(bridge, argument);
        // Drains the main looper, so any UI work the call queued has run before the test checks
        // anything.
        idle();
    }

    @Test
    public void anArticleWithPickedImagesGoesToTheCoverStepAsHtml() throws Exception {
        int subscribeId = CreatorTesting.creator("article");
        // Each image gets a higher DATE_ADDED, and the picker lists the newest first. Cells 1, 2
        // and 3 are therefore spare, street and market, and the editor's HTML lists them in that
        // order.
        String market = CreatorTesting.image("Camera", 60, 40, Color.YELLOW);
        String street = CreatorTesting.image("Camera", 60, 40, Color.CYAN);
        String spare = CreatorTesting.image("Camera", 60, 40, Color.GRAY);
        PublishBean bean = new PublishBean();
        bean.setSubscribe_id(subscribeId);
        bean.setArticle_mode(1);
        Intent intent = new Intent(CreatorTesting.context(), PublishArticleActivity.class)
                .putExtra("publishBean", bean).putExtra("subscribeId", subscribeId);
        PublishArticleActivity activity = Robolectric.buildActivity(PublishArticleActivity.class, intent).setup().get();
        RichEditor editor = activity.findViewById(R.id.richContent);

        activity.findViewById(R.id.ivAddPicture).performClick();
        CreatorTesting.pick(activity, 1, 2, 3);
        assertEquals(Arrays.asList(spare, street, market), RichUtils.returnImageUrlsFromHtml(editor.getHtml()));
        // Reports a tap on the spare image. This opens a popup, whose delete row must close it and
        // drop spare from the HTML.
        page(editor, "onImageClick", spare);
        PopupWindow popup = shadowOf((Application) CreatorTesting.context()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.linear_delete_pic).performClick();
        assertFalse(popup.isShowing());

        ((EditText) activity.findViewById(R.id.etTitle)).setText("清晨的菜市场");
        // Sends the current HTML plus one paragraph as the page's new content. Together with the
        // title, this must leave Next enabled.
        page(editor, "onChange", editor.getHtml() + "<p>摊主们五点就开始忙碌了</p>");
        assertTrue(activity.findViewById(R.id.btnNext).isEnabled());
        activity.findViewById(R.id.btnNext).performClick();

        ShadowActivity.IntentForResult cover = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SetCoverActivity.class.getName(), cover.intent.getComponent().getClassName());
        PublishBean next = cover.intent.getParcelableExtra("publishBean");
        assertEquals("清晨的菜市场", next.getTitle());
        // Only street and market remain, still in order, and the typed paragraph ends the content.
        assertEquals(Arrays.asList(street, market), RichUtils.returnImageUrlsFromHtml(next.getContent()));
        assertTrue(next.getContent().endsWith("<p>摊主们五点就开始忙碌了</p>"));
    }

    @Test
    public void theKeyboardsNextKeyKeepsTheTitleAndBackAsksBeforeDroppingIt() {
        PublishBean bean = new PublishBean();
        bean.setArticle_mode(1);
        PublishArticleActivity activity = Robolectric.buildActivity(PublishArticleActivity.class,
                new Intent(CreatorTesting.context(), PublishArticleActivity.class).putExtra("publishBean", bean)).setup().get();
        EditText title = activity.findViewById(R.id.etTitle);
        title.setText("清晨的菜市场");
        // IME_ACTION_NEXT on the title must not finish the screen. Back with a title filled in
        // must then ask through SaveDataTipsDialog.
        title.onEditorAction(EditorInfo.IME_ACTION_NEXT);

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof SaveDataTipsDialog);
    }
}
