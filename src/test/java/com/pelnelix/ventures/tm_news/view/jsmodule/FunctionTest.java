/*
 * Drives Function.excute with JSON commands shaped as {"fcName":..., "data":...} against an X5
 * WebView. The page's reply is read from the last URL the inner system WebView loaded, which
 * Function writes as a javascript: call to a callback named after the command. The share test
 * checks both the share utility's intent type and the callback. The upload test goes through the
 * picker started for result, a file upload to the test server, and then a cancelled pick.
 */
package com.pelnelix.ventures.tm_news.view.jsmodule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnelix.ventures.testing.TestServer;

import com.pelnelix.ventures.share.util.TMShareUtil;
import com.pelnelix.ventures.tm_news.base.NewsBaseActivity;
import com.pelnelix.ventures.tm_news.view.detail.BaseArticleDetailActivity;
import com.tencent.smtt.sdk.WebView;
import com.yanzhenjie.permission.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class FunctionTest {

    @Test
    public void answersThePageThroughItsCallbacksAndShares() {
        NewsBaseActivity activity = Robolectric.buildActivity(NewsBaseActivity.class).setup().get();
        WebView page = new WebView(activity);
        // The X5 WebView wraps a system WebView as its first child, and shadowing that child is
        // how the test sees the javascript: URLs Function loads.
        ShadowWebView shadow = shadowOf((android.webkit.WebView) page.getChildAt(0));
        Function function = new Function(activity, null, false, "专题", 1);

        function.excute("{\"fcName\":\"checkTMLogin\"}", page);
        assertEquals("javascript:checkTMLoginCallback(false)", shadow.getLastLoadedUrl());

        function.excute("{\"fcName\":\"goToShare\",\"data\":{\"title\":\"公交\",\"content\":\"线路\",\"url\":\"http://127.0.0.1/a\","
                + "\"thumbna\":\"http://127.0.0.1/a.png\",\"type\":2}}", page);
        // The share result can only be seen after the main looper runs its pending tasks, so it is
        // idled before reading the intent type and the callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TMShareUtil.TYPE_WECHAT, TMShareUtil.getInstance(activity).getmIntentType());
        // The callback carries code 200 and echoes the requested type 2 back to the page.
        assertEquals("javascript:goToShareCallback('{\"code\":200,\"type\":2}')", shadow.getLastLoadedUrl());
    }

    @Test
    public void uploadFileUploadsThePickedFilesAndAnswersWithTheirUrls() throws Exception {
        // The server is started and storage permission granted before the activity exists, so the
        // upload command's permission check passes and the picker opens.
        TestServer.start(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.STORAGE);
        BaseArticleDetailActivity activity = Robolectric.buildActivity(BaseArticleDetailActivity.class).setup().get();
        WebView page = new WebView(activity);
        ShadowWebView shadow = shadowOf((android.webkit.WebView) page.getChildAt(0));
        Function function = new Function(activity, activity, false, "专题", 1);
        File picked = File.createTempFile("bus", ".png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});

        function.excute("{\"fcName\":\"uploadFile\",\"data\":{\"type\":0,\"maxCount\":1}}", page);
        shadowOf(Looper.getMainLooper()).idle();
        // The picker intent is answered with the result the picker would give: an
        // extra_result_selection_path list holding the temp file's path.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(Collections.singletonList(picked.getPath()))));
        // The upload goes over the network, so the test polls until the callback URL appears
        // rather than idling once.
        TestServer.await(() -> String.valueOf(shadow.getLastLoadedUrl()).startsWith("javascript:uploadFileCallback"));

        String answer = shadow.getLastLoadedUrl();
        // The callback argument is a single-quoted JSON string, so cutting between the first and
        // last quote gives the JSON: javascript:uploadFileCallback('{...}') yields {...}.
        JsonObject json = JsonParser.parseString(answer.substring(answer.indexOf('\'') + 1, answer.lastIndexOf('\''))).getAsJsonObject();
        assertEquals(200, json.get("code").getAsInt());
        // Fetching the returned URL and comparing bytes proves the file's three bytes, 1, 2, 3,
        // were uploaded unchanged.
        try (Response file = TestServer.send(json.getAsJsonArray("urls").get(0).getAsString(), null, null)) {
            assertArrayEquals(new byte[]{1, 2, 3}, file.body().bytes());
        }

        function.excute("{\"fcName\":\"uploadFile\",\"data\":{\"type\":1}}", page);
        shadowOf(Looper.getMainLooper()).idle();
        // The second pick (type 1) is cancelled with no data, and the answer must be code -999
        // with the cancel message instead of an upload.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:uploadFileCallback('{\"code\":-999,\"message\":\"取消上传\"}')", shadow.getLastLoadedUrl());
    }
}
