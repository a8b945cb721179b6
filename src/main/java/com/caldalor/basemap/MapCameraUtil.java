/*
 * Moves or animates a MapboxMap camera: panning by a quarter screen, zooming one step, rotating,
 * centering on a location with an optional upward offset, and fitting a set of points. Screen
 * sizes come from ScreenUtils, and screen points are turned into coordinates through the map's
 * projection. Each method ends in moveCamera, which jumps at once, or animateCamera. Overloads of
 * zoomOwn and zoomNow fill in defaults and delegate to the fullest version.
 */
package com.caldalor.basemap;

import android.graphics.PointF;
import android.location.Location;

import com.blankj.utilcode.util.ScreenUtils;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.List;

public class MapCameraUtil {

    /**
     * Builds the target from the location's latitude, longitude and bearing and applies it at once
     * with moveCamera; zoom(MapboxMap, Location) does the same.
     */
    public static void zoomFollowShip(MapboxMap mMap, Location location) {
        mMap.moveCamera(MyCameraUpdateFactory.newLatLngAndBearingTo(new LatLng(location.getLatitude(), location.getLongitude()), location.getBearing()));
    }

    public static void zoomOut(MapboxMap mapboxMap) {
        mapboxMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.zoomOut());
    }

    /**
     * Recenters on the point a quarter of the screen width from the left edge, at mid-height, so
     * the view pans left; on a 1080 by 1920 screen the point is (270, 960). Integer division drops
     * any remainder. zoomRight, zoomTop and zoomDown use the other quarter points in the same way.
     */
    public static void zoomLeft(MapboxMap mapboxMap) {
        int width = ScreenUtils.getScreenWidth();
        int heigth = ScreenUtils.getAppScreenHeight();

        PointF pointF = new PointF(width / 4, heigth / 2);
        LatLng latLng = mapboxMap.getProjection().fromScreenLocation(pointF);
        mapboxMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLng(latLng));
    }

    public static void zoomRight(MapboxMap mapboxMap) {
        int width = ScreenUtils.getScreenWidth();
        int heigth = ScreenUtils.getAppScreenHeight();

        PointF pointF = new PointF(width * 3 / 4, heigth / 2);
        LatLng latLng = mapboxMap.getProjection().fromScreenLocation(pointF);
        mapboxMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLng(latLng));
    }

    public static void zoomTop(MapboxMap mapboxMap) {
        int width = ScreenUtils.getScreenWidth();
        int heigth = ScreenUtils.getAppScreenHeight();

        PointF pointF = new PointF(width / 2, heigth / 4);
        LatLng latLng = mapboxMap.getProjection().fromScreenLocation(pointF);
        mapboxMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLng(latLng));
    }

    public static void zoomDown(MapboxMap mapboxMap) {
        int width = ScreenUtils.getScreenWidth();
        int heigth = ScreenUtils.getAppScreenHeight();

        PointF pointF = new PointF(width / 2, heigth * 3 / 4);
        LatLng latLng = mapboxMap.getProjection().fromScreenLocation(pointF);
        mapboxMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLng(latLng));
    }

    public static void zoomIn(MapboxMap mapboxMap) {
        mapboxMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.zoomIn());
    }

    public static void zoom(MapboxMap mMap, Location location) {
        mMap.moveCamera(MyCameraUpdateFactory.newLatLngAndBearingTo(new LatLng(location.getLatitude(), location.getLongitude()), location.getBearing()));
    }

    /**
     * Adding 360 before taking the remainder maps bearings from -360 upward into 0 to 359; for
     * example -90 becomes 270 and 450 becomes 90.
     */
    public static void zoom(MapboxMap mMap, double bearing) {
        mMap.moveCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.bearingTo((bearing + 360) % 360));
    }

    public static void zoom(MapboxMap mMap, Location location, int zoom) {
        mMap.moveCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), zoom));
    }

    /**
     * Wraps the coordinates in a Location with an empty provider string; only latitude and
     * longitude are set, which is all zoomOwn reads.
     */
    public static void zoomOwn(MapboxMap mMap, LatLng latLng) {
        Location location = new Location("");
        location.setLongitude(latLng.getLongitude());
        location.setLatitude(latLng.getLatitude());

        zoomOwn(mMap, location, true);
    }

    public static void zoomOwn(MapboxMap mMap, Location location) {
        zoomOwn(mMap, location, true);
    }

    public static void zoomOwn(MapboxMap mMap, LatLng latLng, boolean isAnimate) {
        Location location = new Location("");
        location.setLongitude(latLng.getLongitude());
        location.setLatitude(latLng.getLatitude());

        zoomOwn(mMap, location, isAnimate);
    }

    /**
     * Passes -1 as the zoom, which keeps the current zoom level and, being below 10, also selects
     * the no-offset branch, so these overloads center exactly on the location.
     */
    public static void zoomOwn(MapboxMap mMap, Location location, boolean isAnimate) {
        zoomOwn(mMap, location, isAnimate, -1);
    }

    /**
     * A negative zoom keeps the current zoom level; any other value moves the camera to that
     * level.
     */
    public static void zoomOwn(MapboxMap mMap, Location location, boolean isAnimate, double zoom) {
        if (mMap == null || location == null)
            return;

        int width = ScreenUtils.getScreenWidth();
        int heigth = ScreenUtils.getAppScreenHeight();

        LatLng latLng = null;
        // The offset applies only when both the current camera zoom and the requested zoom are at
        // least 10; for example, current 12 with requested 14 is offset, while current 12 with -1
        // or 8 centers directly.
        if (mMap.getCameraPosition().zoom < 10 || zoom < 10) {
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
        } else {
            // Shift the target up by a quarter of the screen height
            PointF pointF = mMap.getProjection().toScreenLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            pointF.y -= heigth / 4;
            // Using the shifted point as the new center leaves the location a quarter of the
            // screen below center; on a 1920-pixel-tall screen that is 480 pixels. The offset is
            // measured with the current projection.
            latLng = mMap.getProjection().fromScreenLocation(pointF);
        }

        if (isAnimate) {
            if (zoom < 0)
                mMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLng(latLng));
            else
                mMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        } else {
            if (zoom < 0)
                mMap.moveCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLng(latLng));
            else
                mMap.moveCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        }
    }

    /**
     * Returns early for null lists and for lists with fewer than two entries; null entries inside
     * the list are skipped when the bounds are built.
     */
    public static void zoomBounds(MapboxMap mMap, List<LatLng> paths, int padding) {
        if (paths == null || paths.isEmpty() || paths.size() <= 1)
            return;

        LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();

        for (LatLng latLng : paths) {
            if (latLng != null)
                latLngBoundsBuilder.include(latLng);
        }

        zoomBounds(mMap, latLngBoundsBuilder.build(), padding);
    }

    /**
     * 中心包围放大
     */
    public static void zoomBounds(MapboxMap mMap, LatLngBounds latLngBounds, int padding) {
        if (mMap == null || latLngBounds == null)
            return;

        // Negative padding is clamped to 0 before being passed to newLatLngBounds, and the camera
        // always animates.
        mMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngBounds(latLngBounds, (padding < 0) ? 0 : padding));
    }

    /**
     * Works like zoomOwn but never offsets the target: it centers on the location itself, and a
     * negative zoom keeps the current level.
     */
    public static void zoomNow(MapboxMap mMap, Location location, boolean isAnimate, double zoom) {
        if (mMap == null || location == null)
            return;

        if(isAnimate){
            if (zoom < 0)
                mMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            else
                mMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), zoom));
        }else{
            if (zoom < 0)
                mMap.moveCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            else
                mMap.moveCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), zoom));
        }
    }

    /**
     * Animated shorthand for the four-argument zoomNow.
     */
    public static void zoomNow(MapboxMap mMap, Location location, double zoom) {
        zoomNow(mMap, location, true, zoom);
    }
}
