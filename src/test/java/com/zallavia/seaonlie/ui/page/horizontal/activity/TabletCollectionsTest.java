/*
 * Checks the language button on the tablet main screen: each tap saves the choice under "LANGUAGE"
 * in SPUtils and brings up a new main screen, which follow() moves the test to.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.click;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tablet main screen's language button, reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class TabletCollectionsTest {

    /** The language button switches to Chinese and back, saves the choice and reopens the screen in it. */
    @Test
    public void languageButtonSwitchesToChineseAndBack() {
        Screen screen = start();
        Activity first = screen.front();
        String system = first.getResources().getConfiguration().getLocales().get(0).getLanguage();
        // The test needs a system language other than Chinese, or the switch to Chinese would show
        // no change.
        assertFalse("zh".equals(system));

        click(first, R.id.left_fy);
        screen.follow();
        Activity chinese = screen.front();
        assertTrue(chinese instanceof MainHorizontalActivity);
        // A different instance proves the screen was recreated, not just relabelled.
        assertFalse(chinese == first);
        assertEquals("zh-rCN", SPUtils.getInstance().getString("LANGUAGE"));
        assertEquals("zh", chinese.getResources().getConfiguration().getLocales().get(0).getLanguage());

        click(chinese, R.id.left_fy);
        screen.follow();
        assertFalse(screen.front() == chinese);
        // Switching back clears the saved choice, and the recreated screen falls back to the
        // system language.
        assertEquals("", SPUtils.getInstance().getString("LANGUAGE"));
        assertEquals(system, screen.front().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
