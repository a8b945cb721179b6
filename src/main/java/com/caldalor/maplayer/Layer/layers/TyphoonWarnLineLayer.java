/*
 * Draws two fixed polylines, labelled in their properties as the 24-hour and 48-hour warning
 * lines, in one red semi-transparent line layer. createGeoJson ignores its input and parses a
 * built-in GeoJSON string. updateLayer loads that string's features into a source and adds the
 * layer once. updateLayer(boolean) and setVisibility only change the visibility of layers already
 * in mLayers. Both paths read layerVisible, so a visibility chosen before the layer exists is
 * applied when updateLayer creates it.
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
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;

import java.util.ArrayList;
import java.util.List;

import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth;

/**
 * @desc 台风警戒线设置
 */
public class TyphoonWarnLineLayer extends AbstractLayer<String> {
    private static final String TAG = "TyphoonWarnLineLayer";
    /**
     * Starts true, so the lines show as soon as they are created.
     */
    private boolean layerVisible = true;

    public TyphoonWarnLineLayer(MapboxMap map, Context context) {
        this.mMap = map;
        this.mContext = context;
        init();
    }

    @Override
    public boolean loadSubSource() {
        // Checks only the map and its style; there are no images or sources to preload, because
        // createGeoJson supplies the data.
        if (mMap == null || mMap.getStyle() == null) {
            Log.e(TAG, "加载24小时警戒线资源失败");
            return false;
        }
        return true;
    }


    @Override
    protected List<FeatureCollection> createGeoJson(List<String> data) {
        List<FeatureCollection> collections = new ArrayList<>();
        // Coordinates are longitude-first pairs. The first line runs through six vertices from
        // [127, 34] to [105, 0], the second through four vertices from [132, 34] to [105, 0], so
        // both end at the same point. Their type property holds 24 or 48.
        String lineStr = "{\n" +
                "  type: \"FeatureCollection\",\n" +
                "  features: [\n" +
                "    {\n" +
                "      type: \"Feature\",\n" +
                "      properties: {\n" +
                "        type: 24,\n" +
                "        name: \"24小时警戒线\"\n" +
                "      },\n" +
                "      geometry: {\n" +
                "        type: \"LineString\",\n" +
                "        coordinates: [\n" +
                "          [127, 34],\n" +
                "          [127, 22],\n" +
                "          [119, 18],\n" +
                "          [119, 11],\n" +
                "          [113, 4.5],\n" +
                "          [105, 0]\n" +
                "        ]\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      type: \"Feature\",\n" +
                "      properties: {\n" +
                "        type: 48,\n" +
                "        name: \"48小时警戒线\"\n" +
                "      },\n" +
                "      geometry: {\n" +
                "        type: \"LineString\",\n" +
                "        coordinates: [\n" +
                "          [132, 34],\n" +
                "          [132, 15],\n" +
                "          [120, 0],\n" +
                "          [105, 0]\n" +
                "        ]\n" +
                "      }\n" +
                "    }\n" +
                "  ]\n" +
                "}";
        // One collection holding both features; updateLayer reads only index 0.
        collections.add(FeatureCollection.fromJson(lineStr));
        return collections;
    }

    /**
     * Shows or hides the lines already drawn.
     */
    public void updateLayer(boolean layerVisible) {
        this.layerVisible = layerVisible;
        setVisibility(layerVisible);
    }

    @Override
    protected void updateLayer(List<FeatureCollection> featureCollections) {
        // An empty list returns before the style is touched.
        if (featureCollections.isEmpty()) {
            return;
        }
        FeatureCollection featureCollection;
        featureCollection = featureCollections.get(0);
        if (featureCollection != null && featureCollection.features() != null) {
            // The source and the layer share one id. The layer is built only once, and later calls
            // only replace the source data.
            addOrUpdateSource("OWN_TYPHOON_WARN_LAYER", featureCollection);
            if ((mMap.getStyle().getLayer("OWN_TYPHOON_WARN_LAYER") == null)) {
                LineLayer lineLayer = new LineLayer("OWN_TYPHOON_WARN_LAYER", "OWN_TYPHOON_WARN_LAYER");
                lineLayer.setProperties(lineColor("#ff0000"));
                lineLayer.setProperties(lineWidth(3f));
                // Drawn red, 3 wide, at 0.4 opacity, across zoom 0 to 20.
                lineLayer.setProperties(lineOpacity(0.4f));
                lineLayer.setMinZoom(0);
                lineLayer.setMaxZoom(20);
                mMap.getStyle().addLayer(lineLayer);
                mLayers.add(lineLayer);
            }
        }
        // Reapplies the stored flag, so a newly created layer follows an earlier setVisibility
        // call.
        setVisibility(layerVisible);
    }

    public void setVisibility(boolean isVisible) {
        layerVisible = isVisible;
        // Only layers this instance added to mLayers are changed; before updateLayer has created
        // the layer, this just records the flag.
        for (Layer layer : mLayers) {
            if (layerVisible) {
                layer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            } else {
                layer.setProperties(PropertyFactory.visibility(Property.NONE));
            }
        }
    }


    @Override
    public String[] getLayerIds() {
        return new String[]{"OWN_TYPHOON_WARN_LAYER"};
    }

    @Override
    public List<Feature> getFeature(LatLng latLng) {
        // Returns null rather than features, so callers must handle null.
        return null;
    }
}
