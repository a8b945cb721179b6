// Stand-in for the map renderer's RasterLayer (not served here): a layer drawing a raster tile source.
package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.NonNull;


public class RasterLayer extends Layer {

    public RasterLayer(@NonNull String layerId, @NonNull String sourceId) {
        super(layerId, sourceId);
    }

    @NonNull
    public RasterLayer withProperties(@NonNull PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }
}
