/*
 * Checks three map panels on the tablet main screen: the legend toggle, the live panel fed through
 * the location library's LocationManager, and the tapped-point marker with its coordinate dialog.
 * Map state is read from the MapboxMap style's sources. Panel text is compared with LatLonUtils
 * output, so the tests follow the app's coordinate format.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static com.zallavia.seaonlie.Screen.waitFor;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.click;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.map;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.PointF;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import com.caldalor.basemap.IDConst;
import com.caldalor.basemap.utils.LatLonUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.zallavia.locationlibrary.LocationManager;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.ui.page.horizontal.view.EditLatLonDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.PointInformationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/** The tablet main screen's map panels: the ship legend (15), the live own-ship panel (17) and a tapped point (18). */
@RunWith(RobolectricTestRunner.class)
public class TabletMapPanelsTest {

    /** The legend button shows the ship legend, and a second tap hides it. */
    @Test
    public void legendButtonShowsAndHidesTheShipLegend() {
        Screen screen = start();
        Activity activity = screen.front();
        // The legend title must be absent at first, so the later check proves the tap made it
        // appear.
        assertFalse(screen.texts().contains("船舶图例"));
        click(activity, R.id.left_cd);
        assertTrue(activity.findViewById(R.id.mShipLegend).isShown());
        assertTrue(screen.texts().containsAll(Arrays.asList("船舶图例", "渔船", "货船")));
        click(activity, R.id.left_cd);
        assertFalse(activity.findViewById(R.id.mShipLegend).isShown());
    }

    /** A fix and a sensor heading, as the location service posts them, fill the live panel beside the clock. */
    @Test
    public void ownFixAndHeadingFillTheLivePanel() {
        // The clock is sampled before the start and after the checks, and the panel's time must
        // equal one of the two samples, which covers a minute turning over in between.
        String before = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        Screen screen = start();
        Activity activity = screen.front();
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.25);
        fix.setLongitude(122.5);
        // Speed is in metres per second: 5 m/s is 18 000 m per hour, and dividing by 1852 m per
        // nautical mile gives 9.72, shown with one decimal as 9.7kn.
        fix.setSpeed(5);
        fix.setBearing(123.4f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager.getInstance().onLocationChanged(fix);
        LocationManager.getInstance().sensorChanged(45.5f);
        // The fix and the heading reach the panel through the main looper, so idling applies them
        // before the panel is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LatLonUtils.formatLat(31.25, 1), text(activity, R.id.tv_lat));
        assertEquals(LatLonUtils.formatLon(122.5, 1), text(activity, R.id.tv_lon));
        assertEquals("9.7kn", text(activity, R.id.tv_sog));
        assertEquals("123.4°", text(activity, R.id.tv_cog));
        // The sensor heading 45.5 is padded to three integer digits, 045.5, and has no degree
        // sign, unlike the course.
        assertEquals("045.5", text(activity, R.id.tv_hdg));
        String after = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        assertTrue(Arrays.asList(before, after).contains(text(activity, R.id.time)));
    }

    /**
     * A tapped point gets the marker and its lat/lon; the point dialog's edit moves both to
     * the entered coordinates, and a zero latitude is refused with the app's message.
     */
    @Test
    public void tappedPointIsMarkedAndItsCoordinatesEdited() {
        Screen screen = start();
        Activity activity = screen.front();
        MapboxMap map = map(activity);
        // The expected point comes from the same screen position the click uses, so the marker and
        // labels can be compared with it.
        LatLng tapped = map.getProjection().fromScreenLocation(new PointF(400, 300));
        map.performMapClick(new PointF(400, 300));
        screen.follow();
        assertMarkedAt(screen, tapped.getLatitude(), tapped.getLongitude());

        click(activity, R.id.iv_xgwz);
        assertTrue(screen.dialog() instanceof PointInformationDialog);
        assertEquals(label(tapped.getLatitude(), tapped.getLongitude()),
                ((TextView) screen.dialog().findViewById(R.id.point_information_location)).getText().toString());
        screen.tap("修改位置");
        Dialog edit = screen.dialog();
        assertTrue(edit instanceof EditLatLonDialog);
        // The saved format 1 (degrees and minutes) shows the degree-minute boxes.
        EditText latDegrees = edit.findViewById(R.id.mLatTv).findViewById(R.id.mDText2);
        EditText latMinutes = edit.findViewById(R.id.mLatTv).findViewById(R.id.mFText2);
        // Degrees 0 and minutes 0 give a zero latitude, which is refused with the toast while the
        // dialog stays open.
        latDegrees.setText("0");
        latMinutes.setText("0");
        screen.tap("确定");
        assertEquals("请输入经纬度", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());

        // 30° 15′ is 30 + 15/60 = 30.25 and 122° 30′ is 122.5, the values the marker and labels
        // must then show.
        latDegrees.setText("30");
        latMinutes.setText("15");
        ((EditText) edit.findViewById(R.id.mLonTv).findViewById(R.id.mDText2)).setText("122");
        ((EditText) edit.findViewById(R.id.mLonTv).findViewById(R.id.mFText2)).setText("30");
        screen.tap("确定");
        // Confirming closes the edit dialog and returns to the point dialog, now labelled with the
        // new coordinates.
        assertFalse(edit.isShowing());
        assertMarkedAt(screen, 30.25, 122.5);
        assertTrue(screen.dialog() instanceof PointInformationDialog);
        assertEquals(label(30.25, 122.5),
                ((TextView) screen.dialog().findViewById(R.id.point_information_location)).getText().toString());
    }

    /** The single click marker stands at the point, and the right sidebar's tapped-point row shows it. */
    private static void assertMarkedAt(Screen screen, double lat, double lon) {
        Point marker = null;
        // Every GeoJSON source is scanned for features drawn with the single-click icon; if
        // several match, the last one is kept.
        for (Source source : map(screen.front()).getStyle().getSources()) {
            if (source instanceof GeoJsonSource) {
                for (Feature f : ((GeoJsonSource) source).querySourceFeatures(null)) {
                    if (IDConst.LONG_CLICK_SYMBOL.equals(f.getStringProperty("icon-image"))) {
                        marker = (Point) f.geometry();
                    }
                }
            }
        }
        assertEquals(lat, marker.latitude(), 1e-6);
        assertEquals(lon, marker.longitude(), 1e-6);
        // The right sidebar's tapped-point row shows the same point, formatted by LatLonUtils at
        // format 1.
        assertEquals(LatLonUtils.formatLat(lat, 1), text(screen.front(), R.id.tv_lat_xg));
        assertEquals(LatLonUtils.formatLon(lon, 1), text(screen.front(), R.id.tv_lon_xg));
    }

    private static String label(double lat, double lon) {
        // Latitude, then longitude, joined by one space, as the point dialog shows them.
        return LatLonUtils.formatLat(lat, 1) + " " + LatLonUtils.formatLon(lon, 1);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
