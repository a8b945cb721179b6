/*
 * Robolectric tests drive the tablet route page the way a user would. Each test starts the main
 * screen, registers, taps the route navigation entry and adds waypoints through the coordinates
 * dialog, then checks what was saved, drawn or displayed. plannedRoute keeps the Screen in a field
 * so close() can release it after each test. locate feeds GPS fixes through the shadow
 * LocationManager, using a static counter that spaces their times two seconds apart across the
 * whole run. Every click is followed by idle() or screen.follow(), so the posted UI work runs
 * before anything is asserted.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import android.widget.TextView;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import com.caldalor.basemap.widget.LatLonNovText;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.data.bean.HistoryCollectionLine;
import com.zallavia.seaonlie.doamin.CollectRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

/** On the tablet: a route planned and saved, its corridor width, and guidance along it. */
@RunWith(RobolectricTestRunner.class)
public class NavigationHorizontalActivityTest {

    @Test
    public void routeFromTypedCoordinatesIsSaved() {
        Screen screen = MainHorizontalActivityTest.start();
        MainHorizontalActivityTest.register(screen);
        screen.tap("航线导航");
        Activity page = screen.front();
        assertTrue(page instanceof NavigationHorizontalActivity);

        // Confirming the coordinates dialog with nothing typed is refused.
        Dialog dialog = coordinates(screen, page);
        dialog.findViewById(R.id.mConfirm).performClick();
        assertEquals(page.getString(com.zallavia.normalsrc.R.string.other_28), ShadowToast.getTextOfLatestToast());
        // The refused dialog is cancelled so that the next addPoint opens a fresh one.
        dialog.findViewById(R.id.mCancel).performClick();

        addPoint(screen, page, 31.2, 122.5);
        addPoint(screen, page, 30.0, 123.0);
        page.findViewById(R.id.ll_save).performClick();
        screen.follow();
        ((EditText) screen.dialog().findViewById(R.id.et_save_route)).setText("长江口航线");
        screen.dialog().findViewById(R.id.ll_collection_point_confirm).performClick();
        screen.follow();
        assertEquals(page.getString(com.zallavia.normalsrc.R.string.collection_ship_14), ShadowToast.getTextOfLatestToast());

        List<HistoryCollectionLine> lines = new CollectRequest().getCollectLineByLocalzx();
        // Exactly one saved line is expected, so the local store must hold no earlier routes when
        // this test starts.
        assertEquals(1, lines.size());
        assertEquals("长江口航线", lines.get(0).getName());
        // The regex requires only the four numbers in this order somewhere in the path text, so
        // any separator or format between them passes; the path itself is the failure message.
        assertTrue(lines.get(0).getPath(), lines.get(0).getPath().matches(".*31\\.2.*122\\.5.*30\\.0.*123\\.0.*"));
    }


    @Test
    public void corridorWidthIsCappedAtTwoMilesAndDrawnAroundTheRoute() {
        Activity page = plannedRoute();
        page.findViewById(R.id.ll_route_width).performClick();
        idle();
        Dialog dialog = screen.dialog();
        EditText width = dialog.findViewById(R.id.et_channel_width);
        // Three miles is over the limit: the field is rewritten to 2 as soon as it is typed, and a
        // toast reports the cap.
        width.setText("3");
        assertEquals("2", width.getText().toString());
        assertEquals(page.getString(com.zallavia.normalsrc.R.string.set_bandwidth_3), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.ll_channel_width_confirm).performClick();
        idle();
        assertEquals("2NM", ((TextView) page.findViewById(R.id.tv_route_width)).getText().toString());

        // Starting navigation draws the corridor polygons into the seaway source that seaway()
        // reads below.
        page.findViewById(R.id.tv_start).performClick();
        idle();
        List<Feature> area = seaway(page);
        // Starting min at 90 and max at -90 lets the first point set both; with no polygons at all
        // the spread stays at -180 and the assertion fails.
        double min = 90, max = -90;
        for (Feature f : area) {
            for (List<Point> ring : ((Polygon) f.geometry()).coordinates()) {
                for (Point p : ring) {
                    min = Math.min(min, p.latitude());
                    max = Math.max(max, p.latitude());
                }
            }
        }
        // 2 NM wide: one mile (1852 m, 0.0166 degrees of latitude) each side of the east-west track.
        assertEquals(2 * 1852 / 111_195.0, max - min, 0.002);
    }

    @Test
    public void guidanceCountsDownTheDistanceAndTimeToGo() {
        Activity page = plannedRoute();
        // Undo removes the last waypoint, leaving only the point at 122.5 E.
        page.findViewById(R.id.ll_undo).performClick();
        idle();
        page.findViewById(R.id.tv_start).performClick();
        idle();
        // One point is no route: navigation does not start.
        assertFalse(page.findViewById(R.id.tv_remaining_distance).isShown());
        // A second point restores a two-point route, this time ending at 123.0 E.
        addPoint(screen, page, 31.2, 123.0);
        page.findViewById(R.id.tv_start).performClick();
        idle();
        TextView distance = page.findViewById(R.id.tv_remaining_distance);
        TextView time = page.findViewById(R.id.tv_just_in_time);
        assertTrue(distance.isShown());

        // Both fixes lie on the track, 0.2 degrees apart and moving east toward its end, so the
        // remaining distance must fall and the time to go must change.
        locate(31.2, 122.55, 5);
        double first = Double.parseDouble(distance.getText().toString());
        String firstTime = time.getText().toString();
        locate(31.2, 122.75, 5);
        double second = Double.parseDouble(distance.getText().toString());
        assertTrue(first + " then " + second, second < first);
        assertNotEquals("N/A", time.getText().toString());
        assertNotEquals(firstTime, time.getText().toString());
    }

    /** The time to go shown is the remaining miles over the speed in knots. */
    @Test
    public void timeToGoIsTheRemainingMilesOverTheSpeed() {
        Activity page = plannedRoute();
        page.findViewById(R.id.tv_start).performClick();
        idle();
        locate(31.2, 122.55, 5);
        double miles = Double.parseDouble(((TextView) page.findViewById(R.id.tv_remaining_distance)).getText().toString());
        // The time is read as hours before the colon and minutes after it.
        String[] time = ((TextView) page.findViewById(R.id.tv_just_in_time)).getText().toString().split(":");
        // 5 m/s is 9.7 knots.
        assertEquals(miles / (5 * 3600 / 1852.0) * 60, Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]), 2);
    }

    /** On a device that writes decimals with a comma, guidance still counts the distance down. */
    @Test
    public void guidanceWorksWhereDecimalsAreWrittenWithAComma() {
        Activity page = plannedRoute();
        Locale locale = Locale.getDefault();
        // Set once the screen is up: launching the screen resets the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            page.findViewById(R.id.tv_start).performClick();
            idle();
            TextView distance = page.findViewById(R.id.tv_remaining_distance);
            locate(31.2, 122.55, 5);
            // Double.parseDouble accepts only a dot, so a distance formatted with the German
            // default's comma would throw here.
            double first = Double.parseDouble(distance.getText().toString());
            locate(31.2, 122.75, 5);
            double second = Double.parseDouble(distance.getText().toString());
            assertTrue(first + " then " + second, second < first);
        } finally {
            // Restoring the saved locale keeps the German default from leaking into later tests in
            // the same JVM.
            Locale.setDefault(locale);
        }
    }


    private Screen screen;

    @After
    public void close() {
        // Only a Screen stored by plannedRoute is closed here; the first test keeps its Screen in
        // a local variable.
        if (screen != null) {
            screen.close();
        }
    }

    /** The tablet's route page, logged in, with a route planned east along 31.2 N. */
    private Activity plannedRoute() {
        screen = MainHorizontalActivityTest.start();
        MainHorizontalActivityTest.register(screen);
        screen.tap("航线导航");
        Activity page = screen.front();
        addPoint(screen, page, 31.2, 122.5);
        addPoint(screen, page, 31.2, 123.0);
        return page;
    }

    /**
     * Shared by every test in the class and never reset, so fix times keep rising from one test to
     * the next.
     */
    private static long fixes;

    /** A GPS fix, two seconds after the last one. */
    static void locate(double lat, double lon, float speed) {
        // Moving the main looper clock on two seconds before each fix spaces the fixes in time as
        // the page sees them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setSpeed(speed);
        // Wall-clock time plus 2000 ms per earlier fix keeps every fix later than the one before:
        // the first is stamped now, the third now + 4000 ms.
        fix.setTime(System.currentTimeMillis() + 2000 * fixes++);
        // The elapsed-realtime stamp comes from Robolectric's clock, which the idleFor above has
        // just advanced.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class)).simulateLocation(fix);
        // Idling delivers the simulated fix to the page's listeners and runs the UI updates it
        // posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Feature> seaway(Activity page) {
        // A one-element array lets the lambda hand the map out; idle() runs the callback before
        // map[0] is read.
        MapboxMap[] map = {null};
        TabletPointPagesTest.mapView(page.getWindow().getDecorView()).getMapAsync(m -> map[0] = m);
        idle();
        // querySourceFeatures(null) applies no filter, so every corridor polygon in the seaway
        // source comes back.
        return ((GeoJsonSource) map[0].getStyle().getSource("source_seaway_area_id")).querySourceFeatures(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog coordinates(Screen screen, Activity page) {
        page.findViewById(R.id.ll_lat_lon).performClick();
        // follow() lets the dialog open before it is fetched.
        screen.follow();
        return screen.dialog();
    }

    private static void addPoint(Screen screen, Activity page, double lat, double lon) {
        Dialog dialog = coordinates(screen, page);
        ((LatLonNovText) dialog.findViewById(R.id.mLatTv)).setText(lat);
        ((LatLonNovText) dialog.findViewById(R.id.mLonTv)).setText(lon);
        // Confirming adds the typed latitude and longitude as the next waypoint, and follow() lets
        // the dialog close.
        dialog.findViewById(R.id.mConfirm).performClick();
        screen.follow();
    }
}
