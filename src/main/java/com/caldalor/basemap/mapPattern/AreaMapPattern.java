/*
 * Draws a closed polygon on the map: a marker per vertex, an outline that returns to the first
 * vertex, and a translucent fill, all through BaseMapPattern helpers. Vertices and optional
 * managers are set with the chained with and add methods before build(), which runs init and then
 * draw.
 */
package com.caldalor.basemap.mapPattern;

import android.content.Context;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.annotation.FillManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;

import java.util.ArrayList;
import java.util.List;

public class AreaMapPattern extends BaseMapPattern {


    private final List<LatLng> polygon = new ArrayList<>();


    public AreaMapPattern(MapboxMap mMap, MapView mMapView, Context mContext) {
        super(mMap, mMapView, mContext);
    }

    /**
     * Replaces the vertex list by copying the given elements, so later changes to the caller's
     * list do not reach this pattern.
     */
    public AreaMapPattern withLatLons(List<LatLng> polygon) {
        this.polygon.clear();
        this.polygon.addAll(polygon);
        return this;
    }

    public AreaMapPattern addLatLon(LatLng latLng) {
        this.polygon.add(latLng);
        return this;
    }

    public AreaMapPattern withSymbolManager(SymbolManager symbolManager) {
        this.symbolManager = symbolManager;
        return this;
    }

    public AreaMapPattern withLineManager(LineManager lineManager) {
        this.lineManager = lineManager;
        return this;
    }

    public AreaMapPattern withFillManager(FillManager fillManager) {
        this.fillManager = fillManager;
        return this;
    }

    public AreaMapPattern withFlag(Long flag) {
        this.flag = flag;
        return this;
    }

    @Override
    public void clear() {
        super.clear();
        // Vertices are dropped after the annotations are deleted, so building again draws nothing
        // until new points are added.
        this.polygon.clear();
    }

    @Override
    protected void draw() {
        super.draw();
        if (this.polygon.isEmpty()) {
            return;
        }
        // Markers use the unclosed list, so the first vertex gets the start image once and the
        // last real vertex the end image.
        drawPoint(this.polygon);
        List<LatLng> temPolygon = new ArrayList<>();
        temPolygon.addAll(this.polygon);
        // Closes the ring by repeating the first point, e.g. A,B,C becomes A,B,C,A. An empty
        // polygon returns earlier and draws nothing.
        temPolygon.add(this.polygon.get(0));
        drawLine(temPolygon);
        List<List<LatLng>> area = new ArrayList<>();
        area.add(temPolygon);
        drawArea(area);
    }
}
