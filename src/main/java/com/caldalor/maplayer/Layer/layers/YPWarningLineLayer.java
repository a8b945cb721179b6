/*
 * Turns warning-line records into two GeoJSON feature collections and draws them on the map style
 * as a coloured line layer and a rotated text layer. createGeoJson parses each record's WKT
 * LINESTRING into points. It builds one line feature carrying the colour, and one point feature at
 * the middle segment carrying name, colour and rotation. updateLayer pushes both collections into
 * their sources and creates each layer only the first time. Created layers are kept in the
 * inherited mLayers, so setVisibility switches them together, and every update re-applies the
 * stored visibility.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;

import com.caldalor.architecture.utils.Log;
import com.caldalor.architecture.utils.wkt.LineStringObject;
import com.caldalor.architecture.utils.wkt.WKT;
import com.caldalor.basemap.utils.MapUtil;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.base.IDConst;
import com.caldalor.maplayer.Layer.bean.WarnLineEntry;
import com.caldalor.maplayer.utils.LayerSimpleUtils;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 预警线图层：每条预警线按自身颜色画线，名称沿线标在中间一段的中点。
 */
public class YPWarningLineLayer extends AbstractLayer<WarnLineEntry> {
    private static final String TAG = "YPWarningLineLayer";
    private static final String DEFAULT_COLOR = "#FF0000";

    /**
     * Stores map and context before calling the inherited init(), so both are set for whatever
     * init does.
     */
    public YPWarningLineLayer(MapboxMap map, Context context) {
        this.mMap = map;
        this.mContext = context;
        init();
    }

    /**
     * Needs no images or other style resources, so it only checks that the map and its style
     * exist; false reports the failure.
     */
    @Override
    protected boolean loadSubSource() {
        if (mMap == null || mMap.getStyle() == null) {
            Log.e(TAG, "加载预警线资源文件失败:Map或者Style为空");
            return false;
        }
        return true;
    }

    /**
     * Returns null for a null list and otherwise always two collections, which may be empty. A
     * record is skipped when null, without geometry, not starting with LINESTRING, or with fewer
     * than two points; a parse error skips only that record.
     */
    @Override
    protected List<FeatureCollection> createGeoJson(List<WarnLineEntry> list) {
        if (list == null) {
            return null;
        }
        List<Feature> lineFeatures = new ArrayList<>();
        List<Feature> nameFeatures = new ArrayList<>();
        WKT wkt = new WKT();
        for (WarnLineEntry entry : list) {
            if (entry == null || LayerSimpleUtils.isEmpty(entry.getGeom()) || !entry.getGeom().startsWith("LINESTRING")) {
                continue;
            }
            try {
                LineStringObject lineObject = wkt.getLINESTRINGWktToJson(entry.getGeom(), 0);
                List<Point> points = new ArrayList<>();
                // Only the first path of the parsed line is used, and each coordinate pair is read
                // as longitude then latitude.
                for (Double[] p : lineObject.getPaths().get(0)) {
                    points.add(Point.fromLngLat(p[0], p[1]));
                }
                // A line needs two points, and the middle-segment lookup below needs i - 1 to be
                // at least 0: with one point i would be 0.
                if (points.size() < 2) {
                    continue;
                }
                // An empty colour falls back to red, and the label reuses the line's colour.
                String color = LayerSimpleUtils.isEmpty(entry.getColor()) ? DEFAULT_COLOR : entry.getColor();
                JsonObject lineProperties = new JsonObject();
                // These property names must match the Expression.get keys in updateLayer, or the
                // per-feature styling finds nothing.
                lineProperties.addProperty("line-color", color);
                lineFeatures.add(Feature.fromGeometry(LineString.fromLngLats(points), lineProperties));

                // The name goes on the middle segment: with 5 points, segment 2-3.
                int i = points.size() / 2;
                // Indices i - 1 and i bracket the middle: with 4 points i is 2, giving the segment
                // points[1] to points[2].
                LatLng start = new LatLng(points.get(i - 1).latitude(), points.get(i - 1).longitude());
                LatLng end = new LatLng(points.get(i).latitude(), points.get(i).longitude());
                // Bearing from the segment's start to its end, used for the label rotation.
                float angle = (float) MapUtil.getBearingBetweenTwoPoint(start, end);
                LatLng center = MapUtil.getCenter(start.getLatitude(), start.getLongitude(), end.getLatitude(), end.getLongitude());
                JsonObject nameProperties = new JsonObject();
                nameProperties.addProperty("text-field", entry.getName());
                nameProperties.addProperty("text-color", color);
                // Turns the text by the bearing plus 270, that is minus 90, kept below 360: a
                // bearing of 90 gives 0 and one of 30 gives 300.
                nameProperties.addProperty("text-rotate", (angle + 270f) % 360);
                // The label point is built longitude first, the GeoJSON order.
                nameFeatures.add(Feature.fromGeometry(Point.fromLngLat(center.getLongitude(), center.getLatitude()), nameProperties));
            } catch (Exception e) {
                Log.e(TAG, "预警线解析失败:" + e.getMessage());
            }
        }
        // Index 0 holds the lines and index 1 the names.
        List<FeatureCollection> collections = new ArrayList<>();
        collections.add(FeatureCollection.fromFeatures(lineFeatures));
        collections.add(FeatureCollection.fromFeatures(nameFeatures));
        return collections;
    }

    /**
     * Expects the two-element list from createGeoJson: get(1) holds the names and get(0) the
     * lines. Names are handled first because the line layer is inserted below the name layer by
     * its id, so that layer must already be in the style.
     */
    @Override
    protected void updateLayer(List<FeatureCollection> collections) {
        if (mMap == null || mMap.getStyle() == null || collections == null) {
            return;
        }
        FeatureCollection names = collections.get(1);
        if (names != null && names.features() != null) {
            // Source data is replaced on every call, while the layer is created only once and then
            // keeps reading the new data.
            addOrUpdateSource(IDConst.SOURCE_YP_WARN_LINE_NAME, names);
            if (mMap.getStyle().getLayer(IDConst.LAYER_YP_WARN_LINE_NAME) == null) {
                SymbolLayer layer = new SymbolLayer(IDConst.LAYER_YP_WARN_LINE_NAME, IDConst.SOURCE_YP_WARN_LINE_NAME);
                // Text, colour and rotation come per feature from the properties set in
                // createGeoJson.
                layer.setProperties(PropertyFactory.textField(Expression.get("text-field")));
                layer.setProperties(PropertyFactory.textColor(Expression.get("text-color")));
                layer.setProperties(PropertyFactory.textRotate(Expression.get("text-rotate")));
                // With map alignment the label turns with the map, so it stays along its line as
                // the map rotates.
                layer.setProperties(PropertyFactory.textRotationAlignment("map"));
                // Anchored at the bottom, so the text sits just above the segment's midpoint.
                layer.setProperties(PropertyFactory.textAnchor(Property.ANCHOR_BOTTOM));
                layer.setProperties(PropertyFactory.textFont(new String[]{"Lantinghei Regular"}));
                layer.setProperties(PropertyFactory.textSize(textSize));
                layer.setProperties(PropertyFactory.textHaloColor("#ffffff"));
                layer.setProperties(PropertyFactory.textHaloWidth(1f));
                // Labels show only from zoom 8, while lines show from zoom 0.
                layer.setMinZoom(8f);
                layer.setMaxZoom(20f);
                // Placed above STANDARD_POI when the style has that layer, otherwise on top of all
                // layers.
                if (mMap.getStyle().getLayer("STANDARD_POI") != null) {
                    mMap.getStyle().addLayerAbove(layer, "STANDARD_POI");
                } else {
                    mMap.getStyle().addLayer(layer);
                }
                mLayers.add(layer);
            }
        }
        FeatureCollection lines = collections.get(0);
        if (lines != null && lines.features() != null) {
            addOrUpdateSource(IDConst.SOURCE_YP_WARN_LINE, lines);
            if (mMap.getStyle().getLayer(IDConst.LAYER_YP_WARN_LINE) == null) {
                LineLayer layer = new LineLayer(IDConst.LAYER_YP_WARN_LINE, IDConst.SOURCE_YP_WARN_LINE);
                layer.setProperties(PropertyFactory.lineColor(Expression.get("line-color")));
                layer.setProperties(PropertyFactory.lineWidth(2f));
                layer.setProperties(PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND));
                layer.setProperties(PropertyFactory.lineCap(Property.LINE_CAP_ROUND));
                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                mMap.getStyle().addLayerBelow(layer, IDConst.LAYER_YP_WARN_LINE_NAME);
                mLayers.add(layer);
            }
        }
        // Re-applied so layers created in this call follow the current visibility.
        setVisibility(layerVisible);
    }

    /**
     * Stores the flag even when no layers exist yet; updateLayer applies it to the layers it
     * creates later.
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
        return null;
    }

    @Override
    public String[] getLayerIds() {
        return new String[]{IDConst.LAYER_YP_WARN_LINE_NAME, IDConst.LAYER_YP_WARN_LINE};
    }
}
