/*
 * Draws a track as one black line on the map. createGeoJson joins the track points, in list order,
 * into a single LineString feature. updateLayer sends it to a GeoJSON source and creates the line
 * layer once, placed above the STANDARD_POI placeholder when that exists or at the top otherwise,
 * then reapplies the stored visibility. The line cannot be picked, because getFeature returns
 * null.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;

import com.caldalor.architecture.utils.Log;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.bean.TrackPointBean;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于绘制尾迹轨迹线
 */
public class TailTrackLayer extends AbstractLayer<TrackPointBean> {
    private static final String TAG = "TailTrackLayer";


    public TailTrackLayer(MapboxMap internalMapboxMap, Context context) {
        mMap = internalMapboxMap;
        mContext = context;
        init();
    }


    @Override
    protected boolean loadSubSource() {
        // Assigns the current style to mStyle inside the check and returns false when the map or
        // style is missing; a line needs no images.
        if (mMap == null || (mStyle = mMap.getStyle()) == null) {
            Log.e("TAG", "加载尾迹轨迹线资源文件失败:Map或者Style为空");
            return false;
        }
        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<TrackPointBean> data) {
        // 少于两个点无法构成轨迹线
        if (data == null || data.isEmpty() || data.size() < 2) {
            Log.d("sTrack", "轨迹json生成失败:船舶为空");
            // The caller gets null rather than an empty list.
            return null;
        }

        List<Feature> features = new ArrayList<>();
        Point point;
        List<Point> points = new ArrayList<>();
        for (int k = 0; k < data.size(); k++) {
            TrackPointBean tp = data.get(k);

            // Longitude comes first, as GeoJSON expects, and points keep list order, so the line
            // runs from the first point to the last.
            point = Point.fromLngLat(tp.getLon(), tp.getLat());
            points.add(point);

        }
        // All points form one feature: a list of 3 points gives a single LineString with 3
        // positions.
        features.add(Feature.fromGeometry(LineString.fromLngLats(points)));

        List<FeatureCollection> tempCollection = new ArrayList<>();

        tempCollection.add(FeatureCollection.fromFeatures(features));

        return tempCollection;
    }

    @Override
    protected void updateLayer(List<FeatureCollection> collections) {
        // Empties the inherited mSources list at the start of every update.
        mSources.clear();
        // Only index 0 is read, matching the single collection from createGeoJson.
        FeatureCollection collection = collections.get(0);
        if (collection != null && collection.features() != null) {
            addOrUpdateSource("SOURCE_TAIL_TRACK_ID", collection);

            if (mMap.getStyle().getLayer("LAYER_TAIL_TRACK_ID") == null) {
                LineLayer lineLayer = new LineLayer("LAYER_TAIL_TRACK_ID", "SOURCE_TAIL_TRACK_ID");
                lineLayer.setProperties(PropertyFactory.lineColor("#000000"));
                lineLayer.setProperties(PropertyFactory.lineWidth(Float.valueOf(2f)));
                lineLayer.setProperties(PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND));
                lineLayer.setProperties(PropertyFactory.lineCap(Property.LINE_CAP_ROUND));
                lineLayer.setMinZoom(0f);
                lineLayer.setMaxZoom(20f);
                // Keeps the track above StandardLayer's POI placeholder when it is present;
                // otherwise the line goes on top of the style.
                if (mMap.getStyle().getLayer("STANDARD_POI") != null) {
                    mMap.getStyle().addLayerAbove(lineLayer, "STANDARD_POI");
                } else {
                    mMap.getStyle().addLayer(lineLayer);
                }
                // Tracked so setVisibility can reach it.
                mLayers.add(lineLayer);
            }
        }
        // Reapplies the inherited visibility flag, which also covers a layer created just now.
        setVisibility(layerVisible);
    }

    @Override
    public String[] getLayerIds() {
        return new String[]{"LAYER_TAIL_TRACK_ID"};
    }

    /**
     * 设置当前图层的可见性
     */
    public void setVisibility(boolean layerVisible) {
        // The parameter shadows the inherited field, so this. is needed to store it.
        this.layerVisible = layerVisible;
        for (Layer l : mLayers) {
            if (this.layerVisible) {
                l.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            } else {
                l.setProperties(PropertyFactory.visibility(Property.NONE));
            }
        }
    }


    @Override
    public void destroy() {
        super.destroy();

    }

    @Override
    public List<Feature> getFeature(LatLng latLng) {
        // Always null, so feature queries get nothing from this layer.
        return null;
    }
}
