package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import com.caldalor.architecture.utils.Log;
import com.caldalor.architecture.utils.wkt.PointObject;
import com.caldalor.architecture.utils.wkt.WKT;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.base.IDConst;
import com.caldalor.maplayer.Layer.bean.AnchorListBean;
import com.caldalor.maplayer.R;
import com.caldalor.maplayer.utils.LayerSimpleUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.log.Logger;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Yangtze river buoys (typeCode 000512) in the visible range: a buoy icon with its name below it.
 */
public class CJBuoyLayer extends AbstractLayer<AnchorListBean> {
    private static final String TAG = "CJBuoyLayer";

    public CJBuoyLayer(MapboxMap map, Context context) {
        this.mMap = map;
        this.mContext = context;
        init();
    }

    @Override
    protected boolean loadSubSource() {
        if (mMap == null || mMap.getStyle() == null) {
            Log.e(TAG, "长江航标资源加载失败:Map或者Style为空");
            return false;
        }
        if (mMap.getStyle().getImage(IDConst.IMAGE_CJBUOY_ROUTE_DOT_ID) == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_map_changjianghangbiao);
            mMap.getStyle().addImage(IDConst.IMAGE_CJBUOY_ROUTE_DOT_ID, bitmap);
        }
        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<AnchorListBean> beans) {
        if (beans == null) {
            Log.d(TAG, "长江航标json生成失败:数据为空");
            return null;
        }
        List<Feature> pointFeatures = new ArrayList<>();
        List<Feature> textFeatures = new ArrayList<>();
        Gson gson = new Gson();
        WKT wkt = new WKT();
        for (AnchorListBean bean : beans) {
            // The marker sits on centerPoint, or on geom when no centre is given. Both are WKT
            // points "POINT(lon lat)"; an entry with neither, or a bad one, is skipped.
            String position = LayerSimpleUtils.isEmpty(bean.getCenterPoint()) ? bean.getGeom() : bean.getCenterPoint();
            if (LayerSimpleUtils.isEmpty(position) || !position.startsWith("POINT")) {
                continue;
            }
            try {
                PointObject pointObject = wkt.getPOINTWktToJson(position, 0);
                Point point = Point.fromLngLat(pointObject.getX(), pointObject.getY());
                // Both features carry the bean's fields, so a hit on either gives the bean back.
                JsonObject properties = gson.toJsonTree(bean).getAsJsonObject();
                pointFeatures.add(Feature.fromGeometry(point, properties));
                JsonObject textProperties = gson.toJsonTree(bean).getAsJsonObject();
                textProperties.addProperty("text-field", bean.getName());
                textFeatures.add(Feature.fromGeometry(point, textProperties));
            } catch (Exception e) {
                Log.e(TAG, "长江航标坐标解析失败:" + e.getMessage());
            }
        }
        // Index 0 holds the icons and index 1 the names.
        List<FeatureCollection> collections = new ArrayList<>();
        collections.add(FeatureCollection.fromFeatures(pointFeatures));
        collections.add(FeatureCollection.fromFeatures(textFeatures));
        return collections;
    }

    @Override
    protected void updateLayer(List<FeatureCollection> collections) {
        if (mMap == null || mMap.getStyle() == null || collections == null) {
            Log.e(TAG, "长江航标数据错误,更新失败");
            return;
        }
        // The name layer goes above STANDARD_POI first, the icon layer is then put below it.
        FeatureCollection text = collections.get(1);
        if (text != null && text.features() != null) {
            addOrUpdateSource(IDConst.SOURCE_CJBUOY_ROUTE_TEXT_ID, text);
            if (mMap.getStyle().getLayer(IDConst.LAYER_CJBUOY_ROUTE_TEXT_ID) == null) {
                SymbolLayer layer = new SymbolLayer(IDConst.LAYER_CJBUOY_ROUTE_TEXT_ID, IDConst.SOURCE_CJBUOY_ROUTE_TEXT_ID);
                layer.setProperties(PropertyFactory.textField(Expression.get("text-field")));
                layer.setProperties(PropertyFactory.textFont(new String[]{"Lantinghei Regular"}));
                layer.setProperties(PropertyFactory.textAnchor("top"));
                layer.setProperties(PropertyFactory.textOffset(new Float[]{0f, 1f}));
                layer.setProperties(PropertyFactory.textColor(Color.parseColor("#212121")));
                layer.setProperties(PropertyFactory.textHaloColor("#ffffff"));
                layer.setProperties(PropertyFactory.textHaloWidth(1f));
                layer.setProperties(PropertyFactory.textSize(textSize));
                layer.setMinZoom(12f);
                layer.setMaxZoom(20f);
                if (mMap.getStyle().getLayer("STANDARD_POI") != null) {
                    mMap.getStyle().addLayerAbove(layer, "STANDARD_POI");
                } else {
                    mMap.getStyle().addLayer(layer);
                }
                mLayers.add(layer);
            }
        }
        FeatureCollection point = collections.get(0);
        if (point != null && point.features() != null) {
            addOrUpdateSource(IDConst.SOURCE_CJBUOY_ROUTE_POINT_ID, point);
            if (mMap.getStyle().getLayer(IDConst.LAYER_CJBUOY_ROUTE_POINT_ID) == null) {
                SymbolLayer layer = new SymbolLayer(IDConst.LAYER_CJBUOY_ROUTE_POINT_ID, IDConst.SOURCE_CJBUOY_ROUTE_POINT_ID);
                layer.setProperties(PropertyFactory.iconImage(IDConst.IMAGE_CJBUOY_ROUTE_DOT_ID));
                layer.setProperties(PropertyFactory.iconAllowOverlap(true));
                layer.setProperties(PropertyFactory.iconSize(1f));
                layer.setMinZoom(10f);
                layer.setMaxZoom(20f);
                mMap.getStyle().addLayerBelow(layer, IDConst.LAYER_CJBUOY_ROUTE_TEXT_ID);
                mLayers.add(layer);
            }
        }
        // Layers made in this call follow the stored flag too.
        setVisibility(layerVisible);
    }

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

    @Override
    public List<Feature> getFeature(LatLng latLng) {
        if (mMap == null || latLng == null) {
            return null;
        }
        PointF pointF = mMap.getProjection().toScreenLocation(latLng);
        // 4 x 4 px around the tap.
        RectF rectF = new RectF(pointF.x - 2, pointF.y - 2, pointF.x + 2, pointF.y + 2);
        return mMap.queryRenderedFeatures(rectF, getLayerIds());
    }

    /**
     * The 长江航标 under the tapped point, or null when none is hit or its data cannot be read.
     */
    public AnchorListBean getNavigationInfo(LatLng latLng) {
        List<Feature> features = getFeature(latLng);
        if (features == null || features.isEmpty()) {
            Logger.e(TAG, "feature:数据当前位置检测为空");
            return null;
        }
        Feature feature = features.get(0);
        if (feature == null || feature.properties() == null) {
            Logger.e(TAG, "feature:数据检测第一条数据为空");
            return null;
        }
        try {
            return new Gson().fromJson(feature.properties().toString(), AnchorListBean.class);
        } catch (Exception e) {
            Logger.e(TAG, "feature数据转换失败");
            return null;
        }
    }

    @Override
    public String[] getLayerIds() {
        return new String[]{IDConst.LAYER_CJBUOY_ROUTE_POINT_ID, IDConst.LAYER_CJBUOY_ROUTE_TEXT_ID};
    }
}
