// Stand-in for the annotation plugin's Symbol (not served here): a point annotation with icon and text.
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.Projection;

public class Symbol extends Annotation<Point> {

    Symbol(long id, JsonObject jsonObject, Point geometry) {
        super(id, jsonObject, geometry);
    }

    @NonNull
    public LatLng getLatLng() {
        return new LatLng(geometry.latitude(), geometry.longitude());
    }

    public void setLatLng(@NonNull LatLng latLng) {
        geometry = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
    }

    /**
     * In this stub, an unset property makes this getter and the other property getters below,
     * getIconOffset included, return null. The annotation plugin's Symbol getters read the key
     * directly, so they throw a NullPointerException when the property was never set.
     */
    public String getIconImage() {
        return stringOrNull(jsonObject, "icon-image");
    }

    public void setIconImage(String value) {
        jsonObject.addProperty("icon-image", value);
    }

    public Float getIconRotate() {
        return floatOrNull(jsonObject, "icon-rotate");
    }

    public void setIconRotate(Float value) {
        jsonObject.addProperty("icon-rotate", value);
    }

    public Float getIconSize() {
        return floatOrNull(jsonObject, "icon-size");
    }

    public void setIconSize(Float value) {
        jsonObject.addProperty("icon-size", value);
    }

    public String getIconAnchor() {
        return stringOrNull(jsonObject, "icon-anchor");
    }

    public void setIconAnchor(String value) {
        jsonObject.addProperty("icon-anchor", value);
    }

    public String getTextField() {
        return stringOrNull(jsonObject, "text-field");
    }

    public void setTextField(String value) {
        jsonObject.addProperty("text-field", value);
    }

    public Float getTextSize() {
        return floatOrNull(jsonObject, "text-size");
    }

    public void setTextSize(Float value) {
        jsonObject.addProperty("text-size", value);
    }

    public String getTextAnchor() {
        return stringOrNull(jsonObject, "text-anchor");
    }

    public void setTextAnchor(String value) {
        jsonObject.addProperty("text-anchor", value);
    }

    public Float getTextRotate() {
        return floatOrNull(jsonObject, "text-rotate");
    }

    public void setTextRotate(Float value) {
        jsonObject.addProperty("text-rotate", value);
    }

    public String getTextColor() {
        return stringOrNull(jsonObject, "text-color");
    }

    public void setTextColor(String value) {
        jsonObject.addProperty("text-color", value);
    }

    public Float getSymbolSortKey() {
        return floatOrNull(jsonObject, "symbol-sort-key");
    }

    public Float[] getIconOffset() {
        JsonArray array = jsonObject.getAsJsonArray("icon-offset");
        if (array == null) return null;
        Float[] value = new Float[array.size()];
        for (int i = 0; i < value.length; i++) value[i] = array.get(i).getAsFloat();
        return value;
    }

    @Override
    Point offsetGeometry(@NonNull Projection projection, @NonNull Point start, float dx, float dy) {
        return offset(projection, start, dx, dy);
    }
}
