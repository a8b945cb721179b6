// Stand-in for the annotation plugin's Fill (not served here): a polygon annotation.
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.Projection;

import java.util.ArrayList;
import java.util.List;

public class Fill extends Annotation<Polygon> {

    Fill(long id, JsonObject jsonObject, Polygon geometry) {
        super(id, jsonObject, geometry);
    }

    @NonNull
    public List<List<LatLng>> getLatLngs() {
        List<List<LatLng>> rings = new ArrayList<>();
        for (List<Point> ring : geometry.coordinates()) {
            List<LatLng> latLngs = new ArrayList<>();
            for (Point point : ring) latLngs.add(new LatLng(point.latitude(), point.longitude()));
            rings.add(latLngs);
        }
        return rings;
    }

    public void setLatLngs(@NonNull List<List<LatLng>> latLngs) {
        geometry = toPolygon(latLngs);
    }

    static Polygon toPolygon(List<List<LatLng>> latLngs) {
        List<List<Point>> rings = new ArrayList<>();
        for (List<LatLng> ring : latLngs) rings.add(Line.toPoints(ring));
        return Polygon.fromLngLats(rings);
    }

    public String getFillColor() {
        return stringOrNull(jsonObject, "fill-color");
    }

    /**
     * Only a string color is taken in this stub; the plugin's Fill also has an overload that takes
     * an Android color int.
     */
    public void setFillColor(String value) {
        jsonObject.addProperty("fill-color", value);
    }

    public Float getFillOpacity() {
        return floatOrNull(jsonObject, "fill-opacity");
    }

    public void setFillOpacity(Float value) {
        jsonObject.addProperty("fill-opacity", value);
    }

    public String getFillOutlineColor() {
        return stringOrNull(jsonObject, "fill-outline-color");
    }

    public void setFillOutlineColor(String value) {
        jsonObject.addProperty("fill-outline-color", value);
    }

    @Override
    Polygon offsetGeometry(@NonNull Projection projection, @NonNull Polygon start, float dx, float dy) {
        List<List<Point>> rings = new ArrayList<>();
        for (List<Point> ring : start.coordinates()) {
            List<Point> moved = new ArrayList<>();
            for (Point point : ring) moved.add(offset(projection, point, dx, dy));
            rings.add(moved);
        }
        return Polygon.fromLngLats(rings);
    }
}
