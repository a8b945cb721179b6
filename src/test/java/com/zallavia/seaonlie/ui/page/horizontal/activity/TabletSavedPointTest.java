/*
 * Saves the current position as a named point from the tablet main screen's location menu. The
 * test starts the screen and registers, then delivers a GPS fix through the platform's shadow
 * location manager rather than the app's listener. It then fills and confirms the save dialog, and
 * looks for the new name in the collection panel.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.register;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.start;
import static com.zallavia.seaonlie.Screen.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.ui.page.horizontal.view.CollectionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Saving the current position on the tablet main screen. In a class of its own: the app's location
 * singleton starts listening once per JVM, to the first test's platform manager.
 */
@RunWith(RobolectricTestRunner.class)
public class TabletSavedPointTest {

    /** A logged-in user saves the current position as a named point and finds it among the saved points. */
    @Test
    public void currentLocationIsSavedAsAPoint() {
        Screen screen = start();
        Activity activity = screen.front();
        register(screen);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        // The fix reaches the app only if its location library is listening on this activity's
        // platform manager, which is why the class keeps to a single test.
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
        // Runs the listener's posted work, so the app holds the position before the save is
        // offered.
        shadowOf(Looper.getMainLooper()).idle();

        screen.tap("位置");
        screen.tap("收藏当前位置");
        Dialog dialog = screen.dialog();
        assertTrue(dialog instanceof CollectionDialog);
        ((EditText) dialog.findViewById(R.id.et_collection_point)).setText("锚地");
        // The type option is picked before confirming, so the dialog has both a name and a type.
        dialog.findViewById(R.id.rb_other).performClick();
        dialog.findViewById(R.id.ll_collection_point_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog closes only once the save is accepted.
        assertFalse(dialog.isShowing());

        screen.tap("工具");
        screen.tap("我的收藏");
        // The saved points list loads asynchronously, so the test waits for the name to appear.
        waitFor(() -> screen.texts().contains("锚地"));
    }
}
