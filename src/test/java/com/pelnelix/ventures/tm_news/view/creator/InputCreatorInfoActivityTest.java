/*
 * Exercises the creator application form against the in-process server. One test picks a 120x80
 * picture from MediaStore, crops it and waits for the upload. It then fills the three text fields
 * and applies, and reads the new account back from the server to check an 80x80 avatar. The other
 * test seeds a saved form in shared preferences and applies. It then walks through the bind-phone
 * dialog and BindMobileNewActivity until the form finishes with RESULT_OK and starts the success
 * page.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import static com.pelnelix.ventures.tm_news.view.creator.CreatorTesting.API;
import static com.pelnelix.ventures.tm_news.view.creator.CreatorTesting.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.config.TMServerConfig;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.widget.dialog.NotBindPhoneDialog;
import com.pelnelix.ventures.tools.TMCountDown;
import com.pelnelix.ventures.tools.TMSharedP;
import com.pelnelix.ventures.usercenter.view.BindMobileNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InputCreatorInfoActivityTest {

    private TMUser member;

    @After
    public void stopCountDown() {
        // Runs after every test so that a TMCountDown started during one test does not carry into
        // the next.
        TMCountDown.cancel();
    }

    @Before
    public void setUp() throws Exception {
        CreatorTesting.setUp();
        member = CreatorTesting.signIn("apply");
    }

    private InputCreatorInfoActivity open() {
        // Gives the form the same extras that ChooseCreatorTypeActivity sends for a personal
        // creator in category 3.
        Intent intent = new Intent(CreatorTesting.context(), InputCreatorInfoActivity.class)
                .putExtra("subscribeType", 2).putExtra("typeId", 3);
        return Robolectric.buildActivity(InputCreatorInfoActivity.class, intent).setup().get();
    }

    private JsonArray accounts() throws Exception {
        // Reads the member's creator accounts straight from the server, so the test checks what
        // applying actually stored.
        return TestServer.call(API + "creator/mySubscribe", new JsonObject(), member.getToken()).getAsJsonArray("data");
    }

    @Test
    public void aSquareCroppedAvatarIsUploadedAndApplyingCreatesTheAccount() throws Exception {
        // This is the only image in the store, so it sits at picker cell 1; cell 0 is the camera
        // cell.
        CreatorTesting.image("Camera", 120, 80, Color.GREEN);
        InputCreatorInfoActivity activity = open();

        activity.findViewById(R.id.flAvatar).performClick();
        CreatorTesting.pick(activity, 1);
        CreatorTesting.crop(activity);
        // Waits until the activity logs 头像上传成功. It then sleeps briefly and drains the main looper,
        // so work queued after that log has run before the fields are filled.
        TestServer.await(() -> ShadowLog.getLogsForTag("InputCreatorInfoActivity").stream().anyMatch(log -> log.msg.startsWith("头像上传成功")));
        Thread.sleep(100);
        idle();
        ((EditText) activity.findViewById(R.id.etName)).setText("小厨房");
        ((EditText) activity.findViewById(R.id.etIntroOne)).setText("家常菜");
        ((EditText) activity.findViewById(R.id.etIntroTwo)).setText("每周更新");
        activity.findViewById(R.id.btnApply).performClick();

        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof NotBindPhoneDialog);
        // Once the dialog is up, the first account on the server must hold the typed name and
        // subscribe type 2.
        JsonObject account = accounts().get(0).getAsJsonObject();
        assertEquals("小厨房", account.get("name").getAsString());
        assertEquals(2, account.get("subscribe_type").getAsInt());
        String logo = account.get("head_logo").getAsString();
        // The avatar must be a file the server keeps under /uploads/. Fetched back, it must be
        // 80x80, a square crop of the 120x80 picture.
        assertTrue(logo.startsWith(TMServerConfig.BASE_URL + "/uploads/"));
        try (InputStream in = new URL(logo).openStream()) {
            Bitmap avatar = BitmapFactory.decodeStream(in);
            assertEquals(80, avatar.getWidth());
            assertEquals(80, avatar.getHeight());
        }
    }

    @Test
    public void bindingThePhoneFromTheDialogOpensTheSuccessPage() throws Exception {
        // Seeds a complete form under SP_SUBSCRIBE_INFO, so the test applies without typing into
        // any field.
        TMSharedP.putString(CreatorTesting.context(), "tm_sp", "SP_SUBSCRIBE_INFO",
                "{\"name\":\"跑步笔记\",\"introOne\":\"每天五公里\",\"introTwo\":\"记录\",\"headLogo\":\"" + TMServerConfig.BASE_URL + "/img/43a047.png\"}");
        InputCreatorInfoActivity activity = open();
        activity.findViewById(R.id.btnApply).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof NotBindPhoneDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBind).performClick();

        BindMobileNewActivity bind = CreatorTesting.next(activity, BindMobileNewActivity.class);
        ((EditText) bind.findViewById(R.id.etMobile)).setText("13912345678");
        bind.findViewById(R.id.btnGetValidateCode).performClick();
        TestServer.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码已发送"));
        // Takes the code that follows the 验证码已发送： prefix of the toast, the way validateCode cuts
        // it after the full-width colon.
        String code = ShadowToast.getTextOfLatestToast().substring("验证码已发送：".length());
        ((EditText) bind.findViewById(R.id.etValidateCode)).setText(code);
        bind.findViewById(R.id.btnApply).performClick();

        // The form finishes after binding. At that point the stored user must carry the new
        // mobile, and the form's result must be RESULT_OK.
        TestServer.await(activity::isFinishing);
        assertEquals("13912345678", TMSharedPUtil.getTMUser(activity).getMobile());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyCreatorSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The success page must get the subscribe_id of the account this apply created.
        assertEquals(accounts().get(0).getAsJsonObject().get("subscribe_id").getAsInt(), success.getIntExtra("subscribeId", 0));
    }
}
