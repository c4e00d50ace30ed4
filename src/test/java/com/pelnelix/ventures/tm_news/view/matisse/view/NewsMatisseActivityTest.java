/*
 * Exercises NewsMatisseActivity, the media picker started through Matisse's SelectionCreator,
 * against images and a video made by CreatorTesting. open applies the shared options and lets
 * Matisse start the picker from the caller, then builds the started intent as a real activity and
 * idles. Tests tick items in the grid or in the preview screen. They then read the picked paths
 * back with Matisse.obtainPathResult from the picker's result intent, or check that a too-long
 * video is refused.
 */
package com.pelnelix.ventures.tm_news.view.matisse.view;

import static com.pelnelix.ventures.tm_news.view.creator.CreatorTesting.grid;
import static com.pelnelix.ventures.tm_news.view.creator.CreatorTesting.idle;
import static com.pelnelix.ventures.tm_news.view.creator.CreatorTesting.image;
import static com.pelnelix.ventures.tm_news.view.creator.CreatorTesting.laidOut;
import static com.pelnelix.ventures.tm_news.view.creator.CreatorTesting.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.view.creator.CreatorTesting;
import com.pelnelix.ventures.tm_news.view.matisse.ui.NewsAlbumPreviewActivity;
import com.pelnelix.ventures.tm_news.widget.crop.NewsVideoDurationFilter;
import com.pelnelix.ventures.tools.Glide4Engine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsMatisseActivityTest {

    /**
     * The activity Matisse starts the picker from; its shadow records the start intent that open
     * replays.
     */
    private NewsBaseActivity caller;

    @Before
    public void setUp() throws Exception {
        CreatorTesting.setUp();
        caller = Robolectric.buildActivity(NewsBaseActivity.class).setup().get();
    }

    private NewsMatisseActivity open(SelectionCreator chain) {
        // Every test shares these options: numbered ticks, one media type, a capture entry, four
        // columns and request code 1024.
        chain.countable(true).showSingleMediaType(true).capture(true)
                .captureStrategy(new CaptureStrategy(true, caller.getPackageName() + ".provider"))
                .spanCount(4).imageEngine(new Glide4Engine()).forResult(1024, NewsMatisseActivity.class);
        NewsMatisseActivity picker = Robolectric.buildActivity(NewsMatisseActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        idle();
        return picker;
    }

    @Test
    public void anAlbumChosenFromTheTitleShowsItsImagesAndTheTickedOnesAreReturned() throws Exception {
        // Two folders give three rows in the album list: the combined album first, then the
        // folders, with Screenshots at position 1.
        image("Camera", 40, 40, Color.RED);
        String screenshot = image("Screenshots", 40, 40, Color.BLUE);
        NewsMatisseActivity picker = open(Matisse.from(caller).choose(MimeType.ofImage()).maxSelectable(9));

        RecyclerView albums = laidOut(picker.findViewById(R.id.rvAlbum));
        assertEquals(3, albums.getAdapter().getItemCount());
        // The title row opens the album list, and tapping row 1 switches to Screenshots, whose
        // grid holds only its one image.
        picker.findViewById(R.id.matisse_title_ll).performClick();
        albums.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Screenshots", ((TextView) picker.findViewById(R.id.matisse_title_tv)).getText().toString());
        RecyclerView grid = grid(picker);
        assertEquals(1, grid.getAdapter().getItemCount());

        // check_view_2 ticks an item without opening the preview, and the apply button then counts
        // it against maxSelectable, 1 of 9.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_view_2).performClick();
        TextView apply = picker.findViewById(R.id.button_apply);
        assertEquals("完成（1/9）", apply.getText().toString());
        apply.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Only the ticked screenshot's path is returned, with RESULT_OK.
        assertEquals(Collections.singletonList(screenshot), Matisse.obtainPathResult(shadowOf(picker).getResultIntent()));
    }

    @Test
    public void anImageTickedInThePreviewIsReturnedWhenAppliedThere() throws Exception {
        String photo = image("Camera", 40, 40, Color.RED);
        image("Camera", 40, 40, Color.GREEN);
        NewsMatisseActivity picker = open(Matisse.from(caller).choose(MimeType.ofImage()).maxSelectable(9));

        // In the combined album the grid has three cells, and cell 2 is expected to be the red
        // photo, as the result check below confirms.
        grid(picker).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.media_thumbnail).performClick();
        ShadowActivity.IntentForResult started = shadowOf(picker).getNextStartedActivityForResult();
        // Tapping a thumbnail starts the preview for result, and the test builds the preview from
        // that same intent.
        NewsAlbumPreviewActivity preview = Robolectric.buildActivity(NewsAlbumPreviewActivity.class, started.intent).setup().get();
        idle();
        // The counter shows the tapped image as second of the album's two.
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tvPreviewCount)).getText().toString());
        preview.findViewById(R.id.ivPreviewCheck).performClick();
        preview.findViewById(R.id.button_apply).performClick();
        // The preview's result is not passed back on its own, so its code and intent are handed to
        // the picker through receiveResult.
        shadowOf(picker).receiveResult(started.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Collections.singletonList(photo), Matisse.obtainPathResult(shadowOf(picker).getResultIntent()));
    }

    @Test
    public void aVideoOverTenMinutesIsRefusedWithTheDurationDialog() throws Exception {
        // 11 minutes in milliseconds (660000), over the ten-minute limit the test's name
        // describes.
        video(11 * 60 * 1000);
        NewsMatisseActivity picker = open(Matisse.from(caller).choose(MimeType.ofVideo()).maxSelectable(1)
                .addFilter(new NewsVideoDurationFilter()));
        RecyclerView grid = grid(picker);
        // Two cells for one video: the capture entry and the video at position 1.
        assertEquals(2, grid.getAdapter().getItemCount());

        // Ticking the too-long video shows a dialog with a close button, and apply stays disabled
        // because nothing was selected.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check_view_2).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.tvClose));
        assertTrue(dialog.isShowing());
        assertFalse(picker.findViewById(R.id.button_apply).isEnabled());
    }
}
