/*
 * Lists saved map positions as formatted latitude and longitude text, each row with a delete icon.
 * Taps on that icon are reported as child clicks.
 */
package com.zallavia.seaonlie.ui.adapter;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.caldalor.basemap.utils.LatLonUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

//地图搜索历史为位置和浏览
public class LatLonSearchAdapter extends BaseQuickAdapter<LatLng, BaseViewHolder> {

    private final Context context;

    public LatLonSearchAdapter(List<LatLng> data, Context context) {
        super(R.layout.layout_lat_lon_search_item, data);
        this.context = context;
        // Registering the delete icon lets the base adapter pass its taps to a child click
        // listener, kept apart from taps on the whole row.
        addChildClickViewIds(R.id.iv_del);
    }

    @Override
    protected void convert(BaseViewHolder holder, LatLng data) {
        holder.setText(R.id.tv_lat_lon, getLatLonText(data));
    }

    /**
     * The format code is read from SPUtils on every call and defaults to 1, so a changed
     * preference applies at the next bind. Latitude comes first, separated from longitude by one
     * space.
     */
    public String getLatLonText(LatLng latLng) {
        int latlonFormat = SPUtils.getInstance().getInt("LATLON_FORMAT", 1);
        String latStr = LatLonUtils.formatLat(latLng.getLatitude(), latlonFormat);
        String lonStr = LatLonUtils.formatLon(latLng.getLongitude(), latlonFormat);
        return latStr + " " + lonStr;
    }
}
