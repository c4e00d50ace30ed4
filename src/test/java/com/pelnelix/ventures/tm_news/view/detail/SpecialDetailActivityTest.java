/*
 * Robolectric test of the special-topic screen: it opens topic 601 through a JSON paramStr extra
 * and waits for the column list. It then checks the title, the two tags, one section per column,
 * and that tapping the first article of the first column starts the article detail screen for
 * article 101.
 */
package com.pelnelix.ventures.tm_news.view.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.view.detail.special.SpecialDetailActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpecialDetailActivityTest extends DetailTestBase {

    @Test
    public void showsOneSectionPerColumnAndOpensItsArticles() throws Exception {
        // This screen takes its ids from a JSON string instead of int extras, and the article id
        // is given there as a string.
        Intent intent = new Intent(context, SpecialDetailActivity.class).putExtra("paramStr", "{\"articleId\":\"601\",\"articleMode\":4}");
        SpecialDetailActivity activity = open(SpecialDetailActivity.class, intent);
        RecyclerView sections = activity.findViewById(R.id.special_content_rv);
        TestServer.await(() -> sections.getAdapter().getItemCount() > 0);
        // The 300 ms idle lets the nested lists lay out their rows, which the getChildAt calls
        // below depend on.
        idle(300);

        assertEquals("专题：春天里的城市", ((TextView) activity.findViewById(R.id.tv_article_title)).getText().toString());
        TagFlowLayout tags = activity.findViewById(R.id.flowlayout_real);
        assertEquals(2, tags.getChildCount());
        assertEquals("出行", ((TextView) tags.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        assertEquals(2, sections.getAdapter().getItemCount());
        assertEquals("文化", ((TextView) sections.getChildAt(1).findViewById(R.id.special_tag_name_tv)).getText().toString());

        RecyclerView firstColumn = sections.getChildAt(0).findViewById(R.id.rv_special_tag_item);
        assertEquals(2, firstColumn.getAdapter().getItemCount());
        // tapRow finds the part of the row that listens for clicks; Robolectric records the screen
        // this starts instead of launching it.
        tapRow(firstColumn.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("id", 0));
    }
}
