/*
 * Drives the home screen's header publish button through its popup and checks which screen the
 * article choice opens, depending on the signed-in member's creator state. Each test sets up that
 * state, then runs one shared route through the header, the popup and the started intent. The
 * helper waits for the header to fill and for the activity start, because both happen only after
 * asynchronous work.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pelnelix.ventures.BottomNavigationActivity;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.v3.creator.PublishBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home header's publish slot (seed top_site_three type 7) checks the member's creator account. */
@RunWith(RobolectricTestRunner.class)
public class PublishPopupTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test so that every sign-in or creator account starts from the same
        // base.
        CreatorTesting.setUp();
    }

    private Intent publishArticleFromTheHome() throws Exception {
        // setup() takes the activity through create, start and resume, so the header can begin
        // loading its slots.
        BottomNavigationActivity home = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        // The header's child views are added only once its data arrives, so clicking before then
        // would find no child at index 0.
        TestServer.await(() -> home.findViewById(R.id.ll_head_3right) != null
                && ((ViewGroup) home.findViewById(R.id.ll_head_3right)).getChildCount() > 0);
        ((ViewGroup) home.findViewById(R.id.ll_head_3right)).getChildAt(0).performClick();
        // The popup is looked up through the application's shadow and taken as the most recent
        // one, which is the one the header click just opened.
        PopupWindow popup = shadowOf((Application) CreatorTesting.context()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.llPublishArticle).performClick();
        // The next screen is started only after an asynchronous check, so the test polls until a
        // started activity can be seen.
        TestServer.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void aMemberWithoutAnAccountIsSentToChooseACreatorType() throws Exception {
        // A member who is signed in but has no creator account, which is the case that leads to
        // choosing a creator type.
        CreatorTesting.signIn("newcomer");

        assertEquals(ChooseCreatorTypeActivity.class.getName(), publishArticleFromTheHome().getComponent().getClassName());
    }

    @Test
    public void aCreatorWithAMobileGoesStraightToTheArticleEditor() throws Exception {
        int subscribeId = CreatorTesting.creator("writer");
        // Creator plus bound mobile is the pair that lets the member skip straight to the editor.
        CreatorTesting.bindMobile("13600000000");

        Intent editor = publishArticleFromTheHome();

        assertEquals(PublishArticleActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the account id and an article_mode of 1 through the "publishBean"
        // parcelable.
        PublishBean bean = editor.getParcelableExtra("publishBean");
        assertEquals(subscribeId, bean.getSubscribe_id());
        assertEquals(1, bean.getArticle_mode());
    }
}
