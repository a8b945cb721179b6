/*
 * Keeps up to three picked points. Once three are there, it replaces the polygon with a closed
 * ring built from the first point plus points computed by MyMapUtil.calculatePoints from all
 * three. The picked points are drawn as markers, and the ring is drawn as an outline and as a
 * filled area, through managers passed in by the with methods. Each change to the points
 * recomputes the ring at once, so draw only renders the stored state.
 */
package com.caldalor.basemap.mapPattern;

import android.content.Context;

import com.caldalor.basemap.utils.MyMapUtil;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.annotation.FillManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;

import java.util.ArrayList;
import java.util.List;

public class ShanXingMapPattern extends BaseMapPattern {

    /**
     * the picked points; after the third one is added, the third entry is swapped for the last
     * computed ring point.
     */
    private final List<LatLng> orientationPoints = new ArrayList<>();
    /**
     * holds at most one ring; index 0 is what draw outlines and fills.
     */
    private final List<List<LatLng>> polygon = new ArrayList<>();
    private final float linePointScale = 3f;
    private final float lineWidth = 2f;

    public ShanXingMapPattern(MapboxMap mapboxMap, MapView mapView, Context context) {
        super(mapboxMap, mapView, context);
    }

    public ShanXingMapPattern withLatLons(List<LatLng> list) {
        orientationPoints.clear();
        orientationPoints.addAll(list);
        calculatePoints();
        return this;
    }

    public ShanXingMapPattern addLatLon(LatLng latLng) {
        // points past the third are ignored, since the ring is built from exactly the first three.
        if (orientationPoints.size() >= 3) {
            return this;
        }
        orientationPoints.add(latLng);
        calculatePoints();
        return this;
    }

    public ShanXingMapPattern withSymbolManager(SymbolManager symbolManager) {
        this.symbolManager = symbolManager;
        return this;
    }

    public ShanXingMapPattern withLineManager(LineManager lineManager) {
        this.lineManager = lineManager;
        return this;
    }

    public ShanXingMapPattern withFillManager(FillManager fillManager) {
        this.fillManager = fillManager;
        return this;
    }

    public ShanXingMapPattern withFlag(Long flag) {
        this.flag = flag;
        return this;
    }

    @Override
    public void clear() {
        super.clear();
        orientationPoints.clear();
        polygon.clear();
    }

    private void calculatePoints() {
        // before three points exist, the ring is just the picked points as they stand.
        if (polygon.size() == 0) polygon.add(new ArrayList<>());
        polygon.get(0).clear();
        polygon.get(0).addAll(orientationPoints);

        if (orientationPoints.size() >= 3) {
            LatLng main, v1, v2;
            main = polygon.get(0).get(0);
            v1 = polygon.get(0).get(1);
            v2 = polygon.get(0).get(2);
            List<LatLng> points = new ArrayList<>();
            points.add(main);
            List<LatLng> inserts = MyMapUtil.calculatePoints(main.getLatitude(), main.getLongitude(), v1.getLatitude(), v1.getLongitude(), v2.getLatitude(), v2.getLongitude());
            points.addAll(inserts);
            // the first point is repeated at the end to close the ring: main, p1 … pn, main.
            points.add(main);
            polygon.clear();
            polygon.add(points);
            // moves the third handle onto the last computed point; if withLatLons is given four
            // points [a, b, c, d], the result is [a, b, d, pn].
            orientationPoints.remove(2);
            orientationPoints.add(inserts.get(inserts.size() - 1));
        }
    }

    @Override
    protected void draw() {
        super.draw();
        drawPoint(orientationPoints);
        // keeps get(0) valid when draw runs before any point was set.
        if (polygon.isEmpty()) polygon.add(new ArrayList<>());
        drawLine(polygon.get(0));
        drawArea(polygon);
    }
}
