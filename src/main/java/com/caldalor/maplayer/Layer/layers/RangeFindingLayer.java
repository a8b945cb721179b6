/*
 * Builds and draws a distance-measuring overlay on a Mapbox map from an ordered list of LatLng
 * points. createGeoJson turns the points into four FeatureCollections in a fixed order: numbered
 * marker icons, a bearing and distance label for each segment, one connecting line, and a
 * total-distance badge at the last point. It registers each rendered icon bitmap with the style as
 * it goes. updateLayer expects exactly that four-element list, writes each collection into its own
 * GeoJSON source and creates the matching style layer only when it is missing. getBitmap renders
 * the marker and total views off-screen into those icons, and getLayerIds lists the four layer ids
 * used here.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.utils.MapUtil;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.widget.RangeFindingLayerNovView;
import com.caldalor.maplayer.Layer.widget.RangeFindingLayerView;
import com.caldalor.maplayer.utils.LayerSimpleUtils;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAnchor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOffset;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconSize;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textFont;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textHaloColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textHaloWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textOffset;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textRotationAlignment;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize;

/**
 * 测距
 */
public class RangeFindingLayer extends AbstractLayer<LatLng> {

    private final static String TAG = "RangeFindingLayer";

    /**
     * Icon scale for both the numbered point markers and the total-distance badge; 1.0 draws the
     * rendered view bitmaps at their measured size.
     */
    private float iconSize = 1.0f;

    /**
     * Assigns the map and context first so they are already set when the inherited init() runs.
     */
    public RangeFindingLayer(MapboxMap map, Context context) {
        this.mMap = map;
        this.mContext = context;
        init();
    }

    /**
     * Caches the map's current style in mStyle and reports success only when both the map and its
     * style exist, for example not before a style has loaded; otherwise it logs an error and
     * returns false.
     */
    @Override
    protected boolean loadSubSource() {
        if (mMap != null) {
            mStyle = mMap.getStyle();
            if (mStyle != null) {
                return true;
            }
        }
        Log.e(TAG, "加载测距资源文件失败:Map或者Style为空");
        return false;
    }

    /**
     * 根据传入的list经纬度数据，生成对应geojson数组
     */
    @Override
    protected List<FeatureCollection> createGeoJson(List<LatLng> latLngList) {
        // Null or empty input yields null rather than an empty list. A single point still produces
        // a result: one marker, but no label, line or total.
        if (latLngList == null || latLngList.isEmpty()) {
            Log.d(TAG, "测距json生成失败:点为空");
            return null;
        }

        // Four output buckets, returned in this order at the end: point icons, segment labels, the
        // connecting line and the total-distance badge.
        List<Feature> featuresPoint = new ArrayList<>();
        List<Feature> featuresText = new ArrayList<>();
        List<Feature> featuresLine = new ArrayList<>();
        List<Feature> featuresTotal = new ArrayList<>();//总距离
        double totalDis = 0;
        List<Point> pointList = new ArrayList<>();
        // latLngSize is the index of the last point, not the count, so the loop runs inclusively
        // up to it; for 3 points it is 2.
        int latLngSize = latLngList.size() - 1;
        for (int i = 0; i <= latLngSize; i++) {
            LatLng source = latLngList.get(i);
            //生成点的集合
            JsonObject iconProperties = new JsonObject();
            // Each point gets its own view showing its 1-based sequence number (the first point
            // shows 1), which is turned into a bitmap icon below.
            RangeFindingLayerView rangeFindingLayerView = new RangeFindingLayerView(mContext);
            try {
                rangeFindingLayerView.updateDate(i + 1);
            } catch (Exception e) {
                e.printStackTrace();
                rangeFindingLayerView.updateDate((i + 1));
            }

            //按照时间戳来动态生成唯一id
            String netImageId = prefixNetImageId() + "_" + System.currentTimeMillis() + "_" + i + "_id";
            // The id combines the prefix, the current millis and the loop index, so two points
            // rendered in the same millisecond still get distinct images. The image is added to
            // the style here, before updateLayer draws the feature that names it through
            // icon-image.
            mMap.getStyle().addImageAsync(netImageId, getBitmap(rangeFindingLayerView));
            iconProperties.addProperty("icon-image", netImageId);
            Point p = Point.fromLngLat(source.getLongitude(), source.getLatitude());
            featuresPoint.add(Feature.fromGeometry(p, iconProperties));
            // The same coordinates are collected separately so that one LineString through all
            // points can be built after the loop.
            pointList.add(Point.fromLngLat(source.getLongitude(), source.getLatitude()));

            //生成文字的集合
            if (latLngSize >= 1) {
                if (i > 0) {
                    LatLng lastSource = latLngList.get(i - 1);
                    LatLng currentEnd = latLngList.get(i);
                    //计算p1,p2点直线距离
                    totalDis += MapUtil.getDistBetweenTwoPoint(lastSource, currentEnd);
                    //计算pl,p2中点坐标
                    LatLng textLatLng = MapUtil.getCenter(lastSource.getLatitude(), lastSource.getLongitude(), currentEnd.getLatitude(), currentEnd.getLongitude());

                    //获取线段倾斜角度
                    float bearing = (float) MapUtil.getBearingBetweenTwoPoint(lastSource, currentEnd);
                    //文字显示的倾斜角
                    float angle;
                    // Converts the segment bearing into a clockwise text rotation so the label
                    // runs along the segment; bearing 90 (east) gives 0, which is horizontal text.
                    // For bearings strictly between 180 and 360 the result is turned a further 180
                    // to stay upright, so 270 gives 360 rather than 180. A NaN or infinite bearing
                    // falls back to -90.
                    if (Float.isNaN(bearing) || Float.isInfinite(bearing)) {
                        angle = -90f;
                    } else if (bearing > 180 && bearing < 360) {
                        angle = bearing + 90;
                    } else {
                        angle = bearing - 90;
                    }
                    JsonObject textProperties = new JsonObject();
                    // The label is the segment's angle text and distance text from
                    // LayerSimpleUtils followed by the nm unit, placed at the segment midpoint,
                    // with rotation and anchor set per feature.
                    textProperties.addProperty("text-field",
                            LayerSimpleUtils.getTextAngle(lastSource, currentEnd)
                                    + "- " + LayerSimpleUtils.getTextDis(lastSource, currentEnd) + "nm");
                    textProperties.addProperty("text-rotate", angle);
                    textProperties.addProperty("text-anchor", "bottom");
                    featuresText.add(Feature.fromGeometry(
                            Point.fromLngLat(
                                    textLatLng.getLongitude(),
                                    textLatLng.getLatitude()),
                            textProperties));
                }
            }
        }

        // A total badge appears only when the summed segment distance is positive, so a single
        // point, or points all at one spot, get no total.
        if (totalDis > 0.0) {
            // Divides by 1852, the meters in one nautical mile, then rounds half-up to one decimal
            // through BigDecimal: a sum of 2800 gives 1.5119 and shows 1.5, while 2500 gives
            // 1.3499 and shows 1.3.
            totalDis = totalDis / 1852f;
            BigDecimal b = BigDecimal.valueOf(totalDis);
            totalDis = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            RangeFindingLayerNovView rangeFindingLayerNovView = new RangeFindingLayerNovView(mContext);
            try {
                rangeFindingLayerNovView.updateDate(totalDis + "");
            } catch (Exception e) {
                e.printStackTrace();
                rangeFindingLayerNovView.updateDate(totalDis + "");
            }

            //按照时间戳来动态生成唯一id
            String netImageId = prefixNetImageId() + "_" + System.currentTimeMillis() + "_" + latLngSize + "_total_id";
            // The _total_id suffix keeps this image id apart from the per-point ids even when they
            // share the same millisecond and index. The badge feature is anchored at the last
            // point.
            mMap.getStyle().addImageAsync(netImageId, getBitmap(rangeFindingLayerNovView));
            JsonObject iconProperties = new JsonObject();
            iconProperties.addProperty("icon-image", netImageId);
            featuresTotal.add(Feature.fromGeometry(Point.fromLngLat(latLngList.get(latLngSize).getLongitude(), latLngList.get(latLngSize).getLatitude()), iconProperties));
        }

        //生成线的集合，点数小于2的时候不需要画线
        if (pointList.size() >= 2) {
            // LineString needs at least two positions, which the size check ensures. The feature
            // carries empty properties because the line's look comes entirely from its layer.
            JsonObject json = new JsonObject();
            featuresLine.add(Feature.fromGeometry(LineString.fromLngLats(pointList), json));
        }

        // Always four collections in this fixed order, possibly empty; updateLayer reads them by
        // index 0 to 3 and rejects any other size.
        List<FeatureCollection> featureCollectionList = new ArrayList<>();
        featureCollectionList.add(FeatureCollection.fromFeatures(featuresPoint));
        featureCollectionList.add(FeatureCollection.fromFeatures(featuresText));
        featureCollectionList.add(FeatureCollection.fromFeatures(featuresLine));
        featureCollectionList.add(FeatureCollection.fromFeatures(featuresTotal));
        return featureCollectionList;
    }

    /**
     * Not used by this layer; always returns null.
     */
    @Override
    public List<Feature> getFeature(LatLng startLatLng) {
        return null;
    }

    /**
     * Draws the output of createGeoJson. It needs the map, its style and a four-element list;
     * otherwise, or once the layer is destroyed, it logs and returns without touching the map. An
     * exception in any part stops the remaining parts and is only logged.
     */
    @Override
    protected void updateLayer(List<FeatureCollection> source) {
        if (isDestroy || mMap == null || mMap.getStyle() == null || source == null || source.size() != 4) {
            Log.e(TAG, "测距数据错误，更新测距失败,destroy:" + isDestroy + ",map:" + (mMap == null) + ",mStyle:" + (mStyle == null) + ",feature:" + (source == null));
            return;
        }


        // The tracked source list is emptied before the four sources are written again below.
        mSources.clear();

        try {
            //点图层
            FeatureCollection featureCollectionPoint = source.get(0);
            // An empty point collection is skipped, so this source is written only when it has
            // features; the text and line parts follow the same rule.
            if (featureCollectionPoint != null && featureCollectionPoint.features() != null && !featureCollectionPoint.features().isEmpty()) {
                addOrUpdateSource("source_distance_dot_id_range", featureCollectionPoint);
                Log.d(TAG, "需要绘制点:" + featureCollectionPoint.features().toString());
                // The style layer is looked up by id and created only when absent, so repeated
                // updates reuse it and only the source data changes. Newly created layers are also
                // recorded in mLayers.
                SymbolLayer symbolLayerPoint = mMap.getStyle().getLayerAs("layer_distance_dot_id_range");
                if (symbolLayerPoint == null) {
                    symbolLayerPoint = new SymbolLayer("layer_distance_dot_id_range", "source_distance_dot_id_range");
                    symbolLayerPoint.setProperties(iconAllowOverlap(true));
                    symbolLayerPoint.setProperties(textRotationAlignment("map"));
                    symbolLayerPoint.setProperties(iconSize(iconSize));
                    symbolLayerPoint.setProperties(textAllowOverlap(true));
                    symbolLayerPoint.setProperties(textFont(new String[]{"Lantinghei Regular"}));
                    symbolLayerPoint.setProperties(textColor(Color.parseColor("#ff0000")));
                    symbolLayerPoint.setProperties(textSize(textSize));
                    symbolLayerPoint.setMinZoom(0);
                    symbolLayerPoint.setMaxZoom(20);
                    mMap.getStyle().addLayer(symbolLayerPoint);
                    mLayers.add(symbolLayerPoint);
                }
                // addLayerProperties runs on every update, whether the layer was just created or
                // reused.
                addLayerProperties(symbolLayerPoint, featureCollectionPoint);
            } else Log.e(TAG, "需要绘制的点为空");

            //文本图层
            FeatureCollection featureCollectionText = source.get(1);
            if (featureCollectionText != null && featureCollectionText.features() != null && !featureCollectionText.features().isEmpty()) {
                addOrUpdateSource("source_distance_text_id_range", featureCollectionText);
                Log.d(TAG, "需要绘制文字:" + featureCollectionText.features().toString());
                SymbolLayer symbolLayerText = mMap.getStyle().getLayerAs("layer_distance_text_id_range");
                if (symbolLayerText == null) {
                    symbolLayerText = new SymbolLayer("layer_distance_text_id_range", "source_distance_text_id_range");
                    // Overlap is disabled for labels, so colliding segment labels can be hidden,
                    // unlike the point and total icons, which allow overlap.
                    symbolLayerText.setProperties(textAllowOverlap(false));
                    symbolLayerText.setProperties(textRotationAlignment("map"));
                    symbolLayerText.setProperties(textFont(new String[]{"Lantinghei Regular"}));
                    symbolLayerText.setProperties(textColor(Color.parseColor("#000000")));
                    symbolLayerText.setProperties(textHaloColor(Color.parseColor("#FFFFFF")));
                    symbolLayerText.setProperties(textHaloWidth((float) 2));
                    symbolLayerText.setProperties(textSize(textSize));
                    // The -1 em vertical offset, together with the bottom anchor set on each
                    // feature, lifts the text above its segment midpoint.
                    symbolLayerText.setProperties(textOffset(new Float[]{0f, -1.0f}));
                    symbolLayerText.setMinZoom(0);
                    symbolLayerText.setMaxZoom(20);
                    mMap.getStyle().addLayer(symbolLayerText);
                    mLayers.add(symbolLayerText);
                }
                addLayerProperties(symbolLayerText, featureCollectionText);
            } else Log.e(TAG, "需要绘制的文本为空");

            //线图层
            FeatureCollection featureCollectionLine = source.get(2);
            if (featureCollectionLine != null && featureCollectionLine.features() != null && !featureCollectionLine.features().isEmpty()) {
                addOrUpdateSource("source_distance_line_id_range", featureCollectionLine);
                Log.d(TAG, "需要绘制线段:" + featureCollectionLine.features().toString());
                LineLayer lineLayer = mMap.getStyle().getLayerAs("layer_distance_line_id_range");
                if (lineLayer == null) {
                    //设置线的样式
                    lineLayer = new LineLayer("layer_distance_line_id_range", "source_distance_line_id_range");
                    lineLayer.setProperties(lineColor("#0038FF"));
                    lineLayer.setProperties(lineWidth(3f));
                    lineLayer.setProperties(lineJoin("round"));
                    lineLayer.setProperties(lineCap("round"));
                    lineLayer.setMinZoom(0);
                    lineLayer.setMaxZoom(20);
                    // The line goes below the point layer when that layer exists, so the numbered
                    // markers draw over it; if no point layer exists the line is simply added on
                    // top.
                    if (mMap.getStyle().getLayer("layer_distance_dot_id_range") != null) {
                        mMap.getStyle().addLayerBelow(lineLayer, "layer_distance_dot_id_range");
                    } else {
                        mMap.getStyle().addLayer(lineLayer);
                    }
                    mLayers.add(lineLayer);
                }
            } else Log.e(TAG, "需要绘制的线为空");

            //总距离图层
            FeatureCollection featureCollectionTotalText = source.get(3);
            if (featureCollectionTotalText != null && featureCollectionTotalText.features() != null && !featureCollectionTotalText.features().isEmpty()) {
                addOrUpdateSource("source_distance_total_id_range", featureCollectionTotalText);
                Log.d(TAG, "需要绘制总距离图标:" + featureCollectionTotalText.features().toString());
                SymbolLayer symbolLayerTotalText = mMap.getStyle().getLayerAs("layer_distance_total_id_range");
                if (symbolLayerTotalText == null) {
                    symbolLayerTotalText = new SymbolLayer("layer_distance_total_id_range", "source_distance_total_id_range");
                    symbolLayerTotalText.setProperties(iconAllowOverlap(true));
                    symbolLayerTotalText.setProperties(iconSize(iconSize));
                    // A bottom-left anchor with an offset of 35 px right and 35 px up places the
                    // badge above and to the right of the last point instead of over its marker.
                    symbolLayerTotalText.setProperties(iconAnchor("bottom-left"));
                    symbolLayerTotalText.setProperties(iconOffset(new Float[]{35f, -35f}));
                    symbolLayerTotalText.setMinZoom(0);
                    symbolLayerTotalText.setMaxZoom(20);
                    mMap.getStyle().addLayer(symbolLayerTotalText);
                    mLayers.add(symbolLayerTotalText);
                }
                addLayerProperties(symbolLayerTotalText, featureCollectionTotalText);
            } else {
                Log.d(TAG, "没有总距离图标需要绘制");
                // Unlike the other three parts, an empty total collection is still written to its
                // source when it is non-null, for example once the points no longer add up to a
                // positive distance.
                if (featureCollectionTotalText != null) addOrUpdateSource("source_distance_total_id_range", featureCollectionTotalText);
            }
        } catch (Exception e) {
            Log.e(TAG, "测距绘制失败:" + e.getMessage());
        }

    }

    //需要操作的图层
    @Override
    public String[] getLayerIds() {
        // These four ids match the layers created in updateLayer, listed here in a different
        // order.
        return new String[]{
                "layer_distance_dot_id_range",
                "layer_distance_line_id_range",
                "layer_distance_text_id_range",
                "layer_distance_total_id_range"
        };
    }

    /**
     * Renders a view off-screen. UNSPECIFIED specs let it measure to its own content size, layout
     * places it at the origin with that size, and the drawing cache is then copied into a new
     * Bitmap.
     */
    private Bitmap getBitmap(View v) {//把一个View转换成图片
        int widthMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthMS, heightMS);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.setDrawingCacheEnabled(true);
        return Bitmap.createBitmap(v.getDrawingCache());
    }
}
