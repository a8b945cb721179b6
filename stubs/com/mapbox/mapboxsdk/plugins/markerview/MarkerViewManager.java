// Stand-in for the marker-view plugin's MarkerViewManager (not served here): adds marker views to the
// MapView and keeps them on their positions while the camera moves.
package com.mapbox.mapboxsdk.plugins.markerview;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

public class MarkerViewManager implements MapboxMap.OnCameraMoveListener {

    private final MapView mapView;
    private final MapboxMap mapboxMap;
    private final List<MarkerView> markers = new ArrayList<>();
    private boolean initialised;

    @UiThread
    public MarkerViewManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap) {
        this.mapView = mapView;
        this.mapboxMap = mapboxMap;
    }

    @UiThread
    public void addMarker(@NonNull MarkerView markerView) {
        if (mapView.isDestroyed() || markers.contains(markerView)) return;
        if (!initialised) {
            initialised = true;
            mapboxMap.addOnCameraMoveListener(this);
        }
        markerView.setProjection(mapboxMap.getProjection());
        mapView.addView(markerView.getView());
        markers.add(markerView);
        markerView.update();
    }

    @UiThread
    public void removeMarker(@NonNull MarkerView markerView) {
        if (mapView.isDestroyed() || !markers.contains(markerView)) return;
        mapView.removeView(markerView.getView());
        markers.remove(markerView);
    }

    @UiThread
    public void onDestroy() {
        markers.clear();
        mapboxMap.removeOnCameraMoveListener(this);
        initialised = false;
    }

    @Override
    public void onCameraMove() {
        // The plugin's manager moves markers after every rendered frame; this stub moves them only
        // on camera-move callbacks and once when each marker is added.
        for (MarkerView marker : markers) marker.update();
    }
}
