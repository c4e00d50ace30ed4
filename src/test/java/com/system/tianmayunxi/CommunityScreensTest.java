/*
 * Opens community screens from another module through the web-container action with type 1 and a
 * fragment class name. Each open checks that the action resolves to OutUrlActivity and that it
 * hosts the named fragment with the id passed through as paramStr; the test then clicks the
 * screen's controls. Signed-out member actions are expected to start the login action, and links
 * to other screens start the container action again with the target fragment's class name. open
 * stores the activity in host, which click, started and the finishing checks use, so each open
 * replaces the screen under test.
 */
package com.system.tianmayunxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.tm_news.view.detail.OutUrlActivity;
import com.system.tianmayunxi.resources.R;
import com.system.tianmayunxi.resources.ui.officialrecommend.CheckImageFrgment;
import com.system.tianmayunxi.resources.ui.officialrecommend.PlAllFragment;
import com.system.tianmayunxi.resources.ui.officialrecommend.ReportFragment;
import com.system.tianmayunxi.resources.ui.officialrecommend.TiDetailFragment;
import com.system.tianmayunxi.zp01yx_bwusb.ui.alltheme.ThemeDetailFragment;
import com.system.tianmayunxi.zp01yx_bwusb.ui.integral.IntegralFragment;
import com.system.tianmayunxi.zp01yx_bwusb.ui.integral.ShopDetailFragment;
import com.system.tianmayunxi.zp01yx_bwusb.ui.myissue.DynamicFragment;
import com.system.tianmayunxi.zp01yx_bwusb.ui.myissue.MyIssueFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The community screens, each opened by class name through the web-container action (type 1) as the JS bridge does. */
@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest {

    /**
     * started() joins an intent's action with its url extra, so login intents, which carry no url,
     * read as this action plus " null".
     */
    private static final String LOGIN = "com.pelnelix.ventures.tm_news.usercenter.login";
    private static final String CONTAINER = "com.pelnelix.ventures.tm_news.web.container";

    private Activity host;

    /**
     * The param JSON carries the id and tmHideNavgation 1, url names the fragment class, and
     * model_name is empty.
     */
    private Fragment open(Class<? extends Fragment> page, String id) {
        JsonObject param = new JsonObject();
        param.addProperty("id", id);
        param.addProperty("tmHideNavgation", 1);
        Intent intent = new Intent(CONTAINER).putExtra("type", 1).putExtra("url", page.getName())
                .putExtra("model_name", "").putExtra("param", param.toString());
        // Resolving through the package manager checks the manifest mapping of the action, not
        // only that OutUrlActivity can host the page.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(OutUrlActivity.class.getName(), handler.activityInfo.name);
        host = Robolectric.buildActivity(OutUrlActivity.class, intent).setup().get();
        // The page sits in user_center_ll from the news module's R, which is not this module's
        // resources R imported above.
        Fragment fragment = ((FragmentActivity) host).getSupportFragmentManager().findFragmentById(
                com.pelnelix.ventures.tm_news.R.id.user_center_ll);
        assertTrue(page.isInstance(fragment));
        // The id from param reaches the fragment as its paramStr argument.
        assertEquals(id, fragment.getArguments().getString("paramStr"));
        return fragment;
    }

    /** The page of the pager's fragment manager that is resumed (the shown one). */
    private static Fragment shownPage(Fragment parent) {
        for (Fragment page : parent.getChildFragmentManager().getFragments()) {
            if (page.isResumed()) return page;
        }
        // Null when no child page is resumed.
        return null;
    }

    /** Clicks and lets ButterKnife's debouncer re-enable clicks, as the next frame does. */
    private void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String started() {
        Intent next = shadowOf(host).getNextStartedActivity();
        // Each call takes the next started intent off Robolectric's queue, so two checks in a row
        // see two different starts; null means nothing was started.
        return next == null ? null : next.getAction() + " " + next.getStringExtra("url");
    }

    @Test
    public void postDetailShowsEveryBoundViewAndBackClosesIt() {
        View root = open(TiDetailFragment.class, "7").requireView();
        int[] bound = {R.id.head, R.id.iv_head, R.id.user_head, R.id.mlist, R.id.pl_mlist, R.id.tv_artictitle,
                R.id.tv_nickname, R.id.tv_content, R.id.tv_time, R.id.tv_username, R.id.tv_up, R.id.tv_dy,
                R.id.tv_comments, R.id.titleBar, R.id.tv_centertitle, R.id.tv_addstar, R.id.iv_pl, R.id.tv_share,
                R.id.iv_share, R.id.ret_circle, R.id.iv_jf, R.id.iv_back};
        // Every listed bound view must be shown on the post detail, which catches a binding that
        // failed or left a view hidden.
        for (int id : bound) {
            assertTrue(root.findViewById(id).isShown());
        }
        assertTrue(((RecyclerView) root.findViewById(R.id.pl_mlist)).getAdapter() != null);

        click(root, R.id.iv_back);
        // The back button finishes the hosting OutUrlActivity itself.
        assertTrue(host.isFinishing());
    }

    @Test
    public void postDetailSharesThroughThePanelOpensPointsAndAsksForSignInToLike() {
        View root = open(TiDetailFragment.class, "7").requireView();

        click(root, R.id.tv_share);
        // The share panel is a dialog holding the WeChat target; it is dismissed so it is not
        // taken for a later dialog.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(com.pelnelix.ventures.tm_news.R.id.tm_share_wechat));
        ShadowDialog.getLatestDialog().dismiss();

        click(root, R.id.iv_jf);
        assertEquals(CONTAINER + " " + IntegralFragment.class.getName(), started());

        click(root, R.id.tv_up);
        // Liking while signed out starts the login action.
        assertEquals(LOGIN + " null", started());
    }

    @Test
    public void allRepliesHeadCommentTogglesItsPopUpAndCopiesItsText() {
        View root = open(PlAllFragment.class, "3").requireView();
        View pop = root.findViewById(R.id.re_pop);
        // The pop-up starts invisible; each click on the head comment toggles visibility and
        // width, WRAP_CONTENT when shown and 0 when hidden.
        assertEquals(View.INVISIBLE, pop.getVisibility());

        click(root, R.id.ly);
        assertEquals(View.VISIBLE, pop.getVisibility());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, pop.getLayoutParams().width);
        click(root, R.id.ly);
        assertEquals(View.INVISIBLE, pop.getVisibility());
        assertEquals(0, pop.getLayoutParams().width);

        click(root, R.id.btn_copy);
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts a primary clip on the clipboard and shows the 复制到剪切板！ toast.
        assertNotNull(clipboard.getPrimaryClip());
        assertEquals("复制到剪切板！", ShadowToast.getTextOfLatestToast());

        click(root, R.id.btn_next);
        assertEquals(CONTAINER + " " + ReportFragment.class.getName(), started());
    }

    @Test
    public void reportAsksForAReasonThenForSignIn() {
        View root = open(ReportFragment.class, "3").requireView();
        click(root, R.id.btn_next);
        // With no reason chosen, next shows the 请选择举报原因 toast and starts nothing.
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        assertNull(started());

        RecyclerView reasons = root.findViewById(R.id.mlist);
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Idling lets the adapter rebind, so selection reflects the click: the picked row is
        // selected and the other is not.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reasons.findViewHolderForAdapterPosition(1).itemView.isSelected());
        assertFalse(reasons.findViewHolderForAdapterPosition(0).itemView.isSelected());

        click(root, R.id.btn_next);
        // With a reason picked, the signed-out report goes to sign-in.
        assertEquals(LOGIN + " null", started());
    }

    @Test
    public void myPostsTabsSwitchThePagerBetweenPostsAndMessages() {
        Fragment issue = open(MyIssueFragment.class, "1");
        View root = issue.requireView();
        ViewPager pager = root.findViewById(R.id.viewpager);
        // The posts tab starts selected, with the posts page shown.
        assertTrue(shownPage(issue) instanceof DynamicFragment);
        assertTrue(root.findViewById(R.id.tv_dynamic).isSelected());

        click(root, R.id.tv_message);
        // The message tab moves the pager to page 1 and swaps which tab view is selected.
        assertEquals(1, pager.getCurrentItem());
        assertFalse(shownPage(issue) instanceof DynamicFragment);
        assertTrue(root.findViewById(R.id.tv_message).isSelected());
        assertFalse(root.findViewById(R.id.tv_dynamic).isSelected());

        click(root, R.id.tv_dynamic);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(shownPage(issue) instanceof DynamicFragment);
        // The shown posts page's points icon opens IntegralFragment through the container action.
        click(shownPage(issue).requireView(), R.id.iv_jf);
        assertEquals(CONTAINER + " " + IntegralFragment.class.getName(), started());
    }

    @Test
    public void imageViewerThemeDetailPointsAndGoodsSendMemberActionsToSignIn() {
        // Each open replaces host, so every iv_back check here concerns the screen just opened.
        View viewer = open(CheckImageFrgment.class, "5").requireView();
        click(viewer, R.id.tv_content);
        assertEquals(LOGIN + " null", started());
        click(viewer, R.id.iv_back);
        assertTrue(host.isFinishing());

        View theme = open(ThemeDetailFragment.class, "2").requireView();
        click(theme, R.id.tv_dy);
        assertEquals(LOGIN + " null", started());
        click(theme, R.id.iv_back);
        assertTrue(host.isFinishing());

        // The points and goods screens send their sign-in and next buttons to the login action
        // while signed out.
        click(open(IntegralFragment.class, "0").requireView(), R.id.tv_login);
        assertEquals(LOGIN + " null", started());
        click(open(ShopDetailFragment.class, "9").requireView(), R.id.tv_next);
        assertEquals(LOGIN + " null", started());
    }
}
