/*
 * Checks two things about the loading dialog: showLoadingDialog adds a non-cancelable
 * LoadingDialog fragment under the tag "loading", and hideLoadingDialog dismisses that dialog and
 * removes the fragment.
 */
package com.pelnelix.ventures.tm_news.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;

import com.pelnelix.ventures.tm_news.widget.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void showLoadingDialogShowsAnUncancelableLoaderAndHideRemovesIt() {
        NewsBaseActivity activity = Robolectric.buildActivity(NewsBaseActivity.class).setup().get();

        activity.showLoadingDialog(false);
        // Fragment transactions are committed on the main looper, so the looper is idled before
        // the lookup by tag and again after hiding.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        LoadingDialog fragment = (LoadingDialog) activity.getSupportFragmentManager().findFragmentByTag("loading");
        // The Dialog is kept in a local so its showing state can still be checked after the
        // fragment is gone.
        Dialog dialog = fragment.getDialog();
        assertTrue(dialog.isShowing());
        assertFalse(fragment.isCancelable());

        activity.hideLoadingDialog();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("loading"));
    }
}
