/*
 * Draws the own ship's past track. createGeoJson keeps valid positions in their recorded order and
 * builds one line through them plus start and end markers, returning the line in slot 0 and the
 * markers in slot 1. updateLayer pushes each collection into its own source, creates the line
 * layer and the marker layer on first use, and reapplies visibility. The image, source and layer
 * ids are private constants, so only this class refers to them, and neither layer answers taps.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caldalor.architecture.utils.Log;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.base.TrackLocation;
import com.caldalor.maplayer.R;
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
 * 本船历史轨迹：按记录顺序连线，起点和终点各画一个图标。
 */
public class HistoryRouteLayer extends AbstractLayer<TrackLocation> {
    private static final String TAG = "HistoryRouteLayer";

    /**
     * loadSubSource, createGeoJson and updateLayer all refer to these ids, so a change must stay
     * consistent across them.
     */
    private static final String IMAGE_START_ID = "image_history_route_start_id";
    private static final String IMAGE_END_ID = "image_history_route_end_id";
    private static final String SOURCE_LINE_ID = "source_history_route_line_id";
    private static final String SOURCE_POINT_ID = "source_history_route_point_id";
    private static final String LAYER_LINE_ID = "layer_history_route_line_id";
    private static final String LAYER_POINT_ID = "layer_history_route_point_id";

    public HistoryRouteLayer(MapboxMap map, Context context) {
        this.mMap = map;
        this.mContext = context;
        init();
    }

    @Override
    protected boolean loadSubSource() {
        if (mMap == null || mMap.getStyle() == null) {
            Log.e(TAG, "加载历史轨迹资源文件失败:Map或者Style为空");
            return false;
        }
        // Images are registered only when missing, so reloads on the same style skip decoding.
        if (mMap.getStyle().getImage(IMAGE_START_ID) == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.history_start_icon);
            mMap.getStyle().addImage(IMAGE_START_ID, bitmap);
        }
        if (mMap.getStyle().getImage(IMAGE_END_ID) == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.history_end_icon);
            mMap.getStyle().addImage(IMAGE_END_ID, bitmap);
        }
        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<TrackLocation> list) {
        // Null returns null, and updateLayer then leaves the old track; an empty list clears it.
        if (list == null) {
            Log.d(TAG, "历史轨迹json生成失败:数据为空");
            return null;
        }
        List<Point> points = new ArrayList<>();
        for (TrackLocation location : list) {
            // Invalid entries are dropped without breaking the order: positions A, then one at lat
            // 95, then B give a line from A straight to B.
            if (location == null || Math.abs(location.getLatitude()) > 90 || Math.abs(location.getLongitude()) > 180) {
                continue;
            }
            points.add(Point.fromLngLat(location.getLongitude(), location.getLatitude()));
        }
        List<Feature> lineFeatures = new ArrayList<>();
        List<Feature> pointFeatures = new ArrayList<>();
        // A line needs two points; a single point still gets its start icon. An empty list clears
        // both sources.
        if (points.size() >= 2) {
            // Example: three valid points give one LineString through all three, a start icon on
            // the first and an end icon on the third.
            lineFeatures.add(Feature.fromGeometry(LineString.fromLngLats(points)));
        }
        if (!points.isEmpty()) {
            JsonObject start = new JsonObject();
            // The icon name travels in the feature so one symbol layer can show both markers.
            start.addProperty("icon-image", IMAGE_START_ID);
            pointFeatures.add(Feature.fromGeometry(points.get(0), start));
        }
        if (points.size() >= 2) {
            JsonObject end = new JsonObject();
            end.addProperty("icon-image", IMAGE_END_ID);
            pointFeatures.add(Feature.fromGeometry(points.get(points.size() - 1), end));
        }
        // Index 0 holds the line and index 1 the start and end points.
        List<FeatureCollection> collections = new ArrayList<>();
        collections.add(FeatureCollection.fromFeatures(lineFeatures));
        collections.add(FeatureCollection.fromFeatures(pointFeatures));
        return collections;
    }

    @Override
    protected void updateLayer(List<FeatureCollection> collections) {
        if (mMap == null || mMap.getStyle() == null || collections == null) {
            return;
        }
        // Read by slot, matching the order createGeoJson builds.
        FeatureCollection line = collections.get(0);
        if (line != null && line.features() != null) {
            addOrUpdateSource(SOURCE_LINE_ID, line);
            if (mMap.getStyle().getLayer(LAYER_LINE_ID) == null) {
                LineLayer lineLayer = new LineLayer(LAYER_LINE_ID, SOURCE_LINE_ID);
                lineLayer.setProperties(PropertyFactory.lineColor("#FF5722"));
                lineLayer.setProperties(PropertyFactory.lineWidth(2f));
                lineLayer.setProperties(PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND));
                lineLayer.setProperties(PropertyFactory.lineCap(Property.LINE_CAP_ROUND));
                lineLayer.setMinZoom(0f);
                lineLayer.setMaxZoom(20f);
                // Placed just above STANDARD_POI when that layer exists, otherwise added on top of
                // the style.
                if (mMap.getStyle().getLayer("STANDARD_POI") != null) {
                    mMap.getStyle().addLayerAbove(lineLayer, "STANDARD_POI");
                } else {
                    mMap.getStyle().addLayer(lineLayer);
                }
                mLayers.add(lineLayer);
            }
        }
        FeatureCollection point = collections.get(1);
        // Handled after the line so LAYER_LINE_ID already exists when the marker layer is placed
        // above it.
        if (point != null && point.features() != null) {
            addOrUpdateSource(SOURCE_POINT_ID, point);
            if (mMap.getStyle().getLayer(LAYER_POINT_ID) == null) {
                SymbolLayer layer = new SymbolLayer(LAYER_POINT_ID, SOURCE_POINT_ID);
                layer.setProperties(PropertyFactory.iconImage(Expression.get("icon-image")));
                layer.setProperties(PropertyFactory.iconAllowOverlap(true));
                // The bottom anchor sets the icon's lower edge on the position, so the marker
                // stands over the point.
                layer.setProperties(PropertyFactory.iconAnchor("bottom"));
                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                mMap.getStyle().addLayerAbove(layer, LAYER_LINE_ID);
                mLayers.add(layer);
            }
        }
        // Reapplied so newly created layers follow the stored flag.
        setVisibility(layerVisible);
    }

    /**
     * Stores the flag for later updates and applies it to each layer held in mLayers.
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
        // Neither the line nor the markers can be picked by a tap.
        return null;
    }

    @Override
    public String[] getLayerIds() {
        return new String[]{LAYER_LINE_ID, LAYER_POINT_ID};
    }
}
