/*
 * Lazily created singleton that owns at most one history-route layer on the map held by its base
 * controller. Updates create the layer on demand, feed it track locations and can zoom the camera
 * to the device's last location. Destroying the layers releases this one, so a later update starts
 * a fresh layer.
 */
package com.zallavia.seaonlie.widget;

import com.zallavia.locationlibrary.LocationManager;
import com.caldalor.architecture.utils.Log;
import com.caldalor.basemap.MapCameraUtil;
import com.caldalor.maplayer.Layer.BaseMapLayerController;
import com.caldalor.maplayer.Layer.base.TrackLocation;
import com.caldalor.maplayer.Layer.layers.HistoryRouteLayer;

import java.util.List;

public class HistoryRouteMapLayerController extends BaseMapLayerController {
    private static String TAG = "HistoryRouteMapLayerController";
    private HistoryRouteLayer historyRouteLayer;

    public static HistoryRouteMapLayerController getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * The holder class defers construction until getInstance is first called, and class
     * initialization makes it run once.
     */
    private static class SingletonHolder {
        private static final HistoryRouteMapLayerController sInstance = new HistoryRouteMapLayerController();
    }


    @Override
    public void destoryAllLayer() {
        super.destoryAllLayer();
        destoryHistoryRouteLayer();
    }


    public void updateHistoryRouteLayer(List<TrackLocation> list, boolean isOpenAnimator) {
        updateHistoryRouteLayer(list, true, isOpenAnimator);
    }


    public void updateHistoryRouteLayer(List<TrackLocation> list, boolean isCreate, boolean isOpenAnimator) {
        // Calls made before the base controller has a map are logged and ignored.
        if (mapboxMap == null) {
            Log.e(TAG, "mapbox不能为空");
            return;
        }
        // With isCreate false, an update only refreshes an existing layer and never creates one.
        if (historyRouteLayer == null && !isCreate) {
            return;
        }
        if (historyRouteLayer == null) {
            historyRouteLayer = new HistoryRouteLayer(mapboxMap, mContext);
        }
        historyRouteLayer.update(list, isCreate);
        if (isOpenAnimator) {
            MapCameraUtil.zoomNow(mapboxMap, LocationManager.getInstance().getLastLocation(), true, 7.0);
        }
    }


    public void destoryHistoryRouteLayer() {
        if (historyRouteLayer != null) {
            historyRouteLayer.destroy();
            historyRouteLayer = null;
        }
    }

    public HistoryRouteLayer getHistoryRouteLayer() {
        return historyRouteLayer;
    }
}
