// Stand-in for the map renderer's MapboxMapOptions (not served here): initial camera and zoom limits.
package com.mapbox.mapboxsdk.maps;

import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.camera.CameraPosition;

/**
 * Keeps no setting beyond camera and zoom limits and does not implement Parcelable, unlike the map
 * SDK's MapboxMapOptions, which carries many more map settings.
 */
public class MapboxMapOptions {

    private CameraPosition cameraPosition;
    private double minZoom = MapboxMap.MINIMUM_ZOOM;
    private double maxZoom = MapboxMap.MAXIMUM_ZOOM;

    public MapboxMapOptions camera(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
        return this;
    }

    public MapboxMapOptions minZoomPreference(double minZoom) {
        this.minZoom = minZoom;
        return this;
    }

    public MapboxMapOptions maxZoomPreference(double maxZoom) {
        this.maxZoom = maxZoom;
        return this;
    }

    @Nullable
    public CameraPosition getCamera() {
        return cameraPosition;
    }

    public double getMinZoomPreference() {
        return minZoom;
    }

    public double getMaxZoomPreference() {
        return maxZoom;
    }
}
