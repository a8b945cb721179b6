/*
 * Shows AIS ships as icons on a Mapbox map. loadSubSource registers two icon images in the style.
 * createGeoJson turns each ship with valid coordinates into two point features that carry the
 * ship's own fields plus an icon name and its heading. updateLayer writes these features to two
 * sources, each drawn by its own symbol layer, and the second layer is limited to low zoom.
 * getFeature finds rendered ship features in a small box around a position, and getShipFeature
 * turns the first hit back into an AisShip; the layerVisible flag carries the chosen visibility
 * across updates.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.RectF;

import com.caldalor.basemap.bean.AisShip;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.R;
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
 * 显示船只数据
 */
public class SimpleShipLayer extends AbstractLayer<AisShip> {

    private String TAG = "SimpleShipLayer";
    /**
     * Holds the last decoded icon bitmap and is used only while registering images.
     */
    private Bitmap bitmap;

    public SimpleShipLayer(MapboxMap map, Context context) {
        this.mMap = map;
        this.mContext = context;
        // Layers start visible, and updateLayer reapplies this flag after each update.
        layerVisible = true;
        init();
    }

    @Override
    public boolean loadSubSource() {
        // Each image is decoded and added only when the style lacks it, so repeated calls do not
        // decode it again.
        if (mMap.getStyle().getImage("image_net_ship_green_dot_id") == null){
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_dot_green);
            mMap.getStyle().addImage("image_net_ship_green_dot_id", bitmap);
        }
        if (mMap.getStyle().getImage("image_net_ship_lucency_dot_id") == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_ship_rectangle);
            mMap.getStyle().addImage("image_net_ship_lucency_dot_id", bitmap);
        }
        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<AisShip> list) {
        // An empty list yields null, which updateLayer treats as nothing to draw.
        if (list.isEmpty())
            return null;

        List<Feature> lucencyFeature = new ArrayList<>(),
                greenFeature = new ArrayList<>();
        List<AisShip> shipList = list;
        // Every valid ship gives two features at the same point, one in each collection, so both
        // lists keep the same length and order.
        for (AisShip ship : shipList) {
            if (!isShip(ship)) {
                continue;
            }
            // The properties are the ship serialized by Gson, which lets getShipFeature rebuild an
            // AisShip from them. The symbol layers' expressions read the icon-image and
            // icon-rotate keys.
            JsonObject lucencyProperties = new Gson().toJsonTree(ship).getAsJsonObject();
            lucencyProperties.addProperty("icon-image", "image_net_ship_lucency_dot_id");
            lucencyProperties.addProperty("icon-rotate", ship.getHeading());
            lucencyFeature.add(Feature.fromGeometry(Point.fromLngLat(ship.getLon().doubleValue(), ship.getLat().doubleValue())
                    , lucencyProperties));

            JsonObject greenProperties = new Gson().toJsonTree(ship).getAsJsonObject();
            greenProperties.addProperty("icon-image", "image_net_ship_green_dot_id");
            greenProperties.addProperty("icon-rotate", ship.getHeading());
            greenFeature.add(Feature.fromGeometry(Point.fromLngLat(ship.getLon().doubleValue(), ship.getLat().doubleValue())
                    , greenProperties));
        }

        List<FeatureCollection> collections = new ArrayList<>();
        FeatureCollection lucencyFeatures = FeatureCollection.fromFeatures(lucencyFeature),
                greenFeatures = FeatureCollection.fromFeatures(greenFeature);
        // Order matters: index 0 is the lucency set and index 1 is the green set, which is how
        // updateLayer reads them.
        collections.add(lucencyFeatures);
        collections.add(greenFeatures);
        return collections;
    }

    @Override
    protected void updateLayer(List<FeatureCollection> features) {
        if (mMap == null || mMap.getStyle() == null || features == null)
            return;
        /***绘制船只图标***/
        FeatureCollection lucencyFeatures = features.get(0);
        if (lucencyFeatures.features() != null) {
            addOrUpdateSource("source_ship_id", lucencyFeatures);
            // The layer id equals the source id, so this lookup finds the layer made on an earlier
            // call and skips creating it again.
            SymbolLayer symbolLayer = mMap.getStyle().getLayerAs("source_ship_id");
            if (symbolLayer == null) {
                try {
                    // Icons may overlap, take their image and rotation from each feature's
                    // properties, and are centred on the point. The layer goes below the layer
                    // with id STANDARD_OWN, and any exception while adding it is printed and
                    // ignored.
                    SymbolLayer shipSourceLayer = new SymbolLayer("source_ship_id", "source_ship_id");
                    shipSourceLayer.setProperties(PropertyFactory.iconAllowOverlap(true));
                    shipSourceLayer.setProperties(PropertyFactory.iconImage(Expression.get("icon-image")));
                    shipSourceLayer.setProperties(PropertyFactory.iconRotate(Expression.get("icon-rotate")));
                    shipSourceLayer.setProperties(PropertyFactory.iconAnchor(Property.ICON_ANCHOR_CENTER));
                    shipSourceLayer.setProperties(PropertyFactory.iconSize(1f));
                    mMap.getStyle().addLayerBelow(shipSourceLayer, "STANDARD_OWN");
                    mLayers.add(shipSourceLayer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /***绘制低缩放级别下的绿点***/
        FeatureCollection greenFeatures = features.get(1);
        if (greenFeatures.features() != null) {
            addOrUpdateSource("source_green_point_id", greenFeatures);
            SymbolLayer symbolLayer = mMap.getStyle().getLayerAs("source_green_point_id");
            if (symbolLayer == null) {
                try {
                    SymbolLayer greenSourceLayer = new SymbolLayer("source_green_point_id", "source_green_point_id");
                    greenSourceLayer.setProperties(PropertyFactory.iconAllowOverlap(true));
                    greenSourceLayer.setProperties(PropertyFactory.iconImage(Expression.get("icon-image")));
                    // Green dots are not rotated and show only from zoom 0 to 9. The other layer
                    // has no zoom limits, so at low zoom both are drawn.
                    greenSourceLayer.setMinZoom(0f);
                    greenSourceLayer.setMaxZoom(9f);
                    mMap.getStyle().addLayerBelow(greenSourceLayer, "STANDARD_OWN");
                    mLayers.add(greenSourceLayer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Layers created in this call also get the current visibility.
        setVisibility(layerVisible);
    }

    @Override
    public List<Feature> getFeature(LatLng pos) {
        if (mMap == null || pos == null)
            return null;
        String[] shipLayerIds = getLayerIds();
        //生成像素屏幕的X/Y坐标
        PointF pixel = mMap.getProjection().toScreenLocation(pos);
        // Builds a 4 by 4 pixel box around the projected position. A point at (100, 200) gives
        // left 98, top 198, right 102 and bottom 202.
        float left = pixel.x - 2,
                right = pixel.x + 2,
                top = pixel.y - 2,
                bottom = pixel.y + 2;
        RectF rectF = new RectF(left, top, right, bottom);
        // Only the two ship layers are queried, so features from other layers are never returned.
        return mMap.queryRenderedFeatures(rectF, shipLayerIds);
    }

    @Override
    public String[] getLayerIds() {
        return new String[]{"source_ship_id", "source_green_point_id"};
    }


    public void setVisibility(boolean visible) {
        // The flag is stored first so that later updateLayer calls reuse it.
        layerVisible = visible;
        for (Layer layer : mLayers) {
            String mStr = Property.VISIBILITY_NONE;
            if (layerVisible)
                mStr = Property.VISIBILITY_VISIBLE;
            layer.setProperties(PropertyFactory.visibility(mStr));
        }
    }

    /**
     * @return  经纬度数据正常返回true
     */
    private boolean isShip(AisShip ship) {
        boolean enable = false;
        try {
            // A ship passes only when |lat| <= 90 and |lon| <= 180. A null ship fails, and an
            // exception such as a null latitude leaves enable false, so that ship is skipped.
            if (ship == null || Math.abs(ship.getLat().floatValue()) > 90.0F || Math.abs(ship.getLon().floatValue()) > 180.0F) {
                enable = false;
            } else
                enable = true;
        } catch (Exception e) {
        }
        return enable;
    }


    /**
     * 获取指定位置的船只数据
     */
    public AisShip getShipFeature(LatLng latLng) {
        List<Feature> lists = getFeature(latLng);
        if (lists == null || lists.isEmpty()) {
            Logger.e(TAG, "feature:数据当前位置检测为空:" + latLng.getLatitude() + "," + latLng.getLongitude());
            return null;
        }
        // When several ships fall inside the box, only the first returned feature is used.
        Feature mFeature = lists.get(0);
        if (mFeature == null || mFeature.properties() == null) {
            Logger.e(TAG, "feature:数据检测第一条数据为空");
            return null;
        }
        String mData = mFeature.properties().toString();
        try {
            // Besides the ship fields, the properties hold icon-image and icon-rotate, and Gson
            // ignores keys that have no matching field. A parse failure is logged and null is
            // returned.
            return new Gson().fromJson(mData, AisShip.class);
        } catch (Exception e) {
            Logger.e(TAG, "feature数据转换失败");
        }
        return null;
    }
}
