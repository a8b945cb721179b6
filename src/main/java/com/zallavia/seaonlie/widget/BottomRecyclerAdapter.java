/*
 * Binds saved map points to list rows, showing each point's name, its coordinates and an icon
 * chosen by point type. The adapter base calls convert for every visible row and passes the entry
 * at that position. The coordinate display mode is read from shared preferences once, in the
 * constructor, so a changed setting appears only in a newly built adapter.
 */
package com.zallavia.seaonlie.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallavia.seaonlie.R;
import com.caldalor.architecture.utils.wkt.PointObject;
import com.caldalor.architecture.utils.wkt.WKT;
import com.caldalor.basemap.utils.LatLonUtils;
import com.caldalor.maplayer.Layer.bean.CollectEntry;

import java.util.List;

public class BottomRecyclerAdapter extends BaseQuickAdapter<CollectEntry, BaseViewHolder> {

    private Context mContext;
    private int showlatmode;

    public BottomRecyclerAdapter(int layoutResId, @Nullable List<CollectEntry> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
        // The mode falls back to 1 when the key has never been written.
        SharedPreferences mMapStyleSetting = mContext.getSharedPreferences("hex_sp_utils", Context.MODE_PRIVATE);
        showlatmode = mMapStyleSetting.getInt("showlatmode_int", 1);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectEntry item) {
        String name = item.getName();
        if (TextUtils.isEmpty(name)) {
            // Null or empty names show a fixed placeholder, so the row is never blank.
            name = "未命名";
        }
        helper.setText(R.id.content_tv, name);
        // The geometry string is parsed as a point; Y goes to the latitude formatter and X to the
        // longitude one, so the row reads latitude first.
        PointObject wktToJson = new WKT().getPOINTWktToJson(item.getGeom(), 0);
        String lat = LatLonUtils.formatLat(wktToJson.getY(), showlatmode);
        String lon = LatLonUtils.formatLon(wktToJson.getX(), showlatmode);
        helper.setText(R.id.location_tv, lat + "," + lon);
        // Codes 1, 3 and 4 match the values CollectionPointDialog assigns to its three radio
        // buttons; any other code loads no icon.
        int pointType = item.getPointType();
        switch (pointType) {
            //其他
            case 1:
                Glide.with(mContext).load(com.zallavia.normalsrc.R.mipmap.icon_collection_poit_qt).into((ImageView) helper.getView(R.id.state_img));
                break;
            //渔群
            case 3:
                Glide.with(mContext).load(com.zallavia.normalsrc.R.mipmap.icon_collection_poit_yq).into((ImageView) helper.getView(R.id.state_img));
                break;
            //渔点
            case 4:
                Glide.with(mContext).load(com.zallavia.normalsrc.R.mipmap.icon_collection_poit_dd).into((ImageView) helper.getView(R.id.state_img));
                break;
        }
    }
}
