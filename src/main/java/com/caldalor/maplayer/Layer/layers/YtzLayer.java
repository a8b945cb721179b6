/*
 * Configures BuoyPointLayer's shared point drawing for YtzBuoy records, supplying only names, an
 * icon and ids.
 */
package com.caldalor.maplayer.Layer.layers;

import android.content.Context;

import com.caldalor.maplayer.Layer.base.IDConst;
import com.caldalor.maplayer.Layer.bean.YtzBuoy;
import com.caldalor.maplayer.R;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * 应急助标图层：应急助航标志图标，放大后在下方显示名称。
 */
public class YtzLayer extends BuoyPointLayer<YtzBuoy> {

    /**
     * Passes the log tag, label, icon resource, image id, then the icon source and layer ids and
     * the text source and layer ids, in that order.
     */
    public YtzLayer(MapboxMap map, Context context) {
        super(map, context, "YtzLayer", "应急助标", R.mipmap.ship_hangbiao, IDConst.IMAGE_HANGBIAO_ID,
                "source_ytz_id", "layer_ytz_id", "source_ytz_text_id", "layer_ytz_text_id");
    }
}
