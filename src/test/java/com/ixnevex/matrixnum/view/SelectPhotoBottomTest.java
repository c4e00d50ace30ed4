/*
 * Checks that tapping the video entry on the photo-source sheet reports only onPickVideo and
 * closes the sheet.
 */
package com.ixnevex.matrixnum.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ixnevex.matrixnum.R;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectPhotoBottomTest {

    @Test
    public void theChosenSourceIsReportedAndTheSheetCloses() {
        // setup runs the activity through resume so it can host the sheet's window.
        NewsBaseActivity activity = Robolectric.buildActivity(NewsBaseActivity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        SelectPhotoBottom sheet = new SelectPhotoBottom(activity);
        sheet.setOnSelectListener(new SelectPhotoBottom.OnSelectedListener() {
            @Override
            public void onTakePhoto() {
                chosen.add("take");
            }

            @Override
            public void onPickPhoto() {
                chosen.add("photo");
            }

            @Override
            public void onPickVideo() {
                chosen.add("video");
            }
        });
        // Shown before the click so the dismissal can be observed through isShowing.
        sheet.show();

        sheet.findViewById(R.id.tv_pick_video).performClick();

        // The single-element list proves exactly one callback fired, and that it was the video
        // one.
        assertEquals(Collections.singletonList("video"), chosen);
        assertFalse(sheet.isShowing());
    }
}
