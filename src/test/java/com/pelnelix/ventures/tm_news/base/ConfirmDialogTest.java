/*
 * Checks two confirmation dialogs on a Robolectric-built NewsBaseActivity. In the save-data tips
 * dialog, cancel only closes the dialog and return finishes the activity. DeleteArticleTipsDialog
 * passes true to its callback for delete and false for cancel.
 */
package com.pelnelix.ventures.tm_news.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.widget.dialog.DeleteArticleTipsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    @Test
    public void saveDataTipsKeepsTheScreenOnReserveAndFinishesOnReturn() {
        NewsBaseActivity activity = Robolectric.buildActivity(NewsBaseActivity.class).setup().get();

        // The dialog is looked up with ShadowDialog.getLatestDialog, which returns whichever
        // dialog was shown last, so each show comes right before its lookup.
        activity.showSaveDataTipsDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.showSaveDataTipsDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvReturn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteArticleTipsReportsTheChoice() {
        NewsBaseActivity activity = Robolectric.buildActivity(NewsBaseActivity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();

        // Both dialogs feed the same list, so its order records the clicks: delete first gives
        // true at index 0, then cancel gives false at index 1.
        new DeleteArticleTipsDialog(activity, answers::add).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        new DeleteArticleTipsDialog(activity, answers::add).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();

        assertEquals(2, answers.size());
        assertTrue(answers.get(0));
        assertFalse(answers.get(1));
    }
}
