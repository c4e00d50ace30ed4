/*
 * Checks that NewsTransferActivity reads the JSON in its multi_window_arguments extra, starts
 * ArticleDetailActivity for that article, and finishes.
 */
package com.pelnelix.ventures.tm_news.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.view.detail.ArticleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsTransferActivityTest {

    @Test
    public void opensTheArticleWhoseIdAndModeItWasGivenAsASubscriptionArticle() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestServer.start(context);
        Intent intent = new Intent(context, NewsTransferActivity.class)
                .putExtra("multi_window_arguments", "{\"articleId\":701,\"articleMode\":1}");
        NewsTransferActivity activity = Robolectric.buildActivity(NewsTransferActivity.class, intent).setup().get();

        // TestServer.await idles the main looper until the activity finishes, then waits for
        // outstanding requests, so the started intent is in place.
        TestServer.await(activity::isFinishing);
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(701, article.getIntExtra("id", 0));
        assertEquals(1, article.getIntExtra("type", 0));
        // The id and type come from articleId and articleMode, while source 2 and isSubscribe 1
        // open the article as a subscription article.
        assertEquals(2, article.getIntExtra("article_source", 0));
        assertEquals(1, article.getIntExtra("isSubscribe", 0));
    }
}
