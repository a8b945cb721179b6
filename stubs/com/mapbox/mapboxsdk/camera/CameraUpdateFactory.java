// Stand-in for the map renderer's CameraUpdateFactory (not served here): builds camera changes
// relative to the map's current camera; bounds are fitted with Web Mercator math on the view size.
package com.mapbox.mapboxsdk.camera;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Projection;

public final class CameraUpdateFactory {

    private static final double NaN = Double.NaN;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(@NonNull CameraPosition cameraPosition) {
        // Values a Builder left unset (-1) keep the current camera's value.
        return map -> merge(map, cameraPosition.target, unset(cameraPosition.zoom),
                unset(cameraPosition.bearing), unset(cameraPosition.tilt));
    }

    public static CameraUpdate newLatLng(@NonNull LatLng latLng) {
        return map -> merge(map, latLng, NaN, NaN, NaN);
    }

    public static CameraUpdate newLatLngZoom(@NonNull LatLng latLng, double zoom) {
        return map -> merge(map, latLng, zoom, NaN, NaN);
    }

    public static CameraUpdate newLatLngBounds(@NonNull LatLngBounds bounds, int padding) {
        return newLatLngBounds(bounds, padding, padding, padding, padding);
    }

    public static CameraUpdate newLatLngBounds(@NonNull LatLngBounds bounds, int paddingLeft, int paddingTop,
                                               int paddingRight, int paddingBottom) {
        return map -> {
            Projection projection = map.getProjection();
            float ratio = projection.getPixelRatio();
            float width = (projection.getWidth() - paddingLeft - paddingRight) / ratio;
            float height = (projection.getHeight() - paddingTop - paddingBottom) / ratio;
            double x1 = Projection.lonToWorldX(bounds.getLonWest(), 0);
            double x2 = Projection.lonToWorldX(bounds.getLonEast(), 0);
            double y1 = Projection.latToWorldY(bounds.getLatNorth(), 0);
            double y2 = Projection.latToWorldY(bounds.getLatSouth(), 0);
            double spanX = Math.abs(x2 - x1);
            double spanY = Math.abs(y2 - y1);
            double zoom;
            if (width <= 0 || height <= 0 || (spanX == 0 && spanY == 0)) {
                zoom = map.getCameraPosition().zoom;
            } else {
                double scaleX = spanX == 0 ? Double.MAX_VALUE : width / spanX;
                double scaleY = spanY == 0 ? Double.MAX_VALUE : height / spanY;
                zoom = Math.log(Math.min(scaleX, scaleY)) / Math.log(2);
            }
            LatLng center = new LatLng(Projection.worldYToLat((y1 + y2) / 2, 0), Projection.worldXToLon((x1 + x2) / 2, 0));
            // Bearing and tilt are reset to 0 here. The Mapbox SDK's bounds update, given no
            // bearing or tilt, keeps the current camera's bearing and tilt.
            return merge(map, center, zoom, 0, 0);
        };
    }

    public static CameraUpdate bearingTo(double bearing) {
        return map -> merge(map, null, NaN, bearing, NaN);
    }

    public static CameraUpdate tiltTo(double tilt) {
        return map -> merge(map, null, NaN, NaN, tilt);
    }

    public static CameraUpdate zoomIn() {
        return map -> merge(map, null, map.getCameraPosition().zoom + 1, NaN, NaN);
    }

    public static CameraUpdate zoomOut() {
        return map -> merge(map, null, map.getCameraPosition().zoom - 1, NaN, NaN);
    }

    public static CameraUpdate zoomBy(double amount) {
        return map -> merge(map, null, map.getCameraPosition().zoom + amount, NaN, NaN);
    }

    public static CameraUpdate zoomTo(double zoom) {
        return map -> merge(map, null, zoom, NaN, NaN);
    }

    private static double unset(double value) {
        return value < 0 ? NaN : value;
    }

    /** NaN values (and a null target) keep the current camera's value. */
    private static CameraPosition merge(MapboxMap map, LatLng target, double zoom, double bearing, double tilt) {
        CameraPosition current = map.getCameraPosition();
        CameraPosition.Builder builder = new CameraPosition.Builder(current);
        if (target != null) builder.target(target);
        if (!Double.isNaN(zoom)) builder.zoom(zoom);
        if (!Double.isNaN(bearing)) builder.bearing(bearing);
        if (!Double.isNaN(tilt)) builder.tilt(tilt);
        return builder.build();
    }
}
