package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.caldalor.basemap.widget.LatLonNovText;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.data.bean.HistoryCollectionLine;
import com.zallavia.seaonlie.doamin.CollectRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 33 on the tablet: a route planned from typed coordinates and saved under a name. */
@RunWith(RobolectricTestRunner.class)
public class NavigationHorizontalActivityTest {

    @Test
    public void routeFromTypedCoordinatesIsSaved() {
        Screen screen = MainHorizontalActivityTest.start();
        MainHorizontalActivityTest.register(screen);
        screen.press("航线导航");
        Activity page = screen.front();
        assertTrue(page instanceof NavigationHorizontalActivity);

        // Confirming the coordinates dialog with nothing typed is refused.
        Dialog dialog = coordinates(screen, page);
        dialog.findViewById(R.id.mConfirm).performClick();
        assertEquals(page.getString(com.zallavia.normalsrc.R.string.other_28), ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.mCancel).performClick();

        addPoint(screen, page, 31.2, 122.5);
        addPoint(screen, page, 30.0, 123.0);
        page.findViewById(R.id.ll_save).performClick();
        screen.follow();
        ((EditText) screen.dialog().findViewById(R.id.et_save_route)).setText("长江口航线");
        screen.dialog().findViewById(R.id.ll_collection_point_confirm).performClick();
        screen.follow();
        assertEquals(page.getString(com.zallavia.normalsrc.R.string.collection_ship_14), ShadowToast.getTextOfLatestToast());

        List<HistoryCollectionLine> lines = new CollectRequest().getCollectLineByLocalzx();
        assertEquals(1, lines.size());
        assertEquals("长江口航线", lines.get(0).getName());
        assertTrue(lines.get(0).getPath(), lines.get(0).getPath().matches(".*31\\.2.*122\\.5.*30\\.0.*123\\.0.*"));
    }

    private static Dialog coordinates(Screen screen, Activity page) {
        page.findViewById(R.id.ll_lat_lon).performClick();
        screen.follow();
        return screen.dialog();
    }

    private static void addPoint(Screen screen, Activity page, double lat, double lon) {
        Dialog dialog = coordinates(screen, page);
        ((LatLonNovText) dialog.findViewById(R.id.mLatTv)).setText(lat);
        ((LatLonNovText) dialog.findViewById(R.id.mLonTv)).setText(lon);
        dialog.findViewById(R.id.mConfirm).performClick();
        screen.follow();
    }
}
