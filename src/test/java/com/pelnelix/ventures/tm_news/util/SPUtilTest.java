/*
 * Checks the search history kept by SPUtil: putKey puts a key first, moves a repeated key to the
 * front, and caps the list length.
 */
package com.pelnelix.ventures.tm_news.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SPUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void searchHistoryKeepsNewestFirstMovesRepeatsUpAndCaps() {
        SPUtil.putKey(context, "a");
        SPUtil.putKey(context, "b");
        SPUtil.putKey(context, "c");
        SPUtil.putKey(context, "a");
        // Re-adding a moves it from last place to first, ahead of c and b.
        assertEquals(Arrays.asList("a", "c", "b"), SPUtil.getString(context));

        for (int i = 0; i < 60; i++) {
            SPUtil.putKey(context, "k" + i);
        }
        List<String> keys = SPUtil.getString(context);
        // After 60 more keys the list holds 51 entries, from k59 first down to k9 at index 50; the
        // older keys, including a, b and c, have dropped out.
        assertEquals(51, keys.size());
        assertEquals("k59", keys.get(0));
        assertEquals("k9", keys.get(50));
    }
}
