/*
 * Drives a signed-in reader through hiding an article from a secondary-column news list. The
 * reader logs in through the login screen, opens the list for type 1, clicks the first row's
 * option handle and picks the second reason in the dialog. The test then checks three things: the
 * list shrinks by one, one article is stored under the "hide" key, and the former second row moves
 * to the top.
 */
package com.pelnelix.ventures.tm_news.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.share.login.LoginActivity;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.util.SPUtil;
import com.pelnelix.ventures.tm_news.view.newslist.more.DefaultStyleMoreListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A list row's 不感兴趣 → a reason → the server hides the article and the row leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class ShieldDialogNoticeTest {

    /**
     * Returns the title text of the row at this adapter position, or null while the RecyclerView
     * has no view holder laid out there, so waits can use it as a readiness check.
     */
    private static String title(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.news_title)).getText().toString();
    }

    @Test
    public void aReasonHidesTheRowsArticle() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_name)).setText("reader");
        login.findViewById(R.id.btn_login).performClick();
        // The list opened next depends on the signed-in session, so the test waits until the login
        // click has stored a non-empty token.
        TestServer.await(() -> !TMSharedPUtil.getTMToken(login).isEmpty());

        Intent intent = new Intent(login, DefaultStyleMoreListActivity.class)
                .putExtra("data", "{\"display_label\":0}").putExtra("type_id", 1).putExtra("type_name", "城市");
        DefaultStyleMoreListActivity more = Robolectric.buildActivity(DefaultStyleMoreListActivity.class, intent).setup().get();
        RecyclerView list = more.findViewById(R.id.rv_base_secondary_column_news_list);
        // A title at position 1 means at least two rows are bound; the test needs both the row to
        // hide and the row that should replace it.
        TestServer.await(() -> title(list, 1) != null);
        int rows = list.getAdapter().getItemCount();
        String hidden = title(list, 0);
        String next = title(list, 1);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.news_handle_option).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShieldDialogNotice);
        ((ViewGroup) dialog.findViewById(R.id.ll_shield_reasons)).getChildAt(1).performClick();
        // Picking a reason closes the dialog at once, before the server's reply arrives.
        assertFalse(dialog.isShowing());

        // Row removal is awaited rather than asserted because it follows the server's answer to
        // the hide request; the expected count is the one read before the click, minus one.
        TestServer.await(() -> list.getAdapter().getItemCount() == rows - 1);
        assertEquals(1, SPUtil.getArticle(more, "hide").size());
        TestServer.await(() -> next.equals(title(list, 0)));
        // Guards against a pass that proves nothing: if the first two rows had the same title, the
        // wait above would succeed even though the hidden row never left.
        assertFalse(hidden.equals(next));
    }
}
