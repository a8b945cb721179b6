// Stand-in for the map renderer's style Layer (not served here): id, source id, zoom range and the
// property values set on it, all readable back. Nothing is drawn.
package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Layer {

    private final String id;
    @Nullable
    private final String sourceId;
    private final Map<String, PropertyValue<?>> properties = new LinkedHashMap<>();
    private float minZoom = 0;
    private float maxZoom = 24;
    @Nullable
    private Expression filter;
    @Nullable
    private String sourceLayer;

    protected Layer(@NonNull String id, @Nullable String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    @NonNull
    public String getId() {
        return id;
    }

    /** Null for layers without a source (background). */
    @Nullable
    public String getSourceId() {
        return sourceId;
    }

    public void setProperties(@NonNull PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value);
        }
    }

    /** Stand-in read-back: the value last set under a style-spec name (e.g. "icon-image"). */
    @SuppressWarnings("unchecked")
    @NonNull
    public <T> PropertyValue<T> getProperty(@NonNull String name) {
        PropertyValue<?> value = properties.get(name);
        return value != null ? (PropertyValue<T>) value : new PropertyValue<>(name, (T) null);
    }

    @NonNull
    public PropertyValue<String> getVisibility() {
        PropertyValue<String> value = getProperty("visibility");
        return value.isNull() ? new PropertyValue<>("visibility", Property.VISIBLE) : value;
    }

    public float getMinZoom() {
        return minZoom;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMinZoom(float zoom) {
        minZoom = zoom;
    }

    public void setMaxZoom(float zoom) {
        maxZoom = zoom;
    }

    void setFilterInternal(@Nullable Expression filter) {
        this.filter = filter;
    }

    @Nullable
    Expression getFilterInternal() {
        return filter;
    }

    void setSourceLayerInternal(@Nullable String sourceLayer) {
        this.sourceLayer = sourceLayer;
    }

    @Nullable
    String getSourceLayerInternal() {
        return sourceLayer;
    }
}
