// Stand-in for the annotation plugin's SymbolManager (not served here): symbols in a SymbolLayer.
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;

import java.util.ArrayList;
import java.util.List;

public class SymbolManager extends AnnotationManager<Symbol, SymbolOptions> {

    private final List<OnSymbolClickListener> clickListeners = new ArrayList<>();
    private final List<OnSymbolLongClickListener> longClickListeners = new ArrayList<>();
    private final List<OnSymbolDragListener> dragListeners = new ArrayList<>();

    public SymbolManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style) {
        this(mapView, mapboxMap, style, null, null);
    }

    public SymbolManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style,
                         @Nullable String belowLayerId) {
        this(mapView, mapboxMap, style, belowLayerId, null);
    }

    public SymbolManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style,
                         @Nullable String belowLayerId, @Nullable GeoJsonOptions geoJsonOptions) {
        super(mapView, mapboxMap, style, "symbol", belowLayerId, geoJsonOptions);
    }

    @Override
    boolean isStyleProperty(String key) {
        return key.startsWith("icon-") || key.startsWith("text-") || key.equals("symbol-sort-key");
    }

    @Override
    Symbol fromFeature(long id, JsonObject properties, Geometry geometry) {
        return geometry instanceof Point ? new Symbol(id, properties, (Point) geometry) : null;
    }

    @Override
    Layer createLayer(String layerId, String sourceId) {
        return new SymbolLayer(layerId, sourceId);
    }

    public void setIconAllowOverlap(Boolean value) {
        layer.setProperties(PropertyFactory.iconAllowOverlap(value));
    }

    public Boolean getIconAllowOverlap() {
        return layer.<Boolean>getProperty("icon-allow-overlap").getValue();
    }

    public void setIconIgnorePlacement(Boolean value) {
        layer.setProperties(PropertyFactory.iconIgnorePlacement(value));
    }

    public Boolean getIconIgnorePlacement() {
        return layer.<Boolean>getProperty("icon-ignore-placement").getValue();
    }

    public void setTextAllowOverlap(Boolean value) {
        layer.setProperties(PropertyFactory.textAllowOverlap(value));
    }

    public Boolean getTextAllowOverlap() {
        return layer.<Boolean>getProperty("text-allow-overlap").getValue();
    }

    public void setTextIgnorePlacement(Boolean value) {
        layer.setProperties(PropertyFactory.textIgnorePlacement(value));
    }

    public Boolean getTextIgnorePlacement() {
        return layer.<Boolean>getProperty("text-ignore-placement").getValue();
    }

    public void addClickListener(@NonNull OnSymbolClickListener listener) {
        clickListeners.add(listener);
    }

    public void removeClickListener(@NonNull OnSymbolClickListener listener) {
        clickListeners.remove(listener);
    }

    public void addLongClickListener(@NonNull OnSymbolLongClickListener listener) {
        longClickListeners.add(listener);
    }

    public void removeLongClickListener(@NonNull OnSymbolLongClickListener listener) {
        longClickListeners.remove(listener);
    }

    public void addDragListener(@NonNull OnSymbolDragListener listener) {
        dragListeners.add(listener);
    }

    public void removeDragListener(@NonNull OnSymbolDragListener listener) {
        dragListeners.remove(listener);
    }

    @Override
    boolean hasClickListeners() {
        return !clickListeners.isEmpty();
    }

    @Override
    boolean hasLongClickListeners() {
        return !longClickListeners.isEmpty();
    }

    @Override
    boolean dispatchClick(Symbol annotation) {
        for (OnSymbolClickListener l : new ArrayList<>(clickListeners)) {
            if (l.onAnnotationClick(annotation)) return true;
        }
        return false;
    }

    @Override
    boolean dispatchLongClick(Symbol annotation) {
        for (OnSymbolLongClickListener l : new ArrayList<>(longClickListeners)) {
            if (l.onAnnotationLongClick(annotation)) return true;
        }
        return false;
    }

    @Override
    void dispatchDragStarted(Symbol annotation) {
        for (OnSymbolDragListener l : new ArrayList<>(dragListeners)) l.onAnnotationDragStarted(annotation);
    }

    @Override
    void dispatchDrag(Symbol annotation) {
        for (OnSymbolDragListener l : new ArrayList<>(dragListeners)) l.onAnnotationDrag(annotation);
    }

    @Override
    void dispatchDragFinished(Symbol annotation) {
        for (OnSymbolDragListener l : new ArrayList<>(dragListeners)) l.onAnnotationDragFinished(annotation);
    }
}
