/*
 * Exercises SearchActivity for ships and for typed coordinates. Outcomes are checked through the
 * app-wide MapShareViewModel and the saved search history. Ship searches go through search(),
 * which types the text, taps the search label and waits for an expected row. A picked ship closes
 * the screen and posts its MMSI as isShipClick, which mapEvents() reads back.
 */
package com.zallavia.seaonlie.ui.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kunminx.architecture.BaseApplication;
import com.caldalor.basemap.widget.LatLonText;
import com.google.gson.Gson;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.ui.page.fragment.SearchShipFragment;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.util.MapShareViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The phone's search screen (MainFragment.search opens it) against the stand-in backend's ships. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void shipsFoundByNameOrMmsiArePickedAndKeptInHistory() {
        Backend.get();
        // Searching pearl must list the matching ships and leave LION CITY out.
        Screen byName = search("pearl", "长江明珠");
        assertTrue(byName.texts().toString(), byName.texts().contains("PEARL RIVER TRADER"));
        assertFalse(byName.texts().contains("LION CITY"));
        byName.tap("长江明珠");
        assertTrue(byName.front().isFinishing());
        // Picking 长江明珠 posts its MMSI, 413000002.
        assertEquals("413000002", mapEvents().isShipClick().getValue());

        Screen byMmsi = search("pearl", "长江明珠");
        // The same screen now searches the MMSI 563000005 and waits for LION CITY.
        search(byMmsi, "563000005", "LION CITY");
        // A new search replaces the last one's results, each listed once. The history page keeps
        // its view beside the result list, so the list is read alone.
        assertEquals(1, ((RecyclerView) byMmsi.front().findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        byMmsi.tap("LION CITY");
        assertEquals("563000005", mapEvents().isShipClick().getValue());

        // A fresh screen with no search shows the history, which now holds both picked ships.
        Screen history = open();
        assertTrue(history.texts().toString(), history.texts().contains("LION CITY"));
        history.tap("长江明珠");
        assertTrue(history.front().isFinishing());
        assertEquals("413000002", mapEvents().isShipClick().getValue());
    }

    /** A listed ship tapped while a new search is loading leaves the search screen up. */
    @Test
    public void shipTappedWhileANewSearchLoadsKeepsTheScreen() {
        Backend.get();
        Screen screen = search("pearl", "长江明珠");
        // The fragment is fetched from the activity so that its refresh can be started by hand.
        SearchShipFragment page = Screen.fragment(screen.front(), SearchShipFragment.class);
        // A new search refreshes the list (getList's autoRefresh) and the old row is tapped before its answer.
        page.onRefresh(screen.front().findViewById(R.id.mSmartRefresh));
        screen.row("长江明珠").performClick();

        // The checks run after follow(), once both the tap and the refresh have been handled.
        screen.follow();
        assertTrue(screen.front() instanceof SearchActivity);
        assertFalse(screen.front().isFinishing());
        // The new search's answer lists both ships again.
        RecyclerView list = screen.front().findViewById(R.id.mRecyclerView);
        // Counts the adapter's data rather than child views, so rows laid out off screen still
        // count.
        screen.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
    }

    @Test
    public void enteredCoordinatesMoveTheMapAndStayInHistory() {
        Screen screen = open();
        screen.tap("经纬度");
        LatLonText lat = screen.front().findViewById(R.id.mLatTv);
        LatLonText lon = screen.front().findViewById(R.id.mLonTv);
        ((EditText) lat.findViewById(R.id.mDText2)).setText("31");
        ((EditText) lat.findViewById(R.id.mFText2)).setText("12");
        ((EditText) lon.findViewById(R.id.mDText2)).setText("121");
        ((EditText) lon.findViewById(R.id.mFText2)).setText("30");
        // The page's own search button (the screen's ship search also reads 搜索).
        pageSearch(screen).performClick();

        assertTrue(screen.front().isFinishing());
        // 31°12' and 121°30' become 31.2 and 121.5 decimal degrees, since 12/60 = 0.2 and 30/60 =
        // 0.5.
        assertEquals(new LatLng(31.2, 121.5), mapEvents().getLatLng().getValue());
        // The history is read from LocalSource as a JSON array of LatLng and must hold exactly
        // this one point.
        LatLng[] history = new Gson().fromJson(new LocalSource().getSearchLatLon(), LatLng[].class);
        assertEquals(List.of(new LatLng(31.2, 121.5)), List.of(history));
    }

    private static Screen open() {
        return Screen.open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
    }

    /** Searches for the text and waits for the ship named shown to be listed. */
    private static Screen search(String text, String shown) {
        return search(open(), text, shown);
    }

    private static Screen search(Screen screen, String text, String shown) {
        ((EditText) screen.front().findViewById(R.id.mSearchEdit)).setText(text);
        screen.tap("搜索");
        // Waiting for the named row shows the results have arrived, so the caller can tap it
        // straight away.
        screen.await(() -> screen.texts().contains(shown));
        return screen;
    }

    private static View pageSearch(Screen screen) {
        // Looks only among mLatTv's siblings, so the ship search's 搜索 elsewhere on the screen is
        // never matched. contentEquals compares the shown CharSequence.
        ViewGroup page = (ViewGroup) screen.front().findViewById(R.id.mLatTv).getParent();
        for (int i = 0; i < page.getChildCount(); i++) {
            View child = page.getChildAt(i);
            if (child instanceof TextView && "搜索".contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        // Fails the test if no sibling carries the label.
        throw new AssertionError("No search button on the lat/lon page");
    }

    private static MapShareViewModel mapEvents() {
        // Each call asks the application's ViewModelStore, so repeated calls return the same
        // MapShareViewModel instance.
        return new ViewModelProvider((BaseApplication) RuntimeEnvironment.getApplication()).get(MapShareViewModel.class);
    }
}
