// Stand-in for the map renderer's FillLayer (not served here): a layer drawing its source as fills.
package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.style.expressions.Expression;

/**
 * Filter and source layer are only stored for read-back; unlike the renderer's layer, they select
 * no features.
 */
public class FillLayer extends Layer {

    public FillLayer(@NonNull String layerId, @NonNull String sourceId) {
        super(layerId, sourceId);
    }

    @NonNull
    public FillLayer withProperties(@NonNull PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }

    public FillLayer withFilter(@NonNull Expression filter) {
        setFilter(filter);
        return this;
    }

    public void setFilter(@NonNull Expression filter) {
        setFilterInternal(filter);
    }

    @Nullable
    public Expression getFilter() {
        return getFilterInternal();
    }

    public FillLayer withSourceLayer(String sourceLayer) {
        setSourceLayerInternal(sourceLayer);
        return this;
    }

    @Nullable
    public String getSourceLayer() {
        return getSourceLayerInternal();
    }
}
