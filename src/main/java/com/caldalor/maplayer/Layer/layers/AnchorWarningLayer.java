/*
 * Turns a list of beans carrying WKT polygon or GeoJSON text into two map layers: a translucent
 * fill for polygon and multipolygon features and a dashed outline for every parsed feature.
 * createGeoJson parses each bean through parse, which reads WKT itself and hands all other text to
 * CustomLayer.parse. It returns the two collections in a fixed order that updateLayer reads by
 * index. updateLayer pushes each collection into its source, creates the style layers once per
 * style, and reapplies the stored visibility flag to every layer in mLayers.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;

import com.caldalor.architecture.utils.Log;
import com.caldalor.architecture.utils.wkt.WKT;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.base.GesonBean;
import com.caldalor.maplayer.Layer.base.IDConst;
import com.caldalor.maplayer.utils.LayerSimpleUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 锚泊预警图层：每个 GesonBean 带一段 WKT 面或 GeoJSON 文本，面画成半透明红色区域，所有图形都画红色边线。
 */
public class AnchorWarningLayer extends AbstractLayer<GesonBean> {
    private static final String TAG = "AnchorWarningLayer";

    public AnchorWarningLayer(MapboxMap map, Context context) {
        // Map and context are assigned before init() so that whatever init triggers already sees
        // them.
        this.mMap = map;
        this.mContext = context;
        init();
    }

    @Override
    protected boolean loadSubSource() {
        // No images are needed for this layer, so a ready style is the only requirement; false
        // reports that it is not ready.
        if (mMap == null || mMap.getStyle() == null) {
            Log.e(TAG, "加载锚泊预警资源文件失败:Map或者Style为空");
            return false;
        }
        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<GesonBean> beans) {
        // A null list gives null, which updateLayer treats as nothing to draw. An empty list
        // instead gives two empty collections, which are still passed to the sources.
        if (beans == null) {
            return null;
        }
        List<Feature> areaFeatures = new ArrayList<>();
        List<Feature> lineFeatures = new ArrayList<>();
        for (GesonBean bean : beans) {
            // Null beans and empty or unreadable GeoJSON are skipped.
            if (bean == null || LayerSimpleUtils.isEmpty(bean.getGson())) {
                continue;
            }
            // The try covers one bean at a time, so text that fails to parse drops only that
            // bean's features and the loop goes on.
            try {
                for (Feature feature : parse(bean.getGson())) {
                    Geometry geometry = feature.geometry();
                    if (geometry == null) {
                        continue;
                    }
                    // Polygons go into both lists, so each area is filled and outlined; every
                    // other geometry goes only into the outline list.
                    if (geometry instanceof Polygon || geometry instanceof MultiPolygon) {
                        areaFeatures.add(feature);
                    }
                    lineFeatures.add(feature);
                }
            } catch (Exception e) {
                Log.e(TAG, "锚泊预警GeoJSON解析失败:" + e.getMessage());
            }
        }
        // Index 0 holds the areas and index 1 the outlines.
        List<FeatureCollection> collections = new ArrayList<>();
        collections.add(FeatureCollection.fromFeatures(areaFeatures));
        collections.add(FeatureCollection.fromFeatures(lineFeatures));
        return collections;
    }

    /**
     * Reads a WKT polygon (the map screens fill the bean with LatLonUtil.polygonToGem), or a
     * FeatureCollection, a single Feature or a bare geometry as the custom layer does.
     */
    private List<Feature> parse(String json) {
        // WKT is told apart from GeoJSON by a leading POLYGON keyword after trimming. For example
        // "POLYGON((120 30, 121 30, 121 31, 120 30))" takes this branch, while text starting with
        // "{" falls through.
        if (json.trim().startsWith("POLYGON")) {
            List<Point> ring = new ArrayList<>();
            // Only the first ring is read, so any further rings are dropped; each pair is taken as
            // longitude then latitude.
            for (Double[] p : new WKT().getPOLYGONWktToJson(json.trim(), 0).getRings().get(0)) {
                ring.add(Point.fromLngLat(p[0], p[1]));
            }
            List<Feature> features = new ArrayList<>();
            // The ring becomes the single ring of one polygon feature with no properties.
            features.add(Feature.fromGeometry(Polygon.fromLngLats(Collections.singletonList(ring))));
            return features;
        }
        // Any other text is read as GeoJSON; if that read throws, the catch in createGeoJson logs
        // it and skips the bean.
        return CustomLayer.parse(json);
    }

    @Override
    protected void updateLayer(List<FeatureCollection> collections) {
        if (mMap == null || mMap.getStyle() == null || collections == null) {
            return;
        }
        // The outline is set up first because the fill is later inserted directly below the
        // outline layer, which must already exist by then.
        FeatureCollection line = collections.get(1);
        if (line != null && line.features() != null) {
            addOrUpdateSource(IDConst.SOURCE_ANCHOR_WARNING_LINE_ID, line);
            if (mMap.getStyle().getLayer(IDConst.LAYER_ANCHOR_WARNING_LINE_ID) == null) {
                LineLayer layer = new LineLayer(IDConst.LAYER_ANCHOR_WARNING_LINE_ID, IDConst.SOURCE_ANCHOR_WARNING_LINE_ID);
                layer.setProperties(PropertyFactory.lineColor("#FF0000"));
                layer.setProperties(PropertyFactory.lineWidth(2f));
                layer.setProperties(PropertyFactory.lineDasharray(new Float[]{4f, 2f}));
                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                // When the base style's STANDARD_POI layer is present the outline sits beneath it;
                // otherwise it goes on top of the style.
                if (mMap.getStyle().getLayer("STANDARD_POI") != null) {
                    mMap.getStyle().addLayerBelow(layer, "STANDARD_POI");
                } else {
                    mMap.getStyle().addLayer(layer);
                }
                // Recorded in mLayers so setVisibility can reach it; the getLayer check above
                // keeps a later update from adding it a second time.
                mLayers.add(layer);
            }
        }
        FeatureCollection area = collections.get(0);
        if (area != null && area.features() != null) {
            addOrUpdateSource(IDConst.SOURCE_ANCHOR_WARNING_AREA_ID, area);
            if (mMap.getStyle().getLayer(IDConst.LAYER_ANCHOR_WARNING_AREA_ID) == null) {
                FillLayer layer = new FillLayer(IDConst.LAYER_ANCHOR_WARNING_AREA_ID, IDConst.SOURCE_ANCHOR_WARNING_AREA_ID);
                layer.setProperties(PropertyFactory.fillColor("#FF0000"));
                layer.setProperties(PropertyFactory.fillOpacity(0.2f));
                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                // Inserted under the outline so the area edges stay visible over the translucent
                // fill.
                mMap.getStyle().addLayerBelow(layer, IDConst.LAYER_ANCHOR_WARNING_LINE_ID);
                mLayers.add(layer);
            }
        }
        // New style layers start visible, so the stored flag is reapplied after every update.
        setVisibility(layerVisible);
    }

    /**
     * The flag is stored even when no layers exist yet, so layers created by a later updateLayer
     * pick it up.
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
        // No hit testing: this layer never returns features for a tap.
        return null;
    }

    @Override
    public String[] getLayerIds() {
        // Outline id first; both ids are returned whether or not the layers have been created yet.
        return new String[]{IDConst.LAYER_ANCHOR_WARNING_LINE_ID, IDConst.LAYER_ANCHOR_WARNING_AREA_ID};
    }
}
