/*
 * Turns a list of ship entries into five GeoJSON feature collections and shows them as Mapbox
 * layers: rotated type icons, name labels, hull polygons, point icons for ships without a usable
 * size, and heading lines. The icon images named by the symbol layers are registered in the style
 * by loadSubSource. createGeoJson builds the collections in a fixed order, and updateLayer reads
 * them back by index, refreshing each source on every call but creating each layer only once,
 * below the STANDARD_SHIP layer. Every feature carries the whole ship serialized by Gson, so
 * getShipFeature can rebuild a SimpleShipEntry from a tapped feature. The selected ship and the
 * visibility flag live in fields, so each update reports the selection to the listener again and
 * reapplies visibility to all layers.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.bean.SimpleShipEntry;
import com.caldalor.basemap.utils.MapUtil;
import com.caldalor.maplayer.Layer.LayerListener.PointSelectListener;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.R;
import com.caldalor.maplayer.utils.LayerSimpleUtils;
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
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.util.ArrayList;
import java.util.List;

import static com.mapbox.mapboxsdk.style.expressions.Expression.get;

public class ShipLayer extends AbstractLayer<SimpleShipEntry> {

    private static final String TAG = "ShipLayer";
    /**
     * Used as both the icon anchor and the text anchor on the label layer. Anchoring the text's
     * bottom at the ship position puts the name above the point.
     */
    private final static String TOP_ANCHOR = "bottom";
    private final static String ANCHOR = "center";
    /**
     * Every layer id that updateLayer creates, in the same order as the collections createGeoJson
     * returns. getShipFeature queries all of them, so a hit on a label, hull or heading line also
     * resolves to a ship.
     */
    private static final String[] LAYER_ID = {"layer_ship_id","layer_ship_text_id", "layer_ship_area_id", "layer_real_ship_id", "layer_ship_line_id"};
    /**
     * Scratch reference for each decoded icon. It is overwritten on every image added, so it holds
     * only the last one decoded.
     */
    private Bitmap bitmap;
    /**
     * Set by refresh. createGeoJson replaces it with the entry that has the same MMSI in each new
     * list, so drawSelectSymbol reports the latest position.
     */
    private SimpleShipEntry selectShip;
    /**
     * Kept so that layers created by a later updateLayer get the same visibility. setVisibility
     * can only reach layers that are already in mLayers.
     */
    private boolean layerVisible = true;
    /**
     * Applied only when a symbol layer is first created. Changing it later leaves existing layers
     * as they are.
     */
    private float iconSize = 1;
    private MapView mapView;
    private PointSelectListener pointSelectListener;

    /**
     * The listener given here is the only receiver of selection changes. Passing null turns
     * selection reporting off, because drawSelectSymbol then returns early.
     */
    public ShipLayer(MapboxMap mMap, Context mContext, MapView mapView, PointSelectListener pointSelectListener) {
        this.mMap = mMap;
        this.mContext = mContext;
        this.mapView = mapView;
        this.pointSelectListener = pointSelectListener;
        init();
    }

    @Override
    protected boolean loadSubSource() {
        // Returns false without touching the style when the map or its style is missing. After
        // that, each image id is checked before decoding, so a second call on the same style
        // neither decodes nor adds anything twice.
        if (mMap == null || mMap.getStyle() == null) {
            Log.e(TAG, "船舶资源加载失败:Map或者Style为空");
            return false;
        }

        // Each icon family has a plain, a grey and a yellow image. createGeoJson chooses the grey
        // one when a ship's delay state is 3.
        if (mMap.getStyle().getImage("image_yl_id") == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_you);
            mMap.getStyle().addImage("image_yl_id", bitmap);
        }

        if (mMap.getStyle().getImage("image_yl_grey_id") == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_you_grey);
            mMap.getStyle().addImage("image_yl_grey_id", bitmap);
        }

        if (mMap.getStyle().getImage("image_yl_yellow_id") == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_you_yellow);
            mMap.getStyle().addImage("image_yl_yellow_id", bitmap);
        }

        if (mMap.getStyle().getImage("image_kl_id") == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_guest);
            mMap.getStyle().addImage("image_kl_id", bitmap);
        }

        if (mMap.getStyle().getImage("image_kl_grey_id") == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_guest_grey);
            mMap.getStyle().addImage("image_kl_grey_id", bitmap);
        }

        if (mMap.getStyle().getImage("image_kl_yellow_id") == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_guest_yellow);
            mMap.getStyle().addImage("image_kl_yellow_id", bitmap);
        }

        if (mMap.getStyle().getImage("image_hl_id") == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_sh);
            mMap.getStyle().addImage("image_hl_id", bitmap);
        }

        if (mMap.getStyle().getImage("image_hl_grey_id") == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_sh_grey);
            mMap.getStyle().addImage("image_hl_grey_id", bitmap);
        }

        if (mMap.getStyle().getImage("image_hl_yellow_id") == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_sh_yellow);
            mMap.getStyle().addImage("image_hl_yellow_id", bitmap);
        }


        if (mMap.getStyle().getImage("image_fish_id") == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_yu);
            mMap.getStyle().addImage("image_fish_id", bitmap);
        }

        if (mMap.getStyle().getImage("image_fish_grey_id") == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_yu_grey);
            mMap.getStyle().addImage("image_fish_grey_id", bitmap);
        }

        if (mMap.getStyle().getImage("image_fish_yellow_id") == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_yu_yellow);
            mMap.getStyle().addImage("image_fish_yellow_id", bitmap);
        }

        if (mMap.getStyle().getImage("image_wz_id") == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_unknow);
            mMap.getStyle().addImage("image_wz_id", bitmap);
        }

        if (mMap.getStyle().getImage("image_wz_grey_id") == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_unknow_grey);
            mMap.getStyle().addImage("image_wz_grey_id", bitmap);
        }

        if (mMap.getStyle().getImage("image_wz_yellow_id") == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_unknow_yellow);
            mMap.getStyle().addImage("image_wz_yellow_id", bitmap);
        }

        if (mMap.getStyle().getImage("image_hangbiao_id") == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_hangbiao);
            mMap.getStyle().addImage("image_hangbiao_id", bitmap);
        }

        if(mMap.getStyle().getImage("image_select_ship_box") == null){
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_select_box);
            mMap.getStyle().addImage("image_select_ship_box", bitmap);
        }
        return true;
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<SimpleShipEntry> dataList) {
        // A null list yields null rather than five empty collections, and updateLayer then returns
        // without changing any source.
        if(dataList == null){
            return null;
        }
        List<Feature> iconFeatures = new ArrayList<>();
        List<Feature> textFeatures = new ArrayList<>();
        List<Feature> areaFeatures = new ArrayList<>();
        List<Feature> shipFeatures = new ArrayList<>();
        List<Feature> lineFeatures = new ArrayList<>();
        // Declared outside the loop, so it carries from one ship to the next. Type 19 entries
        // never set it, and the first ship in the list sees green. Example: a type 30 ship with
        // delay state 3 followed by a type 19 gives the type 19 hull #999999.
        String color = "#00CC00";
        for (SimpleShipEntry ship : dataList) {
            String imageId;
            // Swapping in the fresh entry keeps the selected position current. Matching calls
            // equals on getMmsi(), so every ship in the list needs a non-null MMSI while a
            // selection exists.
            if(selectShip != null && ship.getMmsi().equals(selectShip.getMmsi())){
                selectShip = ship;
            }
            // The small icon always rotates by course over ground, whatever the speed. The hull
            // and the fallback icon use shipHeading, chosen further below.
            double heading = ship.getCourseOverGround();
            //图标渲染
            JsonObject shipData = new Gson().toJsonTree(ship).getAsJsonObject();

            //航标保留上一条船的颜色，其余类型默认灰色
            if (ship.getTypeId() != 19) {
                color = "#999999";
            }
            // Types are grouped by range. Every branch except 19 picks the grey image when delay
            // state is 3, and otherwise the plain image with a green fill. Example: type 65 with
            // delay state 1 gives image_kl_id and #00CC00.
            switch (ship.getTypeId()) {
                case 30:
                    if (ship.getDelayState() == 3) {
                        imageId = "image_fish_grey_id";
                    } else {
                        imageId = "image_fish_id";
                        color = "#00CC00";
                    }
                    break;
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
                    if (ship.getDelayState() == 3) {
                        imageId = "image_kl_grey_id";
                    } else {
                        imageId = "image_kl_id";
                        color = "#00CC00";
                    }
                    break;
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
                    if (ship.getDelayState() == 3) {
                        imageId = "image_hl_grey_id";
                    } else {
                        imageId = "image_hl_id";
                        color = "#00CC00";
                    }
                    break;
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
                    if (ship.getDelayState() == 3) {
                        imageId = "image_yl_grey_id";
                    } else {
                        imageId = "image_yl_id";
                        color = "#00CC00";
                    }
                    break;
                case 19:
                    imageId = "image_hangbiao_id";
                    break;
                default:
                    if (ship.getDelayState() == 3) {
                        imageId = "image_wz_grey_id";
                    } else {
                        imageId = "image_wz_id";
                        color = "#00CC00";
                    }
                    break;
            }
            // The icon layer reads both property names back through get(), so renaming them here
            // would stop the icons from rendering correctly.
            shipData.addProperty("icon-image", imageId);
            shipData.addProperty("icon-rotate", heading);
            Point point = Point.fromLngLat(ship.getLon(), ship.getLat());
            Feature feature = Feature.fromGeometry(point, shipData);
            iconFeatures.add(feature);

            //文字渲染
            JsonObject shipText = new Gson().toJsonTree(ship).getAsJsonObject();
            String shipName = "";
            // The English name is used only when LayerSimpleUtils.isEmpty judges the Chinese name
            // empty. Either way, one label feature is added per ship.
            if(LayerSimpleUtils.isEmpty(ship.getCnName())){
                shipName = ship.getEnName();
            }else{
                shipName = ship.getCnName();
            }
            shipText.addProperty("text-field", shipName);
            feature = Feature.fromGeometry(point, shipText);
            textFeatures.add(feature);

            //真实船舶渲染
            double shipHeading;
            // Above 0.5 in speed over ground the course is used; slower ships use their true
            // heading. A ship making way therefore points along its track, and a stopped ship
            // points along its bow.
            if (ship.getSpeedOverGround() > 0.5) {
                shipHeading = ship.getCourseOverGround();
            } else {
                shipHeading = ship.getTrueHeadOverGround();
            }
            //x为船宽，y为船长，toBowH为定位点到船头的距离，toBowW为定位点到右舷的距离
            double x = 0.0d;
            double y = 0.0d;
            double toBowW = 0d;
            double toPortW = 0d;
            double toBowH = 0d;
            double toSternH = 0d;
            //判断船舶是否有四个方向的距离属性
            if (ship.getToBow() > 0 || ship.getToPort() > 0 || ship.getToStarboard() > 0 || ship.getToStern() > 0) {
                toBowH = ship.getToBow();
                toSternH = ship.getToStern();
                toPortW = ship.getToPort();
                toBowW = ship.getToStarboard();
                x = toPortW + toBowW;
                y = toBowH + toSternH;
            }else if(ship.getWidth() > 0 && ship.getLength() > 0) {
                x = ship.getWidth();
                y = ship.getLength();
                toBowH = ship.getLength() / 2d;
                toBowW = ship.getWidth() / 2d;
            }

            //船舶半宽
            double toBow = x /2.0d;
            //船舶半长
            double toStern = y /2.0d;
            // Ships of type 13, and ships with no size, get a point icon instead of a hull
            // polygon.
            if(toBow>0&&toStern>0 && ship.getTypeId() != 13){

                // u1 and u2 are the lateral and longitudinal offsets of the reported position from
                // the hull centre. With the example above, half width 5 and half length 20 give u1
                // = 1 and u2 = 10.
                double u1 = Math.abs(toBow -toBowW);
                double u2 = Math.abs(toStern - toBowH);
                double distance1 = Math.sqrt(Math.pow(u1,2)+Math.pow(u2,2));
                LatLng master;
                // A position exactly at the centre skips the bearing maths, which would otherwise
                // evaluate asin of 0 divided by 0.
                if(distance1 <= 0){
                    master = new LatLng(ship.getLat(),ship.getLon());
                }else{
                    // alpha is the angle between the hull axis and the line to the centre; asin(1
                    // / 10.05) is about 5.71 degrees. One of the four cases below is chosen by
                    // which side of half length and half width the reference point falls. That
                    // case decides whether alpha is added to or subtracted from the heading or its
                    // reverse: the centre lies ahead of a point near the stern (toBowH above half
                    // length) and to starboard of a point near the port side.
                    double alpha = Math.toDegrees(Math.asin(u1/distance1));
                    double declination = 0;
                    //C1
                    if(toBowH > toStern && toBowW > toBow){
                         declination = (shipHeading + alpha) %360;

                         //C2
                    }else if(toBowH <= toStern && toBowW > toBow){
                        declination = (shipHeading + 180 - alpha) %360;

                        //C3
                    }else if(toBowH <= toStern && toBowW <= toBow){
                        declination = (shipHeading + 180 + alpha) %360;

                        //C4
                    }else{
                        // Adding 360 before the modulo keeps the bearing positive when alpha is
                        // larger than the heading. For example, heading 2 and alpha 5.71 give
                        // 356.29.
                        declination = (shipHeading + 360 - alpha) %360;
                    }
                    // master is the hull centre. distance1 is passed in the same units as the ship
                    // dimensions.
                    master = MapUtil.getDesPointOfCrsAndDist(ship.getLon(), ship.getLat(), declination, distance1);
                }

                // startPoint is the bow tip, half a length ahead of the centre along shipHeading.
                // It is both the first and the last vertex of the hull ring.
                LatLng startPoint =   MapUtil.getDesPointOfCrsAndDist(master.getLongitude(),master.getLatitude(), shipHeading, toStern);
                //船艏向
                LatLng endPoint =   MapUtil.getDesPointOfCrsAndDist(master.getLongitude(),master.getLatitude(), shipHeading, y*1.5d);
                List<Point> pointList = new ArrayList<>();
                pointList.add(Point.fromLngLat(startPoint.getLongitude(),startPoint.getLatitude()));
                pointList.add(Point.fromLngLat(endPoint.getLongitude(),endPoint.getLatitude()));
                JsonObject lineObj = new Gson().toJsonTree(ship).getAsJsonObject();
                feature = Feature.fromGeometry(LineString.fromLngLats(pointList),lineObj);
                lineFeatures.add(feature);

                /*-----------------------------------根据A,求 ACDB四个点的经纬度-----------------------------*/
                //求点A距离的边长
                Log.e(TAG,"船舶半长:"+toBow+","+toStern);
                // This is the half width times about root two. Stepping that far from the bow at
                // 45 degrees off the reverse heading moves back half a width and sideways half a
                // width, which gives a pointed bow. With half width 5 the step is about 7.07.
                double shortSide = toBow*1.414d;

                // D is the port shoulder (heading + 225) and B is the starboard shoulder (heading
                // + 135). Both sit half a width behind the bow tip.
                LatLng pointD =   MapUtil.getDesPointOfCrsAndDist(startPoint.getLongitude(),startPoint.getLatitude(), (225+shipHeading) %360, shortSide);
                LatLng pointB =   MapUtil.getDesPointOfCrsAndDist(startPoint.getLongitude(),startPoint.getLatitude(), (135+shipHeading) %360, shortSide);

                //中点距离角距离
                double shipWLDistance = Math.sqrt(Math.pow(toBow,2)+ Math.pow(toStern,2));
                //求船舶中点到DC的夹角
                double cdAngle = Math.toDegrees(Math.asin(toBow/shipWLDistance));
                LatLng pointC;
                LatLng pointA;
                // C and A are the stern corners. Each lies one half-diagonal from the centre,
                // along the reverse heading turned by cdAngle: to port for C and to starboard for
                // A. Example: half width 5 and half length 20 give a half-diagonal of about 20.62
                // and a cdAngle of about 14.04 degrees.
                pointC =   MapUtil.getDesPointOfCrsAndDist(master.getLongitude(), master.getLatitude(),(180+cdAngle+shipHeading) %360, shipWLDistance);
                pointA =   MapUtil.getDesPointOfCrsAndDist(master.getLongitude(), master.getLatitude(),(180+shipHeading - cdAngle) %360, shipWLDistance);

                //根据A,B,C,D求出对应的经纬度，构造polygonList
                List<Point> builder = new ArrayList<>();
                builder.add(Point.fromLngLat(startPoint.getLongitude(), startPoint.getLatitude()));
                builder.add(Point.fromLngLat(pointB.getLongitude(), pointB.getLatitude()));
                builder.add(Point.fromLngLat(pointA.getLongitude(), pointA.getLatitude()));
                builder.add(Point.fromLngLat(pointC.getLongitude(), pointC.getLatitude()));
                builder.add(Point.fromLngLat(pointD.getLongitude(), pointD.getLatitude()));
                builder.add(Point.fromLngLat(startPoint.getLongitude(), startPoint.getLatitude()));
                List<List<Point>> poly = new ArrayList<>();
                poly.add(builder);
                shipData = new Gson().toJsonTree(ship).getAsJsonObject();
                // The fill layer reads this property for its colour, so the green or grey chosen
                // in the switch shows up here.
                shipData.addProperty("fill-color", color);
                Feature feature1 = Feature.fromGeometry(Polygon.fromLngLats(poly), shipData);
                areaFeatures.add(feature1);
                Log.d("tag", Feature.fromGeometry(Polygon.fromLngLats(poly), shipData).toJson());
                Log.d(TAG,"船舶："+x+","+y+"-->"+master+"-->"+startPoint+pointB+pointA+pointC+pointD);
            } else {
                // This icon rotates by shipHeading, not by the course used for the small icon. It
                // appears from zoom 14, the same range as the hull polygons.
                shipData = new Gson().toJsonTree(ship).getAsJsonObject();
                shipData.addProperty("icon-image", imageId);
                shipData.addProperty("icon-rotate", (float) shipHeading);
                point = Point.fromLngLat(ship.getLon(), ship.getLat());
                feature = Feature.fromGeometry(point, shipData);
                shipFeatures.add(feature);
            }

        }
        // This order is the contract with updateLayer, which reads indexes 0 to 4, and it matches
        // LAYER_ID.
        List<FeatureCollection> featureCollections = new ArrayList<>();
        featureCollections.add(FeatureCollection.fromFeatures(iconFeatures));
        featureCollections.add(FeatureCollection.fromFeatures(textFeatures));
        featureCollections.add(FeatureCollection.fromFeatures(areaFeatures));
        featureCollections.add(FeatureCollection.fromFeatures(shipFeatures));
        featureCollections.add(FeatureCollection.fromFeatures(lineFeatures));
        return featureCollections;
    }

    @Override
    protected void updateLayer(List<FeatureCollection> dataList) {
        // A null list from createGeoJson stops here and leaves the previous sources in place.
        if (mMap == null || mMap.getStyle() == null || dataList == null){
            return;
        }
        // Index 0 holds the small icons. addOrUpdateSource runs on every call, but the layer below
        // is built only once, so later edits to its properties do not reach a layer that already
        // exists.
        FeatureCollection iconCollection = dataList.get(0);
        //新增船舶图标图层
        if (iconCollection.features() != null) {
            addOrUpdateSource("source_ship_id", iconCollection);
            SymbolLayer shipLayer = mMap.getStyle().getLayerAs("layer_ship_id");
            if (shipLayer == null) {
                try {
                    shipLayer = new SymbolLayer("layer_ship_id", "source_ship_id");
                    shipLayer.setProperties(PropertyFactory.iconAllowOverlap(true));
                    shipLayer.setProperties(PropertyFactory.iconImage(get("icon-image")));
                    shipLayer.setProperties(PropertyFactory.iconRotate(get("icon-rotate")));
                    shipLayer.setProperties(PropertyFactory.iconSize(iconSize));
                    // In Mapbox, min zoom is inclusive and max zoom is exclusive. These icons show
                    // from 10 up to 14, where the hull, fallback icon and heading layers take
                    // over.
                    shipLayer.setMinZoom(10);
                    shipLayer.setMaxZoom(14);
                    // Each new layer goes directly below STANDARD_SHIP, so layers added later
                    // stack above earlier ones. As a result, labels and heading lines end up over
                    // icons and hulls.
                    mMap.getStyle().addLayerBelow(shipLayer, "STANDARD_SHIP");
                    mLayers.add(shipLayer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Index 2 holds the hull polygons, drawn 70 percent opaque with a black outline.
        FeatureCollection areaCollection = dataList.get(2);
        //新增船舶面积图层
        if (areaCollection.features() != null) {
            addOrUpdateSource("source_ship_area_id", areaCollection);
            FillLayer areaLayer = mMap.getStyle().getLayerAs("layer_ship_area_id");
            if (areaLayer == null) {
                try {
                    areaLayer = new FillLayer("layer_ship_area_id", "source_ship_area_id");
                    areaLayer.setProperties(PropertyFactory.fillOpacity(0.7f));
                    areaLayer.setProperties(PropertyFactory.fillColor(get("fill-color")));
                    areaLayer.setProperties(PropertyFactory.fillOutlineColor(Color.BLACK));
                    areaLayer.setMinZoom(14);
                    areaLayer.setMaxZoom(20);
                    mMap.getStyle().addLayerBelow(areaLayer, "STANDARD_SHIP");
                    mLayers.add(areaLayer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // Index 3 holds point icons for ships with no usable size or of type 13. They share the
        // zoom range of the hulls, so these ships stay visible at close zoom.
        FeatureCollection shipCollection = dataList.get(3);
        //新增船舶离散图层
        if (shipCollection.features() != null) {
            addOrUpdateSource("source_real_ship_id", shipCollection);
            SymbolLayer losesShipLayer = mMap.getStyle().getLayerAs("layer_real_ship_id");
            if (losesShipLayer == null) {
                try {
                    losesShipLayer = new SymbolLayer("layer_real_ship_id", "source_real_ship_id");
                    losesShipLayer.setProperties(PropertyFactory.iconAllowOverlap(true));
                    losesShipLayer.setProperties(PropertyFactory.iconImage(get("icon-image")));
                    losesShipLayer.setProperties(PropertyFactory.iconRotate(get("icon-rotate")));
                    losesShipLayer.setProperties(PropertyFactory.iconSize(iconSize));
                    losesShipLayer.setMinZoom(14);
                    losesShipLayer.setMaxZoom(20);
                    mMap.getStyle().addLayerBelow(losesShipLayer, "STANDARD_SHIP");
                    mLayers.add(losesShipLayer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }




        // Index 1 holds the names. Text overlap is off, so Mapbox hides labels that collide,
        // unlike the icon layers, which allow overlap.
        FeatureCollection textCollection = dataList.get(1);
        //新增船舶文本图层
        if (textCollection.features() != null) {
            addOrUpdateSource("source_ship_text_id", textCollection);
            SymbolLayer textLayer = mMap.getStyle().getLayerAs("layer_ship_text_id");
            if (textLayer == null) {
                try {
                    textLayer = new SymbolLayer("layer_ship_text_id", "source_ship_text_id");
                    textLayer.setProperties(PropertyFactory.textField(get("text-field")));
                    textLayer.setProperties(PropertyFactory.textFont(new String[]{"Lantinghei Regular"}));
                    textLayer.setProperties(PropertyFactory.textSize(textSize));
                    textLayer.setProperties(PropertyFactory.iconAnchor(TOP_ANCHOR));
                    textLayer.setProperties(PropertyFactory.textAllowOverlap(false));
                    textLayer.setProperties(PropertyFactory.textAnchor(TOP_ANCHOR));
                    textLayer.setProperties(PropertyFactory.textColor(get("text-color")));
                    textLayer.setMinZoom(10);
                    textLayer.setMaxZoom(20);
                    mMap.getStyle().addLayerBelow(textLayer, "STANDARD_SHIP");
                    mLayers.add(textLayer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Index 4 holds the heading lines, drawn thin and black over the hulls.
        FeatureCollection lineCollection = dataList.get(4);
        //新增船舶航向图层
        if (lineCollection.features() != null) {
            addOrUpdateSource("source_ship_line_id", lineCollection);
            LineLayer cogLayer = mMap.getStyle().getLayerAs("layer_ship_line_id");
            if (cogLayer == null) {
                try {
                    cogLayer = new LineLayer("layer_ship_line_id", "source_ship_line_id");
                    cogLayer.setProperties(PropertyFactory.lineColor(Color.BLACK));
                    cogLayer.setProperties(PropertyFactory.lineWidth((float) 0.5d));
                    cogLayer.setProperties(PropertyFactory.lineOpacity(0.7f));
                    cogLayer.setMinZoom(14);
                    cogLayer.setMaxZoom(20);
                    mMap.getStyle().addLayerBelow(cogLayer, "STANDARD_SHIP");
                    mLayers.add(cogLayer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //绘置目标点选的点
        drawSelectSymbol();

        // Reapplies the stored flag, so layers created during this call match the others.
        setVisibility(layerVisible);
    }

    public void refresh(SimpleShipEntry ship) {
        // The new selection is applied to the map through update, which is called with the base
        // class's dataList. Passing null clears the selection, and drawSelectSymbol then reports a
        // null point.
        this.selectShip = ship;
        update(dataList);
    }

    private void drawSelectSymbol(){
        if(pointSelectListener == null){
            return;
        }
        // A null selection, or a ship with no location, sends null. Otherwise the point is built
        // from getLat and getLon; the location object is only checked for null.
        if(selectShip == null || pointSelectListener == null || selectShip.getLocation() == null){
            pointSelectListener.onPointChange(null);
        }else {
            pointSelectListener.onPointChange(new LatLng(selectShip.getLat(), selectShip.getLon()));
        }
    }

    public void setVisibility(boolean isVisible) {
        // Only layers already in mLayers change now. Layers created later pick up the stored flag
        // at the end of updateLayer.
        layerVisible = isVisible;
        for (Layer layer : mLayers) {
            if (layerVisible) {
                layer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            } else {
                layer.setProperties(PropertyFactory.visibility(Property.NONE));
            }
        }
    }

    public SimpleShipEntry getShipFeature(LatLng point) {
        if (mMap != null && point != null) {
            // Queries the exact screen point across every id in LAYER_ID and takes the first hit,
            // so a tap on a label, hull or heading line returns that ship too. The properties were
            // written by Gson from the same class, and Gson skips extra keys such as icon-image
            // when it parses them back. Returns null when the map or point is null, nothing is
            // hit, or parsing fails.
            List<Feature> featureList = mMap.queryRenderedFeatures(mMap.getProjection().toScreenLocation(point), LAYER_ID);
            if (!featureList.isEmpty()) {
                Feature feature = featureList.get(0);
                if (feature != null && feature.properties() != null) {
                    try {
                        String shipJson = feature.properties().toString();
                        return new Gson().fromJson(shipJson, SimpleShipEntry.class);
                    } catch (Exception e) {
                        Log.e(TAG, "feature:船舶数据转换失败");
                    }
                } else {
                    Log.e(TAG, "feature:船舶数据检测第一条数据为空");
                }
            } else {
                Log.e(TAG, "feature:船舶数据当前位置检测为空:" + point.getLatitude() + "," + point.getLongitude());
            }
        }
        return null;
    }

    @Override
    public List<Feature> getFeature(LatLng point) {
        if(mMap != null && point != null){
            // Only the icon layer is queried, and that layer renders from zoom 10 up to 14, so
            // outside that range the returned list is empty.
            String[] layer_ids = getLayerIds();
            PointF pointF = mMap.getProjection().toScreenLocation(point);
            // The box reaches 2 pixels each way, a 4-pixel square, which is more forgiving than
            // the single point used by getShipFeature.
            float left = pointF.x -2;
            float top = pointF.y -2;
            float right = pointF.x +2;
            float bottom = pointF.y +2;
            RectF rectF = new RectF(left,top,right,bottom);
            return mMap.queryRenderedFeatures(rectF,layer_ids);
        }
        return null;
    }


    @Override
    public String[] getLayerIds() {
        // Lists only the icon layer id; the other four layers are not included.
        return new String[]{"layer_ship_id"};
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
