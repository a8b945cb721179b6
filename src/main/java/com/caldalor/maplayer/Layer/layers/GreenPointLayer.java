/*
 * Plots bare positions as green dots. Each row is a longitude, latitude pair, and createGeoJson
 * turns the valid rows into point features without properties for a single symbol layer.
 * loadSubSource registers the dot image once. updateLayer refreshes the source, creates the layer
 * on first use under the STANDARD_SHIP layer and reapplies visibility. The dots cannot be picked
 * by a tap.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caldalor.architecture.utils.Log;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.base.IDConst;
import com.caldalor.maplayer.R;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 绿点图层：只有位置的船舶，每条数据为 [经度, 纬度]，画成一个绿点。
 */
public class GreenPointLayer extends AbstractLayer<List<Double>> {
    private static final String TAG = "GreenPointLayer";

    public GreenPointLayer(MapboxMap map, Context context) {
        this.mMap = map;
        this.mContext = context;
        init();
    }

    @Override
    protected boolean loadSubSource() {
        if (mMap == null || mMap.getStyle() == null) {
            Log.e(TAG, "绿点资源加载失败:Map或者Style为空");
            return false;
        }
        // Added only once per style, so repeated loads reuse the image.
        if (mMap.getStyle().getImage(IDConst.IMAGE_NET_SHIP_GREEN_DOT_ID) == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_dot_green);
            mMap.getStyle().addImage(IDConst.IMAGE_NET_SHIP_GREEN_DOT_ID, bitmap);
        }
        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<List<Double>> points) {
        // Null leaves the current dots in place, because updateLayer returns early on null; an
        // empty list clears them.
        if (points == null) {
            Log.d(TAG, "绿点json生成失败:数据为空");
            return null;
        }
        List<Feature> features = new ArrayList<>();
        for (List<Double> lonLat : points) {
            // Rows with fewer than two numbers or outside ±180 / ±90 are skipped.
            if (lonLat == null || lonLat.size() < 2 || lonLat.get(0) == null || lonLat.get(1) == null) {
                continue;
            }
            // The null checks above keep these unboxing reads from throwing. For example, [121.5,
            // 31.2] becomes a dot, while [200, 10] is dropped below.
            double lon = lonLat.get(0);
            double lat = lonLat.get(1);
            if (Math.abs(lon) > 180 || Math.abs(lat) > 90) {
                continue;
            }
            // No properties are attached because nothing is ever read back from these features.
            features.add(Feature.fromGeometry(Point.fromLngLat(lon, lat)));
        }
        List<FeatureCollection> collections = new ArrayList<>();
        collections.add(FeatureCollection.fromFeatures(features));
        return collections;
    }

    @Override
    protected void updateLayer(List<FeatureCollection> collections) {
        if (mMap == null || mMap.getStyle() == null || collections == null) {
            return;
        }
        FeatureCollection collection = collections.get(0);
        if (collection != null && collection.features() != null) {
            // The source is updated on every call; the layer is built only when missing.
            addOrUpdateSource(IDConst.SOURCE_GREEN_POINT_ID, collection);
            if (mMap.getStyle().getLayer(IDConst.LAYER_GREEN_POINT_ID) == null) {
                SymbolLayer layer = new SymbolLayer(IDConst.LAYER_GREEN_POINT_ID, IDConst.SOURCE_GREEN_POINT_ID);
                // All dots use one fixed image. Allowing overlap and ignoring placement means
                // every dot is drawn and none pushes other symbols, such as labels, out of the
                // way.
                layer.setProperties(PropertyFactory.iconImage(IDConst.IMAGE_NET_SHIP_GREEN_DOT_ID));
                layer.setProperties(PropertyFactory.iconAllowOverlap(true));
                layer.setProperties(PropertyFactory.iconIgnorePlacement(true));
                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                mMap.getStyle().addLayerBelow(layer, "STANDARD_SHIP");
                mLayers.add(layer);
            }
        }
        // Reapplied so a newly created layer matches the stored flag.
        setVisibility(layerVisible);
    }

    /**
     * Stores the flag for later updates and applies it to each layer held in mLayers.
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

    @Override
    public List<Feature> getFeature(LatLng latLng) {
        // Green points carry no data to pick.
        return null;
    }

    @Override
    public String[] getLayerIds() {
        return new String[]{IDConst.LAYER_GREEN_POINT_ID};
    }
}
