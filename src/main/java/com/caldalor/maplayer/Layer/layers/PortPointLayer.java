/*
 * Draws port points on a Mapbox map as an icon layer and a separate text-label layer, both built
 * from one list of PortPointBean records whose geometry is a WKT point string. The constructor
 * stores the map and context and calls the base class init(). loadSubSource registers the icon
 * bitmap, createGeoJson turns each bean into features for two collections, and updateLayer pushes
 * them into two sources and creates the two symbol layers once. A tap position is later turned
 * back into a PortPointBean by querying those layers and parsing the first hit's properties with
 * Gson.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import com.blankj.utilcode.util.SPUtils;
import com.zallavia.normalsrc.R;
import com.caldalor.basemap.bean.Point;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.base.PortPointBean;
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

public class PortPointLayer extends AbstractLayer<PortPointBean> {

    /**
     * Last requested visibility, reapplied at the end of every updateLayer so newly created layers
     * follow it.
     */
    private boolean layerVisible = true;
    private float imageSize = 1.0f;
    public PortPointLayer(MapboxMap mMap, Context mContext) {
        this.mMap = mMap;
        this.mContext = mContext;
        init();

    }
    /**
     * Gives only the language code of the first configured locale, so both simplified and
     * traditional Chinese locales yield "zh".
     */
    public static String getCurrentLanguage(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
    public String getLanguage(){
        return SPUtils.getInstance().getString("LANGUAGE", "");
    }

    /**
     * True only when the stored LANGUAGE preference is exactly "zh-rCN" or "zh-rTW"; an empty or
     * missing preference gives false.
     */
    public Boolean isGetLanguage(){
        if(getLanguage().equals("zh-rCN"))
            return true;
        else if(getLanguage().equals("zh-rTW"))
            return true;

        return false;
    }

    @Override
    protected boolean loadSubSource() {
        // The bitmap is decoded on every call, but it is registered only when the style lacks the
        // id, so an image already in the style is kept.
        Bitmap bmPoint = BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.icon_map_port_point);

        // Needs mMap.getStyle() to be non-null here.
        if(mMap.getStyle().getImage("image_sos_user_green_dot_id") == null){
            mMap.getStyle().addImage("image_sos_user_green_dot_id", bmPoint);
        }
        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<PortPointBean> data) {
        List<Feature> featureList = new ArrayList<>();
        List<Feature> labelFeatures = new ArrayList<>();
        for (PortPointBean value : data) {
            // Beans with no geometry produce no feature in either collection.
            if (LayerSimpleUtils.isEmpty(value.getGeom())){
                continue;
            }

            Point point = getPOINTWktToJson(value.getGeom());
            double pointLon = point.getX();
            double pointLat = point.getY();
            // Every bean field is copied into the feature properties, which is what lets
            // getSoSRequest rebuild the bean from a tapped feature.
            JsonObject jsonObject = new Gson().toJsonTree(value).getAsJsonObject();
            Feature feature = Feature.fromGeometry(com.mapbox.geojson.Point.fromLngLat(pointLon, pointLat), jsonObject);
            featureList.add(feature);

            //label绘制
            if(getCurrentLanguage(mContext).equals("zh")){
                jsonObject.addProperty("text-field", value.getName());
            } else {
                if(value.getEnName() != null) {
                    jsonObject.addProperty("text-field", value.getEnName());
                } else {
                    jsonObject.addProperty("text-field", value.getName());
                }
            }
            jsonObject.addProperty("icon-image", "image_sos_user_green_dot_id");
            Feature feature1 = Feature.fromGeometry(com.mapbox.geojson.Point.fromLngLat(pointLon, pointLat), jsonObject);
            labelFeatures.add(feature1);
        }
        // Index 0 is the icon collection and index 1 the label collection; updateLayer reads them
        // by these positions.
        List<FeatureCollection> collections = new ArrayList<>();
        collections.add(FeatureCollection.fromFeatures(featureList));
        collections.add(FeatureCollection.fromFeatures(labelFeatures));
        return collections;
    }

    @Override
    protected void updateLayer(List<FeatureCollection> featureCollectionList) {

        // The label collection is handled first so that "layer_sos_user_point_id" already exists
        // when the icon layer is placed below it.
        FeatureCollection featureCollection = featureCollectionList.get(1);
        if (featureCollection != null && featureCollection.features() != null) {
            addOrUpdateSource("source_sos_user_point_id", featureCollection);

            // The layer is created only once; later updates just refresh the source data.
            if(mMap.getStyle().getLayer("layer_sos_user_point_id") == null){
                SymbolLayer sosUserPointLayer = new SymbolLayer("layer_sos_user_point_id","source_sos_user_point_id");


                sosUserPointLayer.setProperties(PropertyFactory.textField(Expression.get("text-field")));
                sosUserPointLayer.setProperties(PropertyFactory.textFont(new String[]{"Lantinghei Regular"}));
                // With a left anchor, the text starts at the point and the 2-em x offset pushes it
                // to the right of the icon.
                sosUserPointLayer.setProperties(PropertyFactory.textAnchor("left"));
                sosUserPointLayer.setProperties(PropertyFactory.textOffset(new Float[]{2f,0f}));//沿x和y轴的偏移，正值向右和向下移动，负值向左和向上移动。
                sosUserPointLayer.setProperties(PropertyFactory.textColor(Color.parseColor("#212121")));
                sosUserPointLayer.setProperties(PropertyFactory.textSize(textSize));
                // Labels appear only from zoom 5, while icons show from zoom 0.
                sosUserPointLayer.setMinZoom(5f);
                sosUserPointLayer.setMaxZoom(20f);
                this.mMap.getStyle().addLayerBelow(sosUserPointLayer, "layer_sos_point_id");
                mLayers.add(sosUserPointLayer);
            }
        }
        FeatureCollection featureCollection2 = featureCollectionList.get(0);
        if (featureCollection2 != null && featureCollection2.features() != null) {
            addOrUpdateSource("source_sos_user_id", featureCollection2);
            if(mMap.getStyle().getLayer("layer_sos_user_id") == null){
                SymbolLayer sosUserIconlayer = new SymbolLayer("layer_sos_user_id","source_sos_user_id");

                sosUserIconlayer.setProperties(PropertyFactory.iconImage(Expression.get("icon-image")));
                sosUserIconlayer.setProperties(PropertyFactory.iconSize(imageSize));
                sosUserIconlayer.setProperties(PropertyFactory.iconAllowOverlap(true));
                sosUserIconlayer.setMinZoom(0f);
                sosUserIconlayer.setMaxZoom(20f);
                // Placing icons below the label layer keeps text drawn over icons.
                this.mMap.getStyle().addLayerBelow(sosUserIconlayer, "layer_sos_user_point_id");
                mLayers.add(sosUserIconlayer);
            }



        }

        this.setVisibility(layerVisible);


    }

    @Override
    public List<Feature> getFeature(LatLng mLatLng) {
        if (mMap == null || mLatLng == null) {
            return null;
        }
        String[] ids = getLayerIds();
        PointF pointF = mMap.getProjection().toScreenLocation(mLatLng);
        float pointX = pointF.x;
        float pointY = pointF.y;

        // The hit area is a 4x4 pixel box centred on the tapped screen point.
        RectF rectF = new RectF(pointX - 2, pointY - 2, pointX + 2, pointY + 2);
        return mMap.queryRenderedFeatures(rectF, ids);
    }

    @Override
    public String[] getLayerIds() {
        String[] ids = {
                "layer_sos_user_id",
                "layer_sos_user_point_id"
        };
        return ids;
    }

    /**
     * 控制图层显示隐藏
     *
     * @param layerVisible 是否显示
     */
    public void setVisibility(boolean layerVisible) {
        this.layerVisible = layerVisible;

        for (Layer layer : mLayers) {
            if (this.layerVisible) {
                layer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            } else {
                layer.setProperties(PropertyFactory.visibility(Property.NONE));
            }
        }

    }
    //解析WKT格式的点 POINT(x y)
    public Point getPOINTWktToJson(String geomStr){
         // Expects exactly "POINT(x y)" with one space, e.g. "POINT(121.5 31.2)": the split gives
         // "121.5 31.2)", the last character is dropped, and x=121.5, y=31.2. Input without "(" or
         // without a space throws an index exception, and non-numeric parts throw
         // NumberFormatException.
         String tempStr = geomStr.split("\\(")[1];
         String realPointStr = tempStr.substring(0,tempStr.length() - 1).split(" ")[0] +
                " " +
                tempStr.substring(0, tempStr.length() - 1).split(" ")[1];
         Point point = new Point();
         point.setX(Double.parseDouble(realPointStr.split(" ")[0]));
         point.setY(Double.parseDouble(realPointStr.split(" ")[1]));
         return point;

    }

    /**
     * 单击图层获取要素
     * @param latLng 地图坐标
     * @return PortPointBean
     */
    public PortPointBean  getSoSRequest(LatLng latLng){
        // Returns null when nothing is hit, when the first hit has no properties, or when Gson
        // parsing fails; each case is only logged.
        PortPointBean  soSRequest = null;
        List<Feature> portFeature = getFeature(latLng);
        if (portFeature != null && !portFeature.isEmpty()) {
            Feature feature = portFeature.get(0);
            if(feature != null && feature.properties() != null){
                try {

                    String ob = feature.properties().toString();
                    soSRequest = new Gson().fromJson(ob, PortPointBean.class);
                } catch (Exception e){
                    Logger.e("TAG", "feature数据转换失败");
                }
            } else {
                Logger.e("TAG", "feature:数据检测第一条数据为空");
            }
        } else {
            Logger.e("TAG", "feature:数据当前位置检测为空:" + latLng.getLatitude() + "," + latLng.getLongitude());
        }
        return soSRequest;
    }

}
