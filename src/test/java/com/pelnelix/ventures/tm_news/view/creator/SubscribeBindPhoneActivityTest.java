/*
 * Binds a mobile number during the creator application and checks what follows. The test asks for
 * a text code, reads it back from the server helper, applies, and then checks four results: the
 * stored user's mobile, exactly one member-modified event on the default EventBus, a RESULT_OK
 * result, and the success screen opened with the same account id. The test object is itself the
 * EventBus subscriber, and it is registered only for the span of the test.
 */
package com.pelnelix.ventures.tm_news.view.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.testing.TestServer;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tools.TMCountDown;
import com.pelnelix.ventures.usercenter.event.ModifyMemberSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubscribeBindPhoneActivityTest {

    /**
     * Collects every ModifyMemberSuccessEvent that arrives while the test is registered.
     */
    private final List<ModifyMemberSuccessEvent> events = new ArrayList<>();

    @Subscribe
    public void onModified(ModifyMemberSuccessEvent event) {
        events.add(event);
    }

    /**
     * Cancels the shared countdown after each test, so a timer started here does not carry on into
     * later tests.
     */
    @After
    public void stopCountDown() {
        TMCountDown.cancel();
    }

    @Before
    public void setUp() throws Exception {
        CreatorTesting.setUp();
        CreatorTesting.signIn("phone");
    }

    @Test
    public void theMobileIsBoundWithTheTextedCodeAndTheApplicationGoesOn() throws Exception {
        // Registered before any clicks, so the event sent when binding succeeds is not missed.
        EventBus.getDefault().register(this);
        Intent intent = new Intent(CreatorTesting.context(), SubscribeBindPhoneActivity.class).putExtra("subscribeId", 7);
        SubscribeBindPhoneActivity activity = Robolectric.buildActivity(SubscribeBindPhoneActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.etMobile)).setText("13700001111");
        activity.findViewById(R.id.btnGetValidateCode).performClick();
        // the countdown starts with the server's answer; the code asked for below replaces the one sent
        TestServer.await(() -> !activity.findViewById(R.id.btnGetValidateCode).isEnabled());
        ((EditText) activity.findViewById(R.id.etValidateCode)).setText(CreatorTesting.validateCode("13700001111"));

        activity.findViewById(R.id.btnApply).performClick();
        // The loading dialog is added as a fragment transaction, which has to be run before
        // findFragmentByTag can see it.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("loading"));

        TestServer.await(activity::isFinishing);
        // Unregistered once the activity is finishing, so events arriving after that are not
        // counted.
        EventBus.getDefault().unregister(this);
        assertEquals("13700001111", TMSharedPUtil.getTMUser(activity).getMobile());
        // Exactly one event is expected; a duplicate send would fail here.
        assertEquals(1, events.size());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyCreatorSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The account id 7 given at launch is passed on unchanged to the success screen.
        assertEquals(7, next.getIntExtra("subscribeId", 0));
    }
}
