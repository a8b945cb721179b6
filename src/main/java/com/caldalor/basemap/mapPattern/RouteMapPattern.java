/*
 * Draws a route on a Mapbox map from an ordered list of points. The first point gets its own start
 * marker, the last point its own end marker, the points between get numbered markers, and the
 * whole list is drawn as one line. Points are collected into line through the chained with/add
 * methods, and draw turns that list into annotations. Start and end markers live in two private
 * symbol managers built in init. Middle markers and the line go through the managers passed in.
 * destroy and clear reset both the list and the markers.
 */
package com.caldalor.basemap.mapPattern;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

import java.util.ArrayList;
import java.util.List;

public class RouteMapPattern extends BaseMapPattern {

    /**
     * route points in drawing order; index 0 gets the start marker and the last index the end
     * marker.
     */
    private final List<LatLng> line = new ArrayList<>();

    private SymbolManager startSymbolManager;
    /**
     * kept after the first draw so later draws move the existing start marker with update instead
     * of creating another; destroy sets it back to null, as it does endSymbol.
     */
    private Symbol startSymbol;
    private SymbolManager endSymbolManager;
    private Symbol endSymbol;

    public RouteMapPattern(MapboxMap mapboxMap, MapView mapView, Context context) {
        super(mapboxMap, mapView, context);
    }

    @Override
    protected void init() {
        super.init();
        if (startSymbolManager == null) {
            // each manager is built only once, on the style current at init time, and its layer
            // sits below the "STANDARD_OWN" layer; overlap is allowed so start and end markers are
            // not hidden when they collide with other symbols.
            startSymbolManager = new SymbolManager(mMapView, mMap, mMap.getStyle(), "STANDARD_OWN");
            startSymbolManager.setTextAllowOverlap(true);
            startSymbolManager.setIconAllowOverlap(true);
        }
        if (endSymbolManager == null) {
            endSymbolManager = new SymbolManager(mMapView, mMap, mMap.getStyle(), "STANDARD_OWN");
            endSymbolManager.setTextAllowOverlap(true);
            endSymbolManager.setIconAllowOverlap(true);
        }
    }

    public RouteMapPattern withStartImg(int id) {
        this.startPointBitmap = BitmapFactory.decodeResource(mContext.getResources(), id);
        return this;
    }

    public RouteMapPattern withEndImg(int id) {
        this.endPointBitmap = BitmapFactory.decodeResource(mContext.getResources(), id);
        return this;
    }

    public RouteMapPattern withMiddleImg(int id) {
        this.middlePointBitmap = BitmapFactory.decodeResource(mContext.getResources(), id);
        return this;
    }

    /**
     * replaces the whole point list with the given list's items, the same as withLatLons.
     */
    public RouteMapPattern withEndImg(List<LatLng> list) {
        line.clear();
        line.addAll(list);
        return this;
    }

    public RouteMapPattern withLatLons(List<LatLng> list) {
        line.clear();
        line.addAll(list);
        return this;
    }

    public RouteMapPattern addLatLon(LatLng latLng) {
        line.add(latLng);
        return this;
    }

    public RouteMapPattern withSymbolManager(SymbolManager symbolManager) {
        this.symbolManager = symbolManager;
        return this;
    }

    public RouteMapPattern withLineManager(LineManager lineManager) {
        this.lineManager = lineManager;
        return this;
    }

    public RouteMapPattern withPlotSymbolSource(String source) {
        this.customSource = source;
        return this;
    }

    public RouteMapPattern withPlotLineSource(String source) {
        this.customSource = source;
        return this;
    }

    public RouteMapPattern withFlag(Long flag) {
        this.flag = flag;
        return this;
    }

    /**
     * drops the last point if there is one, e.g. [A, B, C] becomes [A, B]; an empty list stays
     * empty. Nothing is redrawn here.
     */
    public RouteMapPattern withDraw() {
        if (this.line.size() > 0) {
            List<LatLng> temp = new ArrayList<>();
            temp.addAll(this.line.subList(0, this.line.size() - 1));
            this.line.clear();
            this.line.addAll(temp);
        }
        return this;
    }

    /**
     * returns the live list itself, so changes made by the caller alter what the next draw shows.
     */
    public List<LatLng> getLine() {
        return line;
    }

    @Override
    public void clear() {
        super.clear();
        line.clear();
    }

    @Override
    protected void draw() {
        super.draw();
        // with no points, every marker is removed and the point list is emptied.
        if (line == null || line.isEmpty()) {
            this.destroy();
            return;
        }

        drawStartPoint(line.get(0));
        int count = line.size();
        if (count >= 2) {
            drawEndPoint(line.get(count - 1));
            // the middle points exclude both ends: for 4 points this passes indices 1 and 2, for 2
            // points an empty list.
            drawPoint(line.subList(1, count - 1));
            drawLine(line);
        } else if (count == 1) {
            LatLng latLng = line.get(0);
            // with one point left, destroy removes any end marker and middle state from an
            // earlier, longer route; it also empties line through clear, so the point is added
            // back before the start marker is drawn again.
            this.destroy();
            line.add(latLng);
            drawStartPoint(latLng);
        }
    }

    public void destroy() {
        // clear also empties line, so a caller that wants to keep the points must add them again
        // afterwards.
        this.clear();
        if (startSymbolManager != null) {
            startSymbolManager.deleteAll();
            endSymbolManager.deleteAll();
        }
        startSymbol = null;
        endSymbol = null;
    }


    private void drawStartPoint(LatLng latLng) {
        if (startSymbol == null) {
            SymbolOptions option = new SymbolOptions()
                    .withLatLng(latLng)
                    .withIconImage("image_route_start_id")
                    .withIconAnchor("center");
            startSymbol = startSymbolManager.create(option);
        } else {
            startSymbol.setLatLng(latLng);
            startSymbolManager.update(startSymbol);
        }
    }

    private void drawEndPoint(LatLng latLng) {
        if (endSymbol == null) {
            SymbolOptions option = new SymbolOptions()
                    .withLatLng(latLng)
                    .withIconImage("image_route_end_id")
                    .withIconAnchor("center");
            endSymbol = endSymbolManager.create(option);
        } else {
            endSymbol.setLatLng(latLng);
            endSymbolManager.update(endSymbol);
        }
    }

    @Override
    protected void drawPoint(LatLng latLng, int index, boolean loc) {
        // middle markers go through the shared symbolManager from withSymbolManager and are
        // tracked in imageSymbols; the label text is index + 2, so index 0 is labelled "2".
        SymbolOptions option = new SymbolOptions()
                .withLatLng(latLng)
                .withIconImage("image_route_middle_id")
                .withIconAnchor("center")
                .withIconSize(2f)
                .withLatLng(latLng)
                .withTextField("" + (index + 2))
                .withTextAnchor("center")
                .withTextColor("#000000")
                .withTextFont(new String[]{"Lantinghei Regular"})
                .withTextSize(12f);
        imageSymbols.add(symbolManager.create(option));
    }

}
