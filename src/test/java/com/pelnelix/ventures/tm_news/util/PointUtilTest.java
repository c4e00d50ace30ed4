/*
 * Checks two utilities. PointUtil.showToast shows a points toast only for a non-zero amount.
 * OperateUtil.shareNews posts a TMOperateEvent on the default EventBus; the test instance
 * registers itself as a subscriber and keeps the last event in a field.
 */
package com.pelnelix.ventures.tm_news.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.event.TMOperateEvent;
import com.pelnelix.ventures.widget.toast.TMToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PointUtilTest {

    private TMOperateEvent event;

    /**
     * EventBus delivers on the posting thread by default, so the field is set before shareNews
     * returns.
     */
    @Subscribe
    public void onOperate(TMOperateEvent event) {
        this.event = event;
    }

    @Test
    public void pointsShowAToastAndNoneForZero() {
        // TMToast gets a context first, as TestServer.start also does, before any toast can be
        // shown.
        TMToast.init(RuntimeEnvironment.getApplication());

        PointUtil.showToast(PointUtil.POINT_TYPE_LIKE, 0);
        assertNull(ShadowToast.getTextOfLatestToast());

        PointUtil.showToast(PointUtil.POINT_TYPE_LIKE, 3);
        assertEquals("收藏资讯 积分+3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareNewsPostsTheBehaviourEvent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Unregistering in finally keeps this instance off the shared default bus even if
        // shareNews throws.
        EventBus.getDefault().register(this);
        try {
            // Article 42 is shared on platform type 1, so the event should carry type 3 and
            // behaviour 6 in its JSON.
            OperateUtil.shareNews(activity, 42, 2, "标题", 1);
        } finally {
            EventBus.getDefault().unregister(this);
        }

        assertEquals(3, event.getType());
        JsonObject json = GsonUtil.gson.fromJson(event.getJson(), JsonObject.class);
        assertEquals(6, json.get("to_behavior").getAsInt());
        assertEquals(42, json.get("article_id").getAsInt());
        assertEquals(1, json.get("share_platform_type").getAsInt());
    }
}
