/*
 * Tests the collection panel on the tablet main screen, the saving of a queried own track, and the
 * sync that runs when the main screen resumes. Each test starts a logged-in screen through
 * loggedIn, which also sets the screen field that the helpers read. Points and routes are seeded
 * through CollectRequest or MapRequest straight into the local store before the panels are opened
 * from the tools menu. Results are read from several places: the list adapters through names, the
 * map's GeoJSON sources through marked, toasts, and the database DAOs. point and line build the
 * seed entries: a WKT point with longitude first, and a path as Gson JSON of NavigationPoints.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import static com.zallavia.seaonlie.ui.page.activity.TrajectoryQueryActivityTest.fix;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.register;
import static com.zallavia.seaonlie.ui.page.horizontal.activity.MainHorizontalActivityTest.start;
import static com.zallavia.seaonlie.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;


import com.blankj.utilcode.util.SPUtils;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.data.bean.HistoryCollectionLine;
import com.zallavia.seaonlie.data.bean.NavigationPoint;
import com.zallavia.seaonlie.data.bean.UserInfo;
import com.zallavia.seaonlie.doamin.CollectRequest;
import com.zallavia.seaonlie.doamin.MapRequest;
import com.zallavia.seaonlie.ui.page.horizontal.view.CollectionPointDelDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.CollectionRouteDelDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.EditPointNameDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.EditRouteNameDialog;
import com.zallavia.seaonlie.ui.page.horizontal.view.SaveRouteDialog;

import cn.zallavia.android.databaselibrary.AppDatabase;
import cn.zallavia.android.databaselibrary.entity.CollectLineEntry;
import cn.zallavia.android.databaselibrary.entity.CollectPointEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** On the tablet main screen: saved points and routes in the collection panel, a queried track saved, and the sync on resume. */
@RunWith(RobolectricTestRunner.class)
public class TabletPointsAndRoutesTest {

    /**
     * Set only by loggedIn; openCollections, names and the row lookups dereference it, so loggedIn
     * must run first in every test.
     */
    private Screen screen;

    /** A saved point tapped in the list is marked on the map and shown as the clicked point, whose dialog acts on it. */
    @Test
    public void savedPointOpensOnTheMapAndItsDialogActsOnIt() {
        Activity main = loggedIn();
        // Seeded before the panel is opened, so the list picks the point up when it loads.
        new CollectRequest().addCollectPointByLocal(point("灯塔", 30.6, 122.3));
        openCollections();
        screen.row("灯塔").performClick();
        screen.follow();

        // Any Point feature in any GeoJSON source of the style counts as the mark, so the check
        // does not depend on which layer the app draws the point in.
        assertTrue(marked(map(main), 30.6, 122.3));
        int format = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        assertEquals(LatLonUtils.formatLat(30.6, format), ((TextView) main.findViewById(R.id.tv_lat_xg)).getText().toString());
        assertEquals(LatLonUtils.formatLon(122.3, format), ((TextView) main.findViewById(R.id.tv_lon_xg)).getText().toString());
        // The info dialog opened from the sidebar must now act on the clicked saved point, which
        // the tide page's "latLon" extra proves below.
        main.findViewById(R.id.iv_xgwz).performClick();
        screen.follow();
        screen.dialog().findViewById(R.id.point_information_tide).performClick();
        screen.follow();
        assertTrue(screen.front() instanceof TideHorizontalActivity);
        LatLng opened = new Gson().fromJson(screen.front().getIntent().getStringExtra("latLon"), LatLng.class);
        assertEquals(30.6, opened.getLatitude(), 1e-9);
        assertEquals(122.3, opened.getLongitude(), 1e-9);
    }

    /** Of two saved points one is renamed (a blank name is refused) and the other deleted. */
    @Test
    public void savedPointsAreRenamedAndDeleted() {
        loggedIn();
        CollectRequest collect = new CollectRequest();
        collect.addCollectPointByLocal(point("甲", 30.1, 122.1));
        collect.addCollectPointByLocal(point("乙", 30.2, 122.2));
        openCollections();
        // Waiting for the second name ensures both rows are bound before screen.row looks them up.
        waitFor(() -> screen.texts().contains("乙"));

        screen.row("甲").findViewById(R.id.im_edit).performClick();
        Dialog edit = screen.dialog();
        assertTrue(edit instanceof EditPointNameDialog);
        EditText name = edit.findViewById(R.id.et_name);
        assertEquals("甲", name.getText().toString());
        // A blank name must produce the warning toast and leave the dialog open, which the next
        // two assertions check.
        name.setText("");
        screen.tap("确定");
        assertEquals("请输入收藏点名称", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());
        name.setText("丙");
        screen.tap("确定");
        assertFalse(edit.isShowing());

        screen.row("乙").findViewById(R.id.im_del).performClick();
        assertTrue(screen.dialog() instanceof CollectionPointDelDialog);
        screen.tap("确定");
        assertNull(screen.dialog());
        // Deleting 乙 and renaming 甲 leave a single row, shown by the list and by the local store.
        assertEquals(List.of("丙"), names(R.id.mRecyclerView_point));
        assertEquals("丙", collect.getCollectPointByLocalList().get(0).getName());
        assertEquals(1, collect.getCollectPointByLocalList().size());
    }

    /** The track query panel saves the queried own track as a route, and says so when the track is too short. */
    @Test
    public void queriedOwnTrackIsSavedAsARoute() {
        Activity main = loggedIn();
        screen.tap("工具");
        screen.tap("轨迹查询");
        // With no track queried yet, saving only shows the other_8 toast and opens no dialog.
        screen.tap("保存");
        assertEquals(main.getString(R.string.other_8), ShadowToast.getTextOfLatestToast());
        assertNull(screen.dialog());

        MapRequest recorder = new MapRequest();
        // Two history rows go into the store behind the panel's back, so the query has to be run
        // again before the save can see them.
        recorder.saveHistoryRoute(fix(30.9, 122.1, 60));
        recorder.saveHistoryRoute(fix(31.0, 122.3, 30));
        screen.tap("查询");
        screen.tap("保存");
        Dialog dialog = screen.dialog();
        assertTrue(dialog instanceof SaveRouteDialog);
        ((EditText) dialog.findViewById(R.id.et_save_route)).setText("回港航迹");
        dialog.findViewById(R.id.ll_collection_point_confirm).performClick();
        screen.follow();
        // The collection_ship_14 toast is the sign that the save completed.
        assertEquals(main.getString(R.string.collection_ship_14), ShadowToast.getTextOfLatestToast());

        // getCollectLineByLocalzx is read in place of the panel, so the test checks what was
        // actually written to the store.
        List<HistoryCollectionLine> lines = new CollectRequest().getCollectLineByLocalzx();
        assertEquals(1, lines.size());
        assertEquals("回港航迹", lines.get(0).getName());
        List<NavigationPoint> path = new Gson().fromJson(lines.get(0).getPath(), new TypeToken<List<NavigationPoint>>() { }.getType());
        // The route runs as the track is drawn: the app reverses it, newest fix first.
        assertEquals(2, path.size());
        // The first path point is the second fix stored and the last point carries the first fix's
        // longitude, which is the reversal noted above.
        assertEquals(31.0, path.get(0).getLat(), 1e-9);
        assertEquals(122.1, path.get(1).getLon(), 1e-9);
    }

    /** Of two saved routes one is renamed (and moves last, the list being by update time), the other deleted; the rest opens for navigation. */
    @Test
    public void savedRoutesAreRenamedDeletedAndOpened() throws InterruptedException {
        loggedIn();
        CollectRequest collect = new CollectRequest();
        collect.addCollectLineByLocal(line("甲线", 31.0, 122.0, 31.1, 122.2));
        // Five milliseconds apart, so the two routes get different times and their order in the
        // list is fixed: 甲线 first, 乙线 second.
        Thread.sleep(5);
        collect.addCollectLineByLocal(line("乙线", 30.0, 123.0, 30.2, 123.1));
        openCollections();
        screen.tap("航线");
        // The route tab fills asynchronously; waiting for the exact order also confirms the
        // ordering by update time before the rename.
        waitFor(() -> names(R.id.mRecyclerView_route).equals(List.of("甲线", "乙线")));

        screen.row("甲线").findViewById(R.id.im_edit).performClick();
        Dialog edit = screen.dialog();
        assertTrue(edit instanceof EditRouteNameDialog);
        ((EditText) edit.findViewById(R.id.et_name)).setText("丙线");
        screen.tap("确定");
        // The rename gives 丙线 a newer update time, so it now sorts after 乙线.
        assertEquals(List.of("乙线", "丙线"), names(R.id.mRecyclerView_route));

        screen.row("乙线").findViewById(R.id.im_del).performClick();
        assertTrue(screen.dialog() instanceof CollectionRouteDelDialog);
        screen.tap("确定");
        assertEquals(List.of("丙线"), names(R.id.mRecyclerView_route));

        // Opening a saved route passes its path in the "line" extra as JSON LatLngs, in stored
        // order with no reversal: first latitude 31.0, last longitude 122.2.
        screen.row("丙线").performClick();
        screen.follow();
        Activity page = screen.front();
        assertTrue(page instanceof NavigationHorizontalActivity);
        List<LatLng> route = new Gson().fromJson(page.getIntent().getStringExtra("line"), new TypeToken<List<LatLng>>() { }.getType());
        assertEquals(2, route.size());
        assertEquals(31.0, route.get(0).getLatitude(), 1e-9);
        assertEquals(122.2, route.get(1).getLongitude(), 1e-9);
    }

    /** Back on the main screen, local point and route changes go to the server and the local rows become the server's copy. */
    @Test
    public void resumingSyncsPointsAndRoutesWithTheServer() {
        Activity main = loggedIn();
        CollectRequest collect = new CollectRequest();
        collect.addCollectPointByLocal(point("留", 30.1, 122.1));
        collect.addCollectPointByLocal(point("删", 30.2, 122.2));
        for (CollectEntry entry : collect.getCollectPointByLocalList()) {
            if (entry.getName().equals("删")) {
                // The delete only marks the change locally, so both the add and the delete still
                // wait as pending operations, which is why the count below is 2.
                collect.deleteCollectPointByLocal(entry);
            }
        }
        collect.addCollectLineByLocal(line("同步航线", 31.0, 122.0, 31.1, 122.2));
        AppDatabase db = AppDatabase.getInstance(main);
        // The user id comes from the "USER" JSON that register leaves in SPUtils; the DAO queries
        // are keyed by it.
        String user = new Gson().fromJson(SPUtils.getInstance().getString("USER"), UserInfo.class).getId();
        assertEquals(2, db.collectPointDao().getCollectPointListWithOperation(user).size());

        screen.tap("工具");
        // Going into route navigation and exiting brings the main screen back to resume, which is
        // when the sync starts.
        screen.tap("航线导航");
        screen.front().findViewById(R.id.tv_exit).performClick();
        screen.follow();
        // The same instance must be in front, so the resume happened on the original activity
        // rather than on a new one.
        assertTrue(screen.front() == main);
        // The sync polls its status on a delayed handler: await lets the clock run.
        screen.await(() -> db.collectPointDao().getCollectPointListWithOperation(user).isEmpty()
                && db.collectPointDao().getCollectPointList(user).size() == 1
                && db.collectLineDao().getCollectLineListWithOperation(user).isEmpty()
                && db.collectLineDao().getCollectLineListzx(user).size() == 1);
        // After the sync only the kept point remains, and its collectNo being set marks it as the
        // server's copy; the same holds for the route below.
        CollectPointEntry point = db.collectPointDao().getCollectPointList(user).get(0);
        assertEquals("留", point.getName());
        assertTrue(point.getCollectNo() != null);
        CollectLineEntry route = db.collectLineDao().getCollectLineListzx(user).get(0);
        assertEquals("同步航线", route.getName());
        assertTrue(route.getCollectNo() != null);
    }

    /**
     * Starts the screen, registers, and returns the main activity that is then in front.
     */
    private Activity loggedIn() {
        screen = start();
        register(screen);
        return screen.front();
    }

    private void openCollections() {
        screen.tap("工具");
        screen.tap("我的收藏");
    }

    /** The names the collection list shows, in its order. */
    private List<String> names(int listId) {
        SwipeRecyclerView list = screen.front().findViewById(listId);
        List<String> names = new ArrayList<>();
        // getOriginAdapter is the adapter wrapped by SwipeRecyclerView; each entry is taken as a
        // CollectEntry or else as a HistoryCollectionLine, and any other type would throw
        // ClassCastException.
        for (Object entry : ((BaseQuickAdapter<?, ?>) list.getOriginAdapter()).getData()) {
            names.add(entry instanceof CollectEntry ? ((CollectEntry) entry).getName() : ((HistoryCollectionLine) entry).getName());
        }
        return names;
    }

    private static MapboxMap map(Activity activity) {
        // A one-element array lets the lambda hand back the map; the idle runs the callback, and
        // null is returned if the map is still not ready after it.
        MapboxMap[] map = {null};
        TabletPointPagesTest.mapView(activity.getWindow().getDecorView()).getMapAsync(m -> map[0] = m);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return map[0];
    }

    /** Whether some point drawn on the map sits at the position. */
    private static boolean marked(MapboxMap map, double lat, double lon) {
        for (Source source : map.getStyle().getSources()) {
            if (source instanceof GeoJsonSource) {
                // Queried with no filter, so every feature the source holds is checked against the
                // position to within 1e-9 degrees.
                for (Feature f : ((GeoJsonSource) source).querySourceFeatures(null)) {
                    if (f.geometry() instanceof Point && Math.abs(((Point) f.geometry()).latitude() - lat) < 1e-9
                            && Math.abs(((Point) f.geometry()).longitude() - lon) < 1e-9) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static CollectEntry point(String name, double lat, double lon) {
        CollectEntry point = new CollectEntry();
        point.setName(name);
        // WKT puts longitude first: point("灯塔", 30.6, 122.3) gives "POINT(122.3 30.6)".
        point.setGeom("POINT(" + lon + " " + lat + ")");
        point.setPointType(1);
        return point;
    }

    private static HistoryCollectionLine line(String name, double lat1, double lon1, double lat2, double lon2) {
        HistoryCollectionLine line = new HistoryCollectionLine();
        line.setName(name);
        // The id is derived from the name, so the two seeded routes in a test get distinct ids
        // only because their names differ.
        line.setLineId("line_" + name);
        // The path is a JSON array of two NavigationPoints built as (lat, lon), the same shape the
        // route tests later parse back.
        line.setPath(new Gson().toJson(List.of(new NavigationPoint(lat1, lon1), new NavigationPoint(lat2, lon2))));
        return line;
    }

}
