/*
 * Configures the shared NamedPointLayer drawing for Yangtze buoys, passing its own log tag and
 * name, the river-buoy drawable, distinct image, source and layer ids for points and names, and
 * two float settings whose use lies in NamedPointLayer.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;

import com.caldalor.maplayer.Layer.base.IDConst;
import com.caldalor.maplayer.R;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Yangtze river buoys (typeCode 000512) in the visible range: a buoy icon with its name below it.
 */
public class CJBuoyLayer extends NamedPointLayer {

    public CJBuoyLayer(MapboxMap map, Context context) {
        super(map, context, "CJBuoyLayer", "长江航标", R.drawable.icon_map_changjianghangbiao, IDConst.IMAGE_CJBUOY_ROUTE_DOT_ID,
                IDConst.SOURCE_CJBUOY_ROUTE_POINT_ID, IDConst.LAYER_CJBUOY_ROUTE_POINT_ID, 10f,
                IDConst.SOURCE_CJBUOY_ROUTE_TEXT_ID, IDConst.LAYER_CJBUOY_ROUTE_TEXT_ID, 12f);
    }
}
