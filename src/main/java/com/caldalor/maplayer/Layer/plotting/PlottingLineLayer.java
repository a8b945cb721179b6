/*
 * Draws a polyline with marked vertices on a Mapbox map. The constructor registers two GeoJSON
 * sources, a line layer, a symbol layer and three marker bitmaps in the current style. update()
 * then rewrites both sources from a list of coordinates so the map redraws. The symbol layer picks
 * each marker's image from an icon property that update() writes for each point, so the image ids
 * used in initLayer() and update() must match. The setters restyle the existing layers in place,
 * and destroy() takes everything back out of the style and nulls the layer and source fields.
 */
package com.caldalor.maplayer.Layer.plotting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.caldalor.maplayer.R;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;

/**
 * 画线功能对应的图层
 *
 * @ClassName PlottingLineLayer
 */
public class PlottingLineLayer {
    // 数据源id
    private static final String LINE_SOURCE_ID = "plotting-line-source";
    private static final String POINT_SOURCE_ID = "plotting-point-source";
    // 样式图层id
    private static final String LINE_LAYER_ID = "plotting-line-layer";
    private static final String POINT_LAYER_ID = "plotting-point-layer";


    private Context mContext;
    private MapboxMap mMap;

    //点位置数据源
    private GeoJsonSource pointSource;
    //点样式图层
    private SymbolLayer pointLayer;
    //线图层数据源
    private GeoJsonSource lineSource;
    //线样式图层
    private LineLayer lineLayer;

    public PlottingLineLayer(MapboxMap mMap, Context context) {
        this.mMap = mMap;
        this.mContext = context;
        initLayer();
    }

    /**
     * 加载图层
     */
    private void initLayer() {
        // Without a loaded style nothing is registered and the source and layer fields stay null,
        // which is why the setters below check for null.
        if (mMap.getStyle() == null) return;
        // 初始化线和点的数据源
        lineSource = new GeoJsonSource(LINE_SOURCE_ID);
        mMap.getStyle().addSource(lineSource);
        // The line layer is added before the point layer, so the markers draw on top of the line.
        lineLayer = new LineLayer(LINE_LAYER_ID, LINE_SOURCE_ID);
        lineLayer.setProperties(
                PropertyFactory.lineWidth(3f), // 设置线宽
                PropertyFactory.lineColor(Color.parseColor("#FF0000")), // 设置默认颜色(后续可通过setter方法修改)
                PropertyFactory.lineOpacity(0.8f) // 设置透明度
        );
        mMap.getStyle().addLayer(lineLayer);

        // 点数据源和样式
        pointSource = new GeoJsonSource(POINT_SOURCE_ID);
        mMap.getStyle().addSource(pointSource);
        pointLayer = new SymbolLayer(POINT_LAYER_ID, POINT_SOURCE_ID);
        // The {icon} token makes each point take its image id from its own icon feature property.
        // Allowing overlap and ignoring placement keeps markers visible even when they crowd each
        // other or other symbols.
        pointLayer.setProperties(
                PropertyFactory.iconImage("{icon}"), PropertyFactory.iconIgnorePlacement(true), PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconSize(2.5f) // 设置图标大小
        );
        mMap.getStyle().addLayer(pointLayer);

        //Bitmap描点（起点）
        if (mMap.getStyle().getImage("image_distance_start_id") == null) {
            // Each bitmap is decoded and added only when the style does not already hold that id,
            // so an existing image with the same id is reused rather than replaced.
            Bitmap markUp = BitmapFactory.decodeResource(mContext.getResources(),
                    R.mipmap.distance_start);
            mMap.getStyle().addImage("image_distance_start_id", markUp);
        }
        //Bitmap描点（中间点）
        if (mMap.getStyle().getImage("image_distance_middle_id") == null) {
            Bitmap markUp = BitmapFactory.decodeResource(mContext.getResources(),
                    R.mipmap.distance_middle);
            mMap.getStyle().addImage("image_distance_middle_id", markUp);
        }
        //Bitmap描点（终点）
        if (mMap.getStyle().getImage("image_distance_end_id") == null) {
            Bitmap markUp = BitmapFactory.decodeResource(mContext.getResources(),
                    R.mipmap.distance_end);
            mMap.getStyle().addImage("image_distance_end_id", markUp);
        }
    }

    /**
     * 更新绘制的点
     *
     * @param latLngs 点集合
     */
    public void update(List<LatLng> latLngs) {
        if (mMap.getStyle() == null) {
            return;
        }
        // A null or empty list clears both sources instead of leaving the previous drawing on
        // screen.
        if(latLngs == null || latLngs.isEmpty()){
            lineSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{}));
            pointSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{}));
            return;
        }

        List<Feature> pointFeature = new ArrayList<>();
        for (int i = 0; i < latLngs.size(); i++) {
            LatLng position = latLngs.get(i);
            // Point.fromLngLat takes longitude first, the reverse of the usual latitude, longitude
            // order of LatLng.
            Feature pointFeatureItem = Feature.fromGeometry(Point.fromLngLat(position.getLongitude(), position.getLatitude()));
            // For a single point the start marker is used. Otherwise index 0 gets start, the last
            // index gets end and every other index gets middle, so three points give start,
            // middle, end and two give start, end.
            if (latLngs.size() == 1) {
                pointFeatureItem.addStringProperty("icon", "image_distance_start_id");
            } else if (i == 0) {
                pointFeatureItem.addStringProperty("icon", "image_distance_start_id");
            } else if (i == latLngs.size() - 1) {
                pointFeatureItem.addStringProperty("icon", "image_distance_end_id");
            } else {
                pointFeatureItem.addStringProperty("icon", "image_distance_middle_id");
            }
            pointFeature.add(pointFeatureItem);
        }
        FeatureCollection pointFeatureCollection = FeatureCollection.fromFeatures(pointFeature);
        pointSource.setGeoJson(pointFeatureCollection);

        // A line needs at least two positions, so with one point only its marker is shown and the
        // line source is emptied.
        if (latLngs.size() < 2) {
            lineSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[]{}));
        } else {
            Feature feature = Feature.fromGeometry(LineString.fromLngLats(convertToPoints(latLngs)));
            FeatureCollection featureCollection = FeatureCollection.fromFeature(feature);
            // 更新数据源（地图自动刷新渲染）
            lineSource.setGeoJson(featureCollection);
        }
    }

    /**
     * 将LatLng列表转换为Point列表
     */
    private List<Point> convertToPoints(List<LatLng> latLngList) {
        // Input order is kept and becomes the vertex order of the LineString.
        List<Point> points = new ArrayList<>();
        for (LatLng latLng : latLngList) {
            points.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
        }
        return points;
    }

    /**
     * 设置线颜色
     *
     * @param colorStr 十六进制颜色
     */
    public void setLineColor(String colorStr) {
        // This is a no-op before the layer exists or after destroy(). Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (null != lineLayer) {
            lineLayer.setProperties(PropertyFactory.lineColor(Color.parseColor(colorStr)));
        }
    }


    /**
     * 设置线宽
     *
     * @param width 宽度（值越大越粗）。比如：1.5f
     */
    public void setLineWidth(float width) {
        if (null != lineLayer) {
            lineLayer.setProperties(PropertyFactory.lineWidth(width));
        }
    }


    /**
     * 设置点样式大小
     *
     * @param iconSize 点样式大小值。比如：0.5f
     */
    public void setPointIconSize(float iconSize) {
        if (null != pointLayer) {
            pointLayer.setProperties(PropertyFactory.iconSize(iconSize));
        }
    }

    /**
     * 销毁图层
     */
    public void destroy() {
       if(mMap != null && mMap.getStyle() != null){
           // Layers are removed before their sources because a source still used by a layer cannot
           // be removed from the style.
           if (mMap.getStyle().getLayer(LINE_LAYER_ID) != null) {
               mMap.getStyle().removeLayer(LINE_LAYER_ID);
           }
           if (mMap.getStyle().getLayer(POINT_LAYER_ID) != null) {
               mMap.getStyle().removeLayer(POINT_LAYER_ID);
           }

           if (mMap.getStyle().getSource(LINE_SOURCE_ID) != null) {
               mMap.getStyle().removeSource(LINE_SOURCE_ID);
           }
           if (mMap.getStyle().getSource(POINT_SOURCE_ID) != null) {
               mMap.getStyle().removeSource(POINT_SOURCE_ID);
           }
           // The three marker images are removed by id whether or not this instance was the one
           // that added them.
           mMap.getStyle().removeImage("image_distance_start_id");
           mMap.getStyle().removeImage("image_distance_middle_id");
           mMap.getStyle().removeImage("image_distance_end_id");
       }
       // The fields are nulled even when no style is available, so later setter calls do nothing.
       pointLayer = null;
       lineLayer = null;
       pointSource = null;
       lineSource = null;
    }


}
