/*
 * Runs the main map screen in Robolectric from the app's first launch and checks what a guest or a
 * logged-in user sees and changes there. start() grants permissions, binds a LocationService,
 * optionally logs in by phone code and taps through to MainActivity, then waits for the map style.
 * Each test then drives clicks, map taps or simulated GPS fixes and reads the results back from
 * the map's GeoJSON sources and layers, the data bindings, LocalSource and the clipboard. home
 * holds the activity start() reached, and map() and the map lookups read it, so they only work
 * after start(). close() tears down whatever a test created.
 */
package com.zallavia.seaonlie.ui.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.PointF;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.caldalor.architecture.utils.ShareInfo;
import com.caldalor.architecture.utils.ShareInfoDisposeUtil;
import com.caldalor.architecture.utils.wkt.PointObject;
import com.caldalor.architecture.widget.ShareLocationDialog;
import com.caldalor.basemap.IDConst;
import com.caldalor.basemap.mapInit.MapFileUtil;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.basemap.utils.MapConfigManager;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.marine.ColorSchema;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.zallavia.locationlibrary.LocationService;
import com.zallavia.seaonlie.Backend;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.databinding.ActivityMainBinding;
import com.zallavia.seaonlie.databinding.ActivitySearchBinding;
import com.zallavia.seaonlie.databinding.FragmentLatLonSearchBinding;
import com.zallavia.seaonlie.databinding.FragmentMainBinding;
import com.zallavia.seaonlie.doamin.LogInRequest;
import com.zallavia.seaonlie.doamin.MapRequest;
import com.zallavia.seaonlie.ui.page.fragment.LatLonSearchFragment;
import com.zallavia.seaonlie.ui.page.fragment.MainFragment;
import com.zallavia.seaonlie.util.LocalSource;
import com.zallavia.seaonlie.widget.LogInDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Controller for the LocationService that start() creates and registers for binding, so
     * close() can destroy it.
     */
    private ServiceController<LocationService> location;
    private Screen screen;
    /**
     * Set by start(); map() looks up the map view on this activity, so tests that skip start()
     * must not call map().
     */
    private MainActivity home;

    /**
     * Each field is checked for null because a test may stop before start() sets it, and
     * withoutPhoneStateTheMapStaysCovered never creates a location service.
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
    public void guestReachesMapWithOwnPosition() {
        MainActivity main = start(false);
        locate(31.20, 122.01, 0);
        // The own-position symbol appears only after the fix reaches the map, so the test polls
        // for it before reading its coordinates.
        Screen.waitFor(() -> symbol(IDConst.OWN_SYMBOL) != null);
        assertEquals(122.01, symbol(IDConst.OWN_SYMBOL).longitude(), 1e-6);
        assertEquals(31.20, symbol(IDConst.OWN_SYMBOL).latitude(), 1e-6);
        // The camera is expected at zoom 13 after the first fix.
        assertEquals(13, map().getCameraPosition().zoom, 1e-6);
        assertEquals(View.GONE, binding(main).viewCoverage.getVisibility());
    }

    @Test
    public void aTappedAisShipShowsItsValuesUnderTheirLabelsAndCopiesItsMmsi() {
        MainActivity main = start(false);
        showAisAround(31.20, 122.015);
        // The ship's position is projected to a screen point so performMapClick hits the ship
        // feature that the AIS polling drew there.
        PointF ship = map().getProjection().toScreenLocation(new LatLng(31.18, 121.98));
        map().performMapClick(ship);
        // Waits for both the panel and the MMSI text, since the panel can become visible before
        // its values are filled in.
        Screen.waitFor(() -> binding(main).layoutShipInformation.getVisibility() == View.VISIBLE
                && screen.texts().contains("413000001"));
        assertEquals("东海之星", binding(main).shipInformationLayout.tvShipName.getText().toString());
        assertEquals("货轮", shipValue("船舶类型:"));
        assertEquals("在航(主机推动)", shipValue("航行状态:"));
        assertEquals("12150800", shipValue("预计到达:"));
        assertEquals("SHANGHAI", shipValue("目的地:"));
        assertEquals("413000001", shipValue("MMSI:"));
        // Only the MMSI row shows the copy button; the speed row (航速) has it hidden.
        assertFalse(screen.row("航速:").findViewById(R.id.mXiuGai).isShown());
        View copy = screen.row("MMSI:").findViewById(R.id.mXiuGai);
        assertTrue(copy.isShown());
        copy.performClick();
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        assertEquals("413000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void layerSwitchHidesAndShowsAisShips() {
        MainActivity main = start(false);
        showAisAround(31.20, 122.015);
        // shipLocation toggles the AIS layer: the first call hides it and stores false in
        // LocalSource, and the second call shows it again.
        binding(main).getClick().shipLocation();
        assertEquals(Property.NONE, shipLayer().getVisibility().getValue());
        assertFalse(new LocalSource().getAisShip());
        binding(main).getClick().shipLocation();
        assertEquals(Property.VISIBLE, shipLayer().getVisibility().getValue());
    }

    @Test
    public void legendChoiceIsSavedAndHidesTheLegend() {
        MainActivity main = start(false);
        // nightDoNotShow stores false for the legend and hides llBottomShip; dayBottomDisplay
        // stores true and shows it again.
        binding(main).layoutCoverage.nightDoNotShow.performClick();
        assertFalse(new LocalSource().getLayerShow());
        assertEquals(View.GONE, mainFragment(main).llBottomShip.getVisibility());
        binding(main).layoutCoverage.dayBottomDisplay.performClick();
        assertTrue(new LocalSource().getLayerShow());
        assertEquals(View.VISIBLE, mainFragment(main).llBottomShip.getVisibility());
    }

    @Test
    public void baseMapChoiceChangesTheTiandituLayers() {
        MainActivity main = start(false);
        // The three base-map buttons store map types 2, 0 and 1. The test records layer_tdt_id's
        // visibility under type 2 and expects layer_tdt_wx_id to take that same value under type 0
        // while layer_tdt_id changes, so the two layers swap. Type 1 hides all three.
        binding(main).layoutCoverage.mWxMap.performClick();
        assertEquals(2, new LocalSource().getMapType());
        String vector = visibility("layer_tdt_id");
        assertEquals(Property.VISIBLE, visibility("layer_tdt_chinese_id"));
        binding(main).layoutCoverage.mSeaMap.performClick();
        assertEquals(0, new LocalSource().getMapType());
        assertEquals(vector, visibility("layer_tdt_wx_id"));
        assertTrue(!vector.equals(visibility("layer_tdt_id")));
        binding(main).layoutCoverage.mBzMap.performClick();
        assertEquals(1, new LocalSource().getMapType());
        assertEquals(Property.NONE, visibility("layer_tdt_id"));
        assertEquals(Property.NONE, visibility("layer_tdt_wx_id"));
        assertEquals(Property.NONE, visibility("layer_tdt_chinese_id"));
    }

    @Test
    public void duskModeReloadsTheChartInDuskColours() {
        MainActivity main = start(false);
        locate(31.20, 122.01, 0);
        binding(main).layoutCoverage.nightMode.performClick();
        // Switching colour mode reloads the style, so the test waits for a new style and for the
        // own symbol to be drawn again before checking the schema and sprite path.
        Screen.waitFor(() -> map().getStyle() != null && symbol(IDConst.OWN_SYMBOL) != null);
        assertEquals(ColorSchema.DUSK, map().getMarineChartColorSchema());
        assertEquals(MapFileUtil.getInstance().getDuskMapSpritePath(), map().getMarineChartSourceOptions().getSpritePath());
        binding(main).layoutCoverage.dayMode.performClick();
        Screen.waitFor(() -> map().getStyle() != null);
        assertEquals(ColorSchema.DAY, map().getMarineChartColorSchema());
        assertEquals(MapFileUtil.getInstance().getMapSpritePath(), map().getMarineChartSourceOptions().getSpritePath());
    }

    @Test
    public void savedFontSizeScalesTheChart() {
        // The font size is saved before start() so that it is already stored when the map is
        // created.
        MapConfigManager.getInstance().setMapFontSize(RuntimeEnvironment.getApplication(), 2);
        start(false);
        assertEquals(2f, map().getMarineChartOptions().getFontScale(), 0f);
    }

    @Test
    public void downloadedChartsLoadButTheHongKongChartNeedsVip() throws IOException {
        // Both chart files go into the app's map folder before launch. The test expects only the
        // first one in the database paths, so a list of size 1 shows the second one is left out
        // for this guest start.
        File maps = new File(RuntimeEnvironment.getApplication().getFilesDir(), "map");
        maps.mkdirs();
        for (String name : new String[]{"SC_1_00000003.yhh", "SC_1_00000024.yhh"}) {
            Files.write(new File(maps, name).toPath(), new byte[]{1});
        }
        start(false);
        List<String> charts = map().getMarineChartSourceOptions().getDatabasePaths();
        assertTrue(charts.contains(new File(maps, "SC_1_00000003.yhh").getPath()));
        assertEquals(1, charts.size());
    }

    @Test
    public void zoomFullScreenAndFollowButtonsDriveTheMap() {
        MainActivity main = start(false);
        locate(31.20, 122.01, 0);
        FragmentMainBinding panel = mainFragment(main);
        // Zoom steps are whole levels from the starting 13: one add gives 14, and two subtracts
        // give 12.
        panel.getClick().add();
        assertEquals(14, map().getCameraPosition().zoom, 1e-6);
        panel.getClick().subtract();
        panel.getClick().subtract();
        assertEquals(12, map().getCameraPosition().zoom, 1e-6);
        panel.getClick().fullScreen();
        // Idling the main looper lets the posted visibility changes run before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, panel.llSearch.getVisibility());
        assertEquals(View.GONE, binding(main).rgMain.getVisibility());
        panel.getClick().fullScreen();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding(main).rgMain.getVisibility());
        // The camera is moved away first so that the location button has to bring it back. After
        // two taps it is back at latitude 31.20 and scrolling is turned off.
        map().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(30.0, 121.0)));
        panel.getClick().location();
        panel.getClick().location();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(31.20, map().getCameraPosition().target.getLatitude(), 1e-6);
        assertFalse(map().getUiSettings().isScrollGesturesEnabled());
    }

    @Test
    public void afterTheOtherTabsAFixFillsThePositionPanelAndATapShowsThePoint() {
        MainActivity main = start(true);
        // The other tabs are visited before the fix arrives, so the position panel has to fill in
        // after returning to the chart tab.
        screen.tap("航线");
        screen.tap("我的");
        screen.tap("海图");
        // A speed of 5 m/s is about 9.72 knots, which the panel shows as 9.7Kn.
        locate(31.20, 122.01, 5);
        Screen.waitFor(() -> screen.texts().contains("9.7Kn"));
        assertTrue(screen.texts().contains(LatLonUtils.formatLat(31.20, new LocalSource().getLatLonFormat())));
        PointF point = map().getProjection().toScreenLocation(new LatLng(31.21, 122.02));
        // The point is round-tripped through the projection, so the expected values are the exact
        // LatLng the tap resolves to rather than the requested 31.21/122.02.
        LatLng tapped = map().getProjection().fromScreenLocation(point);
        map().performMapClick(point);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentMainBinding panel = mainFragment(main);
        assertEquals(View.VISIBLE, panel.rlPointInformation.getVisibility());
        assertEquals(LatLonUtils.formatLat(tapped.getLatitude(), 1), panel.latitude.getText().toString());
        assertEquals(LatLonUtils.formatLon(tapped.getLongitude(), 1), panel.longitude.getText().toString());
    }

    @Test
    public void aTappedPointsEditorShowsItInTheSavedFormatAndConfirmingKeepsIt() {
        // Format 0 is saved before start so the editor shows degrees, minutes and seconds.
        new LocalSource().saveLatLonFormat(0);
        MainActivity main = start(false);
        // A point with south latitude and west longitude exercises both negative letters. The
        // camera is centred on it so that it is on screen.
        map().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(-33.45, -70.66)));
        PointF point = map().getProjection().toScreenLocation(new LatLng(-33.45, -70.66));
        LatLng tapped = map().getProjection().fromScreenLocation(point);
        map().performMapClick(point);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentMainBinding panel = mainFragment(main);
        panel.getClick().modification();
        shadowOf(Looper.getMainLooper()).idle();
        // shownDms turns the three editor fields back into signed degrees. The 1e-5 tolerance
        // allows for the precision of the shown text.
        assertEquals(tapped.getLatitude(), shownDms(panel.mLatTv, "S"), 1e-5);
        assertEquals(tapped.getLongitude(), shownDms(panel.mLonTv, "W"), 1e-5);

        panel.getClick().confirm();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.rlPointInformation.getVisibility());
        assertEquals(LatLonUtils.formatLat(tapped.getLatitude(), 0), panel.latitude.getText().toString());
        assertEquals(LatLonUtils.formatLon(tapped.getLongitude(), 0), panel.longitude.getText().toString());
        // Confirming places the long-click symbol exactly on the tapped point, so a 1e-9 tolerance
        // is used.
        assertEquals(tapped.getLatitude(), symbol(IDConst.LONG_CLICK_SYMBOL).latitude(), 1e-9);
        assertEquals(tapped.getLongitude(), symbol(IDConst.LONG_CLICK_SYMBOL).longitude(), 1e-9);
    }

    @Test
    public void ownTrackQueryOpensFromTheMainScreenAndDrawsTheTrackOnEachVisit() {
        MapRequest recorder = new MapRequest();
        // The two fixes are saved after the login and before the launch, so the recorded route
        // already exists when the main screen starts.
        MainActivity main = start(true, () -> {
            recorder.saveHistoryRoute(TrajectoryQueryActivityTest.fix(30.9, 122.1, 120));
            recorder.saveHistoryRoute(TrajectoryQueryActivityTest.fix(31.0, 122.3, 60));
        });
        // Two visits check that the track is drawn again each time the query screen opens, not
        // only the first time.
        for (int visit = 0; visit < 2; visit++) {
            mainFragment(main).getClick().trajectoryQuery();
            screen.follow();
            assertTrue(screen.front() instanceof TrajectoryQueryActivity);
            screen.tap("查询");
            Screen.waitFor(() -> historyLine() != null);
            // The line has one coordinate for each of the two saved fixes.
            assertEquals(2, historyLine().coordinates().size());
            screen.front().finish();
            screen.follow();
            assertSame(main, screen.front());
        }
    }

    @Test
    public void loggedInUserCopiesAShareCodeOfTheOwnPosition() {
        MainActivity main = start(true);
        locate(31.20, 122.01, 0);
        // 知道了 dismisses the prompt that the share step shows before the code ends up on the
        // clipboard.
        binding(main).getClick().shareNowLocation();
        screen.tap("知道了");
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        // The clipboard text is decoded back into a ShareInfo. In the first point, X is the
        // longitude and Y is the latitude.
        ShareInfo shared = ShareInfoDisposeUtil.decodeData(clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        PointObject point = (PointObject) shared.getPointList().get(0);
        assertEquals(122.01, point.getX(), 1e-6);
        assertEquals(31.20, point.getY(), 1e-6);
    }

    @Test
    public void aCopiedShareCodeOpensARouteToThePoint() {
        ShareInfo share = new ShareInfo();
        share.setMsg("船长,Invite you here");
        share.setShareName("船长");
        share.setSharePhone("13911112222");
        share.setPointList(new ArrayList<>(Collections.singletonList(new PointObject(122.30, 31.05))));
        // The share code is put on the clipboard before launch, so the app finds it when the main
        // screen starts.
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class)
                .setPrimaryClip(ClipData.newPlainText("", ShareInfoDisposeUtil.encodeData(share, false)));
        MainActivity main = start(true);
        locate(31.20, 122.01, 0);
        // One second of simulated time lets the delayed clipboard check run and show its dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.dialog() instanceof ShareLocationDialog);
        // On the map, not on the login choice that finished before its second was up.
        assertSame(main, ((ContextWrapper) screen.dialog().getContext()).getBaseContext());
        screen.tap(main.getString(com.zallavia.normalsrc.R.string.confirm));
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming switches to the route tab (rbLane), which is page 1 of mScrollView.
        assertTrue(binding(main).rbLane.isChecked());
        assertEquals(1, binding(main).mScrollView.getCurrentItem());
        // Both the shared point and the own fix must appear in some GeoJSON, written as the
        // geometry's JSON prints them.
        assertTrue("route to the shared point", drawn("[122.3,31.05]") && drawn("[122.01,31.2]"));
    }

    @Test
    public void loggedInStartRefreshesUserChartListAndNations() {
        LocalSource local = new LocalSource();
        // A stale user record carrying the current token is stored after the login, so any fresh
        // user data the start fetches replaces it.
        start(true, () -> local.saveUser("{\"token\":\"" + local.getToken() + "\",\"nickname\":\"stale\"}"));
        // The test waits until the chart list is a JSON array, the nations include CN and the
        // stale nickname is gone.
        Screen.waitFor(() -> local.getEcmapList().startsWith("[") && local.getNationality().contains("CN")
                && !local.getUser().contains("stale"));
        assertTrue(local.getUser().contains(local.getToken()));
    }

    @Test
    public void withoutPhoneStateTheMapStaysCovered() {
        // start() is skipped, so no permissions are granted and no location service is bound. The
        // map is expected to stay covered, with a dialog and no map view.
        Backend.get();
        screen = Screen.launch("phone");
        screen.tap("同意");
        screen.tap("游客登录");
        MainActivity main = (MainActivity) screen.front();
        assertNotNull(screen.dialog());
        assertEquals(View.VISIBLE, binding(main).viewCoverage.getVisibility());
        assertNull(main.findViewById(R.id.mMapView));
    }

    @Test
    public void fleetLayerAsksAGuestToLogIn() {
        MainActivity main = start(false);
        // For a guest, the fleet action opens LogInDialog instead of turning on the fleet flag or
        // adding the fleet layer.
        binding(main).getClick().showFleet();
        assertTrue(screen.dialog() instanceof LogInDialog);
        assertFalse(new LocalSource().getFleet());
        assertNull(map().getStyle().getLayer(com.caldalor.maplayer.Layer.base.IDConst.LAYER_FLEET_SHIP_ID));
    }

    @Test
    public void rejectedTokenEndsTheSession() {
        LocalSource local = new LocalSource();
        // The expired token and user are stored before start, and the test passes once the app has
        // cleared both.
        local.saveToken("expired-token");
        local.saveUser("{\"token\":\"expired-token\",\"phone\":\"13900000000\"}");
        start(false);
        Screen.waitFor(() -> local.getToken().isEmpty() && local.getUser().isEmpty());
    }

    // ---- helpers ----

    /** From the first start to the main screen, as a guest or after a phone-code login. */
    private MainActivity start(boolean loggedIn) {
        return start(loggedIn, () -> { });
    }

    /** As start, running the given step after the login. */
    private MainActivity start(boolean loggedIn, Runnable afterLogin) {
        Backend.get();
        Application app = RuntimeEnvironment.getApplication();
        // withoutPhoneStateTheMapStaysCovered shows what happens without these grants.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Android hands bindService callers the binder of the service it creates
        location = Robolectric.buildService(LocationService.class).create();
        // The binder comes from the controller's own service, so bindService gets the same
        // LocationService that close() destroys.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class),
                location.get().onBind(new Intent()));
        if (loggedIn) {
            // The suffix is an int from 1000 to 9999, e.g. a random value of 0.25 gives 2250 +
            // 1000 = 3250, so parallel or repeated runs rarely reuse an account.
            String phone = "1390000" + (1000 + (int) (Math.random() * 9000));
            LogInRequest login = new LogInRequest();
            login.getCodePost(phone, "86");
            // The code is read from the backend once it has been issued for this number, and the
            // login then uses it.
            Screen.waitFor(() -> Backend.get().lastCode(phone) != null);
            login.loginByCodePost(phone, Backend.get().lastCode(phone), "86");
            // Logging in stores the user in LocalSource, and the test waits for that before going
            // on.
            Screen.waitFor(() -> !new LocalSource().getUser().isEmpty());
        }
        // Runs after the login and before the launch, so any data it stores is already there when
        // the app starts.
        afterLogin.run();
        // Logged in or not, start() always goes through the same first-start taps to reach the
        // main screen.
        screen = Screen.launch("phone");
        screen.tap("同意");
        screen.tap("游客登录");
        home = (MainActivity) screen.front();
        // Returns only once the map and its style exist, so tests can read layers and sources
        // right away.
        Screen.waitFor(() -> map() != null && map().getStyle() != null);
        return home;
    }


    /** The signed degrees a lat/lon field shows in degrees, minutes and seconds, south or west being the given letter. */
    private static double shownDms(View field, String negative) {
        assertEquals(View.VISIBLE, field.findViewById(R.id.mDFMBox).getVisibility());
        double degrees = Double.parseDouble(((TextView) field.findViewById(R.id.mDText)).getText().toString())
                + Double.parseDouble(((TextView) field.findViewById(R.id.mFText)).getText().toString()) / 60
                + Double.parseDouble(((TextView) field.findViewById(R.id.mSText)).getText().toString()) / 3600;
        return negative.contentEquals(((TextView) field.findViewById(R.id.mType)).getText()) ? -degrees : degrees;
    }

    /** Puts the camera at zoom 10 over the given point and lets the AIS polling run. */
    private void showAisAround(double lat, double lon) {
        map().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 10));
        // Up to three rounds of 6 simulated seconds, at most 18 seconds in all, are given for the
        // polling to deliver at least two ships. The loop stops early once two are drawn.
        for (int i = 0; i < 3 && features("smart_ship_layer_ship").size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        }
        Screen.waitFor(() -> features("smart_ship_layer_ship").size() >= 2);
    }

    /** Whether some GeoJSON on the map holds the given coordinate text, e.g. "[122.3,31.05]". */
    private boolean drawn(String coordinate) {
        for (com.mapbox.mapboxsdk.style.sources.Source source : map().getStyle().getSources()) {
            if (source instanceof GeoJsonSource) {
                for (Feature f : ((GeoJsonSource) source).querySourceFeatures(null)) {
                    // The match is on the geometry's JSON text, so coordinates must be written as
                    // it prints them, e.g. 122.30 as 122.3.
                    if (f.geometry() != null && f.geometry().toJson().contains(coordinate)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The value shown under the label in the ship panel's list. */
    private String shipValue(String label) {
        // The row is found by its label text, and the value comes from that row's mValue view.
        return ((TextView) screen.row(label).findViewById(R.id.mValue)).getText().toString();
    }

    /** The own track line on the map of the screen in front, or null before it is drawn. */
    private LineString historyLine() {
        // Uses the map of whichever activity is in front, not home, because the track is drawn on
        // the query screen.
        MapboxMap[] map = {null};
        ((MapView) screen.front().findViewById(R.id.mMapView)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        GeoJsonSource source = map[0] == null || map[0].getStyle() == null ? null
                : map[0].getStyle().getSourceAs("source_history_route_line_id");
        // Returns null while there is no map, style or source, or the source has no features.
        // Otherwise it returns the first feature's geometry as a line.
        return source == null || source.querySourceFeatures(null).isEmpty() ? null
                : (LineString) source.querySourceFeatures(null).get(0).geometry();
    }

    private Layer shipLayer() {
        return map().getStyle().getLayer("smart_ship_layer_ship");
    }

    private String visibility(String layerId) {
        return map().getStyle().getLayer(layerId).getVisibility().getValue();
    }

    private static FragmentMainBinding mainFragment(MainActivity main) {
        // Reads the MainFragment's binding from its root view, so the fragment must already be
        // attached.
        return DataBindingUtil.getBinding(Screen.fragment(main, MainFragment.class).getView());
    }

    private static ActivityMainBinding binding(MainActivity main) {
        return DataBindingUtil.getBinding(main.findViewById(R.id.main));
    }

    /**
     * getMapAsync delivers the map through a callback, so the looper is idled to run it and an
     * array holds the result. Returns null when home has no map view, as when the map stays
     * covered.
     */
    private MapboxMap map() {
        MapView view = home.findViewById(R.id.mMapView);
        MapboxMap[] map = {null};
        if (view != null) {
            view.getMapAsync(m -> map[0] = m);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return map[0];
    }

    private static void locate(double lat, double lon, float speed) {
        // A GPS fix with the current time is pushed through the shadow LocationManager. Idling
        // then delivers it to listeners before the caller reads the map. Speed is in metres per
        // second.
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setSpeed(speed);
        fix.setTime(System.currentTimeMillis());
        android.location.LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Where the map's symbol with the given icon stands, or null. */
    private com.mapbox.geojson.Point symbol(String icon) {
        // Returns the first feature in any GeoJSON source whose icon-image property equals the
        // icon. Null means no such symbol exists yet, which the waits rely on.
        for (com.mapbox.mapboxsdk.style.sources.Source source : map().getStyle().getSources()) {
            if (source instanceof GeoJsonSource) {
                for (Feature f : ((GeoJsonSource) source).querySourceFeatures(null)) {
                    if (f.hasProperty("icon-image") && icon.equals(f.getStringProperty("icon-image"))) {
                        return (com.mapbox.geojson.Point) f.geometry();
                    }
                }
            }
        }
        return null;
    }

    /** The features of the GeoJSON source behind the given layer, or none. */
    private List<Feature> features(String layerId) {
        Layer layer = map().getStyle().getLayer(layerId);
        // Returns an empty list when the layer does not exist yet or its source is not GeoJSON, so
        // polling callers can keep counting.
        if (layer == null || !(map().getStyle().getSource(layer.getSourceId()) instanceof GeoJsonSource)) {
            return java.util.Collections.emptyList();
        }
        return ((GeoJsonSource) map().getStyle().getSource(layer.getSourceId())).querySourceFeatures(null);
    }
}
