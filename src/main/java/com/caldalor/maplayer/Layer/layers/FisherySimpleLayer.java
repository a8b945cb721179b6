/*
 * Draws a fishing-area grid from a list of area centres. Each centre gets a 0.5° square outline
 * and its number, and from zoom 8 its split into nine small squares with dashed divider lines and
 * numbers of the form id-1 to id-9. createGeoJson builds four collections from the fixed offset
 * tables, and updateLayer creates one style layer for each, once per style. The insertion order
 * leaves big-area numbers on top, then big-area lines, small-area lines, and small-area numbers at
 * the bottom. All four layers follow the one visibility flag.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Color;

import com.caldalor.architecture.utils.Log;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.bean.Fishery;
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
 * 渔区简化图：每个 0.5° 大渔区画边框和编号，放大后再画九个小渔区的分隔线和编号（大渔区号-1..9）。
 */
public class FisherySimpleLayer extends AbstractLayer<Fishery> {
    private static final String TAG = "FisherySimpleLayer";

    /**
     * 1/6° is 0.5° split three ways, the distance between neighbouring small-area centres.
     */
    private static final double OFFSET = 1.0 / 6.0; // 小渔区宽度
    /**
     * Twice this, 0.5°, is the side of a big square.
     */
    private static final double OFFSET_LINE = 0.25; // 大渔区半宽
    /**
     * Half a small width: dividers at ±1/12° from the centre cut the 0.5° side into three equal
     * 1/6° strips.
     */
    private static final double OFFSET_NINE_LINE = 1.0 / 12.0; // 小渔区分隔线到中心的距离

    /**
     * Centre offsets of the nine small areas, numbered row by row from the top-left.
     */
    private static final double[] OFFSET_X = {-OFFSET, 0.0, OFFSET, -OFFSET, 0.0, OFFSET, -OFFSET, 0.0, OFFSET};
    /**
     * Y offsets run from +1/6 down to -1/6, so row one is northernmost; area 1 of centre (lon,
     * lat) sits at (lon - 1/6, lat + 1/6).
     */
    private static final double[] OFFSET_Y = {OFFSET, OFFSET, OFFSET, 0.0, 0.0, 0.0, -OFFSET, -OFFSET, -OFFSET};
    /**
     * Corners of the big area, clockwise from the top-left.
     */
    private static final double[] OFFSET_LINE_X = {-OFFSET_LINE, OFFSET_LINE, OFFSET_LINE, -OFFSET_LINE};
    /**
     * Paired with OFFSET_LINE_X, index 0 is north-west, 1 north-east, 2 south-east and 3
     * south-west.
     */
    private static final double[] OFFSET_LINE_Y = {OFFSET_LINE, OFFSET_LINE, -OFFSET_LINE, -OFFSET_LINE};

    public FisherySimpleLayer(MapboxMap mMap, Context mContext) {
        // Map and context are assigned before init() so that whatever init triggers already sees
        // them.
        this.mMap = mMap;
        this.mContext = mContext;
        init();
    }

    @Override
    protected boolean loadSubSource() {
        // No images are needed here, so a ready style is the only requirement.
        if (mMap == null || mMap.getStyle() == null) {
            Log.e(TAG, "渔区资源文件失败:Map或者Style为空");
            return false;
        }
        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<Fishery> data) {
        // A null list gives null and updateLayer logs and does nothing; an empty list gives four
        // empty collections.
        if (data == null) {
            Log.d(TAG, "渔区:创建JSON失败，渔区数据为空");
            return null;
        }
        List<Feature> fishFeatures = new ArrayList<>();
        List<Feature> lineFeatures = new ArrayList<>();
        List<Feature> nineFeatures = new ArrayList<>();
        List<Feature> nineLineFeatures = new ArrayList<>();
        for (Fishery fishery : data) {
            // Null entries and positions outside ±90 / ±180 are skipped; each remaining lat and
            // lon is taken as the centre of its big area.
            if (fishery == null || Math.abs(fishery.getLat()) > 90 || Math.abs(fishery.getLon()) > 180) {
                continue;
            }
            double lat = fishery.getLat();
            double lon = fishery.getLon();
            // 大渔区编号
            JsonObject properties = new JsonObject();
            properties.addProperty("text-field", fishery.getId());
            // The big-area number is placed at the centre itself.
            fishFeatures.add(Feature.fromGeometry(Point.fromLngLat(lon, lat), properties));
            lineFeatures.addAll(getLineFeatures(lat, lon));
            // 小渔区编号
            for (int i = 0; i < 9; i++) {
                JsonObject nineProperties = new JsonObject();
                nineProperties.addProperty("text-field", fishery.getId() + "-" + (i + 1));
                nineFeatures.add(Feature.fromGeometry(Point.fromLngLat(lon + OFFSET_X[i], lat + OFFSET_Y[i]), nineProperties));
            }
            // Two horizontal and two vertical dividers are added per centre.
            nineLineFeatures.addAll(getNineLineFeatures(lat, lon));
        }
        // updateLayer reads these by index: 0 big-area ids, 1 big-area lines, 2 small-area ids,
        // 3 small-area lines.
        List<FeatureCollection> featureCollections = new ArrayList<>();
        featureCollections.add(FeatureCollection.fromFeatures(fishFeatures));
        featureCollections.add(FeatureCollection.fromFeatures(lineFeatures));
        featureCollections.add(FeatureCollection.fromFeatures(nineFeatures));
        featureCollections.add(FeatureCollection.fromFeatures(nineLineFeatures));
        return featureCollections;
    }

    @Override
    protected void updateLayer(List<FeatureCollection> f) {
        if (mMap == null || mMap.getStyle() == null || f == null) {
            Log.e(TAG, "渔场或者数据错误，更新渔场失败");
            return;
        }
        // 大渔区id图层
        if (f.get(0) != null && f.get(0).features() != null) {
            // Source and layer ids are literals here, so getLayerIds must be kept in step with
            // these strings.
            addOrUpdateSource("source_fishery_id", f.get(0));
            if (mMap.getStyle().getLayer("layer_fishery_id") == null) {
                SymbolLayer fishLayer = new SymbolLayer("layer_fishery_id", "source_fishery_id");
                fishLayer.setProperties(PropertyFactory.textAllowOverlap(true));
                fishLayer.setProperties(PropertyFactory.textFont(new String[]{"Lantinghei Regular"}));
                fishLayer.setProperties(PropertyFactory.textAnchor(Property.TEXT_ANCHOR_CENTER));
                fishLayer.setProperties(PropertyFactory.textColor(Color.parseColor("#212121")));
                fishLayer.setProperties(PropertyFactory.textField(Expression.get("text-field")));
                fishLayer.setProperties(PropertyFactory.textSize(10.0f));
                fishLayer.setProperties(PropertyFactory.textHaloColor(Color.WHITE));
                fishLayer.setProperties(PropertyFactory.textHaloWidth(2.f));
                // Big-area numbers show at zoom 5-8; the small-area numbers take over from 8.
                fishLayer.setMinZoom(5);
                fishLayer.setMaxZoom(8);
                // Placed directly below the base style's STANDARD_WEATHER layer; every other layer
                // here is then stacked under this one.
                mMap.getStyle().addLayerBelow(fishLayer, "STANDARD_WEATHER");
                mLayers.add(fishLayer);
            }
        }
        //大渔区线图层
        if (f.get(1) != null && f.get(1).features() != null) {
            addOrUpdateSource("source_fishery_line_id", f.get(1));
            if (mMap.getStyle().getLayer("layer_fishery_line_id") == null) {
                LineLayer lineLayer = new LineLayer("layer_fishery_line_id", "source_fishery_line_id");
                lineLayer.setProperties(PropertyFactory.lineColor("#3e7cb1"));
                lineLayer.setProperties(PropertyFactory.lineWidth(1.f));
                // Outlines show from zoom 5 and stay on up to 20, so big squares remain visible
                // while the small areas are shown.
                lineLayer.setMinZoom(5);
                lineLayer.setMaxZoom(20);
                // Directly under the big-area numbers, so the numbers draw over the outlines.
                mMap.getStyle().addLayerBelow(lineLayer, "layer_fishery_id");
                mLayers.add(lineLayer);
            }
        }
        //小渔区id图层
        if (f.get(2) != null && f.get(2).features() != null) {
            addOrUpdateSource("source_fishery_nine_id", f.get(2));
            if (mMap.getStyle().getLayer("layer_fishery_nine_id") == null) {
                SymbolLayer nineLayer = new SymbolLayer("layer_fishery_nine_id", "source_fishery_nine_id");
                nineLayer.setProperties(PropertyFactory.textAllowOverlap(true));
                nineLayer.setProperties(PropertyFactory.textFont(new String[]{"Lantinghei Regular"}));
                nineLayer.setProperties(PropertyFactory.textAnchor(Property.TEXT_ANCHOR_CENTER));
                nineLayer.setProperties(PropertyFactory.textColor(Color.parseColor("#212121")));
                nineLayer.setProperties(PropertyFactory.textField(Expression.get("text-field")));
                nineLayer.setProperties(PropertyFactory.textSize(10.0f));
                nineLayer.setProperties(PropertyFactory.textHaloColor(Color.WHITE));
                nineLayer.setProperties(PropertyFactory.textHaloWidth(2.f));
                // Small-area numbers start at zoom 8, where the big-area numbers stop.
                nineLayer.setMinZoom(8);
                nineLayer.setMaxZoom(20);
                // Goes directly under the big-area lines.
                mMap.getStyle().addLayerBelow(nineLayer, "layer_fishery_line_id");
                mLayers.add(nineLayer);
            }
        }
        //小渔区线图层
        if (f.get(3) != null && f.get(3).features() != null) {
            addOrUpdateSource("source_fishery_nine_line_id", f.get(3));
            if (mMap.getStyle().getLayer("layer_fishery_nine_line_id") == null) {
                LineLayer lineLayer = new LineLayer("layer_fishery_nine_line_id", "source_fishery_nine_line_id");
                lineLayer.setProperties(PropertyFactory.lineColor("#3e7cb1"));
                lineLayer.setProperties(PropertyFactory.lineWidth(0.5f));
                // Short round-capped dashes keep the dividers lighter than the solid big-area
                // outline.
                lineLayer.setProperties(PropertyFactory.lineDasharray(new Float[]{4f, 2f}));
                lineLayer.setProperties(PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND));
                lineLayer.setProperties(PropertyFactory.lineCap(Property.LINE_CAP_ROUND));
                lineLayer.setMinZoom(8);
                lineLayer.setMaxZoom(20);
                // Also inserted directly under the big-area lines, which puts it above the
                // small-area numbers added just before, so dividers draw over those numbers.
                mMap.getStyle().addLayerBelow(lineLayer, "layer_fishery_line_id");
                mLayers.add(lineLayer);
            }
        }
        // New layers start visible, so the stored flag is reapplied after each update.
        setVisibility(layerVisible);
    }

    //生成大渔区边框
    private List<Feature> getLineFeatures(double lat, double lng) {
        List<Feature> features = new ArrayList<>();
        // Four separate two-point segments per square: side i joins corner i to corner (i + 1) %
        // 4, and the wrap back to 0 closes the square. For centre 122.25, 30.25 the corners are
        // 122.0/30.5, 122.5/30.5, 122.5/30.0 and 122.0/30.0, and a neighbouring square redraws the
        // shared side.
        for (int i = 0; i < 4; i++) {
            List<Point> points = new ArrayList<>();
            points.add(Point.fromLngLat(lng + OFFSET_LINE_X[i], lat + OFFSET_LINE_Y[i]));
            points.add(Point.fromLngLat(lng + OFFSET_LINE_X[(i + 1) % 4], lat + OFFSET_LINE_Y[(i + 1) % 4]));
            features.add(Feature.fromGeometry(LineString.fromLngLats(points)));
        }
        return features;
    }

    //生成小渔区分隔线：两条横线、两条竖线
    private List<Feature> getNineLineFeatures(double lat, double lng) {
        List<Feature> features = new ArrayList<>();
        // Each offset yields one horizontal and one vertical divider across the full 0.5° square;
        // for a centre at lat 30.25 the horizontal ones lie at 30.3333 and 30.1667.
        double[] offsets = {OFFSET_NINE_LINE, -OFFSET_NINE_LINE};
        for (double offset : offsets) {
            List<Point> horizontal = new ArrayList<>();
            horizontal.add(Point.fromLngLat(lng - OFFSET_LINE, lat + offset));
            horizontal.add(Point.fromLngLat(lng + OFFSET_LINE, lat + offset));
            features.add(Feature.fromGeometry(LineString.fromLngLats(horizontal)));

            List<Point> vertical = new ArrayList<>();
            // Vertical dividers run from the north edge to the south edge at lng ± 1/12.
            vertical.add(Point.fromLngLat(lng + offset, lat + OFFSET_LINE));
            vertical.add(Point.fromLngLat(lng + offset, lat - OFFSET_LINE));
            features.add(Feature.fromGeometry(LineString.fromLngLats(vertical)));
        }
        return features;
    }

    public void setVisibility(boolean v) {
        // The flag is stored first so layers created by a later updateLayer follow it.
        layerVisible = v;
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
        // No hit testing: taps never yield features from this layer.
        return null;
    }

    @Override
    public String[] getLayerIds() {
        // Must match the literal layer ids used in updateLayer; they are returned whether or not
        // the layers exist yet.
        return new String[]{"layer_fishery_id", "layer_fishery_line_id", "layer_fishery_nine_id", "layer_fishery_nine_line_id"};
    }
}
