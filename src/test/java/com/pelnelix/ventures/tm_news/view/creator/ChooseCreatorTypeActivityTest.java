/*
 * Drives the creator-type screen as a user would. Next first refuses to move on while no category
 * is chosen. A category is then picked from the bottom sheet and the personal kind is chosen.
 * Finally the test checks the intent that opens the info form.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import static com.pelnelix.ventures.tm_news.view.creator.CreatorTesting.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseCreatorTypeActivityTest {

    @Before
    public void setUp() throws Exception {
        CreatorTesting.setUp();
        // signIn appends eight random characters to the prefix, so every run gets a new member.
        CreatorTesting.signIn("type");
    }

    @Test
    public void aPersonalCreatorPicksACategoryFromTheServerAndGoesOnToTheForm() throws Exception {
        ChooseCreatorTypeActivity activity = Robolectric.buildActivity(ChooseCreatorTypeActivity.class).setup().get();
        // With no category picked, Next must only show a toast and must start no activity.
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals("请选择创作分类", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.tvChooseCreateType).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // laidOut measures the sheet's list on a 320x3000 area so that every row has a view.
        // Adapter position 2 is the third row, which the test expects to read 自媒体 and to give
        // typeId 3.
        laidOut(sheet.findViewById(R.id.rvCreateType)).findViewHolderForAdapterPosition(2).itemView.performClick();
        sheet.findViewById(R.id.tvConfirm).performClick();
        assertEquals("自媒体", ((TextView) activity.findViewById(R.id.tvChooseCreateType)).getText().toString());

        activity.findViewById(R.id.slPersonal).performClick();
        activity.findViewById(R.id.btnNext).performClick();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(InputCreatorInfoActivity.class.getName(), next.intent.getComponent().getClassName());
        // The extras carry the screen's choices: slPersonal gives subscribeType 2, and the picked
        // row gives typeId 3.
        assertEquals(1207, next.requestCode);
        assertEquals(2, next.intent.getIntExtra("subscribeType", 0));
        assertEquals(3, next.intent.getIntExtra("typeId", 0));
    }
}
