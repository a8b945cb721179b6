package com.zallavia.seaonlie.ui.page.fragment;

import static org.junit.Assert.assertEquals;


import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.doamin.MapRequest;
import com.zallavia.seaonlie.ui.page.activity.TrajectoryQueryActivity;

import cn.zallavia.android.databaselibrary.entity.HistoryRouteEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainMapFragmentTest {

    /**
     * The own track recorded by the map screen is queried on the track query screen and drawn
     * through MainMapFragment's history route layer, also on a later visit, whose map is new.
     */
    @Test
    public void trackQueryDrawsTheRecordedOwnTrackOnEachVisit() throws InterruptedException {
        MapRequest recorder = new MapRequest();
        long now = System.currentTimeMillis();
        recorder.saveHistoryRoute(fix(30.00, now - 30 * 60000L));
        recorder.saveHistoryRoute(fix(30.01, now - 20 * 60000L));
        // zoomBound turns the track newest-first before drawing it.
        List<Point> drawn = Arrays.asList(Point.fromLngLat(122, 30.01), Point.fromLngLat(122, 30.00));

        ActivityController<TrajectoryQueryActivity> first = Robolectric.buildActivity(TrajectoryQueryActivity.class).setup();
        assertEquals(drawn, queryTrack(first.get()));
        first.pause().stop().destroy();

        assertEquals(drawn, queryTrack(Robolectric.buildActivity(TrajectoryQueryActivity.class).setup().get()));
    }

    /** Waits for the screen's chart, queries the default range (the last day) and reads the route line back. */
    private static List<Point> queryTrack(TrajectoryQueryActivity activity) throws InterruptedException {
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) activity.findViewById(R.id.mMapView)).getMapAsync(m -> map[0] = m);
        Screen.waitFor(() -> map[0] != null && map[0].getStyle() != null && map[0].getStyle().getLayer("STANDARD_SHIP") != null);

        activity.new ClickProxy().determine();

        Screen.waitFor(() -> map[0].getStyle().getSourceAs("source_history_route_line_id") != null);
        GeoJsonSource line = map[0].getStyle().getSourceAs("source_history_route_line_id");
        return ((LineString) line.querySourceFeatures(null).get(0).geometry()).coordinates();
    }

    private static HistoryRouteEntity fix(double lat, long time) {
        HistoryRouteEntity fix = new HistoryRouteEntity();
        fix.setLatitude(lat);
        fix.setLongitude(122);
        fix.setSaveTime(time);
        return fix;
    }
}
