/*
 * Draws free-form GeoJSON strings as three layers. createGeoJson parses each string with parse,
 * sorts the features by geometry into points, lines and areas, and returns the three collections
 * in a fixed order. updateLayer pushes each collection into its own source and creates the style
 * layers once, stacking points over lines over areas. Areas are also added to the line collection
 * so they get a dashed edge. parse is static and package-visible because AnchorWarningLayer reads
 * its GeoJSON through it too.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caldalor.architecture.utils.Log;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.base.IDConst;
import com.caldalor.maplayer.R;
import com.caldalor.maplayer.utils.LayerSimpleUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiLineString;
import com.mapbox.geojson.MultiPoint;
import com.mapbox.geojson.MultiPolygon;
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
 * 自定义图层：每条数据是一段 GeoJSON（FeatureCollection、Feature 或几何），
 * 点画成标记和名称（properties 的 name），线画成虚线，面画成半透明区域加虚线边。
 */
public class CustomLayer extends AbstractLayer<String> {
    private static final String TAG = "CustomLayer";
    /**
     * Style image id of the point marker; the bitmap is registered only when the style lacks it.
     */
    private static final String IMAGE_CUSTOM_POINT_ID = "image_custom_point_id";

    public CustomLayer(MapboxMap map, Context context) {
        // Map and context are assigned before init() so that whatever init triggers already sees
        // them.
        this.mMap = map;
        this.mContext = context;
        init();
    }

    @Override
    protected boolean loadSubSource() {
        if (mMap == null || mMap.getStyle() == null) {
            Log.e(TAG, "加载自定义图层资源文件失败:Map或者Style为空");
            return false;
        }
        // Checked against the current style, so the bitmap is decoded once per loaded style.
        if (mMap.getStyle().getImage(IMAGE_CUSTOM_POINT_ID) == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.layer_dot_yellow);
            mMap.getStyle().addImage(IMAGE_CUSTOM_POINT_ID, bitmap);
        }
        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<String> jsonList) {
        // A null list gives null, which updateLayer ignores; an empty list gives three empty
        // collections.
        if (jsonList == null) {
            return null;
        }
        List<Feature> pointFeatures = new ArrayList<>();
        List<Feature> lineFeatures = new ArrayList<>();
        List<Feature> areaFeatures = new ArrayList<>();
        for (String json : jsonList) {
            // Empty strings are skipped without a log line.
            if (LayerSimpleUtils.isEmpty(json)) {
                continue;
            }
            // The try covers one string at a time, so a string that fails to parse is logged and
            // skipped while the others still load.
            try {
                for (Feature feature : parse(json)) {
                    Geometry geometry = feature.geometry();
                    // Null geometries and geometry collections match no branch and are dropped
                    // without a log line.
                    if (geometry instanceof Point || geometry instanceof MultiPoint) {
                        pointFeatures.add(feature);
                    } else if (geometry instanceof LineString || geometry instanceof MultiLineString) {
                        lineFeatures.add(feature);
                    } else if (geometry instanceof Polygon || geometry instanceof MultiPolygon) {
                        // Areas are filled and also outlined by the dashed line layer.
                        areaFeatures.add(feature);
                        lineFeatures.add(feature);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "自定义图层GeoJSON解析失败:" + e.getMessage());
            }
        }
        // updateLayer reads these by index: 0 points, 1 lines, 2 areas.
        List<FeatureCollection> collections = new ArrayList<>();
        collections.add(FeatureCollection.fromFeatures(pointFeatures));
        collections.add(FeatureCollection.fromFeatures(lineFeatures));
        collections.add(FeatureCollection.fromFeatures(areaFeatures));
        return collections;
    }

    /**
     * Reads a FeatureCollection, a single Feature or a bare geometry, by wrapping the last two
     * into a collection. The anchor-warning layer reads its GeoJSON text the same way.
     */
    static List<Feature> parse(String json) {
        // Only spaces are removed before matching, so the type tests work with or without a space
        // after the colon; tabs and line breaks stay in.
        String compact = json.replace(" ", "");
        String wrapped;
        // Any occurrence of the quoted word FeatureCollection selects this branch, and the
        // original text is parsed unchanged.
        if (compact.contains("\"FeatureCollection\"")) {
            wrapped = json;
        } else if (compact.contains("\"type\":\"Feature\"")) {
            // A single feature is wrapped as the only element of a features array.
            wrapped = "{\"type\":\"FeatureCollection\",\"features\":[" + json + "]}";
        } else {
            // Anything else is taken as a bare geometry: for example
            // {"type":"Point","coordinates":[120,30]} becomes one feature with empty properties at
            // that point.
            wrapped = "{\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\",\"properties\":{},\"geometry\":" + json + "}]}";
        }
        // A parse error is not caught here, so callers wrap the call in a try; a collection
        // without a features array yields an empty list rather than null.
        List<Feature> features = FeatureCollection.fromJson(wrapped).features();
        return features == null ? new ArrayList<>() : features;
    }

    @Override
    protected void updateLayer(List<FeatureCollection> collections) {
        if (mMap == null || mMap.getStyle() == null || collections == null) {
            return;
        }
        // Top-down: points, lines, areas.
        FeatureCollection point = collections.get(0);
        if (point != null && point.features() != null) {
            addOrUpdateSource(IDConst.SOURCE_CUSTOM_POINT_ID, point);
            // Created once per style; later updates only refresh the source.
            if (mMap.getStyle().getLayer(IDConst.LAYER_CUSTOM_POINT_ID) == null) {
                SymbolLayer layer = new SymbolLayer(IDConst.LAYER_CUSTOM_POINT_ID, IDConst.SOURCE_CUSTOM_POINT_ID);
                layer.setProperties(PropertyFactory.iconImage(IMAGE_CUSTOM_POINT_ID));
                layer.setProperties(PropertyFactory.iconAllowOverlap(true));
                // The label comes from each feature's name property; features without one show the
                // marker alone.
                layer.setProperties(PropertyFactory.textField(Expression.get("name")));
                layer.setProperties(PropertyFactory.textFont(new String[]{"Lantinghei Regular"}));
                layer.setProperties(PropertyFactory.textAnchor("top"));
                // A top anchor with a one-em downward offset puts the label just under the marker.
                layer.setProperties(PropertyFactory.textOffset(new Float[]{0f, 1f}));
                layer.setProperties(PropertyFactory.textSize(textSize));
                layer.setProperties(PropertyFactory.textHaloColor("#ffffff"));
                layer.setProperties(PropertyFactory.textHaloWidth(1f));
                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                // Points go below STANDARD_POI when that layer exists, otherwise on top of the
                // style.
                if (mMap.getStyle().getLayer("STANDARD_POI") != null) {
                    mMap.getStyle().addLayerBelow(layer, "STANDARD_POI");
                } else {
                    mMap.getStyle().addLayer(layer);
                }
                mLayers.add(layer);
            }
        }
        FeatureCollection line = collections.get(1);
        if (line != null && line.features() != null) {
            addOrUpdateSource(IDConst.SOURCE_CUSTOM_DASH_LINE_ID, line);
            if (mMap.getStyle().getLayer(IDConst.LAYER_CUSTOM_DASH_LINE_ID) == null) {
                LineLayer layer = new LineLayer(IDConst.LAYER_CUSTOM_DASH_LINE_ID, IDConst.SOURCE_CUSTOM_DASH_LINE_ID);
                layer.setProperties(PropertyFactory.lineColor("#1E88E5"));
                layer.setProperties(PropertyFactory.lineWidth(1.5f));
                layer.setProperties(PropertyFactory.lineDasharray(new Float[]{4f, 4f}));
                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                // Lines go directly under the point layer when it exists, so markers draw over
                // lines and area edges.
                if (mMap.getStyle().getLayer(IDConst.LAYER_CUSTOM_POINT_ID) != null) {
                    mMap.getStyle().addLayerBelow(layer, IDConst.LAYER_CUSTOM_POINT_ID);
                } else {
                    mMap.getStyle().addLayer(layer);
                }
                mLayers.add(layer);
            }
        }
        FeatureCollection area = collections.get(2);
        if (area != null && area.features() != null) {
            // Area features were also put in the line collection, so each filled area gets the
            // dashed edge drawn by the line layer.
            addOrUpdateSource(IDConst.SOURCE_CUSTOM_AREA_ID, area);
            if (mMap.getStyle().getLayer(IDConst.LAYER_CUSTOM_AREA_ID) == null) {
                FillLayer layer = new FillLayer(IDConst.LAYER_CUSTOM_AREA_ID, IDConst.SOURCE_CUSTOM_AREA_ID);
                layer.setProperties(PropertyFactory.fillColor("#1E88E5"));
                layer.setProperties(PropertyFactory.fillOpacity(0.2f));
                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                // The fill goes under the dashed lines so area edges stay visible over the
                // translucent fill.
                if (mMap.getStyle().getLayer(IDConst.LAYER_CUSTOM_DASH_LINE_ID) != null) {
                    mMap.getStyle().addLayerBelow(layer, IDConst.LAYER_CUSTOM_DASH_LINE_ID);
                } else {
                    mMap.getStyle().addLayer(layer);
                }
                mLayers.add(layer);
            }
        }
        // New layers start visible, so the stored flag is reapplied after each update.
        setVisibility(layerVisible);
    }

    public void setVisibility(boolean visible) {
        // The flag is stored first so layers created by a later updateLayer follow it.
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
        // No hit testing: taps never yield features from this layer.
        return null;
    }

    @Override
    public String[] getLayerIds() {
        // Returns all three ids, top-down, whether or not the layers exist yet.
        return new String[]{IDConst.LAYER_CUSTOM_POINT_ID, IDConst.LAYER_CUSTOM_DASH_LINE_ID, IDConst.LAYER_CUSTOM_AREA_ID};
    }
}
