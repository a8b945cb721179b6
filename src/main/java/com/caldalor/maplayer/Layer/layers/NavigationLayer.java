/*
 * Draws notices as points, lines and filled areas from each record's WKT geometry, plus one label
 * layer for their titles. createGeoJson sorts records by WKT prefix into four collections and
 * builds label features whose anchor and rotation are stored per feature; updateLayer reads the
 * collections by index and creates one layer per kind the first time, stacking text over points
 * over lines over areas. Every feature carries the whole record serialized by Gson, so a hit from
 * getFeature holds the record's fields. setVisibility and the inherited layerVisible flag show or
 * hide all four layers together.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.RectF;

import com.caldalor.architecture.utils.Log;
import com.caldalor.architecture.utils.wkt.LineStringObject;
import com.caldalor.architecture.utils.wkt.PointObject;
import com.caldalor.architecture.utils.wkt.PolygonObject;
import com.caldalor.architecture.utils.wkt.WKT;
import com.caldalor.basemap.utils.MapUtil;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.bean.JNavigationInformation;
import com.caldalor.maplayer.R;
import com.caldalor.maplayer.utils.LayerSimpleUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 航行通告图层：按 WKT 几何画点、线、面，标题标在点下、线段中点（沿线方向）或面中心。
 */
public class NavigationLayer extends AbstractLayer<JNavigationInformation> {
    private static final String TAG = "NavigationLayer";

    /**
     * Style image for the yellow dot drawn at point notices.
     */
    private static final String IMAGE_DOT_ID = "image_j_navigation_dot_id";
    /**
     * Each geometry kind has its own source and layer id; the text source holds the labels of all
     * three kinds.
     */
    private static final String SOURCE_POINT_ID = "source_j_navigation_point_id";
    private static final String SOURCE_LINE_ID = "source_j_navigation_line_id";
    private static final String SOURCE_AREA_ID = "source_j_navigation_area_id";
    private static final String SOURCE_TEXT_ID = "source_j_navigation_text_id";
    private static final String LAYER_POINT_ID = "layer_j_navigation_point_id";
    private static final String LAYER_LINE_ID = "layer_j_navigation_line_id";
    private static final String LAYER_AREA_ID = "layer_j_navigation_area_id";
    private static final String LAYER_TEXT_ID = "layer_j_navigation_text_id";

    public NavigationLayer(MapboxMap map, Context context) {
        // The map and context are set before init() so any override it reaches can use them.
        this.mMap = map;
        this.mContext = context;
        init();
    }

    @Override
    protected boolean loadSubSource() {
        if (mMap == null || mMap.getStyle() == null) {
            Log.e(TAG, "加载航行通告资源文件失败:Map或者Style为空");
            return false;
        }
        // The dot is decoded only when the style lacks it, so later loads skip decoding.
        if (mMap.getStyle().getImage(IMAGE_DOT_ID) == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.layer_dot_yellow);
            mMap.getStyle().addImage(IMAGE_DOT_ID, bitmap);
        }
        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<JNavigationInformation> list) {
        // A null list yields null; an empty list yields four empty collections.
        if (list == null) {
            Log.d(TAG, "航行通告json生成失败:数据为空");
            return null;
        }
        List<Feature> pointFeatures = new ArrayList<>();
        List<Feature> lineFeatures = new ArrayList<>();
        List<Feature> areaFeatures = new ArrayList<>();
        List<Feature> textFeatures = new ArrayList<>();
        Gson gson = new Gson();
        WKT wkt = new WKT();
        for (JNavigationInformation info : list) {
            // Null records and records without geometry are skipped rather than failing the whole
            // list.
            String geom = info == null ? null : info.getGeom();
            if (LayerSimpleUtils.isEmpty(geom)) {
                continue;
            }
            // A record whose geometry cannot be read is dropped alone.
            try {
                // The WKT type is chosen by prefix; any other type, e.g. MULTIPOINT, matches no
                // branch and is dropped without a log line.
                if (geom.startsWith("POINT")) {
                    PointObject pointObject = wkt.getPOINTWktToJson(geom, 0);
                    Point point = Point.fromLngLat(pointObject.getX(), pointObject.getY());
                    pointFeatures.add(Feature.fromGeometry(point, gson.toJsonTree(info).getAsJsonObject()));
                    // A fresh tree keeps the label keys off the point feature.
                    JsonObject text = gson.toJsonTree(info).getAsJsonObject();
                    text.addProperty("text-field", info.getTitle());
                    // Point labels hang below the dot and are never rotated.
                    text.addProperty("text-anchor", "top");
                    text.addProperty("text-rotate", 0f);
                    textFeatures.add(Feature.fromGeometry(point, text));
                } else if (geom.startsWith("LINESTRING")) {
                    LineStringObject lineObject = wkt.getLINESTRINGWktToJson(geom, 0);
                    List<Point> points = new ArrayList<>();
                    List<LatLng> latLngs = new ArrayList<>();
                    // Only the first path is read; WKT pairs are (lon, lat), so p[0] is longitude
                    // and p[1] latitude, swapped for LatLng.
                    for (Double[] p : lineObject.getPaths().get(0)) {
                        points.add(Point.fromLngLat(p[0], p[1]));
                        latLngs.add(new LatLng(p[1], p[0]));
                    }
                    lineFeatures.add(Feature.fromGeometry(LineString.fromLngLats(points), gson.toJsonTree(info).getAsJsonObject()));
                    // One label at the middle of each segment, turned along it.
                    for (int i = 1; i < latLngs.size(); i++) {
                        float angle = (float) MapUtil.getBearingBetweenTwoPoint(latLngs.get(i - 1), latLngs.get(i));
                        LatLng center = MapUtil.getCenter(latLngs.get(i - 1).getLatitude(), latLngs.get(i - 1).getLongitude(),
                                latLngs.get(i).getLatitude(), latLngs.get(i).getLongitude());
                        JsonObject text = gson.toJsonTree(info).getAsJsonObject();
                        text.addProperty("text-field", info.getTitle());
                        text.addProperty("text-anchor", "bottom");
                        // A bearing of 90 gives (90 + 270) % 360 = 0 and a bearing of 0 gives 270,
                        // so each label turns with its segment; the bottom anchor puts the text
                        // beside the segment's midpoint instead of across it.
                        text.addProperty("text-rotate", (angle + 270f) % 360);
                        textFeatures.add(Feature.fromGeometry(Point.fromLngLat(center.getLongitude(), center.getLatitude()), text));
                    }
                } else if (geom.startsWith("POLYGON")) {
                    PolygonObject polygonObject = wkt.getPOLYGONWktToJson(geom, 0);
                    List<Point> ring = new ArrayList<>();
                    List<LatLng> latLngs = new ArrayList<>();
                    // Only the outer ring is drawn; any inner rings in the WKT are ignored.
                    for (Double[] p : polygonObject.getRings().get(0)) {
                        ring.add(Point.fromLngLat(p[0], p[1]));
                        latLngs.add(new LatLng(p[1], p[0]));
                    }
                    List<List<Point>> rings = new ArrayList<>();
                    rings.add(ring);
                    areaFeatures.add(Feature.fromGeometry(Polygon.fromLngLats(rings), gson.toJsonTree(info).getAsJsonObject()));
                    // The label sits at the centre MapUtil.getCenter computes from the ring's
                    // vertices, anchored on its middle.
                    LatLng center = MapUtil.getCenter(latLngs);
                    JsonObject text = gson.toJsonTree(info).getAsJsonObject();
                    text.addProperty("text-field", info.getTitle());
                    text.addProperty("text-anchor", "center");
                    text.addProperty("text-rotate", 0f);
                    textFeatures.add(Feature.fromGeometry(Point.fromLngLat(center.getLongitude(), center.getLatitude()), text));
                }
            } catch (Exception e) {
                Log.e(TAG, "航行通告几何解析失败:" + e.getMessage());
            }
        }
        // updateLayer reads these by index: 0 point, 1 line, 2 area, 3 text.
        List<FeatureCollection> collections = new ArrayList<>();
        collections.add(FeatureCollection.fromFeatures(pointFeatures));
        collections.add(FeatureCollection.fromFeatures(lineFeatures));
        collections.add(FeatureCollection.fromFeatures(areaFeatures));
        collections.add(FeatureCollection.fromFeatures(textFeatures));
        return collections;
    }

    @Override
    protected void updateLayer(List<FeatureCollection> collections) {
        // Without a style nothing can be added, so the call logs and returns before touching any
        // source.
        if (mMap == null || mMap.getStyle() == null || collections == null) {
            Log.e(TAG, "航行通告或者数据错误,更新失败");
            return;
        }
        // Top-down: text, point, line, area. Each is placed below the one made before it.
        FeatureCollection text = collections.get(3);
        if (text != null && text.features() != null) {
            addOrUpdateSource(SOURCE_TEXT_ID, text);
            // Layers are created only when missing; later calls just refresh the source data.
            if (mMap.getStyle().getLayer(LAYER_TEXT_ID) == null) {
                SymbolLayer layer = new SymbolLayer(LAYER_TEXT_ID, SOURCE_TEXT_ID);
                layer.setProperties(PropertyFactory.textField(Expression.get("text-field")));
                // Anchor and rotation are data-driven, read from the per-feature properties set in
                // createGeoJson.
                layer.setProperties(PropertyFactory.textAnchor(Expression.get("text-anchor")));
                layer.setProperties(PropertyFactory.textRotate(Expression.get("text-rotate")));
                // Map alignment keeps a rotated label turning with the map, so it stays along its
                // segment when the map is rotated.
                layer.setProperties(PropertyFactory.textRotationAlignment("map"));
                layer.setProperties(PropertyFactory.textFont(new String[]{"Lantinghei Regular"}));
                layer.setProperties(PropertyFactory.textSize(10f));
                layer.setProperties(PropertyFactory.textHaloColor("#ffffff"));
                layer.setProperties(PropertyFactory.textHaloWidth(1f));
                // Labels show from zoom 8 on, while the geometry layers show at every zoom.
                layer.setMinZoom(8f);
                layer.setMaxZoom(20f);
                // With a style layer named STANDARD_POI the labels sit right above it; otherwise
                // they go on top of the stack.
                if (mMap.getStyle().getLayer("STANDARD_POI") != null) {
                    mMap.getStyle().addLayerAbove(layer, "STANDARD_POI");
                } else {
                    mMap.getStyle().addLayer(layer);
                }
                mLayers.add(layer);
            }
        }
        FeatureCollection point = collections.get(0);
        if (point != null && point.features() != null) {
            addOrUpdateSource(SOURCE_POINT_ID, point);
            if (mMap.getStyle().getLayer(LAYER_POINT_ID) == null) {
                SymbolLayer layer = new SymbolLayer(LAYER_POINT_ID, SOURCE_POINT_ID);
                layer.setProperties(PropertyFactory.iconImage(IMAGE_DOT_ID));
                layer.setProperties(PropertyFactory.iconAllowOverlap(true));
                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                // Placed under the text layer, which the block above creates on the first call.
                mMap.getStyle().addLayerBelow(layer, LAYER_TEXT_ID);
                mLayers.add(layer);
            }
        }
        FeatureCollection line = collections.get(1);
        if (line != null && line.features() != null) {
            addOrUpdateSource(SOURCE_LINE_ID, line);
            if (mMap.getStyle().getLayer(LAYER_LINE_ID) == null) {
                LineLayer layer = new LineLayer(LAYER_LINE_ID, SOURCE_LINE_ID);
                layer.setProperties(PropertyFactory.lineColor("#FF9800"));
                layer.setProperties(PropertyFactory.lineWidth(3f));
                layer.setProperties(PropertyFactory.lineOpacity(0.6f));
                layer.setProperties(PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND));
                layer.setProperties(PropertyFactory.lineCap(Property.LINE_CAP_ROUND));
                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                // Each later layer goes under the one made just before, so this order of blocks
                // must be kept.
                mMap.getStyle().addLayerBelow(layer, LAYER_POINT_ID);
                mLayers.add(layer);
            }
        }
        FeatureCollection area = collections.get(2);
        if (area != null && area.features() != null) {
            addOrUpdateSource(SOURCE_AREA_ID, area);
            if (mMap.getStyle().getLayer(LAYER_AREA_ID) == null) {
                FillLayer layer = new FillLayer(LAYER_AREA_ID, SOURCE_AREA_ID);
                layer.setProperties(PropertyFactory.fillColor("#FF9800"));
                layer.setProperties(PropertyFactory.fillOpacity(0.3f));
                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                mMap.getStyle().addLayerBelow(layer, LAYER_LINE_ID);
                mLayers.add(layer);
            }
        }
        // Applies the stored flag to layers created in this call, so a layer hidden before data
        // arrived stays hidden.
        setVisibility(layerVisible);
    }

    /**
     * Stores the flag and applies it to every layer this instance has created.
     */
    public void setVisibility(boolean visible) {
        layerVisible = visible;
        for (Layer layer : mLayers) {
            if (layerVisible) {
                layer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            } else {
                layer.setProperties(PropertyFactory.visibility(Property.NONE));
            }
        }
    }

    @Override
    public List<Feature> getFeature(LatLng latLng) {
        if (mMap == null || latLng == null) {
            return null;
        }
        PointF pointF = mMap.getProjection().toScreenLocation(latLng);
        // A 4 x 4 px box around the tapped screen point, limited to this layer's four layers.
        RectF rectF = new RectF(pointF.x - 2, pointF.y - 2, pointF.x + 2, pointF.y + 2);
        return mMap.queryRenderedFeatures(rectF, getLayerIds());
    }

    @Override
    public String[] getLayerIds() {
        // Top layer first; this order only filters the query.
        return new String[]{LAYER_TEXT_ID, LAYER_POINT_ID, LAYER_LINE_ID, LAYER_AREA_ID};
    }
}
