/*
 * Builds a collision-avoidance sweep around own ship from the first ScanInfo: two dashed rings, a
 * heading line to the outer ring with dots where it crosses both rings, and a filled sector
 * opening clockwise from the heading. Radii and sector angle come from the indices
 * MapConfigManager stores, and every vertex is made by MapUtil.getDesPointOfCrsAndDist from the
 * ship position along a bearing and distance. createGeoJson returns points, lines and sector at
 * fixed indices, and updateLayer stacks them below the own-ship layer. The sweep is only drawn;
 * getFeature never reports a hit.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;

import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.utils.MapConfigManager;
import com.caldalor.basemap.utils.MapUtil;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.base.IDConst;
import com.caldalor.maplayer.Layer.bean.scan.ScanInfo;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 避碰扫掠图：以本船为中心，按避碰设置画出外圈 R3、内圈 R2 两个安全圈，
 * 以及从船首向起顺时针张开 θ 度、半径 R1 的扇形，船首向线与两圈交点处画圆点。
 * 半径档位取 MapConfigManager.SAFE_RADIUS（前两档单位为米，其余为海里），
 * 角度取 SAFE_SECTOR_DEGREES。
 */
public class ScanLayer extends AbstractLayer<ScanInfo> {
    private static final String TAG = "ScanLayer";
    /**
     * Meters in one nautical mile, used to turn nmi radius settings into meters.
     */
    private static final double METERS_PER_NMI = 1852.0;
    // 圆弧按每 5 度取一个点
    private static final int ARC_STEP = 5;

    /**
     * The map view is not needed to draw; the parameter keeps the constructor shape of the other
     * view-aware layers.
     */
    public ScanLayer(MapboxMap map, Context context, MapView mapView) {
        // The map and context are set before init() so any override it reaches can use them.
        this.mMap = map;
        this.mContext = context;
        init();
    }

    @Override
    protected boolean loadSubSource() {
        // No images are needed, so the only check is that a style exists.
        if (mMap == null || mMap.getStyle() == null) {
            Log.e(TAG, "加载扫掠图资源文件失败:Map或者Style为空");
            return false;
        }
        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<ScanInfo> list) {
        // Only the first record is used; later entries in the list are ignored.
        if (list == null || list.isEmpty() || list.get(0) == null) {
            return null;
        }
        ScanInfo info = list.get(0);

        int radiusIndex = MapConfigManager.getInstance().getSafeRadiusCurrentIndex(mContext);
        int degreeIndex = MapConfigManager.getInstance().getSafeDrgreesCurrentIndex(mContext);
        // A stored index outside the table falls back to entry 3 for radii and entry 7 for degrees
        // rather than throwing.
        if (radiusIndex < 0 || radiusIndex >= MapConfigManager.SAFE_RADIUS.length) {
            radiusIndex = 3;
        }
        if (degreeIndex < 0 || degreeIndex >= MapConfigManager.SAFE_SECTOR_DEGREES.length) {
            degreeIndex = 7;
        }
        // "R1,R2,R3": sector radius, inner circle, outer circle.
        String[] values = MapConfigManager.SAFE_RADIUS[radiusIndex].split(",");
        // Entries 0 and 1 are already in meters; later ones are in nmi, so a value of 0.5 becomes
        // 0.5 * 1852 = 926 m.
        double unit = radiusIndex < 2 ? 1.0 : METERS_PER_NMI;
        double sectorRadius = Double.parseDouble(values[0]) * unit;
        double innerRadius = Double.parseDouble(values[1]) * unit;
        double outerRadius = Double.parseDouble(values[2]) * unit;
        int sectorDegree = MapConfigManager.SAFE_SECTOR_DEGREES[degreeIndex];

        double lat = info.getLat();
        double lon = info.getLon();
        // Brings any heading into [0, 360): -30 gives ((-30 % 360) + 360) % 360 = 330, and 370
        // gives 10.
        double bearing = ((info.getBearing() % 360) + 360) % 360;

        List<Feature> lineFeatures = new ArrayList<>();
        // Outer ring first, then inner; both go to the dashed line layer.
        lineFeatures.add(Feature.fromGeometry(LineString.fromLngLats(circle(lon, lat, outerRadius))));
        lineFeatures.add(Feature.fromGeometry(LineString.fromLngLats(circle(lon, lat, innerRadius))));
        // 船首向线：本船到外圈
        LatLng innerCross = MapUtil.getDesPointOfCrsAndDist(lon, lat, bearing, innerRadius);
        LatLng outerCross = MapUtil.getDesPointOfCrsAndDist(lon, lat, bearing, outerRadius);
        List<Point> headLine = new ArrayList<>();
        headLine.add(Point.fromLngLat(lon, lat));
        headLine.add(Point.fromLngLat(outerCross.getLongitude(), outerCross.getLatitude()));
        lineFeatures.add(Feature.fromGeometry(LineString.fromLngLats(headLine)));

        List<Feature> pointFeatures = new ArrayList<>();
        pointFeatures.add(Feature.fromGeometry(Point.fromLngLat(innerCross.getLongitude(), innerCross.getLatitude())));
        pointFeatures.add(Feature.fromGeometry(Point.fromLngLat(outerCross.getLongitude(), outerCross.getLatitude())));

        // 扇形：从船首向顺时针扫过 sectorDegree 度，角度为 0 时不画
        List<Feature> arcFeatures = new ArrayList<>();
        // A zero radius is skipped as well, leaving an empty sector collection.
        if (sectorDegree > 0 && sectorRadius > 0) {
            List<Point> ring = new ArrayList<>();
            ring.add(Point.fromLngLat(lon, lat));
            // Steps every 5 degrees below sectorDegree, then adds the exact end bearing; for 12
            // degrees that is 0, 5, 10 and then 12.
            for (int d = 0; d < sectorDegree; d += ARC_STEP) {
                LatLng p = MapUtil.getDesPointOfCrsAndDist(lon, lat, (bearing + d) % 360, sectorRadius);
                ring.add(Point.fromLngLat(p.getLongitude(), p.getLatitude()));
            }
            LatLng last = MapUtil.getDesPointOfCrsAndDist(lon, lat, (bearing + sectorDegree) % 360, sectorRadius);
            ring.add(Point.fromLngLat(last.getLongitude(), last.getLatitude()));
            // Returning to the centre closes the ring, as a GeoJSON polygon needs; for 12 degrees
            // the ring is the centre, four arc points and the centre again.
            ring.add(Point.fromLngLat(lon, lat));
            List<List<Point>> rings = new ArrayList<>();
            rings.add(ring);
            arcFeatures.add(Feature.fromGeometry(Polygon.fromLngLats(rings)));
        }

        // updateLayer reads these by index: 0 points, 1 lines, 2 sector.
        List<FeatureCollection> collections = new ArrayList<>();
        collections.add(FeatureCollection.fromFeatures(pointFeatures));
        collections.add(FeatureCollection.fromFeatures(lineFeatures));
        collections.add(FeatureCollection.fromFeatures(arcFeatures));
        return collections;
    }

    /**
     * A closed ring of the given radius in meters around (lon, lat).
     */
    private List<Point> circle(double lon, double lat, double radius) {
        List<Point> points = new ArrayList<>();
        // d runs from 0 to 360 inclusive, giving 73 points; the last uses 360 % 360 = 0 and so
        // repeats the first point, closing the ring.
        for (int d = 0; d <= 360; d += ARC_STEP) {
            LatLng p = MapUtil.getDesPointOfCrsAndDist(lon, lat, d % 360, radius);
            points.add(Point.fromLngLat(p.getLongitude(), p.getLatitude()));
        }
        return points;
    }

    @Override
    protected void updateLayer(List<FeatureCollection> collections) {
        // Returns silently when the map, style or data is missing.
        if (mMap == null || mMap.getStyle() == null || collections == null) {
            return;
        }
        // Drawn right below the own-ship placeholder: points over lines over the sector.
        FeatureCollection point = collections.get(0);
        if (point != null && point.features() != null) {
            addOrUpdateSource(IDConst.SOURCE_SCAN_POINT_ID, point);
            if (mMap.getStyle().getLayer(IDConst.LAYER_SCAN_POINT_ID) == null) {
                CircleLayer layer = new CircleLayer(IDConst.LAYER_SCAN_POINT_ID, IDConst.SOURCE_SCAN_POINT_ID);
                layer.setProperties(PropertyFactory.circleColor("#53c8ff"));
                layer.setProperties(PropertyFactory.circleOpacity(1f));
                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                // With a style layer named STANDARD_OWN the dots sit just under it; otherwise they
                // go on top of the stack.
                if (mMap.getStyle().getLayer("STANDARD_OWN") != null) {
                    mMap.getStyle().addLayerBelow(layer, "STANDARD_OWN");
                } else {
                    mMap.getStyle().addLayer(layer);
                }
                mLayers.add(layer);
            }
        }
        FeatureCollection line = collections.get(1);
        if (line != null && line.features() != null) {
            addOrUpdateSource(IDConst.SOURCE_SCAN_LINE_ID, line);
            if (mMap.getStyle().getLayer(IDConst.LAYER_SCAN_LINE_ID) == null) {
                LineLayer layer = new LineLayer(IDConst.LAYER_SCAN_LINE_ID, IDConst.SOURCE_SCAN_LINE_ID);
                layer.setProperties(PropertyFactory.lineColor("#9B9B9B"));
                layer.setProperties(PropertyFactory.lineWidth(1.5f));
                // Dashes of 4 and gaps of 2, in units of line width.
                layer.setProperties(PropertyFactory.lineDasharray(new Float[]{4f, 2f}));
                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                // Each later layer is placed under the one made before it, so the point layer must
                // exist before this one is added.
                mMap.getStyle().addLayerBelow(layer, IDConst.LAYER_SCAN_POINT_ID);
                mLayers.add(layer);
            }
        }
        FeatureCollection arc = collections.get(2);
        if (arc != null && arc.features() != null) {
            addOrUpdateSource(IDConst.SOURCE_SCAN_ARC_ID, arc);
            if (mMap.getStyle().getLayer(IDConst.LAYER_SCAN_ARC_ID) == null) {
                FillLayer layer = new FillLayer(IDConst.LAYER_SCAN_ARC_ID, IDConst.SOURCE_SCAN_ARC_ID);
                layer.setProperties(PropertyFactory.fillColor("#53c8ff"));
                layer.setProperties(PropertyFactory.fillOpacity(0.3f));
                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                mMap.getStyle().addLayerBelow(layer, IDConst.LAYER_SCAN_LINE_ID);
                mLayers.add(layer);
            }
        }
    }

    @Override
    public List<Feature> getFeature(LatLng latLng) {
        // Null is always returned, so a tap never selects part of the sweep.
        return null;
    }

    @Override
    public String[] getLayerIds() {
        return new String[]{IDConst.LAYER_SCAN_POINT_ID, IDConst.LAYER_SCAN_LINE_ID, IDConst.LAYER_SCAN_ARC_ID};
    }
}
