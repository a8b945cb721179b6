/*
 * Requests a custom chart for an area chosen from a list. From the chart download screen it opens
 * the request page and waits for the three areas the server lists. It picks one, enters a phone
 * and submits, then checks that Backend received the picked area's polygon for that phone.
 */
package com.zallavia.seaonlie.ui.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportedNovActivityTest {

    @Test
    public void areaChosenFromTheServersListIsSentWithThePhone() {
        Session.logIn("requester@example.com");
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), ChartDownloadActivity.class));
        screen.tap("海图定制");
        screen.tap(screen.front().getString(R.string.wdlg_report_go));
        RecyclerView areas = screen.front().findViewById(R.id.rv_map_range);
        // Tapping a row before all three are listed would race the load.
        screen.await(() -> areas.getAdapter().getItemCount() == 3);

        screen.tap("渤海湾");
        ((EditText) screen.front().findViewById(R.id.nickPhone)).setText("13900000000");
        screen.tap("立即提交");
        String submitted = screen.front().getString(R.string.wdlg_map_submit);
        screen.await(() -> screen.dialog() != null && screen.texts().contains(submitted));

        // The ring closes on its first corner, so four corners give five coordinate pairs.
        assertEquals("POLYGON((117.5 38.2, 119.0 38.2, 119.0 39.3, 117.5 39.3, 117.5 38.2))",
                Backend.get().areaRequest("13900000000"));
    }
}
