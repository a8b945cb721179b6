/*
 * Draws a ship track from a list of TrackPointBean. createGeoJson turns the points into four
 * feature collections, updateLayer pushes them into sources and adds each matching layer once, and
 * a SymbolManager places separate start and end markers. loadSubSource registers the icon images
 * that the layers and markers refer to by id. createGeoJson writes endLatLng and startLatLng and
 * updateLayer reads them, so for a given list the two must run in that order. The listener is
 * called after every updateLayer that passes its input check.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.basemap.utils.MapUtil;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.bean.TrackPointBean;
import com.caldalor.maplayer.Layer.widget.TrackInfoMarkerView;
import com.caldalor.maplayer.utils.LayerSimpleUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.ArrayList;
import java.util.List;

import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconRotate;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textFont;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textHaloColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize;

/**
 * 类说明：轨迹图层
 */
public class TrackLayer extends AbstractLayer<TrackPointBean> {
    private static final String TAG = "TrackLayer";
    /**
     * Created on the first updateStartAndEndSymbol call and moved, not recreated, on later calls.
     */
    Symbol startSymbol, endSymbol;
    /**
     * One icon scale is shared by the point layer and the start and end markers.
     */
    private float iconSize = 0.5f;
    private SymbolManager symbolManager;
    private TrackLayerListener mListener;
    /**
     * createGeoJson sets endLatLng from the first point of the list and startLatLng from the last;
     * both keep earlier values until a new list overwrites them.
     */
    private LatLng endLatLng,startLatLng;
    private MapView mapView;

    public TrackLayer(MapboxMap map, MapView mapView,Context context, TrackLayerListener listener) {
        this.mMap = map;
        this.mapView = mapView;
        this.mListener = listener;
        this.mContext = context;
        init();
    }

    private void initManager() {
        if (symbolManager == null) {
            // Built lazily because it needs the current style. The last argument is the layer the
            // markers are placed below, so the start and end icons sit under the track point
            // icons.
            symbolManager = new SymbolManager(mapView, mMap, mMap.getStyle(), "layer_track_point_id");
            symbolManager.setIconAllowOverlap(true);
        }
    }

    @Override
    protected boolean loadSubSource() {
        // Assigns mStyle as a side effect; logs and returns false when the map or its style is
        // missing.
        if (mMap == null || (mStyle = mMap.getStyle()) == null) {
            Log.e("sShip", "加载轨迹线资源文件失败:Map或者Style为空");
            return false;
        }
        // Each image is decoded and added only if its id is not yet in the style, so repeat calls
        // skip the bitmap work. The drawables come from two different R classes.
        if (mMap.getStyle().getImage("image_track_dot_id") == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), com.caldalor.maplayer.R.drawable.layer_dot_yellow);
            mMap.getStyle().addImage("image_track_dot_id", bitmap);
        }
        if (mMap.getStyle().getImage("track_point_start_id") == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), com.zallavia.normalsrc.R.mipmap.route_query_start);
            mMap.getStyle().addImage("track_point_start_id", bitmap);
        }
        if (mMap.getStyle().getImage("track_point_end_id") == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), com.zallavia.normalsrc.R.mipmap.route_query_end);
            mMap.getStyle().addImage("track_point_end_id", bitmap);
        }
        if (mMap.getStyle().getImage("track_point_middle_id") == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), com.caldalor.maplayer.R.drawable.track_middle_icon);
            mMap.getStyle().addImage("track_point_middle_id", bitmap);
        }
        if (mMap.getStyle().getImage("track_point_manual_id") == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(),  com.caldalor.maplayer.R.drawable.track_manual_icon);
            mMap.getStyle().addImage("track_point_manual_id", bitmap);
        }
        if (mMap.getStyle().getImage("image_track_direction_id") == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), com.caldalor.maplayer.R.mipmap.icon_tarck_direction);
            mMap.getStyle().addImage("image_track_direction_id", bitmap);
        }
        return true;
    }

    public interface TrackLayerListener {
        void loadingCompleted();
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<TrackPointBean> list) {
        // With fewer than two points this returns null, which updateLayer rejects because it needs
        // exactly four collections.
        if (list == null || list.isEmpty() || list.size() < 2) {
            Log.d("sTrack", "轨迹json生成失败:船舶为空");
            return null;
        }
        List<Feature> pointFeature = new ArrayList<>();
        List<Feature> directionFeature = new ArrayList<>();
        List<Feature> lineFeature = new ArrayList<>();
        List<Feature> nameFeature = new ArrayList<>();
        List<Point> linePoint = new ArrayList<>();
        // One Gson serves the whole call. Each bean is turned into a new JSON tree up to three
        // times, so the point, direction and label features each own their property object.
        Gson gson = new Gson();
        for (int i = 0; i < list.size(); i++) {
            TrackPointBean data = list.get(i);
            if (data == null) {
                continue;
            }
            JsonObject jsonObject = gson.toJsonTree(data).getAsJsonObject();
            jsonObject.addProperty("icon-image", "track_point_manual_id");

            // Trace with four points: index 0 fills endLatLng, index 3 fills startLatLng, and
            // indexes 1 and 2 each get a point icon and a direction arrow. A two-point list
            // therefore yields empty point and direction collections, leaving only the line and
            // the labels.
            if (i == 0) {
                endLatLng = new LatLng(data.getLat(),data.getLon());
            } else if (i == list.size() - 1) {
                startLatLng = new LatLng(data.getLat(),data.getLon());
            }else {
                pointFeature.add(Feature.fromGeometry(Point.fromLngLat(data.getLon(), data.getLat()), jsonObject));
                //开始画方向图层
                double bearingBetweenTwoPoint = MapUtil.getBearingBetweenTwoPoint(new LatLng(list.get(i+1).getLat(),list.get(i+1).getLon()), new LatLng(list.get(i).getLat(), list.get(i).getLon()));
                JsonObject directionObject = gson.toJsonTree(data).getAsJsonObject();
                directionObject.addProperty("icon-image","image_track_direction_id");
                directionObject.addProperty("icon-rotate",bearingBetweenTwoPoint);
                directionFeature.add(Feature.fromGeometry(Point.fromLngLat(data.getLon(), data.getLat()), directionObject));
            }

            // Every non-null point, the first and last included, goes into the line and gets a
            // label.
            linePoint.add(Point.fromLngLat(data.getLon(), data.getLat()));
            //轨迹时间json
            String time = LayerSimpleUtils.getDateToString(Long.parseLong(data.getTime()),"yyyy-MM-dd HH:mm:ss");
            JsonObject timeObject = gson.toJsonTree(data).getAsJsonObject();
            timeObject.addProperty("text-anchor", "left");
            new TrackInfoMarkerView(mContext).update(time, data.getLat(), data.getLon());
            // The coordinate format mode is read from preferences for every point, defaults to 1
            // when the key is missing, and is passed to both formatLat and formatLon.
            SharedPreferences sp = mContext.getSharedPreferences("hex_sp_utils", Context.MODE_PRIVATE);
            int latLonMode = sp.getInt("showlatmode_int", 1);
            // Three lines of text (latitude, longitude, then time), which the name layer renders
            // as multi-line text.
            timeObject.addProperty("text-field",
                    LatLonUtils.formatLat(data.getLat(), latLonMode) + "\n" +
                            LatLonUtils.formatLon(data.getLon(), latLonMode) + "\n" +
                            time);
            nameFeature.add(Feature.fromGeometry(Point.fromLngLat(data.getLon(), data.getLat()), timeObject));
        }

        lineFeature.add(Feature.fromGeometry(LineString.fromLngLats(linePoint)));

        // The order is fixed: 0 points, 1 line, 2 labels, 3 directions. updateLayer reads the
        // collections by these indexes.
        List<FeatureCollection> featureCollections = new ArrayList<>();
        featureCollections.add(FeatureCollection.fromFeatures(pointFeature));
        featureCollections.add(FeatureCollection.fromFeatures(lineFeature));
        featureCollections.add(FeatureCollection.fromFeatures(nameFeature));
        featureCollections.add(FeatureCollection.fromFeatures(directionFeature));
        return featureCollections;
    }


    @Override
    protected void updateLayer(List<FeatureCollection> featureCollections) {
        // If any check fails, the method logs and returns before touching sources, so the markers
        // stay where they were and the listener is not called.
        if (isDestroy || mMap == null || (mStyle = mMap.getStyle()) == null || featureCollections == null || featureCollections.size() != 4) {
            Log.e("sTrack", "轨迹数据错误，更新船舶失败," +
                    "destroy:" + isDestroy + "," +
                    "map:" + (mMap == null) + "," +
                    "mStyle:" + (mStyle == null) + "," +
                    "feature:" + (featureCollections == null));
            return;
        }
        // Empties mSources before this round of addOrUpdateSource calls.
        mSources.clear();
        FeatureCollection featureCollection;

        // Every source gets new data on each call, but a layer is created only when its id is
        // absent, so later calls just replace data.
        try {
            featureCollection = featureCollections.get(0);
            if (featureCollection != null && featureCollection.features() != null) {
                addOrUpdateSource("source_track_point_id", featureCollection);
                if ((mMap.getStyle().getLayer("layer_track_point_id") == null)) {
                    SymbolLayer pointLayer = new SymbolLayer("layer_track_point_id", "source_track_point_id")
                            .withProperties(iconImage(Expression.get("icon-image")));
                    pointLayer.setProperties(iconAllowOverlap(true));
                    // Point icons show from zoom 12 to 20 and direction arrows from 0 to 12, so
                    // the arrows take over when the map is zoomed out.
                    pointLayer.setMinZoom(12);
                    pointLayer.setMaxZoom(20);
                    pointLayer.setProperties(PropertyFactory.iconSize(iconSize));
                    mMap.getStyle().addLayer(pointLayer);
                    mLayers.add(pointLayer);
                }
            }
            //更新方向图标
            featureCollection = featureCollections.get(3);
            if (featureCollection != null && featureCollection.features() != null) {
                addOrUpdateSource("track_direction_id", featureCollection);
                // The source and the layer share the id track_direction_id. With overlap off,
                // arrows that collide are dropped rather than drawn on top of each other.
                if ((mMap.getStyle().getLayer("track_direction_id") == null)) {
                    SymbolLayer directionLayer = new SymbolLayer("track_direction_id", "track_direction_id")
                            .withProperties(iconImage(Expression.get("icon-image")));
                    directionLayer.setProperties(iconAllowOverlap(false));
                    directionLayer.setProperties(iconRotate(Expression.get("icon-rotate")));
                    directionLayer.setMinZoom(0);
                    directionLayer.setMaxZoom(12);
                    directionLayer.setProperties(PropertyFactory.iconSize(1f));
                    mMap.getStyle().addLayer(directionLayer);
                    mLayers.add(directionLayer);
                }
            }

            featureCollection = featureCollections.get(1);
            if (featureCollection != null && featureCollection.features() != null) {
                addOrUpdateSource("source_track_line_id", featureCollection);
                if ((mMap.getStyle().getLayer("layer_track_line_id") == null)) {
                    LineLayer pointLayer = new LineLayer("layer_track_line_id", "source_track_line_id");
                    pointLayer.setProperties(lineColor("#2AA8FF"));
                    pointLayer.setProperties(lineWidth(4f));
                    pointLayer.setProperties(lineJoin(Property.LINE_JOIN_ROUND));
                    pointLayer.setProperties(lineCap(Property.LINE_CAP_ROUND));
                    pointLayer.setMinZoom(0);
                    pointLayer.setMaxZoom(20);
                    //轨迹线放在轨迹点图层下面
                    if ((mMap.getStyle().getLayer("layer_track_point_id") != null)) {
                        mMap.getStyle().addLayerBelow(pointLayer, "layer_track_point_id");
                    } else {
                        mMap.getStyle().addLayer(pointLayer);
                    }

                    mLayers.add(pointLayer);
                }
            }
            featureCollection = featureCollections.get(2);
            if (featureCollection != null && featureCollection.features() != null) {
                addOrUpdateSource("source_track_name_id", featureCollection);
                // The label text comes from each feature's text-field property and shows only from
                // zoom 12.
                if ((mMap.getStyle().getLayer("layer_track_name_id") == null)) {
                    SymbolLayer pointLayer = new SymbolLayer("layer_track_name_id", "source_track_name_id")
                            .withProperties(iconImage(Expression.get("icon-image")));
                    pointLayer.setProperties(iconAllowOverlap(false));
                    pointLayer.setProperties(textFont(new String[]{"Lantinghei Regular"}));
                    pointLayer.setProperties(textSize(textSize));
                    pointLayer.setProperties(textAllowOverlap(false));
                    //下面这个方法是添加多行文字，在text-field属性中使用换行符\n
                    pointLayer.setProperties(textField(Expression.get("text-field")));
                    pointLayer.setProperties(textHaloColor("#aaffffff"));
                    pointLayer.setMinZoom(12);
                    pointLayer.setMaxZoom(20);
                    pointLayer.setProperties(PropertyFactory.textSize(textSize));
                    mMap.getStyle().addLayer(pointLayer);
                    mLayers.add(pointLayer);
                }
            }

        } catch (Exception e) {
            Log.e("sTrack", "异常:" + e.getMessage());
        }
        // Uses the positions stored by the most recent createGeoJson.
        updateStartAndEndSymbol(startLatLng,endLatLng);
        if (mListener != null) {
            mListener.loadingCompleted();
        }
    }

    @Override
    public String[] getLayerIds() {
        return new String[]{"layer_track_point_id",
                "layer_track_line_id", "layer_track_name_id"};
    }

    /**
     * Reaches every layer in mLayers, the direction layer included. The start and end markers
     * belong to the SymbolManager, not mLayers, so this leaves them as they are.
     */
    public void setVisibility(boolean isVisible) {
        layerVisible = isVisible;
        for (Layer layer : mLayers) {
            if (layerVisible) {
                layer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            } else {
                layer.setProperties(PropertyFactory.visibility(Property.NONE));
            }
        }
    }

    @Override
    public List<Feature> getFeature(LatLng latLng) {
        // Returns null rather than features, so callers must handle null.
        return null;
    }

    /**
     * 更新起始点标记
     */
    private void updateStartAndEndSymbol(LatLng start, LatLng end) {
        // The first call creates both symbols. Later calls move the existing symbols and push the
        // change through update.
        initManager();
        if (startSymbol == null) {
            SymbolOptions options = new SymbolOptions()
                    .withIconImage("track_point_start_id")
                    .withIconAnchor("center")
                    .withIconSize(iconSize)
                    .withLatLng(start);
            startSymbol = symbolManager.create(options);
        }else {
            startSymbol.setLatLng(start);
            symbolManager.update(startSymbol);
        }
        if (endSymbol == null) {
            SymbolOptions options = new SymbolOptions()
                    .withIconImage("track_point_end_id")
                    .withIconAnchor("center")
                    .withIconSize(iconSize)
                    .withLatLng(end);
            endSymbol = symbolManager.create(options);
        }else {
            endSymbol.setLatLng(end);
            symbolManager.update(endSymbol);
        }


    }

    @Override
    protected String prefixNetImageId() {
        // Two of the image ids added in loadSubSource, image_track_dot_id and
        // image_track_direction_id, begin with this prefix.
        return "image_track_";
    }

    private Bitmap getBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec
                        (0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
//利用layout()方法布局view
        view.layout(0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        return Bitmap.createBitmap(view.getDrawingCache());
    }

    @Override
    public void destroy() {
        // Removes every marker and drops the manager, so the next updateStartAndEndSymbol builds a
        // new one through initManager.
        super.destroy();
        if (symbolManager != null) {
            symbolManager.deleteAll();
            symbolManager = null;
        }
    }
}
