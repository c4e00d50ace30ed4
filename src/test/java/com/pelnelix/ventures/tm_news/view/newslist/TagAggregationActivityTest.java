/*
 * Robolectric test that marks article 103 as hidden in local storage, opens TagAggregationActivity
 * for tag 热点, and checks the title, the three listed articles and where each leads. The hidden
 * article must be stored before the activity starts, since the list filters it out when it loads.
 * An article row opens the detail screen; a video row opens the vertical video screen with the tag
 * passed along.
 */
package com.pelnelix.ventures.tm_news.view.newslist;

import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.list;
import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.text;
import static com.pelnelix.ventures.tm_news.view.newslist.ListsTesting.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.view.detail.ArticleDetailActivity;
import com.pelnelix.ventures.tm_news.view.detail.video.VideoVerticalSlideActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** All articles with a tag. */
@RunWith(RobolectricTestRunner.class)
public class TagAggregationActivityTest {

    @Before
    public void startServer() throws Exception {
        // Started first, since the activity requests the tag's articles during setup.
        TestServer.start(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aTagPageListsThatTagsArticlesBarTheHiddenOnesAndOpensThem() throws Exception {
        // hidden earlier ("不感兴趣")
        SPUtil.putArticle(RuntimeEnvironment.getApplication(), "103", "hide");
        // The tag is passed only as the currentTag extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagAggregationActivity.class).putExtra("currentTag", "热点");
        TagAggregationActivity screen = Robolectric.buildActivity(TagAggregationActivity.class, intent).setup().get();
        // The title shows the tag with a leading "#".
        assertEquals("#热点", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        RecyclerView rows = list(screen, R.id.rv_news_list);
        // Three rows, article 103 left out; waiting on row 2's title ensures all of them are
        // drawn.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 3 && text(rows, 2, R.id.tv_title) != null);
        assertEquals("春耕时节 稻田里的无人机", text(rows, 0, R.id.tv_title));
        assertEquals("高铁新线试运行 两城一小时", text(rows, 1, R.id.tv_title));
        assertEquals("短视频：城市马拉松冲线瞬间", text(rows, 2, R.id.tv_title));

        view(rows, 0, R.id.ivCover).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first row's cover opens detail for article 102.
        assertEquals(102, detail.getIntExtra("id", 0));

        // The third row is a video, so its cover opens the vertical video screen for item 402
        // instead of detail.
        view(rows, 2, R.id.ivCover).performClick();
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoVerticalSlideActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(402, video.getIntExtra("id", 0));
        // isTag and currentTag tell the video screen which tag its list comes from.
        assertTrue(video.getBooleanExtra("isTag", false));
        assertEquals("热点", video.getStringExtra("currentTag"));
    }
}
