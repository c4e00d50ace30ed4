/*
 * Checks the path of a WeChat share reply. A link is shared through TMShareUtil with a listener,
 * then a reply is sent through the WeChat open SDK's message channel, and the intent it starts
 * must resolve to WXEntryActivity. Launching that activity with it must reach the listener as one
 * onError for the platform named Wechat, after which the activity finishes.
 */
package com.pelnelix.ventures.szrmxlcfdw.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;

import com.pelnelix.ventures.share.bean.TMLinkShare;
import com.pelnelix.ventures.share.util.TMShareUtil;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void aWeChatShareReplyReachesTheShareListener() {
        NewsBaseActivity article = Robolectric.buildActivity(NewsBaseActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        TMLinkShare link = new TMLinkShare();
        link.setTitle("城市公交");
        link.setUrl("http://127.0.0.1/a");
        TMShareUtil.getInstance(article).shareWechatOnlyLink(link, null, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                results.add("complete " + platform.getName());
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                results.add("error " + platform.getName());
            }

            @Override
            public void onCancel(Platform platform, int action) {
                results.add("cancel");
            }
        });
        // Runs work the share call posted to the main thread; the list is then cleared so only
        // callbacks caused by the reply count.
        shadowOf(Looper.getMainLooper()).idle();
        results.clear();

        // WeChat answers the app the way its SDK does: the user backed out of the share
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // toBundle has written the response fields, including the cancel code; the token entry is
        // added beside them.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = article.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send starts the reply as an activity intent from the article; Robolectric records it
        // instead of launching, so the next line collects it.
        MMessageActV2.send(article, args);
        Intent reply = shadowOf(article).getNextStartedActivity();
        ResolveInfo handler = article.getPackageManager().resolveActivity(reply, 0);
        // targetActivity is set only for an activity-alias, so this checks that the reply resolves
        // to an alias pointing at WXEntryActivity.
        assertEquals(WXEntryActivity.class.getName(), handler.activityInfo.targetActivity);

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, reply).setup().get();
        // A user cancel from WeChat is expected to arrive as onError, not onCancel.
        assertEquals(Collections.singletonList("error Wechat"), results);
        assertTrue(entry.isFinishing());
    }
}
