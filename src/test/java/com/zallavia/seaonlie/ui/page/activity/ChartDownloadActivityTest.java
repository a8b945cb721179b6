package com.zallavia.seaonlie.ui.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((android.widget.TextView) row.findViewById(R.id.tv_map_name)).getText())) {
                return row;
            }
        }
        throw new AssertionError("No row " + name);
    }
}
