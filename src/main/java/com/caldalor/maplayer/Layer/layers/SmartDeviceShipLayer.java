/*
 * Draws ships from a list of SimpleShipEntry records on a Mapbox map as rotated icons, course
 * lines and name labels, each label tied to its ship by a dashed leader line and placed so it
 * overlaps no other label or ship icon. updateRtree projects each valid ship into screen space,
 * records icon footprints in one R-tree and picks a free label spot for each ship in another.
 * createGeoJson reads those trees plus the raw list to build four feature collections, and
 * updateLayer writes them into sources and layers it creates on first use. Placement depends on
 * the current camera, so lists arriving while the camera moves are dropped and the trees are
 * rebuilt when the camera settles at zoom 14 or more. The selected ship is swapped for its newest
 * record on each build and reported to the listener after each layer update.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import com.caldalor.architecture.utils.Log;
import com.caldalor.architecture.utils.TimeUtil;
import com.caldalor.basemap.bean.SimpleShipEntry;
import com.caldalor.basemap.utils.MyMapUtil;
import com.caldalor.basemap.utils.StringUtil;
import com.caldalor.maplayer.Layer.LayerListener.PointSelectListener;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.R;
import com.caldalor.maplayer.utils.DrawBoxHelp;
import com.github.davidmoten.rtree.Entry;
import com.github.davidmoten.rtree.RTree;
import com.github.davidmoten.rtree.geometry.Geometries;
import com.github.davidmoten.rtree.geometry.Geometry;
import com.github.davidmoten.rtree.geometry.Rectangle;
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
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class SmartDeviceShipLayer extends AbstractLayer<SimpleShipEntry> {


    private static final String TAG = "ShipLayer";
    //船只图层名称
    private static final String[] LAYER_ID = {
            "layer_device_ship_id",
            "layer_device_ship_text_id",
            "layer_ship_line_id",//船名引出线
            "layer_ship_sog_line_id"//船只航向图层
    };

    /**
     * Ship icon decoded by loadSubSource; set only when the style did not already hold the image.
     */
    private Bitmap bitmap;

    /**
     * Last visibility requested through setVisibility; updateLayer reapplies it so layers created
     * later start in the same state.
     */
    private boolean layerVisible = true;
    /**
     * Scale given to both symbol layers when they are created; changing it afterwards does not
     * touch existing layers.
     */
    private float iconSize = 1f;
    //九宫格
    private RTree<SimpleShipEntry, Geometry> tree;
    /**
     * Together with tree above, which holds each placed label rectangle keyed by its ship, this
     * holds ship icon footprints in longitude/latitude keyed by MMSI string; a label may land on
     * neither.
     */
    private RTree<String, Geometry> shipTree;

    /**
     * Receives onShipChange after every layer update and every setSelectShip call.
     */
    private PointSelectListener pointSelectListener;

    /**
     * createGeoJson replaces this with the newest entry of the same MMSI, so the listener gets
     * current data.
     */
    private SimpleShipEntry selectShip;
    /**
     * Its width and height bound the screen area in which label candidates are accepted.
     */
    private MapView mapView;

    /**
     * True while updateRtree rebuilds the trees; refresh returns early meanwhile.
     */
    private boolean isfreshing = false;

    //当前地图是否移动
    private boolean isMove = false;

    /**
     * Stores the collaborators, runs the base class init, and registers the camera listeners that
     * gate when data is accepted and when placement is redone.
     */
    public SmartDeviceShipLayer(final MapboxMap mMap, Context mContext, MapView mapView, PointSelectListener pointSelectListener) {
        super();
        this.mMap = mMap;
        this.mContext = mContext;
        this.mapView = mapView;
        this.pointSelectListener = pointSelectListener;
        this.init();
        mMap.addOnCameraIdleListener(new MapboxMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // The cast truncates, so zoom 13.9 gives 13 and nothing is rebuilt; below 14 the
                // previous label placement stays.
                int currentZoom = (int) mMap.getCameraPosition().zoom;
                // Clearing isMove here lets mUpdate accept lists again.
                isMove = false;
                if (currentZoom >= 14) {
                    if (dataList != null) {
                        // Rebuilt because label rectangles come from screen positions that the
                        // camera change has made stale.
                        updateRtree(dataList);
                    }
                    refresh();
                }
            }
        });
        mMap.addOnCameraMoveListener(new MapboxMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                // While true, mUpdate drops incoming lists.
                isMove = true;
            }
        });
    }

    @Override
    protected boolean loadSubSource() {
        // Image registration needs a loaded style; false is returned otherwise.
        if (mMap == null || mMap.getStyle() == null) {
            return false;
        } else {
            // Checked so the icon is decoded and added only once per style; updateRtree reads this
            // image's size for ship footprints, so it has to exist before any rebuild.
            if (mMap.getStyle().getImage("image_yl_id") == null) {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ship_green_normal);
                mMap.getStyle().addImage("image_yl_id", bitmap);
            }
            return true;
        }

    }

    @Override
    public void refresh() {
        // Skipping during a rebuild keeps rendering off half-built trees.
        if (isfreshing) {
            return;
        }
        if (dataList == null) {
            return;
        }
        super.refresh();
    }

    /**
     * Drops the list while the camera moves; otherwise rebuilds the trees first, because
     * createGeoJson reads them, then hands the list to the base class update.
     */
    public void mUpdate(List<SimpleShipEntry> list) {
        if (isMove) {
            return;
        }
        // updateRtree sorts the list in place, so the caller's list order changes.
        updateRtree(list);
        this.update(list);
    }

    @Override
    protected List<FeatureCollection> createGeoJson(List<SimpleShipEntry> list) {
        if (list == null) {
            return null;
        }
        List<Feature> features = new ArrayList<>();
        List<Feature> shipFeatures = new ArrayList<>();
        List<Feature> featuresLine = new ArrayList<>();
        List<Feature> fishFeaturesLine = new ArrayList<>();
        // Only ships that got a free label spot in updateRtree appear in this loop.
        for (Iterator<Entry<SimpleShipEntry, Geometry>> it = tree.entries().toList().toBlocking().single().iterator(); it.hasNext(); ) {
            Entry<SimpleShipEntry, Geometry> shipEntryGeometryEntry = it.next();
            List<Point> lineList = new ArrayList<>();
            String tag = shipEntryGeometryEntry.value().getMmsi();
            // Each label image is registered under the ship's MMSI and referenced through
            // icon-image, so there is one image per ship; a repeated MMSI overwrites the earlier
            // image.
            mMap.getStyle().addImageAsync(tag, getShipNamTv(shipEntryGeometryEntry.value().getName()));
            JsonObject newJsonObject = new JsonObject();
            newJsonObject.addProperty("icon-image", tag);
            Rectangle rectangle = (Rectangle) shipEntryGeometryEntry.geometry();
            // The label point is the centre of the chosen rectangle; x1 120.0 and x2 120.2 give
            // longitude 120.1.
            features.add(Feature.fromGeometry(Point.fromLngLat((rectangle.x1() + rectangle.x2()) / 2, (rectangle.y1() + rectangle.y2()) / 2), newJsonObject));
            // The leader line runs from the ship's own position to the label centre.
            lineList.add(Point.fromLngLat(shipEntryGeometryEntry.value().getLon(), shipEntryGeometryEntry.value().getLat()));
            lineList.add(Point.fromLngLat((rectangle.x1() + rectangle.x2()) / 2, (rectangle.y1() + rectangle.y2()) / 2));
            featuresLine.add(Feature.fromGeometry(LineString.fromLngLats(lineList), newJsonObject));

        }
        for (SimpleShipEntry shipEntry : list) {
            // Ships with a zero longitude or latitude are skipped, as in updateRtree.
            if (shipEntry.getLon() == 0 || shipEntry.getLat() == 0) {
                continue;
            }
            // The whole entry goes into the properties so getShipFeature can rebuild a
            // SimpleShipEntry from a tapped icon.
            JsonObject jsonObject = new Gson().toJsonTree(shipEntry).getAsJsonObject();
            //引出直线
            List<Point> lineList = new ArrayList<>();
            lineList.add(Point.fromLngLat(shipEntry.getLon(), shipEntry.getLat()));
            // Length is speed × 2 × 1852 / 60, 1852 being metres in a nautical mile; speed 10
            // gives 617.33, and speed 0 gives a zero-length line.
            double SOG = shipEntry.getSpeedOverGround() * 2 * 1852 / 60;
            double COG = shipEntry.getCourseOverGround();
            // Course in degrees is turned into radians for calcLatAndlon, which yields the line's
            // end point from the ship position.
            LatLng jwd = MyMapUtil.calcLatAndlon(shipEntry.getLon(), shipEntry.getLat(), Math.toRadians(COG), SOG);
            lineList.add(Point.fromLngLat(jwd.getLongitude(), jwd.getLatitude()));
            fishFeaturesLine.add(Feature.fromGeometry(LineString.fromLngLats(lineList), jsonObject));

            if (selectShip != null && selectShip.getMmsi().equals(shipEntry.getMmsi())) {
                selectShip = shipEntry;
            }
            jsonObject.addProperty("icon-image", "image_yl_id");
            // Heading rotates the icon through the icon-rotate expression of the ship layer.
            jsonObject.addProperty("icon-rotate", (float) shipEntry.getTrueHeadOverGround());
            shipFeatures.add(Feature.fromGeometry(Point.fromLngLat(shipEntry.getLon(), shipEntry.getLat()), jsonObject));

        }
        List<FeatureCollection> resultList = new ArrayList<>();
        resultList.add(FeatureCollection.fromFeatures(features));
        resultList.add(FeatureCollection.fromFeatures(shipFeatures));
        resultList.add(FeatureCollection.fromFeatures(featuresLine));
        resultList.add(FeatureCollection.fromFeatures(fishFeaturesLine));
        return resultList;
    }


    /**
     * Writes each collection into its source and creates each layer only when the style lacks it;
     * later calls only refresh sources. The ship icon layer is handled first because both line
     * layers are inserted below it by id.
     */
    @Override
    protected void updateLayer(List<FeatureCollection> featureCollections) {
        if (mMap == null || mMap.getStyle() == null || featureCollections == null) {
            return;
        }
        // Index 1 holds the ship icons.
        FeatureCollection featureCollection = featureCollections.get(1);
        if (featureCollection.features() != null) {
            addOrUpdateSource("layer_device_ship_id", featureCollection);
            SymbolLayer layer = mMap.getStyle().getLayerAs("layer_device_ship_id");
            if (layer == null) {
                try {
                    layer = new SymbolLayer("layer_device_ship_id", "layer_device_ship_id");
                    layer.setProperties(PropertyFactory.iconAllowOverlap(true));
                    layer.setProperties(PropertyFactory.iconImage(Expression.get("icon-image")));
                    layer.setProperties(PropertyFactory.iconRotate(Expression.get("icon-rotate")));
                    layer.setProperties(PropertyFactory.iconSize(iconSize));
                    layer.setMinZoom(10);
                    layer.setMaxZoom(20);
                    // Inserted directly below the style layer STANDARD_SHIP; the label layer added
                    // the same way afterwards lands between this layer and STANDARD_SHIP, so
                    // labels draw above icons.
                    mMap.getStyle().addLayerBelow(layer, "STANDARD_SHIP");
                    // mLayers collects created layers so setVisibility can toggle them.
                    mLayers.add(layer);
                } catch (Exception ex) {
                    // On failure the layer stays out of the style, so the next call tries again.
                    ex.printStackTrace();
                }
            }
        }

        // Index 0 holds the label points taken from tree.
        FeatureCollection features = featureCollections.get(0);
        if (features.features() != null) {
            addOrUpdateSource("layer_device_ship_text_id", features);
            SymbolLayer layer = mMap.getStyle().getLayerAs("layer_device_ship_text_id");
            if (layer == null) {
                try {
                    layer = new SymbolLayer("layer_device_ship_text_id", "layer_device_ship_text_id");
                    layer.setProperties(PropertyFactory.iconAllowOverlap(true));
                    layer.setProperties(PropertyFactory.iconImage(Expression.get("icon-image")));
                    layer.setProperties(PropertyFactory.iconRotate(Expression.get("icon-rotate")));
                    layer.setProperties(PropertyFactory.iconSize(iconSize));
                    layer.setMinZoom(10);
                    layer.setMaxZoom(20);
                    mMap.getStyle().addLayerBelow(layer, "STANDARD_SHIP");
                    mLayers.add(layer);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        FeatureCollection featureCollection2 = featureCollections.get(2);
        if (featureCollection2.features() != null) {
            // Here the source id differs from the layer id, unlike the two symbol layers.
            addOrUpdateSource("source_ship_line_id", featureCollection2);
            LineLayer layer = mMap.getStyle().getLayerAs("layer_ship_line_id");
            if (layer == null) {
                //添加图层样式
                try {
                    layer = new LineLayer("layer_ship_line_id", "source_ship_line_id");
                    layer.setProperties(PropertyFactory.lineColor(Color.GRAY));
                    layer.setProperties(PropertyFactory.lineWidth(0.5f));
                    layer.setProperties(PropertyFactory.lineOpacity(0.7f));
                    layer.setProperties(PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND));
                    layer.setProperties(PropertyFactory.lineCap(Property.LINE_CAP_ROUND));
                    layer.setProperties(PropertyFactory.lineDasharray(new Float[]{4f, 4f}));//4为线段长度，4为间隔
                    layer.setMinZoom(10);
                    layer.setMaxZoom(20);
                    // Kept below the ship icons so leader lines never cover them.
                    mMap.getStyle().addLayerBelow(layer, "layer_device_ship_id");
                    mLayers.add(layer);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }


        FeatureCollection fishFeaturesLine = featureCollections.get(3);
        if (fishFeaturesLine.features() != null) {
            addOrUpdateSource("source_ship_sog_line_id", fishFeaturesLine);
            LineLayer sogLineLayer = mMap.getStyle().getLayerAs("layer_ship_sog_line_id");
            if (sogLineLayer == null) {
                //添加图层样式
                try {
                    sogLineLayer = new LineLayer("layer_ship_sog_line_id", "source_ship_sog_line_id");
                    sogLineLayer.setProperties(PropertyFactory.lineColor(Color.BLACK));
                    sogLineLayer.setProperties(PropertyFactory.lineWidth(0.5f));
                    sogLineLayer.setProperties(PropertyFactory.lineOpacity(1f));
                    sogLineLayer.setProperties(PropertyFactory.lineJoin(Property.LINE_JOIN_ROUND));
                    sogLineLayer.setProperties(PropertyFactory.lineCap(Property.LINE_CAP_ROUND));
                    sogLineLayer.setProperties(PropertyFactory.lineDasharray(new Float[]{4f, 2f}));//4为线段长度，2为间隔
                    sogLineLayer.setMinZoom(10);
                    sogLineLayer.setMaxZoom(20);
                    mMap.getStyle().addLayerBelow(sogLineLayer, "layer_device_ship_id");
                    mLayers.add(sogLineLayer);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Reapplies stored visibility so layers created in this call follow an earlier
        // setVisibility(false).
        this.setVisibility(layerVisible);
        // The listener hears on every layer update, even with an unchanged selection.
        updateSelectShip();
    }

    /**
     * Reports at once; the next createGeoJson swaps in the newest entry with the same MMSI.
     */
    public void setSelectShip(SimpleShipEntry selectShip) {
        this.selectShip = selectShip;
        updateSelectShip();
    }

    private void updateSelectShip() {
        if (pointSelectListener != null) {
            if (selectShip == null) {
                // Both branches pass the current selectShip value.
                pointSelectListener.onShipChange(null);
            } else {
                pointSelectListener.onShipChange(selectShip);
            }
        }
    }

    /**
     * Only layers already in mLayers change; layers created later pick up the state in
     * updateLayer.
     */
    public void setVisibility(boolean enable) {
        layerVisible = enable;
        for (Layer layer : mLayers) {
            if (layerVisible) {
                layer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
            } else {
                layer.setProperties(PropertyFactory.visibility(Property.NONE));
            }
        }
    }

    /**
     * Hit-tests only the ship icon layer at the exact screen point and takes the first result;
     * returns null when nothing is hit, the properties fail to parse, or the MMSI is empty.
     */
    public SimpleShipEntry getShipFeature(LatLng point) {
        SimpleShipEntry resultEntry = null;
        if (mMap != null && point != null) {
            PointF pointF = mMap.getProjection().toScreenLocation(point);
            List<Feature> list = mMap.queryRenderedFeatures(pointF, "layer_device_ship_id");
            if (!list.isEmpty()) {
                Feature feature = list.get(0);
                if (feature != null && feature.properties() != null) {
                    try {
                        String json = feature.properties().toString();
                        Gson gson = new Gson();
                        // Parsing works because createGeoJson stored the Gson form of the entry as
                        // properties, alongside the icon-image and icon-rotate keys.
                        SimpleShipEntry shipEntry = gson.fromJson(json, SimpleShipEntry.class);
                        if (StringUtil.isEmpty(shipEntry.getMmsi())) {
                            return null;
                        }
                        resultEntry = shipEntry;
                    } catch (Exception ex) {
                        Log.e(TAG, "feature:船舶数据转换失败");
                        return null;
                    }
                } else {
                    Log.e(TAG, "feature:船舶数据检测第一条数据为空");
                }
            } else {
                Log.e(TAG, "feature:船舶数据当前位置检测为空:" + point.getLatitude() + "," + point.getLongitude());
            }
        }
        return resultEntry;
    }


    @Override
    public List<Feature> getFeature(LatLng point) {
        if (mMap == null || point == null) {
            return null;
        }
        String[] fieldListes = getLayerIds();
        PointF pointF = mMap.getProjection().toScreenLocation(point);
        float x = pointF.x;
        float y = pointF.y;
        float width = 2;
        float height = 2;
        RectF rectF = new RectF(x - width, y - height, x + width, y + height);
        return mMap.queryRenderedFeatures(rectF, fieldListes);
    }

    @Override
    public String[] getLayerIds() {
        // These ids match the layers updateLayer creates, so getFeature covers icons, labels and
        // both line kinds.
        return LAYER_ID;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * 更新九宫格
     *
     * @param shipEntries
     */
    private void updateRtree(List<SimpleShipEntry> shipEntries) {
        // Two passes over the sorted list: first each valid ship's icon footprint goes into
        // shipTree, then each ship tries label positions until one overlaps neither a placed label
        // nor any icon. Rectangles are stored in longitude/latitude, converted from pixels at the
        // current camera.
        Log.d(TAG, "开始树组装" + TimeUtil.getDateToString(System.currentTimeMillis(), "yyyy-mm-dd HH:mm:ss"));
        this.isfreshing = true;
        // Fresh trees each time, so placements from an earlier camera do not carry over.
        tree = RTree.create();
        shipTree = RTree.create();
        // Sorting first lets ships farther from 0,0 claim label spots before the rest.
        sort(shipEntries);
        //组装船只
        for (SimpleShipEntry shipEntry : shipEntries) {
            if (shipEntry.getLon() == 0 || shipEntry.getLat() == 0) {
                continue;
            }
            // isShip rejects coordinates outside the valid range.
            if (!isShip(shipEntry)) {
                continue;
            }
            PointF point = mMap.getProjection().toScreenLocation(new LatLng(shipEntry.getLat(), shipEntry.getLon()));
            float x = point.x;
            float y = point.y;

            // The footprint uses the icon's pixel size with 20 taken off the height; a 40 × 60
            // image gives 40 × 40, so a ship at screen (100, 200) covers x 80..120 and y 180..220
            // after integer halving.
            int shipWidth = mMap.getStyle().getImage("image_yl_id").getWidth();
            int shipHeight = mMap.getStyle().getImage("image_yl_id").getHeight() - 20;

            // top gets y plus half the height, so with screen y pointing down, left/top is the
            // lower-left corner and right/bottom the upper-right, which become the minimum and
            // maximum longitude/latitude Geometries.rectangle needs.
            RectF rectF = new RectF(x - (shipWidth / 2), y + (shipHeight / 2), x + (shipWidth / 2), y - (shipHeight / 2));

            PointF leftBottom = new PointF(rectF.left, rectF.top);
            LatLng leftBottomLatLng = mMap.getProjection().fromScreenLocation(leftBottom);
            PointF rightTop = new PointF(rectF.right, rectF.bottom);
            LatLng rightTopLatLng = mMap.getProjection().fromScreenLocation(rightTop);
            try {
                Rectangle r = Geometries.rectangle(leftBottomLatLng.getLongitude(), leftBottomLatLng.getLatitude(), rightTopLatLng.getLongitude(), rightTopLatLng.getLatitude());
                shipTree = shipTree.add("" + shipEntry.getMmsi(), r);
            } catch (Exception ex) {

            }
        }

        //防船只重叠处理
        for (SimpleShipEntry shipEntry : shipEntries) {
            if (shipEntry.getLon() == 0 || shipEntry.getLat() == 0) {
                continue;
            }
            if (!isShip(shipEntry)) {
                continue;
            }
            PointF point = mMap.getProjection().toScreenLocation(new LatLng(shipEntry.getLat(), shipEntry.getLon()));
            float x = point.x;
            float y = point.y;

            // Same generator as createGeoJson uses, so the candidate size matches the drawn label.
            Bitmap shipNameBitmap = getShipNamTv(shipEntry.getName());

            RectF rectF = new RectF(x - shipNameBitmap.getWidth() / 2, y + (shipNameBitmap.getHeight() / 2), x + (shipNameBitmap.getWidth() / 2), y - (shipNameBitmap.getHeight() / 2));

            // View bounds in pixels; candidates not intersecting them are skipped.
            RectF currentRectF = new RectF(0, 0, mapView.getWidth(), mapView.getHeight());
            // Candidates come from DrawBoxHelp starting at index 1; the first one clear of both
            // trees is stored and the loop stops, so a ship with no clear candidate gets no label
            // or leader line.
            for (int i = 1; i < DrawBoxHelp.getSize(); i++) {
                RectF tempRectF = DrawBoxHelp.getRectF(rectF, i);
                if (!DrawBoxHelp.intersects(tempRectF, currentRectF)) {
                    continue;
                }
                PointF leftBottom = new PointF(tempRectF.left, tempRectF.top);
                LatLng leftBottomLatLng = mMap.getProjection().fromScreenLocation(leftBottom);
                PointF rightTop = new PointF(tempRectF.right, tempRectF.bottom);
                LatLng rightTopLatLng = mMap.getProjection().fromScreenLocation(rightTop);
                try {
                    Rectangle r = Geometries.rectangle(leftBottomLatLng.getLongitude(), leftBottomLatLng.getLatitude(), rightTopLatLng.getLongitude(), rightTopLatLng.getLatitude());
                    // Blocking searches count placed labels and ship icons intersecting the
                    // candidate.
                    int size = tree.search(r).toList().toBlocking().single().size();
                    int size1 = shipTree.search(r).toList().toBlocking().single().size();
                    if (size == 0 && size1 == 0) {
                        // Later ships in the loop now see this spot as taken.
                        tree = tree.add(shipEntry, r);
                        break;
                    }
                } catch (Exception ex) {

                }
            }
        }
        // Cleared only after both passes finish.
        this.isfreshing = false;
    }

    /**
     * Measures with UNSPECIFIED specs so the view takes its natural size, lays it out at the
     * origin, then copies its drawing cache into a new bitmap.
     */
    private Bitmap getBitmap(View view) {
        //测量使得view指定大小
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        //调用layout方法布局后，可以得到view的尺寸大小
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        return Bitmap.createBitmap(view.getDrawingCache());
    }

    /**
     * 按当前距离原点距离倒叙排序
     *
     * @param list
     */
    private void sort(List<SimpleShipEntry> list) {
        // Sorts in place, descending by lon² + lat², so ships farther from 0,0 come first; for
        // example, (120, 30) with 15300 sorts before (110, 20) with 12500. Entries with a zero
        // coordinate sort last.
        list.sort(new Comparator<SimpleShipEntry>() {
            @Override
            public int compare(SimpleShipEntry o1, SimpleShipEntry o2) {
                // Boolean.compare(false, true) is -1, so an entry with both coordinates set sorts
                // before one without; two such entries compare equal.
                boolean firstUnplaced = o1.getLon() == 0 || o1.getLat() == 0;
                boolean secondUnplaced = o2.getLon() == 0 || o2.getLat() == 0;
                if (firstUnplaced || secondUnplaced) {
                    return Boolean.compare(firstUnplaced, secondUnplaced);
                }
                double o1L = o1.getLon() * o1.getLon() + o1.getLat() * o1.getLat();
                double o2L = o2.getLon() * o2.getLon() + o2.getLat() * o2.getLat();
                if (o1L > o2L) {
                    return -1;
                } else if (o1L < o2L) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * Label image: the name in white on semi-transparent black with 4 and 2 pixel padding;
     * setTextSize(5) is in scaled pixels. A new TextView is built on every call.
     */
    private Bitmap getShipNamTv(String shipName) {
        TextView textView = new TextView(mContext);
        textView.setText(shipName);
        textView.setTextSize(5);
        textView.setBackgroundColor(Color.parseColor("#77000000"));
        textView.setPadding(4, 2, 4, 2);
        textView.setTextColor(Color.WHITE);

        Bitmap shipNameBitmap = getBitmap(textView);

        return shipNameBitmap;
    }

    //船位断定
    private boolean isShip(SimpleShipEntry shipEntry) {
        // Accepts any non-null entry with latitude within ±90 and longitude within ±180; latitude
        // 91 or longitude -181 is rejected. Zero coordinates are filtered by the callers, not
        // here.
        try {
            if (shipEntry == null) {
                return false;
            }
            if (Math.abs(shipEntry.getLat()) > 90 || Math.abs(shipEntry.getLon()) > 180) {
                return false;
            }
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

}
