/*
 * Shows saved map points as rows, each with a type icon, a name and formatted coordinates. Each
 * point's WKT geometry is parsed by getPOINTWktToJson and then formatted in the latitude/longitude
 * style stored under LATLON_FORMAT.
 */
package com.zallavia.seaonlie.ui.page.horizontal.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<CollectEntry, BaseViewHolder> {
    private final Context context;

    public MyCollectionAdapter(List<CollectEntry> data, Context context) {
        super(R.layout.adapter_my_collection, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectEntry item) {
        ImageView imageView = helper.findView(R.id.mpoint_icon);
        // Only point types 1, 3 and 4 have icons; any other type leaves the ImageView untouched,
        // so a recycled row keeps its previous icon.
        switch (item.getPointType()) {
            case 1:
                Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_collection_poit_qt).into(imageView);
                break;
            case 3:
                Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_collection_poit_yq).into(imageView);
                break;
            case 4:
                Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_collection_poit_dd).into(imageView);
                break;
        }
        helper.setText(R.id.mline_name, item.getName());
        LatLng latLng = getPOINTWktToJson(item.getGeom());
        // The format preference defaults to 1 when unset. It is read on every bind, so a change
        // appears on the next redraw.
        int format = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        String lat = LatLonUtils.formatLat(latLng.getLatitude(), format);
        String lon = LatLonUtils.formatLon(latLng.getLongitude(), format);
        helper.setText(R.id.mline_location,
                lat + "," + lon);
    }


    /**
     * Parses WKT such as "POINT(120.5 30.2)": the text after '(' minus its final ')' is split on a
     * space into longitude then latitude, giving lat 30.2 and lon 120.5. Input with no '(' throws.
     */
    public LatLng getPOINTWktToJson(String data) {
        String[] parts = data.split("\\(");
        String coordinates = parts[1].substring(0, parts[1].length() - 1);
        String[] lonLat = coordinates.split(" ");
        LatLng latLng = new LatLng();
        latLng.setLatitude(Double.parseDouble(lonLat[1]));
        latLng.setLongitude(Double.parseDouble(lonLat[0]));
        return latLng;
    }

}
