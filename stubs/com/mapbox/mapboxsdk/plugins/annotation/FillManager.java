// Stand-in for the annotation plugin's FillManager (not served here): fills in a FillLayer.
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;

import java.util.ArrayList;
import java.util.List;

public class FillManager extends AnnotationManager<Fill, FillOptions> {

    private final List<OnFillClickListener> clickListeners = new ArrayList<>();

    public FillManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style) {
        this(mapView, mapboxMap, style, null, null);
    }

    public FillManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style,
                       @Nullable String belowLayerId) {
        this(mapView, mapboxMap, style, belowLayerId, null);
    }

    public FillManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style,
                       @Nullable String belowLayerId, @Nullable GeoJsonOptions geoJsonOptions) {
        super(mapView, mapboxMap, style, "fill", belowLayerId, geoJsonOptions);
    }

    @Override
    boolean isStyleProperty(String key) {
        return key.startsWith("fill-");
    }

    @Override
    Fill fromFeature(long id, JsonObject properties, Geometry geometry) {
        return geometry instanceof Polygon ? new Fill(id, properties, (Polygon) geometry) : null;
    }

    @Override
    Layer createLayer(String layerId, String sourceId) {
        return new FillLayer(layerId, sourceId);
    }

    public void addClickListener(@NonNull OnFillClickListener listener) {
        clickListeners.add(listener);
    }

    public void removeClickListener(@NonNull OnFillClickListener listener) {
        clickListeners.remove(listener);
    }

    @Override
    boolean hasClickListeners() {
        return !clickListeners.isEmpty();
    }

    /**
     * No long-click listener can be added in this stub, so long clicks on a fill are never
     * handled, unlike the plugin, whose FillManager takes long-click listeners as well as click
     * listeners.
     */
    @Override
    boolean hasLongClickListeners() {
        return false;
    }

    @Override
    boolean dispatchClick(Fill annotation) {
        for (OnFillClickListener l : new ArrayList<>(clickListeners)) {
            if (l.onAnnotationClick(annotation)) return true;
        }
        return false;
    }

    @Override
    boolean dispatchLongClick(Fill annotation) {
        return false;
    }

    /**
     * The three drag callbacks have empty bodies in this stub, so a drag still moves a draggable
     * fill but nobody is told, unlike the plugin, which passes drag events to listeners added with
     * addDragListener.
     */
    @Override
    void dispatchDragStarted(Fill annotation) {
    }

    @Override
    void dispatchDrag(Fill annotation) {
    }

    @Override
    void dispatchDragFinished(Fill annotation) {
    }
}
