package com.zallavia.seaonlie.ui.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartDownloadActivityTest {

    @Test
    public void listedChartDownloadsToTheMapFolderAndIsRecorded() {
        Session.logIn("charts@example.com");
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), ChartDownloadActivity.class));
        RecyclerView list = screen.front().findViewById(R.id.mMapListRecycler);
        Session.idleUntil(() -> list.getAdapter().getItemCount() == 3);

        View row = row(list, "长江口");
        row.findViewById(R.id.iv_map_xz).performClick();
        File file = new File(screen.front().getFilesDir(), "map/SC_1_00000001.yhh");
        Session.idleUntil(() -> Session.savedChart("SC_1_00000001") != null);
        assertTrue(file.isFile());
        assertEquals(8 * 1024, file.length());
        assertEquals(2, Session.savedChart("SC_1_00000001").getDownLoadState());
    }

    @Test
    public void downloadedChartIsDeletedWithItsFile() {
        Session.logIn("cleaner@example.com");
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), ChartDownloadActivity.class));
        RecyclerView list = screen.front().findViewById(R.id.mMapListRecycler);
        Session.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        row(list, "舟山群岛").findViewById(R.id.iv_map_xz).performClick();
        Session.idleUntil(() -> Session.savedChart("SC_1_00000002") != null);

        row(list, "舟山群岛").findViewById(R.id.iv_map_xz).performClick();
        Session.idleUntil(() -> Session.savedChart("SC_1_00000002") == null);

        assertNull(Session.savedChart("SC_1_00000002"));
        assertFalse(new File(screen.front().getFilesDir(), "map/SC_1_00000002.yhh").exists());
    }

    @Test
    public void lockedHongKongChartOffersThePurchaseInsteadOfDownloading() {
        Session.logIn("hongkong@example.com");
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), ChartDownloadActivity.class));
        RecyclerView list = screen.front().findViewById(R.id.mMapListRecycler);
        Session.idleUntil(() -> list.getAdapter().getItemCount() == 3);

        View row = row(list, "香港区域");
        assertTrue(row.findViewById(R.id.rl_map_lock).isShown());
        row.findViewById(R.id.iv_map_xz).performClick();
        Session.idleUntil(() -> screen.dialog() != null);

        assertTrue(screen.texts().containsAll(List.of("首购优惠", "168", "首购特惠", "立即支付")));
        assertFalse(new File(screen.front().getFilesDir(), "map/SC_1_00000024.yhh").exists());
    }

    @Test
    public void paidMembershipUnlocksTheHongKongChart() {
        Session.logIn("member@example.com");
        Session.installWeChat();
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), ChartDownloadActivity.class));
        RecyclerView list = screen.front().findViewById(R.id.mMapListRecycler);
        Session.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        row(list, "香港区域").findViewById(R.id.rl_map_lock).performClick();
        Session.idleUntil(() -> screen.dialog() != null);
        screen.tap("我已阅读并同意");
        screen.tap("立即支付");
        Intent[] payPage = new Intent[1];
        Session.idleUntil(() -> (payPage[0] = shadowOf(screen.front()).getNextStartedActivity()) != null);

        assertTrue(Backend.get().markPaid(payPage[0].getStringExtra("hexOrderNo")));
        // Back from the pay app, the pay page finds the order paid and refreshes the user.
        ActivityController<PayWebViewActivity> pay = Robolectric.buildActivity(PayWebViewActivity.class, payPage[0]).setup();
        pay.pause().resume();
        Session.idleUntil(() -> pay.get().isFinishing());

        Screen again = Screen.open(new Intent(RuntimeEnvironment.getApplication(), ChartDownloadActivity.class));
        RecyclerView unlocked = again.front().findViewById(R.id.mMapListRecycler);
        Session.idleUntil(() -> unlocked.getAdapter().getItemCount() == 3);
        View row = row(unlocked, "香港区域");
        assertFalse(row.findViewById(R.id.rl_map_lock).isShown());
        row.findViewById(R.id.iv_map_xz).performClick();
        Session.idleUntil(() -> Session.savedChart("SC_1_00000024") != null);
        assertEquals(10 * 1024, new File(again.front().getFilesDir(), "map/SC_1_00000024.yhh").length());
    }

    /** The shown row of the named chart, once the list has laid it out. */
    private static View row(RecyclerView list, String name) {
        View[] row = new View[1];
        Session.idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView shown = list.getChildAt(i).findViewById(R.id.tv_map_name);
                if (name.contentEquals(shown.getText())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        if (row[0] == null) {
            throw new AssertionError("No row " + name);
        }
        return row[0];
    }
}
