/*
 * Builds a CameraUpdate that the map evaluates when the update is applied. It starts from the
 * map's camera position at that moment and replaces only target and bearing.
 */
package com.caldalor.basemap;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * 相机更新：同时设置中心点和方向
 */
public class MyCameraUpdateFactory {

    /**
     * Moves the centre to latLng and turns the map to bearing; zoom and tilt stay as they are.
     */
    public static CameraUpdate newLatLngAndBearingTo(@NonNull LatLng latLng, float bearing) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(@NonNull MapboxMap mapboxMap) {
                // Copying the live position through the Builder is what keeps zoom and tilt;
                // latLng and bearing are the values captured when the factory method ran.
                return new CameraPosition.Builder(mapboxMap.getCameraPosition())
                        .target(latLng)
                        .bearing(bearing)
                        .build();
            }
        };
    }
}
