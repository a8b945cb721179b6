/*
 * Draws the ships saved to fleets as two symbol layers fed from one list. createGeoJson turns each
 * JFleetShip into two features: an icon rotated by its course, and a name coloured by its fleet.
 * It returns them in a fixed two-slot list that updateLayer reads by index. updateLayer pushes
 * both collections into their sources, creates each layer once, reports the selected ship's
 * position through the listener and reapplies visibility. refresh stores the ship to select and
 * reruns the update on the current data, so the reported position follows every data change, while
 * taps are turned back into a JFleetShip from the tapped feature's properties.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.RectF;

import com.caldalor.architecture.utils.Log;
import com.caldalor.maplayer.Layer.LayerListener.PointSelectListener;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.base.IDConst;
import com.caldalor.maplayer.Layer.bean.JFleetShip;
import com.caldalor.maplayer.R;
import com.caldalor.maplayer.utils.LayerSimpleUtils;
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
 * 船队图层：收藏到船队的船舶，按航向旋转的船舶图标，船名用所在船队的颜色显示。
 * 选中的船舶（按 MMSI）通过 PointSelectListener 报告位置，由控制器画选中框。
 */
public class FleetShipLayer extends AbstractLayer<JFleetShip> {
    private static final String TAG = "FleetShipLayer";

    /**
     * Set by refresh. Only its MMSI is compared against the data in drawSelectSymbol, so it need
     * not be the same object as the entry in the list.
     */
    private JFleetShip selectShip;
    /**
     * Receives the selected ship's position, or null, after each update; when the listener is null
     * no position is reported at all.
     */
    private PointSelectListener mListener;

    /**
     * The fields are assigned before init() so the map, context and listener are already in place
     * when it runs.
     */
    public FleetShipLayer(MapboxMap mMap, Context mContext, PointSelectListener listener) {
        this.mMap = mMap;
        this.mContext = mContext;
        this.mListener = listener;
        init();
    }

    @Override
    protected boolean loadSubSource() {
        // Without a style there is nowhere to register images, so the load is reported as failed.
        if (mMap == null || mMap.getStyle() == null) {
            Log.e(TAG, "船队资源加载失败:Map或者Style为空");
            return false;
        }
        // Images are added only when missing, so running this again on the same style does not
        // decode the bitmap twice.
        if (mMap.getStyle().getImage(IDConst.IMAGE_FLEET_SHIP_ID) == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_green_normal);
            mMap.getStyle().addImage(IDConst.IMAGE_FLEET_SHIP_ID, bitmap);
        }
        // The selection box the controller draws uses this image.
        if (mMap.getStyle().getImage(IDConst.IMAGE_SELECT_SHIP_BOX) == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_select_box);
            mMap.getStyle().addImage(IDConst.IMAGE_SELECT_SHIP_BOX, bitmap);
        }
        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<JFleetShip> ships) {
        // A null list returns null, which updateLayer treats as nothing to do, so the previous
        // ships stay on the map; an empty list instead yields two empty collections and clears
        // them.
        if (ships == null) {
            Log.d(TAG, "船队json生成失败:船舶为空");
            return null;
        }
        List<Feature> shipFeatures = new ArrayList<>();
        List<Feature> nameFeatures = new ArrayList<>();
        Gson gson = new Gson();
        for (JFleetShip ship : ships) {
            // Null entries and out-of-range positions such as lat 91 or lon -181 are dropped,
            // since they cannot be placed on the map.
            if (ship == null || Math.abs(ship.getLat()) > 90 || Math.abs(ship.getLon()) > 180) {
                continue;
            }
            Point point = Point.fromLngLat(ship.getLon(), ship.getLat());
            // The whole ship is copied into the feature properties so getShipFeature can rebuild a
            // JFleetShip from a tapped feature.
            JsonObject properties = gson.toJsonTree(ship).getAsJsonObject();
            properties.addProperty("icon-image", IDConst.IMAGE_FLEET_SHIP_ID);
            // A course of 370 rotates the icon by 10 degrees; the layer aligns the rotation to the
            // map, so the heading stays true when the map is turned.
            properties.addProperty("icon-rotate", ship.getCog() % 360);
            shipFeatures.add(Feature.fromGeometry(point, properties));

            // A second property object is built because addProperty changes it in place; sharing
            // one would put the text keys on the icon feature.
            JsonObject nameProperties = gson.toJsonTree(ship).getAsJsonObject();
            // Ships without a name are labelled with their MMSI.
            nameProperties.addProperty("text-field", LayerSimpleUtils.isEmpty(ship.getName()) ? ship.getMmsi() : ship.getName());
            nameProperties.addProperty("text-color", getColor(ship.getColor()));
            nameFeatures.add(Feature.fromGeometry(point, nameProperties));
        }
        // Index 0 holds the ships and index 1 the names.
        List<FeatureCollection> collections = new ArrayList<>();
        collections.add(FeatureCollection.fromFeatures(shipFeatures));
        collections.add(FeatureCollection.fromFeatures(nameFeatures));
        return collections;
    }

    @Override
    protected void updateLayer(List<FeatureCollection> collections) {
        if (mMap == null || mMap.getStyle() == null || collections == null) {
            return;
        }
        // Relies on the order createGeoJson builds: slot 0 holds the ships, slot 1 the names.
        FeatureCollection ships = collections.get(0);
        if (ships != null && ships.features() != null) {
            // The source is refreshed on every call, while the layer below is created only the
            // first time thanks to the getLayer check.
            addOrUpdateSource(IDConst.SOURCE_FLEET_SHIP_ID, ships);
            if (mMap.getStyle().getLayer(IDConst.LAYER_FLEET_SHIP_ID) == null) {
                SymbolLayer layer = new SymbolLayer(IDConst.LAYER_FLEET_SHIP_ID, IDConst.SOURCE_FLEET_SHIP_ID);
                // Image and rotation are read per feature from the properties written in
                // createGeoJson, and overlap is allowed so no ship icon hides another.
                layer.setProperties(
                        PropertyFactory.iconImage(Expression.get("icon-image")),
                        PropertyFactory.iconRotate(Expression.get("icon-rotate")),
                        PropertyFactory.iconRotationAlignment("map"),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconSize(1f)
                );
                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                // Fleet ships sit above the AIS ships, which hang below STANDARD_SHIP.
                mMap.getStyle().addLayerBelow(layer, "STANDARD_OWN");
                mLayers.add(layer);
            }
        }
        FeatureCollection names = collections.get(1);
        if (names != null && names.features() != null) {
            addOrUpdateSource(IDConst.SOURCE_FLEET_SHIP_NAME_ID, names);
            if (mMap.getStyle().getLayer(IDConst.LAYER_FLEET_SHIP_NAME_ID) == null) {
                SymbolLayer layer = new SymbolLayer(IDConst.LAYER_FLEET_SHIP_NAME_ID, IDConst.SOURCE_FLEET_SHIP_NAME_ID);
                // Anchor top with an offset of one em down puts the label under the icon, and the
                // white halo keeps it readable over the chart.
                layer.setProperties(
                        PropertyFactory.textField(Expression.get("text-field")),
                        PropertyFactory.textFont(new String[]{"Lantinghei Regular"}),
                        PropertyFactory.textSize(10f),
                        PropertyFactory.textAllowOverlap(false),
                        PropertyFactory.textAnchor("top"),
                        PropertyFactory.textOffset(new Float[]{0f, 1f}),
                        PropertyFactory.textColor(Expression.get("text-color")),
                        PropertyFactory.textHaloColor("#ffffff"),
                        PropertyFactory.textHaloWidth(2f)
                );
                // Names appear only from zoom 5. With overlap off, colliding names are dropped
                // while their icons still show.
                layer.setMinZoom(5f);
                layer.setMaxZoom(20f);
                // Added after the icons below the same STANDARD_OWN layer, so it lands between
                // them and draws above the icons.
                mMap.getStyle().addLayerBelow(layer, "STANDARD_OWN");
                mLayers.add(layer);
            }
        }
        // Runs after the sources are updated so the reported position comes from the newest data.
        drawSelectSymbol();
        // Reapplied on every update so layers created in this call take the current visibility.
        setVisibility(layerVisible);
    }

    /**
     * Stores the flag so later updates keep it, then applies it to each layer held in mLayers.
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

    /**
     * Selects the fleet ship with the same MMSI as ship (only the MMSI is read) and redraws. Null
     * clears the selection.
     */
    public void refresh(JFleetShip ship) {
        this.selectShip = ship;
        // Reuses the current data so the selection is redrawn without new data arriving.
        update(dataList);
    }

    /**
     * Reports the position of the selected ship from the current data, or null when there is no
     * selection or the ship is not in the fleet data.
     */
    private void drawSelectSymbol() {
        if (mListener == null) {
            return;
        }
        JFleetShip current = null;
        // Linear scan in which the first entry with an equal MMSI wins, so duplicates report the
        // earliest one.
        if (selectShip != null && selectShip.getMmsi() != null && dataList != null) {
            for (JFleetShip ship : dataList) {
                if (ship != null && selectShip.getMmsi().equals(ship.getMmsi())) {
                    current = ship;
                    break;
                }
            }
        }
        if (current == null) {
            mListener.onPointChange(null);
        } else {
            mListener.onPointChange(new LatLng(current.getLat(), current.getLon()));
        }
    }

    /**
     * The fleet ship under the tapped point, or null.
     */
    public JFleetShip getShipFeature(LatLng latLng) {
        List<Feature> features = getFeature(latLng);
        if (features == null || features.isEmpty()) {
            return null;
        }
        // A feature from either layer works here because both carry the full ship JSON; the extra
        // icon or text keys have no matching field and Gson skips them.
        Feature feature = features.get(0);
        if (feature == null || feature.properties() == null) {
            Log.e(TAG, "feature:船队数据检测第一条数据为空");
            return null;
        }
        // Malformed properties are logged and give null instead of throwing to the tap handler.
        try {
            return new Gson().fromJson(feature.properties().toString(), JFleetShip.class);
        } catch (Exception e) {
            Log.e(TAG, "feature:船队数据转换失败");
            return null;
        }
    }

    @Override
    public List<Feature> getFeature(LatLng latLng) {
        if (mMap == null || latLng == null) {
            return null;
        }
        // The tap is turned into screen pixels and widened to a 4 by 4 pixel box, e.g. a point at
        // (100, 200) queries from (98, 198) to (102, 202).
        PointF pointF = mMap.getProjection().toScreenLocation(latLng);
        RectF rectF = new RectF(pointF.x - 2, pointF.y - 2, pointF.x + 2, pointF.y + 2);
        // Both the icon and the name layer are queried, so tapping a label also finds the ship.
        return mMap.queryRenderedFeatures(rectF, getLayerIds());
    }

    @Override
    public String[] getLayerIds() {
        return new String[]{IDConst.LAYER_FLEET_SHIP_ID, IDConst.LAYER_FLEET_SHIP_NAME_ID};
    }

    /**
     * Fleet colours come as "rrggbb" or "aarrggbb", with or without "#". The map only takes CSS
     * colours, so "aarrggbb" becomes "rgba(r,g,b,a)". Empty or unreadable values are drawn black.
     */
    private String getColor(String color) {
        if (LayerSimpleUtils.isEmpty(color)) {
            return "#000000";
        }
        // Example: "#80FF0000" gives hex "80FF0000", so a=128, r=255, g=0, b=0, and the result is
        // "rgba(255,0,0,0.5019608)".
        String hex = color.startsWith("#") ? color.substring(1) : color;
        try {
            if (hex.length() == 8) {
                int a = Integer.parseInt(hex.substring(0, 2), 16);
                int r = Integer.parseInt(hex.substring(2, 4), 16);
                int g = Integer.parseInt(hex.substring(4, 6), 16);
                int b = Integer.parseInt(hex.substring(6, 8), 16);
                return "rgba(" + r + "," + g + "," + b + "," + (a / 255f) + ")";
            }
            if (hex.length() == 6) {
                // This parse only checks the digits: "12zz34" throws and falls through to black,
                // while "1a2b3c" returns "#1a2b3c".
                Integer.parseInt(hex, 16);
                return "#" + hex;
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, "船队颜色错误:" + color);
        }
        // Lengths other than 6 or 8, such as "fff", also end here.
        return "#000000";
    }
}
