/*
 * Runs the phone main screen through a port inquiry. Permissions are granted first, because a
 * rationale dialog covers the screen at start. The test then waits until the map style is fully
 * loaded and centres the camera near the two expected ports. The port list is read back from a
 * GeoJSON source on the map, and taps are real touch events at a port's projected screen point,
 * which fill the port page's name view. The country chooser runs as a separate activity, and the
 * test hands its result back to the main screen itself.
 */
package com.zallavia.seaonlie.ui.page.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.databinding.FragmentPortInquiryBinding;
import com.zallavia.seaonlie.ui.page.activity.ChoiceNationalityActivity;
import com.zallavia.seaonlie.ui.page.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Port inquiry from the phone main screen: ports near the map's centre, then ports of a chosen country, each opening its card. */
@RunWith(RobolectricTestRunner.class)
public class PortInquiryFragmentTest {

    @Test
    public void portsNearThePointAndOfAChosenCountryListAndOpen() {
        Backend.get();
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Activity main = screen.front();
        grantPermissions(screen, main);
        MapView mapView = main.findViewById(R.id.mMapView);
        // A list serves as a holder the async callback can add to; it stays empty until the map is
        // ready.
        List<MapboxMap> map = new ArrayList<>();
        mapView.getMapAsync(map::add);
        screen.await(() -> !map.isEmpty() && map.get(0).getStyle() != null && map.get(0).getStyle().isFullyLoaded());
        // Centre 31.0, 121.8 at zoom 8, the view in which the inquiry must list both ports named
        // below.
        map.get(0).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.0, 121.8), 8));

        screen.tap("港口查询");
        screen.await(() -> !ports(map.get(0)).isEmpty());
        assertEquals(List.of("上海港", "宁波舟山港"), ports(map.get(0)));
        // The tap at this port's position opens its card, which must then show Shanghai and CNSHA.
        tapOnMap(screen, mapView, map.get(0), new LatLng(31.36, 121.62));
        // The 我的 page holds a tv_name too, so the port page's own views are read.
        FragmentPortInquiryBinding page = DataBindingUtil.getBinding(Screen.fragment(main, PortInquiryFragment.class).getView());
        TextView name = page.tvName;
        screen.await(() -> name.isShown());
        assertEquals("Shanghai", name.getText().toString());
        // If the code is missing, the message argument prints every text on the screen.
        assertTrue(screen.texts().toString(), screen.texts().contains("CNSHA"));

        screen.tap("按国家查询");
        screen.tap(main.getString(com.zallavia.normalsrc.R.string.port_inquiry_4));
        Activity choice = screen.front();
        assertTrue(choice instanceof ChoiceNationalityActivity);
        screen.tap("Japan");
        screen.tap("确定");
        assertTrue(choice.isFinishing());
        // Robolectric does not deliver an activity result on its own, so the chooser's result code
        // and intent are handed to the main screen here.
        shadowOf(main).receiveResult(new Intent(main, ChoiceNationalityActivity.class),
                shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        // After the result, the port layer holds only Japan's port.
        screen.await(() -> ports(map.get(0)).equals(List.of("横滨港")));
        assertEquals("Japan", page.tvCountry.getText().toString());
        assertEquals(List.of("横滨港"), ports(map.get(0)));
        tapOnMap(screen, mapView, map.get(0), new LatLng(35.45, 139.66));
        screen.await(() -> name.getText().toString().equals("Yokohama"));
        assertEquals("Yokohama", name.getText().toString());
    }

    /** Names of the ports on the map's port layer. */
    private static List<String> ports(MapboxMap map) {
        // Returns an empty list when the source is not on the style yet, which the waits above
        // rely on.
        List<String> names = new ArrayList<>();
        GeoJsonSource source = map.getStyle().getSourceAs("source_sos_user_point_id");
        if (source != null) {
            for (Feature port : source.querySourceFeatures(null)) {
                names.add(port.getStringProperty("name"));
            }
        }
        return names;
    }

    /** A finger's tap on the map view where the point is drawn. */
    private static void tapOnMap(Screen screen, MapView view, MapboxMap map, LatLng point) {
        // Converts the geographic point to view pixels; a down and an up at that pixel 50 ms apart
        // form a tap, and idling runs the click handling.
        PointF at = map.getProjection().toScreenLocation(point);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first start's rationale dialog confirmed and every permission granted, as PermissionsUtilsTest does. */
    private static void grantPermissions(Screen screen, Activity main) {
        screen.dialog().findViewById(R.id.mTV_rescue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm starts the permission request as an activity for result, and its intent
        // lists the permissions asked for.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        Application app = main.getApplication();
        shadowOf(app).grantPermissions(names);
        // Each permission is checked after granting, so every entry is the granted code, and the
        // extras match those a platform permission result carries.
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            results[i] = app.checkSelfPermission(names[i]);
        }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
