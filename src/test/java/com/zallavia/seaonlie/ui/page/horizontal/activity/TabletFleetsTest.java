/*
 * Exercises fleets on the tablet main screen through two panels that share the backend's fleet
 * data. The collection panel, opened by openFleets(), makes, renames and lists fleets; the ship
 * panel, reached by showShip(), joins a searched ship to a fleet or takes it out. Fleet rows show
 * their ship count in full-width brackets, so each test sees the server's change by waiting for a
 * count such as "（1）". name() fills whichever fleet dialog is in front, so it serves both making
 * and renaming.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.click;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.register;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.start;
import static com.zallavia.seaonlie.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;


import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.ui.page.horizontal.view.CollectionShipDelDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.EditTheFleetDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.NewFleetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Fleets (ship groups) on the tablet main screen: the collection panel's fleet tab and the ship panel's fleet tab. */
@RunWith(RobolectricTestRunner.class)
public class TabletFleetsTest {

    /** Fleets are made and renamed in the collection panel; a fleet needs a name. */
    @Test
    public void fleetsAreMadeAndRenamed() {
        Screen screen = start();
        register(screen);
        openFleets(screen);

        screen.tap("新建船队");
        Dialog dialog = screen.dialog();
        assertTrue(dialog instanceof NewFleetDialog);
        screen.tap("确定");
        // Confirming with an empty name shows the toast and keeps the dialog open.
        assertEquals("请输入船队名称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        name(screen, "东海船队");
        waitFor(() -> screen.texts().contains("东海船队"));
        makeFleet(screen, "长江船队");
        assertTrue(screen.texts().contains("东海船队"));

        clickInRow(screen, "东海船队", R.id.icon_nov_crosswise_bj);
        assertTrue(screen.dialog() instanceof EditTheFleetDialog);
        // The edit dialog opens with the current name filled in; renaming replaces the old name in
        // the list while the other fleet stays.
        assertEquals("东海船队", ((EditText) screen.dialog().findViewById(R.id.et_collection_ship)).getText().toString());
        name(screen, "东海一队");
        waitFor(() -> screen.texts().contains("东海一队"));
        assertFalse(screen.texts().contains("东海船队"));
        assertTrue(screen.texts().contains("长江船队"));
    }

    /**
     * A searched ship joins the fleet picked in the ship panel (with none picked, the join
     * button does nothing) and leaves it again; a ship is also taken out from the collection panel.
     */
    @Test
    public void searchedShipJoinsAndLeavesAFleet() {
        Screen screen = start();
        Activity activity = screen.front();
        register(screen);
        // The panel keeps its tab, and reloads the fleets when it opens on the fleet tab.
        openFleets(screen);
        showShip(screen, "413000001");
        screen.tap("船队");
        screen.tap("新建船队");
        name(screen, "东海船队");
        screen.tap("加入船队");
        // No fleet row has been picked yet, so the join tap changes nothing and the leave button
        // stays hidden.
        assertFalse(activity.findViewById(R.id.tv_ship_withdraw_form_the_fleet).isShown());
        // The new fleet is listed as 东海船队（0）, empty until the ship joins.
        join(screen, "东海船队（0）");

        openFleets(screen);
        waitFor(() -> screen.texts().contains("（1）"));
        screen.tap("东海船队");
        waitFor(() -> screen.texts().contains("东海之星"));
        // Removing the ship from the collection panel needs the confirm dialog, and afterwards the
        // count drops back to zero.
        clickInRow(screen, "东海之星", R.id.iv_ship_del);
        assertTrue(screen.dialog() instanceof CollectionShipDelDialog);
        screen.tap("确定");
        waitFor(() -> screen.dialog() == null && screen.texts().contains("（0）"));
        assertFalse(screen.texts().contains("东海之星"));

        // The ship panel rejoins the same fleet; leaving it then brings back the join button and
        // hides the leave button.
        showShip(screen, "413000001");
        join(screen, "东海船队（0）");
        screen.tap("移出船队");
        waitFor(() -> screen.texts().contains("加入船队"));
        assertFalse(activity.findViewById(R.id.tv_ship_withdraw_form_the_fleet).isShown());
    }

    /** A fleet's ships are listed in the collection panel, and a picked one opens with its details. */
    @Test
    public void fleetShipsAreListedAndOpen() {
        Screen screen = start();
        Activity activity = screen.front();
        register(screen);
        openFleets(screen);
        makeFleet(screen, "长江船队");
        screen.tap("长江船队");
        // An empty fleet cannot be expanded, so the tap only shows the toast.
        assertEquals("该船队暂无船舶，无法展开", ShadowToast.getTextOfLatestToast());

        showShip(screen, "413000001");
        screen.tap("船队");
        join(screen, "长江船队（0）");
        showShip(screen, "413000002");
        // The second ship finds the count at one, left by the first join.
        join(screen, "长江船队（1）");

        openFleets(screen);
        waitFor(() -> screen.texts().contains("（2）"));
        screen.tap("长江船队");
        waitFor(() -> screen.texts().contains("东海之星"));
        assertTrue(screen.texts().contains("长江明珠"));
        clickInRow(screen, "东海之星", R.id.ll_ship_name);
        // Picking a ship in the list closes the collection panel and opens the ship panel, titled
        // with name and MMSI joined by a slash.
        assertFalse(activity.findViewById(R.id.collection_view).isShown());
        TextView title = activity.findViewById(R.id.ship_name_mmsi);
        waitFor(() -> title.isShown() && "DONGHAI STAR/413000001".contentEquals(title.getText()));
        assertTrue(screen.texts().contains("SHANGHAI"));
    }

    /** Opens the collection panel (tools, my collection) on its fleet tab. */
    private static void openFleets(Screen screen) {
        screen.tap("工具");
        screen.tap("我的收藏");
        screen.tap("船舶");
        // Idling runs the work the tab switch posted, so the fleet list is loaded before the
        // caller looks at it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void makeFleet(Screen screen, String name) {
        screen.tap("新建船队");
        name(screen, name);
        waitFor(() -> screen.texts().contains(name));
    }

    /** Types the name into the fleet dialog in front and confirms; waits for the dialog to close. */
    private static void name(Screen screen, String name) {
        Dialog dialog = screen.dialog();
        ((EditText) dialog.findViewById(R.id.et_collection_ship)).setText(name);
        screen.tap("确定");
        // The wait ends only when this dialog hides, so the caller's next check sees the list
        // after the confirm.
        waitFor(() -> !dialog.isShowing());
    }

    /** Searches the ship by its MMSI in the ship panel and opens the one found. */
    private static void showShip(Screen screen, String mmsi) {
        Activity activity = screen.front();
        // Open ship details are closed first; if neither the details nor the search panel are
        // showing, the left search button opens the panel.
        if (activity.findViewById(R.id.ship_information).isShown()) {
            click(activity, R.id.ship_close);
        } else if (!activity.findViewById(R.id.search_ship_view).isShown()) {
            click(activity, R.id.left_ss);
        }
        EditText search = activity.findViewById(R.id.mSearchEdit);
        search.setText(mmsi);
        // The search runs from the keyboard's search action. Results show as name/MMSI, so the one
        // ending in a slash and the MMSI is tapped.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> screen.texts().stream().anyMatch(t -> t.endsWith("/" + mmsi)));
        screen.tap(screen.texts().stream().filter(t -> t.endsWith("/" + mmsi)).findFirst().get());
        TextView title = activity.findViewById(R.id.ship_name_mmsi);
        waitFor(() -> title.isShown() && title.getText().toString().endsWith("/" + mmsi));
    }

    /** In the ship panel's fleet tab: picks the fleet row and joins it. */
    private static void join(Screen screen, String fleet) {
        // The fleet text includes the count, so a caller must pass the count the row shows at that
        // moment.
        waitFor(() -> screen.texts().contains(fleet));
        screen.tap(fleet);
        screen.tap("加入船队");
        waitFor(() -> screen.texts().contains("移出船队"));
    }

    /** Clicks the view with the given id in the list row that shows the text. */
    private static void clickInRow(Screen screen, String text, int id) {
        screen.row(text).findViewById(id).performClick();
        // Idling after the click lets the dialog or list change that the click posted take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
