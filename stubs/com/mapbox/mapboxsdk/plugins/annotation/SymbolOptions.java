// Stand-in for the annotation plugin's SymbolOptions (not served here): builder of a Symbol.
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class SymbolOptions extends Options<Symbol> {

    private final JsonObject properties = new JsonObject();
    private Point geometry;
    private boolean isDraggable;
    private JsonElement data;

    public SymbolOptions withLatLng(LatLng latLng) {
        geometry = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
        return this;
    }

    public SymbolOptions withGeometry(Point geometry) {
        this.geometry = geometry;
        return this;
    }

    @Nullable
    public LatLng getLatLng() {
        return geometry == null ? null : new LatLng(geometry.latitude(), geometry.longitude());
    }

    public Point getGeometry() {
        return geometry;
    }

    public SymbolOptions withSymbolSortKey(Float value) {
        properties.addProperty("symbol-sort-key", value);
        return this;
    }

    public SymbolOptions withIconSize(Float value) {
        properties.addProperty("icon-size", value);
        return this;
    }

    public SymbolOptions withIconImage(String value) {
        properties.addProperty("icon-image", value);
        return this;
    }

    public SymbolOptions withIconRotate(Float value) {
        properties.addProperty("icon-rotate", value);
        return this;
    }

    public SymbolOptions withIconOffset(Float[] value) {
        properties.add("icon-offset", Annotation.toArray(value));
        return this;
    }

    public SymbolOptions withIconAnchor(String value) {
        properties.addProperty("icon-anchor", value);
        return this;
    }

    public SymbolOptions withIconOpacity(Float value) {
        properties.addProperty("icon-opacity", value);
        return this;
    }

    public SymbolOptions withTextField(String value) {
        properties.addProperty("text-field", value);
        return this;
    }

    public SymbolOptions withTextFont(String[] value) {
        properties.add("text-font", Annotation.toArray(value));
        return this;
    }

    public SymbolOptions withTextSize(Float value) {
        properties.addProperty("text-size", value);
        return this;
    }

    public SymbolOptions withTextRotate(Float value) {
        properties.addProperty("text-rotate", value);
        return this;
    }

    public SymbolOptions withTextAnchor(String value) {
        properties.addProperty("text-anchor", value);
        return this;
    }

    public SymbolOptions withTextOffset(Float[] value) {
        properties.add("text-offset", Annotation.toArray(value));
        return this;
    }

    public SymbolOptions withTextColor(String value) {
        properties.addProperty("text-color", value);
        return this;
    }

    public SymbolOptions withTextHaloColor(String value) {
        properties.addProperty("text-halo-color", value);
        return this;
    }

    public SymbolOptions withTextHaloWidth(Float value) {
        properties.addProperty("text-halo-width", value);
        return this;
    }

    public SymbolOptions withDraggable(boolean draggable) {
        isDraggable = draggable;
        return this;
    }

    public boolean getDraggable() {
        return isDraggable;
    }

    public SymbolOptions withData(@Nullable JsonElement data) {
        this.data = data;
        return this;
    }

    @Nullable
    public JsonElement getData() {
        return data;
    }

    @Override
    Symbol build(long id, AnnotationManager<Symbol, ?> manager) {
        if (geometry == null) {
            throw new RuntimeException("geometry field is required");
        }
        Symbol symbol = new Symbol(id, properties.deepCopy(), geometry);
        symbol.setDraggable(isDraggable);
        symbol.setData(data);
        return symbol;
    }
}
