/*
 * Keeps a growing list of LatLng points and redraws them on a DistanceSimpleLayer each time a
 * point is added or the last one is removed. The layer and the list are created together on the
 * first update, so withDrawDistance does nothing before that. destroyDistanceSimpleLayer destroys
 * the layer and resets the list, and the next update starts a fresh layer.
 */
package com.caldalor.maplayer.Layer.help;

import android.content.Context;

import com.caldalor.maplayer.Layer.layers.DistanceSimpleLayer;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

public class DoDistanceHelp {
    private MapboxMap mMap;
    private Context mContext;
    private DistanceSimpleLayer distanceSimpleLayer;
    private List<LatLng> distanceList;

    public DoDistanceHelp(MapboxMap mapboxMap, Context context) {
        mMap = mapboxMap;
        this.mContext = context;
    }

    /**
     * 更新
     */
    public void updateDistanceSimpleLayer(LatLng latLng) {
        // The list is created only here, together with the layer, which is why withDrawDistance
        // can rely on it being non-null once the layer exists.
        if (distanceSimpleLayer == null) {
            distanceSimpleLayer = new DistanceSimpleLayer(mMap, mContext);
            distanceList = new ArrayList<>();
        }
        distanceList.add(latLng);
        distanceSimpleLayer.update(distanceList);
    }

    public void withDrawDistance() {
        if (distanceSimpleLayer==null){
            return;
        }
        if (distanceList!=null&&distanceList.size()>=1){
            distanceList.remove(distanceList.size()-1);
        }
        // With zero or one point left the layer is destroyed and rebuilt rather than updated, and
        // it is refilled when one point remains; two or more points simply redraw.
        if (distanceList.size() == 0) {
            distanceSimpleLayer.destroy();
            distanceSimpleLayer=new DistanceSimpleLayer(mMap,mContext);
        }else if (distanceList.size()==1){
            distanceSimpleLayer.destroy();
            distanceSimpleLayer=new DistanceSimpleLayer(mMap,mContext);
            distanceSimpleLayer.update(distanceList);
        } else  {
            distanceSimpleLayer.update(distanceList);
        }
    }

    public void destroyDistanceSimpleLayer() {
        if (distanceSimpleLayer != null) {
            distanceSimpleLayer.destroy();
            distanceSimpleLayer = null;
            distanceList = new ArrayList<>();

        }
    }
}
