// Stand-in for the annotation plugin's Line (not served here): a line-string annotation.
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.Projection;

import java.util.ArrayList;
import java.util.List;

public class Line extends Annotation<LineString> {

    Line(long id, JsonObject jsonObject, LineString geometry) {
        super(id, jsonObject, geometry);
    }

    @NonNull
    public List<LatLng> getLatLngs() {
        List<LatLng> latLngs = new ArrayList<>();
        for (Point point : geometry.coordinates()) {
            latLngs.add(new LatLng(point.latitude(), point.longitude()));
        }
        return latLngs;
    }

    public void setLatLngs(@NonNull List<LatLng> latLngs) {
        geometry = LineString.fromLngLats(toPoints(latLngs));
    }

    static List<Point> toPoints(List<LatLng> latLngs) {
        List<Point> points = new ArrayList<>();
        for (LatLng latLng : latLngs) {
            points.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
        }
        return points;
    }

    public String getLineColor() {
        return stringOrNull(jsonObject, "line-color");
    }

    /**
     * Only a string color is taken in this stub; the plugin's Line also has an overload that takes
     * an Android color int.
     */
    public void setLineColor(String value) {
        jsonObject.addProperty("line-color", value);
    }

    public Float getLineWidth() {
        return floatOrNull(jsonObject, "line-width");
    }

    public void setLineWidth(Float value) {
        jsonObject.addProperty("line-width", value);
    }

    public Float getLineOpacity() {
        return floatOrNull(jsonObject, "line-opacity");
    }

    public void setLineOpacity(Float value) {
        jsonObject.addProperty("line-opacity", value);
    }

    @Override
    LineString offsetGeometry(@NonNull Projection projection, @NonNull LineString start, float dx, float dy) {
        List<Point> moved = new ArrayList<>();
        for (Point point : start.coordinates()) moved.add(offset(projection, point, dx, dy));
        return LineString.fromLngLats(moved);
    }
}
