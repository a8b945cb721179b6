/*
 * Shared drawing engine for map patterns: it holds the map, view, context, annotation managers and
 * the annotations it has created. build() runs init, which registers marker images on the style
 * under fixed ids when absent and creates any missing symbol, line or fill manager, then draw(),
 * which subclasses override to call drawPoint, drawLine and drawArea. Each helper deletes what it
 * drew last before creating anew, so rebuilding replaces rather than stacks annotations. When
 * customSource holds JSON, its properties style the features in place of the built-in colors,
 * fonts and sizes.
 */
package com.caldalor.basemap.mapPattern;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caldalor.basemap.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.annotation.Fill;
import com.mapbox.mapboxsdk.plugins.annotation.FillManager;
import com.mapbox.mapboxsdk.plugins.annotation.FillOptions;
import com.mapbox.mapboxsdk.plugins.annotation.Line;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

import java.util.ArrayList;
import java.util.List;

public class BaseMapPattern {


    protected MapboxMap mMap;
    protected Context mContext;
    protected MapView mMapView;

    /**
     * Opaque identifier returned by getFlag; drawing never reads it.
     */
    protected Long flag;

    protected SymbolManager symbolManager;
    protected LineManager lineManager;
    protected FillManager fillManager;

    /**
     * Optional marker images; init uses one only when the style has no image under its id yet, and
     * since ids are shared per style, the first pattern to register an image sets it for all.
     */
    protected Bitmap startPointBitmap;
    protected Bitmap middlePointBitmap;
    protected Bitmap endPointBitmap;


    /**
     * JSON object text whose properties style every feature instead of the built-in look; null or
     * empty selects the defaults. It is parsed anew on each draw call.
     */
    protected String customSource;
    private final float linePointScale = 3.0f;
    private final float lineWidth = 2.0f;


    /**
     * The single line and fill this pattern owns; each draw helper deletes the previous one before
     * creating the next.
     */
    protected Line line;
    protected Fill fill;


    protected List<Symbol> imageSymbols = new ArrayList<>();
    protected List<Symbol> textSymbols = new ArrayList<>();


    public BaseMapPattern(MapboxMap mMap, MapView mMapView, Context mContext) {
        this.mMap = mMap;
        this.mContext = mContext;
        this.mMapView = mMapView;
    }

    public Long getFlag() {
        return flag;
    }

    /**
     * The order matters: the draw helpers call the managers that init creates when none was
     * supplied.
     */
    public void build() {
        init();
        draw();
    }

    public void clear() {
        if (symbolManager != null) {
            symbolManager.delete(imageSymbols);
            symbolManager.delete(textSymbols);
        }
        // Only annotations are deleted; line and fill keep their references, and the managers stay
        // on the map.
        if (line != null) {
            lineManager.delete(line);
        }
        if (fill != null) {
            fillManager.delete(fill);
        }
    }


    protected void init() {
        // Requires mMap to have a loaded style, since every step here reads mMap.getStyle().
        if (mMap.getStyle().getImage("image_route_start_id") == null) {
            if (startPointBitmap != null) {
                mMap.getStyle().addImage("image_route_start_id", startPointBitmap);
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.base_map_distance_start);
                mMap.getStyle().addImage("image_route_start_id", bitmap);
            }

        }

        if (mMap.getStyle().getImage("image_route_middle_id") == null) {
            if (middlePointBitmap != null) {
                mMap.getStyle().addImage("image_route_middle_id", middlePointBitmap);
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.base_map_distance_middle);
                mMap.getStyle().addImage("image_route_middle_id", bitmap);
            }


        }

        if (mMap.getStyle().getImage("image_route_end_id") == null) {
            if (endPointBitmap != null) {
                mMap.getStyle().addImage("image_route_end_id", endPointBitmap);

            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.basemap_distance_end);
                mMap.getStyle().addImage("image_route_end_id", bitmap);
            }

        }

        if (mMap.getStyle().getImage("IMAGE_PLOT_POINT") == null) {

            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.base_map_map_plot_point);
            mMap.getStyle().addImage("IMAGE_PLOT_POINT", bitmap);

        }

        // Managers injected through the with methods are kept; only missing ones are created,
        // placed below the layer "STANDARD_OWN".
        if (lineManager == null) {
            lineManager = new LineManager(mMapView, mMap, mMap.getStyle(), "STANDARD_OWN");
        }

        if (fillManager == null) {
            fillManager = new FillManager(mMapView, mMap, mMap.getStyle(), "STANDARD_OWN");
        }

        if (symbolManager == null) {
            symbolManager = new SymbolManager(mMapView, mMap, mMap.getStyle(), "STANDARD_OWN");
            // With overlap off, icons and labels that collide are hidden rather than drawn on top
            // of one another.
            symbolManager.setTextAllowOverlap(false);
            symbolManager.setIconAllowOverlap(false);
        }


    }

    protected void drawPoint(List<LatLng> data) {
        symbolManager.delete(imageSymbols);
        imageSymbols = new ArrayList<>();
        symbolManager.delete(textSymbols);
        textSymbols = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // The last point is flagged as end; e.g. three points draw start, middle and end
            // images labelled 1, 2 and 3. A single point has index 0, and the start check comes
            // first, so it shows the start image.
            if (i == data.size() - 1) {
                drawPoint(data.get(i), i, true);
                break;
            }
            drawPoint(data.get(i), i, false);
        }
    }


    protected void drawPoint(LatLng data, int index, boolean end) {
        String imgName = "";
        if (index == 0) {
            imgName = "image_route_start_id";
        } else if (end) {
            imgName = "image_route_end_id";
        } else {
            imgName = "image_route_middle_id";
        }
        // Parsed per point, so properties added below do not carry over to the next point; the
        // cast needs the JSON to be an object.
        JsonObject symbolObject = customSource == null || customSource.isEmpty()
                ? null : (JsonObject) new JsonParser().parse(customSource);
        if (symbolObject == null) {
            SymbolOptions symbolOptions = new SymbolOptions()
                    .withLatLng(data)
                    .withIconImage(imgName)
                    .withIconAnchor("center")
                    .withIconSize(linePointScale);

            // The default path makes two symbols per point, the icon and a number label index+1,
            // tracked in separate lists for deletion.
            SymbolOptions textOptions = new SymbolOptions().withLatLng(data)
                    .withTextField((index + 1) + "")
                    .withIconAnchor("bottom")
                    .withTextColor("#000000")
                    .withTextFont(new String[]{"Lantinghei Regular"})
                    .withTextSize(6f);
            imageSymbols.add(symbolManager.create(symbolOptions));
            textSymbols.add(symbolManager.create(textOptions));
        } else {
            symbolObject.addProperty("icon-image", imgName);
            //中间点添加序号文字
            if (index != 0 && !end) {
                // In custom mode only middle points get a number label, e.g. index 1 is labelled
                // "2"; start and end carry the icon alone.
                symbolObject.addProperty("text-field", (index + 1) + "");
            }
            FeatureCollection featureCollection = FeatureCollection.fromFeature(Feature.fromGeometry(Point.fromLngLat(data.getLongitude(), data.getLatitude()), symbolObject));
            FeatureCollection.fromFeature(Feature.fromGeometry(Point.fromLngLat(data.getLongitude(), data.getLatitude()), symbolObject));
            imageSymbols.add(symbolManager.create(featureCollection).get(0));

        }
    }

    protected void drawLine(List<LatLng> data) {
        if (line != null) {
            lineManager.delete(line);
        }
        JsonObject lineObject = customSource == null || customSource.isEmpty()
                ? null : (JsonObject) new JsonParser().parse(customSource);
        if (lineObject == null) {
            // 绘制线条
            LineOptions lineOptions = new LineOptions()
                    .withLatLngs(data)
                    .withLineColor("#ff0000")
                    .withLineWidth(lineWidth);

            line = lineManager.create(lineOptions);
        } else {
            List<Point> points = new ArrayList<>();
            for (LatLng latLng : data) {
                // Point.fromLngLat takes longitude first, the reverse of LatLng's order.
                points.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
            }
            FeatureCollection featureCollection = FeatureCollection.fromFeature(Feature.fromGeometry(LineString.fromLngLats(points), lineObject));
            // The collection holds one feature, so create returns a single-element list.
            line = lineManager.create(featureCollection).get(0);
        }
    }

    protected void drawArea(List<List<LatLng>> polygon) {
        if (fill != null) {
            fillManager.delete(fill);
        }
        JsonObject areaObject = customSource == null || customSource.isEmpty()
                ? null : (JsonObject) new JsonParser().parse(customSource);
        if (areaObject == null) {
            // 绘制面
            FillOptions fillOptions = new FillOptions()
                    .withFillColor("#C0CDDD")
                    .withFillOpacity(0.5f)
                    .withLatLngs(polygon);

            fill = fillManager.create(fillOptions);
        } else {
            List<Point> points = new ArrayList<>();
            // Custom styling uses only the outer ring, polygon.get(0); the default path passes
            // every ring to FillOptions.
            for (LatLng latLng : polygon.get(0)) {
                points.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
            }
            List<List<Point>> polygon1 = new ArrayList<>();
            polygon1.add(points);
            FeatureCollection featureCollection = FeatureCollection.fromFeature(Feature.fromGeometry(Polygon.fromLngLats(polygon1), areaObject));
            fill = fillManager.create(featureCollection).get(0);
        }
    }

    /**
     * Hook for subclasses, called by build after init; the base draws nothing.
     */
    protected void draw() {

    }


}
