/*
 * Renders a distance measurement along an ordered list of map points: a start, middle or end icon
 * at each point, a bearing-and-distance label at each segment midpoint, a total label at the last
 * point, and a dashed line through all points. loadSubSource registers the three icon images.
 * createGeoJson always returns three collections in a fixed order, dots, segment text and line,
 * and updateLayer reads them by index and rejects any other count. Each layer is created once and
 * reused on later updates. getFeature returns null, so this layer offers no tap lookup.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.utils.MapUtil;
import com.caldalor.maplayer.Layer.base.AbstractLayer;
import com.caldalor.maplayer.R;
import com.caldalor.maplayer.utils.LayerSimpleUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: Distance measuring layer
 */
public class DistanceSimpleLayer extends AbstractLayer<LatLng> {
    private static final String TAG = "DistanceSimpleLayer";
    /**
     * Icon scale for the dot layer, read only when that layer is first created.
     */
    private float iconSize = 2.0f;

    public DistanceSimpleLayer(MapboxMap map, Context context) {
        mMap = map;
        mContext = context;
        init();
    }

    @Override
    protected boolean loadSubSource() {
        // The condition also caches the style in mStyle; when map or style is missing it returns
        // false without registering any image.
        if (mMap == null || (mStyle = mMap.getStyle()) == null) {
            Log.e("sShip", "\u52a0\u8f7d\u6d4b\u8ddd\u8d44\u6e90\u6587\u4ef6\u5931\u8d25:Map\u6216\u8005Style\u4e3a\u7a7a");
            return false;
        }

        //start point
        if (mMap.getStyle().getImage("image_distance_start_id") == null) {
            Bitmap distance_start = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.distance_start);
            mMap.getStyle().addImage("image_distance_start_id", distance_start);
        }
        //middle point
        if (mMap.getStyle().getImage("image_distance_middle_id") == null) {
            Bitmap distance_zjd = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.distance_zjd);
            mMap.getStyle().addImage("image_distance_middle_id", distance_zjd);
        }

        //end point
        if (mMap.getStyle().getImage("image_distance_end_id") == null) {
            Bitmap distance_end = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.distance_end);
            mMap.getStyle().addImage("image_distance_end_id", distance_end);
        }

        return true;
    }

    /**
     * Builds the dot, text and line feature collections
     *
     * @param points
     * @return
     */
    @Override
    protected List<FeatureCollection> createGeoJson(List<com.mapbox.mapboxsdk.geometry.LatLng> points) {
        // A null or empty list yields null, which updateLayer rejects, so nothing is redrawn.
        if (points == null || points.isEmpty()) {
            Log.d("sTrack", "\u6d4b\u8dddjson\u751f\u6210\u5931\u8d25:\u70b9\u4e3a\u7a7a");
            return null;
        }

        List<Feature> distanceDotFeatures = new ArrayList<>();
        List<Feature> distanceTextFeatures = new ArrayList<>();
        List<Feature> distanceLineFeatures = new ArrayList<>();
        double totalDistance = 0; // total distance
        float lastBearing = 0f;   // bearing of the last segment, used to place the total distance text
        Gson gson = new Gson();
        // size is the index of the last point, not the count; with one point it is 0, so the lone
        // point takes the start image because i == 0 is tested first, and no segment, total label
        // or line is built.
        int size = points.size() - 1;
        List<com.mapbox.geojson.Point> distanceLinePoints = new ArrayList<>(); // line coordinates

        for (int i = 0; i <= size; i++) {
            LatLng point = points.get(i);
            String imageKey;
            if (i == 0) {
                imageKey = "image_distance_start_id"; // first point
            } else if (i == size) {
                imageKey = "image_distance_end_id"; // last point
            } else {
                imageKey = "image_distance_middle_id"; // middle point
            }
            JsonObject object = new JsonObject();
            object.addProperty("icon-image", imageKey);
            distanceDotFeatures.add(com.mapbox.geojson.Feature.fromGeometry(com.mapbox.geojson.Point.fromLngLat(point.getLongitude(), point.getLatitude()), object));
            distanceLinePoints.add(com.mapbox.geojson.Point.fromLngLat(point.getLongitude(), point.getLatitude()));
            // segment between the previous point and this one
            if (size >= 1 && i > 0) {
                LatLng latLng = points.get(i - 1);
                LatLng latLng2 = points.get(i);
                double distBetweenTwoPoint = MapUtil.getDistBetweenTwoPoint(latLng, latLng2);
                totalDistance += distBetweenTwoPoint;
                // segment midpoint
                LatLng midLatLng = MapUtil.getCenter(latLng.getLatitude(), latLng.getLongitude(), latLng2.getLatitude(), latLng2.getLongitude());
                // segment bearing
                lastBearing = (float) MapUtil.getBearingBetweenTwoPoint(latLng, latLng2);
                // text rotation
                float rotate = lastBearing;
                // The text is turned by a quarter turn from the bearing so it runs along the
                // segment: 90 gives 0 and 270 gives 360, both horizontal; 45 gives -45 and 200
                // gives 290.
                if (Float.isNaN(lastBearing) || Float.isInfinite(lastBearing)) {
                    rotate = -90f; // fallback for invalid bearings
                } else if (rotate > 180f && rotate < 360f) {
                    rotate += 90f;
                } else {
                    rotate -= 90f;
                }
                // segment text: bearing and distance
                JsonObject textObject = new JsonObject();
                String angle = LayerSimpleUtils.getTextAngle(latLng, latLng2);
                String distance = LayerSimpleUtils.getTextDis(latLng, latLng2);
                // The label joins the angle and distance strings from LayerSimpleUtils and appends
                // nm; its bottom anchor sets it just off the midpoint instead of across the line.
                textObject.addProperty("text-field", angle + "- " + distance + "nm");
                textObject.addProperty("text-rotate", rotate);
                textObject.addProperty("text-anchor", "bottom");
                distanceTextFeatures.add(com.mapbox.geojson.Feature.fromGeometry(com.mapbox.geojson.Point.fromLngLat(midLatLng.getLongitude(), midLatLng.getLatitude()), textObject));
            }
        }

        // total distance shown at the last point
        if (totalDistance > 0) {
            // The summed distance is divided by 1852 and rounded half-up to one decimal: a total
            // of 5000 gives 2.6998, shown as 2.7.
            double totalNauticalMiles = BigDecimal.valueOf(totalDistance / 1852).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            String totalLabel = mContext.getString(com.zallavia.normalsrc.R.string.ranging_3) + totalNauticalMiles + mContext.getString(com.zallavia.normalsrc.R.string.ranging_4);
            float totalOffset = 0;
            // choose the anchor side from the last bearing
            totalOffset = (lastBearing + 360) % 360;
            String anchor = "left";
            if (totalOffset > 180 && totalOffset < 360) {
                anchor = "right";
            }
            JsonObject allDistanceObj = new JsonObject();
            allDistanceObj.addProperty("text-field", totalLabel);
            allDistanceObj.addProperty("text-rotate", 0);
            allDistanceObj.addProperty("text-anchor", anchor);
            // The total label goes into the dot collection, so the dot layer draws it at the last
            // point, not the segment-text layer.
            distanceDotFeatures.add(com.mapbox.geojson.Feature.fromGeometry(com.mapbox.geojson.Point.fromLngLat(points.get(size).getLongitude(), points.get(size).getLatitude()), allDistanceObj));
        }

        // dashed line
        if (distanceLinePoints.size() >= 2) { // a line needs at least two points
            JsonObject linsObj = new JsonObject();
            distanceLineFeatures.add(com.mapbox.geojson.Feature.fromGeometry(com.mapbox.geojson.LineString.fromLngLats(distanceLinePoints), linsObj));
        }
        // Order is fixed as dots, segment text, line; updateLayer reads these indexes and rejects
        // a list whose size is not 3.
        List<FeatureCollection> collections = new ArrayList<>();
        //dots
        collections.add(FeatureCollection.fromFeatures(distanceDotFeatures));
        //text
        collections.add(FeatureCollection.fromFeatures(distanceTextFeatures));
        //line
        collections.add(FeatureCollection.fromFeatures(distanceLineFeatures));
        return collections;
    }


    @Override
    protected void updateLayer(List<FeatureCollection> objectFeatureCollection) {
        // Stops when the layer is destroyed, the map or style is gone, or the list is null or does
        // not hold exactly three collections.
        if (isDestroy || mMap == null || mMap.getStyle() == null || objectFeatureCollection == null || objectFeatureCollection.size() != 3) {
            Log.e("DistanceSimpleLayer", "\u6d4b\u8ddd\u6570\u636e\u9519\u8bef\uff0c\u66f4\u65b0\u6d4b\u8ddd\u5931\u8d25,destroy:" + isDestroy + ",map:" + (mMap == null) + ",mStyle:" + (mStyle == null) + ",feature:" + (objectFeatureCollection == null));
            return;
        }
        // mSources is emptied before the addOrUpdateSource calls below; a null or empty collection
        // skips its block, so its source and layer are left as they are on this call.
        mSources.clear();
        // three collections: 0 dots, 1 segment text, 2 line
        try {
            //0: dots
            FeatureCollection distanceIconFeatureCollections = objectFeatureCollection.get(0);
            if (distanceIconFeatureCollections != null && distanceIconFeatureCollections.features() != null && !distanceIconFeatureCollections.features().isEmpty()) {
                addOrUpdateSource("source_distance_dot_id", distanceIconFeatureCollections);
                Log.d(TAG, "\u9700\u8981\u7ed8\u5236\u70b9:" + distanceIconFeatureCollections.features().toString());
                // The layer is looked up by id and created only if missing, so repeated updates
                // reuse it; addLayerProperties runs on every update for the dot and text layers.
                SymbolLayer distanceIconLayer = mMap.getStyle().getLayerAs("layer_distance_dot_id");
                if (distanceIconLayer == null) {
                    distanceIconLayer = new SymbolLayer("layer_distance_dot_id", "source_distance_dot_id");
                    distanceIconLayer.setProperties(PropertyFactory.iconAllowOverlap(true));
                    distanceIconLayer.setProperties(PropertyFactory.textRotationAlignment("map"));//rotate with the map
                    distanceIconLayer.setProperties(PropertyFactory.iconSize(iconSize));
                    distanceIconLayer.setProperties(PropertyFactory.textAllowOverlap(true));
                    distanceIconLayer.setProperties(PropertyFactory.textFont(new String[]{"Lantinghei Regular"}));
                    distanceIconLayer.setProperties(PropertyFactory.textColor(Color.parseColor("#ff0000")));
                    distanceIconLayer.setProperties(PropertyFactory.textSize(textSize));
                    distanceIconLayer.setMinZoom(0f);
                    distanceIconLayer.setMaxZoom(20f);
                    mMap.getStyle().addLayer(distanceIconLayer);
                    mLayers.add(distanceIconLayer);
                }
                addLayerProperties(distanceIconLayer, distanceIconFeatureCollections);
            } else {
                Log.e(TAG, "\u9700\u8981\u7ed8\u5236\u7684\u70b9\u4e3a\u7a7a");
            }

            //1: segment text
            FeatureCollection distanceTextFeatureCollections = objectFeatureCollection.get(1);
            if (distanceTextFeatureCollections != null && distanceTextFeatureCollections.features() != null && !distanceTextFeatureCollections.features().isEmpty()) {
                addOrUpdateSource("source_distance_text_id", distanceTextFeatureCollections);
                Log.d(TAG, "\u9700\u8981\u7ed8\u5236\u6587\u5b57:" + distanceTextFeatureCollections.features().toString());
                SymbolLayer distancTexteLayer = mMap.getStyle().getLayerAs("layer_distance_text_id");
                if (distancTexteLayer == null) {
                    distancTexteLayer = new SymbolLayer("layer_distance_text_id", "source_distance_text_id");
                    // Unlike the dot layer, overlapping segment labels are not forced to show, so
                    // crowded labels can be dropped by the renderer.
                    distancTexteLayer.setProperties(PropertyFactory.textAllowOverlap(false));
                    distancTexteLayer.setProperties(PropertyFactory.textRotationAlignment("map"));//rotate with the map
                    distancTexteLayer.setProperties(PropertyFactory.textFont(new String[]{"Lantinghei Regular"}));
                    distancTexteLayer.setProperties(PropertyFactory.textColor(Color.parseColor("#ff0000")));
                    distancTexteLayer.setProperties(PropertyFactory.textSize(textSize));
                    distancTexteLayer.setMinZoom(0f);
                    distancTexteLayer.setMaxZoom(20f);
                    mMap.getStyle().addLayer(distancTexteLayer);
                    mLayers.add(distancTexteLayer);
                }
                addLayerProperties(distancTexteLayer, distanceTextFeatureCollections);
            } else {
                Log.e(TAG, "\u9700\u8981\u7ed8\u5236\u7684\u6587\u672c\u4e3a\u7a7a");
            }

            //2: line
            FeatureCollection distanceLineFeatureCollections = objectFeatureCollection.get(2);
            if (distanceLineFeatureCollections != null && distanceLineFeatureCollections.features() != null && !distanceLineFeatureCollections.features().isEmpty()) {
                addOrUpdateSource("source_distance_line_id", distanceLineFeatureCollections);
                Log.d(TAG, "\u9700\u8981\u7ed8\u5236\u7ebf\u6bb5:" + distanceLineFeatureCollections.features().toString());

                LineLayer distanceLineLayer = mMap.getStyle().getLayerAs("layer_distance_line_id");
                if (distanceLineLayer == null) {
                    distanceLineLayer = new LineLayer("layer_distance_line_id", "source_distance_line_id");
                    distanceLineLayer.setProperties(
                            PropertyFactory.lineColor("#FFD700"),
                            PropertyFactory.lineWidth(2.0f), // line width
                            PropertyFactory.lineJoin("round"),
                            PropertyFactory.lineCap("round"),
                            PropertyFactory.lineDasharray(new Float[]{4f, 4f})); // dash and gap lengths
                    distanceLineLayer.setMinZoom(0f);
                    distanceLineLayer.setMaxZoom(20f);
                    // The line goes below the dot layer when that layer exists, so icons and the
                    // total label draw over it; otherwise it is added on top.
                    if (mMap.getStyle().getLayer("layer_distance_dot_id") != null) {
                        mMap.getStyle().addLayerBelow(distanceLineLayer, "layer_distance_dot_id");
                    } else {
                        mMap.getStyle().addLayer(distanceLineLayer);
                    }
                    mLayers.add(distanceLineLayer);
                }
            } else {
                Log.e(TAG, "\u9700\u8981\u7ed8\u5236\u7684\u7ebf\u4e3a\u7a7a");
            }
        } catch (Exception e) {
            Log.e(TAG, "\u6d4b\u8ddd\u7ed8\u5236\u5931\u8d25:" + e.getMessage());
        }

    }

    @Override
    public String[] getLayerIds() {
        // Lists the three layer ids; getFeature in this class does not use them.
        return new String[]{"layer_distance_dot_id", "layer_distance_line_id", "layer_distance_text_id"};
    }

    @Override
    public List<Feature> getFeature(LatLng touchPoint) {
        // Measurement features cannot be picked through this layer.
        return null;
    }
}
