/*
 * Drives the logged-in phone main screen under Robolectric to check saved points, planned routes,
 * navigation, ranging and sync from end to end. Each test calls start() first, which binds a real
 * LocationService, logs in against the test backend and waits for the map style. After that,
 * locate() feeds GPS fixes, and map(), features(), drawn() and guideLine() read back what the app
 * drew into the style's GeoJSON sources. The fields screen, home and location are set by start()
 * and released by close() after every test. Helpers such as planRoute(), saveRoute() and
 * savePoint() repeat the taps and dialogs a user goes through, and each ends with screen.follow()
 * so the next step sees a settled UI.
 */
package com.zallavia.seaonlie.ui.page.activity;

import static com.zallavia.seaonlie.Screen.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PointF;
import android.location.Location;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.zallavia.locationlibrary.LocationService;
import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.databinding.ActivityMainBinding;
import com.zallavia.seaonlie.databinding.FragmentMainBinding;
import com.zallavia.seaonlie.databinding.FragmentCollectionPointInformationBinding;
import com.zallavia.seaonlie.ui.page.fragment.CollectionPointInformationFragment;
import com.zallavia.seaonlie.doamin.LogInRequest;
import com.zallavia.seaonlie.data.bean.HistoryCollectionLine;
import com.zallavia.seaonlie.databinding.FragmentLaneBinding;
import com.zallavia.seaonlie.ui.page.fragment.LaneFragment;
import com.zallavia.seaonlie.ui.page.fragment.MainFragment;
import com.zallavia.seaonlie.ui.page.fragment.NavigationFragment;
import com.zallavia.seaonlie.databinding.FragmentNavigationBinding;
import com.zallavia.seaonlie.databinding.FragmentRangingBinding;
import com.zallavia.seaonlie.databinding.FragmentShipRouteBinding;
import com.zallavia.seaonlie.ui.page.fragment.RangingFragment;
import com.zallavia.seaonlie.ui.page.fragment.ShipRouteFrgament;
import android.view.View;
import com.zallavia.seaonlie.ui.page.fragment.PointFragment;
import com.zallavia.seaonlie.util.LocalSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Saved points, routes, navigation, ranging and sync (phone), from the logged-in main screen. */
@RunWith(RobolectricTestRunner.class)
public class CollectionJobsTest {

    /**
     * Controller for the LocationService built in start(). Its binder is handed to the app's
     * bindService calls, and close() destroys it.
     */
    private ServiceController<LocationService> location;
    private Screen screen;
    /**
     * The main activity reached by start(). map() and measuredTotal() read from it, so neither
     * works before start() has run.
     */
    private MainActivity home;

    /**
     * Runs after every test. Both fields stay null if start() failed before setting them, hence
     * the null checks.
     */
    @After
    public void close() {
        if (screen != null) {
            screen.close();
        }
        if (location != null) {
            location.destroy();
        }
    }

    @Test
    public void ownAndTappedPointsAreSavedToTheLayerAndTheList() {
        MainActivity main = start();
        // Own fix at 31.20, 122.01. collect() saves a point there, which the layer check below
        // expects as Point(122.01, 31.20), longitude first.
        locate(31.20, 122.01, 0);
        binding(main).getClick().collect();
        savePoint("own");
        // The tap is round-tripped through the projection, so the expected coordinates are what
        // the map reports for this screen point rather than the nominal 31.30, 122.20.
        PointF tap = map().getProjection().toScreenLocation(new LatLng(31.30, 122.20));
        LatLng tapped = map().getProjection().fromScreenLocation(tap);
        map().performMapClick(tap);
        screen.follow();
        // After the map click, the main fragment's collectionPoint() opens the same save dialog
        // for the tapped location.
        mainFragment(main).getClick().collectionPoint();
        savePoint("tapped");

        showSavedPoints(main);
        // Waits until the saved-point layer holds both features. Geometries are compared as
        // GeoJSON strings in a list, so their order does not matter.
        screen.await(() -> features("layer_collection_id").size() == 2);
        List<String> geoms = new ArrayList<>();
        for (Feature f : features("layer_collection_id")) {
            geoms.add(f.geometry().toJson());
        }
        assertTrue(geoms.toString(), geoms.contains(com.mapbox.geojson.Point.fromLngLat(122.01, 31.20).toJson()));
        assertTrue(geoms.toString(), geoms.contains(com.mapbox.geojson.Point.fromLngLat(tapped.getLongitude(), tapped.getLatitude()).toJson()));

        main.startActivity(new Intent(main, MyCollectionActivity.class));
        screen.follow();
        PointFragment points = fragment(screen.front(), PointFragment.class);
        screen.await(() -> pointNames(points).size() == 2);
        // Before the label tap the list holds the points in save order. The tap must reverse it,
        // putting the later "tapped" first.
        assertEquals(List.of("own", "tapped"), pointNames(points));
        screen.tap("按时间排序");
        screen.await(() -> pointNames(points).equals(List.of("tapped", "own")));
    }

    @Test
    public void plannedRouteIsSavedAndReopenedFromTheRouteList() {
        MainActivity main = start();
        locate(31.20, 122.01, 0);
        // planRoute leaves the lane tab selected with three tapped points.
        List<LatLng> route = planRoute(main);
        LaneFragment lane = fragment(main, LaneFragment.class);
        FragmentLaneBinding laneView = DataBindingUtil.getBinding(lane.getView());
        // The bottom bar is visible once the route has points enough; the validation test shows it
        // stays GONE after a single point.
        assertEquals(View.VISIBLE, laneView.llBottom.getVisibility());
        saveRoute(laneView, "三点航线");

        // Switching to the main tab must clear the drawn route; the middle point is the one
        // checked.
        binding(main).rbMain.performClick();
        screen.follow();
        assertTrue("route cleared on the main tab", !drawn(route.get(1)));
        main.startActivity(new Intent(main, MyCollectionActivity.class));
        screen.follow();
        // mRadioButton3 switches the collection screen to its route list.
        screen.front().findViewById(R.id.mRadioButton3).performClick();
        screen.follow();
        ShipRouteFrgament routes = fragment(screen.front(), ShipRouteFrgament.class);
        RecyclerView list = routes.getView().findViewById(R.id.mRecyclerView);
        screen.await(() -> adapter(list).getData().size() == 1);
        HistoryCollectionLine saved = (HistoryCollectionLine) adapter(list).getData().get(0);
        assertEquals("三点航线", saved.getName());
        // goNavigation must bring back the same main activity with the lane tab checked, every
        // planned point on a drawn line, and the total ending with the ranging_4 unit string.
        routes.goNavigation(saved);
        screen.follow();
        assertTrue(screen.front() == main);
        screen.await(() -> binding(main).rbLane.isChecked());
        for (LatLng point : route) {
            assertTrue(point.toString(), drawn(point));
        }
        assertEquals(View.VISIBLE, laneView.llBottom.getVisibility());
        assertTrue(laneView.tvTotalDistance.getText().toString().endsWith(main.getString(com.zallavia.normalsrc.R.string.ranging_4)));
    }

    /** A saved point tapped on the map opens its card, whose "go here" plans [own fix, point] on the lane page. */
    @Test
    public void aSavedPointOpensFromTheMapAndGoHerePlansTheRouteToIt() {
        MainActivity main = start();
        locate(31.20, 122.01, 0);
        // The tapped point becomes the saved point. Its geometry is read back from the layer
        // rather than assumed.
        map().performMapClick(map().getProjection().toScreenLocation(new LatLng(31.30, 122.20)));
        screen.follow();
        mainFragment(main).getClick().collectionPoint();
        savePoint("锚地");
        showSavedPoints(main);
        screen.await(() -> features("layer_collection_id").size() == 1);
        com.mapbox.geojson.Point saved = (com.mapbox.geojson.Point) features("layer_collection_id").get(0).geometry();
        // A tap exactly on the saved point's coordinates must move the main pager to index 6, with
        // the point's name among the screen texts.
        map().performMapClick(map().getProjection().toScreenLocation(new LatLng(saved.latitude(), saved.longitude())));
        screen.await(() -> binding(main).mScrollView.getCurrentItem() == 6);
        assertTrue(screen.texts().toString(), screen.texts().contains("锚地"));

        // go() on the card must switch to the lane tab and draw a line through both the own fix
        // and the saved point.
        DataBindingUtil.<FragmentCollectionPointInformationBinding>getBinding(
                fragment(main, CollectionPointInformationFragment.class).getView()).getClick().go();
        screen.follow();
        FragmentLaneBinding laneView = DataBindingUtil.getBinding(fragment(main, LaneFragment.class).getView());
        assertTrue(binding(main).rbLane.isChecked());
        assertEquals(View.VISIBLE, laneView.llBottom.getVisibility());
        assertTrue(drawn(new LatLng(31.20, 122.01)));
        assertTrue(drawn(new LatLng(saved.latitude(), saved.longitude())));
    }

    @Test
    public void followedRouteCountsDownShowsOffCourseAndEnds() {
        MainActivity main = start();
        // Every fix in this test carries speed 5.
        locate(31.20, 122.01, 5);
        List<LatLng> route = planRoute(main);
        // navigation() on the lane page, then the start label; the pager must reach index 5.
        DataBindingUtil.<FragmentLaneBinding>getBinding(fragment(main, LaneFragment.class).getView()).getClick().navigation();
        screen.tap("开始导航");
        NavigationFragment navigation = fragment(main, NavigationFragment.class);
        FragmentNavigationBinding panel = DataBindingUtil.getBinding(navigation.getView());
        screen.await(() -> binding(main).mScrollView.getCurrentItem() == 5);

        // The first fix along the route must fill the DTG line, and the second, further along,
        // must lower it. dtg() gives MAX_VALUE while no number is shown, so this wait cannot pass
        // early.
        locate(31.21, 122.028, 5);
        screen.await(() -> panel.tvTime.getText().toString().contains("DTG"));
        double first = dtg(panel);
        locate(31.24, 122.082, 5);
        screen.await(() -> dtg(panel) < first);
        // The guide line from the off-route position to the first route point must not exist yet.
        assertTrue(!guideLine(new LatLng(31.10, 122.30), route.get(0)));

        // A fix at 31.10, 122.30, away from the route, must bring the guide line up.
        locate(31.10, 122.30, 5);
        screen.await(() -> guideLine(new LatLng(31.10, 122.30), route.get(0)));

        // Ending needs the confirm dialog. Afterwards the pager is at index 1, the guide is gone,
        // and a later fix must not draw it again.
        panel.getClick().finalClick();
        screen.dialog().findViewById(R.id.confirm_tv).performClick();
        screen.follow();
        assertEquals(1, binding(main).mScrollView.getCurrentItem());
        assertTrue(!guideLine(new LatLng(31.10, 122.30), route.get(0)));
        locate(31.05, 122.35, 5);
        screen.follow();
        assertTrue("no guidance after the exit", !guideLine(new LatLng(31.05, 122.35), route.get(0)));
    }

    /** Whether a two-point line runs from the position to the route point (the off-course guide). */
    private boolean guideLine(LatLng from, LatLng to) {
        // Scans every GeoJSON source rather than one layer id. Only two-point LineStrings starting
        // near from and ending near to match, so a reversed line does not count.
        for (com.mapbox.mapboxsdk.style.sources.Source source : map().getStyle().getSources()) {
            if (source instanceof GeoJsonSource) {
                for (Feature f : ((GeoJsonSource) source).querySourceFeatures(null)) {
                    if (f.geometry() instanceof com.mapbox.geojson.LineString) {
                        List<com.mapbox.geojson.Point> line = ((com.mapbox.geojson.LineString) f.geometry()).coordinates();
                        if (line.size() == 2 && near(line.get(0), from) && near(line.get(1), to)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private static boolean near(com.mapbox.geojson.Point p, LatLng point) {
        // Both axes must differ by under 1e-6 degrees (about 0.11 m of latitude), which tolerates
        // float round trips where exact equality would fail.
        return Math.abs(p.latitude() - point.getLatitude()) < 1e-6 && Math.abs(p.longitude() - point.getLongitude()) < 1e-6;
    }

    /** The distance to go in the navigation panel's "DTG" line. */
    private static double dtg(FragmentNavigationBinding panel) {
        // Takes the first number after "DTG" and whitespace, so "DTG  12.5" gives 12.5. With no
        // number it returns MAX_VALUE, so a "smaller than before" wait never passes on missing
        // text.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("DTG\\s+([0-9.]+)").matcher(panel.tvTime.getText());
        return m.find() ? Double.parseDouble(m.group(1)) : Double.MAX_VALUE;
    }

    @Test
    public void rangingTotalIsTheGreatCircleDistanceOfTheTappedPoints() {
        MainActivity main = start();
        // ranging() must move the pager to index 3.
        mainFragment(main).getClick().ranging();
        screen.follow();
        assertEquals(3, binding(main).mScrollView.getCurrentItem());
        List<LatLng> points = new ArrayList<>();
        for (LatLng point : new LatLng[]{new LatLng(31.00, 122.00), new LatLng(31.20, 122.30), new LatLng(31.50, 122.30)}) {
            // The camera is centred on each point at zoom 9 before the tap, so the point is on
            // screen. The expected points are the projection round trip of each tap.
            map().moveCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(point, 9));
            PointF tap = map().getProjection().toScreenLocation(point);
            points.add(map().getProjection().fromScreenLocation(tap));
            map().performMapClick(tap);
            screen.follow();
        }
        // The expected total is the sum of two legs: about 19.5 nm (0.2° of latitude, 0.3° of
        // longitude at 31°) plus about 18.0 nm (0.3° of latitude), roughly 37.5 nm. The label may
        // differ by 0.06 nm.
        double expected = greatCircleNm(points.get(0), points.get(1)) + greatCircleNm(points.get(1), points.get(2));
        screen.await(() -> !Double.isNaN(measuredTotal()));
        assertEquals(expected, measuredTotal(), 0.06);

        // withdraw() must drop the last point, so the total falls back to the first leg alone,
        // about 19.5 nm.
        DataBindingUtil.<FragmentRangingBinding>getBinding(fragment(main, RangingFragment.class).getView()).getClick().withdraw();
        screen.await(() -> Math.abs(measuredTotal() - greatCircleNm(points.get(0), points.get(1))) < 0.06);
    }

    /** Haversine distance on the mean-radius sphere, in nautical miles. */
    private static double greatCircleNm(LatLng a, LatLng b) {
        // h is the haversine term. 2·asin(√h) is the central angle, which times 6371008.8 m gives
        // metres and divided by 1852 m gives nautical miles. For example, 0.3° of latitude at
        // equal longitude gives 0.005236 rad × 6371008.8 / 1852 ≈ 18.01 nm.
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.getLatitude())) * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(h)) / 1852;
    }

    /** The total shown at the last measured point, in nautical miles, or NaN. */
    private double measuredTotal() {
        // The unit is the same resource the app appends to its distance labels, so only those
        // labels match. This returns the leading number of the first matching feature. NaN when
        // the layer is missing or unlabelled lets the waits treat that as "not drawn yet".
        String unit = home.getString(com.zallavia.normalsrc.R.string.ranging_4);
        for (Feature f : features("layer_distance_dot_id")) {
            if (f.hasProperty("text-field") && f.getStringProperty("text-field").endsWith(unit)) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("([0-9.]+)").matcher(f.getStringProperty("text-field"));
                if (m.find()) {
                    return Double.parseDouble(m.group(1));
                }
            }
        }
        return Double.NaN;
    }

    @Test
    public void syncSendsLocalPointsAndRoutesAndKeepsTheServerCopy() {
        MainActivity main = start();
        locate(31.20, 122.01, 0);
        binding(main).getClick().collect();
        savePoint("own");
        planRoute(main);
        saveRoute(DataBindingUtil.getBinding(fragment(main, LaneFragment.class).getView()), "同步航线");
        // The user id comes from the stored user JSON; both DAOs are queried per user.
        String user = new com.google.gson.Gson().fromJson(new LocalSource().getUser(), com.zallavia.seaonlie.data.bean.UserInfo.class).getId();
        cn.zallavia.android.databaselibrary.AppDatabase db = cn.zallavia.android.databaselibrary.AppDatabase.getInstance(main);
        // After saving, each ...WithOperation query holds exactly one entry. After the sync it
        // must be empty, while getCollectPointList still returns the point.
        assertEquals(1, db.collectPointDao().getCollectPointListWithOperation(user).size());
        assertEquals(1, db.collectLineDao().getCollectLineListWithOperation(user).size());

        main.startActivity(new Intent(main, MyCollectionActivity.class));
        screen.follow();
        PointFragment points = fragment(screen.front(), PointFragment.class);
        // The label tap on the point list syncs points; the wait ends when the loading dialog
        // closes.
        screen.tap("同步");
        screen.await(() -> screen.dialog() == null);
        assertTrue(db.collectPointDao().getCollectPointListWithOperation(user).isEmpty());
        screen.front().findViewById(R.id.mRadioButton3).performClick();
        screen.follow();
        ShipRouteFrgament routes = fragment(screen.front(), ShipRouteFrgament.class);
        // uploading() on the route list syncs routes the same way.
        DataBindingUtil.<FragmentShipRouteBinding>getBinding(routes.getView()).getClick().uploading();
        screen.await(() -> screen.dialog() == null);
        assertTrue(db.collectLineDao().getCollectLineListWithOperation(user).isEmpty());
        assertEquals("同步成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The kept point retains its name and now has a non-null collect number. The route list
        // must show the route again after the sync.
        assertEquals("own", db.collectPointDao().getCollectPointList(user).get(0).getName());
        assertTrue(db.collectPointDao().getCollectPointList(user).get(0).getCollectNo() != null);
        RecyclerView list = routes.getView().findViewById(R.id.mRecyclerView);
        screen.await(() -> adapter(list).getData().size() == 1);
        assertEquals("同步航线", ((HistoryCollectionLine) adapter(list).getData().get(0)).getName());
    }

    @Test
    public void pointsNeedANameAndAKindAndRoutesTwoPointsAndAName() {
        MainActivity main = start();
        locate(31.20, 122.01, 0);
        String user = new com.google.gson.Gson().fromJson(new LocalSource().getUser(), com.zallavia.seaonlie.data.bean.UserInfo.class).getId();
        cn.zallavia.android.databaselibrary.AppDatabase db = cn.zallavia.android.databaselibrary.AppDatabase.getInstance(main);
        binding(main).getClick().collect();
        // With a fix present, collect() opens the point dialog directly.
        android.app.Dialog point = screen.dialog();
        // With no name, confirming must be refused with bc_point_information_6.
        point.findViewById(R.id.mButton_sure).performClick();
        assertEquals(main.getString(com.zallavia.normalsrc.R.string.bc_point_information_6), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) point.findViewById(R.id.mSearchEdit)).setText("无类型");
        // A name without a kind must be refused with collection_dialog_2. The dialog stays open
        // and nothing is stored.
        point.findViewById(R.id.mButton_sure).performClick();
        assertEquals(main.getString(com.zallavia.normalsrc.R.string.collection_dialog_2), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(point.isShowing());
        assertTrue(db.collectPointDao().getCollectPointList(user).isEmpty());
        // Dismissed by hand, since a refused dialog does not close.
        point.dismiss();

        binding(main).rbLane.performClick();
        screen.follow();
        // With a single route point, the bottom bar stays GONE and save() opens no dialog.
        map().performMapClick(map().getProjection().toScreenLocation(new LatLng(31.20, 122.01)));
        screen.follow();
        FragmentLaneBinding laneView = DataBindingUtil.getBinding(fragment(main, LaneFragment.class).getView());
        assertEquals(View.GONE, laneView.llBottom.getVisibility());
        laneView.getClick().save();
        assertTrue(screen.dialog() == null);
        map().performMapClick(map().getProjection().toScreenLocation(new LatLng(31.25, 122.10)));
        screen.follow();
        // Two points with a whitespace-only name must be refused with set_line_name_2. The dialog
        // stays open and no line is stored.
        saveRoute(laneView, "  ");
        assertEquals(main.getString(com.zallavia.normalsrc.R.string.set_line_name_2), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(screen.dialog() != null);
        assertTrue(db.collectLineDao().getCollectLineListWithOperation(user).isEmpty());
    }

    private void saveRoute(FragmentLaneBinding laneView, String name) {
        // save() opens the name dialog, which is read at once. The dialog is not dismissed here,
        // so refusal tests can still see it after confirm.
        laneView.getClick().save();
        android.app.Dialog dialog = screen.dialog();
        ((EditText) dialog.findViewById(R.id.et_search_name)).setText(name);
        dialog.findViewById(R.id.confirm_tv).performClick();
        screen.follow();
    }

    /** Switches to the lane tab and taps three route points; returns them as the map read them. */
    private List<LatLng> planRoute(MainActivity main) {
        binding(main).rbLane.performClick();
        screen.follow();
        List<LatLng> route = new ArrayList<>();
        // Each tap is round-tripped through the projection and followed, so the route updates
        // before the next tap.
        for (LatLng point : new LatLng[]{new LatLng(31.20, 122.01), new LatLng(31.25, 122.10), new LatLng(31.30, 122.20)}) {
            PointF tap = map().getProjection().toScreenLocation(point);
            route.add(map().getProjection().fromScreenLocation(tap));
            map().performMapClick(tap);
            screen.follow();
        }
        return route;
    }

    /** Whether some line drawn on the map passes through the point (within 1e-6 degrees). */
    private boolean drawn(LatLng point) {
        for (com.mapbox.mapboxsdk.style.sources.Source source : map().getStyle().getSources()) {
            if (source instanceof GeoJsonSource) {
                for (Feature f : ((GeoJsonSource) source).querySourceFeatures(null)) {
                    // Any LineString in any GeoJSON source counts, so this cannot tell which line
                    // holds the point.
                    if (f.geometry() instanceof com.mapbox.geojson.LineString) {
                        for (com.mapbox.geojson.Point p : ((com.mapbox.geojson.LineString) f.geometry()).coordinates()) {
                            if (Math.abs(p.latitude() - point.getLatitude()) < 1e-6
                                    && Math.abs(p.longitude() - point.getLongitude()) < 1e-6) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        // The list is a SwipeRecyclerView. getOriginAdapter returns the BaseQuickAdapter that
        // holds the data, not the wrapper.
        return (BaseQuickAdapter<?, ?>) ((com.yanzhenjie.recyclerview.SwipeRecyclerView) list).getOriginAdapter();
    }

    // ---- helpers ----

    /** Turns the saved-point layer on (off first if a setting left it on), so it draws the saved points. */
    private static void showSavedPoints(MainActivity main) {
        // When the stored setting is already on, the layer is toggled twice: off, then on again.
        // Otherwise it is toggled once.
        if (new LocalSource().getCollectPoint()) {
            binding(main).getClick().showCollectPoint();
        }
        binding(main).getClick().showCollectPoint();
    }

    private void savePoint(String name) {
        // follow() first, so the dialog opened by the caller is present for screen.dialog().
        screen.follow();
        android.app.Dialog dialog = screen.dialog();
        ((EditText) dialog.findViewById(R.id.mSearchEdit)).setText(name);
        ((RadioButton) dialog.findViewById(R.id.mRadioButton1)).setChecked(true);
        dialog.findViewById(R.id.mButton_sure).performClick();
        // Dismissed explicitly after confirming.
        dialog.dismiss();
        screen.follow();
    }

    private static List<String> pointNames(PointFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.mRecyclerView);
        List<String> names = new ArrayList<>();
        // Entries are read as CollectEntry in adapter order, which is what the sort assertions
        // compare.
        for (Object entry : ((BaseQuickAdapter<?, ?>) ((com.yanzhenjie.recyclerview.SwipeRecyclerView) list).getOriginAdapter()).getData()) {
            names.add(((CollectEntry) entry).getName());
        }
        return names;
    }

    /** From the first start to the main screen after a phone-code login. */
    private MainActivity start() {
        Backend.get();
        Application app = RuntimeEnvironment.getApplication();
        // Phone-state and location permissions are granted before the app starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        location = Robolectric.buildService(LocationService.class).create();
        // Any bindService for LocationService receives the binder of the service created above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class),
                location.get().onBind(new Intent()));
        // A random number from 13900001000 to 13900009999, so each run logs in as a fresh number.
        String phone = "1390000" + (1000 + (int) (Math.random() * 9000));
        LogInRequest login = new LogInRequest();
        login.getCodePost(phone, "86");
        // The code is requested first, then used once the backend has recorded it. The login
        // counts as done when LocalSource holds a user.
        Screen.waitFor(() -> Backend.get().lastCode(phone) != null);
        login.loginByCodePost(phone, Backend.get().lastCode(phone), "86");
        Screen.waitFor(() -> !new LocalSource().getUser().isEmpty());
        screen = Screen.launch("phone");
        // Taps through the two opening prompts, after which the front activity is MainActivity.
        screen.tap("同意");
        screen.tap("游客登录");
        home = (MainActivity) screen.front();
        // Waits for the map and its style, because features(), drawn() and guideLine() all read
        // the style.
        screen.await(() -> map() != null && map().getStyle() != null);
        return home;
    }

    private static ActivityMainBinding binding(MainActivity main) {
        // The binding is reached through the main layout's root view, id main.
        return DataBindingUtil.getBinding(main.findViewById(R.id.main));
    }

    private static FragmentMainBinding mainFragment(MainActivity main) {
        return DataBindingUtil.getBinding(fragment(main, MainFragment.class).getView());
    }

    private MapboxMap map() {
        MapView view = home.findViewById(R.id.mMapView);
        // A one-element array lets the callback store the map. Idling the main looper runs the
        // callback before returning, so null means no view or a map that is not ready yet.
        MapboxMap[] map = {null};
        if (view != null) {
            view.getMapAsync(m -> map[0] = m);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return map[0];
    }

    /**
     * A static counter, shared by all tests in the run, so every fix time is 2 s after the
     * previous one.
     */
    private static long fixes;

    /** A GPS fix, two seconds after the last one (the app asks for fixes at most once a second). */
    private static void locate(double lat, double lon, float speed) {
        // Advances the main looper clock by 2 s first. The fix time is now + 2000·n ms, so the
        // third fix gets +4000 ms. simulateLocation delivers the fix to listeners, and the final
        // idle lets the app handle it before returning.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setSpeed(speed);
        fix.setTime(System.currentTimeMillis() + 2000 * fixes++);
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        android.location.LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Feature> features(String layerId) {
        Layer layer = map().getStyle().getLayer(layerId);
        // A missing layer or a non-GeoJSON source gives an empty list, so the waits keep polling
        // instead of throwing.
        if (layer == null || !(map().getStyle().getSource(layer.getSourceId()) instanceof GeoJsonSource)) {
            return Collections.emptyList();
        }
        return ((GeoJsonSource) map().getStyle().getSource(layer.getSourceId())).querySourceFeatures(null);
    }
}
