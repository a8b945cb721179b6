/*
 * Configures the shared NamedPointLayer for gauging stations, supplying the log tag, a display
 * label, the station icon, and the image, source and layer ids for the point and text layers.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;

import com.caldalor.maplayer.Layer.base.IDConst;
import com.caldalor.maplayer.R;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Gauging stations (typeCode 000744): a station icon with the station name below it.
 */
public class GaugingStationLayer extends NamedPointLayer {

    /**
     * Every argument is a constant, so all instances draw with the same icon and the same source
     * and layer ids.
     */
    public GaugingStationLayer(MapboxMap map, Context context) {
        super(map, context, "GaugingStationLayer", "测站", R.drawable.icon_map_gaugingstation, IDConst.IMAGE_GAUGINGSTATION_ROUTE_DOT_ID,
                IDConst.SOURCE_GAUGINGSTATION_ROUTE_POINT_ID, IDConst.LAYER_GAUGINGSTATION_ROUTE_POINT_ID, 0f,
                IDConst.SOURCE_GAUGINGSTATION_ROUTE_TEXT_ID, IDConst.LAYER_GAUGINGSTATION_ROUTE_TEXT_ID, 8f);
    }
}
