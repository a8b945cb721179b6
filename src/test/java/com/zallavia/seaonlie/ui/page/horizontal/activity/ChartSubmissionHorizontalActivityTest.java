/*
 * Walks the tablet's chart request from the chart dialog's report link to the submission page.
 * There an area is drawn by tapping the map and sent with a contact. Three taps are refused with a
 * toast and nothing reaches the backend. A fourth tap lets the send go through, and the backend
 * then holds a polygon under that contact.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.mapbox.mapboxsdk.maps.MapView;
import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.ui.page.horizontal.view.MapSubmitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** On the tablet: the chart dialog's request link, an area drawn with four points, sent with a contact. */
@RunWith(RobolectricTestRunner.class)
public class ChartSubmissionHorizontalActivityTest {

    @Test
    public void drawnAreaNeedsFourPointsAndIsSentWithTheContact() {
        Screen screen = MainHorizontalActivityTest.start();
        MainHorizontalActivityTest.register(screen);
        screen.tap("海图下载");
        screen.await(() -> screen.dialog() != null);
        screen.dialog().findViewById(R.id.report).performClick();
        screen.follow();
        Activity page = screen.front();
        assertTrue(page instanceof ChartSubmissionHorizontalActivity);
        // The chart dialog stays open under the new page, so its views are reached directly.
        page.findViewById(R.id.radio_drawing_area).performClick();
        MapView map = TabletPointPagesTest.mapView(page.findViewById(R.id.map_container));
        // nanoTime makes the contact unique, so the backend lookup sees only this run's request.
        String contact = "tablet-" + System.nanoTime() + "@example.com";
        ((EditText) page.findViewById(R.id.et_phone_number)).setText(contact);
        float[][] corners = {{200, 200}, {500, 200}, {500, 500}, {200, 500}};
        // Only three of the four corners are tapped at first.
        for (int i = 0; i < 3; i++) {
            tap(map, corners[i]);
        }
        page.findViewById(R.id.llConfirm2).performClick();
        screen.follow();
        assertEquals(page.getString(com.zallavia.normalsrc.R.string.chart_report_8), ShadowToast.getTextOfLatestToast());
        // Nothing was stored under the contact after the refused send.
        assertNull(Backend.get().areaRequest(contact));

        tap(map, corners[3]);
        page.findViewById(R.id.llConfirm2).performClick();
        screen.follow();
        // The submit dialog appears once the send is accepted.
        screen.await(() -> screen.dialog() instanceof MapSubmitDialog);
        String area = Backend.get().areaRequest(contact);
        // Five coordinate pairs inside POLYGON((...)): four each followed by a comma, then a last
        // one.
        assertTrue(area, area.matches("POLYGON\\(\\((-?[\\d.]+ -?[\\d.]+,){4}-?[\\d.]+ -?[\\d.]+\\)\\)"));
        screen.dialog().findViewById(R.id.tv_confirm).performClick();
        screen.follow();
        assertTrue(page.isFinishing());
    }

    /**
     * Down and up at the same time and pixel; each event is recycled once it has been dispatched.
     */
    private static void tap(MapView map, float[] at) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
            map.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
