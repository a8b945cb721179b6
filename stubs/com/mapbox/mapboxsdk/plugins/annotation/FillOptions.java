// Stand-in for the annotation plugin's FillOptions (not served here): builder of a Fill.
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class FillOptions extends Options<Fill> {

    private final JsonObject properties = new JsonObject();
    private Polygon geometry;
    private boolean isDraggable;
    private JsonElement data;

    public FillOptions withLatLngs(List<List<LatLng>> latLngs) {
        geometry = Fill.toPolygon(latLngs);
        return this;
    }

    public FillOptions withGeometry(Polygon geometry) {
        this.geometry = geometry;
        return this;
    }

    public Polygon getGeometry() {
        return geometry;
    }

    public FillOptions withFillColor(String value) {
        properties.addProperty("fill-color", value);
        return this;
    }

    public FillOptions withFillOpacity(Float value) {
        properties.addProperty("fill-opacity", value);
        return this;
    }

    public FillOptions withFillOutlineColor(String value) {
        properties.addProperty("fill-outline-color", value);
        return this;
    }

    public FillOptions withDraggable(boolean draggable) {
        isDraggable = draggable;
        return this;
    }

    public FillOptions withData(@Nullable JsonElement data) {
        this.data = data;
        return this;
    }

    @Override
    Fill build(long id, AnnotationManager<Fill, ?> manager) {
        if (geometry == null) {
            throw new RuntimeException("geometry field is required");
        }
        Fill fill = new Fill(id, properties.deepCopy(), geometry);
        fill.setDraggable(isDraggable);
        fill.setData(data);
        return fill;
    }
}
