/*
 * Drives the tablet main screen through a run of own-track recording and checks which GPS fixes
 * end up as stored history rows. The test starts the screen, registers, and switches recording on
 * from the tools menu. It then feeds fixes through locate and switches recording off, which should
 * offer the track. Finally it reads the rows back from the database. locate passes each fix
 * straight to the app's location library, and TabletShareTest reuses it to set the own position.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.register;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;

import com.zallavia.locationlibrary.LocationManager;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.ui.page.horizontal.view.TrackSwitchDialog;
import com.zallavia.seaonlie.util.GlobleContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import cn.zallavia.android.databaselibrary.AppDatabase;
import cn.zallavia.android.databaselibrary.entity.HistoryRouteEntity;

/** Recording the own track on the tablet main screen, alone in its class: it counts the stored fixes. */
@RunWith(RobolectricTestRunner.class)
public class TabletOwnTrackTest {

    /** While recording is on, fixes 200 m or more from the last stored one are stored; switching it off stores no more and offers the track. */
    @Test
    public void recordingStoresFixesTwoHundredMetresApart() {
        // start must come before register, because register works on the screen that start
        // returns.
        Screen screen = start();
        Activity activity = screen.front();
        register(screen);
        screen.tap("工具");
        screen.tap("记录轨迹");
        // GlobleContent.isReport is the flag the menu entry toggles, so checking it here and after
        // the second tap shows that the same entry both starts and stops recording.
        assertTrue(GlobleContent.isReport);
        assertTrue(screen.texts().contains("轨迹记录已开启"));

        // Nothing is stored yet, so this first fix is stored whatever its distance.
        locate(31.0, 122.0);
        locate(31.001, 122.0);   // about 110 m on: skipped
        locate(31.0025, 122.0);  // about 280 m from the stored fix
        screen.tap("记录轨迹");
        assertFalse(GlobleContent.isReport);
        assertTrue(screen.dialog() instanceof TrackSwitchDialog);
        // This fix is 0.0075 degrees of latitude, about 830 m, past the last stored one, so it
        // would pass the distance rule; its absence from the rows shows that recording is off.
        locate(31.01, 122.0);

        // A window from 0 to Long.MAX_VALUE takes every stored row, so the count of 2 means
        // exactly the first and third fixes were kept, with the earliest expected first.
        List<HistoryRouteEntity> stored = AppDatabase.getInstance(activity).historyRouteDao().getListBetweenTime(0, Long.MAX_VALUE);
        assertEquals(2, stored.size());
        assertEquals(31.0, stored.get(0).getLatitude(), 1e-9);
        assertEquals(31.0025, stored.get(1).getLatitude(), 1e-9);

        // The offered dialog's view button must bring up the track view on the same activity.
        screen.tap("查看轨迹");
        assertTrue(activity.findViewById(R.id.trajectory_view).isShown());
    }

    /**
     * Static, so it keeps counting across every locate call made in this JVM, including calls from
     * other test classes.
     */
    private static long fixes;

    /**
     * A GPS fix, two seconds after the last, handed to the app's location listener as the platform
     * does. Directly, because the listener is process-wide: in a later test of a class it is still
     * registered with the first test's platform manager.
     */
    static void locate(double lat, double lon) {
        // Advances the main looper's clock by two seconds and runs anything due, so SystemClock
        // has moved on before the fix is stamped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Only the provider constant comes from the platform class, which is fully qualified here
        // because the imported LocationManager is the app's own library class.
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // Adds a further 2000 ms per call on top of the current time, so each fix's time is later
        // than the last one's even if the wall clock has barely moved.
        fix.setTime(System.currentTimeMillis() + 2000 * fixes++);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager.getInstance().onLocationChanged(fix);
        // Runs whatever the listener posted to the main thread, so any store or UI update is
        // finished before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
