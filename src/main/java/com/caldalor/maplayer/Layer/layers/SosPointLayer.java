/*
 * Draws rescue (SOS) points on a Mapbox map as two symbol layers, one for icons and one for text
 * labels with the ship name, and makes both blink. createGeoJson turns each bean's WKT point into
 * GeoJSON features that carry the whole bean as properties. updateLayer sends index 0 to the icon
 * source and index 1 to the label source, and creates each symbol layer only once. A Handler
 * started in the constructor flips visibility every second until destroy. getFeature and
 * getRescueInform work the other way: they query rendered features in a small screen box and
 * rebuild a bean from the first hit.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;

import com.caldalor.basemap.bean.Point;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.base.RescueInformBean;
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

public class SosPointLayer extends AbstractLayer<RescueInformBean> {
    /**
     * Shared by setVisibility and the blink handler; it holds the next state to apply and starts
     * as visible.
     */
    private boolean layerVisible = true;
    /**
     * Icon scale passed to iconSize for the icon layer.
     */
    private float imageSize = 0.5f;
    // 每秒切换一次图层可见性，实现闪烁效果
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // setVisibility stores its argument in layerVisible, so the flip on the next line acts
            // on the value just applied. True shows the layers and leaves false for the next tick,
            // and false hides them and leaves true, giving on, off, on one second apart.
            setVisibility(layerVisible);
            layerVisible = !layerVisible;
        }
    };

    /**
     * Must run on a thread with a Looper, because the no-argument Handler above binds to the
     * creating thread's Looper; the blink then runs on that thread.
     */
    public SosPointLayer(MapboxMap maps, Context context) {
        this.mMap = maps;
        this.mContext = context;
        init();


        // The runnable posts itself again every 1000 ms, so the blink keeps going after
        // construction until destroy. The first toggle fires one second in.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // handleMessage toggles on any message, so the what-code 0 carries no meaning.
                mHandler.sendEmptyMessage(0);
                mHandler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    @Override
    protected boolean loadSubSource() {

        // Decodes the icon on every call, but registers it only when the style has no image under
        // this id yet, so repeated loads keep the first bitmap.
        Bitmap icon_sos_green_on = BitmapFactory.decodeResource(this.mContext.getResources(), R.drawable.icon_map_sos);

        if (mMap.getStyle().getImage("image_sos_green_dot_id") == null)
            mMap.getStyle().addImage("image_sos_green_dot_id", icon_sos_green_on);

        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<RescueInformBean> beans) {
        List<Feature> features = new ArrayList<>();
        List<Feature> label_features = new ArrayList<>();
        for (RescueInformBean sos : beans) {
            // Beans with an empty geometry string are skipped, so the result can hold fewer
            // features than beans; an empty input gives two empty collections.
            if (LayerSimpleUtils.isEmpty(sos.getSosGeom())) {
                continue;
            }
            // X is read as longitude and Y as latitude; see getPOINTWktToJson for the accepted
            // shape.
            Point point = getPOINTWktToJson(sos.getSosGeom());

            double lng = point.getX();
            double lat = point.getY();

            // Serializing the whole bean makes every field a feature property, which
            // getRescueInform later turns back into a RescueInformBean.
            JsonObject prop = new Gson().toJsonTree(sos).getAsJsonObject();
            features.add(Feature.fromGeometry(com.mapbox.geojson.Point.fromLngLat(lng, lat), prop));
            // The label layer reads text-field for its text, and the icon layer reads icon-image
            // for its image name, which must match the id registered in loadSubSource.
            prop.addProperty("text-field", sos.getSosShipName());
            prop.addProperty("icon-image", "image_sos_green_dot_id");
            label_features.add(Feature.fromGeometry(com.mapbox.geojson.Point.fromLngLat(lng, lat), prop));
        }
        // updateLayer depends on this order: index 0 feeds the icon source and index 1 the label
        // source.
        List<FeatureCollection> collections = new ArrayList<>();
        collections.add(FeatureCollection.fromFeatures(features));
        collections.add(FeatureCollection.fromFeatures(label_features));
        return collections;
    }

    @Override
    protected void updateLayer(List<FeatureCollection> collections) {

        // Label features: the source is passed to addOrUpdateSource on every call, while the
        // symbol layer is built only when the style lacks it.
        FeatureCollection label = collections.get(1);
        if (label != null && label.features() != null) {

            addOrUpdateSource("source_sos_point_id", label);


            if (mMap.getStyle().getLayer("layer_sos_point_id") == null) {
                SymbolLayer layer = new SymbolLayer("layer_sos_point_id", "source_sos_point_id");
                layer.setProperties(PropertyFactory.textField(Expression.get("text-field")));
                layer.setProperties(PropertyFactory.textFont(new String[]{"Lantinghei Regular"}));
                layer.setProperties(PropertyFactory.textAnchor("top"));
                layer.setProperties(PropertyFactory.textColor(Color.parseColor("#212121")));
                layer.setProperties(PropertyFactory.textSize(textSize));
                // Labels show from zoom 5 to 20, while the icons below start at zoom 0.
                layer.setMinZoom(5f);
                layer.setMaxZoom(20f);
                mMap.getStyle().addLayerBelow(layer, "layer_sos_point_id");
                // Tracked in mLayers so setVisibility can show or hide it.
                mLayers.add(layer);
            }
        }
        label = collections.get(0);
        if (label != null && label.features() != null) {

            addOrUpdateSource("source_sos_id", label);


            if (mMap.getStyle().getLayer("layer_sos_id") == null) {
                SymbolLayer layer = new SymbolLayer("layer_sos_id", "source_sos_id");
                layer.setProperties(PropertyFactory.iconImage(Expression.get("icon-image")));
                layer.setProperties(PropertyFactory.iconSize(imageSize));
                layer.setProperties(PropertyFactory.iconAllowOverlap(true));
                layer.setMinZoom(0f);
                layer.setMaxZoom(20f);
                // Places the icons beneath the label layer so the text draws over them.
                mMap.getStyle().addLayerBelow(layer, "layer_sos_point_id");
                mLayers.add(layer);
            }
        }
    }


    @Override
    public List<Feature> getFeature(LatLng latLng) {
        List<Feature> features = null;
        // Returns null, not an empty list, when the map or position is missing.
        if (mMap != null && latLng != null) {
            String[] args = getLayerIds();
            final PointF pf = mMap.getProjection().toScreenLocation(latLng);
            float x = pf.x;
            float y = pf.y;
            // A 4 by 4 pixel box around the projected point: a tap projected to (100, 200) queries
            // (98, 198) to (102, 202) across both layer ids.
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
        return new String[]{"layer_sos_id", "layer_sos_point_id"};
    }

    /**
     * 设置当前图层的可见性
     */
    public void setVisibility(boolean show) {
        layerVisible = show;
        // Only layers already in mLayers change; layers created later keep their default until the
        // next call or blink tick.
        for (Layer l : mLayers) {
            if (layerVisible) {
                l.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            } else {
                l.setProperties(PropertyFactory.visibility(Property.NONE));
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Stops the blink, which would otherwise post itself for as long as the process lives.
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * 将WKT格式的点字符串转为Point
     *
     * @return 返回Point
     */
    public Point getPOINTWktToJson(String pointWKT) {
        // Takes the text after the first '(' and drops its last character, assumed to be ')':
        // 'POINT(121.5 31.2)' gives '121.5 31.2', so X is 121.5 and Y is 31.2. Input without '('
        // throws ArrayIndexOutOfBoundsException, and coordinates split by more than one space give
        // an empty token that fails Double.parseDouble.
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
     * @return RescueInformBean
     */
    public RescueInformBean getRescueInform(LatLng latLng) {
        RescueInformBean rescueInform = null;
        List<Feature> features = getFeature(latLng);

        if (!(features == null || features.isEmpty())) {
            // Only the first hit is used, and it can come from either layer.
            Feature feature = features.get(0);
            if (feature != null && feature.properties() != null) {
                try {
                    String json = feature.properties().toString();
                    // Gson ignores properties that match no bean field.
                    rescueInform = new Gson().fromJson(json, RescueInformBean.class);

                } catch (Exception e) {
                    Logger.e("TAG", "feature数据转换失败");
                }

            } else
                Logger.e("TAG", "feature:数据检测第一条数据为空");
        } else
            Logger.e("TAG", "feature:数据当前位置检测为空:" + latLng.getLatitude() + "," + latLng.getLongitude());
        // Null when nothing was hit, when the hit has no properties or when conversion failed;
        // each case is logged.
        return rescueInform;
    }
}
