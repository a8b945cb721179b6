package com.caldalor.maplayer.Layer;

import com.caldalor.maplayer.Layer.bean.Fishery;

import java.util.List;

/**
 * Static layer data that MapLayerController reads when it builds the fishery and custom layers.
 */
public interface LayerDataProvider {

    /**
     * The fishery areas to outline.
     */
    List<Fishery> getFishery();

    /**
     * GeoJSON texts drawn by the custom layer.
     */
    List<String> getCustomStr();
}
