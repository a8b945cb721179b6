/*
 * Drives ChartDownloadActivity end to end for a logged-in user against the backend. The charts
 * helper logs in, opens the screen and waits for its three-entry list, and row finds a chart's
 * laid-out row by name. Tests click a row's download control, wait on Session.savedChart for the
 * local record, and check the file written under files/map with the area number and the .yhh
 * suffix. They cover a first download, deleting a chart with its file, updating an older installed
 * version, a locked chart that offers a purchase dialog, and unlocking it by paying through
 * PayWebViewActivity.
 */
package com.zallavia.seaonlie.ui.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.google.gson.Gson;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.data.bean.NewMapInfo;
import com.zallavia.seaonlie.doamin.MapRequest;
import com.zallavia.seaonlie.util.LocalSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartDownloadActivityTest {

    @Test
    public void listedChartDownloadsToTheMapFolderAndIsRecorded() {
        Screen screen = charts("charts@example.com");
        // The control is clicked directly by id, and await keeps the looper and the clock moving
        // until the record exists.
        row(screen, "长江口").findViewById(R.id.iv_map_xz).performClick();
        screen.await(() -> Session.savedChart("SC_1_00000001") != null);

        // The file lies under the front activity's files directory, at map/ plus the area number
        // and .yhh.
        File file = new File(screen.front().getFilesDir(), "map/SC_1_00000001.yhh");
        assertEquals(8 * 1024, file.length());
        assertEquals(2, Session.savedChart("SC_1_00000001").getDownLoadState());
    }

    @Test
    public void downloadedChartIsDeletedWithItsFile() {
        Screen screen = charts("cleaner@example.com");
        row(screen, "舟山群岛").findViewById(R.id.iv_map_xz).performClick();
        screen.await(() -> Session.savedChart("SC_1_00000002") != null);

        // Clicking the same control again, now on a downloaded chart, deletes it; the wait ends
        // when the record is gone.
        row(screen, "舟山群岛").findViewById(R.id.iv_map_xz).performClick();
        screen.await(() -> Session.savedChart("SC_1_00000002") == null);

        assertFalse(new File(screen.front().getFilesDir(), "map/SC_1_00000002.yhh").exists());
    }

    @Test
    public void olderInstalledChartIsUpdatedToTheListedVersion() throws Exception {
        Screen screen = charts("updater@example.com");
        // An earlier version of the chart, installed before: its file and its record.
        NewMapInfo installed = listed("SC_1_00000001");
        installed.setVersionNum("2");
        installed.setDownLoadState(2);
        new MapRequest().saveMap(installed);
        File file = new File(screen.front().getFilesDir(), "map/SC_1_00000001.yhh");
        // A short file, unlike the full download, so the final length check shows that it was
        // overwritten.
        Files.write(file.toPath(), "version 2".getBytes(StandardCharsets.UTF_8));
        // Called after both writes, so anything the screen does on coming back already sees the
        // installed chart.
        Session.returnTo(screen.front());

        row(screen, "长江口").findViewById(R.id.iv_map_xz).performClick();
        screen.await(() -> "3".equals(Session.savedChart("SC_1_00000001").getVersionNum()));
        assertEquals(8 * 1024, file.length());
    }

    @Test
    public void lockedHongKongChartOffersThePurchaseInsteadOfDownloading() {
        Screen screen = charts("hongkong@example.com");
        View row = row(screen, "香港区域");
        // The lock shows on the row before any click.
        assertTrue(row.findViewById(R.id.rl_map_lock).isShown());
        row.findViewById(R.id.iv_map_xz).performClick();
        screen.await(() -> screen.dialog() != null);

        // All four texts of the purchase dialog must be present, and no file may be written for
        // the locked chart.
        assertTrue(screen.texts().containsAll(List.of("首购优惠", "168", "首购特惠", "立即支付")));
        assertFalse(new File(screen.front().getFilesDir(), "map/SC_1_00000024.yhh").exists());
    }

    @Test
    public void paidMembershipUnlocksTheHongKongChart() {
        Screen screen = charts("member@example.com");
        // Done before the lock is clicked, so it is in place when payment begins.
        Session.installWeChat();
        row(screen, "香港区域").findViewById(R.id.rl_map_lock).performClick();
        screen.await(() -> screen.dialog() != null);
        // tap follows each step, so after 立即支付 the screen may already be on the pay page; await
        // waits for anything still pending.
        screen.tap("我已阅读并同意");
        screen.tap("立即支付");
        screen.await(() -> screen.front() instanceof PayWebViewActivity);
        // markPaid gets the order number the pay page received in its intent and must succeed; the
        // payment is recorded on the server, not in the app.
        assertTrue(Backend.get().markPaid(screen.front().getIntent().getStringExtra("hexOrderNo")));

        // Back from the pay app, the pay page finds the order paid, refreshes the user and closes.
        Session.returnTo(screen.front());
        screen.await(() -> screen.front() instanceof ChartDownloadActivity);
        View row = row(screen, "香港区域");
        assertFalse(row.findViewById(R.id.rl_map_lock).isShown());
        row.findViewById(R.id.iv_map_xz).performClick();
        screen.await(() -> Session.savedChart("SC_1_00000024") != null);
        assertEquals(10 * 1024, new File(screen.front().getFilesDir(), "map/SC_1_00000024.yhh").length());
    }

    /** The chart screen as the main screen's chart button opens it for a logged-in user, with its list loaded. */
    private static Screen charts(String mail) {
        Session.logIn(mail);
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), ChartDownloadActivity.class));
        // The wait ends once the adapter reports 3 entries, that is, once the list has loaded.
        RecyclerView list = screen.front().findViewById(R.id.mMapListRecycler);
        screen.await(() -> list.getAdapter().getItemCount() == 3);
        return screen;
    }

    /** The chart as the screen's cached list holds it. */
    private static NewMapInfo listed(String areaNo) {
        // getEcmapList returns the cached list as JSON; parsing it as an array lets each entry be
        // matched by area number.
        for (NewMapInfo info : new Gson().fromJson(new LocalSource().getEcmapList(), NewMapInfo[].class)) {
            if (areaNo.equals(info.getAreaNo())) {
                return info;
            }
        }
        throw new AssertionError("Not listed: " + areaNo);
    }

    /** The shown row of the named chart, once the list has laid it out. */
    private static View row(Screen screen, String name) {
        RecyclerView list = screen.front().findViewById(R.id.mMapListRecycler);
        // A one-slot array lets the lambda hand the row out; the last matching child wins, and the
        // scan repeats until one has been laid out.
        View[] row = new View[1];
        screen.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only children currently laid out are scanned, so a row scrolled out of view is
                // not found.
                TextView shown = list.getChildAt(i).findViewById(R.id.tv_map_name);
                if (name.contentEquals(shown.getText())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }
}
