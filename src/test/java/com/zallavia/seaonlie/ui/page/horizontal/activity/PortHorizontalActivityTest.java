/*
 * One Robolectric test walks the tablet port inquiry. It waits for the map style to load, then
 * expects the nearby search to yield nothing at zoom 3 and two ports at zoom 8. Next it taps a
 * port to open its details and finally lists one country's ports. ports() reads every result back
 * from the map's GeoJSON source, so each check goes through what the map would draw. screen.await
 * polls until the asynchronous map and network work settles.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.data.bean.NationalityListBean;
import com.zallavia.seaonlie.ui.page.horizontal.adapter.PortHorizontalAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** On the tablet: the right sidebar's port inquiry, ports near the map's centre and ports of a country. */
@RunWith(RobolectricTestRunner.class)
public class PortHorizontalActivityTest {

    @Test
    public void portsNearTheCentreOnlyWhenZoomedInAndPortsOfACountry() {
        Screen screen = MainHorizontalActivityTest.start();
        screen.tap("港口查询");
        Activity ports = screen.front();
        assertTrue(ports instanceof PortHorizontalActivity);
        MapView view = TabletPointPagesTest.mapView(ports.findViewById(R.id.map_container));
        List<MapboxMap> map = new ArrayList<>();
        // The async callback adds the map to the list, which the await below polls.
        view.getMapAsync(map::add);
        // The camera is moved only once the map exists and its style has fully loaded.
        screen.await(() -> !map.isEmpty() && map.get(0).getStyle() != null && map.get(0).getStyle().isFullyLoaded());

        // Zoomed out below level 5 the nearby inquiry asks for nothing.
        map.get(0).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.0, 121.8), 3));
        screen.tap("附近港口");
        // An empty result cannot be awaited, because it is already true before the search answers,
        // so 500 ms of wall-clock time is let pass first.
        long settled = System.currentTimeMillis() + 500;
        screen.await(() -> System.currentTimeMillis() > settled);
        assertEquals(List.of(), ports(map.get(0)));
        map.get(0).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.0, 121.8), 8));
        // Zooming in to 8 on the same centre brings results into the source, which is awaited
        // until it is non-empty.
        screen.await(() -> !ports(map.get(0)).isEmpty());
        assertEquals(List.of("上海港", "宁波舟山港"), ports(map.get(0)));
        // This position lies near the first listed port, so the tap selects it and its details,
        // including the code CNSHA, fill the panel.
        tapOnMap(view, map.get(0), new LatLng(31.36, 121.62));
        TextView name = ports.findViewById(R.id.tv_name);
        screen.await(() -> name.length() > 0);
        assertTrue(screen.texts().toString(), screen.texts().contains("CNSHA"));

        screen.tap("按国家查询");
        RecyclerView countries = ports.findViewById(R.id.mPortRecyclerView);
        List<NationalityListBean> rows = ((PortHorizontalAdapter) countries.getAdapter()).getData();
        // Scrolling to the JP row makes the list bind that row's view, so its label can be found
        // by text and tapped.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getCode().equals("JP")) {
                countries.scrollToPosition(i);
            }
        }
        screen.await(() -> screen.texts().contains("Japan"));
        screen.tap("Japan");
        screen.await(() -> ports(map.get(0)).equals(List.of("横滨港")));
    }

    private static List<String> ports(MapboxMap map) {
        List<String> names = new ArrayList<>();
        // A missing source gives an empty list, which is what the zoomed-out check compares
        // against.
        GeoJsonSource source = map.getStyle().getSourceAs("source_sos_user_point_id");
        if (source != null) {
            for (Feature port : source.querySourceFeatures(null)) {
                names.add(port.getStringProperty("name"));
            }
        }
        return names;
    }

    private static void tapOnMap(MapView view, MapboxMap map, LatLng point) {
        // The LatLng is projected to view pixels, and a down then an up at the same spot 50 ms
        // apart is delivered as a tap.
        PointF at = map.getProjection().toScreenLocation(point);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
