/*
 * Shows server-rendered ship distribution tiles. loadSubSource registers a raster source whose
 * tile URL is a WMS GetMap request, and the map fetches and draws those images itself. Data passed
 * in is ignored: createGeoJson returns an empty list, and updateLayer only creates the raster
 * layer over that source and applies visibility. The source must exist before updateLayer, since
 * the layer is bound to it by id.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;

import com.caldalor.architecture.BasePath;
import com.caldalor.architecture.utils.Log;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.base.IDConst;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.sources.RasterSource;
import com.mapbox.mapboxsdk.style.sources.TileSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 绿色栅格图层：服务端（geoserver WMS）按视野渲染的船舶分布瓦片。数据不经过客户端，
 * update 只负责建图层和设置显隐。
 */
public class GreenRasterLayer extends AbstractLayer<String> {
    private static final String TAG = "GreenRasterLayer";

    public GreenRasterLayer(MapboxMap map, Context context) {
        this.mMap = map;
        this.mContext = context;
        init();
    }

    @Override
    protected boolean loadSubSource() {
        if (mMap == null || mMap.getStyle() == null) {
            Log.e(TAG, "绿色栅格资源加载失败:Map或者Style为空");
            return false;
        }
        // Created once per style. The 256 tile size matches the width and height in the request,
        // so each returned image fills exactly one tile.
        if (mMap.getStyle().getSource(IDConst.SOURCE_GEREEN_RASTER_ID) == null) {
            RasterSource source = new RasterSource(IDConst.SOURCE_GEREEN_RASTER_ID,
                    new TileSet("green_tile", getTileUrl()), 256);
            mMap.getStyle().addSource(source);
        }
        return true;
    }

    /**
     * WMS GetMap in web mercator; the map fills {bbox-epsg-3857} for each 256 px tile.
     */
    private String getTileUrl() {
        // The map replaces {bbox-epsg-3857} with each tile's bounds in web mercator before
        // requesting it.
        return BasePath.BASE_URL + "geoserver/wms?service=WMS&version=1.1.1&request=GetMap"
                + "&layers=ship:green_point&styles=&format=image/png&transparent=true"
                + "&srs=EPSG:3857&width=256&height=256&bbox={bbox-epsg-3857}";
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<String> data) {
        // Empty rather than null, and never read by updateLayer.
        return new ArrayList<>();
    }

    @Override
    protected void updateLayer(List<FeatureCollection> collections) {
        // collections is not checked because it is never used here.
        if (mMap == null || mMap.getStyle() == null) {
            return;
        }
        if (mMap.getStyle().getLayer(IDConst.LAYER_GEREEN_RASTER_ID) == null) {
            RasterLayer layer = new RasterLayer(IDConst.LAYER_GEREEN_RASTER_ID, IDConst.SOURCE_GEREEN_RASTER_ID);
            layer.setMinZoom(0f);
            layer.setMaxZoom(20f);
            // Below the ship placeholder, so AIS ships draw over the raster.
            mMap.getStyle().addLayerBelow(layer, "STANDARD_SHIP");
            mLayers.add(layer);
        }
        // Reapplied on every update so the new layer follows the stored flag.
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
        // Raster tiles hold no features, so taps never pick anything here.
        return null;
    }

    @Override
    public String[] getLayerIds() {
        return new String[]{IDConst.LAYER_GEREEN_RASTER_ID};
    }
}
