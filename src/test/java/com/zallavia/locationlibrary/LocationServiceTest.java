/*
 * Drives LocationService through Robolectric's shadow of the platform LocationManager and checks
 * which simulated GPS and network fixes reach observers of the LOCATION_ACTION channel on
 * LiveDataBus. The setup resets the process-wide state an earlier test leaves behind. It then
 * grants fine location, enables both providers, records map privacy consent and launches the app
 * through Screen, so the service is bound before any fix arrives. Each test feeds fixes through
 * simulate, which idles the main looper so delivery has finished before the assertions read fixes.
 */
package com.zallavia.locationlibrary;

import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.caldalor.architecture.domain.LiveDataBus;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.util.LocalSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    /**
     * Every fix delivered on the LOCATION_ACTION channel, in arrival order; the observer
     * registered in setup fills it.
     */
    private final List<Location> fixes = new ArrayList<>();
    private android.location.LocationManager platform;

    /**
     * A start in an earlier test of this JVM leaves its preferences (SPUtils keeps them for the
     * process) and the location singletons bound to that test's Application and service; a new
     * process starts without them. Then the app comes to the foreground with location allowed,
     * which binds LocationService.
     */
    @Before
    public void startWithLocationAllowed() throws ReflectiveOperationException {
        SPUtils.getInstance().clear(true);
        LocationManager.getInstance().destoryLocation();
        clear(LocationManager.getInstance(), "systemManager");
        clear(LocationManager.getInstance(), "sensorUtils");
        clear(LocationStateManager.getInstance(), "locationService");

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        platform = app.getSystemService(android.location.LocationManager.class);
        shadowOf(platform).setProviderEnabled(GPS_PROVIDER, true);
        shadowOf(platform).setProviderEnabled(NETWORK_PROVIDER, true);
        // Saved before the launch, so the start already finds consent given.
        new LocalSource().saveAMapPrivacyAgree(true);
        // observeForever needs no lifecycle owner, so fixes are collected for the whole test
        // without tying them to an activity.
        LiveDataBus.get(LocationManager.LOCATION_ACTION, Location.class).observeForever(fixes::add);
        Screen.launch("phone");
    }

    @Test
    public void platformFixReachesLocationObservers() {
        simulate(GPS_PROVIDER, 31.2, 0);

        assertEquals(1, fixes.size());
        assertEquals(31.2, fixes.get(0).getLatitude(), 0);
        assertEquals(121.5, fixes.get(0).getLongitude(), 0);
    }

    /**
     * The first network fix comes 9 s after the GPS fix and is dropped; the second comes 11 s
     * after and is passed on, so fixes ends with the GPS fix and the 31.4 one.
     */
    @Test
    public void networkFixGivesWayToAGpsFixUnderTenSecondsOld() {
        simulate(GPS_PROVIDER, 31.2, 0);
        simulate(NETWORK_PROVIDER, 31.3, 9_000);
        simulate(NETWORK_PROVIDER, 31.4, 11_000);

        assertEquals(2, fixes.size());
        assertEquals(31.4, fixes.get(1).getLatitude(), 0);
    }

    private void simulate(String provider, double latitude, long afterMs) {
        Location fix = new Location(provider);
        fix.setLatitude(latitude);
        fix.setLongitude(121.5);
        // Both clocks move by afterMs, wall time from a fixed base and elapsed realtime from zero,
        // so two fixes differ by exactly afterMs on either clock; for example 9_000 against 0
        // gives 9 s.
        fix.setTime(1_700_000_000_000L + afterMs);
        fix.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(afterMs));
        shadowOf(platform).simulateLocation(fix);
        // Delivery is posted to the main looper, and idling runs it so the fix is in fixes when
        // simulate returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the named field of owner to null; getDeclaredField sees only fields declared on owner's
     * own class, and an absent name throws NoSuchFieldException.
     */
    private static void clear(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, null);
    }
}
