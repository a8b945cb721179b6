/*
 * Checks the first start of the app: it opens on PermissionActivity with a PermissioDailog
 * showing. Tapping 同意 must store uminit as "1", dismiss the dialog and move on to
 * LoginSelectionActivity.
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

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartAsksConsentThenOffersLoginChoice() {
        Screen screen = Screen.launch("phone");
        assertTrue(screen.front() instanceof PermissionActivity);
        assertTrue(screen.dialog() instanceof PermissioDailog);

        // tap ends in follow, so when it returns the next activity is already in front.
        screen.tap("同意");

        assertEquals("1", SPUtils.getInstance().getString("uminit"));
        assertTrue(screen.front() instanceof LoginSelectionActivity);
        assertNull(screen.dialog());
    }
}
