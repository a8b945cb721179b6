/*
 * Shows strong-wind zones on a Mapbox map from a single WindContourIcon: shaded area polygons
 * coloured by level and wind-direction icons. loadSubSource first registers icon bitmaps from the
 * wind_direction asset folder under the style ids in IDConst.IMAGE_WIND_IDS. createGeoJson parses
 * each area's WKT multipolygon into closed rings and each icon into a point, returning areas at
 * index 0 and icons at index 1. updateLayer draws them as a fill layer under a symbol layer, and
 * setVisibility toggles both.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caldalor.architecture.utils.Log;
import com.caldalor.architecture.utils.wkt.WKT;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.Layer.base.IDConst;
import com.caldalor.maplayer.Layer.base.MapProvider;
import com.caldalor.maplayer.Layer.bean.wind.WindContourIcon;
import com.caldalor.maplayer.Layer.bean.wind.WindLevelColor;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.mapbox.mapboxsdk.style.layers.Property.NONE;
import static com.mapbox.mapboxsdk.style.layers.Property.VISIBLE;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconRotationAlignment;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconSize;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility;

/**
 * <p>文件描述：大风落区图层<p>
 * 加载显示大风落区数据
 */
public class WindLayer extends AbstractLayer<WindContourIcon> {
    private final static String TAG = "WindLayer";

    public WindLayer(MapboxMap mMap, Context context) {
        this.mMap = mMap;
        this.mContext = context;
        init();
    }

    /**
     * Needs a loaded style; it returns false otherwise so no images are added.
     */
    @Override
    public boolean loadSubSource() {
        if (mMap == null || mMap.getStyle() == null) {
            Log.e(TAG, "加载大风资源文件失败:Map或者Style为空");
            return false;
        }
        // Each key is an asset file name under wind_direction/, each value the style image id; a
        // missing file is logged and the rest still load.
        for (Map.Entry<String, String> stringEntry : IDConst.IMAGE_WIND_IDS.entrySet()) {
            Bitmap iconImage = getBitmapFromAssets("wind_direction/" + stringEntry.getKey());
            if (iconImage != null) {
                mMap.getStyle().addImage(stringEntry.getValue(), iconImage);
            } else {
                Log.e(TAG, "加载大风图片资源错误，图片不存在:" + stringEntry.getKey());
            }
        }
        return true;
    }

    /**
     * Input must hold exactly one WindContourIcon; any other count returns null.
     */
    @Override
    protected List<FeatureCollection> createGeoJson(List<WindContourIcon> datas) {
        if (datas == null || datas.size() != 1) {
            Log.d(TAG, "大风json生成失败:无收藏点");
            return null;
        }
        List<Feature> areafeatures = new ArrayList<>();
        List<Feature> iconfeatures = new ArrayList<>();
        // One try covers every item, so a bad item stops parsing of the rest, while features built
        // before it are still returned.
        try {
            WindContourIcon windContourIcon = datas.get(0);
            for (WindContourIcon.WindiconBean windiconBean : windContourIcon.getWindicon()) {
                // The icon name plus ".png" looks up the same map used to load images, e.g. icon
                // "3" resolves through key "3.png"; a name with no entry yields a null id.
                String iconId = IDConst.IMAGE_WIND_IDS.get(windiconBean.getIcon() + ".png");
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("icon-image", iconId);
                iconfeatures.add(Feature.fromGeometry(Point.fromLngLat(windiconBean.getLon(), windiconBean.getLat()), jsonObject));
            }

            for (WindContourIcon.WindareaBean windareaBean : windContourIcon.getWindarea()) {
                WKT wktItem = new WKT();
                List<List<Point>> rings = new ArrayList<>();
                List ll = new ArrayList<>();
                // 解析落区区域
                for (final List ringitem : wktItem.getMULTIPOLYGONWktToJson(windareaBean.getArea(), 0).getRings()) {
                    List<Point> ring = new ArrayList<>();
                    for (Object llbitem : ringitem) {
                        // 使用mapboxapi 提供的经纬模型
                        Double[] llb = (Double[]) llbitem;
                        Point point = Point.fromLngLat(llb[0], llb[1]);
                        ring.add(point);
                    }
                    // Appending the first position closes the ring as GeoJSON polygons require.
                    ring.add(ring.get(0));
                    rings.add(ring);
                }

                JsonObject jsonObject = new JsonObject();
                // The colour is stored per feature and read back by the fill layer's fill-color
                // expression.
                String color = getColor(windareaBean.getLevel());
                jsonObject.addProperty("fill-color", color);
                areafeatures.add(Feature.fromGeometry(Polygon.fromLngLats(rings), jsonObject));
            }
        } catch (Exception e) {
            Log.e(TAG, "大风落区数据解析失败:" + e.getMessage());
        }
        // Index 0 areas and index 1 icons is the order updateLayer reads.
        List<FeatureCollection> featureCollections = new ArrayList<>();
        featureCollections.add(FeatureCollection.fromFeatures(areafeatures));
        featureCollections.add(FeatureCollection.fromFeatures(iconfeatures));
        return featureCollections;
    }

    @Override
    protected void updateLayer(List<FeatureCollection> features) {
        if (mMap == null || mMap.getStyle() == null || features == null) {
            Log.e(TAG, "数据错误，更新大风失败," +
                    "destroy:" + (mMap == null) +
                    ",mStyle:" + (mMap == null || mMap.getStyle() == null) +
                    ",feature:" + (features == null));
            return;
        }

        //更新大风图标
        FeatureCollection windIconFeatureCollection = features.get(1);
        if (windIconFeatureCollection.features() != null) {
            addOrUpdateSource("source_wind_icon_id", windIconFeatureCollection);

            SymbolLayer symbolLayer = mMap.getStyle().getLayerAs("layer_wind_icon_id");
            if (symbolLayer == null) {
                symbolLayer = new SymbolLayer(
                        "layer_wind_icon_id",
                        "source_wind_icon_id"
                );
                // Icons are all drawn even when they collide, rotate with the map, and are scaled
                // to 0.4 of the asset size.
                symbolLayer.setProperties(iconImage(Expression.get("icon-image")));
                symbolLayer.setProperties(iconAllowOverlap(true));
                symbolLayer.setProperties(iconRotationAlignment("map"));
                symbolLayer.setProperties(iconSize(0.4f));
                symbolLayer.setMinZoom(0f);
                symbolLayer.setMaxZoom(20f);
                mMap.getStyle().addLayer(symbolLayer);
                mLayers.add(symbolLayer);
            }
        }

        //更新大风区域
        FeatureCollection windAreaFeatureCollection = features.get(0);
        if (windAreaFeatureCollection.features() != null) {
            addOrUpdateSource("source_wind_id", windAreaFeatureCollection);

            FillLayer fillLayer = mMap.getStyle().getLayerAs("layer_wind_id");
            if (fillLayer == null) {
                fillLayer = new FillLayer(
                        "layer_wind_id",
                        "source_wind_id"
                );
                // Semi-transparent fill, coloured per feature from the level colour set in
                // createGeoJson.
                fillLayer.setProperties(fillOpacity(0.6f));// 透明度
                fillLayer.setProperties(fillColor(Expression.get("fill-color")));// 颜色渲染
                fillLayer.setMinZoom(0f);
                fillLayer.setMaxZoom(20f);
                // Areas sit under the icons when the icon layer exists, otherwise on top of the
                // style.
                if (mMap.getStyle().getLayer("layer_wind_icon_id") != null) {
                    mMap.getStyle().addLayerBelow(fillLayer, "layer_wind_icon_id");
                } else {
                    mMap.getStyle().addLayer(fillLayer);
                }
                mLayers.add(fillLayer);
            }
        }
        // Applies the stored flag to any layer created in this call.
        setVisibility(layerVisible);
    }

    /**
     * Always returns null, so taps on this layer resolve to no features.
     */
    @Override
    public List<Feature> getFeature(LatLng latLng) {
        return null;
    }

    /**
     * 根据等值获取当前颜色
     *
     * @param value 等级
     * @return color
     */
    private String getColor(String value) {
        if (MapProvider.windLevelColors.isEmpty())
            return "#00ffffff";
        for (WindLevelColor item : MapProvider.windLevelColors) {
            if (item.getValue().equals(value)) {
                return item.getColor();
            }
        }
        return "#00ffffff";
    }

    private Bitmap getBitmapFromAssets(String path) {
        // try-with-resources closes the asset stream; an IOException such as a missing file is
        // logged and null returned.
        try (InputStream inputStream = mContext.getAssets().open(path)) {
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            Log.e(TAG, "打开资源目录文件错误:" + e.getMessage());
        }
        return null;
    }

    /**
     * The flag is kept so layers created by later updates pick up the same state.
     */
    public void setVisibility(boolean visible) {
        layerVisible = visible;
        for (Layer layer : mLayers) {
            if (layerVisible)
                layer.setProperties(visibility(VISIBLE));
            else
                layer.setProperties(visibility(NONE));
        }
    }

    /**
     * Returns no ids.
     */
    @Override
    public String[] getLayerIds() {
        return new String[0];
    }

}
