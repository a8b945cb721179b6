/*
 * Contract for a map layer: feed it data, reload or refresh its sources, destroy it, and query the
 * features at a clicked point.
 */
package com.caldalor.maplayer.Layer.base;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

/**
 * 图层接口
 */
public interface ILayer<T> {
    void update(List<T> tList);

    void update(List<T> t , boolean visible);

    boolean loadSource();

    void refresh();

    void destroy();

    List<Feature> getFeature(LatLng clickPoint);


    String[] getLayerIds();
}
