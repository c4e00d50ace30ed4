/*
 * Checks that messages a page posts through AnalyticsWebInterface reach the listener given to
 * setListeners, and that after removeListener later messages are dropped instead of being
 * delivered.
 */
package com.pelnelix.ventures.tm_news.view.jsmodule;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsWebInterfaceTest {

    @Test
    public void pageMessagesReachTheListenerUntilItIsRemoved() {
        AnalyticsWebInterface android = new AnalyticsWebInterface();
        List<String> messages = new ArrayList<>();
        android.setListeners(messages::add);

        android.postMessage("{\"fcName\":\"doFollowSubscribe\"}");
        // Removing the listener between the two posts is what keeps the getTMToken message out of
        // the list.
        android.removeListener();
        android.postMessage("{\"fcName\":\"getTMToken\"}");

        assertEquals(Collections.singletonList("{\"fcName\":\"doFollowSubscribe\"}"), messages);
    }
}
