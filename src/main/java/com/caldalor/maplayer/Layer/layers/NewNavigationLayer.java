/*
 * Turns a list of navigation warnings into Mapbox sources and style layers, and maps a tapped
 * position back to a warning. createGeoJson sorts each warning by shape into five feature
 * collections at fixed positions: point, line, area, circle and text. updateLayer reads those
 * collections by position, pushes each into its source and creates the matching style layer the
 * first time only, stacking them in a set order. Each created layer is kept in mLayers, so
 * setVisibility can reach it, and the layerVisible flag is applied again after every update.
 * getFeature and getNavigationInfo query only the layer ids listed by getLayerIds and rebuild a
 * WarnNavigationInfo from the properties of the first hit.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.RectF;

import com.caldalor.architecture.utils.Log;
import com.caldalor.architecture.utils.wkt.LineStringObject;
import com.caldalor.architecture.utils.wkt.PointObject;
import com.caldalor.architecture.utils.wkt.PolygonObject;
import com.caldalor.architecture.utils.wkt.WKT;
import com.caldalor.basemap.utils.MapUtil;
import com.caldalor.basemap.utils.StringUtil;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.bean.WarnNavigationInfo;
import com.caldalor.maplayer.R;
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
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.ArrayList;
import java.util.List;

import static com.mapbox.mapboxsdk.style.expressions.Expression.cos;
import static com.mapbox.mapboxsdk.style.expressions.Expression.division;
import static com.mapbox.mapboxsdk.style.expressions.Expression.exponential;
import static com.mapbox.mapboxsdk.style.expressions.Expression.get;
import static com.mapbox.mapboxsdk.style.expressions.Expression.interpolate;
import static com.mapbox.mapboxsdk.style.expressions.Expression.linear;
import static com.mapbox.mapboxsdk.style.expressions.Expression.literal;
import static com.mapbox.mapboxsdk.style.expressions.Expression.pi;
import static com.mapbox.mapboxsdk.style.expressions.Expression.product;
import static com.mapbox.mapboxsdk.style.expressions.Expression.stop;
import static com.mapbox.mapboxsdk.style.expressions.Expression.zoom;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconSize;

public class NewNavigationLayer extends AbstractLayer<WarnNavigationInfo> {
    private static final String TAG = "NewNavigationLayer";

    /**
     * mMap and mContext are assigned before init() runs, so anything init reaches already sees
     * them set.
     */
    public NewNavigationLayer(MapboxMap mMap, Context mContext) {
        this.mMap = mMap;
        this.mContext = mContext;
        init();
    }

    /**
     * Registers the dot icon that the point layer names in iconImage, and adds it only if the
     * style lacks it, so repeated calls do not decode the bitmap again; returns false when there
     * is no map or style yet.
     */
    @Override
    public boolean loadSubSource() {
        if (mMap != null && mMap.getStyle() != null) {
            if (mMap.getStyle().getImage("image_navigation_dot_id") == null) {
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.layer_dot_red);
                mMap.getStyle().addImage("image_navigation_dot_id", bitmap);
            }
            return true;
        } else {
            Log.e(TAG, "加载航行通告警告资源文件失败:Map或者Style为空");
            return false;
        }
    }

    /**
     * Builds the five collections by walking each warning once; a null list gives null, while an
     * empty list gives five empty collections.
     */
    @Override
    protected List<FeatureCollection> createGeoJson(List<WarnNavigationInfo> warnNavigationInfoList) {
        if (warnNavigationInfoList == null) {
            Log.d(TAG, "航行通告警告json生成失败:无收藏点");
            return null;
        }
        List<Feature> pointFeatures = new ArrayList<>();
        List<Feature> linesFeatures = new ArrayList<>();
        List<Feature> areaFeatures = new ArrayList<>();
        List<Feature> circleFeatures = new ArrayList<>();
        List<Feature> textFeatures = new ArrayList<>();

        // One Gson and one WKT parser are shared by every item; each feature's properties are the
        // full warning serialized by Gson, which getNavigationInfo later reads back.
        Gson gson = new Gson();
        WKT wktUtil = new WKT();
        for (WarnNavigationInfo navigationInfo : warnNavigationInfoList) {
            // Any exception for one item (bad WKT, a null geom, a radius that does not parse) is
            // swallowed below, so that item is dropped and the loop goes on with the next one.
            try {
                String title = navigationInfo.getTitle();
                String geom = navigationInfo.getGeom();
                // A non-empty radius wins over geom: the item becomes a circle at its center
                // point, and geom is not read at all.
                if (!StringUtil.isEmpty(navigationInfo.getRadius())) {
                    PointObject pointObject = wktUtil.getPOINTWktToJson(navigationInfo.getCenterPoint(), 0);
                    LatLng latLng = new LatLng(pointObject.getY(), pointObject.getX());
                    JsonObject jsonObject = gson.toJsonTree(navigationInfo).getAsJsonObject();
                    // The radius is scaled by 1000 and the latitude is stored beside it, because
                    // the circle layer's radius expression reads both per feature; for example,
                    // "2.5" gives 2500.
                    jsonObject.addProperty("meter-circle-radius", Float.parseFloat(navigationInfo.getRadius()) * 1000);
                    jsonObject.addProperty("meter-circle-latitude", latLng.getLatitude());
                    circleFeatures.add(Feature.fromGeometry(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()), jsonObject));
                    // The label for a circle uses a separate properties object, so text-field is
                    // not added to the circle feature's properties.
                    JsonObject textProperties = gson.toJsonTree(navigationInfo).getAsJsonObject();
                    textProperties.addProperty("text-field", title);
                    textFeatures.add(Feature.fromGeometry(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()), textProperties));
                } else {
                    // The prefix check is case-sensitive and is tried in the order POINT,
                    // LINESTRING, POLYGON; a geom matching none of them adds nothing.
                    if (geom.startsWith("POINT")) {
                        PointObject pointObject = wktUtil.getPOINTWktToJson(geom, 0);
                        JsonObject jsonObject = gson.toJsonTree(navigationInfo).getAsJsonObject();
                        pointFeatures.add(Feature.fromGeometry(Point.fromLngLat(pointObject.getX(), pointObject.getY()), jsonObject));

                        // Adding to jsonObject after the point feature is built changes the same
                        // object that feature holds, so both features carry text-field and
                        // text-anchor.
                        jsonObject.addProperty("text-field", title);
                        jsonObject.addProperty("text-anchor", "top");
                        textFeatures.add(Feature.fromGeometry(Point.fromLngLat(pointObject.getX(), pointObject.getY()), jsonObject));
                    } else if (geom.startsWith("LINESTRING")) {
                        LineStringObject stringObject = wktUtil.getLINESTRINGWktToJson(geom, 0);
                        List<com.mapbox.geojson.Point> lineList = new ArrayList<>();
                        List<LatLng> latLngList = new ArrayList<>();
                        // Only the first path of the parsed line is used; each pair is read as x =
                        // longitude and y = latitude, and is kept twice, as a GeoJSON Point and as
                        // a LatLng for the bearing and midpoint helpers.
                        for (Double[] point : stringObject.getPaths().get(0)) {
                            lineList.add(Point.fromLngLat(point[0], point[1]));
                            latLngList.add(new LatLng(point[1], point[0]));
                        }
                        JsonObject jsonObject = gson.toJsonTree(navigationInfo).getAsJsonObject();
                        linesFeatures.add(Feature.fromGeometry(LineString.fromLngLats(lineList), jsonObject));

                        JsonObject textProperties = gson.toJsonTree(navigationInfo).getAsJsonObject();
                        textProperties.addProperty("text-field", title);
                        // One label is placed at the midpoint of every segment, so a line with n
                        // points gets n - 1 labels; a single-point line gets none.
                        for (int i = 1; i < lineList.size(); i++) {
                            float angle = (float) MapUtil.getBearingBetweenTwoPoint(latLngList.get(i - 1), latLngList.get(i));
                            LatLng latLng = MapUtil.getCenter(latLngList.get(i - 1).getLatitude(), latLngList.get(i - 1).getLongitude(), latLngList.get(i).getLatitude(), latLngList.get(i).getLongitude());
                            // The bearing is turned by 270 degrees and wrapped into 0 to 360, e.g.
                            // a bearing of 90 gives 0 and a bearing of 30 gives 300.
                            textProperties.addProperty("text-rotate", (angle + 270f) % 360);
                            textProperties.addProperty("text-anchor", "bottom");
                            textFeatures.add(Feature.fromGeometry(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()), textProperties));
                        }
                    } else if (geom.startsWith("POLYGON")) {
                        PolygonObject polygonObject = wktUtil.getPOLYGONWktToJson(geom, 0);
                        List<com.mapbox.geojson.Point> polygonList = new ArrayList<>();
                        List<LatLng> latLngList = new ArrayList<>();
                        // Only the outer ring is used, so any holes in the polygon are dropped;
                        // the label goes at the center that MapUtil.getCenter computes from that
                        // ring's points.
                        for (Double[] point : polygonObject.getRings().get(0)) {
                            polygonList.add(Point.fromLngLat(point[0], point[1]));
                            latLngList.add(new LatLng(point[1], point[0]));
                        }
                        JsonObject jsonObject = gson.toJsonTree(navigationInfo).getAsJsonObject();
                        List<List<com.mapbox.geojson.Point>> polygonPoints = new ArrayList<>();
                        polygonPoints.add(polygonList);
                        areaFeatures.add(Feature.fromGeometry(Polygon.fromLngLats(polygonPoints), jsonObject));

                        JsonObject textProperties = gson.toJsonTree(navigationInfo).getAsJsonObject();
                        textProperties.addProperty("text-field", title);
                        LatLng latLng = MapUtil.getCenter(latLngList);
                        textFeatures.add(Feature.fromGeometry(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()), textProperties));
                    }
                }
            } catch (Exception ignored) {
            }

        }

        // updateLayer reads these by index, so the order must stay 0 point, 1 line, 2 area, 3
        // circle, 4 text.
        List<FeatureCollection> featureCollections = new ArrayList<>();
        //注意添加顺序
        featureCollections.add(FeatureCollection.fromFeatures(pointFeatures));
        featureCollections.add(FeatureCollection.fromFeatures(linesFeatures));
        featureCollections.add(FeatureCollection.fromFeatures(areaFeatures));
        featureCollections.add(FeatureCollection.fromFeatures(circleFeatures));
        featureCollections.add(FeatureCollection.fromFeatures(textFeatures));
        return featureCollections;
    }

    @Override
    protected void updateLayer(List<FeatureCollection> featureList) {
        // With no map, no style or no data, it returns before anything is touched, so
        // setVisibility is not reapplied on this path.
        if (mMap == null || mMap.getStyle() == null || featureList == null) {
            Log.e(TAG, "航行通告警告或者数据错误,destroy:" + (mMap == null) + ",mStyle:" + (mMap == null || mMap.getStyle() == null) + ",feature:" + (featureList == null));
            return;
        }
        // Each block updates its source on every call but builds its layer only when the style
        // lacks that id, so later calls just swap data; an exception here skips any later blocks,
        // yet visibility is still applied below.
        try {
            // The text layer is built first so that the point layer can be stacked below it.
            FeatureCollection textFeature = featureList.get(4);
            if (textFeature != null && textFeature.features() != null) {
                addOrUpdateSource("source_navigation_text_id", textFeature);
                // Create symbol layer
                if (mMap.getStyle().getLayer("layer_navigation_text_id") == null) {
                    Layer textLayer = new SymbolLayer("layer_navigation_text_id", "source_navigation_text_id");
                    textLayer.setProperties(PropertyFactory.textRotationAlignment("map"));
                    textLayer.setProperties(PropertyFactory.textAnchor(Property.ANCHOR_BOTTOM));
                    textLayer.setProperties(PropertyFactory.textFont(new String[]{"Lantinghei Regular"}));
                    textLayer.setProperties(PropertyFactory.textSize(10f));
                    textLayer.setProperties(PropertyFactory.textHaloColor("#ffffff"));
                    textLayer.setProperties(PropertyFactory.textHaloWidth(1f));
                    textLayer.setProperties(PropertyFactory.textAllowOverlap(false));
                    // The label string comes from each feature's text-field property set in
                    // createGeoJson; labels may hide one another because overlap is off, and they
                    // show only between zoom 10 and 20.
                    textLayer.setProperties(PropertyFactory.textField(Expression.get("text-field")));
                    textLayer.setMinZoom(10f);
                    textLayer.setMaxZoom(20f);
                    // The label layer is placed above the style layer with id STANDARD_POI.
                    mMap.getStyle().addLayerAbove(textLayer, "STANDARD_POI");
                    mLayers.add(textLayer);
                }
            }
            FeatureCollection pointFeature = featureList.get(0);
            if (pointFeature != null && pointFeature.features() != null) {
                addOrUpdateSource("source_navigation_point_id", pointFeature);

                // Create symbol layer
                if (mMap.getStyle().getLayer("layer_navigation_point_id") == null) {
                    Layer layer = new SymbolLayer("layer_navigation_point_id", "source_navigation_point_id");
                    layer.setProperties(PropertyFactory.iconImage("image_navigation_dot_id"));
                    layer.setProperties(PropertyFactory.iconOpacity(0.6f));
                    layer.setProperties(PropertyFactory.iconAllowOverlap(true));
                    // Icon scale grows linearly with zoom, from 0.1 at zoom 0 to 3 at zoom 20, so
                    // at zoom 10 it is 1.55.
                    layer.setProperties(
                            iconSize(
                                    interpolate(
                                            linear(), zoom(),
                                            stop(0, 0.1),
                                            stop(20, 3)
                                    )
                            )
                    );
                    layer.setMinZoom(0f);
                    layer.setMaxZoom(20f);
                    // The point layer goes under the labels when they exist; if not, it is added
                    // on top of the style.
                    if (mMap.getStyle().getLayer("layer_navigation_text_id") != null) {
                        mMap.getStyle().addLayerBelow(layer, "layer_navigation_text_id");
                    } else {
                        mMap.getStyle().addLayer(layer);
                    }
                    mLayers.add(layer);
                }
            }

            // The line layer is placed under the point layer when that exists, which makes the
            // stack from the top text, point, line.
            FeatureCollection lineFeature = featureList.get(1);
            if (lineFeature != null && lineFeature.features() != null) {
                addOrUpdateSource("source_navigation_line_id", lineFeature);

                if (mMap.getStyle().getLayer("layer_navigation_line_id") == null) {
                    Layer layer = new LineLayer("layer_navigation_line_id", "source_navigation_line_id");
                    layer.setProperties(PropertyFactory.lineColor("#FF0000"));
                    layer.setProperties(PropertyFactory.lineWidth(4f));
                    layer.setProperties(PropertyFactory.lineOpacity(0.3f));
                    layer.setProperties(PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND));
                    layer.setProperties(PropertyFactory.lineCap(Property.LINE_CAP_ROUND));
                    layer.setMinZoom(0f);
                    layer.setMaxZoom(20f);
                    // 此图层在点图层下方
                    if (mMap.getStyle().getLayer("layer_navigation_point_id") != null) {
                        mMap.getStyle().addLayerBelow(layer, "layer_navigation_point_id");
                    } else {
                        mMap.getStyle().addLayer(layer);
                    }
                    mLayers.add(layer);
                }
            }

            // The fill is placed under the line layer, so outlines drawn as lines stay visible
            // over areas.
            FeatureCollection areaFeature = featureList.get(2);
            if (areaFeature != null && areaFeature.features() != null) {
                addOrUpdateSource("source_navigation_area_id", areaFeature);

                if (mMap.getStyle().getLayer("layer_navigation_area_id") == null) {
                    Layer layer = new FillLayer("layer_navigation_area_id", "source_navigation_area_id");
                    layer.setProperties(PropertyFactory.fillColor("#FF0000"));
                    layer.setProperties(PropertyFactory.fillOpacity(0.3f));
                    layer.setMinZoom(0f);
                    layer.setMaxZoom(20f);
                    // 此图层在线图层下方
                    if (mMap.getStyle().getLayer("layer_navigation_line_id") != null) {
                        mMap.getStyle().addLayerBelow(layer, "layer_navigation_line_id");
                    } else {
                        mMap.getStyle().addLayer(layer);
                    }
                    mLayers.add(layer);
                }
            }

            // The circle layer is also placed under the line layer, next to the area fill.
            FeatureCollection circleFeature = featureList.get(3);
            if (circleFeature != null && circleFeature.features() != null) {
                addOrUpdateSource("source_navigation_circle_id", circleFeature);

                if (mMap.getStyle().getLayerAs("layer_navigation_circle_id") == null) {
                    CircleLayer layer = new CircleLayer("layer_navigation_circle_id", "source_navigation_circle_id");
                    layer.setProperties(PropertyFactory.circleColor("#FF0000"));
                    layer.setProperties(PropertyFactory.circleOpacity(0.7f));
                    layer.setMinZoom(0f);
                    layer.setMaxZoom(20f);
                    // 按米数半径和纬度换算出缩放级别20时的像素半径
                    layer.setProperties(
                            PropertyFactory.circleRadius(
                                    interpolate(
                                            exponential(2f), zoom(),
                                            stop(0, 0),
                                            stop(
                                                    20,
                                                    division(
                                                            division(
                                                                    get("meter-circle-radius"),
                                                                    literal(0.075)
                                                            ),
                                                            cos(
                                                                    division(
                                                                            product(
                                                                                    get("meter-circle-latitude"),
                                                                                    pi()
                                                                            ),
                                                                            literal(180.0)
                                                                    )
                                                            )
                                                    )
                                            )

                                    )
                            )
                    );
                    // 此图层在线图层下方
                    if (mMap.getStyle().getLayer("layer_navigation_line_id") != null) {
                        mMap.getStyle().addLayerBelow(layer, "layer_navigation_line_id");
                    } else {
                        mMap.getStyle().addLayer(layer);
                    }
                    mLayers.add(layer);
                }
            }

        } catch (Exception ignored) {
        }
        // Layers made during this call start visible by default, so the stored flag is applied
        // again to every layer in mLayers.
        setVisibility(layerVisible);
    }

    /**
     * Stores the flag before looping, so layers that updateLayer creates later get the same state;
     * it only switches layer visibility and keeps the sources.
     */
    public void setVisibility(boolean visible) {
        layerVisible = visible;
        for (Layer layer : mLayers) {
            if (layerVisible) {
                layer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            } else {
                layer.setProperties(PropertyFactory.visibility(Property.NONE));
            }
        }
    }

    /**
     * Looks for rendered features in a small square around the point's screen position, limited to
     * this class's layer ids; returns null when there is no map or point.
     */
    @Override
    public List<Feature> getFeature(final LatLng point) {
        if (mMap == null || point == null) {
            return null;
        }
        final float diameter = 2f;
        final PointF pixel = mMap.getProjection().toScreenLocation(point);
        // The square reaches diameter pixels on each side of the point, so the hit box is 4 by 4
        // pixels.
        final RectF rectF = new RectF(pixel.x - diameter, pixel.y - diameter, pixel.x + diameter, pixel.y + diameter);
        final String[] ids = this.getLayerIds();
        return mMap.queryRenderedFeatures(rectF, ids);
    }

    /**
     * Rebuilds a warning from the first feature hit at latLng; the order of hits comes from
     * queryRenderedFeatures. It returns null when nothing is hit or parsing fails.
     */
    public WarnNavigationInfo getNavigationInfo(final LatLng latLng) {
        //查询layer中的点
        List<Feature> features = this.getFeature(latLng);
        //查询结果是否为空
        if (features == null || features.isEmpty()) {
            Logger.e(TAG, "feature:数据当前位置检测为空:" + latLng.getLatitude() + "," + latLng.getLongitude());
            return null;
        }
        //获取查询到的信息
        Feature feature = features.get(0);
        if (feature == null || feature.properties() == null) {
            Logger.e(TAG, "feature:数据检测第一条数据为空");
            return null;
        }
        try {
            // The properties were made with Gson from a WarnNavigationInfo, so they map back onto
            // it; extra keys such as text-field or meter-circle-radius have no matching field, and
            // Gson skips them.
            String jsonString = feature.properties().toString();
            Gson gson = new Gson();
            return gson.fromJson(jsonString, WarnNavigationInfo.class);
        } catch (Exception e) {
            Logger.e(TAG, "feature数据转换失败");
            return null;
        }
    }

    /**
     * These ids must match the ones built in updateLayer; getFeature passes them as the layer
     * filter for its query.
     */
    @Override
    public String[] getLayerIds() {
        return new String[]{"layer_navigation_text_id", "layer_navigation_point_id", "layer_navigation_line_id",
                "layer_navigation_area_id", "layer_navigation_circle_id"};
    }
}
