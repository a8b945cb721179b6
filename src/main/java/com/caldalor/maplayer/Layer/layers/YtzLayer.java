package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.caldalor.architecture.utils.Log;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.base.IDConst;
import com.caldalor.maplayer.Layer.bean.YtzBuoy;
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
 * 应急助标图层：应急助航标志图标，放大后在下方显示名称。
 */
public class YtzLayer extends AbstractLayer<YtzBuoy> {
    private static final String TAG = "YtzLayer";
    private static final String SOURCE_YTZ_ID = "source_ytz_id";
    private static final String SOURCE_YTZ_TEXT_ID = "source_ytz_text_id";
    private static final String LAYER_YTZ_ID = "layer_ytz_id";
    private static final String LAYER_YTZ_TEXT_ID = "layer_ytz_text_id";

    public YtzLayer(MapboxMap map, Context context) {
        this.mMap = map;
        this.mContext = context;
        init();
    }

    @Override
    protected boolean loadSubSource() {
        if (mMap == null || mMap.getStyle() == null) {
            Log.e(TAG, "加载应急助标资源文件失败:Map或者Style为空");
            return false;
        }
        if (mMap.getStyle().getImage(IDConst.IMAGE_HANGBIAO_ID) == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_hangbiao);
            mMap.getStyle().addImage(IDConst.IMAGE_HANGBIAO_ID, bitmap);
        }
        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<YtzBuoy> list) {
        if (list == null) {
            Log.d(TAG, "应急助标json生成失败:数据为空");
            return null;
        }
        List<Feature> pointFeatures = new ArrayList<>();
        List<Feature> textFeatures = new ArrayList<>();
        Gson gson = new Gson();
        for (YtzBuoy item : list) {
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
            addOrUpdateSource(SOURCE_YTZ_TEXT_ID, text);
            if (mMap.getStyle().getLayer(LAYER_YTZ_TEXT_ID) == null) {
                SymbolLayer layer = new SymbolLayer(LAYER_YTZ_TEXT_ID, SOURCE_YTZ_TEXT_ID);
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
            addOrUpdateSource(SOURCE_YTZ_ID, point);
            if (mMap.getStyle().getLayer(LAYER_YTZ_ID) == null) {
                SymbolLayer layer = new SymbolLayer(LAYER_YTZ_ID, SOURCE_YTZ_ID);
                layer.setProperties(PropertyFactory.iconImage(IDConst.IMAGE_HANGBIAO_ID));
                layer.setProperties(PropertyFactory.iconAllowOverlap(true));
                layer.setProperties(PropertyFactory.iconAnchor("bottom"));
                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                mMap.getStyle().addLayerBelow(layer, LAYER_YTZ_TEXT_ID);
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
        return new String[]{LAYER_YTZ_ID, LAYER_YTZ_TEXT_ID};
    }
}
