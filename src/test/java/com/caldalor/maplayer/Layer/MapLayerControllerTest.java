/*
 * Drives the map layer controller under Robolectric and checks what it puts into the map's sources
 * and layers: ships, fleet ships, saved points, ports, stations, buoys, tracks, warning lines and
 * areas, ranging and route drawing. Each test builds beans with the static helpers at the end and
 * passes them to a controller update method. It then runs the main looper with Screen.waitFor
 * until the named sources hold the expected number of features. Finally it asserts geometries, hit
 * tests at given LatLngs and layer visibility. The boolean overloads switch a layer off, and the
 * tests expect visibility NONE and null hit results after that. The route tests build their own
 * MapController on the harness's map, view and context.
 */
package com.caldalor.maplayer.Layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caldalor.basemap.bean.SimpleShipEntry;
import com.caldalor.basemap.utils.LatLonUtil;
import com.caldalor.basemap.utils.MyMapUtil;
import com.caldalor.maplayer.Layer.base.GesonBean;
import com.caldalor.maplayer.Layer.base.PortPointBean;
import com.caldalor.maplayer.Layer.bean.AnchorListBean;
import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.caldalor.maplayer.Layer.bean.JFleetShip;
import com.caldalor.maplayer.Layer.bean.TrackPointBean;
import com.caldalor.maplayer.Layer.bean.WarnLineEntry;
import com.google.gson.Gson;
import com.zallavia.seaonlie.Screen;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.layers.Property;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapLayerControllerTest {
    /**
     * JUnit makes a new test instance for each test method, so every test starts on a fresh
     * harness; c is the controller held by that harness, and the tests read features back through
     * h.
     */
    private final MapHarness h = new MapHarness();
    private final MapLayerController c = h.controller;

    @Test
    public void aisAndFleetShipsAreDrawnSelectedOnTapAndSwitchedOff() {
        c.updateDetailPointLayer(Arrays.asList(ais("413000001", 122.00), ais("413000002", 122.01)));
        c.updateFleetShipLayer(Arrays.asList(fleet("412000001", 30.02, 122.00), fleet("412000002", 30.02, 122.01)));
        // The update calls do not leave the features in place at once, so the main looper is run
        // until both sources hold their two ships.
        Screen.waitFor(() -> h.features("smart_ship_layer_ship").size() == 2 && h.features("source_fleet_ship_id").size() == 2);

        // MainMapFragment's tap: the ship under the point is refreshed as the selection, and the
        // controller, as the layer's PointSelectListener, puts the selection box on it.
        SimpleShipEntry tapped = c.getShipLayer().getShipFeature(new LatLng(30, 122.01));
        // All AIS ships from ais() sit on latitude 30 and are 0.01° of longitude apart, so the
        // point (30, 122.01) falls on the second ship only.
        assertEquals("413000002", tapped.getMmsi());
        // The selection box follows the refreshed ship, so its position is what checks that the
        // selection worked.
        c.getShipLayer().refresh(tapped);
        Screen.waitFor(() -> !h.withIcon("image_select_ship_box").isEmpty());
        // Geometry is (longitude, latitude): the box sits on the second AIS ship at 122.01 E, 30
        // N.
        assertEquals(Point.fromLngLat(122.01, 30), h.withIcon("image_select_ship_box").get(0).geometry());

        JFleetShip fleetTapped = c.getFleetShipLayer().getShipFeature(new LatLng(30.02, 122.00));
        assertEquals("412000001", fleetTapped.getMmsi());
        c.getFleetShipLayer().refresh(fleetTapped);
        // Selecting a fleet ship moves the one box rather than adding a second, which the next
        // line counts.
        Screen.waitFor(() -> h.withIcon("image_select_ship_box").get(0).geometry().equals(Point.fromLngLat(122.00, 30.02)));
        assertEquals(1, h.withIcon("image_select_ship_box").size());

        // The layer switches (shipLocation, showFleet) hide the ships, and a hidden ship is not hit.
        c.updateDetailPointLayer(false);
        c.updateFleetShipLayer(false);
        assertEquals(Property.NONE, h.visibility("smart_ship_layer_ship"));
        assertEquals(Property.NONE, h.visibility("layer_fleet_ship_id"));
        // Hidden layers also stop answering taps, so the same points that hit before now give
        // null.
        assertNull(c.getShipLayer().getShipFeature(new LatLng(30, 122.01)));
        assertNull(c.getFleetShipLayer().getShipFeature(new LatLng(30.02, 122.00)));

        c.clearSelectSymbolManager();
        assertTrue(h.withIcon("image_select_ship_box").isEmpty());
    }

    @Test
    public void savedPointsPortsStationsAndBuoysAnswerTapsAndSwitchOff() {
        // Each kind of point has its own latitude row, 30.00, 30.01, 30.02 and 30.03, with two
        // points 0.01° apart, so every tap below can hit one point in one layer only.
        c.updateCollectPointLayer(Arrays.asList(collect("c1", 122.00), collect("c2", 122.01)));
        c.updatePortPointLayer(Arrays.asList(port("P1", 122.00), port("P2", 122.01)), true);
        c.updateGaugingStationLayer(Arrays.asList(poi("G1", 122.00, 30.02), poi("G2", 122.01, 30.02)), true);
        c.updateCJBuoyLayer(Arrays.asList(poi("B1", 122.00, 30.03), poi("B2", 122.01, 30.03)), true);
        Screen.waitFor(() -> h.features("source_collection_id").size() == 2 && h.features("source_sos_user_id").size() == 2
                && h.features("source_gaugingstation_route_point_id").size() == 2
                && h.features("source_cjbuoy_route_point_id").size() == 2);

        CollectEntry point = c.getCollectPointLayer().getCollectEntry(new LatLng(30.00, 122.01));
        assertEquals("c2", point.getId());
        // pointToGem takes latitude first, but the stored text is longitude first, and the double
        // 30.0 keeps its decimal: collect("c2", 122.01) gives "POINT(122.01 30.0)".
        assertEquals("POINT(122.01 30.0)", point.getGeom());
        PortPointBean port = c.getPortPointLayer().getSoSRequest(new LatLng(30.01, 122.00));
        assertEquals("P1", port.getId());
        assertEquals("POINT(122.0 30.01)", port.getGeom());
        assertEquals("G2", c.getGaugingStationLayer().getNavigationInfo(new LatLng(30.02, 122.01)).getId());
        assertEquals("B1", c.getCJBuoyLayer().getNavigationInfo(new LatLng(30.03, 122.00)).getId());

        c.updateCollectPointLayer(false);
        c.updatePortPointLayer(false);
        c.updateGaugingStationLayer(false);
        c.updateCJBuoyLayer(false);
        assertNull(c.getCollectPointLayer().getCollectEntry(new LatLng(30.00, 122.01)));
        assertNull(c.getPortPointLayer().getSoSRequest(new LatLng(30.01, 122.00)));
        assertNull(c.getGaugingStationLayer().getNavigationInfo(new LatLng(30.02, 122.01)));
        assertNull(c.getCJBuoyLayer().getNavigationInfo(new LatLng(30.03, 122.00)));
        // Switching the layer off also clears the controller's own flag, not just the map
        // visibility.
        assertFalse(c.isShowCollectPointLayer());
    }

    @Test
    public void tracksRoutesAndWarningsAreDrawnAndSwitchedOff() {
        boolean[] loaded = new boolean[1];
        // The layer is switched on before any data arrives, and the runnable passed with the data
        // marks when loading has finished.
        c.updateTrackLayer(true);
        c.updateTrackLayer(track(3, 30.0), () -> loaded[0] = true);
        // The own wake is fed on each location fix with the whole list so far.
        c.updateTailTrackLayer(track(2, 30.01));
        // The second call carries the whole list, so the tail source is expected to hold one line
        // of 3 points, not 2 plus 3.
        c.updateTailTrackLayer(track(3, 30.01));
        c.updateWarnLineLayer(Arrays.asList(warn("W1", "30.02"), warn("W2", "30.03")));
        // The port-inquiry ring, built as MainMapFragment.calculatePoint does.
        GesonBean ring = new GesonBean();
        // 185.2 km is 100 nautical miles, so the ring is built around the point at 30 N, 122 E
        // from a start angle of 0 to 360; it is turned into polygon geometry text and passed in as
        // a GesonBean.
        ring.setGson(LatLonUtil.polygonToGem(new Gson().toJson(MyMapUtil.calculatePoints(30, 122, 185.2, 65, 0, 360))));
        c.updateAnchorWarningLayer(ring);
        // The first point is repeated at the end, which closes the ring for a single polygon
        // feature.
        c.updateSeawayLayer(Arrays.asList(Point.fromLngLat(122, 30.04), Point.fromLngLat(122.02, 30.04),
                Point.fromLngLat(122.02, 30.05), Point.fromLngLat(122, 30.04)));
        Screen.waitFor(() -> loaded[0] && h.features("SOURCE_TAIL_TRACK_ID").size() == 1
                && h.features("source_yp_warn_line").size() == 2
                && h.features("source_anchor_warning_area_id").size() == 1
                && h.features("source_seaway_area_id").size() == 1);

        assertEquals(3, ((LineString) h.features("source_track_line_id").get(0).geometry()).coordinates().size());
        assertEquals(3, ((LineString) h.features("SOURCE_TAIL_TRACK_ID").get(0).geometry()).coordinates().size());
        // Warning lines keep the order they were given in: feature 1 is W2, whose text
        // "LINESTRING(122 30.03,122.01 30.03)" gives these two points.
        assertEquals(Arrays.asList(Point.fromLngLat(122, 30.03), Point.fromLngLat(122.01, 30.03)),
                ((LineString) h.features("source_yp_warn_line").get(1).geometry()).coordinates());
        List<Point> ring185km = ((Polygon) h.features("source_anchor_warning_area_id").get(0).geometry()).coordinates().get(0);
        // The polygon ring must be closed, so its first and last points are equal.
        assertEquals(ring185km.get(0), ring185km.get(ring185km.size() - 1));
        // 100 nm at 60 nm per degree of latitude is about 1.666°, so a first point near 31.666
        // puts the ring's start due north of the 30° centre.
        assertEquals(31.666, ring185km.get(0).latitude(), 0.01);

        c.updateTrackLayer(false);
        c.updateTailTrackLayer(false);
        c.updateWarnLineLayer(false);
        assertEquals(Property.NONE, h.visibility("layer_track_line_id"));
        assertEquals(Property.NONE, h.visibility("LAYER_TAIL_TRACK_ID"));
        assertEquals(Property.NONE, h.visibility("layer_yp_warn_line"));
    }

    @Test
    public void rangingMeasuresEachLegAndWithdrawsTheLastPoint() {
        // Each tapped point is a new ranging vertex: the legs are north along 122 E, then east
        // along 31 N.
        c.updateDistanceSimpleLayerNov(new LatLng(30, 122));
        c.updateDistanceSimpleLayerNov(new LatLng(31, 122));
        c.updateDistanceSimpleLayerNov(new LatLng(31, 123));
        Screen.waitFor(() -> h.features("source_distance_dot_id_range").size() == 3);

        List<String> legs = new ArrayList<>();
        for (Feature f : h.features("source_distance_text_id_range")) legs.add(f.getStringProperty("text-field"));
        // Leg 1 spans one degree of latitude, about 60 nm, on course 000.0°. Leg 2 spans one
        // degree of longitude at 31 N, about 60 × cos 31° ≈ 51.4 nm, reported as 51.5. Its
        // great-circle course starts just north of east, 089.8°.
        assertEquals(Arrays.asList("000.0°- 60.1nm", "089.8°- 51.5nm"), legs);
        assertEquals(3, ((LineString) h.features("source_distance_line_id_range").get(0).geometry()).coordinates().size());
        // The total label sits on the last vertex tapped.
        assertEquals(Point.fromLngLat(123, 31), h.features("source_distance_total_id_range").get(0).geometry());

        c.withDrawDistanceNov();
        Screen.waitFor(() -> h.features("source_distance_dot_id_range").size() == 2);
        // Withdrawing drops the last vertex and its leg label, so three dots become two and the
        // two labels become one.
        assertEquals(1, h.features("source_distance_text_id_range").size());
    }

    @Test
    public void routeIsDrawnFromTappedPointsAndItsVertexAnswersATap() {
        MapController mapController = new MapController(h.map, h.mapView, h.context);
        List<List<LatLng>> finished = new ArrayList<>();
        int[] clicked = {-1};
        mapController.setOnControllerListener(new MapController.ControllerListener() {
            @Override
            public void drawRouteSymbolClick(com.mapbox.mapboxsdk.plugins.annotation.Symbol symbol, int position) {
                clicked[0] = position;
            }

            @Override
            public void drawRouteFinish(List<LatLng> latLngList) {
                // The list is copied so each finished route keeps the points it had at that call.
                finished.add(new ArrayList<>(latLngList));
            }

            @Override
            public void palceSelect(String id) {
            }
        });

        mapController.drawRoute(new LatLng(30, 122));
        mapController.drawRoute(new LatLng(30, 122.02));
        mapController.drawRoute(new LatLng(30.02, 122.02));

        // The listener is called as points are added; the last call holds the full three-point
        // route.
        List<LatLng> route = finished.get(finished.size() - 1);
        assertEquals(Arrays.asList(new LatLng(30, 122), new LatLng(30, 122.02), new LatLng(30.02, 122.02)), route);
        // With three points there is one start icon, one centre icon for the middle vertex, and an
        // end icon on the last tap.
        assertEquals(1, h.withIcon("icon_point_route_start").size());
        assertEquals(1, h.withIcon("icon_point_route_center").size());
        assertEquals(Point.fromLngLat(122.02, 30.02), h.withIcon("icon_point_route_end").get(0).geometry());

        // While the course is corrected the vertices take taps; the middle one is index 1.
        mapController.isRoutePointCanClick(true);
        // The tap is turned into screen coordinates through the map's projection so it lands on
        // the middle vertex.
        h.map.performMapClick(h.map.getProjection().toScreenLocation(new LatLng(30, 122.02)));
        assertEquals(1, clicked[0]);

        mapController.withDrawRoute();
        // Withdrawing removes the last point, so the route shrinks to 2 points and no centre
        // vertex is left.
        assertEquals(2, finished.get(finished.size() - 1).size());
        assertTrue(h.withIcon("icon_point_route_center").isEmpty());
    }

    /** Moving the picked route point after that end point was withdrawn keeps the route as it is. */
    @Test
    public void movingAWithdrawnEndPointKeepsTheRoute() {
        MapController mapController = new MapController(h.map, h.mapView, h.context);
        mapController.drawRoute(new LatLng(30, 122));
        mapController.drawRoute(new LatLng(30, 122.02));
        mapController.drawRoute(new LatLng(30.02, 122.02));
        mapController.isRoutePointCanClick(true);
        // The end vertex at (30.02, 122.02) is picked and then withdrawn by the next call.
        h.map.performMapClick(h.map.getProjection().toScreenLocation(new LatLng(30.02, 122.02)));
        mapController.withDrawRoute();

        mapController.routeSymbolChange(new LatLng(30.01, 122.03));
        // After the picked point was removed, moving it changes nothing: the start stays at 122 E,
        // 30 N, and the end is now the former middle point.
        assertEquals(Point.fromLngLat(122, 30), h.withIcon("icon_point_route_start").get(0).geometry());
        assertEquals(Point.fromLngLat(122.02, 30), h.withIcon("icon_point_route_end").get(0).geometry());
    }

    @Test
    public void aShipsHullLiesAheadAndToPortOfAnAntennaNearTheSternAndStarboard() {
        // Heading east with the antenna 20 m from the stern and 5 m from the starboard (south)
        // side of a 100 m by 20 m hull: the hull's centre is east and north of it.
        SimpleShipEntry ship = ais("413000003", 122.00);
        // Bow 80 plus stern 20 makes a 100 m hull, and port 15 plus starboard 5 makes it 20 m
        // wide. On course 090 from ais(), the centre is 50 − 20 = 30 m east of the antenna and 10
        // − 5 = 5 m north.
        ship.setToBow(80);
        ship.setToStern(20);
        ship.setToPort(15);
        ship.setToStarboard(5);
        c.updateDetailPointLayer(Arrays.asList(ship));
        Screen.waitFor(() -> h.features("smart_ship_layer_real_shap").size() == 1);
        List<Point> outline = ((LineString) h.features("smart_ship_layer_real_shap").get(0).geometry()).coordinates();
        double lat = 0;
        double lon = 0;
        // The bow, its two shoulders and the two stern corners: their mean is the centre's latitude.
        for (Point p : outline.subList(1, outline.size())) {
            // The five points after the first are averaged by dividing each by 5, so the outline
            // is expected to hold six points.
            lat += p.latitude() / 5;
            lon += p.longitude() / 5;
        }
        assertTrue(lat + " north of the antenna", lat > 30);
        assertTrue(lon + " east of the antenna", lon > 122);
    }

    /**
     * Ships lie on latitude 30 at the given longitude, heading 90° (east) at speed 5; location
     * text is longitude first.
     */
    private static SimpleShipEntry ais(String mmsi, double lon) {
        SimpleShipEntry e = new SimpleShipEntry();
        e.setMmsi(mmsi);
        e.setLocation("POINT(" + lon + " 30)");
        e.setCnName("船" + mmsi);
        e.setTypeId(30);
        e.setSpeedOverGround(5);
        e.setCourseOverGround(90);
        return e;
    }

    /**
     * Fleet ships take latitude and longitude as numbers, not as location text.
     */
    private static JFleetShip fleet(String mmsi, double lat, double lon) {
        JFleetShip s = new JFleetShip();
        s.setMmsi(mmsi);
        s.setName("船队" + mmsi);
        s.setLat(lat);
        s.setLon(lon);
        s.setColor("ff0000");
        return s;
    }

    private static CollectEntry collect(String id, double lon) {
        CollectEntry e = new CollectEntry();
        e.setId(id);
        e.setName(id);
        e.setPointType(1);
        // Latitude 30.0 keeps collected points on their own row, apart from ports, stations and
        // buoys.
        e.setGeom(LatLonUtil.pointToGem(30.0, lon));
        return e;
    }

    private static PortPointBean port(String id, double lon) {
        PortPointBean p = new PortPointBean();
        p.setId(id);
        p.setName(id);
        p.setEnName(id);
        p.setGeom(LatLonUtil.pointToGem(30.01, lon));
        // The centre point is set to the same text as the geometry.
        p.setCenterPoint(p.getGeom());
        return p;
    }

    private static AnchorListBean poi(String id, double lon, double lat) {
        AnchorListBean b = new AnchorListBean();
        b.setId(id);
        b.setName(id);
        b.setGeom(LatLonUtil.pointToGem(lat, lon));
        b.setCenterPoint(b.getGeom());
        return b;
    }

    /**
     * Builds n points on one latitude, each 0.01° further east and one minute (60000 ms) later
     * than the last, with the index as text.
     */
    private static List<TrackPointBean> track(int n, double lat) {
        List<TrackPointBean> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            TrackPointBean p = new TrackPointBean();
            p.setTraceIndex(String.valueOf(i));
            p.setLat(lat);
            p.setLon(122 + i * 0.01);
            p.setSpeedOverGround(6);
            p.setCourseOverGround(90);
            p.setTime(String.valueOf(1700000000000L + i * 60000L));
            list.add(p);
        }
        return list;
    }

    private static WarnLineEntry warn(String id, String lat) {
        WarnLineEntry w = new WarnLineEntry();
        w.setId(id);
        w.setName(id);
        w.setColor("#ff0000");
        // Geometry text is longitude first: both ends lie on the given latitude, at 122 E and
        // 122.01 E.
        w.setGeom("LINESTRING(122 " + lat + ",122.01 " + lat + ")");
        return w;
    }
}
