package com.pelnelix.ventures.tm_news.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.event.TMOperateEvent;
import com.pelnelix.ventures.share.login.LoginActivity;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.view.detail.ArticleDetailV2Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The detail page's share button → share panel → the platform completes → the share is reported; an author may forbid it. */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilTest {

    /**
     * Filled by onOperate on the posting thread, and cleared between the two shares of the first
     * test.
     */
    private final List<JsonObject> reported = new ArrayList<>();

    @Subscribe
    public void onOperate(TMOperateEvent event) {
        JsonObject json = GsonUtil.gson.fromJson(event.getJson(), JsonObject.class);
        // Other behaviour events are skipped here, so they are not counted as shares.
        if (json.get("to_behavior").getAsInt() == 6) {
            reported.add(json);
        }
    }

    @Before
    public void signIn() throws Exception {
        // The server is started before the login screen is built, so the login click sends its
        // request to the server's BASE_URL.
        TestServer.start(RuntimeEnvironment.getApplication());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_name)).setText("sharer");
        login.findViewById(R.id.btn_login).performClick();
        // Waits until the login reply is handled and a token is stored; the requests that follow
        // are made as that member.
        TestServer.await(() -> !TMSharedPUtil.getTMToken(login).isEmpty());
        // Registering after the login wait means nothing posted during login reaches onOperate.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private ArticleDetailV2Activity openVideo203() throws Exception {
        return openVideo(203, "视频：火箭发射全过程");
    }

    private static ArticleDetailV2Activity openVideo(int id, String title) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailV2Activity.class)
                .putExtra("id", id).putExtra("type", 2).putExtra("article_source", 1).putExtra("isSubscribe", 0);
        ArticleDetailV2Activity detail = Robolectric.buildActivity(ArticleDetailV2Activity.class, intent).setup().get();
        TestServer.await(() -> title.equals(String.valueOf(((TextView) detail.findViewById(R.id.tv_article_title)).getText())));
        return detail;
    }

    @Test
    public void sharingToMomentsIsReportedToTheServerOnceWithItsPoints() throws Exception {
        ArticleDetailV2Activity detail = openVideo203();

        detail.findViewById(R.id.iv_share_button).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        // Choosing moments closes the panel at once, and the report follows when the share
        // completes, hence the await.
        panel.findViewById(R.id.tm_share_moments).performClick();
        assertFalse(panel.isShowing());

        TestServer.await(() -> !reported.isEmpty());
        // The first share of this article earns 5 points, which are shown in the toast.
        assertEquals("分享资讯 积分+5", ShadowToast.getTextOfLatestToast());
        JsonObject share = reported.get(0);
        assertEquals(203, share.get("article_id").getAsInt());
        assertEquals(2, share.get("share_platform_type").getAsInt());

        // points are given once per article: a second share is reported without them
        reported.clear();
        detail.findViewById(R.id.iv_share_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tm_share_qq).performClick();
        TestServer.await(() -> !reported.isEmpty());
        // A QQ share reports platform type 4; since this article's points were already given, it
        // shows the plain success toast.
        assertEquals(4, reported.get(0).get("share_platform_type").getAsInt());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingThePanelSharesNothing() throws Exception {
        ArticleDetailV2Activity detail = openVideo203();
        detail.findViewById(R.id.iv_share_button).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        panel.findViewById(R.id.tm_share_cancel).performClick();

        assertFalse(panel.isShowing());
        // The looper is idled so that any pending share callback would have run before the test
        // checks that nothing was reported.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reported.isEmpty());
    }

    @Test
    public void aVideoWhoseAuthorForbidsSharingIsNotShared() throws Exception {
        ArticleDetailV2Activity detail = openVideo(401, "短视频：清晨的菜市场");
        detail.findViewById(R.id.iv_share_button).performClick();

        // The refusal happens on the button click itself, so no dialog is shown at all.
        assertEquals("此作者设置了不允许分享", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
