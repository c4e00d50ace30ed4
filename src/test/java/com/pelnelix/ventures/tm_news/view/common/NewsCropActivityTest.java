/*
 * Runs NewsCropActivity on generated images in native graphics mode, so real bitmaps are decoded,
 * cropped and written. The crop helper builds the start intent through TMUCrop, with optional
 * aspect-ratio options and the index of the chosen ratio, then sets the activity up and idles it.
 * Each test clicks crop and reads the result intent and the written file. One case rotates and
 * crops with the chosen 1:1 ratio; the other crops without options and keeps the source size.
 */
package com.pelnelix.ventures.tm_news.view.common;

import static com.pelnelix.ventures.tm_news.view.creator.CreatorTesting.idle;
import static com.pelnelix.ventures.tm_news.view.creator.CreatorTesting.image;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.view.creator.CreatorTesting;
import com.tianma.ventures.tm_ucrop.UCrop;
import com.tianma.ventures.tm_ucrop.model.AspectRatio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsCropActivityTest {

    @Before
    public void setUp() throws Exception {
        CreatorTesting.setUp();
    }

    private NewsCropActivity crop(String source, File output, int selected, AspectRatio... ratios) {
        UCrop.Options options = new UCrop.Options();
        // With no ratios the options get no aspect-ratio list, and the selected index goes unused.
        if (ratios.length > 0) {
            options.setAspectRatioOptions(selected, ratios);
        }
        Intent intent = TMUCrop.of(Uri.fromFile(new File(source)), Uri.fromFile(output)).withOptions(options)
                .getIntent(CreatorTesting.context());
        NewsCropActivity activity = Robolectric.buildActivity(NewsCropActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void theRatioChosenByDefaultIsCroppedAfterARotationAndWrittenAsPng() throws Exception {
        File output = new File(CreatorTesting.context().getCacheDir(), "crop.png");
        // Index 1 picks the 1:1 ratio from the two given.
        NewsCropActivity activity = crop(image("Camera", 300, 200, Color.RED), output, 1,
                new AspectRatio("4:3", 4, 3), new AspectRatio("1:1", 1, 1));

        // The image is rotated before cropping. A 1:1 crop of a 300 by 200 image can be at most
        // 200 on a side, which the asserts expect, with a red pixel at the centre.
        activity.findViewById(R.id.tvRotate).performClick();
        activity.findViewById(R.id.tvCrop).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Uri.fromFile(output), UCrop.getOutput(result));
        // The chosen ratio comes back in the result as the AspectRatioX extra, 1 for 1:1.
        assertEquals(1f, result.getFloatExtra("com.tianma.tm_ucrop.AspectRatioX", 0), 0);
        Bitmap cropped = BitmapFactory.decodeFile(output.getPath());
        assertEquals(cropped.getWidth(), cropped.getHeight());
        assertEquals(200, cropped.getWidth());
        assertEquals(Color.RED, cropped.getPixel(100, 100));
    }

    @Test
    public void withoutRatioOptionsTheImageKeepsItsOwnShape() throws Exception {
        File output = new File(CreatorTesting.context().getCacheDir(), "free.png");
        NewsCropActivity activity = crop(image("Camera", 300, 200, Color.BLUE), output, 0);

        activity.findViewById(R.id.tvCrop).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap cropped = BitmapFactory.decodeFile(output.getPath());
        // With index 0 and no ratios, the crop keeps the full 300 by 200 source.
        assertEquals(300, cropped.getWidth());
        assertEquals(200, cropped.getHeight());
    }
}
