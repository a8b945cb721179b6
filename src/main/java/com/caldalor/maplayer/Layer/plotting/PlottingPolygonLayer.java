/*
 * Draws a polygon being plotted on a Mapbox map from a list of LatLng vertices. Each vertex gets
 * an icon and a two-line latitude/longitude label; the shape becomes a filled, outlined polygon at
 * three or more vertices and a connecting line at exactly two. The constructor builds five GeoJSON
 * sources, each paired with one layer, and three icon images in the map's current style; update()
 * then only replaces the GeoJSON in those sources. If the style is null at construction nothing is
 * built, and the null layer and source fields make every later update or setter do nothing, as
 * they also do after destroy().
 */
package com.caldalor.maplayer.Layer.plotting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.maplayer.R;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;

/**
 * 标绘面图层类
 * 负责在地图上管理和展示标绘的面对象，包括顶点标记和多边形填充
 */
public class PlottingPolygonLayer {
    /**
     * Every method reads getStyle() from this map on each use instead of caching the style.
     */
    private MapboxMap mMap;
    private Context mContext;

    // 数据源和图层ID常量
    private static final String POLYGON_FILL_SOURCE_ID = "plotting-polygon-fill-source";
    private static final String POLYGON_LINE_SOURCE_ID = "plotting-polygon-line-source";
    private static final String POLYLINE_SOURCE_ID = "plotting-polyline-source";
    private static final String POINT_SOURCE_ID = "plotting-polygon-point-source";
    private static final String POINT_TEXT_SOURCE_ID = "plotting-polygon-point-text-source";

    /**
     * Each layer is bound to the source with the matching name; destroy() uses these IDs to find
     * and remove them.
     */
    private static final String POLYGON_FILL_LAYER_ID = "plotting-polygon-fill-layer";
    private static final String POLYGON_LINE_LAYER_ID = "plotting-polygon-line-layer";
    private static final String POLYLINE_LAYER_ID = "plotting-polyline-layer";
    private static final String POINT_LAYER_ID = "plotting-polygon-point-layer";
    private static final String POINT_TEXT_LAYER_ID = "plotting-polygon-point-text-layer";

    // 图层和数据源实例
    private FillLayer polygonFillLayer;
    private LineLayer polygonLineLayer;
    private LineLayer polylineLayer;
    private SymbolLayer pointLayer;
    private SymbolLayer pointTextLayer;
    /**
     * Kept so update() can swap GeoJSON in place without rebuilding layers.
     */
    private GeoJsonSource polygonFillSource;
    private GeoJsonSource polygonLineSource;
    private GeoJsonSource polylineSource;
    private GeoJsonSource pointSource;
    private GeoJsonSource pointTextSource;

    /**
     * 构造函数
     * @param mMap 地图实例
     * @param mContext 上下文
     */
    public PlottingPolygonLayer(MapboxMap mMap, Context mContext) {
        this.mMap = mMap;
        this.mContext = mContext;
        // Building happens only here, so the style must already be loaded; there is no later
        // retry.
        initLayer();
    }

    /**
     * 初始化图层
     * 创建数据源、图层和标记点图标
     */
    private void initLayer() {
        if (mMap.getStyle() == null) {
            return;
        }

        // 初始化多边形填充图层（半透明红色填充）
        polygonFillSource = new GeoJsonSource(POLYGON_FILL_SOURCE_ID);
        // Each source is added before the layer that names it.
        mMap.getStyle().addSource(polygonFillSource);
        polygonFillLayer = new FillLayer(POLYGON_FILL_LAYER_ID, POLYGON_FILL_SOURCE_ID);
        // The color already carries alpha 0x33 (about 0.2), and fillOpacity 0.3 is applied on top,
        // so the fill is much fainter than either value alone.
        polygonFillLayer.setProperties(
                PropertyFactory.fillColor(Color.parseColor("#33FF0000")), // 半透明红色
                PropertyFactory.fillOpacity(0.3f)
        );
        // Layers are added in order, each above the previous: fill, outline, two-point line,
        // icons, then labels on top.
        mMap.getStyle().addLayer(polygonFillLayer);

        // 初始化多边形边线图层（红色边线）
        polygonLineSource = new GeoJsonSource(POLYGON_LINE_SOURCE_ID);
        mMap.getStyle().addSource(polygonLineSource);
        polygonLineLayer = new LineLayer(POLYGON_LINE_LAYER_ID, POLYGON_LINE_SOURCE_ID);
        polygonLineLayer.setProperties(
                PropertyFactory.lineWidth(3f),
                PropertyFactory.lineColor(Color.parseColor("#FF0000")), // 红色边线
                PropertyFactory.lineOpacity(0.8f)
        );
        mMap.getStyle().addLayer(polygonLineLayer);

        // 初始化未闭合多边形的线图层（顶点少于3个时）
        polylineSource = new GeoJsonSource(POLYLINE_SOURCE_ID);
        mMap.getStyle().addSource(polylineSource);
        // Used only when there are exactly two vertices, since a polygon needs at least three.
        polylineLayer = new LineLayer(POLYLINE_LAYER_ID, POLYLINE_SOURCE_ID);
        polylineLayer.setProperties(
                PropertyFactory.lineWidth(3f),
                PropertyFactory.lineColor(Color.parseColor("#FF0000")), // 红色线
                PropertyFactory.lineOpacity(0.8f)
        );
        mMap.getStyle().addLayer(polylineLayer);

        // 初始化标记点图层
        pointSource = new GeoJsonSource(POINT_SOURCE_ID);
        mMap.getStyle().addSource(pointSource);
        pointLayer = new SymbolLayer(POINT_LAYER_ID, POINT_SOURCE_ID);
        // "{icon}" takes the image name from each feature's "icon" property; allowing overlap and
        // ignoring placement keeps every vertex icon visible even when icons collide.
        pointLayer.setProperties(
                PropertyFactory.iconImage("{icon}"),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconSize(1f)
        );
        mMap.getStyle().addLayer(pointLayer);

        // 初始化标记点文本标注图层
        pointTextSource = new GeoJsonSource(POINT_TEXT_SOURCE_ID);
        mMap.getStyle().addSource(pointTextSource);
        pointTextLayer = new SymbolLayer(POINT_TEXT_LAYER_ID, POINT_TEXT_SOURCE_ID);
        // Label text comes from each feature's "text" property; anchoring at the bottom with a
        // -1.5 em vertical offset lifts the label above its vertex icon.
        pointTextLayer.setProperties(
                PropertyFactory.textField(Expression.get("text")),
                PropertyFactory.textFont(new String[]{"Lantinghei Regular"}),
                PropertyFactory.textAnchor("bottom"),
                PropertyFactory.textOffset(new Float[]{0f, -1.5f}),
                PropertyFactory.textColor(Color.parseColor("#34569D")),
                PropertyFactory.textSize(10f),
                PropertyFactory.textHaloColor(Color.WHITE),
                PropertyFactory.textHaloWidth(2f),
                PropertyFactory.textIgnorePlacement(true),
                PropertyFactory.textAllowOverlap(true),
                PropertyFactory.textRotationAlignment("map")
        );

        pointTextLayer.setMinZoom(0f);  // 设置最小缩放级别
        pointTextLayer.setMaxZoom(20f); // 设置最大缩放级别

        mMap.getStyle().addLayer(pointTextLayer);

        // 初始化标记点图标（起点标记）
        if (mMap.getStyle().getImage("image_distance_start_id") == null) {
            // The drawable is rasterised into a 32x32 ARGB bitmap, because the style takes
            // bitmaps; the getImage check skips this when the ID is already registered.
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.back_pltting_polygon);
            Bitmap icon = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(icon);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            mMap.getStyle().addImage("image_distance_start_id", icon);
        }

        // 中间点标记
        if (mMap.getStyle().getImage("image_distance_middle_id") == null) {
            // Unlike the start icon, these are decoded straight from bitmap resources at their own
            // size.
            Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.distance_middle);
            mMap.getStyle().addImage("image_distance_middle_id", icon);
        }

        // 终点标记
        if (mMap.getStyle().getImage("image_distance_end_id") == null) {
            Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.distance_end);
            mMap.getStyle().addImage("image_distance_end_id", icon);
        }
    }

    /**
     * 更新图层显示
     * @param vertices 顶点列表
     */
    public void update(List<LatLng> vertices) {
        if (mMap.getStyle() == null) {
            return;
        }
        
        // A null or empty list clears markers and labels as well as both shape layers.
        if (vertices == null || vertices.isEmpty()) {
            clearAll();
            return;
        }
        
        // 更新标记点
        updatePointLayer(vertices);
        
        // 根据顶点数量选择绘制多边形还是线
        if (vertices.size() >= 3) {
            // The other geometry is cleared first so that moving between two and three vertices
            // (for example after removing one) never shows a line and a polygon together.
            clearPolyline();
            // 有3个或以上顶点，绘制完整的多边形
            updatePolygonLayer(vertices);
        } else {
            // With one vertex, updatePolylineLayer also clears the line, so only the marker and
            // label remain.
            clearPolygon();
            // 顶点少于3个，绘制线来连接它们（不足2个时清除线）
            updatePolylineLayer(vertices);
        }
    }

    /**
     * 更新标记点图层
     */
    private void updatePointLayer(List<LatLng> vertices) {
        // Both sources must exist; each vertex adds one feature to each, at the same point and in
        // the same order.
        if (pointSource == null ||pointTextSource==null) {
            return;
        }

        List<Feature> pointFeatures = new ArrayList<>();
        List<Feature> textFeatures = new ArrayList<>();
        for (int i = 0; i < vertices.size(); i++) {
            LatLng vertex = vertices.get(i);
            Point point = Point.fromLngLat(vertex.getLongitude(), vertex.getLatitude());

            // 创建图标标记点
            Feature pointFeature = Feature.fromGeometry(point);
            // Every vertex, first or not, gets the start image.
            pointFeature.addStringProperty("icon", "image_distance_start_id");
            pointFeatures.add(pointFeature);

            // 创建文本标签
            Feature textFeature = Feature.fromGeometry(point);
            // Label is latitude, a line break, then longitude, each formatted separately.
            String text = setLatStr(vertex) + "\n" + setLonStr(vertex);
            textFeature.addStringProperty("text", text);
            textFeatures.add(textFeature);
        }
        pointSource.setGeoJson(FeatureCollection.fromFeatures(pointFeatures));
        pointTextSource.setGeoJson(FeatureCollection.fromFeatures(textFeatures));
    }
    public String setLatStr(LatLng latLng){
        // The format flag is read from SPUtils preferences under "LATLON_FORMAT" on every call,
        // defaulting to 1, so a changed setting shows on the next update.
        int latLonFormatFlag = SPUtils.getInstance().getInt("LATLON_FORMAT",1);
        return LatLonUtils.formatLat(latLng.getLatitude(),latLonFormatFlag);
    }
    public String setLonStr(LatLng latLng){
        int latLonFormatFlag = SPUtils.getInstance().getInt("LATLON_FORMAT",1);
        return LatLonUtils.formatLon(latLng.getLongitude(),latLonFormatFlag);
    }
    /**
     * 更新线图层（用于只有2个顶点的情况）
     */
    private void updatePolylineLayer(List<LatLng> vertices) {
        // Called from update() only with fewer than three vertices, so a line is drawn only for
        // exactly two; one vertex clears it.
        if (polylineSource == null || vertices.size() < 2) {
            clearPolyline();
            return;
        }

        List<Point> points = convertToPoints(vertices);
        LineString lineString = LineString.fromLngLats(points);
        FeatureCollection featureCollection = FeatureCollection.fromFeature(Feature.fromGeometry(lineString));

        polylineSource.setGeoJson(featureCollection);
    }


    /**
     * 更新多边形图层
     */
    private void updatePolygonLayer(List<LatLng> vertices) {
        if (polygonFillSource == null || polygonLineSource == null) {
            return;
        }
        
        // The ring is closed by repeating the first point: A, B, C becomes A, B, C, A, the
        // four-position minimum a GeoJSON ring needs. update() only calls this with three or more
        // vertices.
        List<Point> points = convertToPoints(vertices);
        if (!points.isEmpty()) {
            // 确保多边形闭合
            points.add(points.get(0));
        }
        
        List<List<Point>> coordinates = new ArrayList<>();
        // A single outer ring, no holes.
        coordinates.add(points);
        
        Polygon polygon = Polygon.fromLngLats(coordinates);
        FeatureCollection featureCollection = FeatureCollection.fromFeature(Feature.fromGeometry(polygon));
        
        // The same collection feeds both sources; the line layer then strokes the ring, including
        // the closing edge from the last vertex back to the first.
        polygonFillSource.setGeoJson(featureCollection);
        polygonLineSource.setGeoJson(featureCollection);
    }

    /**
     * 清除多边形图层
     */
    private void clearPolygon() {
        if (polygonFillSource != null) {
            // Sources are emptied rather than removed, so the layers stay in place for the next
            // update.
            polygonFillSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[0]));
        }
        if (polygonLineSource != null) {
            polygonLineSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[0]));
        }
    }

    /**
     * 清除线图层
     */
    private void clearPolyline() {
        if (polylineSource != null) {
            polylineSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[0]));
        }
    }

    /**
     * 清除所有图层
     */
    private void clearAll() {
        clearPolygon();
        clearPolyline();
        if (pointSource != null) {
            pointSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[0]));
        }
        if (pointTextSource != null) {
            pointTextSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[0]));
        }
    }

    /**
     * 将LatLng列表转换为Point列表
     */
    private List<Point> convertToPoints(List<LatLng> latLngs) {
        // Point takes longitude first, the reverse of LatLng's latitude/longitude order.
        List<Point> points = new ArrayList<>();
        for (LatLng latLng : latLngs) {
            points.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
        }
        return points;
    }

    /**
     * 设置填充颜色
     */
    public void setFillColor(String colorHex) {
        if (polygonFillLayer != null) {
            // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on other input; the fixed fillOpacity of 0.3 still applies
            // on top.
            polygonFillLayer.setProperties(PropertyFactory.fillColor(Color.parseColor(colorHex)));
        }
    }

    /**
     * 设置边线颜色
     */
    public void setLineColor(String colorHex) {
        if (polygonLineLayer != null) {
            // Both the polygon outline and the two-point line get the color, so the shape looks
            // the same at either vertex count.
            polygonLineLayer.setProperties(PropertyFactory.lineColor(Color.parseColor(colorHex)));
        }
        if (polylineLayer != null) {
            polylineLayer.setProperties(PropertyFactory.lineColor(Color.parseColor(colorHex)));
        }
    }

    /**
     * 设置边线宽度
     */
    public void setLineWidth(float width) {
        // Applied to both line layers for the same reason as setLineColor.
        if (polygonLineLayer != null) {
            polygonLineLayer.setProperties(PropertyFactory.lineWidth(width));
        }
        if (polylineLayer != null) {
            polylineLayer.setProperties(PropertyFactory.lineWidth(width));
        }
    }

    /**
     * 设置顶点标记大小
     */
    public void setPointIconSize(float iconSize) {
        // A scale factor on each icon bitmap's own size; 1 keeps it unchanged.
        if (pointLayer != null) {
            pointLayer.setProperties(PropertyFactory.iconSize(iconSize));
        }
    }

    /**
     * 销毁图层
     * 清理所有相关资源，包括图层、数据源和图标
     */
    public void destroy() {
        // Layers are removed before sources because the style will not drop a source that a layer
        // still uses.
        if (mMap != null && mMap.getStyle() != null) {
            // 移除所有图层
            if (mMap.getStyle().getLayer(POLYGON_FILL_LAYER_ID) != null) {
                mMap.getStyle().removeLayer(POLYGON_FILL_LAYER_ID);
            }
            if (mMap.getStyle().getLayer(POLYGON_LINE_LAYER_ID) != null) {
                mMap.getStyle().removeLayer(POLYGON_LINE_LAYER_ID);
            }
            if (mMap.getStyle().getLayer(POLYLINE_LAYER_ID) != null) {
                mMap.getStyle().removeLayer(POLYLINE_LAYER_ID);
            }
            if (mMap.getStyle().getLayer(POINT_LAYER_ID) != null) {
                mMap.getStyle().removeLayer(POINT_LAYER_ID);
            }
            if (mMap.getStyle().getLayer(POINT_TEXT_LAYER_ID) != null) {
                mMap.getStyle().removeLayer(POINT_TEXT_LAYER_ID);
            }

            // 移除所有数据源
            if (mMap.getStyle().getSource(POLYGON_FILL_SOURCE_ID) != null) {
                mMap.getStyle().removeSource(POLYGON_FILL_SOURCE_ID);
            }
            if (mMap.getStyle().getSource(POLYGON_LINE_SOURCE_ID) != null) {
                mMap.getStyle().removeSource(POLYGON_LINE_SOURCE_ID);
            }
            if (mMap.getStyle().getSource(POLYLINE_SOURCE_ID) != null) {
                mMap.getStyle().removeSource(POLYLINE_SOURCE_ID);
            }
            if (mMap.getStyle().getSource(POINT_SOURCE_ID) != null) {
                mMap.getStyle().removeSource(POINT_SOURCE_ID);
            }
            if (mMap.getStyle().getSource(POINT_TEXT_SOURCE_ID) != null) {
                mMap.getStyle().removeSource(POINT_TEXT_SOURCE_ID);
            }

            // 移除图标
            mMap.getStyle().removeImage("image_distance_start_id");
            mMap.getStyle().removeImage("image_distance_middle_id");
            mMap.getStyle().removeImage("image_distance_end_id");
        }
        // 将引用置空
        polygonFillLayer = null;
        polygonLineLayer = null;
        polylineLayer = null;
        pointLayer = null;
        pointTextLayer = null;
        polygonFillSource = null;
        polygonLineSource = null;
        polylineSource = null;
        pointSource = null;
        pointTextSource = null;
    }
}
