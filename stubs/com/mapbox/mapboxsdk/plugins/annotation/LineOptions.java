// Stand-in for the annotation plugin's LineOptions (not served here): builder of a Line.
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class LineOptions extends Options<Line> {

    private final JsonObject properties = new JsonObject();
    private LineString geometry;
    private boolean isDraggable;
    private JsonElement data;

    public LineOptions withLatLngs(List<LatLng> latLngs) {
        geometry = LineString.fromLngLats(Line.toPoints(latLngs));
        return this;
    }

    public LineOptions withGeometry(LineString geometry) {
        this.geometry = geometry;
        return this;
    }

    public LineString getGeometry() {
        return geometry;
    }

    public LineOptions withLineColor(String value) {
        properties.addProperty("line-color", value);
        return this;
    }

    public LineOptions withLineWidth(Float value) {
        properties.addProperty("line-width", value);
        return this;
    }

    public LineOptions withLineOpacity(Float value) {
        properties.addProperty("line-opacity", value);
        return this;
    }

    public LineOptions withDraggable(boolean draggable) {
        isDraggable = draggable;
        return this;
    }

    public LineOptions withData(@Nullable JsonElement data) {
        this.data = data;
        return this;
    }

    @Override
    Line build(long id, AnnotationManager<Line, ?> manager) {
        if (geometry == null) {
            throw new RuntimeException("geometry field is required");
        }
        Line line = new Line(id, properties.deepCopy(), geometry);
        line.setDraggable(isDraggable);
        line.setData(data);
        return line;
    }
}
