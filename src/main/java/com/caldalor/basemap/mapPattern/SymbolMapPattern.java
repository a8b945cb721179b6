/*
 * Shows one point on the map as a single symbol and replaces the previous symbol on each draw.
 * withLatLon sets the position and withSymbolManager sets the manager that owns the symbol; both
 * must be set before draw. When a plot source string is set, it is parsed as a JSON object and
 * used as the feature's properties. Otherwise a fixed icon image is used.
 */
package com.caldalor.basemap.mapPattern;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

public class SymbolMapPattern extends BaseMapPattern {

    private LatLng latLng;
    /**
     * the symbol from the last draw; it is deleted before a new one is made, so at most one exists
     * at a time.
     */
    private Symbol symbol;

    public SymbolMapPattern(MapboxMap mapboxMap, MapView mapView, Context context) {
        super(mapboxMap, mapView, context);
    }

    public SymbolMapPattern withLatLon(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    public SymbolMapPattern withSymbolManager(SymbolManager symbolManager) {
        this.symbolManager = symbolManager;
        return this;
    }

    public SymbolMapPattern withPlotSymbolSource(String source) {
        this.customSource = source;
        return this;
    }

    public SymbolMapPattern withFlag(Long flag) {
        this.flag = flag;
        return this;
    }

    @Override
    public void clear() {
        super.clear();
        if (symbol != null) symbolManager.delete(symbol);
        symbol = null;
    }

    @Override
    protected void draw() {
        super.draw();
        drawPoint(latLng);
    }

    protected void drawPoint(LatLng latLng) {
        if (symbol != null) symbolManager.delete(symbol);
        // a null or empty source means the default icon; any other text must parse to a JSON
        // object, or the cast throws.
        JsonObject properties = (this.customSource == null || this.customSource.isEmpty())
                ? null : (JsonObject) new JsonParser().parse(this.customSource);
        if (properties == null) {
            SymbolOptions option = new SymbolOptions()
                    .withLatLng(latLng)
                    .withIconImage("IMAGE_PLOT_POINT")
                    .withIconAnchor("center");
            symbol = symbolManager.create(option);
        } else {
            Point point = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
            FeatureCollection featureCollection = FeatureCollection.fromFeature(Feature.fromGeometry(point, properties));
            // the collection holds exactly one feature, so the first created symbol is the one to
            // keep.
            symbol = symbolManager.create(featureCollection).get(0);
        }
    }
}
