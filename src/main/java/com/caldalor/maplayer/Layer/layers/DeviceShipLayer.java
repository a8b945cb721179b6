/*
 * Renders a list of AIS ships on a Mapbox map through five GeoJSON sources and layers: rotated
 * type icons at mid zoom, name labels, true-size hull polygons with a forward course line at high
 * zoom, and plain icons at high zoom for ships without dimensions. createGeoJson turns the ship
 * list into five FeatureCollections whose order matches LAYER_ID. updateLayer pushes each
 * collection into the source of the same id and builds its layer only if the style lacks it.
 * loadSubSource must have registered the icon bitmaps for the icon-image values to resolve. The
 * selected ship lives in selectShip, is re-bound on every rebuild and is reported to the listener;
 * getShipFeature turns a rendered feature's properties back into an AisShip.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.bean.AisShip;
import com.caldalor.basemap.utils.MapUtil;
import com.caldalor.basemap.utils.StringUtil;
import com.caldalor.maplayer.Layer.LayerListener.PointSelectListener;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.ArrayList;
import java.util.List;

import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOutlineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAnchor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconRotate;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconSize;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAnchor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textFont;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility;

/**
 * Layer for AIS ships that draws the same ship list as icons, labels, hull outlines and course
 * lines, each in its own source and style layer.
 */
public class DeviceShipLayer extends AbstractLayer<AisShip> {
    private static final String TAG = "ShipLayer";
    private static final String ANCHOR = "center";
    /**
     * Used as the label's text anchor, so the bottom of the name sits on the ship position and the
     * text shows above it.
     */
    private static final String TOP_ANCHOR = "bottom";
    /**
     * Scratch holder that is overwritten by each decode in loadSubSource; it is only a temporary
     * between decoding a bitmap and adding it to the style.
     */
    private Bitmap bitmap;
    /**
     * Index i is both the source id and the layer id for the i-th collection from createGeoJson: 0
     * type icons, 1 name labels, 2 hull polygons, 3 icons for ships without size, 4 course lines.
     */
    private static final String[] LAYER_ID = new String[]{"layer_device_ship_id",
            "layer_device_ship_text_id", "layer_device_ship_area_id", "layer_device_real_ship_id",
            "layer_device_ship_line_id"};

    /**
     * Replaced in createGeoJson by the incoming ship with the same MMSI, so the selection follows
     * that ship's newest position.
     */
    private AisShip selectShip;//当前选中船舶
    /**
     * Re-applied at the end of every updateLayer, so layers created later take on the current
     * state.
     */
    private boolean layerVisible = true;//图层是否显示
    /**
     * Scale passed to both icon layers when they are created.
     */
    private float iconSize = 1f;//icon大小尺寸
    private MapView mapView;

    //界面回调
    private PointSelectListener pointSelectListener;

    /**
     * The fields are assigned before init() runs, so the inherited setup already sees the map,
     * context, view and listener.
     */
    public DeviceShipLayer(MapboxMap mMap, Context mContext, MapView mapView,
                           PointSelectListener pointSelectListener) {
        this.mMap = mMap;
        this.mContext = mContext;
        this.mapView = mapView;
        this.pointSelectListener = pointSelectListener;
        init();
    }

    /**
     * Adds each ship icon to the style only when the style has no image under that id, so calling
     * this again does not decode anything twice. The ids must match the icon-image values set in
     * createGeoJson. Logs and returns false when the map or its style is still null.
     */
    @Override
    protected boolean loadSubSource() {
        if (mMap != null && mMap.getStyle() != null) {
            //油轮
            if (mMap.getStyle().getImage("image_yl_id") == null) {
                // Every branch decodes into the same bitmap field; the style keeps its own
                // reference once addImage is called.
                bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ship_you);
                mMap.getStyle().addImage("image_yl_id", bitmap);
            }
            //油轮，灰色
            if (mMap.getStyle().getImage("image_yl_grey_id") == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ship_you_grey);
                mMap.getStyle().addImage("image_yl_grey_id", bitmap);
            }
            //油轮，黄色
            if (mMap.getStyle().getImage("image_yl_yellow_id") == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ship_you_yellow);
                mMap.getStyle().addImage("image_yl_yellow_id", bitmap);
            }
            //客轮
            if (mMap.getStyle().getImage("image_kl_id") == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ship_guest);
                mMap.getStyle().addImage("image_kl_id", bitmap);
            }
            //客轮，灰色
            if (mMap.getStyle().getImage("image_kl_grey_id") == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ship_guest_grey);
                mMap.getStyle().addImage("image_kl_grey_id", bitmap);
            }
            //客轮，黄色
            if (mMap.getStyle().getImage("image_kl_yellow_id") == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ship_guest_yellow);
                mMap.getStyle().addImage("image_kl_yellow_id", bitmap);
            }
            //货轮
            if (mMap.getStyle().getImage("image_hl_id") == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ship_sh);
                mMap.getStyle().addImage("image_hl_id", bitmap);
            }
            //货轮，灰色
            if (mMap.getStyle().getImage("image_hl_grey_id") == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ship_sh_grey);
                mMap.getStyle().addImage("image_hl_grey_id", bitmap);
            }
            //货轮，黄色
            if (mMap.getStyle().getImage("image_hl_yellow_id") == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ship_sh_yellow);
                mMap.getStyle().addImage("image_hl_yellow_id", bitmap);
            }
            //渔船
            if (mMap.getStyle().getImage("image_fish_id") == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ship_yu);
                mMap.getStyle().addImage("image_fish_id", bitmap);
            }
            //渔船，灰色
            if (mMap.getStyle().getImage("image_fish_grey_id") == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ship_yu_grey);
                mMap.getStyle().addImage("image_fish_grey_id", bitmap);
            }
            //渔船，黄色
            if (mMap.getStyle().getImage("image_fish_yellow_id") == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ship_yu_yellow);
                mMap.getStyle().addImage("image_fish_yellow_id", bitmap);
            }
            //未知类型
            if (mMap.getStyle().getImage("image_wz_id") == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ship_unknow);
                mMap.getStyle().addImage("image_wz_id", bitmap);
            }
            //未知类型，灰色
            if (mMap.getStyle().getImage("image_wz_grey_id") == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ship_unknow_grey);
                mMap.getStyle().addImage("image_wz_grey_id", bitmap);
            }
            //未知类型，黄色
            if (mMap.getStyle().getImage("image_wz_yellow_id") == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ship_unknow_yellow);
                mMap.getStyle().addImage("image_wz_yellow_id", bitmap);
            }

            //选框
            if (mMap.getStyle().getImage("image_select_ship_box") == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ship_select_box);
                mMap.getStyle().addImage("image_select_ship_box", bitmap);
            }

            // Reached only when the style existed, after every missing image has been added.
            return true;
        }
        Log.e(TAG, "船舶资源加载失败:Map或者Style为空");
        return false;
    }

    /**
     * Builds five FeatureCollections in LAYER_ID order and returns null for a null list. Every
     * ship gets a type icon and a name label. A ship with a positive width and length also gets a
     * hull polygon and a course line; a ship without them gets a fallback icon instead. An empty
     * list gives five empty collections.
     */
    @Override
    protected List<FeatureCollection> createGeoJson(List<AisShip> list) {
        if (list == null) {
            return null;
        }
        List<Feature> shipList = new ArrayList<>();
        List<Feature> shipTextList = new ArrayList<>();
        List<Feature> shipPolygonList = new ArrayList<>();
        List<Feature> shipRealList = new ArrayList<>();
        List<Feature> shipLineList = new ArrayList<>();
        for (AisShip ship : list) {
            //判断当前船舶是否是选中船舶
            if (selectShip != null && ship.getMmsi().equals(selectShip.getMmsi())) {
                selectShip = ship;
            }
            //处理不同类型的船舶
            String icon = "image_wz_id";
            // Course over ground must be non-null here, since it is unboxed for every ship.
            float heading = ship.getCourseOverGround().floatValue();
            // All ship fields go into the feature properties, so getShipFeature can later parse
            // them back into an AisShip.
            JsonObject jsonObject = new Gson().toJsonTree(ship).getAsJsonObject();
            if (StringUtil.isEmpty(ship.getType())) {
                icon = "image_wz_id";
            } else {
                // Stays -1 when parsing fails, which sends non-numeric types to the default
                // branch.
                int type = -1;
                try {
                    type = Integer.parseInt(ship.getType());
                } catch (NumberFormatException e) {
                    //非数字类型按未知类型处理
                }
                // Maps AIS ship-type codes to icons: 60–69 passenger, 70–79 cargo, 80–89 tanker,
                // 30 fishing. For example "72" gives image_hl_id, while "31" or "abc" give
                // image_wz_id.
                switch (type) {
                    //货船
                    case 70:
                    case 71:
                    case 72:
                    case 73:
                    case 74:
                    case 75:
                    case 76:
                    case 77:
                    case 78:
                    case 79:
                        icon = "image_hl_id";
                        break;
                    //油轮
                    case 80:
                    case 81:
                    case 82:
                    case 83:
                    case 84:
                    case 85:
                    case 86:
                    case 87:
                    case 88:
                    case 89:
                        icon = "image_yl_id";
                        break;
                    //客轮
                    case 60:
                    case 61:
                    case 62:
                    case 63:
                    case 64:
                    case 65:
                    case 66:
                    case 67:
                    case 68:
                    case 69:
                        icon = "image_kl_id";
                        break;
                    //渔船
                    case 30:
                        icon = "image_fish_id";
                        break;
                    default:
                        icon = "image_wz_id";
                        break;
                }
            }
            // These keys are read by Expression.get in the icon layer, so the icon and rotation
            // come from each feature rather than from the layer.
            jsonObject.addProperty("icon-image", icon);
            // The type icon always turns by course over ground, even when the ship is slow; the
            // fallback icon below uses azimuth instead.
            jsonObject.addProperty("icon-rotate", Double.valueOf(heading));

            //生成点要素
            shipList.add(Feature.fromGeometry(
                    Point.fromLngLat(ship.getLon().floatValue(),
                            ship.getLat().floatValue()), jsonObject));
            //生成文本要素
            JsonObject textJson = new JsonObject();
            // Label features carry only the name, under the key read by the label layer's
            // textField expression.
            textJson.addProperty("text-field", ship.getName());
            shipTextList.add(Feature.fromGeometry(
                    Point.fromLngLat(ship.getLon().floatValue(),
                            ship.getLat().floatValue()), textJson));

            //船舶真实尺寸的面
            //船舶长宽
            double shipWidth = 0f;
            double shipLenth = 0f;
            //获取船舶方向，航速大于0.5时取对地航向，否则取船首向
            double azimuth = (ship.getSpeedOverGround() != null && ship.getSpeedOverGround().floatValue() > 0.5) ? (double) ship.getCourseOverGround().floatValue() : ship.getHeading().intValue();
            //基准点（定位设备）距左舷、船尾的距离，无四向尺寸时取船舶中心
            double baseX = 0.0;
            double baseY = 0.0;
            //优先使用船舶四位尺寸数据判断
            if (ship.getToBow().intValue() > 0 || ship.getToPort().intValue() > 0
                    || ship.getToStarboard().intValue() > 0 || ship.getToStern().intValue() > 0) {
                // baseX is the reference point's distance from the port side, and baseY is
                // its distance from the stern.
                baseX = ship.getToPort().intValue();
                baseY = ship.getToStern().intValue();
                shipWidth = ship.getToPort() + ship.getToStarboard();
                shipLenth = ship.getToStern() + ship.getToBow();
            } else {
                // Without the four distances, both overall width and length must be positive; the
                // reference point is then put at the centre, so the offset computed below is zero.
                if (ship.getWidth().intValue() > 0 && ship.getLength().intValue() > 0) {
                    shipWidth = ship.getWidth().intValue();
                    shipLenth = ship.getLength().intValue();
                    baseX = shipWidth / 2d;
                    baseY = shipLenth / 2d;
                } else {
                    // Zero size sends the ship to the fallback icon branch below.
                    shipWidth = shipLenth = 0f;
                }
            }
            //半长或半宽
            double radialWidth = shipWidth / 2d;
            double radialLenth = shipLenth / 2d;
            // Both sizes must be positive to draw a hull; a ship with only one of them is shown as
            // an icon.
            if (shipWidth > 0 && shipLenth > 0) {
                //基准点相对船舶中心的横向、纵向偏移
                double sideBase = Math.abs(radialWidth - baseX);
                double sideHeight = Math.abs(radialLenth - baseY);
                //基准点到船舶中心的距离
                double oblique = Math.sqrt(Math.pow(sideBase, 2) + Math.pow(sideHeight, 2));
                LatLng basePoint;
                // A zero offset means the reported position already is the hull centre.
                if (oblique <= 0) {
                    //基准点即为船舶中心点
                    basePoint = new LatLng(ship.getLat().floatValue(), ship.getLon().floatValue());
                } else {
                    //偏移方向与船舶方向的夹角
                    double obliqueAngle = Math.toDegrees(Math.asin(sideBase / oblique));
                    double crs;
                    //根据基准点所在象限计算船舶中心的方位
                    if (baseY <= radialLenth && baseX <= radialWidth) {
                        crs = (obliqueAngle + azimuth) % 360d;
                    } else if (baseY > radialLenth && baseX <= radialWidth) {
                        crs = (azimuth + 180d - obliqueAngle) % 360d;
                    } else if (baseY > radialLenth && baseX > radialWidth) {
                        crs = (obliqueAngle + 180d + azimuth) % 360d;
                    } else {
                        crs = (azimuth + 360d - obliqueAngle) % 360d;
                    }
                    //获取船舶中心点坐标
                    basePoint = MapUtil.getDesPointOfCrsAndDist(ship.getLon().floatValue(),
                            ship.getLat().floatValue(), crs, oblique);
                }

                //船首点及航向线端点
                LatLng rectangular_point_a = MapUtil.getDesPointOfCrsAndDist(basePoint.getLongitude(), basePoint.getLatitude(), azimuth,
                        radialLenth);
                LatLng rectangular_point_b = MapUtil.getDesPointOfCrsAndDist(basePoint.getLongitude(), basePoint.getLatitude(), azimuth,
                        shipLenth * 1.5);
                //生成轴线
                List<Point> lineList = new ArrayList<>();
                lineList.add(Point.fromLngLat(rectangular_point_a.getLongitude(), rectangular_point_a.getLatitude()));
                lineList.add(Point.fromLngLat(rectangular_point_b.getLongitude(), rectangular_point_b.getLatitude()));
                // Line features also carry every ship field, so getShipFeature can hit them.
                JsonObject lineJson = new Gson().toJsonTree(ship).getAsJsonObject();
                shipLineList.add(Feature.fromGeometry(LineString.fromLngLats(lineList), lineJson));
                Log.e(TAG, "船舶半长:" + radialWidth + "," + radialLenth);

                //船首两侧的点，距船首为半宽的1.414倍
                double rectangular_width = radialWidth * 1.414;

                LatLng fix_point_a = rectangular_point_a;
                // Bearing azimuth + 225 goes aft and to port, while azimuth + 135 in the next step
                // goes aft and to starboard.
                LatLng fix_point_b = MapUtil.getDesPointOfCrsAndDist(fix_point_a.getLongitude(), fix_point_a.getLatitude(),
                        (azimuth + 225d) % 360d, rectangular_width);
                LatLng fix_point_c = MapUtil.getDesPointOfCrsAndDist(fix_point_a.getLongitude(), fix_point_a.getLatitude(),
                        (azimuth + 135d) % 360d, rectangular_width);

                //获取船尾两端点并组合多边形
                double segment = Math.sqrt(Math.pow(radialWidth, 2) + Math.pow(radialLenth, 2));
                double halfAngle = Math.toDegrees(Math.asin(radialWidth / segment));
                LatLng left_point = MapUtil.getDesPointOfCrsAndDist(basePoint.getLongitude(),
                        basePoint.getLatitude(), (halfAngle + 180d + azimuth) % 360d, segment);
                LatLng right_point = MapUtil.getDesPointOfCrsAndDist(basePoint.getLongitude(),
                        basePoint.getLatitude(), (azimuth + 180d - halfAngle) % 360d, segment);

                // The ring runs bow, starboard shoulder, starboard stern, port stern, port
                // shoulder and back to the bow, forming a closed five-sided hull with a pointed
                // bow; repeating the first point closes the GeoJSON ring.
                List<Point> pointList = new ArrayList<>();
                pointList.add(Point.fromLngLat(fix_point_a.getLongitude(), fix_point_a.getLatitude()));
                pointList.add(Point.fromLngLat(fix_point_c.getLongitude(), fix_point_c.getLatitude()));
                pointList.add(Point.fromLngLat(right_point.getLongitude(), right_point.getLatitude()));
                pointList.add(Point.fromLngLat(left_point.getLongitude(), left_point.getLatitude()));
                pointList.add(Point.fromLngLat(fix_point_b.getLongitude(), fix_point_b.getLatitude()));
                pointList.add(Point.fromLngLat(fix_point_a.getLongitude(), fix_point_a.getLatitude()));
                List<List<Point>> points = new ArrayList<>();
                points.add(pointList);
                JsonObject polygonJson = new Gson().toJsonTree(ship).getAsJsonObject();
                // Read by the fill layer's fillColor expression.
                polygonJson.addProperty("fill-color", "#00CC00");
                shipPolygonList.add(Feature.fromGeometry(Polygon.fromLngLats(points), polygonJson));
                Log.d("tag", Feature.fromGeometry(Polygon.fromLngLats(points), polygonJson).toJson());
                //日志打印
                Log.d(TAG, "船舶：" + shipWidth + "," + shipLenth
                        + "-->" + basePoint + "-->" + fix_point_a
                        + fix_point_c + right_point + left_point
                        + fix_point_b);
            } else {//未获取到船舶尺寸情况处理，以图标显示
                // The fallback icon turns by azimuth and is shown only from zoom 14, where a ship
                // with dimensions would be drawn as a polygon.
                JsonObject realJson = new Gson().toJsonTree(ship).getAsJsonObject();
                realJson.addProperty("icon-image", icon);
                realJson.addProperty("icon-rotate", Float.valueOf((float) azimuth));
                shipRealList.add(Feature.fromGeometry(
                        Point.fromLngLat(ship.getLon().floatValue(),
                                ship.getLat().floatValue()), realJson));
            }
        }
        // This order is relied on by the index lookups in updateLayer and must match LAYER_ID.
        List<FeatureCollection> list_layer = new ArrayList<>();
        list_layer.add(FeatureCollection.fromFeatures(shipList));
        list_layer.add(FeatureCollection.fromFeatures(shipTextList));
        list_layer.add(FeatureCollection.fromFeatures(shipPolygonList));
        list_layer.add(FeatureCollection.fromFeatures(shipRealList));
        list_layer.add(FeatureCollection.fromFeatures(shipLineList));
        return list_layer;
    }


    /**
     * Refreshes each of the five sources and builds its layer only when the style does not yet
     * have a layer with that id, so repeated updates just swap the data. Layers are created in the
     * order icons, polygons, fallback icons, labels, lines. Each goes directly under
     * "STANDARD_SHIP", so each later one draws above the earlier ones. The zoom ranges hand over
     * from type icons (10–14) to hulls, lines and fallback icons (14–20), while labels show from
     * 10 to 20.
     */
    @Override
    protected void updateLayer(List<FeatureCollection> featureCollectionList) {
        if (mMap == null || mMap.getStyle() == null || featureCollectionList == null) {
            return;
        }
        //船舶点渲染
        FeatureCollection featureCollection = featureCollectionList.get(0);
        if (featureCollection.features() != null) {
            addOrUpdateSource(LAYER_ID[0], featureCollection);
            SymbolLayer symbolLayer = mMap.getStyle().getLayerAs(LAYER_ID[0]);
            if(symbolLayer == null) {
                try {
                    symbolLayer = new SymbolLayer(LAYER_ID[0], LAYER_ID[0]);
                    symbolLayer.setProperties(iconAllowOverlap(true));
                    symbolLayer.setProperties(iconImage(Expression.get("icon-image")));
                    symbolLayer.setProperties(iconRotate(Expression.get("icon-rotate")));

                    symbolLayer.setProperties(iconSize(iconSize));
                    //添加到STANDARD_SHIP图层下方
                    symbolLayer.setMinZoom(10f);
                    symbolLayer.setMaxZoom(14f);
                    mMap.getStyle().addLayerBelow(symbolLayer, "STANDARD_SHIP");
                    // Only newly built layers are recorded, so setVisibility touches each layer
                    // once.
                    mLayers.add(symbolLayer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //船舶真实尺寸
        FeatureCollection polygonCollection = featureCollectionList.get(2);
        if (polygonCollection.features() != null) {
            addOrUpdateSource(LAYER_ID[2], polygonCollection);
            FillLayer polygonLayer = mMap.getStyle().getLayerAs(LAYER_ID[2]);
            if(polygonLayer == null) {
                try {
                    polygonLayer = new FillLayer(LAYER_ID[2], LAYER_ID[2]);
                    polygonLayer.setProperties(fillOpacity(0.7f));
                    polygonLayer.setProperties(fillColor(Expression.get("fill-color")));
                    polygonLayer.setProperties(fillOutlineColor(Color.BLACK));
                    //添加到STANDARD_SHIP图层下方
                    polygonLayer.setMinZoom(14f);
                    polygonLayer.setMaxZoom(20f);
                    mMap.getStyle().addLayerBelow(polygonLayer, "STANDARD_SHIP");
                    mLayers.add(polygonLayer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        //无尺寸数据的船舶图标
        FeatureCollection shipRealCollection = featureCollectionList.get(3);
        if (shipRealCollection.features() != null) {
            addOrUpdateSource(LAYER_ID[3], shipRealCollection);
            SymbolLayer symbolLayer = mMap.getStyle().getLayerAs(LAYER_ID[3]);
            if(symbolLayer == null) {
                try {
                    symbolLayer = new SymbolLayer(LAYER_ID[3], LAYER_ID[3]);
                    symbolLayer.setProperties(iconAllowOverlap(true));
                    symbolLayer.setProperties(iconImage(Expression.get("icon-image")));
                    symbolLayer.setProperties(iconRotate(Expression.get("icon-rotate")));

                    symbolLayer.setProperties(iconSize(iconSize));
                    //添加到STANDARD_SHIP图层下方
                    symbolLayer.setMinZoom(14f);
                    symbolLayer.setMaxZoom(20f);
                    mMap.getStyle().addLayerBelow(symbolLayer, "STANDARD_SHIP");
                    mLayers.add(symbolLayer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //船舶文字要素
        FeatureCollection shipTextCollection = featureCollectionList.get(1);
        if (shipTextCollection.features() != null) {
            addOrUpdateSource(LAYER_ID[1], shipTextCollection);
            SymbolLayer symbolLayer = mMap.getStyle().getLayerAs(LAYER_ID[1]);
            if(symbolLayer == null) {
                try {
                    symbolLayer = new SymbolLayer(LAYER_ID[1], LAYER_ID[1]);

                    symbolLayer.setProperties(textField(Expression.get("text-field")));
                    symbolLayer.setProperties(textFont(new String[]{"Lantinghei Regular"}));
                    symbolLayer.setProperties(textSize(textSize));
                    symbolLayer.setProperties(iconAnchor(TOP_ANCHOR));    //iconAnchor为图片图层，textAnchor为文字图层。
                    // Colliding labels are hidden rather than drawn on top of each other.
                    symbolLayer.setProperties(textAllowOverlap(false));//相互遮盖不显示
                    symbolLayer.setProperties(textAnchor(TOP_ANCHOR));
                    symbolLayer.setProperties(textColor(Expression.get("text-color")));
                    //添加到STANDARD_SHIP图层下方
                    symbolLayer.setMinZoom(10f);
                    symbolLayer.setMaxZoom(20f);
                    mMap.getStyle().addLayerBelow(symbolLayer, "STANDARD_SHIP");
                    mLayers.add(symbolLayer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //航向标线线要素
        FeatureCollection lineCollection = featureCollectionList.get(4);
        if (lineCollection.features() != null) {
            addOrUpdateSource(LAYER_ID[4], lineCollection);
            LineLayer lineLayer = mMap.getStyle().getLayerAs(LAYER_ID[4]);
            if(lineLayer == null) {
                try {
                    lineLayer = new LineLayer(LAYER_ID[4], LAYER_ID[4]);
                    lineLayer.setProperties(lineColor(Color.BLACK));
                    lineLayer.setProperties(lineWidth(0.5f));
                    lineLayer.setProperties(lineOpacity(0.7f));
                    //添加到STANDARD_SHIP图层下方
                    lineLayer.setMinZoom(14f);
                    lineLayer.setMaxZoom(20f);
                    mMap.getStyle().addLayerBelow(lineLayer, "STANDARD_SHIP");
                    mLayers.add(lineLayer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //选中样式状态重绘
        drawSelectSymbol();
        //设置图层是否显示控制
        setVisibility(layerVisible);

    }


    /**
     * Sets or clears the selection with null, then rebuilds from the current data so the selection
     * is re-bound and reported.
     */
    public void refresh(AisShip ship) {
        selectShip = ship;
        update(dataList);
    }

    /**
     * descrption:绘制当前选中对象
     * param：[]
     * return：void
     * exception：
     */
    private void drawSelectSymbol() {
        //回调外层，外层绘制覆盖物
        if (selectShip != null && pointSelectListener!=null){
            pointSelectListener.onPointChange(new LatLng(selectShip.getLat().floatValue(), selectShip.getLon().floatValue()));
        }else if (pointSelectListener != null) {
            pointSelectListener.onPointChange(null);
        }
    }

    /**
     * Applies only to the layers this instance created and recorded, and stores the flag so later
     * updates keep it.
     */
    public void setVisibility(boolean show) {
        this.layerVisible = show;
        for (Layer layer : mLayers) {
            if (layerVisible) {
                layer.setProperties(visibility(Property.VISIBLE));
            } else {
                layer.setProperties(visibility(Property.NONE));
            }
        }
    }

    /**
     * descrption:获取当前对象的属性
     * param：[localPoint] 经度，纬度
     * return：com.caldalor.basemap.bean.AisShip
     * exception：
     */
    public AisShip getShipFeature(LatLng localPoint) {
        if (mMap != null && localPoint != null) {
            final PointF pixel = mMap.getProjection().toScreenLocation(localPoint);
            // Rendered features come from the four layers that carry the Gson-serialised ship.
            // The text features hold only text-field and give no ship data, so they are not queried.
            List<Feature> features = mMap.queryRenderedFeatures(pixel, LAYER_ID[0], LAYER_ID[2],
                    LAYER_ID[3], LAYER_ID[4]);

            if (!features.isEmpty()) {
                Feature feature = features.get(0);
                if (feature != null && feature.properties() != null) {
                    try {
                        String str = feature.properties().toString();
                        return new Gson().fromJson(str, AisShip.class);
                    } catch (Exception e) {
                        Log.e(TAG, "feature:船舶数据转换失败");
                    }
                } else {
                    Log.e(TAG, "feature:船舶数据检测第一条数据为空");
                }
            } else {
                Log.e(TAG, "feature:船舶数据当前位置检测为空:" + localPoint.getLatitude() + "," + localPoint.getLongitude());
            }

        }
        return null;
    }

    @Override
    public List<Feature> getFeature(LatLng localPoint) {
        if (mMap != null && localPoint != null) {
            String[] layers = getLayerIds();
            final PointF pixel = mMap.getProjection().toScreenLocation(localPoint);
            float px = pixel.x;
            float py = pixel.y;
            RectF rectF = new RectF(px - 2, py - 2, px + 2, py + 2);
            return mMap.queryRenderedFeatures(rectF, layers);
        }
        return null;
    }

    @Override
    public String[] getLayerIds() {
        return LAYER_ID;
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
