/*
 * Keeps the points of a distance measurement and passes the whole list to a RangeFindingLayer
 * after every change. The layer is created on the first point and rebuilt when an undo leaves zero
 * or one point.
 */
package com.caldalor.maplayer.Layer.help;

import android.content.Context;

import com.caldalor.maplayer.Layer.layers.RangeFindingLayer;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

/**
 *  测距帮助类
 */
public class RangeFindingHelp {
    private RangeFindingLayer distanceSimpleLayer;
   private  List<LatLng> distanceList;
    private MapboxMap mMap;
    private Context mContext;
    public RangeFindingHelp(MapboxMap mMap, Context mContext) {
        this.mMap = mMap;
        this.mContext = mContext;
    }
    /**
     * Each call appends one point and sends the full list again.
     */
    public void updateDistanceSimpleLayer(LatLng latLng) {
        if (distanceSimpleLayer == null) {
            distanceSimpleLayer = new RangeFindingLayer(mMap, mContext);
            distanceList = new ArrayList<>();
        }
        distanceList.add(latLng);
        distanceSimpleLayer.update(distanceList);
    }
    public void withDrawDistance() {
        if (distanceSimpleLayer == null) {
           return;
        }
        // Undo drops the last point. With none or one left, the layer is destroyed and replaced,
        // and is given the remaining point if there is one.
        if (distanceList!=null && distanceList.size()>=1){
            distanceList.remove(distanceList.size()-1);
        }
        if (distanceList.size()==0){
            distanceSimpleLayer.destroy();
            distanceSimpleLayer = new RangeFindingLayer(mMap, mContext);
        }else if (distanceList.size()==1){
            distanceSimpleLayer.destroy();
            distanceSimpleLayer = new RangeFindingLayer(mMap, mContext);
            distanceSimpleLayer.update(distanceList);
        }else{
            distanceSimpleLayer.update(distanceList);
        }
    }
    public void destroyDistanceSimpleLayer() {
        if (distanceSimpleLayer != null) {
            distanceSimpleLayer.destroy();
            // Setting the layer to null makes the next update start a new measurement.
            distanceSimpleLayer = null;
            distanceList = new ArrayList<>();
        }
    }
}
