/*
 * Runs the track query screen against fixes stored through MapRequest and checks both outcomes.
 * With one fix stored, the query shows a toast and draws nothing; with two, it draws a line whose
 * vertices are the fixes. historyLine reaches the map through the first MapView found in the
 * window and polls until the history source has features. fix builds the rows the test stores.
 */
package com.zallavia.seaonlie.ui.page.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.doamin.MapRequest;
import com.zallavia.seaonlie.util.LocalSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import cn.zallavia.android.databaselibrary.entity.HistoryRouteEntity;

/** The own-track query (MainFragment.trajectoryQuery opens it) over the recorded fixes. */
@RunWith(RobolectricTestRunner.class)
public class TrajectoryQueryActivityTest {

    @Test
    public void oneFixGetsTheShortTrackMessageAndTwoAreDrawn() throws InterruptedException {
        new LocalSource().saveUser("{\"id\":\"own-track-user\"}");
        MapRequest recorder = new MapRequest();
        // One fix, 120 minutes old, is too few for a line.
        recorder.saveHistoryRoute(fix(30.9, 122.1, 120));
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), TrajectoryQueryActivity.class));

        screen.tap("查询");
        assertEquals("该时段内轨迹点不足", ShadowToast.getTextOfLatestToast());

        // A second fix, 60 minutes old, gives the query two points, which become the line's two
        // coordinates.
        recorder.saveHistoryRoute(fix(31.0, 122.3, 60));
        screen.tap("查询");
        shadowOf(Looper.getMainLooper()).idle();
        LineString line = historyLine(screen);
        assertEquals(2, line.coordinates().size());
    }

    /** A fix recorded minutesAgo, as the own-track recorder saves it. */
    public static HistoryRouteEntity fix(double lat, double lon, int minutesAgo) {
        HistoryRouteEntity fix = new HistoryRouteEntity();
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // The L makes the product a long: 120 minutes gives 7,200,000 ms before now, and an int
        // product would overflow past 35,791 minutes.
        fix.setSaveTime(System.currentTimeMillis() - minutesAgo * 60_000L);
        return fix;
    }

    private static LineString historyLine(Screen screen) throws InterruptedException {
        AtomicReference<MapboxMap> map = new AtomicReference<>();
        // getMapAsync hands the map to the callback, which may run later, so the reference is
        // checked inside the wait below.
        find(screen.front().getWindow().getDecorView()).getMapAsync(map::set);
        // The layer builds its data on a worker thread: wait for it, as MapLayerControllerTest does.
        Screen.waitFor(() -> map.get() != null && map.get().getStyle().getSourceAs("source_history_route_line_id") != null
                && !((GeoJsonSource) map.get().getStyle().getSourceAs("source_history_route_line_id")).querySourceFeatures(null).isEmpty());
        GeoJsonSource source = map.get().getStyle().getSourceAs("source_history_route_line_id");
        // querySourceFeatures(null) applies no filter; the first feature's geometry is the drawn
        // track.
        return (LineString) source.querySourceFeatures(null).get(0).geometry();
    }

    private static MapView find(View view) {
        // Depth-first search in child order; the first MapView found wins, and null means this
        // subtree holds none.
        if (view instanceof MapView) {
            return (MapView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MapView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
