package com.zallavia.seaonlie.ui.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.caldalor.basemap.mapInit.MapInitLoadUtil;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UniversalActivityTest {

    @Test
    public void exchangeCodeDownloadsItsChartAndRecordsIt() throws Exception {
        Session.logIn("exchange@example.com");
        // The app's map has loaded once, which puts its resource folders (map among them) in place.
        MapInitLoadUtil.initLoad(RuntimeEnvironment.getApplication());
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), UniversalActivity.class));
        screen.tap("海图兑换");
        ((EditText) screen.dialog().findViewById(R.id.mActivationCode)).setText("ZSQD2024A1");
        screen.tap("立即兑换");
        screen.await(() -> screen.dialog() != null && screen.texts().contains("舟山群岛"));
        assertTrue(screen.texts().contains("剩余有效期：364天"));

        screen.tap("立即下载");
        // The download finishes off the main thread, so the test polls the saved maps until the
        // area's record appears.
        screen.await(() -> Session.savedChart("SC_1_00000002") != null);

        assertEquals("2", Session.savedChart("SC_1_00000002").getVersionNum());
        // 6 * 1024 = 6144 bytes, the size expected for the chart file under files/map.
        assertEquals(6 * 1024, new File(screen.front().getFilesDir(), "map/SC_1_00000002.yhh").length());
        assertEquals("海图下载完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeOutsideItsDatesIsRefusedWithTheServersReason() {
        Session.logIn("latecomer@example.com");
        Screen screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), UniversalActivity.class));
        screen.tap("海图兑换");
        ((EditText) screen.dialog().findViewById(R.id.mActivationCode)).setText("OLD2020C3");
        screen.tap("立即兑换");
        String refused = screen.front().getString(com.zallavia.normalsrc.R.string.error_35);
        // String.valueOf turns a missing toast into the text null, so the wait holds only once the
        // refusal has been shown.
        screen.await(() -> refused.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        assertNull(screen.dialog());
        // Nothing was recorded for this area number.
        assertNull(Session.savedChart("SC_1_00000001"));
    }
}
