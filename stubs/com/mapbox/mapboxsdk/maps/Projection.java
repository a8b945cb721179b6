// Stand-in for the map renderer's Projection (not served here): Web Mercator (512 px tiles, scaled by
// the display density) between the camera of a MapboxMap and the pixels of its MapView.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

public class Projection {

    public static final double TILE_SIZE = 512;
    public static final double MAX_LATITUDE = 85.051128779806604;
    private static final double EARTH_RADIUS = 6378137;

    private final MapboxMap map;
    private final MapView mapView;

    Projection(MapboxMap map, MapView mapView) {
        this.map = map;
        this.mapView = mapView;
    }

    /** Width of the map view in pixels. */
    public float getWidth() {
        return mapView.getWidth();
    }

    /** Height of the map view in pixels. */
    public float getHeight() {
        return mapView.getHeight();
    }

    public float getPixelRatio() {
        return mapView.getResources().getDisplayMetrics().density;
    }

    // World coordinates at a zoom, in density-independent pixels.
    public static double lonToWorldX(double lon, double zoom) {
        return (lon + 180) / 360 * TILE_SIZE * Math.pow(2, zoom);
    }

    public static double latToWorldY(double lat, double zoom) {
        double clamped = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, lat));
        double phi = Math.toRadians(clamped);
        double y = (1 - Math.log(Math.tan(Math.PI / 4 + phi / 2)) / Math.PI) / 2;
        return y * TILE_SIZE * Math.pow(2, zoom);
    }

    public static double worldXToLon(double x, double zoom) {
        return x / (TILE_SIZE * Math.pow(2, zoom)) * 360 - 180;
    }

    public static double worldYToLat(double y, double zoom) {
        double n = Math.PI * (1 - 2 * y / (TILE_SIZE * Math.pow(2, zoom)));
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    @NonNull
    public PointF toScreenLocation(@NonNull LatLng location) {
        // The camera's tilt is ignored here, so a point is placed as on an untilted map, unlike
        // the renderer, whose projection takes the tilt into account.
        CameraPosition camera = map.getCameraPosition();
        double zoom = camera.zoom;
        double ratio = getPixelRatio();
        double dx = (lonToWorldX(location.getLongitude(), zoom) - lonToWorldX(camera.target.getLongitude(), zoom)) * ratio;
        double dy = (latToWorldY(location.getLatitude(), zoom) - latToWorldY(camera.target.getLatitude(), zoom)) * ratio;
        double b = Math.toRadians(camera.bearing);
        double sx = dx * Math.cos(b) + dy * Math.sin(b);
        double sy = -dx * Math.sin(b) + dy * Math.cos(b);
        return new PointF((float) (getWidth() / 2 + sx), (float) (getHeight() / 2 + sy));
    }

    @NonNull
    public LatLng fromScreenLocation(@NonNull PointF point) {
        // Tilt is ignored here too, so a tilted camera gives positions that differ from the
        // renderer's.
        CameraPosition camera = map.getCameraPosition();
        double zoom = camera.zoom;
        double ratio = getPixelRatio();
        double sx = point.x - getWidth() / 2;
        double sy = point.y - getHeight() / 2;
        double b = Math.toRadians(camera.bearing);
        double dx = (sx * Math.cos(b) - sy * Math.sin(b)) / ratio;
        double dy = (sx * Math.sin(b) + sy * Math.cos(b)) / ratio;
        double lon = worldXToLon(lonToWorldX(camera.target.getLongitude(), zoom) + dx, zoom);
        double lat = worldYToLat(latToWorldY(camera.target.getLatitude(), zoom) + dy, zoom);
        return new LatLng(lat, lon).wrap();
    }

    @NonNull
    public VisibleRegion getVisibleRegion() {
        // The corners come from fromScreenLocation, so with a tilted camera they match the
        // renderer's corners only when the tilt is zero.
        float w = getWidth();
        float h = getHeight();
        LatLng farLeft = fromScreenLocation(new PointF(0, 0));
        LatLng farRight = fromScreenLocation(new PointF(w, 0));
        LatLng nearRight = fromScreenLocation(new PointF(w, h));
        LatLng nearLeft = fromScreenLocation(new PointF(0, h));

        // Longitudes measured unwrapped from the camera target, so a view across the antimeridian
        // yields west > east.
        double center = map.getCameraPosition().target.getLongitude();
        double west = Double.MAX_VALUE, east = -Double.MAX_VALUE;
        double north = -90, south = 90;
        for (LatLng corner : new LatLng[]{farLeft, farRight, nearRight, nearLeft}) {
            double lon = corner.getLongitude();
            while (lon - center > 180) lon -= 360;
            while (lon - center < -180) lon += 360;
            west = Math.min(west, lon);
            east = Math.max(east, lon);
            north = Math.max(north, corner.getLatitude());
            south = Math.min(south, corner.getLatitude());
        }
        LatLngBounds bounds;
        if (east - west >= 360) {
            bounds = LatLngBounds.from(north, 180, south, -180);
        } else {
            bounds = LatLngBounds.from(north, new LatLng(0, east).wrap().getLongitude(),
                    south, new LatLng(0, west).wrap().getLongitude());
        }
        return new VisibleRegion(farLeft, farRight, nearLeft, nearRight, bounds);
    }

    /** Meters covered by one screen pixel at the latitude and the current zoom. */
    public double getMetersPerPixelAtLatitude(double latitude) {
        double clamped = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double worldSize = TILE_SIZE * Math.pow(2, map.getCameraPosition().zoom);
        return Math.cos(Math.toRadians(clamped)) * 2 * Math.PI * EARTH_RADIUS / worldSize / getPixelRatio();
    }
}
