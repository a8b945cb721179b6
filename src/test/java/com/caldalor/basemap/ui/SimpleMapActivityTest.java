/*
 * A Robolectric test that launches SimpleMapActivity and lets the paused main looper run for 100
 * ms so the map and its style come up. It then reads the fragment's fields directly. It feeds one
 * GPS fix through forceLocationUpdate and checks that the camera, the own-position symbol and the
 * latitude label all follow it.
 */
package com.caldalor.basemap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SimpleMapActivityTest {

    @Test
    public void opensTheChartThenAPositionFixMovesTheCameraOntoTheOwnSymbol() {
        // The activity counts frames for ever (its FPS text), so frames run only as the clock moves.
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleMapActivity.class);
        SimpleMapActivity activity = Robolectric.buildActivity(SimpleMapActivity.class, intent).setup().get();
        // With frames paused, only this 100 ms clock advance runs the posted work and frame
        // callbacks that load the style asserted below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        SimpleMapFragment fragment = activity.mapFragment;
        MapboxMap map = fragment.mMap;
        assertNotNull("chart style loaded", map.getStyle());
        assertNotNull("own-position symbol manager", fragment.ownSymbolMananger);

        Location fix = new Location("gps");
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        LatLng at = new LatLng(31.23, 121.47);
        // The fix starts outside the view, so finding it inside afterwards can only come from the
        // camera moving.
        assertFalse(map.getProjection().getVisibleRegion().latLngBounds.contains(at));

        // No idle follows, so the test needs the camera, the symbol and the label to be updated
        // within this call.
        fragment.forceLocationUpdate(fix);

        LatLngBounds seen = map.getProjection().getVisibleRegion().latLngBounds;
        assertTrue(seen + " holds " + at, seen.contains(at));
        // Less than one degree of latitude in view is the test's sign that the camera zoomed in.
        assertTrue("zoomed in to 13", seen.getLatitudeSpan() < 1);
        assertEquals(1, fragment.ownSymbolMananger.getAnnotations().size());
        assertEquals("纬度：31.23", fragment.mTvLat.getText().toString());
    }
}
