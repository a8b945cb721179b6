/*
 * Shows users' help requests on the map as a phone-number label layer and an icon layer, built the
 * same way as SosPointLayer but without blinking. createGeoJson turns each request's WKT point
 * into features that carry the whole bean as properties, with index 0 for icons and index 1 for
 * labels. updateLayer feeds these to their sources, creates each symbol layer once and then
 * reapplies the stored visibility. getSoSRequest maps a screen hit back to a SoSRequestBean.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import com.caldalor.basemap.bean.Point;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.base.SoSRequestBean;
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
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户求助广播
 */
public class SosUserPointLayer extends AbstractLayer<SoSRequestBean> {

    /**
     * Visibility last requested through setVisibility; updateLayer reapplies it so that layers
     * created later follow it.
     */
    private boolean layerVisible = true;
    /**
     * Icon scale for the icon layer, smaller than SosPointLayer's 0.5.
     */
    private float imageSize = 0.3f;


    /**
     * Unlike SosPointLayer, this starts no timer, and destroy is not overridden.
     */
    public SosUserPointLayer(MapboxMap maps, Context context) {
        this.mMap = maps;
        this.mContext = context;
        init();

    }

    @Override
    protected boolean loadSubSource() {

        // Registered only when the style has no image under this id, so a second load keeps the
        // first bitmap.
        Bitmap icon_sos_green_on = BitmapFactory.decodeResource(this.mContext.getResources(), R.drawable.icon_sos_user);

        if (mMap.getStyle().getImage("image_sos_user_green_dot_id") == null)
            mMap.getStyle().addImage("image_sos_user_green_dot_id", icon_sos_green_on);

        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<SoSRequestBean> beans) {
        List<Feature> features = new ArrayList<>();
        List<Feature> label_features = new ArrayList<>();
        for (SoSRequestBean sos : beans) {
            // Requests with an empty geometry string are skipped.
            if (LayerSimpleUtils.isEmpty(sos.getGeom())) {
                continue;
            }

            Point point = getPOINTWktToJson(sos.getGeom());

            double lng = point.getX();
            double lat = point.getY();

            // Every bean field becomes a feature property so getSoSRequest can rebuild the bean.
            // text-field holds the phone number for the label, and icon-image names the image from
            // loadSubSource.
            JsonObject prop = new Gson().toJsonTree(sos).getAsJsonObject();
            features.add(Feature.fromGeometry(com.mapbox.geojson.Point.fromLngLat(lng, lat), prop));
            prop.addProperty("text-field", sos.getPhone());
            prop.addProperty("icon-image", "image_sos_user_green_dot_id");
            label_features.add(Feature.fromGeometry(com.mapbox.geojson.Point.fromLngLat(lng, lat), prop));
        }
        List<FeatureCollection> collections = new ArrayList<>();
        collections.add(FeatureCollection.fromFeatures(features));
        collections.add(FeatureCollection.fromFeatures(label_features));
        return collections;
    }

    @Override
    protected void updateLayer(List<FeatureCollection> collections) {

        // Label features: the source is passed on every call, while the layer is created only
        // once.
        FeatureCollection label = collections.get(1);
        if (label != null && label.features() != null) {

            addOrUpdateSource("source_sos_user_point_id", label);


            if (mMap.getStyle().getLayer("layer_sos_user_point_id") == null) {
                SymbolLayer layer = new SymbolLayer("layer_sos_user_point_id", "source_sos_user_point_id");
                layer.setProperties(PropertyFactory.textField(Expression.get("text-field")));
                layer.setProperties(PropertyFactory.textFont(new String[]{"Lantinghei Regular"}));
                layer.setProperties(PropertyFactory.textAnchor("top"));
                layer.setProperties(PropertyFactory.textColor(Color.parseColor("#212121")));
                layer.setProperties(PropertyFactory.textSize(textSize));
                layer.setMinZoom(5f);
                layer.setMaxZoom(20f);
                // Inserted below the id layer_sos_point_id, which SosPointLayer uses for its
                // labels, so user requests draw under the SOS ship layers.
                mMap.getStyle().addLayerBelow(layer, "layer_sos_point_id");
                mLayers.add(layer);

            }
        }
        label = collections.get(0);
        if (label != null && label.features() != null) {

            addOrUpdateSource("source_sos_user_id", label);


            if (mMap.getStyle().getLayer("layer_sos_user_id") == null) {
                SymbolLayer layer = new SymbolLayer("layer_sos_user_id", "source_sos_user_id");
                layer.setProperties(PropertyFactory.iconImage(Expression.get("icon-image")));
                layer.setProperties(PropertyFactory.iconSize(imageSize));
                layer.setProperties(PropertyFactory.iconAllowOverlap(true));
                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                // Icons go beneath this class's own label layer so the phone numbers draw on top.
                mMap.getStyle().addLayerBelow(layer, "layer_sos_user_point_id");
                mLayers.add(layer);
            }
        }


        // Runs after both layers may have been created, so a hide requested before data arrived
        // also applies to them.
        setVisibility(layerVisible);
    }


    @Override
    public List<Feature> getFeature(LatLng latLng) {
        List<Feature> features = null;
        if (mMap != null && latLng != null) {
            String[] args = getLayerIds();
            final PointF pf = mMap.getProjection().toScreenLocation(latLng);
            float x = pf.x;
            float y = pf.y;
            // A 4 by 4 pixel query box around the projected position over both layer ids; the
            // method returns null when the map or position is missing.
            RectF rectF = new RectF(x - 2, y - 2, x + 2, y + 2);
            features = mMap.queryRenderedFeatures(rectF, args);
        }
        return features;
    }

    /**
     * 对外开放查询方法
     *
     * @return String[]
     */
    @Override
    public String[] getLayerIds() {
        return new String[]{"layer_sos_user_id", "layer_sos_user_point_id"};
    }

    /**
     * 设置当前图层的可见性
     */
    public void setVisibility(boolean show) {
        layerVisible = show;
        // Applies only to layers created so far; updateLayer calls this again after adding new
        // ones.
        for (Layer l : mLayers) {
            if (layerVisible) {
                l.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            } else {
                l.setProperties(PropertyFactory.visibility(Property.NONE));
            }
        }
    }


    /**
     * 将WKT格式的点字符串转为Point
     *
     * @return 返回Point
     */
    public Point getPOINTWktToJson(String pointWKT) {
        // Same WKT parsing as SosPointLayer: 'POINT(120.1 30.2)' gives X 120.1 (longitude) and Y
        // 30.2 (latitude). Input without '(' or with doubled spaces throws.
        String text = pointWKT.split("\\(")[1];
        String text2 = text.substring(0, text.length() - 1);
        String[] pointXY = text2.split(" ");

        Point point = new Point();
        point.setX(Double.parseDouble(pointXY[0]));
        point.setY(Double.parseDouble(pointXY[1]));
        return point;
    }

    /**
     * 数据反馈
     *
     * @param latLng 坐标
     * @return SoSRequestBean
     */
    public SoSRequestBean getSoSRequest(LatLng latLng) {
        SoSRequestBean soSRequest = null;
        List<Feature> features = getFeature(latLng);

        if (!(features == null || features.isEmpty())) {
            // Converts the first hit from either layer; Gson ignores properties that have no
            // matching field.
            Feature feature = features.get(0);
            if (feature != null && feature.properties() != null) {
                try {
                    String json = feature.properties().toString();
                    soSRequest = new Gson().fromJson(json, SoSRequestBean.class);

                } catch (Exception e) {
                    Logger.e("TAG", "feature数据转换失败");
                }

            } else
                Logger.e("TAG", "feature:数据检测第一条数据为空");
        } else
            Logger.e("TAG", "feature:数据当前位置检测为空:" + latLng.getLatitude() + "," + latLng.getLongitude());
        // Null when no feature is hit, when the first hit has no properties or when conversion
        // fails.
        return soSRequest;
    }


}
