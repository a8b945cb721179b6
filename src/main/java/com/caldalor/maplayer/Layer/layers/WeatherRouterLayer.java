/*
 * Builds route-weather map content from the first SeaData in the list and draws it as three Mapbox
 * layers: white area borders, marker icons and invisible fill polygons. createGeoJson turns each
 * sea area into a border line, a closed polygon that carries the area's serialized fields, and a
 * point whose icon is a bitmap rendered from a WeatherMarkerView. updateLayer expects those three
 * collections in that order (lines, points, fills) and creates each style layer once, stacking
 * fills below lines below icons. getFeature and getSeaAreaDataItem then map a tapped location back
 * to a SeaAreaDataItem.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import com.caldalor.architecture.utils.Log;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.bean.weatherRouter.SeaAreaDataItem;
import com.caldalor.maplayer.Layer.bean.weatherRouter.SeaBaseData;
import com.caldalor.maplayer.Layer.bean.weatherRouter.SeaData;
import com.caldalor.maplayer.Layer.bean.weatherRouter.SeaWeatherData;
import com.caldalor.maplayer.Layer.bean.weatherRouter.WeatherDataItem;
import com.caldalor.maplayer.Layer.widget.WeatherMarkerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.log.Logger;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.mapbox.mapboxsdk.style.layers.Property.NONE;
import static com.mapbox.mapboxsdk.style.layers.Property.VISIBLE;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility;

/**
 * <p>文件描述：航线气象图层<p>
 */
public class WeatherRouterLayer extends AbstractLayer<SeaData> {
    private final static String TAG = "WeatherRouterLayer";

    /**
     * The map and context are assigned before init() runs.
     */
    public WeatherRouterLayer(MapboxMap mMap, Context context) {
        this.mMap = mMap;
        this.mContext = context;
        init();
    }

    /**
     * Reports success without loading any images; marker bitmaps are registered per area inside
     * createGeoJson instead.
     */
    @Override
    protected boolean loadSubSource() {
        return true;
    }

    /**
     * Only the first element of the list is read, for both the area geometry and the weather map
     * keyed by area code.
     */
    @Override
    protected List<FeatureCollection> createGeoJson(List<SeaData> datas) {
        if (datas == null) {
            Log.d(TAG, "航线气象异常:数据为空");
            return null;
        }

        List<Feature> linefeatures = new ArrayList<>();
        List<Feature> fillfeatures = new ArrayList<>();
        List<Feature> pointfeatures = new ArrayList<>();
        SeaBaseData baseData = datas.get(0).getData();

        Map<String, SeaWeatherData> weatherDataMap = datas.get(0).getWeathers();

        for (SeaAreaDataItem areaDataItem : baseData.getSeaAreas()) {
            //画边线
            List<Point> points = new ArrayList<>();
            for (SeaAreaDataItem.AreaPoint areaPoint : areaDataItem.getAreas()) {
                try {
                    // Null points or points with an empty latitude or longitude are skipped; a
                    // value that fails to parse is logged and also skipped.
                    if (areaPoint == null || TextUtils.isEmpty(areaPoint.getLat()) || TextUtils.isEmpty(areaPoint.getLon())) {
                        continue;
                    }
                    double lat = Double.parseDouble(areaPoint.getLat());
                    double lon = Double.parseDouble(areaPoint.getLon());
                    // Out-of-range coordinates are dropped silently, e.g. lat "95" is skipped
                    // while lat "-90" and lon "180" are kept.
                    if (Math.abs(lat) <= 90 && Math.abs(lon) <= 180) {
                        points.add(Point.fromLngLat(lon, lat));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "边框经纬度转换错误:" + e.getMessage());
                }
            }
            // A LineString needs at least two positions, so an area with fewer valid border points
            // gets no border.
            if (points.size() >= 2) {
                linefeatures.add(Feature.fromGeometry(LineString.fromLngLats(points), new JsonObject()));
            }

            //生成填充色
            if (areaDataItem.getLayers() != null && !areaDataItem.getLayers().isEmpty()) {
                List<Point> fillPoints = new ArrayList<>();
                for (SeaAreaDataItem.AreaPoint areaPoint : areaDataItem.getLayers()) {
                    try {
                        if (areaPoint == null || TextUtils.isEmpty(areaPoint.getLat()) || TextUtils.isEmpty(areaPoint.getLon())) {
                            continue;
                        }
                        double lat = Double.parseDouble(areaPoint.getLat());
                        double lon = Double.parseDouble(areaPoint.getLon());
                        if (Math.abs(lat) <= 90 && Math.abs(lon) <= 180) {
                            fillPoints.add(Point.fromLngLat(lon, lat));
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "点击区域经纬度转换错误:" + e.getMessage());
                    }
                }
                // A polygon ring must end on its first position: three points A, B, C become A, B,
                // C, A, so fewer than three valid points produce no fill.
                if (fillPoints.size() >= 3) {
                    //闭合
                    fillPoints.add(fillPoints.get(0));

                    List<List<Point>> mFillPoints = new ArrayList<>();
                    mFillPoints.add(fillPoints);
                    // The whole area item becomes the polygon's properties, which lets
                    // getSeaAreaDataItem rebuild it from a queried feature.
                    JsonObject jsonObject = new Gson().toJsonTree(areaDataItem).getAsJsonObject();
                    fillfeatures.add(Feature.fromGeometry(Polygon.fromLngLats(mFillPoints), jsonObject));
                }
            }

            //生成标注气象图标
            try {
                // This is the last step of the loop, so continue skips only the marker; the border
                // and fill for this area are already added.
                if (areaDataItem == null || TextUtils.isEmpty(areaDataItem.getNameLat() + "") || TextUtils.isEmpty(areaDataItem.getNameLon() + "")) {
                    continue;
                }
                double lat = Double.parseDouble(areaDataItem.getNameLat() + "");
                double lon = Double.parseDouble(areaDataItem.getNameLon() + "");
                JsonObject jsonObject = new Gson().toJsonTree(areaDataItem).getAsJsonObject();

                WeatherMarkerView weatherMarkerView = new WeatherMarkerView(mContext);
                // The first entry of the area's "other" list supplies the marker data; a missing
                // code, empty list or wrong entry type falls to the catch, and the marker shows
                // just the name.
                SeaWeatherData areaWeather = weatherDataMap.get(areaDataItem.getCode());
                try {
                    weatherMarkerView.updateDate(((WeatherDataItem) areaWeather.getOther().get(0)).getData(), areaDataItem.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                    weatherMarkerView.updateDate(null, areaDataItem.getName());
                }
                // The image id is unique per area code, e.g. code "A1" gives
                // "weather_route_A1_id", and the feature's icon_image property points the symbol
                // layer at it.
                String imageId = prefixNetImageId() + areaDataItem.getCode() + "_id";
                mMap.getStyle().addImageAsync(imageId, getBitmap(weatherMarkerView));
                jsonObject.addProperty("icon_image", imageId);
                pointfeatures.add(Feature.fromGeometry(Point.fromLngLat(lon, lat), jsonObject));
            } catch (Exception e) {
                Log.e(TAG, "边框经纬度转换错误:" + e.getMessage());
            }
        }
        // The order here is the contract with updateLayer: index 0 lines, 1 icons, 2 fills.
        List<FeatureCollection> featureCollections = new ArrayList<>();
        featureCollections.add(FeatureCollection.fromFeatures(linefeatures));
        featureCollections.add(FeatureCollection.fromFeatures(pointfeatures));
        featureCollections.add(FeatureCollection.fromFeatures(fillfeatures));
        return featureCollections;
    }

    @Override
    protected String prefixNetImageId() {
        return "weather_route_";
    }

    /**
     * 将视图 转换成一张bitmap
     */
    private Bitmap getBitmap(View v) {
        // Measuring with UNSPECIFIED lets the view take its natural size; layout then gives it
        // bounds, without which the drawing cache would have no size to draw into.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //从measure过程中获取的长宽给view的四个点赋值
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.setDrawingCacheEnabled(true);
        return Bitmap.createBitmap(v.getDrawingCache());
    }

    @Override
    protected void updateLayer(List<FeatureCollection> features) {
        // The check also stores the current style in mStyle, and it rejects any list that is not
        // exactly the three collections createGeoJson builds.
        if (isDestroy || mMap == null || (mStyle = mMap.getStyle()) == null || features == null || features.size() != 3) {
            Log.e(TAG, "航线气象数据错误，更新渔场失败," +
                    "destroy:" + isDestroy +
                    ",map:" + (mMap == null) +
                    ",mStyle:" + (mStyle == null) +
                    ",feature:" + (features == null));
            return;
        }

        //更新气象图标
        FeatureCollection weatherFeatureCollection = features.get(1);
        if (weatherFeatureCollection.features() != null) {
            addOrUpdateSource("source_route_weather_icon_id", weatherFeatureCollection);

            // Each style layer is created only on the first call; later calls only replace its
            // source data.
            SymbolLayer weatherLayer = mMap.getStyle().getLayerAs("layer_route_weather_icon_id");
            if (weatherLayer == null) {
                weatherLayer = new SymbolLayer(
                        "layer_route_weather_icon_id",
                        "source_route_weather_icon_id"
                );
                weatherLayer.setProperties(iconImage(Expression.get("icon_image")));
                // With overlap off, markers that would collide are hidden by the renderer.
                weatherLayer.setProperties(iconAllowOverlap(false));
                weatherLayer.setMinZoom(0f);
                weatherLayer.setMaxZoom(20f);
                mMap.getStyle().addLayerBelow(weatherLayer, "STANDARD_WEATHER");
                mLayers.add(weatherLayer);
            }
        }
        //更新边线
        FeatureCollection lineFeatureCollection = features.get(0);
        if (lineFeatureCollection.features() != null) {
            addOrUpdateSource("source_route_weather_line_id", lineFeatureCollection);

            LineLayer lineLayer = mMap.getStyle().getLayerAs("layer_route_weather_line_id");
            if (lineLayer == null) {
                lineLayer = new LineLayer(
                        "layer_route_weather_line_id",
                        "source_route_weather_line_id"
                );
                lineLayer.setProperties(lineWidth(2f));
                lineLayer.setProperties(lineColor("#FFFFFF"));

                lineLayer.setMinZoom(0f);
                lineLayer.setMaxZoom(20f);

                // Lines go below the icons when the icon layer exists, otherwise on top of the
                // style.
                if (mMap.getStyle().getLayer("layer_route_weather_icon_id") != null) {
                    mMap.getStyle().addLayerBelow(lineLayer, "layer_route_weather_icon_id");
                } else {
                    mMap.getStyle().addLayer(lineLayer);
                }
                mLayers.add(lineLayer);
            }
        }
        //更新填充色
        FeatureCollection fillFeatureCollection = features.get(2);
        if (fillFeatureCollection != null && fillFeatureCollection.features() != null && !fillFeatureCollection.features().isEmpty()) {
            addOrUpdateSource("source_route_weather_area_id", fillFeatureCollection);

            FillLayer fillLayer = mMap.getStyle().getLayerAs("layer_route_weather_area_id");
            if (fillLayer == null) {
                fillLayer = new FillLayer(
                        "layer_route_weather_area_id",
                        "source_route_weather_area_id"
                );
                // Zero opacity hides the polygons; they still carry the area properties used when
                // a tap is resolved.
                fillLayer.setProperties(fillOpacity(0f));// 透明度
                fillLayer.setProperties(fillColor("#FFFFFF"));// 颜色渲染
                fillLayer.setMinZoom(0f);
                fillLayer.setMaxZoom(20f);
                if (mMap.getStyle().getLayer("layer_route_weather_line_id") != null) {
                    mMap.getStyle().addLayerBelow(fillLayer, "layer_route_weather_line_id");
                } else {
                    mMap.getStyle().addLayer(fillLayer);
                }
                mLayers.add(fillLayer);
            }
        }
        // Re-applies the stored flag so layers created in this call match the current visibility.
        setVisibility(layerVisible);
    }


    @Override
    public List<Feature> getFeature(LatLng latLng) {
        if (mMap == null || latLng == null)
            return null;
        String[] layeritems = getLayerIds();

        // The query box is the tap point's screen position padded by twice clickRadius, e.g.
        // p=(100,200) gives the 4×4 px box (98,198)-(102,202).
        PointF p = mMap.getProjection().toScreenLocation(latLng);
        float clickRadius = 1f;
        RectF rectf = new RectF(p.x - (clickRadius * 2), p.y - (clickRadius * 2), p.x + (clickRadius * 2), p.y + (clickRadius * 2));
        return mMap.queryRenderedFeatures(rectf, layeritems);
    }

    /**
     * 获取当前区域数据
     *
     * @param latLng 点击区域
     * @return 返回当前区域
     */
    public SeaAreaDataItem getSeaAreaDataItem(LatLng latLng) {
        String is;
        // Queries all three layers at the tapped location through getFeature.
        List<Feature> features = getFeature(latLng);
        if (features == null || features.isEmpty()) {
            Logger.e(TAG, "feature:数据当前位置检测为空:" + latLng.getLatitude() + "," + latLng.getLongitude());
            return null;
        }
        // Only the first hit is used; icon and fill features carry the serialized area, while a
        // border line has empty properties and yields an item with no fields set.
        Feature feature = features.get(0);
        if (feature == null || feature.properties() == null) {
            Logger.e(TAG, "feature:数据检测第一条数据为空");
            return null;
        }
        try {
            is = feature.properties().toString();
            return new Gson().fromJson(is, SeaAreaDataItem.class);
        } catch (Exception e) {
            Logger.e(TAG, "feature数据转换失败");
            return null;
        }
    }


    /**
     * The flag is kept so layers added later by updateLayer pick up the same state.
     */
    public void setVisibility(boolean visible) {
        layerVisible = visible;
        for (Layer layer : mLayers) {
            if (layerVisible)
                layer.setProperties(visibility(VISIBLE));
            else
                layer.setProperties(visibility(NONE));
        }
    }

    @Override
    public String[] getLayerIds() {
        // The ids used when getFeature queries rendered features.
        return new String[]{"layer_route_weather_icon_id", "layer_route_weather_line_id", "layer_route_weather_area_id"};
    }
}
