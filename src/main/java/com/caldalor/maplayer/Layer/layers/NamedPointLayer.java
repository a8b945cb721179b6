/*
 * Turns a list of AnchorListBean records into two map layers: icons, and names drawn just under
 * each icon. createGeoJson parses each record's WKT point into a pair of features that both carry
 * the record's fields, returning the icons at index 0 and the names at index 1. updateLayer pushes
 * them into their sources and builds the two symbol layers only once, the name layer first so the
 * icon layer can be slotted directly below it. Subclasses supply only the ids, icon resource, log
 * tag and zoom thresholds, and a tap is resolved by querying both layers and reading the hit back
 * into an AnchorListBean.
 */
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
 * Points of interest from the POI service (AnchorListBean rows): an icon with the name below it,
 * each kind under its own source, layer and image ids.
 */
public abstract class NamedPointLayer extends AbstractLayer<AnchorListBean> {
    /**
     * Log tag for every message this layer writes.
     */
    private final String tag;
    /** The kind's name in log lines, e.g. 测站. */
    private final String kind;
    /**
     * Drawable resource id, decoded into the style image registered under imageId.
     */
    private final int icon;
    private final String imageId;
    private final String pointSourceId;
    private final String pointLayerId;
    private final String textSourceId;
    private final String textLayerId;
    /**
     * Icons are hidden below this zoom; textMinZoom does the same for names, so names can appear
     * at a different zoom than icons.
     */
    private final float pointMinZoom;
    private final float textMinZoom;

    protected NamedPointLayer(MapboxMap map, Context context, String tag, String kind, int icon, String imageId,
                              String pointSourceId, String pointLayerId, float pointMinZoom,
                              String textSourceId, String textLayerId, float textMinZoom) {
        // Every field is assigned before init() so any override it reaches already sees the ids,
        // icon and zooms.
        this.mMap = map;
        this.mContext = context;
        this.tag = tag;
        this.kind = kind;
        this.icon = icon;
        this.imageId = imageId;
        this.pointSourceId = pointSourceId;
        this.pointLayerId = pointLayerId;
        this.pointMinZoom = pointMinZoom;
        this.textSourceId = textSourceId;
        this.textLayerId = textLayerId;
        this.textMinZoom = textMinZoom;
        init();
    }

    @Override
    protected boolean loadSubSource() {
        // Returning false reports that the image could not be registered because there is no map
        // or style yet.
        if (mMap == null || mMap.getStyle() == null) {
            Log.e(tag, kind + "资源加载失败:Map或者Style为空");
            return false;
        }
        // The bitmap is decoded and added only when the style lacks the image, so repeated loads
        // reuse the one already registered.
        if (mMap.getStyle().getImage(imageId) == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), icon);
            mMap.getStyle().addImage(imageId, bitmap);
        }
        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<AnchorListBean> beans) {
        // A null list yields null, while an empty list yields two empty collections that
        // updateLayer still pushes into both sources.
        if (beans == null) {
            Log.d(tag, kind + "json生成失败:数据为空");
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
            // A position that is not a POINT, such as a LINESTRING, gets no marker and is passed
            // over without a log line.
            if (LayerSimpleUtils.isEmpty(position) || !position.startsWith("POINT")) {
                continue;
            }
            // A parse failure drops only this bean; the rest of the list is still drawn.
            try {
                PointObject pointObject = wkt.getPOINTWktToJson(position, 0);
                Point point = Point.fromLngLat(pointObject.getX(), pointObject.getY());
                // Both features carry the bean's fields, so a hit on either gives the bean back.
                JsonObject properties = gson.toJsonTree(bean).getAsJsonObject();
                pointFeatures.add(Feature.fromGeometry(point, properties));
                // A second tree is built so the text-field property lands only on the name feature
                // and not on the icon feature.
                JsonObject textProperties = gson.toJsonTree(bean).getAsJsonObject();
                // The name layer reads this property through Expression.get("text-field").
                textProperties.addProperty("text-field", bean.getName());
                textFeatures.add(Feature.fromGeometry(point, textProperties));
            } catch (Exception e) {
                Log.e(tag, kind + "坐标解析失败:" + e.getMessage());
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
            Log.e(tag, kind + "数据错误,更新失败");
            return;
        }
        // The name layer goes above STANDARD_POI first, the icon layer is then put below it.
        FeatureCollection text = collections.get(1);
        // Layer creation is guarded by an id lookup, so later calls only refresh the source and
        // keep the existing layer and its place in the stack.
        if (text != null && text.features() != null) {
            addOrUpdateSource(textSourceId, text);
            if (mMap.getStyle().getLayer(textLayerId) == null) {
                SymbolLayer layer = new SymbolLayer(textLayerId, textSourceId);
                layer.setProperties(PropertyFactory.textField(Expression.get("text-field")));
                layer.setProperties(PropertyFactory.textFont(new String[]{"Lantinghei Regular"}));
                layer.setProperties(PropertyFactory.textAnchor("top"));
                layer.setProperties(PropertyFactory.textOffset(new Float[]{0f, 1f}));
                layer.setProperties(PropertyFactory.textColor(Color.parseColor("#212121")));
                layer.setProperties(PropertyFactory.textHaloColor("#ffffff"));
                layer.setProperties(PropertyFactory.textHaloWidth(1f));
                // textSize is the inherited size field, applied only when the layer is first made;
                // later calls here do not reapply it.
                layer.setProperties(PropertyFactory.textSize(textSize));
                layer.setMinZoom(textMinZoom);
                layer.setMaxZoom(20f);
                // With a style layer named STANDARD_POI the names sit right above it; otherwise
                // the layer goes on top of the stack.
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
                // Overlap is allowed so every icon is drawn even when markers crowd together.
                layer.setProperties(PropertyFactory.iconAllowOverlap(true));
                layer.setProperties(PropertyFactory.iconSize(1f));
                layer.setMinZoom(pointMinZoom);
                layer.setMaxZoom(20f);
                // This relies on the name layer already existing, which the block above ensures on
                // the first call, putting icons directly under their names.
                mMap.getStyle().addLayerBelow(layer, textLayerId);
                mLayers.add(layer);
            }
        }
        // Layers made in this call follow the stored flag too.
        setVisibility(layerVisible);
    }

    /**
     * Stores the flag and applies it to every layer this instance created; layers built later pick
     * it up at the end of updateLayer.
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
        // Without a map there is no projection to convert the tap, so null rather than an empty
        // list is returned.
        if (mMap == null || latLng == null) {
            return null;
        }
        PointF pointF = mMap.getProjection().toScreenLocation(latLng);
        // 4 x 4 px around the tap.
        RectF rectF = new RectF(pointF.x - 2, pointF.y - 2, pointF.x + 2, pointF.y + 2);
        // Only this layer's icon and name layers are queried, so features of other layers under
        // the tap are ignored.
        return mMap.queryRenderedFeatures(rectF, getLayerIds());
    }

    /**
     * The point under the tap, or null when none is hit or its data cannot be read.
     */
    public AnchorListBean getNavigationInfo(LatLng latLng) {
        List<Feature> features = getFeature(latLng);
        if (features == null || features.isEmpty()) {
            Logger.e(tag, "feature:数据当前位置检测为空");
            return null;
        }
        // The first rendered hit wins; an icon and its name carry the same bean fields, so either
        // gives the same record.
        Feature feature = features.get(0);
        if (feature == null || feature.properties() == null) {
            Logger.e(tag, "feature:数据检测第一条数据为空");
            return null;
        }
        try {
            // The properties are the bean as Gson serialized it in createGeoJson, so parsing them
            // rebuilds the record.
            return new Gson().fromJson(feature.properties().toString(), AnchorListBean.class);
        } catch (Exception e) {
            Logger.e(tag, "feature数据转换失败");
            return null;
        }
    }

    @Override
    public String[] getLayerIds() {
        // The order here only filters the query; drawing order is set in updateLayer.
        return new String[]{pointLayerId, textLayerId};
    }
}
