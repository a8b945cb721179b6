// Stand-in for the annotation plugin's LineManager (not served here): lines in a LineLayer.
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;

public class LineManager extends AnnotationManager<Line, LineOptions> {

    public LineManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style) {
        this(mapView, mapboxMap, style, null, null);
    }

    public LineManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style,
                       @Nullable String belowLayerId) {
        this(mapView, mapboxMap, style, belowLayerId, null);
    }

    public LineManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style,
                       @Nullable String belowLayerId, @Nullable GeoJsonOptions geoJsonOptions) {
        super(mapView, mapboxMap, style, "line", belowLayerId, geoJsonOptions);
    }

    @Override
    boolean isStyleProperty(String key) {
        return key.startsWith("line-");
    }

    @Override
    Line fromFeature(long id, JsonObject properties, Geometry geometry) {
        return geometry instanceof LineString ? new Line(id, properties, (LineString) geometry) : null;
    }

    @Override
    Layer createLayer(String layerId, String sourceId) {
        return new LineLayer(layerId, sourceId);
    }

    public void setLineDasharray(Float[] value) {
        layer.setProperties(PropertyFactory.lineDasharray(value));
    }

    public Float[] getLineDasharray() {
        return layer.<Float[]>getProperty("line-dasharray").getValue();
    }

    /**
     * This stub offers no way to add click, long-click or drag listeners, so no gesture on a line
     * is ever dispatched, unlike the plugin's LineManager, which accepts all three kinds.
     */
    @Override
    boolean hasClickListeners() {
        return false;
    }

    @Override
    boolean hasLongClickListeners() {
        return false;
    }

    @Override
    boolean dispatchClick(Line annotation) {
        return false;
    }

    @Override
    boolean dispatchLongClick(Line annotation) {
        return false;
    }

    @Override
    void dispatchDragStarted(Line annotation) {
    }

    @Override
    void dispatchDrag(Line annotation) {
    }

    @Override
    void dispatchDragFinished(Line annotation) {
    }
}
