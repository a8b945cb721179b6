/*
 * Inserts six empty symbol layers into the style as fixed anchors so other layers can be placed
 * relative to them, ordered top to bottom as TOP, OWN, SHIP, POI, WEATHER and MAP. Each one is
 * added below the layer created just before it, so updateLayer must build them in this order. Ids
 * already in the style are skipped, so repeated calls add nothing. destory removes the ids
 * returned by getLayerIds and empties the list.
 */
package com.caldalor.maplayer.Layer.layers;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 从TOP到Map按顺序添加好的占位图层
 */
public class StandardLayer {
    /**
     * Placeholder layers created by this instance, in creation order.
     */
    private List<Layer> mLayers;
    private MapboxMap mMap;
    private float iconSize = 1f;

    public StandardLayer(MapboxMap map) {
        this.mMap = map;
        init();
    }

    private void init() {
        mLayers = new ArrayList<>();
    }



    /**
     * Needs a loaded style, because getStyle() is dereferenced without a null check.
     */
    public void updateLayer() {

        if (mMap.getStyle().getLayerAs("STANDARD_TOP") == null) {


            // The layer and its source share one id, and no source is added here, so the layer
            // draws nothing and only marks a position.
            SymbolLayer symbolLayer = new SymbolLayer("STANDARD_TOP", "STANDARD_TOP");
            mMap.getStyle().addLayer(symbolLayer);
            mLayers.add(symbolLayer);
        }

        if (mMap.getStyle().getLayerAs("STANDARD_OWN") == null) {


            SymbolLayer symbolLayer = new SymbolLayer("STANDARD_OWN", "STANDARD_OWN");

            // Depends on STANDARD_TOP already being in the style.
            mMap.getStyle().addLayerBelow(symbolLayer, "STANDARD_TOP");
            mLayers.add(symbolLayer);
        }

        if (mMap.getStyle().getLayerAs("STANDARD_SHIP") == null) {


            SymbolLayer symbolLayer = new SymbolLayer("STANDARD_SHIP", "STANDARD_SHIP");

            mMap.getStyle().addLayerBelow(symbolLayer, "STANDARD_OWN");
            mLayers.add(symbolLayer);

        }

        if (mMap.getStyle().getLayerAs("STANDARD_POI") == null) {


            SymbolLayer symbolLayer = new SymbolLayer("STANDARD_POI", "STANDARD_POI");
            mMap.getStyle().addLayerBelow(symbolLayer, "STANDARD_SHIP");
            mLayers.add(symbolLayer);
        }

        if (mMap.getStyle().getLayerAs("STANDARD_WEATHER") == null) {


            SymbolLayer symbolLayer = new SymbolLayer("STANDARD_WEATHER", "STANDARD_WEATHER");
            mMap.getStyle().addLayerBelow(symbolLayer, "STANDARD_POI");
            mLayers.add(symbolLayer);
        }

        if (mMap.getStyle().getLayerAs("STANDARD_MAP") == null) {


            SymbolLayer symbolLayer = new SymbolLayer("STANDARD_MAP", "STANDARD_MAP");
            mMap.getStyle().addLayerBelow(symbolLayer, "STANDARD_WEATHER");
            mLayers.add(symbolLayer);
        }
    }

    public void destory() {
        // Removal runs once for each non-null entry, but after the first pass the ids are gone and
        // later passes find nothing. The list is cleared even when the map or style is null.
        for (int f = 0; f < mLayers.size(); f++) {
            if (mLayers.get(f) != null) {
                if (mMap != null && mMap.getStyle() != null) {
                    String[] layerIds = getLayerIds();
                    for (String id : layerIds) {
                        Layer layer = mMap.getStyle().getLayer(id);
                        if (layer != null) {
                            mMap.getStyle().removeLayer(layer);
                        }

                    }

                }
            }
        }
        mLayers.clear();
    }

    /**
     * 对外开放查询方法
     *
     * @return String[]
     */
    public String[] getLayerIds() {
        return new String[]{"STANDARD_TOP", "STANDARD_SHIP", "STANDARD_POI", "STANDARD_WEATHER", "STANDARD_MAP"};
    }

    public List<Layer> getmLayers() {
        return mLayers;
    }
}
