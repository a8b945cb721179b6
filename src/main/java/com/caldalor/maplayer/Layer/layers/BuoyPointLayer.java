/*
 * Draws a list of point entries as an icon layer plus a name layer. The icon image, log wording
 * and all source and layer ids come from the constructor, so subclasses reuse the same logic for
 * other marker kinds. loadSubSource registers the icon bitmap on the style once, createGeoJson
 * builds an icon collection and a name collection from the same positions, and updateLayer feeds
 * them to their sources and creates the two style layers on first use. The name layer is created
 * before the icon layer because the icons are inserted beneath it.
 */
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
 * 航标图层：航标图标，放大后在下方显示航标名称。其他同形的标志（如应急助标）换用自己的图标和 id。
 */
public class BuoyPointLayer<T extends BuoyEntry> extends AbstractLayer<T> {
    /**
     * Log tag given by the constructor, so each subclass logs under its own name.
     */
    private final String tag;
    /** The kind's name in log lines, e.g. 航标. */
    private final String kind;
    /**
     * Resource id decoded into the icon bitmap when the style lacks imageId.
     */
    private final int icon;
    /**
     * Style image id. The bitmap is added only when the style holds no image with this id, so
     * kinds that share an id also share whichever bitmap was added first.
     */
    private final String imageId;
    private final String pointSourceId;
    private final String pointLayerId;
    private final String textSourceId;
    private final String textLayerId;

    /**
     * Default buoy setup: passes the buoy icon and buoy ids to the full constructor.
     */
    public BuoyPointLayer(MapboxMap map, Context context) {
        this(map, context, "BuoyPointLayer", "航标", R.mipmap.icon_buoy, IDConst.IMAGE_BUOY_POINT,
                IDConst.SOURCE_BUOY_POINT, IDConst.LAYER_BUOY_POINT, IDConst.SOURCE_BUOY_POINT_NAME, IDConst.LAYER_BUOY_POINT_NAME);
    }

    /**
     * All fields are set before init() so that anything it triggers sees the right ids and icon.
     */
    protected BuoyPointLayer(MapboxMap map, Context context, String tag, String kind, int icon, String imageId,
                             String pointSourceId, String pointLayerId, String textSourceId, String textLayerId) {
        this.mMap = map;
        this.mContext = context;
        this.tag = tag;
        this.kind = kind;
        this.icon = icon;
        this.imageId = imageId;
        this.pointSourceId = pointSourceId;
        this.pointLayerId = pointLayerId;
        this.textSourceId = textSourceId;
        this.textLayerId = textLayerId;
        init();
    }

    @Override
    protected boolean loadSubSource() {
        if (mMap == null || mMap.getStyle() == null) {
            Log.e(tag, "加载" + kind + "资源文件失败:Map或者Style为空");
            return false;
        }
        // Checked against the current style, so a style without the image gets it again, while
        // repeated loads on the same style decode the bitmap only once.
        if (mMap.getStyle().getImage(imageId) == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), icon);
            mMap.getStyle().addImage(imageId, bitmap);
        }
        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<T> list) {
        // A null list gives null, which updateLayer ignores; an empty list gives two empty
        // collections.
        if (list == null) {
            Log.d(tag, kind + "json生成失败:数据为空");
            return null;
        }
        List<Feature> pointFeatures = new ArrayList<>();
        List<Feature> textFeatures = new ArrayList<>();
        // Gson copies every field of the entry into the icon feature's properties, so the whole
        // entry travels with the feature.
        Gson gson = new Gson();
        for (T item : list) {
            // Null entries and positions outside ±90 / ±180 are skipped.
            if (item == null || Math.abs(item.getLat()) > 90 || Math.abs(item.getLon()) > 180) {
                continue;
            }
            // One Point object feeds both features, keeping each name at its icon's position.
            Point point = Point.fromLngLat(item.getLon(), item.getLat());
            pointFeatures.add(Feature.fromGeometry(point, gson.toJsonTree(item).getAsJsonObject()));
            // Names get their own feature whose only property is text-field, which the name layer
            // reads.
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
        // Names are handled first so their layer exists when the icon layer is inserted beneath
        // it.
        FeatureCollection text = collections.get(1);
        if (text != null && text.features() != null) {
            addOrUpdateSource(textSourceId, text);
            if (mMap.getStyle().getLayer(textLayerId) == null) {
                SymbolLayer layer = new SymbolLayer(textLayerId, textSourceId);
                layer.setProperties(PropertyFactory.textField(Expression.get("text-field")));
                layer.setProperties(PropertyFactory.textFont(new String[]{"Lantinghei Regular"}));
                // A top anchor with a one-em downward offset puts the name just below the point,
                // while the icon is anchored at its bottom and stands above the point, so the two
                // do not overlap.
                layer.setProperties(PropertyFactory.textAnchor("top"));
                layer.setProperties(PropertyFactory.textOffset(new Float[]{0f, 1f}));
                layer.setProperties(PropertyFactory.textColor(Color.parseColor("#212121")));
                layer.setProperties(PropertyFactory.textHaloColor("#ffffff"));
                layer.setProperties(PropertyFactory.textHaloWidth(1f));
                layer.setProperties(PropertyFactory.textSize(textSize));
                // Names show only from zoom 10; icons show at every zoom.
                layer.setMinZoom(10f);
                layer.setMaxZoom(20f);
                // Names go above STANDARD_POI when that layer exists, otherwise on top of the
                // style.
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
            addOrUpdateSource(pointSourceId, point);
            if (mMap.getStyle().getLayer(pointLayerId) == null) {
                SymbolLayer layer = new SymbolLayer(pointLayerId, pointSourceId);
                layer.setProperties(PropertyFactory.iconImage(imageId));
                // Overlap is allowed so icons stay drawn when entries crowd together.
                layer.setProperties(PropertyFactory.iconAllowOverlap(true));
                layer.setProperties(PropertyFactory.iconAnchor("bottom"));
                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                // Inserted below the name layer so names draw over the icons.
                mMap.getStyle().addLayerBelow(layer, textLayerId);
                mLayers.add(layer);
            }
        }
        // New layers start visible, so the stored flag is reapplied after each update.
        setVisibility(layerVisible);
    }

    public void setVisibility(boolean visible) {
        // The flag is stored first so layers created by a later updateLayer follow it.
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
        // No hit testing: taps never yield features from this layer.
        return null;
    }

    @Override
    public String[] getLayerIds() {
        // Returns the ids given to the constructor, whether or not the layers exist yet.
        return new String[]{pointLayerId, textLayerId};
    }
}
