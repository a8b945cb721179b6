/*
 * Tests CollectRequest's local store of collected points and lines. The zx getters must return
 * entries oldest first and the dx getters newest first. Deleted entries must disappear, and a
 * point of another kind must be left out of the list read in the second test. Each test saves a
 * user with its own id before building the request.
 */
package com.zallavia.seaonlie.doamin;

import static org.junit.Assert.assertEquals;

import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.zallavia.seaonlie.data.bean.HistoryCollectionLine;
import com.zallavia.seaonlie.util.LocalSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectRequestTest {

    @Test
    public void savedPointsAndLinesComeBackOldestOrNewestFirst() throws InterruptedException {
        // Saved before the request is built, so the request is made with this user already stored.
        new LocalSource().saveUser("{\"id\":\"collect-order-user\"}");
        CollectRequest request = new CollectRequest();
        for (String name : new String[]{"A", "B"}) {
            request.addCollectPointByLocal(point(name, 1));
            HistoryCollectionLine line = new HistoryCollectionLine();
            line.setName(name);
            request.addCollectLineByLocal(line);
            // The 5 ms pause puts B's save later than A's, so the two can be told apart by time
            // even on a coarse clock.
            Thread.sleep(5);
        }

        // Read with argument 0 here and with 1 in the other test; both return the kind-1 points.
        List<CollectEntry> points = request.getCollectPointByLocalListZX(0);
        assertEquals(List.of("A", "B"), pointNames(points));
        // The geometry string comes back exactly as it was set.
        assertEquals("POINT(121.5 31.2)", points.get(0).getGeom());
        assertEquals(List.of("B", "A"), pointNames(request.getCollectPointByLocalListDX(0)));
        assertEquals(List.of("A", "B"), lineNames(request.getCollectLineByLocalzx()));
        assertEquals(List.of("B", "A"), lineNames(request.getCollectLineByLocaldx()));
    }

    @Test
    public void deletedEntriesAndOtherPointKindsAreLeftOut() {
        new LocalSource().saveUser("{\"id\":\"collect-filter-user\"}");
        CollectRequest request = new CollectRequest();
        for (String name : new String[]{"keep", "gone"}) {
            request.addCollectPointByLocal(point(name, 1));
            HistoryCollectionLine line = new HistoryCollectionLine();
            line.setName(name);
            request.addCollectLineByLocal(line);
        }
        // Only a point of kind 3 is added, not a line, so the line list holds just the entries
        // from the loop.
        request.addCollectPointByLocal(point("other kind", 3));

        // The entries passed to delete are the ones read back from the store, not the objects that
        // were added.
        for (CollectEntry point : request.getCollectPointByLocalListZX(0)) {
            if (point.getName().equals("gone")) {
                request.deleteCollectPointByLocal(point);
            }
        }
        for (HistoryCollectionLine line : request.getCollectLineByLocalzx()) {
            if (line.getName().equals("gone")) {
                request.deleteCollectLineByLocal(line);
            }
        }

        // Read with argument 1, the list has neither the kind-3 point nor the deleted kind-1
        // point.
        assertEquals(List.of("keep"), pointNames(request.getCollectPointByLocalListDX(1)));
        assertEquals(List.of("keep"), lineNames(request.getCollectLineByLocaldx()));
    }

    /**
     * Every point gets the same geometry; only the name and the kind differ.
     */
    private static CollectEntry point(String name, int kind) {
        CollectEntry point = new CollectEntry();
        point.setName(name);
        point.setGeom("POINT(121.5 31.2)");
        point.setPointType(kind);
        return point;
    }

    private static List<String> pointNames(List<CollectEntry> points) {
        List<String> names = new ArrayList<>();
        for (CollectEntry point : points) {
            names.add(point.getName());
        }
        return names;
    }

    private static List<String> lineNames(List<HistoryCollectionLine> lines) {
        List<String> names = new ArrayList<>();
        for (HistoryCollectionLine line : lines) {
            names.add(line.getName());
        }
        return names;
    }
}
