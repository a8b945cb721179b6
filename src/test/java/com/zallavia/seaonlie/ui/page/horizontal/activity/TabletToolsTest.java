/*
 * Tests of the tablet main screen's tools. Each opens the screen with start() into the screen
 * field, which close() shuts after every test. They act through buttons and map clicks, then read
 * the drawn result back from the map style. features() returns a GeoJSON source's features, or an
 * empty list while that source does not yet exist, and line() takes the measured line's
 * coordinates from it, so waitFor can poll both before anything is drawn. The track test stores
 * its own fixes through MapRequest before querying, and the share test decodes the clipboard with
 * ShareInfoDisposeUtil.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static com.zallavia.seaonlie.ui.page.activity.TrajectoryQueryActivityTest.fix;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.map;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.click;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.register;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.start;
import static com.zallavia.seaonlie.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.graphics.PointF;
import android.widget.TextView;

import com.caldalor.architecture.utils.ShareInfo;
import com.caldalor.architecture.utils.ShareInfoDisposeUtil;
import com.caldalor.architecture.utils.wkt.PointObject;
import com.caldalor.basemap.utils.LatLonUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.doamin.MapRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


/** The tablet main screen's tools: measuring, the own-track query and sharing the own position. */
@RunWith(RobolectricTestRunner.class)
public class TabletToolsTest {

    /**
     * Set by each test and closed after it by close().
     */
    private Screen screen;

    @After
    public void close() {
        screen.close();
    }

    /** The measure button turns map taps into a measured line with labels and a total; undo drops the last point, ending clears it. */
    @Test
    public void measuringDrawsTheTappedLineUndoesAndEnds() {
        screen = start();
        Activity activity = screen.front();
        MapboxMap map = map(activity);
        // A fixed camera makes the screen pixels below stand for known coordinates.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.0, 122.5), 9));
        // left_cj enters measuring; the cancel control appearing shows the mode is on.
        click(activity, R.id.left_cj);
        assertTrue(activity.findViewById(R.id.ranging_cancel).isShown());
        List<Point> tapped = new ArrayList<>();
        for (PointF tap : new PointF[]{new PointF(200, 200), new PointF(400, 250), new PointF(500, 450)}) {
            // Each expected point is read from the projection before its click, so it matches the
            // point that tap adds to the line.
            LatLng point = map.getProjection().fromScreenLocation(tap);
            tapped.add(Point.fromLngLat(point.getLongitude(), point.getLatitude()));
            map.performMapClick(tap);
            screen.follow();
        }
        waitFor(() -> line(map).size() == 3);
        assertEquals(tapped, line(map));
        // Three points make two segments, hence two distance labels, each in nautical miles
        // ("nm").
        assertEquals(2, features(map, "source_distance_text_id_range").size());
        assertTrue(features(map, "source_distance_text_id_range").get(0).getStringProperty("text-field").endsWith("nm"));
        // The total label sits on the last measured point.
        assertEquals(tapped.get(2), features(map, "source_distance_total_id_range").get(0).geometry());

        screen.tap("撤销");
        // Undo removes only the third point, and the total moves back to the second.
        waitFor(() -> line(map).size() == 2);
        assertEquals(tapped.subList(0, 2), line(map));
        assertEquals(tapped.get(1), features(map, "source_distance_total_id_range").get(0).geometry());

        screen.tap("结束测距");
        assertFalse(activity.findViewById(R.id.ranging_cancel).isShown());
        // Ending measuring removes the line layer itself, not just its points.
        assertNull(map.getStyle().getLayer("layer_distance_line_id_range"));
        // A tap picks a point again instead of measuring.
        LatLng picked = map.getProjection().fromScreenLocation(new PointF(300, 300));
        map.performMapClick(new PointF(300, 300));
        screen.follow();
        // After measuring ends, a tap fills the latitude field, formatted by LatLonUtils.formatLat
        // with one as its second argument.
        assertEquals(LatLonUtils.formatLat(picked.getLatitude(), 1), ((TextView) activity.findViewById(R.id.tv_lat_xg)).getText().toString());
    }

    /**
     * The track query draws the own fixes of the chosen window on the history layer; one fix
     * is too few, and a window that starts when it ends is refused.
     */
    @Test
    public void trackQueryDrawsTheOwnTrackOfTheWindow() {
        screen = start();
        Activity activity = screen.front();
        register(screen);
        // Fixes saved through MapRequest are the ones the own-track query reads back; fix's third
        // argument is how many minutes ago.
        MapRequest recorder = new MapRequest();
        // A single fix 120 minutes (2 hours) old; a query over it is refused with other_8.
        recorder.saveHistoryRoute(fix(30.9, 122.1, 120));
        screen.tap("工具");
        screen.tap("轨迹查询");
        assertTrue(activity.findViewById(R.id.trajectory_view).isShown());
        screen.tap("查询");
        assertEquals(activity.getString(R.string.other_8), ShadowToast.getTextOfLatestToast());

        recorder.saveHistoryRoute(fix(31.0, 122.3, 60));
        // 60 * 30 = 1800 minutes, i.e. 30 hours ago, outside the last-day window, so it must not
        // be drawn.
        recorder.saveHistoryRoute(fix(31.1, 122.4, 60 * 30));
        screen.tap("查询");
        MapboxMap map = map(activity);
        // The history source appears only after the query's result is drawn.
        waitFor(() -> !features(map, "source_history_route_line_id").isEmpty());
        // Newest first, as the query hands the track to the layer; the fix of 30 hours ago is outside the day.
        assertEquals(List.of(Point.fromLngLat(122.3, 31.0), Point.fromLngLat(122.1, 30.9)),
                ((LineString) features(map, "source_history_route_line_id").get(0).geometry()).coordinates());

        // The same time picked for the end and then the start.
        screen.tap("结束时间");
        screen.tap(activity.getString(android.R.string.ok));
        screen.tap("开始时间");
        screen.tap(activity.getString(android.R.string.ok));
        screen.tap("查询");
        // A window whose start equals its end is refused with other_7.
        assertEquals(activity.getString(R.string.other_7), ShadowToast.getTextOfLatestToast());
    }

    /** The share button copies a share code of the own position. */
    @Test
    public void shareCopiesACodeOfTheOwnPosition() {
        screen = start();
        register(screen);
        // Sets the own position to 31.3°N, 122.11°E before sharing.
        TabletOwnTrackTest.locate(31.3, 122.11);
        screen.tap("位置");
        screen.tap("共享当前位置");
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // The copied text is decoded back into ShareInfo to check the shared point.
        ShareInfo shared = ShareInfoDisposeUtil.decodeData(clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        PointObject point = (PointObject) shared.getPointList().get(0);
        // X is longitude and y latitude; the 1e-9 tolerance covers floating-point rounding.
        assertEquals(122.11, point.getX(), 1e-9);
        assertEquals(31.3, point.getY(), 1e-9);
    }



    private static List<Feature> features(MapboxMap map, String source) {
        GeoJsonSource geoJson = map.getStyle().getSourceAs(source);
        // A missing source yields an empty list instead of throwing, so polling before the first
        // draw is harmless.
        return geoJson == null ? Collections.emptyList() : geoJson.querySourceFeatures(null);
    }

    private static List<Point> line(MapboxMap map) {
        List<Feature> line = features(map, "source_distance_line_id_range");
        // The first feature's LineString coordinates, or an empty list while nothing has been
        // measured.
        return line.isEmpty() ? Collections.emptyList() : ((LineString) line.get(0).geometry()).coordinates();
    }
}
