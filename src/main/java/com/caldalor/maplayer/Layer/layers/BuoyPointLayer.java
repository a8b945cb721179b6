package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.caldalor.architecture.utils.Log;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.base.IDConst;
import com.caldalor.maplayer.Layer.bean.BuoyEntry;
import com.caldalor.maplayer.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 航标图层：航标图标，放大后在下方显示航标名称。
 */
public class BuoyPointLayer extends AbstractLayer<BuoyEntry> {
    private static final String TAG = "BuoyPointLayer";

    public BuoyPointLayer(MapboxMap map, Context context) {
        this.mMap = map;
        this.mContext = context;
        init();
    }

    @Override
    protected boolean loadSubSource() {
        if (mMap == null || mMap.getStyle() == null) {
            Log.e(TAG, "加载航标资源文件失败:Map或者Style为空");
            return false;
        }
        if (mMap.getStyle().getImage(IDConst.IMAGE_BUOY_POINT) == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_buoy);
            mMap.getStyle().addImage(IDConst.IMAGE_BUOY_POINT, bitmap);
        }
        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<BuoyEntry> list) {
        if (list == null) {
            Log.d(TAG, "航标json生成失败:数据为空");
            return null;
        }
        List<Feature> pointFeatures = new ArrayList<>();
        List<Feature> textFeatures = new ArrayList<>();
        Gson gson = new Gson();
        for (BuoyEntry item : list) {
            // Null entries and positions outside ±90 / ±180 are skipped.
            if (item == null || Math.abs(item.getLat()) > 90 || Math.abs(item.getLon()) > 180) {
                continue;
            }
            Point point = Point.fromLngLat(item.getLon(), item.getLat());
            pointFeatures.add(Feature.fromGeometry(point, gson.toJsonTree(item).getAsJsonObject()));
            JsonObject text = new JsonObject();
            text.addProperty("text-field", item.getName());
            textFeatures.add(Feature.fromGeometry(point, text));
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
            return;
        }
        FeatureCollection text = collections.get(1);
        if (text != null && text.features() != null) {
            addOrUpdateSource(IDConst.SOURCE_BUOY_POINT_NAME, text);
            if (mMap.getStyle().getLayer(IDConst.LAYER_BUOY_POINT_NAME) == null) {
                SymbolLayer layer = new SymbolLayer(IDConst.LAYER_BUOY_POINT_NAME, IDConst.SOURCE_BUOY_POINT_NAME);
                layer.setProperties(PropertyFactory.textField(Expression.get("text-field")));
                layer.setProperties(PropertyFactory.textFont(new String[]{"Lantinghei Regular"}));
                layer.setProperties(PropertyFactory.textAnchor("top"));
                layer.setProperties(PropertyFactory.textOffset(new Float[]{0f, 1f}));
                layer.setProperties(PropertyFactory.textColor(Color.parseColor("#212121")));
                layer.setProperties(PropertyFactory.textHaloColor("#ffffff"));
                layer.setProperties(PropertyFactory.textHaloWidth(1f));
                layer.setProperties(PropertyFactory.textSize(textSize));
                layer.setMinZoom(10f);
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
            addOrUpdateSource(IDConst.SOURCE_BUOY_POINT, point);
            if (mMap.getStyle().getLayer(IDConst.LAYER_BUOY_POINT) == null) {
                SymbolLayer layer = new SymbolLayer(IDConst.LAYER_BUOY_POINT, IDConst.SOURCE_BUOY_POINT);
                layer.setProperties(PropertyFactory.iconImage(IDConst.IMAGE_BUOY_POINT));
                layer.setProperties(PropertyFactory.iconAllowOverlap(true));
                layer.setProperties(PropertyFactory.iconAnchor("bottom"));
                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                mMap.getStyle().addLayerBelow(layer, IDConst.LAYER_BUOY_POINT_NAME);
                mLayers.add(layer);
            }
        }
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
        return null;
    }

    @Override
    public String[] getLayerIds() {
        return new String[]{IDConst.LAYER_BUOY_POINT, IDConst.LAYER_BUOY_POINT_NAME};
    }
}
