/*
 * Checks that NewsBaseActivity.isLogin follows the stored token. With no token it returns false
 * and starts an activity with the login action. After a user with a token is saved, it returns
 * true and starts nothing.
 */
package com.pelnelix.ventures.tm_news.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginGateTest {

    @Test
    public void isLoginOpensTheLoginActionOnlyWithoutAToken() {
        NewsBaseActivity activity = Robolectric.buildActivity(NewsBaseActivity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(activity);

        // Robolectric gives each test fresh shared preferences, so no user has been saved yet.
        assertFalse(activity.isLogin());
        Intent login = shadow.getNextStartedActivity();
        assertEquals("com.pelnelix.ventures.tm_news.usercenter.login", login.getAction());

        TMUser user = new TMUser();
        user.setToken("t-1");
        TMSharedPUtil.saveTMUser(activity, user);
        assertTrue(activity.isLogin());
        // getNextStartedActivity already consumed the login intent, so null here means the second
        // check started nothing new.
        assertNull(shadow.getNextStartedActivity());
    }
}
