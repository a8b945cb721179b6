/*
 * Colours a fishery grid on a Mapbox map by wind level. Each valid Fishery becomes a 0.5° square
 * centred on its longitude and latitude, and also nine 1/6° sub-cells numbered 1 to 9 row by row
 * from the top-left. Each sub-cell takes the colour of the weather record stored under "<fishery
 * id>-<n>", matched to MapProvider.windLevelColors. update stores that weather lookup in
 * weatherMap. createGeoJson turns the fisheries into six FeatureCollections in a fixed order, and
 * updateLayer binds each one by its index to a source and a layer. The big squares show up to zoom
 * 8 and the sub-cells from zoom 8.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Color;

import com.caldalor.architecture.utils.Log;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.base.MapProvider;
import com.caldalor.maplayer.Layer.bean.Fishery;
import com.caldalor.maplayer.Layer.bean.wind.WindLevelColor;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class FisheryColorLayer extends AbstractLayer<Fishery> {
    private static final String TAG = "FisherySimpleLayer";

    /**
     * Maps weather ids of the form "<fishery id>-<1..9>" to their records. It starts empty, so
     * before the first update every cell falls back to the default colour in getColor; update
     * replaces the whole map, and nothing is merged.
     */
    private Map<String, Fishery.SmallFishery> weatherMap = new HashMap<>();
    /**
     * Fill opacity used by both fill layers, set once when each layer is created; changing it
     * later does not touch layers already on the style.
     */
    private float alphaColor = 0.5f;//透明度


    private static final double OFFSET = 1.0 / 6.0; // 偏移量
    /**
     * Half the side of a big cell, so a big cell spans 0.5° of longitude and 0.5° of latitude
     * around its centre.
     */
    private static final double OFFSET_LINE = 0.25; //偏移量
    private static final double OFFSET_NINE_LINE = 1.0 / 12.0; //偏移量

    private static final double[] OFFSET_X = {-OFFSET, 0.0, OFFSET, -OFFSET, 0.0, OFFSET, -OFFSET, 0.0, OFFSET};
    private static final double[] OFFSET_Y = {OFFSET, OFFSET, OFFSET, 0.0, 0.0, 0.0, -OFFSET, -OFFSET, -OFFSET};
    /**
     * Corner offsets in the order top-left, top-right, bottom-right, bottom-left. Index 3 is the
     * bottom-left corner, which getNineFillFeatures uses as the origin of the 3x3 sub-grid.
     */
    private static final double[] OFFSET_LINE_X = {-OFFSET_LINE, OFFSET_LINE, OFFSET_LINE, -OFFSET_LINE};
    private static final double[] OFFSET_LINE_Y = {OFFSET_LINE, OFFSET_LINE, -OFFSET_LINE, -OFFSET_LINE};

    /**
     * Sets the map and context before init() runs, so init sees both.
     */
    public FisheryColorLayer(MapboxMap mMap, Context mContext) {
        this.mMap = mMap;
        this.mContext = mContext;

        init();
    }

    /**
     * Reports only whether the map and its style exist. It loads nothing itself, and a false
     * return means the style is not ready yet.
     */
    @Override
    protected boolean loadSubSource() {
        if (mMap == null || mMap.getStyle() == null) {
            Log.e(TAG, "渔区资源文件失败:Map或者Style为空");
            return false;
        }
        return true;
    }


    /**
     * Sets the weather lookup and then the grid data in one call. The weather must cover every
     * fishery id, because a cell whose key is absent gets the default colour and no error is
     * raised.
     */
    public void update(List<Fishery> data, List<Fishery.SmallFishery> weatherAll) {
        // Collectors.toMap throws IllegalStateException on a duplicate id and NullPointerException
        // on a null element or a null weatherAll. Cells are looked up by the keys "<id>-1" to
        // "<id>-9". The map is set first: super.update colours the cells from it.
        weatherMap = weatherAll.stream().collect(Collectors.toMap(Fishery.SmallFishery::getId, fishery -> fishery));
        super.update(data);
    }

    /**
     * Returns six collections whose positions updateLayer depends on: 0 big-cell labels, 1
     * big-cell lines, 2 sub-cell labels, 3 sub-cell lines, 4 big-cell fills, 5 sub-cell fills.
     * Here only 4 and 5 receive features. The others are built from empty lists, so their sources
     * hold nothing. A null input returns null, which updateLayer logs and ignores.
     */
    @Override
    protected List<FeatureCollection> createGeoJson(List<Fishery> data) {
        if (data == null) {
            Log.d(TAG, "渔区:创建JSON失败，浮标数据为空");
            return null;
        }
        Log.d(TAG, "处理渔区数据开始");
        List<Feature> fishFeatures = new ArrayList<>();
        List<Feature> nineFeatures = new ArrayList<>();
        List<Feature> lineFeatures = new ArrayList<>();
        List<Feature> nineLineFeatures = new ArrayList<>();
        List<Feature> fillFeatures = new ArrayList<>();
        List<Feature> nineFillFeatures = new ArrayList<>();

        Gson gson = new Gson();
        for (Fishery fishery : data) {
            // Skips null entries and centres outside ±90 latitude or ±180 longitude. Only the
            // centre is tested, not the corners derived from it.
            if (fishery != null && Math.abs(fishery.getLat()) <= 90 && Math.abs(fishery.getLon()) <= 180) {
                //渔区上色数据
                fillFeatures.addAll(getFillFeatures(fishery));
                // Each fishery adds one feature to the big-fill list and nine features to the
                // sub-cell list, so 10 fisheries give 10 and 90 features.
                nineFillFeatures.addAll(getNineFillFeatures(fishery));
            }
        }
        Log.d(TAG, "处理渔区数据结束");
        // The add order below fixes the indices that updateLayer reads; reordering these lines
        // would bind data to the wrong layer type.
        List<FeatureCollection> featureCollections = new ArrayList<>();
        featureCollections.add(FeatureCollection.fromFeatures(fishFeatures));
        featureCollections.add(FeatureCollection.fromFeatures(lineFeatures));
        featureCollections.add(FeatureCollection.fromFeatures(nineFeatures));
        featureCollections.add(FeatureCollection.fromFeatures(nineLineFeatures));
        featureCollections.add(FeatureCollection.fromFeatures(fillFeatures));
        featureCollections.add(FeatureCollection.fromFeatures(nineFillFeatures));
        return featureCollections;
    }

    /**
     * Needs a list of at least six entries, since it reads indices 0 to 5 directly. Each block
     * refreshes its source through addOrUpdateSource, but creates its layer only when the style
     * lacks that id, so later calls change data and leave the styling alone. The blocks must run
     * in this order, because most layers are placed below a layer added by an earlier block.
     */
    @Override
    protected void updateLayer(List<FeatureCollection> f) {
        if (mMap == null || mMap.getStyle() == null || f == null) {
            Log.e(TAG, "渔场或者数据错误，更新渔场失败,destroy:" + (mMap == null) + ",mStyle:" + (mMap == null || mMap.getStyle() == null) + ",feature:" + (f == null));
            return;
        }
        // 大渔区id
        if (f.get(0) != null && f.get(0).features() != null) {
            FeatureCollection fishFeatures = f.get(0);
            //大渔区id图层
            addOrUpdateSource("source_fishery_id", fishFeatures);
            // Created once per style. The label text comes from each feature's "text-field"
            // property, and the fixed font stack must be served by the style's glyphs.
            if (mMap.getStyle().getLayer("layer_fishery_id") == null) {
                SymbolLayer fishLayer = new SymbolLayer("layer_fishery_id", "source_fishery_id");
                fishLayer.setProperties(PropertyFactory.textAllowOverlap(true));
                fishLayer.setProperties(PropertyFactory.textFont(new String[]{"Lantinghei Regular"}));
                fishLayer.setProperties(PropertyFactory.textAnchor(Property.TEXT_ANCHOR_CENTER));
                fishLayer.setProperties(PropertyFactory.textColor(Color.parseColor("#212121")));
                fishLayer.setProperties(PropertyFactory.textField(Expression.get("text-field")));
                fishLayer.setProperties(PropertyFactory.textSize(10.0f));
                fishLayer.setProperties(PropertyFactory.textHaloColor(Color.WHITE));
                fishLayer.setProperties(PropertyFactory.textHaloWidth(2.f));
                // Big-cell labels are shown only between zoom 5 and 8.
                fishLayer.setMinZoom(5);
                fishLayer.setMaxZoom(8);
                // Anchored below a layer named "STANDARD_WEATHER" that this class does not add, so
                // it must already exist in the style.
                mMap.getStyle().addLayerBelow(fishLayer, "STANDARD_WEATHER");
                mLayers.add(fishLayer);
            }
        }

        //大渔区线图层
        if (f.get(1) != null && f.get(1).features() != null) {
            FeatureCollection lineFishFeatures = f.get(1);
            addOrUpdateSource("source_fishery_line_id", lineFishFeatures);
            if (mMap.getStyle().getLayer("layer_fishery_line_id") == null) {
                LineLayer lineLayer = new LineLayer("layer_fishery_line_id", "source_fishery_line_id");
                lineLayer.setProperties(PropertyFactory.lineColor("#ffffff"));
                lineLayer.setProperties(PropertyFactory.lineWidth(2.f));
                lineLayer.setMinZoom(0);
                lineLayer.setMaxZoom(20);
                // Refers to layer_fishery_id, which the first block adds, so this block has to run
                // after it.
                mMap.getStyle().addLayerBelow(lineLayer, "layer_fishery_id");
                mLayers.add(lineLayer);
            }
        }

        //小渔区id图层
        if (f.get(2) != null && f.get(2).features() != null) {
            FeatureCollection nineFishFeatures = f.get(2);
            addOrUpdateSource("source_fishery_nine_id", nineFishFeatures);
            if (mMap.getStyle().getLayer("layer_fishery_nine_id") == null) {
                SymbolLayer nineFishis = new SymbolLayer("layer_fishery_nine_id", "source_fishery_nine_id");
                nineFishis.setProperties(PropertyFactory.textAllowOverlap(true));
                nineFishis.setProperties(PropertyFactory.textFont(new String[]{"Lantinghei Regular"}));
                nineFishis.setProperties(PropertyFactory.textAnchor(Property.TEXT_ANCHOR_CENTER));
                nineFishis.setProperties(PropertyFactory.textColor(Color.parseColor("#212121")));
                nineFishis.setProperties(PropertyFactory.textField(Expression.get("text-field")));
                nineFishis.setProperties(PropertyFactory.textSize(10.0f));
                nineFishis.setProperties(PropertyFactory.textHaloColor(Color.WHITE));
                nineFishis.setProperties(PropertyFactory.textHaloWidth(2.f));
                nineFishis.setMinZoom(8);
                nineFishis.setMaxZoom(20);
                // Added on top of the style rather than below another layer, so sub-cell labels
                // draw above every layer added before it.
                mMap.getStyle().addLayer(nineFishis);
                mLayers.add(nineFishis);
            }
        }

        //小渔区线图层
        if (f.get(3) != null && f.get(3).features() != null) {
            FeatureCollection lineFeatures = f.get(3);
            addOrUpdateSource("source_fishery_nine_line_id", lineFeatures);
            if (mMap.getStyle().getLayer("layer_fishery_nine_line_id") == null) {
                LineLayer lineLayer = new LineLayer("layer_fishery_nine_line_id", "source_fishery_nine_line_id");
                lineLayer.setProperties(PropertyFactory.lineColor("#ffffff"));
                lineLayer.setProperties(PropertyFactory.lineWidth(1.f));
                lineLayer.setProperties(PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND));
                lineLayer.setProperties(PropertyFactory.lineCap(Property.LINE_CAP_ROUND));
                lineLayer.setMinZoom(8);
                lineLayer.setMaxZoom(20);
                // Placed below the big-cell line layer, so at zoom 8 and above the 2-pixel big
                // lines draw over the 1-pixel sub-cell lines.
                mMap.getStyle().addLayerBelow(lineLayer, "layer_fishery_line_id");
                mLayers.add(lineLayer);
            }
        }
        //大渔区上色图层
        if (f.get(4) != null && f.get(4).features() != null) {
            FeatureCollection fillFeatures = f.get(4);
            addOrUpdateSource("source_fishery_fill_id", fillFeatures);
            if (mMap.getStyle().getLayer("layer_fishery_fill_id") == null) {
                FillLayer fillLayer = new FillLayer("layer_fishery_fill_id", "source_fishery_fill_id");
                // The colour is read per feature from the "fill-color" property that
                // getFillFeatures writes, which lets one layer draw every wind level.
                fillLayer.setProperties(PropertyFactory.fillColor(Expression.get("fill-color")));
                fillLayer.setProperties(PropertyFactory.fillOpacity(alphaColor));
                fillLayer.setMinZoom(0);
                // Big-cell fills cover zoom 0 to 8 and sub-cell fills cover 8 to 20, so the map
                // switches from one colour per square to nine per square at zoom 8.
                fillLayer.setMaxZoom(8);
                mMap.getStyle().addLayerBelow(fillLayer, "layer_fishery_nine_line_id");
                mLayers.add(fillLayer);
            }

        }

        //小渔区上色
        if (f.get(5) != null && f.get(5).features() != null) {
            FeatureCollection nineFillFeatures = f.get(5);
            addOrUpdateSource("source_fishery_nine_fill_id", nineFillFeatures);

            if (mMap.getStyle().getLayer("layer_fishery_nine_fill_id") == null) {
                FillLayer fillLayer = new FillLayer("layer_fishery_nine_fill_id", "source_fishery_nine_fill_id");
                fillLayer.setProperties(PropertyFactory.fillColor(Expression.get("fill-color")));
                fillLayer.setProperties(PropertyFactory.fillOpacity(alphaColor));
                fillLayer.setMinZoom(8);
                fillLayer.setMaxZoom(20);
                // Also placed below the sub-cell line layer. Being added later, it lands just
                // under that line layer and above the big-cell fill.
                mMap.getStyle().addLayerBelow(fillLayer, "layer_fishery_nine_line_id");
                mLayers.add(fillLayer);
            }
        }


        // Applies the current visibility flag to any layers just created, so new layers match what
        // the caller last asked for.
        setVisibility(layerVisible);
    }


    @Override
    public List<Feature> getFeature(LatLng mLatlng) {
        return null;
    }

    //生成渔区象限线
    private List<Feature> getLineFeatures(double lat, double lng) {
        List<Feature> features = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            List<Point> points = new ArrayList<>();
            points.add(Point.fromLngLat(lng + OFFSET_LINE_X[i], lat + OFFSET_LINE_Y[i]));
            points.add(Point.fromLngLat(lng + OFFSET_LINE_X[(i + 1) % 4], lat + OFFSET_LINE_Y[(i + 1) % 4]));
            LineString lineString = LineString.fromLngLats(points);
            features.add(Feature.fromGeometry(lineString));
        }

        return features;
    }

    //生成小渔区线
    private List<Feature> getNineLineFeatures(double lat, double lng) {
        List<Feature> features = new ArrayList<>();

        //A
        {
            List<Point> points = new ArrayList<>();
            points.add(Point.fromLngLat(lng - OFFSET_LINE, lat + OFFSET_NINE_LINE));
            points.add(Point.fromLngLat(lng + OFFSET_LINE, lat + OFFSET_NINE_LINE));
            LineString lineString = LineString.fromLngLats(points);
            features.add(Feature.fromGeometry(lineString));
        }

        //B
        {
            List<Point> points = new ArrayList<>();
            points.add(Point.fromLngLat(lng - OFFSET_LINE, lat - OFFSET_NINE_LINE));
            points.add(Point.fromLngLat(lng + OFFSET_LINE, lat - OFFSET_NINE_LINE));
            LineString lineString = LineString.fromLngLats(points);
            features.add(Feature.fromGeometry(lineString));
        }

        //C
        {
            List<Point> points = new ArrayList<>();
            points.add(Point.fromLngLat(lng - OFFSET_NINE_LINE, lat + OFFSET_LINE));
            points.add(Point.fromLngLat(lng - OFFSET_NINE_LINE, lat - OFFSET_LINE));
            LineString lineString = LineString.fromLngLats(points);
            features.add(Feature.fromGeometry(lineString));
        }
        //D
        {
            List<Point> points = new ArrayList<>();
            points.add(Point.fromLngLat(lng + OFFSET_NINE_LINE, lat + OFFSET_LINE));
            points.add(Point.fromLngLat(lng + OFFSET_NINE_LINE, lat - OFFSET_LINE));
            LineString lineString = LineString.fromLngLats(points);
            features.add(Feature.fromGeometry(lineString));
        }


        return features;
    }

    /**
     * Builds one polygon per fishery from the four corners in OFFSET_LINE order. For a centre at
     * longitude 122, latitude 30 the corners are (121.75, 30.25), (122.25, 30.25), (122.25, 29.75)
     * and (121.75, 29.75).
     */
    private List<Feature> getFillFeatures(Fishery fishery) {
        List<Feature> features = new ArrayList<>();
        List<Point> points = new ArrayList<>();
        List<List<Point>> polygons = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            points.add(Point.fromLngLat(fishery.getLon() + OFFSET_LINE_X[i], fishery.getLat() + OFFSET_LINE_Y[i]));
        }


        polygons.add(points);

        JsonObject properties = new JsonObject();
        // The big square is coloured from the record for sub-cell 4, the middle-left sub-cell, not
        // from a record for the whole square.
        properties.addProperty("fill-color", getAreaColor(fishery.getId() + "-4"));
        features.add(Feature.fromGeometry(Polygon.fromLngLats(polygons), properties));
        return features;
    }


    /**
     * Splits the 0.5° square into a 3x3 grid of 1/6° cells measured from the bottom-left corner.
     * Cell n sits in row (n-1)/3 from the top and column (n-1)%3 from the left. For a centre at
     * longitude 122, latitude 30 the origin is (121.75, 29.75), and cell 1 spans longitude 121.75
     * to 121.9167 and latitude 30.0833 to 30.25.
     */
    private List<Feature> getNineFillFeatures(Fishery fishery) {
        List<Feature> features = new ArrayList<>();
        //1
        {
            List<Point> points = new ArrayList<>();
            List<List<Point>> polygons = new ArrayList<>();
            JsonObject properties = new JsonObject();
            // Each block recomputes the same bottom-left origin as corner index 3 of OFFSET_LINE_X
            // and OFFSET_LINE_Y.
            Point mPoint = Point.fromLngLat(fishery.getLon() + OFFSET_LINE_X[3], fishery.getLat() + OFFSET_LINE_Y[3]);
            points.add(Point.fromLngLat(mPoint.longitude(), mPoint.latitude() + (1.0 / 6.0) * 3));
            points.add(Point.fromLngLat(mPoint.longitude() + 1.0 / 6.0, mPoint.latitude() + (1.0 / 6.0) * 3));
            points.add(Point.fromLngLat(mPoint.longitude() + 1.0 / 6.0, mPoint.latitude() + (1.0 / 6.0) * 2));
            points.add(Point.fromLngLat(mPoint.longitude(), mPoint.latitude() + (1.0 / 6.0) * 2));
            // The ring repeats its first point to close it, giving five points per sub-cell.
            points.add(Point.fromLngLat(mPoint.longitude(), mPoint.latitude() + (1.0 / 6.0) * 3));

            polygons.add(points);

            properties.addProperty("fill-color", getAreaColor(fishery.getId() + "-1"));
            features.add(Feature.fromGeometry(Polygon.fromLngLats(polygons), properties));
        }
        //2
        {
            List<Point> points = new ArrayList<>();
            List<List<Point>> polygons = new ArrayList<>();
            JsonObject properties = new JsonObject();
            Point mPoint = Point.fromLngLat(fishery.getLon() + OFFSET_LINE_X[3], fishery.getLat() + OFFSET_LINE_Y[3]);
            points.add(Point.fromLngLat(mPoint.longitude() + 1.0 / 6.0, mPoint.latitude() + (1.0 / 6.0) * 3));
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 6.0) * 2, mPoint.latitude() + (1.0 / 6.0) * 3));
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 6.0) * 2, mPoint.latitude() + (1.0 / 6.0) * 2));
            points.add(Point.fromLngLat(mPoint.longitude() + 1.0 / 6.0, mPoint.latitude() + (1.0 / 6.0) * 2));
            points.add(Point.fromLngLat(mPoint.longitude() + 1.0 / 6.0, mPoint.latitude() + (1.0 / 6.0) * 3));

            polygons.add(points);

            properties.addProperty("fill-color", getAreaColor(fishery.getId() + "-2"));
            features.add(Feature.fromGeometry(Polygon.fromLngLats(polygons), properties));
        }
        //3
        {
            List<Point> points = new ArrayList<>();
            List<List<Point>> polygons = new ArrayList<>();
            JsonObject properties = new JsonObject();
            Point mPoint = Point.fromLngLat(fishery.getLon() + OFFSET_LINE_X[3], fishery.getLat() + OFFSET_LINE_Y[3]);
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 6.0) * 2, mPoint.latitude() + (1.0 / 6.0) * 3));
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 2.0), mPoint.latitude() + (1.0 / 6.0) * 3));
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 2.0), mPoint.latitude() + (1.0 / 6.0) * 2));
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 6.0) * 2, mPoint.latitude() + (1.0 / 6.0) * 2));
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 6.0) * 2, mPoint.latitude() + (1.0 / 6.0) * 3));

            polygons.add(points);
            properties.addProperty("fill-color", getAreaColor(fishery.getId() + "-3"));
            features.add(Feature.fromGeometry(Polygon.fromLngLats(polygons), properties));
        }
        //4
        {
            List<Point> points = new ArrayList<>();
            List<List<Point>> polygons = new ArrayList<>();
            JsonObject properties = new JsonObject();
            Point mPoint = Point.fromLngLat(fishery.getLon() + OFFSET_LINE_X[3], fishery.getLat() + OFFSET_LINE_Y[3]);
            points.add(Point.fromLngLat(mPoint.longitude(), mPoint.latitude() + (1.0 / 6.0) * 2));
            points.add(Point.fromLngLat(mPoint.longitude() + 1.0 / 6.0, mPoint.latitude() + (1.0 / 6.0) * 2));
            points.add(Point.fromLngLat(mPoint.longitude() + 1.0 / 6.0, mPoint.latitude() + (1.0 / 6.0)));
            points.add(Point.fromLngLat(mPoint.longitude(), mPoint.latitude() + (1.0 / 6.0)));
            points.add(Point.fromLngLat(mPoint.longitude(), mPoint.latitude() + (1.0 / 6.0) * 2));

            polygons.add(points);

            // Same key as the big square in getFillFeatures, so sub-cell 4 and the big square
            // always share a colour.
            properties.addProperty("fill-color", getAreaColor(fishery.getId() + "-4"));
            features.add(Feature.fromGeometry(Polygon.fromLngLats(polygons), properties));
        }
        //5
        {
            List<Point> points = new ArrayList<>();
            List<List<Point>> polygons = new ArrayList<>();
            JsonObject properties = new JsonObject();
            // Cell 5 spans 1/6 to 2/6 on both axes from the origin, so it is centred on the
            // fishery point; at the example centre it covers 121.9167 to 122.0833 and 29.9167 to
            // 30.0833.
            Point mPoint = Point.fromLngLat(fishery.getLon() + OFFSET_LINE_X[3], fishery.getLat() + OFFSET_LINE_Y[3]);
            points.add(Point.fromLngLat(mPoint.longitude() + 1.0 / 6.0, mPoint.latitude() + (1.0 / 6.0) * 2));
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 6.0) * 2, mPoint.latitude() + (1.0 / 6.0) * 2));
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 6.0) * 2, mPoint.latitude() + (1.0 / 6.0)));
            points.add(Point.fromLngLat(mPoint.longitude() + 1.0 / 6.0, mPoint.latitude() + (1.0 / 6.0)));
            points.add(Point.fromLngLat(mPoint.longitude() + 1.0 / 6.0, mPoint.latitude() + (1.0 / 6.0) * 2));

            polygons.add(points);

            properties.addProperty("fill-color", getAreaColor(fishery.getId() + "-5"));
            features.add(Feature.fromGeometry(Polygon.fromLngLats(polygons), properties));
        }
        //6
        {
            List<Point> points = new ArrayList<>();
            List<List<Point>> polygons = new ArrayList<>();
            JsonObject properties = new JsonObject();
            Point mPoint = Point.fromLngLat(fishery.getLon() + OFFSET_LINE_X[3], fishery.getLat() + OFFSET_LINE_Y[3]);
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 6.0) * 2, mPoint.latitude() + (1.0 / 6.0) * 2));
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 2.0), mPoint.latitude() + (1.0 / 6.0) * 2));
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 2.0), mPoint.latitude() + (1.0 / 6.0)));
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 6.0) * 2, mPoint.latitude() + (1.0 / 6.0)));
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 6.0) * 2, mPoint.latitude() + (1.0 / 6.0) * 2));

            polygons.add(points);

            properties.addProperty("fill-color", getAreaColor(fishery.getId() + "-6"));
            features.add(Feature.fromGeometry(Polygon.fromLngLats(polygons), properties));
        }
        //7
        {
            List<Point> points = new ArrayList<>();
            List<List<Point>> polygons = new ArrayList<>();
            JsonObject properties = new JsonObject();
            Point mPoint = Point.fromLngLat(fishery.getLon() + OFFSET_LINE_X[3], fishery.getLat() + OFFSET_LINE_Y[3]);
            points.add(Point.fromLngLat(mPoint.longitude(), mPoint.latitude() + (1.0 / 6.0)));
            points.add(Point.fromLngLat(mPoint.longitude() + 1.0 / 6.0, mPoint.latitude() + (1.0 / 6.0)));
            points.add(Point.fromLngLat(mPoint.longitude() + 1.0 / 6.0, mPoint.latitude()));
            points.add(Point.fromLngLat(mPoint.longitude(), mPoint.latitude()));
            points.add(Point.fromLngLat(mPoint.longitude(), mPoint.latitude() + (1.0 / 6.0)));

            polygons.add(points);

            properties.addProperty("fill-color", getAreaColor(fishery.getId() + "-7"));
            features.add(Feature.fromGeometry(Polygon.fromLngLats(polygons), properties));
        }
        //8
        {
            List<Point> points = new ArrayList<>();
            List<List<Point>> polygons = new ArrayList<>();
            JsonObject properties = new JsonObject();
            Point mPoint = Point.fromLngLat(fishery.getLon() + OFFSET_LINE_X[3], fishery.getLat() + OFFSET_LINE_Y[3]);
            points.add(Point.fromLngLat(mPoint.longitude() + 1.0 / 6.0, mPoint.latitude() + (1.0 / 6.0)));
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 6.0) * 2, mPoint.latitude() + (1.0 / 6.0)));
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 6.0) * 2, mPoint.latitude()));
            points.add(Point.fromLngLat(mPoint.longitude() + 1.0 / 6.0, mPoint.latitude()));
            points.add(Point.fromLngLat(mPoint.longitude() + 1.0 / 6.0, mPoint.latitude() + (1.0 / 6.0)));

            polygons.add(points);

            properties.addProperty("fill-color", getAreaColor(fishery.getId() + "-8"));
            features.add(Feature.fromGeometry(Polygon.fromLngLats(polygons), properties));
        }
        //9
        {
            List<Point> points = new ArrayList<>();
            List<List<Point>> polygons = new ArrayList<>();
            JsonObject properties = new JsonObject();
            // Cell 9 is the bottom-right cell: longitude from 2/6 to 1/2 (= 3/6) and latitude from
            // 0 to 1/6 above the origin.
            Point mPoint = Point.fromLngLat(fishery.getLon() + OFFSET_LINE_X[3], fishery.getLat() + OFFSET_LINE_Y[3]);
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 6.0) * 2, mPoint.latitude() + (1.0 / 6.0)));
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 2.0), mPoint.latitude() + (1.0 / 6.0)));
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 2.0), mPoint.latitude()));
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 6.0) * 2, mPoint.latitude()));
            points.add(Point.fromLngLat(mPoint.longitude() + (1.0 / 6.0) * 2, mPoint.latitude() + (1.0 / 6.0)));

            polygons.add(points);

            properties.addProperty("fill-color", getAreaColor(fishery.getId() + "-9"));
            features.add(Feature.fromGeometry(Polygon.fromLngLats(polygons), properties));
        }
        return features;
    }


    /**
     * Stores the flag before looping, so updateLayer can apply the same state to layers it creates
     * later. Only layers held in mLayers are changed.
     */
    public void setVisibility(boolean v) {
        layerVisible = v;
        for (Layer layer : mLayers) {
            if (layerVisible) {
                layer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            } else {
                layer.setProperties(PropertyFactory.visibility(Property.NONE));
            }
        }
    }

    @Override
    public String[] getLayerIds() {
        return new String[0];
    }

    /**
     * Looks up the sub-cell's weather record by its "<id>-<n>" key and converts its wind level to
     * a colour. A missing key returns the same fallback string that getColor uses.
     */
    private String getAreaColor(String v) {
        if (weatherMap.get(v) != null) {
            return getColor(weatherMap.get(v).getWindZLevel());
        } else {
            return "#00ffffff";
        }
    }

    /**
     * Scans the shared MapProvider.windLevelColors list in order and returns the colour of the
     * first entry whose value equals the given level. With an empty list or no match it returns
     * the fallback string.
     */
    private String getColor(String value) {
        if (MapProvider.windLevelColors.isEmpty()) {
            return "#00ffffff";
        }

        for (WindLevelColor windLevelColor : MapProvider.windLevelColors) {
            // Compares strings with equals on the list entry, so the lookup is exact and
            // case-sensitive, and a null level simply fails to match.
            if (windLevelColor.getValue().equals(value)) {
                return windLevelColor.getColor();
            }
        }
        return "#00ffffff";
    }
}
