/*
 * These tests drive the tablet main screen through the shared helpers. start() opens the screen
 * and register logs a user in. search opens the sidebar's search panel and runs a query, and
 * pickTrader chains these into picking PEARL RIVER TRADER. Each test then reads what shows: the
 * on-screen texts, the map style's layers and GeoJSON sources, or the latest toast. A wait
 * (waitFor, screen.await or idling the main looper) stands between every action and its check,
 * because results appear only after the action returns.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.click;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.map;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.register;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.start;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.type;
import static com.zallavia.seaonlie.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Searching ships on the tablet main screen, reached from the app's start: results, details, track. */
@RunWith(RobolectricTestRunner.class)
public class TabletShipSearchTest {
    /**
     * The exact list text of the ship the helpers search for and pick. search and pickTrader wait
     * for this string, so a change to how the panel formats a ship breaks every test here.
     */
    private static final String TRADER = "PEARL RIVER TRADER/477000004";

    /** The search button's panel lists every ship matching part of a name, and no other. */
    @Test
    public void searchListsTheMatchingShips() {
        Screen screen = start();
        search(screen, "pearl");
        List<String> texts = screen.texts();
        // The message argument prints every text on screen when the check fails. containsAll only
        // requires both ships, in any order.
        assertTrue(texts.toString(), texts.containsAll(List.of("长江明珠/413000002", TRADER)));
        // A ship that is on the screen's data but does not match, so the list is shown to hold no
        // extra ships.
        assertFalse(texts.contains("LION CITY/563000005"));
    }

    /**
     * Picking a listed ship shows its details in place of the list. Logged in: a logged-out
     * pick also asks for the user's fleets, and the server's "login expired" to that closes the panel.
     */
    @Test
    public void pickedShipShowsItsDetails() {
        // pickTrader registers first, so this runs logged in, as the doc comment requires.
        Screen screen = pickTrader();
        List<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.contains(TRADER));
        // Positions show as degrees and decimal minutes with three decimals: 114°12.600'E is
        // 114.21°E, since 12.6 / 60 = 0.21.
        assertTrue(texts.containsAll(List.of("477000004", "114°12.600'E", "22°16.200'N", "HONG KONG")));
        // The list being hidden proves the details took its place in the same panel rather than
        // opening elsewhere.
        assertFalse(screen.front().findViewById(R.id.rv_ship_search_list).isShown());
    }

    /** Tapping an AIS ship on the map (camera at zoom 10 over it) shows its details in the same panel. */
    @Test
    public void tappedShipOnTheMapShowsItsDetails() {
        Screen screen = start();
        register(screen);
        MapboxMap map = map(screen.front());
        // Zoom 10 over the ship, as the doc comment states; the later click is converted through
        // this camera's projection.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.20, 122.015), 10));
        // Advances the main looper's clock by six seconds, so tasks posted with delays up to that
        // run now instead of never.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Clicking before the ship layer exists and its source holds features would hit nothing,
        // so the test waits for both.
        screen.await(() -> {
            Layer ships = map.getStyle().getLayer("smart_ship_layer_ship");
            return ships != null
                    && !((GeoJsonSource) map.getStyle().getSource(ships.getSourceId())).querySourceFeatures(null).isEmpty();
        });
        // The geographic point is turned into screen pixels through the current projection, so the
        // tap follows the camera set above.
        map.performMapClick(map.getProjection().toScreenLocation(new LatLng(31.18, 121.98)));
        // Waits for the number alone, then checks the full name/number line for a clearer failure
        // message.
        screen.await(() -> screen.texts().contains("413000001"));
        assertTrue(screen.texts().toString(), screen.texts().contains("DONGHAI STAR/413000001"));
    }

    /** The picked ship's track of the last day is queried and drawn as one line through its fixes. */
    @Test
    public void queryDrawsThePickedShipsTrack() {
        Screen screen = pickTrader();
        screen.tap("查询");
        MapboxMap map = map(screen.front());
        // The track source only appears once the query's answer is drawn, so its existence is the
        // signal to read it.
        waitFor(() -> map.getStyle().getSource("source_track_line_id") != null);
        List<Feature> line = map.getStyle().<GeoJsonSource>getSourceAs("source_track_line_id").querySourceFeatures(null);
        // One line feature whose five coordinates are the picked ship's fixes within the queried
        // day.
        assertEquals(5, ((LineString) line.get(0).geometry()).coordinates().size());
    }

    /** An end picked before the start is refused with the app's message, and the end stays. */
    @Test
    public void endBeforeStartIsRefused() {
        Screen screen = pickTrader();
        TextView end = screen.front().findViewById(R.id.tv_ship_trajectory_time_end);
        // The end's text is kept both to tap the field by its text and to prove afterwards that it
        // did not change.
        String before = end.getText().toString();
        screen.tap(before);
        DatimePicker picker = (DatimePicker) screen.dialog();
        // Two days before now, which is earlier than the default start of the last-day window, so
        // confirming must be refused.
        picker.getWheelLayout().setDefaultValue(DatimeEntity.dayOnFuture(-2));
        screen.tap(screen.front().getString(android.R.string.ok));
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the end field unchanged.
        assertEquals(before, end.getText().toString());
    }

    /** Opens the search panel from the left sidebar and searches; waits for PEARL RIVER TRADER in the results. */
    private static void search(Screen screen, String text) {
        Activity activity = screen.front();
        // left_ss is the sidebar button that opens the search panel.
        click(activity, R.id.left_ss);
        type(activity, R.id.mSearchEdit, text);
        ((EditText) activity.findViewById(R.id.mSearchEdit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Callers must pass text that finds PEARL RIVER TRADER, or this wait never succeeds.
        waitFor(() -> screen.texts().contains(TRADER));
    }

    /** A logged-in user searches "pearl" and picks PEARL RIVER TRADER; waits for its details. */
    private static Screen pickTrader() {
        Screen screen = start();
        register(screen);
        search(screen, "pearl");
        // screen.tap picks the list row by its text.
        screen.tap(TRADER);
        screen.await(() -> screen.texts().contains("477000004"));
        return screen;
    }
}
