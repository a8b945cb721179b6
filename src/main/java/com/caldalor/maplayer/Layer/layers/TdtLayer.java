/*
 * Registers three raster tile sources from one tile service, each built from a type code passed to
 * getTdtUrl, and stacks three raster layers on them so a text layer sits above whichever of two
 * base layers is shown. loadSubSource must have added the sources before updateLayer builds layers
 * that refer to them by id. The flags layerVisible and isWX are the only state, and updateLayer
 * and setVisibility both overwrite them. setVisibility then shows one base layer plus the text
 * layer, or hides everything.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;

import com.caldalor.architecture.utils.Log;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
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
 * 类说明：天地图图层
 */
public class TdtLayer extends AbstractLayer<String> {
    private static final String TAG = "TdtLayer";
    /**
     * Starts false, so the layers stay hidden until a caller passes true.
     */
    private boolean layerVisible = false;
    /**
     * Chooses the base layer shown while visible: true shows layer_tdt_wx_id, false shows
     * layer_tdt_id.
     */
    private boolean isWX = false;

    public TdtLayer(MapboxMap map, Context context) {
        this.mMap = map;
        this.mContext = context;
        // Map and context are assigned before init() runs, so init already sees both fields.
        init();
    }

    @Override
    public boolean loadSubSource() {
        // Returns false and adds nothing when either the map or its style is missing.
        if (mMap == null || mMap.getStyle() == null) {
            Log.e(TAG, "加载天地图资源失败");
            return false;
        }
        // Each source is added only if its id is absent, so a repeat call on the same style adds
        // nothing. The two base sources use tile size 128 and the text source uses 256.
        if (mMap.getStyle().getSource("source_tdt_id") == null) {
            RasterSource tdtSource = new RasterSource("source_tdt_id",
                new TileSet("tdt_tile", getTdtUrl("vec_w")), 128);
            mMap.getStyle().addSource(tdtSource);
        }
        if (mMap.getStyle().getSource("source_tdt_wx_id") == null) {
            RasterSource tdtSource = new RasterSource("source_tdt_wx_id",
                new TileSet("tdt_tile", getTdtUrl("img_w")), 128);
            mMap.getStyle().addSource(tdtSource);
        }
        if (mMap.getStyle().getSource("source_tdt_chinese_id") == null) {
            RasterSource tdtSource = new RasterSource("source_tdt_chinese_id",
                new TileSet("tdt_tile", getTdtUrl("cva_w")), 256);
            mMap.getStyle().addSource(tdtSource);
        }
        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<String> data) {
        return new ArrayList<>();
    }

    /**
     * Stores both flags, then runs the overridden updateLayer with an empty list; that method
     * never reads its argument, because these layers draw from raster sources rather than GeoJSON.
     */
    public void updateLayer(boolean isVisible, boolean isWX) {
        layerVisible = isVisible;
        this.isWX = isWX;
        List<FeatureCollection> data = new ArrayList<>();
        updateLayer(data);
    }

    @Override
    protected void updateLayer(List<FeatureCollection> data) {
        //设置中文共同的图层，方便文字显示在栅格显示的图层上层。
        RasterLayer rasterLayer;
        // The order of creation sets the stacking. The text layer goes below STANDARD_MAP, and
        // each base layer is then inserted directly below the text layer, giving layer_tdt_id,
        // layer_tdt_wx_id, layer_tdt_chinese_id from bottom to top. Only layers created here enter
        // mLayers, so setVisibility reaches just those.
        rasterLayer = mMap.getStyle().getLayerAs("layer_tdt_chinese_id");
        if (rasterLayer == null) {
            rasterLayer = new RasterLayer("layer_tdt_chinese_id", "source_tdt_chinese_id");
            mMap.getStyle().addLayerBelow(rasterLayer, "STANDARD_MAP");
            mLayers.add(rasterLayer);
        }
        rasterLayer = mMap.getStyle().getLayerAs("layer_tdt_id");
        if (rasterLayer == null) {
            rasterLayer = new RasterLayer("layer_tdt_id", "source_tdt_id");
            mMap.getStyle().addLayerBelow(rasterLayer, "layer_tdt_chinese_id");
            mLayers.add(rasterLayer);
        }

        rasterLayer = mMap.getStyle().getLayerAs("layer_tdt_wx_id");
        if (rasterLayer == null) {
            rasterLayer = new RasterLayer("layer_tdt_wx_id", "source_tdt_wx_id");
            mMap.getStyle().addLayerBelow(rasterLayer, "layer_tdt_chinese_id");
            mLayers.add(rasterLayer);
        }
        // Applies the stored flags, so a rebuilt layer matches the last requested visibility.
        setVisibility(layerVisible, isWX);
    }

    private String getTdtUrl(String type) {
        // The type code fills T, and the map fills {x}, {y} and {z} for each tile, with the zoom
        // going into l.
        return "http://t2.tianditu.gov.cn/DataServer?T=" + type + "&x={x}&y={y}&l={z}&tk=YOUR_TIANDITU_KEY";
    }

    public void setVisibility(boolean isVisible, boolean isWX) {
        layerVisible = isVisible;
        this.isWX = isWX;
        // Trace: with isVisible true and isWX true, every layer is set VISIBLE and then
        // layer_tdt_id is set back to NONE, leaving the wx and text layers shown. With isVisible
        // false, every layer is set NONE whatever isWX holds.
        for (Layer layer : mLayers) {
            if (!layerVisible) {
                layer.setProperties(PropertyFactory.visibility(Property.NONE));
                continue;
            }
            layer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            if (isWX && layer.getId().equals("layer_tdt_id")) {
                layer.setProperties(PropertyFactory.visibility(Property.NONE));
                continue;
            }
            if (!isWX && layer.getId().equals("layer_tdt_wx_id")) {
                layer.setProperties(PropertyFactory.visibility(Property.NONE));
            }
        }

    }

    @Override
    public String[] getLayerIds() {
        return new String[]{"layer_tdt_id", "layer_tdt_wx_id", "layer_tdt_chinese_id"};
    }

    @Override
    public List<Feature> getFeature(LatLng latLng) {
        // Returns null rather than features, so callers must handle null.
        return null;
    }
}
