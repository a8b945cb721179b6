/*
 * Binds saved map points to rows that show a type icon, the name, the update time and the
 * coordinates. convert loads the icon with Glide, parses the point's WKT geometry through
 * getPOINTWktToJson, and formats latitude and longitude in the style stored under the
 * LATLON_FORMAT preference.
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
import com.caldalor.maplayer.utils.LayerSimpleUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class CollectionPointAdapter extends BaseQuickAdapter<CollectEntry, BaseViewHolder> {
    private final Context context;

    public CollectionPointAdapter(List<CollectEntry> data, Context context) {
        super(R.layout.adapter_collection_point, data);
        this.context = context;
        addChildClickViewIds(R.id.im_del, R.id.im_edit);

    }

    @Override
    protected void convert(BaseViewHolder holder, CollectEntry item) {
        ImageView imgIcon = holder.findView(R.id.mpoint_icon);
        // Only types 1, 3 and 4 load an icon; any other value loads no image.
        switch (item.getPointType()) {
            case 1:
                Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_collection_poit_qt).into(imgIcon);
                break;
            case 3:
                Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_collection_poit_yq).into(imgIcon);
                break;
            case 4:
                Glide.with(context).load(com.zallavia.normalsrc.R.mipmap.icon_collection_poit_dd).into(imgIcon);
                break;
        }
        holder.setText(R.id.mline_name, item.getName());
        holder.setText(R.id.mline_time, LayerSimpleUtils.getDateToString(item.getUpdateDate().longValue(), "yyyy/MM/dd HH:mm"));
        LatLng point = getPOINTWktToJson(item.getGeom());
        // The format type is read from preferences on every bind and defaults to 1, so a changed
        // setting shows on rows as they are rebound.
        int type = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        holder.setText(R.id.mline_location, LatLonUtils.formatLat(point.getLatitude(), type) + "," + LatLonUtils.formatLon(point.getLongitude(), type));
    }

    //将WKT点数据解析为LatLng
    public LatLng getPOINTWktToJson(String wkt) {
        // Takes the text after the first opening parenthesis, drops its last character and splits
        // on one space, with x as longitude and y as latitude; for example "POINT(120.5 30.2)"
        // becomes "120.5 30.2", giving latitude 30.2 and longitude 120.5.
        String arr = wkt.split("\\(")[1];
        arr = arr.substring(0, arr.length() - 1);
        String[] points = arr.split(" ");
        LatLng latLng = new LatLng();
        latLng.setLatitude(Double.parseDouble(points[1]));
        latLng.setLongitude(Double.parseDouble(points[0]));
        return latLng;
    }
}
