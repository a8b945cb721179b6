/*
 * Shows one icon per port for port weather data, where each icon is a bitmap rendered from a
 * MainPortView filled with that port's PortWeatherInfo. createGeoJson renders and registers the
 * bitmaps under per-port image ids and builds a single feature collection. updateLayer loads it
 * into one source and creates one symbol layer above "STANDARD_WEATHER". getPortWeather maps a tap
 * back to a PortWeatherInfo through a rendered-feature query and Gson.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import com.caldalor.architecture.utils.Log;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.bean.PortWeatherInfo;
import com.caldalor.maplayer.Layer.widget.MainPortView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.log.Logger;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *  描述：港口天气图层
 *
 */
public class PortWeatherLayer extends AbstractLayer<PortWeatherInfo> {

    private static final String TAG = "PortWeatherLayer";

    public PortWeatherLayer(MapboxMap mMap, Context mContext) {
        this.mMap = mMap;
        this.mContext = mContext;
        init();
    }

    @Override
    protected String prefixNetImageId() {
        return "image_port_";
    }

    /**
     * view转bitmap
     * @param view 要转换的view
     * @return 生成的bitmap
     */
    private Bitmap getBitmap(View view) {
        // UNSPECIFIED specs let the view measure at its natural size; the layout at the origin is
        // needed before the drawing cache has content.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        view.layout(0, 0, view.getMeasuredWidth(),view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache());

        return bmp;
    }

    @Override
    public boolean loadSubSource() {
        // No images are preloaded here, because each port image is generated in createGeoJson; the
        // method only checks that a map and style are present.
        if (mMap != null && mMap.getStyle() != null) {
            return true;
        }

        Log.e(TAG, "加载航行通告警告资源文件失败:Map或者Style为空");
        return false;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<PortWeatherInfo> datas) {
        // A null or empty list returns null rather than an empty collection list.
        if (datas != null && !datas.isEmpty()) {
            List<Feature> pointFeatureList = new ArrayList <>();
            Gson gson = new Gson();
            for (PortWeatherInfo portWeatherInfo : datas) {
                JsonObject obj = gson.toJsonTree(portWeatherInfo).getAsJsonObject();
                final String imageId = prefixNetImageId() + portWeatherInfo.getCxCode() + "_id";

                LatLng position = null;
                // getLat feeds posX and getLon feeds posY; a null string throws
                // NullPointerException and a non-numeric one throws NumberFormatException.
                double posX = Double.parseDouble( portWeatherInfo.getLat() );
                double posY = Double.parseDouble( portWeatherInfo.getLon() );
                // For lat "31.2" and lon "121.5", both values are in range, giving LatLng(31.2,
                // 121.5).
                if(Math.abs(posX) <= 90 && Math.abs(posY) <= 180 ){
                    position = new LatLng(posX, posY);
                }
                // The bitmap is generated and registered only for in-range coordinates.
                if (position != null) {//用MainPortView生成港口图标
                    MainPortView mainPortView = new MainPortView(mContext);
                    mainPortView.changeData(portWeatherInfo);
                    Bitmap bitmap = getBitmap(mainPortView);
                    mMap.getStyle().addImageAsync(imageId, bitmap);
                }

                obj.addProperty("icon-image", imageId);
                // GeoJSON order is longitude then latitude, so the example becomes Point(121.5,
                // 31.2).
                Feature feature = Feature.fromGeometry(Point.fromLngLat(posY, posX), obj);

                pointFeatureList.add(feature);
            }


            List<FeatureCollection> collections = new ArrayList <>();
            collections.add(FeatureCollection.fromFeatures(pointFeatureList));
            return collections;
        }

        Log.e(TAG, "港口数据为空");
        return null;
    }



    @Override
    protected void updateLayer(List<FeatureCollection> datas) {
        // Exactly one collection is required. The assignment inside the condition also refreshes
        // mStyle before it is used.
        if (isDestroy || mMap == null || (mStyle = mMap.getStyle()) == null || datas == null || datas.size() != 1) {
            Log.e(TAG, "港口数据错误，更新船舶失败" + ",destroy:" + isDestroy + ",map:" + (mMap == null) + ",mStyle:" + (mStyle == null) + ",feature:" + (datas == null));
            return;
        }
        mSources.clear();
        try {
            //港口警报天气
            FeatureCollection featureCollection = datas.get(0);
            // An empty collection skips the source update, so previously drawn data stays on the
            // map.
            if (featureCollection != null && featureCollection.features() != null && !featureCollection.features().isEmpty()) {
                addOrUpdateSource("source_port_forecast_id", featureCollection);
                SymbolLayer portForecastLayer = mMap.getStyle().getLayerAs("layer_port_forecast_id");

                if (portForecastLayer == null) {
                    portForecastLayer = new SymbolLayer("layer_port_forecast_id", "source_port_forecast_id");
                    // With overlap disabled, the renderer hides icons that collide with other
                    // symbols.
                    portForecastLayer.setProperties(PropertyFactory.iconAllowOverlap(false));//防止图标与其他图标重叠。
                    portForecastLayer.setMinZoom(0);
                    portForecastLayer.setMaxZoom(20);
                    this.mMap.getStyle().addLayerAbove(portForecastLayer, "STANDARD_WEATHER");
                    mLayers.add(portForecastLayer);
                }
                addLayerProperties(portForecastLayer, featureCollection);
            }
        } catch (Exception e) {
            Log.e(TAG, "港口数据绘制失败:" + e.getMessage());
        }
        this.setVisibility(layerVisible);
    }



    /**
     * 控制图层显示隐藏
     *
     * @param layerVisible 是否显示
     */
    public void setVisibility(boolean layerVisible) {
        this.layerVisible = layerVisible;

        for (Layer layer : mLayers) {
            if (this.layerVisible) {
                layer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            } else {
                layer.setProperties(PropertyFactory.visibility(Property.NONE));
            }
        }
    }

    @Override
    public String[] getLayerIds() {
        return new String[]{
            "layer_port_forecast_id",
        };
    }

    @Override
    public List <Feature> getFeature(LatLng mLatLng) {
        if (mMap == null || mLatLng == null) {
            return null;
        }

        String[] ids = getLayerIds();
        PointF pointF = mMap.getProjection().toScreenLocation(mLatLng);
        float pointX = pointF.x;
        float pointY = pointF.y;

        // Same 4x4 pixel hit box as a tap query, restricted to the forecast layer.
        RectF rectF = new RectF(pointX - 2, pointY - 2, pointX + 2, pointY + 2);
        return mMap.queryRenderedFeatures(rectF, ids);
    }

    /**
     *单击图层获取港口信息
     */
    public PortWeatherInfo getPortWeather(LatLng latLng){
        // Returns null when no feature is hit, when the first hit lacks properties, or when Gson
        // cannot parse them.
        PortWeatherInfo weatherInfo = null;
        List<Feature> portFeature = getFeature(latLng);
        if (portFeature != null && !portFeature.isEmpty()) {
            Feature feature = portFeature.get(0);
            if(feature != null && feature.properties() != null){
                try {
                    String ob = feature.properties().toString();
                    weatherInfo = new Gson().fromJson(ob,PortWeatherInfo.class);
                } catch (Exception e){
                    Logger.e(TAG, "feature数据转换失败");
                }
            } else {
                Logger.e(TAG, "feature:数据检测第一条数据为空");
            }
        } else {
            Logger.e(TAG, "feature:数据当前位置检测为空:" + latLng.getLatitude() + "," + latLng.getLongitude());
        }
        return weatherInfo;
    }
}
