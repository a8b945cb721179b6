/*
 * Draws a list of collection entries on a Mapbox map as two symbol layers, one showing a
 * type-specific icon and one showing the entry name, and turns a tap back into the entry under it.
 * loadSubSource registers the icon images in the style under fixed ids. createGeoJson turns each
 * entry's WKT point into GeoJSON features whose properties carry the serialized entry plus the
 * icon id and label. updateLayer pushes collection 1 to the text source and collection 0 to the
 * icon source, creating each layer once. getCollectEntry queries those rendered layers and
 * deserializes the hit feature's properties back into a CollectEntry.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.caldalor.basemap.bean.Point;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.caldalor.maplayer.R;
import com.caldalor.maplayer.utils.LayerSimpleUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.log.Logger;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: Collection point layer
 */
public class CollectPointLayer extends AbstractLayer<CollectEntry> {

    private static final String TAG = "BuoyPointLayer";
    /**
     * Icon scale, set in createGeoJson to 1.5 on tablets and 1.0 otherwise, but only read when the
     * icon layer is first created in updateLayer, so a later value does not resize an existing
     * layer.
     */
    private float iconSize = 1.0f;

    public CollectPointLayer(MapboxMap map, Context context) {
        mMap = map;
        mContext = context;
        init();
    }

    /**
     * Registers each icon under the id that the features' icon-image property names, so the icon
     * layer can resolve it; an image already in the style is kept. Returns true.
     */
    @Override
    protected boolean loadSubSource() {
        //other
        Bitmap layer_yc = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_collection_poit_dd);
        if (mMap.getStyle().getImage("image_collection_other_id") == null) {
            mMap.getStyle().addImage("image_collection_other_id", layer_yc);
        }
        //fish
        if (mMap.getStyle().getImage("image_collection_fish_id") == null) {
            Bitmap layer_yq = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_collection_poit_yq);
            mMap.getStyle().addImage("image_collection_fish_id", layer_yq);
        }

        //incident
        if (mMap.getStyle().getImage("image_collection_incident_id") == null) {
            Bitmap layer_qt = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_collection_poit_qt);
            mMap.getStyle().addImage("image_collection_incident_id", layer_qt);
        }

        //selection box
        if (mMap.getStyle().getImage("image_xuanzhong_id") == null) {
            Bitmap layer_xuanzhong = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_select_box);
            mMap.getStyle().addImage("image_xuanzhong_id", layer_xuanzhong);
        }

        return true;
    }


    /**
     * Builds the point and text feature collections
     *
     * @param feature
     * @return
     */
    @Override
    protected List<FeatureCollection> createGeoJson(List<CollectEntry> feature) {
        if (isTablet()) {
            iconSize = 1.5f;
        } else {
            iconSize = 1.0f;
        }

        //point features
        List<com.mapbox.geojson.Feature> collectionPointFeatures = new ArrayList<>();
        //text features
        List<com.mapbox.geojson.Feature> collectionTextFeatures = new ArrayList<>();

        // Entries with an empty geometry string are skipped, so the output can hold fewer features
        // than the input; both collections come from the same entries and stay equal in length.
        for (CollectEntry item : feature) {
            String wkt = item.getGeom();
            if(LayerSimpleUtils.isEmpty(wkt)){
                continue;
            }
            // getPOINTWktToJson expects the form POINT(x y) with x as longitude; a malformed
            // string throws here and ends the whole build.
            Point pointWkt = getPOINTWktToJson(wkt);
            double lon = pointWkt.getX(); //longitude
            double lat = pointWkt.getY(); //latitude
            // Properties start as every serialized field of the entry, so getCollectEntry can
            // rebuild the entry from a tapped feature; the label and icon keys are added on top.
            JsonObject properties = new Gson().toJsonTree(item).getAsJsonObject();
            collectionPointFeatures.add(com.mapbox.geojson.Feature.fromGeometry(com.mapbox.geojson.Point.fromLngLat(lon, lat), properties));
            //text
            properties.addProperty("text-field", item.getName());
            int pointType = item.getPointType();

            // Type 1 and type 3 get their own images; every other value, including unknown ones,
            // falls back to the other image.
            if (pointType == 1) {
                //incident
                properties.addProperty("icon-image", "image_collection_incident_id");
            } else if (pointType == 3) {
                //fish
                properties.addProperty("icon-image", "image_collection_fish_id");
            } else {
                //other
                properties.addProperty("icon-image", "image_collection_other_id");
            }

            com.mapbox.geojson.Feature collectionFeature = com.mapbox.geojson.Feature.fromGeometry(com.mapbox.geojson.Point.fromLngLat(lon, lat), properties);
            collectionTextFeatures.add(collectionFeature);

        }

        // Order is fixed: index 0 holds the point features and index 1 the text features, and
        // updateLayer reads them by these indexes.
        List<FeatureCollection> collections = new ArrayList<>();
        //points
        collections.add(FeatureCollection.fromFeatures(collectionPointFeatures));
        //text
        collections.add(FeatureCollection.fromFeatures(collectionTextFeatures));

        return collections;
    }

    /**
     * The text layer is handled first because the icon layer is later inserted below it by id;
     * each source is updated on every call, while each layer is created only when the style lacks
     * it.
     */
    @Override
    protected void updateLayer(List<FeatureCollection> featureCollection) {
        //text layer
        FeatureCollection collectionTextFeatureCollections = featureCollection.get(1);
        if (collectionTextFeatureCollections != null && collectionTextFeatureCollections.features() != null) {
            addOrUpdateSource("source_collection_text_id", collectionTextFeatureCollections);
            // Labels go above a STANDARD_POI layer when the style has one, otherwise on top of all
            // layers; they appear only from zoom 5, while icons show from zoom 0.
            if (mMap.getStyle().getLayer("layer_collection_text_id") == null) {
                SymbolLayer layer = new SymbolLayer("layer_collection_text_id", "source_collection_text_id");
                layer.setProperties(PropertyFactory.textField(Expression.get("text-field")));
                layer.setProperties(PropertyFactory.textFont(new String[]{"Lantinghei Regular"}));
                // Text anchored at its top hangs below the point, while the icon anchored at its
                // bottom stands above it, so label and icon do not cover each other.
                layer.setProperties(PropertyFactory.textAnchor("top"));
                layer.setProperties(PropertyFactory.textColor(Color.parseColor("#212121")));
                layer.setProperties(PropertyFactory.textSize(textSize));
                layer.setMinZoom(5f);
                layer.setMaxZoom(20f);
                if(mMap.getStyle().getLayer("STANDARD_POI")!=null){
                    mMap.getStyle().addLayerAbove(layer, "STANDARD_POI");
                }else {
                    mMap.getStyle().addLayer(layer);
                }
                mLayers.add(layer);
            }
        }

        //icon layer
        FeatureCollection collectionFeatureCollections = featureCollection.get(0);
        if (collectionFeatureCollections != null && collectionFeatureCollections.features() != null) {
            addOrUpdateSource("source_collection_id", collectionFeatureCollections);
            if (mMap.getStyle().getLayer("layer_collection_id") == null) {
                SymbolLayer layer = new SymbolLayer("layer_collection_id", "source_collection_id");
                // Each feature picks its image through its icon-image property, which must match
                // an id registered in loadSubSource.
                layer.setProperties(PropertyFactory.iconImage(Expression.get("icon-image")));
                layer.setProperties(PropertyFactory.iconSize(iconSize));
                layer.setProperties(PropertyFactory.iconAllowOverlap(true));// show icons even when they overlap
                layer.setProperties(PropertyFactory.iconAnchor("bottom"));

                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                mMap.getStyle().addLayerBelow(layer, "layer_collection_text_id");
                mLayers.add(layer);
            }
        }

        // Reapplies the stored flag so layers created in this call follow the last setVisibility
        // value.
        setVisibility(layerVisible);
    }

    @Override
    public String[] getLayerIds() {
        // These ids limit the rendered-feature query in getFeature to this class's two layers.
        return new String[]{"layer_collection_id", "layer_collection_text_id"};
    }

    /**
     * Stores the flag and applies it to the layers in mLayers, which holds only layers added by
     * updateLayer; before the first update the list is empty, and the flag takes effect when the
     * layers are created.
     */
    public void setVisibility(boolean visible) {
        layerVisible = visible;
        for (Layer layer : mLayers) {
            if (layerVisible) {
                layer.setProperties(PropertyFactory.visibility("visible"));
            } else {
                layer.setProperties(PropertyFactory.visibility("none"));
            }
        }
    }


    /**
     * Parses a WKT POINT string into a point
     */
    public Point getPOINTWktToJson(String wkt) {
        String[] geom = wkt.split("\\(");
        String substring = geom[1].substring(0, geom[1].length() - 1);
        String[] point = substring.split(" ");
        Point geojsonPoint = new Point();
        geojsonPoint.setX(Double.parseDouble(point[0]));
        geojsonPoint.setY(Double.parseDouble(point[1]));
        return geojsonPoint;
    }

    /**
     * Queries the rendered features around the touched position
     *
     * @param touchPoint
     * @return
     */
    @Override
    public List<Feature> getFeature(LatLng touchPoint) {
        // Returns null rather than an empty list when the map or touch point is missing.
        if (mMap == null || touchPoint == null) {
            return null;
        }
        String[] layerListId = getLayerIds();
        PointF screenPoint = mMap.getProjection().toScreenLocation(touchPoint);
        float clickXPx = screenPoint.x;
        float clickYPx = screenPoint.y;
        // A 4 by 4 pixel box, two pixels each way from the tap, so only a symbol drawn right under
        // the touch is hit.
        RectF rectF = new RectF(clickXPx - 2.0f, clickYPx - 2.0f, clickXPx + 2.0f, clickYPx + 2.0f);
        return mMap.queryRenderedFeatures(rectF, layerListId);
    }

    /**
     * Collection entry at the touched position
     *
     * @param touchPoint
     * @return
     */
    public CollectEntry getCollectEntry(LatLng touchPoint) {
        // Only the first hit is used; when several symbols lie under the tap, the order returned
        // by queryRenderedFeatures decides which entry comes back.
        List<Feature> features = getFeature(touchPoint);
        if (features == null || features.isEmpty()) {
            Logger.e(TAG, "feature:\u6570\u636e\u5f53\u524d\u4f4d\u7f6e\u68c0\u6d4b\u4e3a\u7a7a" + ":" + touchPoint.getLatitude() + "," + touchPoint.getLongitude());
            return null;
        }
        Feature feature = features.get(0);
        if (feature == null || feature.properties() == null) {
            Logger.e(TAG, "feature:\u6570\u636e\u68c0\u6d4b\u7b2c\u4e00\u6761\u6570\u636e\u4e3a\u7a7a");
            return null;
        }
        try {
            String featureJsonStr = feature.properties().toString();
            // The properties came from serializing the entry, so Gson maps them back onto
            // CollectEntry fields, and by default it ignores keys with no matching field; any
            // parse failure is logged and yields null.
            return new Gson().fromJson(featureJsonStr, CollectEntry.class);
        } catch (Exception e) {
            Logger.e(TAG, "feature\u6570\u636e\u8f6c\u6362\u5931\u8d25");
            return null;
        }
    }


    /**
     * Whether the device is a tablet (large screen layout or diagonal of at least 7 inches)
     *
     * @return
     */
    private boolean isTablet() {
        // The large and xlarge screen-size classes count as tablets at once; otherwise the
        // physical diagonal decides.
        int layout = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (layout >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return true;
        }

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        float widthDpi = dm.xdpi;
        float heightDpi = dm.ydpi;
        // Pixels divided by physical dots per inch give inches: 1080 by 1920 pixels at 420 dpi
        // both ways gives about 2.57 and 4.57 inches, a 5.24 inch diagonal, so not a tablet.
        float widthInches = dm.widthPixels / widthDpi;
        float heightInches = dm.heightPixels / heightDpi;
        double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));

        if (diagonalInches >= 7.0) {
            return true;
        } else {
            return false;
        }
    }

}
