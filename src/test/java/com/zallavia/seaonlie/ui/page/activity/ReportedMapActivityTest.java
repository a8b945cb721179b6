/*
 * Robolectric tests that drive the area-reporting map screen through simulated input and check
 * what it shows, sends and returns. Each test opens a screen through Screen, locates the MapView
 * inside the R.id.map view with mapView, then marks corners by sending a down and an up touch at
 * each point through touch. The first test checks the polygon text the Backend receives for the
 * entered phone number. The second checks that the report form which opened the map gets the
 * points back. The third checks that pressing back with an unfinished area asks before closing.
 */
package com.zallavia.seaonlie.ui.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mapbox.mapboxsdk.maps.MapView;
import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;

@RunWith(RobolectricTestRunner.class)
public class ReportedMapActivityTest {

    @Test
    public void fourPointAreaIsSentWithTheContactAndStored() {
        Session.logIn("surveyor@example.com");
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), ReportedMapActivity.class));
        MapView map = mapView(screen.front().findViewById(R.id.map));
        // Four corners of a 200-pixel square; each one is sent as a down then an up event at the
        // same point.
        for (float[] corner : new float[][]{{100, 100}, {300, 100}, {300, 300}, {100, 300}}) {
            touch(map, MotionEvent.ACTION_DOWN, corner);
            touch(map, MotionEvent.ACTION_UP, corner);
        }
        // The status text counts the chosen points, and with four it says the area can be
        // submitted.
        assertEquals("已选取4个点，可以提交", ((TextView) screen.front().findViewById(R.id.content_Tv)).getText().toString());

        screen.tap("提交");
        ((EditText) screen.dialog().findViewById(R.id.et_phone)).setText("13800000000");
        screen.tap("确定");
        String submitted = screen.front().getString(R.string.wdlg_map_submit);
        // Waits until a dialog is showing along with the submit message, rather than checking
        // right after the confirm tap.
        screen.await(() -> screen.dialog() != null && screen.texts().contains(submitted));

        String area = Backend.get().areaRequest("13800000000");
        // The pattern accepts exactly five comma-separated pairs of signed decimals inside
        // POLYGON((...)), so four corners give one more pair than were tapped.
        assertTrue(area, area.matches("POLYGON\\(\\((-?[\\d.]+ -?[\\d.]+,){4}-?[\\d.]+ -?[\\d.]+\\)\\)"));
    }

    @Test
    public void theReportFormGetsTheFourPointsSentFromTheMap() {
        Session.logIn("reporter@example.com");
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), ReportedActivity.class));
        Activity form = screen.front();
        screen.tap(form.getString(R.string.reported_1));
        Activity mapScreen = screen.front();
        assertTrue(mapScreen instanceof ReportedMapActivity);
        MapView map = mapView(mapScreen.findViewById(R.id.map));
        for (float[] corner : new float[][]{{100, 100}, {300, 100}, {300, 300}, {100, 300}}) {
            touch(map, MotionEvent.ACTION_DOWN, corner);
            touch(map, MotionEvent.ACTION_UP, corner);
        }
        screen.tap("提交");
        ((EditText) screen.dialog().findViewById(R.id.et_phone)).setText("13800000001");
        screen.tap("确定");
        screen.await(() -> screen.dialog() != null && screen.texts().contains(mapScreen.getString(R.string.wdlg_map_submit)));
        // Dismisses the success dialog before the screen result is read.
        screen.dialog().findViewById(R.id.tv_confirm).performClick();
        screen.follow();
        // Android hands the map screen's result to the form that opened it.
        shadowOf(form).receiveResult(new Intent(form, ReportedMapActivity.class),
                shadowOf(mapScreen).getResultCode(), shadowOf(mapScreen).getResultIntent());

        // The form must be back in front, with its fourth location field filled from the returned
        // result.
        assertSame(form, screen.front());
        assertFalse(((TextView) form.findViewById(R.id.tv_wz_4)).getText().toString().isEmpty());
    }

    @Test
    public void leavingAnUnfinishedAreaAsksBeforeClosing() {
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), ReportedMapActivity.class));
        MapView map = mapView(screen.front().findViewById(R.id.map));
        touch(map, MotionEvent.ACTION_DOWN, new float[]{100, 100});
        touch(map, MotionEvent.ACTION_UP, new float[]{100, 100});

        // With only one point placed, back shows the wdlg_reported_map prompt and leaves the
        // activity running; the activity finishes only after the confirm tap.
        screen.front().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.texts().contains(screen.front().getString(R.string.wdlg_reported_map)));
        assertFalse(screen.front().isFinishing());
        screen.tap(screen.front().getString(R.string.wdlg_confirm));
        assertTrue(screen.front().isFinishing());
    }

    private static void touch(MapView map, int action, float[] at) {
        long now = SystemClock.uptimeMillis();
        // Uses the current uptime as both down time and event time, with no meta state; the event
        // is recycled after dispatch because obtain draws from a shared pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
        map.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * MapView found, or null when there is none, in which case touch would throw.
     */
    private static MapView mapView(View view) {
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
