/*
 * Checks the first start of the app on a phone screen: the launcher activity shows a consent
 * dialog, and accepting it records the choice and, after the launcher's wait, moves on to the
 * login choice screen. The second test presses the dialog's confirm view directly to check that
 * the wait does not block the main thread.
 */
package com.zallavia.seaonlie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.seaonlie.ui.page.activity.LoginSelectionActivity;
import com.zallavia.seaonlie.ui.page.activity.PermissionActivity;
import com.zallavia.seaonlie.widget.PermissioDailog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartAsksConsentThenOffersLoginChoice() {
        Screen screen = Screen.launch("phone");
        assertTrue(screen.front() instanceof PermissionActivity);
        assertTrue(screen.dialog() instanceof PermissioDailog);

        screen.tap("同意");

        // Accepting stores "1" under the "uminit" key in SPUtils' default preferences.
        assertEquals("1", SPUtils.getInstance().getString("uminit"));
        assertTrue(screen.front() instanceof LoginSelectionActivity);
        assertNull(screen.dialog());
    }

    @Test
    public void acceptingConsentLeavesTheScreenFreeForItsThreeSeconds() {
        Screen screen = Screen.launch("phone");
        screen.dialog().findViewById(R.id.tv_confirm).performClick();
        // The dialog is gone at once and nothing has started yet: the click did not hold the main
        // thread through the wait.
        assertNull(screen.dialog());
        // Nothing has been started yet because the launcher's countdown has not run; pastLauncher
        // then moves the clock until the next activity is in front.
        assertNull(shadowOf(screen.front()).getNextStartedActivity());
        screen.pastLauncher();
        assertTrue(screen.front() instanceof LoginSelectionActivity);
    }
}
