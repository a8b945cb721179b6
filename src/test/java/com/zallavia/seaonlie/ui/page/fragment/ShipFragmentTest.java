package com.zallavia.seaonlie.ui.page.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.doamin.LogInRequest;
import com.zallavia.seaonlie.doamin.ShipRequest;
import com.zallavia.seaonlie.ui.page.activity.MainActivity;
import com.zallavia.seaonlie.ui.page.activity.MyCollectionActivity;
import com.zallavia.seaonlie.ui.page.activity.ShipAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Fleets on the phone: My collection's fleet page, the fleet editor and a fleet's ship list. */
@RunWith(RobolectricTestRunner.class)
public class ShipFragmentTest {
    /**
     * One backend for the whole class; logIn reads from it the code it last sent to a mail.
     */
    private static final BackendServer BACKEND = Backend.get();

    @Test
    public void fleetIsMadeColouredRenamedAndDeleted() {
        logIn("fleet-admiral@example.com");
        newFleet("Coastal");

        Screen fleets = fleets(null);
        // The editor's channel bars were set to 10, 200 and 5, which are hex 0A, C8 and 05, so the
        // opaque colour is 0xFF0AC805.
        assertEquals(0xFF0AC805, ((ColorDrawable) row(fleets, "Coastal").findViewById(R.id.mColorBtn).getBackground()).getColor());
        row(fleets, "Coastal").findViewById(R.id.mEditIv).performClick();
        // The edit icon starts the editor, and the intent it started is opened as a screen of its
        // own.
        Screen edit = Screen.open(shadowOf(fleets.front()).getNextStartedActivity());
        ((EditText) edit.front().findViewById(R.id.mNameEdit)).setText("Coastal East");
        edit.tap("保存");
        settle(() -> edit.front().isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // A new page shows what was saved; the colour must survive the rename.
        Screen renamed = fleets(null);
        assertEquals(0xFF0AC805, ((ColorDrawable) row(renamed, "Coastal East").findViewById(R.id.mColorBtn).getBackground()).getColor());
        renamed.tap("删除");
        settle(() -> !renamed.texts().contains("Coastal East"));
        assertFalse(renamed.texts().toString(), renamed.texts().contains("Coastal East"));
    }

    @Test
    public void twoShipsJoinAFleetAndItsListOpensOrDropsThem() {
        logIn("fleet-purser@example.com");
        newFleet("Yangtze");
        for (String mmsi : new String[]{"413000002", "477000004"}) {
            // MainActivity.addFleet hands the ship card's ShipV1Bean to MyCollectionActivity.
            ShipRequest detail = new ShipRequest();
            detail.getShipDetail(mmsi);
            settle(() -> detail.getShip().getValue() != null);
            // The ship goes in as JSON under the mmsi extra, which opens the page for picking a
            // fleet rather than on the fleet tab.
            Screen pick = fleets(new Gson().toJson(detail.getShip().getValue()));
            row(pick, "Yangtze").findViewById(R.id.iv_fleet_check).performClick();
            pick.tap("完成");
            settle(() -> pick.front().isFinishing());
            assertTrue(pick.front().isFinishing());
        }

        Screen fleets = fleets(null);
        // The fleet row's ship count now reads 2.
        assertTrue(fleets.texts().toString(), fleets.texts().contains("2"));
        fleets.tap("Yangtze");
        settle(() -> mmsis(fleets).size() == 2);
        // The ships are expected in the order they were added.
        assertEquals(List.of("413000002", "477000004"), mmsis(fleets));

        row(fleets, "413000002").performClick();
        // Tapping a ship starts MainActivity with that ship's mmsi.
        Intent shown = shadowOf(fleets.front()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("413000002", shown.getStringExtra("mmsi"));

        // The first delete shown removes the first ship and leaves the second.
        fleets.tap("删除");
        settle(() -> mmsis(fleets).size() == 1);
        assertEquals(List.of("477000004"), mmsis(fleets));
    }

    /** Registers by mail as RegisterActivity does, which saves the token and user. */
    private static void logIn(String mail) {
        LogInRequest register = new LogInRequest();
        register.getCodePostZc(mail);
        // The code is on the backend only after the send answers, so lastCode is read after this
        // wait.
        settle(() -> register.getSendSuccess().getValue() != null);
        register.loginByCodePostZc(mail, BACKEND.lastCode(mail), "Harbour2024");
        settle(() -> register.getUserInfoLiveData().getValue() != null);
    }

    /** A new fleet through ShipAddActivity as ShipFragment.addShip opens it, coloured #0AC805. */
    private static void newFleet(String name) {
        Screen add = Screen.open(new Intent(RuntimeEnvironment.getApplication(), ShipAddActivity.class));
        ((EditText) add.front().findViewById(R.id.mNameEdit)).setText(name);
        ((EditText) add.front().findViewById(R.id.mRemarkEdit)).setText("pilots");
        add.tap("船队颜色");
        // The colour dialog's three bars in view order; progress 10, 200 and 5 set the three
        // channels.
        List<SeekBar> channels = all(add.dialog().getWindow().getDecorView(), SeekBar.class);
        channels.get(0).setProgress(10);
        channels.get(1).setProgress(200);
        channels.get(2).setProgress(5);
        add.tap(add.front().getString(android.R.string.ok));
        add.tap("保存");
        settle(() -> add.front().isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** My collection's fleet page, opened as MineFragment does (no ship) or as MainActivity.addFleet does. */
    private static Screen fleets(String shipJson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class);
        if (shipJson != null) {
            intent.putExtra("mmsi", shipJson);
        }
        Screen screen = Screen.open(intent);
        if (shipJson == null) {
            screen.tap("船队");
        }
        // The fleet rows are ready once a name view exists.
        settle(() -> screen.front().findViewById(R.id.mNameTv) != null);
        return screen;
    }

    /** The clickable list row that shows the text. */
    private static View row(Screen screen, String text) {
        for (TextView view : all(screen.front().getWindow().getDecorView(), TextView.class)) {
            // contentEquals compares against the CharSequence the view holds; only shown views
            // count, so hidden pages that share a label are skipped.
            if (view.isShown() && text.contentEquals(view.getText())) {
                View row = view;
                // Climbs to the nearest clickable ancestor, which is the row that reacts to taps.
                while (!row.isClickable()) {
                    row = (View) row.getParent();
                }
                return row;
            }
        }
        // The error lists every text on the screen, to show what was there instead.
        throw new AssertionError("No row shows " + text + ": " + screen.texts());
    }

    /** The MMSIs that a fleet's ship list shows. */
    private static List<String> mmsis(Screen screen) {
        List<String> names = new ArrayList<>();
        for (TextView view : all(screen.front().getWindow().getDecorView(), TextView.class)) {
            if (view.getId() == R.id.tv_ship_mmsi && view.isShown()) {
                names.add(view.getText().toString());
            }
        }
        return names;
    }

    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Pre-order: the view itself comes before its children, and the children of a match are
        // still searched.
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

    /** Runs the main looper, its clock moving 100 ms a turn (the lists refresh with animations), until done holds or 15 s have passed. */
    private static void settle(BooleanSupplier done) {
        // Wall-clock limit; on timeout settle returns quietly and the caller's assertion reports
        // the failure.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // A short real sleep lets worker threads answer between looper turns.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
