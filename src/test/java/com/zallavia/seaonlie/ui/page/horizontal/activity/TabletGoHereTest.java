/*
 * Checks that "go here" from a tapped point's info dialog first asks for a login. With a user and
 * a fix, it then opens the navigation page with a two-point route from the fix to the point. The
 * point is made by a down and up touch on the map. Its coordinates are read through the map's
 * projection beforehand, so the route's end can be compared with them.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.ui.page.horizontal.view.NoLoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * On the tablet: "go here" from a tapped point's info dialog. Alone in its class, because
 * the app's location binding is process-wide and a second test's app would not get fixes.
 */
@RunWith(RobolectricTestRunner.class)
public class TabletGoHereTest {

    private Screen screen;

    @Test
    public void goHereFromThePointDialogPlansFromTheOwnFixToThePoint() {
        screen = MainHorizontalActivityTest.start();
        MapView map = TabletPointPagesTest.mapView(screen.front().getWindow().getDecorView());
        LatLng[] tapped = {null};
        // The projection of screen point (300, 200) is recorded as the expected destination, and
        // the route's end is later compared with it within 1e-9.
        map.getMapAsync(m -> tapped[0] = m.getProjection().fromScreenLocation(new PointF(300, 200)));
        screen.follow();
        TabletPointPagesTest.touch(map, MotionEvent.ACTION_DOWN);
        TabletPointPagesTest.touch(map, MotionEvent.ACTION_UP);
        // A follow() after each step lets the posted map and dialog work run before the next tap.
        screen.follow();
        // Logged out, "go here" asks for a login instead.
        screen.front().findViewById(R.id.iv_xgwz).performClick();
        screen.follow();
        screen.dialog().findViewById(R.id.point_information_go_here).performClick();
        screen.follow();
        assertTrue(screen.dialog() instanceof NoLoginDialog);
        screen.dialog().dismiss();

        MainHorizontalActivityTest.register(screen);
        // The own fix at 31.0, 122.0 is given after the login, so the second try has a start
        // point.
        NavigationHorizontalActivityTest.locate(31.0, 122.0, 0);
        screen.front().findViewById(R.id.iv_xgwz).performClick();
        screen.follow();
        screen.dialog().findViewById(R.id.point_information_go_here).performClick();
        screen.follow();
        Activity page = screen.front();
        assertTrue(page instanceof NavigationHorizontalActivity);
        screen.await(() -> ((TextView) page.findViewById(R.id.tv_total_distance)).length() > 0);
        // The route reaches the page as a JSON "line" extra, with the fix first and the tapped
        // point second.
        List<LatLng> line = new Gson().fromJson(page.getIntent().getStringExtra("line"), new TypeToken<List<LatLng>>() { }.getType());
        assertEquals(2, line.size());
        assertEquals(31.0, line.get(0).getLatitude(), 1e-9);
        assertEquals(122.0, line.get(0).getLongitude(), 1e-9);
        assertEquals(tapped[0].getLatitude(), line.get(1).getLatitude(), 1e-9);
        assertEquals(tapped[0].getLongitude(), line.get(1).getLongitude(), 1e-9);
        // The page's route is that line: navigation starts on it.
        page.findViewById(R.id.tv_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.findViewById(R.id.tv_remaining_distance).isShown());
    }

}
