// Stand-in for the latitude/longitude grid plugin (not served here): while enabled it keeps a line
// layer of meridians and parallels over the visible region in the map's style, recomputed when the
// camera comes to rest. Nothing is drawn.
package com.reborn.grids;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GridsPlugin {

    public static final String SOURCE_ID = "grids-source";
    public static final String LAYER_ID = "grids-layer";
    // Grid spacings in degrees, coarse to fine.
    private static final double[] STEPS = {30, 10, 5, 2, 1, 0.5, 0.25, 1.0 / 6, 1.0 / 12, 1.0 / 30, 1.0 / 60};
    private static final int MAX_LINES = 10;

    private final MapView mapView;
    private final MapboxMap mapboxMap;
    @Nullable
    private GridsOptions options;
    private boolean enabled;
    private final MapboxMap.OnCameraIdleListener idleListener = this::refresh;

    public GridsPlugin(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap) {
        this.mapView = mapView;
        this.mapboxMap = mapboxMap;
    }

    public void create(@NonNull GridsOptions options) {
        this.options = options;
    }

    @Nullable
    public GridsOptions getOptions() {
        return options;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) {
            mapboxMap.addOnCameraIdleListener(idleListener);
            refresh();
        } else {
            mapboxMap.removeOnCameraIdleListener(idleListener);
            Style style = mapboxMap.getStyle();
            if (style != null) {
                style.removeLayer(LAYER_ID);
                style.removeSource(SOURCE_ID);
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    private void refresh() {
        Style style = mapboxMap.getStyle();
        if (!enabled || style == null || mapView.isDestroyed()) return;
        GeoJsonSource source = style.getSourceAs(SOURCE_ID);
        if (source == null) {
            source = new GeoJsonSource(SOURCE_ID);
            style.addSource(source);
            LineLayer layer = new LineLayer(LAYER_ID, SOURCE_ID);
            if (options != null) {
                layer.setProperties(PropertyFactory.lineColor(options.getLineColor()),
                        PropertyFactory.lineWidth(options.getLineWidth()));
            }
            style.addLayer(layer);
        }
        source.setGeoJson(FeatureCollection.fromFeatures(gridLines(
                mapboxMap.getProjection().getVisibleRegion().latLngBounds)));
    }

    private static List<Feature> gridLines(LatLngBounds bounds) {
        double west = bounds.getLonWest();
        double east = bounds.getLonEast() < west ? bounds.getLonEast() + 360 : bounds.getLonEast();
        double south = bounds.getLatSouth();
        double north = bounds.getLatNorth();
        double span = Math.max(east - west, north - south);
        double step = STEPS[STEPS.length - 1];
        for (double candidate : STEPS) {
            if (span / candidate >= MAX_LINES) break;
            step = candidate;
        }
        List<Feature> features = new ArrayList<>();
        for (double lon = Math.ceil(west / step) * step; lon <= east; lon += step) {
            double wrapped = lon > 180 ? lon - 360 : lon;
            features.add(Feature.fromGeometry(LineString.fromLngLats(Arrays.asList(
                    Point.fromLngLat(wrapped, south), Point.fromLngLat(wrapped, north)))));
        }
        for (double lat = Math.ceil(south / step) * step; lat <= north; lat += step) {
            features.add(Feature.fromGeometry(LineString.fromLngLats(Arrays.asList(
                    Point.fromLngLat(west, lat), Point.fromLngLat(east > 180 ? east - 360 : east, lat)))));
        }
        return features;
    }
}
