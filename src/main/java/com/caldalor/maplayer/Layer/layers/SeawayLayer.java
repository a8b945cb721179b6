/*
 * Draws one translucent yellow area on a Mapbox map from a list of points. createGeoJson turns the
 * points into a single polygon feature inside a single collection. updateLayer writes that
 * collection into the source "source_seaway_area_id" and, if no matching layer exists yet, adds a
 * fill layer over it. The layer is kept in mLayers and named by getLayerIds. getFeature always
 * returns null, so the area cannot be tapped.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;

import com.caldalor.architecture.utils.Log;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;

import java.util.ArrayList;
import java.util.List;

public class SeawayLayer extends AbstractLayer<Point> {

    private static final String TAG = "SeawayLayer";

    public SeawayLayer(MapboxMap map, Context mContext) {
        this.mMap = map;
        this.mContext = mContext;
        init();
    }

    @Override
    public boolean loadSubSource() {
        // Fails when there is no map or no loaded style; this layer registers no images or other
        // resources.
        if (mMap == null || mMap.getStyle() == null){
            Log.e(TAG, "资源文件失败:Map或者Style为空");
            return false;
        }
        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<Point> points) {
        // 当前区域无点
        if (points == null){
            Log.d(TAG, "json生成失败:无收藏点");
            return null;
        }

        // The whole point list becomes the single outer ring of one polygon. For example, four
        // points give one ring of four positions, one feature with empty properties, and a list
        // holding one collection.
        List<Feature> featureList = new ArrayList<>();
        JsonObject properties = new JsonObject();
        //经纬度之间的序列
        List<List<Point>> pointList = new ArrayList<>();
        pointList.add(points);
        //根据经纬度生成面
        Polygon polygon = Polygon.fromLngLats(pointList);
        //根据面生成feature
        Feature feature = Feature.fromGeometry(polygon, properties);
        //单个特征点数据制作
        featureList.add(feature);
        List<FeatureCollection> collections = new ArrayList<>();
        //多个特征点数集合为一个合集，赋予source
        collections.add(FeatureCollection.fromFeatures(featureList));
        return collections;
    }

    @Override
    protected void updateLayer(List<FeatureCollection> features) {
        if (mMap == null || mMap.getStyle() == null || features == null){
            // The three flags in the message show which of map, style or features was null.
            Log.e(TAG, "数据错误,destroy:" + (mMap == null) +   ",mStyle:" + (mMap == null || mMap.getStyle() == null)+ ",feature:" + (features == null));
            return ;
        }
        // Only the first collection is read, which matches the single collection createGeoJson
        // returns.
        FeatureCollection featureCollection = features.get(0);
        if (featureCollection != null && featureCollection.features() != null) {
            addOrUpdateSource("source_seaway_area_id", featureCollection);
            // The fill layer is built only once; later calls find it here and only refresh the
            // source data.
            if (mMap.getStyle().getLayer("layer_seaway_area_id") == null) {
                Layer layer = new FillLayer("layer_seaway_area_id", "source_seaway_area_id");
                // Yellow at 30 percent opacity, visible from zoom 0 up to 20.
                layer.setProperties(PropertyFactory.fillColor("#ffe400"));
                layer.setProperties(PropertyFactory.fillOpacity(0.3f));
                layer.setMinZoom(0.0f);
                layer.setMaxZoom(20.0f);
                // 放在沿海航线图层之下
                if (mMap.getStyle().getLayer("layer_coastal_route_line_id") != null){
                    mMap.getStyle().addLayerBelow(layer, "layer_coastal_route_line_id");
                }else
                    mMap.getStyle().addLayer(layer);
                mLayers.add(layer);
            }
        }
    }

    @Override
    public String[] getLayerIds() {
        return new String[]{"layer_seaway_area_id"};
    }

    @Override
    public List<Feature> getFeature(LatLng latLng) {
        // Hit-testing is not offered for the area, so callers always get null.
        return null;
    }
}
