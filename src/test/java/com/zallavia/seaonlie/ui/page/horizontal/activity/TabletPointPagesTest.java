/*
 * Checks that a point tapped on the tablet map opens its weather and tide pages for exactly that
 * point. pointDialog reads the LatLng that pixel (300, 200) projects to, taps the map at the same
 * pixel, and opens the point info dialog from the sidebar. Each test then follows one of the
 * dialog's buttons to the next page. label checks that page's "latLon" extra against the recorded
 * point and builds the location text the page should show. touch and mapView are static so that
 * other tablet tests can reuse them.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.caldalor.basemap.utils.LatLonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On the tablet: a tapped map point's info dialog opens its weather and its tide. */
@RunWith(RobolectricTestRunner.class)
public class TabletPointPagesTest {

    @Test
    public void pointDialogOpensTheWeatherOfTheTappedPoint() {
        Screen screen = pointDialog();
        screen.dialog().findViewById(R.id.point_information_meteorology).performClick();
        screen.follow();
        Activity weather = screen.front();
        assertTrue(weather instanceof WeatherHorizontalActivity);
        assertEquals(label(weather), ((TextView) weather.findViewById(R.id.tv_location)).getText().toString());
        RecyclerView days = weather.findViewById(R.id.rv_weather);
        // Day rows arrive asynchronously, so the test waits until the list has at least one child.
        screen.await(() -> days.getChildCount() > 0);
    }

    @Test
    public void pointDialogOpensTheTideAndADayTabShowsThatDay() {
        Screen screen = pointDialog();
        screen.dialog().findViewById(R.id.point_information_tide).performClick();
        screen.follow();
        Activity tide = screen.front();
        assertTrue(tide instanceof TideHorizontalActivity);
        assertEquals(label(tide), ((TextView) tide.findViewById(R.id.tv_location)).getText().toString());
        RecyclerView days = tide.findViewById(R.id.rv_tide);
        TextView date = tide.findViewById(R.id.tv_date);
        TextView sunrise = tide.findViewById(R.id.tv_sunRise);
        // Waits for a second day row and a filled sunrise field, so child 1 exists and the first
        // day's data has loaded before the date text is read.
        screen.await(() -> days.getChildCount() > 1 && sunrise.length() > 0);
        String today = date.getText().toString();
        // Clicking the second day must replace the date shown; comparing with the text read before
        // the click proves the change.
        days.getChildAt(1).performClick();
        screen.follow();
        assertNotEquals(today, date.getText().toString());
    }

    /**
     * Filled by the getMapAsync callback in pointDialog, and null until screen.follow lets that
     * callback run.
     */
    private LatLng tapped;

    /** The tablet's main screen with a map point tapped and its info opened from the right sidebar. */
    private Screen pointDialog() {
        Screen screen = MainHorizontalActivityTest.start();
        MapView map = mapView(screen.front().getWindow().getDecorView());
        // Uses the same pixel that touch sends, so the point the app resolves from the tap should
        // match this projection to within 1e-9.
        map.getMapAsync(m -> tapped = m.getProjection().fromScreenLocation(new PointF(300, 200)));
        // Lets the map callback run and record the point before any touch reaches the map.
        screen.follow();
        // A down followed by an up at the same spot and instant is taken as a single tap.
        touch(map, MotionEvent.ACTION_DOWN);
        touch(map, MotionEvent.ACTION_UP);
        screen.follow();
        screen.front().findViewById(R.id.iv_xgwz).performClick();
        screen.follow();
        assertTrue(screen.dialog() != null);
        return screen;
    }

    /** The tapped point, which the page must be opened for, as its location row formats it. */
    private String label(Activity page) {
        // The page must receive the point as a JSON LatLng in its "latLon" extra; a missing or
        // malformed extra fails here.
        LatLng point = new Gson().fromJson(page.getIntent().getStringExtra("latLon"), LatLng.class);
        assertEquals(tapped.getLatitude(), point.getLatitude(), 1e-9);
        assertEquals(tapped.getLongitude(), point.getLongitude(), 1e-9);
        // Reads the same stored coordinate format the app uses, falling back to 1, so the expected
        // text follows whatever the setting is; latitude and longitude are joined by one space.
        int format = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        return LatLonUtils.formatLat(point.getLatitude(), format) + " " + LatLonUtils.formatLon(point.getLongitude(), format);
    }

    static void touch(MapView map, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both "now", at pixel (300, 200), with no meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, 300, 200, 0);
        map.dispatchTouchEvent(event);
        // Dispatch is synchronous, so the event can be returned to the pool right after it.
        event.recycle();
    }

    /**
     * Searches depth-first in child order and returns the first MapView found, or null if the tree
     * has none.
     */
    static MapView mapView(View view) {
        if (view instanceof MapView) {
            return (MapView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MapView found = mapView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
