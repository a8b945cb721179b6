/*
 * Draws ships on a Mapbox map. createGeoJson turns a list of SimpleShipEntry records into five
 * feature collections: icons, name labels, hull outlines, course lines and bow forecast lines.
 * updateLayer pushes each collection into its own source and creates the matching symbol or line
 * layer the first time that layer is missing from the style. loadSubSource registers the icon
 * bitmaps that getImageId names per entry. After every layer update the held selection is reported
 * to a PointSelectListener and layerVisible is reapplied. getShipFeature and getFeature map a
 * tapped position back to rendered features.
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

import com.zallavia.normalsrc.R;
import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.bean.SimpleShipEntry;
import com.caldalor.basemap.utils.MapUtil;
import com.caldalor.maplayer.Layer.LayerListener.PointSelectListener;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.utils.LayerSimpleUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.ArrayList;
import java.util.List;

public class SmartShipLayer extends AbstractLayer<SimpleShipEntry> {
    private static final String TAG="SmartShipLayer";
    //当前状态是否是显示状态;
    private  boolean layerVisible=true;

    /**
     * Scratch holder reused by each decode in loadSubSource; once a bitmap is handed to the style,
     * this field is not read again.
     */
    private Bitmap bitmap;
    /**
     * Chosen afresh on every createGeoJson call, but it only reaches the map when the icon layer
     * is first created, so later changes leave an existing layer's size untouched.
     */
    private float iconSize = 1.0f;

    /**
     * Layer ids queried by getShipFeature and returned by getLayerIds. The first five match the
     * source and layer ids that updateLayer builds; this class creates no layer for the two select
     * ids.
     */
    private static final String[] LAYER_ID={
            "smart_ship_layer_ship",
            "smart_ship_layer_text",
            "smart_ship_layer_real_shap",
            "smart_ship_layer_bearing",
            "smart_ship_layer_real_bearing",
            "smart_ship_layer_real_select",
            "smart_ship_layer_select",
    };

    /**
     * Multiplier in the course-line length: distance = speed * forcastTime * 1852 / 60. At speed
     * 10 that gives 10 * 2 * 1852 / 60 ≈ 617.33, passed as the distance to MapUtil.
     */
    private double forcastTime=2;

    /**
     * Selection set by refresh and read by drawSelectSymbol at the end of each updateLayer.
     */
    private SimpleShipEntry selectShip;
    //point返回接口;
    private PointSelectListener mListener;
    //mapview
    private  MapView mapView;

    /**
     * Assigns the inherited map and context fields before calling init, so anything init reaches
     * can already use them.
     */
    public SmartShipLayer(MapboxMap mMap, Context mContext, MapView mapView,PointSelectListener mListener) {
        this.mMap = mMap;
        this.mContext = mContext;
        this.mapView=mapView;
        this.mListener=mListener;
        init();
    }

    /**
     * Returns the language code of the first configured locale; createGeoJson compares it with
     * "zh" to choose which ship name to label.
     */
    public static String getCurrentLanguage(Context context){
        Resources resources = context.getResources();
        return resources.getConfiguration().getLocales().get(0).getLanguage();
    }

    /**
     * 加载资源字段
     * 船舶中货船、鱼船、航标、锚地的base图片添加
     */
    @Override
    protected boolean loadSubSource() {
        // With no map or no loaded style nothing can be registered, so the method returns false
        // and logs.
        if (mMap != null && mMap.getStyle()!=null) {
            // Each image is decoded and added only when its id is absent from the style, so
            // repeated calls on the same style do no extra work. These ids are the values
            // getImageId returns into the icon-image property.
            if (mMap.getStyle().getImage("ship_layer_id_nov")==null){
                //普通货船
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_main_ship_layout_merchart_h);
                mMap.getStyle().addImage("ship_layer_id_nov", bitmap);
            }

            if (mMap.getStyle().getImage("fisher_layer_id_nov")==null){
                //渔船
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_main_ship_layout_fishing_h);
                mMap.getStyle().addImage("fisher_layer_id_nov", bitmap);
            }

            if (mMap.getStyle().getImage("way_mark_layer_id_nov")==null){
                //网位仪
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_main_ship_layout_net_monitor_h);
                mMap.getStyle().addImage("way_mark_layer_id_nov",bitmap);
            }
            if (mMap.getStyle().getImage("nav_mark_layer_id_nov")==null){
                //航标
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_main_ship_layout_virtual_buoys_h);
                mMap.getStyle().addImage("nav_mark_layer_id_nov",bitmap);
            }
            if (mMap.getStyle().getImage("anchor_ship_layer_id_nov")==null){
                //锚泊船
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_main_ship_layout_anchored_h);
                mMap.getStyle().addImage("anchor_ship_layer_id_nov",bitmap);
            }

            //判断是否需要加载选中的select资源
            if (mMap.getStyle().getImage("image_select_ship_box")==null){
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), com.caldalor.maplayer.R.mipmap.ship_select_box);
                mMap.getStyle().addImage("image_select_ship_box",bitmap);
            }
            return true;
        }else {
            Log.e(TAG, "船舶资源加载失败:Map或者Style为空");
            return false;
        }

    }

    /**
     * 组装数据
     * @param entryList data数据
     * @return GeoJson
     */
    @Override
    protected List<FeatureCollection> createGeoJson(List<SimpleShipEntry> entryList) {
        // A null list yields null, which updateLayer treats as nothing to draw. An empty list
        // yields five empty collections.
        if (entryList==null){
            return null;
        }
        //分为图片/文字/实际形状;
        List<Feature> featureList=new ArrayList<>();
        List<Feature> textFeatureList=new ArrayList<>();

        //设置实际形状的信息;
        List<Feature> realShapFeatures=new ArrayList<>();
        //船舶方向信息线
        List<Feature> bearingFeatures =new ArrayList<>();
        //实际方向信息线
        List<Feature> realBearingFeatures=new ArrayList<>();

        // isTablet picks the icon scale: 1.5 on large screens or screens of 7 inches or more,
        // otherwise 1.0.
        if (isTablet()) {
            iconSize=1.5f;
        }else {
            iconSize =1.0f;
        }
        Log.e("asd","开始拼装数据"+entryList.size());
        for (SimpleShipEntry entry : entryList) {
            //图片，低速时按船首向旋转
            double rotate = entry.getSpeedOverGround() > 0.5 ? entry.getCourseOverGround() : entry.getTrueHeadOverGround();
            if (entry.getSpeedOverGround() >= 102.3) {
                entry.setSpeedOverGround(0.0);
            }
            // Every feature starts from the whole entry serialized by Gson, so getShipFeature can
            // later parse the properties back into a SimpleShipEntry; the added icon-image and
            // icon-rotate keys feed the icon layer's expressions.
            String imageId = getImageId(entry);
            Gson gson=new Gson();
            JsonObject iconProperties = gson.toJsonTree(entry).getAsJsonObject();
            iconProperties.addProperty("icon-image", imageId);
            iconProperties.addProperty("icon-rotate",rotate);

            Feature feature= Feature.fromGeometry(Point.fromLngLat(entry.getLon(),entry.getLat()),iconProperties);
            featureList.add(feature);
            //文字数据组装
            JsonObject textProperties=gson.toJsonTree(entry).getAsJsonObject();
            // For "zh" the label is cnName, falling back to enName when empty; for any other
            // language it is enName, falling back to cnName.
            textProperties.addProperty("text-field",getCurrentLanguage(mContext).equals("zh")?(LayerSimpleUtils.isEmpty(entry.getCnName())?entry.getEnName():entry.getCnName()):(LayerSimpleUtils.isEmpty(entry.getEnName())?entry.getCnName():entry.getEnName()));
            Feature feature2=Feature.fromGeometry(Point.fromLngLat(entry.getLon(),entry.getLat()),textProperties);
            textFeatureList.add(feature2);

            //中轴方向信息
            double distance=  entry.getSpeedOverGround()*forcastTime*1852/60;

            // The course line runs from the reported position along course modulo 360 for the
            // forecast distance; at speed 0 both ends coincide.
            LatLng latLng = MapUtil.getDesPointOfCrsAndDist(entry.getLon(), entry.getLat(),
                    entry.getCourseOverGround() % 360, distance);
            List<Point> courseLine=new ArrayList<>();
            courseLine.add(Point.fromLngLat(entry.getLon(),entry.getLat()));
            courseLine.add(Point.fromLngLat(latLng.getLongitude(),latLng.getLatitude()));
            JsonObject lineProperties = gson.toJsonTree(entry).getAsJsonObject();

            Feature feature3=Feature.fromGeometry(LineString.fromLngLats(courseLine),lineProperties);
            bearingFeatures.add(feature3);

            //实际形状信息
            //船宽、船长以及船位到右舷和船尾的距离
            double width;
            double length;
            double toStarboard;
            double toStern;
            // When all four offsets are zero or less, the older width and length fields are used
            // and the position is taken as the hull centre. When either of those is also missing,
            // every dimension becomes 0 and no outline is drawn.
            if ((entry.getToBow()<=0&&entry.getToPort()<=0&&entry.getToStarboard()<=0&&entry.getToStern()<=0)) {
                //按老数据计算，船位取中心点
                if (entry.getWidth()>0&&entry.getLength()>0) {
                    toStarboard = entry.getWidth() / 2.0;
                    toStern = entry.getLength() / 2.0;
                    width = entry.getWidth();
                    length = entry.getLength();
                }else {
                    toStarboard = 0;
                    toStern = 0;
                    width = 0;
                    length = 0;
                }
            }else {
                toStarboard =entry.getToStarboard();
                toStern =entry.getToStern();
                // With offsets, for example toPort 8, toStarboard 12, toStern 30 and toBow 70,
                // width is 20 and length is 100.
                width = entry.getToPort() + toStarboard;
                length = toStern + entry.getToBow();
            }
            double halfWidth = width / 2.0;
            double halfLength = length / 2.0;

            //航标、网位仪等不绘制实际形状
            if (width>0&&length >0&&entry.getTypeId()!= 13&&entry.getNetMark()==0&&entry.getTypeId()!= 19) {
                //船舶几何中心点
                LatLng center;

                // sideOffset and lengthOffset are how far the reported position sits from the
                // hull's geometric centre, across and along the hull, and abs is the straight-line
                // offset between them. With length 100, toStern 20, width 20 and toStarboard 5,
                // lengthOffset is 30, sideOffset is 5 and abs is about 30.41.
                double sideOffset=Math.abs(halfWidth -toStarboard);
                double lengthOffset=Math.abs(halfLength -toStern);
                double abs = Math.sqrt(Math.pow(sideOffset, 2)+Math.pow(lengthOffset, 2));
                // abs is 0 only when both offsets are 0, meaning the reported position is already
                // the centre.
                if (abs<=0){
                    center=new LatLng(entry.getLat(),entry.getLon());
                }else {
                    //根据船位相对中心点所在象限求方位
                    // The centre lies ahead of a position near the stern, and to port (the
                    // heading minus crs) of a position near the starboard side.
                    if (toStern<=halfLength&&toStarboard>halfWidth){
                        double crs= Math.toDegrees(Math.asin(sideOffset /abs));
                        crs=(crs+rotate)%360;
                        center= MapUtil.getDesPointOfCrsAndDist(entry.getLon(),entry.getLat(),
                                crs,abs);
                    }else if (toStern>halfLength&&toStarboard>halfWidth){
                        double crs= Math.toDegrees(Math.asin(sideOffset /abs));
                        crs=(rotate+180-crs)%360;
                        center= MapUtil.getDesPointOfCrsAndDist(entry.getLon(),entry.getLat(),
                                crs,abs);
                    }else if (toStern>halfLength&&toStarboard<=halfWidth){
                        double crs= Math.toDegrees(Math.asin(sideOffset /abs));
                        crs=(crs+180+rotate)%360;
                        center= MapUtil.getDesPointOfCrsAndDist(entry.getLon(),entry.getLat(),
                                crs,abs);
                    }else {
                        double crs= Math.toDegrees(Math.asin(sideOffset /abs));
                        crs=(rotate+360-crs)%360;
                        center= MapUtil.getDesPointOfCrsAndDist(entry.getLon(),entry.getLat(),
                                crs,abs);
                    }
                }

                //船首点
                LatLng latLng5 = MapUtil.getDesPointOfCrsAndDist(center.getLongitude(), center.getLatitude(),
                        rotate,halfLength);
                //船首沿航向的预测点
                LatLng latLng6 = MapUtil.getDesPointOfCrsAndDist(latLng5.getLongitude(), latLng5.getLatitude(),
                        rotate,distance);

                //船首两侧的肩点
                double distanceC=halfWidth*1.414;
                LatLng latLng7 = MapUtil.getDesPointOfCrsAndDist(latLng5.getLongitude(), latLng5.getLatitude(),
                        (rotate + 225) % 360, distanceC);
                LatLng latLng8 = MapUtil.getDesPointOfCrsAndDist(latLng5.getLongitude(), latLng5.getLatitude(),
                        (rotate + 135) % 360, distanceC);

                //船尾两角点
                double c1= Math.sqrt(Math.pow(halfWidth,2)+Math.pow(halfLength,2));
                double crs= Math.toDegrees(Math.asin(halfWidth/c1));
                LatLng latLng9 = MapUtil.getDesPointOfCrsAndDist(center.getLongitude(), center.getLatitude(),
                        (crs+180+rotate)%360, c1);
                LatLng latLng10 = MapUtil.getDesPointOfCrsAndDist(center.getLongitude(), center.getLatitude(),
                        (rotate+180-crs)%360, c1);

                List<Point> bowForecastLine=new ArrayList<>();
                bowForecastLine.add(Point.fromLngLat(latLng6.getLongitude(),latLng6.getLatitude()));
                bowForecastLine.add(Point.fromLngLat(latLng5.getLongitude(),latLng5.getLatitude()));
                // This bow forecast line shares its properties object with the course line built
                // above; the outline below gets a fresh one.
                Feature feature5= Feature.fromGeometry(LineString.fromLngLats(bowForecastLine),lineProperties);
                realBearingFeatures.add(feature5);

                // The outline runs bow, starboard shoulder, starboard stern, port stern, port
                // shoulder and back to the bow, closing a five-sided hull as a LineString.
                List<Point> outline=new ArrayList<>();
                outline.add(Point.fromLngLat(latLng5.getLongitude(),latLng5.getLatitude()));
                outline.add(Point.fromLngLat(latLng8.getLongitude(),latLng8.getLatitude()));
                outline.add(Point.fromLngLat(latLng10.getLongitude(),latLng10.getLatitude()));
                outline.add(Point.fromLngLat(latLng9.getLongitude(),latLng9.getLatitude()));
                outline.add(Point.fromLngLat(latLng7.getLongitude(),latLng7.getLatitude()));
                outline.add(Point.fromLngLat(latLng5.getLongitude(),latLng5.getLatitude()));
                lineProperties = gson.toJsonTree(entry).getAsJsonObject();
                feature5= Feature.fromGeometry(LineString.fromLngLats(outline),lineProperties);
                realShapFeatures.add(feature5);
            }
        }
        Log.e("asd","结束拼装数据*******");
        // The order here is a contract with updateLayer, which reads by index: 0 icons, 1 labels,
        // 2 outlines, 3 course lines, 4 bow forecast lines.
        List<FeatureCollection> list=new ArrayList<>();
        FeatureCollection collection = FeatureCollection.fromFeatures(featureList);
        list.add(collection);
        collection=FeatureCollection.fromFeatures(textFeatureList);
        list.add(collection);
        collection=FeatureCollection.fromFeatures(realShapFeatures);
        list.add(collection);
        collection=FeatureCollection.fromFeatures(bearingFeatures);
        list.add(collection);
        collection=FeatureCollection.fromFeatures(realBearingFeatures);
        list.add(collection);

        return list;
    }

    /**
     * 图层处理
     * @param featureCollections
     */
    @Override
    protected void updateLayer(List<FeatureCollection> featureCollections) {
        // Without a style, sources and layers cannot be added, so the update is dropped. A null
        // list from createGeoJson is dropped the same way.
        if (mMap==null||mMap.getStyle()==null){
            return;
        }
        if (featureCollections==null){
            return;
        }
        Log.e("asd","开始处理图层");
        FeatureCollection collections = featureCollections.get(0);
        if (collections.features() != null) {
            // The source is refreshed on every call, but each layer is built only when the style
            // lacks it. Its paint settings, such as iconSize, are therefore fixed at first
            // creation.
            addOrUpdateSource("smart_ship_layer_ship", collections);
            SymbolLayer symbolLayer = mMap.getStyle().getLayerAs("smart_ship_layer_ship");
            if (symbolLayer==null) {
                try {
                    symbolLayer = new SymbolLayer("smart_ship_layer_ship", "smart_ship_layer_ship");
                    symbolLayer.setProperties(
                            PropertyFactory.iconAllowOverlap(true),
                            PropertyFactory.iconImage(Expression.get("icon-image")),
                            PropertyFactory.iconRotate(Expression.get("icon-rotate")),
                            PropertyFactory.iconSize(iconSize)
                    );
                    symbolLayer.setMinZoom(10);
                    symbolLayer.setMaxZoom(20);
                    // Every layer is placed below the layer with id "STANDARD_SHIP" and recorded
                    // in mLayers so setVisibility can reach it. Any exception from building or
                    // adding the layer is printed and the remaining collections are still
                    // processed.
                    mMap.getStyle().addLayerBelow(symbolLayer, "STANDARD_SHIP");
                    this.mLayers.add(symbolLayer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        collections = featureCollections.get(1);
        if (collections.features() != null) {
            addOrUpdateSource("smart_ship_layer_text", collections);
            SymbolLayer symbolLayer1 = mMap.getStyle().getLayerAs("smart_ship_layer_text");
            if (symbolLayer1==null) {
                try {
                    symbolLayer1 = new SymbolLayer("smart_ship_layer_text", "smart_ship_layer_text");
                    symbolLayer1.setProperties(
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
                    symbolLayer1.setMinZoom(10);
                    symbolLayer1.setMaxZoom(20);
                    mMap.getStyle().addLayerBelow(symbolLayer1, "STANDARD_SHIP");
                    this.mLayers.add(symbolLayer1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        collections = featureCollections.get(2);
        if (collections.features() != null) {
            addOrUpdateSource("smart_ship_layer_real_shap", collections);
            LineLayer lineLayer = mMap.getStyle().getLayerAs("smart_ship_layer_real_shap");
            if (lineLayer==null) {
                try {
                    lineLayer = new LineLayer("smart_ship_layer_real_shap", "smart_ship_layer_real_shap");
                    lineLayer.setProperties(
                            PropertyFactory.lineOpacity(1f),
                            PropertyFactory.lineWidth(1.5f),
                            PropertyFactory.lineColor("#00ff00")
                    );
                    // Outlines and bow forecast lines show only from zoom 14, while icons, labels
                    // and course lines show from zoom 10.
                    lineLayer.setMinZoom(14);
                    lineLayer.setMaxZoom(20);
                    mMap.getStyle().addLayerBelow(lineLayer, "STANDARD_SHIP");
                    this.mLayers.add(lineLayer);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        collections = featureCollections.get(3);
        if (collections.features() != null) {
            addOrUpdateSource("smart_ship_layer_bearing", collections);
            LineLayer lineLayer2 = mMap.getStyle().getLayerAs("smart_ship_layer_bearing");
            if (lineLayer2==null) {
                try {
                    lineLayer2 = new LineLayer("smart_ship_layer_bearing", "smart_ship_layer_bearing");
                    lineLayer2.setProperties(
                            PropertyFactory.lineColor(Color.BLACK),
                            PropertyFactory.lineWidth(0.5f),
                            PropertyFactory.lineOpacity(0.7f),
                            PropertyFactory.lineDasharray(new Float[]{2f,2f}),
                            PropertyFactory.lineJoin("round"),
                            PropertyFactory.lineCap("round")
                    );
                    lineLayer2.setMinZoom(10);
                    lineLayer2.setMaxZoom(20);
                    mMap.getStyle().addLayerBelow(lineLayer2, "STANDARD_SHIP");
                    this.mLayers.add(lineLayer2);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }

        collections = featureCollections.get(4);
        if (collections.features() != null) {
            addOrUpdateSource("smart_ship_layer_real_bearing", collections);
            LineLayer lineLayer2 = mMap.getStyle().getLayerAs("smart_ship_layer_real_bearing");
            if (lineLayer2==null) {
                try {
                    lineLayer2 = new LineLayer("smart_ship_layer_real_bearing", "smart_ship_layer_real_bearing");
                    lineLayer2.setProperties(
                            PropertyFactory.lineColor(Color.BLACK),
                            PropertyFactory.lineWidth(0.5f),
                            PropertyFactory.lineOpacity(0.7f),
                            PropertyFactory.lineDasharray(new Float[]{2f,2f}),
                            PropertyFactory.lineJoin("round"),
                            PropertyFactory.lineCap("round")
                    );
                    lineLayer2.setMinZoom(14);
                    lineLayer2.setMaxZoom(20);
                    mMap.getStyle().addLayerBelow(lineLayer2, "STANDARD_SHIP");
                    this.mLayers.add(lineLayer2);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }
        // Selection is reported only after all layers exist. Visibility is reapplied last so that
        // layers created in this call follow the current layerVisible state.
        drawSelectSymbol();
        Log.e("asd","结束处理图层-----");
        setVisibility(layerVisible);
    }

    public void setVisibility(boolean visibility) {
        // The flag is kept so that the next updateLayer reapplies it to layers created later.
        layerVisible=visibility;
        for (Layer layer: mLayers) {
            if (layerVisible){
                layer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            }else {
                layer.setProperties(PropertyFactory.visibility(Property.NONE));
            }
        }
    }

    public void refresh(SimpleShipEntry entry){
        // drawSelectSymbol, which updateLayer calls, reads selectShip, so the field is set before
        // the inherited update runs with the held dataList.
        this.selectShip=entry;
        update(dataList);
    }

    /**
     * drawSelectSymbol
     * 更新点击事件---用于图层筛选点选效果;
     */
    private void drawSelectSymbol() {
        // Whenever there is no selection or its location is null, a listener that exists is told
        // null so it can clear any marker. With no listener at all, nothing happens.
        if (selectShip==null||mListener==null||selectShip.getLocation()==null) {
            if (mListener!=null) {
                mListener.onPointChange(null);
            }
            return;
        }
        // The reported point comes from the lat and lon fields; getLocation is only checked for
        // null.
        mListener.onPointChange(new LatLng(selectShip.getLat(),selectShip.getLon()));

    }

    public SimpleShipEntry getShipFeature(LatLng location){
        if (mMap != null && location != null) {
            // Queries every id in LAYER_ID at the exact screen point of the location, with no
            // surrounding margin, and uses the first feature returned.
            final List<Feature> features = mMap.queryRenderedFeatures(mMap.getProjection().
                            toScreenLocation(
                                    location
                            ),
                    LAYER_ID);
            if (!features.isEmpty()) {
                Feature feature = features.get(0);
                if (feature!=null&&feature.properties()!=null){
                    try {
                        String json=feature.properties().toString();
                        Gson gson=new Gson();
                        // The properties were written from the serialized entry plus extra keys
                        // such as icon-image. Gson skips keys that have no matching field, so the
                        // entry fields come back while the extras are dropped.
                        return gson.fromJson(json, SimpleShipEntry.class);
                    }catch (Exception e){
                        Log.e(TAG,"feature:船舶数据转换失败");
                        return null;
                    }
                }else {
                    Log.e(TAG,"feature:船舶数据检测第一条数据为空");
                    return null;
                }

            } else {
                Log.e(TAG,"feature:船舶数据当前位置检测为空:"+location.getLatitude()+","+location.getLongitude());
                return null;
            }
        } else {
            return null;
        }

    }


    @Override
    public List<Feature> getFeature(LatLng latLng) {
        if (mMap != null && latLng != null) {
            String[] layer_id = getLayerIds();
            //点击附近的像素值
            PointF pointF = mMap.getProjection().
                    toScreenLocation(
                            latLng
                    );
            // A 2-pixel buffer on each side gives a 4 by 4 pixel query box around the tapped
            // point, making small icons easier to hit than the single point used by
            // getShipFeature.
            float buffer = 2f;
            RectF rectF = new RectF(
                    pointF.x - buffer,
                    pointF.y - buffer,
                    pointF.x + buffer,
                    pointF.y + buffer
            );
            List<Feature> features = mMap.queryRenderedFeatures(rectF, layer_id);

            return features;
        } else {
            // Returns null, not an empty list, when the map or the position is missing; an empty
            // list means nothing was rendered under the box.
            return null;
        }
    }

    @Override
    public String[] getLayerIds() {
        return LAYER_ID;
    }

    /**
     * 当前图层对应的bitmap
     * 根据bean中字段判断
     *
     * @return imageID
     */
    private String getImageId(SimpleShipEntry entry) {
        //网位仪id
        if (entry.getNetMark() == 1) {
            return "way_mark_layer_id_nov";
        }
        // Type 19 and type 30 get their own images; the listed ranges get the common ship image.
        // Every other id, such as 13, 56 or 90, falls to the default anchored-ship image.
        switch (entry.getTypeId()) {
            case 19://航标
                return "nav_mark_layer_id_nov";
            case 30://渔船
                return "fisher_layer_id_nov";
            case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 29:
            case 31: case 32: case 33: case 34: case 35: case 36: case 37:
            case 50: case 51: case 52: case 53: case 54: case 55:
            case 58: case 59: case 60: case 61: case 62: case 63: case 64: case 65: case 66: case 67:
            case 68: case 69: case 70: case 71: case 72: case 73: case 74: case 75: case 76: case 77:
            case 78: case 79: case 80: case 81: case 82: case 83: case 84: case 85: case 86: case 87:
            case 88: case 89:
            case 91: case 92: case 93: case 94: case 95:
                //普通船
                return "ship_layer_id_nov";
            default:
                return "anchor_ship_layer_id_nov";
        }
    }

    /**
     * 获取一点到另外一个点间的中心点;
     * @param a
     * @param b
     * @return
     */
    private LatLng getCenter(LatLng a, LatLng b){
        // LatLng is read as latitude then longitude, the argument order MapUtil.getCenter takes
        // here.
        return MapUtil.getCenter(a.getLatitude(),a.getLongitude(),b.getLatitude(),b.getLongitude());
    }

    //判断是否是平板模型
    private boolean isTablet() {
        // A size class of 3 or more in the system configuration means a large or extra-large
        // screen layout.
        boolean xlarge = ((Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3);
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // Width and height in pixels are divided by their dpi to get inches, giving the physical
        // diagonal. For example, 1200 by 1920 pixels at 240 dpi gives 5 and 8 inches, and sqrt(25
        // + 64) ≈ 9.43, which counts as a tablet.
        double x = Math.pow(metrics.widthPixels / metrics.xdpi, 2);
        double y = Math.pow(metrics.heightPixels / metrics.ydpi, 2);
        double screenInches = Math.sqrt(x + y);
        return xlarge || screenInches >= 7.0;
    }

}
