/*
 * Draws an open route: one marker per point with start, middle and end images and a polyline
 * through the points in list order, never closed back to the start. Points, marker images,
 * managers and a JSON customSource are set through chained calls before build(); draw uses
 * drawPoint and drawLine but not drawArea.
 */
package com.caldalor.basemap.mapPattern;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;

import java.util.ArrayList;
import java.util.List;

public class LineMapPattern extends BaseMapPattern {

    private final List<LatLng> line = new ArrayList<>();

    public LineMapPattern(MapboxMap mMap, MapView mMapView, Context mContext) {
        super(mMap, mMapView, mContext);
    }

    public LineMapPattern withStartImg(int resId) {
        // The resource is decoded at once, so mContext must be set; the bitmap only takes effect
        // if the style has no start image registered yet.
        this.startPointBitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
        return this;
    }

    public LineMapPattern withEndImg(int resId) {
        this.endPointBitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
        return this;
    }

    public LineMapPattern withMiddleImg(int resId) {
        this.middlePointBitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
        return this;
    }

    /**
     * Replaces the point list exactly as withLatLons does.
     */
    public LineMapPattern withEndImg(List<LatLng> line) {
        this.line.clear();
        this.line.addAll(line);
        return this;
    }

    public LineMapPattern withLatLons(List<LatLng> line) {
        this.line.clear();
        this.line.addAll(line);
        return this;
    }

    public LineMapPattern addLatLon(LatLng latLng) {
        this.line.add(latLng);
        return this;
    }

    public LineMapPattern withSymbolManager(SymbolManager symbolManager) {
        this.symbolManager = symbolManager;
        return this;
    }

    public LineMapPattern withLineManager(LineManager lineManager) {
        this.lineManager = lineManager;
        return this;
    }

    /**
     * Both source setters write the same customSource, so the later call wins and one JSON styles
     * the symbols and the line alike.
     */
    public LineMapPattern withPlotSymbolSource(String customSource) {
        this.customSource = customSource;
        return this;
    }

    public LineMapPattern withPlotLineSource(String customSource) {
        this.customSource = customSource;
        return this;
    }

    public LineMapPattern withFlag(Long flag) {
        this.flag = flag;
        return this;
    }

    @Override
    public void clear() {
        super.clear();
        this.line.clear();
    }

    @Override
    protected void draw() {
        super.draw();
        drawPoint(this.line);
        drawLine(this.line);
    }
}
