/*
 * A raster layer that shows Tianditu map tiles. The constructor registers the tile source on the
 * given style, and the caller must add the layer itself.
 */
package com.caldalor.maplayer.Layer.layers;

import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.sources.RasterSource;
import com.mapbox.mapboxsdk.style.sources.TileSet;

public class TDTRasterLayer extends RasterLayer {
    public static final String TDT_ID = "tdt_id";

    public TDTRasterLayer(Style style) {
        super(TDT_ID, "source_tdt_id");
        addSource(style);
    }

    private void addSource(Style style) {
        // Uses the same source id as the constructor and 256-pixel tiles; the URL template fills
        // in x, y and zoom for each tile.
        RasterSource rasterSource = new RasterSource("source_tdt_id",new TileSet(TDT_ID,getTdtUrl("vec_w")),256);
        style.addSource(rasterSource);
    }

    /**
     * 获取天地图瓦片地址
     */
    private String getTdtUrl(String typeStr) {
        StringBuilder builder = new StringBuilder("http://t2.tianditu.gov.cn/DataServer?T=");
        builder.append(typeStr);
        builder.append("&x={x}&y={y}&l={z}");
        builder.append("&tk=");
        builder.append("YOUR_TIANDITU_KEY");
        return builder.toString();
    }
}
