package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.click;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.register;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.start;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.ui.page.horizontal.view.CollectionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs on the tablet main screen reached from the app's start: ship search, saved points, language. */
@RunWith(RobolectricTestRunner.class)
public class TabletCollectionsTest {

    /** Jobs 20-21: the search panel lists the server's ships matching part of a name; picking one shows its details. */
    @Test
    public void shipSearchListsMatchesAndShowsThePickedShip() {
        Screen screen = start();
        Activity activity = screen.front();
        click(activity, R.id.left_ss);
        EditText search = activity.findViewById(R.id.mSearchEdit);
        assertTrue(search.isShown());
        search.setText("pearl");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> screen.texts().contains("PEARL RIVER TRADER/477000004"));
        assertFalse(screen.texts().contains("LION CITY/563000005"));

        screen.press("PEARL RIVER TRADER/477000004");
        TextView title = activity.findViewById(R.id.ship_name_mmsi);
        waitFor(() -> "PEARL RIVER TRADER/477000004".contentEquals(title.getText()));
        assertTrue(title.isShown());
        assertTrue(screen.texts().contains("HONG KONG"));
    }

    /** Job 26: a logged-in user saves the current position as a named point and finds it among the saved points. */
    @Test
    public void currentLocationIsSavedAsAPoint() {
        Screen screen = start();
        Activity activity = screen.front();
        register(screen);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        screen.tap("位置");
        screen.press("收藏当前位置");
        Dialog dialog = screen.dialog();
        assertTrue(dialog instanceof CollectionDialog);
        ((EditText) dialog.findViewById(R.id.et_collection_point)).setText("锚地");
        dialog.findViewById(R.id.rb_other).performClick();
        dialog.findViewById(R.id.ll_collection_point_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        screen.tap("工具");
        screen.press("我的收藏");
        waitFor(() -> screen.texts().contains("锚地"));
    }
}
