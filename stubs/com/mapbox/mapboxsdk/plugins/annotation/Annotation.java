// Stand-in for the annotation plugin's Annotation (not served here): an id, a geometry and its
// style properties as a JSON object (the feature the manager puts into its GeoJSON source).
package com.mapbox.mapboxsdk.plugins.annotation;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.Projection;

public abstract class Annotation<G extends Geometry> {

    static final String ID_KEY = "id";
    static final String DATA_KEY = "custom_data";

    protected final JsonObject jsonObject;
    protected G geometry;
    private boolean draggable;

    Annotation(long id, @NonNull JsonObject jsonObject, @NonNull G geometry) {
        this.jsonObject = jsonObject;
        this.jsonObject.addProperty(ID_KEY, id);
        this.geometry = geometry;
    }

    public long getId() {
        return jsonObject.get(ID_KEY).getAsLong();
    }

    @NonNull
    public G getGeometry() {
        return geometry;
    }

    public void setGeometry(@NonNull G geometry) {
        this.geometry = geometry;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setData(@Nullable JsonElement jsonElement) {
        if (jsonElement == null) {
            jsonObject.remove(DATA_KEY);
        } else {
            jsonObject.add(DATA_KEY, jsonElement);
        }
    }

    @Nullable
    public JsonElement getData() {
        return jsonObject.get(DATA_KEY);
    }

    Feature toFeature() {
        return Feature.fromGeometry(geometry, jsonObject.deepCopy());
    }

    /** The geometry moved on screen by (dx, dy) pixels from the given start geometry. */
    abstract G offsetGeometry(@NonNull Projection projection, @NonNull G start, float dx, float dy);

    static Point offset(Projection projection, Point point, float dx, float dy) {
        PointF screen = projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
        LatLng moved = projection.fromScreenLocation(new PointF(screen.x + dx, screen.y + dy));
        return Point.fromLngLat(moved.getLongitude(), moved.getLatitude());
    }

    static Float floatOrNull(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsFloat();
    }

    static String stringOrNull(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static com.google.gson.JsonArray toArray(Object[] values) {
        com.google.gson.JsonArray array = new com.google.gson.JsonArray();
        for (Object value : values) {
            if (value instanceof Number) array.add((Number) value);
            else array.add(String.valueOf(value));
        }
        return array;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{geometry=" + geometry + ", properties=" + jsonObject + "}";
    }
}
