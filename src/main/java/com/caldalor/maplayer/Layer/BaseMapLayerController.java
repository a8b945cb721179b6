/*
 * Holds the context, map and map view that layer controllers share; init stores them and
 * destoryAllLayer clears the map and view again, while mContext stays set.
 */
package com.caldalor.maplayer.Layer;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Base of the single-purpose layer controllers. It holds the map the layers are drawn on; until
 * init runs (and again after destoryAllLayer) the map is null and subclasses must not build
 * layers.
 */
public class BaseMapLayerController {
    protected Context mContext;
    protected MapboxMap mapboxMap;
    protected MapView mMapView;

    /**
     * A second call simply replaces the earlier references; nothing is released.
     */
    public void init(Context context, MapboxMap mapboxMap, MapView mapView) {
        this.mContext = context;
        this.mapboxMap = mapboxMap;
        this.mMapView = mapView;
    }

    /**
     * Subclasses destroy their own layers after calling this. The map references are dropped, so
     * later updates do nothing until the next init.
     */
    public void destoryAllLayer() {
        // Only the two map references are cleared; mContext keeps its value.
        mapboxMap = null;
        mMapView = null;
    }
}
