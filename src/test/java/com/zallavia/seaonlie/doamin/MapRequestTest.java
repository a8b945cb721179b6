/*
 * Checks MapRequest's local records. Track fixes saved with saveHistoryRoute must come back as
 * TrackLocation values only when they fall inside the queried time window. Chart packages saved
 * with saveMap must be listed by getMaps with their fields, keep one row per URL when saved again,
 * and go away when deleted by key.
 */
package com.zallavia.seaonlie.doamin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.caldalor.maplayer.Layer.base.TrackLocation;
import com.zallavia.seaonlie.data.bean.NewMapInfo;

import cn.zallavia.android.databaselibrary.entity.HistoryRouteEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapRequestTest {

    @Test
    public void savedTrackFixAndChartPackageAreListed() {
        MapRequest request = new MapRequest();
        HistoryRouteEntity fix = new HistoryRouteEntity();
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setSaveTime(1_700_000_000_000L);
        request.saveHistoryRoute(fix);
        HistoryRouteEntity earlier = new HistoryRouteEntity();
        // Saved with no coordinates and at a time far outside the window queried below.
        earlier.setSaveTime(1_600_000_000_000L);
        request.saveHistoryRoute(earlier);

        // The window runs from 1_699_999_000_000 to 1_700_001_000_000 ms, 1000 s on either side of
        // the first fix, so it holds that fix and not the earlier one, and exactly one point is
        // expected.
        request.getHistoryRouteList(1_699_999_000_000L, 1_700_001_000_000L);
        // The test reads getValue without waiting, so getHistoryRouteList must have set the
        // LiveData before it returns.
        List<TrackLocation> track = request.getTrackLocationList().getValue();
        assertEquals(1, track.size());
        assertEquals(31.2, track.get(0).getLatitude(), 0);
        assertEquals(121.5, track.get(0).getLongitude(), 0);

        request.saveMap(chart("https://charts.example/area7.zip", "3"));
        NewMapInfo listed = listed(request, "https://charts.example/area7.zip");
        // chart always sets area 7, whatever the URL holds.
        assertEquals("7", listed.getAreaNo());
        assertEquals("3", listed.getVersionNum());
        assertEquals(2, listed.getDownLoadState());
    }

    @Test
    public void chartSavedAgainReplacesItsRowAndDeletingByKeyRemovesIt() {
        MapRequest request = new MapRequest();
        String url = "https://charts.example/area8.zip";
        request.saveMap(chart(url, "3"));
        // The same URL saved a second time with version 4 must replace the first row, not add one.
        request.saveMap(chart(url, "4"));
        int rows = 0;
        for (NewMapInfo info : request.getMaps()) {
            rows += url.equals(info.getAllUrl()) ? 1 : 0;
        }
        assertEquals(1, rows);
        assertEquals("4", listed(request, url).getVersionNum());

        // The key comes from a new NewMapInfo with the same fields, so the test relies on equal
        // fields giving the same key.
        request.deleteMap(chart(url, "4").getKey());
        assertNull(listed(request, url));
    }

    /** A downloaded package as the chart list hands it to saveMap. */
    private static NewMapInfo chart(String url, String version) {
        NewMapInfo chart = new NewMapInfo();
        chart.setAllUrl(url);
        chart.setAreaNo("7");
        chart.setVersionNum(version);
        chart.setDownLoadState(2);
        return chart;
    }

    private static NewMapInfo listed(MapRequest request, String url) {
        for (NewMapInfo info : request.getMaps()) {
            if (url.equals(info.getAllUrl())) {
                return info;
            }
        }
        return null;
    }
}
