/*
 * Opens the historical-route screen for one ship and checks the track line it draws on its map.
 * openOneDayTrack runs the same one-day query the main screen would run and fills the static
 * GlobalContent.trackPointBeanList with the result. It then starts HistoricalRouteActivity with
 * that ship's mmsi and the start and end strings. trackLine reads the drawn line back from the
 * map's track source after idling the main looper. The tests then change the time range on the
 * screen: a longer range brings back more points, and an end time earlier than the start is
 * refused.
 */
package com.zallavia.seaonlie.ui.page.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.caldalor.architecture.utils.TimeUtil;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.doamin.ShipRequest;
import com.zallavia.seaonlie.widget.GlobalContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** A ship's track: MainActivity's query and Intent, then HistoricalRouteActivity's map and its own re-query. */
@RunWith(RobolectricTestRunner.class)
public class HistoricalRouteActivityTest {
    /**
     * The same pattern formats the start and end strings and parses them back into timestamps, so
     * the query and the Intent extras describe the same minutes.
     */
    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    @Test
    public void oneDayTrackIsDrawnAndALongerOneRequeried() {
        Screen screen = openOneDayTrack();
        // The map style and its track source load asynchronously, so trackLine returns null until
        // the line exists.
        Screen.waitFor(() -> trackLine(screen) != null);
        assertEquals(5, trackLine(screen).coordinates().size());
        // The first vertex must come from the first point in the shared list, which shows the
        // activity draws what openOneDayTrack put there.
        assertEquals(GlobalContent.trackPointBeanList.get(0).getLon(), trackLine(screen).coordinates().get(0).longitude(), 1e-9);

        // After choosing the second range option and confirming, the activity queries again and
        // replaces the line with seven points instead of five.
        screen.front().findViewById(R.id.rb_ship_trail_2).performClick();
        screen.tap("确定");
        // The condition waits for size 7 rather than for a non-null line, because the five-point
        // line is already on the map.
        Screen.waitFor(() -> trackLine(screen).coordinates().size() == 7);
        assertEquals(7, trackLine(screen).coordinates().size());
    }

    @Test
    public void pickedEndBeforeTheStartIsRefused() {
        Screen screen = openOneDayTrack();
        Screen.waitFor(() -> trackLine(screen) != null);
        TextView end = screen.front().findViewById(R.id.tv_ship_end_time);
        String before = end.getText().toString();
        // Tapping the end-time text, found by its current value, opens the date-time picker
        // dialog.
        screen.tap(before);

        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        // The first NumberPicker in the dialog is the year wheel, so setting it to last year puts
        // the end a year before the one-day start.
        List<NumberPicker> wheels = all(screen.dialog().getWindow().getDecorView(), NumberPicker.class);
        wheels.get(0).setValue(yearAgo.get(Calendar.YEAR));
        screen.tap(screen.front().getString(android.R.string.ok));

        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        // The refused pick leaves the end-time text exactly as it was before the dialog.
        assertEquals(before, end.getText().toString());
    }

    /** MainActivity.determine with its one-day default, then the Intent its track observer builds. */
    private static Screen openOneDayTrack() {
        // This starts the in-process backend that the ShipRequest call below talks to.
        Backend.get();
        // The start is one day back and the end is now, so the query covers one day, matching the
        // default the test mirrors.
        String start = TimeUtil.getDateToString(DatimeEntity.dayOnFuture(-1).toTimeInMillis(), PATTERN);
        String end = TimeUtil.getDateToString(System.currentTimeMillis(), PATTERN);
        ShipRequest request = new ShipRequest();
        request.getShipTrail("413000001", TimeUtil.getTimeStamp(start, PATTERN) + "", TimeUtil.getTimeStamp(end, PATTERN) + "");
        // getShipTrail answers asynchronously through LiveData, so the result is read only once a
        // value has been posted.
        Screen.waitFor(() -> request.getRoutePointList().getValue() != null);
        // The list is static and outlives each test, so it is cleared first; otherwise points from
        // an earlier test would be drawn too.
        GlobalContent.trackPointBeanList.clear();
        GlobalContent.trackPointBeanList.addAll(request.getRoutePointList().getValue());
        return Screen.open(new Intent(RuntimeEnvironment.getApplication(), HistoricalRouteActivity.class)
                .putExtra("mmsi", "413000001").putExtra("startTime", start).putExtra("endTime", end));
    }

    /** The line of the track layer's source on the screen's map, or null before it is drawn. */
    private static LineString trackLine(Screen screen) {
        // An AtomicReference gives the getMapAsync callback somewhere to store the map from inside
        // a lambda.
        AtomicReference<MapboxMap> map = new AtomicReference<>();
        all(screen.front().getWindow().getDecorView(), MapView.class).get(0).getMapAsync(map::set);
        // Idling the main looper makes the getMapAsync callback run before map.get() is read.
        shadowOf(Looper.getMainLooper()).idle();
        GeoJsonSource source = map.get().getStyle() == null ? null : map.get().getStyle().getSourceAs("source_track_line_id");
        // The first feature of the track source is taken as the whole line.
        return source == null ? null : (LineString) source.querySourceFeatures(null).get(0).geometry();
    }

    /**
     * Walks the view tree depth-first and includes the root itself, so dialog decor views and
     * activity windows can both be searched by type.
     */
    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
