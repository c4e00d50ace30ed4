package com.pelnelix.ventures.tm_news.view.jsmodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelnelix.ventures.share.util.TMShareUtil;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class FunctionTest {

    @Test
    public void answersThePageThroughItsCallbacksAndSharesWithATypeSentAsText() {
        NewsBaseActivity activity = Robolectric.buildActivity(NewsBaseActivity.class).setup().get();
        WebView page = new WebView(activity);
        ShadowWebView shadow = shadowOf((android.webkit.WebView) page.getChildAt(0));
        Function function = new Function(activity, null, false, "专题", 1);

        function.excute("{\"fcName\":\"checkTMLogin\"}", page);
        assertEquals("javascript:checkTMLoginCallback(false)", shadow.getLastLoadedUrl());

        function.excute("{\"fcName\":\"goToShare\",\"data\":{\"title\":\"公交\",\"content\":\"线路\",\"url\":\"http://127.0.0.1/a\","
                + "\"thumbnail\":\"http://127.0.0.1/a.png\",\"type\":\"2\"}}", page);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TMShareUtil.TYPE_WECHAT, TMShareUtil.getInstance(activity).getmIntentType());
        assertEquals("javascript:goToShareCallback('{\"code\":200,\"type\":2}')", shadow.getLastLoadedUrl());
    }
}
